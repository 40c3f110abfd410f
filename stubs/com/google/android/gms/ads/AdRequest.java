// Stand-in for Google Mobile Ads' AdRequest, an ad service that no registry serves: it only lets
// the app's code build a request. It asks no server for anything.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
