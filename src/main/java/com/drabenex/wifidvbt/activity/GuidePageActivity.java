/*
 * Shows a two-page swipe guide with dot indicators on first launch, and otherwise goes straight to
 * MainActivity. initViews decides through DecodeSettings.isFirstLaunch and then marks the launch,
 * so the guide appears only once; createGuideViews builds the image pages, dots and adapter that
 * initViews installs in the ViewPager.
 */
package com.drabenex.wifidvbt.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drabenex.wifidvbt.BaseActivity;
import com.drabenex.wifidvbt.R;
import com.drabenex.wifidvbt.ViewListPagerAdapter;
import com.drabenex.wifidvbt.util.DecodeSettings;
import com.drabenex.wifidvbt.util.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends BaseActivity {
	private static final String TAG = "GuidePageActivity";
	/**
	 * Must match the number of guide views built in createGuideViews, two.
	 */
	private static final int DOT_COUNT = 2;
	private ViewPager viewPager;

	private ViewListPagerAdapter guideAdapter;
	
	LinearLayout dotContainer;
	
	int currentPage = 0;
	ImageView selectedDot;

	/**
	 * Clears old dots first so repeated calls don't stack; does nothing if the container wasn't
	 * found.
	 */
	private void addDots(final int dotCount) {
		if (dotContainer != null) {
			dotContainer.removeAllViews();
			for (int i = 0; i < dotCount; i++) {
				View dot = View.inflate(this, R.layout.ly_dot, null);
				dotContainer.addView(dot);
			}
		}
	}

	private void initPlaceholder() {
	}

	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		dotContainer = (LinearLayout) findViewById(R.id.dot_parent);
		
		if (DecodeSettings.isFirstLaunch(this)) {
			createGuideViews();
			
			// The first dot starts highlighted and is remembered in selectedDot; the cast requires
			// ly_dot's root view to be an ImageView.
			ImageView dot = (ImageView) dotContainer.getChildAt(0);
			if (dot != null) {
				dot.setImageResource(R.drawable.circle_selected);
				selectedDot = dot;
			}
			
			viewPager.setAdapter(guideAdapter);
			viewPager.addOnPageChangeListener(new GuidePageChangeListener(this));
		} else {
			goToMain();
		}
		
		// Runs on both branches, so later launches skip the guide.
		DecodeSettings.markLaunched(this);
	}

	private void createGuideViews() {
		ArrayList views = new ArrayList();
		
		ImageView view1 = new ImageView(this);
		view1.setBackgroundResource(R.drawable.guide_1);
		views.add(view1);
		
		ImageView view2 = new ImageView(this);
		view2.setBackgroundResource(R.drawable.guide_2);
		views.add(view2);
		
		addDots(DOT_COUNT);
		guideAdapter = new ViewListPagerAdapter(views);
	}

	final void goToMain() {
		Intent intent = new Intent(this, MainActivity.class);
		IntentUtil.startActivity(intent);
		// Finishing keeps the guide out of the back stack.
		finish();
	}

	@Override
	protected void initView() {
		initPlaceholder();
	}

	@Override
	protected void initListener() {
		setContentView(R.layout.activity_guide_page);
		
		initViews();
	}
}
