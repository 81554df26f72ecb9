package ads.mediation;

import ads.kingpoint.plugins.android.pojo.adapters.BaseAdapter;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders adapters by descending price.
public final class AdapterComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        // Comparing right to left reverses the order: highest price first, null prices last.
        return ComparisonsKt.compareValues(((BaseAdapter) right).getPrice(), ((BaseAdapter) left).getPrice());
    }
}
