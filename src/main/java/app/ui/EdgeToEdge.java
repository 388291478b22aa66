/*
 * Makes an activity draw behind transparent system bars, then pads chosen views by the bar sizes
 * through window-inset listeners. setupEdgeToEdge configures the window once. Each apply or
 * install method attaches one listener to a view, replacing any listener set earlier on it, and
 * the on and applyContentAndRootPadding methods are the listener bodies. Every installer captures
 * the view's padding at install time, so each inset dispatch recomputes padding from that base
 * instead of adding to what is already there.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

public abstract class EdgeToEdge {

    /**
     * useDarkIcons affects only the status bar icons; navigation bar icons are always given the
     * light-bar (dark icon) appearance. Below API 26 neither branch runs, so icon colors stay as
     * the system sets them.
     */
    public static void setupEdgeToEdge(Activity activity, boolean useDarkIcons) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();

        // Lets content lay out under the status and navigation bars; the inset listeners below add
        // padding back where needed.
        WindowCompat.setDecorFitsSystemWindows(window, false);

        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = window.getInsetsController();
            if (controller != null) {
                // The mask names only the light-status flag, so passing 0 clears it and leaves
                // other appearance bits untouched.
                int appearance = useDarkIcons ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0;
                controller.setSystemBarsAppearance(appearance, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int flags = decorView.getSystemUiVisibility();
            if (useDarkIcons) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            decorView.setSystemUiVisibility(flags);
        }
    }

    public static void applySystemBarsBottomPadding(View root) {
        // Example: with 16px base padding and a 48px bottom bar, every dispatch sets 64px. Reading
        // getPaddingBottom inside the listener would grow to 112px on the next pass.
        int bottom = root.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) ->
                onSystemBarsBottomInsets(bottom, view, insets));
    }

    public static void applyNavigationBarsBottomPadding(View root) {
        int bottom = root.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) ->
                onNavigationBarsBottomInsets(bottom, view, insets));
    }

    public static void applyStatusBarsTopPadding(View root) {
        int top = root.getPaddingTop();
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) ->
                onStatusBarsTopInsets(top, v, insets));
    }

    public static WindowInsetsCompat onSystemBarsBottomInsets(
            int initialPaddingBottom,
            View view,
            WindowInsetsCompat insets
    ) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(
                view.getPaddingLeft(),
                view.getPaddingTop(),
                view.getPaddingRight(),
                initialPaddingBottom + systemBars.bottom
        );
        // CONSUMED stops the insets here, so descendants of this view receive none. The other
        // listeners return the insets unchanged so children can still react.
        return WindowInsetsCompat.CONSUMED;
    }

    public static WindowInsetsCompat onNavigationBarsBottomInsets(
            int initialPaddingBottom,
            View view,
            WindowInsetsCompat insets
    ) {
        Insets nav = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        view.setPadding(
                view.getPaddingLeft(),
                view.getPaddingTop(),
                view.getPaddingRight(),
                initialPaddingBottom + nav.bottom
        );
        return insets;
    }

    public static WindowInsetsCompat onStatusBarsTopInsets(
            int initialPaddingTop,
            View v,
            WindowInsetsCompat insets
    ) {
        Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        v.setPadding(
                v.getPaddingLeft(),
                initialPaddingTop + statusBars.top,
                v.getPaddingRight(),
                v.getPaddingBottom()
        );
        return insets;
    }

    /**
     * The root is the first child of the system content frame, normally the view given to
     * setContentView; if there is none yet, nothing is installed. A contentId of 0, or one that
     * matches no view, leaves only the root padded.
     */
    public static void applyContentPadding(Activity activity, int contentId) {
        ViewGroup decorContent = activity.findViewById(android.R.id.content);
        View rootView = decorContent.getChildAt(0);
        if (rootView == null) return;

        View contentView = contentId != 0 ? activity.findViewById(contentId) : null;
        int contentTop = contentView != null ? contentView.getPaddingTop() : 0;
        int rootBottom = rootView.getPaddingBottom();

        ViewCompat.setOnApplyWindowInsetsListener(rootView, (view, insets) ->
                applyContentAndRootPadding(rootBottom, contentView, contentTop, view, insets));
    }

    public static WindowInsetsCompat passThroughInsets(View v, WindowInsetsCompat insets) {
        return insets;
    }

    /**
     * Splits the system bar insets: the bottom goes on the root and the top goes on the separate
     * content view, so different views clear the top and bottom of the screen.
     */
    public static WindowInsetsCompat applyContentAndRootPadding(
            int rootBottom,
            View contentView,
            int contentTop,
            View view,
            WindowInsetsCompat insets
    ) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(
                view.getPaddingLeft(),
                view.getPaddingTop(),
                view.getPaddingRight(),
                rootBottom + systemBars.bottom
        );
        if (contentView != null) {
            contentView.setPadding(
                    contentView.getPaddingLeft(),
                    contentTop + systemBars.top,
                    contentView.getPaddingRight(),
                    contentView.getPaddingBottom()
            );
        }
        return insets;
    }

    /**
     * The listener replaces the view's own inset handling, so the view adds no padding itself
     * while the insets pass on unchanged to its children.
     */
    public static void installPassThroughInsetsListener(View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, EdgeToEdge::passThroughInsets);
    }

}
