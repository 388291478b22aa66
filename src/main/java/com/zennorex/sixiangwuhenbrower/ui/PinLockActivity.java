/*
 * Runs a four-digit PIN screen whose behaviour depends on the mode passed in the launching intent:
 * setting a new PIN (entered twice), disabling the stored PIN, unlocking at app launch, or
 * unlocking for a follow-on target that is returned to the caller. Taps on the generated keypad go
 * to appendDigit and deleteLastDigit, which keep enteredPin and the dot indicators in step. The
 * fourth digit schedules verifyPin after a short delay. verifyPin branches by mode, checks the
 * hashed PIN held in BrowserSettings, updates PinLockState and finishes with a result. Failures
 * set errorMessage, which refreshHeader shows in place of the mode's subtitle.
 */
package com.zennorex.sixiangwuhenbrower.ui;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.GridLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.brivatec.gremorelib.outmanager.OutNativeProcessor;
import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.base.BaseActivity;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserSettings;
import com.zennorex.sixiangwuhenbrower.databinding.ActivityPinLockBinding;

import app.session.PinLockState;

import app.ui.EdgeToEdge;
import app.ui.PasswordHasher;

/**
 * showRewardAdThen is not defined here and is called unqualified, so it is inherited through
 * BaseActivity. It receives the save and disable steps as callbacks.
 */
public class PinLockActivity extends BaseActivity {

    /**
     * Any mode value other than setup, disable or "launch" falls into the unlock branches of
     * refreshHeader and verifyPin.
     */
    public static final String EXTRA_MODE = "mode";
    public static final String EXTRA_NEXT = "next";
    /**
     * Echoes the EXTRA_NEXT value back in the RESULT_OK intent after a plain unlock.
     */
    public static final String RESULT_NEXT = "next";
    public static final String MODE_SETUP = "setup";
    public static final String MODE_DISABLE = "disable";
    public static final String MODE_UNLOCK = "unlock";

    // Keypad in 3 columns; the empty label is a spacer cell.
    public static final String[] KEYPAD_LABELS = {
            "1", "2", "3",
            "4", "5", "6",
            "7", "8", "9",
            "", "0", "del"
    };

    public ActivityPinLockBinding binding;
    public BrowserSettings prefs;
    public String mode = MODE_UNLOCK;
    public String nextTarget;
    /**
     * Holds zero to four digit characters and never more, because appendDigit refuses a fifth.
     */
    public String enteredPin = "";
    /**
     * Stays null until the first setup entry. A non-null value means the next four digits are the
     * confirmation.
     */
    public String firstPin = null;
    public View[] dots;
    public float density;
    /**
     * An empty string means no error. refreshHeader shows any other value in ember colour.
     */
    public String errorMessage = "";
    public ValueAnimator pulseAnimator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keep the PIN screen out of screenshots and the recents preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        binding = ActivityPinLockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        EdgeToEdge.setupEdgeToEdge(this, true);
        EdgeToEdge.applyContentPadding(this, R.id.pinTopBar);

        prefs = BrowserSettings.getInstance(this);
        density = getResources().getDisplayMetrics().density;
        // A missing extra defaults to unlock.
        mode = getIntent().getStringExtra(EXTRA_MODE) != null
                ? getIntent().getStringExtra(EXTRA_MODE) : MODE_UNLOCK;
        nextTarget = getIntent().getStringExtra(EXTRA_NEXT);

        dots = new View[]{binding.dot0, binding.dot1, binding.dot2, binding.dot3};

        // In launch mode there is no close button, because leaving must go through onBackPressed,
        // which closes the whole task.
        boolean launchMode = "launch".equals(mode);
        binding.btnClose.setVisibility(launchMode ? View.GONE : View.VISIBLE);
        binding.btnClose.setOnClickListener(this::onBackClick);
        binding.btnForgot.setVisibility(
                (MODE_UNLOCK.equals(mode) || launchMode) ? View.VISIBLE : View.GONE);
        binding.btnForgot.setOnClickListener(this::onForgotClick);

        // dots must be assigned before refreshDots runs. refreshHeader relies on mode and
        // nextTarget read above.
        buildKeypad();
        refreshHeader();
        refreshDots();
        startPulseAnimation();
    }

    public final void startPulseAnimation() {
        pulseAnimator = ValueAnimator.ofFloat(0f, 1f);
        pulseAnimator.setDuration(3200);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        pulseAnimator.addUpdateListener(anim -> {
            float v = (float) anim.getAnimatedValue();
            // Triangle wave: rises to the midpoint, then falls back.
            float tri = v < .5f ? v : (1f - v);
            // Worked values: at v=0.25, tri=0.25, so the scale is 1.06 and the alpha is 0.35. At
            // v=0.5 the halo peaks at scale 1.12 with alpha 0.15.
            float s = 1f + .12f * (tri * 2f);
            binding.pinHalo.setScaleX(s);
            binding.pinHalo.setScaleY(s);
            binding.pinHalo.setAlpha(.55f - .4f * (tri * 2f));
        });
        pulseAnimator.start();
    }

    @Override
    public void onDestroy() {
        // The animator repeats forever, so it is cancelled to stop its listener from touching the
        // binding after destroy.
        if (pulseAnimator != null) pulseAnimator.cancel();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and passes the ad container with the "pin_lock" key.
        OutNativeProcessor.showNativeAd(this, binding.adContainer, "pin_lock");
    }

    @Override
    public void onBackPressed() {
        // In launch mode, back finishes every activity in the task so the locked app cannot be
        // reached behind this screen. Other modes report RESULT_CANCELED.
        if ("launch".equals(mode)) {
            finishAffinity();
        } else {
            cancelAndFinish();
        }
    }

    private void onBackClick(View v) {
        cancelAndFinish();
    }

    public final void onForgotClick(View v) {
        showToast(getString(R.string.pin_forgot_hint));
    }

    private void cancelAndFinish() {
        setResult(RESULT_CANCELED);
        finish();
    }

    public final void refreshHeader() {
        int titleRes;
        int subRes;
        switch (mode) {
            case MODE_SETUP:
                // The title switches to the confirm wording once firstPin holds the first entry.
                titleRes = (firstPin == null) ? R.string.pin_title_setup : R.string.pin_title_setup_confirm;
                subRes = R.string.pin_sub_setup;
                break;
            case MODE_DISABLE:
                titleRes = R.string.pin_title_disable;
                subRes = R.string.pin_sub_disable;
                break;
            case "launch":
                titleRes = R.string.pin_title_unlock;
                subRes = R.string.pin_sub_launch;
                break;
            default:
                titleRes = R.string.pin_title_unlock;
                // A nextTarget of "tabs" picks the tabs subtitle. Any other value, including null,
                // picks the collect subtitle.
                subRes = "tabs".equals(nextTarget)
                        ? R.string.pin_sub_tabs
                        : R.string.pin_sub_collect;
                break;
        }
        binding.pinTitle.setText(titleRes);

        boolean errored = !errorMessage.isEmpty();
        binding.pinSub.setText(errored ? errorMessage : getString(subRes));
        binding.pinSub.setTextColor(ContextCompat.getColor(this,
                errored ? R.color.sx_ember : R.color.sx_ink_3));
    }

    public final void refreshDots() {
        for (int i = 0; i < dots.length; i++) {
            // For example, an enteredPin of "12" fills dots 0 and 1 and enlarges them to 1.1,
            // leaving dots 2 and 3 empty.
            boolean filled = i < enteredPin.length();
            dots[i].setBackgroundResource(filled ? R.drawable.bg_dot_jade : R.drawable.bg_dot_veil2);
            dots[i].setScaleX(filled ? 1.1f : 1f);
            dots[i].setScaleY(filled ? 1.1f : 1f);
        }
    }

    public final void buildKeypad() {
        int keySize = dpToPx(72);
        int keyMargin = dpToPx(12);
        int verticalMargin = dpToPx(8);
        int textColor = ContextCompat.getColor(this, R.color.sx_ink);

        // Row is i / 3 and column is i % 3. For example, index 10 ("0") lands at row 3, column 1,
        // and the spacer at index 9 at row 3, column 0.
        for (int i = 0; i < KEYPAD_LABELS.length; i++) {
            final String label = KEYPAD_LABELS[i];
            // Each key gets its own ripple: a shared drawable would draw one key's press on another.
            Drawable selectableBackground = getSelectableBackground();

            View keyView;
            // The spacer is a bare View with no listener, so it only fills its grid cell.
            if (label.isEmpty()) {
                keyView = new View(this);
            } else if ("del".equals(label)) {
                android.widget.ImageView icon = new android.widget.ImageView(this);
                icon.setImageResource(R.drawable.ic_backspace);
                icon.setImageTintList(ContextCompat.getColorStateList(this, R.color.sx_ink_2));
                icon.setScaleType(android.widget.ImageView.ScaleType.CENTER_INSIDE);
                // 23 dp of padding on each side of a 72 dp key leaves about 26 dp for the
                // backspace icon.
                int p = dpToPx(23);
                icon.setPadding(p, p, p, p);
                icon.setForeground(selectableBackground);
                icon.setContentDescription(getString(R.string.cd_pin_delete));
                icon.setOnClickListener(v -> onDeleteClick(v));
                keyView = icon;
            } else {
                TextView key = new TextView(this);
                key.setText(label);
                key.setGravity(Gravity.CENTER);
                key.setTextSize(26);
                key.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                key.setFontFeatureSettings("tnum");
                key.setTextColor(textColor);
                key.setBackgroundResource(R.drawable.bg_card_pill);
                key.setElevation(dpToPx(2));
                key.setForeground(selectableBackground);
                key.setOnClickListener(v -> onDigitClick(label, v));
                keyView = key;
            }

            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(i / 3),
                    GridLayout.spec(i % 3));
            params.width = keySize;
            params.height = keySize;
            params.setMargins(keyMargin, verticalMargin, keyMargin, verticalMargin);
            keyView.setLayoutParams(params);

            binding.keypad.addView(keyView);
        }
    }

    /**
     * The drawable is read from the theme's borderless ripple attribute before the TypedArray is
     * recycled.
     */
    public final Drawable getSelectableBackground() {
        TypedArray ta = obtainStyledAttributes(
                new int[]{android.R.attr.selectableItemBackgroundBorderless});
        Drawable d = ta.getDrawable(0);
        ta.recycle();
        return d;
    }

    public final void onDeleteClick(View v) {
        deleteLastDigit();
    }

    public final void onDigitClick(String label, View v) {
        appendDigit(label);
    }

    public final void appendDigit(String digit) {
        // Extra taps are ignored while four digits wait for verification, so the pending check
        // still matches enteredPin.
        if (enteredPin.length() >= 4) return;
        errorMessage = "";
        enteredPin += digit;
        refreshDots();
        // The 160 ms delay lets the fourth dot show before verification. finalPin captures the
        // entry so verifyPin can detect a later change.
        if (enteredPin.length() == 4) {
            final String finalPin = enteredPin;
            binding.pinDots.postDelayed(() -> verifyPin(finalPin), 160);
        }
    }

    public final void deleteLastDigit() {
        // Deleting from an empty entry does nothing, which keeps substring from going negative.
        if (enteredPin.isEmpty()) return;
        enteredPin = enteredPin.substring(0, enteredPin.length() - 1);
        refreshDots();
    }

    public final void verifyPin(String pin) {
        // Ignore stale callbacks if the entry changed during the delay.
        if (isFinishing() || isDestroyed() || !pin.equals(enteredPin)) return;

        // The first setup entry is stored and the dots are cleared after 180 ms for confirmation.
        // A match hands the save to the reward-ad callback. A mismatch resets firstPin so setup
        // starts over.
        if (MODE_SETUP.equals(mode)) {
            if (firstPin == null) {
                firstPin = pin;
                errorMessage = "";
                refreshHeader();
                binding.pinDots.postDelayed(this::clearSetupConfirm, 180);
            } else if (pin.equals(firstPin)) {
                showRewardAdThen("pin_save", () -> saveNewPin(pin));
            } else {
                firstPin = null;
                refreshHeader();
                showError(getString(R.string.pin_err_mismatch));
            }
            return;
        }

        // Every non-setup mode checks the entry against the stored hash. A wrong PIN stops here
        // with an error and leaves the state unchanged.
        if (!PasswordHasher.verify(pin, prefs.getPin())) {
            showError(getString(R.string.pin_err_wrong));
            return;
        }

        if (MODE_DISABLE.equals(mode)) {
            showRewardAdThen("pin_disable", this::disablePin);
        } else if ("launch".equals(mode)) {
            // Launch unlock releases all locks, opens MainActivity with a fade and removes this
            // screen from the stack.
            PinLockState.getInstance(this).unlockAll();
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        } else {
            // A plain unlock releases only the tab lock and returns nextTarget so the caller can
            // continue.
            PinLockState.getInstance(this).unlockTabs();
            Intent result = new Intent();
            result.putExtra(RESULT_NEXT, nextTarget);
            setResult(RESULT_OK, result);
            finish();
        }
    }

    public final void clearSetupConfirm() {
        enteredPin = "";
        refreshDots();
    }

    public final void saveNewPin(String pin) {
        // Only the hash is stored. Tabs are locked at once, so the new PIN applies immediately.
        prefs.setPin(PasswordHasher.hash(pin));
        prefs.setPrivacyLock(true);
        PinLockState.getInstance(this).lockTabs();
        showToast(getString(R.string.pin_toast_enabled));
        setResult(RESULT_OK);
        finish();
    }

    public final void disablePin() {
        prefs.setPrivacyLock(false);
        // Turns the lock flag off first, then clears the stored PIN to null.
        prefs.setPin(null);
        showToast(getString(R.string.pin_toast_disabled));
        setResult(RESULT_OK);
        finish();
    }

    public final void showError(String msg) {
        errorMessage = msg;
        refreshHeader();
        startShake();
        // The entry is cleared after 260 ms while the 420 ms shake is still running. errorMessage
        // stays set until the next digit.
        binding.pinDots.postDelayed(this::clearErrorAndReset, 260);
    }

    /**
     * Clears only the digits. errorMessage is left so the subtitle keeps the error text.
     */
    public final void clearErrorAndReset() {
        enteredPin = "";
        refreshDots();
    }

    public final void startShake() {
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.setDuration(420);
        anim.addUpdateListener(a -> {
            float v = (float) a.getAnimatedValue();
            float amp = 12f;
            // Damped sine: two full oscillations fading out to zero.
            float x = (float) (Math.sin(v * Math.PI * 4f) * amp * (1f - v));
            binding.pinDots.setTranslationX(x * density);
        });
        anim.start();
    }

    public final int dpToPx(int dp) {
        // For example, at density 2.75, 72 dp rounds to 198 px.
        return Math.round(dp * density);
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
