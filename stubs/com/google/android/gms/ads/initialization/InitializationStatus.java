// Stand-in for the ads SDK: the state handed to an initialization listener.
package com.google.android.gms.ads.initialization;

/**
 * Empty here; the real interface has getAdapterStatusMap.
 */
public interface InitializationStatus {
}
