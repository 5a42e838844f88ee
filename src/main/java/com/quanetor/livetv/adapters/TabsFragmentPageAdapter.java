/*
 * Supplies one TabsFragment page per top-level menu item to a ViewPager, titled with the
 * upper-cased menu name. Each page gets the banner/ticker listener, the view-all listener and the
 * base URL. instantiateItem records every page the pager attaches in registeredFragments,
 * including fragments the superclass reuses or restores. destroyItem removes each page again, so
 * getRegisteredFragment returns the attached page at a position, or null.
 */
package com.quanetor.livetv.adapters;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.quanetor.livetv.bean.leftmenu.MenuItem;
import com.quanetor.livetv.fragments.TabsFragment;
import com.quanetor.livetv.interfaces.BannerTickerListner;

import java.util.ArrayList;
import java.util.List;

public class TabsFragmentPageAdapter extends FragmentStatePagerAdapter {

    private List<MenuItem> itemList = new ArrayList<>();
    private BannerTickerListner mListner;

    private NewsListAdapter.ViewAllClickListner mAllClickListner;

    private String BASEURL = "";

    public TabsFragmentPageAdapter(@NonNull FragmentManager fm, String baseurl, List<MenuItem> tabsList, BannerTickerListner bannerTickerListner, NewsListAdapter.ViewAllClickListner mAllClickListner) {
        super(fm);
        itemList=tabsList;
        mListner=bannerTickerListner;
        this.mAllClickListner=mAllClickListner;
        BASEURL=baseurl;
    }

    /**
     * Keyed by page position, this holds only the pages currently attached by the pager.
     */
    public SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment. Reuse of existing pages happens in the superclass's
        // instantiateItem, which calls this only when no fragment exists yet.
        TabsFragment tabsFragment= TabsFragment.newInstance(itemList.get(position),mListner, this.mAllClickListner,BASEURL);
        // New pages start at page number 1.
        tabsFragment.setPAGENO(1);
        return tabsFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String name = itemList.get(position).getName();
        return name.toUpperCase();
    }

    /**
     * Swaps the list reference and tells the pager to recount its pages.
     */
    public void refreshTabs(List<MenuItem> tabsList) {
        itemList = tabsList;
        notifyDataSetChanged();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Recording the fragment here, rather than in getItem, also catches fragments restored
        // from saved state.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }


    public Fragment getRegisteredFragment(int position) {
        // Returns null for any position whose page is not currently attached.
        return registeredFragments.get(position);
    }



}
