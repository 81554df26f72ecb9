// Stand-in helper shared by the ad-network stand-ins in stubs/: the no-fill switch that a run or
// test sets per unit id, main-looper delivery, and the placeholder view that banner and native
// stand-ins show. Not part of any vendor SDK.
package adstub;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class AdStubs {
    private static final Set<String> NO_FILL = new CopyOnWriteArraySet<>();

    private AdStubs() {
    }

    /** Marks a unit id as having no fill, or clears the mark. */
    public static void setNoFill(String unitId, boolean noFill) {
        if (noFill) {
            NO_FILL.add(unitId);
        } else {
            NO_FILL.remove(unitId);
        }
    }

    public static void clearNoFill() {
        NO_FILL.clear();
    }

    public static boolean isNoFill(String unitId) {
        return unitId == null || NO_FILL.contains(unitId);
    }

    /** Runs the task on the main looper, as the SDKs deliver their callbacks. */
    public static void onMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** A plain placeholder ad view: "Ad" on a solid colour. */
    public static TextView placeholder(Context context, int width, int height) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xA8));
        view.setGravity(Gravity.CENTER);
        view.setMinimumWidth(width);
        view.setMinimumHeight(height);
        return view;
    }
}
