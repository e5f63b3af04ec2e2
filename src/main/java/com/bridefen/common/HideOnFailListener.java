/*
 * Sets the banner it wraps to View.GONE whenever an ad fails to load, for any error code, so the
 * banner no longer takes space in the layout.
 */
package com.bridefen.common;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

final class HideOnFailListener extends AdListener {
  final AdView adView;

  HideOnFailListener(AdView adView) {
    this.adView = adView;
  }

  @Override public void onAdFailedToLoad(int errorCode) {
    adView.setVisibility(View.GONE);
  }
}
