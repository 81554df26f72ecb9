/*
 * Abstract base pairing MetaAd, built from a Facebook adapter, with the KPAd.OverlayAd contract.
 */
package ads.kingpoint.plugins.android

import ads.kingpoint.plugins.android.pojo.adapters.AdFacebook
import ads.mediation.MetaAd

abstract class FacebookOverlayAd(adUnitId: String, adAdapter: AdFacebook) :
    MetaAd(adUnitId, adAdapter), KPAd.OverlayAd
