/*
 * Binds one conversation per row, where each row's item is that conversation's list of messages.
 * The avatar and name come from the first message, and the preview text comes from the last.
 */
package com.example.wx100_13.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.wx100_13.R;
import com.example.wx100_13.activity.MyApplication;
import com.example.wx100_13.db.ChatData;

import java.util.List;

public class AllMsgAdapter extends BaseQuickAdapter<List<ChatData>, BaseViewHolder> {

    public AllMsgAdapter(int layoutResId, @Nullable List<List<ChatData>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<ChatData> item) {
        ImageView head_photo = helper.getView(R.id.head_photo);
        Glide.with(MyApplication.getContext()).load(item.get(0).getLeft_head_photo()).centerCrop().into(head_photo);
        helper.setText(R.id.name,item.get(0).getName());
        // The last element is the preview, so with three messages this reads index 2. An empty
        // inner list fails at get(0) above.
        helper.setText(R.id.text,item.get(item.size()-1).getContext());
    }
}
