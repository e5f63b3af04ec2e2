// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members the code calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * The SDK's start call, under its shrunk name.
 */
public class n {
  /**
   * Only logs the app id: there is no ad service to start.
   */
  public static void a(Context context, String appId) {
    Log.i("Ads", "Started with app id " + appId);
  }
}
