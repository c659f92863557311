/*
 * Renders a chat thread one message per row. Sent messages use the right-hand bubble and avatar,
 * and received ones use the left-hand bubble and avatar.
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
import com.example.wx100_13.db.ChatData;

import java.util.List;

public class ChatAdapter extends BaseQuickAdapter<ChatData, BaseViewHolder> {
    public ChatAdapter(int layoutResId, @Nullable List<ChatData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatData item) {
        // Both sides are set on every bind because holders are reused. A row that last showed a
        // sent message may next show a received one.
        helper.setVisible(R.id.right,item.getIs_send());
        helper.setVisible(R.id.left,!item.getIs_send());
        if (item.getIs_send()){
            ImageView head_photo_right = helper.getView(R.id.head_photo_right);
            helper.setText(R.id.msg_right,item.getContext());
            // Sent rows load head_photo and received rows load left_head_photo. Each is parsed as
            // a URI string.
            Glide.with(MyApplication.getContext()).load(Uri.parse(item.getHead_photo())).centerCrop().into(head_photo_right);
        }else {
            ImageView head_photo_left = helper.getView(R.id.head_photo_left);
            helper.setText(R.id.msg_left,item.getContext());
            Glide.with(MyApplication.getContext()).load(Uri.parse(item.getLeft_head_photo())).centerCrop().into(head_photo_left);
        }
    }
}
