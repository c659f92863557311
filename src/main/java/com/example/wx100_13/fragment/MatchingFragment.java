/*
 * Lists chat conversations with one row per contact name. It reads every ChatData row from the
 * greenDAO store in ascending id order and buckets the rows by name in a HashMap. It then orders
 * the buckets by the id of each bucket's first message, so conversations appear in the order they
 * started. initView builds the adapter over the shared chatMsgs list once, and onResume rebuilds
 * that same list in place and notifies the adapter so the rows refresh on return. Tapping a row
 * opens ChatActivity for that contact.
 */
package com.example.wx100_13.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.wx100_13.R;
import com.example.wx100_13.activity.ChatActivity;
import com.example.wx100_13.adapter.AllMsgAdapter;
import com.example.wx100_13.base.BaseFragment;
import com.example.wx100_13.db.ChatData;
import com.example.wx100_13.db.GreenDaoManager;
import com.example.wx100_13.greendao.db.ChatDataDao;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchingFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.topBar)
    QMUITopBar topBar;

    /**
     * Backing list for allMsgAdapter, which was constructed over this instance, so it is cleared
     * and refilled in place rather than reassigned.
     */
    private ArrayList<List<ChatData>> chatMsgs = new ArrayList<>();
    private AllMsgAdapter allMsgAdapter;
    private List<ChatData> list;
    private Map<String, List<ChatData>> groups;

    @Override
    protected View onCreateView() {
        View view = View.inflate(getActivity(), R.layout.fragment_matching, null);
        ButterKnife.bind(this, view);
        topBar.setTitle("全部消息");
        initView();
        return view;
    }

    private void initView() {
        // Ascending id order matters: getListGroup appends rows in input order, so index 0 of
        // every bucket is the row with the smallest id for that name.
        list = GreenDaoManager.getINSTANCE().getDaoSession().getChatDataDao().queryBuilder()
                .orderAsc(ChatDataDao.Properties.Id)
                .build()
                .list();
        //将群聊内容按照姓名进行分类
        groups = getListGroup(list);
        //将结果转化为一个列表,一个名字的元素放在一个集合中
        for (Map.Entry<String, List<ChatData>> entry : groups.entrySet()) {
            // Each bucket becomes one adapter row.
            chatMsgs.add(entry.getValue());
        }

        // HashMap iteration order is unspecified, so this sort alone fixes row order. Buckets
        // whose first ids are 7 and 3 end up as [3-bucket, 7-bucket]. Every bucket holds at least
        // one row, so get(0) is always defined.
        Collections.sort(chatMsgs, new Comparator<List<ChatData>>() {
            @Override
            public int compare(List<ChatData> o1, List<ChatData> o2) {
                //升序
                return o1.get(0).getId().compareTo(o2.get(0).getId());

            }
        });

        allMsgAdapter = new AllMsgAdapter(R.layout.fragment_allmasg_rv_item, chatMsgs);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(allMsgAdapter);

        allMsgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Name and avatar come from the bucket's first message, and every message in a
                // bucket shares that name; ChatActivity receives them as the "name" and
                // "head_photo" extras.
                Intent intent = new Intent(getContext(), ChatActivity.class);
                intent.putExtra("name", chatMsgs.get(position).get(0).getName());
                intent.putExtra("head_photo", chatMsgs.get(position).get(0).getLeft_head_photo());
                startActivity(intent);
            }
        });

    }


    /**
     * Groups rows by getName() while keeping input order within each group; an empty input gives
     * an empty map. Names [A, B, A] give {A: [row0, row2], B: [row1]}.
     */
    private static Map<String, List<ChatData>> getListGroup(List<ChatData> list) {
        Map<String, List<ChatData>> groups = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            ChatData chatData = list.get(i);
            if (!groups.containsKey(chatData.getName())) {
                List<ChatData> group = new ArrayList<>();
                group.add(chatData);
                groups.put(chatData.getName(), group);
            } else {
                groups.get(chatData.getName()).add(chatData);
            }
        }
        return groups;
    }

    @Override
    public void onResume() {
        // Repeats initView's query, grouping and sort, but reuses the existing adapter, so
        // allMsgAdapter must already have been built by initView.
        super.onResume();



        list = GreenDaoManager.getINSTANCE().getDaoSession().getChatDataDao().queryBuilder()
                .orderAsc(ChatDataDao.Properties.Id)
                .build()
                .list();
        //将群聊内容按照姓名进行分类
        groups = getListGroup(list);
        // Without this clear, every resume would append a second copy of each conversation.
        chatMsgs.clear();
        //将结果转化为一个列表,一个名字的元素放在一个集合中
        for (Map.Entry<String, List<ChatData>> entry : groups.entrySet()) {
            chatMsgs.add(entry.getValue());
        }

        Collections.sort(chatMsgs, new Comparator<List<ChatData>>() {
            @Override
            public int compare(List<ChatData> o1, List<ChatData> o2) {
                //升序
                return o1.get(0).getId().compareTo(o2.get(0).getId());

            }
        });

        // The whole list may have changed, so a full refresh is used instead of per-item
        // notifications.
        allMsgAdapter.notifyDataSetChanged();
    }
}
