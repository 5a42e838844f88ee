/*
 * Links TvScheduleActivity's title, list and back-click handler to views in a view tree, and
 * unlinks them in unbind. The one-argument constructor searches the activity window's decor view.
 * Each lookup is required, so a missing view or a wrong type throws during construction.
 */
package com.quanetor.livetv.screens;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.quanetor.livetv.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TvScheduleActivity_ViewBinding implements Unbinder {
	private TvScheduleActivity target;

	/**
	 * Kept only so unbind can remove the back view's click listener.
	 */
	private View view7f0a007a;

	@UiThread
	public TvScheduleActivity_ViewBinding(TvScheduleActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TvScheduleActivity_ViewBinding(final TvScheduleActivity target, View source) {
		this.target = target;

		View view;
		target.title_tv = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'", TextView.class);
		target.setting_rv = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.setting_rv, "field 'setting_rv'"), R.id.setting_rv, "field 'setting_rv'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClick'");
		view7f0a007a = view;
		// Rapid repeated clicks are dropped before they reach onViewClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		TvScheduleActivity target = this.target;
		// A second call to unbind fails here, because the first call cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.title_tv = null;
		target.setting_rv = null;

		view7f0a007a.setOnClickListener(null);
		view7f0a007a = null;
	}
}
