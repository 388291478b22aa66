/*
 * Every size comes from context.getResources().getDisplayMetrics(), so results follow that
 * context's resources rather than one fixed screen.
 */
package util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Screen size, dp conversion and view detaching for the ad showers.
 */
public class DisplayUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Screen width in dp, e.g. 1080 px at density 3 gives 360.
     */
    public static float getScreenWidthDp(Context context) {
        // Float division, so a density such as 2.75 gives a fractional result.
        return getScreenWidth(context) / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Rounds to the nearest pixel, e.g. 80 dp at density 2.75 gives 220.
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds half up for positive values, while a negative dp
        // rounds toward zero: -1 dp at density 1 gives 0.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Removes the view from its parent so it can be added to another container; a null view or
     * a view without a ViewGroup parent is left alone.
     */
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
