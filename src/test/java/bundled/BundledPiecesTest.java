package bundled;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.view.accessibility.AccessibilityRecord;
import androidx.activity.contextaware.ContextAwareHelper;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.RequestMultiplePermissions;
import androidx.activity.result.contract.StartActivityForResult;
import androidx.core.view.accessibility.AccessibilityClickableSpanCompat;
import androidx.core.view.accessibility.AccessibilityEventCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;
import androidx.core.view.accessibility.AccessibilityRecordCompat;
import com.unity3d.services.identifiers.installationid.SharedPreferencesInstallationIdStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAccessibilityRecord;

/** The bundled library pieces' own logic, over the stand-ins of their internals. */
@RunWith(RobolectricTestRunner.class)
public class BundledPiecesTest {
    private static final String PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    private static final String RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";
    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String AUDIO = Manifest.permission.RECORD_AUDIO;

    private final Application app = RuntimeEnvironment.getApplication();

    private static Map<String, Boolean> grants(Object... pairs) {
        Map<String, Boolean> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], (Boolean) pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void permissionContract() {
        RequestMultiplePermissions contract = new RequestMultiplePermissions();
        String[] both = {CAMERA, AUDIO};
        Intent request = contract.createIntent(app, both);
        assertEquals("androidx.activity.result.contract.action.REQUEST_PERMISSIONS", request.getAction());
        assertArrayEquals(both, request.getStringArrayExtra(PERMISSIONS));

        // synchronous result: nothing asked is all granted; one denial gives none; all granted gives the map
        assertEquals(Collections.emptyMap(), contract.getSynchronousResult(app, new String[0]).getValue());
        assertEquals(Collections.emptyMap(), contract.getSynchronousResult(app, null).getValue());
        assertNull(contract.getSynchronousResult(app, both));
        shadowOf(app).grantPermissions(CAMERA);
        assertNull(contract.getSynchronousResult(app, both));
        assertEquals(grants(CAMERA, true), contract.getSynchronousResult(app, new String[] {CAMERA}).getValue());
        shadowOf(app).grantPermissions(AUDIO);
        assertEquals(grants(CAMERA, true, AUDIO, true), contract.getSynchronousResult(app, both).getValue());

        // parsed result: grant results by index; cancel, no data or missing extras give an empty map
        Intent data = new Intent().putExtra(PERMISSIONS, both)
                .putExtra(RESULTS, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(grants(CAMERA, true, AUDIO, false), contract.parseResult(Activity.RESULT_OK, data));
        assertEquals(Collections.emptyMap(), contract.parseResult(Activity.RESULT_CANCELED, data));
        assertEquals(Collections.emptyMap(), contract.parseResult(Activity.RESULT_OK, null));
        assertEquals(Collections.emptyMap(),
                contract.parseResult(Activity.RESULT_OK, new Intent().putExtra(PERMISSIONS, both)));
        assertEquals(Collections.emptyMap(), contract.parseResult(Activity.RESULT_OK,
                new Intent().putExtra(RESULTS, new int[] {PackageManager.PERMISSION_GRANTED})));
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void passThroughContract() {
        StartActivityForResult contract = new StartActivityForResult();
        ActivityResultContract base = contract;
        Intent intent = new Intent("some.action");
        assertSame(intent, contract.createIntent(app, intent));
        assertSame(intent, base.createIntent(app, (Object) intent));
        assertNull(base.getSynchronousResult(app, intent));
        ActivityResult result = contract.parseResult(7, intent);
        assertEquals(7, result.getResultCode());
        assertSame(intent, result.getData());
        assertNull(contract.parseResult(0, null).getData());
    }

    @Test
    public void contextListenerHolder() {
        ContextAwareHelper holder = new ContextAwareHelper();
        List<String> calls = new ArrayList<>();
        Context later = new ContextWrapper(app);
        OnContextAvailableListener early = c -> calls.add("early:" + (c == app ? "app" : "later"));
        holder.addOnContextAvailableListener(early);
        assertTrue(calls.isEmpty());

        holder.dispatchOnContextAvailable(app);
        assertEquals(Arrays.asList("early:app"), calls);
        assertSame(app, holder.peekAvailableContext());

        // added once a context is there: called at once, and kept for later contexts
        OnContextAvailableListener late = c -> calls.add("late:" + (c == app ? "app" : "later"));
        holder.addOnContextAvailableListener(late);
        assertEquals(Arrays.asList("early:app", "late:app"), calls);

        holder.removeOnContextAvailableListener(early);
        holder.dispatchOnContextAvailable(later);
        assertEquals(Arrays.asList("early:app", "late:app", "late:later"), calls);

        // clearing notifies nobody, and a listener added then waits for the next context
        holder.clearAvailableContext();
        assertNull(holder.peekAvailableContext());
        holder.addOnContextAvailableListener(c -> calls.add("afterClear"));
        assertEquals(3, calls.size());
        holder.dispatchOnContextAvailable(app);
        assertEquals(Arrays.asList("early:app", "late:app", "late:later", "late:app", "afterClear"), calls);
    }

    @Test
    public void accessibilityNodeProvider() {
        AccessibilityNodeInfo first = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo second = AccessibilityNodeInfo.obtain();
        List<String> seen = new ArrayList<>();
        AccessibilityNodeProviderCompat compat = new AccessibilityNodeProviderCompat() {
            @Override public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int id) {
                return id == 1 ? AccessibilityNodeInfoCompat.wrap(first) : null;
            }

            @Override public List<AccessibilityNodeInfoCompat> findAccessibilityNodeInfosByText(String text, int id) {
                return text.equals("hit") ? Arrays.asList(AccessibilityNodeInfoCompat.wrap(first),
                        AccessibilityNodeInfoCompat.wrap(second)) : null;
            }

            @Override public boolean performAction(int id, int action, Bundle args) {
                seen.add("action:" + id + ":" + action + ":" + args.getString("k"));
                return id == 1;
            }

            @Override public AccessibilityNodeInfoCompat findFocus(int focus) {
                return focus == AccessibilityNodeInfo.FOCUS_INPUT ? AccessibilityNodeInfoCompat.wrap(second) : null;
            }

            @Override public void addExtraDataToAccessibilityNodeInfo(int id, AccessibilityNodeInfoCompat node,
                    String key, Bundle args) {
                seen.add("extra:" + id + ":" + key + ":" + (node.unwrap() == second));
            }
        };
        // on this API level the provider has findFocus and extra data too
        AccessibilityNodeProvider provider = (AccessibilityNodeProvider) compat.getProvider();
        assertSame(first, provider.createAccessibilityNodeInfo(1));
        assertNull(provider.createAccessibilityNodeInfo(2));
        List<AccessibilityNodeInfo> found = provider.findAccessibilityNodeInfosByText("hit", 0);
        assertEquals(2, found.size());
        assertSame(first, found.get(0));
        assertSame(second, found.get(1));
        assertNull(provider.findAccessibilityNodeInfosByText("miss", 0));
        Bundle args = new Bundle();
        args.putString("k", "v");
        assertTrue(provider.performAction(1, AccessibilityNodeInfo.ACTION_CLICK, args));
        assertFalse(provider.performAction(2, AccessibilityNodeInfo.ACTION_FOCUS, args));
        assertSame(second, provider.findFocus(AccessibilityNodeInfo.FOCUS_INPUT));
        assertNull(provider.findFocus(AccessibilityNodeInfo.FOCUS_ACCESSIBILITY));
        provider.addExtraDataToAccessibilityNodeInfo(3, second, "key", null);
        assertEquals(Arrays.asList("action:1:" + AccessibilityNodeInfo.ACTION_CLICK + ":v",
                "action:2:" + AccessibilityNodeInfo.ACTION_FOCUS + ":v", "extra:3:key:true"), seen);

        // the defaults: no nodes, actions unhandled
        AccessibilityNodeProvider plain =
                (AccessibilityNodeProvider) new AccessibilityNodeProviderCompat().getProvider();
        assertNull(plain.createAccessibilityNodeInfo(1));
        assertNull(plain.findAccessibilityNodeInfosByText("hit", 0));
        assertFalse(plain.performAction(1, AccessibilityNodeInfo.ACTION_CLICK, null));
        assertNull(plain.findFocus(AccessibilityNodeInfo.FOCUS_INPUT));
    }

    @Test
    public void accessibilityHelpers() {
        // clickable span: performs its action on the node with the span id in the arguments
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        new AccessibilityClickableSpanCompat(5, AccessibilityNodeInfoCompat.wrap(node), 0x7f0b0042)
                .onClick(new View(app));
        List<Pair<Integer, Bundle>> performed = shadowOf(node).getPerformedActionsWithArgs();
        assertEquals(1, performed.size());
        assertEquals(0x7f0b0042, (int) performed.get(0).first);
        assertEquals(5, performed.get(0).second.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID"));

        // event content change types
        AccessibilityEvent event = new AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        int types = AccessibilityEvent.CONTENT_CHANGE_TYPE_TEXT | AccessibilityEvent.CONTENT_CHANGE_TYPE_SUBTREE;
        AccessibilityEventCompat.setContentChangeTypes(event, types);
        assertEquals(types, event.getContentChangeTypes());
        event.setContentChangeTypes(AccessibilityEvent.CONTENT_CHANGE_TYPE_CONTENT_DESCRIPTION);
        assertEquals(AccessibilityEvent.CONTENT_CHANGE_TYPE_CONTENT_DESCRIPTION,
                AccessibilityEventCompat.getContentChangeTypes(event));

        // record: max scroll x and y each to their own setter, source with a virtual child
        AccessibilityRecord record = AccessibilityRecord.obtain();
        AccessibilityRecordCompat.setMaxScrollX(record, 120);
        AccessibilityRecordCompat.setMaxScrollY(record, 45);
        assertEquals(120, record.getMaxScrollX());
        assertEquals(45, record.getMaxScrollY());
        View source = new View(app);
        AccessibilityRecordCompat.setSource(record, source, 4);
        ShadowAccessibilityRecord shadow = shadowOf(record);
        assertSame(source, shadow.getSourceRoot());
        assertEquals(4, shadow.getVirtualDescendantId());
    }

    @Test
    public void ironSourceVersionsAndDataReaders() throws Exception {
        assertEquals(com.ironsource.sdk.utils.SDKUtils.getSDKVersion(),
                com.ironsource.c.SdkVersions.getSdkVersion());
        assertEquals(com.ironsource.sdk.e.a.SdkConstants.VERSION,
                com.ironsource.c.SdkVersions.getSdkConstantsVersion());
        assertEquals("7", com.ironsource.c.SdkVersions.getFixedVersion());

        // an int meta-data value, so that reworking md shows
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putInt("level", 5);

        // events: their keys (apiLevel, no language), md as read
        JSONObject events = new com.ironsource.environment.events.EventsDataReader().read();
        assertEquals(com.ironsource.c.SdkVersions.getSdkVersion(), events.getString("sdkVersion"));
        assertEquals(app.getPackageName(), events.getString("bundleId"));
        assertTrue(events.has("apiLevel"));
        assertFalse(events.has("language"));
        assertEquals(5, events.getJSONObject("md").get("level"));

        // auction without a source: its keys (language, no apiLevel) of the global data, md reworked
        JSONObject auction = new com.ironsource.environment.auction.AuctionDataReader(null).read();
        assertEquals(app.getPackageName(), auction.getString("bundleId"));
        assertTrue(auction.has("language"));
        assertFalse(auction.has("apiLevel"));
        assertEquals("5", auction.getJSONObject("md").get("level"));
        assertEquals("applovin-sdk-key", auction.getJSONObject("md").get("applovin.sdk.key"));

        // auction from a source: only its auction keys; an md that is no object stays as read
        app.getSharedPreferences("is-source", Context.MODE_PRIVATE).edit()
                .putString("sdkVersion", "9.9").putInt("apiLevel", 30).putString("language", "de")
                .putString("other", "x").putString("md", "plain").commit();
        JSONObject fromSource = new com.ironsource.environment.auction.AuctionDataReader(
                new com.ironsource.environment.globaldata.GlobalData.Source("is-source")).read();
        assertEquals(3, fromSource.length());
        assertEquals("9.9", fromSource.getString("sdkVersion"));
        assertEquals("de", fromSource.getString("language"));
        assertEquals("plain", fromSource.getString("md"));
    }

    @Test
    public void testSuiteLogFormat() {
        com.ironsource.mediationsdk.testSuite.d.TestSuiteLogFormatter log =
                com.ironsource.mediationsdk.testSuite.d.TestSuiteLogFormatter.INSTANCE;
        assertEquals("'x',1,[2,'y']", log.formatMethodArgs(log.argsOf("x", 1, log.argsOf(2, "y"))));
        assertEquals("", log.formatMethodArgs(Collections.emptyList()));
        // null as a word, an empty list bracketed, only top-level lists formatted
        assertEquals("null,[],[[z]],'a,'", log.formatMethodArgs(Arrays.asList(null, Collections.emptyList(),
                Arrays.asList(Arrays.asList("z")), "a,")));
    }

    @Test
    public void unityInstallationIdStore() {
        SharedPreferences prefs = app.getSharedPreferences("unity-install", Context.MODE_PRIVATE);
        SharedPreferencesInstallationIdStore store =
                new SharedPreferencesInstallationIdStore(app, "unity-install", "idfi");
        assertEquals("", store.getInstallationId());
        prefs.edit().putString("idfi", "kept").commit();
        assertEquals("kept", store.getInstallationId());
        store.setInstallationId("fresh");
        assertEquals("fresh", store.getInstallationId());
        assertEquals("fresh", prefs.getString("idfi", null));
        store.setInstallationId("again");
        assertEquals("again", store.getInstallationId());
        // another key or file keeps its own id
        assertEquals("", new SharedPreferencesInstallationIdStore(app, "unity-install", "other").getInstallationId());
        assertEquals("", new SharedPreferencesInstallationIdStore(app, "elsewhere", "idfi").getInstallationId());
    }
}
