/*
 * Abstract base pairing PangleAd and its adapter with the KPAd.OverlayAd contract.
 */
package ads.kingpoint.plugins.android

import ads.kingpoint.plugins.android.pojo.adapters.AdPangle
import ads.mediation.PangleAd

abstract class PangleOverlayAd(adUnitId: String, adAdapter: AdPangle) :
    PangleAd(adUnitId, adAdapter), KPAd.OverlayAd
