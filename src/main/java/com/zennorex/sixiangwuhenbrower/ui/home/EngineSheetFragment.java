/*
 * Builds a bottom-sheet list of the engines returned by BrowserUtils.listEngines and marks the one
 * whose id matches the stored engine setting. Tapping a row stores that engine's id in
 * BrowserSettings, posts an empty engine_changed fragment result to the parent fragment manager,
 * and closes the sheet.
 */
package com.zennorex.sixiangwuhenbrower.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.session.BrowserUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.data.model.Engine;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserSettings;
import com.zennorex.sixiangwuhenbrower.databinding.FragmentEngineSheetBinding;
import com.zennorex.sixiangwuhenbrower.databinding.ItemEngineBinding;

/**
 * 搜索引擎选择底部弹出：列出全部引擎（徽标 + 名称 + 描述 + 选中单选），
 * 选中后写回 BrowserSettings 并通知宿主。
 */
public class EngineSheetFragment extends BottomSheetDialogFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is valid only while the view exists.
     */
    public FragmentEngineSheetBinding binding;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentEngineSheetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 让 sheet 容器背景透明
        if (getDialog() instanceof BottomSheetDialog) {
            FrameLayout sheet = ((BottomSheetDialog) getDialog())
                    .findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (sheet != null) sheet.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BrowserSettings prefs = BrowserSettings.getInstance(requireContext());
        // Read once per view creation. A row counts as selected only on an exact id match, so if
        // no engine matches, no row is marked.
        String current = prefs.getEngine();
        float density = getResources().getDisplayMetrics().density;
        LayoutInflater inflater = LayoutInflater.from(requireContext());

        for (Engine engine : BrowserUtils.listEngines()) {
            // Each row is inflated unattached, filled in, and then added with addView. The list is
            // built again each time the view is created.
            ItemEngineBinding item = ItemEngineBinding.inflate(inflater, binding.engineList, false);
            item.engineMono.setGlyph(engine.glyph);
            item.engineMono.setMonoColor(engine.color);
            item.engineMono.setTextSizePx(17f * density);
            item.engineName.setText(engine.name);
            item.engineDesc.setText(engine.desc);

            boolean isOn = engine.id.equals(current);
            // Resource 0 removes the background from rows that are not selected.
            item.getRoot().setBackgroundResource(isOn ? R.drawable.bg_jade_soft_r20 : 0);
            item.engineCheck.setBackgroundResource(isOn ? R.drawable.bg_radio_on : R.drawable.bg_radio_off);
            item.engineCheckIcon.setVisibility(isOn ? View.VISIBLE : View.GONE);

            // Each listener captures its own engine, so a tap stores that row's id.
            item.getRoot().setOnClickListener(v -> selectEngine(prefs, engine, v));
            binding.engineList.addView(item.getRoot());
        }
    }

    public final void selectEngine(BrowserSettings prefs, Engine engine, View v) {
        prefs.setEngine(engine.id);
        // 通知宿主引擎已更改
        getParentFragmentManager().setFragmentResult("engine_changed", Bundle.EMPTY);
        dismiss();
    }
}
