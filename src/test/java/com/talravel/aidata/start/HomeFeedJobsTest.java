package com.talravel.aidata.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talravel.aidata.R;
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity;
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity;
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeFunctionActivity;
import com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity;
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity;
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity;
import com.talravel.aidata.mvp.aidata.home.view.dialog.HomeMainTitleSortDialog;
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Jobs J18-J27: Home's 首页 tab, its data-source tabs (from the stand-in's tab list, as the team's
 * product ids allow) and their feeds, reached by a user's taps from the launcher.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeFeedJobsTest extends JobTestBase {

    /**
     * Logs in (all product ids unless given) and closes Home's first-run guides as a user does: a key
     * press closes the tab-strip and search guides (HomeActivity.onKeyDown), a touch the monitor tip.
     */
    private HomeActivity home(String phone, String... productIds) {
        HomeActivity home = logIn(phone, productIds);
        for (int round = 0; round < 6; round++) {
            host.advance(Duration.ofMillis(700));
            if (shown(home, R.id.mClScrollBarGuide) || shown(home, R.id.mClSearchUpdateGuide)) {
                home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                host.idle();
            } else if (shown(home, R.id.mClMonitorTips)) {
                touch(home, home.findViewById(R.id.mClMonitorTips));
            } else {
                break;
            }
        }
        host.settle(500, 5000);
        return home;
    }

    private static boolean shown(Activity activity, int id) {
        View v = activity.findViewById(id);
        return v != null && v.isShown();
    }

    /** A finger's press and release on the middle of the view. */
    private void touch(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View decor = activity.getWindow().getDecorView();
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        host.idle();
    }

    /** The data-source page now shown in the 首页 pager. */
    private static View page(HomeActivity home) {
        ViewPager pager = home.findViewById(R.id.mVp);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        throw new AssertionError("no page shown");
    }

    /** A swipe up on a page that scrolls its header away (as far as it goes). */
    private void swipeUp(View page) {
        page.scrollBy(0, 5000);
        host.idle();
    }

    private void swipeDown(View page) {
        page.scrollBy(0, -5000);
        host.idle();
    }

    /** The titles of the data-source tab strip, in order. */
    private static List<String> tabTitles(HomeActivity home) {
        List<String> titles = new ArrayList<>();
        ViewGroup strip = (ViewGroup) ((ViewGroup) home.findViewById(R.id.mStl)).getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            titles.add(String.valueOf(((TextView) strip.getChildAt(i).findViewById(R.id.mTvTabTitle)).getText()));
        }
        return titles;
    }

    /** Taps the data-source tab with this title (scrolled to as a user swipes the strip). */
    private void tapTab(HomeActivity home, String title) {
        ViewGroup strip = (ViewGroup) ((ViewGroup) home.findViewById(R.id.mStl)).getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            if (title.contentEquals(((TextView) tab.findViewById(R.id.mTvTabTitle)).getText())) {
                home.findViewById(R.id.mStl).scrollTo(Math.max(0, tab.getLeft() - 100), 0);
                host.idle();
                host.tap(tab);
                drawFrames(); // the page slides in
                return;
            }
        }
        throw new AssertionError("no tab " + title + " in " + tabTitles(home));
    }

    @Test
    public void j18TabStripSortAndHeader() throws Exception {
        HomeActivity home = home("13920000018");
        host.screenshot(new File("target/shots/j18.png"));
        // the stand-in's data-source tabs as the app keeps them (小红书 needs the xhs whitelist, which no team gets)
        assertEquals(Arrays.asList("推荐", "趋势", "风格", "淘系", "抖音", "INS", "秀场", "得物", "街拍", "Pinterest",
            "大片", "品牌预售", "站点", "图案"), tabTitles(home));
        tapTab(home, "淘系");
        awaitRequest("/item/recommend/hot-category/get");
        // the industry picker lists the stand-in's Taobao categories; picking one shows it in the header
        host.tap(home.findViewById(R.id.mViewCategory));
        host.tap((View) awaitText("示例类目2").getParent());
        TextView category = home.findViewById(R.id.mTvCategory);
        host.await("the picked industry in the header", () -> "示例类目2".contentEquals(category.getText()));

        // the sort dialog: take 趋势 off the strip, finish: the update carries it hidden
        host.tap(home.findViewById(R.id.mIconSort));
        HomeMainTitleSortDialog sort = (HomeMainTitleSortDialog) host.awaitDialog(HomeMainTitleSortDialog.class);
        View trend = seenText(sort.getWindow().getDecorView(), "趋势");
        host.tap(((View) trend.getParent()).findViewById(R.id.itvOp));
        host.screenshot(new File("target/shots/j18-sort.png"));
        host.tap(sort.findViewById(R.id.mTvFinish));
        String body = awaitRequest("/homepage/tab/update").body;
        assertTrue(body, body.contains("\"tabCode\":\"dl_mobile_trend\"") && body.contains("\"isVisible\":0"));

        host.tap(home.findViewById(R.id.mTvSearchTips));
        host.awaitTop(SearchActivity.class);
    }

    /** The title of the data-source tab now shown. */
    private static String currentTab(HomeActivity home) {
        ViewPager pager = home.findViewById(R.id.mVp);
        return tabTitles(home).get(pager.getCurrentItem());
    }

    @Test
    public void j19RecommendFeedAndFunctions() throws Exception {
        HomeActivity home = home("13920000019");
        awaitRequest("/v2-1-0/item/recommend");
        host.screenshot(new File("target/shots/j19.png"));
        // the user swipes up past the header: guess-you-like goods of the stand-in (HomeMainGoodsBean) under 淘系
        swipeUp(page(home).findViewById(R.id.mCl));
        awaitText("示例标题1");
        awaitText("示例标题2");
        host.screenshot(new File("target/shots/j19b.png"));
        swipeDown(page(home).findViewById(R.id.mCl));
        // a function icon switches to its tab
        host.tap((View) awaitText("淘系").getParent());
        assertEquals("淘系", currentTab(home));
        tapTab(home, "推荐");
        page(home).findViewById(R.id.mCl).scrollBy(0, 300); // a short swipe up to the second row of icons
        host.idle();
        host.tap((View) awaitText("最近访问").getParent());
        host.awaitTop(HomeFunctionActivity.class);
        awaitRequest("/access-path/recent-list");
        host.screenshot(new File("target/shots/j19-recent.png"));
    }

    @Test
    public void j21StyleTermsAndPictures() throws Exception {
        HomeActivity home = home("13920000021");
        tapTab(home, "风格");
        // the stand-in's term words (HomeMainStyleBean), the first one asked for its pictures
        awaitRequest("/style-trend/term-word-list");
        awaitText("示例款式1");
        awaitText("示例款式2");
        String body = awaitRequest("/style-trend/page-trend-img").body;
        assertTrue(body, body.contains("示例款式1"));
        host.screenshot(new File("target/shots/j21.png"));
    }

    @Test
    public void j22TaobaoHome() throws Exception {
        HomeActivity home = home("13920000022");
        tapTab(home, "淘系");
        awaitRequest("/item/recommend/hot-category/get");
        // the stand-in's goods (HomeMainGoodsBean) under the quick entries
        awaitText("示例标题1");
        awaitText("示例标题2");
        host.screenshot(new File("target/shots/j22.png"));
        // a quick entry opens its page (找店铺: the shop library)
        host.tap((View) awaitText("找店铺").getParent());
        host.awaitTop(LibManageActivity.class).onBackPressed();
        host.awaitTop(HomeActivity.class);
        host.tap(row(awaitText("示例标题1")));
        host.awaitTop(TaoBaoGoodsDetailActivity.class);
    }

    @Test
    public void j23DouyinHome() throws Exception {
        HomeActivity home = home("13920000023");
        tapTab(home, "抖音");
        // the stand-in's recent hosts (TiktokBaseHostBean) under today's hot goods
        awaitRequest("/window-goods/common-search");
        awaitText("示例用户1");
        awaitText("示例用户2");
        host.screenshot(new File("target/shots/j23.png"));
        host.tap(row(awaitText("示例用户1")));
        host.awaitTop(TikTokHostDetailActivity.class);
    }

    @Test
    public void j24InsFeed() throws Exception {
        HomeActivity home = home("13920000024");
        tapTab(home, "INS");
        // the stand-in's recently seen bloggers; one opens its page
        awaitText("示例名称2");
        awaitText("示例名称3");
        host.screenshot(new File("target/shots/j24.png"));
        host.tap(row(awaitText("示例名称2")));
        host.awaitTop(BloggerDetailActivity.class);
    }
}
