/*
 * Checks startup when only the storage and phone-state permissions are granted: once the
 * activity's permission requests are denied, no service has started. It then sets ID_AMBIENTE to S
 * and HORA_JUSTIFICATIVA to 1, reopens the activity and denies again. ENDERECO_ACESSO must then
 * hold the END_AMBIENTE address, and HORA_JUSTIFICATIVA must keep its value.
 */
package garberio.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartUpRulesTest {
	@Test
	public void deniedLocationStartsNoServiceAndALaterCreateReadsTheAmbienteAndKeepsTheHora() throws Exception {
		App.grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
		ActivityController<main> controller = App.start();
		App.deny(controller.get());
		App.deny(controller.get());
		assertNull("no service started", shadowOf(App.app()).getNextStartedService());

		starter._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET ID_AMBIENTE = 'S'");
		utils._set_parametro(controller.get().activityBA, "HORA_JUSTIFICATIVA", "1");
		controller = App.reopen(controller);
		App.deny(controller.get());
		App.deny(controller.get());
		// StartUpTest shows this address as END_AMBIENTE; on a fresh install, with ID_AMBIENTE N,
		// ENDERECO_ACESSO holds the END_ACESSO address instead.
		assertEquals("http://203.0.113.20:8084/servico/", utils._get_parametro(controller.get().activityBA, "ENDERECO_ACESSO"));
		assertEquals("1", utils._get_parametro(controller.get().activityBA, "HORA_JUSTIFICATIVA"));
	}
}
