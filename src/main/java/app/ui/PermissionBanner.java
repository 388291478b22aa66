/*
 * Shows a dismissible banner at the top of an activity's window by adding an inflated view
 * directly to the decor view, keeping it clear of system bars and the display cutout. A request
 * made while a live banner exists only rebinds its icon and texts. A banner that is already
 * leaving is removed at once and replaced. Each controller is stored as its view's tag, observes
 * the activity lifecycle, slides the view in after layout and removes it on dismiss or activity
 * destruction.
 */
package app.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.databinding.ViewPermissionBannerBinding;

public abstract class PermissionBanner {

    public static PermissionBannerController showPermissionBanner(FragmentActivity activity, int iconRes, String titleText, String descText) {
        ViewGroup container = (ViewGroup) activity.getWindow().getDecorView();
        View existingBanner = container.findViewById(R.id.permissionBanner);
        // Only banners created here match the tag check; a view with this id but another tag is
        // left alone and a second banner is added.
        if (existingBanner != null && existingBanner.getTag() instanceof PermissionBannerController) {
            PermissionBannerController existingController = (PermissionBannerController) existingBanner.getTag();
            if (!PermissionBannerController.isDismissed(existingController)) {
                PermissionBannerController.updateContent(existingController, iconRes, titleText, descText);
                return existingController;
            }
            // A dismissed controller may still be mid exit animation; removing it now keeps two
            // banners from overlapping.
            existingController.dismissImmediately();
        }

        ViewPermissionBannerBinding binding = ViewPermissionBannerBinding.inflate(activity.getLayoutInflater(), container, false);
        PermissionBannerController controller = new PermissionBannerController(activity, container, binding);
        PermissionBannerController.updateContent(controller, iconRes, titleText, descText);
        binding.getRoot().setTag(controller);
        binding.getRoot().setAlpha(0f);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP
        );
        int margin = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        // Root insets can be null before the window is laid out, and then the margins fall back to
        // the plain 16dp until the listener below runs.
        applyBannerMargins(params, ViewCompat.getRootWindowInsets(container), margin);
        container.addView(binding.getRoot(), params);

        // The listener edits this same params object and reassigns it, so the margins follow later
        // inset changes.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (view, insets) -> onBannerInsets(params, margin, view, insets));
        ViewCompat.requestApplyInsets(binding.getRoot());
        // Posted so it runs after layout, when getHeight is known and the slide can start one full
        // height above. The view stays transparent until then.
        binding.getRoot().post(PermissionBannerController.getEnterAnimation(controller));
        return controller;
    }

    public static WindowInsetsCompat onBannerInsets(FrameLayout.LayoutParams params, int margin, View view, WindowInsetsCompat insets) {
        applyBannerMargins(params, insets, margin);
        view.setLayoutParams(params);
        return insets;
    }

    public static void applyBannerMargins(FrameLayout.LayoutParams params, WindowInsetsCompat rootInsets, int margin) {
        // Ignoring visibility keeps the margins the same whether the bars are shown or hidden.
        // Only the top, left and right margins are set.
        Insets insets = rootInsets == null
                ? Insets.NONE
                : rootInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        params.topMargin = margin + insets.top;
        params.leftMargin = margin + insets.left;
        params.rightMargin = margin + insets.right;
    }

    public static final class PermissionBannerController implements DefaultLifecycleObserver {
        public final FragmentActivity activity;
        public final ViewGroup container;
        public final ViewPermissionBannerBinding binding;
        /**
         * Kept as a single Runnable instance so removeCallbacks can cancel exactly the one that
         * was posted.
         */
        public final Runnable enterAnimation;
        /**
         * Set once dismissal starts and never cleared; showPermissionBanner treats a dismissed
         * controller as unusable.
         */
        public boolean dismissed;

        public PermissionBannerController(FragmentActivity activity, ViewGroup container, ViewPermissionBannerBinding binding) {
            this.activity = activity;
            this.container = container;
            this.binding = binding;
            this.enterAnimation = () -> animateIn(binding);

            // Registered here and removed in removeFromParent, so onDestroy reaches any banner not
            // yet removed.
            activity.getLifecycle().addObserver(this);
        }

        public static boolean isDismissed(PermissionBannerController controller) {
            return controller.dismissed;
        }

        public static void updateContent(PermissionBannerController controller, int iconRes, String titleText, String descText) {
            controller.bindContent(iconRes, titleText, descText);
        }

        public static Runnable getEnterAnimation(PermissionBannerController controller) {
            return controller.enterAnimation;
        }

        public final void bindContent(int iconRes, String titleText, String descText) {
            binding.bannerIcon.setImageResource(iconRes);
            binding.titleText.setText(titleText);
            binding.descText.setText(descText);
        }

        public final void animateIn(ViewPermissionBannerBinding binding) {
            View root = binding.getRoot();
            // Skips the slide if the banner was dismissed before the posted run, or if its view is
            // already detached.
            if (dismissed || root.getParent() == null) return;

            root.setTranslationY(-root.getHeight());
            root.animate().translationY(0f).alpha(1f).setDuration(250).start();
        }

        private void removeFromParent() {
            View root = binding.getRoot();
            if (root.getParent() == container) {
                container.removeView(root);
            }
            activity.getLifecycle().removeObserver(this);
        }

        public void dismiss() {
            if (dismissed) return;
            dismissed = true;
            View root = binding.getRoot();
            // Cancels a pending enter slide and any running animation so the exit starts from the
            // current position. Removal happens only after the 250ms exit ends.
            root.removeCallbacks(enterAnimation);
            root.animate().cancel();
            root.animate().translationY(-root.getHeight()).alpha(0f).setDuration(250)
                    .withEndAction(this::removeFromParent).start();
        }

        /**
         * Unlike dismiss, this runs even when already dismissed, so it can cut short an exit
         * animation in progress.
         */
        public void dismissImmediately() {
            dismissed = true;
            binding.getRoot().removeCallbacks(enterAnimation);
            binding.getRoot().animate().cancel();
            removeFromParent();
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            dismissImmediately();
        }
    }
}
