/*
 * Dialog whose camera and album rows start the matching RxPhotoTool request on the stored
 * activity; that activity's onActivityResult then receives request code 5001 or 5002.
 */
package com.example.wx100_13.tools;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.example.wx100_13.R;

/**
 * Offers the camera (拍照) or the album (相册) for a photo; the result comes back to the activity.
 */
public class DialogChooseImage extends Dialog implements View.OnClickListener {

    private final Activity activity;

    public DialogChooseImage(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_choose_image);
        findViewById(R.id.tv_camera).setOnClickListener(this);
        findViewById(R.id.tv_file).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_camera:
                RxPhotoTool.openCameraImage(activity);
                break;
            case R.id.tv_file:
                RxPhotoTool.openLocalImage(activity);
                break;
        }
        // Runs after the switch for every row, so cancel just closes the dialog and the other rows
        // close it once their request has started.
        dismiss();
    }
}
