package androidx.core.view.accessibility;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a platform AccessibilityNodeProvider, chosen by API level, whose callbacks delegate to the
 * overridable methods here. The defaults return null or false, so there are no nodes and actions
 * go unhandled.
 */
public class AccessibilityNodeProviderCompat {

    @Nullable
    private final Object a;

    @RequiresApi(16)
    static class AccessibilityNodeProviderApi16 extends AccessibilityNodeProvider {

        final AccessibilityNodeProviderCompat a;

        AccessibilityNodeProviderApi16(AccessibilityNodeProviderCompat compat) {
            this.a = compat;
        }

        @Override // android.view.accessibility.AccessibilityNodeProvider
        public AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
            AccessibilityNodeInfoCompat node = this.a.a(i);
            // A null node from the overridable lookup becomes a null platform node.
            if (node == null) {
                return null;
            }
            return node.w();
        }

        @Override // android.view.accessibility.AccessibilityNodeProvider
        public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String str, int i) {
            List<AccessibilityNodeInfoCompat> nodes = this.a.a(str, i);
            // A null result is passed through as null, not turned into an empty list.
            if (nodes == null) {
                return null;
            }
            ArrayList arrayList = new ArrayList();
            int size = nodes.size();
            for (int i2 = 0; i2 < size; i2++) {
                arrayList.add(nodes.get(i2).w());
            }
            return arrayList;
        }

        @Override // android.view.accessibility.AccessibilityNodeProvider
        public boolean performAction(int i, int i2, Bundle bundle) {
            return this.a.a(i, i2, bundle);
        }
    }

    @RequiresApi(19)
    static class AccessibilityNodeProviderApi19 extends AccessibilityNodeProviderApi16 {
        AccessibilityNodeProviderApi19(AccessibilityNodeProviderCompat compat) {
            super(compat);
        }

        @Override // android.view.accessibility.AccessibilityNodeProvider
        public AccessibilityNodeInfo findFocus(int i) {
            AccessibilityNodeInfoCompat node = this.a.b(i);
            if (node == null) {
                return null;
            }
            return node.w();
        }
    }

    @RequiresApi(26)
    static class AccessibilityNodeProviderApi26 extends AccessibilityNodeProviderApi19 {
        AccessibilityNodeProviderApi26(AccessibilityNodeProviderCompat compat) {
            super(compat);
        }

        @Override // android.view.accessibility.AccessibilityNodeProvider
        public void addExtraDataToAccessibilityNodeInfo(int i, AccessibilityNodeInfo accessibilityNodeInfo, String str, Bundle bundle) {
            this.a.a(i, AccessibilityNodeInfoCompat.a(accessibilityNodeInfo), str, bundle);
        }
    }

    public AccessibilityNodeProviderCompat() {
        // Picks the richest provider the device supports. API 26 adds extra data, API 19 adds
        // findFocus, and API 16 gives the base provider; below 16 there is none.
        if (Build.VERSION.SDK_INT >= 26) {
            this.a = new AccessibilityNodeProviderApi26(this);
        } else if (Build.VERSION.SDK_INT >= 19) {
            this.a = new AccessibilityNodeProviderApi19(this);
        } else if (Build.VERSION.SDK_INT >= 16) {
            this.a = new AccessibilityNodeProviderApi16(this);
        } else {
            this.a = null;
        }
    }

    @Nullable
    public AccessibilityNodeInfoCompat a(int i) {
        return null;
    }

    @Nullable
    public List<AccessibilityNodeInfoCompat> a(@NonNull String str, int i) {
        return null;
    }

    /**
     * Stores the given object as is; no delegation to this class is set up.
     */
    public AccessibilityNodeProviderCompat(@Nullable Object obj) {
        this.a = obj;
    }

    public void a(int i, @NonNull AccessibilityNodeInfoCompat node, @NonNull String str, @Nullable Bundle bundle) {
    }

    public boolean a(int i, int i2, @Nullable Bundle bundle) {
        return false;
    }

    @Nullable
    public AccessibilityNodeInfoCompat b(int i) {
        return null;
    }

    @Nullable
    public Object a() {
        return this.a;
    }
}
