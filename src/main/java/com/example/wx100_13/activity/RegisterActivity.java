/*
 * Runs a two-page phone sign-up screen. Page one collects phone, nickname, password and an SMS
 * code. Asking for a code checks the local database for the number, starts a countdown and asks
 * VerificationCodeUtils to send it, while the next button asks it to validate the code. Results
 * return through onSuccess and onFailure, and a valid code swaps page one for page two. Page two
 * gathers birthday, sex, city and an avatar through pickers, a dialog and onActivityResult.
 * Register then inserts a UserInfoData row, writes profile and login flag to SharedPreferences,
 * opens MainActivity and closes; Back steps from page two to page one before closing.
 */
package com.example.wx100_13.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.wx100_13.R;
import com.example.wx100_13.db.GreenDaoManager;
import com.example.wx100_13.db.UserInfoData;
import com.example.wx100_13.db.UserInfoDataManager;
import com.example.wx100_13.greendao.db.UserInfoDataDao;
import com.example.wx100_13.tools.CityDateInit;
import com.example.wx100_13.tools.CustomProgressDlg;
import com.example.wx100_13.tools.DialogChooseImage;
import com.example.wx100_13.tools.JsonBean;
import com.example.wx100_13.tools.RxPhotoTool;
import com.example.wx100_13.tools.StringUtil;
import com.example.wx100_13.tools.TimerUtils;
import com.example.wx100_13.tools.VerificationCodeUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Response;

/**
 * Acts as both click listener and verification callback, so every button and both network results
 * come back into this one instance.
 */
public class RegisterActivity extends AppCompatActivity implements View.OnClickListener, VerificationCodeUtils.CallBackListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.one)
    LinearLayout one;
    @BindView(R.id.two)
    NestedScrollView two;
    @BindView(R.id.btn_next)
    TextView next;
    @BindView(R.id.btn_register)
    TextView register;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.passWordOne)
    TextView passWordOne;
    @BindView(R.id.passWordTwo)
    TextView passWordTwo;
    @BindView(R.id.photo)
    ImageView headPhoto;
    @BindView(R.id.age)
    RelativeLayout age;
    @BindView(R.id.age_text)
    TextView age_text;
    @BindView(R.id.sex)
    RelativeLayout sex;
    @BindView(R.id.sex_text)
    TextView sex_text;
    @BindView(R.id.city)
    RelativeLayout city;
    @BindView(R.id.city_text)
    TextView city_text;
    @BindView(R.id.pass_word)
    EditText pass_word;

    /**
     * Options for the sex dialog; the chosen index is saved as index+1, so 男 is stored as 1 and 女
     * as 2.
     */
    private String[] sexStr = {"男","女"};
    /**
     * Index last chosen in the sex dialog, 0 by default, so a user who never opens the dialog is
     * saved with the first option.
     */
    private int sexChecked = 0;

    /**
     * Avatar URI from camera or gallery; registration stops while it is null, and saveLoginState
     * relies on that.
     */
    private Uri path;

    /**
     * Birthday in whole seconds since the epoch, set by the date picker; for example 1500000123456
     * ms becomes 1500000123 after the division drops 456 ms.
     */
    private Long times;

    /**
     * Province list (level one) and per-province city lists (level two) for the city picker,
     * reloaded from CityDateInit each time it opens.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.getCode)
    TextView getCode;
    /**
     * Spinner shown while a code is being validated; it is created in the next-button branch and
     * cancelled by the callbacks.
     */
    private CustomProgressDlg progressDlg;
    /**
     * Outermost activity in the getParent() chain, used as the context of the progress dialog.
     */
    private Activity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        // Walks up getParent() until there is no parent, so an activity hosted inside another ends
        // at its host, while a standalone one keeps itself.
        activity = this;
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        initView();
    }

    /**
     * Sends every clickable view to onClick below; the fields must already be bound, so this runs
     * after ButterKnife.bind.
     */
    private void initView() {
        back.setOnClickListener(this);
        next.setOnClickListener(this);
        passWordOne.setOnClickListener(this);
        passWordTwo.setOnClickListener(this);
        age.setOnClickListener(this);
        sex.setOnClickListener(this);
        city.setOnClickListener(this);
        register.setOnClickListener(this);
        headPhoto.setOnClickListener(this);
        getCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.age:
                timePick();
                break;

            // On page two, back returns to page one and keeps the activity; the screen closes only
            // from page one.
            case R.id.back:
                if(one.getVisibility() == View.GONE){
                    one.setVisibility(View.VISIBLE);
                    two.setVisibility(View.GONE);
                    return;
                }
                finish();
                break;

            // Checks run in order and stop at the first failure with a toast: a valid mobile
            // number, a non-empty nickname, a trimmed password of at least 6 characters (for
            // example "12345" fails), and a non-empty code.
            case R.id.btn_next:

                if (!StringUtil.isMobileNO(phone.getText().toString().trim())) {
                    Toast.makeText(getBaseContext(), "请输入正确的手机号", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }

                if ("".equals(name.getText().toString())) {
                    Toast.makeText(getBaseContext(), "昵称为空", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }

                if (pass_word.getText().toString().trim().length()<6) {
                    Toast.makeText(getBaseContext(), "密码小于6位", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }

                if ("".equals(code.getText().toString().trim())) {
                    Toast.makeText(getBaseContext(), "请输入验证码", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }

                // The dialog stays up until a callback cancels it, so page two appears only after
                // the server answers.
                progressDlg = new CustomProgressDlg(activity, R.style.DialogStyle, true);
                progressDlg.show();

                // Validation runs asynchronously; its result arrives in onSuccess with TYPE_VALID,
                // and registering this activity as listener lets that callback reach it.
                VerificationCodeUtils.codeValid(phone.getText().toString().trim(),code.getText().toString().trim());
                VerificationCodeUtils.setOnCallBackListener(this);
            break;

            case R.id.btn_register:

                // A field that still shows its placeholder text counts as unpicked, so these
                // strings must stay equal to what the fields display before any pick.
                if("请选择生日".equals(age_text.getText().toString())){
                    Toast.makeText(getBaseContext(), "请选择生日", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                if("请选择城市".equals(city_text.getText().toString())){
                    Toast.makeText(getBaseContext(), "请选择城市", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                if (path == null) {
                    Toast.makeText(getBaseContext(), "请上传头像", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }

                // The phone text passed the mobile-number check on page one, so Long.valueOf gets
                // digits; the id is null and the birthday is the seconds value from timePick.
                UserInfoData userInfoData = new UserInfoData(null,
                        Long.valueOf(phone.getText().toString().trim()), 1,
                        pass_word.getText().toString().trim(),
                        name.getText().toString().trim(), times, city_text.getText().toString().trim());

                UserInfoDataManager.getINSTANCE().insert(userInfoData);

                // MainActivity is started before the prefs are written, both writes go through
                // apply, and finish then takes this screen off the back stack.
                startActivity(new Intent(this, MainActivity.class));  //将登录后的信息存入sp
                saveLoginState();
                finish();
                break;
            case R.id.city:
                cityPick();
                break;

            // Requesting a code rejects a number that already has a row with the same
            // New_phone_number, so one phone registers only once in the local database.
            case R.id.getCode:
                if (!StringUtil.isMobileNO(phone.getText().toString().trim())) {
                    Toast.makeText(getBaseContext(), "请输入正确的手机号", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }

                // Long.parseLong is reached only after isMobileNO accepted the text.
                List<UserInfoData> lists = GreenDaoManager.getINSTANCE().getDaoSession().getUserInfoDataDao().queryBuilder()
                        .where(UserInfoDataDao.Properties.New_phone_number.eq(Long.parseLong(phone.getText().toString().trim())))
                        .list();
                if(lists.size()>0){
                    Toast.makeText(getBaseContext(), "该手机号已注册", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }

                if (!StringUtil.isMobileNO(phone.getText().toString().trim())) {
                    Toast.makeText(getBaseContext(), "请输入正确的手机号", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }

                if ("".equals(phone.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请输入手机号", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                // Starts a 60000 ms (60 s) countdown on the button, then sends the request;
                // onSuccess confirms delivery with a toast.
                TimerUtils.setTimerToTextView(getCode,60000L);
                VerificationCodeUtils.getCode(getBaseContext(),phone.getText().toString().trim());
                VerificationCodeUtils.setOnCallBackListener(this);
                break;
            case R.id.passWordOne:
            case R.id.passWordTwo:
                finish();
                break;
            case R.id.photo:
                initDialogChooseImage();
                break;
            case R.id.sex:
                showSingleChoiceDialog(sex_text,sexStr,sexChecked);
            break;
        }
    }

    /**
     * Opens the avatar source chooser; the chosen image comes back through onActivityResult.
     */
    private void initDialogChooseImage() {
        DialogChooseImage dialog = new DialogChooseImage(this);
        dialog.show();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the two avatar sources; any other request code goes to super unchanged.
        switch (requestCode) {
            case RxPhotoTool.GET_IMAGE_BY_CAMERA:  // 调用相机返回
                if (resultCode == RESULT_OK) {
                    // The camera URI is the one RxPhotoTool kept when it launched the camera; the
                    // preview is circle-cropped, with a half-size thumbnail loaded first.
                    path = RxPhotoTool.imageUriFromCamera;
                    RequestOptions requestOptions = new RequestOptions()
                            .bitmapTransform(new CircleCrop());
                    Glide.with(this).load(RxPhotoTool.imageUriFromCamera).thumbnail(0.5f).apply(requestOptions).into(headPhoto);
                }
                break;
            case RxPhotoTool.GET_IMAGE_FROM_PHONE:  //选择相册照片回调
                if (resultCode == RESULT_OK) {
                    // Both branches read the URI the same way; on API 19 and up a persistable
                    // grant is also taken so the URI saved as head_photo can be opened again
                    // later.
                    if (Build.VERSION.SDK_INT < 19) {
                        path = data.getData();
                    } else {
                        path = data.getData();
                        // Keeps only the read and write grant bits the picker passed; a read-only
                        // grant, for example, yields just FLAG_GRANT_READ_URI_PERMISSION.
                        int takeFlags = data.getFlags()
                                & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        try {
                            MyApplication.getContext().getContentResolver().takePersistableUriPermission(path, takeFlags);
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                    }
                    RequestOptions requestOptions = new RequestOptions()
                            .bitmapTransform(new CircleCrop());
                    Glide.with(this).load(path).thumbnail(0.5f).apply(requestOptions).into(headPhoto);
                }
                break;
            default:
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows a single-choice list with checked preselected; a pick writes the option text to
     * textView and, only when textView is sex_text, records the index in sexChecked before
     * closing.
     */
    private void showSingleChoiceDialog(final TextView textView,final String[] priorities,int checked) {
        QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(this);
        builder.setCheckedIndex(checked)
                .addItems(priorities, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        textView.setText(priorities[which]);
                        if(textView.getId()==R.id.sex_text){
                            sexChecked=which;
                        }
                        dialog.dismiss();
                    }
                });
        QMUIDialog qmuiDialog = builder.create(R.style.QMUI_Dialog);
        qmuiDialog.show();
    }

    /**
     * Shows year, month and day only; a pick writes the yyyy-MM-dd text to age_text and the
     * whole-seconds epoch value to times.
     */
    private void timePick(){
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                age_text.setText(formatter.format(date));
                times = date.getTime()/1000;

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .build();
        pvTime.show();
    }

    /**
     * Shows a two-level province and city picker and writes the pick as "province-city" into
     * city_text.
     */
    private void cityPick() {
        options1Items = CityDateInit.getINSTANCE().getOptions1Items();
        options2Items = CityDateInit.getINSTANCE().getOptions2Items();

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";

                String opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2) : "";

                String tx = opt1tx + "-" + opt2tx;
                city_text.setText(tx);
            }
        })
                .setTitleText("城市选择")
                .isRestoreItem(true)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();


        // A failure in setPicker is only printed and the picker is still shown.
        try {
            pvOptions.setPicker(options1Items, options2Items);
        } catch (Exception e) {
            e.printStackTrace();
        }

        pvOptions.show();
    }

    /**
     * Back key mirrors the back button: it closes from page one and returns to page one from page
     * two.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(one.getVisibility() == View.VISIBLE){
                finish();
            }else {
                one.setVisibility(View.VISIBLE);
                two.setVisibility(View.GONE);
            }
            // Returning without calling super skips the default back handling for this key, so
            // only this method decides between closing and switching pages.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Writes the profile (name, avatar URI, sex as index+1, birthday text, city text) to the
     * "user_info" prefs and isLogin=true to "login_state"; path is non-null because register
     * checks it first.
     */
    private void saveLoginState(){
        SharedPreferences sp1 = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor spEditor = sp1.edit();
        spEditor.putString("name",name.getText().toString());
        spEditor.putString("head_photo", path.toString());
        spEditor.putInt("sex",sexChecked+1);
        spEditor.putString("age",age_text.getText().toString());
        spEditor.putString("city",city_text.getText().toString());
        spEditor.apply();

        SharedPreferences sp = getSharedPreferences("login_state", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isLogin",true);
        editor.apply();
    }


    /**
     * Code 0 with TYPE_GET shows a sent toast; code 0 with TYPE_VALID cancels the spinner and
     * shows page two; 1008 or 1012 cancels it and shows the server's msg. View changes go through
     * runOnUiThread so the callback can come from another thread.
     */
    @Override
    public void onSuccess(Response response, int code, String msg, int type) {
        if(code==0&&type==VerificationCodeUtils.TYPE_GET){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getBaseContext(), "验证码已发送", Toast.LENGTH_SHORT).show();
                }
            });
        }
        if(code==0&&type==VerificationCodeUtils.TYPE_VALID){
            progressDlg.cancel();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    one.setVisibility(View.GONE);
                    two.setVisibility(View.VISIBLE);
                }
            });
        }

        if(code==1008){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDlg.cancel();
                    Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }

        if(code==1012){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDlg.cancel();
                    Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onFailure(IOException e, final int type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == VerificationCodeUtils.TYPE_VALID) {
                    progressDlg.cancel();
                }
                Toast.makeText(getBaseContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
