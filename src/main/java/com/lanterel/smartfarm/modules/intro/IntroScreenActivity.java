/*
 * Shows a four-page intro carousel that advances by itself while a data sync runs, then opens the
 * home screen. If the master data pull has already completed, onCreate goes straight to
 * HomeActivity. Otherwise onPostCreate builds the indicator dots, the pager and its adapter,
 * starts the handler's 3-second page loop and begins the sync. The ISyncListener callbacks switch
 * between the in-progress and failed panels, and the refresh button runs the sync again. When the
 * sync stops, the activity finishes, opening HomeActivity unless the user is deactivated.
 */
package com.lanterel.smartfarm.modules.intro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.ISyncListener;
import com.lanterel.smartfarm.modules.home.Activity.HomeActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.intro.listener.IntroPageChangeListener;
import app.core.base.ui.intro.IntroPageTransformer;
import app.intro.listener.LayoutFragment;
import app.util.AppMaintenance;
import app.util.PrefsHelper;

import androidx.fragment.app.FragmentStatePagerAdapter;
import app.analytics.AnalyticsLogger;

public class IntroScreenActivity extends BaseActivity implements View.OnClickListener, ISyncListener {
    private static final int NUM_PAGES = 4;
    private static final int SHOW_NEXT_PAGE = 0;
    public ViewPager viewPager;
    public LinearLayout indicatorLayout;
    public LinearLayout syncInProgressLayout;
    public LinearLayout syncFailedLayout;
    public Button refreshButton;
    public AdvancedTextView syncStatusText;
    public AdvancedTextView syncFailedText;
    public ProgressBar progressBar;

    /**
     * Each message moves the pager one page forward, wrapping from the last page back to the
     * first, then posts itself again 3000 ms later. A single message therefore keeps the carousel
     * cycling until onDestroy removes it.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            int currentPage = viewPager.getCurrentItem();

            // For example, on page 2, 2 < 3, so the pager moves to page 3; on page 3 the test
            // fails and it wraps to page 0.
            if (currentPage < NUM_PAGES - 1)
                viewPager.setCurrentItem(currentPage + 1);
            else
                viewPager.setCurrentItem(0);

            // Reposting with the same what value lets removeMessages(SHOW_NEXT_PAGE) in onDestroy
            // cancel the loop.
            handler.sendEmptyMessageDelayed(SHOW_NEXT_PAGE, 3000);
            return true;
        }
    });

    // Highlights the indicator dot of the given page and outlines the others.
    public static void updateIndicators(IntroScreenActivity activity, int position) {
        // indicatorLayout must already hold NUM_PAGES ImageView children, as built in
        // onPostCreate; a position of NUM_PAGES or more changes nothing.
        if (position < NUM_PAGES) {
            for (int i = 0; i < NUM_PAGES; i++) {
                ImageView item = (ImageView) activity.indicatorLayout.getChildAt(i);
                if (i == position) {
                    item.setImageResource(R.drawable.circle_24);
                } else {
                    item.setImageResource(R.drawable.circle_outline_24);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnRefresh:
                this.doSync(this);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocationRequired(false);
        super.onCreate(savedInstanceState);

        boolean isMasterPullCompleted = PrefsHelper.isMasterDataPullCompleted(this);
        // The master data already exists, so the intro and its sync are skipped, and HomeActivity
        // is told no sync is needed.
        if (isMasterPullCompleted) {
            Intent intent = new Intent(IntroScreenActivity.this, HomeActivity.class);
            intent.putExtra("isSyncNeeded", false);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // viewPager is assigned only in onPostCreate, so it can still be null here.
        if (viewPager != null) {
            viewPager.clearOnPageChangeListeners();
        }

        // Cancels the pending page-advance message so the callback cannot run against this
        // destroyed activity's pager.
        this.handler.removeMessages(SHOW_NEXT_PAGE);
        this.handler = null;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The window is made fullscreen before setContentView inflates the layout.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_intro);
        AnalyticsLogger.trackScreen(getApp(), this.getString(R.string.module_introScreen), this);

        //ll_circles
        indicatorLayout = (LinearLayout) findViewById(R.id.ll_circles);
        // Clears any existing children so the layout holds exactly NUM_PAGES dots, whose indexes
        // updateIndicators relies on.
        indicatorLayout.removeAllViews();
        float scale = getResources().getDisplayMetrics().density;
        // Converts 5 dp of side padding to pixels, rounded: at density 2.0, 5 * 2.0 + 0.5 = 10.5,
        // which truncates to 10 px.
        int scaledSize = (int) (5.0f * scale + 0.5f);
        for (int i = 0; i < NUM_PAGES; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.circle_outline_24);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setAdjustViewBounds(true);
            imageView.setPadding(scaledSize, 0, scaledSize, 0);
            indicatorLayout.addView(imageView);
        }

        syncInProgressLayout = (LinearLayout) findViewById(R.id.llSyncInProgress);
        syncFailedLayout = (LinearLayout) findViewById(R.id.llSyncFailed);
        refreshButton = (Button) findViewById(R.id.btnRefresh);
        syncStatusText = (AdvancedTextView) findViewById(R.id.tvSyncStatus);
        syncFailedText = (AdvancedTextView) findViewById(R.id.tvSyncFailedStatus);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // Instantiate a ViewPager and a PagerAdapter.
        viewPager = (ViewPager) findViewById(R.id.vp_swipeIntro);
        viewPager.setClipToPadding(false);

        IntroPagerAdapter pagerAdapter = new IntroPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new IntroPageChangeListener(this));

        viewPager.setPageTransformer(false, new IntroPageTransformer(this));

        // Posts the first advance message; every later one is posted by the handler callback.
        handler.sendEmptyMessageDelayed(SHOW_NEXT_PAGE, 3000);
        refreshButton.setOnClickListener(this);
        // The sync starts at once; the refresh button calls the same doSync after a failure.
        this.doSync(this);
    }

    @Override
    public void onSyncFailed(String message) {
        // The failed panel replaces the progress panel, and the device vibrates for 2000 ms.
        syncFailedLayout.setVisibility(View.VISIBLE);
        syncInProgressLayout.setVisibility(View.GONE);

        //vibrate on sync failed
        Vibrator origin = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        origin.vibrate(2000);

        boolean isMasterPullCompleted = PrefsHelper.isMasterDataPullCompleted(this);
        // Without a completed master data pull, a fixed try-again string is shown instead of the
        // message passed in.
        if (!isMasterPullCompleted) {
            syncFailedText.setText(this.getString(R.string.info_masterDataTryAgain));
        } else {
            syncFailedText.setText(message);
        }
    }

    @Override
    public void onSyncStarted() {
        progressBar.setVisibility(View.VISIBLE);
        syncFailedLayout.setVisibility(View.GONE);
        syncInProgressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSyncStopped(String message) {
        syncStatusText.setText(message);
        progressBar.setVisibility(View.GONE);
        Vibrator origin = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The pattern waits 0 ms, vibrates 300 ms, pauses 100 ms and vibrates 500 ms; a repeat
        // index of -1 plays it once.
        long[] pattern = {0, 300, 100, 500};
        origin.vibrate(pattern, -1);

        // A deactivated user gets the reassignment sync, and the activity then closes without
        // opening HomeActivity.
        if (PrefsHelper.isUserDeactivated(this)) {
            AppMaintenance.syncFarmerReassignments(this);
            finish();
            return;
        }

        // A reassigned farmer also gets the reassignment sync but still continues to HomeActivity.
        if (PrefsHelper.isFarmerReassigned(this)) {
            AppMaintenance.syncFarmerReassignments(this);
        }

        Intent intent = new Intent(IntroScreenActivity.this, HomeActivity.class);
        intent.putExtra("isSyncNeeded", false);
        startActivity(intent);
        finish();
    }

    @Override
    public void updateSyncStatus(String message) {
        syncStatusText.setText(message);
    }

    public class IntroPagerAdapter extends FragmentStatePagerAdapter {

        public IntroPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 3 each map to their own intro layout; any other position returns
            // null, which getCount keeps the pager from requesting.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = LayoutFragment.newInstance(R.layout.fragment_intro_screen1);
                    break;

                case 1:
                    fragment = LayoutFragment.newInstance(R.layout.fragment_intro_screen2);
                    break;

                case 2:
                    fragment = LayoutFragment.newInstance(R.layout.fragment_intro_screen3);
                    break;

                case 3:
                    fragment = LayoutFragment.newInstance(R.layout.fragment_intro_screen4);
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // This is the same constant that the handler's wrap-around and the indicator dots use,
            // so the page count, the loop and the dots stay in step.
            return NUM_PAGES;
        }
    }
}
