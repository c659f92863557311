package com.example.wx100_13.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.example.wx100_13.db.GreenDaoManager;
import com.example.wx100_13.db.MimiData;
import com.example.wx100_13.greendao.db.MimiDataDao;

import java.util.Collections;
import java.util.List;

/**
 * The 最新 page: the secrets after the first 12, newest first. It reloads on the "refresh"
 * broadcast that publishing sends, while it is in a window.
 */
public class ZuiXinMImiView extends TuiJianMimiView {

    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reload();
        }
    };

    public ZuiXinMImiView(Context context) {
        super(context);
    }

    @Override
    protected List<MimiData> loadList() {
        List<MimiData> list = GreenDaoManager.getINSTANCE().getDaoSession().getMimiDataDao().queryBuilder()
                .orderAsc(MimiDataDao.Properties.Id)
                .offset(12)
                // SQLite reads a negative limit as no limit; greenDAO needs one for the offset.
                .limit(-1)
                .build()
                .list();
        Collections.reverse(list);
        return list;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getContext().registerReceiver(refreshReceiver, new IntentFilter("refresh"));
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(refreshReceiver);
        super.onDetachedFromWindow();
    }
}
