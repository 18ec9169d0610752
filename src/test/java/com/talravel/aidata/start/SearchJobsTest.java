package com.talravel.aidata.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talravel.aidata.R;
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity;
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity;
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity;
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity;
import com.talravel.aidata.mvp.aidata.list_search.view.activity.ListSearchActivity;
import com.talravel.aidata.mvp.aidata.search.view.TaobaoSearchActivity;
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity;
import com.talravel.aidata.mvp.aidata.piclib.view.activity.PicLibManageActivity;
import com.talravel.aidata.mvp.aidata.opt.view.activity.OptHotTagGoodsActivity;
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity;
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity;
import com.talravel.aidata.stubserver.StubServer;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Search, picture search, the style library and the filters' full lists. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchJobsTest extends JobTestBase {

    private static final String PHONE = "13930000001";
    private static final String GOODS_ALL = "/dataline-boot/android/v2-1-0/item/simple-item-list";
    private static final String HOT_GOODS = "/v2-1-0/item/list";
    private static final String MONITOR_SHOPS = "/dataline-boot/android/v2-1-0/monitor-shop/monitor-list";
    private static final String MONITOR_DY_SHOPS = "/dataline-boot/mobile/live-bus/monitor/shop-overview";
    private static final String GOODS_SEARCH = "/dataline-boot/android/v2-1-0/item/search-all";
    private static final String BLOGS = "/zhikuan/v2-0/image-bus/label-selector/list-blog";

    /**
     * 首页 search bar → SearchActivity. A blank word is not sent; a word goes out as the goods search's
     * keyword, the stand-in's goods show under 综合, one opens its detail; the other result tabs (淘系 goods and
     * shops, 抖音 goods, hosts and shops, 款式, 博主, 秀场 pictures and shows, 品牌, 话题, 趋势) list the stand-in's records;
     * the history keeps the word; a narrower word lists only the reports and goods holding it.
     */
    @Test
    public void searchFromHomeShowsResultsAndKeepsTheWord() throws Exception {
        HomeActivity home = home(PHONE);
        host.tap(home.findViewById(R.id.mTvSearchTips));
        SearchActivity search = host.awaitTop(SearchActivity.class);
        EditText field = search.findViewById(R.id.mEtSearch);

        host.type(field, "  ");
        enter(field);
        host.settle(500, AppHost.WAIT_MILLIS);
        assertTrue("a blank word was sent", server.requests().stream().noneMatch(r -> r.path.endsWith(GOODS_SEARCH)));

        host.type(field, "示例");
        enter(field);
        assertTrue(awaitRequest(GOODS_SEARCH).body.contains("示例"));
        TextView goods = awaitText("示例标题1");
        awaitText("示例标题2");
        tapOn(goods);
        host.awaitTop(TaoBaoGoodsDetailActivity.class);
        host.top().onBackPressed();
        host.awaitTop(SearchActivity.class);

        // the other result tabs list the stand-in's records for the word: goods and shops, Douyin goods, hosts and
        // shops, pictures, bloggers, brands, topics and reports
        resultTab(search, "淘系", "示例标题1", "示例标题2");
        subTab("店铺", "示例店铺1", "示例店铺2");
        resultTab(search, "抖音", "示例商品1", "示例商品2"); // its first sub-tab, 商品
        assertTrue(awaitRequest("/dataline-boot/mobile/live-bus/goods/search").body.contains("示例"));
        subTab("达人", "示例用户1", "示例用户2");
        subTab("店铺", "示例店铺1", "示例店铺2");
        resultTab(search, "款式", "示例博主1", "示例博主2");
        resultTab(search, "博主", "示例昵称1", "示例昵称2");
        resultTab(search, "秀场", "示例博主1", "示例博主2"); // 单图: the runway pictures
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/zhikuan/v2-0/search/image-list")
                && r.body.contains("\"platformIdList\":[2]") && r.body.contains("示例")));
        subTab("成册", "示例品牌1", "示例品牌2"); // 成册: the shows
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/zhikuan/v2-0/search/runway-list") && r.body.contains("示例")));
        resultTab(search, "品牌", "示例品牌1", "示例品牌2");
        resultTab(search, "话题", "#示例文本1", "#示例文本2");
        resultTab(search, "趋势", "示例标题1", "示例标题2");

        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); // back to the start view
        host.idle();
        host.await("the word in the history", () -> seenText(search.findViewById(R.id.mTflHistory), "示例") != null);

        // a narrower word: the 趋势 reports (titleKey), the 淘系 goods (queryTitle) and the 综合 goods (itemLikeName) list only
        // the records holding it
        host.type(field, "标题2");
        enter(field);
        resultTab(search, "趋势");
        awaitOnly("示例标题2", "示例标题1");
        resultTab(search, "淘系");
        subTab("商品"); // back from its 店铺
        awaitOnly("示例标题2", "示例标题1");
        shot("taobao-word");
        resultTab(search, "综合");
        awaitOnly("示例标题2", "示例标题1");

        // the 筛选 of 淘系 商品, 抖音 店铺 and 抖音 商品: one pick and 确定 ask the tab's list again, from its first page, with the pick
        resultTab(search, "淘系");
        filterPick(search, "天猫", GOODS_SEARCH, "\"shopType\":\"1\"");
        resultTab(search, "抖音"); // on its 店铺
        filterPick(search, "5000以下", "/douyin/shop/search", "\"maxSaleVolumeYesterday\":5000"); // 昨日销量
        subTab("商品");
        filterPick(search, "上榜过", "/live-bus/goods/search", "\"isHotStyleRank\":\"1\""); // 抖in爆款榜
    }

    /**
     * 首页 search → 综合's 淘系店铺 row → ShopDetail → its search: the shop's hot words show, and a word
     * goes out with the shop's id and lists that shop's goods.
     */
    @Test
    public void shopSearchListsTheShopsGoods() throws Exception {
        HomeActivity home = home(PHONE);
        host.tap(home.findViewById(R.id.mTvSearchTips));
        SearchActivity search = host.awaitTop(SearchActivity.class);
        host.type(search.findViewById(R.id.mEtSearch), "示例");
        enter(search.findViewById(R.id.mEtSearch));
        host.await("the 淘系店铺 rows", () -> onPage(search, R.id.tvShopName, "示例店铺2") != null);
        tapOn(onPage(search, R.id.tvShopName, "示例店铺1")); // below the goods: the tap scrolls to it
        ShopDetailActivity shop = host.awaitTop(ShopDetailActivity.class);
        // the shop's info shown first: the overview's search takes the shop's id from that answer, and a tap
        // before it (a slow stand-in answer) opens a search without the shop (no hot words, no shopId)
        host.await("the shop's info", () -> String.valueOf(((TextView) shop.findViewById(R.id.mTvShopInfo)).getText())
                .startsWith("120粉丝"));
        host.tap(visible(shop, R.id.mViewSearch));
        TaobaoSearchActivity shopSearch = host.awaitTop(TaobaoSearchActivity.class);
        awaitText("示例热词1"); // the shop's hot words
        host.type(shopSearch.findViewById(R.id.mEtSearch), "标题1");
        enter(shopSearch.findViewById(R.id.mEtSearch));
        host.await("the shop's goods search", () -> server.requests().stream().anyMatch(r -> r.path.endsWith(GOODS_SEARCH)
                && r.body.contains("\"itemLikeName\":\"标题1\"") && r.body.contains("\"shopId\":\"100001\"")));
        awaitText("示例标题1"); // the goods holding the word, not the other
        host.await("示例标题2 not listed", () -> seenText(shopSearch.getWindow().getDecorView(), "示例标题2") == null);
    }

    /**
     * 首页 → 淘系 → 款式库 → PicLibManageActivity. 全部 lists the stand-in's goods; a value picked in the filter
     * dialog (上架时间 近7天, 市场类型 天猫) goes out in the next request, the list counts it and keeps only 天猫's goods; 热销, 新品 and
     * 预售 each ask their own list and show its goods (热销's 统计时间 range, picked in the calendar, is saved for 最近访问 without
     * the 近7天 it replaced), 面料供应 lists its goods, 新品图库 its pictures; the 抖音 tab lists the
     * stand-in's Douyin goods, the INS and 站点 tabs its pictures (小红书 stays behind its whitelist gate).
     */
    @Test
    public void styleLibraryListsEachTypeAndPlatform() throws Exception {
        PicLibManageActivity lib = openStyleLibrary(home(PHONE));
        dismissGuide(lib);
        awaitText("示例标题1");
        awaitText("示例标题2");
        assertTrue(!awaitRequest(GOODS_ALL).body.contains("saleStartDate"));

        host.tap(visible(lib, R.id.mViewChoose));
        TextView week = awaitText("近7天");
        View dialog = host.topWindows().get(host.topWindows().size() - 1);
        int before = server.requests().size();
        tapOn(week);
        RecyclerView items = (RecyclerView) visible(dialog, R.id.mRvList);
        for (int i = 0; i < items.getAdapter().getItemCount() && seenText(dialog, "天猫") == null; i++) {
            items.scrollToPosition(i); // the user scrolls the filter down to 市场类型
            host.idle();
        }
        tapOn(seenText(dialog, "天猫")); // 市场类型: 天猫's goods only
        host.tap(visible(dialog, R.id.tvRight));
        host.await("a goods request with the picked 上架时间 and 市场类型", () -> server.requests().subList(before, server.requests().size())
                .stream().anyMatch(r -> r.path.endsWith(GOODS_ALL) && r.body.contains("saleStartDate") && r.body.contains("\"shopType\":\"1\"")));
        host.await("the filtered list: a 淘宝 goods gone, the 天猫 goods kept", () -> seenText(lib.getWindow().getDecorView(), "示例标题1") == null
                && seenText(lib.getWindow().getDecorView(), "示例标题2") != null);
        assertEquals("two filters picked, shown by the list", "2", String.valueOf(((TextView) visible(lib, R.id.mTvLibChooseNum)).getText()));
        filterPick(lib, "参与过聚划算的商品", GOODS_ALL, "\"isJhsItem\":\"1\""); // its 筛选: 聚划算

        // the types 热销, 新品 and 预售: each asks its own list and shows the stand-in's goods
        sheetTab(lib, "热销", "/v2-1-0/item/list");
        // 热销's 统计时间 set to a range in the calendar: the page saved for 最近访问 holds the range, not the 近7天 it replaced
        host.tap(visible(lib, R.id.mViewChoose));
        tapOn(awaitText("自定义"));
        DatePickerActivity picker = host.awaitTop(DatePickerActivity.class);
        picker.onEnterAnimationComplete(); // as the system calls it once the screen has come in (Robolectric doesn't)
        TextView first = awaitText("1");
        String month = monthOf(first);
        tapOn(first);
        tapOn(awaitText("2"));
        host.tap(picker.findViewById(R.id.confirmButton));
        host.awaitTop(PicLibManageActivity.class);
        int ranged = server.requests().size();
        host.tap(visible(host.topWindows().get(host.topWindows().size() - 1), R.id.tvRight));
        host.await("热销 saved for 最近访问 with the range", () -> server.requests().subList(ranged, server.requests().size()).stream()
                .anyMatch(r -> r.path.endsWith("/access-path/save") && r.body.contains(month + "-01")));
        String saved = server.requests().subList(ranged, server.requests().size()).stream()
                .filter(r -> r.path.endsWith("/access-path/save")).reduce((a, b) -> b).get().body.replace("\\\"", "\"");
        assertTrue("热销 saved with a 统计时间 of 近7天 beside the range: " + saved, !saved.contains("\"zy_statistics_time\":"));
        sheetTab(lib, "新品", GOODS_ALL, "saleTypeStatus");
        sheetTab(lib, "预售", "/v2-0-x/item/items-pre-");

        int fabric = server.requests().size();
        tapOn(awaitText("面料供应"));
        host.await("the 面料供应 goods request", () -> server.requests().subList(fabric, server.requests().size())
                .stream().anyMatch(r -> r.path.endsWith(GOODS_ALL)));
        awaitText("月销 240"); // the fabric page's row of the stand-in's second goods
        sheetTab(lib, "新品图库", "/item/inspiration-img-list"); // 淘系's new pictures
        filterPick(lib, "天猫", "/item/inspiration-img-list", "\"shopType\":\"1\""); // its 筛选: 市场类型 天猫

        tapOn(awaitText("抖音")); // the 抖音 library
        drawFrames();
        host.await("the 抖音 library's first page asked", () -> server.requests().stream() // (the short list then asks for page 2)
                .anyMatch(r -> r.path.endsWith("/live-bus/douyin/window-goods/common-search") && r.body.contains("\"pageNo\":\"1\"")));
        host.await("the 抖音 goods", () -> {
            View douyin = visible(lib, R.id.mRvDataList);
            return seenText(douyin, "示例标题1") != null && seenText(douyin, "示例标题2") != null;
        });

        int ins = server.requests().size();
        tapOn(awaitText("INS")); // the INS library
        drawFrames();
        host.await("the INS pictures request", () -> server.requests().subList(ins, server.requests().size())
                .stream().anyMatch(r -> r.path.endsWith(BLOGS) && r.body.contains("\"platformId\":11")));
        host.await("the INS pictures", () -> {
            View pictures = visible(lib, R.id.mRvList);
            return seenText(pictures, "示例博主1") != null && seenText(pictures, "示例博主2") != null;
        });

        int site = server.requests().size();
        tapOn(awaitText("站点")); // the 站点 library
        drawFrames();
        host.await("the 站点 pictures request", () -> server.requests().subList(site, server.requests().size())
                .stream().anyMatch(r -> r.path.endsWith(BLOGS) && r.body.contains("\"platformIdList\":[-999]")));
        host.await("the 站点 pictures", () -> {
            View pictures = visible(lib, R.id.mRvList);
            return seenText(pictures, "示例商品1") != null && seenText(pictures, "示例商品2") != null;
        });
    }

    /**
     * The 款式库's industry picked on another platform's page reaches every 淘系 page: 面料供应 set to 示例类目2, then
     * INS's 品类 男装 (the stand-in has no 淘系 男装, so the app takes its first industry, 示例类目1); back on 淘系, 面料供应
     * shows 示例类目1 and asks its goods for it.
     */
    @Test
    public void styleLibraryIndustryFollowsOtherPlatforms() throws Exception {
        PicLibManageActivity lib = openStyleLibrary(home(PHONE));
        dismissGuide(lib);
        tapOn(awaitText("面料供应"));
        awaitText("月销 240");
        host.tap(visible(lib, R.id.mDvRootCategory));
        tapOn(awaitText("示例类目2"));
        tapOn(awaitText("抖音")); // the platform strip moves on to INS
        drawFrames();
        tapOn(awaitText("INS"));
        drawFrames();
        awaitRequest(BLOGS);
        host.tap(visible(lib, R.id.mViewCategoryType)); // its 品类
        int picked = server.requests().size();
        tapOn(awaitText("男装"));
        tapOn(awaitText("抖音"));
        drawFrames();
        tapOn(awaitText("淘系"));
        drawFrames();
        TextView industry = visible(lib, R.id.mDvRootCategory).findViewById(R.id.tvDropDownTitle);
        host.await("面料供应 on 示例类目1, not " + industry.getText(), () -> "示例类目1".contentEquals(industry.getText()));
        host.await("面料供应's goods asked for 示例类目1", () -> server.requests().subList(picked, server.requests().size()).stream()
                .anyMatch(r -> r.path.endsWith(GOODS_ALL) && r.body.contains("\"isFabricItem\":true") && r.body.contains("\"rootCategoryId\":\"100001\"")));
    }

    /**
     * 首页's 个性原创 更多 opens the 款式库 on 热销 as 原创热销; a filter picked on 全部 (参与过聚划算的商品) reaches 热销 as
     * well, and back on 热销 the list is asked with that pick and still for 原创热销 (原创店).
     */
    @Test
    public void styleLibraryHotTitleKeptWhenAnotherPageFilters() throws Exception {
        home(PHONE);
        host.start(new android.content.Intent(host.application(), PicLibManageActivity.class)
                .putExtra("platform", "淘系").putExtra("type", "热销").putExtra("title", "原创热销"));
        PicLibManageActivity lib = host.awaitTop(PicLibManageActivity.class);
        dismissGuide(lib);
        host.await("热销 asked for 原创热销", () -> server.requests().stream()
                .anyMatch(r -> r.path.contains(HOT_GOODS) && r.body.contains("原创店")));
        tapOn(awaitText("全部"));
        drawFrames();
        filterPick(lib, "参与过聚划算的商品", GOODS_ALL, "\"isJhsItem\":\"1\"");
        int back = server.requests().size();
        tapOn(awaitText("热销"));
        drawFrames();
        StubServer.RecordedRequest[] hot = new StubServer.RecordedRequest[1];
        host.await("热销 asked with 聚划算", () -> (hot[0] = server.requests().subList(back, server.requests().size()).stream()
                .filter(r -> r.path.contains(HOT_GOODS) && r.body.contains("\"isJhsItem\":\"1\"")).findFirst().orElse(null)) != null);
        assertTrue("热销 asked for 全部, not 原创热销: " + hot[0].body, hot[0].body.contains("原创店"));
    }

    /**
     * 分类找款's 参考身高 opens the goods list with a height and no age: the list is asked for that height as
     * a 参考身高 property.
     */
    @Test
    public void typeSearchHeightGoesOutAsAProperty() throws Exception {
        home(PHONE);
        int before = server.requests().size();
        host.start(new android.content.Intent(host.application(), OptHotTagGoodsActivity.class)
                .putExtra("length", "100-120cm").putExtra("category", "[]").putExtra("rootCategoryId", "100001"));
        host.awaitTop(OptHotTagGoodsActivity.class);
        host.await("the goods list asked for 参考身高 100-120cm", () -> server.requests().subList(before, server.requests().size())
                .stream().anyMatch(r -> r.path.endsWith(GOODS_ALL) && r.body.contains("参考身高") && r.body.contains("100-120cm")));
    }

    /**
     * 款式库 → 淘系 → 预售 as 全款预售: a range picked under 月销区间 in its filter goes out as the monthly sales range
     * (monthMinVolume, monthMaxVolume).
     */
    @Test
    public void styleLibraryPreSaleMonthlySalesRangeGoesOut() throws Exception {
        PicLibManageActivity lib = openStyleLibrary(home(PHONE));
        dismissGuide(lib);
        awaitText("示例标题1");
        sheetTab(lib, "预售", "/v2-0-x/item/items-pre-");
        host.tap(visible(lib, R.id.mDvLibType));
        tapOn(awaitText("全款预售"));
        awaitRequest("/v2-0-x/item/items-pre-full-list");
        host.tap(visible(lib, R.id.mViewChoose));
        View filter = filterPanel();
        RecyclerView items = (RecyclerView) seenViews(filter, R.id.mRvList).get(0);
        host.await("月销区间 swiped to", () -> {
            TextView title = seenText(items, "月销区间");
            if (title == null || seenText(row(title), "200-1000") == null) {
                items.scrollBy(0, items.getHeight() / 3); // a user's swipe down the panel
            }
            title = seenText(items, "月销区间");
            return title != null && seenText(row(title), "200-1000") != null;
        });
        tapOn(seenText(row(seenText(items, "月销区间")), "200-1000"));
        int before = server.requests().size();
        host.tap(seenViews(filter, R.id.tvRight).get(0));
        StubServer.RecordedRequest[] next = new StubServer.RecordedRequest[1];
        host.await("全款预售 asked again", () -> (next[0] = server.requests().subList(before, server.requests().size()).stream()
                .filter(r -> r.path.endsWith("/v2-0-x/item/items-pre-full-list")).findFirst().orElse(null)) != null);
        assertTrue("月销区间 not sent as the monthly sales range: " + next[0].body,
                next[0].body.contains("\"monthMinVolume\":") && next[0].body.contains("\"monthMaxVolume\":"));
    }

    /**
     * 监控 → 淘系店铺's search → ListSearchActivity, and 抖音店铺's search → TikTokSearchActivity: a word
     * goes out as the list's keyword and the stand-in's matching shops are listed; 选品's 榜单 search
     * (ListSearchActivity) sends the word as the board's searchKey and lists the stand-in's ranked goods.
     */
    @Test
    public void monitorSearchListsMatches() throws Exception {
        HomeActivity home = home(PHONE);
        server.seedSet(PHONE, "taobao-shop", "100001", "100002"); // the team monitors two of the stand-in's shops
        server.seedSet(PHONE, "douyin-shop", "100001", "100002"); // and two Douyin shops
        tapOn(awaitText("监控"));
        drawn(home);
        host.tap(visible(home, R.id.mIvFind));
        ListSearchActivity listSearch = host.awaitTop(ListSearchActivity.class);
        host.type(listSearch.findViewById(R.id.mEtSearch), "店铺2");
        enter(listSearch.findViewById(R.id.mEtSearch));
        host.await("the 淘系 shops search with the word", () -> server.requests().stream()
                .anyMatch(r -> r.path.endsWith(MONITOR_SHOPS) && r.body.contains("\"shopLikeName\":\"店铺2\"")));
        awaitText("示例店铺2"); // the monitored shop holding the word, not the other
        host.await("示例店铺1 not listed", () -> seenText(listSearch.getWindow().getDecorView(), "示例店铺1") == null);

        listSearch.onBackPressed();
        host.awaitTop(HomeActivity.class);
        tapOn(awaitText("抖音店铺"));
        drawn(home);
        host.tap(visible(home, R.id.mIvFind));
        TikTokSearchActivity tiktokSearch = host.awaitTop(TikTokSearchActivity.class);
        host.type(tiktokSearch.findViewById(R.id.mEtSearch), "示例");
        enter(tiktokSearch.findViewById(R.id.mEtSearch));
        host.await("the 抖音 shops search with the word", () -> server.requests().stream()
                .anyMatch(r -> r.path.endsWith(MONITOR_DY_SHOPS) && r.body.contains("\"keyword\":\"示例\"")));
        awaitText("示例店铺1");
        awaitText("示例店铺2");

        // a leaderboard's search: 选品 → 榜单 (淘系 商品榜) → its search → ListSearchActivity, the word as the board's searchKey
        tiktokSearch.onBackPressed();
        host.awaitTop(HomeActivity.class);
        host.tap(home.findViewById(R.id.mViewSelection));
        awaitRequest("/rank/item-list");
        drawFrames();
        host.tap(visible(home, R.id.mIconSearch));
        ListSearchActivity boardSearch = host.awaitTop(ListSearchActivity.class);
        host.type(boardSearch.findViewById(R.id.mEtSearch), "示例");
        enter(boardSearch.findViewById(R.id.mEtSearch));
        host.await("the board searched with the word", () -> server.requests().stream()
                .anyMatch(r -> r.path.endsWith("/rank/item-list") && r.body.contains("\"searchKey\":\"示例\"")));
        awaitText("示例标题1");
        awaitText("示例标题2");
    }

    /**
     * A filter's full lists → DatePickerActivity (上架时间's 自定义 in the 款式库 filter), the brand list
     * (TaoBaoBrandListActivity, 品牌's 全部品牌) and the site list (SiteSelectorListActivity, the 站点 library's
     * 全部站点): the range, the brand and the site picked come back into the filter (shown, chosen) and go out in the next
     * request. A calendar closed without a pick leaves the filter as it was.
     */
    @Test
    public void rangePickedInTheCalendarGoesOut() throws Exception {
        PicLibManageActivity lib = openStyleLibrary(home(PHONE)); // the 款式库 as styleLibraryListsEachTypeAndPlatform opens it
        dismissGuide(lib);
        awaitText("示例标题1");
        host.tap(visible(lib, R.id.mViewChoose));
        awaitText("近7天");
        tapOn(awaitText("自定义"));
        host.tap(host.awaitTop(DatePickerActivity.class).findViewById(R.id.closeButton)); // changed their mind
        host.awaitTop(PicLibManageActivity.class);
        awaitText("近7天"); // back on the filter, nothing picked
        tapOn(awaitText("自定义"));
        DatePickerActivity picker = host.awaitTop(DatePickerActivity.class);
        picker.onEnterAnimationComplete(); // as the system calls it once the screen has come in (Robolectric doesn't)
        TextView first = awaitText("1"); // the first shown month's 1st and 2nd
        String month = monthOf(first);
        tapOn(first);
        tapOn(awaitText("2"));
        host.tap(picker.findViewById(R.id.confirmButton));
        host.awaitTop(PicLibManageActivity.class);
        awaitContaining(month + "-01至" + month + "-02"); // the range picked, back in the filter

        // the brand's full list: 品牌（多选）'s 全部品牌, further down the filter (shown as an industry is chosen)
        View filter = host.topWindows().get(host.topWindows().size() - 1);
        RecyclerView items = (RecyclerView) visible(filter, R.id.mRvList);
        for (int i = 0; i < items.getAdapter().getItemCount() && seenText(filter, "全部品牌") == null; i++) {
            items.scrollToPosition(i); // the user scrolls the filter
            host.idle();
        }
        host.tap(((View) seenText(filter, "全部品牌").getParent()).findViewById(com.talravel.filter_ease.R.id.mValueViewMask));
        com.talravel.aidata.mvp.aidata.piclib.view.activity.TaoBaoBrandListActivity brands =
                host.awaitTop(com.talravel.aidata.mvp.aidata.piclib.view.activity.TaoBaoBrandListActivity.class);
        awaitText("示例品牌1");
        tapOn(awaitText("示例品牌2"));
        host.tap(visible(brands, R.id.tvRight));
        host.awaitTop(PicLibManageActivity.class);
        assertTrue("the brand picked, chosen in the filter", awaitText("示例品牌2").isSelected());

        int before = server.requests().size();
        host.tap(visible(host.topWindows().get(host.topWindows().size() - 1), R.id.tvRight));
        host.await("a goods request with the picked range and brand", () -> server.requests().subList(before, server.requests().size())
                .stream().anyMatch(r -> r.path.endsWith(GOODS_ALL) && r.body.contains("\"saleStartDate\":\"" + month + "-01\"")
                        && r.body.contains("\"saleEndDate\":\"" + month + "-02\"") && r.body.contains("示例品牌2")));

        // the site list: the 站点 library's 筛选 → 服饰站点's 全部站点 → SiteSelectorListActivity lists the stand-in's
        // sites; the one picked comes back into the filter and goes out in the next pictures request
        tapOn(texts(lib.getWindow().getDecorView(), new java.util.ArrayList<>()).stream() // the platform strip scrolls to it
                .filter(tv -> "站点".contentEquals(tv.getText()) && tv.isShown()).findFirst().orElse(null));
        drawFrames();
        awaitRequest(BLOGS);
        host.tap(visible(lib, R.id.tvChoose)); // 筛选
        View siteFilter = ((View) awaitText("全部站点").getParent());
        host.tap(siteFilter.findViewById(com.talravel.filter_ease.R.id.mValueViewMask));
        com.talravel.aidata.base.selector.SiteSelectorListActivity sites =
                host.awaitTop(com.talravel.aidata.base.selector.SiteSelectorListActivity.class);
        awaitText("MUSINSA");
        tapOn(awaitText("ZOZOTOWN"));
        host.tap(visible(sites, R.id.tvRight));
        host.awaitTop(PicLibManageActivity.class);
        assertTrue("the site picked, chosen in the filter", awaitText("ZOZOTOWN").isSelected());
        int picked = server.requests().size();
        host.tap(visible(host.topWindows().get(host.topWindows().size() - 1), R.id.tvRight));
        host.await("a pictures request with the picked site", () -> server.requests().subList(picked, server.requests().size())
                .stream().anyMatch(r -> r.path.endsWith(BLOGS) && r.body.contains("100005")));
    }

    /**
     * 首页's camera icon → CameraActivity (智能图搜) → 相册: a picture chosen in the album picker goes up to
     * the object store (the stand-in, by the OSS token), is searched, and the results sheet lists the stand-in's
     * similar goods, and its 抖音商品, INS and 淘宝新品图库 tabs theirs; 历史 (CameraHistoryActivity) then lists the
     * search. A cancelled choice sends nothing.
     * The shutter path is not taken: Robolectric's camera2 stand-ins open a camera and a preview session, but a capture
     * delivers no JPEG to the app's ImageReader.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // the app decodes the picture by BitmapFactory.decodeFile, which the native
    // graphics reach only through java.io's closed internals on this JVM
    public void pictureSearchFromTheAlbum() throws Exception {
        HomeActivity home = home(PHONE);
        AlbumStandIn.picture = picture();
        org.robolectric.Robolectric.setupContentProvider(AlbumStandIn.class, "media");
        shadowOf(host.application()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_MEDIA_IMAGES); // the user allows camera and album
        host.tap(visible(home, R.id.mIconCamera));
        CameraActivity camera = host.awaitTop(CameraActivity.class);
        host.settle(500, AppHost.WAIT_MILLIS);
        host.tap(visible(camera, R.id.mTvAlbums));
        host.awaitTop(com.talravel.album.photo.PhotoPickerActivity.class).onBackPressed(); // changed their mind
        host.awaitTop(CameraActivity.class);
        host.settle(500, AppHost.WAIT_MILLIS);
        assertTrue("a cancelled choice was searched", server.requests().stream().noneMatch(r -> r.path.endsWith("get-oss-upload-token")));
        host.tap(visible(camera, R.id.mTvAlbums));
        com.talravel.album.photo.PhotoPickerActivity picker = host.awaitTop(com.talravel.album.photo.PhotoPickerActivity.class);
        host.await("the album's picture", () -> ((RecyclerView) picker.findViewById(com.talravel.album.R.id.rv_photos)).getChildCount() > 1);
        RecyclerView photos = picker.findViewById(com.talravel.album.R.id.rv_photos);
        host.tap(photos.getChildAt(photos.getChildCount() - 1));
        host.awaitTop(CameraActivity.class);
        host.await("the picture put to the object store", () -> server.requests().stream()
                .anyMatch(r -> r.method.equals("PUT") && r.body.equals("<" + new java.io.File(AlbumStandIn.picture).length() + " bytes>")));
        assertTrue(awaitRequest("/zhikuan/v2-0/image-bus/get-box").query.contains("self-selected"));
        assertTrue(awaitRequest("/zhikuan/v2-0/image-bus/item/alike-multi-source").body.contains("self-selected"));
        drawFrames(); // the result tabs' pager slides to the platform's tab as it is drawn
        dismissGuide(camera); // the sheet's one-time guide (识别主体)
        host.await("two similar results in the sheet", () -> {
            java.util.List<View> lists = new java.util.ArrayList<>();
            collect(camera.getWindow().getDecorView(), R.id.mRvList, lists);
            return lists.stream().anyMatch(l -> ((RecyclerView) l).getChildCount() >= 2
                    && AppHost.seen(((RecyclerView) l).getChildAt(0)) && AppHost.seen(((RecyclerView) l).getChildAt(1)));
        });
        java.util.List<View> sheetLists = new java.util.ArrayList<>(); // the user scrolls to the third: its card filled too
        collect(camera.getWindow().getDecorView(), R.id.mRvList, sheetLists);
        sheetLists.stream().filter(AppHost::seen).forEach(l -> ((RecyclerView) l).scrollToPosition(2));
        awaitText("示例相似款3");
        assertTrue(awaitRequest("/zhikuan/v2-0/search/add-image-search-history").query.contains("self-selected"));
        // the sheet's other result tabs: Douyin goods, INS pictures and Taobao's new pictures alike
        sheetTab(camera, "抖音商品", "/image-bus/item/alike-dy-item");
        // a sort picked there (月销量降序), then the picture's second subject tapped: the new goods are asked in 综合 order again (rankStatus 0)
        ((RecyclerView) visible(camera, R.id.mRvSort)).scrollToPosition(1); // the user swipes the sort row along
        tapOn(awaitText("月销量降序"));
        assertTrue(awaitRequest("/image-bus/item/alike-dy-item").body.contains("\"rankStatus\":\"9\""));
        int asked = server.requests().size();
        host.tap(visible(camera, R.id.mIvBg)); // the sheet lowered, the picture's subjects show
        drawFrames();
        touch(camera, ((android.view.ViewGroup) visible(camera, R.id.mFlContent)).getChildAt(1)); // under the picture's dimming
        drawFrames();
        host.await("the goods asked for the second subject", () -> server.requests().subList(asked, server.requests().size())
                .stream().anyMatch(r -> r.path.endsWith("/alike-dy-item") && r.body.contains("示例类目2")));
        String again = awaitRequest("/image-bus/item/alike-dy-item").body;
        assertTrue(again, again.contains("示例类目2") && again.contains("\"rankStatus\":\"0\""));
        sheetTab(camera, "INS", "/image-bus/item/alike-inspiration");
        sheetTab(camera, "淘宝新品图库", "/image-bus/item/alike-tb-item");

        camera.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); // the sheet goes down
        host.advance(Duration.ofMillis(600));
        drawFrames();
        host.tap(visible(camera, R.id.mTvHistory));
        host.awaitTop(com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraHistoryActivity.class);
        awaitRequest("/zhikuan/v2-0/search/list-image-search-history");
        awaitText(java.time.LocalDate.now().toString()); // today's search, as the stand-in recorded it
    }

    /** Taps a tab (of a results sheet, a library; its strip scrolls to it): it asks, and a newly shown list shows two results. */
    private void sheetTab(android.app.Activity screen, String tab, String path) {
        sheetTab(screen, tab, path, "");
    }

    /** As above, the request's body holding this too. */
    private void sheetTab(android.app.Activity screen, String tab, String path, String inBody) {
        int before = server.requests().size();
        java.util.List<View> shownBefore = new java.util.ArrayList<>(); // the list of the tab shown until now
        collect(screen.getWindow().getDecorView(), R.id.mRvList, shownBefore);
        shownBefore.removeIf(l -> !AppHost.seen(l));
        tapOn(texts(screen.getWindow().getDecorView(), new java.util.ArrayList<>()).stream()
                .filter(tv -> tab.contentEquals(tv.getText()) && tv.isShown()).findFirst().orElse(null));
        drawFrames();
        host.await("the " + tab + " results asked", () -> server.requests().subList(before, server.requests().size())
                .stream().anyMatch(r -> r.path.contains(path) && (inBody.isEmpty() || r.body.contains(inBody))));
        host.await("two " + tab + " results", () -> {
            java.util.List<View> lists = new java.util.ArrayList<>();
            collect(screen.getWindow().getDecorView(), R.id.mRvList, lists);
            return lists.stream().anyMatch(l -> !shownBefore.contains(l) && ((RecyclerView) l).getChildCount() >= 2
                    && AppHost.seen(((RecyclerView) l).getChildAt(0)) && AppHost.seen(((RecyclerView) l).getChildAt(1)));
        });
    }

    /** The device's album as the picker reads it (MediaStore): one picture. */
    public static class AlbumStandIn extends android.content.ContentProvider {
        static String picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(projection);
            java.util.Map<String, Object> row = new java.util.HashMap<>();
            row.put(android.provider.MediaStore.Images.Media._ID, 1L);
            row.put(android.provider.MediaStore.Images.Media.DATA, picture);
            row.put(android.provider.MediaStore.Images.Media.BUCKET_ID, "camera");
            row.put(android.provider.MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "相机");
            row.put(android.provider.MediaStore.Images.Media.DATE_ADDED, 1L);
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            c.addRow(values);
            return c;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/jpeg";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A picture in the album: a JPEG file on the device. */
    private String picture() throws java.io.IOException {
        java.io.File file = new java.io.File(host.application().getExternalCacheDir(), "dress.jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(300, 400, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file.getAbsolutePath();
    }

    /** 首页 → 淘系 → its quick entry 款式库. */
    private PicLibManageActivity openStyleLibrary(HomeActivity home) {
        tapOn(awaitText("淘系"));
        drawFrames();
        tapOn(awaitText("款式库"));
        return host.awaitTop(PicLibManageActivity.class);
    }

    /** "2026-11" for a day cell under the section titled 2026年11月. */
    private static String monthOf(View day) {
        View v = day;
        while (!(v.getParent() instanceof RecyclerView && ((View) v.getParent()).getId() == R.id.datePickerRecyclerView)) {
            v = (View) v.getParent();
        }
        String title = String.valueOf(((TextView) v.findViewById(R.id.sectioTitleTextView)).getText());
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{4})年(\\d{1,2})月").matcher(title);
        assertTrue("a month title: " + title, m.find());
        return String.format("%s-%02d", m.group(1), Integer.parseInt(m.group(2)));
    }

    /** The 款式库's one-time guide (行业选择移动到这里) shows after half a second; a user's touch puts it away. */
    private void dismissGuide(android.app.Activity screen) {
        host.advance(Duration.ofMillis(600));
        View decor = screen.getWindow().getDecorView();
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN,
                decor.getWidth() / 2f, decor.getHeight() / 2f, 0);
        decor.dispatchTouchEvent(down);
        android.view.MotionEvent cancel = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_CANCEL,
                decor.getWidth() / 2f, decor.getHeight() / 2f, 0);
        decor.dispatchTouchEvent(cancel);
        host.idle();
    }

    /** The screen drawn after its animations had their time (the pager's smooth scroll ends in a draw). */
    private void drawn(android.app.Activity screen) {
        host.settle(500, AppHost.WAIT_MILLIS);
        View decor = screen.getWindow().getDecorView();
        decor.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        host.idle();
    }

    /** The text view with this id and text on the shown page (left edge within the screen), maybe scrolled away. */
    private static View onPage(android.app.Activity screen, int id, String text) {
        java.util.List<View> all = new java.util.ArrayList<>();
        collect(screen.getWindow().getDecorView(), id, all);
        for (View v : all) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            if (v.isShown() && text.contentEquals(((TextView) v).getText())
                    && at[0] >= 0 && at[0] < v.getRootView().getWidth()) {
                return v;
            }
        }
        return null;
    }

    /** The shown view with this id on the screen (pages keep their views, so ids repeat). */
    private static View visible(android.app.Activity screen, int id) {
        return visible(screen.getWindow().getDecorView(), id);
    }

    private static View visible(View root, int id) {
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(root, id, found);
        for (View v : found) {
            if (AppHost.seen(v)) {
                return v;
            }
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collect(View v, int id, java.util.List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), id, out);
            }
        }
    }

    /** A user's tap on a shown text: the click lands on the nearest view that handles clicks (its row). */
    private void tapOn(View v) {
        View target = v;
        while (target != null && !target.hasOnClickListeners() && !(target instanceof android.widget.CompoundButton)) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        assertNotNull("nothing handles a tap on " + v, target);
        host.tap(target);
    }

    /** Taps a result tab of the search (the strip scrolls to it) and waits for its records. */
    private void resultTab(SearchActivity search, String tab, String... records) {
        TextView title = null;
        for (TextView tv : texts(search.findViewById(R.id.mStlSearch), new java.util.ArrayList<>())) {
            if (tab.contentEquals(tv.getText())) {
                title = tv;
            }
        }
        tapOn(title);
        drawFrames();
        for (String record : records) {
            awaitContaining(record);
        }
    }

    /** Taps a tab inside the shown result tab (商品/店铺/达人 …) and waits for its records. */
    private void subTab(String tab, String... records) {
        tapOn(awaitText(tab));
        for (String record : records) {
            awaitContaining(record);
        }
    }

    /** Waits until a text view whose text holds this is seen on the top screen. */
    private void awaitContaining(String text) {
        host.await("a seen text holding \"" + text + "\"", () -> seenContaining(text));
    }

    /** Waits until a text holding the first is seen on the top screen, and none holding the second. */
    private void awaitOnly(String shown, String gone) {
        host.await("\"" + shown + "\" seen, not \"" + gone + "\"", () -> seenContaining(shown) && !seenContaining(gone));
    }

    private boolean seenContaining(String text) {
        return host.topWindows().stream().anyMatch(w -> texts(w, new java.util.ArrayList<>()).stream()
                .anyMatch(tv -> String.valueOf(tv.getText()).contains(text) && AppHost.seen(tv)));
    }

    private static java.util.List<TextView> texts(View v, java.util.List<TextView> out) {
        if (v instanceof TextView) {
            out.add((TextView) v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                texts(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    /** The keyboard's search key, pressed after the word is typed (the screen's delayed keyboard focus has come). */
    private void enter(EditText field) {
        host.advance(Duration.ofMillis(500));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        host.idle();
    }
}
