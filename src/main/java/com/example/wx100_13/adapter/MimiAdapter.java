/*
 * Binds each MimiData to a card showing its title, city and text. One of four background drawables
 * is picked from its bg_color number.
 */
package com.example.wx100_13.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.wx100_13.R;
import com.example.wx100_13.db.MimiData;

import java.util.List;

public class MimiAdapter extends BaseQuickAdapter<MimiData, BaseViewHolder> {

    public MimiAdapter(int layoutResId, @Nullable List<MimiData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MimiData item) {
        helper.setText(R.id.title,item.getTitle());
        helper.setText(R.id.location,item.getCity());
        helper.setText(R.id.context,item.getContext());
        // Only values 1 to 4 set a background here. Any other value leaves the layout with
        // whatever background the reused view already carries.
        switch (item.getBg_color()){
            case 1:
                helper.setBackgroundRes(R.id.layout,R.drawable.mimi_item_one_bg);
                break;
            case 2:
                helper.setBackgroundRes(R.id.layout,R.drawable.mimi_item_two_bg);
                break;
            case 3:
                helper.setBackgroundRes(R.id.layout,R.drawable.mimi_item_three_bg);
                break;
            case 4:
                helper.setBackgroundRes(R.id.layout,R.drawable.mimi_item_four_bg);
                break;
        }
    }
}
