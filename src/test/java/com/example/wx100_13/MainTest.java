/*
 * Tests MainActivity's four tabs, its card stack, the like and note actions, and the chat flow.
 * Card data is read back from the PipeiBean table to know what each card should show. tab clicks a
 * child of the QMUITabSegment. topCard takes the RecyclerView's last child as the card on top, and
 * topRow finds that card's table row by the name it shows. The chat test holds
 * ActivityControllers, so the main screen can be paused, stopped and resumed around the chat as a
 * person would do it.
 */
package com.example.wx100_13;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.wx100_13.activity.ChatActivity;
import com.example.wx100_13.activity.MainActivity;
import com.example.wx100_13.db.ChatData;
import com.example.wx100_13.db.ChatDataManager;
import com.example.wx100_13.db.GreenDaoManager;
import com.example.wx100_13.db.PipeiBean;
import com.example.wx100_13.greendao.db.PipeiBeanDao;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class MainTest extends AppTestCase {

    private static void tab(MainActivity main, int index) {
        // The index picks the segment's child view, which these tests treat as the tab at that
        // position.
        click(((QMUITabSegment) main.findViewById(R.id.tabSegment)).getChildAt(index));
    }

    private static View topCard(MainActivity main) {
        RecyclerView cards = main.findViewById(R.id.recyclerview);
        // Children are drawn in order, so the last child is the one drawn over the rest.
        return cards.getChildAt(cards.getChildCount() - 1);
    }

    private static PipeiBean topRow(MainActivity main) {
        String name = text(topCard(main).findViewById(R.id.name));
        // greenDAO's unique() throws when two rows match and returns null when none does, so card
        // names need to be distinct in the table.
        return GreenDaoManager.getINSTANCE().getDaoSession().getPipeiBeanDao().queryBuilder()
                .where(PipeiBeanDao.Properties.Name.eq(name)).unique();
    }

    @Test
    public void fourTabsBringTheirPagesAndAdsHaveNone() {
        MainActivity main = start(MainActivity.class);
        ViewPager pages = main.findViewById(R.id.viewpager);
        // pageViews[i] is a view id expected to be found once tab i is picked.
        int[] pageViews = {R.id.like, R.id.one_rly, R.id.topBar, R.id.xzt};
        // Visiting tabs in the order 3, 1, 2, 0 makes every click change the page.
        for (int index : new int[]{3, 1, 2, 0}) {
            tab(main, index);
            assertEquals(index, pages.getCurrentItem());
            assertNotNull(main.findViewById(pageViews[index]));
        }
        // Passes only if some MainFragment log line contains onNoAD.
        assertTrue(ShadowLog.getLogsForTag("MainFragment").stream().anyMatch(log -> log.msg.contains("onNoAD")));
    }

    @Test
    public void cardsSwipeLeftAndBack() {
        MainActivity main = start(MainActivity.class);
        PipeiBean first = topRow(main);
        // All rows are loaded here to compare with the adapter's item count at the end.
        List<PipeiBean> rows = GreenDaoManager.getINSTANCE().getDaoSession().getPipeiBeanDao().loadAll();
        assertEquals(first.getAge(), text(topCard(main).findViewById(R.id.tv_age)));
        int colour = ((ColorDrawable) topCard(main).findViewById(R.id.layout_sex_and_age).getBackground()).getColor();
        // The badge colour follows sex: 1 gives the first colour, and any other value gives the
        // second.
        assertEquals(first.getSex() == 1 ? 0xFF4C9DFF : 0xFFFD85AD, colour);

        // A 600-pixel drag to the right on the first card asks for a previous card; there is none,
        // so a toast shows and the top card stays the same.
        drag(main.findViewById(R.id.recyclerview), 600);
        assertEquals("没有上一张哦~", toast());
        assertEquals(first.getName(), topRow(main).getName());

        click(main.findViewById(R.id.unlike));
        // Gives the unlike animation time to finish before the new top card is read.
        later(1000);
        PipeiBean second = topRow(main);
        assertNotEquals(first.getName(), second.getName());
        // From the second card, the same drag brings the first card back.
        drag(main.findViewById(R.id.recyclerview), 600);
        assertEquals(first.getName(), topRow(main).getName());
        // Swiping drops no rows: the adapter still holds one item per table row.
        assertEquals(rows.size(), ((RecyclerView) main.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void likeOpensChatAndATapShowsTheNote() {
        MainActivity main = start(MainActivity.class);
        PipeiBean top = topRow(main);
        // Tapping the top card opens a dialog that shows that row's zi_tiao text.
        click(topCard(main));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains(top.getZi_tiao()));
        click(dialog(), R.id.close);

        click(main.findViewById(R.id.like));
        later(1000);
        // Like starts ChatActivity with the card's name and a head_photo URI built from the photo
        // drawable's entry name.
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(top.getName(), chat.getStringExtra("name"));
        assertEquals("android.resource://com.example.wx100_13/drawable/"
                + main.getResources().getResourceEntryName(top.getPhoto()), chat.getStringExtra("head_photo"));

        // Back from the chat, the liked card is shown in place, and 喜欢 acts on the card shown.
        assertEquals(0f, topCard(main).getTranslationX(), 0f);
        // The card is read again rather than reusing top, so the check holds for whichever card is
        // shown now.
        PipeiBean shown = topRow(main);
        click(main.findViewById(R.id.like));
        later(1000);
        assertEquals(shown.getName(), shadowOf(main).getNextStartedActivity().getStringExtra("name"));
    }

    @Test
    public void chatStoresMessagesAndTheMessagesPageListsThem() throws Exception {
        // Built by hand rather than with start, so the test can later pause, stop, restart and
        // resume it.
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        tab(main, 2);
        RecyclerView people = main.findViewById(R.id.recyclerView);
        // The messages page starts empty because each test gets a new database.
        assertEquals(0, people.getAdapter().getItemCount());

        Intent intent = new Intent(main, ChatActivity.class).putExtra("name", "小雨")
                .putExtra("head_photo", "android.resource://com.example.wx100_13/drawable/pipei_photo_one");
        ActivityController<ChatActivity> chatController = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        // The main screen is paused and stopped as if the chat covered it, so restart and resume
        // later mimic coming back.
        mainController.pause().stop();
        ChatActivity chat = chatController.get();
        // An empty input sends nothing and stores no row.
        click(chat.findViewById(R.id.send));
        assertEquals(0, GreenDaoManager.getINSTANCE().getDaoSession().getChatDataDao().count());
        type(chat, R.id.edt, "你好");
        click(chat.findViewById(R.id.send));
        // One send clears the input and stores one row marked as sent, which shows on the right
        // side of the chat list.
        assertEquals("", text(chat.findViewById(R.id.edt)));
        ChatData stored = GreenDaoManager.getINSTANCE().getDaoSession().getChatDataDao().loadAll().get(0);
        assertEquals("小雨", stored.getName());
        assertEquals("你好", stored.getContext());
        assertTrue(stored.getIs_send());
        View row = ((RecyclerView) chat.findViewById(R.id.recyclerView)).getChildAt(0);
        assertTrue(row.findViewById(R.id.right).isShown());
        assertEquals("你好", text(row.findViewById(R.id.msg_right)));
        click(chat.findViewById(R.id.jubao));
        assertEquals("举报成功", toast());
        click(chat.findViewById(R.id.back));
        assertTrue(chat.isFinishing());

        // After coming back, the messages page lists the person with their latest message.
        mainController.restart().resume();
        idle();
        assertEquals(1, people.getAdapter().getItemCount());
        assertEquals("你好", text(people.getChildAt(0).findViewById(R.id.text)));
        click(people.getChildAt(0));
        // Tapping the person opens ChatActivity again, which shows the stored message.
        ChatActivity again = (ChatActivity) follow(main);
        assertEquals("你好", text(((RecyclerView) again.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.msg_right)));

        // Past the first 100 messages, a new person's message is still listed.
        for (int i = 0; i < 100; i++) {
            // Together with the earlier message, this person ends up with 101 rows, so the other
            // person's row is the 102nd.
            ChatDataManager.getINSTANCE().insert(new ChatData(null, "小雨", null, null, "早", true));
        }
        ChatDataManager.getINSTANCE().insert(new ChatData(null, "阿杰", null, null, "在吗", true));
        mainController.pause().stop().restart().resume();
        idle();
        // 102 rows give two entries, one per person, with the newer person second.
        assertEquals(2, people.getAdapter().getItemCount());
        assertEquals("在吗", text(people.getChildAt(1).findViewById(R.id.text)));
    }
}
