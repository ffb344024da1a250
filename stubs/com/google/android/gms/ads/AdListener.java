// Stand-in for the ad service's listener (not served): a() closed, d() loaded.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void a() {
	}

	public void d() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
