/*
 * Lets a subclass expose virtual accessibility nodes using compat types. The no-argument
 * constructor builds a platform provider subclass that holds this object and forwards each
 * platform callback to the matching overridable method. Compat nodes are unwrapped on the way out,
 * and platform nodes are wrapped on the way in. getProvider returns that provider for the view
 * system, or null below API 16.
 */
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

    /**
     * Null below API 16 when the no-argument constructor is used. Otherwise it is a provider built
     * here or the object passed to the other constructor, and it is never reassigned after
     * construction.
     */
    @Nullable
    private final Object provider;

    @RequiresApi(16)
    static class AccessibilityNodeProviderApi16 extends AccessibilityNodeProvider {

        /**
         * The compat object whose overridable methods receive every callback. It is set once and
         * shared by the API 19 and API 26 subclasses.
         */
        final AccessibilityNodeProviderCompat compat;

        AccessibilityNodeProviderApi16(AccessibilityNodeProviderCompat compat) {
            this.compat = compat;
        }

        @Override // android.view.accessibility.AccessibilityNodeProvider
        public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
            AccessibilityNodeInfoCompat node = this.compat.createAccessibilityNodeInfo(virtualViewId);
            // A null node from the overridable lookup becomes a null platform node.
            if (node == null) {
                return null;
            }
            return node.unwrap();
        }

        @Override // android.view.accessibility.AccessibilityNodeProvider
        public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
            List<AccessibilityNodeInfoCompat> nodes = this.compat.findAccessibilityNodeInfosByText(text, virtualViewId);
            // A null result is passed through as null, not turned into an empty list.
            if (nodes == null) {
                return null;
            }
            // Each compat node is unwrapped in order, so the platform list has the same size and
            // order as the compat list.
            ArrayList arrayList = new ArrayList();
            int size = nodes.size();
            for (int i = 0; i < size; i++) {
                arrayList.add(nodes.get(i).unwrap());
            }
            return arrayList;
        }

        @Override // android.view.accessibility.AccessibilityNodeProvider
        public boolean performAction(int virtualViewId, int action, Bundle arguments) {
            // The return value tells the platform whether the action was handled; the default
            // false means it was not.
            return this.compat.performAction(virtualViewId, action, arguments);
        }
    }

    /**
     * Adds only findFocus; node lookup, text search and actions are inherited from the API 16
     * class.
     */
    @RequiresApi(19)
    static class AccessibilityNodeProviderApi19 extends AccessibilityNodeProviderApi16 {
        AccessibilityNodeProviderApi19(AccessibilityNodeProviderCompat compat) {
            super(compat);
        }

        @Override // android.view.accessibility.AccessibilityNodeProvider
        public AccessibilityNodeInfo findFocus(int focus) {
            // The focus type from the platform is passed through unchanged to the overridable
            // findFocus.
            AccessibilityNodeInfoCompat node = this.compat.findFocus(focus);
            if (node == null) {
                return null;
            }
            return node.unwrap();
        }
    }

    @RequiresApi(26)
    static class AccessibilityNodeProviderApi26 extends AccessibilityNodeProviderApi19 {
        AccessibilityNodeProviderApi26(AccessibilityNodeProviderCompat compat) {
            super(compat);
        }

        @Override // android.view.accessibility.AccessibilityNodeProvider
        public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo accessibilityNodeInfo,
                String extraDataKey, Bundle arguments) {
            // The platform node is wrapped before the call, so extra data added through the compat
            // node lands on the same platform node the system passed in.
            this.compat.addExtraDataToAccessibilityNodeInfo(virtualViewId, AccessibilityNodeInfoCompat.wrap(accessibilityNodeInfo),
                    extraDataKey, arguments);
        }
    }

    public AccessibilityNodeProviderCompat() {
        // Picks the richest provider the device supports. API 26 adds extra data, API 19 adds
        // findFocus, and API 16 gives the base provider; below 16 there is none.
        if (Build.VERSION.SDK_INT >= 26) {
            this.provider = new AccessibilityNodeProviderApi26(this);
        } else if (Build.VERSION.SDK_INT >= 19) {
            this.provider = new AccessibilityNodeProviderApi19(this);
        } else if (Build.VERSION.SDK_INT >= 16) {
            this.provider = new AccessibilityNodeProviderApi16(this);
        } else {
            this.provider = null;
        }
    }

    @Nullable
    public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        // By default no node exists for any virtual id, so the platform provider also returns
        // null.
        return null;
    }

    @Nullable
    public List<AccessibilityNodeInfoCompat> findAccessibilityNodeInfosByText(@NonNull String text, int virtualViewId) {
        // By default the search returns null rather than an empty list, and the platform provider
        // passes that null on.
        return null;
    }

    /**
     * Stores the given object as is; no delegation to this class is set up.
     */
    public AccessibilityNodeProviderCompat(@Nullable Object provider) {
        this.provider = provider;
    }

    /**
     * By default nothing is added, so the node carries no extra data for any key.
     */
    public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, @NonNull AccessibilityNodeInfoCompat info,
            @NonNull String extraDataKey, @Nullable Bundle arguments) {
    }

    public boolean performAction(int virtualViewId, int action, @Nullable Bundle arguments) {
        return false;
    }

    @Nullable
    public AccessibilityNodeInfoCompat findFocus(int focus) {
        // By default no focused node is reported for either focus type.
        return null;
    }

    @Nullable
    public Object getProvider() {
        return this.provider;
    }
}
