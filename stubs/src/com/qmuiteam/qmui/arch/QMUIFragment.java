// Stand-in for QMUI 1.x's QMUIFragment (not served by any registry here): only what this project
// calls. A support Fragment whose view comes from the no-argument onCreateView().
package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class QMUIFragment extends Fragment {

    protected abstract View onCreateView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView();
    }

    protected QMUIFragmentActivity getBaseFragmentActivity() {
        return (QMUIFragmentActivity) getActivity();
    }
}
