// Stand-in for the InMobi SDK's AdMetaInfo: what a successful load hands over (nothing read here).
package com.inmobi.ads;

public class AdMetaInfo {
}
