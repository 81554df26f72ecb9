/*
 * Checks which of a place's adapters AdLoaderBase keeps and in what order: only networks in
 * adInitSuccessList that have a price, highest price first, with ties kept in JSON order. That
 * gives Mintegral 9.0 (id 3), Pangle 5.0 (1), Admob 5.0 (2) and Bigo 1.0 (6), while Meta at 20.0
 * and the unpriced Unity are dropped. adInitSuccessList is static, and the names added here are
 * not removed.
 */
package rules;

import static org.junit.Assert.assertEquals;

import ads.kingpoint.plugins.android.AdLoaderBase;
import ads.kingpoint.plugins.android.AdPlugin;
import ads.kingpoint.plugins.android.pojo.AdSource;
import ads.kingpoint.plugins.android.pojo.adapters.BaseAdapter;
import com.google.gson.Gson;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AdLoaderBase's choice of an ad place's networks. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderBaseTest {
    @Test
    public void pricedEnabledNetworksHighestPriceFirst() {
        AdPlugin.adInitSuccessList.addAll(List.of("Pangle", "Admob", "Mintegral", "Unity", "Bigo"));
        // Meta has the top price but its SDK is not enabled; Unity is enabled but has no price
        AdSource source = new Gson().fromJson("{\"id\":1,\"bigo\":{\"id\":6,\"price\":1.0},\"admob\":{\"id\":2,\"price\":5.0},"
                + "\"pangle\":{\"id\":1,\"price\":5.0},\"mintegral\":{\"id\":3,\"price\":9.0},\"meta\":{\"id\":4,\"price\":20.0},"
                + "\"unity\":{\"id\":5}}", AdSource.class);
        AdLoaderBase loader = new AdLoaderBase(source, RuntimeEnvironment.getApplication()) { };
        // internal in Kotlin: its getter carries the module name
        List<BaseAdapter> chosen = loader.getAdapters$kingpoint_ad_plugin();
        // the tie at 5.0 keeps the given order: Pangle before Admob
        assertEquals(List.of(3, 1, 2, 6), chosen.stream().map(BaseAdapter::getId).collect(Collectors.toList()));
    }
}
