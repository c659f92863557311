/*
 * Shared base type for the app's fragments, adding nothing to QMUIFragment.
 */
package com.example.wx100_13.base;

import com.qmuiteam.qmui.arch.QMUIFragment;

public abstract class BaseFragment extends QMUIFragment {
}
