/*
 * Builds a list of activities named in a string-array resource, keeps only those the package
 * manager can resolve, and shows their short names in a ListView. componentNames and the adapter's
 * names list are filled in the same order, so a row position picks the matching ComponentName when
 * ActivityItemClickListener launches it. The options menu sends share, rate and about actions to
 * an AboutHost helper and logs each click.
 */
package com.bridefen.hiddensettings;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bridefen.common.AboutHost;
import com.bridefen.common.AdManager;
import com.bridefen.common.FirebaseHelper;
import com.bridefen.common.Logger;

import java.util.ArrayList;

public class MainActivity extends Activity {

	private AboutHost menuActions;

	/**
	 * The explicit component alone chooses the target activity; ACTION_MAIN only fills in the
	 * action.
	 */
	static Intent createLaunchIntent(ComponentName componentName) {
		Intent intent = new Intent(
				Intent.ACTION_MAIN);
		intent.setComponent(componentName);
		return intent;
	}

	/**
	 * Kept index-aligned with the adapter's rows, so only resolvable components are added.
	 */
	ArrayList<ComponentName> componentNames = new ArrayList<>();

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		menuActions = new AboutHost(this);
		setContentView(R.layout.activity_main);
		AdManager.loadBannerAd(findViewById(R.id.adView));
		String[] items = getResources().getStringArray(R.array.activities);
		ArrayList<String> names = new ArrayList<>();
		for (String className : items) {
			// For an entry a.b.Foo this yields package a.b and row label Foo, while the full name
			// stays the component's class name.
			int endOfPackage = className.lastIndexOf('.');
			String packageName = className.substring(0, endOfPackage);
			String activityName = className.substring(endOfPackage + 1);
			ComponentName componentName = new ComponentName(packageName,
					className);
			// Entries the device lacks throw NameNotFoundException and are skipped for both lists,
			// keeping rows and components aligned.
			try {
				PackageManager pm = getPackageManager();
				ActivityInfo activityInfo = pm.getActivityInfo(componentName, 0);
				Logger.logInfo(activityInfo.permission);
				names.add("  " + activityName);
				componentNames.add(componentName);
			} catch (PackageManager.NameNotFoundException nnfe) {
				Logger.logWarning(className);
			}
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<>(
				this, R.layout.list_item, names);
		ListView lv = findViewById(R.id.activity_main_list_view);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new ActivityItemClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		int id = item.getItemId();
		// Appending an empty string turns a null title into the text null rather than passing
		// null.
		FirebaseHelper.logEvent("menu_item_clicked", item.getTitle() + "");

		if (id == R.id.activity_main_menu_action_tell_a_friend) {
			menuActions.tellAFriend();
		} else if (id == R.id.activity_main_menu_action_rate_the_app) {
			menuActions.rateApp();
		} else if (id == R.id.activity_main_menu_action_about) {
			menuActions.showAbout();
		} else {
			Logger.logWarning("Unknown options item: " + item.getTitle());
			// Unrecognised items fall back to the default handling, whose result is returned.
			return super.onOptionsItemSelected(item);
		}

		return true;
	}

}
