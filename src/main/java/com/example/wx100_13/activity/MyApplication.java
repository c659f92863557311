/*
 * Runs once per process, before any activity starts. It keeps the application Context in a static
 * field, then checks the match-card and secret tables. Each table that holds no rows gets the
 * fixed entries below, inserted through its manager in array order.
 */
package com.example.wx100_13.activity;

import android.app.Application;
import android.content.Context;

import com.example.wx100_13.R;
import com.example.wx100_13.db.GreenDaoManager;
import com.example.wx100_13.db.MimiData;
import com.example.wx100_13.db.MimiDataManager;
import com.example.wx100_13.db.PipeiBean;
import com.example.wx100_13.db.PipeiBeanManager;
import com.example.wx100_13.greendao.db.DaoSession;

/**
 * Keeps the application context for getContext() and fills the empty database on the first run.
 */
public class MyApplication extends Application {

    /**
     * Null until onCreate runs, then set once and never cleared, so getContext returns it from
     * that point on.
     */
    private static Context context;

    /**
     * Match cards: name, age, sex (1 is a boy), note.
     */
    private static final String[][] PIPEI = {
            {"小雨", "22", "2", "喜欢下雨天和热奶茶，想找个一起看电影的人。"},
            {"阿杰", "25", "1", "周末爱爬山，也爱睡懒觉。"},
            {"晓晓", "20", "2", "会弹一点吉他，想认识爱音乐的你。"},
            {"大鹏", "27", "1", "做饭还不错，缺一个尝菜的人。"},
            {"米粒", "23", "2", "养了一只橘猫，欢迎来聊猫。"},
    };
    /**
     * Matched to PIPEI by index, so it needs at least as many entries as PIPEI has rows; both hold
     * five.
     */
    private static final int[] PIPEI_PHOTOS = {R.drawable.pipei_photo_one, R.drawable.pipei_photo_two,
            R.drawable.pipei_photo_three, R.drawable.pipei_photo_four, R.drawable.pipei_photo_five};

    /**
     * Secrets: title, city, text. The first 12 are the 推荐 page, the rest the 最新 page.
     */
    private static final String[][] MIMI = {
            {"第一次一个人旅行", "北京市-北京市", "一个人去了海边，才发现自己也可以很勇敢。"},
            {"偷偷喜欢的人", "上海市-上海市", "每天早上在地铁上遇见他，却一句话也没说过。"},
            {"加班的夜", "广东省-广州市", "楼下便利店的阿姨总给我留一个热包子。"},
            {"想换工作", "浙江省-杭州市", "做了三年，想试试自己真正喜欢的事。"},
            {"和好了", "四川省-成都市", "和最好的朋友吵了一架，今天终于和好。"},
            {"学做饭", "江苏省-南京市", "第一次做红烧肉，居然没有糊。"},
            {"养猫日记", "湖北省-武汉市", "猫把我的耳机线咬断了第三次。"},
            {"毕业那天", "广东省-深圳市", "拍完照大家都哭了，说好常联系。"},
            {"失眠", "北京市-北京市", "凌晨三点还睁着眼，数到了一千只羊。"},
            {"小确幸", "上海市-上海市", "下班路上看到了特别好看的晚霞。"},
            {"说不出口", "浙江省-宁波市", "其实我很想对爸妈说一声谢谢。"},
            {"新年愿望", "四川省-绵阳市", "希望今年能存下一笔钱去看极光。"},
            {"雨天", "江苏省-苏州市", "忘了带伞，一个陌生人把伞分了我一半。"},
            {"第一次跑完五公里", "湖北省-宜昌市", "虽然很慢，但我一步也没停。"},
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initData so code reached during seeding can already call getContext.
        context = getApplicationContext();
        initData();
    }

    public static Context getContext() {
        return context;
    }

    private void initData() {
        DaoSession daoSession = GreenDaoManager.getINSTANCE().getDaoSession();
        // Seeds only an empty table, so a restart adds no duplicates; a table with even one row is
        // left as it is.
        if (daoSession.getPipeiBeanDao().count() == 0) {
            for (int i = 0; i < PIPEI.length; i++) {
                // A null id lets the database assign the key. The sex column is parsed from text,
                // so a non-numeric entry would throw NumberFormatException during start-up.
                PipeiBeanManager.getINSTANCE().insert(new PipeiBean(null, PIPEI[i][0], PIPEI_PHOTOS[i],
                        PIPEI[i][1], Integer.parseInt(PIPEI[i][2]), PIPEI[i][3]));
            }
        }
        if (daoSession.getMimiDataDao().count() == 0) {
            for (int i = 0; i < MIMI.length; i++) {
                // data_id runs 1 to 14 in array order and is the key its comments use; bg_color
                // cycles 1, 2, 3, 4, so i = 5 gives 5 % 4 + 1 = 2.
                MimiDataManager.getINSTANCE().insert(new MimiData(null, (long) i + 1, MIMI[i][0], MIMI[i][1],
                        MIMI[i][2], i % 4 + 1));
            }
        }
    }
}
