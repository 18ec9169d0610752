package com.talravel.aidata.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.talravel.aidata.R;
import com.talravel.aidata.mvp.aidata.brand.view.activity.BrandLibraryActivity;
import com.talravel.aidata.mvp.aidata.brand.view.activity.EBrandDetailActivity;
import com.talravel.aidata.mvp.aidata.browse.view.activity.BrowseModeActivity;
import com.talravel.aidata.mvp.aidata.findshop.view.activity.FindShopPackageDetailActivity;
import com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity;
import com.talravel.aidata.mvp.aidata.radar.view.activity.NewsRadarActivity;
import com.talravel.aidata.mvp.aidata.radar.view.activity.RadarShopActivity;
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity;
import com.talravel.aidata.stubserver.StubServer;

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
}
