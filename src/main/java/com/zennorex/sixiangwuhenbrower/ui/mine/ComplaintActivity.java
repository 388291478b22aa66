/*
 * Runs the complaint form: a required description, a required contact field and a grid of up to 5
 * screenshots that together must not exceed 5 MB. Picked image URIs and their byte sizes are kept
 * in two parallel lists plus a running total; every add or remove re-feeds the grid adapter and
 * refreshes the counter text. Submitting validates the three inputs in order, disables the button,
 * passes the text and the image URI strings to OutApiProcessor, then closes the screen. A notice
 * dialog on first creation and the refund button both lead to the refund guide.
 */
package com.zennorex.sixiangwuhenbrower.ui.mine;

import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivatec.gremorelib.outmanager.OutApiProcessor;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.base.BaseActivity;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserSettings;
import com.zennorex.sixiangwuhenbrower.databinding.ActivityComplaintBinding;

import java.util.ArrayList;
import java.util.List;

import app.session.BrowserUtils;
import app.ui.CornerBracketSpans;
import app.ui.EdgeToEdge;

/**
 * 投诉与反馈：问题描述、联系方式、截图（最多 5 张，合计不超过 5MB）。
 */
public class ComplaintActivity extends BaseActivity {

    public ActivityComplaintBinding binding;
    public ComplaintAdapter adapter;
    /**
     * Holds the chosen image URIs in pick order; this list is also what the grid adapter displays.
     */
    public final List<Uri> selectedImages = new ArrayList<>();
    /**
     * Parallel to selectedImages: index i holds the byte size of image i, so both lists must be
     * added to and removed from together.
     */
    public final List<Long> selectedImageSizes = new ArrayList<>();
    /**
     * Sum of selectedImageSizes in bytes, compared against the 5 MB cap and shown in the counter.
     */
    public long totalImageBytes = 0;

    public ActivityResultLauncher<Intent> imagePickerLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityComplaintBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EdgeToEdge.setupEdgeToEdge(this, !BrowserSettings.getInstance(this).isNight());
        EdgeToEdge.applyStatusBarsTopPadding(binding.header.getRoot());
        EdgeToEdge.applyNavigationBarsBottomPadding(binding.footer);

        binding.header.titleText.setText(R.string.complaint_title);
        binding.header.btnBack.setOnClickListener(this::onBackClicked);

        // Must be registered during onCreate, because the Activity Result API rejects registration
        // once the activity has started.
        imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), this::onImagePicked);

        setupTextWatchers();
        setupImageGrid();

        int ink = ContextCompat.getColor(this, R.color.sx_ink);
        binding.tvTip.setText(CornerBracketSpans.boldColoredLabel(
                getString(R.string.complaint_tip_lead),
                getString(R.string.complaint_tip_strong), "。", ink));

        binding.btnRefund.setOnClickListener(this::onRefundClicked);
        binding.btnSubmit.setOnClickListener(this::onSubmitClicked);

        // 入场提示弹窗（首次创建才弹）。
        if (savedInstanceState == null) {
            AdNoticeDialog dialog = new AdNoticeDialog();
            // Confirming the notice opens the same refund guide as the refund button.
            dialog.setListener(this::openRefundGuide);
            dialog.show(getSupportFragmentManager(), "ad_notice");
        } else {
            // A dialog restored after rotation has lost its listener.
            Object notice = getSupportFragmentManager().findFragmentByTag("ad_notice");
            if (notice instanceof AdNoticeDialog) ((AdNoticeDialog) notice).setListener(this::openRefundGuide);
        }
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onRefundClicked(View v) {
        openRefundGuide();
    }

    private void onSubmitClicked(View v) {
        submitFeedback();
    }

    public final void setupTextWatchers() {
        // Seeds the counter before any typing, since the watcher only fires on changes.
        binding.tvDescCount.setText(formatCount(0));
        binding.etDesc.addTextChangedListener(new ComplaintTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                binding.tvDescCount.setText(formatCount(s.length()));
                // Typing clears the error background that submitFeedback sets when the description
                // is empty.
                binding.etDesc.setBackgroundResource(R.drawable.bg_card_r18);
            }
        });
        binding.etContact.addTextChangedListener(new ComplaintTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                binding.etContact.setBackgroundResource(R.drawable.bg_card_r18);
            }
        });
        // Shows the "0 of 5" counter before any image is picked.
        updateImageCounter();
    }

    /**
     * Lets each field watcher override only afterTextChanged.
     */
    public abstract static class ComplaintTextWatcher implements TextWatcher {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
    }

    public final String formatCount(int n) {
        return n + "/500";
    }

    public final void setupImageGrid() {
        int columns = 3;
        int spacingPx = dpToPx(10);

        // The adapter gets the same cap of 5 used in addPickedImages, a callback that opens the
        // picker and one that removes an image by position.
        adapter = new ComplaintAdapter(
                5,
                this::launchImagePicker,
                this::removeImage
        );
        binding.shotsGrid.setLayoutManager(new GridLayoutManager(this, columns));
        RecyclerView.ItemDecoration decoration =
                new ComplaintAdapter.GridSpacingDecoration(columns, spacingPx);
        binding.shotsGrid.addItemDecoration(decoration);

        binding.shotsGrid.setAdapter(adapter);

        // 格子边长：(屏宽 - 16dp*2 - 10dp*2) / 3。
        int tileSizePx = (getResources().getDisplayMetrics().widthPixels
                - dpToPx(16) * 2 - dpToPx(10) * 2) / 3;
        adapter.setItemHeight(tileSizePx);
        // Passes the live list; later changes reach the adapter only through the setItems calls in
        // addPickedImages and removeImage.
        adapter.setItems(selectedImages);
    }

    public final void launchImagePicker() {
        StepProcessor.setCanAwakeSplash(false); // 选图期间不唤起开屏
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // With multiple selection, the picker can return its results as ClipData instead of a
        // single data URI.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        Intent chooser = Intent.createChooser(intent, getString(R.string.complaint_add_image));
        imagePickerLauncher.launch(chooser);
    }

    private void onImagePicked(ActivityResult result) {
        addPickedImages(result.getData());
    }

    public final void addPickedImages(Intent data) {
        if (data == null) {
            return;
        }
        List<Uri> picked = new ArrayList<>();
        // Multi-select results come in ClipData; a single pick comes in getData, so both are read.
        if (data.getClipData() != null) {
            ClipData cd = data.getClipData();
            for (int i = 0; i < cd.getItemCount(); i++) {
                Uri uri = cd.getItemAt(i).getUri();
                if (uri != null) {
                    picked.add(uri);
                }
            }
        } else if (data.getData() != null) {
            picked.add(data.getData());
        }
        if (picked.isEmpty()) {
            return;
        }

        boolean hadInvalid = false;
        // Works on a local copy of the total, which is written back only after the loop.
        long projected = totalImageBytes;
        for (Uri uri : picked) {
            String mime = getContentResolver().getType(uri);
            // Non-image URIs are skipped without stopping the loop; one toast covers all of them
            // afterwards.
            if (mime == null || !mime.startsWith("image/")) {
                hadInvalid = true;
                continue;
            }
            // Checked before the size, so a sixth image triggers the count toast and ends the
            // loop; images later in the pick list are not looked at.
            if (selectedImages.size() >= 5) {
                showToast(getString(R.string.complaint_max_images_fmt, 5));
                break;
            }
            // An image whose size cannot be read counts as 0 bytes toward the cap.
            long size = getImageSize(uri);
            long newTotal = projected + size;
            // Cap is 5 × 1024 × 1024 = 5,242,880 bytes; with 4 MB already chosen, a 2 MB pick
            // gives 6 MB, so it triggers the toast and the loop stops, keeping images accepted
            // before it.
            if (newTotal > 5L * 1024 * 1024) {
                showToast(getString(R.string.complaint_size_limit));
                break;
            }
            selectedImages.add(uri);
            selectedImageSizes.add(size);
            projected = newTotal;
        }
        if (hadInvalid) {
            showToast(getString(R.string.complaint_only_image));
        }
        totalImageBytes = projected;
        adapter.setItems(selectedImages);
        updateImageCounter();
    }

    /**
     * Silently ignores positions outside the list.
     */
    public final void removeImage(int position) {
        if (position < 0 || position >= selectedImages.size()) {
            return;
        }
        selectedImages.remove(position);
        selectedImageSizes.remove(position);
        // Rebuilds the total from the remaining sizes instead of subtracting, so it always matches
        // the list.
        totalImageBytes = 0;
        for (Long s : selectedImageSizes) {
            totalImageBytes += s;
        }
        adapter.setItems(selectedImages);
        updateImageCounter();
    }

    public final long getImageSize(Uri uri) {
        // Reads OpenableColumns.SIZE from the provider's first row; the cursor is closed by
        // try-with-resources.
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int sizeIndex = cursor.getColumnIndex(android.provider.OpenableColumns.SIZE);
                if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
                    return cursor.getLong(sizeIndex);
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when there is no row, no size column, a null size or any exception.
        return 0;
    }

    private static final double MB_DIVISOR = 1024d * 1024d;

    public final void updateImageCounter() {
        // For example, 1,572,864 bytes / 1,048,576 gives 1.5, which is passed to formatSize.
        binding.tvUploadCount.setText(getString(R.string.complaint_upload_count_fmt, selectedImages.size(),
                5, BrowserUtils.formatSize(totalImageBytes / MB_DIVISOR)));
    }

    private void openRefundGuide() {
        Intent intent = new Intent(this, RefundGuideActivity.class);
        startActivity(intent);
    }

    public final void submitFeedback() {
        String desc = binding.etDesc.getText().toString().trim();
        String contact = binding.etContact.getText().toString().trim();

        // Checks run in order description, contact, images, and only the first failure is
        // reported.
        if (desc.isEmpty()) {
            binding.etDesc.setBackgroundResource(R.drawable.bg_field_error);
            showToast(getString(R.string.complaint_err_desc));
            return;
        }
        if (contact.isEmpty()) {
            binding.etContact.setBackgroundResource(R.drawable.bg_field_error);
            showToast(getString(R.string.complaint_err_contact));
            return;
        }
        if (selectedImages.isEmpty()) {
            showToast(getString(R.string.complaint_err_shots));
            return;
        }

        // Disabling the button before the calls blocks a second tap from sending the feedback
        // twice.
        binding.btnSubmit.setText(R.string.action_submitting);
        binding.btnSubmit.setEnabled(false);

        OutApiProcessor.feedback(desc, contact);

        List<String> imagePaths = new ArrayList<>();
        for (Uri uri : selectedImages) {
            // Images are passed as URI strings, not as file contents or file paths.
            imagePaths.add(uri.toString());
        }
        OutApiProcessor.feedbackImage(imagePaths, null);

        // Nothing in this method waits for or checks a result from the two OutApiProcessor calls
        // before reporting success and closing.
        showToast(getString(R.string.complaint_success));
        finish();
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private int dpToPx(int dp) {
        // For example, 10 dp at density 2.75 gives 27.5, which rounds to 28 px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
