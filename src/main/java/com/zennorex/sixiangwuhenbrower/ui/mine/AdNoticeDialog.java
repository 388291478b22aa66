/*
 * Shows a near-full-width notice dialog that the user can leave only through its two buttons.
 * onCreateView inflates the binding, and onViewCreated builds the first paragraph as a styled
 * label and wires the buttons. onStart sizes the window and turns off back-press cancelling, while
 * onCreateDialog has already turned off cancelling by a touch outside. The binding lives only
 * between onCreateView and onDestroyView.
 */
package com.zennorex.sixiangwuhenbrower.ui.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.databinding.DialogAdNoticeBinding;

import app.ui.CornerBracketSpans;

/**
 * Ad notice dialog: the confirm button dismisses and notifies the listener,
 * the close button only dismisses.
 */
public class AdNoticeDialog extends DialogFragment {

    public interface AdNoticeListener {
        /** Called after the confirm button dismissed the dialog. */
        void onConfirmed();
    }

    /**
     * Valid only between onCreateView and onDestroyView, and null outside that span.
     */
    public DialogAdNoticeBinding binding;
    /**
     * This may stay null, and then confirm only dismisses.
     */
    public AdNoticeListener listener;

    public void setListener(AdNoticeListener l) {
        this.listener = l;
    }

    @Override
    public int getTheme() {
        // Supplies the style used for the dialog window.
        return R.style.DialogTheme;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogAdNoticeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The strong part of the first paragraph uses the ember colour, which is passed to
        // CornerBracketSpans with the lead and strong strings and a null third argument.
        int quoteColor = ContextCompat.getColor(requireContext(), R.color.sx_ember);
        binding.tvP1.setText(CornerBracketSpans.boldColoredLabel(
                getString(R.string.ad_notice_p1_lead),
                getString(R.string.ad_notice_p1_strong),
                null,
                quoteColor
        ));

        binding.btnGuide.setOnClickListener(this::onConfirmClick);
        binding.btnClose.setOnClickListener(this::onCloseClick);
    }

    private void onConfirmClick(View v) {
        // Dismissal comes first and the callback second, so the listener runs after dismiss has
        // been requested.
        dismiss();
        if (listener != null) {
            listener.onConfirmed();
        }
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // If getDialog or its window is null, sizing is skipped.
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window == null) return;

        // Leave a 24dp margin on each side.
        int horizontalMargin = (int) (24 * getResources().getDisplayMetrics().density);
        // A density of 3 gives a 72px margin, so on a 1080px-wide screen the window is 936px wide.
        // The height wraps the content.
        int width = getResources().getDisplayMetrics().widthPixels - (horizontalMargin * 2);
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        // Together with setCanceledOnTouchOutside, this leaves the two buttons as the only way to
        // close the dialog.
        dialog.setCancelable(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view tree be released while the fragment object may live
        // on.
        binding = null;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        d.setCanceledOnTouchOutside(false);
        return d;
    }
}
