/*
 * Checks under Robolectric that the ids compiled into R name the expected layout and style
 * entries, that the generated binding inflates the font sheet with btnDone carrying R.id.btnDone,
 * and that the font scale array holds four values.
 */
package com.zennorex.sixiangwuhenbrower;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;
import com.zennorex.sixiangwuhenbrower.databinding.FragmentFontSheetBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The linked resources carry the ids that the committed R class holds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void bindingInflatesItsLayoutByThePinnedIds() {
        // The application is wrapped in Theme.Sixiangwuhen so the layout inflates under the app
        // theme rather than the bare application context.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_Sixiangwuhen);
        Resources res = context.getResources();
        assertEquals("fragment_font_sheet", res.getResourceEntryName(R.layout.fragment_font_sheet));
        assertEquals("Theme.Sixiangwuhen", res.getResourceEntryName(R.style.Theme_Sixiangwuhen));

        FragmentFontSheetBinding binding = FragmentFontSheetBinding.inflate(LayoutInflater.from(context));
        assertEquals(R.id.btnDone, binding.btnDone.getId());
        assertEquals(4, res.getStringArray(R.array.sx_font_scale_values).length);
    }
}
