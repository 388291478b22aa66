/*
 * Shows the static refund guide page. It sets up edge-to-edge insets, the header title and back
 * button, then fills four text views with resource strings whose bracketed parts are highlighted
 * in the ink color. No data is loaded and no state is kept.
 */
package com.zennorex.sixiangwuhenbrower.ui.mine;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.base.BaseActivity;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserSettings;
import com.zennorex.sixiangwuhenbrower.databinding.ActivityRefundGuideBinding;

import app.ui.CornerBracketSpans;
import app.ui.EdgeToEdge;

/**
 * 退款指引。
 */
public class RefundGuideActivity extends BaseActivity {

    public ActivityRefundGuideBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRefundGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EdgeToEdge.setupEdgeToEdge(this, !BrowserSettings.getInstance(this).isNight());
        EdgeToEdge.applyStatusBarsTopPadding(binding.header.getRoot());
        // Bottom inset padding goes on the scroll container, so the end of the guide clears the
        // navigation bar.
        EdgeToEdge.applyNavigationBarsBottomPadding(binding.refundScroll);

        binding.header.titleText.setText(R.string.refund_title);
        binding.header.btnBack.setOnClickListener(this::onBackClicked);

        // The color is resolved once and shared by all four highlighted texts.
        int ink = ContextCompat.getColor(this, R.color.sx_ink);
        // highlightBrackets gets the full resource string and the color; the other guide texts are
        // presumably set directly from the layout.
        binding.tvM1S2.setText(CornerBracketSpans.highlightBrackets(getString(R.string.refund_m1_s2), ink));
        binding.tvM3S3.setText(CornerBracketSpans.highlightBrackets(getString(R.string.refund_m3_s3), ink));
        binding.tvTipM2.setText(CornerBracketSpans.highlightBrackets(getString(R.string.refund_m2_tip), ink));
        binding.tvTipM3.setText(CornerBracketSpans.highlightBrackets(getString(R.string.refund_m3_tip), ink));
    }

    private void onBackClicked(View v) {
        finish();
    }
}
