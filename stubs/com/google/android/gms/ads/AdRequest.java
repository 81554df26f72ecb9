// Stand-in for the Google Mobile Ads SDK's AdRequest: the error codes the callers test and the
// builder options they set (kept, not used by the stand-in loads).
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    /**
     * These options are stored but never read: the stub loads ignore the request, while the SDK
     * sends them with it.
     */
    final List<String> keywords = new ArrayList<>();
    final Map<Class<?>, Bundle> extras = new HashMap<>();
    String contentUrl;
    List<String> neighboringContentUrls;
    int httpTimeoutMillis;
    String requestAgent;

    public static class Builder {
        private final AdRequest request = new AdRequest();

        public Builder addKeyword(String keyword) { request.keywords.add(keyword); return this; }
        public Builder setContentUrl(String url) { request.contentUrl = url; return this; }
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) { request.extras.put(adapterClass, extras); return this; }
        public Builder setNeighboringContentUrls(List<String> urls) { request.neighboringContentUrls = urls; return this; }
        public Builder setHttpTimeoutMillis(int millis) { request.httpTimeoutMillis = millis; return this; }
        public Builder setRequestAgent(String agent) { request.requestAgent = agent; return this; }
        public AdRequest build() { return request; }
    }
}
