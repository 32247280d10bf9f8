package com.drabenex.wifidvbt.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A small pager that shows one page of its adapter at a time, filling the pager. A page is built
 * the first time it is shown and kept until the adapter drops it; the page shown next slides in
 * with an ease-out. It has no swipe: pages change through setCurrentItem.
 */
public class LazyViewPager extends ViewGroup {
	private static final int SLIDE_MS = 250;

	private PagerAdapter adapter;
	private PagerDataObserver observer;
	/** The built pages as OrderedItems (data: the adapter's key, order: the position). */
	private final List items = new ArrayList();
	private final ItemComparator comparator = new ItemComparator();
	private int currentItem;
	private PageChangeListener listener;

	public LazyViewPager(Context context) {
		super(context);
	}

	public LazyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Drops the pages of the previous adapter and shows the new adapter's first page.
	 */
	public void setAdapter(PagerAdapter newAdapter) {
		if (adapter != null) {
			adapter.unregisterDataSetObserver(observer);
			adapter.startUpdate(this);
			for (Object o : items) {
				OrderedItem item = (OrderedItem) o;
				adapter.destroyItem(this, item.order, item.data);
			}
			adapter.finishUpdate(this);
			items.clear();
		}
		adapter = newAdapter;
		currentItem = 0;
		if (adapter != null) {
			if (observer == null)
				observer = new PagerDataObserver(this);
			adapter.registerDataSetObserver(observer);
			populate();
		}
	}

	/**
	 * Shows the page at that position and tells the listener; positions outside the adapter and
	 * the page already shown are ignored.
	 */
	public void setCurrentItem(int item) {
		if (adapter == null || item < 0 || item >= adapter.getCount() || item == currentItem)
			return;
		boolean forward = item > currentItem;
		currentItem = item;
		View page = populate();
		if (page != null) {
			Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, forward ? 1 : -1,
					Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
			slide.setInterpolator(new EaseOutInterpolator());
			slide.setDuration(SLIDE_MS);
			page.startAnimation(slide);
		}
		if (listener != null)
			listener.onPageSelected(item);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setOnPageChangeListener(PageChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * The adapter's data changed: pages it no longer lists are dropped, the others take their new
	 * positions.
	 */
	void dataSetChanged() {
		adapter.startUpdate(this);
		for (Iterator it = items.iterator(); it.hasNext();) {
			OrderedItem item = (OrderedItem) it.next();
			int position = adapter.getItemPosition(item.data);
			if (position == PagerAdapter.POSITION_NONE) {
				it.remove();
				adapter.destroyItem(this, item.order, item.data);
			} else if (position != PagerAdapter.POSITION_UNCHANGED) {
				item.order = position;
			}
		}
		adapter.finishUpdate(this);
		Collections.sort(items, comparator);
		currentItem = Math.max(0, Math.min(currentItem, adapter.getCount() - 1));
		populate();
	}

	/**
	 * Builds the current page if needed and shows only its view; returns that view.
	 */
	private View populate() {
		OrderedItem current = null;
		for (Object o : items) {
			OrderedItem item = (OrderedItem) o;
			item.selected = item.order == currentItem;
			if (item.selected)
				current = item;
		}
		if (current == null && currentItem < adapter.getCount()) {
			current = new OrderedItem();
			current.order = currentItem;
			current.selected = true;
			adapter.startUpdate(this);
			current.data = adapter.instantiateItem(this, currentItem);
			adapter.finishUpdate(this);
			items.add(current);
			Collections.sort(items, comparator);
		}
		View page = null;
		if (current != null)
			adapter.setPrimaryItem(this, currentItem, current.data);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			boolean shown = current != null && adapter.isViewFromObject(child, current.data);
			child.setVisibility(shown ? VISIBLE : GONE);
			if (shown)
				page = child;
		}
		return page;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
		int width = MeasureSpec.makeMeasureSpec(
				getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(
				getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE)
				child.measure(width, height);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE)
				child.layout(getPaddingLeft(), getPaddingTop(),
						getPaddingLeft() + child.getMeasuredWidth(),
						getPaddingTop() + child.getMeasuredHeight());
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		SavedState state = new SavedState(super.onSaveInstanceState());
		state.position = currentItem;
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		if (!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		SavedState saved = (SavedState) state;
		super.onRestoreInstanceState(saved.getSuperState());
		setCurrentItem(saved.position);
	}

	/**
	 * The pager's saved state: the position of the page shown.
	 */
	public static class SavedState extends BaseSavedState {
		public static final Parcelable.Creator CREATOR = ParcelableCompat
				.newCreator(new SavedStateCreator());
		int position;

		SavedState(Parcelable superState) {
			super(superState);
		}

		SavedState(Parcel in, ClassLoader loader) {
			super(in, loader);
			position = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(position);
		}
	}
}
