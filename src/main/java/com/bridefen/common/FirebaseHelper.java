/*
 * Keeps one FirebaseAnalytics instance made from the application context; init creates it only on
 * the first call, and logEvent sends name with item as the item-name parameter, silently dropping
 * events until init has run.
 */
package com.bridefen.common;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseHelper {
  private static FirebaseAnalytics analytics;

  public static void init(Context context) {
    if (analytics == null) {
      analytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
    }
  }

  public static void logEvent(String name, String item) {
    if (analytics == null) {
      return;
    }
    Bundle params = new Bundle();
    params.putString(FirebaseAnalytics.Param.ITEM_NAME, item);
    analytics.logEvent(name, params);
  }
}
