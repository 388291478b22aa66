/*
 * Shows the notice that appears when the product feedback page opens: two paragraphs styled in the
 * ink color, and an OK button that dismisses it. onCreateDialog and onStart turn off outside-tap
 * and back cancellation and set the window width to the screen width minus a 24 dp margin on each
 * side. The binding lives from onCreateView to onDestroyView.
 */
package com.zennorex.sixiangwuhenbrower.ui.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.databinding.DialogProductNoticeBinding;

import app.ui.CornerBracketSpans;

/**
 * 进入产品反馈页时弹出的提示。
 */
public class ProductNoticeDialog extends DialogFragment {

    public DialogProductNoticeBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DialogProductNoticeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int ink = ContextCompat.getColor(requireContext(), R.color.sx_ink);
        // The first paragraph is built from lead, bold label and tail strings; the second gets
        // bracket highlighting on the whole text.
        binding.tvP1.setText(CornerBracketSpans.boldColoredLabel(
                getString(R.string.product_notice_p1_lead),
                getString(R.string.product_notice_p1_strong),
                getString(R.string.product_notice_p1_tail), ink));
        binding.tvP2.setText(CornerBracketSpans.highlightBrackets(getString(R.string.product_notice_p2), ink));

        binding.btnOk.setOnClickListener(this::onCloseClicked);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Outside taps will not close the dialog; together with setCancelable(false) in onStart,
        // only btnOk's dismiss closes it in this code.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public int getTheme() {
        // Supplies the style the DialogFragment uses when it builds the dialog.
        return R.style.DialogTheme;
    }

    @Override
    public void onStart() {
        // Sizing is done here because the dialog window exists by onStart and the width can be
        // applied before it is drawn.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        int marginDp = 24;
        int margin = (int) (marginDp * getResources().getDisplayMetrics().density);
        // For example, 1080 px at density 3 gives a 72 px margin and a 936 px width; the int cast
        // truncates fractional margins.
        int width = getResources().getDisplayMetrics().widthPixels - 2 * margin;
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view binding, because a DialogFragment can outlive its view.
        binding = null;
    }

    private void onCloseClicked(View v) {
        dismiss();
    }
}
