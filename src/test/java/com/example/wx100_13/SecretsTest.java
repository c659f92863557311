package com.example.wx100_13;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wx100_13.activity.MainActivity;
import com.example.wx100_13.activity.MeMimiActivity;
import com.example.wx100_13.activity.MimiItemInfoActivity;
import com.example.wx100_13.db.GreenDaoManager;
import com.example.wx100_13.db.MimiData;
import com.example.wx100_13.greendao.db.MimiDataDao;
import com.example.wx100_13.view.TuiJianMimiView;
import com.example.wx100_13.view.ZuiXinMImiView;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Native graphics: the tab text's fake bold lives in the native Paint. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SecretsTest extends AppTestCase {

    private static MainActivity secretsTab() {
        MainActivity main = start(MainActivity.class);
        click(((QMUITabSegment) main.findViewById(R.id.tabSegment)).getChildAt(1));
        return main;
    }

    private static List<String> titlesOf(RecyclerView page) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < page.getChildCount(); i++) {
            titles.add(text(page.getChildAt(i).findViewById(R.id.title)));
        }
        return titles;
    }

    private static List<MimiData> rows() {
        return GreenDaoManager.getINSTANCE().getDaoSession().getMimiDataDao().queryBuilder().orderAsc(MimiDataDao.Properties.Id).list();
    }

    @Test
    public void recommendedAndNewestPagesOpenTheirSecrets() throws Exception {
        MainActivity main = secretsTab();
        RecyclerView recommended = views(main.findViewById(R.id.viewpager), TuiJianMimiView.class).get(0);
        RecyclerView newest = views(main.findViewById(R.id.viewpager), ZuiXinMImiView.class).get(0);
        List<MimiData> rows = rows();
        assertEquals(12, recommended.getAdapter().getItemCount());
        assertEquals(rows.get(0).getTitle(), titlesOf(recommended).get(0));
        int[] backgrounds = {R.drawable.mimi_item_one_bg, R.drawable.mimi_item_two_bg, R.drawable.mimi_item_three_bg, R.drawable.mimi_item_four_bg};
        assertTrue(recommended.getChildCount() >= 2);
        for (int i = 0; i < recommended.getChildCount(); i++) {
            View layout = recommended.getChildAt(i).findViewById(R.id.layout);
            assertEquals(backgrounds[rows.get(i).getBg_color() - 1], shadowOf(layout.getBackground()).getCreatedFromResId());
        }
        assertEquals(2, newest.getAdapter().getItemCount());
        assertEquals(rows.get(13).getTitle(), titlesOf(newest).get(0));

        ViewPager pages = ((View) main.findViewById(R.id.one_rly).getParent().getParent()).findViewById(R.id.viewpager);
        TextView one = main.findViewById(R.id.one_text), two = main.findViewById(R.id.two_text);
        click(main.findViewById(R.id.two_rly));
        assertEquals(1, pages.getCurrentItem());
        assertTrue(two.getTextSize() > one.getTextSize());
        assertTrue(two.getPaint().isFakeBoldText());
        assertFalse(one.getPaint().isFakeBoldText());
        drag(pages, pages.getWidth() * 0.8f);
        assertEquals(0, pages.getCurrentItem());
        assertTrue(one.getPaint().isFakeBoldText());

        click(recommended.getChildAt(2));
        MimiItemInfoActivity detail = (MimiItemInfoActivity) follow(main);
        assertEquals(rows.get(2).getTitle(), text(detail.findViewById(R.id.title)));
        assertEquals(rows.get(2).getContext(), text(detail.findViewById(R.id.context)));
    }

    @Test
    public void detailTakesCommentsLikesAndReports() {
        Intent intent = new Intent().putExtra("data_id", 3L);
        MimiItemInfoActivity detail = start(MimiItemInfoActivity.class, intent);
        assertTrue(detail.findViewById(R.id.pinglun_no).isShown());
        click(detail.findViewById(R.id.btn));
        assertEquals("评论不能为空", toast());
        type(detail, R.id.pinglun_text, "写得真好");
        click(detail.findViewById(R.id.btn));
        assertFalse(detail.findViewById(R.id.pinglun_no).isShown());
        assertEquals("", text(detail.findViewById(R.id.pinglun_text)));

        detail.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putString("name", "Amy").apply();
        MimiItemInfoActivity reopened = start(MimiItemInfoActivity.class, intent);
        RecyclerView comments = reopened.findViewById(R.id.recyclerView);
        assertEquals(1, comments.getAdapter().getItemCount());
        type(reopened, R.id.pinglun_text, "我也是");
        click(reopened.findViewById(R.id.btn));
        assertEquals(Arrays.asList("游客", "写得真好", "1楼", "Amy", "我也是", "2楼"), texts(comments));

        ImageView zan = reopened.findViewById(R.id.zan);
        click(zan);
        assertEquals(R.mipmap.zan_s, shadowOf(zan.getDrawable()).getCreatedFromResId());
        click(reopened.findViewById(R.id.jubao));
        assertEquals("举报成功", toast());
        click(reopened.findViewById(R.id.back));
        assertTrue(reopened.isFinishing());
    }

    @Test
    public void publishingCountsChecksAndShowsOnNewest() {
        MainActivity main = secretsTab();
        RecyclerView newest = views(main.findViewById(R.id.viewpager), ZuiXinMImiView.class).get(0);
        MeMimiActivity publish = start(MeMimiActivity.class);
        type(publish, R.id.edt_title, "0123456789012345678901234567890");
        assertEquals(30, text(publish.findViewById(R.id.edt_title)).length());
        assertEquals("30/30", text(publish.findViewById(R.id.num_one)));
        type(publish, R.id.edt_context, "今天");
        assertEquals("2/200", text(publish.findViewById(R.id.num)));

        type(publish, R.id.edt_title, " ");
        click(publish.findViewById(R.id.save));
        assertEquals("请输入标题", toast());
        type(publish, R.id.edt_title, "下雪了");
        type(publish, R.id.edt_context, "");
        click(publish.findViewById(R.id.save));
        assertEquals("请输入内容", toast());
        type(publish, R.id.edt_context, "第一场雪");
        click(publish.findViewById(R.id.save));
        assertTrue(publish.isFinishing());

        MimiData saved = rows().get(14);
        assertEquals(Long.valueOf(15), saved.getData_id());
        assertEquals("下雪了", saved.getTitle());
        assertEquals("暂无", saved.getCity());
        assertTrue(saved.getBg_color() >= 1 && saved.getBg_color() <= 4);
        assertEquals(3, newest.getAdapter().getItemCount());
        idle();
        assertEquals("下雪了", titlesOf(newest).get(0));
    }
}
