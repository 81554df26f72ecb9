/*
 * Abstract base pairing IronSourceAd, built from an IronSource adapter, with KPAd.OverlayAd.
 */
package ads.kingpoint.plugins.android

import ads.kingpoint.plugins.android.pojo.adapters.AdIronSource
import ads.mediation.IronSourceAd

abstract class IronSourceOverlayAd(adUnitId: String, adAdapter: AdIronSource) :
    IronSourceAd(adUnitId, adAdapter), KPAd.OverlayAd
