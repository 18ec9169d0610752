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
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewpager.widget.ViewPager;

import com.talravel.aidata.R;
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity;
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity;
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeFunctionActivity;
import com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity;
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity;
import com.talravel.aidata.mvp.aidata.piclib.view.activity.PicLibManageActivity;
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity;
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity;
import com.talravel.aidata.mvp.tiktok.shop.view.activity.TiktokShopDetailActivity;
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity;
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity;
import com.talravel.aidata.mvp.aidata.home.view.dialog.HomeMainTitleSortDialog;
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity;
import com.talravel.aidata.mvp.zhikuan.fashion_shoots.view.FashionShootsDetailActivity;
import com.talravel.aidata.mvp.zhikuan.findblogger.view.activity.CompilationAlbumDetailActivity;
import com.talravel.aidata.mvp.zhikuan.findbrand.view.activity.FindBrandActivity;
import com.talravel.aidata.mvp.zhikuan.pattern.view.activity.PatternDetailPageActivity;
import com.talravel.aidata.mvp.zhikuan.pattern.view.activity.PatternLibActivity;
import com.talravel.aidata.mvp.zhikuan.pattern.view.activity.PatternSearchActivity;
import com.talravel.aidata.mvp.zhikuan.publish.view.PublishDetailActivity;
import com.talravel.aidata.mvp.zhikuan.site.view.activity.ZkSiteDetailActivity;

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


    @Test
    public void j18TabStripSortAndHeader() throws Exception {
        HomeActivity home = home("13920000018");
        host.screenshot(new File("target/shots/j18.png"));
        // the stand-in's data-source tabs as the app keeps them (小红书 needs the xhs whitelist, which no team gets)
        assertEquals(Arrays.asList("推荐", "趋势", "风格", "淘系", "抖音", "INS", "秀场", "得物", "街拍", "Pinterest",
            "大片", "品牌预售", "站点", "图案"), tabTitles(home));
        tapHomeTab(home, "淘系");
        awaitRequest("/item/recommend/hot-category/get");
        // the industry picker lists the stand-in's Taobao categories; picking one shows it in the header
        host.tap(home.findViewById(R.id.mViewCategory));
        host.tap((View) awaitText("示例类目2").getParent());
        TextView category = home.findViewById(R.id.mTvCategory);
        host.await("the picked industry in the header", () -> "示例类目2".contentEquals(category.getText()));

        // the sort dialog: drag 淘系 (long press) to the front, take 趋势 off the strip, finish: the update
        // carries the new order and 趋势 hidden
        host.tap(home.findViewById(R.id.mIconSort));
        HomeMainTitleSortDialog sort = (HomeMainTitleSortDialog) host.awaitDialog(HomeMainTitleSortDialog.class);
        View decor = sort.getWindow().getDecorView();
        drag(decor, row(seenText(decor, "淘系")), row(seenText(decor, "趋势")));
        View trend = seenText(decor, "趋势");
        host.tap(((View) trend.getParent()).findViewById(R.id.itvOp));
        host.screenshot(new File("target/shots/j18-sort.png"));
        host.tap(sort.findViewById(R.id.mTvFinish));
        String body = awaitRequest("/homepage/tab/update").body;
        assertTrue(body, body.contains("\"tabCode\":\"dl_mobile_trend\"") && body.contains("\"isVisible\":0"));
        assertTrue("淘系 dragged before 风格: " + body, body.indexOf("dl_mobile_platform_taobao") < body.indexOf("dl_mobile_zk_style"));

        host.tap(home.findViewById(R.id.mTvSearchTips));
        host.awaitTop(SearchActivity.class);
    }

    /** A finger's long press on one view, moved onto another and lifted there (in the window of root). */
    private void drag(View root, View from, View to) {
        int[] a = new int[2];
        int[] b = new int[2];
        from.getLocationInWindow(a);
        to.getLocationInWindow(b);
        float x0 = a[0] + from.getWidth() / 2f, y0 = a[1] + from.getHeight() / 2f;
        float x1 = b[0] + to.getWidth() / 2f, y1 = b[1] + to.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
        host.advance(Duration.ofMillis(800)); // held: the long press picks the tab up
        for (int i = 1; i <= 10; i++) {
            float x = x0 + (x1 - x0) * i / 10, y = y0 + (y1 - y0) * i / 10;
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            host.advance(Duration.ofMillis(30));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y1, 0));
        host.advance(Duration.ofMillis(500));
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
        tapHomeTab(home, "推荐");
        page(home).findViewById(R.id.mCl).scrollBy(0, 300); // a short swipe up to the second row of icons
        host.idle();
        host.tap((View) awaitText("最近访问").getParent());
        host.awaitTop(HomeFunctionActivity.class);
        awaitRequest("/access-path/recent-list");
        // the stand-in's visited paths (AccessPathBean), often visited; one opens its style library
        awaitText("款式库/抖音/推荐");
        host.screenshot(new File("target/shots/j19-recent.png"));
        host.tap(row(awaitText("款式库/淘系/全部")));
        host.awaitTop(PicLibManageActivity.class);
    }

    @Test
    public void j21StyleTermsAndPictures() throws Exception {
        HomeActivity home = home("13920000021");
        tapHomeTab(home, "风格");
        // the stand-in's term words (HomeMainStyleBean), the first one asked for its pictures
        awaitRequest("/style-trend/term-word-list");
        awaitText("示例款式1");
        awaitText("示例款式2");
        String body = awaitRequest("/style-trend/page-trend-img").body;
        assertTrue(body, body.contains("示例款式1"));
        // the trend picture grid shows the stand-in's pictures; one opens its detail
        host.await("two trend pictures seen", () -> seenViews(page(home), R.id.mIvPicture).size() >= 2);
        host.screenshot(new File("target/shots/j21.png"));
        host.tap(row(seenViews(page(home), R.id.mIvPicture).get(0)));
        host.awaitTop(PictureDetailPageActivity.class);
    }

    @Test
    public void j22TaobaoHome() throws Exception {
        HomeActivity home = home("13920000022");
        tapHomeTab(home, "淘系");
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
        host.awaitTop(TaoBaoGoodsDetailActivity.class).onBackPressed();
        host.awaitTop(HomeActivity.class);
        // further down: the recent shops (recent-shop) and the recommended categories with their new goods;
        // a recent shop opens its page
        awaitRequest("/taobao/recent-shop");
        awaitRequest("/item/simple-item-list");
        View scroller = page(home).findViewById(R.id.mCl);
        host.await("the recent shops scrolled to", () -> {
            if (seenText(page(home), "示例店铺2") == null) {
                scroller.scrollBy(0, 200);
            }
            return seenText(page(home), "示例店铺2") != null;
        });
        host.screenshot(new File("target/shots/j22-shops.png"));
        host.tap(row(seenText(page(home), "示例店铺1")));
        host.awaitTop(ShopDetailActivity.class);
    }

    @Test
    public void j23DouyinHome() throws Exception {
        HomeActivity home = home("13920000023");
        tapHomeTab(home, "抖音");
        // the stand-in's recent hosts (TiktokBaseHostBean) under today's hot goods
        awaitRequest("/window-goods/common-search");
        ViewGroup scroller = page(home).findViewById(R.id.mCl);
        host.await("the recent hosts scrolled to", () -> {
            if (seenText(page(home), "示例用户2") == null) {
                scroller.scrollBy(0, 200);
            }
            return seenText(page(home), "示例用户2") != null;
        });
        awaitText("示例用户1");
        host.tap(row(awaitText("示例用户1")));
        host.awaitTop(TikTokHostDetailActivity.class).onBackPressed();
        host.awaitTop(HomeActivity.class);
        // 店铺 switches to the recent shops (RecentShopBean); a shop opens its page
        host.tap(page(home).findViewById(R.id.mRbShop));
        View recent = page(home).findViewById(R.id.mRvRecentList);
        host.await("the recent shops", () -> seenText(recent, "示例店铺2") != null);
        host.tap(row(seenText(recent, "示例店铺1")));
        host.awaitTop(TiktokShopDetailActivity.class).onBackPressed();
        host.awaitTop(HomeActivity.class);
        // further down, 今日热销: today's goods library (common-search) in the main list; a goods opens its page
        // (the list under mSwList, a child of the page's scroller; its cards' design headers hold lists named alike)
        RecyclerView today = null;
        for (int i = 0; i < scroller.getChildCount(); i++) {
            if (scroller.getChildAt(i).getId() == R.id.mSwList) {
                today = scroller.getChildAt(i).findViewById(R.id.mRvList);
            }
        }
        RecyclerView list = today;
        host.await("today's goods listed", () -> {
            if (seenViews(list, R.id.mItemTitle).size() < 2) {
                scroller.scrollBy(0, 5000); // a swipe up (again, once the list has loaded)
            }
            return seenViews(list, R.id.mItemTitle).size() >= 2;
        });
        host.screenshot(new File("target/shots/j23-today.png"));
        host.tap(row(seenViews(list, R.id.mItemTitle).get(0)));
        host.awaitTop(TiktokGoodsDetailActivity.class);
    }

    @Test
    public void j24InsFeed() throws Exception {
        HomeActivity home = home("13920000024");
        tapHomeTab(home, "INS");
        // the stand-in's recently seen bloggers; one opens its page
        awaitText("示例名称2");
        awaitText("示例名称3");
        host.screenshot(new File("target/shots/j24.png"));
        host.tap(row(awaitText("示例名称2")));
        host.awaitTop(BloggerDetailActivity.class).onBackPressed();
        host.awaitTop(HomeActivity.class);
        // below them the picture feed (label-selector/list-blog); a picture opens its detail
        swipeUp(page(home).findViewById(R.id.mCl));
        awaitPictures(home);
        host.screenshot(new File("target/shots/j24-pictures.png"));
        host.tap(row(seenViews(page(home), R.id.mIvPicture).get(0)));
        host.awaitTop(PictureDetailPageActivity.class).onBackPressed();
        host.awaitTop(HomeActivity.class);
        // the other picture feeds the team's products allow (小红书 stays off the strip: no xhs whitelist)
        for (String tab : new String[] {"得物", "街拍", "Pinterest"}) {
            tapHomeTab(home, tab);
            awaitPictures(home);
            host.screenshot(new File("target/shots/j24-" + tab + ".png"));
        }
    }

    /** Waits until the page now shown has two of the stand-in's pictures on screen. */
    private void awaitPictures(HomeActivity home) {
        host.await("two pictures seen", () -> seenViews(page(home), R.id.mIvPicture).size() >= 2);
    }

    @Test
    public void j25RunwayShootsAndPreSale() throws Exception {
        HomeActivity home = home("13920000025");
        // 秀场: the stand-in's shows (runway/list), one opens its page
        tapHomeTab(home, "秀场");
        awaitRequest("/runway/list");
        awaitText("示例品牌1");
        awaitText("示例品牌2");
        host.screenshot(new File("target/shots/j25.png"));
        host.tap(row(awaitText("示例品牌1")));
        host.awaitTop(PublishDetailActivity.class).onBackPressed();
        host.awaitTop(HomeActivity.class);
        // its first icon opens 找品牌
        RecyclerView icons = page(home).findViewById(R.id.mRvQuickEntry);
        host.tap(icons.getChildAt(0));
        host.awaitTop(FindBrandActivity.class).onBackPressed();
        host.awaitTop(HomeActivity.class);
        // 大片: the stand-in's shoots (fashion-masterpiece/page), one opens its page
        tapHomeTab(home, "大片");
        awaitText("示例品牌2");
        host.screenshot(new File("target/shots/j25-shoots.png"));
        host.tap(row(awaitText("示例品牌1")));
        host.awaitTop(FashionShootsDetailActivity.class).onBackPressed();
        host.awaitTop(HomeActivity.class);
        // 品牌预售: the stand-in's pre-sale brands (brand-selected/list)
        tapHomeTab(home, "品牌预售");
        awaitRequest("/brand-selected/list");
        awaitText("示例品牌1");
        awaitText("示例品牌2");
        host.screenshot(new File("target/shots/j25-brand.png"));
    }

    @Test
    public void j26SitesAndSiteDetail() throws Exception {
        HomeActivity home = home("13920000026");
        tapHomeTab(home, "站点");
        // the sites' pictures (list-blog) and the stand-in's newest site pack
        awaitPictures(home);
        awaitText("站点合辑 ｜示例名称1");
        host.screenshot(new File("target/shots/j26.png"));
        // the pack notice opens the site pack
        host.tap(page(home).findViewById(R.id.mPackUpdateWidget));
        host.awaitTop(CompilationAlbumDetailActivity.class).onBackPressed();
        host.awaitTop(HomeActivity.class);
        // 站点库 (the third entry) opens the site library, whose sites come from the stand-in
        RecyclerView entries = page(home).findViewById(R.id.mRvQuickEntry);
        host.tap(entries.getChildAt(2));
        host.awaitTop(LibManageActivity.class);
        awaitText("示例平台2");
        host.screenshot(new File("target/shots/j26-lib.png"));
        host.tap(row(awaitText("示例平台1")));
        host.awaitTop(ZkSiteDetailActivity.class);
        awaitRequest("/platform/platform-detail");
        awaitRequest("/platform/save-site-visit-history");
        host.screenshot(new File("target/shots/j26-detail.png"));
        host.top().onBackPressed();
        host.awaitTop(LibManageActivity.class).onBackPressed();
        host.awaitTop(HomeActivity.class);
        // the visited site is now among the recent sites of 站点, and opens again from there
        host.tap(row(awaitText("示例平台1")));
        host.awaitTop(ZkSiteDetailActivity.class);
    }

    @Test
    public void j27PatternLibrarySearchAndDetail() throws Exception {
        HomeActivity home = home("13920000027");
        tapHomeTab(home, "图案");
        awaitRequest("/patterns/page");
        awaitText("2024-05-01");
        awaitText("2024-05-02");
        host.screenshot(new File("target/shots/j27.png"));
        // 精选图案 opens the pattern library with its patterns
        host.tap(page(home).findViewById(R.id.mViewJump));
        PatternLibActivity lib = host.awaitTop(PatternLibActivity.class);
        awaitRequest("/patterns/word-list");
        awaitText("2024-05-02");
        // the stand-in's hot words above them
        awaitText("示例热词1");
        awaitText("示例热词2");
        host.screenshot(new File("target/shots/j27-lib.png"));
        // a hot word asks for its patterns
        host.tap(row(awaitText("示例热词2")));
        host.await("patterns of the hot word", () -> server.requests().stream()
                .anyMatch(r -> r.path.endsWith("/patterns/page") && r.body.contains("示例热词2")));
        // the search: a blank word starts no search, a word asks the stand-in and shows its patterns
        host.tap(lib.findViewById(R.id.mClSearch));
        PatternSearchActivity search = host.awaitTop(PatternSearchActivity.class);
        TextView field = search.findViewById(R.id.mEtSearch);
        int asked = server.requests().size();
        pressEnter(field);
        assertTrue("no search for a blank word", server.requests().stream().skip(asked)
                .noneMatch(r -> r.path.endsWith("/patterns/page")));
        host.type(field, "示例");
        pressEnter(field);
        host.await("a pattern search for the word", () -> server.requests().stream()
                .anyMatch(r -> r.path.endsWith("/patterns/page") && r.body.contains("示例")));
        awaitText("2024-05-01");
        host.screenshot(new File("target/shots/j27-search.png"));
        host.tap(row(awaitText("2024-05-01")));
        host.awaitTop(PatternDetailPageActivity.class);
    }

    /** The keyboard's enter key on the field. */
    private void pressEnter(TextView field) {
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        host.idle();
    }
}
