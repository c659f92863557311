/*
 * Lists comments, each with the commenter's avatar loaded from a URI string, their name, the
 * comment text and a numbered floor label.
 */
package com.example.wx100_13.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.wx100_13.R;
import com.example.wx100_13.activity.MyApplication;
import com.example.wx100_13.db.PingLunData;

import java.util.List;

public class PingLunAdapter extends BaseQuickAdapter<PingLunData, BaseViewHolder> {
    public PingLunAdapter(int layoutResId, @Nullable List<PingLunData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PingLunData item) {
        ImageView head_photo = helper.getView(R.id.head_photo);
        Glide.with(MyApplication.getContext()).load(Uri.parse(item.getHead_photo())).into(head_photo);
        helper.setText(R.id.name,item.getName());
        helper.setText(R.id.pl_text,item.getPing_lun_context());
        // The int addition runs before joining the suffix. Position 0 gives 1 and position 2 gives
        // 3, then the suffix is appended.
        helper.setText(R.id.lou,helper.getAdapterPosition()+1+"楼");
    }
}
