/*
 * Two-page pager screen with a clickable tab header above a ViewPager. onCreateView inflates the
 * layout, binds the views and builds both page views in initView. Clicking a tab moves the pager
 * to that page, and the pager's page-selected callback restyles the tab texts. Tabs and pages are
 * matched by list index, so the order of ids in both BindViews lists must match the order in which
 * views are added.
 */
package com.example.wx100_13.fragment;

import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.example.wx100_13.R;
import com.example.wx100_13.adapter.ViewPagerAdapter;
import com.example.wx100_13.base.BaseFragment;
import com.example.wx100_13.view.TuiJianMimiView;
import com.example.wx100_13.view.ZuiXinMImiView;

import java.util.ArrayList;
import java.util.List;

public class CircleFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Index 0 is the first tab and index 1 the second, in the order of the ids in the annotation.
     */
    @BindViews({R.id.one_rly, R.id.two_rly})
    List<View> tabs;
    /**
     * Text views in the same index order as tabs; tabChange uses these indexes as page positions.
     */
    @BindViews({R.id.one_text, R.id.two_text})
    List<TextView> tab_tvs;

    /**
     * Page views in pager order; index i here is page i and tab i.
     */
    private List<View> views = new ArrayList<>();

    @Override
    protected View onCreateView() {
        View view = View.inflate(getActivity(), R.layout.fragment_circle, null);
        ButterKnife.bind(this, view);
        // initView must follow the bind call, because it uses viewPager and tabs.
        initView();
        return view;
    }

    private void initView() {
        TuiJianMimiView tuiJianMimiView = new TuiJianMimiView(getBaseFragmentActivity());
        ZuiXinMImiView zuiXinMImiView = new ZuiXinMImiView(getBaseFragmentActivity());
        // Adding order fixes page order: this view is page 0, the next is page 1.
        views.add(tuiJianMimiView);
        views.add(zuiXinMImiView);
        ViewPagerAdapter adapter = new ViewPagerAdapter(views);
        viewPager.setAdapter(adapter);
        // The listener is added after setAdapter, so styling starts only with the first page
        // change, and until then the tab texts keep their layout sizes.
        viewPager.addOnPageChangeListener(this);
        tabs.get(0).setOnClickListener(this);
        tabs.get(1).setOnClickListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page changes made by swiping and by tab clicks both arrive here, so this one call keeps
        // the tab styling in step.
        tabChange(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View view) {
        // Only the two tab ids are handled; a click on any other view does nothing.
        switch (view.getId()) {
            case R.id.one_rly:
                viewPager.setCurrentItem(0);
                break;
            case R.id.two_rly:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Enlarges and bolds the selected tab and resets the others. For example, position 1 makes tab
     * 1 22sp and bold and tab 0 16sp and regular.
     */
    private void tabChange(int position) {
        for (int i = 0; i < tab_tvs.size(); i++) {
            tab_tvs.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, i == position ? 22 : 16);
            // Fake bold is set on the paint, so the weight change does not depend on the font
            // having a bold face.
            tab_tvs.get(i).getPaint().setFakeBoldText(i == position);
        }
    }
}
