/*
 * Wraps a Mintegral native advanced handler as a MintegralAd. setLoadManager creates the handler,
 * sets its size, listener and element style, and then loads, either by bid token or plainly.
 * getView returns nativeView, which this class never assigns; it only clears it in dispose.
 */
package mintegral

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.pojo.adapters.AdMintegral
import ads.mediation.MintegralAd

import android.app.Activity
import android.view.View

import com.mbridge.msdk.out.MBNativeAdvancedHandler

import org.json.JSONObject

internal class MintegralNativeAd(
    adUnitId: String,
    private val adPlacementId: String,
    private val activity: Activity?,
    adAdapter: AdMintegral,
    private val adToken: String?,
) : MintegralAd(adUnitId,adAdapter) {
    var nativeView: View? = null
    /**
     * This is created on each setLoadManager call, and dispose releases it without clearing the
     * reference.
     */
    var nativeHandler: MBNativeAdvancedHandler? = null

    override fun setLoadManager(adLoadManager: AdLoader) {
            super.setLoadManager(adLoadManager)
            nativeHandler = MBNativeAdvancedHandler(activity, adPlacementId, adUnitId)
            nativeHandler?.setNativeViewSize(500, 300)
            // The listener gets both the AdLoader and this ad, so load events can be reported
            // upward.
            nativeHandler?.setAdListener(MintegralNativeListener(adLoadManager, this))
            // The style string is parsed here, so malformed JSON throws JSONException before any
            // load starts. It styles the "title" and "mediaContent" targets.
            nativeHandler?.setViewElementStyle(JSONObject("""
            {
    "list": [{
        "target": "title",
        "values": {
            "paddingLeft": 15,
            "backgroundColor": "yellow",
            "fontSize": 15,
            "fontFamily": "Microsoft YaHei",
            "color": "red"
        }
    }, {
        "target": "mediaContent",
        "values": {
            "paddingTop": 10,
            "paddingRight": 10,
            "paddingBottom": 10,
            "paddingLeft": 10
        }
    }]
}
""".trimIndent()))
            // Loading by token is chosen only when adToken is non-null.
            if (adToken != null) {
                nativeHandler?.loadByToken(adToken)
            } else {
                nativeHandler?.load()
            }
        }

    /**
     * Releasing first and then dropping the view means getView returns null after disposal.
     */
    override fun dispose() {
        nativeHandler?.release()
        if (nativeView!=null) {
            nativeView = null
        }
    }

    override fun getView(): View? {
        return nativeView
    }
}
