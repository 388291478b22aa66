/*
 * Shows a bottom sheet for sharing a page: a site badge, the host, the title and a QR code for the
 * URL, above a grid of four actions. The URL and title travel in the fragment arguments set by
 * newInstance and are read back in onViewCreated. A tapped action is handed to
 * BaseActivity.runAfterRewardAd as a callback. When performAction runs, it copies the link, sends
 * it, saves a generated poster image or opens the system chooser, and then dismisses the sheet.
 * Saved posters are also recorded as finished entries in DownloadPref.
 */
package com.zennorex.sixiangwuhenbrower.ui.browser;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.base.BaseActivity;
import com.zennorex.sixiangwuhenbrower.data.model.DownloadItem;
import com.zennorex.sixiangwuhenbrower.data.pref.DownloadPref;
import com.zennorex.sixiangwuhenbrower.databinding.FragmentShareSheetBinding;
import com.zennorex.sixiangwuhenbrower.databinding.ItemShareTargetBinding;

import java.util.Date;

import app.session.BrowserUtils;
import app.ui.ImageSaver;
import app.ui.QrCodeBitmaps;

public class ShareSheetFragment extends BottomSheetDialogFragment {
    /**
     * Empty defaults mean the badge, host and QR calls still receive a non-null string when no
     * arguments were set.
     */
    public String url = "";
    public String title = "";
    public FragmentShareSheetBinding binding;

    /**
     * Keeping both values in the arguments, not only in fields, lets them come back when the
     * fragment is recreated.
     */
    public static ShareSheetFragment newInstance(String url, String title) {
        ShareSheetFragment fragment = new ShareSheetFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    private void showToast(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    private void copyUrl() {
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("url", url));
        }
        showToast(getString(R.string.share_copied));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentShareSheetBinding.inflate(inflater, container, false);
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
        // Clears the Material design_bottom_sheet container's background so only the inflated
        // layout's background shows.
        if (getDialog() instanceof BottomSheetDialog) {
            BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
            FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        Bundle args = getArguments();
        if (args != null) {
            // A missing key or a null value falls back to an empty string.
            url = args.getString("url", "");
            title = args.getString("title", "");
        }
        
        float density = getResources().getDisplayMetrics().density;
        
        // Setup page chip
        BrowserUtils.SiteBadge badge = BrowserUtils.resolveBadge(url);
        binding.shareMono.setGlyph(badge.glyph);
        binding.shareMono.setMonoColor(badge.color);
        binding.shareMono.setTextSizePx(12 * density);
        binding.shareHost.setText(BrowserUtils.extractHost(url));
        
        // Setup title
        binding.shareTitle.setText(title);
        
        // Setup QR code
        int qrSize = (int)(104 * density);
        Bitmap qrBitmap = QrCodeBitmaps.encodeQr(url, qrSize);
        if (qrBitmap != null) {
            binding.shareQr.setImageBitmap(qrBitmap);
        }
        
        // Setup grid
        binding.shareTargets.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        binding.shareTargets.setAdapter(new ShareItemAdapter());
        
        // Setup close button
        binding.btnShareCancel.setOnClickListener(v -> onCloseClick(v));
    }

    public final void onCloseClick(View v) {
        dismiss();
    }

    public class ShareItemAdapter extends RecyclerView.Adapter<ShareItemAdapter.ShareItemViewHolder> {

        /**
         * These are parallel arrays: entry i of icons and labels describes action i, in the same
         * order as the switch in performAction (0 copy, 1 send, 2 poster, 3 more).
         */
        public final int[] iconIds = {R.drawable.ic_copy, R.drawable.ic_send, R.drawable.ic_poster, R.drawable.ic_more};
        public final int[] labelIds = {R.string.share_copy, R.string.share_send, R.string.share_poster, R.string.share_more};

        @NonNull
        @Override
        public ShareItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemShareTargetBinding itemBinding = ItemShareTargetBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new ShareItemViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull ShareItemViewHolder holder, int position) {
            holder.binding.targetIcon.setImageResource(iconIds[position]);
            holder.binding.targetLabel.setText(labelIds[position]);
            holder.binding.getRoot().setOnClickListener(v -> onItemClick(position, v));
        }

        @Override
        public int getItemCount() {
            // The count comes from the icon array, so both arrays must stay the same length.
            return iconIds.length;
        }

        public final void onItemClick(int position, View v) {
            // The action runs only through the callback given to runAfterRewardAd, keyed by
            // "share_" plus the position, for example "share_2" for the poster.
            BaseActivity.runAfterRewardAd(ShareSheetFragment.this, "share_" + position, () -> performAction(position));
        }

        /**
         * Position 1 sends directly to whatever handles the intent, while any position from 3 up
         * goes through the chooser. The sheet is dismissed after every action, including one that
         * ended with a failure toast.
         */
        public final void performAction(int position) {
            switch (position) {
                case 0:
                    copyUrl();
                    break;
                case 1:
                    share(false);
                    break;
                case 2:
                    savePoster();
                    break;
                default:
                    share(true);
                    break;
            }
            dismiss();
        }

        public class ShareItemViewHolder extends RecyclerView.ViewHolder {
            public final ItemShareTargetBinding binding;

            public ShareItemViewHolder(ItemShareTargetBinding b) {
                super(b.getRoot());
                binding = b;
            }
        }
    }

    /**
     * Renders the poster, writes it as a PNG through ImageSaver, then adds a completed image entry
     * to the download list. A failure at either the render or the save step shows the same failure
     * toast and returns before the list is touched.
     */
    public final void savePoster() {
        // 生成海报Bitmap
        Bitmap poster = renderPoster();
        if (poster == null) {
            showToast(getString(R.string.share_poster_failed));
            return;
        }

        // 保存到本地
        String fileName = "海报_" + new java.text.SimpleDateFormat("yyyyMMdd_HHmmss", java.util.Locale.CHINA).format(new Date()) + ".png";
        ImageSaver.SavedImage saved = ImageSaver.saveBitmap(requireContext(), poster, fileName, "image/png");
        // The poster is recycled right after saving, so it must not be drawn or read past this
        // point.
        poster.recycle();

        if (saved == null) {
            showToast(getString(R.string.share_poster_failed));
            return;
        }

        // 添加到下载列表
        DownloadItem item = new DownloadItem();
        // The entry id is "dl_" plus a random UUID; progress 100 and status "done" mark it
        // finished at once because the file already exists.
        item.id = "dl_" + java.util.UUID.randomUUID().toString();
        item.name = fileName;
        item.sizeMB = saved.sizeMb;
        item.category = "image";
        item.status = "done";
        item.progress = 100;
        item.time = System.currentTimeMillis();
        item.from = getString(R.string.share_poster);
        item.mimeType = "image/png";
        item.localPath = saved.path;
        item.contentUri = saved.uri.toString();

        DownloadPref.getInstance(requireContext()).addItem(item);

        showToast(getString(R.string.share_poster_saved));
    }

    /**
     * Draws a fixed 720 by 1120 px poster with the app name at the top, then the wrapped title,
     * the host, a centered QR code and a hint line. Any exception while drawing becomes a null
     * return, which savePoster reports as a failure.
     */
    public final Bitmap renderPoster() {
        try {
            int w = 720, h = 1120;
            Bitmap poster = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            android.graphics.Canvas c = new android.graphics.Canvas(poster);
            c.drawColor(ContextCompat.getColor(requireContext(), R.color.sx_card));

            int accent = ContextCompat.getColor(requireContext(), R.color.sx_jade);
            int inkColor = ContextCompat.getColor(requireContext(), R.color.sx_ink);
            int mutedColor = ContextCompat.getColor(requireContext(), R.color.sx_ink_3);

            // 顶部标签
            android.graphics.Paint p = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
            p.setColor(accent);
            p.setTextSize(46);
            p.setFakeBoldText(true);
            // Text y values are baselines, so the app name's letters sit on y 120, 56 px from the
            // left edge.
            c.drawText(getString(R.string.app_short), 56, 120, p);

            // 标题
            android.text.TextPaint tp = new android.text.TextPaint(android.graphics.Paint.ANTI_ALIAS_FLAG);
            tp.setColor(inkColor);
            tp.setTextSize(44);
            tp.setFakeBoldText(true);
            // An empty or null title falls back to the URL, so the heading area shows the link
            // instead.
            String posterTitle = (title == null || title.isEmpty()) ? url : title;
            // Wraps to 608 px (720 minus a 56 px margin on each side), with at most four lines.
            android.text.StaticLayout sl = android.text.StaticLayout.Builder
                    .obtain(posterTitle, 0, posterTitle.length(), tp, w - 112)
                    .setAlignment(android.text.Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(8, 1.0f)
                    .setMaxLines(4)
                    .build();
            // The layout draws at its own origin, so the canvas is shifted to (56, 180) and then
            // restored to keep later coordinates absolute.
            c.save();
            c.translate(56, 180);
            sl.draw(c);
            c.restore();

            // 域名
            android.graphics.Paint hp = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
            hp.setColor(mutedColor);
            hp.setTextSize(30);
            // The host baseline follows the title: a 100 px tall title puts it at 180 + 100 + 56 =
            // 336.
            c.drawText(BrowserUtils.extractHost(url), 56, 180 + sl.getHeight() + 56, hp);

            // QR码
            int qrSize = 300;
            Bitmap qr = QrCodeBitmaps.encodeQr(url, qrSize);
            if (qr != null) {
                // Centered horizontally at (720 - 300) / 2 = 210 px from the left with its top at
                // 660; the QR bitmap is recycled once it has been drawn onto the poster.
                c.drawBitmap(qr, (w - qrSize) / 2f, 660, null);
                qr.recycle();
            }

            // 底部提示
            android.graphics.Paint bp = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
            bp.setColor(mutedColor);
            bp.setTextSize(28);
            // Center alignment makes x = 360 the middle of the hint text.
            bp.setTextAlign(android.graphics.Paint.Align.CENTER);
            c.drawText(getString(R.string.share_qr_hint), w / 2f, 1024, bp);

            return poster;
        } catch (Exception e) {
            return null;
        }
    }

    public final void share(boolean system) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT, title);
        i.putExtra(Intent.EXTRA_TEXT, url);
        // When system is true, the send intent is wrapped in a chooser with its own title;
        // otherwise it is started as is.
        if (system) i = Intent.createChooser(i, getString(R.string.share_chooser_title));
        try {
            // Failures to start the activity are caught and dropped without any message.
            startActivity(i);
        } catch (Exception ignored) {}
    }
}
