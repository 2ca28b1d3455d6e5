/*
 * Supplies a fixed list of fragments to a ViewPager page by page: the fragment at index i is page
 * i, and the page count is the list size.
 */
package com.dorsarel.xadrive.ui.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExamplePagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> frags = new ArrayList<Fragment>();

    public ExamplePagerAdapter(FragmentManager fm, List<? extends Fragment> frags) {
        super(fm);
        // Copies the caller's fragments into this adapter's own list, so later changes to the
        // passed list do not change the pages.
        this.frags.addAll(frags);
    }

    @Override
    public Fragment getItem(int position) {
        // Position must lie between 0 and getCount() minus 1, and the same fragment instance is
        // returned on each call.
        return frags.get(position);
    }

    @Override
    public int getCount() {
        return frags == null ? 0 : frags.size();
    }
}
