/*
 * Relies on App for every host step; only the optional SQL seeding and the printing are its own.
 */
package garberio.comercial;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start on this machine (Robolectric is its host): mvn -B test -Dtest=Launcher, see the
 * README. It grants the permissions, lets Android create the starter, launches main and prints
 * the menu that main built. -Dbase=FILE first runs FILE's SQL statements on the app's database
 * after the first start and reopens main; -Dtouch=TEXT touches that line and prints what followed.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() throws Exception {
		App.grant(App.PERMISSIONS);
		ActivityController<main> controller = App.start();
		String base = System.getProperty("base", "");
		if (!base.isEmpty()) {
			// Splits the file on every semicolon, so no statement may contain one inside a string;
			// blank pieces, such as the one after the last semicolon, are skipped.
			for (String statement : new String(Files.readAllBytes(Paths.get(base)), StandardCharsets.UTF_8).split(";"))
				if (!statement.trim().isEmpty())
					starter._vsql.ExecNonQuery(statement);
			// Reopening lets main start again over the seeded data before its menu is read.
			controller = App.reopen(controller);
		}
		System.out.println("Main menu:");
		for (String line : App.menu())
			System.out.println("  " + line);
		String touch = System.getProperty("touch", "");
		if (!touch.isEmpty())
			System.out.println("Touched " + touch + ": " + App.touch(touch));
	}
}
