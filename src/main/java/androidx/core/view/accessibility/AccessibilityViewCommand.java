/*
 * An accessibility command that a view can run. It takes an optional CommandArguments subclass
 * whose bundle the library fills in through setBundle. perform receives the target view and those
 * arguments and returns a boolean.
 */
package androidx.core.view.accessibility;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public interface AccessibilityViewCommand {

    /**
     * Base for the argument holders. The bundle is set only through setBundle, which is
     * restricted to the library group.
     */
    public static abstract class CommandArguments {

        /**
         * Package-private, so only code in this package reads it directly. It stays null until
         * setBundle runs, and setBundle may also set it back to null.
         */
        Bundle bundle;

        @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
        public void setBundle(@Nullable Bundle bundle) {
            this.bundle = bundle;
        }
    }

    /**
     * The subclasses add no fields; they only tell the argument kinds apart.
     */
    public static final class b_2 extends CommandArguments {
    }

    public static final class c_2 extends CommandArguments {
    }

    public static final class d_2 extends CommandArguments {
    }

    public static final class e_2 extends CommandArguments {
    }

    public static final class f_3 extends CommandArguments {
    }

    public static final class g_2 extends CommandArguments {
    }

    public static final class h_2 extends CommandArguments {
    }

    /**
     * The annotation allows arguments to be null, so an implementation needs a path that works
     * without an argument object.
     */
    boolean perform(@NonNull View view, @Nullable CommandArguments arguments);
}
