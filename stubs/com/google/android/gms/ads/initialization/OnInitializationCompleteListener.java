/* Stand-in for Google Mobile Ads' initialisation listener (the ad SDK is not rebuilt). */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
	void onInitializationComplete(InitializationStatus initializationStatus);
}
