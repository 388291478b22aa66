/*
 * Lists the device and app data fields with the use count recorded for each, and shows a native
 * ad. onCreate sets up the edge-to-edge layout and header. addSection then builds one row per
 * field into the device and app groups, reading the count from CollectCounter and, only for fields
 * with a positive count, the current value from DeviceInfo. The ad is requested again on every
 * resume.
 */
package com.zennorex.sixiangwuhenbrower.ui.mine;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.session.DeviceInfo;
import app.ui.EdgeToEdge;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;
import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.base.BaseActivity;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserSettings;
import com.zennorex.sixiangwuhenbrower.data.pref.CollectCounter;
import com.zennorex.sixiangwuhenbrower.databinding.ActivityCollectedBinding;
import com.zennorex.sixiangwuhenbrower.databinding.ItemCollectBinding;

import java.util.List;

public class CollectedActivity extends BaseActivity {

    /**
     * Set in onCreate and used again in onResume for the ad container.
     */
    public ActivityCollectedBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCollectedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // System bar styling follows the night-mode setting.
        boolean dark = BrowserSettings.getInstance(this).isNight();
        // The second argument is the inverse of the night setting, so it is true only when night
        // mode is off.
        EdgeToEdge.setupEdgeToEdge(this, !dark);

        // The header is padded below the status bar and the scroll area above the navigation bar,
        // so neither sits under the system bars.
        EdgeToEdge.applyStatusBarsTopPadding(binding.header.getRoot());
        EdgeToEdge.applyNavigationBarsBottomPadding(binding.collectedScroll);

        binding.header.titleText.setText(R.string.collected_title);
        binding.header.btnBack.setOnClickListener(this::onBackClick);

        // Populate the device and app groups from the DeviceInfo catalogue.
        CollectCounter counter = CollectCounter.getInstance(this);
        addSection(binding.deviceGroup,
                DeviceInfo.filterByCategory("device"), counter);
        addSection(binding.appGroup,
                DeviceInfo.filterByCategory("app"), counter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so returning to the screen asks for the ad again in the same
        // container under the "collected" key.
        OutNativeProcessor.showNativeAd(this, binding.adContainer, "collected");
    }

    private void onBackClick(View v) {
        finish();
    }

    public final void addSection(LinearLayout target, List<DeviceInfo.DeviceField> fields,
                                 CollectCounter counter) {
        LayoutInflater inflater = getLayoutInflater();
        // Colours are resolved once per section rather than once per row.
        int inkColor = ContextCompat.getColor(this, R.color.sx_ink);
        int inkMutedColor = ContextCompat.getColor(this, R.color.sx_ink_3);
        int jadeColor = ContextCompat.getColor(this, R.color.sx_jade_on);

        // Index of the final row. An empty list gives -1, and the loop adds nothing.
        int last = fields.size() - 1;
        for (int i = 0; i < fields.size(); i++) {
            DeviceInfo.DeviceField field = fields.get(i);
            // Inflating against target without attaching gives the root LinearLayout.LayoutParams,
            // which the cast below relies on.
            ItemCollectBinding row = ItemCollectBinding.inflate(inflater, target, false);

            // Fields with a positive count show their current value.
            int count = counter.getCount(field.key);
            boolean used = count > 0;

            row.nameText.setText(field.label);
            if (used) {
                // The live value is read only for counted fields, while uncounted ones show the
                // placeholder string and are never read.
                String value = DeviceInfo.readValue(this, field);
                row.valueText.setText(value);
                row.valueText.setTextColor(inkColor);
                // The count is formatted into the collected_status_count_fmt string.
                row.statusText.setText(getString(R.string.collected_status_count_fmt, count));
                row.statusText.setBackgroundResource(R.drawable.bg_jade_soft_pill);
                row.statusText.setTextColor(jadeColor);
            } else {
                row.valueText.setText(R.string.collected_none);
                row.valueText.setTextColor(inkMutedColor);
                row.statusText.setText(R.string.collected_status_none);
                row.statusText.setBackgroundResource(R.drawable.bg_veil_pill);
                row.statusText.setTextColor(inkMutedColor);
            }
            row.purposeText.setText(field.purpose);
            row.sceneText.setText(field.timing);

            LinearLayout.LayoutParams lp =
                    (LinearLayout.LayoutParams) row.getRoot().getLayoutParams();
            // Every row except the last gets a 12dp gap below it, so the group ends without
            // trailing space.
            if (i < last) lp.bottomMargin = dpToPx(12);
            row.getRoot().setLayoutParams(lp);

            target.addView(row.getRoot());
        }
    }

    public final int dpToPx(float dp) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Rounds to the nearest pixel, so 12dp at density 2.75 gives 33px.
        return Math.round(dp * dm.density);
    }
}
