// Stand-in for the Meta Audience Network SDK's Ad: what the listeners are handed.
package com.facebook.ads;

public interface Ad {
}
