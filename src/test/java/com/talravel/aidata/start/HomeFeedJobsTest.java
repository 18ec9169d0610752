package com.talravel.aidata.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandDetailActivity;
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity;
import com.talravel.aidata.mvp.tiktok.mine.view.activity.MineAccountBindActivity;
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity;
import com.talravel.aidata.mvp.aidata.home.view.dialog.HomeMainTitleSortDialog;
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity;
import com.talravel.aidata.mvp.zhikuan.fashion_shoots.view.FashionShootsDetailActivity;
import com.talravel.aidata.mvp.zhikuan.findblogger.view.activity.CompilationAlbumDetailActivity;
import com.talravel.aidata.mvp.zhikuan.findbrand.view.activity.FindBrandActivity;
import com.talravel.aidata.mvp.zhikuan.findbrand.view.activity.IndexBrandAllActivity;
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
 * Home's 首页 tab, its data-source tabs (from the stand-in's tab list, as the team's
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
    public void tabStripSortAndHeader() throws Exception {
        // a team holding every product but 抖音's (102)
        List<String> products = new ArrayList<>(Arrays.asList(ALL_PRODUCTS));
        products.remove("102");
        // a new user: Home's tab-strip guide dims Home, lights the strip (排序 hidden meanwhile) and takes a touch once its
        // first 600 ms are over; the search guide follows, closed by its 确认, and 排序 is seen again
        HomeActivity home = logIn("13920000018", products.toArray(new String[0]));
        View barGuide = home.findViewById(R.id.mClScrollBarGuide);
        View sortIcon = home.findViewById(R.id.mIconSort);
        host.await("the tab-strip guide seen", () -> AppHost.seen(barGuide) && !sortIcon.isShown());
        Bitmap guideShot = host.screenshot(new File("target/shots/tab-strip-guide.png"));
        int[] strip = new int[2];
        int[] lit = new int[2];
        home.findViewById(R.id.mStl).getLocationInWindow(strip);
        home.findViewById(R.id.mViewScroll).getLocationInWindow(lit);
        assertEquals("the highlight at the tab strip", strip[1], lit[1]);
        assertTrue("Home dimmed", (guideShot.getPixel(8, strip[1] + 300) & 0xFF) < 0x99);
        assertTrue("the strip lit", (guideShot.getPixel(8, strip[1] + 4) & 0xFF) > 0x99);
        host.advance(Duration.ofMillis(600));
        touch(home, barGuide);
        assertTrue("the tab-strip guide closed", !barGuide.isShown() && sortIcon.isShown());
        View searchGuide = home.findViewById(R.id.mGuide);
        View confirm = searchGuide.findViewById(R.id.tvConfirm);
        host.await("the search guide's 确认 seen", () -> AppHost.seen(confirm));
        host.tap(confirm);
        assertTrue("the search guide closed", !searchGuide.isShown());
        closeGuides(home); // the monitor tip and 推荐's quick-entry tip
        host.await("排序 seen", () -> AppHost.seen(sortIcon));
        host.screenshot(new File("target/shots/tab-strip.png"));
        // the stand-in's data-source tabs the team's products allow, as the app keeps them: no 抖音 (小红书 needs
        // the xhs whitelist, which no team gets)
        assertEquals(Arrays.asList("推荐", "趋势", "风格", "淘系", "INS", "秀场", "得物", "街拍", "Pinterest",
            "大片", "品牌预售", "站点", "图案"), tabTitles(home));

        // "+": its menu's rows; a tap beside them closes it, 账号绑定 opens the account binding page
        host.tap(home.findViewById(R.id.mIconMeinianAdd));
        for (String item : new String[] {"拍照上传", "上传款式", "收录链接"}) {
            awaitText(item);
        }
        View bind = row(awaitText("账号绑定"));
        host.screenshot(new File("target/shots/menu.png"));
        host.tap(bind.getRootView().findViewById(R.id.mCl));
        host.await("the menu closed", () -> !bind.isShown());
        host.tap(home.findViewById(R.id.mIconMeinianAdd));
        host.tap(row(awaitText("账号绑定")));
        host.awaitTop(MineAccountBindActivity.class).onBackPressed();
        host.awaitTop(HomeActivity.class);
        // the camera (the user allows camera and album) opens the picture search
        shadowOf(host.application()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.tap(home.findViewById(R.id.mIconCamera));
        CameraActivity camera = host.awaitTop(CameraActivity.class);
        host.settle(500, AppHost.WAIT_MILLIS); // the user looks at it (its sheet takes its height after 300 ms)
        camera.onBackPressed();
        host.awaitTop(HomeActivity.class);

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
        host.screenshot(new File("target/shots/sort.png"));
        host.tap(sort.findViewById(R.id.mTvFinish));
        String body = awaitRequest("/homepage/tab/update").body;
        assertTrue(body, body.contains("\"tabCode\":\"dl_mobile_trend\"") && body.contains("\"isVisible\":0"));
        assertTrue("淘系 dragged before 风格: " + body, body.indexOf("dl_mobile_platform_taobao") < body.indexOf("dl_mobile_zk_style"));
        // the strip, asked again, shows that order without 趋势
        host.await("the sorted strip " + tabTitles(home), () -> !tabTitles(home).contains("趋势")
            && tabTitles(home).indexOf("淘系") < tabTitles(home).indexOf("风格"));

        host.tap(home.findViewById(R.id.mTvSearchTips));
        host.awaitTop(SearchActivity.class).onBackPressed();
        host.awaitTop(HomeActivity.class);
        // a swipe up collapses the header: its search icon opens the search too
        ((AppBarLayout) home.findViewById(R.id.mAbl)).setExpanded(false, false);
        host.await("the header's search icon", () -> AppHost.seen(home.findViewById(R.id.mIvSearch)));
        host.tap(home.findViewById(R.id.mIvSearch));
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
    public void recommendFeedAndFunctions() throws Exception {
        server.seedSet("13920000019", "taobao-shop", "100002", "100003"); // the team monitors two shops, one host, no blogger
        server.seedSet("13920000019", "douyin-streamer", "100001");
        server.seedSet("13920000019", "shop-group-100001", "100003"); // 示例分组1 holds the shop of 示例标题3
        // a new user: Home's search guide (after the tab-strip guide, which a key closes) shows its tip and a worded
        // 确认 over Home dimmed around the search bar; 确认 closes it
        HomeActivity home = logIn("13920000019");
        View guide = home.findViewById(R.id.mGuide);
        TextView tip = home.findViewById(R.id.tvTip);
        host.await("the search guide's tip seen", () -> {
            if (home.findViewById(R.id.mClScrollBarGuide).isShown()) {
                home.onKeyDown(KeyEvent.KEYCODE_BACK, null);
            }
            return "搜索全新升级".contentEquals(tip.getText()) && AppHost.seen(tip);
        });
        // the mask dims Home (the tab strip's white under the arrow) but shows the search field (#F2F2F2) through its hole
        Bitmap shot = host.screenshot(new File("target/shots/recommend-guide.png"));
        int[] arrow = new int[2];
        home.findViewById(R.id.ivArrow).getLocationInWindow(arrow);
        assertEquals("the search bar in the hole", 0xFFF2F2F2, shot.getPixel(shot.getWidth() / 2, arrow[1] - 48));
        assertTrue("Home dimmed", (shot.getPixel(8, arrow[1] + 8) & 0xFF) < 0x99);
        host.tap(seenText(guide, "确认"));
        assertTrue("the guide closed", !guide.isShown());
        closeGuides(home);
        awaitRequest("/v2-1-0/item/recommend");
        host.screenshot(new File("target/shots/recommend.png"));
        // the user swipes up past the header: guess-you-like goods of the stand-in (HomeMainGoodsBean) under 淘系
        swipeUp(page(home).findViewById(R.id.mCl));
        awaitText("示例标题1");
        awaitText("示例标题2");
        host.screenshot(new File("target/shots/recommend-scrolled.png"));
        // the recent-category switch: 抖音 the stand-in's Douyin goods (MonitorTiktokGoodsBean), INS its pictures
        int asked = server.requests().size();
        host.tap(page(home).findViewById(R.id.mRbDy));
        host.await("Douyin goods asked", () -> server.requests().stream().skip(asked)
            .anyMatch(r -> r.path.endsWith("/live-bus/goods/recommend")));
        awaitText("示例店铺1"); // the goods' shops, which the 淘系 cards don't show
        awaitText("示例店铺2");
        host.screenshot(new File("target/shots/dy.png"));
        host.tap(page(home).findViewById(R.id.mRbIns));
        awaitRequest("/recommend/hobby-recommend-list");
        awaitPictures(home);
        host.screenshot(new File("target/shots/recommend-ins.png"));
        swipeDown(page(home).findViewById(R.id.mCl));
        // a function icon switches to its tab; a long press on it is not taken (HomeFunctionActivity has no page for it)
        View taobao = (View) awaitText("淘系").getParent();
        assertTrue("a long press on 淘系 taken", !taobao.performLongClick() && host.top() instanceof HomeActivity);
        host.tap(taobao);
        assertEquals("淘系", currentTab(home));
        tapHomeTab(home, "推荐");
        page(home).findViewById(R.id.mCl).scrollBy(0, 300); // a short swipe up to the second row of icons
        host.idle();
        // 监控动态: each platform's card, by what the team monitors: 淘系店铺 its two shops' new items (of the stand-in's
        // three, HomeMainGoodsBean), 抖音达人 its host's live goods (all six of TiktokLiveGoodsBean), INS博主 (none) 去监控
        host.tap((View) awaitText("监控动态").getParent());
        host.awaitTop(HomeFunctionActivity.class);
        awaitRequest("/dataline-boot/mobile/homepage/taobao");
        host.await("the cards by the team's monitors", () -> seenText(row(awaitText("淘系店铺")), "昨日上新") != null
            && seenText(row(awaitText("淘系店铺")), "2") != null && seenText(row(awaitText("抖音达人")), "昨日带货") != null
            && seenText(row(awaitText("抖音达人")), "6") != null && seenText(row(awaitText("INS博主")), "去监控") != null);
        host.screenshot(new File("target/shots/recommend-monitor.png"));
        // 淘系店铺's card opens 监控 → 淘系店铺 → 新品: the two shops' new goods, not those of the shop not monitored (示例店铺1's)
        host.tap(row(awaitText("淘系店铺")));
        host.awaitTop(HomeActivity.class);
        View decor = home.getWindow().getDecorView();
        host.await("the monitored shops' new goods", () -> seenText(decor, "示例标题2") != null
            && seenText(decor, "示例标题3") != null && seenText(decor, "示例标题1") == null);
        host.screenshot(new File("target/shots/new-goods.png"));
        // 热销 and 预售 (their chips tapped) list the monitored shops' goods too; on each list 我的监控 ▾ → 示例分组1 keeps
        // only its shop's (示例标题3). A list's answers are awaited before the pick, as a late one would undo it: its own
        // (its goods, then its next page's 没有更多数据), and those of the ▾, which asks the list again (its group, -4, is
        // not among those listed) and then its next page
        for (String[] tab : new String[][] {{"热销", "hot", "/item/monitor-list"}, {"预售", "pre", "/item/monitor-pre-new-list"},
                {"新品", "new", "/item/monitor-new-item-list"}}) {
            host.tap(row(seenText(seenViews(decor, R.id.mRvSubTitle).get(0), tab[0])));
            drawFrames();
            host.await(tab[0] + ": the monitored shops' goods", () -> seenText(decor, "示例标题2") != null
                && seenText(decor, "示例标题3") != null && seenText(decor, "示例标题1") == null && seenText(decor, "没有更多数据") != null);
            int opened = server.requests().size();
            host.tap(seenViews(decor, R.id.mViewType).get(0));
            host.await(tab[0] + ": asked again, then its next page", () -> server.requests().stream().skip(opened).anyMatch(r ->
                r.path.endsWith(tab[2]) && r.body.contains("\"groupId\":\"-4\"") && r.body.contains("\"pageNo\":\"2\"")));
            awaitText("没有更多数据");
            int picked = server.requests().size();
            host.tap(row(awaitText("示例分组1")));
            host.await(tab[0] + ": 示例分组1 asked", () -> server.requests().stream().skip(picked).anyMatch(r ->
                r.path.endsWith(tab[2]) && r.body.contains("\"groupId\":\"100001\"")));
            host.await(tab[0] + ": 示例分组1's goods", () -> seenText(decor, "示例标题3") != null
                && seenText(decor, "示例标题2") == null && seenText(decor, "示例标题1") == null);
            host.screenshot(new File("target/shots/group-" + tab[1] + ".png"));
        }
        // 概览 lists the two monitored shops; its 我的监控 ▾ → 示例分组1 keeps only the shop filed in it (示例店铺3)
        host.tap(row(seenText(seenViews(decor, R.id.mRvSubTitle).get(0), "概览")));
        drawFrames();
        host.await("概览: the monitored shops", () -> seenText(decor, "示例店铺2") != null
            && seenText(decor, "示例店铺3") != null && seenText(decor, "示例店铺1") == null);
        host.tap(seenViews(decor, R.id.mViewGroup).get(0));
        host.tap(row(awaitText("示例分组1")));
        host.await("概览: 示例分组1's shop", () -> seenText(decor, "示例店铺3") != null
            && seenText(decor, "示例店铺2") == null && seenText(decor, "示例店铺1") == null);
        host.screenshot(new File("target/shots/group-overview.png"));
        host.tap(home.findViewById(R.id.mViewMain));
        drawFrames();
        // a long press on 监控动态 opens the same page (its FunctionConfig handed on)
        ((View) awaitText("监控动态").getParent()).performLongClick();
        host.awaitTop(HomeFunctionActivity.class);
        awaitText("INS博主");
        host.top().onBackPressed();
        host.awaitTop(HomeActivity.class);
        host.tap((View) awaitText("最近访问").getParent());
        host.awaitTop(HomeFunctionActivity.class);
        awaitRequest("/access-path/recent-list");
        // the stand-in's visited paths (AccessPathBean), often visited; one opens its style library
        awaitText("款式库/抖音/推荐");
        host.screenshot(new File("target/shots/recent.png"));
        host.tap(row(awaitText("款式库/淘系/全部")));
        host.awaitTop(PicLibManageActivity.class);
    }

    @Test
    public void styleTermsAndPictures() throws Exception {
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
        host.screenshot(new File("target/shots/style-terms.png"));
        // another term word asks for its own pictures
        Object firstTerms = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) row(seenViews(page(home),
            R.id.mIvPicture).get(0)).getParent()).getAdapter()).getData();
        int asked = server.requests().size();
        host.tap(row(awaitText("示例款式2")));
        host.await("pictures of the second term", () -> server.requests().stream().skip(asked)
            .anyMatch(r -> r.path.endsWith("/style-trend/page-trend-img") && r.body.contains("示例款式2")));
        // its pictures in and laid out (however late the answer comes) before one is tapped: until then the grid
        // still shows the first term's, which the answer rebinds
        host.await("its pictures seen", () -> {
            List<View> seen = seenViews(page(home), R.id.mIvPicture); // the grid on screen now, found again each time
            RecyclerView grid = seen.size() < 2 ? null : (RecyclerView) row(seen.get(0)).getParent();
            return grid != null && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) grid.getAdapter()).getData() != firstTerms
                && !grid.hasPendingAdapterUpdates();
        });
        host.tap(row(seenViews(page(home), R.id.mIvPicture).get(0)));
        host.awaitTop(PictureDetailPageActivity.class);
    }

    @Test
    public void taobaoHome() throws Exception {
        HomeActivity home = home("13920000022");
        tapHomeTab(home, "淘系");
        awaitRequest("/item/recommend/hot-category/get");
        // the stand-in's goods (HomeMainGoodsBean) under the quick entries
        awaitText("示例标题1");
        awaitText("示例标题2");
        host.screenshot(new File("target/shots/taobao-home.png"));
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
        host.screenshot(new File("target/shots/shops.png"));
        host.tap(row(seenText(page(home), "示例店铺1")));
        host.awaitTop(ShopDetailActivity.class).onBackPressed();
        host.awaitTop(HomeActivity.class);
        // below them the recommended categories, each with its new goods
        host.await("the second recommended category", () -> {
            if (seenText(page(home), "示例名称2") == null) {
                scroller.scrollBy(0, 200);
            }
            return seenText(page(home), "示例名称2") != null;
        });
        host.screenshot(new File("target/shots/categories.png"));
        // at the bottom the hot sellers (看全网: item/list) in the page's main list
        awaitRequest("/dataline-boot/android/v2-1-0/item/list");
        RecyclerView hot = mainList((ViewGroup) scroller);
        host.await("two hot sellers", () -> {
            if (seenViews(hot, R.id.mTvGoodsName).size() < 2) {
                scroller.scrollBy(0, 5000);
            }
            return seenViews(hot, R.id.mTvGoodsName).size() >= 2;
        });
        host.screenshot(new File("target/shots/taobao-hot.png"));
        filterPick(home, "与商场同款商品", "/v2-1-0/item/list", "\"isMallItem\":\"1\""); // the hot sellers' 筛选 → 商场同款 → 确定
    }

    /** The page's main list: the one under its swipe-refresh mSwList, a child of the page's scroller. */
    private static RecyclerView mainList(ViewGroup scroller) {
        for (int i = 0; i < scroller.getChildCount(); i++) {
            if (scroller.getChildAt(i).getId() == R.id.mSwList) {
                return scroller.getChildAt(i).findViewById(R.id.mRvList);
            }
        }
        throw new AssertionError("no main list");
    }

    @Test
    public void douyinHome() throws Exception {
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
        host.screenshot(new File("target/shots/today.png"));
        filterPick(home, "只看知衣推荐", "/window-goods/common-search", "\"isStreamerRecommend\":\"1\""); // today's goods' 筛选 → 知衣推荐 → 确定
        host.tap(row(seenViews(list, R.id.mItemTitle).get(0)));
        host.awaitTop(TiktokGoodsDetailActivity.class);
    }

    @Test
    public void insFeed() throws Exception {
        HomeActivity home = home("13920000024");
        // 小红书: the team holds its product (104), but the app's xhs whitelist gate, whose type it resets to 0 at
        // every log-in, keeps the tab off the strip: what the user sees is no 小红书
        assertTrue(tabTitles(home).toString(), !tabTitles(home).contains("小红书") && tabTitles(home).contains("INS"));
        tapHomeTab(home, "INS");
        // the stand-in's recently seen bloggers; one opens its page
        awaitText("示例名称2");
        awaitText("示例名称3");
        host.screenshot(new File("target/shots/ins-feed.png"));
        host.tap(row(awaitText("示例名称2")));
        host.awaitTop(BloggerDetailActivity.class).onBackPressed();
        host.awaitTop(HomeActivity.class);
        // below them the picture feed (label-selector/list-blog); a picture opens its detail
        swipeUp(page(home).findViewById(R.id.mCl));
        awaitPictures(home);
        host.screenshot(new File("target/shots/pictures.png"));
        host.tap(row(seenViews(page(home), R.id.mIvPicture).get(0)));
        host.awaitTop(PictureDetailPageActivity.class).onBackPressed();
        host.awaitTop(HomeActivity.class);
        // the other picture feeds the team's products allow (小红书 stays off the strip: no xhs whitelist)
        for (String tab : new String[] {"得物", "街拍", "Pinterest"}) {
            tapHomeTab(home, tab);
            awaitPictures(home);
            host.screenshot(new File("target/shots/" + tab + ".png"));
        }
    }

    /** Waits until the page now shown has two of the stand-in's pictures on screen. */
    private void awaitPictures(HomeActivity home) {
        host.await("two pictures seen", () -> seenViews(page(home), R.id.mIvPicture).size() >= 2);
    }

    @Test
    public void runwayShootsAndPreSale() throws Exception {
        HomeActivity home = home("13920000025");
        // 秀场: the stand-in's shows (runway/list), one opens its page
        tapHomeTab(home, "秀场");
        awaitRequest("/runway/list");
        awaitText("示例品牌1");
        awaitText("示例品牌2");
        host.screenshot(new File("target/shots/runway.png"));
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
        host.screenshot(new File("target/shots/home-shoots.png"));
        host.tap(row(awaitText("示例品牌1")));
        host.awaitTop(FashionShootsDetailActivity.class).onBackPressed();
        host.awaitTop(HomeActivity.class);
        // 品牌预售: the stand-in's pre-sale brands (brand-selected/list)
        tapHomeTab(home, "品牌预售");
        awaitRequest("/brand-selected/list");
        awaitText("示例品牌1");
        awaitText("示例品牌2");
        host.screenshot(new File("target/shots/brand.png"));
        // a brand opens its page
        host.tap(row(awaitText("示例品牌2")));
        assertEquals("示例品牌2", host.awaitTop(BrandDetailActivity.class).getIntent().getStringExtra("brand"));
        host.settle(500, AppHost.WAIT_MILLIS);
        host.screenshot(new File("target/shots/brand-detail.png"));
        // back on 品牌预售, its single pictures (the 成册/单图 switch): 筛选 → 品牌 → 示例品牌1 in the brand picker shows
        // on the row; the picker opened again and left by back keeps it, and 确定 asks the pictures with it
        host.top().onBackPressed();
        host.awaitTop(HomeActivity.class);
        touch(home, page(home).findViewById(R.id.mSwitch));
        host.tap(seenViews(page(home), R.id.mViewChoose).get(0));
        host.await("the filter", () -> !seenViews(host.topWindows().get(host.topWindows().size() - 1), R.id.tvRight).isEmpty());
        View filter = host.topWindows().get(host.topWindows().size() - 1);
        ViewGroup items = (ViewGroup) seenViews(filter, R.id.mRvList).get(0);
        host.await("品牌 swiped to", () -> {
            if (seenText(items, "品牌") == null) {
                items.scrollBy(0, items.getHeight() / 3);
            }
            return seenText(items, "品牌") != null;
        });
        host.tap(row(seenText(items, "品牌")));
        host.awaitTop(IndexBrandAllActivity.class);
        host.tap(row(awaitText("示例品牌1")));
        host.awaitTop(HomeActivity.class);
        TextView brand = row(seenText(items, "品牌")).findViewById(R.id.mTvValue);
        assertEquals("the brand row, a brand picked", "示例品牌1", String.valueOf(brand.getText()));
        host.tap(row(brand));
        host.awaitTop(IndexBrandAllActivity.class).onBackPressed();
        host.awaitTop(HomeActivity.class);
        assertEquals("the brand row after backing out of the picker", "示例品牌1", String.valueOf(brand.getText()));
        int asked = server.requests().size();
        host.tap(seenViews(filter, R.id.tvRight).get(0));
        host.await("the pictures asked with 示例品牌1", () -> server.requests().subList(asked, server.requests().size())
            .stream().anyMatch(r -> r.path.endsWith("/label-selector/list-blog") && r.body.contains("\"brand\":\"示例品牌1\"")));
    }

    @Test
    public void sitesAndSiteDetail() throws Exception {
        HomeActivity home = home("13920000026");
        tapHomeTab(home, "站点");
        // the sites' pictures (list-blog) and the stand-in's newest site pack
        awaitPictures(home);
        awaitText("站点合辑 ｜示例名称1");
        host.screenshot(new File("target/shots/sites.png"));
        // the pack notice opens the site pack
        host.tap(page(home).findViewById(R.id.mPackUpdateWidget));
        host.awaitTop(CompilationAlbumDetailActivity.class).onBackPressed();
        host.awaitTop(HomeActivity.class);
        // 站点库 (the third entry) opens the site library, whose sites come from the stand-in
        RecyclerView entries = page(home).findViewById(R.id.mRvQuickEntry);
        host.tap(entries.getChildAt(2));
        host.awaitTop(LibManageActivity.class);
        awaitText("示例平台2");
        // its 特征 (a second-level 特色品类) and 区域 offer the stand-in's site tags (platform-filter-list); each pick,
        // confirmed, asks the sites again with it
        String[][] siteFilters = {{"特征", "示例品类2", "\"platformClassification\":[\"示例品类2\"]"},
                {"区域", "示例区域2", "\"platformLocations\":[\"示例区域2\"]"}};
        for (String[] pick : siteFilters) {
            host.tap(row(awaitText(pick[0])));
            host.tap(row(awaitText(pick[1])));
            host.tap(host.topWindows().get(host.topWindows().size() - 1).findViewById(R.id.mTvConfirm));
            host.await("the sites asked with " + pick[1], () -> server.requests().stream().anyMatch(r ->
                    r.path.endsWith("/platform/list-site-merge-info") && r.body.contains(pick[2])));
        }
        host.screenshot(new File("target/shots/site-lib.png"));
        host.tap(row(awaitText("示例平台1")));
        ZkSiteDetailActivity detail = host.awaitTop(ZkSiteDetailActivity.class);
        awaitRequest("/platform/platform-detail");
        awaitRequest("/platform/save-site-visit-history");
        // the site's pictures
        host.await("two of the site's pictures", () -> seenViews(detail.getWindow().getDecorView(), R.id.mIvPicture).size() >= 2);
        host.screenshot(new File("target/shots/site-detail.png"));
        host.top().onBackPressed();
        host.awaitTop(LibManageActivity.class).onBackPressed();
        host.awaitTop(HomeActivity.class);
        // 站点合辑 (the fourth entry) lists the stand-in's site packs
        host.tap(((RecyclerView) page(home).findViewById(R.id.mRvQuickEntry)).getChildAt(3));
        host.awaitTop(LibManageActivity.class);
        awaitRequest("/blogger-pack/list-blogger-pack");
        awaitText("示例名称2");
        host.screenshot(new File("target/shots/packs.png"));
        host.top().onBackPressed();
        host.awaitTop(HomeActivity.class);
        // the visited site is now among the recent sites of 站点, and opens again from there
        host.tap(row(awaitText("示例平台1")));
        host.awaitTop(ZkSiteDetailActivity.class);
    }

    @Test
    public void patternLibrarySearchAndDetail() throws Exception {
        HomeActivity home = home("13920000027");
        tapHomeTab(home, "图案");
        awaitRequest("/patterns/page");
        awaitText("2024-05-01");
        awaitText("2024-05-02");
        host.screenshot(new File("target/shots/patterns.png"));
        // 精选图案 opens the pattern library with its patterns
        host.tap(page(home).findViewById(R.id.mViewJump));
        PatternLibActivity lib = host.awaitTop(PatternLibActivity.class);
        awaitRequest("/patterns/word-list");
        awaitText("2024-05-02");
        // the stand-in's hot words above them
        awaitText("示例热词1");
        awaitText("示例热词2");
        host.screenshot(new File("target/shots/pattern-lib.png"));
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
        host.screenshot(new File("target/shots/pattern-search.png"));
        host.tap(row(awaitText("2024-05-02")));
        PatternDetailPageActivity detail = host.awaitTop(PatternDetailPageActivity.class);
        // the detail is the pattern tapped (asked by its id), with its own date
        host.await("the tapped pattern's date", () -> seenViews(detail.getWindow().getDecorView(), R.id.mTvDate).stream()
                .anyMatch(v -> "2024-05-02".contentEquals(((TextView) v).getText())));
        assertTrue(seenViews(detail.getWindow().getDecorView(), R.id.mTvDate).stream()
                .noneMatch(v -> "2024-05-01".contentEquals(((TextView) v).getText())));
        // further down, its 图案颜色: a dot for each colour named (patternColorList), drawn in the colour its
        // patternColorDOList entry of that name gives (#E57373, #64B5F6), not white
        host.await("the pattern's colour dots", () -> {
            View scroller = seenViews(detail.getWindow().getDecorView(), R.id.mControlScrollView).get(0);
            TextView label = seenText(scroller, "图案颜色");
            List<Integer> colours = new ArrayList<>();
            for (View dot : label == null ? new ArrayList<View>() : seenViews(row(label), R.id.mViewCircle)) {
                android.content.res.ColorStateList fill = ((android.graphics.drawable.GradientDrawable) dot.getBackground()).getColor();
                colours.add(fill == null ? 0 : fill.getDefaultColor());
            }
            if (colours.size() < 2) {
                scroller.scrollBy(0, 300);
            }
            return colours.equals(Arrays.asList(0xFFE57373, 0xFF64B5F6));
        });
        host.screenshot(new File("target/shots/pattern-detail.png"));
    }

    /** The report card stack (趋势's reports) given its reports a second time, as a second load does, shows them again. */
    @Test
    public void reportStackTakesReportsAgain() throws Exception {
        com.talravel.aidata.utils.cardbanner.TopStackView stack = reportStack();
        List<com.talravel.aidata.mvp.aidata.report.model.ReportModel> reports = twoReports();
        stack.setData(reports);
        stack.setData(reports);
        assertEquals(2, stack.getChildCount());
    }

    /** The report card stack given no reports at first (none loaded yet) waits on, past its 6 s advance, without a crash. */
    @Test
    public void reportStackWithoutReportsWaits() throws Exception {
        com.talravel.aidata.utils.cardbanner.TopStackView stack = reportStack();
        stack.setData(new ArrayList<>());
        host.settle(7000, 8000);
        assertEquals(0, stack.getChildCount());
    }

    /** A single report's card stays the uncovered front card past the stack's 6 s advance. */
    @Test
    public void reportStackKeepsASingleCardUncovered() throws Exception {
        com.talravel.aidata.utils.cardbanner.TopStackView stack = reportStack();
        stack.setData(Arrays.asList(new com.talravel.aidata.mvp.aidata.report.model.ReportModel()));
        host.settle(7000, 8000);
        assertEquals(View.GONE, stack.getChildAt(0).findViewById(R.id.view_cover).getVisibility());
    }

    /** The report card stack taken off the screen no longer advances its cards every 6 s. */
    @Test
    public void reportStackStopsWhenTakenOffTheScreen() throws Exception {
        com.talravel.aidata.utils.cardbanner.TopStackView stack = reportStack();
        ViewGroup content = ((HomeActivity) stack.getContext()).findViewById(android.R.id.content);
        content.addView(stack);
        stack.setData(twoReports());
        View front = stack.getChildAt(1);
        content.removeView(stack);
        host.settle(7000, 8000);
        assertTrue(front == stack.getChildAt(1));
    }

    /** A quick tap on the report card stack that wobbles a pixel down opens the front card's report. */
    @Test
    public void reportStackTapWithAPixelOfJitterOpensTheReport() throws Exception {
        com.talravel.aidata.utils.cardbanner.TopStackView stack = reportStack();
        List<com.talravel.aidata.mvp.aidata.report.model.ReportModel> reports = twoReports();
        stack.setData(reports);
        List<com.talravel.aidata.mvp.aidata.report.model.ReportModel> opened = new ArrayList<>();
        stack.setOnClickListener((com.talravel.aidata.utils.cardbanner.TopStackView.OnItemClickListener) opened::add);
        touch(stack, 100, 100, 100, 101);
        assertEquals(Arrays.asList(reports.get(0)), opened);
    }

    /** The report card stack tapped or swiped before any report has come opens nothing and does not crash. */
    @Test
    public void reportStackWithoutReportsTakesTapsAndSwipes() throws Exception {
        com.talravel.aidata.utils.cardbanner.TopStackView stack = reportStack();
        List<com.talravel.aidata.mvp.aidata.report.model.ReportModel> opened = new ArrayList<>();
        stack.setOnClickListener((com.talravel.aidata.utils.cardbanner.TopStackView.OnItemClickListener) opened::add);
        touch(stack, 100, 100, 100, 100);
        touch(stack, 400, 100, 100, 100);
        assertTrue(opened.isEmpty());
    }

    /** Two reports for the stack's cards. */
    private List<com.talravel.aidata.mvp.aidata.report.model.ReportModel> twoReports() {
        return Arrays.asList(new com.talravel.aidata.mvp.aidata.report.model.ReportModel(), new com.talravel.aidata.mvp.aidata.report.model.ReportModel());
    }

    /** A finger put down at one point and lifted at another at once. */
    private void touch(View view, float downX, float downY, float upX, float upY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, downX, downY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, upX, upY, 0));
    }

    /** A report card stack (趋势's reports) on the home screen of a team that has logged in. */
    private com.talravel.aidata.utils.cardbanner.TopStackView reportStack() throws Exception {
        HomeActivity home = logIn("13920000028");
        com.talravel.aidata.utils.cardbanner.TopStackView stack = new com.talravel.aidata.utils.cardbanner.TopStackView(home);
        stack.initActivity(home);
        return stack;
    }

    /** The keyboard's enter key on the field. */
    private void pressEnter(TextView field) {
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        host.idle();
    }
}
