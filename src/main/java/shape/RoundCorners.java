/*
 * Installs an outline provider that recomputes a rounded rectangle from the view's current width
 * and height, and turns on clipping to that outline.
 */
package shape;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a view to a rounded rectangle of its own size.
 */
public final class RoundCorners {

    private RoundCorners() {
    }

    /** Rounds all four corners of view by radiusPx, following later size changes. */
    public static void apply(View view, final float radiusPx) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radiusPx);
            }
        });
        // Without this the outline only shapes shadows; with it the content is clipped as well.
        view.setClipToOutline(true);
    }
}
