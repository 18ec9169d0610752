package com.talravel.aidata.start;

import static org.junit.Assert.assertEquals;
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
import com.talravel.aidata.mvp.aidata.home.view.activity.ContractZxbActivity;
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity;
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity;
import com.talravel.aidata.mvp.aidata.findshop.view.activity.FindShopPackageDetailActivity;
import com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity;
import com.talravel.aidata.mvp.aidata.radar.view.activity.NewsRadarActivity;
import com.talravel.aidata.mvp.aidata.radar.view.activity.RadarShopActivity;
import com.talravel.aidata.mvp.aidata.report.view.activity.ReportDetailListActivity;
import com.talravel.aidata.mvp.aidata.report.view.activity.ReportPicViewerActivity;
import com.talravel.aidata.mvp.aidata.shop.view.activity.FabricShopDetailActivity;
import com.talravel.aidata.mvp.aidata.trend.view.activity.TrendActivity;
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity;
import com.talravel.aidata.stubserver.StubServer;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Jobs J34-J40 (issue 27): Taobao shops, shop and goods detail, fabric, brands, trends, radar, each run
 * from the launcher as a licensed team holding the Taobao product (101) and the radar (7).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaobaoJobsTest extends JobTestBase {

    private static final String[] TAOBAO = {"101", "7"};

    /** Taps the list row that shows this text, as a user touching the row. */
    private void tapRow(String text) {
        host.tap(row(awaitText(text)));
    }

    /** Taps the tab (or row) whose label is this text: the view a user touches holds the label. */
    private void tapLabel(String text) {
        host.tap((View) awaitText(text).getParent());
    }

    /**
     * J35: a monitored shop (the stand-in's shop 100002) opens on its overview with the sales trend
     * drawn and the similar shops listed; 上新 shows the new goods; 更多 → 分组设置 lists the team's
     * groups and puts the shop into the chosen one; 已监控 runs the monitor dialog, which cancels it.
     */
    @Test
    public void j35ShopDetail() throws Exception {
        logIn("13940000035", TAOBAO);
        // as a shop card (FindShopAdapter, HomeMainTaobaoFragment's recent shops) opens it
        Intent intent = new Intent(host.application(), ShopDetailActivity.class);
        intent.putExtra("shopInfo", "{\"shopId\":\"100002\",\"shopName\":\"示例店铺2\"}");
        host.start(intent);
        ShopDetailActivity shop = host.awaitTop(ShopDetailActivity.class);
        awaitText("行业：示例行业2");
        awaitRequest("/dataline-boot/mobile/shop/sale-trend");
        host.settle(500, AppHost.WAIT_MILLIS);
        tapLabel("趋势");
        LineChart trend = shop.findViewById(R.id.lcTrend);
        assertSeen("the sales trend", trend);
        assertTrue("the sales trend has the stand-in's points",
            trend.getData() != null && trend.getData().getEntryCount() > 0);
        tapLabel("推荐");
        awaitText("相似店铺");
        awaitText("120粉丝");
        awaitText("240粉丝");

        tapLabel("上新");
        awaitRequest("/dataline-boot/mobile/shop/shelf-history/item-list");
        drawFrames();
        awaitText("上新商品数");
        awaitText("示例标题1");
        awaitText("示例标题2");

        // 更多 → 分组设置: the team's groups; one chosen and 完成 sends the shop into it
        host.tap(shop.findViewById(R.id.mIconMore));
        host.tap(awaitText("分组设置"));
        host.tap(awaitText("示例分组2"));
        awaitText("示例分组1");
        host.tap(awaitText("完成"));
        StubServer.RecordedRequest add = awaitRequest("/monitor/shop-group/add-shop-item");
        assertTrue(add.body, add.body.contains("100002"));

        // 已监控: the monitor dialog runs the cancel of the shop's monitor
        host.advance(Duration.ofSeconds(1));
        host.tap(shop.findViewById(R.id.mllSubscribe));
        assertEquals("shopId=100002", awaitRequest("/android/shop/follow-cancel").body);
    }

    /**
     * J34: 找店铺 (LibManage, 淘系店铺) lists the stand-in's shops; 合集 lists its shop packages, one
     * opens FindShopPackageDetailActivity with the package's shops; a shop of the list opens ShopDetail.
     */
    @Test
    public void j34FindShops() throws Exception {
        logIn("13940000034", TAOBAO);
        // as HomeMainTaobaoFragment's 找店铺 entry builds it
        Intent intent = new Intent(host.application(), LibManageActivity.class);
        intent.putExtra("platform", "淘系店铺");
        host.start(intent);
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
     * J38: 找品牌 (BrandLibraryActivity) lists the stand-in's hot brands; a search word lists matching
     * brands and 取消 clears it; a hot brand opens EBrandDetailActivity on its Taobao goods.
     */
    @Test
    public void j38BrandLibrary() throws Exception {
        logIn("13940000038", TAOBAO);
        // as HomeMainTaobaoFragment's 找品牌 entry builds it
        host.start(new Intent(host.application(), BrandLibraryActivity.class));
        BrandLibraryActivity library = host.awaitTop(BrandLibraryActivity.class);
        awaitText("示例品牌1");
        awaitText("示例品牌3");
        host.type(library.findViewById(R.id.mEtSearch), "示例品牌2");
        awaitRequest("/brand/search-brand");
        host.tap(awaitText("取消"));
        assertTrue("取消 hides the search results", library.findViewById(R.id.mRvAlikeList).getVisibility() != View.VISIBLE);
        host.tap((View) awaitText("示例品牌2").getParent());
        host.awaitTop(EBrandDetailActivity.class);
        awaitText("最新");
        awaitText("示例标题1");
        awaitText("示例标题2");
    }

    /**
     * J40: 新品雷达 (NewsRadarActivity) shows the radar's counts and lists the stand-in's new items; an
     * item opens BrowseModeActivity on it, whose shop name opens RadarShopActivity with the shop's items.
     */
    @Test
    public void j40NewsRadar() throws Exception {
        logIn("13940000040", TAOBAO);
        // as HomeMainTaobaoFragment's 新品雷达 entry builds it for a team holding the radar (7)
        host.start(new Intent(host.application(), NewsRadarActivity.class));
        host.awaitTop(NewsRadarActivity.class);
        awaitText("上新商品");
        awaitText("示例商品1");
        awaitText("示例商品2");
        tapRow("示例商品1");
        host.awaitTop(BrowseModeActivity.class);
        awaitRequest("/new-item/radar/item/info");
        drawFrames();
        awaitText("示例商品1");
        host.tap(awaitText("示例店铺1"));
        host.awaitTop(RadarShopActivity.class);
        awaitRequest("/new-item/radar/new-item-data");
        host.settle(1000, AppHost.WAIT_MILLIS);
        drawFrames();
        awaitText("示例商品2");
    }

    /**
     * From the launcher: 淘系 → the stand-in's goods 示例标题1 → its detail, the first visit's tips
     * closed as a user does (the monitor tip on a touch, the guides under the mask on a tap).
     */
    private TaoBaoGoodsDetailActivity goodsDetail(String phone) {
        HomeActivity home = home(phone, TAOBAO);
        tapTab(home, "淘系");
        host.tap(row(awaitText("示例标题1")));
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

    /** A user's swipe that brings this view (in a scroll view) into sight. */
    private void swipeTo(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        drawFrames();
    }

    /** Taps Home's data-source tab with this title (scrolled to as a user swipes the strip). */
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
        throw new AssertionError("no tab " + title);
    }

    /**
     * J36: 淘系 → a goods card opens TaoBaoGoodsDetail on the stand-in's goods (title, shop); a
     * picture opens full screen; 销售概况 draws the sales trend and lists the SKU shares; 商品分析
     * shows the properties and the comment summary with its key words.
     */
    @Test
    public void j36GoodsDetail() throws Exception {
        TaoBaoGoodsDetailActivity detail = goodsDetail("13940000036");
        TextView title = detail.findViewById(R.id.mVp).findViewById(R.id.tvTitle);
        assertSeen("the goods title", title);
        assertEquals("示例标题1", title.getText().toString().trim());
        awaitText("示例店铺1");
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
        host.screenshot(new File("target/shots/j36.png"));
        // a swipe further: the SKU shares of the stand-in's SKUs
        RecyclerView skus = detail.findViewById(R.id.rvSkuList);
        swipeTo(skus.getChildAt(skus.getChildCount() - 1));
        awaitText("示例名称1");
        awaitText("示例名称2");
        host.screenshot(new File("target/shots/j36-sku.png"));
        // 商品分析: the stand-in's properties, comment summary and latest change
        host.tap(awaitText("商品分析"));
        drawFrames();
        awaitText("示例属性1:120");
        awaitText("示例属性2:240");
        awaitText("总120条");
        awaitText("示例热词1");
        host.screenshot(new File("target/shots/j36-info.png"));
    }

    /**
     * J37: goods detail → 知小布 opens ContractZxbActivity (its QR code asked); 面料 lists the goods'
     * fabrics (FabricListFragment); one opens FabricDetailActivity with the stand-in's fabric; 进店
     * opens its supplier's FabricShopDetailActivity with the supplier's address, phone and fabrics.
     */
    @Test
    public void j37Fabric() throws Exception {
        TaoBaoGoodsDetailActivity detail = goodsDetail("13940000037");
        awaitRequest("/provide/fabrics");
        // 知小布 opens the QR code page
        host.tap((View) awaitText("知小布").getParent());
        host.awaitTop(ContractZxbActivity.class);
        awaitRequest("/provide/inquiry-qr-code");
        host.screenshot(new File("target/shots/j37-zxb.png"));
        host.top().onBackPressed();
        host.awaitTop(TaoBaoGoodsDetailActivity.class);
        // 面料: the goods' fabrics; one opens its detail
        host.tap(row(awaitText("面料")));
        drawFrames();
        awaitText("示例面料2");
        host.screenshot(new File("target/shots/j37.png"));
        host.tap(row(awaitText("示例面料1")));
        host.awaitTop(FabricDetailActivity.class);
        awaitRequest("/recommend/fabric-source-channels");
        host.settle(500, AppHost.WAIT_MILLIS);
        drawFrames();
        awaitText("示例面料1");
        host.screenshot(new File("target/shots/j37-detail.png"));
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
        host.screenshot(new File("target/shots/j37-shop.png"));
    }

    /**
     * J39: 淘系 → (quick entries' second page) 看趋势 opens TrendActivity on the stand-in's first
     * category with its sales overview; the category and colour trend cards draw the stand-in's
     * trend (the single chart and the word clouds belong to four other roots, so they stay hidden).
     */
    @Test
    public void j39Trend() throws Exception {
        HomeActivity home = home("13940000039", TAOBAO);
        tapTab(home, "淘系");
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
        host.screenshot(new File("target/shots/j39.png"));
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
        host.screenshot(new File("target/shots/j39-cards.png"));
    }

    /**
     * J20: 首页 → 趋势 shows the stand-in's report tags and reports; a report opens
     * ReportPicViewerActivity on its pictures; a report's 查看图集 opens ReportDetailListActivity.
     */
    @Test
    public void j20TrendTab() throws Exception {
        HomeActivity home = home("13940000020", TAOBAO);
        tapTab(home, "趋势");
        awaitRequest("/operation/industry/report/list-report-page");
        drawFrames();
        awaitText("全部报告");
        awaitText("T台趋势");
        awaitText("示例标题2");
        host.screenshot(new File("target/shots/j20.png"));
        // the storage permissions the row asks for, allowed as a user does in the system dialog
        org.robolectric.Shadows.shadowOf(host.application()).grantPermissions(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        tapRow("示例标题1");
        ReportPicViewerActivity viewer = host.awaitTop(ReportPicViewerActivity.class);
        assertTrue(awaitRequest("/report/v1/get-report-published").query.contains("report-100001"));
        drawFrames();
        awaitText("示例标题1");
        RecyclerView pages = viewer.findViewById(R.id.mRvList);
        assertTrue("the report's pictures", pages.getChildCount() >= 2);
        assertSeen("the report's first picture", pages.getChildAt(0));
        host.screenshot(new File("target/shots/j20-viewer.png"));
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
        host.screenshot(new File("target/shots/j20-list.png"));
    }
}
