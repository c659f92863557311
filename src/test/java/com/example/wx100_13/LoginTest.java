/*
 * Drives LoginActivity through its fields and buttons and checks what each attempt leads to. logIn
 * fills phone and password, clicks login, and reports either the latest toast or the class name of
 * the activity that was started. The first test compares that result for blank, unknown, wrong and
 * correct input against one stored user. The second test checks that the tick box toggles its
 * image and that the terms and register links open their screens.
 */
package com.example.wx100_13;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.example.wx100_13.activity.ActivityUserTk;
import com.example.wx100_13.activity.LoginActivity;
import com.example.wx100_13.activity.MainActivity;
import com.example.wx100_13.activity.RegisterActivity;
import com.example.wx100_13.db.UserInfoData;
import com.example.wx100_13.db.UserInfoDataManager;

import org.junit.Test;

public class LoginTest extends AppTestCase {

    /** Logs in as a person does and says what came of it: a toast, or the screen that opened. */
    static String logIn(String phone, String password) {
        // Each call starts a new activity, so repeated calls in one test share no field state.
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.user_id, phone);
        type(login, R.id.pass_word, password);
        click(login.findViewById(R.id.login));
        // An activity that did not finish counts as a refused login: it must have started nothing,
        // and the toast gives the reason.
        if (!login.isFinishing()) {
            assertNull(shadowOf(login).getNextStartedActivity());
            return toast();
        }
        // A finished activity counts as success, and the result is the started activity's class
        // name.
        return shadowOf(login).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void phoneAndPasswordLogIn() {
        // This row is the only account, and every case below logs in against it.
        UserInfoDataManager.getINSTANCE().insert(new UserInfoData(null, 13800138000L, 1, "secret1", "Tom", 0L, "北京市-北京市"));
        // A password of spaces is treated as empty, just like an empty phone field.
        assertEquals("账号或密码为空", logIn("13800138000", "  "));
        assertEquals("账号或密码为空", logIn("", "secret1"));
        assertEquals("账号不存在", logIn("13900139000", "secret1"));
        assertEquals("密码错误", logIn("13800138000", "secret2"));
        assertEquals(MainActivity.class.getName(), logIn("13800138000", "secret1"));
    }

    @Test
    public void tickTermsAndRegisterLinks() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        ImageView gou = login.findViewById(R.id.gou);
        // The asserted drawable ids give the tick's image after the first click and after the
        // second click, which switches it back.
        click(gou);
        assertEquals(R.drawable.gou_n, shadowOf(gou.getDrawable()).getCreatedFromResId());
        click(gou);
        assertEquals(R.drawable.gou_s, shadowOf(gou.getDrawable()).getCreatedFromResId());

        click(login.findViewById(R.id.yhtk));
        // follow really starts the terms screen, so its back button can be exercised.
        Activity terms = follow(login);
        assertTrue(terms instanceof ActivityUserTk);
        assertTrue(texts(terms.getWindow().getDecorView()).contains(login.getString(R.string.user_agreement)));
        click(terms.findViewById(R.id.back));
        assertTrue(terms.isFinishing());

        click(login.findViewById(R.id.register));
        assertTrue(follow(login) instanceof RegisterActivity);
        // Opening register leaves login running, unlike a successful login.
        assertFalse(login.isFinishing());
    }
}
