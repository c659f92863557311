/*
 * Opens the main tabbed page as the first fragment in the container whose id getContextViewId
 * reports.
 */
package com.example.wx100_13.activity;

import android.os.Bundle;

import com.example.wx100_13.R;
import com.example.wx100_13.base.BaseActivity;
import com.example.wx100_13.fragment.MainFragment;

/**
 * Hosts MainFragment with its four tabs.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int getContextViewId() {
        return R.id.main_fragment_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, so starting another
        // would stack a duplicate.
        if (savedInstanceState == null) {
            startFragment(new MainFragment());
        }
    }
}
