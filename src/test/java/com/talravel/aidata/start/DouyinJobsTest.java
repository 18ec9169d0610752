package com.talravel.aidata.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.talravel.aidata.common.frame.base.BasePageResponse;
import com.talravel.aidata.common.frame.base.BaseResponse;
import com.talravel.aidata.common.utils.GsonUtil;
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity;
import com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity;
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean;
import com.talravel.aidata.mvp.tiktok.brand.view.activity.TikTokBrandDetailActivity;
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailHostAnalysisContract;
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailHostContract;
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsLiveListContract;
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokLiveFeedsTrendBean;
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailHostAnalysisPresenter;
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailHostPresenter;
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsLiveListPresenter;
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity;
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity;
import com.talravel.aidata.mvp.tiktok.live.view.activity.TikTokBringGoodsActivity;
import com.talravel.aidata.mvp.tiktok.live.view.activity.TikTokLiveLuckyBagAnalyzeActivity;
import com.talravel.aidata.mvp.tiktok.live.view.activity.TikTokWarmUpGalleryListActivity;
import com.talravel.aidata.mvp.tiktok.live.view.activity.TiktokLiveDetailActivity;
import com.talravel.aidata.mvp.tiktok.mine.view.activity.BindingHostActivity;
import com.talravel.aidata.mvp.tiktok.mine.view.activity.MineAccountBindActivity;
import com.talravel.aidata.mvp.tiktok.mine.view.activity.MineTiktokHostActivity;
import com.talravel.aidata.mvp.tiktok.shop.view.activity.TiktokShopDetailActivity;
import com.talravel.aidata.mvp.tiktok.video.view.activity.VideoDetailActivity;
import com.talravel.aidata.network.api.ApiService;
import com.talravel.aidata.network.helper.RetrofitHelper;
import com.talravel.aidata.stubserver.StubServer;

import io.reactivex.Flowable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;


import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Douyin jobs after a licensed log-in from the launcher (team with product 102), all by
 * the taps a user makes: Home's 抖音 tab with its quick entries (达人库, 店铺库, 作品库) and hot goods, the details
 * they lead to and their tabs, 选品's 品牌榜, 我的 → 账号绑定; the stand-in's records on the screens and the
 * requests the user's taps send.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DouyinJobsTest extends JobTestBase {

    private static final String PHONE = "13960000";

    /** 抖音 → 达人库 lists hosts; a host's detail shows its data, its 直播 and 粉丝 tabs; 监控达人 sends the follow. */
    @Test
    public void hostLibraryAndHostDetail() throws Exception {
        openDouyinLibrary(PHONE + "045", "达人库");
        awaitText("示例用户2");
        awaitText("近30天"); // 日期 on the title row beside 筛选, not pushed off by it
        shot("host-library");
        filterPick(host.top(), "只看低粉爆赞", "/streamer/list-streamer", "\"lowFansHotLike\":\"1\""); // 筛选 → 低粉爆赞 → 确定
        host.tap(row(awaitText("示例用户1")));
        host.awaitTop(TikTokHostDetailActivity.class);
        awaitText("示例用户1");
        awaitText("抖音号：100001");
        shot("host-detail");
        host.tap(awaitText("直播"));
        host.settle(1000, AppHost.WAIT_MILLIS);
        drawFrames();
        awaitText("直播概况");
        awaitText("直播场次");
        shot("host-live");
        // 直播列表: this host's lives only, not another host's
        host.tap(awaitText("直播列表"));
        host.settle(1000, AppHost.WAIT_MILLIS);
        drawFrames();
        awaitRequest("/live-bus/streamer/live-list");
        swipeUpTo("示例标题1");
        swipeUp(); // the lives scrolled up into sight
        awaitText("示例标题1");
        shot("host-live-list");
        assertNull("another host's live listed", seenText(host.top().getWindow().getDecorView(), "示例标题2"));
        // 粉丝: the host's fans portrait from the stand-in (its regions listed)
        host.tap(awaitText("粉丝"));
        host.settle(1000, AppHost.WAIT_MILLIS);
        drawFrames();
        StubServer.RecordedRequest fans = awaitRequest("/live-bus/streamer/fans-portrait");
        assertTrue(fans.query, fans.query.contains("100001"));
        // its fans' sexes, then (a swipe up) its regions
        awaitText("40.00%");
        awaitText("60.00%");
        shot("fans");
        swipeUpTo("2.示例商品2");
        awaitText("1.示例商品1");
        awaitText("2.示例商品2");
        shot("regions");
        host.tap(awaitText("监控达人"));
        StubServer.RecordedRequest follow = awaitRequest("/live-bus/streamer/follow");
        assertTrue("the follow names the host: " + follow.body + " " + follow.query,
            (follow.body + follow.query).contains("100001"));
        // Home's search bar opens search for this team (抖音 without 淘系: 抖音商品 its only goods page)
        host.top().onBackPressed();
        host.awaitTop(LibManageActivity.class).onBackPressed();
        HomeActivity home = host.awaitTop(HomeActivity.class);
        View bar = home.findViewById(com.talravel.aidata.R.id.mTvSearchTips); // its icon while the header is scrolled away
        host.tap(bar.isShown() ? bar : home.findViewById(com.talravel.aidata.R.id.mIvSearch));
        android.widget.EditText word = host.awaitTop(com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity.class)
            .findViewById(com.talravel.aidata.R.id.mEtSearch);
        host.type(word, "示例");
        word.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        awaitText("抖音商品");
        awaitText("示例商品1");
    }

    /** 抖音 → 店铺库 lists shops; a shop's detail shows the shop, its host and its tabs (商品列表, 直播分析, 作品分析). */
    @Test
    public void shopLibraryAndShopDetail() throws Exception {
        openDouyinLibrary(PHONE + "046", "店铺库");
        awaitText("示例店铺2");
        awaitText("本期销量降序"); // 排序 on the title row beside 筛选, not pushed off by it
        shot("shop-library");
        filterPick(host.top(), "5000以下", "/douyin/shop/search", "\"maxSaleVolumeYesterday\":5000"); // 筛选 → 昨日销量 → 确定
        host.tap(row(awaitText("示例店铺1")));
        host.awaitTop(TiktokShopDetailActivity.class);
        awaitText("示例店铺1");
        awaitText("收录时间：2024-05-01");
        awaitText("示例达人1");
        host.tap(awaitText("商品列表"));
        host.settle(1000, AppHost.WAIT_MILLIS);
        drawFrames();
        // the first visit's monitor tip darkens the page after 3 s (once per install); a user's touch closes it
        View mask = host.top().findViewById(com.talravel.aidata.R.id.mView);
        if (host.settleUntil(mask::isShown, 0, AppHost.WAIT_MILLIS / 2)) {
            touch(mask);
        }
        awaitText("上新商品");
        awaitText("示例标题1");
        assertNull("another shop's goods listed", seenText(host.top().getWindow().getDecorView(), "示例标题2"));
        shot("goods");
        // 直播分析 and 作品分析: the shop's lives and videos
        host.tap(awaitText("直播分析"));
        host.settle(1000, AppHost.WAIT_MILLIS);
        drawFrames();
        StubServer.RecordedRequest lives = awaitRequest("/live-bus/live/item/live-list");
        assertTrue(lives.body, lives.body.contains("\"shopId\":\"100001\""));
        swipeUpTo("示例标题1"); // the shop's header and the live data scroll away to the lives
        swipeUp();
        shot("shop-live");
        awaitText("示例标题1");
        assertNull("another shop's live listed", seenText(host.top().getWindow().getDecorView(), "示例标题2"));
        host.tap(awaitText("作品分析"));
        host.settle(1000, AppHost.WAIT_MILLIS);
        drawFrames();
        StubServer.RecordedRequest videos = awaitRequest("/live-bus/video/search");
        assertTrue(videos.query, videos.query.contains("shopId=100001"));
        swipeUpTo("示例标题1");
        shot("shop-video");
        awaitText("示例标题1");
        assertNull("another shop's video listed", seenText(host.top().getWindow().getDecorView(), "示例标题2"));
        // 达人分析, off the strip's right: a drag along the strip brings it in to a tap
        swipeLeft(awaitText("作品分析"));
        host.tap(awaitText("达人分析"));
        host.settle(1000, AppHost.WAIT_MILLIS);
        drawFrames();
        awaitText("直播合作");
        awaitText("视频合作");
        shot("shop-hosts");
    }

    /**
     * 抖音's hot goods → a goods card opens its detail: sales and commission, 同款 (the same goods), 销售趋势,
     * SKU分析, and the lives and videos that sold it.
     */
    @Test
    public void goodsDetail() throws Exception {
        openGoodsDetail(PHONE + "047");
        awaitText("示例商品1");
        // the goods info the stand-in sent is on the page, though its flat layout still holds it below the fold
        awaitText("销量 120");
        awaitText("佣金率 120%");
        shot("goods-detail");
        // 同款: the same goods the stand-in holds for this goods' sameClothes
        host.tap((View) awaitText("同款 120").getParent());
        StubServer.RecordedRequest same = awaitRequest("/window-goods/common-search-simple");
        assertTrue(same.body, same.body.contains("示例文本1"));
        awaitText("示例标题1");
        awaitText("示例标题2");
        shot("same");
        host.tap(awaitView(com.talravel.aidata.R.id.mIconClose));
        // 近7天 on 数据概览: the goods' data is asked again for 7 days ago..yesterday, and the lists below show 近7天
        host.tap(awaitView(com.talravel.aidata.R.id.mRbWeek));
        String weekAgo = java.time.LocalDate.now().minusDays(7).toString();
        String yesterday = java.time.LocalDate.now().minusDays(1).toString();
        host.await("the goods' data asked for 近7天", () -> server.requests().stream().anyMatch(r ->
            r.path.endsWith("/item/live-product-info") && r.query != null
                && r.query.contains("startDate=" + weekAgo) && r.query.contains("endDate=" + yesterday)));
        swipeUpTo("近7天更多直播");
        awaitText("近7天更多直播");
        shot("week");
        // the page scrolled up by a swipe, 销售趋势 turns the goods page to its sales block
        swipeUp();
        host.tap(awaitText("销售趋势"));
        host.settle(1000, AppHost.WAIT_MILLIS);
        drawFrames();
        awaitText("销量趋势");
        awaitText("直播带货");
        shot("sales");
        // SKU分析: the goods' SKUs on sale from the stand-in
        host.tap(awaitText("SKU分析"));
        host.settle(1000, AppHost.WAIT_MILLIS);
        drawFrames();
        awaitText("示例文本1");
        awaitText("示例文本2");
        // 直播: its live sales, and the lives that sold it on 直播列表
        host.tap(awaitText("直播"));
        host.settle(1000, AppHost.WAIT_MILLIS);
        drawFrames();
        awaitRequest("/item/live-product-info");
        awaitText("直播销量");
        shot("live-data");
        // its 关联直播数 card turns to the lives that sold it (直播列表), the data scrolled away
        host.tap(row(awaitText("关联直播数")));
        host.settle(1000, AppHost.WAIT_MILLIS);
        drawFrames();
        shot("goods-live");
        StubServer.RecordedRequest lives = awaitRequest("/live-bus/live/item/live-list");
        assertTrue(lives.body, lives.body.contains("\"itemId\":\"100001\""));
        awaitText("示例标题1");
        assertNull("another goods' live listed", seenText(host.top().getWindow().getDecorView(), "示例标题2"));
        // 视频: its video sales; its 关联作品数 card turns to the videos that sold it
        host.tap(awaitText("视频"));
        host.settle(1000, AppHost.WAIT_MILLIS);
        drawFrames();
        awaitText("作品销量");
        host.tap(row(awaitText("关联作品数")));
        host.settle(1000, AppHost.WAIT_MILLIS);
        drawFrames();
        shot("goods-video");
        awaitRequest("/live-bus/video/item/video-list");
        awaitText("示例标题1");
        awaitText("示例标题2");
    }

    /**
     * 达人's trend of a range (TiktokGoodsDetailHostAnalysisPresenter, and 达人概况's TiktokGoodsDetailHostPresenter):
     * an answer that is not a success is not kept, so the same range asked again asks the backend again.
     */
    @Test
    public void hostTrendAskedAgainAfterAFailedAnswer() {
        int[] asked = {0};
        ApiService api = api(args -> answer(asked[0]++ % 2 == 0 ? "{\"success\":false}"
            : "{\"success\":true,\"result\":{\"relateStreamerNum\":\"7\",\"trendList\":[]}}", TiktokLiveFeedsTrendBean.class));
        List<Object> shown = new ArrayList<>();
        TiktokGoodsDetailHostAnalysisPresenter trend = new TiktokGoodsDetailHostAnalysisPresenter(new RetrofitHelper(api));
        trend.attachView(standIn(TiktokGoodsDetailHostAnalysisContract.View.class, shown));
        TiktokGoodsDetailHostPresenter overview = new TiktokGoodsDetailHostPresenter(new RetrofitHelper(api));
        overview.attachView(standIn(TiktokGoodsDetailHostContract.View.class, shown));
        for (int i = 1; i <= 2; i++) {
            trend.getGoodsHostTrend("近30天", "DATA_TYPE_RELATE_HOST_NUM", true);
            host.await("the trend asked for and its answer shown", () -> shown.size() == asked[0]);
        }
        for (int i = 1; i <= 2; i++) {
            overview.getGoodsHostInfo("近30天", true);
            host.await("the overview asked for and its answer shown", () -> shown.size() == asked[0]);
        }
        assertEquals("each range asked again after its failed answer", 4, asked[0]);
        assertEquals("7", ((TiktokLiveFeedsTrendBean) shown.get(1)).getRelateStreamerNum());
        assertEquals("7", ((TiktokLiveFeedsTrendBean) shown.get(3)).getRelateStreamerNum());
    }

    /**
     * 直播列表's next page (TiktokGoodsLiveListPresenter): a page whose answer is not a success is the page the
     * next load-more asks again, not skipped for the one after it.
     */
    @Test
    public void liveListAsksAFailedPageAgain() {
        List<String> pages = new ArrayList<>();
        ApiService api = api(args -> {
            okio.Buffer body = new okio.Buffer();
            ((okhttp3.RequestBody) args[0]).writeTo(body);
            java.util.regex.Matcher page = java.util.regex.Pattern.compile("\"pageNo\":\"(\\d+)\"").matcher(body.readUtf8());
            pages.add(page.find() ? page.group(1) : "none");
            return answer(pages.size() == 2 ? "{\"success\":false}" : "{\"success\":true,\"result\":{\"resultList\":[{}]}}",
                TypeToken.getParameterized(BasePageResponse.class, TiktokBaseLiveBean.class).getType());
        });
        List<Object> shown = new ArrayList<>();
        TiktokGoodsLiveListPresenter lives = new TiktokGoodsLiveListPresenter(new RetrofitHelper(api));
        lives.attachView(standIn(TiktokGoodsLiveListContract.View.class, shown));
        lives.getGoodsLiveList(true);
        for (int i = 1; i <= 2; i++) { // the next page fails; the list is pulled on again
            host.await("the answer shown", () -> shown.size() == pages.size());
            lives.getGoodsLiveList(false);
        }
        assertEquals(java.util.Arrays.asList("1", "2", "2"), pages);
    }

    /** 抖音 → 作品库 lists videos; a video opens its detail, which asks for that video. */
    @Test
    public void worksLibraryAndVideoDetail() throws Exception {
        openDouyinLibrary(PHONE + "049", "作品库");
        awaitText("示例标题2");
        // the list swiped on asks the next page, which repeats none of the first page's videos
        RecyclerView videos = (RecyclerView) row(awaitText("示例标题1")).getParent();
        java.util.function.BooleanSupplier nextPage = () -> server.requests().stream().anyMatch(q ->
            q.path.endsWith("/video/common-search") && q.body.contains("\"pageNo\":2"));
        for (int i = 0; i < 3 && !nextPage.getAsBoolean(); i++) {
            swipeUp();
        }
        host.await("the next page asked", nextPage::getAsBoolean);
        drawFrames();
        awaitText("示例标题3");
        assertEquals("each video listed once", 3, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) videos.getAdapter()).getData().size());
        // the empty page 2 ends the list: its footer reads 没有更多数据, and no page past it is asked
        awaitText("没有更多数据");
        assertTrue("a page past the first empty one asked", server.requests().stream().noneMatch(q ->
            q.path.endsWith("/video/common-search") && q.body.contains("\"pageNo\":3")));
        videos.scrollToPosition(0);
        host.idle();
        host.tap(row(awaitText("示例标题1")));
        host.awaitTop(VideoDetailActivity.class);
        StubServer.RecordedRequest info = awaitRequest("/live-bus/video/info");
        assertTrue("the detail asks for the tapped video: " + info.query, info.query.contains("100001"));
        // the video's host and counts on its page
        awaitText("示例达人1");
        awaitText("粉丝数 120");
        shot("video-detail");
        // 筛选, on screen at the title row's right: 是否带货 → 未带货 → 确定 asks the videos with it
        host.top().onBackPressed();
        host.awaitTop(LibManageActivity.class);
        shot("video-library");
        filterPick(host.top(), "未带货", "/video/common-search", "\"hasSaleGoods\":\"0\"");
    }

    /**
     * 我的 → 账号绑定 (4 bound) → 抖音 lists the bound count and the followed hosts; a failed host of this
     * user's is unbound and leaves the list; 新增绑定 → a link
     * without https is refused, a pasted link is recorded, its host shown, and 确定绑定 binds it.
     */
    @Test
    public void bindDouyinHost() throws Exception {
        home(PHONE + "051", "102");
        // a host this user bound whose data failed to come (status 3): the page offers to unbind it
        server.seedRecord(PHONE + "051", "douyin-bound", "{\"avatar\":\"/files/pic-1.png\",\"bindTime\":\"2024-05-09 10:00:00\","
            + "\"bindUserId\":\"{userId}\",\"bindUsername\":\"示例用户9\",\"status\":\"3\",\"streamerId\":\"100009\",\"username\":\"示例用户9\"}");
        host.tap(awaitText("我的"));
        host.tap(host.top().findViewById(com.talravel.aidata.R.id.mLlAccountBind));
        awaitText("已绑定 4/10");
        host.tap(host.top().findViewById(com.talravel.aidata.R.id.mRlTiktok));
        host.awaitTop(MineTiktokHostActivity.class);
        awaitText("已绑定抖音号(4/10)");
        // the followed hosts, each with its 监控 button, under the bound hosts
        awaitText("关注的达人");
        host.await("the followed hosts listed", () -> find("+ 监控") != null);
        awaitText("示例用户1");
        awaitText("示例用户2");
        shot("douyin-hosts");
        // the failed host picked: 取消 unbinds it, the binding page opens; back, the host has left the list
        host.tap(row(awaitText("示例用户9")));
        host.settle(500, AppHost.WAIT_MILLIS);
        shot("failed");
        host.tap(host.top().findViewById(com.talravel.aidata.R.id.mTvCancel));
        StubServer.RecordedRequest unbind = awaitRequest("/streamer/unbind");
        assertTrue(unbind.body, unbind.body.contains("100009"));
        host.awaitTop(BindingHostActivity.class);
        host.top().onBackPressed();
        host.awaitTop(MineTiktokHostActivity.class);
        awaitText("已绑定抖音号(3/10)");
        host.await("the unbound host left the list", () -> find("示例用户9") == null);
        awaitText("示例用户1");
        assertTrue("示例用户4 listed before it is bound", find("示例用户4") == null);
        host.tap(row(awaitText("新增绑定")));
        host.awaitTop(BindingHostActivity.class);
        // 确认 is drawn grey while no link is typed (it is disabled), in the blue once one is
        assertEquals("ffcccccc", Integer.toHexString(shownBeside("empty", awaitText("确认"))));
        // a link without https: the format toast, nothing sent
        host.type(host.top().findViewById(com.talravel.aidata.R.id.mEtLink), "www.douyin.com/user/100004");
        assertEquals("ff3d7eff", Integer.toHexString(shownBeside("typed", awaitText("确认"))));
        host.tap(awaitText("确认"));
        assertEquals("填写链接格式有误，请填写正确的达人主页链接", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.requests().stream().noneMatch(r -> r.path.endsWith("/streamer/submit-record")));
        host.type(host.top().findViewById(com.talravel.aidata.R.id.mEtLink), "看看 https://www.douyin.com/user/100004");
        host.tap(awaitText("确认"));
        StubServer.RecordedRequest record = awaitRequest("/streamer/submit-record");
        assertTrue(record.body, record.body.contains("https://www.douyin.com/user/100004"));
        // the host the link names (not yet bound), not the first one
        awaitText("示例用户4");
        awaitText("抖音号 100004");
        shot("record");
        host.tap(awaitText("确定绑定"));
        StubServer.RecordedRequest bind = awaitRequest("/streamer/bind");
        assertTrue(bind.body, bind.body.contains("https://www.douyin.com/user/100004"));
        // the success page tells the user the account is bound
        awaitText("绑定成功");
        awaitText("抖音号已绑定，可在已绑定抖音号中查看");
        shot("douyin-bound");
        // 完成 closes the binding page and, by its event, the host page: back on 账号绑定
        host.tap(awaitText("完成"));
        host.awaitTop(MineAccountBindActivity.class);
        // the bound host is kept: 抖音 counts it with the others
        host.tap(host.top().findViewById(com.talravel.aidata.R.id.mRlTiktok));
        host.awaitTop(MineTiktokHostActivity.class);
        awaitText("已绑定抖音号(4/10)");
        awaitText("示例用户4");
        // 监控 on the first followed host: the follow sent, its own row (not the list's header) turns to 已监控
        host.await("the followed hosts listed", () -> find("+ 监控") != null);
        View monitor = row(find("+ 监控"));
        String name = ((android.widget.TextView) monitor.findViewById(com.talravel.aidata.R.id.mTvName)).getText().toString();
        host.tap(monitor.findViewById(com.talravel.aidata.R.id.mTvSubscribe));
        awaitRequest("/live-bus/streamer/follow");
        drawFrames();
        assertEquals(name, ((android.widget.TextView) row(awaitText("已监控")).findViewById(com.talravel.aidata.R.id.mTvName)).getText().toString());
    }

    /**
     * A host's 直播 → 直播列表 (below the live overview: the tap scrolls it up) lists its lives; a live
     * → its detail shows the live's data; 全部带货 and 全部福袋 open their pages for this live; its comment keywords
     * and audience show above 福袋; 全部视频 opens its warm-up videos.
     */
    @Test
    public void liveDetail() throws Exception {
        openHostDetail(PHONE + "048");
        host.tap(awaitText("直播"));
        host.settle(1000, AppHost.WAIT_MILLIS);
        drawFrames();
        // the list sits below the live overview: a user swipes the page up (from the overview's title; again
        // when the page has not moved yet, e.g. while the tab pager still settles), then picks 直播列表
        View tab = awaitText("直播列表");
        int height = tab.getRootView().getHeight();
        for (int i = 0; i < 3 && top(tab) > height / 2; i++) {
            android.graphics.Rect r = new android.graphics.Rect();
            awaitText("直播概况").getGlobalVisibleRect(r);
            swipeUp(r.exactCenterX(), r.exactCenterY());
            drawFrames();
        }
        host.tap(tab);
        host.settle(1000, AppHost.WAIT_MILLIS);
        drawFrames();
        awaitText("示例标题1");
        shot("live-list");
        host.tap(seenRow("示例标题1"));
        host.awaitTop(TiktokLiveDetailActivity.class);
        StubServer.RecordedRequest info = awaitRequest("/live-bus/live/info");
        assertTrue("the detail asks for the live: " + info.query, info.query.contains("100001"));
        awaitText("示例标题1");
        awaitText("示例用户1");
        awaitText("直播销量");
        shot("live-detail");
        // the live's goods sold: five on the page, all on 全部带货
        host.tap(find("全部带货"));
        host.awaitTop(TikTokBringGoodsActivity.class);
        StubServer.RecordedRequest goods = awaitRequest("/live-bus/live/goods-list");
        assertTrue("带货 lists this live's goods: " + goods.body, goods.body.contains("100001"));
        awaitText("示例商品1");
        awaitText("示例店铺1");
        shot("bring");
        host.top().onBackPressed();
        host.awaitTop(TiktokLiveDetailActivity.class);
        host.tap(find("全部福袋"));
        host.awaitTop(TikTokLiveLuckyBagAnalyzeActivity.class);
        StubServer.RecordedRequest bags = awaitRequest("/live-bus/live/lucky-bags");
        assertTrue("福袋 lists this live's bags: " + bags.body, bags.body.contains("100001"));
        shot("bags");
        // back on the page at 福袋: above it, the live's comment keywords (弹幕分析) and audience (观众画像)
        host.top().onBackPressed();
        host.awaitTop(TiktokLiveDetailActivity.class);
        awaitRequest("/live-bus/live/keywords");
        awaitRequest("/live-bus/live/fans-portrait");
        awaitText("示例热词1");
        awaitText("示例热词2");
        awaitText("1.示例商品1");
        awaitText("2.示例商品2");
        shot("talk");
        // the warm-up videos: more than three on the page, all on 全部视频
        host.tap(host.top().findViewById(com.talravel.aidata.R.id.mTvAllWarmUpGallery));
        host.awaitTop(TikTokWarmUpGalleryListActivity.class);
        host.await("the warm-up page asks for this live's videos", () -> server.requests().stream().anyMatch(r ->
            r.path.endsWith("/live-bus/video/search") && r.query.contains("pageSize=20") && r.query.contains("liveId=100001")));
        awaitText("示例标题1");
        awaitText("示例标题2");
        awaitText("直播期间点赞数 240");
        RecyclerView warmUps = host.top().findViewById(com.talravel.aidata.R.id.mRvList);
        assertEquals("this live's four videos, not another live's", 4,
            ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) warmUps.getAdapter()).getData().size());
        shot("warmup");
    }

    /** A host's 合作 → 合作品牌 → a brand → its detail with its tabs; then 选品 → 抖音 → 品牌榜 → a brand → its detail. */
    @Test
    public void brandDetail() throws Exception {
        openHostDetail(PHONE + "050");
        host.tap(awaitText("合作"));
        host.settle(1000, AppHost.WAIT_MILLIS);
        drawFrames();
        // the overview's 合作品牌 card turns to the lists below it, on 合作品牌
        awaitText("合作概况");
        host.tap(row(awaitText("合作品牌")));
        host.settle(1000, AppHost.WAIT_MILLIS);
        drawFrames();
        host.await("the host's brands listed", () -> find("示例品牌3") != null);
        shot("coop");
        host.tap(seenRow("示例品牌1", "示例品牌2"));
        host.awaitTop(TikTokBrandDetailActivity.class);
        StubServer.RecordedRequest sale = awaitRequest("/douyin/brand/sale-detail");
        assertTrue("the detail asks for the tapped brand: " + sale.query,
            java.net.URLDecoder.decode(sale.query, "UTF-8").contains("示例品牌"));
        // the brand's sale info from the stand-in in its header, over its tabs
        awaitText("1250.00%");
        awaitText("关联达人数");
        awaitText("品牌概览");
        awaitText("直播分析");
        // its overview page: the brand's data from the stand-in
        awaitText("品牌数据");
        awaitText("环比 1250.00%");
        shot("coop-detail");
        // 达人分析, off the strip's right: a drag along the strip brings it in to a tap
        swipeLeft(awaitText("作品分析"));
        host.tap(awaitText("达人分析"));
        host.settle(1000, AppHost.WAIT_MILLIS);
        drawFrames();
        awaitText("直播合作");
        awaitText("视频合作");
        shot("coop-hosts");
        // from Home, 选品 → 抖音 → 品牌榜 lists the stand-in's ranked brands; the second opens its detail
        host.top().onBackPressed();
        host.awaitTop(TikTokHostDetailActivity.class).onBackPressed();
        host.awaitTop(LibManageActivity.class).onBackPressed();
        HomeActivity home = host.awaitTop(HomeActivity.class);
        host.tap(home.findViewById(com.talravel.aidata.R.id.mViewSelection));
        host.settle(1000, AppHost.WAIT_MILLIS);
        host.tap(awaitText("抖音"));
        drawFrames();
        host.tap(row(awaitText("品牌榜")));
        awaitRequest("/rank/douyin/brand");
        drawFrames();
        shot("board");
        awaitText("示例品牌1");
        host.tap(row(awaitText("示例品牌2")));
        host.awaitTop(TikTokBrandDetailActivity.class);
        host.await("the detail asks for the brand picked", () -> server.requests().stream().anyMatch(q ->
            q.path.endsWith("/douyin/brand/sale-detail") && decode(q.query).contains("示例品牌2")));
        // its header is the brand picked (asked by its name), not the stand-in's first brand
        awaitText("2500.00%");
        org.junit.Assert.assertNull(seenText(host.top().getWindow().getDecorView(), "1250.00%"));
        // and its title too (its trend asked by its name), not the first brand's
        android.widget.TextView title = host.top().findViewById(com.talravel.aidata.R.id.mTvTitle);
        host.await("the title names the brand picked", () -> "示例品牌2".contentEquals(title.getText()));
        assertSeen("the brand's title", title);
        shot("board-detail");
        // 直播分析 → 自定义 opens the date picker; backing out of it puts 近30天 (its list's range) back
        host.tap(awaitText("直播分析"));
        host.settle(1000, AppHost.WAIT_MILLIS);
        drawFrames();
        awaitText("直播场次");
        android.widget.CompoundButton month = (android.widget.CompoundButton) awaitText("近30天");
        // 自定义 at the end of the same strip of ranges, off its right edge (the tap swipes it in)
        android.widget.CompoundButton custom = ((View) month.getParent()).findViewById(com.talravel.aidata.R.id.mRbCustom);
        assertTrue("近30天 checked at first", month.isChecked());
        host.tap(custom);
        host.awaitTop(com.talravel.aidata.mvp.aidata.date.DatePickerActivity.class).onBackPressed();
        host.awaitTop(TikTokBrandDetailActivity.class);
        host.settle(500, AppHost.WAIT_MILLIS);
        shot("live-custom-cancelled");
        assertTrue("近30天 checked again after the picker was left", month.isChecked());
        assertTrue("自定义 not left checked", !custom.isChecked());
    }

    /** The colour the screen (shot as target/shots/NAME.png) shows inside this view's left edge, halfway down. */
    private int shownBeside(String name, View view) throws java.io.IOException {
        android.graphics.Bitmap screen = host.screenshot(new java.io.File("target/shots/" + name + ".png"));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return screen.getPixel(at[0] + 8, at[1] + view.getHeight() / 2);
    }

    /** The first list row seen on the screen that holds one of these texts. */
    private View seenRow(String... texts) {
        java.util.List<View> all = new java.util.ArrayList<>();
        collect(host.top().getWindow().getDecorView(), all);
        for (String text : texts) {
            for (View v : all) {
                if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())
                        && inList(v) && AppHost.seen(row(v))) {
                    return row(v);
                }
            }
        }
        throw new AssertionError("no row of " + java.util.Arrays.toString(texts) + " seen");
    }

    private static boolean inList(View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof RecyclerView) {
                return true;
            }
        }
        return false;
    }

    /** The backend, answering every request with what the function gives for its arguments. */
    private static ApiService api(ThrowingFunction answers) {
        return (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[] {ApiService.class},
            (proxy, method, args) -> answers.apply(args));
    }

    private interface ThrowingFunction {
        Object apply(Object[] args) throws Exception;
    }

    /** An answer as the app reads it: the envelope's JSON with a result of this type. */
    private static Flowable<BaseResponse<?>> answer(String json, java.lang.reflect.Type result) {
        return Flowable.just(GsonUtil.INSTANCE.getMGson().fromJson(json, TypeToken.getParameterized(BaseResponse.class, result).getType()));
    }

    /** A screen that keeps what its onGet… callbacks are handed (their first argument, or the callback's name). */
    private <V> V standIn(Class<V> view, List<Object> shown) {
        return view.cast(Proxy.newProxyInstance(view.getClassLoader(), new Class<?>[] {view}, (proxy, method, args) -> {
            if (method.getName().startsWith("onGet")) {
                shown.add(args == null ? method.getName() : args[0]);
            }
            return method.getDeclaringClass() == Object.class ? method.invoke(this, args) : null;
        }));
    }

    /** 抖音 → its hot goods of the hour (the stand-in's goods, recorded ones open in the app) → the first card → its detail. */
    private void openGoodsDetail(String phone) throws Exception {
        douyinTab(phone);
        awaitText("小时销量 240");
        shot("hour-goods");
        host.tap(row(awaitText("小时销量 120")));
        host.awaitTop(TiktokGoodsDetailActivity.class);
    }

    /** 抖音 → 达人库 → the first host's detail. */
    private void openHostDetail(String phone) {
        openDouyinLibrary(phone, "达人库");
        host.tap(row(awaitText("示例用户1")));
        host.awaitTop(TikTokHostDetailActivity.class);
    }

    /** Logs in as a team holding the Douyin product (102) and taps Home's 抖音 tab. */
    private HomeActivity douyinTab(String phone) {
        HomeActivity home = home(phone, "102");
        tapHomeTab(home, "抖音");
        return home;
    }

    /** 抖音 → the quick entry (达人库, 店铺库, 作品库) → its library. */
    private void openDouyinLibrary(String phone, String entry) {
        tapQuickEntry(douyinTab(phone), entry);
        host.awaitTop(LibManageActivity.class);
    }

    /** A user's swipes up (at most three, again while the page has not moved yet) until the text is seen. */
    private void swipeUpTo(String text) {
        for (int i = 0; i < 3 && seenText(host.top().getWindow().getDecorView(), text) == null; i++) {
            swipeUp();
        }
    }

    /** A user's swipe up from the screen's lower half: the page scrolls its header away. */
    private void swipeUp() {
        View decor = host.top().getWindow().getDecorView();
        swipeUp(decor.getWidth() / 2f, decor.getHeight() * 0.75f);
    }

    /** A finger's drag leftwards from the view's middle (along a tab strip). */
    private void swipeLeft(View from) {
        int[] at = new int[2];
        from.getLocationInWindow(at);
        drag(at[0] + from.getWidth() / 2f, at[1] + from.getHeight() / 2f, -20, 0);
    }

    private void swipeUp(float x, float y) {
        drag(x, y, 0, -40);
    }

    /** A finger's drag from (x, y) on the top screen, 20 moves of (dx, dy) 20 ms apart, then its lift. */
    private void drag(float x, float y, float dx, float dy) {
        View decor = host.top().getWindow().getDecorView();
        long t = android.os.SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            host.advance(java.time.Duration.ofMillis(20));
            decor.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE, x + i * dx, y + i * dy, 0));
        }
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 420, android.view.MotionEvent.ACTION_UP, x + 20 * dx, y + 20 * dy, 0));
        host.settle(500, AppHost.WAIT_MILLIS);
    }

    /** Waits until a view with this id is seen on the top screen's windows; returns it. */
    private View awaitView(int id) {
        View[] found = new View[1];
        host.await("view " + id + " seen", () -> {
            for (View window : host.topWindows()) {
                java.util.List<View> seen = seenViews(window, id);
                if (!seen.isEmpty()) {
                    found[0] = seen.get(0);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static String decode(String query) {
        try {
            return java.net.URLDecoder.decode(query, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger's press and release on the middle of the view. */
    private void touch(View view) {
        android.graphics.Rect r = new android.graphics.Rect();
        view.getGlobalVisibleRect(r);
        View decor = host.top().getWindow().getDecorView();
        long t = android.os.SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
        host.idle();
    }

    private static int top(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    private View find(String text) {
        java.util.List<View> all = new java.util.ArrayList<>();
        collect(host.top().getWindow().getDecorView(), all);
        for (View v : all) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            // shown, and on the page in sight (not on a pager's page beside it)
            if (v instanceof android.widget.TextView && v.isShown() && text.contentEquals(((android.widget.TextView) v).getText())
                    && at[0] >= 0 && at[0] < v.getRootView().getWidth()) {
                return v;
            }
        }
        return null;
    }

    private static void collect(View v, java.util.List<View> out) {
        out.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
