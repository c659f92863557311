/*
 * Main four-tab screen with banner and interstitial ads. initView adds four icon tabs, attaches a
 * pager adapter that creates the tab fragments, starts the banner and loads an interstitial. The
 * fragment is also the interstitial listener, and each tab fragment created reloads the
 * interstitial through loadcp. The banner has its own listener that forwards to the fragment's
 * callbacks, so the shared callback methods serve both ads. onDestroy releases whichever ads
 * exist.
 */
package com.example.wx100_13.fragment;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wx100_13.R;
import com.example.wx100_13.activity.MyApplication;
import com.example.wx100_13.base.BaseFragment;
import com.example.wx100_13.base.Constants;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.Locale;

public class MainFragment extends BaseFragment implements UnifiedBannerADListener, UnifiedInterstitialADListener {
    private static final String TAG = "MainFragment";
    /**
     * Current banner view, replaced in getBanner and resized in onConfigurationChanged; null until
     * the first getBanner call.
     */
    UnifiedBannerView bv;

    @BindView(R.id.viewpager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabSegment)
    QMUITabSegment tabSegment;

    @BindView(R.id.bannerContainer)
    FrameLayout bannerContainer;

    /**
     * Set from Constants.BANNER_POS_ID each time a banner is built.
     */
    String posId;

    @Override
    protected View onCreateView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_main, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Fragments are created lazily by the adapter when the pager first needs each position,
        // not all at once here.
        QMUIFragmentPagerAdapter adapter = new QMUIFragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public QMUIFragment createFragment(int position) {
                // Positions 0 to 2 map to the first three tabs; every other position, which is
                // only 3 given getCount, falls through to MeFragment.
                switch (position) {
                    case 0:
                        // Each page fragment created triggers a fresh interstitial load, which
                        // replaces any earlier interstitial.
                        loadcp();
                        return new NewPiPeiFragment();
                    case 1:
                        loadcp();
                        return new CircleFragment();
                    case 2:
                        loadcp();
                        return new MatchingFragment();
                }
                loadcp();
                return new MeFragment();
            }

            @Override
            public int getCount() {
                // Must equal the four tabs added below, or tabs and pages fall out of step.
                return 4;
            }
        };
        // Clears any tabs already present, so calling initView again does not add a second set.
        tabSegment.reset();
        QMUITabSegment.Tab tab_one = new QMUITabSegment.Tab(
                ContextCompat.getDrawable(MyApplication.getContext(), R.mipmap.one_n),
                ContextCompat.getDrawable(MyApplication.getContext(), R.mipmap.one_s),"喜欢", false);
        QMUITabSegment.Tab tab_two = new QMUITabSegment.Tab(
                ContextCompat.getDrawable(MyApplication.getContext(), R.mipmap.two_n),
                ContextCompat.getDrawable(MyApplication.getContext(), R.mipmap.two_s),"秘密", false);
        QMUITabSegment.Tab tab_three = new QMUITabSegment.Tab(
                ContextCompat.getDrawable(MyApplication.getContext(), R.mipmap.three_n),
                ContextCompat.getDrawable(MyApplication.getContext(), R.mipmap.three_s),"消息", false);
        QMUITabSegment.Tab tab_four = new QMUITabSegment.Tab(
                ContextCompat.getDrawable(MyApplication.getContext(), R.mipmap.four_n),
                ContextCompat.getDrawable(MyApplication.getContext(), R.mipmap.four_s),"我的", false);
        tabSegment.addTab(tab_one);
        tabSegment.addTab(tab_two);
        tabSegment.addTab(tab_three);
        tabSegment.addTab(tab_four);
        tabSegment.setDefaultSelectedColor(Color.parseColor("#6495FF"));
        tabSegment.notifyDataChanged();
        viewPager.setAdapter(adapter);
        // False keeps the four icon tabs added above instead of rebuilding tabs from adapter
        // titles, which this adapter does not supply.
        tabSegment.setupWithViewPager(viewPager, false);

        // The banner is built, added to its container and asked to load before the first
        // interstitial load below.
        getBanner().loadAD();
        loadcp();
    }

    /**
     * Current interstitial; getIAD replaces it, onADReceive shows it and onDestroy releases it.
     */
    private UnifiedInterstitialAD iad;

    /**
     * Replaces the interstitial and starts loading it; once it loads, onADReceive shows it.
     */
    private void loadcp() {
        iad = getIAD();
        iad.loadAD();
    }

    private UnifiedInterstitialAD getIAD() {
        // The previous interstitial is closed and destroyed before a new one is created, so only
        // one is kept at a time.
        if (iad != null) {
            iad.close();
            iad.destroy();
            iad = null;
        }
        // This fragment is the listener, so load results reach onADReceive and onNoAD below.
        iad = new UnifiedInterstitialAD(getActivity(), Constants.APPID, "YOUR_INTERSTITIAL_POS_ID", this); // 传入Activity
        return iad;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both ads are checked for null, because either may not have been created yet.
        if (bv != null) {
            bv.destroy();
        }
        if (iad != null) {
            iad.destroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes width and height after a rotation, because both come from the current screen
        // width.
        if (bv != null) {
            bv.setLayoutParams(getUnifiedBannerLayoutParams());
        }
    }


    /**
     * 创建Banner广告
     */
    private UnifiedBannerView getBanner() {
        // Removing the old banner from the container first keeps only one banner view in it.
        if (bv != null) {
            bannerContainer.removeView(bv);
            bv.destroy();
        }
        posId = Constants.BANNER_POS_ID;

        // The banner has its own receive callback: the fragment's shows the interstitial.
        bv = new UnifiedBannerView(getActivity(), Constants.APPID, posId, new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                Log.i(TAG, "onADReceive: banner");
            }

            @Override
            public void onNoAD(AdError adError) {
                MainFragment.this.onNoAD(adError);
            }

            @Override
            public void onADExposure() {
                MainFragment.this.onADExposure();
            }

            @Override
            public void onADClosed() {
                MainFragment.this.onADClosed();
            }

            @Override
            public void onADClicked() {
                MainFragment.this.onADClicked();
            }

            @Override
            public void onADLeftApplication() {
                MainFragment.this.onADLeftApplication();
            }

            @Override
            public void onADOpenOverlay() {
                MainFragment.this.onADOpenOverlay();
            }

            @Override
            public void onADCloseOverlay() {
                MainFragment.this.onADCloseOverlay();
            }
        });
        // 30 is passed to the ad SDK as the banner's refresh interval.
        bv.setRefresh(30);
        // The banner is added with the size computed from the screen width.
        bannerContainer.addView(bv, getUnifiedBannerLayoutParams());
        return bv;
    }

    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Full screen width at a 6.4:1 ratio; for example, a 1080-pixel-wide screen gives 1080 /
        // 6.4 = 168.75, rounded to 169 pixels high.
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.e(TAG, "onNoAD: " + String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg()));
    }

    @Override
    public void onADOpened() {
        Log.i(TAG, "onADOpened");
    }

    @Override
    public void onADExposure() {
        Log.i(TAG, "onADExposure");
    }

    @Override
    public void onADClosed() {
        Log.i(TAG, "onADClosed");
    }

    @Override
    public void onADClicked() {
        Log.i(TAG, "onADClicked : "
                + (bv.getExt() != null ? bv.getExt().get("clickUrl") : ""));
    }

    @Override
    public void onADLeftApplication() {
        Log.i(TAG, "onADLeftApplication");
    }

    @Override
    public void onADOpenOverlay() {
        Log.i(TAG, "onADOpenOverlay");
    }

    @Override
    public void onADCloseOverlay() {
        Log.i(TAG, "onADCloseOverlay");
    }

    @Override
    public void onADReceive() {
        Log.i(TAG, "onADReceive");
        if (iad != null){
            iad.show();
        }
    }

    @Override
    public void onVideoCached() {
        Log.i(TAG, "onVideoCached");
    }
}
