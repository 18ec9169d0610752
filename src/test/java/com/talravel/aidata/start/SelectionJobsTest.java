package com.talravel.aidata.start;

import android.view.View;
import android.view.ViewGroup;

import com.talravel.aidata.R;
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity;
import com.talravel.aidata.stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Home's 选品 tab: leaderboards, new products, categories, smart-selection templates. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // drawFrames draws the screen
public class SelectionJobsTest extends JobTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void leaderBoards() throws Exception {
        // a trial team (T: 20 rows of a board); the stand-in's 抖音 商品榜 holds 22 more goods than its own
        String phone = "13950000041";
        server.seedLicensedTeam(phone, "4", java.util.Arrays.asList("101", "102", "103", "104"));
        for (int i = 1; i <= 22; i++) {
            server.seedRecord(phone, "douyin-rank-item", String.format(
                    "{\"type\":\"DouYinReXiaoItemRank\",\"itemId\":\"2%05d\",\"title\":\"榜单商品%d\",\"saleVolume\":\"%d\",\"picUrl\":\"/files/pic-1.png\"}", i, i, 500 + i));
        }
        host.tap(closeGuides(trialLogIn(phone)).findViewById(R.id.mViewSelection));
        host.settle(1000, AppHost.WAIT_MILLIS);
        // 淘系 商品榜 lists the stand-in's ranked goods
        awaitText("示例标题1");
        awaitText("示例标题2");
        StubServer.RecordedRequest daily = awaitRequest("/rank/item-list");
        // a date picked (周榜, its latest week) asks for that week
        host.tap(seenView(R.id.mViewDate));
        host.tap(awaitText("周榜"));
        host.tap(seenView(R.id.mRvListSecond) instanceof ViewGroup
                ? ((ViewGroup) seenView(R.id.mRvListSecond)).getChildAt(0) : null);
        host.await("the board asked again for another date", () -> {
            StubServer.RecordedRequest r = lastRequest("/rank/item-list");
            return r != daily && !r.body.contains(dateOf(daily.body));
        });
        // a category picked (示例类目2 → 示例名称1) asks for it
        host.tap(seenView(R.id.mViewCategoryType));
        host.tap(rowOf(awaitText("示例类目2")));
        host.tap(rowOf(awaitText("示例名称1")));
        host.await("the board asked for the category picked",
                () -> lastRequest("/rank/item-list").body.contains("\"rootCategoryId\":\"100002\""));
        // 热销销量榜's 筛选 offers 行业排行 and 本期销量; 100-200 picked asks the board with it, its entrance kept
        host.tap(seenView(R.id.mViewChoose));
        pickInFilter("100-200", "/rank/item-list", "\"maxSaleVolume\":200");
        host.await("热销销量榜 asked with 本期销量 and entrance", () -> lastRequest("/rank/item-list").body.contains("\"minSaleVolume\":100")
                && lastRequest("/rank/item-list").body.contains("\"maxSaleVolume\":200") && lastRequest("/rank/item-list").body.contains("\"entrance\":\"2\""));
        // 淘系's other boards list the stand-in's records; a row opens its detail
        Object[][] taobao = {
                {"店铺榜", "/rank/shop-list", "示例店铺1", "示例店铺2", com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity.class},
                {"品牌榜", "/rank/brand-list", "示例品牌1", "示例品牌2", com.talravel.aidata.mvp.aidata.brand.view.activity.EBrandDetailActivity.class},
                {"热词榜", "/word/get-intelligent-list", "示例热词1", "示例热词2", com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity.class}};
        for (Object[] board : taobao) {
            host.tap(awaitText((String) board[0]));
            awaitRequest((String) board[1]);
            drawFrames();
            awaitText((String) board[2]);
            host.tap(rowOf(awaitText((String) board[3])));
            host.awaitTop((Class<? extends android.app.Activity>) board[4]);
            back();
        }
        // 热词榜's 筛选 offers the stand-in's 热词维度 (word/get-category-list); one picked asks the board with it
        host.tap(seenView(R.id.mViewChoose));
        pickInFilter("示例维度2", "/word/get-intelligent-list", "\"category\":\"示例维度2\"");
        // 店铺榜 (热销销量榜)'s 筛选 offers 展示同环比 and 行业排行; 竞店排行 picked asks the board with its entrance
        host.tap(awaitText("店铺榜"));
        host.tap(seenView(R.id.mViewChoose));
        awaitText("展示同环比");
        pickInFilter("竞店排行", "/rank/shop-list", "\"entrance\":\"1\"");
        host.tap(awaitText("商品榜"));
        // INS: the hot posts with their like increments
        host.tap(awaitText("INS"));
        awaitRequest("/ranking/blog/ranking-list");
        drawFrames();
        awaitText("1200");
        host.tap(rowOf(awaitText("2200")));
        host.awaitTop(com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity.class);
        back();
        // INS's 粉丝数 5000以下 (an open lower bound) picked; 帖子飙升榜 and back restores 热门帖子榜's filter, still showing it picked
        host.tap(seenView(R.id.mViewChoose));
        pickInFilter("5000以下", "/ranking/blog/ranking-list", "\"maxFansNum\":5000");
        host.tap(rowOf(awaitText("帖子飙升榜")));
        host.tap(rowOf(awaitText("热门帖子榜")));
        host.tap(seenView(R.id.mViewChoose));
        View fans = filterOption("5000以下");
        org.junit.Assert.assertTrue("5000以下 shown picked once the filter is restored", fans.isSelected());
        host.tap(seenViews(filterPanel(), R.id.tvRight).get(0));
        // 抖音 boards: 商品榜, then 直播榜's live sessions
        host.tap(awaitText("抖音"));
        awaitRequest("/rank/douyin/item");
        drawFrames();
        awaitText("本期销量 501");
        awaitText("本期销量 502");
        // a trial team sees the first 20 rows, then the trial's note
        androidx.recyclerview.widget.RecyclerView goods =
                (androidx.recyclerview.widget.RecyclerView) rowOf(awaitText("本期销量 501")).getParent();
        host.await("the trial's note below the 20th row", () -> {
            goods.scrollToPosition(goods.getAdapter().getItemCount() - 1);
            return seenText(host.top().getWindow().getDecorView(), "试用版仅支持查看排行榜前20名") != null;
        });
        org.junit.Assert.assertEquals(20, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().size());
        // 抖音's other boards (the type row swiped to each) list the stand-in's records; a row opens its detail
        androidx.recyclerview.widget.RecyclerView types =
                (androidx.recyclerview.widget.RecyclerView) rowOf(awaitText("直播榜")).getParent();
        Object[][] douyin = {
                {4, "直播榜", "/rank/douyin/live", "示例用户1", "示例用户2", com.talravel.aidata.mvp.tiktok.live.view.activity.TiktokLiveDetailActivity.class},
                {1, "达人榜", "/rank/douyin/streamer", "示例用户1", "示例用户2", com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity.class},
                {2, "店铺榜", "/rank/douyin/shop", "示例店铺1", "示例店铺2", com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity.class},
                {3, "品牌榜", "/rank/douyin/brand", "示例品牌1", "示例品牌2", com.talravel.aidata.mvp.tiktok.brand.view.activity.TikTokBrandDetailActivity.class},
                {5, "作品榜", "/rank/douyin/video", "示例标题1", "示例标题2", com.talravel.aidata.mvp.tiktok.video.view.activity.VideoDetailActivity.class},
                {6, "话题榜", "/rank/douyin/topic", "#示例话题1", "#示例话题2", null}};
        for (Object[] board : douyin) {
            types.scrollToPosition((Integer) board[0]);
            host.idle();
            host.tap(rowOf(awaitText((String) board[1])));
            awaitRequest((String) board[2]);
            drawFrames();
            awaitText((String) board[3]);
            awaitText((String) board[4]);
            if (board[5] != null) {
                host.tap(rowOf(awaitText((String) board[4])));
                host.awaitTop((Class<? extends android.app.Activity>) board[5]);
                back();
            }
        }
        // 直播榜 and 达人榜 show 筛选 once style-tags offers 带货风格s; one picked asks the board with it
        Object[][] styled = {{4, "直播榜", "/rank/douyin/live"}, {1, "达人榜", "/rank/douyin/streamer"}};
        for (Object[] board : styled) {
            types.scrollToPosition((Integer) board[0]);
            host.idle();
            host.tap(rowOf(awaitText((String) board[1])));
            drawFrames();
            host.tap(seenView(R.id.mViewChoose));
            pickInFilter("示例风格2", (String) board[2], "streamerStyle=" + java.net.URLEncoder.encode("示例风格2", "UTF-8"));
        }
        // a sub-board asks for its own rows: 品牌榜's 新品热销榜 lists its brand, not 抖音热销榜's
        types.scrollToPosition(3);
        host.idle();
        host.tap(rowOf(awaitText("品牌榜")));
        drawFrames();
        host.tap(seenView(R.id.mDpSubLeaderBoardType));
        host.tap(rowOf(awaitText("新品热销榜")));
        host.await("the 新品热销榜 asked", () -> lastRequest("/rank/douyin/brand").query.contains("XinPinReXiaoBrandRank"));
        drawFrames();
        awaitText("示例品牌3");
        org.junit.Assert.assertNull(seenText(host.top().getWindow().getDecorView(), "示例品牌1"));
        // back on 淘系, a row opens the goods' detail
        host.tap(awaitText("淘系"));
        drawFrames();
        host.tap(rowOf(awaitText("示例标题2")));
        host.awaitTop(com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity.class);
    }

    /** A week picked on 抖音's 直播榜 is asked for by its 商品榜 when that board is shown again. */
    @Test
    public void douyinBoardsShareDate() throws Exception {
        openSelection("13950000045", "101", "102", "103", "104");
        host.tap(awaitText("抖音"));
        String daily = startOf(awaitRequest("/rank/douyin/item").query);
        drawFrames();
        androidx.recyclerview.widget.RecyclerView types =
                (androidx.recyclerview.widget.RecyclerView) rowOf(awaitText("直播榜")).getParent();
        types.scrollToPosition(4);
        host.idle();
        host.tap(rowOf(awaitText("直播榜")));
        awaitRequest("/rank/douyin/live");
        drawFrames();
        host.tap(seenView(R.id.mViewDate));
        host.tap(awaitText("周榜"));
        host.tap(((ViewGroup) seenView(R.id.mRvListSecond)).getChildAt(0));
        host.await("直播榜 asked for the week", () -> !startOf(lastRequest("/rank/douyin/live").query).equals(daily));
        String week = startOf(lastRequest("/rank/douyin/live").query);
        types.scrollToPosition(0);
        host.idle();
        host.tap(rowOf(awaitText("商品榜")));
        host.await("商品榜 asked for the week picked on 直播榜", () -> startOf(lastRequest("/rank/douyin/item").query).equals(week));
    }

    @Test
    public void newProducts() throws Exception {
        openSelection("13950000042", "101", "102");
        host.tap(awaitText("上新"));
        drawFrames();
        // Taobao's new products
        awaitText("示例标题1");
        awaitText("示例标题2");
        // Douyin's
        host.tap(awaitText("抖音"));
        drawFrames();
        awaitRequest("/douyin/window-goods/common-search");
        drawFrames();
        awaitText("昨日销量 120");
        // a price range typed (¥200-300) goes out in fen and lists only the goods priced within it (¥240, not ¥120 or ¥360)
        host.tap(rowOf(awaitText("价格")));
        View[] price = new View[1];
        host.await("the price picker", () -> {
            host.topWindows().forEach(w -> price[0] = w.findViewById(R.id.etMinPrice) != null ? w : price[0]);
            return price[0] != null;
        });
        host.type(price[0].findViewById(R.id.etMinPrice), "200");
        host.type(price[0].findViewById(R.id.etMaxPrice), "300");
        host.tap(price[0].findViewById(R.id.mTvConfirm));
        host.await("the range asked", () -> lastRequest("/douyin/window-goods/common-search").body.contains("\"minPrice\":\"20000\"")
                && lastRequest("/douyin/window-goods/common-search").body.contains("\"maxPrice\":\"30000\""));
        drawFrames();
        awaitText("昨日销量 240");
        org.junit.Assert.assertNull(seenText(host.top().getWindow().getDecorView(), "昨日销量 120"));
        org.junit.Assert.assertNull(seenText(host.top().getWindow().getDecorView(), "昨日销量 360"));
        shot("range");
        // a recorded Douyin row opens the Douyin goods' detail
        host.tap(rowOf(awaitText("昨日销量 240")));
        host.awaitTop(com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity.class);
        back();
        // back on 淘系, a row opens the goods' detail
        host.tap(awaitText("淘系"));
        drawFrames();
        host.tap(rowOf(awaitText("示例标题2")));
        host.awaitTop(com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity.class);
    }

    @Test
    public void categories() throws Exception {
        openSelection("13950000043", "101", "102");
        host.tap(awaitText("品类"));
        drawFrames();
        // the 淘系 tree: industries on the left, the first one's categories on the right
        awaitRequest("/mobile/category/category-tree");
        awaitText("示例类目1-1");
        host.tap(rowOf(awaitText("示例类目2")));
        awaitText("示例类目2-2");
        // a category opens the style library
        host.tap(rowOf(awaitText("示例类目2-1")));
        host.awaitTop(com.talravel.aidata.mvp.aidata.piclib.view.activity.PicLibManageActivity.class);
        back();
        // an industry with hot words (女装) shows them below its categories; a word opens the search
        host.tap(rowOf(awaitText("女装")));
        awaitRequest("/word/list-hot-word");
        drawFrames();
        awaitText("示例热词1");
        host.tap((View) awaitText("示例热词2").getParent());
        host.awaitTop(com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity.class);
        back();
        // the 淘系/抖音 switch shows the 抖音 directory
        host.tap(seenView(R.id.llCategory));
        awaitText("抖音");
        drawFrames();
        awaitText("连衣裙");
        awaitText("T恤");
        // the category's hosts; one opens the host's detail
        awaitRequest("/category/dy-category-streamers");
        awaitText("示例用户1");
        host.tap(rowOf(awaitText("示例用户2")));
        host.awaitTop(com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity.class);
        // the switch is kept: the app started again opens 品类 on 抖音
        back();
        HomeActivity first = (HomeActivity) host.top();
        first.finish();
        host.idle();
        host.start(host.launcherIntent());
        host.advance(java.time.Duration.ofSeconds(3));
        host.await("Home started again", () -> host.top() instanceof HomeActivity && host.top() != first);
        host.settle(1000, AppHost.WAIT_MILLIS);
        host.tap(host.top().findViewById(R.id.mViewSelection));
        host.tap(awaitText("品类"));
        drawFrames();
        awaitText("抖音");
        awaitText("示例用户1");
    }

    /**
     * 智选 lists the stand-in's templates and their pictures; "+" refuses a blank name and saves a named,
     * filtered template, which is listed back; 管理模板 deletes one.
     */
    @Test
    public void smartSelection() throws Exception {
        openSelection("13950000044");
        host.tap(awaitText("智选"));
        drawFrames();
        awaitText("示例名称1");
        awaitText("示例名称2");
        awaitRequest("/recommend/image-list");
        // the template's pictures (INS) and goods (淘系): a picture opens the picture pager, a goods one its detail
        androidx.recyclerview.widget.RecyclerView[] pics = new androidx.recyclerview.widget.RecyclerView[1];
        host.await("the template's pictures seen", () -> {
            for (View v : seenViews(host.top().getWindow().getDecorView(), R.id.mRvList)) {
                androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) v;
                if (rv.getAdapter() instanceof com.talravel.aidata.mvp.aidata.home.view.adapter.ChooseTemplatePicAdapter
                        && rv.getChildCount() >= 3 && AppHost.seen(rv.getChildAt(0)) && AppHost.seen(rv.getChildAt(1))) {
                    pics[0] = rv;
                }
            }
            return pics[0] != null;
        });
        drawFrames();
        host.tap(pics[0].getChildAt(0));
        host.awaitTop(com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity.class);
        back();
        host.tap(pics[0].getChildAt(2));
        host.awaitTop(com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity.class);
        back();
        // "+" opens a new template; a blank name is refused
        host.tap(seenView(R.id.mIconChooseTemplateAdd));
        host.awaitTop(com.talravel.aidata.mvp.aidata.choose_template.view.activity.CreateChooseTemplateActivity.class);
        host.type(seenView(R.id.mEtInput), "");
        host.tap(awaitText("完成"));
        host.await("the blank name refused",
                () -> "请输入模板名称".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        // named and filtered: source, industry, a category
        fillTemplate("春季连衣裙", "INS");
        host.tap(awaitText("完成"));
        StubServer.RecordedRequest add = awaitRequest("/recommend/template/add");
        org.junit.Assert.assertTrue(add.body, add.body.contains("春季连衣裙") && add.body.contains("连衣裙")
                && add.body.contains("\"platformId\":11"));
        host.awaitTop(HomeActivity.class);
        // a 淘系 one: 价格带's typed ¥100-200 (min left of max) and its 完成 go out in fen with the template
        host.tap(seenView(R.id.mIconChooseTemplateAdd));
        host.awaitTop(com.talravel.aidata.mvp.aidata.choose_template.view.activity.CreateChooseTemplateActivity.class);
        fillTemplate("夏季连衣裙", "淘系");
        host.tap(rowOf(awaitText("价格带")).findViewById(R.id.tv_item));
        View min = seenView(R.id.etMinNum);
        org.junit.Assert.assertTrue("最低价 left of 最高价", min.getRight() <= seenView(R.id.etMaxNum).getLeft());
        shot("price");
        host.type(min, "100");
        host.type(seenView(R.id.etMaxNum), "200");
        host.tap(seenView(R.id.tvFinish));
        host.tap(awaitText("完成"));
        host.await("the template sent with ¥100-200", () -> lastRequest("/recommend/template/add").body.contains("\"minPrice\":\"10000\"")
                && lastRequest("/recommend/template/add").body.contains("\"maxPrice\":\"20000\""));
        host.awaitTop(HomeActivity.class);
        // another 淘系 one: 价格带's typed ¥100 cleared again (the grid back to 不限) goes out with no price
        host.tap(seenView(R.id.mIconChooseTemplateAdd));
        host.awaitTop(com.talravel.aidata.mvp.aidata.choose_template.view.activity.CreateChooseTemplateActivity.class);
        fillTemplate("冬季连衣裙", "淘系");
        // a typed 7-digit 最低价, reopened, shows cut to its 6 characters (then cleared)
        host.tap(rowOf(awaitText("价格带")).findViewById(R.id.tv_item));
        host.type(seenView(R.id.etMinNum), "1234567");
        host.tap(seenView(R.id.tvFinish));
        host.tap(rowOf(awaitText("价格带")).findViewById(R.id.tv_item));
        org.junit.Assert.assertEquals("123456", ((android.widget.EditText) seenView(R.id.etMinNum)).getText().toString());
        host.type(seenView(R.id.etMinNum), "");
        host.tap(seenView(R.id.tvFinish));
        host.tap(rowOf(awaitText("价格带")).findViewById(R.id.tv_item));
        host.type(seenView(R.id.etMinNum), "100");
        host.tap(seenView(R.id.tvFinish));
        host.tap(rowOf(awaitText("价格带")).findViewById(R.id.tv_item));
        host.type(seenView(R.id.etMinNum), "");
        host.tap(seenView(R.id.tvFinish));
        host.tap(awaitText("完成"));
        host.await("the template 冬季连衣裙 sent", () -> lastRequest("/recommend/template/add").body.contains("冬季连衣裙"));
        String cleared = lastRequest("/recommend/template/add").body;
        org.junit.Assert.assertTrue(cleared, !cleared.contains("\"minPrice\":\"10000\""));
        host.awaitTop(HomeActivity.class);
        // listed with the stand-in's; 管理模板 deletes one
        awaitText("春季连衣裙");
        host.tap(seenView(R.id.mTvManageTemplate));
        host.awaitTop(com.talravel.aidata.mvp.aidata.choose_template.view.activity.ManagerChooseTemplateActivity.class);
        awaitText("示例名称2");
        host.tap(rowOf(awaitText("示例名称2")).findViewById(R.id.mTvIconClear));
        host.tap(awaitText("确定"));
        host.await("the deleted template gone", () -> seenText(host.top().getWindow().getDecorView(), "示例名称2") == null);
        org.junit.Assert.assertTrue(awaitRequest("/recommend/template/delete").body.contains("100002"));
        // a listed template edited (示例名称1 → 编辑): renamed, a 风格 and a 颜色 picked (the filter data's 服装设计要素);
        // 完成 updates it and the list shows it changed
        host.tap(rowOf(awaitText("示例名称1")).findViewById(R.id.mTvEdit));
        host.awaitTop(com.talravel.aidata.mvp.aidata.choose_template.view.activity.CreateChooseTemplateActivity.class);
        host.type(seenView(R.id.mEtInput), "秋季连衣裙");
        host.tap(rowOf(awaitText("风格（多选）")).findViewById(R.id.tv_item));
        host.tap(rowOf(awaitText("示例款式3")));
        host.tap(seenView(R.id.tvFinish));
        host.tap(rowOf(awaitText("颜色（多选）")).findViewById(R.id.tv_item));
        host.tap(rowOf(awaitText("示例颜色3")));
        host.tap(seenView(R.id.tvFinish));
        host.tap(awaitText("完成"));
        StubServer.RecordedRequest update = awaitRequest("/recommend/template/update");
        org.junit.Assert.assertTrue(update.body, update.body.contains("\"templateId\":\"100001\"") && update.body.contains("秋季连衣裙")
                && update.body.contains("示例款式3") && update.body.contains("示例颜色3"));
        host.awaitTop(com.talravel.aidata.mvp.aidata.choose_template.view.activity.ManagerChooseTemplateActivity.class);
        host.await("示例名称1 listed as 秋季连衣裙", () -> seenText(host.top().getWindow().getDecorView(), "秋季连衣裙") != null
                && seenText(host.top().getWindow().getDecorView(), "示例名称1") == null);
    }

    /** Launcher → guide → consent → SMS login as a trial team, whose first login shows the granted trial (开始使用) → Home. */
    private HomeActivity trialLogIn(String phone) {
        host.start(host.launcherIntent());
        host.advance(java.time.Duration.ofSeconds(3));
        host.tap(host.awaitTop(com.talravel.aidata.mvp.aidata.guide.view.activity.GuidePagesActivity.class).findViewById(R.id.mTvSkip));
        com.talravel.aidata.mvp.aidata.login.view.activity.LoginMainActivity login =
                host.awaitTop(com.talravel.aidata.mvp.aidata.login.view.activity.LoginMainActivity.class);
        host.tap(host.awaitDialog(com.talravel.aidata.mvp.aidata.login.view.dialog.PrivacyPolicyDialog.class).findViewById(R.id.mTvConfirm));
        host.tap(host.awaitDialog(com.talravel.aidata.mvp.aidata.login.view.dialog.AuthTipsDialog.class).findViewById(R.id.mTvComfirm));
        host.settle(500, AppHost.WAIT_MILLIS);
        host.tap(login.findViewById(R.id.mViewSelected));
        host.type(login.findViewById(R.id.etPhone), phone);
        host.tap(login.findViewById(R.id.tvGetCode));
        host.await("an SMS code", () -> server.lastSmsCode(phone) != null);
        host.type(login.findViewById(R.id.etCode), server.lastSmsCode(phone));
        host.tap(login.findViewById(R.id.tvEnter));
        host.awaitTop(com.talravel.aidata.mvp.aidata.trial.view.activity.TrialCheckStateActivity.class);
        host.tap(awaitText("开始使用"));
        HomeActivity home = host.awaitTop(HomeActivity.class);
        host.settle(1000, AppHost.WAIT_MILLIS);
        return home;
    }

    private void back() {
        host.top().onBackPressed();
        host.idle();
        host.awaitTop(HomeActivity.class);
    }

    private static String dateOf(String body) {
        int i = body.indexOf("\"startDate\":\"");
        return body.substring(i, i + 25);
    }

    private static String startOf(String query) {
        return query.replaceAll(".*(startDate=[^&]*).*", "$1");
    }

    private StubServer.RecordedRequest lastRequest(String pathEnd) {
        StubServer.RecordedRequest found = null;
        for (StubServer.RecordedRequest r : server.requests()) {
            if (r.path.endsWith(pathEnd)) {
                found = r;
            }
        }
        return found;
    }

    /** On a new template: the name typed, the source picked, 行业 女装, 品类 裙装 → 连衣裙, the picker closed. */
    private void fillTemplate(String name, String source) {
        host.type(seenView(R.id.mEtInput), name);
        host.tap(rowOf(awaitText("想看的图源")).findViewById(R.id.tv_item));
        host.tap(rowOf(awaitText(source)));
        host.tap(rowOf(awaitText("行业")).findViewById(R.id.tv_item));
        host.tap(rowOf(awaitText("女装")));
        host.tap(rowOf(awaitText("品类（多选）")).findViewById(R.id.tv_item));
        host.tap(rowOf(awaitText("裙装")));
        drawFrames();
        host.tap(rowOf(awaitText("连衣裙")));
        host.tap(seenView(R.id.tvFinish));
    }

    /** In the filter panel just opened, the option with this text (the panel swiped down to it), not its item's value. */
    private View filterOption(String option) {
        ViewGroup items = (ViewGroup) seenViews(filterPanel(), R.id.mRvList).get(0);
        View[] found = new View[1];
        host.await(option + " swiped to", () -> {
            ArrayList<View> texts = new ArrayList<>();
            items.findViewsWithText(texts, option, View.FIND_VIEWS_WITH_TEXT);
            found[0] = texts.stream().filter(v -> AppHost.seen(v) && rowOf(v).getParent() != items).findFirst().orElse(null);
            if (found[0] == null) {
                items.scrollBy(0, items.getHeight() / 3); // a user's swipe down the panel
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The list row (a RecyclerView's child) that holds this view. */
    private static View rowOf(View v) {
        while (v.getParent() instanceof View && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private HomeActivity openSelection(String phone, String... products) {
        HomeActivity home = home(phone, products);
        host.tap(home.findViewById(R.id.mViewSelection));
        host.settle(1000, AppHost.WAIT_MILLIS);
        return home;
    }

    /** The seen view with this id on the top screen's windows (the last one found), waiting for it. */
    private View seenView(int id) {
        View[] found = new View[1];
        host.await("a seen view #" + id, () -> {
            found[0] = null;
            for (View window : host.topWindows()) {
                for (View v : byId(window, id, new ArrayList<>())) {
                    if (AppHost.seen(v)) {
                        found[0] = v;
                    }
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static List<View> byId(View v, int id, List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                byId(g.getChildAt(i), id, out);
            }
        }
        return out;
    }
}
