/*
 * Runs one runtime-permission request at a time for a FragmentActivity, ending in at most one of
 * the caller's granted or denied callbacks. Control goes from a resume-gated start, through the
 * system prompt and a denial dialog, to an optional trip to the app settings screen. startRequest
 * stores the request in activeRequest, and every later step checks isCurrent, so stale dialog,
 * prompt or posted callbacks do nothing once that request has ended. UI steps pass through
 * runWhenResumed, which holds one task until the activity is resumed. Preferences record which
 * permissions were asked and refused. Construct the helper during activity creation and call
 * saveState from onSaveInstanceState.
 */
package app.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.permissionx.guolindev.PermissionX;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.zennorex.sixiangwuhenbrower.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PermissionHelper implements DefaultLifecycleObserver {
    public final FragmentActivity activity;
    public final SharedPreferences prefs;
    /**
     * The launcher is registered in the constructor because result launchers must be registered
     * before the activity starts. Its results go to onSettingsActivityResult.
     */
    public final ActivityResultLauncher<Intent> settingsLauncher;
    public PermissionBanner.PermissionBannerController pendingRationale;
    public AlertDialog dialog;
    /**
     * Holds the only request in progress, or null. isCurrent compares by identity against this
     * field, so an ended request never reacts to later events.
     */
    public PermissionRequest activeRequest;
    /**
     * A single slot: a second runWhenResumed call made before the first task runs replaces that
     * earlier task.
     */
    public Runnable pendingAction;
    public boolean destroyed;
    /**
     * True from the moment the settings screen is launched until its result arrives. The value is
     * restored from saved state so the result is still accepted after the activity is recreated.
     */
    public boolean waitingSettings;

    public PermissionHelper(FragmentActivity activity, Bundle savedInstanceState) {
        this.activity = activity;
        this.prefs = activity.getSharedPreferences("permissions", Context.MODE_PRIVATE);
        this.waitingSettings = savedInstanceState != null && savedInstanceState.getBoolean("permission_waiting_settings", false);
        this.settingsLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onSettingsActivityResult(result));
        activity.getLifecycle().addObserver(this);
    }

    /**
     * Write access is requested only up to API 28. From API 29 the list is empty, and because
     * allGranted of an empty list is true, requestStorage then succeeds at once with no prompt.
     */
    public static List<String> storagePermissionsFor(int sdkInt) {
        return sdkInt <= Build.VERSION_CODES.P
                ? Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                : Collections.emptyList();
    }

    public static boolean isCameraGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isPermanentlyDenied(boolean granted, boolean wasRequested,
                                              boolean shouldShowRationale) {
        // A permission counts as permanently denied only if it is still refused, was asked before
        // and gets no rationale. Inputs false, true, false give true, while a first request, with
        // wasRequested false, gives false.
        return !granted && wasRequested && !shouldShowRationale;
    }

    public final void openSettings(PermissionRequest request) {
        launchAppSettings(request);
    }

    public final void cancelRequest(PermissionRequest request) {
        finishRequest(request, false);
    }

    public final void launchAppSettings(PermissionRequest request) {
        if (!isCurrent(request)) return;
        dismissDialog();
        // The flag is set before launching so that onSettingsActivityResult accepts the result. If
        // no settings screen can be started, the flag is reset and the request ends as denied.
        waitingSettings = true;
        StepProcessor.setCanAwakeSplash(false);
        try {
            settingsLauncher.launch(new Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + activity.getPackageName())));
        } catch (ActivityNotFoundException | SecurityException e) {
            waitingSettings = false;
            Toast.makeText(activity, R.string.permission_settings_unavailable, Toast.LENGTH_SHORT).show();
            finishRequest(request, false);
        }
    }

    public void requestCamera(Runnable onGranted, Runnable onDenied) {
        startRequest(R.drawable.ic_scan, activity.getString(R.string.permission_camera_title),
                activity.getString(R.string.permission_camera_desc),
                Collections.singletonList(Manifest.permission.CAMERA), onGranted, onDenied);
    }

    public void requestStorage(Runnable onGranted, Runnable onDenied) {
        startRequest(R.drawable.ic_folder, activity.getString(R.string.permission_storage_title),
                activity.getString(R.string.permission_storage_desc),
                storagePermissionsFor(Build.VERSION.SDK_INT), onGranted, onDenied);
    }

    public void saveState(Bundle outState) {
        outState.putBoolean("permission_waiting_settings", waitingSettings);
    }

    public void startRequest(int iconRes, String title, String message, List<String> permissions,
                             Runnable onGranted, Runnable onDenied) {
        if (!isActive()) return;
        // Overlapping requests are refused rather than queued. The caller sees a toast and its
        // denied callback runs at once.
        if (activeRequest != null) {
            Toast.makeText(activity, R.string.permission_request_in_progress, Toast.LENGTH_SHORT).show();
            if (onDenied != null) onDenied.run();
            return;
        }
        final PermissionRequest request = new PermissionRequest(iconRes, title, message,
                new ArrayList<>(permissions), onGranted, onDenied);
        activeRequest = request;
        // While a settings trip is pending, the new request is not started here.
        // onSettingsActivityResult later ends whichever request is active, using the current grant
        // state.
        if (!waitingSettings) runWhenResumed(() -> onReadyToRequest(request));
    }

    public final void showDeniedDialog(PermissionRequest request, boolean permanently) {
        if (!isCurrent(request)) return;
        dismissPendingRationale();
        // The denial note is added to the request's own explanation. The confirm button opens
        // settings and the cancel button ends the request as denied.
        String message = request.message + "\n\n" + activity.getString(permanently
                ? R.string.permission_permanently_denied : R.string.permission_denied);
        dialog = ConfirmDialogs.showConfirmDialogWithCancel(activity, request.title, message,
                activity.getString(R.string.permission_open_settings), false,
                () -> openSettings(request), () -> cancelRequest(request));
    }

    public final void runWhenResumed(Runnable action) {
        if (!isActive()) return;
        pendingAction = action;
        // runPendingAction runs the task only when the activity is resumed and its fragment state
        // is not saved. Otherwise the task stays stored, and onResume posts it again.
        activity.getWindow().getDecorView().post(this::runPendingAction);
    }

    public final void performRequest(PermissionRequest request) {
        if (!isCurrent(request)) return;
        // When every permission is already granted, including the empty storage list on newer
        // releases, the request finishes as granted with no prompt.
        if (allGranted(request.permissions)) {
            finishRequest(request, true);
            return;
        }
        // If any single permission is judged permanently denied, the prompt is skipped and the
        // settings dialog is shown instead.
        for (String permission : request.permissions) {
            boolean permanently = isPermanentlyDenied(isGranted(permission),
                    prefs.getBoolean("perm_requested_" + permission, false),
                    activity.shouldShowRequestPermissionRationale(permission));
            if (permanently) {
                showDeniedDialog(request, true);
                return;
            }
        }
        List<String> pending = new ArrayList<>();
        // Only the missing permissions are requested. The banner stays up until the result arrives
        // or the request ends.
        for (String permission : request.permissions) if (!isGranted(permission)) pending.add(permission);
        pendingRationale = PermissionBanner.showPermissionBanner(activity, request.iconRes,
                request.title, request.message);
        try {
            PermissionX.init(activity).permissions(pending)
                    .request((granted, grantedList, deniedList) -> onPermissionResult(request, pending, granted, grantedList, deniedList));
        } catch (IllegalStateException | SecurityException e) {
            // If the library request cannot be started, the request ends as denied.
            finishRequest(request, false);
        }
    }

    public final void dismissPendingRationale() {
        PermissionBanner.PermissionBannerController banner = pendingRationale;
        if (banner != null) {
            banner.dismiss();
            pendingRationale = null;
        }
    }

    public final void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public final void runPendingAction() {
        if (!isActive()
                || !activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)
                || activity.getSupportFragmentManager().isStateSaved()) return;
        // The slot is cleared before the task runs, so a task that calls runWhenResumed again
        // keeps its new task.
        Runnable action = pendingAction;
        pendingAction = null;
        if (action != null) action.run();
    }

    public final void finishRequest(PermissionRequest request, boolean granted) {
        if (!isCurrent(request)) return;
        // All state is cleared before the callback runs, so the callback may start a new request
        // at once without hitting the in-progress check.
        activeRequest = null;
        pendingAction = null;
        waitingSettings = false;
        dismissPendingRationale();
        dismissDialog();
        // On success the asked-before flags are removed, so a permission that is revoked later is
        // treated as a first request again.
        if (granted) {
            SharedPreferences.Editor editor = prefs.edit();
            for (String permission : request.permissions) editor.remove("perm_requested_" + permission);
            editor.apply();
        }
        request.complete(granted);
    }

    public final boolean allGranted(List<String> permissions) {
        for (String permission : permissions) if (!isGranted(permission)) return false;
        return true;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        destroyed = true;
        pendingAction = null;
        // Disposing drops both callbacks, so nothing reaches the caller after destruction.
        if (activeRequest != null) activeRequest.dispose();
        activeRequest = null;
        if (pendingRationale != null) pendingRationale.dismissImmediately();
        pendingRationale = null;
        dismissDialog();
        activity.getLifecycle().removeObserver(this);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // Each resume retries a task that runPendingAction held back earlier.
        activity.getWindow().getDecorView().post(this::runPendingAction);
    }

    public final boolean isActive() {
        return !destroyed && !activity.isFinishing() && !activity.isDestroyed();
    }

    public final boolean isCurrent(PermissionRequest request) {
        return isActive() && activeRequest == request;
    }

    public final boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasPendingRequest() {
        return activeRequest != null;
    }

    public final void handleResult(PermissionRequest request) {
        if (!isCurrent(request)) return;
        // The grant state is read again from the system. If any permission is still missing, the
        // ordinary denial dialog appears and offers settings.
        if (allGranted(request.permissions)) finishRequest(request, true);
        else showDeniedDialog(request, false);
    }

    public final void onPermissionResult(PermissionRequest request, List<String> pending,
            boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (!isCurrent(request)) return;
        dismissPendingRationale();
        final SharedPreferences.Editor editor = prefs.edit();
        // Each flag is set from the current grant state rather than from the library's lists. A
        // refused permission is marked so that a later performRequest can detect permanent denial.
        for (String permission : pending) {
            if (isGranted(permission)) editor.remove("perm_requested_" + permission);
            else editor.putBoolean("perm_requested_" + permission, true);
        }
        editor.apply();
        runWhenResumed(() -> handleResult(request));
    }

    public final void finishAfterSettings(PermissionRequest request) {
        // After the settings trip the request ends with whatever is granted now, and no second
        // prompt is made.
        finishRequest(request, allGranted(request.permissions));
    }

    public final void onSettingsActivityResult(ActivityResult result) {
        // A result is ignored unless launchAppSettings set the flag or the flag was restored from
        // saved state.
        if (!waitingSettings) return;
        waitingSettings = false;
        PermissionRequest request = activeRequest;
        // The request is captured now because activeRequest may change before the posted task
        // runs. finishRequest ignores the request unless it is still current.
        if (request != null) runWhenResumed(() -> finishAfterSettings(request));
    }

    public final void onReadyToRequest(PermissionRequest request) {
        performRequest(request);
    }

    public static final class PermissionRequest {
        public final int iconRes;
        public final String title;
        public final String message;
        public final List<String> permissions;
        public Runnable onGranted;
        public Runnable onDenied;
        public boolean finished;

        public PermissionRequest(int iconRes, String title, String message, List<String> permissions,
                                 Runnable onGranted, Runnable onDenied) {
            this.iconRes = iconRes;
            this.title = title;
            this.message = message;
            this.permissions = permissions;
            this.onGranted = onGranted;
            this.onDenied = onDenied;
        }

        public void dispose() {
            finished = true;
            onGranted = null;
            onDenied = null;
        }

        public void complete(boolean granted) {
            if (finished) return;
            // dispose runs before the callback, so a nested complete or dispose call does nothing
            // and the callback cannot fire twice.
            Runnable action = granted ? onGranted : onDenied;
            dispose();
            if (action != null) action.run();
        }
    }
}
