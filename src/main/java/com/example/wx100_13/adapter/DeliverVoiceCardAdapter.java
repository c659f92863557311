/*
 * Shows one card per PipeiBean with name, photo, age and a colored sex badge, and reports taps by
 * position. Binding and the item count read the constructor's list directly.
 * setOnItemClickListener must be called before the first tap, because the click handler calls the
 * listener with no check.
 */
package com.example.wx100_13.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.wx100_13.R;
import com.example.wx100_13.activity.MyApplication;
import com.example.wx100_13.db.PipeiBean;

import java.util.List;

public class DeliverVoiceCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PipeiBean> data;
    /**
     * Stays null until setOnItemClickListener assigns it.
     */
    private DeliverVoiceCardAdapter.OnItemClickListener listener;

    public DeliverVoiceCardAdapter(Context context, List<PipeiBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets RecyclerView add the view itself while the parent
        // still supplies the layout parameters.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_deliver_voice_card, viewGroup, false);
        return new DeliverVoiceCardAdapter.ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        viewHolder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first callback, so it runs at most once per
                // bind.
                viewHolder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // The cast holds because onCreateViewHolder only ever creates ItemHolder.
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        itemHolder.tv_name.setText(data.get(i).getName());
        Glide.with(MyApplication.getContext()).load(data.get(i).getPhoto()).apply(RequestOptions.centerCropTransform())
                .into(itemHolder.photo);
        itemHolder.tv_age.setText(data.get(i).getAge());
        // Sex 1 picks the boy icon on a blue badge. Every other value, 0 included, picks the girl
        // icon on a pink badge.
        if (data.get(i).getSex()==1){
            itemHolder.iv_sex.setImageResource(R.drawable.boy);
            itemHolder.layout_sex_and_age.setBackgroundColor(Color.parseColor("#4C9DFF"));
        }else {
            itemHolder.iv_sex.setImageResource(R.drawable.girl);
            itemHolder.layout_sex_and_age.setBackgroundColor(Color.parseColor("#FD85AD"));
        }
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position that was captured when this row was last bound.
                listener.OnItemClick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the row's child views once per holder, so later binds reuse them without searching
     * the layout again.
     */
    class ItemHolder extends RecyclerView.ViewHolder{

        ImageView photo;
        ImageView head_photo;
        TextView tv_name;
        TextView tv_age;
        ImageView iv_sex;
        RelativeLayout layout_sex_and_age;

        private ItemHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.name);
            tv_age = itemView.findViewById(R.id.tv_age);
            iv_sex = itemView.findViewById(R.id.iv_sex);
            layout_sex_and_age = itemView.findViewById(R.id.layout_sex_and_age);
            head_photo = itemView.findViewById(R.id.head_photo);
            photo = itemView.findViewById(R.id.photo);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void OnItemClick(int i);
    }

}
