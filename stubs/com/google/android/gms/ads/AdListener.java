// Stand-in for the ads service's AdListener: told when a stand-in interstitial has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
