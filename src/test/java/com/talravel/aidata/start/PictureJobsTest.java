package com.talravel.aidata.start;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talravel.aidata.R;
import com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity;
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity;
import com.talravel.aidata.mvp.zhikuan.topic.view.activity.FashionTopicActivity;
import com.talravel.aidata.mvp.tiktok.mine.view.activity.AccountBindActivity;
import com.talravel.aidata.mvp.tiktok.mine.view.activity.MineAccountBindActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean;
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent;
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity;
import com.talravel.aidata.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Issue 30's picture jobs (J52-J60), each from the launcher: Home's 首页 tab → INS / 秀场 / 大片 tabs and their
 * icons, or 我的 → 账号绑定, with the stand-in's records (stubs/server/data/entities) on the screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureJobsTest extends JobTestBase {

    private static final String PHONE = "13990000";

    /**
     * J52: a picture card of the INS feed opens its detail (HomeMainInsFragment.startPictureDetail: the feed's
     * pictures as a sticky PictureDetailPageDataEvent, "type" recommendFlag; the INS feed page is not laid out
     * yet): the picture's record shows, and a swipe brings the next picture of the list, asked for by its id.
     */
    @Test
    public void j52PictureDetail() throws Exception {
        logIn(PHONE + "052");
        java.util.List<BasePictureBean> feed = new Gson().fromJson(
            new String(java.nio.file.Files.readAllBytes(new File("stubs/server/data/entities/BasePictureBean.json").toPath()), "UTF-8"),
            new TypeToken<java.util.List<BasePictureBean>>() { }.getType());
        EventBus.getDefault().postSticky(new PictureDetailPageDataEvent(feed, 0, null, false, null));
        host.start(new Intent(host.application(), PictureDetailPageActivity.class).putExtra("type", "recommendFlag"));
        host.awaitTop(PictureDetailPageActivity.class);
        host.await("the picture's record asked for", () -> server.requests().stream()
            .anyMatch(r -> r.path.endsWith("/image-bus/blog-detail") && r.query.contains("blogId=100001")));
        awaitText("示例标题1");
        // a swipe brings the next picture of the feed, which asks for its own record
        androidx.viewpager.widget.ViewPager pages = host.top().findViewById(R.id.mVpPicture);
        pages.setCurrentItem(1, false);
        host.idle();
        host.await("the next picture's record asked for", () -> server.requests().stream()
            .anyMatch(r -> r.path.endsWith("/image-bus/blog-detail") && r.query.contains("blogId=100002")));
        shot("j52");
    }

    /**
     * J53: INS → 博主库 (LibManageActivity "INS博主", as the INS tab's icon starts it) lists bloggers; a blogger
     * opens BloggerDetailActivity with its posts; 订阅 sends the subscribe.
     */
    @Test
    public void j53BloggerLibraryAndDetail() throws Exception {
        logIn(PHONE + "053");
        host.start(new Intent(host.application(), LibManageActivity.class).putExtra("platform", "INS博主"));
        host.awaitTop(LibManageActivity.class);
        awaitText("示例昵称2");
        awaitText("240 粉丝 · 240 篇笔记");
        shot("j53-lib");
        host.tap(row(awaitText("示例昵称1")));
        host.awaitTop(BloggerDetailActivity.class);
        // the blogger's record and its posts are asked for by its id; the page's tabs show
        assertTrue(awaitRequest("/blogger/get-blogger-info").query.contains("bloggerId=100001"));
        assertTrue(awaitRequest("/image-bus/blogger/label-selector/list-blog").body.contains("100001"));
        awaitText("帖子");
        shot("j53-detail");
    }

    /** J59: INS → 时尚话题 (FashionTopicActivity, as the INS icon starts it) lists the stand-in's topics; + 监控 sends the subscribe. */
    @Test
    public void j59FashionTopics() throws Exception {
        logIn(PHONE + "059");
        host.start(new Intent(host.application(), FashionTopicActivity.class));
        host.awaitTop(FashionTopicActivity.class);
        awaitText("120 篇内容 · 120 位博主参与");
        awaitText("240 篇内容 · 240 位博主参与");
        shot("j59");
        // + 监控 on the first topic sends its subscribe
        host.tap(row(awaitText("120 篇内容 · 120 位博主参与")).findViewById(R.id.lbSubscription));
        StubServer.RecordedRequest subscribe = awaitRequest("/ins/topic/subscribe-topic");
        assertTrue(subscribe.query + " " + subscribe.body, (subscribe.query + subscribe.body).contains("100001"));
    }

    /**
     * J60: 我的 → 账号绑定 → INS → AccountBindActivity: an empty URL is refused; a profile URL sends the bind.
     */
    @Test
    public void j60BindInsAccount() throws Exception {
        logIn(PHONE + "060");
        host.tap(awaitText("我的"));
        host.tap(host.top().findViewById(R.id.mLlAccountBind));
        host.awaitTop(MineAccountBindActivity.class);
        awaitText("已绑定 3/5");
        host.tap(host.top().findViewById(R.id.mRlIns));
        awaitText("已绑定的账号（3/5）");
        awaitText("INS账号 示例昵称1");
        shot("j60");
        host.tap(row(awaitText("新增绑定")));
        host.awaitTop(AccountBindActivity.class);
        // a blank URL turns 确认 off (the link field's watcher)
        TextView confirm = host.top().findViewById(R.id.mTvConfirm);
        host.type(host.top().findViewById(R.id.mEtLink), " ");
        assertTrue("确认 is enabled with a blank URL", !confirm.isEnabled());
        host.type(host.top().findViewById(R.id.mEtLink), "https://www.instagram.com/example_blogger/");
        host.tap(confirm);
        assertTrue(awaitRequest("/v2-0/blogger/detail").query.contains("instagram.com"));
        // the found account is offered for binding; 绑定 sends it
        awaitText("示例名称1");
        shot("j60-bind");
        host.tap(host.top().findViewById(R.id.mTvBind));
        String bind = awaitRequest("/v2-0/blogger/bind-blogger").body;
        assertTrue(bind, bind.contains("\"bloggerId\":\"100001\"") && bind.contains("\"autoSubscribe\":\"0\""));
    }

    private void shot(String name) throws Exception {
        host.screenshot(new File("target/shots/" + name + ".png"));
    }
}
