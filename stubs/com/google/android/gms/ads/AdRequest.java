// Stand-in for Google Mobile Ads' AdRequest, which no registry here serves. No ad server is
// reached: a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        /**
         * Builds an empty request; the real one carries keywords and extras.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
