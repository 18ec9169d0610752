package com.talravel.aidata.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.mvp.aidata.brand.view.activity.BrandLibraryActivity;
import com.talravel.aidata.mvp.aidata.brand.view.activity.EBrandDetailActivity;
import com.talravel.aidata.mvp.aidata.browse.view.activity.BrowseModeActivity;
import com.talravel.aidata.mvp.aidata.goods.view.activity.FabricDetailActivity;
import com.talravel.aidata.mvp.aidata.goods.view.activity.FullScreenPictureActivity;
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsMonitorHistoryActivity;
import com.talravel.aidata.mvp.aidata.home.view.activity.ContractZxbActivity;
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity;
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity;
import com.talravel.aidata.mvp.aidata.findshop.view.activity.FindShopPackageDetailActivity;
import com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity;
import com.talravel.aidata.mvp.aidata.radar.view.activity.NewsRadarActivity;
import com.talravel.aidata.mvp.aidata.radar.view.activity.RadarShopActivity;
import com.talravel.aidata.mvp.aidata.report.view.activity.ReportDetailListActivity;
import com.talravel.aidata.mvp.aidata.report.view.activity.ReportPicViewerActivity;
import com.talravel.aidata.mvp.aidata.search.view.TaobaoSearchActivity;
import com.talravel.aidata.mvp.aidata.shop.view.activity.FabricShopDetailActivity;
import com.talravel.aidata.mvp.aidata.shop.view.dialog.SaleTrendDataTypeDialog;
import com.talravel.aidata.mvp.aidata.trend.view.activity.TrendActivity;
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity;
import com.talravel.aidata.stubserver.StubServer;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Taobao shops, shop and goods detail, fabric, brands, trends, radar, each run
 * from the launcher as a licensed team holding the Taobao product (101) and the radar (7).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaobaoJobsTest extends JobTestBase {

    private static final String[] TAOBAO = {"101", "7"};

    /** Taps the list row that shows this text, as a user touching the row. */
    private void tapRow(String text) {
        host.tap(row(awaitText(text)));
    }

    /** Taps the tab (or row) whose label is this text: the view a user touches is the label or holds it. */
    private void tapLabel(String text) {
        TextView label = awaitText(text);
        host.tap(label.hasOnClickListeners() ? label : (View) label.getParent());
    }

    /** Waits for 示例店铺2's goods (示例标题2) on the screen; another shop's (示例标题1) is not listed beside them. */
    private void awaitShopsOwnGoods(Activity screen) {
        awaitText("示例标题2");
        assertNull("示例店铺1's goods listed", seenText(screen.getWindow().getDecorView(), "示例标题1"));
    }

    /**
     * 淘系 → 找店铺 → a monitored shop (the stand-in's 100002) opens ShopDetail on its overview with the sales trend
     * drawn and the similar shops listed; 上新, 预售 (each kind), 热销, 全部商品 and its search show the shop's own goods, not
     * another shop's; 更多 → 分组设置 lists the team's groups (新建分组 with a blank name sends nothing) and puts the shop
     * into the chosen one; 已监控 runs the monitor dialog, which cancels it.
     */
    @Test
    public void shopDetail() throws Exception {
        server.seedSet("13940000035", "taobao-shop", "100002"); // the team monitors the shop: its page shows its sales
        HomeActivity home = home("13940000035", TAOBAO);
        // 淘系 → 找店铺 → the shop's card
        tapHomeTab(home, "淘系");
        tapQuickEntry(home, "找店铺");
        host.awaitTop(LibManageActivity.class);
        host.tap((View) awaitText("示例店铺2").getParent());
        ShopDetailActivity shop = host.awaitTop(ShopDetailActivity.class);
        awaitText("行业：示例行业2");
        awaitRequest("/dataline-boot/mobile/shop/sale-trend");
        host.settle(500, AppHost.WAIT_MILLIS);
        tapLabel("趋势");
        LineChart trend = shop.findViewById(R.id.lcTrend);
        assertSeen("the sales trend", trend);
        assertTrue("the sales trend has the stand-in's points",
            trend.getData() != null && trend.getData().getEntryCount() > 0);
        // 数据类型 → 销售额: the chart plots the amount (the stand-in's fen 120, 240 → 1.2, 2.4), not the volume
        host.tap(shop.findViewById(R.id.llSaleTrendDataType));
        View types = host.awaitDialog(SaleTrendDataTypeDialog.class).getWindow().getDecorView();
        host.tap(row(seenText(types, "销售额")));
        awaitText("近7天累计销售额");
        assertEquals("the sales trend plots the amount", 2.4f, trend.getData().getYMax(), 0.001f);
        tapLabel("推荐");
        awaitText("相似店铺");
        awaitText("120粉丝");
        awaitText("240粉丝");

        tapLabel("上新");
        assertTrue(awaitRequest("/dataline-boot/mobile/shop/shelf-history/item-list").body.contains("\"shopId\":\"100002\""));
        drawFrames();
        awaitText("上新商品数");
        awaitShopsOwnGoods(shop);
        // 预售 (新品预热, 全款预售, 定金预售), 热销 and 全部商品: the shop's own goods on each
        for (String[] tab : new String[][] {{"预售", "/item/monitor-pre-new-list"}, {"全款预售", "/item/monitor-pre-full-list"},
                {"定金预售", "/item/monitor-pre-pay-list"}, {"热销", "/item/shop/hot-item-list"},
                {"全部商品", "/item/shop/all-item-list"}}) {
            tapLabel(tab[0]);
            drawFrames();
            assertTrue(awaitRequest(tab[1]).body.contains("\"shopId\":\"100002\""));
            awaitShopsOwnGoods(shop);
            host.screenshot(new File("target/shots/" + tab[1].replaceAll("\\W", "") + ".png"));
        }
        // 全部商品's 筛选: 上架时间 近7天 picked and 确定 ask the list again with it
        touch(shop, awaitText("筛选")); // the label over its tap area
        pickInFilter("近7天", "/item/shop/all-item-list", "\"saleStartDate\":\"");
        // 全部商品's search: a word lists the shop's goods holding it
        touch(shop, awaitText("搜索")); // the label over its tap area
        TaobaoSearchActivity shopSearch = host.awaitTop(TaobaoSearchActivity.class);
        host.type(shopSearch.findViewById(R.id.mEtSearch), "示例");
        host.advance(Duration.ofMillis(500));
        shopSearch.findViewById(R.id.mEtSearch).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(awaitRequest("/item/search-all").body.contains("\"shopId\":\"100002\""));
        awaitShopsOwnGoods(shopSearch);
        host.tap(shopSearch.findViewById(R.id.mTvBack));
        host.awaitTop(ShopDetailActivity.class);

        // 更多 → 分组设置: the team's groups; one chosen and 完成 sends the shop into it
        host.tap(shop.findViewById(R.id.mIconMore));
        host.tap(awaitText("分组设置"));
        host.tap(awaitText("示例分组2"));
        awaitText("示例分组1");
        // 新建分组 with the name left blank: 完成 sends nothing and the form stays; 取消 goes back
        host.tap(awaitText("新建分组"));
        awaitText("分组名称");
        int asked = server.requests().size();
        host.tap(awaitText("完成"));
        host.settle(500, AppHost.WAIT_MILLIS);
        assertEquals("a blank group name sent nothing", asked, server.requests().size());
        host.tap(awaitText("取消"));
        awaitText("示例分组1");
        host.tap(awaitText("完成"));
        StubServer.RecordedRequest add = awaitRequest("/monitor/shop-group/add-shop-item");
        assertTrue(add.body, add.body.contains("100002"));

        // 已监控: the monitor dialog runs the cancel of the shop's monitor
        // (a second past the last tap: the code ignores a tap within a second of another)
        host.advance(Duration.ofSeconds(1));
        host.settle(1100, AppHost.WAIT_MILLIS);
        host.tap(shop.findViewById(R.id.mllSubscribe));
        assertEquals("shopId=100002", awaitRequest("/android/shop/follow-cancel").body);
    }

    /**
     * 淘系 → 找店铺 (LibManage, 淘系店铺) lists the stand-in's shops; 合集 lists its shop packages, one
     * opens FindShopPackageDetailActivity with the package's shops; a shop of the list opens ShopDetail.
     */
    @Test
    public void findShops() throws Exception {
        HomeActivity home = home("13940000034", TAOBAO);
        tapHomeTab(home, "淘系");
        tapQuickEntry(home, "找店铺");
        host.awaitTop(LibManageActivity.class);
        awaitText("示例店铺1");
        awaitText("示例店铺2");
        tapLabel("合集");
        drawFrames();
        awaitText("示例标题2");
        host.tap((View) awaitText("示例标题1").getParent().getParent());
        host.awaitTop(FindShopPackageDetailActivity.class);
        awaitRequest("/shop/package-shop-list");
        drawFrames();
        awaitText("示例店铺1");
        awaitText("示例店铺2");
        host.tap((View) awaitText("示例店铺2").getParent());
        host.awaitTop(ShopDetailActivity.class);
        awaitText("行业：示例行业2");
    }

    /**
     * 淘系 → 找品牌 (BrandLibraryActivity) lists the stand-in's hot and recent brands; a search word lists matching
     * brands and 取消 clears it; a hot brand opens EBrandDetailActivity on its Taobao goods; its INS动态, 秀场 and
     * 品牌预售 tabs open their pages on the brand's pictures.
     */
    @Test
    public void brandLibrary() throws Exception {
        HomeActivity home = home("13940000038", "101", "7", "103", "105", "106"); // INS, 秀场 and 品牌预售 for the detail's tabs
        tapHomeTab(home, "淘系");
        tapQuickEntry(home, "找品牌");
        BrandLibraryActivity library = host.awaitTop(BrandLibraryActivity.class);
        awaitText("示例品牌1");
        awaitText("示例品牌3");
        // the team's recently visited brands (visit-list) above the hot ones
        awaitText("最近访问");
        RecyclerView recent = library.findViewById(R.id.mRvRecent);
        host.await("the recent brands", () -> recent.getChildCount() >= 2);
        assertTrue("the stand-in's recent brands seen", seenText(recent, "示例品牌1") != null && seenText(recent, "示例品牌2") != null);
        host.type(library.findViewById(R.id.mEtSearch), "示例品牌2");
        awaitRequest("/brand/search-brand");
        View alike = library.findViewById(R.id.mRvAlikeList); // the brands holding the word, not the others
        host.await("only 示例品牌2 found", () -> seenText(alike, "示例品牌2") != null && seenText(alike, "示例品牌1") == null);
        host.tap(awaitText("取消"));
        assertTrue("取消 hides the search results", library.findViewById(R.id.mRvAlikeList).getVisibility() != View.VISIBLE);
        host.tap((View) awaitText("示例品牌2").getParent());
        EBrandDetailActivity detail = host.awaitTop(EBrandDetailActivity.class);
        // the header is the brand asked by its name (its shop), not the stand-in's first brand
        TextView shop = detail.findViewById(R.id.mTvShopName);
        host.await("the brand's shop in the header", () -> "示例店铺2".contentEquals(shop.getText()));
        assertSeen("the brand's shop", shop);
        awaitText("最新");
        awaitText("示例标题1");
        awaitText("示例标题2");
        // the tab switcher lists its options on a panel of its own, not over the goods
        host.tap(host.top().findViewById(R.id.mLlStyle));
        for (String tab : new String[] {"电商品牌", "INS动态", "秀场", "品牌预售"}) {
            assertEquals(tab + " on the switcher's panel", android.graphics.Color.WHITE, besideText(awaitText(tab)));
        }
        shot("tabs");
        host.tap(awaitText("取消"));
        host.await("the switcher closed", () -> seenText(host.topWindows().get(host.topWindows().size() - 1), "INS动态") == null);
        // each other tab opens its page on the brand's pictures: INS动态 the stand-in's pictures, 秀场 and 品牌预售 the
        // brand's own (asked by its name), not another brand's
        for (String[] tab : new String[][] {{"INS动态", "/label-selector/list-blog"}, {"秀场", "/runway/list"}, {"品牌预售", "/brand-selected/list"}}) {
            host.tap(detail.findViewById(R.id.mLlStyle));
            View panel = host.topWindows().get(host.topWindows().size() - 1);
            int before = server.requests().size(); // Home's own 品牌预售 tab asks the same list, for no brand
            host.tap(row(seenText(panel, tab[0])));
            host.await(tab[0] + " asked by the brand", () -> server.requests().stream().skip(before)
                .anyMatch(r -> r.path.endsWith(tab[1]) && r.body.contains("示例品牌2")));
            drawFrames();
            host.await(tab[0] + "'s pictures seen", () -> seenViews(detail.getWindow().getDecorView(), R.id.mRvList).stream()
                .anyMatch(l -> ((ViewGroup) l).getChildCount() > 0 && (tab[0].equals("INS动态")
                    || seenText(l, "示例品牌2") != null && seenText(l, "示例品牌1") == null)));
            shot(tab[0]);
        }
    }

    /** What the screen shows in the text's row at its right end (beside the text): its panel, or what lies below. */
    private static int besideText(View text) {
        View window = text.getRootView();
        android.graphics.Bitmap shown = android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(),
            android.graphics.Bitmap.Config.ARGB_8888);
        window.draw(new android.graphics.Canvas(shown));
        View row = (View) text.getParent();
        int[] at = new int[2];
        row.getLocationInWindow(at);
        int[] t = new int[2];
        text.getLocationInWindow(t);
        return shown.getPixel(at[0] + row.getWidth() - 8, t[1] + text.getHeight() / 2);
    }

    /**
     * A team without the radar (7) finds 淘系's 新品雷达 shut (the gate's toast, no radar page);
     * once its team holds the radar, the app started again opens NewsRadarActivity from the entry:
     * the radar's counts and the stand-in's new items; an item opens BrowseModeActivity on it, swiped
     * to the next item and back (the first-item tip), whose shop name opens RadarShopActivity with
     * the shop's items.
     */
    @Test
    public void newsRadar() throws Exception {
        HomeActivity home = home("13940000040", "101");
        tapHomeTab(home, "淘系");
        tapQuickEntry(home, "新品雷达");
        assertEquals("账号未开通此功能，请联系售后开通", String.valueOf(ShadowToast.getTextOfLatestToast()));
        awaitText("未开通");
        host.screenshot(new File("target/shots/gate.png"));
        assertTrue("the gate kept the radar shut", host.top() instanceof HomeActivity);
        // the radar granted to the team; the app started again reads the team's products
        home.finish();
        host.idle();
        server.seedLicensedTeam("13940000040", TAOBAO);
        host.start(host.launcherIntent());
        host.advance(Duration.ofSeconds(3));
        home = host.awaitTop(HomeActivity.class);
        host.settle(500, AppHost.WAIT_MILLIS);
        tapHomeTab(home, "淘系");
        tapQuickEntry(home, "新品雷达");
        host.awaitTop(NewsRadarActivity.class);
        awaitText("上新商品");
        awaitText("示例商品1");
        awaitText("示例商品2");
        tapRow("示例商品1");
        host.awaitTop(BrowseModeActivity.class);
        awaitRequest("/new-item/radar/item/info");
        drawFrames();
        // the first visit's swipe guide, closed as a user does where it shows
        TextView guide = seenText(host.top().getWindow().getDecorView(), "知道了");
        if (guide != null) {
            host.tap(guide);
        }
        awaitText("示例商品1");
        host.screenshot(new File("target/shots/browse.png"));
        // a swipe up to the next item (its shop in the title); a swipe back to the first tells it is the first
        RecyclerView items = host.top().findViewById(R.id.mRvList);
        swipe(items, -1);
        awaitText("示例店铺2");
        awaitText("示例商品2");
        host.screenshot(new File("target/shots/browse2.png"));
        swipe(items, 1);
        host.await("the first-item tip", () -> "当前已是第一张商品".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        host.tap(awaitText("示例店铺1"));
        host.awaitTop(RadarShopActivity.class);
        awaitRequest("/new-item/radar/new-item-data");
        host.settle(1000, AppHost.WAIT_MILLIS);
        drawFrames();
        awaitText("示例商品2");
    }

    /**
     * From the launcher: 淘系 → the stand-in's goods with this title → its detail, the first visit's
     * tips closed as a user does (the monitor tip on a touch, the guides under the mask on a tap).
     */
    private TaoBaoGoodsDetailActivity goodsDetail(String phone, String title, String... products) {
        HomeActivity home = home(phone, products.length == 0 ? TAOBAO : products);
        tapHomeTab(home, "淘系");
        host.tap(row(awaitText(title)));
        TaoBaoGoodsDetailActivity detail = host.awaitTop(TaoBaoGoodsDetailActivity.class);
        awaitRequest("/v2-1-0/item/info");
        awaitRequest("/item/sale-trend");
        View tip = awaitText("该商品未加入监控，销量数据为估算值；加入监控后可查看每日实时统计");
        host.tap(((ViewGroup) tip.getRootView()).getChildAt(0));
        host.advance(Duration.ofSeconds(4));
        host.tap(detail.findViewById(R.id.mViewMask));
        drawFrames();
        return detail;
    }

    /** A finger's fling over the middle of the view: up (-1) or down (1) by half its height. */
    private void swipe(View view, int direction) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float from = at[1] + view.getHeight() / 2f - direction * view.getHeight() / 4f;
        float step = direction * view.getHeight() / 20f;
        View decor = host.top().getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            decor.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from + i * step, 0));
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, from + 10 * step, 0));
        drawFrames();
    }

    /** A user's swipe that brings this view (in a scroll view) into sight. */
    private void swipeTo(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        drawFrames();
    }


    /**
     * 淘系 → a goods card opens TaoBaoGoodsDetail on the stand-in's monitored goods (title, shop);
     * a picture opens full screen; 销售概况 draws the sales trend and lists the SKU shares; 商品分析
     * shows the properties, the comment summary with its key words and the latest change, whose
     * 变更历史 lists the stand-in's changes; 相似款式 lists the stand-in's similar goods.
     */
    @Test
    public void goodsDetailSections() throws Exception {
        TaoBaoGoodsDetailActivity detail = goodsDetail("13940000036", "示例标题2");
        TextView title = detail.findViewById(R.id.mVp).findViewById(R.id.tvTitle);
        assertSeen("the goods title", title);
        assertEquals("示例标题2", title.getText().toString().trim());
        awaitText("示例店铺2");
        // a picture opens full screen
        ViewGroup pictures = detail.findViewById(R.id.mPicViewPager);
        host.tap(pictures.getChildAt(0));
        host.awaitTop(FullScreenPictureActivity.class).onBackPressed();
        host.awaitTop(TaoBaoGoodsDetailActivity.class);
        // a swipe up: the header scrolls away, the sales page shows its figures, trend and SKUs
        ((AppBarLayout) detail.findViewById(R.id.mAbl)).setExpanded(false, false);
        drawFrames();
        LineChart trend = detail.findViewById(R.id.lcTrend);
        assertSeen("the sales trend", trend);
        assertTrue("the sales trend has the stand-in's points",
            trend.getData() != null && trend.getData().getEntryCount() > 0);
        host.screenshot(new File("target/shots/taobao-goods.png"));
        // a swipe further: the SKU shares of the stand-in's SKUs
        RecyclerView skus = detail.findViewById(R.id.rvSkuList);
        swipeTo(skus.getChildAt(skus.getChildCount() - 1));
        awaitText("示例名称1");
        awaitText("示例名称2");
        host.screenshot(new File("target/shots/sku.png"));
        // 商品分析: the stand-in's properties, comment summary and latest change
        host.tap(awaitText("商品分析"));
        drawFrames();
        awaitText("示例属性1:120");
        awaitText("示例属性2:240");
        awaitText("总120条");
        awaitText("示例热词1");
        host.screenshot(new File("target/shots/info.png"));
        // the goods is monitored: the latest of the stand-in's changes; 变更历史 lists them all
        awaitText("标题变更");
        awaitText("最近修改：2024年05月03日");
        host.tap(awaitText("变更历史"));
        host.awaitTop(GoodsMonitorHistoryActivity.class);
        host.screenshot(new File("target/shots/history.png"));
        awaitText("标题变更");
        awaitText("价格变更");
        // its summary counts this goods' changes (another goods' shelf change not among them)
        awaitText("标题（1)");
        awaitText("价格（1)");
        assertNull("another goods' change counted", seenText(host.top().getWindow().getDecorView(), "上下架（1)"));
        host.top().onBackPressed();
        host.awaitTop(TaoBaoGoodsDetailActivity.class);
        // a swipe on to 相似款式 (its tab is shown for the supported industries only): the stand-in's similar goods
        java.util.List<View> pagers = seenViews(detail.getWindow().getDecorView(), R.id.mVp);
        ((androidx.viewpager.widget.ViewPager) pagers.get(pagers.size() - 1)).setCurrentItem(2, true);
        awaitRequest("/image-bus/item/alike-inspiration");
        drawFrames();
        awaitText("示例相似款1");
        awaitText("示例相似款2");
        assertTrue("相似款式's tab checked", ((android.widget.RadioButton) detail.findViewById(R.id.mRbSimilar)).isChecked());
        host.screenshot(new File("target/shots/similar.png"));
    }

    /**
     * With the Douyin product too, the goods detail (dyStatus 1) has a 抖音动态 page third: a swipe on to it stays
     * there, its tab checked, and a swipe on from it reaches 相似款式 with that tab checked.
     */
    @Test
    public void goodsDetailSwipeToDouyinPage() throws Exception {
        TaoBaoGoodsDetailActivity detail = goodsDetail("13940000041", "示例标题2", "101", "102", "7");
        ((AppBarLayout) detail.findViewById(R.id.mAbl)).setExpanded(false, false); // a swipe up: the pages come into sight
        drawFrames();
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) seenViews(detail.getWindow().getDecorView(), R.id.mVp)
            .stream().filter(v -> ((androidx.viewpager.widget.ViewPager) v).getAdapter().getCount() == 4
                && "抖音动态".contentEquals(((androidx.viewpager.widget.ViewPager) v).getAdapter().getPageTitle(2)))
            .findFirst().orElseThrow(() -> new AssertionError("no 抖音动态 page"));
        pager.setCurrentItem(2, true);
        drawFrames();
        assertEquals("the page swiped to", 2, pager.getCurrentItem());
        assertTrue("抖音动态's tab checked", ((android.widget.RadioButton) detail.findViewById(R.id.mRbTiktokData)).isChecked());
        pager.setCurrentItem(3, true);
        drawFrames();
        assertEquals("the page swiped to", 3, pager.getCurrentItem());
        assertTrue("相似款式's tab checked", ((android.widget.RadioButton) detail.findViewById(R.id.mRbSimilar)).isChecked());
    }

    /** 抖音动态 → 达人分析 lists the goods' hosts at once, asked for its first range (近30天). */
    @Test
    public void goodsDetailDouyinHosts() throws Exception {
        TaoBaoGoodsDetailActivity detail = goodsDetail("13940000042", "示例标题2", "101", "102", "7");
        ((AppBarLayout) detail.findViewById(R.id.mAbl)).setExpanded(false, false); // a swipe up: the pages come into sight
        drawFrames();
        host.tap(detail.findViewById(R.id.mViewClickTiktokData));
        host.tap(row(awaitText("达人分析")));
        StubServer.RecordedRequest hosts = awaitRequest("/streamer/item/streamer-list");
        assertTrue(hosts.body, hosts.body.contains("\"itemId\":\"100002\"")
            && hosts.body.contains("\"startDate\":\"" + java.time.LocalDate.now().minusDays(30)));
    }

    /**
     * Goods detail → 知小布 opens ContractZxbActivity (its QR code asked); 面料 lists the goods'
     * fabrics (FabricListFragment); one opens FabricDetailActivity with the stand-in's fabric; 进店
     * opens its supplier's FabricShopDetailActivity with the supplier's address, phone and fabrics;
     * 联系商家 shows the supplier's QR code and reports the enquiry.
     */
    @Test
    public void fabric() throws Exception {
        TaoBaoGoodsDetailActivity detail = goodsDetail("13940000037", "示例标题1");
        awaitRequest("/provide/fabrics");
        // 知小布 opens the QR code page
        host.tap((View) awaitText("知小布").getParent());
        host.awaitTop(ContractZxbActivity.class);
        awaitRequest("/provide/inquiry-qr-code");
        host.screenshot(new File("target/shots/zxb.png"));
        host.top().onBackPressed();
        host.awaitTop(TaoBaoGoodsDetailActivity.class);
        // 面料: the goods' fabrics; one opens its detail
        host.tap(row(awaitText("面料")));
        drawFrames();
        awaitText("示例面料2");
        host.screenshot(new File("target/shots/fabrics.png"));
        host.tap(row(awaitText("示例面料1")));
        host.awaitTop(FabricDetailActivity.class);
        awaitRequest("/recommend/fabric-source-channels");
        host.settle(500, AppHost.WAIT_MILLIS);
        drawFrames();
        awaitText("示例面料1");
        host.screenshot(new File("target/shots/fabric-detail.png"));
        // its supplier opens the supplier's page
        host.tap(awaitText("进店"));
        host.awaitTop(FabricShopDetailActivity.class);
        awaitRequest("/merchant/info");
        host.settle(500, AppHost.WAIT_MILLIS);
        drawFrames();
        awaitText("地址：示例文本1");
        awaitText("13800138001");
        // the supplier's own fabrics below its card
        awaitRequest("/merchant/fabric-page");
        drawFrames();
        awaitText("示例店铺面料1");
        awaitText("示例店铺面料2");
        host.screenshot(new File("target/shots/shop.png"));
        // 联系商家: the supplier's WeChat QR code shows and the enquiry is reported; 关闭 closes it
        host.tap(awaitText("联系商家"));
        assertTrue(awaitRequest("/provide/inquiry-seller").body.contains("sellerId"));
        host.screenshot(new File("target/shots/enquiry.png"));
        host.tap(awaitText("关闭"));
        host.await("the QR code closed", () -> ((androidx.fragment.app.FragmentActivity) host.top())
            .getSupportFragmentManager().findFragmentByTag("FabricConsultationDialogFragment") == null);
    }

    /**
     * 淘系 → (quick entries' second page) 看趋势 opens TrendActivity on the stand-in's first
     * category with its sales overview; the category and colour trend cards draw the stand-in's
     * trend (the single chart and the word clouds belong to four other roots, so they stay hidden). The
     * picker's 女装 (root 16) → 不限 swaps them for the single chart and the 热搜词 / 新品预热 word clouds with
     * the stand-in's words; the popular-words type 取消 asks nothing, 全款预售 asks that type's words.
     */
    @Test
    public void taobaoTrends() throws Exception {
        HomeActivity home = home("13940000039", TAOBAO);
        tapHomeTab(home, "淘系");
        // a swipe of the quick entries to their second page
        View entries = awaitText("找店铺");
        while (entries.getId() != R.id.mRvQuickEntry) {
            entries = (View) entries.getParent();
        }
        ((RecyclerView) entries).scrollToPosition(1);
        drawFrames();
        host.tap((View) awaitText("看趋势").getParent());
        TrendActivity trend = host.awaitTop(TrendActivity.class);
        awaitRequest("/trend/trend-list");
        host.settle(500, AppHost.WAIT_MILLIS);
        drawFrames();
        awaitText("示例类目1");
        // the stand-in's root is none of the four with the chart and word clouds: cards instead
        assertEquals(View.GONE, trend.findViewById(R.id.mClTrendData).getVisibility());
        assertEquals(View.GONE, trend.findViewById(R.id.mClHotWord).getVisibility());
        host.screenshot(new File("target/shots/trend.png"));
        // a swipe down to the trend cards
        RecyclerView cards = trend.findViewById(R.id.mRvList);
        swipeTo(cards.getChildAt(0));
        awaitText("品类");
        LineChart categoryTrend = cards.getChildAt(0).findViewById(R.id.lcTrend);
        assertSeen("the category trend", categoryTrend);
        assertTrue("the category trend has the stand-in's points",
            categoryTrend.getData() != null && categoryTrend.getData().getEntryCount() > 0);
        swipeTo(cards.getChildAt(1));
        awaitText("颜色");
        host.screenshot(new File("target/shots/cards.png"));

        // the category picker: 女装 (the stand-in's root 16, one of the four with the single chart and the word
        // clouds) → 不限
        host.tap(trend.findViewById(R.id.mViewCategory));
        host.tap(row(awaitText("女装")));
        awaitText("连衣裙");
        host.screenshot(new File("target/shots/picker.png"));
        host.tap(row(awaitText("不限")));
        TextView title = trend.findViewById(R.id.mTvCategoryTitle);
        host.await("女装 in the title", () -> "女装".contentEquals(title.getText()));
        host.await("the popular words of root 16", () -> server.requests().stream().anyMatch(r ->
            r.path.endsWith("/keyword/analyse/list") && r.body.contains("\"rootCategoryId\":\"16\"")));
        host.await("the hot words of root 16", () -> server.requests().stream().anyMatch(r ->
            r.path.endsWith("/item/word/list-hot-word") && r.body.contains("\"rootCategoryId\":\"16\"")));
        drawFrames();
        assertEquals(View.GONE, cards.getVisibility());
        // the single chart with the stand-in's trend points
        LineChart chart = trend.findViewById(R.id.mLcTrend);
        host.await("the single chart's points", () -> chart.getData() != null && chart.getData().getEntryCount() > 0);
        assertSeen("the single chart", chart);
        // 热搜词 and 新品预热: the stand-in's words in each cloud
        for (int cloud : new int[] {R.id.mWCVHot, R.id.mWCVPopular}) {
            ViewGroup words = trend.findViewById(cloud);
            host.await("the stand-in's words", () -> words.getChildCount() >= 2);
            swipeTo(words);
            assertEquals("示例热词1", ((TextView) words.getChildAt(0)).getText().toString());
            assertEquals("示例热词2", ((TextView) words.getChildAt(1)).getText().toString());
            assertSeen("a word of the cloud", words.getChildAt(1));
        }
        host.screenshot(new File("target/shots/words.png"));
        // the popular-words type: 取消 asks nothing; 全款预售 asks the words of that type
        int asked = server.requests().size();
        host.tap(trend.findViewById(R.id.mClPopularType));
        host.tap(awaitText("取消"));
        drawFrames();
        assertEquals(asked, server.requests().size());
        host.tap(trend.findViewById(R.id.mClPopularType));
        host.screenshot(new File("target/shots/type.png"));
        host.tap(awaitText("全款预售"));
        host.await("the 全款预售 words asked", () -> server.requests().stream().skip(asked).anyMatch(r ->
            r.path.endsWith("/keyword/analyse/list") && r.body.matches(".*\"analysisType\":[58][,}].*")));
        TextView popularTitle = trend.findViewById(R.id.mTvPopularTitle);
        host.await("全款预售 as the popular title", () -> "全款预售".contentEquals(popularTitle.getText()));
    }

    /**
     * A report's 文中提及 panel open when the device turns: the report screen is made again and the panel the system
     * brings back (it kept neither the list nor what a tap does) closes; 文中提及 opens it again with the report's mentions.
     */
    @Test
    public void mentionsPanelOpenWhenTheScreenIsMadeAgain() {
        HomeActivity home = home("13940000021", TAOBAO);
        tapHomeTab(home, "趋势");
        org.robolectric.Shadows.shadowOf(host.application()).grantPermissions(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        tapRow("示例标题2"); // the stand-in's report that links a Taobao item
        ReportPicViewerActivity viewer = host.awaitTop(ReportPicViewerActivity.class);
        host.await("文中提及 offered", () -> AppHost.seen(viewer.findViewById(R.id.mLlContent)));
        awaitRequest("/search/get-entity-by-urls"); // the linked item, looked up
        host.settle(500, AppHost.WAIT_MILLIS);
        host.tap(viewer.findViewById(R.id.mLlContent));
        String mentions = String.valueOf(((TextView) mentionsPanel(viewer).findViewById(R.id.mTvTitle)).getText());
        assertTrue(mentions, mentions.matches("文中提及 [1-9][0-9]*"));

        viewer.recreate(); // the device turned
        host.idle();
        ReportPicViewerActivity again = host.awaitTop(ReportPicViewerActivity.class);
        assertTrue("the same screen", again != viewer);
        host.await("the panel brought back closed", () -> again.getSupportFragmentManager()
            .findFragmentByTag("ReportContentEntityDialog") == null);
        host.await("文中提及 offered again", () -> AppHost.seen(again.findViewById(R.id.mLlContent)));
        host.settle(500, AppHost.WAIT_MILLIS);
        host.tap(again.findViewById(R.id.mLlContent));
        assertEquals(mentions, String.valueOf(((TextView) mentionsPanel(again).findViewById(R.id.mTvTitle)).getText()));
    }

    /** The 文中提及 panel's window, once it shows. */
    private View mentionsPanel(ReportPicViewerActivity viewer) {
        androidx.fragment.app.DialogFragment[] panel = new androidx.fragment.app.DialogFragment[1];
        host.await("the 文中提及 panel", () -> (panel[0] = (androidx.fragment.app.DialogFragment) viewer
            .getSupportFragmentManager().findFragmentByTag("ReportContentEntityDialog")) != null
            && panel[0].getDialog() != null && panel[0].getDialog().isShowing());
        return panel[0].getDialog().getWindow().getDecorView();
    }

    /**
     * 首页 → 趋势 shows the stand-in's report tags and reports; a report opens
     * ReportPicViewerActivity on its pictures; a report's 查看图集 opens ReportDetailListActivity.
     */
    @Test
    public void trendTab() throws Exception {
        // a report the team may not open, among the stand-in's
        server.seedRecord("13940000020", "report", "{\"id\":\"100009\",\"title\":\"示例标题9\",\"reportKey\":\"report-100009\","
            + "\"reportType\":\"2\",\"onPagePicImageNum\":\"4\",\"picUrl\":\"/files/pic-1.png\","
            + "\"publishedAt\":\"2026-12-04 10:00:00\",\"isNeedHide\":true}");
        HomeActivity home = home("13940000020", TAOBAO);
        tapHomeTab(home, "趋势");
        awaitRequest("/operation/industry/report/list-report-page");
        drawFrames();
        awaitText("全部报告");
        awaitText("T台趋势");
        awaitText("示例标题2");
        host.screenshot(new File("target/shots/trend-tab.png"));
        // the storage permissions the row asks for, allowed as a user does in the system dialog
        org.robolectric.Shadows.shadowOf(host.application()).grantPermissions(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        tapRow("示例标题2");
        ReportPicViewerActivity viewer = host.awaitTop(ReportPicViewerActivity.class);
        assertTrue(awaitRequest("/report/v1/get-report-published").query.contains("report-100002"));
        drawFrames();
        // the report asked by its key, not the stand-in's first report
        awaitText("示例标题2");
        org.junit.Assert.assertNull(seenText(viewer.getWindow().getDecorView(), "示例标题1"));
        RecyclerView pages = viewer.findViewById(R.id.mRvList);
        assertTrue("the report's pictures", pages.getChildCount() >= 2);
        assertSeen("the report's first picture", pages.getChildAt(0));
        host.screenshot(new File("target/shots/viewer.png"));
        host.top().onBackPressed();
        host.awaitTop(HomeActivity.class);
        host.tap(((View) awaitText("示例标题2").getParent()).findViewById(R.id.mTvCheckList));
        ReportDetailListActivity gallery = host.awaitTop(ReportDetailListActivity.class);
        assertTrue(awaitRequest("/industry/image/image-gallery").body.contains("report-100002"));
        drawFrames();
        awaitText("示例标题2");
        RecyclerView pictures = gallery.findViewById(R.id.mRvList);
        host.await("the gallery's pictures", () -> pictures.getChildCount() >= 2);
        assertSeen("a gallery picture", pictures.getChildAt(1));
        host.screenshot(new File("target/shots/report-list.png"));
        // the report the team may not open: NoAuthReportDialog on its panel, its title, text and two buttons to tap
        host.top().onBackPressed();
        host.awaitTop(HomeActivity.class);
        tapRow("示例标题9");
        host.awaitDialog(com.talravel.aidata.mvp.aidata.report.view.dialog.NoAuthReportDialog.class);
        awaitText("暂无权限");
        awaitText("开通完整版可查看全部趋势报告");
        assertSeen("联系我们", awaitText("联系我们"));
        assertEquals("the dialog's panel", android.graphics.Color.WHITE, besideText(awaitText("权限对比")));
        shot("no-auth");
        host.tap(awaitText("权限对比"));
        host.awaitDialog(com.talravel.aidata.mvp.aidata.home.view.dialog.AuthCompareDialog.class);
    }

    /**
     * A goods list's batch selection with a goods item that can't be picked (no item id): 全选, then one picked item
     * unpicked and picked again, all that can be picked are picked, so 全选 stays on.
     */
    @Test
    public void selectAllStaysOnWhenAllPickableGoodsArePickedAgain() {
        com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.TaoBaoListFragmentBatchSelectedOp op =
            new com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.TaoBaoListFragmentBatchSelectedOp();
        com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean pickable = new com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean();
        pickable.setItemId("100001");
        op.setNewData(java.util.Arrays.asList(pickable, new com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean()));
        op.selectAll();
        op.toggleItem(0);
        op.toggleItem(0);
        assertTrue("全选 turned off", op.isSelectAllState());
    }

    /**
     * 电商品牌's goods (EBrandDetailPresenter): a load-more page whose answer is not a success is the page the next
     * load-more asks again, not skipped for the one after it.
     */
    @Test
    public void brandGoodsAskAFailedPageAgain() {
        java.util.List<String> pages = new java.util.ArrayList<>();
        java.util.List<Object> shown = new java.util.ArrayList<>();
        com.talravel.aidata.network.api.ApiService api = (com.talravel.aidata.network.api.ApiService) java.lang.reflect.Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {com.talravel.aidata.network.api.ApiService.class}, (proxy, method, args) -> {
                okio.Buffer body = new okio.Buffer();
                ((okhttp3.RequestBody) args[0]).writeTo(body);
                java.util.regex.Matcher page = java.util.regex.Pattern.compile("\"pageNo\":(\\d+)").matcher(body.readUtf8());
                pages.add(page.find() ? page.group(1) : "none");
                return io.reactivex.Flowable.just(com.talravel.aidata.common.utils.GsonUtil.INSTANCE.getMGson().fromJson(
                    pages.size() == 2 ? "{\"success\":false}" : "{\"success\":true}", com.talravel.aidata.common.frame.base.BaseResponse.class));
            });
        com.talravel.aidata.mvp.aidata.brand.presenter.EBrandDetailPresenter goods =
            new com.talravel.aidata.mvp.aidata.brand.presenter.EBrandDetailPresenter(new com.talravel.aidata.network.helper.RetrofitHelper(api));
        goods.attachView((com.talravel.aidata.mvp.aidata.brand.impl.EBrandDetailContract.View) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {com.talravel.aidata.mvp.aidata.brand.impl.EBrandDetailContract.View.class}, (proxy, method, args) -> {
                if (method.getName().startsWith("onGet")) shown.add(args[0]);
                return method.getDeclaringClass() == Object.class ? method.invoke(this, args) : null;
            }));
        goods.getGoodsList("示例品牌1", true);
        for (int i = 1; i <= 2; i++) { // the next page fails; the list is pulled on again
            host.await("the answer shown", () -> shown.size() == pages.size());
            goods.getGoodsList("示例品牌1", false);
        }
        assertEquals(java.util.Arrays.asList("1", "2", "2"), pages);
    }

    /**
     * The goods filter's properties (GoodsBaseFilterPresenter): a category whose properties are kept from before,
     * picked while another category's are still asked, stays shown when that older answer comes.
     */
    @Test
    public void filterKeepsThePickedCategorysProperties() {
        server.seedLicensedTeam("13940000043", "101");
        host.logIn(server, "13940000043");
        java.util.HashMap<String, String> kept = com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter.Companion.getMPropertyMap();
        kept.clear();
        kept.put("16", "[{}]");
        java.util.List<Object> shown = new java.util.ArrayList<>();
        com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter filter = new com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter();
        filter.attachView((com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract.View) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract.View.class}, (proxy, method, args) -> {
                if (method.getName().equals("onGetPropertyDataSuccess")) shown.add(args[0]);
                return method.getDeclaringClass() == Object.class ? method.invoke(this, args) : null;
            }));
        filter.getProperty("50008165"); // still asked when 16 is picked
        filter.getProperty("16");
        host.await("the older answer came", () -> kept.containsKey("50008165"));
        assertEquals("only 16's properties shown", 1, shown.size());
    }
}
