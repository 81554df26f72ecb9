/*
 * Abstract base pairing MintegralAd and its adapter with the KPAd.OverlayAd contract.
 */
package ads.kingpoint.plugins.android

import ads.kingpoint.plugins.android.pojo.adapters.AdMintegral
import ads.mediation.MintegralAd

abstract class MintegralOverlayAd(adUnitId: String, adAdapter: AdMintegral) :
    MintegralAd(adUnitId, adAdapter), KPAd.OverlayAd
