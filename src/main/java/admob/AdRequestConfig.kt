/*
 * Turns a set of optional targeting settings into an AdMob AdRequest. Each non-null setting is
 * copied onto an AdRequest.Builder. String extras and the non-personalized flag are merged into
 * one network-extras bundle keyed by the AdMob adapter class. Equality compares the settings field
 * by field.
 */
package admob

import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import java.util.HashMap
import java.util.Objects

class AdRequestConfig {
    val keywords: List<String>? = null
    val contentUrl: String? = null
    val nonPersonalizedAds: Boolean? = null
    val neighboringContentUrls: List<String>? = null
    val httpTimeoutMillis: Int? = null
    val label: String? =          null
    val requestAgent =            ""
    val extras: Map<String, String>? = null

    fun buildRequest(adUnitId: String): AdRequest {
        val builder = AdRequest.Builder()

        keywords?.forEach { builder.addKeyword(it) }
        contentUrl?.let { builder.setContentUrl(it) }

        // extras
        val extrasMap = HashMap<Class<AdMobAdapter>, Bundle>()
        // A null or empty extras map adds no bundle, so when the flag below is not set the request
        // carries no AdMob extras.
        if (extras != null && extras.isNotEmpty()) {
            val extrasBundle = Bundle().also { bundle -> extras.forEach(bundle::putString) }
            extrasMap[AdMobAdapter::class.java] = extrasBundle
        }

        if (nonPersonalizedAds == true) {
            // Reuses the extras bundle if one was built, so npa goes into the same bundle; e.g.
            // extras {a=b} with nonPersonalizedAds=true gives one bundle {a=b, npa=1}. A null or
            // false flag adds nothing.
            val nonPersonalizedAdsBundle = extrasMap[AdMobAdapter::class.java] ?: Bundle()
            nonPersonalizedAdsBundle.putString("npa", "1") // "1" means non-personalized ads
            extrasMap[AdMobAdapter::class.java] = nonPersonalizedAdsBundle
        }

        // The map has at most one key, the AdMob adapter class, so at most one extras bundle is
        // added.
        for ((loaderClass, value) in extrasMap) {
            builder.addNetworkExtrasBundle(loaderClass, value)
        }

        neighboringContentUrls?.let { builder.setNeighboringContentUrls(it) }
        httpTimeoutMillis?.let {    builder.setHttpTimeoutMillis(it)  }

        // Unlike the settings above, the request agent is set even when it is the empty string.
        builder.setRequestAgent(requestAgent)

        return builder.build()
    }

    /**
     * Stops at the first differing setting; requestAgent is not among the compared fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return when {
            other !is AdRequestConfig -> false
            keywords != other.keywords -> false
            contentUrl != other.contentUrl -> false
            nonPersonalizedAds != other.nonPersonalizedAds -> false
            neighboringContentUrls != other.neighboringContentUrls -> false
            httpTimeoutMillis != other.httpTimeoutMillis -> false
            label != other.label -> false
            extras != other.extras -> false
            else -> true
        }
    }

    override fun hashCode(): Int =
        Objects.hash(keywords, contentUrl, nonPersonalizedAds, neighboringContentUrls, httpTimeoutMillis, label)
}
