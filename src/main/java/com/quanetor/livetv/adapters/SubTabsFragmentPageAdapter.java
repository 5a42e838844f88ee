/*
 * Supplies one SubTabsFragment page per submenu item to a ViewPager, titled with the item's
 * upper-cased name. Each page is built by SubTabsFragment.newInstance with the shared base URL. A
 * page is flagged as first only at position 0. Each page also receives the view-all click listener
 * and is set to page 1. registeredFragments tracks pages by position: getItem adds them and
 * destroyItem removes them.
 */
package com.quanetor.livetv.adapters;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.quanetor.livetv.bean.leftmenu.SubmenuItem;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.fragments.SubTabsFragment;

import java.util.ArrayList;
import java.util.List;

public class SubTabsFragmentPageAdapter extends FragmentStatePagerAdapter {

        private List<SubmenuItem> itemList=new ArrayList<>();
        private String base_url="";
        private NewsListAdapter.ViewAllClickListner clickListner;

        /**
         * Entries are added only when getItem creates a fragment. A page that the superclass
         * restores from saved state without calling getItem is not recorded.
         */
        public SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

        public SubTabsFragmentPageAdapter(@NonNull FragmentManager fm, List<SubmenuItem> tabsList, String BASEURL, NewsListAdapter.ViewAllClickListner clickListner) {
            super(fm);
            itemList=tabsList;
            base_url=BASEURL;
            this.clickListner = clickListner;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The entry is dropped before the superclass removes the page, so the array does not
            // keep a destroyed fragment.
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return itemList.size();
        }

        @Override
        public Fragment getItem(int position) {
            SubTabsFragment tabsFragment= SubTabsFragment.newInstance(itemList.get(position), position==0,base_url);

            tabsFragment.setClickListner(clickListner);
            tabsFragment.setPAGENO(1);
            registeredFragments.put(position, tabsFragment);
            // A missing listener is only logged, and the fragment still receives the null
            // listener.
            if (clickListner==null){
                Common.showLog("LISTNER====NULL");
            }
            return tabsFragment;

        }

    @Override
    public CharSequence getPageTitle(int position) {
        String name = itemList.get(position).getName();
        // A menu item with a null name makes this throw.
        return name.toUpperCase();
    }

    public void refreshTabs(List<SubmenuItem> tabsList) {
            itemList = tabsList;
            // notifyDataSetChanged makes the pager recount pages. The base URL and listener stay
            // as the constructor received them.
            notifyDataSetChanged();
    }
}
