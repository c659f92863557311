/*
 * Shows the first 12 MimiData rows, in ascending Id order, as a vertical list, reading them
 * through the greenDAO session while the view is being built. Tapping a row starts
 * MimiItemInfoActivity with that row's data_id. reload refills the same list field and then
 * notifies the adapter. loadList is the only step a subclass overrides to choose different rows.
 */
package com.example.wx100_13.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.wx100_13.R;
import com.example.wx100_13.activity.MimiItemInfoActivity;
import com.example.wx100_13.adapter.MimiAdapter;
import com.example.wx100_13.db.GreenDaoManager;
import com.example.wx100_13.db.MimiData;
import com.example.wx100_13.greendao.db.MimiDataDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The 推荐 page: the first 12 secrets. A tap opens the secret's detail.
 */
public class TuiJianMimiView extends RecyclerView {

    private final List<MimiData> list = new ArrayList<>();
    private final MimiAdapter adapter = new MimiAdapter(R.layout.item_mimi, list);

    public TuiJianMimiView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), MimiItemInfoActivity.class);
                // longValue() throws if the row's data_id is null; position indexes the same list
                // that reload fills.
                intent.putExtra("data_id", list.get(position).getData_id().longValue());
                getContext().startActivity(intent);
            }
        });
        // This runs at the end of construction, so in a subclass the overriding loadList runs
        // before that subclass's own field initialisers have run.
        reload();
    }

    /**
     * Ascending Id with limit 12: with fewer rows it returns all of them, and with no rows an
     * empty list.
     */
    protected List<MimiData> loadList() {
        return GreenDaoManager.getINSTANCE().getDaoSession().getMimiDataDao().queryBuilder()
                .orderAsc(MimiDataDao.Properties.Id)
                .limit(12)
                .build()
                .list();
    }

    protected void reload() {
        // Clearing first makes a reload replace the rows instead of appending to them.
        list.clear();
        list.addAll(loadList());
        // No finer change is known, so every row is redrawn.
        adapter.notifyDataSetChanged();
    }
}
