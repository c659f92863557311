/*
 * Shows a looping deck of swipeable match cards. It loads up to 300 PipeiBean rows by ascending
 * id, shuffles them, and displays them with DeliverVoiceCardAdapter, SwipeCardLayoutManager and an
 * ItemTouchHelper driven by SwipeCardCallBack. Swipes rotate the shared arrayList: left moves the
 * last card to the front, and right moves the first card to the back. The like button swipes right
 * and sets isLikeBtn, which turns that swipe into opening ChatActivity with the card's name and
 * photo. Tapping a card opens HomeDialog with its getZi_tiao() value.
 */
package com.example.wx100_13.fragment;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wx100_13.R;
import com.example.wx100_13.activity.ChatActivity;
import com.example.wx100_13.adapter.DeliverVoiceCardAdapter;
import com.example.wx100_13.base.BaseFragment;
import com.example.wx100_13.db.GreenDaoManager;
import com.example.wx100_13.db.PipeiBean;
import com.example.wx100_13.greendao.db.PipeiBeanDao;
import com.example.wx100_13.tools.CardConfig;
import com.example.wx100_13.tools.HomeDialog;
import com.example.wx100_13.tools.SwipeCardCallBack;
import com.example.wx100_13.tools.SwipeCardLayoutManager;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 匹配的fragment
 */

public class NewPiPeiFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.unlike)
    ImageView unlike;

    @BindView(R.id.like)
    ImageView like;
    @BindView(R.id.topBar)
    QMUITopBar topBar;

    /**
     * 标记是否是第一张卡片
     */
    private boolean isFirst = true;
    /**
     * 数据源
     */
    private List<PipeiBean> arrayList = new ArrayList<>();
    /**
     * Set by the like button so that onSwiped can tell a button swipe from a hand drag; onSwiped
     * clears it once the chat opens.
     */
    private boolean isLikeBtn = false;

    @Override
    protected View onCreateView() {
        View view = View.inflate(getContext(), R.layout.new_fragment_pipei, null);

        ButterKnife.bind(this, view);
        topBar.setTitle("匹配");
        initView();
        return view;
    }

    private void initView() {
        // Fetches offset 0 with a limit of 300; the id ordering only picks which rows are loaded,
        // because the shuffle discards it.
        arrayList = GreenDaoManager.getINSTANCE().getDaoSession().getPipeiBeanDao().queryBuilder()
                .offset(0)
                .limit(300)
                .orderAsc(PipeiBeanDao.Properties.Id)
                .build()
                .list();
        //打乱集合
        Collections.shuffle(arrayList);

        DeliverVoiceCardAdapter adapter = new DeliverVoiceCardAdapter(getContext(), arrayList);
        recyclerView.setLayoutManager(new SwipeCardLayoutManager(getBaseFragmentActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            }
        });
        // callback会通过构造方法和 attachToRecyclerView 传递到 ItemTouchHelper
        CardConfig.initConfig(getBaseFragmentActivity());
        // Receives the same list and adapter the fragment uses. CardConfig is initialised just
        // before it.
        final SwipeCardCallBack callback = new SwipeCardCallBack(arrayList, adapter, recyclerView);
        new ItemTouchHelper(callback).attachToRecyclerView(recyclerView);
        // 顶部卡片的按钮点击事件可以交给自己处理
        adapter.setOnItemClickListener(new DeliverVoiceCardAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // position indexes the current arrayList order, which changes after every swipe.
                new HomeDialog(getBaseFragmentActivity(), R.style.Home_Dialog, arrayList.get(position).getZi_tiao()).show();
            }
        });

        // 滑出卡片后调整数据源的顺序
        callback.setSwipeListener(new SwipeCardCallBack.OnSwipeListener() {
            @Override
            public void onSwiped(final int position, int direction, RecyclerView.ViewHolder viewHolder) {
                // Button path: the chat opens, the list is not rotated, and the refresh redraws
                // the card.
                if (isLikeBtn && direction == ItemTouchHelper.RIGHT) {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("name", arrayList.get(position).getName());
                    // getPhoto() is a resource id, so it is converted to a resource URI string
                    // before being passed as the "head_photo" extra.
                    intent.putExtra("head_photo",imageTranslateUri(arrayList.get(position).getPhoto()));
                    startActivity(intent);
                    isLikeBtn = false;
                    adapter.notifyDataSetChanged();
                    return;
                }
                // isFirst stays true until the first left swipe; until then a right drag only
                // shows a toast and redraws, with no rotation.
                if (isFirst && direction == ItemTouchHelper.RIGHT) {
                    Toast.makeText(getContext(), "没有上一张哦~", Toast.LENGTH_SHORT).show();
                    adapter.notifyDataSetChanged();
                    return;
                }
                // With [A, B, C], a left swipe gives [C, A, B].
                if (direction == ItemTouchHelper.LEFT) {
                    // 最后一个移动到第一个
                    PipeiBean c = arrayList.get(arrayList.size() - 1);
                    arrayList.remove(arrayList.size() - 1);
                    arrayList.add(0, c);
                    isFirst = false;
                }
                // A right swipe on [C, A, B] gives [A, B, C], undoing the previous left swipe.
                if (direction == ItemTouchHelper.RIGHT) {
                    // 第一个移动到最后一个
                    PipeiBean c = arrayList.get(0);
                    arrayList.remove(0);
                    arrayList.add(c);
                }
                // Full refresh after any rotation so the card stack redraws in its new order.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSwipeTo(RecyclerView.ViewHolder viewHolder, float ratio) {

                Log.e("NewPiPeiFragment", "onSwipeTo: ");
            }

            @Override
            public void onSwipReject(RecyclerView.ViewHolder viewHolder) {
            }
        });

        // 点击左下角按钮
        unlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Button presses go through the callback rather than editing arrayList, so the
                // list is only reordered in onSwiped.
                callback.setSwipeAnim();
                callback.toLeft(recyclerView);
            }
        });

        // 点击右下角按钮
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.setSwipeAnim();
                callback.toRight(recyclerView);
                // onSwiped reads this flag to choose the chat branch over a plain rotation.
                isLikeBtn = true;
            }
        });

    }


     private String imageTranslateUri(int id) {
        Resources r = getResources();
        Uri uri =
                Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                        "://" + r.getResourcePackageName(id)
                        + "/" + r.getResourceTypeName(id) + "/" + r.getResourceEntryName(id));
        return uri.toString();
    }

}
