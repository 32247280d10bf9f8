package com.drabenex.wifidvbt;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Shows a fixed list of views as pages. Each page's key object is the View itself.
 */
public class ViewListPagerAdapter extends PagerAdapter {
    public ArrayList views;

    public ViewListPagerAdapter(ArrayList viewList) {
        // This keeps the caller's list, not a copy. Changes made through either side show up in
        // both. Passing null leaves only getCount working; every other method reads views
        // directly.
        this.views = viewList;
    }

    public View getView(int position) {
        return (View) this.views.get(position);
    }

    public void clear() {
        this.views.clear();
    }

    public void addView(View v) {
        if (v != null) {
            this.views.add(v);
        }
    }

    public void addAll(Collection viewList) {
        if (viewList != null) {
            this.views.addAll(viewList);
        }
    }

    public void removeViewAt(int position) {
        // An index outside 0..size-1 throws from ArrayList.
        this.views.remove(position);
    }

    public void removeView(View v) {
        // This removes only the first equal entry.
        this.views.remove(v);
    }

    public void removeAll(Collection viewList) {
        this.views.removeAll(viewList);
    }

    @Override // android.support.v4.view.PagerAdapter
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page's own view, which may have left the list already.
        container.removeView((View) object);
    }

    @Override // android.support.v4.view.PagerAdapter
    public void finishUpdate(View container) {
        super.finishUpdate(container);
    }

    @Override // android.support.v4.view.PagerAdapter
    public int getCount() {
        // This returns 0 when the adapter was built with a null list.
        if (this.views != null) {
            return this.views.size();
        }
        return 0;
    }

    @Override // android.support.v4.view.PagerAdapter
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop pages whose view is no longer listed. A listed view
        // moves to its current index.
        return this.views.contains(object) ? this.views.indexOf(object) : POSITION_NONE;
    }

    @Override // android.support.v4.view.PagerAdapter
    public Object instantiateItem(ViewGroup container, int position) {
        View view = (View) this.views.get(position);
        // Android throws if this view already has a parent. A view must not be instantiated twice
        // without destroyItem in between.
        container.addView(view);
        return view;
    }

    @Override // android.support.v4.view.PagerAdapter
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @Override // android.support.v4.view.PagerAdapter
    public void startUpdate(ViewGroup container) {
        // delegates to the View overload
        startUpdate((View) container);
    }
}
