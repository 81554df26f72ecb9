/*
 * Comparator used to rank BaseAdapter instances by price.
 */
package ads.mediation;

import ads.kingpoint.plugins.android.pojo.adapters.BaseAdapter;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders adapters by descending price.
public final class AdapterComparator implements Comparator<BaseAdapter> {
    @Override // java.util.Comparator
    public final int compare(BaseAdapter left, BaseAdapter right) {
        // Swapping the arguments reverses the natural order, so prices 3.0 and 5.0 sort as 5.0,
        // 3.0.
        return ComparisonsKt.compareValues(right.getPrice(), left.getPrice());
    }
}
