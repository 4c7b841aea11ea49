/*
 * Runs the app's main screen: a full-screen layout with a navigation drawer, a toolbar drawer
 * toggle, a two-tab pager with a tab strip, and optional link buttons. onCreate must bind views
 * through ButterKnife before setupToolbar or any other code touches the view fields, because the
 * binder is what fills them. Drawer menu clicks go to MenuUtil, while the link buttons open
 * addresses read from shared preferences. A banner and a popup are requested on every resume and a
 * popup on every page change. Back presses close the drawer first, then either finish or show a
 * rating dialog, depending on two preference flags.
 */
package com.lanronex.inosuke.wallpaper.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import angtrim.com.fivestarslibrary.FiveStarsDialog;
import angtrim.com.fivestarslibrary.NegativeReviewListener;
import angtrim.com.fivestarslibrary.NeverRateAppListener;
import angtrim.com.fivestarslibrary.NotNowListener;
import angtrim.com.fivestarslibrary.ReviewListener;

import butterknife.ButterKnife;

import com.lanronex.inosuke.wallpaper.R;
import com.lanronex.inosuke.wallpaper.ads.AdsManager;
import com.lanronex.inosuke.wallpaper.ads.callback.PopupAdsListener;
import com.lanronex.inosuke.wallpaper.ui.adapter.MainPagerAdapter;
import com.lanronex.inosuke.wallpaper.ui.fragment.FavoriteListFragment;
import com.lanronex.inosuke.wallpaper.ui.fragment.OfflineListFragment;
import com.lanronex.inosuke.wallpaper.util.LogDebug;
import com.lanronex.inosuke.wallpaper.util.MenuUtil;
import com.lanronex.inosuke.wallpaper.util.SharedPreferenceFactory;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

	/**
	 * Built from the runtime class, so a subclass would log under its own name.
	 */
	private final String TAG = this.getClass().getSimpleName();

	/**
	 * Set in onCreate; the menu handlers pass it to MenuUtil, so they depend on onCreate having
	 * run.
	 */
	private Context mContext;

	/**
	 * Package-private, with no initializer, because the binder assigns these fields directly; they
	 * are null again after its unbind.
	 */
	SmartTabLayout mTabBar;
	ViewPager mPager;
	DrawerLayout mDrawer;
	TextView tvVersion;
	ImageView btnFb;
	private ActionBarDrawerToggle actionBarDrawerToggle;

	ImageView btnShop;

	/**
	 * Needs mDrawer to be bound already. The toggle hides the footer while the drawer is open and
	 * shows it again when the drawer closes. syncState makes the indicator match the drawer's
	 * current state.
	 */
	protected void setupToolbar() {
		final Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		// The same string resource serves as both the open and the close description.
		actionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrawer, toolbar, R.string.app_name, R.string.app_name) {
			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				findViewById(R.id.footer).setVisibility(View.GONE);
			}

			@Override
			public void onDrawerClosed(View drawerView) {
				super.onDrawerClosed(drawerView);
				findViewById(R.id.footer).setVisibility(View.VISIBLE);
			}
		};
		actionBarDrawerToggle.setDrawerIndicatorEnabled(true);
		mDrawer.addDrawerListener(actionBarDrawerToggle);
		actionBarDrawerToggle.syncState();
	}

	/**
	 * The four menu handlers are called from the click listeners the binder attaches to the drawer
	 * menu views.
	 */
	public void onMenuShareClicked() {
		MenuUtil.getInstance(mContext).share();
	}
	public void onMenuRateClicked() {
		MenuUtil.getInstance(mContext).rate();
	}
	public void onMenuPolicyClicked() {
		MenuUtil.getInstance(mContext).privatePolicy();
	}
	public void onMenuMoreAppClicked() {
		MenuUtil.getInstance(mContext).moreapp();
	}

	/**
	 * Reads the "fanpage" preference and opens it only when it is non-empty and contains "http";
	 * any other value makes the tap do nothing.
	 */
	public void likeFb() {
		String uri = SharedPreferenceFactory.getInstance().getString("fanpage", "");
		if (uri.length() > 0 && uri.contains("http")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
			startActivity(intent);
		}
	}

	/**
	 * Uses the same rule as likeFb with the "shop" preference. onCreate shows the button for any
	 * non-empty value, so a value without "http" leaves a visible button that does nothing.
	 */
	public void shopping() {
		String uri = SharedPreferenceFactory.getInstance().getString("shop", "");
		if (uri.length() > 0 && uri.contains("http")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
			startActivity(intent);
		}
	}


	// The permission result is not acted upon.
	private final ActivityResultLauncher<String> requestPermissionLauncher =
			registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
			});

	/**
	 * Requests the permission only when it is not granted and the system reports that no rationale
	 * is due; when a rationale is due, no request is made.
	 */
	private void askNotificationPermission() {
		// This is only necessary for API level >= 33 (TIRAMISU)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) !=
					PackageManager.PERMISSION_GRANTED
					&& !shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
				// Directly ask for the permission
				requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
			}
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;

		// The fullscreen flag is set before setContentView so the first layout pass already runs
		// without the status bar.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		// Fills the view fields and click listeners; every later step in this method that uses a
		// view field depends on it.
		ButterKnife.bind(this);
		setupToolbar();

		askNotificationPermission();

		// Each link button is shown only if its preference holds a non-empty value, and is removed
		// from the layout otherwise.
		if (SharedPreferenceFactory.getInstance().getString("fanpage", "").length() > 0) {
			btnFb.setVisibility(View.VISIBLE);
		} else {
			btnFb.setVisibility(View.GONE);
		}
		if (SharedPreferenceFactory.getInstance().getString("shop", "").length() > 0) {
			btnShop.setVisibility(View.VISIBLE);
		} else {
			btnShop.setVisibility(View.GONE);
		}

		// List order sets the tab order: offline first at index 0, favorite second at index 1.
		ArrayList<Fragment> tabs = new ArrayList<>();
		tabs.add(new OfflineListFragment(getString(R.string.offline)));
		tabs.add(new FavoriteListFragment(getString(R.string.favorite)));

		PackageInfo pInfo = null;
		try {
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		}
		catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String version = pInfo.versionName;

		tvVersion.setText(getString(R.string.version) + " " + version);

		LogDebug.i(TAG, "tabsize-: " + tabs.size());
		// The adapter is set before mTabBar is attached at the end, because the tab strip builds
		// its tabs from the pager's adapter.
		mPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), tabs));
		mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				AdsManager.getInstance().showPopup(new PopupAdsListener() {
					@Override
					public void OnClose() {

					}

					@Override
					public void OnShowFail() {

					}
				});
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});


		mTabBar.setViewPager(mPager);




	}

	@Override
	protected void onResume() {
		super.onResume();
		AdsManager.getInstance().showBanner(findViewById(R.id.banner));
		AdsManager.getInstance().showPopup(new PopupAdsListener() {
			@Override
			public void OnClose() {

			}

			@Override
			public void OnShowFail() {

			}
		});
	}

	@Override
	public void onBackPressed() {
		// An open drawer takes the back press, so the activity never finishes or shows the dialog
		// while the drawer is open.
		if (mDrawer.isDrawerOpen(GravityCompat.START)) {
			mDrawer.closeDrawer(GravityCompat.START);
		} else {
			// Once the flag is set, later back presses finish the activity without asking for a
			// rating.
			boolean isNeverShowRateApp = SharedPreferenceFactory.getInstance().getBoolean("never_show_rate_app", false);
			if (isNeverShowRateApp) {
				this.finish();
			} else {
				// A missing "first_launch" flag reads as false and leads to the dialog, while a
				// stored true finishes the activity directly.
				boolean isFirstLaunch = SharedPreferenceFactory.getInstance().getBoolean("first_launch", false);
				if (isFirstLaunch) {
					this.finish();
				} else {
					// The review, negative-review and never-rate listeners all set
					// never_show_rate_app, so the dialog is not shown again on later back presses.
					// Only the not-now choice finishes the activity here.
					new FiveStarsDialog(this, getResources().getString(R.string.email))
							.setRateText(getResources().getString(R.string.rate_dialog_content))
							.setTitle(getResources().getString(R.string.rate_dialog_title)).setForceMode(true)
							.setStarColor(Color.parseColor("#FFD600"))
							.setReviewListener(new ReviewListener() {
								@Override
								public void onReview(int numOfStars) {
									LogDebug.i(TAG, "onReview");
									SharedPreferenceFactory.getInstance().putBoolean("never_show_rate_app", true);
								}
							}).setNegativeReviewListener(new NegativeReviewListener() {
						@Override
						public void onNegativeReview(int i) {
							LogDebug.i(TAG, "onNegativeReview");
							SharedPreferenceFactory.getInstance().putBoolean("never_show_rate_app", true);
						}
					}).setNeverRateAppListener(new NeverRateAppListener() {
						@Override
						public void OnNeverRateApp() {
							SharedPreferenceFactory.getInstance().putBoolean("never_show_rate_app", true);
							LogDebug.i(TAG, "setNeverRateAppListener");
						}
					}).setNotNowListener(new NotNowListener() {
						@Override
						public void OnNotNowReview() {
							// Qualified with MainActivity.this because plain this inside the
							// anonymous listener is the listener itself.
							MainActivity.this.finish();
						}
					}).setUpperBound(4).showAfter(0);
				}
			}
		}
	}
}
