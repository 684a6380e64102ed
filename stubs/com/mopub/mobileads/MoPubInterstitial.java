// Stand-in for the MoPub ad SDK: the type only, no ads.
package com.mopub.mobileads;

public class MoPubInterstitial {
}
