/*
 * Walks the Conexão menu line through its outcomes: no network, no user configured, a known user
 * whose request reaches the stub server, an unknown user, and a stopped server.
 */
package garberio.comercial;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import salesserver.SalesServer;

@RunWith(RobolectricTestRunner.class)
public class ConexaoTest {
	@Test
	public void conexaoChecksNetworkAndUserThenAsksTheServer() throws Exception {
		// The stub listens on the port given as http.proxyPort, so the app's requests land on it.
		HttpServer server = SalesServer.start(Integer.getInteger("http.proxyPort"), Paths.get("stubs/server/vendedores.txt"));
		App.grant(App.PERMISSIONS);
		ActivityController<main> controller = App.start();
		ConnectivityManager connectivity = (ConnectivityManager) App.app().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertEquals("message: Aparelho sem conexão de internet", App.touch("Conexão"));
		shadowOf(connectivity).setActiveNetworkInfo(network);
		assertEquals("message: Usuario não cadastrado....; screen: Configuração", App.touch("Conexão"));
		// Neither failed check sent anything to the server.
		assertEquals(Collections.emptyList(), SalesServer.received);

		// The user is written straight into the database, and main is reopened so that it starts
		// again with that user.
		starter._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET CD_USUARIO = '101'");
		controller = App.reopen(controller);
		assertEquals("screen: Conexão", App.touch("Conexão"));
		assertEquals(Arrays.asList("/servico/EXT.ValidarHorario vendedor=101"), SalesServer.received);

		starter._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET CD_USUARIO = '999'");
		controller = App.reopen(controller);
		assertEquals("toast: Vendedor 999 não cadastrado.", App.touch("Conexão"));

		// With the server gone the request fails, so the touch ends in the connection-problem
		// message.
		server.stop(0);
		assertEquals("message: Problema ao tentar conectar com o servidor, por favor tente novamente.", App.touch("Conexão"));
	}
}
