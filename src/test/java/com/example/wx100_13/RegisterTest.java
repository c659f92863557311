/*
 * Tests the two-step RegisterActivity against a local SmsCodeServer and reads back the code it
 * sent so the test can type it. Step one checks phone, name, password and code. Step two collects
 * birthday, sex, city and photo, then registers the user into the UserInfoData table and the
 * user_info and login_state preferences. toStepTwo runs step one's successful path for the later
 * tests.
 */
package com.example.wx100_13;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.example.wx100_13.activity.MainActivity;
import com.example.wx100_13.activity.RegisterActivity;
import com.example.wx100_13.db.GreenDaoManager;
import com.example.wx100_13.db.UserInfoData;
import com.example.wx100_13.db.UserInfoDataManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.util.List;

import smscode.SmsCodeServer;

public class RegisterTest extends AppTestCase {

    private static SmsCodeServer server;

    @Before
    public void startSmsCodeServer() throws IOException {
        if (server == null) {
            server = SmsCodeServer.start(SmsCodeServer.DEFAULT_PORT);
        }
    }

    private static boolean onStepTwo(RegisterActivity register) {
        // Step two counts as reached only when its container is shown and step one's is not.
        return register.findViewById(R.id.two).isShown() && !register.findViewById(R.id.one).isShown();
    }

    /** Gets a code for the number, types the one the SMS brought and goes on to step two. */
    private static void toStepTwo(RegisterActivity register, String phone) throws InterruptedException {
        type(register, R.id.phone, phone);
        type(register, R.id.name, "Amy");
        type(register, R.id.pass_word, "secret1");
        click(register.findViewById(R.id.getCode));
        // The code request runs off the main thread; waitFor keeps running main-thread work until
        // the sent toast appears.
        waitFor(() -> "验证码已发送".equals(toast()));
        // The code typed is the one the server sent to this number.
        type(register, R.id.code, server.lastCodeSentTo(phone));
        click(register.findViewById(R.id.btn_next));
        // The code check is asynchronous as well, so the wait lasts until step two is shown.
        waitFor(() -> onStepTwo(register));
    }

    @Test
    public void getCodeThenNextChecksEachFieldAndTheCode() throws Exception {
        UserInfoDataManager.getINSTANCE().insert(new UserInfoData(null, 13800138000L, 1, "secret1", "Tom", 0L, "北京市-北京市"));
        RegisterActivity register = start(RegisterActivity.class);
        View getCode = register.findViewById(R.id.getCode);
        // Ten digits fail the phone check.
        type(register, R.id.phone, "1380013800");
        click(getCode);
        assertEquals("请输入正确的手机号", toast());
        type(register, R.id.phone, "13800138000");
        // A number already in the table is refused: the button stays enabled and the server holds
        // no code for it.
        click(getCode);
        assertEquals("该手机号已注册", toast());
        assertTrue(getCode.isEnabled());
        assertNull(server.lastCodeSentTo("13800138000"));

        type(register, R.id.phone, "13912345678");
        click(getCode);
        // A valid new number disables the button at once and starts the countdown shown as its
        // text.
        assertFalse(getCode.isEnabled());
        assertEquals("60s", text(getCode));
        waitFor(() -> "验证码已发送".equals(toast()));
        String code = server.lastCodeSentTo("13912345678");

        // Once a code is sent, next checks the name, then the password length (5 characters fail,
        // 6 pass), then the code field, with one toast per click.
        click(register.findViewById(R.id.btn_next));
        assertEquals("昵称为空", toast());
        type(register, R.id.name, "Amy");
        type(register, R.id.pass_word, "12345");
        click(register.findViewById(R.id.btn_next));
        assertEquals("密码小于6位", toast());
        type(register, R.id.pass_word, "123456");
        click(register.findViewById(R.id.btn_next));
        assertEquals("请输入验证码", toast());

        // Types a code that differs from the real one, whichever the real one is.
        type(register, R.id.code, code.equals("000000") ? "111111" : "000000");
        // performClick without idle, so the progress dialog can be seen before the check answers.
        register.findViewById(R.id.btn_next).performClick();
        assertTrue(dialog().isShowing());
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(dialog().isShowing());
        // A wrong code hides the dialog and stays on step one.
        assertFalse(onStepTwo(register));

        // No network: the check fails, the wait ends and the user is told.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        ProxySelector direct = ProxySelector.getDefault();
        // Routes connections through a proxy on a port that was just closed, so they are refused;
        // finally restores the default so later steps reach the server.
        ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress("localhost", closed.getLocalPort())));
        try {
            type(register, R.id.code, code);
            register.findViewById(R.id.btn_next).performClick();
            waitFor(() -> "网络连接失败".equals(toast()));
        } finally {
            ProxySelector.setDefault(direct);
        }
        assertFalse(dialog().isShowing());
        assertFalse(onStepTwo(register));

        // The failed request did not use up the code, so the same code now passes.
        click(register.findViewById(R.id.btn_next));
        waitFor(() -> onStepTwo(register));
        assertTrue(onStepTwo(register));
        assertFalse(dialog().isShowing());
        // After 60 seconds the countdown ends, and the button gets its label back and is enabled
        // again.
        later(60000);
        assertEquals("获取验证码", text(getCode));
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void stepTwoRegistersAndTheNumberLogsIn() throws Exception {
        RegisterActivity register = start(RegisterActivity.class);
        toStepTwo(register, "13712345678");

        click(register.findViewById(R.id.age));
        DatePickerDialog birthday = (DatePickerDialog) dialog();
        // DatePicker months are zero-based, so 0 is January and the field shows 2000-01-15.
        birthday.updateDate(2000, 0, 15);
        click(birthday.getButton(DatePickerDialog.BUTTON_POSITIVE));
        assertEquals("2000-01-15", text(register.findViewById(R.id.age_text)));

        click(register.findViewById(R.id.sex));
        // Item 1 of the sex list; the test later expects it stored as sex 2.
        shadowOf(views(dialog().getWindow().getDecorView(), ListView.class).get(0)).performItemClick(1);
        idle();
        assertEquals("女", text(register.findViewById(R.id.sex_text)));

        click(register.findViewById(R.id.btn_register));
        // Register refuses to go on until a city is chosen.
        assertEquals("请选择城市", toast());
        click(register.findViewById(R.id.city));
        AlertDialog cityPicker = (AlertDialog) dialog();
        List<NumberPicker> wheels = views(cityPicker.getWindow().getDecorView(), NumberPicker.class);
        // Wheel indexes 2 and 1 pick the province and city asserted below.
        turn(wheels.get(0), 2);
        turn(wheels.get(1), 1);
        click(cityPicker.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("广东省-深圳市", text(register.findViewById(R.id.city_text)));

        click(register.findViewById(R.id.btn_register));
        // Register also needs a photo.
        assertEquals("请上传头像", toast());
        click(register.findViewById(R.id.photo));
        click(dialog(), R.id.tv_file);
        IntentForResult album = shadowOf(register).getNextStartedActivityForResult();
        // The album pick is asked for with request code 5002.
        assertEquals(5002, album.requestCode);
        Uri photo = Uri.parse("android.resource://com.example.wx100_13/drawable/pipei_photo_one");
        // Delivers the chosen image as if the album had returned it.
        shadowOf(register).receiveResult(album.intent, RegisterActivity.RESULT_OK, new Intent().setData(photo));
        ImageView head = register.findViewById(R.id.photo);
        // The image loads off the main thread; shownPhoto reports the placeholder until the view's
        // drawable changes.
        waitFor(() -> shownPhoto(head) != R.mipmap.head);
        assertNotEquals(R.mipmap.head, shownPhoto(head));

        click(register.findViewById(R.id.btn_register));
        // Registering finishes this screen, starts MainActivity, and saves the table row, the user
        // preferences and the login flag.
        assertTrue(register.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        UserInfoData row = GreenDaoManager.getINSTANCE().getDaoSession().getUserInfoDataDao().loadAll().get(0);
        assertEquals(Long.valueOf(13712345678L), row.getNew_phone_number());
        assertEquals("Amy", row.getName());
        assertEquals("广东省-深圳市", row.getCity());
        SharedPreferences userInfo = register.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        assertEquals("Amy", userInfo.getString("name", ""));
        assertEquals(2, userInfo.getInt("sex", 0));
        assertEquals("2000-01-15", userInfo.getString("age", ""));
        assertEquals(photo.toString(), userInfo.getString("head_photo", ""));
        assertTrue(register.getSharedPreferences("login_state", Context.MODE_PRIVATE).getBoolean("isLogin", false));
        // The new number and password can log in.
        assertEquals(MainActivity.class.getName(), LoginTest.logIn("13712345678", "secret1"));
    }

    /**
     * An empty ImageView is reported as the placeholder mipmap id, so the wait above treats it as
     * not loaded yet.
     */
    private static int shownPhoto(ImageView view) {
        Drawable drawable = view.getDrawable();
        return drawable == null ? R.mipmap.head : shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void backGoesFromStepTwoToStepOneThenCloses() throws Exception {
        RegisterActivity register = start(RegisterActivity.class);
        toStepTwo(register, "13612345678");
        // Back on step two returns to step one instead of closing.
        register.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(onStepTwo(register));
        // The code was used up: the server has none waiting for this number any more.
        click(register.findViewById(R.id.btn_next));
        waitFor(() -> "请先获取验证码".equals(toast()));
        assertFalse(onStepTwo(register));

        // Waits out the 60-second countdown so a new code can be requested for the same number.
        later(60000);
        toStepTwo(register, "13612345678");
        // The on-screen back button acts like the key: first it goes from step two to step one,
        // then it closes.
        click(register.findViewById(R.id.back));
        assertFalse(onStepTwo(register));
        assertFalse(register.isFinishing());
        click(register.findViewById(R.id.back));
        assertTrue(register.isFinishing());

        RegisterActivity again = start(RegisterActivity.class);
        // On step one, back closes the activity straight away.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
    }
}
