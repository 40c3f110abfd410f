// Stand-in for Google Mobile Ads' AdListener, an ad service that no registry serves: the events an
// ad reports, each doing nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
