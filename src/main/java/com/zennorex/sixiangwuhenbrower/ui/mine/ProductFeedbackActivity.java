/*
 * Runs the product feedback form, where only the description is required and the contact field may
 * be sent empty. A live counter tracks the description length, and a notice dialog opens on first
 * creation. Submitting sends both texts through OutApiProcessor.feedback and closes the screen; no
 * images are collected here.
 */
package com.zennorex.sixiangwuhenbrower.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.brivatec.gremorelib.outmanager.OutApiProcessor;
import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.base.BaseActivity;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserSettings;
import com.zennorex.sixiangwuhenbrower.databinding.ActivityProductFeedbackBinding;

import app.ui.EdgeToEdge;

/**
 * 产品反馈。
 */
public class ProductFeedbackActivity extends BaseActivity {

    public ActivityProductFeedbackBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EdgeToEdge.setupEdgeToEdge(this, !BrowserSettings.getInstance(this).isNight());
        EdgeToEdge.applyStatusBarsTopPadding(binding.header.getRoot());
        EdgeToEdge.applyNavigationBarsBottomPadding(binding.footer);

        binding.header.titleText.setText(R.string.product_title);
        binding.header.btnBack.setOnClickListener(this::onBackClicked);

        // Seeds the counter, because the watcher only updates it on text changes.
        binding.tvDescCount.setText(formatCount(0));
        binding.etDesc.addTextChangedListener(new ProductTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                binding.tvDescCount.setText(formatCount(s.length()));
                // Typing restores the normal background after a failed submit marks the field with
                // the error drawable.
                binding.etDesc.setBackgroundResource(R.drawable.bg_card_r18);
            }
        });

        binding.btnSubmit.setOnClickListener(this::onSubmitClicked);

        // The dialog is shown only on first creation; after recreation the FragmentManager
        // restores a dialog that was still showing.
        if (savedInstanceState == null) {
            new ProductNoticeDialog().show(getSupportFragmentManager(), "product_notice");
        }
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onSubmitClicked(View v) {
        submitFeedback();
    }

    private String formatCount(int n) {
        // The "/500" suffix is display text only; nothing here enforces that limit.
        return n + "/500";
    }

    private void submitFeedback() {
        String desc = binding.etDesc.getText().toString().trim();
        String contact = binding.etContact.getText().toString().trim();
        // Only the description is validated; an empty contact string is still passed to feedback.
        if (desc.isEmpty()) {
            binding.etDesc.setBackgroundResource(R.drawable.bg_field_error);
            Toast.makeText(this, R.string.product_err_desc, Toast.LENGTH_SHORT).show();
            return;
        }
        binding.btnSubmit.setText(R.string.action_submitting);
        // The button is disabled before the call so a double tap cannot send twice.
        binding.btnSubmit.setEnabled(false);
        OutApiProcessor.feedback(desc, contact);
        // The success toast and finish follow at once, with no check of the call's outcome.
        Toast.makeText(this, R.string.product_success, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * 只需实现 afterTextChanged 的 TextWatcher 基类。
     */
    public abstract static class ProductTextWatcher implements TextWatcher {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
    }
}
