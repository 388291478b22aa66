/*
 * Shows a bottom sheet with five checkable rows (history, search history, cache, cookies,
 * completed downloads) and clears the chosen stores on confirm. onViewCreated reads the current
 * counts and cache size once, builds each row with addRow, and wires the two buttons. Tapping a
 * row flips its slot in rowChecked, redraws the check mark and greys out the confirm button when
 * nothing is selected. Confirming hands clearAndDismiss to BaseActivity.runAfterRewardAd, and
 * clearSelected then acts on each slot that is still checked. The index given to addRow, the
 * rowChecked slot and the test in clearSelected must all agree for each row.
 */
package com.zennorex.sixiangwuhenbrower.ui.shield;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.base.BaseActivity;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserStats;
import com.zennorex.sixiangwuhenbrower.data.pref.DownloadPref;
import com.zennorex.sixiangwuhenbrower.data.pref.HistoryPref;
import com.zennorex.sixiangwuhenbrower.data.pref.SearchHistoryPref;
import com.zennorex.sixiangwuhenbrower.databinding.FragmentClearSheetBinding;
import com.zennorex.sixiangwuhenbrower.databinding.ItemClearRowBinding;

import java.util.ArrayList;
import java.util.List;

import app.session.BrowserUtils;

public class ClearSheetFragment extends BottomSheetDialogFragment {

    public FragmentClearSheetBinding binding;
    // Row order: history, search, cache, cookies, downloads
    public final boolean[] rowChecked = {true, true, true, true, false};
    /**
     * Row bindings in the order they were added; each one's root is also a child of
     * binding.clearList.
     */
    public final List<ItemClearRowBinding> rowBindings = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentClearSheetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Clearing the list keeps bindings to destroyed views from piling up when onViewCreated
        // builds the rows again for a new view.
        rowBindings.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog instanceof BottomSheetDialog) {
            // design_bottom_sheet is the Material container that wraps the fragment's content
            // inside a BottomSheetDialog.
            FrameLayout sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (sheet != null) {
                // Transparent, so the sheet container draws nothing behind the inflated layout's
                // own background.
                sheet.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(requireContext());

        // Counts and cache size are read once here; the row texts do not update while the sheet
        // stays open.
        int historyCount = HistoryPref.getInstance(requireContext()).getEntries().size();
        int searchCount = SearchHistoryPref.getInstance(requireContext()).getQueries().size();
        String cacheLabel;
        float cacheMB = BrowserStats.getInstance(requireContext()).getCacheMB();
        // A cache size of zero or less shows the "none" text instead of a formatted size.
        if (cacheMB > 0) {
            cacheLabel = getString(R.string.clear_row_cache_fmt, BrowserUtils.formatSize(cacheMB));
        } else {
            cacheLabel = getString(R.string.shield_cache_none);
        }

        addRow(inflater, 0, getString(R.string.clear_row_history),
                getString(R.string.clear_row_history_fmt, historyCount));
        addRow(inflater, 1, getString(R.string.clear_row_search),
                getString(R.string.clear_row_search_fmt, searchCount));
        addRow(inflater, 2, getString(R.string.clear_row_cache), cacheLabel);
        addRow(inflater, 3, getString(R.string.clear_row_cookies),
                getString(R.string.clear_row_cookies_desc));
        addRow(inflater, 4, getString(R.string.clear_row_downloads),
                getString(R.string.clear_row_downloads_desc));

        binding.btnCancel.setOnClickListener(v -> closeSheet(v));
        binding.btnClear.setOnClickListener(v -> onConfirmClick(v));
        updateConfirmState();
    }

    public final void addRow(LayoutInflater inflater, int index, String title, String desc) {
        // Inflated without attaching so the row can be configured first; addView at the end of
        // this method attaches it.
        ItemClearRowBinding rowBinding = ItemClearRowBinding.inflate(inflater, binding.clearList, false);
        rowBinding.labelText.setText(title);
        rowBinding.descText.setText(desc);
        // The lambda captures this row's index and binding, so each click toggles its own slot.
        rowBinding.getRoot().setOnClickListener(v -> onRowClick(index, rowBinding, v));
        updateRowState(rowBinding, rowChecked[index]);
        rowBindings.add(rowBinding);
        binding.clearList.addView(rowBinding.getRoot());
    }

    public final void onRowClick(int index, ItemClearRowBinding rowBinding, View v) {
        // Flips the slot, redraws only this row, then re-checks whether any row is still selected.
        rowChecked[index] = !rowChecked[index];
        updateRowState(rowBinding, rowChecked[index]);
        updateConfirmState();
    }

    private void closeSheet(View v) {
        // dismissAllowingStateLoss does not throw if the host state has already been saved.
        dismissAllowingStateLoss();
    }

    public final void onConfirmClick(View v) {
        // Nothing is cleared here; clearing happens only if runAfterRewardAd invokes
        // clearAndDismiss.
        BaseActivity.runAfterRewardAd(this, "clear_submit", this::clearAndDismiss);
    }

    public final void clearAndDismiss() {
        clearSelected();
        // Dismisses after clearing because clearSelected calls requireContext, which throws once
        // the fragment is detached.
        dismiss();
    }

    public final void updateRowState(ItemClearRowBinding rowBinding, boolean checked) {
        rowBinding.checkFrame.setBackgroundResource(checked ? R.drawable.bg_check_on_r8 : R.drawable.bg_check_off_r8);
        rowBinding.checkIcon.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    public final void updateConfirmState() {
        boolean hasSelection = hasSelection();
        binding.btnClear.setAlpha(hasSelection ? 1f : 0.4f);
        // Must run after setOnClickListener in onViewCreated, because setting a click listener
        // makes a view clickable again.
        binding.btnClear.setClickable(hasSelection);
    }

    public final boolean hasSelection() {
        // Stops at the first checked slot; for an all-false array it returns false.
        for (boolean checked : rowChecked) {
            if (checked) {
                return true;
            }
        }
        return false;
    }

    public final void clearSelected() {
        if (rowChecked[0]) {
            HistoryPref.getInstance(requireContext()).clear();
        }
        if (rowChecked[1]) {
            SearchHistoryPref.getInstance(requireContext()).clear();
        }
        if (rowChecked[2]) {
            BrowserStats.getInstance(requireContext()).resetCache();
        }
        if (rowChecked[3]) {
            CookieManager cookieManager = CookieManager.getInstance();
            // removeAllCookies runs asynchronously and, with a null callback, gives no result;
            // flush then writes the cookie store to disk.
            cookieManager.removeAllCookies(null);
            cookieManager.flush();
        }
        if (rowChecked[4]) {
            DownloadPref.getInstance(requireContext()).removeCompleted();
        }
        // The cleared counter goes up once per confirm, however many rows were checked.
        BrowserStats.getInstance(requireContext()).incrementCleared();
        Toast.makeText(requireContext(), R.string.clear_toast_done, Toast.LENGTH_SHORT).show();
    }
}
