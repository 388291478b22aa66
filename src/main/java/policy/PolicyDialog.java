/*
 * Builds a dialog from a view binding, wires its four clickable views to an IPolicyDialogCallback
 * and shows it; the returned Dialog lets the caller dismiss it later.
 */
package policy;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.brivatec.gremorelib.IPolicyDialogCallback;

import binding.PolicyDialogBinding;

/**
 * The privacy policy dialog shown before the first use.
 */
public class PolicyDialog {

    /**
     * Shows the dialog of dialog_policy_v3. Back cannot close it: agree (btn_agree) and refuse
     * (btn_cancel) close it and answer onSure / onCancel; the two links (ref_text2: user
     * agreement, ref_text3: privacy policy) answer onClickUserPolicy / onClickPrivacyPolicy and
     * leave it open.
     */
    public static Dialog showPolicyDialog(Activity activity, final IPolicyDialogCallback callback) {
        PolicyDialogBinding binding = PolicyDialogBinding.inflate(activity.getLayoutInflater());
        final Dialog dialog = new Dialog(activity);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        // Also keeps a touch outside the dialog from cancelling it.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            // A transparent window background lets only the layout's own background show;
            // getWindow is null-checked first.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding.btnAgree.setOnClickListener(v -> {
            // Dismissed before the callback runs, so the callback finds the dialog already closed.
            dialog.dismiss();
            callback.onSure();
        });
        binding.btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onCancel();
        });
        binding.refText2.setOnClickListener(v -> callback.onClickUserPolicy());
        binding.refText3.setOnClickListener(v -> callback.onClickPrivacyPolicy());
        dialog.show();
        return dialog;
    }
}
