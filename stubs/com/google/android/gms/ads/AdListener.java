// Stand-in for the Google Mobile Ads SDK's AdListener, which no registry serves. Apps override the
// callbacks they care about.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
