/*
 * Shows the current user's profile (name, sex, age and avatar) from the "user_info"
 * SharedPreferences and routes four menu rows to other screens. When a name is stored, it also
 * loads the matching UserInfoData row, so the city picker can write the chosen city to both that
 * row and the preferences. With no stored name the user is shown as 游客, and only the preferences
 * are written. The picker's two levels come from the CityDateInit singleton, and the choice is
 * saved as "province-city".
 */
package com.example.wx100_13.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.example.wx100_13.R;
import com.example.wx100_13.activity.MeMimiActivity;
import com.example.wx100_13.activity.XiaoZiTiaoActivity;
import com.example.wx100_13.base.BaseFragment;
import com.example.wx100_13.db.GreenDaoManager;
import com.example.wx100_13.db.UserInfoData;
import com.example.wx100_13.greendao.db.UserInfoDataDao;
import com.example.wx100_13.tools.BottomDialog;
import com.example.wx100_13.tools.CityDateInit;
import com.example.wx100_13.tools.JsonBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing OnClickListener lets one switch in onClick handle all four menu rows.
 */
public class MeFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.head_photo)
    CircleImageView head_photo;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.layout_sex_and_age)
    RelativeLayout layout_sex_and_age;

    @BindView(R.id.tv_age)
    TextView age;

    @BindView(R.id.iv_sex)
    ImageView iv_sex;



    @BindView(R.id.xzt)
    RelativeLayout xzt;

    @BindView(R.id.mimi)
    RelativeLayout mimi;

    @BindView(R.id.location)
    RelativeLayout location;

    @BindView(R.id.setting)
    RelativeLayout setting;

    private List<UserInfoData> list;
    /**
     * Built only when a real name is shown; cityPick reads it only under the same name check, so
     * for 游客 it stays null and is never read.
     */
    private UserInfoData userInfoData;

    @Override
    protected View onCreateView() {
        View view = View.inflate(getActivity(), R.layout.fragment_me, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }


    private void initView() {

        // An empty or absent name falls back to 游客. Later code compares the TextView text with 游客
        // to detect guest mode, so this placeholder doubles as the guest flag.
        name.setText("".equals(getUserInfo().getString("name", "")) ? "游客" : getUserInfo().getString("name", ""));
        // A sex value of 1, also the default when unset, selects the blue background and boy icon;
        // any other value selects pink and the girl icon.
        layout_sex_and_age.setBackgroundColor(Color.parseColor(getUserInfo().getInt("sex", 1) == 1 ? "#4C9DFF" : "#FD85AD"));
        iv_sex.setImageResource(getUserInfo().getInt("sex", 1) == 1 ? R.drawable.boy : R.drawable.girl);
        age.setText(getUserInfo().getString("age", "18"));
        // An empty avatar string loads the bundled bg_none image; otherwise the stored string is
        // parsed as a Uri and loaded by Glide.
        if ("".equals(getUserInfo().getString("head_photo", ""))) {
            Glide.with(getBaseFragmentActivity()).load(R.drawable.bg_none).into(head_photo);
        } else {
            Glide.with(getBaseFragmentActivity()).load(Uri.parse(getUserInfo().getString("head_photo", ""))).into(head_photo);
        }

        if (!"游客".equals(name.getText().toString())) {
            // Looks up the profile by the displayed name. The get(0) calls below expect at least
            // one match, and only the first row is used if several share the name.
            list = GreenDaoManager.getINSTANCE().getDaoSession().getUserInfoDataDao().queryBuilder().where(UserInfoDataDao.Properties.Name.eq(name.getText().toString())).list();
            // Copies six fields into a fresh entity. The id is included, so the greenDAO update in
            // cityPick targets that same row.
            userInfoData = new UserInfoData();
            userInfoData.setAge_time(list.get(0).getAge_time());
            userInfoData.setId(list.get(0).getId());
            userInfoData.setNew_phone_number(list.get(0).getNew_phone_number());
            userInfoData.setName(list.get(0).getName());
            userInfoData.setPass_word(list.get(0).getPass_word());
            userInfoData.setPhone_number(list.get(0).getPhone_number());
        }


        xzt.setOnClickListener(this);
        mimi.setOnClickListener(this);
        location.setOnClickListener(this);
        setting.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Dispatches by view id; ids not listed are ignored.
        switch (view.getId()) {
            case R.id.xzt:
                startActivity(new Intent(getBaseFragmentActivity(), XiaoZiTiaoActivity.class));
                break;

            case R.id.setting:
                new BottomDialog(getBaseFragmentActivity()).show();
                break;
            case R.id.mimi:
                startActivity(new Intent(getBaseFragmentActivity(), MeMimiActivity.class));
                break;
            case R.id.location:
                cityPick();
                break;
        }
    }


    /**
     * Each call returns the same "user_info" preferences file that cityPick also writes by name.
     */
    private SharedPreferences getUserInfo() {
        return getBaseFragmentActivity().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }


    /**
     * Parallel lists: options2Items.get(i) holds the cities of province options1Items.get(i).
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    private void cityPick() {
        // Reloaded from the singleton each time the picker opens.
        options1Items = CityDateInit.getINSTANCE().getOptions1Items();
        options2Items = CityDateInit.getINSTANCE().getOptions2Items();
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getBaseFragmentActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String provinces_item = "";
                String cites_item = "";
                // The size checks leave a part empty when its data is missing, so empty data saves
                // just "-". Choosing province 2 and city 0 saves the name of options1Items.get(2),
                // then "-", then options2Items.get(2).get(0).
                if (options1Items.size() > 0) {
                    provinces_item = options1Items.get(options1).getPickerViewText();
                }
                if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                    cites_item = options2Items.get(options1).get(options2);
                }
                // Guest mode skips the database because userInfoData was never built.
                if (!"游客".equals(name.getText().toString())) {
                    userInfoData.setCity(provinces_item + "-" + cites_item);
                    GreenDaoManager.getINSTANCE().getDaoSession().getUserInfoDataDao().update(userInfoData);
                }

                SharedPreferences.Editor edit = getBaseFragmentActivity().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit();
                edit.putString("city", provinces_item + "-" + cites_item);
                // apply() writes the preference asynchronously.
                edit.apply();
            }
        }).setTitleText("城市选择")
                .isRestoreItem(true)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // Exceptions from setPicker are only printed, and the picker is still shown afterwards.
        try {
            pvOptions.setPicker(options1Items, options2Items);//二级选择器
        } catch (Exception e) {
            e.printStackTrace();
        }
        pvOptions.show();
    }
}
