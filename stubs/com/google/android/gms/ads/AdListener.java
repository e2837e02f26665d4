// Stand-in for the ads SDK's AdListener, which the registries here do not serve: the two calls that
// the screens override; by themselves they do nothing.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
