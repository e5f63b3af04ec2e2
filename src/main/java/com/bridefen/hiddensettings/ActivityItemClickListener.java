/*
 * Handles taps on the activity list: the tapped row position indexes the owning MainActivity's
 * componentNames, and that component is launched, with any failure logged instead of propagated.
 */
package com.bridefen.hiddensettings;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bridefen.common.Logger;

class ActivityItemClickListener implements AdapterView.OnItemClickListener {

	final MainActivity activity;

	ActivityItemClickListener(final MainActivity a) {
		activity = a;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		try {
			Intent intent = MainActivity.createLaunchIntent(activity.componentNames
					.get(position));
			activity.startActivity(intent);
		} catch (Exception e) {
			Logger.logError(e);
		}
	}
}
