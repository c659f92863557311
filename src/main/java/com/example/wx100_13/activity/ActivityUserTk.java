/*
 * Shows the fixed user-agreement screen from its layout, titles the QMUI top bar, and closes
 * itself when the back view is tapped, returning to whichever screen started it.
 */
package com.example.wx100_13.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.example.wx100_13.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * The user agreement (用户协议), opened from the login screen.
 */
public class ActivityUserTk extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_tk);
        ((QMUITopBar) findViewById(R.id.topBar)).setTitle("用户协议");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing pops this activity off the task, so the back view acts like the system
                // back key.
                finish();
            }
        });
    }
}
