/*
 * Lists every stored match card as a row of photo, name and note, and the back view closes the
 * screen. The cards are read from the database in one query when the screen opens, so the rows
 * don't change while it is shown.
 */
package com.example.wx100_13.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.wx100_13.R;
import com.example.wx100_13.db.GreenDaoManager;
import com.example.wx100_13.db.PipeiBean;
import com.example.wx100_13.greendao.db.PipeiBeanDao;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.List;

/**
 * 小纸条: every match card's note under its person's name and photo.
 */
public class XiaoZiTiaoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiao_zi_tiao);
        ((QMUITopBar) findViewById(R.id.topBar)).setTitle("小纸条");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Ascending id gives insertion order, so seeded cards appear in the order they were added;
        // an empty table gives an empty list.
        List<PipeiBean> list = GreenDaoManager.getINSTANCE().getDaoSession().getPipeiBeanDao().queryBuilder()
                .orderAsc(PipeiBeanDao.Properties.Id)
                .list();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter calls convert once for each row it binds, filling the shared item layout
        // from that row's PipeiBean.
        recyclerView.setAdapter(new BaseQuickAdapter<PipeiBean, BaseViewHolder>(R.layout.fragment_allmasg_rv_item, list) {
            @Override
            protected void convert(BaseViewHolder helper, PipeiBean item) {
                ImageView head_photo = helper.getView(R.id.head_photo);
                // Photo is a drawable resource id, so Glide loads it from resources, and
                // centerCrop fills the view and trims the overflow. The load follows the
                // application's lifecycle rather than this activity's.
                Glide.with(MyApplication.getContext()).load(item.getPhoto()).centerCrop().into(head_photo);
                helper.setText(R.id.name, item.getName());
                helper.setText(R.id.text, item.getZi_tiao());
            }
        });
    }
}
