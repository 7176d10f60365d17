/*
 * Checks that the main menu follows the TIPO_USUARIO parameter and that each line opens its
 * screen. After every parameter change the activity is paused, resumed and idled, and only then is
 * the new list read. Touching Clientes first gives a message, until the cliente table has a row.
 */
package garberio.comercial;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import anywheresoftware.b4a.BA;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Test
	public void theLinesFollowTheUserTypeAndEachOpensItsScreen() throws Exception {
		App.grant(App.PERMISSIONS);
		ActivityController<main> controller = App.start();
		BA ba = controller.get().activityBA;
		utils._set_parametro(ba, "TIPO_USUARIO", "2");
		controller.pause().resume();
		App.idle(100);
		assertEquals(Arrays.asList("Clientes", "Mensagens", "Consultas", "Conexão", "Configuração", "Atualiza Versão", "Sair"), App.menu());
		assertEquals("message: Faça a Conexão para receber os dados antes de continuar.", App.touch("Clientes"));
		// One cliente row is enough for Clientes to open its screen instead of the message.
		starter._vsql.ExecNonQuery("INSERT INTO cliente (idcliente) VALUES ('1')");
		assertEquals("screen: Clientes", App.touch("Clientes"));

		utils._set_parametro(ba, "TIPO_USUARIO", "4");
		utils._set_parametro(ba, "CONTROLA_VERBA", "S");
		controller.pause().resume();
		App.idle(100);
		assertEquals(Arrays.asList("Aprovar/Negar Pedidos", "DashBoard", "Mensagens", "Consultas", "Controle Verba", "Conexão",
				"Configuração", "Atualiza Versão", "Sair"), App.menu());
		// Every line except Conexão and Sair is touched; Sair would end the process, as
		// MenuKeysTest shows.
		for (String line : Arrays.asList("Aprovar/Negar Pedidos", "DashBoard", "Mensagens", "Consultas", "Controle Verba", "Configuração", "Atualiza Versão"))
			assertEquals("screen: " + line, App.touch(line));
	}
}
