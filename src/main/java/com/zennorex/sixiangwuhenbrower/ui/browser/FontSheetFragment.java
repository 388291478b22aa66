/*
 * Shows a bottom sheet with a four-stop slider for choosing a font size index from 0 to 3.
 * onViewCreated loads the stored index, clamps it, gathers each stop's container, dot and label
 * into parallel arrays, and posts updateLayout to run once the track has been measured. Tapping a
 * stop only changes selectedIndex and redraws through updateLayout. Nothing is stored until the
 * done button calls confirmSelection, which saves the index through BrowserSettings, notifies the
 * listener and dismisses the sheet.
 */
package com.zennorex.sixiangwuhenbrower.ui.browser;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserSettings;
import com.zennorex.sixiangwuhenbrower.databinding.FragmentFontSheetBinding;

public class FontSheetFragment extends BottomSheetDialogFragment {

    /**
     * Receives the confirmed index, and fires only from confirmSelection, not on each tap.
     */
    public interface FontSizeListener {
        void onFontSizeSelected(int sizeIndex);
    }

    /**
     * Kept within 0..3 so it always indexes the four-entry view arrays.
     */
    public int selectedIndex;
    public FontSizeListener listener;
    public FragmentFontSheetBinding binding;
    public FrameLayout[] stopViews;
    public View[] dotViews;
    public TextView[] labelViews;
    public float density;

    /**
     * Rounds to the nearest pixel using the density read in onViewCreated; at density 2.75, dp(10)
     * is 27.5 and becomes 28.
     */
    private int dp(int dp) {
        return Math.round(dp * density);
    }

    public void setListener(FontSizeListener l) { this.listener = l; }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentFontSheetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets updateLayout's null check stop a posted update that runs after
        // the view is gone.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears the background of the Material design_bottom_sheet container so only the inflated
        // layout's own background shows.
        if (getDialog() instanceof BottomSheetDialog) {
            BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
            FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        density = getResources().getDisplayMetrics().density;
        selectedIndex = BrowserSettings.getInstance(requireContext()).getFontSize();
        // Stored values outside 0..3 are clamped to the nearest end, since views exist for only
        // four stops.
        if (selectedIndex < 0) selectedIndex = 0;
        if (selectedIndex > 3) selectedIndex = 3;

        stopViews = new FrameLayout[]{
            binding.dot0, binding.dot1, binding.dot2, binding.dot3
        };

        dotViews = new View[]{
            binding.dotCircle0, binding.dotCircle1, binding.dotCircle2, binding.dotCircle3
        };

        labelViews = new TextView[]{
            binding.label0, binding.label1, binding.label2, binding.label3
        };

        // Setup click listeners
        for (int i = 0; i < stopViews.length; i++) {
            // The per-iteration final copy is what the lambda captures, so each stop passes its
            // own index.
            final int index = i;
            stopViews[i].setOnClickListener(v -> selectFontSize(index, v));
        }

        // Only this button persists the choice; stop taps just preview it.
        binding.btnDone.setOnClickListener(v -> confirmSelection(v));

        // 等待布局完成后更新位置
        binding.trackBg.post(() -> updateLayout());
    }

    /**
     * Places every stop, dot and label along the track from the measured widths and styles them by
     * selectedIndex. It returns without change until both the track and the label row have a
     * positive width, which is why it is posted to run after layout.
     */
    public final void updateLayout() {
        if (binding == null) return;
        int trackWidth = binding.trackBg.getWidth();
        int labelWidth = binding.rowLabels.getWidth();
        if (trackWidth <= 0 || labelWidth <= 0) return;

        int accent = ContextCompat.getColor(requireContext(), R.color.sx_jade);
        int mutedColor = ContextCompat.getColor(requireContext(), R.color.sx_ink_3);
        int thumbSize = dp(32);

        // 更新进度条宽度
        FrameLayout.LayoutParams fillLp = (FrameLayout.LayoutParams) binding.trackProgress.getLayoutParams();
        // The fill covers selectedIndex/3 of the track: with a 300 px track and index 2 it is 200
        // px wide, and index 0 leaves it empty.
        fillLp.width = Math.round(trackWidth * (selectedIndex / 3f));
        binding.trackProgress.setLayoutParams(fillLp);

        for (int i = 0; i < 4; i++) {
            float fraction = i / 3f;
            // 更新刻度位置
            FrameLayout.LayoutParams thumbLp = (FrameLayout.LayoutParams) stopViews[i].getLayoutParams();
            thumbLp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            // Stops sit at 0, 1/3, 2/3 and the full track width, shifted left by half the 32 dp
            // thumb to center them on that point: for a 300 px track at density 2, stop 1 gets 100
            // - 32 = 68 px.
            thumbLp.leftMargin = Math.round(trackWidth * fraction) - thumbSize / 2;
            stopViews[i].setLayoutParams(thumbLp);

            // 更新dot
            View dot = dotViews[i];
            FrameLayout.LayoutParams dotLp = (FrameLayout.LayoutParams) dot.getLayoutParams();
            dotLp.gravity = Gravity.CENTER;

            // The selected dot grows to a 28 dp thumb; the 10 dp dots before it use the "on"
            // drawable and the ones after it use the "off" drawable.
            if (i == selectedIndex) {
                dotLp.width = dp(28);
                dotLp.height = dp(28);
                dot.setBackgroundResource(R.drawable.bg_font_thumb);
            } else {
                dotLp.width = dp(10);
                dotLp.height = dp(10);
                dot.setBackgroundResource(i < selectedIndex ? R.drawable.bg_font_dot_on : R.drawable.bg_font_dot_off);
            }
            dot.setLayoutParams(dotLp);

            // 更新label
            TextView label = labelViews[i];
            // Measuring with unbounded specs gives the text's natural width, so the label can be
            // centered under its stop.
            label.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                         View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            FrameLayout.LayoutParams labelLp = (FrameLayout.LayoutParams) label.getLayoutParams();
            labelLp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            // Uses the same fraction as the stops, but across the label row's width, offset by
            // half the label's measured width.
            labelLp.leftMargin = Math.round(labelWidth * fraction) - (label.getMeasuredWidth() / 2);
            label.setLayoutParams(labelLp);

            // 更新label颜色
            if (i == selectedIndex) {
                label.setTextColor(accent);
                label.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                label.setTextColor(mutedColor);
                label.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    public final void selectFontSize(int index, View v) {
        selectedIndex = index;
        updateLayout();
    }

    public final void confirmSelection(View v) {
        BrowserSettings.getInstance(requireContext()).setFontSize(selectedIndex);
        if (listener != null) listener.onFontSizeSelected(selectedIndex);
        dismissAllowingStateLoss();
    }
}
