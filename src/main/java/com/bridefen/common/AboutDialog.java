/*
 * Shows a title-less dialog with the about layout and, if this package's info can be read through
 * the owner's context, puts the version label plus versionName into the version text view and
 * makes it visible; any failure there is logged and the dialog still opens.
 */
package com.bridefen.common;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

class AboutDialog extends Dialog {
  final AboutHost owner;

  AboutDialog(AboutHost owner, Context context) {
    super(context);
    this.owner = owner;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Must come before setContentView, since requesting a window feature after content is set
    // throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(LayoutIds.about);
    try {
      PackageInfo packageInfo = owner.context.getPackageManager().getPackageInfo(owner.context.getPackageName(), 0);
      final TextView versionText = findViewById(ViewIds.about_version);
      versionText.setText(owner.context.getString(StringIds.version) + " " + packageInfo.versionName);
      versionText.setVisibility(View.VISIBLE);
    }
    catch (Exception exc) {
      Logger.logError(exc);
    }
  }
}
