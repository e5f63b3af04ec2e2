// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members the code calls.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad request. It only carries the test device ids it was built with.
 */
public class AdRequest {
  final List<String> testDeviceIds;

  AdRequest(List<String> testDeviceIds) {
    this.testDeviceIds = testDeviceIds;
  }

  public static class Builder {
    private final List<String> testDeviceIds = new ArrayList<>();

    /**
     * Adds a test device id.
     */
    public Builder addTestDevice(String deviceId) {
      testDeviceIds.add(deviceId);
      return this;
    }

    public AdRequest build() {
      return new AdRequest(new ArrayList<>(testDeviceIds));
    }
  }
}
