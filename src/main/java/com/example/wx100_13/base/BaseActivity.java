/*
 * Abstract parent for activities. It adds no members to QMUIFragmentActivity.
 */
package com.example.wx100_13.base;

import com.qmuiteam.qmui.arch.QMUIFragmentActivity;

public abstract class BaseActivity extends QMUIFragmentActivity {
}
