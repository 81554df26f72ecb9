/*
 * Chooses which ad networks a loader may use. On construction it clones the given ad source and
 * keeps each network entry that has a price and whose network AdPlugin reports as enabled. It then
 * sorts the kept entries with AdapterComparator and stores them in adapters for subclasses to
 * read. Last, it tells AdPlugin the selection is finished. Because this runs in the superclass
 * init, adapters is filled before any subclass property is assigned.
 */
package ads.kingpoint.plugins.android

import ads.kingpoint.plugins.android.pojo.AdSource
import ads.kingpoint.plugins.android.pojo.adapters.BaseAdapter
import ads.mediation.AdapterComparator
import android.content.Context
import java.time.LocalDate
import java.time.ZoneId
import mu.KotlinLogging

abstract class AdLoaderBase(sourceAdSource: AdSource, val context: Context) {
    internal var logger = KotlinLogging.logger {}

    internal var adapters: List<BaseAdapter> = ArrayList()

    internal val selectedAdapters: ArrayList<BaseAdapter> = ArrayList()

    /**
     * Today's date at a fixed UTC-7 offset, read once when the loader is built.
     */
    val today = LocalDate.now(ZoneId.of("UTC-7"))


    init {
        val adSource = sourceAdSource.clone() as AdSource
        val candidates = mutableListOf<BaseAdapter>()
        // An entry is kept only when it exists, has a non-null price and its network is enabled.
        // The same two checks repeat for each network below.
        if (adSource.pangle?.price != null) {
            if (AdPlugin.isPangleEnabled()) {
                candidates.add(adSource.pangle!!)
            }
        }
        if (adSource.admob?.price != null) {
            if (AdPlugin.isAdmobEnabled()) {
                candidates.add(adSource.admob!!)
            }
        }
        if (adSource.mintegral?.price != null) {
            if (AdPlugin.isMintegralEnabled()) {
                candidates.add(adSource.mintegral!!)
            }
        }
        if (adSource.meta?.price != null) {
            if (AdPlugin.isMetaEnabled()) {
                candidates.add(adSource.meta!!)
            }
        }
        if (adSource.unity?.price != null) {
            if (AdPlugin.isUnityEnabled()) {
                candidates.add(adSource.unity!!)
            }
        }
        if (adSource.applovin?.price != null) {
            if (AdPlugin.isApplovinEnabled()) {
                candidates.add(adSource.applovin!!)
            }
        }
        if (adSource.vungle?.price != null) {
            if (AdPlugin.isVungleEnabled()) {
                candidates.add(adSource.vungle!!)
            }
        }
        if (adSource.ironSource?.price != null) {
            if (AdPlugin.isIronSourceEnabled()) {
                candidates.add(adSource.ironSource!!)
            }
        }
        if (adSource.inMobi?.price != null) {
            if (AdPlugin.isInMobiEnabled()) {
                candidates.add(adSource.inMobi!!)
            }
        }
        if (adSource.chartboost?.price != null) {
            if (AdPlugin.isChartboostEnabled()) {
                candidates.add(adSource.chartboost!!)
            }
        }
        if (adSource.bigo?.price != null) {
            if (AdPlugin.isBigoEnabled()) {
                candidates.add(adSource.bigo!!)
            }
        }
        // The order comes from AdapterComparator. If no entry passes, adapters is an empty list.
        adapters = candidates.sortedWith(AdapterComparator())
        // Called after adapters is set, even when no entry was chosen.
        AdPlugin.finishSelection()
    }
}
