/*
 * Abstract base pairing VungleAd and its adapter with the KPAd.OverlayAd contract.
 */
package ads.kingpoint.plugins.android

import ads.kingpoint.plugins.android.pojo.adapters.AdVungle
import ads.mediation.VungleAd

abstract class VungleOverlayAd(adUnitId: String, adAdapter: AdVungle) :
    VungleAd(adUnitId, adAdapter), KPAd.OverlayAd
