// Stand-in for QMUI 1.x's QMUIFragmentActivity (not served by any registry here): only what this
// project calls. Its content view is a container with getContextViewId(); startFragment shows a
// fragment in it.
package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

public abstract class QMUIFragmentActivity extends AppCompatActivity {

    protected abstract int getContextViewId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(getContextViewId());
        setContentView(container);
    }

    public void startFragment(QMUIFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(getContextViewId(), fragment, fragment.getClass().getSimpleName())
                .commit();
    }
}
