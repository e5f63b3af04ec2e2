/*
 * Gathers three menu actions around one Activity: showAbout hands both this object and the
 * activity to AboutDialog, tellAFriend sends a store link through a chooser, and rateApp opens a
 * market: link and logs the failure instead of throwing when no app handles it.
 */
package com.bridefen.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * The menu actions an app shares: tell a friend, rate the app and the about dialog.
 */
public class AboutHost {
  final Activity context;

  public AboutHost(Activity context) {
    this.context = context;
  }

  public void showAbout() {
    new AboutDialog(this, context).show();
  }

  /**
   * Shares a link to this app's store page as plain text.
   */
  public void tellAFriend() {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
    // A null title leaves the chooser with the system's default heading.
    context.startActivity(Intent.createChooser(intent, null));
  }

  /**
   * Opens this app's page in the app store. Where nothing can open it, the failure is logged.
   */
  public void rateApp() {
    try {
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }
    catch (Exception exc) {
      Logger.logError(exc);
    }
  }
}
