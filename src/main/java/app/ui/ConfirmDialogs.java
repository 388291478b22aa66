/*
 * Builds and shows Material confirmation dialogs with a cancel button and a confirm button
 * labelled by the caller. Clicks go through small static helpers that skip null callbacks, and one
 * onCancel runnable serves both the cancel button and a back-press or outside-touch cancel.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zennorex.sixiangwuhenbrower.R;

public abstract class ConfirmDialogs {

    /**
     * Fire-and-forget form: there is no cancel callback and the dialog is not returned, so the
     * caller cannot dismiss it later.
     */
    public static void showConfirmDialog(Context context, String title, String message, String confirmText, boolean destructive, ConfirmListener listener) {
        showConfirmDialogWithCancel(context, title, message, confirmText, destructive, listener, null);
    }

    public static AlertDialog showConfirmDialogWithCancel(Context context, String title, String message, String confirmText, boolean destructive, ConfirmListener listener, Runnable onCancel) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(R.string.action_cancel, (d, which) -> runCancelAction(onCancel, d, which))
                .setPositiveButton(confirmText, (d, which) -> runConfirmAction(listener, d, which))
                .setOnCancelListener(d -> runDismissAction(onCancel, d))
                .create();
        // show() has to come first because the dialog's buttons are only created once it is shown,
        // so getButton would return null before this.
        dialog.show();
        // Destructive actions get a warning color on the confirm button
        if (destructive) {
            TextView positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (positive != null) {
                positive.setTextColor(ContextCompat.getColor(context, R.color.sx_ember));
            }
        }
        return dialog;
    }

    public static void runCancelAction(Runnable onCancel, DialogInterface d, int which) {
        if (onCancel != null) onCancel.run();
    }

    public static void runConfirmAction(ConfirmListener listener, DialogInterface d, int which) {
        if (listener != null) listener.onConfirm();
    }

    public static void runDismissAction(Runnable onCancel, DialogInterface d) {
        if (onCancel != null) onCancel.run();
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
