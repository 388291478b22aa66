/*
 * Runs a scanner screen that reads QR codes or one-dimensional barcodes from the back camera or
 * from a picked image, then shows the value in a result card from which it can be copied or opened
 * in the browser. Startup runs from onCreate through requestCameraPermission, startCamera and
 * onCameraProviderReady to bindCameraUseCases. Camera frames then pass through analyzeFrame on a
 * background executor, and ML Kit results come back through handleBarcodes to onCodeFound. The
 * found flag is shared by all of these: once it is set, frames are dropped and later results are
 * ignored until resetScan clears it. The mode field chooses both the accepted formats and the size
 * of the frame box.
 */
package com.zennorex.sixiangwuhenbrower.ui;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.media.Image;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.widget.ImageViewCompat;

import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.base.BaseActivity;
import com.zennorex.sixiangwuhenbrower.data.model.Engine;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserSettings;
import com.zennorex.sixiangwuhenbrower.databinding.ActivityScannerBinding;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.session.BrowserUtils;

import app.ui.EdgeToEdge;
import app.ui.PermissionHelper;

/**
 * 扫码与结果合一页面。
 */
public class ScannerActivity extends BaseActivity {

    /**
     * Alias for the single format accepted in MODE_QR.
     */
    private static final int FORMAT_QR = Barcode.FORMAT_QR_CODE;
    /**
     * Values stored in mode; MODE_BAR accepts the one-dimensional formats listed in
     * isSupportedFormat.
     */
    private static final int MODE_QR = 0;
    private static final int MODE_BAR = 1;

    public ActivityScannerBinding binding;
    public BrowserSettings prefs;

    public ProcessCameraProvider cameraProvider;
    /**
     * Non-null only after a successful bind; resetScan, setScanMode, toggleTorch and
     * onPermissionRetryClicked treat it as the "camera is running" test.
     */
    public Camera camera;
    public BarcodeScanner barcodeScanner;
    public ExecutorService analysisExecutor;

    /**
     * A non-null future blocks a second startCamera; only the failure path in
     * onCameraProviderReady resets it, so a retry can start again.
     */
    public ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    public ActivityResultLauncher<Intent> albumLauncher;
    public PermissionHelper permissionHelper;

    /**
     * Non-null while the scan line is animating; stopScanLineAnimation cancels it and clears it.
     */
    public ValueAnimator scanLineAnimator;

    public int mode = MODE_QR;
    public boolean torchOn = false;
    /**
     * Read on the analysis thread in analyzeFrame and set on the main thread in onCodeFound; true
     * from the first accepted code until resetScan.
     */
    public boolean found = false;
    /**
     * Starts empty and is reset to empty by resetScan; copyResultToClipboard and openFoundResult
     * read it.
     */
    public String scannedValue = "";

    // ====================== 生命周期 ======================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        prefs = BrowserSettings.getInstance(this);

        EdgeToEdge.setupEdgeToEdge(this, false);

        // Insets go to applyWindowInsets, which pads the scroll view so content clears the system
        // bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootContainer, this::applyWindowInsets);

        WindowInsetsControllerCompat insetsController =
                WindowCompat.getInsetsController(getWindow(), binding.rootContainer);

        // Light-appearance false keeps the navigation bar icons light, for the dark scanner
        // background.
        insetsController.setAppearanceLightNavigationBars(false);

        bindClickListeners();

        barcodeScanner = BarcodeScanning.getClient();
        permissionHelper = new PermissionHelper(this, savedInstanceState);
        // The Activity Result API requires registration during creation, before the activity
        // starts, so this cannot move into openAlbum.
        albumLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onAlbumResult
        );

        // The camera starts only from the grant callback; a denial goes to showPermissionDenied.
        requestCameraPermission();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, with the ad container and the key "scanner".
        OutNativeProcessor.showNativeAd(this, binding.adContainer, "scanner");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        permissionHelper.saveState(outState);
    }

    @Override
    public void onDestroy() {
        // Stops the animator first so that no update listener touches binding after it is cleared
        // below.
        stopScanLineAnimation();

        if (cameraProvider != null) {
            // Releases the camera and stops the preview and the analyzer use cases.
            cameraProvider.unbindAll();
        }

        if (barcodeScanner != null) {
            barcodeScanner.close();
            barcodeScanner = null;
        }

        if (analysisExecutor != null) {
            analysisExecutor.shutdown();
            analysisExecutor = null;
        }

        camera = null;

        // binding is cleared after super; late callbacks such as onCameraProviderReady,
        // onCodeFound and startScanLineAnimation check it for null and return.
        super.onDestroy();
        binding = null;
    }

    public final WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        binding.scanScroll.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
        );
        // Insets are returned unconsumed, so child views still receive them.
        return insets;
    }

    // ====================== 相机启动 ======================

    public final void requestCameraPermission() {
        // Skips the call while a request is still open, so repeated taps or resets do not stack
        // permission dialogs.
        if (permissionHelper.hasPendingRequest()) {
            return;
        }

        permissionHelper.requestCamera(
                this::startCamera,
                this::showPermissionDenied
        );
    }

    public final void startCamera() {
        if (binding == null || isFinishing() || isDestroyed()) {
            return;
        }

        if (cameraProviderFuture != null) {
            return; // 已经启动或正在启动
        }

        // Permission is checked again here because resetScan and setScanMode can reach this path
        // after the user has revoked it.
        if (!PermissionHelper.isCameraGranted(this)) {
            showPermissionDenied();
            return;
        }

        // One thread per start, so frames are analysed one at a time off the main thread;
        // onDestroy or the failure path shuts it down.
        analysisExecutor = Executors.newSingleThreadExecutor();
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture = future;

        // The listener runs on the main executor, so the UI updates in onCameraProviderReady need
        // no thread hop.
        future.addListener(
                () -> onCameraProviderReady(future),
                ContextCompat.getMainExecutor(this)
        );
    }

    public final void onCameraProviderReady(
            ListenableFuture<ProcessCameraProvider> future
    ) {
        if (binding == null || isFinishing() || isDestroyed()) {
            return;
        }

        try {
            // get() does not block here, because the listener fires only after the future has
            // completed.
            cameraProvider = future.get();
            bindCameraUseCases(cameraProvider);

            // If a code was already found, for example from the album before the camera was ready,
            // the result UI stays and no scan line starts.
            if (!found) {
                binding.scanLine.setVisibility(View.VISIBLE);
                binding.tvHint.setText(
                        mode == MODE_QR
                                ? R.string.scan_hint_qr
                                : R.string.scan_hint_bar
                );
                startScanning();
            }
        } catch (ExecutionException | InterruptedException | RuntimeException e) {
            // Restores the interrupt flag that catching InterruptedException clears.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }

            // Clearing the future and the executor lets startCamera run again later, from
            // resetScan (camera is still null) or from a tap on the hint.
            cameraProviderFuture = null;

            analysisExecutor.shutdown();
            analysisExecutor = null;

            stopScanLineAnimation();
            binding.scanLine.setVisibility(View.GONE);

            // A result already on screen keeps its hint instead of showing the camera-unavailable
            // message.
            if (!found) {
                binding.tvHint.setText(R.string.scan_camera_unavailable);
            }
        }
    }

    public final void bindCameraUseCases(ProcessCameraProvider provider) {
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());

        // With keep-only-latest, CameraX hands over a new frame only after the current proxy is
        // closed, so at most one ML Kit call runs at a time.
        ImageAnalysis imageAnalysis =
                new ImageAnalysis.Builder()
                        .setBackpressureStrategy(
                                ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST
                        )
                        .build();

        imageAnalysis.setAnalyzer(
                analysisExecutor,
                this::analyzeFrame
        );

        // Clears earlier bindings, so a repeated bind does not conflict with use cases already
        // attached to this lifecycle.
        provider.unbindAll();

        // Binding to the activity lifecycle starts and stops the camera with the activity.
        camera = provider.bindToLifecycle(
                this,
                CameraSelector.DEFAULT_BACK_CAMERA,
                preview,
                imageAnalysis
        );
    }

    public final void analyzeFrame(ImageProxy imageProxy) {
        // Every proxy must be closed, including dropped ones, or the analyzer receives no more
        // frames.
        if (found) {
            imageProxy.close();
            return;
        }

        Image mediaImage = imageProxy.getImage();
        // Read once: onDestroy may null the field on the main thread while this frame is analysed.
        BarcodeScanner scanner = barcodeScanner;

        if (mediaImage == null || scanner == null) {
            imageProxy.close();
            return;
        }

        // The rotation is passed so that ML Kit reads the frame upright whatever the device
        // orientation.
        InputImage image = InputImage.fromMediaImage(
                mediaImage,
                imageProxy.getImageInfo().getRotationDegrees()
        );

        // The success listener runs on the main thread; the complete listener closes the proxy
        // after both success and failure, which releases the next frame.
        scanner.process(image)
                .addOnSuccessListener(this::handleBarcodes)
                .addOnCompleteListener(task -> closeProxyOnComplete(imageProxy, task));
    }

    /**
     * The task is ignored; the helper exists only so the proxy is closed once the call has
     * finished.
     */
    public static void closeProxyOnComplete(ImageProxy imageProxy, Task task) {
        imageProxy.close();
    }

    /**
     * In QR mode only FORMAT_QR passes. In bar mode the nine listed one-dimensional formats pass,
     * so an EAN_13 read in QR mode is rejected, a QR code read in bar mode is rejected, and other
     * two-dimensional formats fail in both modes.
     */
    public final boolean isSupportedFormat(int format) {
        if (mode == MODE_QR) {
            return format == FORMAT_QR;
        }

        return format == Barcode.FORMAT_CODE_128
                || format == Barcode.FORMAT_CODE_39
                || format == Barcode.FORMAT_CODE_93
                || format == Barcode.FORMAT_CODABAR
                || format == Barcode.FORMAT_EAN_13
                || format == Barcode.FORMAT_EAN_8
                || format == Barcode.FORMAT_ITF
                || format == Barcode.FORMAT_UPC_A
                || format == Barcode.FORMAT_UPC_E;
    }

    public final void handleBarcodes(List<Barcode> barcodes) {
        // The first barcode with a non-empty raw value and a supported format wins; the rest of
        // the list is ignored.
        for (Barcode barcode : barcodes) {
            String value = barcode.getRawValue();

            if (value == null || value.isEmpty()) {
                continue;
            }

            if (!isSupportedFormat(barcode.getFormat())) {
                continue;
            }

            onCodeFound(value);
            break;
        }
    }

    public final void onCodeFound(String value) {
        // The found check drops duplicate results from frames that were already in flight when the
        // first code was accepted.
        if (found || binding == null || isFinishing() || isDestroyed()) {
            return;
        }

        // found is set before the UI changes, so analyzeFrame starts dropping frames as early as
        // possible.
        found = true;
        scannedValue = value;

        stopScanLineAnimation();

        binding.scanLine.setVisibility(View.GONE);
        binding.foundMark.setVisibility(View.VISIBLE);
        binding.tvHint.setText(R.string.scan_found);
        binding.tvResultUrl.setText(value);

        binding.scanningControls.setVisibility(View.GONE);
        binding.resultCard.setVisibility(View.VISIBLE);
    }

    /**
     * Changing the mode changes only the format filter and the frame box; the camera is not
     * rebound. Sizes are 248x248 dp for QR and 290x150 dp for bar, so at density 3.0 they become
     * 744x744 px and 870x450 px.
     */
    public final void setScanMode(int newMode) {
        if (mode == newMode) {
            return;
        }

        mode = newMode;

        ViewGroup.LayoutParams params = binding.frameBox.getLayoutParams();

        if (newMode == MODE_QR) {
            params.width = dpToPx(248);
            params.height = dpToPx(248);
        } else {
            params.width = dpToPx(290);
            params.height = dpToPx(150);
        }

        binding.frameBox.setLayoutParams(params);
        updateModeButtons();

        // With a result on screen only the box and the buttons change, and the hint stays on the
        // found text.
        if (found) {
            binding.tvHint.setText(R.string.scan_found);
            return;
        }

        if (!PermissionHelper.isCameraGranted(this)) {
            showPermissionDenied();
            return;
        }

        binding.tvHint.setText(
                newMode == MODE_QR
                        ? R.string.scan_hint_qr
                        : R.string.scan_hint_bar
        );

        // Restarts the scan line so it is measured against the resized box once layout has run.
        if (camera != null) {
            startScanning();
        }
    }

    public final void onCloseClicked(View view) {
        finish();
    }

    public final void onAlbumClicked(View view) {
        // The album opens only through the showRewardAdThen callback, as do the other reward-gated
        // actions below.
        showRewardAdThen("scan_album", this::openAlbum);
    }

    public final void openAlbum() {
        StepProcessor.setCanAwakeSplash(false);

        // GET_CONTENT with an image type lets any picker app return a content Uri for an image.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        albumLauncher.launch(intent);
    }

    public final void onAlbumResult(ActivityResult result) {
        // A cancelled picker or a result with no data ends quietly, with no toast.
        if (result.getResultCode() != RESULT_OK || result.getData() == null) {
            return;
        }

        Uri imageUri = result.getData().getData();
        decodeAlbumImage(imageUri);
    }

    public final void decodeAlbumImage(Uri imageUri) {
        if (imageUri == null) {
            return;
        }

        try {
            // The bitmap is decoded on the main thread; an unreadable Uri or a decoding error
            // lands in the catch below and shows the no-result toast.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(
                    getContentResolver(),
                    imageUri
            );

            if (bitmap == null) {
                showToast(getString(R.string.scan_album_no_result));
                return;
            }

            // Rotation 0 is used because the bitmap is taken exactly as decoded.
            InputImage image = InputImage.fromBitmap(bitmap, 0);

            // A fresh client is used, so album decoding does not depend on the camera scanner,
            // which is null after onDestroy. It is closed once its result is in.
            BarcodeScanner albumScanner = BarcodeScanning.getClient();
            albumScanner.process(image)
                    .addOnSuccessListener(this::handleAlbumBarcodes)
                    .addOnFailureListener(this::onAlbumScanFailed)
                    .addOnCompleteListener(task -> albumScanner.close());
        } catch (Exception exception) {
            showToast(getString(R.string.scan_album_no_result));
        }
    }

    /**
     * 相册图片的识别结果：取第一个非空结果，不按当前扫码模式过滤格式。
     */
    public final void handleAlbumBarcodes(List<Barcode> barcodes) {
        String value = null;

        for (Barcode barcode : barcodes) {
            if (barcode.getRawValue() == null
                    || barcode.getRawValue().isEmpty()) {
                continue;
            }

            value = barcode.getRawValue();
            break;
        }

        // onCodeFound ignores the value when a result is already shown, so a second album pick at
        // that point changes nothing and shows no toast.
        if (value != null) {
            onCodeFound(value);
            return;
        }

        showToast(getString(R.string.scan_album_no_result));
    }

    public final void onAlbumScanFailed(Exception exception) {
        // A recognition failure shows the same message as an image with no code.
        showToast(getString(R.string.scan_album_no_result));
    }

    public final void onTorchClicked(View view) {
        showRewardAdThen("scan_torch", this::toggleTorchWithPermission);
    }

    public final void toggleTorchWithPermission() {
        // If permission was revoked, the permission request runs again instead of the torch
        // toggle.
        if (!PermissionHelper.isCameraGranted(this)) {
            requestCameraPermission();
            return;
        }

        toggleTorch();
    }

    public final void onPermissionRetryClicked(View view) {
        // A tap on the hint retries only while permission is missing or no camera is bound;
        // otherwise it does nothing.
        if (!PermissionHelper.isCameraGranted(this) || camera == null) {
            requestCameraPermission();
        }
    }

    public final void onQrModeClicked(View view) {
        setScanMode(MODE_QR);
    }

    public final void onBarModeClicked(View view) {
        setScanMode(MODE_BAR);
    }

    public final void onContinueClicked(View view) {
        showRewardAdThen("scan_continue", this::resetScan);
    }

    public final void onCopyClicked(View view) {
        showRewardAdThen("scan_copy", this::copyResultToClipboard);
    }

    public final void copyResultToClipboard() {
        ClipboardManager clipboard =
                (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        if (clipboard == null) {
            return;
        }

        // Copies the current value under the clip label "scan"; after resetScan this is the empty
        // string.
        ClipData clipData = ClipData.newPlainText("scan", scannedValue);
        clipboard.setPrimaryClip(clipData);
        showToast(getString(R.string.scan_copied));
    }

    public final void onOpenClicked(View view) {
        showRewardAdThen("scan_open", this::openFoundResult);
    }

    public final void openFoundResult() {
        String targetUrl;
        String title;

        // A valid URL is normalised and titled from its badge; any other text becomes a search
        // with the engine saved in prefs. For example, "hello" gives the title "hello - " + engine
        // name + "搜索".
        if (BrowserUtils.isValidUrl(scannedValue)) {
            targetUrl = BrowserUtils.normalizeUrl(scannedValue);
            title = BrowserUtils.resolveBadge(targetUrl).name;
        } else {
            Engine engine = BrowserUtils.findEngine(prefs.getEngine());
            targetUrl = engine.searchUrl(scannedValue);
            title = scannedValue + " - " + engine.name + "搜索";
        }

        BrowserActivity.start(
                this,
                targetUrl,
                title,
                prefs.isIncognito()
        );

        // Finishing means Back from the browser does not return to this scanner.
        finish();
    }

    // ====================== UI 状态切换 ======================

    public final void resetScan() {
        // found is cleared before the UI changes, so analyzeFrame accepts frames again at once if
        // the camera is bound.
        found = false;
        scannedValue = "";

        binding.foundMark.setVisibility(View.GONE);
        binding.resultCard.setVisibility(View.GONE);
        binding.scanningControls.setVisibility(View.VISIBLE);
        binding.scanLine.setVisibility(View.VISIBLE);

        if (!PermissionHelper.isCameraGranted(this)) {
            showPermissionDenied();
            return;
        }

        binding.tvHint.setText(
                mode == MODE_QR
                        ? R.string.scan_hint_qr
                        : R.string.scan_hint_bar
        );

        // A null camera means the camera never bound or failed to bind, so a full start is needed;
        // startCamera returns early while a future is still pending.
        if (camera == null) {
            startCamera();
        } else {
            startScanning();
        }
    }

    public final void startScanning() {
        stopScanLineAnimation();

        // The line is hidden until the first animator update sets its alpha, so it does not flash
        // at its old position.
        binding.scanLine.setAlpha(0f);
        // Posting defers the start until after layout, so the heights read in
        // startScanLineAnimation are measured.
        binding.scanLineClip.post(this::startScanLineAnimation);
    }

    public final void startScanLineAnimation() {
        if (binding == null || isFinishing() || isDestroyed()) {
            return;
        }

        if (!PermissionHelper.isCameraGranted(this)) {
            return;
        }

        int travel = binding.scanLineClip.getHeight();
        int lineHeight = binding.scanLine.getHeight();

        // Zero heights mean the views are not laid out yet, and a found code needs no animation;
        // in either case no animator is created.
        if (travel <= 0 || lineHeight <= 0 || found) {
            return;
        }

        scanLineAnimator = ValueAnimator.ofFloat(0f, 1f);
        // Each sweep lasts 2400 ms and repeats until stopScanLineAnimation cancels it.
        scanLineAnimator.setDuration(2400);
        scanLineAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanLineAnimator.setInterpolator(
                new AccelerateDecelerateInterpolator()
        );

        scanLineAnimator.addUpdateListener(animation -> {
            float progress = (float) animation.getAnimatedValue();

            binding.scanLine.setTranslationY(
                    travel * (0.04f + progress * 0.9f) - lineHeight
            );

            float alpha;

            // The line fades in over the first tenth and out over the last tenth; progress 0.05
            // and 0.95 both give alpha 0.5.
            if (progress < 0.1f) {
                alpha = progress / 0.1f;
            } else if (progress > 0.9f) {
                alpha = (1f - progress) / 0.1f;
            } else {
                alpha = 1f;
            }

            binding.scanLine.setAlpha(alpha);
        });

        scanLineAnimator.start();
    }

    public final void stopScanLineAnimation() {
        if (scanLineAnimator != null) {
            // Cancelling and clearing here stops startScanning from leaving a second animator
            // running beside a new one.
            scanLineAnimator.cancel();
            scanLineAnimator = null;
        }
    }

    /**
     * 绑定各控件的点击监听，并刷新模式按钮样式。
     */
    public final void bindClickListeners() {
        binding.btnClose.setOnClickListener(this::onCloseClicked);
        binding.btnAlbum.setOnClickListener(this::onAlbumClicked);
        binding.btnTorch.setOnClickListener(this::onTorchClicked);
        // The hint text also acts as the retry button after a denial or a camera failure.
        binding.tvHint.setOnClickListener(this::onPermissionRetryClicked);
        binding.modeQr.setOnClickListener(this::onQrModeClicked);
        binding.modeBar.setOnClickListener(this::onBarModeClicked);
        binding.btnContinue.setOnClickListener(this::onContinueClicked);
        binding.btnCopy.setOnClickListener(this::onCopyClicked);
        binding.btnOpen.setOnClickListener(this::onOpenClicked);
        updateModeButtons();
    }

    /**
     * Also reached on a mode switch or a reset when permission is missing, so it stops the line
     * animation in those cases too.
     */
    public final void showPermissionDenied() {
        stopScanLineAnimation();

        binding.scanLine.setVisibility(View.GONE);

        if (!found) {
            // A result already on screen keeps its hint rather than showing the denial text.
            binding.tvHint.setText(R.string.scan_perm_denied);
        }
    }

    public final void toggleTorch() {
        if (camera == null) {
            return;
        }

        // The flag flips before enableTorch, and the UI follows the flag without waiting for the
        // camera to confirm.
        torchOn = !torchOn;
        camera.getCameraControl().enableTorch(torchOn);

        binding.torchCircle.setBackgroundResource(
                torchOn
                        ? R.drawable.bg_scan_torch_on
                        : R.drawable.bg_scan_circle_14
        );

        ImageViewCompat.setImageTintList(
                binding.torchIcon,
                ColorStateList.valueOf(
                        ContextCompat.getColor(
                                this,
                                torchOn
                                        ? R.color.sx_jade_deep
                                        : R.color.white
                        )
                )
        );

        binding.torchLabel.setText(
                torchOn
                        ? R.string.scan_torch_on
                        : R.string.scan_torch_off
        );
    }

    public final void updateModeButtons() {
        boolean qrMode = mode == MODE_QR;

        // The active mode gets the highlight background and ink text; resource 0 clears the
        // background of the other mode.
        binding.modeQr.setBackgroundResource(
                qrMode ? R.drawable.bg_scan_mode_active : 0
        );

        binding.modeBar.setBackgroundResource(
                qrMode ? 0 : R.drawable.bg_scan_mode_active
        );

        binding.modeQr.setTextColor(
                ContextCompat.getColor(
                        this,
                        qrMode ? R.color.sx_ink : R.color.sx_white_75
                )
        );

        binding.modeBar.setTextColor(
                ContextCompat.getColor(
                        this,
                        qrMode ? R.color.sx_white_75 : R.color.sx_ink
                )
        );
    }

    private int dpToPx(int dp) {
        // Rounds to the nearest pixel, so 248 dp at density 2.625 gives 651 px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
