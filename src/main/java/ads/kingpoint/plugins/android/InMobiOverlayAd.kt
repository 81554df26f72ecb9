/*
 * Abstract base pairing InMobiAd and its adapter with the KPAd.OverlayAd contract.
 */
package ads.kingpoint.plugins.android

import ads.kingpoint.plugins.android.pojo.adapters.AdInMobi
import ads.mediation.InMobiAd

abstract class InMobiOverlayAd(adUnitId: String, adAdapter: AdInMobi) :
    InMobiAd(adUnitId, adAdapter), KPAd.OverlayAd
