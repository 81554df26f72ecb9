/*
 * Joins the Admob ad base with KPAd's overlay ad interface for subclasses.
 */
package ads.kingpoint.plugins.android

import ads.kingpoint.plugins.android.pojo.adapters.AdAdmob
import ads.mediation.AdmobAd

abstract class AdmobOverlayAd(adUnitId: String, adAdapter: AdAdmob) : AdmobAd(adUnitId, adAdapter), KPAd.OverlayAd
