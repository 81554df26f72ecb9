// Stand-in for the Meta Audience Network SDK's NativeAdListener: the native ad's AdListener.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
}
