/*
 * Pages a ViewPager through a fixed list of views that the caller has already built. Each view
 * acts as its own page key: instantiateItem adds it to the container and returns it, and
 * isViewFromObject compares identities.
 */
package com.jalvedor.home.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewVpAdapter extends PagerAdapter {
    List<View> list;

    public ViewVpAdapter(List<View> list){
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = list.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view is looked up by position, so the list must not change while pages are attached.
        container.removeView(list.get(position));
    }

    /**
     * The cast is unchecked: if the view with that id is not a T, the ClassCastException shows up
     * where the result is assigned.
     */
    public <T extends View> T getItemChildById(int position,int id){
        return (T) list.get(position).findViewById(id);
    }
}
