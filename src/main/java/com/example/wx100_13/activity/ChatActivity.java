/*
 * Shows the conversation with one contact and lets the user append outgoing messages. onCreate
 * inflates the layout, binds the views through ButterKnife, then calls initView. initView reads
 * the contact's name and avatar from the launching Intent. It takes the user's own avatar from the
 * "user_info" preferences when "login_state" says the user is logged in, or a drawable resource
 * URI otherwise. It then loads every stored ChatData row with that name. The loaded list is handed
 * to ChatAdapter, so onClick writes each sent message both to the database and to that same list
 * before notifying the adapter.
 */
package com.example.wx100_13.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wx100_13.R;
import com.example.wx100_13.adapter.ChatAdapter;
import com.example.wx100_13.db.ChatData;
import com.example.wx100_13.db.ChatDataManager;
import com.example.wx100_13.db.GreenDaoManager;
import com.example.wx100_13.greendao.db.ChatDataDao;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.List;

public class ChatActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.topBar)
    QMUITopBar topBar;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.edt)
    EditText edt;
    @BindView(R.id.jubao)
    TextView jubao;

    /**
     * Adapter built once in initView over the list field; it renders whatever that list holds.
     */
    private ChatAdapter adapter;

    /**
     * Contact name from the Intent; it is both the query key for earlier messages and the name
     * stamped on new ones.
     */
    private String name;
    /**
     * Avatar for the user's own side of the chat, resolved once in initView.
     */
    private String head_photo;
    /**
     * Avatar of the contact, passed in by the caller under the "head_photo" extra.
     */
    private String left_head_photo;
    /**
     * Same List instance the adapter displays, so appending here and then notifying the adapter is
     * what makes a new row appear.
     */
    private List<ChatData> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Must follow setContentView, because binding looks the ids up in the inflated layout;
        // initView then relies on the bound fields being non-null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        topBar.setTitle(intent.getStringExtra("name"));
        name = intent.getStringExtra("name");
        left_head_photo = intent.getStringExtra("head_photo");
        // A missing "isLogin" key counts as logged out, which selects the bg_none drawable as the
        // user's avatar.
        if (getRegisterData().getBoolean("isLogin",false)){
            head_photo = getUserInfo().getString("head_photo","");
        }else {
            head_photo = imageTranslateUri(R.drawable.bg_none);
        }
        // Every message saved earlier under this contact name, in the order the query returns
        // them.
        list = GreenDaoManager.getINSTANCE().getDaoSession().getChatDataDao().queryBuilder().where(ChatDataDao.Properties.Name.eq(name)).list();
        adapter = new ChatAdapter(R.layout.recyclerview_chat_item,list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        back.setOnClickListener(this);
        send.setOnClickListener(this);
        jubao.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.send:
                    // The text is compared untrimmed, so an empty field sends nothing while
                    // whitespace-only text is still sent.
                    if ("".equals(edt.getText().toString())){

                    }else {
                        ChatData chatData = new ChatData();
                        chatData.setName(name);
                        chatData.setHead_photo(head_photo);
                        chatData.setLeft_head_photo(left_head_photo);
                        chatData.setContext(edt.getText().toString());
                        chatData.setIs_send(true);
                        // The row is stored first, then appended to the shared list; e.g. with 3
                        // messages shown, size becomes 4 and position 3 is inserted and scrolled
                        // to.
                        ChatDataManager.getINSTANCE().insert(chatData);
                        list.add(chatData);
                        int position = list.size()-1;
                        adapter.notifyItemInserted(position);
                        recyclerView.scrollToPosition(position);
                        edt.setText("");
                    }
                break;
            case R.id.jubao:
                Toast.makeText(getBaseContext(),"举报成功",Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private SharedPreferences getRegisterData(){
        return getSharedPreferences("login_state",MODE_PRIVATE);
    }

    private SharedPreferences getUserInfo(){
        return getSharedPreferences("user_info",MODE_PRIVATE);
    }

    private String imageTranslateUri(int resUri){
        Resources resources = getResources();
        String uriPath = ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" +
                resources.getResourcePackageName(resUri) +
                "/" +
                resources.getResourceTypeName(resUri) +
                "/" +
                resources.getResourceEntryName(resUri);
        return Uri.parse(uriPath).toString();
    }
}
