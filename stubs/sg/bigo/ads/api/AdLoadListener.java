// Stand-in for the Bigo Ads SDK's AdLoadListener: the outcome of one load.
package sg.bigo.ads.api;

public interface AdLoadListener<T> {
    void onAdLoaded(T ad);

    void onError(AdError error);
}
