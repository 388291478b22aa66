/*
 * Drives the privacy settings screen: a protection score ring, feature switches, statistics and
 * rows that open sheets or dialogs. initViews fetches the settings and stats singletons, registers
 * the two PIN activity launchers, binds listeners, listens for the engine sheet's result and draws
 * the screen. refreshUi rebuilds every view from stored settings and is called again on resume,
 * after PIN results, after an engine change and after each setter. Every switch handler first puts
 * its switch back to the stored value and passes the real change to showRewardAdThen, so a setting
 * changes only when that callback runs. Night mode, font changes and restore recreate the activity
 * instead of refreshing.
 */
package com.zennorex.sixiangwuhenbrower.ui.shield;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;

import com.brivatec.gremorelib.outmanager.OutNativeProcessor;
import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.base.BaseFragment;
import com.zennorex.sixiangwuhenbrower.data.model.Engine;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserSettings;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserStats;
import com.zennorex.sixiangwuhenbrower.databinding.FragmentShieldBinding;
import com.zennorex.sixiangwuhenbrower.ui.PinLockActivity;
import com.zennorex.sixiangwuhenbrower.ui.browser.FontSheetFragment;
import com.zennorex.sixiangwuhenbrower.ui.home.EngineSheetFragment;
import com.zennorex.sixiangwuhenbrower.widget.SwitchView;

import java.util.Locale;

import app.session.BrowserUtils;
import app.session.PinLockState;

import app.ui.ConfirmDialogs;
import app.ui.EdgeToEdge;

public class ShieldFragment extends BaseFragment<FragmentShieldBinding> implements FontSheetFragment.FontSizeListener {

    /**
     * Indexed by the stored font step; refreshUi clamps the step to 0–3 before indexing.
     */
    public static final int[] FONT_STEP_LABELS = {
            R.string.font_step_small, R.string.font_step_standard,
            R.string.font_step_large, R.string.font_step_huge
    };

    public BrowserSettings settings;
    public BrowserStats stats;
    /**
     * Screen density, used to turn the engine glyph's 11 units into pixels.
     */
    public float density;
    public ActivityResultLauncher<Intent> setupPinLauncher;
    public ActivityResultLauncher<Intent> disablePinLauncher;
    /**
     * False until the first refreshUi completes; it is passed as the second argument to each
     * switch's setChecked and forces the first score ring update.
     */
    public boolean bound = false;

    @Override
    public FragmentShieldBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentShieldBinding.inflate(inflater, container, false);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        settings = BrowserSettings.getInstance(requireContext());
        stats = BrowserStats.getInstance(requireContext());
        density = getResources().getDisplayMetrics().density;
        EdgeToEdge.applyStatusBarsTopPadding(binding.shieldHeader);

        // registerForActivityResult must be called before the fragment reaches STARTED, so both
        // launchers have to be registered during setup and not inside click handlers.
        setupPinLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), this::onSetupPinResult);

        disablePinLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), this::onDisablePinResult);

        bindToggles();
        bindClicks();

        // Registered on the child manager, the same one the engine sheet is shown on, and bound
        // to this fragment's lifecycle.
        getChildFragmentManager().setFragmentResultListener(
                "engine_changed", this, (requestKey, result) -> onEngineChanged(requestKey, result));

        refreshUi();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUi();
        // The ad container is filled on every resume under the key "tab_shield".
        OutNativeProcessor.showNativeAd(requireActivity(), binding.adContainer, "tab_shield");
    }

    /**
     * The result is ignored; whether PinLockActivity changed the privacy lock shows up when
     * refreshUi reads the settings again.
     */
    public final void onSetupPinResult(ActivityResult result) {
        refreshUi();
    }

    public final void onDisablePinResult(ActivityResult result) {
        refreshUi();
    }

    public final void onEngineChanged(String requestKey, Bundle result) {
        refreshUi();
    }

    public final void bindToggles() {
        binding.swIncognito.setOnCheckedChangeListener(this::onIncognitoToggled);
        binding.swAdBlock.setOnCheckedChangeListener(this::onAdblockToggled);
        binding.swAntiTrack.setOnCheckedChangeListener(this::onAntiTrackToggled);
        binding.swNight.setOnCheckedChangeListener(this::onNightToggled);
        binding.swPc.setOnCheckedChangeListener(this::onDesktopToggled);
        binding.swPrivacyLock.setOnCheckedChangeListener(this::onPrivacyLockToggled);
    }

    public final void bindClicks() {
        binding.rowLockNow.setOnClickListener(this::onLockNowClick);
        binding.rowClear.setOnClickListener(this::onClearClick);
        binding.rowEngine.setOnClickListener(this::onEngineClick);
        binding.rowFont.setOnClickListener(this::onFontClick);
        binding.rowClearCache.setOnClickListener(this::onCacheRowClick);
        binding.rowRestore.setOnClickListener(this::onRestoreRowClick);
    }

    public final void refreshUi() {
        // Returns early when there is no binding, so the callbacks that call this method are
        // harmless without a view.
        if (binding == null) {
            return;
        }
        boolean adBlock = settings.isAdBlock();
        boolean antiTrack = settings.isAntiTrack();
        boolean incognito = settings.isIncognito();
        boolean privacyLock = settings.isPrivacyLock();
        // The status headline counts as on when either ad blocking or anti-tracking is enabled;
        // incognito and the lock affect only the score.
        boolean active = adBlock || antiTrack;
        // Protection score: base 60 plus points for each enabled feature
        int score = 60;
        // Example: ad block and incognito on gives 60+12+8 = 80; all four on gives 100.
        if (adBlock) {
            score += 12;
        }
        if (antiTrack) {
            score += 12;
        }
        if (incognito) {
            score += 8;
        }
        if (privacyLock) {
            score += 8;
        }
        // The first pass always sets the ring; later passes call setScore only when the value
        // changed.
        if (!bound || binding.scoreRing.getScore() != score) {
            binding.scoreRing.setScore(score, true);
        }

        binding.scoreText.setText(String.valueOf(score));
        binding.statusText.setText(active ? R.string.shield_status_on : R.string.shield_status_off);
        // 92 needs both 12-point features plus at least one 8-point feature, since without either
        // 12-point feature the maximum is 88.
        binding.statusSub.setText(score >= 92 ? R.string.shield_status_sub_full : R.string.shield_status_sub_more);
        binding.statAds.setText(formatCount(stats.getAds()));
        binding.statTrackers.setText(formatCount(stats.getTrackers()));
        binding.statCleared.setText(getString(R.string.shield_stat_cleared_fmt, stats.getCleared()));
        binding.swIncognito.setChecked(incognito, bound);
        binding.swAdBlock.setChecked(adBlock, bound);
        binding.swAntiTrack.setChecked(antiTrack, bound);
        binding.swNight.setChecked(settings.isNight(), bound);
        binding.swPc.setChecked(settings.isPcMode(), bound);
        binding.swPrivacyLock.setChecked(privacyLock, bound);

        // Looks up the engine for the stored engine value and draws its glyph, color and name.
        Engine engine = BrowserUtils.findEngine(settings.getEngine());
        binding.engineMono.setGlyph(engine.glyph);
        binding.engineMono.setMonoColor(engine.color);
        binding.engineMono.setTextSizePx(11f * density);
        binding.engineName.setText(engine.name);

        int fontStep = settings.getFontSize();
        // Clamps out-of-range stored steps, e.g. 5 shows the step-3 label and -1 the step-0 label.
        if (fontStep < 0) {
            fontStep = 0;
        }
        if (fontStep > 3) {
            fontStep = 3;
        }
        binding.fontLabel.setText(FONT_STEP_LABELS[fontStep]);

        float cacheMB = stats.getCacheMB();
        // Same rule as the clear sheet: zero or negative cache hides the size text.
        if (cacheMB > 0) {
            binding.cacheSizeText.setVisibility(View.VISIBLE);
            binding.cacheSizeText.setText(BrowserUtils.formatSize(cacheMB));
        } else {
            binding.cacheSizeText.setVisibility(View.GONE);
        }

        binding.tvPrivacyLockDesc.setText(privacyLock ? R.string.shield_row_privacylock_desc_on : R.string.shield_row_privacylock_desc_off);
        // The lock-now row appears only while the privacy lock is enabled.
        binding.rowLockNow.setVisibility(privacyLock ? View.VISIBLE : View.GONE);

        bound = true;
    }

    public final String formatCount(int count) {
        // Groups digits by the default locale, e.g. 12345 becomes "12,345" in an English locale.
        return String.format(Locale.getDefault(), "%,d", count);
    }

    /**
     * checked is captured by the lambda, so the requested state is applied only if
     * showRewardAdThen runs it; the other switch handlers below follow the same revert-then-gate
     * pattern.
     */
    public final void onIncognitoToggled(SwitchView sw, boolean checked) {
        // Keep the stored state until the gated action applies the change
        sw.setChecked(settings.isIncognito(), false);
        showRewardAdThen("shield_incognito", () -> setIncognito(checked));
    }

    /**
     * Uses two different string resources for the on and off toasts.
     */
    public final void setIncognito(boolean enabled) {
        settings.setIncognito(enabled);
        refreshUi();
        showToast(getString(enabled ? R.string.shield_toast_incognito_on : R.string.toast_incognito_off));
    }

    public final void onAdblockToggled(SwitchView sw, boolean checked) {
        sw.setChecked(settings.isAdBlock(), false);
        showRewardAdThen("shield_adblock", () -> setAdblock(checked));
    }

    public final void setAdblock(boolean enabled) {
        settings.setAdBlock(enabled);
        refreshUi();
    }

    public final void onAntiTrackToggled(SwitchView sw, boolean checked) {
        sw.setChecked(settings.isAntiTrack(), false);
        showRewardAdThen("shield_antitrack", () -> setAntiTrack(checked));
    }

    public final void setAntiTrack(boolean enabled) {
        settings.setAntiTrack(enabled);
        refreshUi();
    }

    public final void onNightToggled(SwitchView sw, boolean checked) {
        sw.setChecked(settings.isNight(), false);
        showRewardAdThen("shield_night", () -> setNightMode(checked));
    }

    public final void setNightMode(boolean enabled) {
        settings.setNight(enabled);
        // Applies the mode app-wide and recreates the activity so the new theme takes effect; no
        // refreshUi is needed because the view is rebuilt.
        AppCompatDelegate.setDefaultNightMode(enabled ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        FragmentActivity activity = requireActivity();
        activity.recreate();
    }

    public final void onDesktopToggled(SwitchView sw, boolean checked) {
        sw.setChecked(settings.isPcMode(), false);
        showRewardAdThen("shield_pc", () -> setDesktopMode(checked));
    }

    public final void setDesktopMode(boolean enabled) {
        settings.setPcMode(enabled);
        refreshUi();
    }

    public final void onPrivacyLockToggled(SwitchView sw, boolean checked) {
        sw.setChecked(settings.isPrivacyLock(), false);
        showRewardAdThen("shield_privacy_lock", () -> launchPinLock(checked));
    }

    /**
     * Does not change the setting itself; PinLockActivity runs in setup or disable mode, and the
     * matching launcher's result triggers refreshUi.
     */
    public final void launchPinLock(boolean enable) {
        Intent intent = new Intent(requireContext(), PinLockActivity.class);
        intent.putExtra(PinLockActivity.EXTRA_MODE, enable ? PinLockActivity.MODE_SETUP : PinLockActivity.MODE_DISABLE);
        if (enable) {
            setupPinLauncher.launch(intent);
        } else {
            disablePinLauncher.launch(intent);
        }
    }

    public final void onLockNowClick(View v) {
        showRewardAdThen("shield_lock_now", this::lockNow);
    }

    public final void lockNow() {
        PinLockState.getInstance(requireContext()).lockTabs();
        showToast(getString(R.string.shield_toast_locknow));
    }

    public final void onClearClick(View v) {
        showRewardAdThen("shield_clear", this::openClearSheet);
    }

    public final void openClearSheet() {
        // Shown on the parent manager; this sheet reports nothing back to this fragment.
        new ClearSheetFragment().show(getParentFragmentManager(), "clear");
    }

    public final void onEngineClick(View v) {
        showRewardAdThen("shield_engine", this::openEngineSheet);
    }

    public final void openEngineSheet() {
        // Must use the child manager, because the "engine_changed" result listener in initViews is
        // registered there.
        new EngineSheetFragment().show(getChildFragmentManager(), "engine");
    }

    @Override
    public void onFontSizeSelected(int step) {
        if (isAdded() && getActivity() != null) {
            getActivity().recreate();
        }
    }

    public final void onFontClick(View v) {
        showRewardAdThen("shield_font", this::openFontSheet);
    }

    public final void openFontSheet() {
        FontSheetFragment sheet = new FontSheetFragment();
        sheet.setListener(this);
        // Shown on the parent manager; the listener is set directly on the instance, so
        // onFontSizeSelected is called through this reference.
        sheet.show(getParentFragmentManager(), "font");
    }

    public final void onClearCacheClick() {
        float cacheMB = stats.getCacheMB();
        // With no cache, only a toast is shown, with no dialog and no gated action.
        if (cacheMB <= 0) {
            showToast(getString(R.string.shield_cache_none));
            return;
        }
        String sizeText = BrowserUtils.formatSize(cacheMB);
        // sizeText is captured when the dialog opens, so the final toast reports the size shown in
        // the dialog, not a re-read value.
        ConfirmDialogs.showConfirmDialog(requireContext(), getString(R.string.shield_cache_confirm_title), getString(R.string.shield_cache_confirm_msg_fmt, sizeText), getString(R.string.shield_cache_confirm_btn), false, () -> confirmClearCache(sizeText));
    }

    public final void confirmClearCache(String cacheSizeText) {
        showRewardAdThen("shield_clear_cache", () -> doClearCache(cacheSizeText));
    }

    public final void doClearCache(String cacheSizeText) {
        // Resets the cache statistic, then refreshes, which hides cacheSizeText when the reset
        // value is zero or less.
        stats.resetCache();
        refreshUi();
        showToast(getString(R.string.shield_cache_cleared_fmt, cacheSizeText));
    }

    public final void onRestoreClick() {
        ConfirmDialogs.showConfirmDialog(requireContext(), getString(R.string.shield_restore_confirm_title), getString(R.string.shield_restore_confirm_msg), getString(R.string.shield_restore_confirm_btn), true, this::confirmRestore);
    }

    public final void confirmRestore() {
        showRewardAdThen("shield_restore", this::doRestore);
    }

    public final void doRestore() {
        // Night mode is read back from the reset settings and applied before recreate, so the
        // rebuilt activity uses the restored theme.
        settings.reset();
        AppCompatDelegate.setDefaultNightMode(settings.isNight() ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        showToast(getString(R.string.shield_toast_restored));
        FragmentActivity activity = requireActivity();
        activity.recreate();
    }

    public final void onCacheRowClick(View v) {
        // Row clicks go through the confirm dialog first; the gated action runs only after
        // confirmation.
        onClearCacheClick();
    }

    public final void onRestoreRowClick(View v) {
        onRestoreClick();
    }

    private void showToast(String msg) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
