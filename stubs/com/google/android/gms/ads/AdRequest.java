// Stand-in for the ads SDK's AdRequest, which is not served here: it carries no targeting and
// loads nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
