// Stand-in for the ads service's AdRequest: no ads service can be had here, so a request holds nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
