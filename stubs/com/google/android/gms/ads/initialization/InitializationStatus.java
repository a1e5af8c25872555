/* Stand-in for Google Mobile Ads' initialisation status (the ad SDK is not rebuilt). */
package com.google.android.gms.ads.initialization;

/**
 * No methods here; the SDK's has getAdapterStatusMap.
 */
public interface InitializationStatus {
}
