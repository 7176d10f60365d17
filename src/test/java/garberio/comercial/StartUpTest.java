/*
 * Checks a fresh install with every permission granted. Once the splash panel is gone, the menu
 * shows four lines, and the notification and communication services start in that order. The
 * CONFIGURACOES row must hold its default addresses with ID_AMBIENTE N, and the database must use
 * delete journal mode with the expected columns and indexes. Default parameters must be set, a
 * wake lock held, and every B4A log line must be a lifecycle line starting with two asterisks.
 * Results are read from the database through the column helper.
 */
package garberio.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
	/**
	 * Reads the column at the given index from every row of the query, as strings in row order; a
	 * query with no rows gives an empty list, and try-with-resources closes the cursor even when
	 * reading throws.
	 */
	private static List<String> column(String query, int index) {
		List<String> values = new ArrayList<String>();
		try (Cursor c = starter._vsql.ExecQuery(query)) {
			while (c.moveToNext())
				values.add(c.getString(index));
		}
		return values;
	}

	@Test
	public void freshInstallPreparesTheDatabaseAndShowsTheMenuAfterTheSplash() throws Exception {
		App.grant(App.PERMISSIONS);
		main activity = App.start().get();

		assertNull("splash removed", activity._vpanel1.getObject().getParent());
		assertEquals(View.VISIBLE, activity._listmenu.getObject().getVisibility());
		assertEquals(Arrays.asList("Conexão", "Configuração", "Atualiza Versão", "Sair"), App.menu());
		// getNextStartedService removes each recorded start as it returns it, so these two lines
		// also require notificationservice to have started before utilscomunicacaoservico.
		assertEquals(notificationservice.class.getName(), shadowOf(App.app()).getNextStartedService().getComponent().getClassName());
		assertEquals(utilscomunicacaoservico.class.getName(), shadowOf(App.app()).getNextStartedService().getComponent().getClassName());

		assertEquals(Arrays.asList("http://203.0.113.10:8104/servico/"), column("SELECT END_ACESSO FROM CONFIGURACOES", 0));
		assertEquals(Arrays.asList("http://203.0.113.20:8084/servico/"), column("SELECT END_AMBIENTE FROM CONFIGURACOES", 0));
		assertEquals(Arrays.asList("N"), column("SELECT ID_AMBIENTE FROM CONFIGURACOES", 0));
		assertEquals(Arrays.asList("delete"), column("PRAGMA journal_mode", 0));
		// Column 1 of table_info is the column name, so this line checks that combo has a limite
		// column and the next line checks that controle_cond_pagto has exactly these two columns,
		// in this order.
		assertTrue(column("PRAGMA table_info(combo)", 1).contains("limite"));
		assertEquals(Arrays.asList("id_tipo", "id_condpag"), column("PRAGMA table_info(controle_cond_pagto)", 1));
		List<String> indexes = column("SELECT name FROM sqlite_master WHERE type = 'index'", 0);
		// Each expected index is checked by name, with the name as the failure message; other
		// indexes may exist too.
		for (String index : ("1 5 11 15 16 18 19 21 22 23 24 25 26 28 29 31 32 41 42 43 48 49 bloqueio_combo_idx_tipo_vendedo_cliente_combo "
				+ "bloqueio_produto_idx_cliente_tipologiad_cidade cliente_idx_idcliente_cidade produto_idx_fornecedor").split(" "))
			assertTrue(index, indexes.contains(index));

		assertEquals("", utils._get_parametro(activity.activityBA, "USUARIO_ACESSO"));
		assertEquals("http://203.0.113.10:8104/servico/", utils._get_parametro(activity.activityBA, "ENDERECO_ACESSO"));
		assertEquals(" pro.idProduto", utils._get_parametro(activity.activityBA, "ORDEM_CONSULTA_LISTA"));
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		// Any B4A log line that does not start with two asterisks fails the test and shows that
		// line.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A"))
			assertTrue("nothing failed: " + item.msg, item.msg.startsWith("**"));
	}
}
