/*
 * Shows a feedback hub with two entries: goods complaints, which open ComplaintActivity, and
 * product feedback, which opens ProductFeedbackActivity. The hub does not finish when an entry is
 * opened, so back from either form returns here.
 */
package com.zennorex.sixiangwuhenbrower.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.base.BaseActivity;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserSettings;
import com.zennorex.sixiangwuhenbrower.databinding.ActivityFeedbackHubBinding;

import app.ui.EdgeToEdge;

/**
 * 反馈中心：商品投诉 / 产品反馈 两个入口。
 */
public class FeedbackHubActivity extends BaseActivity {

    public ActivityFeedbackHubBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackHubBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Passes the inverse of the night-mode setting to the edge-to-edge setup, as the other
        // screens in this package do.
        EdgeToEdge.setupEdgeToEdge(this, !BrowserSettings.getInstance(this).isNight());
        EdgeToEdge.applyStatusBarsTopPadding(binding.header.getRoot());
        // Bottom inset padding goes on the scroll view, so the last entry clears the navigation
        // bar.
        EdgeToEdge.applyNavigationBarsBottomPadding(binding.hubScroll);

        binding.header.titleText.setText(R.string.feedback_hub_title);
        binding.header.btnBack.setOnClickListener(this::onBackClicked);

        binding.entryComplaint.setOnClickListener(this::openComplaint);
        binding.entryProduct.setOnClickListener(this::openProductFeedback);
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void openComplaint(View v) {
        // Starts the form on top of the hub without finishing it.
        startActivity(new Intent(this, ComplaintActivity.class));
    }

    private void openProductFeedback(View v) {
        startActivity(new Intent(this, ProductFeedbackActivity.class));
    }
}
