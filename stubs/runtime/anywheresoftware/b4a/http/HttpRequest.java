// Stand-in for the HTTP library of the Basic-for-Android runtime: one POST request, run with the
// JDK's HttpURLConnection (which follows the JVM's proxy settings).
package anywheresoftware.b4a.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpRequest {
	private String url;
	private byte[] data;
	private int timeout = 30000;

	public void InitializePost2(String url, byte[] data) {
		this.url = url;
		this.data = data;
	}

	/** Connect and read timeout, in milliseconds. */
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	/** Sends the request as a form and returns the answer's body; an error status throws. */
	public String Execute() throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(timeout);
		connection.setReadTimeout(timeout);
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(data);
		}
		if (connection.getResponseCode() >= 300)
			throw new IOException(url + ": HTTP " + connection.getResponseCode());
		try (InputStream in = connection.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
