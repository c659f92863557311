package com.example.wx100_13;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.wx100_13.activity.LoginActivity;
import com.example.wx100_13.activity.MainActivity;
import com.example.wx100_13.activity.MyApplication;
import com.example.wx100_13.db.GreenDaoManager;
import com.example.wx100_13.greendao.db.DaoSession;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class StartTest extends AppTestCase {

    @Test
    public void hostStartsMyApplicationAndTheLauncherOpensLoginOnceFilled() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getContext());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), app.getPackageManager().resolveActivity(launcher, 0).activityInfo.name);
        assertTrue(start(LoginActivity.class).findViewById(R.id.login).isShown());

        DaoSession session = GreenDaoManager.getINSTANCE().getDaoSession();
        assertEquals(5, session.getPipeiBeanDao().count());
        assertEquals(14, session.getMimiDataDao().count());
        app.onCreate(); // a later start finds the data there and adds none
        assertEquals(5, session.getPipeiBeanDao().count());
        assertEquals(14, session.getMimiDataDao().count());
    }

    @Test
    public void guestLoginOpensMainWithFourTabs() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.login_yk));
        assertTrue(login.isFinishing());
        MainActivity main = (MainActivity) follow(login);
        assertEquals(Arrays.asList("喜欢", "秘密", "消息", "我的"), texts(main.findViewById(R.id.tabSegment)));
    }
}
