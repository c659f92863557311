/*
 * Handles the login screen: credential check, guest entry, navigation to registration and to the
 * terms screen, and a checkbox toggle. onCreate binds the views and initView registers this
 * activity as the click listener for all five controls. For a login, onClick trims both fields and
 * rejects empty ones. It then parses the account as a Long, queries UserInfoData rows by
 * New_phone_number and compares the first row's password with the input. A match opens
 * MainActivity and closes this screen.
 */
package com.example.wx100_13.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wx100_13.R;
import com.example.wx100_13.db.GreenDaoManager;
import com.example.wx100_13.db.UserInfoData;
import com.example.wx100_13.greendao.db.UserInfoDataDao;

import java.util.List;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Toggled by each tap on gou; 1 pairs with the gou_s image and 0 with gou_n.
     */
    private int gouState = 1;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.login_yk)
    TextView login_yk;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.yhtk)
    TextView yhtk;
    @BindView(R.id.gou)
    ImageView gou;
    @BindView(R.id.user_id)
    EditText user_id;
    @BindView(R.id.pass_word)
    EditText pass_word;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        login.setOnClickListener(this);
        login_yk.setOnClickListener(this);
        register.setOnClickListener(this);
        gou.setOnClickListener(this);
        yhtk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.login:
                // The password is trimmed before comparing, so leading or trailing spaces typed by
                // the user never count.
                String p = pass_word.getText().toString().trim();
                if ("".equals(user_id.getText().toString().trim()) || "".equals(p)){
                    Toast.makeText(getBaseContext(),"账号或密码为空",Toast.LENGTH_SHORT).show();
                }else {
                    // The account text has to be numeric here, since it is parsed to Long to match
                    // the phone number column.
                    Long nowPhoneNumber = Long.valueOf(user_id.getText().toString().trim());
                    List<UserInfoData> userInfoData = GreenDaoManager.getINSTANCE().getDaoSession().getUserInfoDataDao().queryBuilder()
                            .where(UserInfoDataDao.Properties.New_phone_number.eq(nowPhoneNumber)).list();
                    if (userInfoData.size() == 0){
                        Toast.makeText(getBaseContext(),"账号不存在",Toast.LENGTH_SHORT).show();
                    }else {
                        // Only the first returned row is checked, even if several rows share the
                        // number.
                        String password = userInfoData.get(0).getPass_word();
                        if (password.equals(p)){
                            startActivity(new Intent(this,MainActivity.class));
                            // Finishing removes the login screen, so pressing back in MainActivity
                            // does not return here.
                            finish();
                        }else {
                            Toast.makeText(getBaseContext(),"密码错误",Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            case R.id.login_yk:
                // Guest entry skips every check and goes straight to MainActivity.
                startActivity(new Intent(this,MainActivity.class));
                finish();
                break;
            case R.id.register:
                // Registration and the terms screen are opened without finishing, so back returns
                // to this form.
                startActivity(new Intent(this,RegisterActivity.class));
                break;
            case R.id.yhtk:
                startActivity(new Intent(this,ActivityUserTk.class));
                break;
            case R.id.gou:
                if (gouState == 1){
                    gou.setImageResource(R.drawable.gou_n);
                    gouState = 0;
                }else {
                    gou.setImageResource(R.drawable.gou_s);
                    gouState = 1;
                }
                break;
        }
    }
}
