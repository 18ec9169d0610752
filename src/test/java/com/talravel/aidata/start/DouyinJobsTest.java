package com.talravel.aidata.start;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity;
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity;
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity;
import com.talravel.aidata.mvp.tiktok.mine.view.activity.MineAccountBindActivity;
import com.talravel.aidata.mvp.tiktok.mine.view.activity.MineTiktokHostActivity;
import com.talravel.aidata.mvp.tiktok.shop.view.activity.TiktokShopDetailActivity;
import com.talravel.aidata.mvp.tiktok.video.view.activity.VideoDetailActivity;
import com.talravel.aidata.stubserver.StubServer;

import java.io.File;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Issue 29's Douyin jobs (J45-J51) after a licensed log-in from the launcher (team with product 102): the
 * libraries the 抖音 tab's quick entries open (started with their intent while Home's tab strip is covered), the
 * goods detail with its callers' intent, 我的 → 账号绑定 by taps; the stand-in's records on the screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DouyinJobsTest extends JobTestBase {

    private static final String PHONE = "13960000";

    /** J45: 抖音 → 达人库 lists hosts; a host's detail shows its data and its tabs; 监控达人 sends the follow. */
    @Test
    public void hostLibraryAndHostDetail() throws Exception {
        openDouyinLibrary(PHONE + "045", "抖音达人");
        host.awaitTop(LibManageActivity.class);
        awaitText("示例用户2");
        host.tap(row(awaitText("示例用户1")));
        host.awaitTop(TikTokHostDetailActivity.class);
        awaitText("示例用户1");
        awaitText("抖音号：100001");
        shot("j45-detail");
        host.tap(awaitText("直播"));
        host.settle(1000, AppHost.WAIT_MILLIS);
        drawFrames();
        awaitText("直播概况");
        awaitText("直播场次");
        shot("j45-live");
        host.tap(awaitText("监控达人"));
        StubServer.RecordedRequest follow = awaitRequest("/live-bus/streamer/follow");
        assertTrue("the follow names the host: " + follow.body + " " + follow.query,
            (follow.body + follow.query).contains("100001"));
    }

    /** J46: 抖音 → 店铺库 lists shops; a shop's detail shows the shop, its host and its tabs (商品列表 turns to its goods page). */
    @Test
    public void shopLibraryAndShopDetail() throws Exception {
        openDouyinLibrary(PHONE + "046", "抖音店铺");
        awaitText("示例店铺2");
        host.tap(row(awaitText("示例店铺1")));
        host.awaitTop(TiktokShopDetailActivity.class);
        awaitText("示例店铺1");
        awaitText("收录时间：2024-05-01");
        awaitText("示例达人1");
        host.tap(awaitText("商品列表"));
        host.settle(1000, AppHost.WAIT_MILLIS);
        drawFrames();
        awaitText("上新商品");
        shot("j46-goods");
    }

    /** J47: a Douyin goods card opens its detail: the goods' title, with its sales and commission on the page. */
    @Test
    public void goodsDetail() throws Exception {
        logIn(PHONE + "047", "102");
        // as the host's and shop's goods lists open it (HostGoodsListFragment): the item id
        host.start(new Intent(host.application(), TiktokGoodsDetailActivity.class).putExtra("itemId", "100001"));
        host.awaitTop(TiktokGoodsDetailActivity.class);
        awaitText("示例商品1");
        // the goods info the stand-in sent is on the page, though its flat layout still holds it below the fold
        host.await("the goods' sales on the page", () -> find("销量 120") != null && find("佣金率 120%") != null);
        shot("j47-detail");
    }

    /** J49: 抖音 → 作品库 lists videos; a video opens its detail, which asks for that video. */
    @Test
    public void worksLibraryAndVideoDetail() throws Exception {
        openDouyinLibrary(PHONE + "049", "抖音作品");
        awaitText("示例标题2");
        host.tap(row(awaitText("示例标题1")));
        host.awaitTop(VideoDetailActivity.class);
        StubServer.RecordedRequest info = awaitRequest("/live-bus/video/info");
        assertTrue("the detail asks for the tapped video: " + info.query, info.query.contains("100001"));
        // the video's host and counts reach the page (its layout is still flat: they sit below the fold)
        host.await("the video's host on its page", () -> find("示例达人1") != null && find("粉丝数 120") != null);
        shot("j49-detail");
    }

    /** J51: 我的 → 账号绑定 (3 bound) → 抖音 lists the bound count and the followed hosts. */
    @Test
    public void bindDouyinHost() throws Exception {
        logIn(PHONE + "051", "102");
        host.tap(awaitText("我的"));
        host.tap(host.top().findViewById(com.talravel.aidata.R.id.mLlAccountBind));
        awaitText("已绑定 3/10");
        host.tap(host.top().findViewById(com.talravel.aidata.R.id.mRlTiktok));
        host.awaitTop(MineTiktokHostActivity.class);
        awaitText("已绑定抖音号(3/10)");
        awaitText("示例用户1");
        awaitText("示例用户2");
        shot("j51-hosts");
        // back out, as a user leaves the page (the page stays subscribed to app events until it is closed)
        host.tap(host.top().findViewById(com.talravel.aidata.R.id.mTvBack));
        host.awaitTop(MineAccountBindActivity.class);
    }

    /**
     * Logs in as a team holding the Douyin product (102), then opens the library tab that the 抖音 tab's quick
     * entry (HomeMainTiktokQuickEntryAction) opens, with the intent it builds: Home's tab strip is covered in
     * this build (HomeActivity's sv_up is drawn over it).
     */
    private void openDouyinLibrary(String phone, String platform) {
        logIn(phone, "102");
        host.start(new Intent(host.application(), LibManageActivity.class).putExtra("platform", platform));
    }

    /** Scrolls the page to the text as a user does (the page holds it below the fold), then waits to see it. */
    private void scrollTo(String text) {
        host.await("\"" + text + "\" on the page", () -> find(text) != null);
        View v = find(text);
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        host.idle();
        awaitText(text);
    }

    private View find(String text) {
        java.util.List<View> all = new java.util.ArrayList<>();
        collect(host.top().getWindow().getDecorView(), all);
        for (View v : all) {
            if (v instanceof android.widget.TextView && v.isShown() && text.contentEquals(((android.widget.TextView) v).getText())) {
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

    private void shot(String name) throws Exception {
        host.screenshot(new File("target/shots/" + name + ".png"));
    }
}
