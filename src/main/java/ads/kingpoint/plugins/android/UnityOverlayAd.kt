/*
 * Abstract base pairing UnityAd and its adapter with the KPAd.OverlayAd contract.
 */
package ads.kingpoint.plugins.android

import ads.kingpoint.plugins.android.pojo.adapters.AdUnity
import ads.mediation.UnityAd

abstract class UnityOverlayAd(adUnitId: String, adAdapter: AdUnity) :
    UnityAd(adUnitId, adAdapter), KPAd.OverlayAd
