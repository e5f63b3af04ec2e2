/*
 * Runs the app once as a JUnit test so that it can be started from the command line. The
 * activities must be registered before MainActivity is built, because the list is filled while the
 * activity starts.
 */
package com.bridefen.hiddensettings;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here; not a test. The device's package manager gets
 * the activities named in the system property "activities" (comma-separated class names), then
 * Robolectric creates the manifest's Application and MainActivity, and each row of the list is
 * printed. The README's command adds -Drobolectric.logging=stdout, which sends the log to the terminal.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() {
		for (String className : System.getProperty("activities", "").split(",")) {
			// Skips entries without a dot, among them the single empty string that split gives
			// when the property is unset.
			if (className.contains(".")) {
				// The package is everything before the last dot, so
				// com.android.settings.TestingSettings is registered under com.android.settings.
				shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(
						new ComponentName(className.substring(0, className.lastIndexOf('.')), className));
			}
		}
		// setup() runs create, start and resume, so the list is already filled when it is read
		// below.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.activity_main_list_view);
		for (int i = 0; i < list.getCount(); i++) {
			System.out.println("row " + i + ":" + list.getItemAtPosition(i));
		}
	}
}
