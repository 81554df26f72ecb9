// Stand-in for the Bigo Ads SDK's SplashAdInteractionListener: a splash ad's events plus skip and finish.
package sg.bigo.ads.api;

public interface SplashAdInteractionListener extends AdInteractionListener {
    void onAdSkipped();

    void onAdFinished();
}
