/*
 * Pages over a fixed list of fragment instances, with optional tab titles.
 */
package com.pelvalix.casthd.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class CastTabPagerAdapter<T extends Fragment> extends FragmentStatePagerAdapter {
    private List<T> list;
    private String[] titles;
    public CastTabPagerAdapter(FragmentManager fm, List<T> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance itself, not a newly created fragment.
        return list.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles every page title is null; with titles the array must cover every
        // position.
        if (titles != null && titles.length > 0)
            return titles[position];
        else
            return null;
    }

    public CastTabPagerAdapter(FragmentManager fm, List<T> list, String[] titles){
        super(fm);
        this.list = list;
        this.titles = titles;
    }


    @Override
    public Parcelable saveState() {
        // Returning null means no fragment states are saved, so pages are not restored from a
        // saved state.
        return null;
    }
}
