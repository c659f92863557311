/*
 * Tests the fourth tab of MainActivity. This covers the profile header for a guest and for a
 * signed-up user, the notes and my-secrets links, changing the city, and the settings sheet with
 * its terms dialogs. signUp stores one user both in the UserInfoData table and in the user_info
 * preferences. meTab starts a new MainActivity each time, so the header reads whatever was stored
 * just before.
 */
package com.example.wx100_13;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.example.wx100_13.activity.MainActivity;
import com.example.wx100_13.activity.MeMimiActivity;
import com.example.wx100_13.activity.XiaoZiTiaoActivity;
import com.example.wx100_13.db.GreenDaoManager;
import com.example.wx100_13.db.PipeiBean;
import com.example.wx100_13.db.UserInfoData;
import com.example.wx100_13.db.UserInfoDataManager;
import com.example.wx100_13.dialog.AgreementTermsDialog;
import com.example.wx100_13.dialog.PrivacyTermsDialog;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

public class MeTest extends AppTestCase {

    private static MainActivity meTab() {
        MainActivity main = start(MainActivity.class);
        // Index 3 is the fourth tab, which holds the profile views the tests read.
        click(((QMUITabSegment) main.findViewById(R.id.tabSegment)).getChildAt(3));
        return main;
    }

    /** What RegisterActivity leaves behind for a signed-up user. */
    private static SharedPreferences signUp() {
        // Login checks this table row, while the profile header reads the preferences written
        // below.
        UserInfoDataManager.getINSTANCE().insert(new UserInfoData(null, 13800138000L, 1, "secret1", "Amy", 0L, "北京市-北京市"));
        SharedPreferences userInfo = RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // The tests expect sex 2 to show the second colour with the girl icon, and the age key's
        // date string to be shown as it is.
        userInfo.edit().putString("name", "Amy").putInt("sex", 2).putString("age", "2000-01-15")
                .putString("head_photo", "android.resource://com.example.wx100_13/mipmap/head").apply();
        return userInfo;
    }

    private static void assertProfile(MainActivity main, String name, int colour, int sexIcon, String age) {
        assertEquals(name, text(main.findViewById(R.id.name)));
        assertEquals(colour, ((ColorDrawable) main.findViewById(R.id.layout_sex_and_age).getBackground()).getColor());
        assertEquals(sexIcon, shadowOf(((ImageView) main.findViewById(R.id.iv_sex)).getDrawable()).getCreatedFromResId());
        assertEquals(age, text(main.findViewById(R.id.tv_age)));
    }

    @Test
    public void profileShowsGuestOrTheSignedUpUser() throws Exception {
        MainActivity guest = meTab();
        // With nothing stored, the header falls back to a guest name, the first colour, the boy
        // icon and age 18.
        assertProfile(guest, "游客", 0xFF4C9DFF, R.drawable.boy, "18");
        ImageView head = guest.findViewById(R.id.head_photo);
        // The head photo loads off the main thread; waitFor polls up to 200 times at 50 ms, about
        // 10 s, running posted main-thread work each time.
        waitFor(() -> head.getDrawable() != null);
        assertTrue(head.getDrawable() != null);
        signUp();
        // A new MainActivity is started so that it reads the profile just stored.
        assertProfile(meTab(), "Amy", 0xFFFD85AD, R.drawable.girl, "2000-01-15");
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void notesAndMySecretsOpen() throws Exception {
        MainActivity main = meTab();
        click(main.findViewById(R.id.xzt));
        XiaoZiTiaoActivity notes = (XiaoZiTiaoActivity) follow(main);
        List<String> shown = texts(notes.getWindow().getDecorView());
        for (PipeiBean card : GreenDaoManager.getINSTANCE().getDaoSession().getPipeiBeanDao().loadAll()) {
            // Each card's name must appear, with its note text as the very next shown text.
            int at = shown.indexOf(card.getName());
            assertTrue(at >= 0);
            assertEquals(card.getZi_tiao(), shown.get(at + 1));
        }
        click(main.findViewById(R.id.mimi));
        assertTrue(follow(main) instanceof MeMimiActivity);
    }

    @Test
    public void newCityIsSavedAndTheUserStillLogsIn() {
        SharedPreferences userInfo = signUp();
        MainActivity main = meTab();
        click(main.findViewById(R.id.location));
        AlertDialog cityPicker = (AlertDialog) dialog();
        List<NumberPicker> wheels = views(cityPicker.getWindow().getDecorView(), NumberPicker.class);
        // Wheel indexes 3 and 2 pick the province and city asserted below.
        turn(wheels.get(0), 3);
        turn(wheels.get(1), 2);
        click(cityPicker.getButton(AlertDialog.BUTTON_POSITIVE));
        // Confirming saves the city in both the preferences and the table row.
        assertEquals("浙江省-温州市", userInfo.getString("city", ""));
        UserInfoData row = GreenDaoManager.getINSTANCE().getDaoSession().getUserInfoDataDao().loadAll().get(0);
        assertEquals("浙江省-温州市", row.getCity());
        // Logging in afterwards shows that the city change left phone and password intact.
        assertEquals(MainActivity.class.getName(), LoginTest.logIn("13800138000", "secret1"));
    }

    @Test
    public void settingsShowTheTerms() {
        MainActivity main = meTab();
        click(main.findViewById(R.id.setting));
        // The user agreement opens AgreementTermsDialog with only the agreement text shown.
        click(dialog(), R.id.user_agreement);
        Dialog terms = dialog();
        assertTrue(terms instanceof AgreementTermsDialog);
        assertEquals("用户协议", text(terms.findViewById(R.id.title)));
        assertTrue(terms.findViewById(R.id.agreement).isShown());
        assertFalse(terms.findViewById(R.id.privacy).isShown());
        // OK closes the agreement and opens the privacy dialog next.
        click(terms, R.id.OK);
        assertFalse(terms.isShowing());
        assertTrue(dialog() instanceof PrivacyTermsDialog);
        assertTrue(dialog().findViewById(R.id.privacy).isShown());
        click(dialog(), R.id.OK);

        click(main.findViewById(R.id.setting));
        // The privacy link opens the privacy text directly.
        click(dialog(), R.id.privacy_policy);
        assertEquals("隐私政策", text(dialog().findViewById(R.id.title)));
        assertTrue(dialog().findViewById(R.id.privacy).isShown());
        click(dialog(), R.id.OK);

        click(main.findViewById(R.id.setting));
        Dialog sheet = dialog();
        // Cancel closes the sheet without opening any other dialog, so the latest dialog is still
        // the sheet.
        click(sheet, R.id.cancel);
        assertFalse(sheet.isShowing());
        assertEquals(sheet, dialog());
    }
}
