// Stand-in for the Google Mobile Ads SDK, which is not served: a request, built by its Builder,
// that carries nothing to fetch.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
