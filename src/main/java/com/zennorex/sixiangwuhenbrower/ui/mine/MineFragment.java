/*
 * Runs the "mine" tab: it shows the app version and wires the rows to the feedback hub, the
 * collected list and three web documents, and it requests a native ad each time the tab resumes.
 * The user-agreement and privacy rows take their URLs from AppConfig, while the shared row uses a
 * string resource; all three open through openWebDoc.
 */
package com.zennorex.sixiangwuhenbrower.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lezhi.gremoreadlib.AppConfig;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;
import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.base.BaseFragment;
import com.zennorex.sixiangwuhenbrower.databinding.FragmentMineBinding;

import app.ui.EdgeToEdge;

/**
 * 我的 Tab。
 */
public class MineFragment extends BaseFragment<FragmentMineBinding> {

    @Override
    public FragmentMineBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMineBinding.inflate(inflater, container, false);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Only the header takes the status-bar inset; the fragment sets no bottom inset.
        EdgeToEdge.applyStatusBarsTopPadding(binding.mineHeader);

        // The version text comes from a string resource, not from package metadata.
        binding.tvVersion.setText(getString(R.string.mine_version_fmt, getString(R.string.app_version)));

        binding.rowFeedback.setOnClickListener(this::openFeedbackHub);
        binding.rowUser.setOnClickListener(this::openUserAgreement);
        binding.rowPrivacy.setOnClickListener(this::openPrivacyPolicy);
        binding.rowCollected.setOnClickListener(this::openCollected);
        binding.rowShared.setOnClickListener(this::openShared);
    }

    private void openFeedbackHub(View v) {
        startActivity(new Intent(requireContext(), FeedbackHubActivity.class));
    }

    private void openUserAgreement(View v) {
        openWebDoc(getString(R.string.doc_user_agreement), AppConfig.getUserUrl());
    }

    private void openPrivacyPolicy(View v) {
        openWebDoc(getString(R.string.doc_privacy_policy), AppConfig.getPrivacyUrl());
    }

    public final void openCollected(View v) {
        startActivity(new Intent(requireContext(), CollectedActivity.class));
    }

    public final void openShared(View v) {
        openWebDoc(getString(R.string.mine_shared), getString(R.string.url_shared));
    }

    /**
     * Title and URL travel as extras under literal keys, so renaming a key here changes what the
     * opened screen receives.
     */
    public final void openWebDoc(String title, String url) {
        Intent intent = new Intent(requireContext(), WebDocActivity.class);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_url", url);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the ad request for the "tab_mine" slot repeats each time the
        // tab comes back into view.
        OutNativeProcessor.showNativeAd(requireActivity(), binding.adContainer, "tab_mine");
    }
}
