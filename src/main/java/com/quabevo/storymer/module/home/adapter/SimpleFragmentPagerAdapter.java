/*
 * Feeds a ViewPager from a fixed fragment list and a parallel title list, on top of
 * FragmentPagerAdapter. A page is built by the superclass and then shown. A page that leaves is
 * only hidden, so its fragment stays attached to fm and keeps its views and state.
 */
package com.quabevo.storymer.module.home.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
   private FragmentManager fm;
   private List<Fragment>listFragment;
  private  List<String> listTitle;
    /**
     * behavior is passed to the superclass, which uses it to decide how lifecycle state is applied
     * to off-screen pages; the other constructor keeps the superclass default.
     */
    public SimpleFragmentPagerAdapter(FragmentManager fm, int behavior,List<Fragment>listFragment, List<String> listTitle) {
        super(fm, behavior);
        this.fm=fm;
        this.listFragment=listFragment;
        this.listTitle=listTitle;
    }

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment>listFragment, List<String> listTitle) {
        super(fm);
        this.fm=fm;
        this.listFragment=listFragment;
        this.listTitle=listTitle;
    }

    @Override
    public Fragment getItem(int position) {
        return listFragment.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return listFragment!=null?listFragment.size():0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
       // The modulo lets a shorter title list repeat: with 2 titles, position 3 gets index 1.
       return  listTitle.get(position%listTitle.size());
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
           Fragment fragment=(Fragment)super.instantiateItem(container,position);
            // commitAllowingStateLoss lets the show go through even after the host has saved its
            // state.
            fm.beginTransaction().show(fragment).commitAllowingStateLoss();
            return fragment;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
            // The fragment is looked up by position rather than taken from object, and super is
            // not called, so the page is hidden but never detached.
            Fragment fragment = listFragment.get(position);
            fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }



}
