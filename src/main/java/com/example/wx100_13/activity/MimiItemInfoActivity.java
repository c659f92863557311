/*
 * Shows one stored MimiData post together with its comments, and lets the user add a comment.
 * initView takes data_id from the Intent and loads the post and the PingLunData rows that share
 * that id. It shows the first post's title and text, and swaps the placeholder for the list when
 * comments exist. The send button builds a comment from the "user_info" name and avatar, falling
 * back to a guest label and a default head image. It saves the comment and appends it to the list
 * the adapter displays.
 */
package com.example.wx100_13.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wx100_13.R;
import com.example.wx100_13.adapter.PingLunAdapter;
import com.example.wx100_13.db.GreenDaoManager;
import com.example.wx100_13.db.MimiData;
import com.example.wx100_13.db.PingLunData;
import com.example.wx100_13.db.PingLunDataManager;
import com.example.wx100_13.greendao.db.MimiDataDao;
import com.example.wx100_13.greendao.db.PingLunDataDao;

import java.util.List;

public class MimiItemInfoActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.zan)
    ImageView zan;
    @BindView(R.id.pinglun)
    ImageView pinglun;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.context)
    TextView context;
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.start)
    ImageView start;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.jubao)
    TextView jubao;
    @BindView(R.id.pinglun_no)
    TextView pinglun_no;
    @BindView(R.id.pinglun_text)
    EditText pinglun_text;
    @BindView(R.id.btn)
    TextView btn;

    /**
     * Key shared by the post and its comments; set once in initView and stamped on every new
     * comment.
     */
    private Long data_id;
    /**
     * Same List instance given to PingLunAdapter, so added comments show up after the adapter is
     * notified.
     */
    private List<PingLunData> plList;
    private PingLunAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mimi_item_info);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Defaults to 1 when the caller passes no "data_id" extra.
        data_id = getIntent().getLongExtra("data_id",1);
        List<MimiData> mimiDataList = GreenDaoManager.getINSTANCE().getDaoSession().getMimiDataDao().queryBuilder().where(MimiDataDao.Properties.Data_id.eq(data_id)).list();
        plList = GreenDaoManager.getINSTANCE().getDaoSession().getPingLunDataDao().queryBuilder().where(PingLunDataDao.Properties.Data_id.eq(data_id)).list();
        // With no comments the layout's own visibility is left as is; otherwise the placeholder
        // text is hidden and the list shown.
        if (plList.size() != 0){
            pinglun_no.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        adapter = new PingLunAdapter(R.layout.recyclerview_pinglun_item,plList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Uses the first post with this data_id; at least one such row must exist.
        title.setText(mimiDataList.get(0).getTitle());
        context.setText(mimiDataList.get(0).getContext());

        back.setOnClickListener(this);
        zan.setOnClickListener(this);
        btn.setOnClickListener(this);
        jubao.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.zan:
                // Only swaps the icon; nothing is stored, so the state is lost when the screen
                // closes.
                zan.setImageResource(R.mipmap.zan_s);
                break;
            case R.id.btn:
                if ("".equals(pinglun_text.getText().toString().trim())){
                    Toast.makeText(MyApplication.getContext(),"评论不能为空",Toast.LENGTH_SHORT).show();
                }else {
                    // The placeholder is hidden here as well, so the very first comment becomes
                    // visible.
                    pinglun_no.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    PingLunData pingLunData = new PingLunData();
                    pingLunData.setData_id(data_id);
                    String photoUri = getUserInfo().getString("head_photo","");
                    // An empty stored avatar is replaced by a resource URI for the head mipmap,
                    // and an empty name by a fixed guest label.
                    pingLunData.setHead_photo("".equals(photoUri)?imageTranslateUri(R.mipmap.head):getUserInfo().getString("head_photo",""));
                    String name = getUserInfo().getString("name","");
                    pingLunData.setName("".equals(name)?"游客":getUserInfo().getString("name",""));
                    pingLunData.setPing_lun_context(pinglun_text.getText().toString());
                    PingLunDataManager.getINSTANCE().insert(pingLunData);
                    plList.add(pingLunData);
                    // Rebinds the whole list rather than one inserted row.
                    adapter.notifyDataSetChanged();
                    hide_keyboard_from(getBaseContext(),pinglun_text);
                    // Cleared after the comment is saved, so the next comment starts empty.
                    pinglun_text.setText("");
                }
                break;
            case R.id.jubao:
                Toast.makeText(getBaseContext(),"举报成功",Toast.LENGTH_SHORT).show();
                break;
        }
    }


    /**
     * Asks the input method service to hide the soft keyboard of the window that holds the given
     * view; HIDE_NOT_ALWAYS keeps it open if it was explicitly forced up.
     */
    public void hide_keyboard_from(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Reads the "user_info" preferences that supply the commenter's name and avatar.
     */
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
