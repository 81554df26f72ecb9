// Stand-in for the bundled collection library's array map (a small Map implementation) that
// androidx.activity.result.contract.RequestMultiplePermissions fills with permission grants: here a plain HashMap.
package c.e;

import java.util.HashMap;

public class a_2<K, V> extends HashMap<K, V> {
}
