/*
 * Gives a pager one tab per category: the tab title is the category name, and the page is a
 * TabsCategoryFragment built from the category ID. FragmentPagerAdapter calls getItem only when
 * its FragmentManager holds no fragment for that position yet. A page that already exists is
 * therefore reused rather than rebuilt from list.
 */
package com.brivevo.uniquead.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brivevo.uniquead.entity.BECategory;
import com.brivevo.uniquead.fragments.TabsCategoryFragment;

import java.util.List;

public class TabsPagerAdapter extends FragmentPagerAdapter {

    final Context mContext;

    List<BECategory> list;

    public TabsPagerAdapter(Context mContext, FragmentManager fm, List<BECategory> list) {
        super(fm);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {

        return TabsCategoryFragment.newInstance(list.get(position).getCategoryID());
    }

    @Override
    public CharSequence getPageTitle(final int position) {

        return list.get(position).getCategoryName();
    }

    @Override
    public int getCount() {
        return list.size();
    }

}
