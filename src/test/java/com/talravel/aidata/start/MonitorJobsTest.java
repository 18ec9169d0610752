package com.talravel.aidata.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talravel.aidata.R;
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity;
import com.talravel.aidata.mvp.aidata.group.view.activity.GroupManageActivity;
import com.talravel.aidata.mvp.aidata.group.view.dialog.GroupEditDialog;
import com.talravel.aidata.mvp.aidata.group.view.dialog.SelectShareMemberDialog;
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity;
import com.talravel.aidata.mvp.aidata.mine.view.activity.HistoryActivity;
import com.talravel.aidata.mvp.aidata.mine.view.activity.MonitorManageActivity;
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity;
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity;
import com.talravel.aidata.mvp.tiktok.shop.view.activity.TiktokShopDetailActivity;
import com.talravel.aidata.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The monitoring tab, monitoring on and off, monitor lists, groups, browsing history. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MonitorJobsTest extends JobTestBase {

    /** 我的 → 浏览历史 lists the viewed records, a goods entry opens its detail, 清空 clears after a confirm. */
    @Test
    public void historyListsOpensAndClears() throws Exception {
        HomeActivity home = home("13970000074");
        // two goods opened from 选品's board: each view is sent to the history
        host.tap(home.findViewById(R.id.mViewSelection));
        for (String goods : new String[] {"示例标题1", "示例标题2"}) {
            int sent = server.requests().size();
            host.tap(row(awaitText(goods)));
            host.await("the view sent", () -> server.requests().stream().skip(sent).anyMatch(r -> r.path.endsWith("/history/add-history")));
            host.awaitTop(TaoBaoGoodsDetailActivity.class).onBackPressed();
            host.awaitTop(HomeActivity.class);
        }
        host.tap(home.findViewById(R.id.mRbMine));
        host.tap(host.top().findViewById(R.id.mLlHistory));
        HistoryActivity history = host.awaitTop(HistoryActivity.class);
        awaitText("INS");
        awaitText("知小红");
        // both goods listed (淘系), the last opened on top
        host.await("the two goods opened listed", () -> seenViews(history.getWindow().getDecorView(), R.id.mtvFrom).stream()
            .filter(v -> "淘系".contentEquals(((TextView) v).getText())).count() == 2);
        tapRow("淘系");
        TaoBaoGoodsDetailActivity detail = host.awaitTop(TaoBaoGoodsDetailActivity.class);
        assertEquals("100002", detail.getIntent().getStringExtra("itemId"));
        detail.onBackPressed();
        host.awaitTop(HistoryActivity.class);
        // the INS picture opens its picture detail; 知小红's note stays shut behind the ZXH gate (checkHasVisibleZxhAuth)
        tapRow("INS");
        host.awaitTop(com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity.class).onBackPressed();
        host.awaitTop(HistoryActivity.class);
        tapRow("知小红");
        host.settle(500, AppHost.WAIT_MILLIS);
        assertTrue(host.top() instanceof HistoryActivity);

        host.tap(history.findViewById(R.id.titleBarIvRightIcon));
        tapRow("清空");
        host.tap(awaitText("取消"));
        assertTrue(server.requests().stream().noneMatch(r -> r.path.endsWith("/history/del-history")));
        host.tap(history.findViewById(R.id.titleBarIvRightIcon));
        tapRow("清空");
        host.tap(awaitText("清空"));
        assertEquals("{}", awaitRequest("/history/del-history").body);
        host.await("the history emptied", () -> seenText(history.getWindow().getDecorView(), "INS") == null);
    }

    /** A record's long-press sheet → 移除 removes it from the history (del-history with its id), the sheet closes. */
    @Test
    public void historyRemovesARecord() throws Exception {
        HomeActivity home = home("13970000074");
        host.tap(home.findViewById(R.id.mRbMine));
        host.tap(host.top().findViewById(R.id.mLlHistory));
        HistoryActivity history = host.awaitTop(HistoryActivity.class);
        row(awaitText("INS")).performLongClick();
        android.app.Dialog sheet = host.awaitDialog(com.talravel.aidata.base.BasePictureDialog.class);
        host.tap((View) awaitText("移除").getParent());
        String removed = awaitRequest("/history/del-history").body;
        assertTrue(removed, removed.contains("\"entityId\":\"100002\""));
        host.await("the sheet closed and the record gone", () -> !sheet.isShowing()
            && seenText(history.getWindow().getDecorView(), "INS") == null);
    }

    /**
     * 首页 → 淘系's 监控台 lands on 监控 → 淘系店铺; each category's sub-tabs (PAGES) show the team's
     * monitored records, not the stand-in's others (and updates where the page has them); 抖音's 监控台 lands on 抖音店铺, INS's on 博主 → INS帖子.
     */
    @Test
    public void monitorTabShowsShopsAndGoods() throws Exception {
        server.seedSet("13970000061", "taobao-shop", "100001", "100002");
        server.seedSet("13970000061", "taobao-item", "100001", "100002");
        server.seedSet("13970000061", "topic", "100001", "100002");
        server.seedSet("13970000061", "blogger-1", "100002", "100003");
        server.seedSet("13970000061", "blogger-3", "示例品牌1", "示例品牌2");
        // one Douyin shop, host and Pinterest blogger monitored: their lists leave the stand-in's others out
        server.seedSet("13970000061", "douyin-shop", "100002");
        server.seedSet("13970000061", "douyin-streamer", "100002");
        server.seedSet("13970000061", "blogger-7", "100002");
        server.seedSet("13970000061", "blogger-8", "100002"); // and one site: 站点's posts are that site's only
        HomeActivity home = home("13970000061");
        // 首页 → 淘系's 监控台 icon lands on 监控 → 淘系店铺
        tapHomeTab(home, "淘系");
        tapQuickEntry(home, "监控台");
        host.await("监控 picked", () -> ((android.widget.RadioButton) home.findViewById(R.id.mRbMonitor)).isChecked());
        awaitText("示例店铺1");
        awaitText("示例店铺2");
        // 首页 → 抖音's 监控台 icon lands on 抖音店铺, whose 概览 lists the monitored Douyin shop only
        host.tap(home.findViewById(R.id.mViewMain));
        drawFrames();
        tapHomeTab(home, "抖音");
        tapQuickEntry(home, "监控台");
        awaitRequest("/live-bus/monitor/shop-overview");
        drawFrames();
        host.await("抖音店铺 → 概览 shown", () -> titles(subPager(home))[subPager(home).getCurrentItem()].equals("概览")
            && java.util.Arrays.asList(titles(subPager(home))).contains("合作直播")
            && seenText(subPage(home), "示例店铺1") == null && seenText(subPage(home), "示例店铺2") != null);
        // 示例店铺2's detail: 已监控 → 取消监控 sends the cancel; back on 抖音店铺 → 概览 the list no longer has it
        host.tap(row(seenText(subPage(home), "示例店铺2")));
        TiktokShopDetailActivity dyShop = host.awaitTop(TiktokShopDetailActivity.class);
        host.await("已监控", () -> "已监控".contentEquals(((TextView) dyShop.findViewById(R.id.mTvSubscribe)).getText()));
        host.settle(1100, AppHost.WAIT_MILLIS); // the code ignores a tap within a second of another
        host.tap(dyShop.findViewById(R.id.mllSubscribe));
        host.tap(awaitText("取消监控"));
        assertTrue(awaitRequest("/douyin/shop/monitor/cancel").body.contains("100002"));
        // the user leaves once the detail shows the cancel done (an answer still under way is dropped with the page)
        host.await("监控店铺", () -> "监控店铺".contentEquals(((TextView) dyShop.findViewById(R.id.mTvSubscribe)).getText()));
        dyShop.onBackPressed();
        host.awaitTop(HomeActivity.class);
        host.await("示例店铺2 gone from 抖音店铺", () -> seenText(subPage(home), "示例店铺2") == null);
        // monitored again from 抖音's 店铺库 (监控店铺), it shows again on 监控 → 抖音店铺
        host.tap(home.findViewById(R.id.mViewMain));
        drawFrames();
        tapQuickEntry(home, "店铺库");
        host.tap(row(awaitText("示例店铺2")));
        TiktokShopDetailActivity again = host.awaitTop(TiktokShopDetailActivity.class);
        host.await("监控店铺", () -> "监控店铺".contentEquals(((TextView) again.findViewById(R.id.mTvSubscribe)).getText()));
        host.settle(1100, AppHost.WAIT_MILLIS);
        host.tap(again.findViewById(R.id.mllSubscribe));
        assertTrue(awaitRequest("/douyin/shop/monitor/follow").body.contains("100002"));
        host.await("已监控 again", () -> "已监控".contentEquals(((TextView) again.findViewById(R.id.mTvSubscribe)).getText()));
        again.onBackPressed();
        host.awaitTop(com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity.class).onBackPressed();
        host.tap(host.awaitTop(HomeActivity.class).findViewById(R.id.mViewMonitor));
        drawFrames();
        host.await("示例店铺2 back on 抖音店铺", () -> seenText(subPage(home), "示例店铺2") != null);
        // 首页 → INS's 监控台 icon lands on 博主 → INS帖子
        host.tap(home.findViewById(R.id.mViewMain));
        drawFrames();
        tapHomeTab(home, "INS");
        tapQuickEntry(home, "监控台");
        drawFrames();
        host.await("博主 → INS帖子 shown", () -> {
            View shown = subPage(home);
            return seenText(shown, "示例博主2") != null && seenText(shown, "示例博主3") != null
                && "INS帖子".equals(titles(subPager(home))[subPager(home).getCurrentItem()]);
        });
        shot("monitor-ins");
        // its 筛选 opens the filter, whose 季度 lists the stand-in's seasons for INS (list-common-menu-item-v2's 季节)
        host.tap(subPage(home).findViewById(R.id.mViewChoose));
        awaitText("2025春夏");
        awaitText("2024秋冬");
        for (View window : host.topWindows()) {
            if (AppHost.seen(window.findViewById(R.id.ivClose))) {
                host.tap(window.findViewById(R.id.ivClose));
                break;
            }
        }
        drawFrames();
        // 淘系店铺's 筛选 panels open over the page (a tap refuses a covered view) with their rows and 重置/确定. 预售's
        // 预售类型 全款预售 asks that kind's list; opened again (the same panel), 重置 and 确定 ask 新品预售's again
        showMonitorPage(home, PAGES[3]);
        host.tap(subPage(home).findViewById(R.id.mViewChoose));
        host.tap(filterRow(awaitText("预售类型")));
        host.tap(optionRow(home, "全款预售"));
        awaitText("市场类型"); // the other rows carry their titles too
        shot("tb-presell-filter");
        // 价格's boxes typed 20 then 80 go with 确定; 重置 on the panel opened again empties them
        View price = filterRow(awaitText("价格"));
        host.tap(price);
        host.type(price.findViewById(R.id.etMinPrice), "20");
        host.type(price.findViewById(R.id.etMaxPrice), "80");
        assertTrue("最低价 left of 最高价", price.findViewById(R.id.etMinPrice).getRight() <= price.findViewById(R.id.etMaxPrice).getLeft());
        shot("tb-price");
        int asked = server.requests().size();
        host.tap(awaitText("确定"));
        String sent = awaitRequest("/item/monitor-pre-full-list").body;
        assertTrue(sent, sent.contains("\"minPrice\":\"20\"") && sent.contains("\"maxPrice\":\"80\""));
        host.settle(1100, AppHost.WAIT_MILLIS); // the code ignores a tap within a second of another
        host.tap(subPage(home).findViewById(R.id.mViewChoose));
        assertEquals("the panel made once", 1, ((android.view.ViewGroup) home.findViewById(R.id.flRootTbGoodsMonitor)).getChildCount());
        host.tap(awaitText("重置"));
        assertEquals("", ((TextView) price.findViewById(R.id.etMinPrice)).getText() + "" + ((TextView) price.findViewById(R.id.etMaxPrice)).getText());
        host.tap(awaitText("确定"));
        host.await("新品预售's list asked again", () -> server.requests().stream().skip(asked)
            .anyMatch(r -> r.path.endsWith("/item/monitor-pre-new-list") && !r.body.contains("\"maxPrice\":\"80\"")));
        // 热销's panel titles its date row 统计时间; the other 统计时间 row (mFiCountDate) stays hidden there
        showMonitorPage(home, PAGES[2]);
        host.tap(subPage(home).findViewById(R.id.mViewChoose));
        awaitText("市场类型");
        java.util.ArrayList<View> dated = new java.util.ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(dated, "统计时间", View.FIND_VIEWS_WITH_TEXT);
        assertEquals("one 统计时间 row", 1, dated.stream().filter(v -> "统计时间".contentEquals(((TextView) v).getText()) && AppHost.seen(v)).count());
        host.settle(1100, AppHost.WAIT_MILLIS); // the code ignores a tap within a second of another
        host.tap(awaitText("确定"));
        host.await("the panel closed", () -> !seenViews(home.getWindow().getDecorView(), R.id.mVpFollow).isEmpty());
        // 概览's panel (monitor_shop_choose_blur_view in flRoot): 统计时间 近7天 asks the monitored shops over that week
        showMonitorPage(home, PAGES[0]);
        host.tap(subPage(home).findViewById(R.id.mViewChoose));
        // its rows: 统计时间 only, the rows initType leaves for "shop"
        android.view.ViewGroup rows = (android.view.ViewGroup) filterRow(awaitText("统计时间")).getParent();
        assertEquals("概览's rows shown", "[统计时间]", java.util.stream.IntStream.range(0, rows.getChildCount()).mapToObj(rows::getChildAt)
            .filter(v -> v instanceof com.talravel.aidata.widget.FilterItemView && v.isShown())
            .map(v -> ((TextView) v.findViewById(R.id.tvTitle)).getText().toString()).collect(java.util.stream.Collectors.toList()).toString());
        host.tap(filterRow(awaitText("统计时间")));
        host.tap(optionRow(home, "近7天"));
        shot("tb-overview-filter");
        int shopsAsked = server.requests().size();
        host.settle(1100, AppHost.WAIT_MILLIS); // the code ignores a tap within a second of another
        host.tap(awaitText("确定"));
        host.await("the shops asked over a week", () -> server.requests().stream().skip(shopsAsked).anyMatch(r ->
            r.path.endsWith("/monitor-shop/monitor-list") && java.time.LocalDate.parse(r.body.replaceAll(".*\"startDate\":\"([-0-9]+)\".*", "$1"))
                .plusDays(6).toString().equals(r.body.replaceAll(".*\"endDate\":\"([-0-9]+)\".*", "$1"))));
        // each category's sub-tabs, tapped in turn, each show two of the stand-in's monitored records
        for (String[] page : PAGES) {
            showMonitorPage(home, page);
        }
        shot("site");
        // 抖音达人 → 概览 shown, 示例用户1 monitored from 抖音's 达人库 (its detail's 监控达人) shows there once back
        showMonitorPage(home, new String[] {"抖音达人", "概览", "示例用户2", "!示例用户1"});
        host.tap(home.findViewById(R.id.mViewMain));
        drawFrames();
        tapHomeTab(home, "抖音");
        tapQuickEntry(home, "达人库");
        host.tap(row(awaitText("示例用户1")));
        TikTokHostDetailActivity dyHost = host.awaitTop(TikTokHostDetailActivity.class);
        awaitText("抖音号：100001"); // the host's info in (the button's word is the layout's) before it is tapped
        host.tap(awaitText("监控达人"));
        assertTrue(awaitRequest("/live-bus/streamer/follow").body.contains("100001"));
        host.await("已监控", () -> "已监控".contentEquals(((TextView) dyHost.findViewById(R.id.mTvSubscribe)).getText()));
        dyHost.onBackPressed();
        host.awaitTop(com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity.class).onBackPressed();
        host.tap(host.awaitTop(HomeActivity.class).findViewById(R.id.mViewMonitor));
        drawFrames();
        host.await("示例用户1 on 抖音达人", () -> seenText(subPage(home), "示例用户1") != null);
        // 筛选 on five lists: an option picked and 确定 ask the list again with it
        String week = com.talravel.aidata.utils.DateUtils.INSTANCE.getDate(-7, "yyyy-MM-dd"); // 近7天's start
        for (String[] pick : new String[][] {{"淘系商品", "全部", "天猫", "/monitor-item/item-list", "\"shopType\":\"1\""},
                {"抖音店铺", "合作直播", "近7天", "/monitor/shop-live-list", week},
                {"抖音店铺", "合作达人", "近7天", "/monitor/shop-coop-streamer", week},
                {"抖音达人", "作品", "近7天", "/live-bus/video/common-search", week},
                {"抖音达人", "商品", "近7天", "/monitor/live-goods-list", week}}) {
            showMonitorPage(home, new String[] {pick[0], pick[1]});
            host.tap(seenViews(subPage(home), R.id.mViewChoose).get(0));
            pickInFilter(pick[2], pick[3], pick[4]);
        }
        // 淘系店铺 → 新品 → 筛选 → 收藏量 lists its ranges: 200-1000 and 确定 send those bounds; 筛选 opens
        // the panel again, and 最低/最高 typed 300 and 800 go with 确定
        showMonitorPage(home, PAGES[1]);
        host.tap(subPage(home).findViewById(R.id.mViewChoose));
        View follow = filterRow(awaitText("收藏量"));
        host.tap(follow);
        host.tap(optionRow(home, "200-1000"));
        shot("tb-follow");
        confirmNewGoodsAsked("\"minCollect\":\"200\"", "\"maxCollect\":\"1000\"");
        host.settle(1100, AppHost.WAIT_MILLIS);
        host.tap(subPage(home).findViewById(R.id.mViewChoose));
        host.tap(follow); // the panel opened again, its rows closed
        host.type(follow.findViewById(R.id.etMinFollow), "300");
        host.type(follow.findViewById(R.id.etMaxFollow), "800");
        confirmNewGoodsAsked("\"minCollect\":\"300\"", "\"maxCollect\":\"800\"");
        // 新品 → 筛选 → 类目 lists the stand-in's categories, each row a row's height: 女装 (the one it
        // grants the team, authAble), then its 连衣裙, and 确定 ask 新品 with them
        host.settle(1100, AppHost.WAIT_MILLIS);
        host.tap(subPage(home).findViewById(R.id.mViewChoose));
        press(filterRow(awaitText("类目"))); // a finger's touch on the row opens it (FilterItemView clickable)
        View root = optionRow(home, "女装");
        host.tap(root);
        seenViews(home.getWindow().getDecorView(), R.id.mScroll).forEach(s -> s.scrollBy(0, s.getHeight() / 3)); // a swipe up to 连衣裙
        View leaf = optionRow(home, "连衣裙");
        host.tap(leaf);
        shot("tb-category");
        float rowMax = 2 * 44 * home.getResources().getDisplayMetrics().density;
        assertTrue("类目's rows " + root.getHeight() + ", " + leaf.getHeight() + " px", root.getHeight() < rowMax && leaf.getHeight() < rowMax);
        confirmNewGoodsAsked("\"rootCategoryId\":\"16\"", "\"categoryId\":\"50010850\"");
        goodsProperty(home);
        liveAndCategoryRows(home);
        seasonRow(home);
        douyinShopGroup(home);
    }

    /**
     * 抖音店铺 → 商品: 我的监控 ▾ → 示例分组1 (a group of mine) picked, the page path saved with it (最近访问)
     * does not mark it as a team group.
     */
    private void douyinShopGroup(HomeActivity home) {
        showMonitorPage(home, new String[] {"抖音店铺", "商品", "示例标题1"});
        host.settle(1100, AppHost.WAIT_MILLIS);
        int asked = server.requests().size();
        host.tap(seenViews(subPage(home), R.id.mViewType).get(0));
        tapRow("示例分组1");
        String[] saved = new String[1];
        host.await("the path saved with 示例分组1", () -> server.requests().stream().skip(asked)
            .filter(r -> r.path.endsWith("/access-path/save") && r.body.contains("示例分组1"))
            .peek(r -> saved[0] = r.body).count() > 0);
        assertTrue(saved[0], !saved[0].contains("zy_is_team_group"));
    }

    /**
     * 新品 → 筛选 (女装 picked): 年份季节's row opens to the stand-in's seasons at a few rows' height, with no copy of a
     * filter panel (close bar, 重置) inside it; a season picked goes with 确定.
     */
    private void seasonRow(HomeActivity home) throws Exception {
        host.settle(1100, AppHost.WAIT_MILLIS); // the code ignores a tap within a second of another
        host.tap(subPage(home).findViewById(R.id.mViewChoose));
        View season = filterRow(awaitText("年份季节"));
        host.tap(season);
        android.view.ViewGroup seasons = season.findViewById(R.id.mRvFliter);
        host.await("年份季节's seasons laid out", () -> seasons.isShown() && seasons.getChildCount() > 0 && seasons.getHeight() > 0);
        shot("tb-season");
        java.util.ArrayList<View> reset = new java.util.ArrayList<>();
        season.findViewsWithText(reset, "重置", View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no panel inside 年份季节's row", season.findViewById(R.id.ivClose) == null && reset.isEmpty());
        float rowsMax = 5 * 44 * home.getResources().getDisplayMetrics().density;
        assertTrue("年份季节's row " + season.getHeight() + " px", season.getHeight() < rowsMax);
        optionRow(home, "2024秋冬");
        host.tap(optionRow(home, "2025春夏"));
        confirmNewGoodsAsked("\"yearSeason\":\"2025春夏\"");
    }

    /**
     * 新品 → 筛选 (连衣裙 picked): 商品属性's row, touched, asks 连衣裙's properties and opens with them; a
     * property's value goes with 确定, and a second touch closes the row.
     */
    private void goodsProperty(HomeActivity home) throws Exception {
        host.settle(1100, AppHost.WAIT_MILLIS);
        host.tap(subPage(home).findViewById(R.id.mViewChoose));
        View property = filterRow(awaitText("商品属性"));
        press(property);
        String query = String.valueOf(awaitRequest("/item/taobao-item-property").query);
        assertTrue(query, query.contains("categoryId=50010850"));
        host.tap(optionRow(home, "示例属性3")); // the stand-in's properties, each valued 示例属性1 and 示例属性2
        View values = property.findViewById(R.id.rvPropertySecond);
        host.await("示例属性3's values", () -> seenText(values, "示例属性2") != null);
        host.tap(row(seenText(values, "示例属性2")));
        shot("tb-property");
        host.tap(property); // on its title (a press in its middle lands on the opened list)
        host.await("商品属性 closed", () -> !AppHost.seen(values));
        confirmNewGoodsAsked("\"propertyValue\":", "示例属性3", "示例属性2");
    }

    /**
     * 新品 → 筛选 (女装 → 连衣裙 picked): 淘宝直播's pick shows on its row and 重置 clears it (the list's
     * fragment drops isLiveItem from what it sends); 店铺类型 and 店铺风格 list the stand-in's records and a pick of each
     * goes with 确定.
     */
    private void liveAndCategoryRows(HomeActivity home) throws Exception {
        View panel = home.getWindow().getDecorView();
        host.settle(1100, AppHost.WAIT_MILLIS);
        host.tap(subPage(home).findViewById(R.id.mViewChoose));
        View live = filterRow(awaitText("淘宝直播"));
        host.tap(live);
        host.tap(optionRow(home, "参与过淘宝直播的商品"));
        TextView liveValue = live.findViewById(R.id.tvValue);
        assertEquals("参与过淘宝直播的商品", liveValue.getText().toString());
        host.tap(awaitText("重置"));
        assertEquals("不限", liveValue.getText().toString());
        // 重置 cleared 类目 too: 女装 → 连衣裙 again (女装 below the list's cut, a swipe within it; 连衣裙 below the window)
        host.tap(live);
        press(filterRow(awaitText("类目")));
        seenViews(panel, R.id.rvCategoryFirst).forEach(list -> list.scrollBy(0, list.getHeight()));
        host.tap(optionRow(home, "女装"));
        seenViews(panel, R.id.mScroll).forEach(s -> s.scrollBy(0, s.getHeight() / 3));
        host.tap(optionRow(home, "连衣裙"));
        int asked = server.requests().size();
        host.tap(awaitText("确定"));
        host.await("新品 asked with 连衣裙, without isLiveItem", () -> server.requests().stream().skip(asked).anyMatch(r ->
            r.path.endsWith("/item/monitor-new-item-list") && r.body.contains("\"categoryId\":\"50010850\"") && !r.body.contains("\"isLiveItem\"")));
        host.settle(1100, AppHost.WAIT_MILLIS);
        host.tap(subPage(home).findViewById(R.id.mViewChoose));
        drawFrames(); // the panel's smooth scroll back to its top (show) goes on as it is drawn
        host.tap(filterRow(awaitText("店铺风格")));
        optionRow(home, "日系女装");
        optionRow(home, "欧美女装");
        host.tap(optionRow(home, "韩风女装"));
        host.tap(filterRow(awaitText("店铺类型")));
        optionRow(home, "网红店");
        optionRow(home, "原创设计店");
        host.tap(optionRow(home, "品牌店"));
        shot("tb-shop-rows");
        confirmNewGoodsAsked("\"shopLabel\":\"品牌店\"", "\"shopStyle\":\"韩风女装\"");
    }

    /** The filter panel's 确定 tapped: 淘系店铺 → 新品's list is asked again with all of these in its body. */
    private void confirmNewGoodsAsked(String... carried) {
        int asked = server.requests().size();
        host.tap(awaitText("确定"));
        host.await("新品 asked with " + String.join(", ", carried), () -> server.requests().stream().skip(asked).anyMatch(r ->
            r.path.endsWith("/item/monitor-new-item-list") && java.util.Arrays.stream(carried).allMatch(r.body::contains)));
    }

    /**
     * 我的 → 我的监控: 监控 on a shop no longer monitored sends the subscribe call; the shop shows again in 监控 → 淘系店铺.
     * A goods' detail (from 选品's board): 监控商品 sends it and the goods shows in 监控 → 淘系商品.
     */
    @Test
    public void monitorAShopAgain() throws Exception {
        server.seedSet("13970000062", "taobao-shop", "100001", "100002");
        server.seedSet("13970000062", "taobao-item", "100002");
        HomeActivity home = home("13970000062");
        host.tap(home.findViewById(R.id.mRbMine));
        host.tap(host.top().findViewById(R.id.mLlMyMonitor));
        MonitorManageActivity manage = host.awaitTop(MonitorManageActivity.class);
        View row = (View) awaitText("示例店铺1").getParent();
        host.tap(row.findViewById(R.id.mBtnSub));
        host.tap(awaitText("取消监控"));
        awaitRequest("/shop/follow-cancel");
        host.settle(500, AppHost.WAIT_MILLIS);
        int[] dialogs = monitorDialogs(manage);
        host.tap(((View) awaitText("示例店铺1").getParent()).findViewById(R.id.mBtnSub));
        assertTrue(awaitRequest("/shop/follow-add").body.startsWith("shopId=100001"));
        assertEquals("CommonMonitorDialogFragment opened", 1, dialogs[0]);
        manage.onBackPressed();
        host.tap(host.awaitTop(HomeActivity.class).findViewById(R.id.mViewMonitor));
        awaitText("示例店铺1");
        awaitText("示例店铺2");
        // 示例店铺2's detail (monitored): 已监控 sends the cancel; back on 监控 → 淘系店铺 the list no longer has it
        host.tap(row(awaitText("示例店铺2")));
        com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity shop =
            host.awaitTop(com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity.class);
        awaitText("行业：示例行业2");
        host.settle(1100, AppHost.WAIT_MILLIS); // the code ignores a tap within a second of another
        host.tap(shop.findViewById(R.id.mllSubscribe));
        assertEquals("shopId=100002", awaitRequest("/android/shop/follow-cancel").body);
        host.await("监控店铺", () -> "监控店铺".contentEquals(((TextView) shop.findViewById(R.id.mTvSubscribe)).getText()));
        shop.onBackPressed();
        host.awaitTop(HomeActivity.class);
        host.await("示例店铺2 gone from 淘系店铺", () -> seenText(home.getWindow().getDecorView(), "示例店铺2") == null
            && seenText(home.getWindow().getDecorView(), "示例店铺1") != null);
        // 示例店铺1's detail reads 已监控 (shop/info answers the team's monitoring); cancelled and monitored again there
        // (follow-add), it still reads 已监控 once the page has asked its info again
        host.tap(row(seenText(home.getWindow().getDecorView(), "示例店铺1")));
        com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity one =
            host.awaitTop(com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity.class);
        TextView state = one.findViewById(R.id.mTvSubscribe);
        host.await("已监控", () -> "已监控".contentEquals(state.getText()));
        host.settle(1100, AppHost.WAIT_MILLIS);
        host.tap(one.findViewById(R.id.mllSubscribe));
        host.await("监控店铺", () -> "监控店铺".contentEquals(state.getText()));
        host.settle(1100, AppHost.WAIT_MILLIS);
        int asked = server.requests().size();
        host.tap(one.findViewById(R.id.mllSubscribe));
        host.await("follow-add, then the info asked again", () -> server.requests().stream().skip(asked)
            .anyMatch(r -> r.path.endsWith("/android/shop/follow-add")) && server.requests().stream().skip(asked)
            .anyMatch(r -> r.path.endsWith("/android/shop/info")));
        host.settle(500, AppHost.WAIT_MILLIS);
        assertEquals("已监控", state.getText().toString());
        one.onBackPressed();
        host.awaitTop(HomeActivity.class);

        // goods: 选品 → 榜单 → a goods' detail → 监控商品 sends the subscribe call; it then shows in 监控 → 淘系商品
        host.tap(home.findViewById(R.id.mViewSelection));
        host.tap(row(awaitText("示例标题1")));
        TaoBaoGoodsDetailActivity detail = host.awaitTop(TaoBaoGoodsDetailActivity.class);
        awaitRequest("/v2-1-0/item/info");
        // the first visit's tips closed as a user does (the monitor tip on a touch, the guides under the mask on a tap)
        View tip = awaitText("该商品未加入监控，销量数据为估算值；加入监控后可查看每日实时统计");
        host.tap(((android.view.ViewGroup) tip.getRootView()).getChildAt(0));
        host.advance(java.time.Duration.ofSeconds(4));
        host.tap(detail.findViewById(R.id.mViewMask));
        drawFrames();
        dialogs = monitorDialogs(detail);
        host.tap(detail.findViewById(R.id.mLlMonitor));
        assertTrue(awaitRequest("/account/item-collect-add").query.contains("itemId=100001"));
        assertEquals("CommonMonitorDialogFragment opened", 1, dialogs[0]);
        awaitText("监控成功");
        host.top().onBackPressed();
        host.tap(host.awaitTop(HomeActivity.class).findViewById(R.id.mViewMonitor));
        host.tap(awaitText("淘系商品"));
        awaitText("示例标题2");
        awaitText("示例标题1");
    }

    /**
     * Monitoring other kinds (each through CommonMonitorDialogFragment): from 抖音's 达人库 and 店铺库, a host's
     * 监控达人 and a Douyin shop's 监控店铺 send their follow; 我的 → 我的监控 then lists each beside the one monitored before, and the
     * host's row opens its detail again, reading 已监控, where 取消监控 cancels it. A topic's 监控 (INS → 时尚话题)
     * sends subscribe-topic and 监控 → 话题 概览 then lists it beside the one monitored before.
     */
    @Test
    public void monitorOtherKinds() throws Exception {
        server.seedSet("13970000162", "douyin-streamer", "100002");
        server.seedSet("13970000162", "douyin-shop", "100002");
        server.seedSet("13970000162", "topic", "100002");
        HomeActivity home = home("13970000162");
        tapHomeTab(home, "抖音"); // (监控's own lists hold only the monitored ones)
        tapQuickEntry(home, "达人库");
        host.tap(row(awaitText("示例用户1")));
        int[] dialogs = monitorDialogs(host.awaitTop(TikTokHostDetailActivity.class));
        awaitText("抖音号：100001"); // the host's info in (the button's word is the layout's) before it is tapped
        host.tap(awaitText("监控达人"));
        StubServer.RecordedRequest follow = awaitRequest("/live-bus/streamer/follow");
        assertEquals("CommonMonitorDialogFragment opened", 1, dialogs[0]);
        assertTrue(follow.body + follow.query, (follow.body + follow.query).contains("100001"));
        host.top().onBackPressed();
        host.awaitTop(com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity.class).onBackPressed();
        tapQuickEntry(host.awaitTop(HomeActivity.class), "店铺库");
        host.tap(row(awaitText("示例店铺1")));
        TiktokShopDetailActivity shop = host.awaitTop(TiktokShopDetailActivity.class);
        dialogs = monitorDialogs(shop);
        awaitText("示例店铺1"); // the shop's info in before 监控店铺 is tapped
        host.tap(shop.findViewById(R.id.mllSubscribe));
        follow = awaitRequest("/douyin/shop/monitor/follow");
        assertEquals("CommonMonitorDialogFragment opened", 1, dialogs[0]);
        assertTrue(follow.body + follow.query, (follow.body + follow.query).contains("100001"));
        shop.onBackPressed();
        host.awaitTop(com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity.class).onBackPressed();
        host.awaitTop(HomeActivity.class);

        host.tap(home.findViewById(R.id.mRbMine));
        host.tap(host.top().findViewById(R.id.mLlMyMonitor));
        host.awaitTop(MonitorManageActivity.class);
        host.tap(awaitText("抖音达人"));
        drawFrames();
        TextView followed = ((View) awaitText("示例用户1").getParent()).findViewById(R.id.mTvDetailInfo);
        assertTrue(followed.getText().toString(), followed.getText().toString().startsWith("已监控"));
        awaitText("示例用户2");
        // its row opens the host's detail again, which reads 已监控 (streamer/info answers the team's monitoring):
        // 取消监控 there sends the cancel and the button turns back to 监控达人
        host.tap(row(awaitText("示例用户1")));
        TikTokHostDetailActivity again = host.awaitTop(TikTokHostDetailActivity.class);
        awaitText("抖音号：100001");
        TextView state = again.findViewById(R.id.mTvSubscribe);
        host.await("已监控", () -> "已监控".contentEquals(state.getText()));
        shot("host-again");
        host.settle(1100, AppHost.WAIT_MILLIS); // the code ignores a tap within a second of another
        host.tap(state);
        host.tap(awaitText("取消监控"));
        assertTrue(awaitRequest("/live-bus/streamer/cancel").body.contains("100001"));
        host.await("监控达人", () -> "监控达人".contentEquals(state.getText()));
        again.onBackPressed();
        host.awaitTop(MonitorManageActivity.class);
        host.tap(awaitText("抖音店铺"));
        drawFrames();
        awaitText("示例店铺1");
        awaitText("示例店铺2");
        host.top().onBackPressed();

        // a topic: 首页 → INS → 时尚话题 → a topic's 监控 sends subscribe-topic; 监控 → 话题 then lists it
        host.awaitTop(HomeActivity.class);
        host.tap(home.findViewById(R.id.mViewMain));
        drawFrames();
        tapHomeTab(home, "INS");
        tapQuickEntry(home, "时尚话题");
        dialogs = monitorDialogs(host.top());
        host.tap(row(awaitText("120 篇内容 · 120 位博主参与")).findViewById(R.id.lbSubscription));
        assertTrue(awaitRequest("/ins/topic/subscribe-topic").query.contains("100001"));
        assertEquals("CommonMonitorDialogFragment opened", 1, dialogs[0]);
        host.top().onBackPressed();
        host.tap(host.awaitTop(HomeActivity.class).findViewById(R.id.mViewMonitor));
        ((RecyclerView) home.findViewById(R.id.mRvTitleList)).scrollToPosition(7);
        host.idle();
        host.tap(awaitText("话题"));
        awaitRequest("/image-bus/subscribe/list-topic");
        drawFrames();
        RecyclerView topics = (RecyclerView) row(awaitText("120篇帖子·120个达人参与")).getParent();
        host.await("the topic monitored before", () -> {
            topics.scrollToPosition(1);
            host.idle();
            return seenText(topics, "240篇帖子·240个达人参与") != null;
        });
    }

    /**
     * Monitoring a blogger and a site: INS → 博主库 → a blogger's 订阅 opens CommonMonitorDialogFragment, which sends
     * subscribe-blogger; 我的 → 我的监控 → 博主 then lists it beside the one monitored before; its 取消监控 (the same
     * dialog) sends the cancel, and 我的监控 opened again leaves it out. 站点 → 站点库 → a site's 监控 sends its
     * subscribe and 我的监控 → 站点 lists it. 监控 → 品牌 → 得物's recently updated brand → its page's 监控 sends the
     * brand's subscribe and 我的监控 → 品牌 lists it.
     */
    @Test
    public void monitorBloggerSiteAndBrand() throws Exception {
        server.seedSet("13970000262", "blogger-1", "100002");
        server.seedSet("13970000262", "blogger-8", "100003");
        server.seedSet("13970000262", "blogger-3", "示例品牌2");
        HomeActivity home = home("13970000262");
        tapHomeTab(home, "INS");
        tapQuickEntry(home, "博主库");
        host.awaitTop(com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity.class);
        host.tap(row(awaitText("示例昵称1")));
        BloggerDetailActivity blogger = host.awaitTop(BloggerDetailActivity.class);
        awaitRequest("/blogger/get-blogger-info");
        awaitText("示例博主1");
        host.await("the blogger's page loaded (订阅 waits for its loads)", () -> blogger.getMLoadingCount() == 0);
        int[] dialogs = monitorDialogs(blogger);
        host.tap(blogger.findViewById(R.id.mllSubscription));
        assertTrue(awaitRequest("/common/subscribe/subscribe-blogger").query.contains("bloggerId=100001"));
        assertEquals("CommonMonitorDialogFragment opened", 1, dialogs[0]);
        blogger.onBackPressed();
        host.awaitTop(com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity.class).onBackPressed();
        host.awaitTop(HomeActivity.class);
        host.tap(home.findViewById(R.id.mRbMine));
        closeGuides(home); // 推荐's quick-entry tip, shown on the way back, is touched away
        host.tap(host.top().findViewById(R.id.mLlMyMonitor));
        MonitorManageActivity manage = host.awaitTop(MonitorManageActivity.class);
        swipeToPage(manage, "博主");
        awaitText("示例昵称2");
        host.tap(row(awaitText("示例昵称1")).findViewById(R.id.mTvSubscribe));
        int[] cancels = monitorDialogs(manage);
        host.tap(awaitText("取消监控"));
        assertTrue(awaitRequest("/subscribe/cancel-subscribe-blogger").query.contains("bloggerId=100001"));
        assertEquals("CommonMonitorDialogFragment opened", 1, cancels[0]);
        manage.onBackPressed();
        host.tap(host.awaitTop(HomeActivity.class).findViewById(R.id.mLlMyMonitor));
        manage = host.awaitTop(MonitorManageActivity.class);
        swipeToPage(manage, "博主");
        awaitText("示例昵称2");
        assertTrue(seenText(manage.getWindow().getDecorView(), "示例昵称1") == null);
        manage.onBackPressed();

        // a site: 站点 → 站点库 → 示例平台1 → 监控; 我的监控 → 站点 then lists it
        host.awaitTop(HomeActivity.class);
        host.tap(home.findViewById(R.id.mViewMain));
        drawFrames();
        tapHomeTab(home, "站点");
        host.await("the site entries", () -> page(home).findViewById(R.id.mRvQuickEntry) != null
            && ((RecyclerView) page(home).findViewById(R.id.mRvQuickEntry)).getChildCount() > 2);
        host.tap(((RecyclerView) page(home).findViewById(R.id.mRvQuickEntry)).getChildAt(2)); // 站点库 (its art reads so)
        host.awaitTop(com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity.class);
        host.tap(row(awaitText("示例平台1")));
        com.talravel.aidata.mvp.zhikuan.site.view.activity.ZkSiteDetailActivity site =
            host.awaitTop(com.talravel.aidata.mvp.zhikuan.site.view.activity.ZkSiteDetailActivity.class);
        awaitRequest("/platform/platform-detail");
        host.await("the site's page loaded (监控 waits for its state)", () -> site.getMLoadingCount() == 0);
        dialogs = monitorDialogs(site);
        host.tap(site.findViewById(R.id.mLlAddBrand));
        host.await("the site's subscribe sent", () -> server.requests().stream().anyMatch(r ->
            r.path.endsWith("/common/subscribe/subscribe-blogger") && r.query.contains("sourceType=8")));
        assertEquals("CommonMonitorDialogFragment opened", 1, dialogs[0]);
        site.onBackPressed();
        host.awaitTop(com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity.class).onBackPressed();
        host.tap(host.awaitTop(HomeActivity.class).findViewById(R.id.mRbMine));
        host.tap(host.top().findViewById(R.id.mLlMyMonitor));
        manage = host.awaitTop(MonitorManageActivity.class);
        swipeToPage(manage, "站点");
        awaitText("示例平台3");
        awaitText("示例平台1");
        manage.onBackPressed();

        // a brand: 监控 → 品牌 → 得物's 最近更新 strip lists the monitored 示例品牌2, not 示例品牌1; INS → 找品牌 → 全部品牌 →
        // 示例品牌1 → its page's 监控; 我的监控 → 品牌 then lists it
        host.tap(host.awaitTop(HomeActivity.class).findViewById(R.id.mViewMonitor));
        showMonitorPage(home, new String[] {"品牌", "得物"});
        host.await("the strip's monitored brand only", () -> {
            View strip = subPage(home).findViewById(R.id.mRecentUpdateView);
            return seenText(strip, "示例品牌2") != null && seenText(strip, "示例品牌1") == null;
        });
        host.tap(home.findViewById(R.id.mViewMain));
        drawFrames();
        tapHomeTab(home, "INS");
        tapQuickEntry(home, "找品牌");
        host.awaitTop(com.talravel.aidata.mvp.zhikuan.findbrand.view.activity.FindBrandActivity.class);
        host.tap((View) awaitText("全部品牌").getParent());
        drawFrames();
        host.tap(row(awaitText("示例品牌1")));
        com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity brand =
            host.awaitTop(com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity.class);
        dialogs = monitorDialogs(brand);
        // its loads done (监控 is ignored while the page loads)
        host.await("the brand's 监控", () -> AppHost.seen(brand.findViewById(R.id.mLlAddBrand)) && brand.getMLoadingCount() == 0);
        host.tap(brand.findViewById(R.id.mLlAddBrand));
        String brandSub = "bloggerId=" + java.net.URLEncoder.encode("示例品牌1", "UTF-8");
        host.await("the brand's subscribe sent", () -> server.requests().stream().anyMatch(r ->
            r.path.endsWith("/common/subscribe/subscribe-blogger") && r.query.contains(brandSub) && r.query.contains("sourceType=3")));
        assertEquals("CommonMonitorDialogFragment opened", 1, dialogs[0]);
        brand.onBackPressed();
        host.awaitTop(com.talravel.aidata.mvp.zhikuan.findbrand.view.activity.FindBrandActivity.class).onBackPressed();
        host.tap(host.awaitTop(HomeActivity.class).findViewById(R.id.mRbMine));
        host.tap(host.top().findViewById(R.id.mLlMyMonitor));
        manage = host.awaitTop(MonitorManageActivity.class);
        swipeToPage(manage, "品牌");
        awaitText("示例品牌2");
        awaitText("示例品牌1");
    }

    /** Counts the CommonMonitorDialogFragments this screen opens from now on (the dialog sends the call and closes). */
    private static int[] monitorDialogs(android.app.Activity screen) {
        int[] count = new int[1];
        ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
            new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentCreated(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f, android.os.Bundle state) {
                    if (f instanceof com.talravel.aidata.base.monitor.CommonMonitorDialogFragment) {
                        count[0]++;
                    }
                }
            }, true);
        return count;
    }

    /**
     * 监控 → 更多 → 监控管理 lists the monitored shops; 分组设置 puts one into a group, which the group filter then
     * asks for; 取消监控 sends its call and the row turns back to "+ 监控". 博主, 品牌 and 话题 list theirs and cancel one
     * the same way; 站点, 淘系商品, 抖音店铺 and 抖音达人 list theirs.
     */
    @Test
    public void monitorManageListsAndCancels() throws Exception {
        server.seedSet("13970000063", "taobao-shop", "100001", "100002");
        server.seedSet("13970000063", "blogger-1", "100001", "100002");
        server.seedSet("13970000063", "blogger-8", "100002", "100003");
        server.seedSet("13970000063", "taobao-item", "100001", "100002");
        server.seedSet("13970000063", "blogger-3", "示例品牌1", "示例品牌2");
        server.seedSet("13970000063", "topic", "100001", "100002");
        server.seedSet("13970000063", "douyin-shop", "100001", "100002");
        server.seedSet("13970000063", "douyin-streamer", "100001", "100002");
        HomeActivity home = home("13970000063");
        MonitorManageActivity manage = openMonitorManage(home);
        awaitText("示例店铺2");
        View shop = (View) awaitText("示例店铺1").getParent();
        host.tap(shop.findViewById(R.id.mBtnSub));
        host.tap(awaitText("取消"));
        assertTrue(server.requests().stream().noneMatch(r -> r.path.endsWith("/shop/follow-cancel")));
        host.tap(shop.findViewById(R.id.mBtnSub));
        host.tap(awaitText("分组设置"));
        awaitText("示例分组1");
        assertEquals("示例分组2 listed once", 1, host.topWindows().stream().flatMap(w -> seenViews(w, R.id.tvGroupName).stream())
            .filter(t -> "示例分组2".contentEquals(((TextView) t).getText())).count());
        tapRow("示例分组2");
        host.tap(awaitText("完成"));
        String moved = awaitRequest("/shop-group/add-shop-item").body;
        assertTrue(moved, moved.contains("100001") && moved.contains("100002"));
        // 我的监控 ▾ → 示例分组2 asks for that group's shops and lists the one moved into it (the stand-in answers the
        // group's members; the screen may keep the other too: MyMonitorPresenter pages by mPageNo read on arrival)
        host.settle(500, AppHost.WAIT_MILLIS);
        host.tap(seenViews(manage.getWindow().getDecorView(), R.id.mViewGroup).get(0));
        tapRow("示例分组2");
        host.await("示例分组2 asked for", () -> server.requests().stream().anyMatch(r ->
            r.path.endsWith("/monitor/shop-list") && r.body.contains("\"groupId\":\"100002\"")));
        awaitText("我的监控-示例分组2");
        host.settle(500, AppHost.WAIT_MILLIS);
        View row = (View) awaitText("示例店铺1").getParent();
        host.tap(row.findViewById(R.id.mBtnSub));
        host.tap(awaitText("取消监控"));
        assertEquals("shopId=100001", awaitRequest("/shop/follow-cancel").body);
        host.await("示例店铺1 no longer monitored", () -> {
            TextView name = seenText(manage.getWindow().getDecorView(), "示例店铺1");
            return name != null && "+ 监控".contentEquals(
                ((TextView) ((View) name.getParent()).findViewById(R.id.mTvSubscribe)).getText());
        });

        // 博主 lists the monitored INS bloggers; a row's 取消监控 sends its call and the row is no longer monitored
        swipeToPage(manage, "博主");
        awaitText("示例昵称2");
        View blogger = row(awaitText("示例昵称1"));
        host.tap(blogger.findViewById(R.id.mTvSubscribe));
        host.tap(awaitText("取消监控"));
        assertTrue(awaitRequest("/subscribe/cancel-subscribe-blogger").query.contains("bloggerId=100001"));
        host.await("示例昵称1 no longer monitored", () -> {
            TextView name = seenText(manage.getWindow().getDecorView(), "示例昵称1");
            return name != null && ((TextView) row(name).findViewById(R.id.mTvDate)).length() == 0;
        });

        // 站点 lists the monitored sites
        swipeToPage(manage, "站点");
        awaitText("示例平台3");
        awaitText("示例平台2");

        // 淘系商品 lists the monitored goods as monitored
        swipeToPage(manage, "淘系商品");
        awaitText("示例标题2");
        TextView joined = row(awaitText("示例标题1")).findViewById(R.id.mTvJoinedDate);
        assertTrue(joined.getText().toString(), joined.getText().toString().endsWith("加入"));

        // 品牌 lists the monitored brands; a brand's 取消监控 sends its call
        swipeToPage(manage, "品牌");
        awaitText("示例品牌2");
        host.tap(row(awaitText("示例品牌1")).findViewById(R.id.mTvSubscribe));
        host.tap(awaitText("取消监控"));
        String brand = "bloggerId=" + java.net.URLEncoder.encode("示例品牌1", "UTF-8");
        host.await("the brand's cancel sent", () -> server.requests().stream().anyMatch(r -> r.path.endsWith("/subscribe/cancel-subscribe-blogger")
            && r.query.contains(brand) && r.query.contains("sourceType=3")));

        // 话题 lists the monitored topics and their updates; a topic's 取消监控 sends its call
        swipeToPage(manage, "话题");
        awaitText("最新更新：2024-05-02");
        host.tap(row(awaitText("最新更新：2024-05-01")).findViewById(R.id.mTvSubscribe));
        host.tap(awaitText("取消监控"));
        assertTrue(awaitRequest("/ins/topic/cancel-subscribe-topic").query.contains("100001"));

        // 抖音店铺 and 抖音达人 list the monitored Douyin shops and hosts
        swipeToPage(manage, "抖音店铺");
        awaitText("示例店铺1");
        awaitText("示例店铺2");
        swipeToPage(manage, "抖音达人");
        awaitText("示例用户1");
        awaitText("示例用户2");
    }

    /**
     * 监控管理 → 淘系店铺 with no shop monitored reads that I (您) monitor none yet; 我的监控 ▾ → 团队监控 → 示例分组1
     * (no shop in it either) then reads that my team (您的团队) monitors none.
     */
    @Test
    public void monitorManageEmptyShopList() throws Exception {
        HomeActivity home = home("13970000163");
        MonitorManageActivity manage = openMonitorManage(home);
        awaitText("您暂未监控任何淘系店铺");
        awaitText("可在团队监控中管理监控");
        host.settle(500, AppHost.WAIT_MILLIS);
        host.tap(seenViews(manage.getWindow().getDecorView(), R.id.mViewGroup).get(0));
        tapRow("团队监控");
        tapRow("示例分组1");
        host.await("示例分组1 asked for", () -> server.requests().stream().anyMatch(r ->
            r.path.endsWith("/monitor/shop-list") && r.body.contains("\"groupId\":\"100001\"")));
        awaitText("您的团队暂未监控任何淘系店铺");
        awaitText("可在我的监控中管理监控");
    }

    /**
     * 监控 → 抖音达人 → 概览: a monitored host whose fans fell over the period (示例用户3, 360 fewer) reads a loss in its
     * 粉丝变化 cell, with its minus, not a gain.
     */
    @Test
    public void douyinHostOverviewShowsAFanLoss() throws Exception {
        server.seedSet("13970000065", "douyin-streamer", "100003");
        HomeActivity home = home("13970000065");
        host.tap(home.findViewById(R.id.mViewMonitor));
        drawFrames();
        showMonitorPage(home, new String[] {"抖音达人", "概览", "示例用户3", "粉丝变化"});
        View cell = (View) seenText(row(seenText(subPage(home), "示例用户3")), "粉丝变化").getParent();
        assertEquals("-360", ((TextView) cell.findViewById(R.id.mTvValue)).getText().toString());
    }

    /**
     * 监控 → 抖音达人 → 概览: the sort's 商品数 → 商品数降序 asks the monitored hosts again sorted by their goods count
     * (itemNum, the field this page's saved visits read back as 商品数), most first.
     */
    @Test
    public void douyinHostOverviewSortsByGoodsCount() throws Exception {
        server.seedSet("13970000066", "douyin-streamer", "100001", "100002");
        HomeActivity home = home("13970000066");
        host.tap(home.findViewById(R.id.mViewMonitor));
        drawFrames();
        showMonitorPage(home, new String[] {"抖音达人", "概览", "示例用户1", "示例用户2"});
        host.tap(seenViews(subPage(home), R.id.mViewRank).get(0));
        View[] popup = new View[1];
        host.await("the sort popup", () -> (popup[0] = host.topWindows().stream()
            .filter(w -> !seenViews(w, R.id.mRvListFirst).isEmpty()).findFirst().orElse(null)) != null);
        host.tap(row(seenText(popup[0], "商品数")));
        host.await("商品数's orders", () -> seenText(popup[0], "商品数降序") != null);
        int asked = server.requests().size();
        host.tap(row(seenText(popup[0], "商品数降序")));
        host.await("the hosts asked by goods count, most first", () -> server.requests().stream().skip(asked).anyMatch(r ->
            r.path.endsWith("/live-bus/monitor/streamer-overview") && r.body.contains("\"sortField\":\"itemNum\"")
                && r.body.contains("\"sortType\":\"desc\"")));
    }

    /** 监控 → 更多 → 监控管理. */
    private MonitorManageActivity openMonitorManage(HomeActivity home) {
        host.tap(home.findViewById(R.id.mViewMonitor));
        host.tap(home.findViewById(R.id.mIconMenu));
        tapRow("监控管理");
        return host.awaitTop(MonitorManageActivity.class);
    }

    /** 监控's pages: category, sub-tab, then texts of the stand-in's records (and their updates) it shows ("!": leaves out). */
    private static final String[][] PAGES = {
        {"淘系店铺", "概览", "示例店铺1", "示例店铺2", "上新数"},
        {"淘系店铺", "新品", "示例标题1", "示例标题2"},
        {"淘系店铺", "热销", "示例标题1", "示例标题2"},
        {"淘系店铺", "预售", "示例标题1", "示例标题2"},
        {"淘系商品", "在售", "示例标题1", "示例标题2"},
        {"淘系商品", "全部", "示例标题1", "示例标题2"},
        {"抖音店铺", "概览", "示例店铺2", "!示例店铺1"},
        {"抖音店铺", "商品", "示例标题1", "示例标题2"},
        {"抖音店铺", "合作作品", "示例标题1", "示例标题2"},
        {"抖音店铺", "合作直播", "示例标题1", "示例标题2"},
        {"抖音店铺", "合作达人", "示例用户1", "示例用户2"},
        {"抖音达人", "概览", "示例用户2", "!示例用户1", "粉丝变化"},
        {"抖音达人", "作品", "示例标题1", "示例标题2"},
        {"抖音达人", "直播", "示例标题1", "示例标题2"},
        {"抖音达人", "商品", "示例标题1", "示例标题2"},
        {"抖音达人", "合作品牌", "示例品牌1", "示例品牌2"},
        {"抖音达人", "合作店铺", "示例店铺1", "示例店铺2"},
        {"抖音达人", "实时数据", "示例标题1", "示例标题2"},
        // the monitored INS bloggers' posts and, in 最近更新's strip, the one of them the stand-in has updates of
        {"博主", "INS帖子", "示例博主2", "示例博主3", "!示例博主1", "示例昵称2", "!示例昵称1"},
        {"博主", "INS商品", "示例博主2", "示例博主3", "!示例博主1"},
        {"博主", "PIN图片", "示例博主2", "!示例博主1"},
        {"博主", "PIN画板", "示例名称1", "示例名称2"},
        {"品牌", "概览", "示例品牌1", "示例品牌2"},
        {"品牌", "秀场", "示例品牌1", "示例品牌2"},
        {"品牌", "品牌预售", "示例品牌1", "示例品牌2"},
        {"品牌", "得物", "示例博主1", "示例博主2", "示例品牌1", "示例品牌2"},
        {"品牌", "大片", "示例品牌1", "示例品牌2"},
        {"话题", "概览", "120篇帖子·120个达人参与", "240篇帖子·240个达人参与"},
        {"话题", "全部", "示例博主1", "示例博主2"},
        {"站点", "全部", "示例博主2", "!示例博主1", "!示例博主3"},
    };

    /** Opens the category (when another shows) and taps its sub-tab; waits for the page's texts. */
    private void showMonitorPage(HomeActivity home, String[] page) {
        if (!page[0].equals(shownCategory)) {
            host.tap(pulledDownTitle(home, page[0]));
            drawFrames();
            shownCategory = page[0];
        }
        androidx.viewpager.widget.ViewPager pager = subPager(home);
        // the sub-tab's chip (the row swiped to it; a category of one page shows none)
        int at = java.util.Arrays.asList(titles(pager)).indexOf(page[1]);
        assertTrue(page[0] + " has no " + page[1], at >= 0);
        RecyclerView chips = ((View) pager.getParent()).findViewById(R.id.mRvSubTitle);
        if (pager.getAdapter().getCount() > 1) {
        host.await("the " + page[1] + " chip", () -> {
            chips.scrollToPosition(at);
            host.idle();
            return AppHost.seen(chips.getLayoutManager().findViewByPosition(at));
        });
        host.tap(chips.getLayoutManager().findViewByPosition(at));
        }
        drawFrames();
        host.await(page[0] + " → " + page[1] + " shows its records", () -> {
            View shown = subPage(home);
            for (int i = 2; i < page.length; i++) {
                if ((seenText(shown, page[i].replaceFirst("^!", "")) == null) != page[i].startsWith("!")) {
                    return false;
                }
            }
            return true;
        });
    }

    private String shownCategory = "";

    /** The option row seen in an opened filter row that reads this text (its picture and switch placeholders may cover the word). */
    private View optionRow(HomeActivity home, String text) {
        View[] found = new View[1];
        host.await("the option " + text, () -> {
            java.util.ArrayList<View> views = new java.util.ArrayList<>();
            home.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
            for (View v : views) {
                if (text.contentEquals(((TextView) v).getText()) && v.getParent() instanceof View && AppHost.seen(row(v))) {
                    found[0] = row(v);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The filter panel's row (FilterItemView) whose title this is: what a user taps to open its options. */
    private static View filterRow(TextView title) {
        View v = title;
        while (!(v instanceof com.talravel.aidata.widget.FilterItemView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static String[] titles(androidx.viewpager.widget.ViewPager pager) {
        String[] out = new String[pager.getAdapter().getCount()];
        for (int i = 0; i < out.length; i++) {
            out[i] = String.valueOf(pager.getAdapter().getPageTitle(i));
        }
        return out;
    }

    /** The pager of the category 监控 shows now. */
    private static androidx.viewpager.widget.ViewPager subPager(HomeActivity home) {
        return (androidx.viewpager.widget.ViewPager) seenViews(home.getWindow().getDecorView(), R.id.mVpFollow).get(0);
    }

    /** The sub-tab page 监控 shows now (its pager's child in sight). */
    private static View subPage(HomeActivity home) {
        androidx.viewpager.widget.ViewPager pager = subPager(home);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return pager;
    }

    /** Swipes MonitorManageActivity's pages on to the one whose tab has this title (the strip can't show all). */
    private void swipeToPage(MonitorManageActivity manage, String title) {
        java.util.ArrayList<View> tabs = new java.util.ArrayList<>();
        manage.findViewById(R.id.mStl).findViewsWithText(tabs, title, View.FIND_VIEWS_WITH_TEXT);
        ((androidx.viewpager.widget.ViewPager) manage.findViewById(R.id.mVpList))
            .setCurrentItem(((android.view.ViewGroup) tabs.get(0).getParent()).indexOfChild(tabs.get(0)));
        drawFrames();
    }

    /**
     * 监控管理 → 更多 → 分组管理 lists the groups; 新建 refuses a blank name and sends a named one; a row renames,
     * is shared with a chosen member, is dragged into another place and deletes. A shop filed in the group made here
     * (its 分组设置) is then the only one 监控 → 淘系店铺 → 概览 lists with that group picked.
     */
    @Test
    public void groupManageCreatesAGroup() throws Exception {
        server.seedSet("13970000064", "taobao-shop", "100001", "100003");
        HomeActivity home = home("13970000064");
        String member = server.seedTeamMember("13970000064", "成员甲", "3");
        server.seedTeamMember("13970000064", "成员乙", "3");
        MonitorManageActivity manage = openMonitorManage(home);
        host.tap(manage.findViewById(R.id.titleBarIvRightIcon));
        tapRow("分组管理");
        GroupManageActivity groups = host.awaitTop(GroupManageActivity.class);
        awaitText("示例分组1");
        awaitText("示例分组2");
        host.tap(groups.findViewById(R.id.mIconAdd));
        host.tap(awaitText("完成"));
        assertTrue(server.requests().stream().noneMatch(r -> r.path.endsWith("/monitor/create-new-group")));
        host.type(host.awaitDialog(GroupEditDialog.class).findViewById(R.id.mEtGroupName), "春季新款");
        host.tap(awaitText("完成"));
        String body = awaitRequest("/monitor/create-new-group").body;
        assertTrue(body, body.contains("\"groupName\":\"春季新款\""));
        awaitText("春季新款");
        host.settle(500, AppHost.WAIT_MILLIS);

        tapRow("示例分组1");
        host.type(host.awaitDialog(GroupEditDialog.class).findViewById(R.id.mEtGroupName), "示例分组1改");
        host.tap(awaitText("完成"));
        body = awaitRequest("/monitor/alter-group").body;
        assertTrue(body, body.contains("示例分组1改") && body.contains("100001"));
        awaitText("示例分组1改");

        // 春季新款 (shared with all): 共享给部分成员 → a member → 确定 → 完成 sends the member's id; its row then shows 部分可见
        host.settle(500, AppHost.WAIT_MILLIS);
        assertTrue(!AppHost.seen(row(awaitText("春季新款")).findViewById(R.id.mTvSign)));
        tapRow("春季新款");
        host.tap(host.awaitDialog(GroupEditDialog.class).findViewById(R.id.mLlSelected));
        host.awaitDialog(SelectShareMemberDialog.class);
        awaitText("成员乙");
        tapRow("成员甲");
        host.tap(awaitText("确定"));
        awaitText("1位成员");
        host.tap(awaitText("完成"));
        host.await("the share sent", () -> server.requests().stream().filter(r -> r.path.endsWith("/monitor/alter-group")).count() == 2);
        body = awaitRequest("/monitor/alter-group").body;
        assertTrue(body, body.contains("\"memberIds\":[\"" + member + "\"]") && body.contains("\"share\":\"3\""));
        host.await("春季新款 shared with some", () -> {
            TextView name = seenText(groups.getWindow().getDecorView(), "春季新款");
            TextView sign = name == null ? null : row(name).findViewById(R.id.mTvSign);
            return AppHost.seen(sign) && "部分可见".contentEquals(sign.getText());
        });

        // 示例分组1改 long-pressed and dragged below 示例分组2 sends the new order; the list read back keeps it
        host.settle(500, AppHost.WAIT_MILLIS);
        View first = row(awaitText("示例分组1改"));
        dragRow(first, row(awaitText("示例分组2")).getBottom() + 10 - first.getBottom());
        body = awaitRequest("/monitor/set-group-order").body;
        assertTrue(body, body.startsWith("{\"groupIds\":[\"100002\",\"100001\""));
        host.await("示例分组2 listed first", () -> {
            TextView two = seenText(groups.getWindow().getDecorView(), "示例分组2");
            TextView one = seenText(groups.getWindow().getDecorView(), "示例分组1改");
            return two != null && one != null && row(two).getTop() < row(one).getTop();
        });

        host.settle(500, AppHost.WAIT_MILLIS);
        tapRow("示例分组2");
        host.tap(awaitText("删除分组"));
        host.tap(awaitText("删除"));
        assertTrue(awaitRequest("/monitor/delete-groups").body.contains("100002"));
        host.await("示例分组2 gone", () -> seenText(groups.getWindow().getDecorView(), "示例分组2") == null);
        awaitText("春季新款");

        // back on 监控管理 → 淘系店铺, 示例店铺3's 分组设置 files it in 春季新款; on 监控 → 淘系店铺 → 概览, 我的监控 ▾ →
        // 春季新款 lists that shop only
        groups.onBackPressed();
        host.awaitTop(MonitorManageActivity.class);
        awaitText("示例店铺1");
        host.settle(500, AppHost.WAIT_MILLIS);
        host.tap(((View) awaitText("示例店铺3").getParent()).findViewById(R.id.mBtnSub));
        host.tap(awaitText("分组设置"));
        tapRow("春季新款");
        host.tap(awaitText("完成"));
        body = awaitRequest("/shop-group/add-shop-item").body;
        assertTrue(body, body.contains("\"shopId\":\"100003\""));
        manage.onBackPressed();
        host.awaitTop(HomeActivity.class);
        showMonitorPage(home, new String[] {"淘系店铺", "概览", "示例店铺1", "示例店铺3"});
        host.tap(subPage(home).findViewById(R.id.mViewGroup));
        tapRow("春季新款");
        host.await("概览 lists 春季新款's shop only", () -> seenText(subPage(home), "示例店铺3") != null
            && seenText(subPage(home), "示例店铺1") == null);
        shot("overview-group");
    }

    /** A 知小红 monitor request whose body is a form, not JSON, still goes out as it is. */
    @Test
    public void zxhFormPostGoesOut() throws Exception {
        logIn("13970000075");
        okhttp3.Response sent = com.talravel.aidata.network.helper.OkHttpHelper.INSTANCE.getOkHttpClient().newCall(new okhttp3.Request.Builder()
            .url(server.baseUrl() + "xhs-api/mobile/user/monitor/add")
            .post(new okhttp3.FormBody.Builder().add("monitorId", "100001").build()).build()).execute();
        assertEquals(200, sent.code());
        assertEquals("monitorId=100001", awaitRequest("/xhs-api/mobile/user/monitor/add").body);
    }

    /** A swipe down that brings back the category titles a collapsed header hides (HomeMonitoringFragment). */
    /** The monitor's category title, once seen with the header pulled back down (a collapsed header hides them) and the row at it. */
    private TextView pulledDownTitle(HomeActivity home, String title) {
        TextView[] found = new TextView[1];
        host.await("\"" + title + "\" seen with the header pulled down", () -> {
            RecyclerView titles = home.findViewById(R.id.mRvTitleList);
            pullHeaderDown(titles);
            // and the title row swiped to it (tapping the last title may have moved the row)
            int at = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) titles.getAdapter()).getData().indexOf(title);
            if (at >= 0) {
                titles.scrollToPosition(at);
            }
            host.idle();
            found[0] = seenText(home.getWindow().getDecorView(), title);
            return found[0] != null;
        });
        return found[0];
    }


    /** A user's long press on a list row, then a drag by dy pixels and a release. */
    private void dragRow(View row, int dy) {
        View root = row.getRootView();
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() / 4f;
        float y = at[1] + row.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        host.advance(java.time.Duration.ofMillis(800));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
            host.advance(java.time.Duration.ofMillis(20));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        host.advance(java.time.Duration.ofSeconds(1));
    }

    /** Taps the list row (or grid cell) that shows this text. */
    private void tapRow(String text) {
        host.tap((View) awaitText(text).getParent());
    }
}
