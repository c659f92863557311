/*
 * Fragment that inflates fragment_home, binds its recycler view and top bar through ButterKnife,
 * and sets the top bar's title. Binding runs before setTitle, because topBar is null until bind
 * fills it.
 */
package com.example.wx100_13.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wx100_13.R;
import com.example.wx100_13.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.topBar)
    QMUITopBar topBar;

    @Override
    protected View onCreateView() {
        View view = View.inflate(getActivity(), R.layout.fragment_home, null);
        ButterKnife.bind(this, view);
        topBar.setTitle("逛一逛");
        return view;
    }

    private void initView() {

    }

}
