/*
 * Wires a MainActivity's view fields and click handlers from a view source, and returns an object
 * that undoes that wiring. bind looks up each required view by id through the Finder and casts it
 * into the matching field of the target. Six clickable views also get a listener that forwards to
 * a handler method on the target, and those six are recorded in the unbinder. The unbinder can run
 * once: it nulls the fields, clears the six listeners and drops its reference to the target, and a
 * second call throws.
 */
package com.lanronex.inosuke.wallpaper.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanronex.inosuke.wallpaper.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// The unbinder is created before any lookup so each clickable view can be recorded as soon
		// as it is wired; createUnbinder is protected so a subclass can supply its own unbinder
		// type.
		InnerUnbinder<T> unbinder = createUnbinder(target);
		// Reused for every clickable lookup, because each listener is attached to whatever view
		// was found just before it.
		View view;
		target.mTabBar = finder.castView(finder.findRequiredView(source, R.id.tab_bar, "field 'mTabBar'"), R.id.tab_bar, "field 'mTabBar'");
		target.mPager = finder.castView(finder.findRequiredView(source, R.id.pager, "field 'mPager'"), R.id.pager, "field 'mPager'");
		target.mDrawer = finder.castView(finder.findRequiredView(source, R.id.drawerlayout, "field 'mDrawer'"), R.id.drawerlayout, "field 'mDrawer'");
		target.tvVersion = finder.castView(finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'"), R.id.tv_version, "field 'tvVersion'");
		// btn_fb is both a field and a click target, so one lookup feeds the cast and the
		// listener, and the description string names both for the error raised when the id is
		// missing.
		view = finder.findRequiredView(source, R.id.btn_fb, "field 'btnFb' and method 'likeFb'");
		target.btnFb = finder.castView(view, R.id.btn_fb, "field 'btnFb'");
		unbinder.fbView = view;
		// The listener is a DebouncingOnClickListener, which filters rapid repeated clicks before
		// forwarding to likeFb.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.likeFb();
			}
		});
		view = finder.findRequiredView(source, R.id.btn_shop, "field 'btnShop' and method 'shopping'");
		target.btnShop = finder.castView(view, R.id.btn_shop, "field 'btnShop'");
		unbinder.shopView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.shopping();
			}
		});
		// The four drawer menu views are bound only to methods and have no field on the activity,
		// so the unbinder holds the only references needed to clear their listeners.
		view = finder.findRequiredView(source, R.id.menu_action_share, "method 'onMenuShareClicked'");
		unbinder.shareView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMenuShareClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.menu_action_rate, "method 'onMenuRateClicked'");
		unbinder.rateView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMenuRateClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.menu_action_privacy_policy, "method 'onMenuPolicyClicked'");
		unbinder.policyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMenuPolicyClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.menu_action_moreapp, "method 'onMenuMoreAppClicked'");
		unbinder.moreAppView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMenuMoreAppClicked();
			}
		});
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	/**
	 * Keeps the target and every clickable view so unbind can reverse bind without looking
	 * anything up again.
	 */
	protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
		private T target;

		View fbView;

		View shopView;

		View shareView;

		View rateView;

		View policyView;

		View moreAppView;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		/**
		 * A null target marks bindings as already cleared, which makes a second unbind call fail
		 * instead of silently doing nothing.
		 */
		@Override
		public final void unbind() {
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		/**
		 * Clears the bound fields and drops the six listeners so the views no longer refer back to
		 * the activity; the menu views only have their listeners removed, since no field ever held
		 * them.
		 */
		protected void unbind(T target) {
			target.mTabBar = null;
			target.mPager = null;
			target.mDrawer = null;
			target.tvVersion = null;
			fbView.setOnClickListener(null);
			target.btnFb = null;
			shopView.setOnClickListener(null);
			target.btnShop = null;
			shareView.setOnClickListener(null);
			rateView.setOnClickListener(null);
			policyView.setOnClickListener(null);
			moreAppView.setOnClickListener(null);
		}
	}
}
