// Stand-in for the ads SDK: an ad request and its builder.
package com.google.android.gms.ads;

public class AdRequest {
    /** The no-fill error code: the network had no ad for the request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        /** Names a test device; this stand-in needs none. */
        public Builder addTestDevice(String deviceId) {
            // The id is dropped and build() returns an empty request; the real builder records the
            // device so it is served test ads.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
