/*
 * Joins the Bigo ad base with KPAd's overlay ad interface for subclasses.
 */
package ads.kingpoint.plugins.android

import ads.kingpoint.plugins.android.pojo.adapters.AdBigo
import ads.mediation.BigoAd

abstract class BigoOverlayAd(adUnitId: String, adAdapter: AdBigo) : BigoAd(adUnitId, adAdapter), KPAd.OverlayAd
