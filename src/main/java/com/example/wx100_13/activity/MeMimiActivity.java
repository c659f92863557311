/*
 * Composes and saves a new MimiData post with a title and a body. Two TextWatchers cap the title
 * at maxTitleLen and the body at maxContentLen characters and show a running "len/max" counter.
 * initView also loads the newest stored post, and the save handler derives the new Data_id from
 * it. Save then inserts the row, sends a "refresh" broadcast so other screens can reload, and
 * closes the activity.
 */
package com.example.wx100_13.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wx100_13.R;
import com.example.wx100_13.db.GreenDaoManager;
import com.example.wx100_13.db.MimiData;
import com.example.wx100_13.db.MimiDataManager;
import com.example.wx100_13.greendao.db.MimiDataDao;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.List;
import java.util.Random;

public class MeMimiActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.topBar)
    QMUITopBar topBar;
    @BindView(R.id.edt_title)
    EditText edt_title;
    @BindView(R.id.edt_context)
    EditText edt_context;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.num_one)
    TextView num_one;
    @BindView(R.id.num)
    TextView num;

    /**
     * At most one element (limit(1)): the stored row with the highest Id, read only when saving.
     */
    private List<MimiData> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_mimi);
        ButterKnife.bind(this);
        // Set after bind, because topBar is only assigned by the binding.
        topBar.setTitle("秘密发布");
        initView();
    }

    private void initView() {
        back.setOnClickListener(this);
        save.setOnClickListener(this);
        // When the title grows past the cap, it is cut back to maxTitleLen. The setText call fires
        // this watcher again with the shorter text, and that nested call updates the counter.
        // Example: pasting 35 characters leaves 30, the caret moves from 35 to 30, and the counter
        // shows 30/30.
        edt_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                Editable editable = edt_title.getText();
                int len = editable.length();

                if (len > maxTitleLen)
                {
                    Toast.makeText(MyApplication.getContext(),"超出最大输入数",Toast.LENGTH_SHORT).show();
                    // The caret is read before setText, because replacing the text moves it; it is
                    // restored afterwards, clamped to the new length.
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0,maxTitleLen);
                    edt_title.setText(newStr);
                    editable = edt_title.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen)
                    {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                }else {
                    // The counter changes only in this within-cap branch; after a cut, the nested
                    // watcher call made by setText refreshes it.
                    num_one.setText(String.valueOf(len)+"/"+maxTitleLen);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edt_context.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                Editable editable = edt_context.getText();
                int len = editable.length();

                // Truncation works the same way as for the title.
                if (len > maxContentLen)
                {
                    Toast.makeText(MyApplication.getContext(),"超出最大输入数",Toast.LENGTH_SHORT).show();
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0,maxContentLen);
                    edt_context.setText(newStr);
                    editable = edt_context.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen)
                    {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                }else {
                    num.setText(String.valueOf(len)+"/"+maxContentLen);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Takes the newest row by Id. It is used as the base for the new Data_id.
        list = GreenDaoManager.getINSTANCE().getDaoSession().getMimiDataDao().queryBuilder().orderDesc(MimiDataDao.Properties.Id).limit(1).build().list();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.save:
                // Title is checked before content, so only the first empty field gets a toast;
                // both checks trim, but the saved text keeps its spaces.
                if (edt_title.getText().toString().trim().equals("")){
                    Toast.makeText(getBaseContext(),"请输入标题",Toast.LENGTH_SHORT).show();
                }else if (edt_context.getText().toString().trim().equals("")){
                    Toast.makeText(getBaseContext(),"请输入内容",Toast.LENGTH_SHORT).show();
                }else {
                    MimiData mimiData = new MimiData();
                    // nextInt(4) gives 0 to 3, so the stored colour index is 1 to 4.
                    mimiData.setBg_color(new Random().nextInt(4) + 1);
                    // Falls back to a fixed placeholder city when the user has none stored.
                    mimiData.setCity(getUserInfo().getString("city","暂无"));
                    mimiData.setTitle(edt_title.getText().toString());
                    mimiData.setContext(edt_context.getText().toString());
                    // One past the newest row's Data_id; e.g. if that row has Data_id 12, the new
                    // post gets 13.
                    mimiData.setData_id(list.get(list.size() - 1).getData_id() + 1L);
                    MimiDataManager.getINSTANCE().insert(mimiData);

                    // Receivers registered for the "refresh" action pick this up; the extra
                    // carries only a text message.
                    Intent intent = new Intent("refresh");
                    intent.putExtra("refresh","刷新了");
                    sendBroadcast(intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Reads the "user_info" preferences, private to this app.
     */
    private SharedPreferences getUserInfo(){
        return getSharedPreferences("user_info",MODE_PRIVATE);
    }

    //截取的最大字符
    private final static int maxTitleLen = 30;
    /**
     * Content length cap.
     */
    private final static int maxContentLen = 200;
}
