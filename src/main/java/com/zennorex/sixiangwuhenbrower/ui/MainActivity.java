/*
 * Hosts the main screen: five tabs in a TabLayout over a ViewPager2 with swiping turned off, and
 * every tab change routed through a TabSelector. Taps and intent extras go to selectTabInternal,
 * which asks the controller. The controller calls back onIndexChanged to move the pager and tab
 * bar, or requestUnlock to open PinLockActivity when the host reports tabs locked; the PIN result
 * returns through onPinLockResult. Page changes and applied selections both end in
 * notifyTabChanged, which reports each newly settled tab once to StepProcessor. The current and
 * pending-unlock indexes survive recreation through the saved state bundle.
 */
package com.zennorex.sixiangwuhenbrower.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lezhi.gremoreadlib.AppConfig;
import com.brivatec.gremorelib.IPolicyDialogCallback;
import com.brivatec.gremorelib.outmanager.OutIntAdProcessor;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.base.BaseActivity;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserSettings;
import com.zennorex.sixiangwuhenbrower.databinding.ActivityMainBinding;

import app.session.PinLockState;

import app.ui.EdgeToEdge;

/**
 * 主界面：底部标签栏与分页容器。
 */
public class MainActivity extends BaseActivity {

    /**
     * Parallel arrays indexed by tab position: entry i of each builds tab i. Their order fixes the
     * indexes used elsewhere (2 in startWithSegment, 4 in startOnMineTab, 1 in requestUnlock), and
     * tabTitles.length is the tab count given to the controller.
     */
    public static final int[] tabTitles = {R.string.tab_home, R.string.tab_panes, R.string.tab_collect,
            R.string.tab_shield, R.string.tab_mine};
    public static final int[] tabIcons = {R.drawable.ic_home_selector, R.drawable.ic_panes_selector,
            R.drawable.ic_gem_selector, R.drawable.ic_shield_selector, R.drawable.ic_me_selector};

    public ActivityMainBinding binding;
    public final Handler tabHandler = new Handler(Looper.getMainLooper());
    public TabSelector tabController;
    public ActivityResultLauncher<Intent> pinLockLauncher;
    /**
     * Last index reported to StepProcessor. -1 means none yet, so the first settled tab always
     * gets reported.
     */
    public int lastNotifiedTab = -1;
    public TabLayout.OnTabSelectedListener tabListener;
    public ViewPager2.OnPageChangeCallback pageListener;

    /**
     * Tells the controller whether the PIN screen launched by requestUnlock succeeded. Only
     * RESULT_OK counts.
     */
    private void onPinLockResult(ActivityResult result) {
        tabController.resolveUnlock(result.getResultCode() == RESULT_OK);
    }

    public static void startWithSegment(Context context, int segmentIndex) {
        // Always opens tab 2 and carries the segment index as a separate extra. CLEAR_TOP with
        // SINGLE_TOP reuses a running instance, which then receives the intent in onNewIntent
        // instead of onCreate.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("select_tab", 2);
        intent.putExtra("select_segment", segmentIndex);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void startOnMineTab(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("select_tab", 4);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Called from both selectTab and the page callback, so the same change can arrive twice.
     */
    public final void notifyTabChanged(int index) {
        if (binding == null || tabController == null) {
            return;
        }
        // Reports only when the controller and the pager agree on the index and it differs from
        // the last report. For example, after a move to 3, whichever call first sees both at 3
        // reports it, and later calls with 3 are dropped.
        if (index != tabController.getCurrentIndex()
                || binding.viewPager.getCurrentItem() != index
                || index == lastNotifiedTab) {
            return;
        }
        lastNotifiedTab = index;
        StepProcessor.stepHomeChangeTab(this, index);
    }

    /**
     * Applies a controller-approved index to the views. The guard drops calls on a finishing
     * activity or after teardown.
     */
    public final void selectTab(int index) {
        if (binding == null || isFinishing() || isDestroyed()) {
            return;
        }
        if (binding.viewPager.getCurrentItem() != index) {
            // false jumps straight to the page with no scroll animation.
            binding.viewPager.setCurrentItem(index, false);
        }
        if (binding.tabLayout.getSelectedTabPosition() != index) {
            // Selecting a tab fires tabListener, which hands the index back to selectTabInternal.
            // The position checks above skip view updates that are already in place.
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(index));
        }
        // The pager stays invisible from onCreate until the first index is applied.
        binding.viewPager.setVisibility(View.VISIBLE);
        notifyTabChanged(index);
    }

    public void selectTabInternal(int index) {
        if (tabController == null || isFinishing() || isDestroyed()) {
            return;
        }
        tabController.requestIndex(index);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling does not run. Back handling is left
        // entirely to stepHomeBack.
        StepProcessor.stepHomeBack(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EdgeToEdge.setupEdgeToEdge(this, true);
        EdgeToEdge.applySystemBarsBottomPadding(binding.tabLayout);
        EdgeToEdge.installPassThroughInsetsListener(binding.viewPager);
        // Registered during onCreate, because the Activity Result API requires registration before
        // the activity is started.
        pinLockLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onPinLockResult);

        // With no saved state, the activity starts at tab 0 with no pending unlock (-1). Otherwise
        // it restores what onSaveInstanceState stored.
        int initial = savedInstanceState == null ? 0 : savedInstanceState.getInt("main_current_tab", 0);
        int pending = savedInstanceState == null ? -1 : savedInstanceState.getInt("main_pending_locked_tab", -1);
        tabController = new TabSelector(new TabSelector.SelectorHost() {
            @Override
            public boolean isLocked() {
                return PinLockState.getInstance(MainActivity.this)
                        .areTabsLocked(BrowserSettings.getInstance(MainActivity.this));
            }

            @Override
            public void onIndexChanged(int index) {
                selectTab(index);
            }

            @Override
            public void requestUnlock(int index) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                Intent intent = new Intent(MainActivity.this, PinLockActivity.class);
                intent.putExtra(PinLockActivity.EXTRA_MODE, PinLockActivity.MODE_UNLOCK);
                // Tab 1 is sent as "tabs"; any other locked index is sent as "collect".
                intent.putExtra(PinLockActivity.EXTRA_NEXT, index == 1 ? "tabs" : "collect");
                pinLockLauncher.launch(intent);
            }

            @Override
            public void post(Runnable runnable) {
                tabHandler.post(runnable);
            }

            @Override
            public void removeCallbacks(Runnable runnable) {
                tabHandler.removeCallbacks(runnable);
            }
        }, tabTitles.length, initial, pending);
        HomePagerAdapter adapter = new HomePagerAdapter(this);
        binding.viewPager.setVisibility(View.INVISIBLE);
        binding.viewPager.setAdapter(adapter);
        // Swiping is off, so pages change only through tab selection and the controller.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setOffscreenPageLimit(1);

        for (int i = 0; i < tabTitles.length; i++) {
            // Tabs are added unselected (false) and before tabListener is attached, so building
            // the bar triggers no selection.
            binding.tabLayout.addTab(
                    binding.tabLayout.newTab()
                            .setText(tabTitles[i])
                            .setIcon(tabIcons[i]),
                    false);
        }

        tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTabInternal(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselection is routed the same way as selection, so tapping the current tab asks
                // the controller again.
                selectTabInternal(tab.getPosition());
            }
        };
        binding.tabLayout.addOnTabSelectedListener(tabListener);

        pageListener = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                notifyTabChanged(position);
            }
        };
        binding.viewPager.registerOnPageChangeCallback(pageListener);
        // Policy dialog callbacks: cancelling finishes the activity, the two links open documents
        // in BrowserActivity, and confirming calls OutIntAdProcessor.showTwoIntAd with "agree".
        StepProcessor.stepInitHome(this, new IPolicyDialogCallback() {
            @Override
            public void onCancel() {
                MainActivity.this.finish();
            }

            @Override
            public void onClickPrivacyPolicy() {
                BrowserActivity.start(MainActivity.this, AppConfig.getPrivacyUrl(),
                        MainActivity.this.getString(R.string.doc_privacy_policy), false);
            }

            @Override
            public void onClickUserPolicy() {
                BrowserActivity.start(MainActivity.this, AppConfig.getUserUrl(),
                        MainActivity.this.getString(R.string.doc_user_agreement), false);
            }

            @Override
            public void onSure() {
                OutIntAdProcessor.showTwoIntAd(MainActivity.this, "agree");
            }
        });

        // A fresh launch takes select_tab from the intent; a recreation reuses the saved index.
        // Out-of-range values fall back to 0, so a value of 7 opens tab 0.
        int target = savedInstanceState == null ? getIntent().getIntExtra("select_tab", 0) : initial;
        if (target < 0 || target >= tabTitles.length) {
            target = 0;
        }
        selectTabInternal(target);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        StepProcessor.stepHomeIntent(this);
        setIntent(intent);
        // -1 marks a missing extra. This path applies no range check of its own before the
        // controller.
        int target = intent.getIntExtra("select_tab", -1);
        selectTabInternal(target);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("main_current_tab", tabController.getCurrentIndex());
        // The requested index is saved as the pending locked tab, and onCreate hands it back to
        // the controller after recreation.
        outState.putInt("main_pending_locked_tab", tabController.getRequestedIndex());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        StepProcessor.stepStopHome();
    }

    @Override
    public void onDestroy() {
        // Resets the controller and detaches both listeners before super.onDestroy. binding is
        // cleared last, after which selectTab and notifyTabChanged return at their null checks.
        if (tabController != null) {
            tabController.reset();
        }
        if (binding != null) {
            if (tabListener != null) {
                binding.tabLayout.removeOnTabSelectedListener(tabListener);
            }
            if (pageListener != null) {
                binding.viewPager.unregisterOnPageChangeCallback(pageListener);
            }
        }
        super.onDestroy();
        StepProcessor.stepDestroyHome();
        binding = null;
    }
}
