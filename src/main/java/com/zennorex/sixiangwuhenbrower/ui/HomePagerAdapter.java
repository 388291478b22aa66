/*
 * Supplies a ViewPager2 with a fixed set of five fragment pages. Each time the pager asks for a
 * position, it builds a new fragment instance.
 */
package com.zennorex.sixiangwuhenbrower.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennorex.sixiangwuhenbrower.ui.collection.CollectionFragment;
import com.zennorex.sixiangwuhenbrower.ui.home.HomeFragment;
import com.zennorex.sixiangwuhenbrower.ui.mine.MineFragment;
import com.zennorex.sixiangwuhenbrower.ui.shield.ShieldFragment;
import com.zennorex.sixiangwuhenbrower.ui.tabs.TabsFragment;

/**
 * The five pages of MainActivity in tab order: Home, Tabs, Collection, Shield, Mine.
 */
public class HomePagerAdapter extends FragmentStateAdapter {

    public HomePagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0, and any value outside 1 to 4, falls to the default branch and returns a
        // HomeFragment, so an unexpected position never throws.
        switch (position) {
            case 1:
                return new TabsFragment();
            case 2:
                return new CollectionFragment();
            case 3:
                return new ShieldFragment();
            case 4:
                return new MineFragment();
            default:
                return new HomeFragment();
        }
    }

    @Override
    public int getItemCount() {
        // This count must match the positions the switch handles; raising it without adding a case
        // would show extra Home pages.
        return 5;
    }
}
