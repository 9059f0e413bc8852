/*
 * Page adapter for a ViewPager, backed by two parallel lists of fragments and titles. AddFragments
 * fills both lists together, and getItem and getPageTitle index them by the same position. The
 * page count comes from the titles list, so the lists stay aligned only as long as pages are added
 * through AddFragments.
 */
package com.brivevo.uniquead.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> FragmentList = new ArrayList<>();
    private final List<String> FragmentTitles = new ArrayList<>();

    public FragmentViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return FragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The count uses the titles list. It equals the fragment count because AddFragments is the
        // only code that adds to either list.
        return FragmentTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return FragmentTitles.get(position);
    }

    /**
     * The fragment and its title go in at the same index, so call order sets the page order.
     */
    public void AddFragments(Fragment fragment, String title) {
        FragmentList.add(fragment);
        FragmentTitles.add(title);
    }
}
