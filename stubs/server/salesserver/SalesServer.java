// Stand-in for the sales server, which lies outside this project: it answers the one call the
// app makes, POST /servico/EXT.ValidarHorario with the form field vendedor, from a small data
// file of salespeople and the hours in which each may connect.
// Start: java stubs/server/salesserver/SalesServer.java PORT [DATA_FILE]
package salesserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalTime;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SalesServer {
	/** Each request served: its path and body. */
	public static final List<String> received = new CopyOnWriteArrayList<String>();

	public static HttpServer start(int port, Path data) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/servico/EXT.ValidarHorario", exchange -> {
			String vendedor = "", body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String request = exchange.getRequestURI().getPath() + " " + body;
			received.add(request);
			System.out.println("received " + request);
			for (String field : body.split("&"))
				if (field.startsWith("vendedor="))
					vendedor = URLDecoder.decode(field.substring(9), StandardCharsets.UTF_8);
			byte[] answer = validarHorario(vendedor, data, LocalTime.now()).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
		return server;
	}

	/** "true" when the salesperson is in the file and now lies in his hours; else why not. */
	static String validarHorario(String vendedor, Path data, LocalTime now) throws IOException {
		int minute = now.getHour() * 60 + now.getMinute();
		for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
			String[] f = line.split(";");
			if (line.startsWith("#") || f.length < 3 || !f[0].trim().equals(vendedor))
				continue;
			if (minutes(f[1]) <= minute && minute < minutes(f[2]))
				return "true";
			return "Conexão permitida somente das " + f[1].trim() + " às " + f[2].trim() + ".";
		}
		return "Vendedor " + vendedor + " não cadastrado.";
	}

	private static int minutes(String hhmm) {
		String[] hm = hhmm.trim().split(":");
		return Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
	}

	public static void main(String[] args) throws IOException {
		Path data = Path.of(args.length > 1 ? args[1] : "stubs/server/vendedores.txt");
		start(Integer.parseInt(args[0]), data);
		System.out.println("Sales server stand-in on 127.0.0.1:" + args[0] + ", salespeople from " + data);
	}
}
