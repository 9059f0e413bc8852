/*
 * Serves a fixed list of fragments to a FragmentStatePagerAdapter. The page count is the list's
 * size and each position returns the fragment at that index, so the list must be non-null and
 * positions must stay in range.
 */
package com.brivevo.uniquead.utils.bannersutil;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * @Package : com.brivevo.uniquead.utils.bannersutil
 *
 * @Description : SliderPagerAdapter
 */

public class SliderPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public SliderPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
