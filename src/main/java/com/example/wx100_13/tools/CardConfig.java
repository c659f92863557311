package com.example.wx100_13.tools;

import android.content.Context;
import android.util.TypedValue;

/**
 * The card stack's shape: how many cards show, and how much smaller and lower each is than the one
 * above it.
 */
public class CardConfig {

    public static final int MAX_SHOW_COUNT = 4;
    public static final float SCALE_GAP = 0.05f;
    public static int TRANS_Y_GAP;

    public static void initConfig(Context context) {
        TRANS_Y_GAP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                context.getResources().getDisplayMetrics());
    }
}
