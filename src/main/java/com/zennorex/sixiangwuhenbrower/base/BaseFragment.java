/*
 * Base for view-binding fragments: subclasses supply inflateBinding and initViews. The binding is
 * created in onCreateView and released in onDestroyView, and initViews runs once the view exists.
 * showRewardAdThen forwards to BaseActivity.runAfterRewardAd, which runs the action only while
 * this fragment and its view are current.
 */
package com.zennorex.sixiangwuhenbrower.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    public VB binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding stays null from here until the next onCreateView, so code that runs later must
        // not dereference it.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(savedInstanceState);
    }

    @NonNull
    public abstract VB inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void initViews(@Nullable Bundle savedInstanceState);

    public void showRewardAdThen(String placementId, Runnable afterReward) {
        BaseActivity.runAfterRewardAd(this, placementId, afterReward);
    }


}
