package com.talravel.aidata.start;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talravel.aidata.R;
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity;
import com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity;
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity;
import com.talravel.aidata.mvp.zhikuan.topic.view.activity.FashionTopicActivity;
import com.talravel.aidata.mvp.tiktok.mine.view.activity.AccountBindActivity;
import com.talravel.aidata.mvp.tiktok.mine.view.activity.MineAccountBindActivity;

import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity;
import com.talravel.aidata.stubserver.StubServer;



import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Picture jobs, each from the launcher: Home's 首页 tab → INS / 秀场 / 大片 tabs and their
 * icons, or 我的 → 账号绑定, with the stand-in's records (stubs/server/data/entities) on the screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureJobsTest extends JobTestBase {

    private static final String PHONE = "13990000";

    /**
     * 首页 → INS: a picture card of the feed opens its detail (the feed's pictures as a sticky
     * PictureDetailPageDataEvent): the picture's record shows, a tap on the picture opens its preview (page count,
     * 收藏), 收藏 under its info collects it, and a swipe brings the next picture of the list, asked for by its id.
     */
    @Test
    public void pictureDetail() throws Exception {
        HomeActivity home = homeTab(PHONE + "052", "INS");
        page(home).findViewById(R.id.mCl).scrollBy(0, 5000); // a swipe up to the picture feed
        host.idle();
        host.await("two pictures seen", () -> seenViews(page(home), R.id.mIvPicture).size() >= 2);
        host.tap(row(seenViews(page(home), R.id.mIvPicture).get(0)));
        host.awaitTop(PictureDetailPageActivity.class);
        host.await("the picture's record asked for", () -> server.requests().stream()
            .anyMatch(r -> r.path.endsWith("/image-bus/blog-detail") && r.query.contains("blogId=100001")));
        awaitText("示例昵称1"); // the post's blogger
        // the picture, drawn, with its box's tag over it; the post's comment count from its record
        androidx.viewpager.widget.ViewPager pictures = host.top().findViewById(R.id.mVpList);
        host.await("the picture drawn", () -> drawn(pictures, R.id.mIvPicture) >= 1);
        assertSeen("the box's tag", seenText(pictures, "示例类目1"));
        TextView comments = host.top().findViewById(R.id.mTvComment);
        host.await("the comment count", () -> "12".contentEquals(comments.getText()));
        assertSeen("the comment count", comments);
        drawFrames();
        shot("top");
        // a tap on the picture opens its zoomable preview with the page count; its 收藏 collects the post
        int count = pictures.getAdapter().getCount();
        host.tap(seenViews(pictures, R.id.mIvPicture).get(0));
        host.awaitTop(com.talravel.aidata.mvp.zhikuan.picture.view.activity.PreviewPictureActivity.class);
        awaitText("1/" + count);
        host.await("the zoomable picture drawn", () -> seenViews(host.top().findViewById(R.id.mViewBanner), R.id.ivPicture)
            .stream().anyMatch(v -> ((android.widget.ImageView) v).getDrawable() != null));
        // a double tap zooms it in
        com.github.chrisbanes.photoview.PhotoView photo = (com.github.chrisbanes.photoview.PhotoView)
            seenViews(host.top().findViewById(R.id.mViewBanner), R.id.ivPicture).get(0);
        doubleTap(photo);
        host.await("the picture zoomed in", () -> photo.getScale() > 1.5f);
        shot("preview");
        host.tap(host.top().findViewById(R.id.mViewCollectClick));
        String previewCollect = awaitRequest("/inspiration/add-into-inspiration-new").body;
        assertTrue(previewCollect, previewCollect.contains("\"blogId\":\"100001\""));
        host.tap(host.top().findViewById(R.id.mTvBack));
        host.awaitTop(PictureDetailPageActivity.class);
        // 收藏 under the picture's info (a swipe up brings it) collects it into the quick inspiration
        swipeUp(host.top().findViewById(R.id.mVpList), 1200);
        for (int i = 0; i < 3 && !AppHost.seen(host.top().findViewById(R.id.mLlCollect)); i++) {
            swipeUp(host.top().getWindow().getDecorView(), 800);
        }
        shot("up");
        long collects = server.requests().stream().filter(r -> r.path.endsWith("/add-into-inspiration-new")).count();
        host.tap(host.top().findViewById(R.id.mLlCollect));
        host.await("收藏 sent again", () -> server.requests().stream()
            .filter(r -> r.path.endsWith("/add-into-inspiration-new") && r.body.contains("\"blogId\":\"100001\"")).count() > collects);
        shot("collect");
        // 相似灵感 lists the pictures alike the picture's selected box
        host.tap(awaitText("相似灵感"));
        drawFrames();
        String alike = awaitRequest("/image-bus/item/alike-inspiration").body;
        assertTrue(alike, alike.contains("\"mainUrl\"") && alike.contains("示例类目1"));
        for (int i = 0; i < 3 && drawn(host.top().findViewById(R.id.mVp), R.id.mIvPicture) < 2; i++) {
            swipeUp(host.top().findViewById(R.id.mTvBack), 400, 800); // the header slides up, the list under the tabs
            drawFrames();
        }
        host.await("two alike pictures", () -> drawn(host.top().findViewById(R.id.mVp), R.id.mIvPicture) >= 2);
        shot("alike");
        // a swipe across the title brings the next picture of the feed, which asks for its own record
        androidx.viewpager.widget.ViewPager pages = host.top().findViewById(R.id.mVpPicture);
        swipeLeft(host.top().findViewById(R.id.mTvBack), 600);
        drawFrames();
        host.await("the next picture shown", () -> pages.getCurrentItem() == 1);
        host.await("the next picture's record asked for", () -> server.requests().stream()
            .anyMatch(r -> r.path.endsWith("/image-bus/blog-detail") && r.query.contains("blogId=100002")));
        awaitText("示例昵称2");
        shot("picture");
    }

    /**
     * The picture detail's comments: 美念 → 灵感集 → an inspiration → a picture opens its detail (InspirationPictureDetailFragment),
     * which shows the picture's comment count; 评论 opens the comment list with the stand-in's comments; one is deleted,
     * one added is listed and counted on that picture and not on the inspiration's other picture.
     */
    @Test
    public void commentsOnAnInspirationPicture() throws Exception {
        String phone = PHONE + "152";
        server.seedLicensedTeam(phone, ALL_PRODUCTS);
        server.seedRecords(phone, "inspiration", "InspirationBean");
        server.seedSet(phone, "inspiration-blog-100001", "100001", "100002");
        // the comments of the inspiration's first picture (post 100002, collected as 100001-100002), and of its second
        server.seedSet(phone, "comment-100001-100002", "100001", "100002");
        server.seedSet(phone, "comment-100001-100001", "100003");
        android.app.Activity detail = openFirstInspirationPicture(phone);
        TextView count = host.top().findViewById(R.id.mTvComment);
        host.await("评论 2", () -> "评论 2".contentEquals(count.getText()));
        drawFrames();
        shot("comment-detail");
        host.tap(host.top().findViewById(R.id.mLlComment));
        android.app.Dialog list = host.awaitDialog(com.talravel.aidata.mvp.zhikuan.picture.view.dialog.CommentListDialog.class);
        host.await("the two comments", () -> seenText(list.getWindow().getDecorView(), "示例文本1") != null
            && seenText(list.getWindow().getDecorView(), "示例文本2") != null);
        assertSeen("the reply's names", seenText(list.getWindow().getDecorView(), "示例用户2 回复 示例用户1"));
        shot("comments");
        // 删除 (the viewer's FCS06 right in the inspiration): the confirm's 取消 sends nothing; 确定 deletes, the count follows
        View second = row(seenText(list.getWindow().getDecorView(), "示例文本2"));
        int before = server.requests().size();
        host.tap(second.findViewById(R.id.mTvDelete));
        android.app.Dialog confirm = host.awaitDialog(com.talravel.aidata.mvp.zhikuan.picture.view.dialog.AnnotationDeleteTipsDialog.class);
        assertSeen("the confirm", seenText(confirm.getWindow().getDecorView(), "确定删除该条评论吗"));
        shot("confirm");
        host.tap(confirm.findViewById(R.id.mTvCancel));
        host.settle(300, AppHost.WAIT_MILLIS);
        assertTrue("取消 sent something", server.requests().size() == before);
        host.tap(second.findViewById(R.id.mTvDelete));
        host.tap(host.awaitDialog(com.talravel.aidata.mvp.zhikuan.picture.view.dialog.AnnotationDeleteTipsDialog.class).findViewById(R.id.tvConfirm));
        assertTrue(awaitRequest("/inspiration/comment/delete-user-comment").query.contains("id=100002"));
        host.await("one comment left", () -> seenText(list.getWindow().getDecorView(), "示例文本2") == null
            && seenText(list.getWindow().getDecorView(), "示例文本1") != null);
        host.await("评论 1", () -> "评论 1".contentEquals(count.getText()));
        // + 添加评论: the typed comment is sent, the add dialog closes and the comment shows in the list
        host.tap(list.findViewById(R.id.mTvAddNewAnnotation));
        android.app.Dialog add = host.awaitDialog(com.talravel.aidata.mvp.zhikuan.picture.view.dialog.CreateNewCommentDialog.class);
        host.type(add.findViewById(R.id.mEt), "新的评论");
        host.tap(add.findViewById(R.id.mTvCommit));
        assertTrue(awaitRequest("/inspiration/comment/add-user-comment").body.contains("新的评论"));
        host.await("the add dialog closed", () -> !add.isShowing());
        host.await("the new comment listed", () -> seenText(list.getWindow().getDecorView(), "新的评论") != null);
        // the picture's 评论 N follows the add, as the list's count does
        host.await("评论列表 2", () -> seenText(list.getWindow().getDecorView(), "评论列表 2") != null);
        host.await("评论 2 after the add", () -> "评论 2".contentEquals(count.getText()));
        shot("added");
        // comments are kept per picture: the inspiration's other picture counts and lists its own comment only
        list.onBackPressed();
        host.await("the list closed", () -> !list.isShowing());
        host.top().onBackPressed();
        host.awaitTop(com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.InspirationDetailActivity.class);
        host.tap(row(seenViews(detail.findViewById(R.id.mVp), R.id.mIvPicture).get(1)));
        host.awaitTop(PictureDetailPageActivity.class);
        TextView otherCount = host.top().findViewById(R.id.mTvComment);
        host.await("评论 1 on the other picture", () -> "评论 1".contentEquals(otherCount.getText()));
        host.tap(host.top().findViewById(R.id.mLlComment));
        android.app.Dialog other = host.awaitDialog(com.talravel.aidata.mvp.zhikuan.picture.view.dialog.CommentListDialog.class);
        host.await("its own comment", () -> seenText(other.getWindow().getDecorView(), "示例文本3") != null);
        assertTrue("the first picture's comments listed on the other", seenText(other.getWindow().getDecorView(), "新的评论") == null
            && seenText(other.getWindow().getDecorView(), "示例文本1") == null);
        shot("other");
    }

    /** A finger's drag leftwards by dx pixels, starting on the middle of this view. */
    private void swipeLeft(View on, int dx) {
        int[] at = new int[2];
        on.getLocationInWindow(at);
        float x = at[0] + on.getWidth() / 2f + dx / 2f;
        float y = at[1] + on.getHeight() / 2f;
        View decor = on.getRootView();
        long t = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 30 * i, MotionEvent.ACTION_MOVE, x - dx * i / 10f, y, 0));
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 310, MotionEvent.ACTION_UP, x - dx, y, 0));
        host.idle();
    }

    /** Two quick taps on the middle of this view. */
    private void doubleTap(View on) {
        int[] at = new int[2];
        on.getLocationInWindow(at);
        float x = at[0] + on.getWidth() / 2f;
        float y = at[1] + on.getHeight() / 2f;
        View decor = on.getRootView();
        long t = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, x, y, 0));
        host.advance(java.time.Duration.ofMillis(400));
        drawFrames();
    }

    /**
     * INS → 博主库 (LibManageActivity "INS博主") lists bloggers; a blogger opens BloggerDetailActivity with
     * its header and posts; 订阅 sends the subscribe.
     */
    @Test
    public void bloggerLibraryAndDetail() throws Exception {
        tapQuickEntry(homeTab(PHONE + "053", "INS"), "博主库");
        host.awaitTop(LibManageActivity.class);
        awaitText("示例昵称2");
        awaitText("240 粉丝 · 240 篇笔记");
        shot("blogger-lib");
        host.tap(row(awaitText("示例昵称1")));
        host.awaitTop(BloggerDetailActivity.class);
        // the blogger's record and its posts are asked for by its id; its header and tabs show
        assertTrue(awaitRequest("/blogger/get-blogger-info").query.contains("bloggerId=100001"));
        assertTrue(awaitRequest("/image-bus/blogger/label-selector/list-blog").body.contains("100001"));
        awaitText("帖子");
        awaitText("推荐监控");
        assertSeen("the blogger's name", seenText(host.top().getWindow().getDecorView(), "示例昵称1"));
        host.await("the blogger's post seen", () -> drawn(host.top().findViewById(R.id.mVpFollow), R.id.mIvPicture) >= 1);
        awaitText("示例博主1");
        drawFrames();
        assertTrue("only the blogger's own post", drawn(host.top().findViewById(R.id.mVpFollow), R.id.mIvPicture) == 1);
        assertTrue("another blogger's post listed", seenText(host.top().findViewById(R.id.mVpFollow), "示例博主2") == null);
        shot("blogger-detail");
        // 订阅 sends the subscribe of this blogger; the header's label tells it is monitored
        View subscribe = host.top().findViewById(R.id.mllSubscription);
        assertTrue("+ 订阅 in the header", seenText(subscribe, "+ 订阅") != null);
        host.tap(subscribe);
        assertTrue(awaitRequest("/common/subscribe/subscribe-blogger").query.contains("bloggerId=100001"));
        host.await("已监控 in the header", () -> seenText(subscribe, "已监控") != null);
        shot("blogger-subscribed");
        // 推荐监控: a listed blogger's 分组设置 asks the groups of that blogger, not of the page's
        host.tap(awaitText("推荐监控"));
        drawFrames();
        host.await("示例昵称2 listed", () -> seenText(host.top().findViewById(R.id.mVpFollow), "示例昵称2") != null);
        View other = row(seenText(host.top().findViewById(R.id.mVpFollow), "示例昵称2"));
        host.tap(other.findViewById(R.id.mTvSubscribe));
        assertTrue(awaitRequest("/common/subscribe/subscribe-blogger").query.contains("bloggerId=100002"));
        host.tap(other.findViewById(R.id.mTvSubscribe));
        host.tap(host.awaitDialog(com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog.class)
            .findViewById(R.id.mTvShopSetting));
        android.app.Dialog groups = host.awaitDialog(com.talravel.aidata.mvp.aidata.mine.view.dialog.BloggerGroupSettingDialog.class);
        assertTrue("the tapped blogger's groups asked",
            awaitRequest("/blogger/list-blogger-group").query.contains("bloggerId=100002"));
        shot("recommend-group");
        host.tap(groups.findViewById(R.id.mTvBack));
        // 搜索 searches this blogger's posts: Enter on a blank field searches nothing (the history stays);
        // a word asks the blogger's posts with it and lists the stand-in's pictures
        host.tap(host.top().findViewById(R.id.mIvSearch));
        host.awaitTop(com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailSearchActivity.class);
        TextView field = host.top().findViewById(R.id.mEtSearch);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        host.idle();
        assertSeen("取消 while nothing was searched", host.top().findViewById(R.id.mTvCancel));
        host.type(field, "示例文本"); // a word the stand-in's pictures hold
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        host.await("the search sent with the word and the blogger", () -> server.requests().stream().anyMatch(r ->
            r.path.endsWith("/image-bus/blogger/label-selector/list-blog") && r.body.contains("\"keyword\":\"示例文本\"")
                && r.body.contains("100001")));
        host.await("the blogger's picture found", () -> seenViews(host.top().findViewById(R.id.mRvList), R.id.mIvPicture).size() >= 1);
        awaitText("示例博主1");
        assertTrue("another blogger's picture found", seenText(host.top().findViewById(R.id.mRvList), "示例博主2") == null);
        shot("blogger-search");
        // Pinterest → its 博主库 card opens LibManage on Pinterest博主 → a blogger's detail has a 画板 tab with its boards
        host.top().onBackPressed();
        host.awaitTop(BloggerDetailActivity.class).onBackPressed();
        host.awaitTop(LibManageActivity.class).onBackPressed();
        HomeActivity home = host.awaitTop(HomeActivity.class);
        tapHomeTab(home, "Pinterest");
        host.await("the pinterest cards", () -> page(home).findViewById(R.id.mRvBigQuickEntry) != null
            && ((RecyclerView) page(home).findViewById(R.id.mRvBigQuickEntry)).getChildCount() == 3);
        RecyclerView cards = page(home).findViewById(R.id.mRvBigQuickEntry);
        int bloggers = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) cards.getAdapter()).getData().indexOf("博主库");
        host.tap(cards.findViewHolderForAdapterPosition(bloggers).itemView); // the card's art reads 博主库
        LibManageActivity lib = host.awaitTop(LibManageActivity.class);
        androidx.viewpager.widget.ViewPager tabs = lib.findViewById(R.id.mVp);
        assertTrue("opened on Pinterest博主", "Pinterest博主".contentEquals(tabs.getAdapter().getPageTitle(tabs.getCurrentItem())));
        awaitText("示例昵称2");
        shot("pin-lib");
        host.tap(row(awaitText("示例昵称2")));
        host.awaitTop(BloggerDetailActivity.class);
        host.tap(awaitText("画板"));
        assertTrue(awaitRequest("/pinterest/board/list-board").body.contains("100002"));
        drawFrames(); // the tab's page slides in
        awaitText("示例用户1");
        awaitText("示例用户2");
        host.await("the boards' pictures", () -> drawn(host.top().findViewById(R.id.mVpFollow), R.id.mIvOne) >= 2);
        shot("pin-boards");
    }

    /**
     * INS → 时尚话题 (FashionTopicActivity) lists the stand-in's topics; + 监控 sends the subscribe; a topic opens
     * TopicDetailActivity, which asks the topic's record and its pictures by its id.
     */
    @Test
    public void fashionTopics() throws Exception {
        tapQuickEntry(homeTab(PHONE + "059", "INS"), "时尚话题");
        host.awaitTop(FashionTopicActivity.class);
        awaitText("120 篇内容 · 120 位博主参与");
        awaitText("240 篇内容 · 240 位博主参与");
        shot("topics");
        // + 监控 on the first topic sends its subscribe
        host.tap(row(awaitText("120 篇内容 · 120 位博主参与")).findViewById(R.id.lbSubscription));
        StubServer.RecordedRequest subscribe = awaitRequest("/ins/topic/subscribe-topic");
        assertTrue(subscribe.query + " " + subscribe.body, (subscribe.query + subscribe.body).contains("100001"));
        // the row then reads 已监控 and, apart from it, its 订阅 mark
        host.await("已监控 and 订阅 on the row", () -> {
            TextView remark = seenText(host.top().getWindow().getDecorView(), "120 篇内容 · 120 位博主参与");
            return remark != null && seenText(row(remark), "已监控") != null && seenText(row(remark), "订阅") != null;
        });
        shot("topic-subscribed");
        // the second topic opens its detail: its record and pictures
        host.tap(row(awaitText("240 篇内容 · 240 位博主参与")));
        host.awaitTop(com.talravel.aidata.mvp.zhikuan.topic.view.activity.TopicDetailActivity.class);
        assertTrue(awaitRequest("/ins/topic/compute-topic-info").query.contains("100002"));
        awaitText("共240张图片，最近更新于2024-05-02");
        String pictures = awaitRequest("/image-bus/topic/label-selector/list-blog").body; // by the topic's name
        assertTrue(pictures, pictures.contains("\"blogTopicName\":\"示例文本2\""));
        host.await("two pictures seen", () -> seenViews(host.top().findViewById(R.id.mRvList), R.id.mIvPicture).size() >= 2);
        shot("topic-detail");
    }

    /**
     * 我的 → 账号绑定 → INS: the imported account's followings; 批量监控 sends the picked ones, 一键监控 the
     * automatic subscribe; 新增绑定 →
     * AccountBindActivity: an empty URL is refused; an unknown account's URL is told in a tip; a profile URL sends the bind.
     */
    @Test
    public void bindInsAccount() throws Exception {
        home(PHONE + "060");
        host.tap(awaitText("我的"));
        host.tap(host.top().findViewById(R.id.mLlAccountBind));
        host.awaitTop(MineAccountBindActivity.class);
        awaitText("已绑定 3/5");
        host.tap(host.top().findViewById(R.id.mRlIns));
        awaitText("已绑定的账号（3/5）");
        awaitText("Ins账号 示例昵称1"); // the imported account's header; its followings below
        shot("ins-followings");
        // 批量监控 → its sheet's 批量监控 → BindDetailBatchMonitorActivity lists the followings; 监控 stays off until
        // one is picked, then sends the batch
        host.tap(host.top().findViewById(R.id.mViewBatch));
        host.tap(host.topWindows().get(host.topWindows().size() - 1).findViewById(R.id.mTvBatchMonitor));
        host.awaitTop(com.talravel.aidata.mvp.tiktok.mine.view.activity.BindDetailBatchMonitorActivity.class);
        awaitRequest("/v2-0/blogger/follow-list");
        awaitText("示例昵称1");
        assertTrue("监控 open with nothing picked", !host.top().findViewById(R.id.mLlMonitor).isEnabled());
        host.tap(row(awaitText("示例昵称2")));
        awaitText("已选 1 个博主");
        shot("batch");
        host.tap(host.top().findViewById(R.id.mLlMonitor));
        String batch = awaitRequest("/v2-0/blogger/batch-subscribe-blogger-and-include").body;
        assertTrue(batch, batch.contains("100002") && !batch.contains("100001"));
        host.awaitTop(com.talravel.aidata.mvp.tiktok.mine.view.activity.XhsBindDetailActivity.class);
        // 批量监控's sheet also offers 一键监控: it asks the automatic subscribe for the shown account and tells so
        host.tap(host.top().findViewById(R.id.mViewBatch));
        host.tap(host.topWindows().get(host.topWindows().size() - 1).findViewById(R.id.mTvOneClickMonitor));
        assertTrue(awaitRequest("/v2-0/blogger/automatically-subscribe").query.contains("bloggerId=100001"));
        awaitText("博主内容获取中，获取完成后将显示【监控-博主-INS】，预计1小时完成。");
        shot("one-key");
        host.tap(host.topWindows().get(host.topWindows().size() - 1).findViewById(R.id.mTvConfirm));
        host.tap(row(awaitText("新增绑定")));
        host.awaitTop(AccountBindActivity.class);
        // 确认 is off while the URL is empty, and a blank URL keeps it off (the link field's watcher)
        TextView confirm = host.top().findViewById(R.id.mTvConfirm);
        assertTrue("确认 is enabled with an empty URL", !confirm.isEnabled());
        host.type(host.top().findViewById(R.id.mEtLink), " ");
        assertTrue("确认 is enabled with a blank URL", !confirm.isEnabled());
        // an account no record holds: the lookup fails with INS0027, whose worded message shows on the tip's white
        // panel under its title; its 确定 closes it
        host.type(host.top().findViewById(R.id.mEtLink), "https://www.instagram.com/no_such_blogger/");
        host.tap(confirm);
        android.app.Dialog tip = host.awaitDialog(com.talravel.aidata.mvp.tiktok.mine.view.dialog.TipDialog.class);
        View tipRoot = tip.getWindow().getDecorView();
        android.graphics.drawable.Drawable panel = ((View) tip.findViewById(R.id.tv_title).getParent()).getBackground();
        assertTrue("the tip's white panel", panel instanceof android.graphics.drawable.GradientDrawable
            && ((android.graphics.drawable.GradientDrawable) panel).getColor().getDefaultColor() == android.graphics.Color.WHITE);
        assertSeen("the tip's title", seenText(tipRoot, "提示"));
        assertSeen("the unknown account's message", seenText(tipRoot, "该INS账号不存在，\n请重新填入需要绑定的账号"));
        shot("unknown");
        host.tap(seenText(tipRoot, "确定"));
        host.await("the tip closed", () -> !tip.isShowing());
        host.type(host.top().findViewById(R.id.mEtLink), "https://www.instagram.com/example_blogger4/");
        host.tap(confirm);
        assertTrue(awaitRequest("/v2-0/blogger/detail").query.contains("instagram.com"));
        // the account the link names (not yet bound) is offered for binding; 绑定 sends it
        awaitText("示例名称4");
        shot("bind");
        host.tap(host.top().findViewById(R.id.mTvBind));
        String bind = awaitRequest("/v2-0/blogger/bind-blogger").body;
        assertTrue(bind, bind.contains("\"bloggerId\":\"100004\"") && bind.contains("\"autoSubscribe\":\"0\""));
        // the bound account is kept: the INS page that opens counts it with the others
        awaitText("已绑定的账号（4/5）");
        // the new account picked: its header (its posts still being imported)
        awaitText("示例名称4");
        awaitText("INS账号 example_blogger4");
        shot("ins-bound");
    }

    /** A finger's drag upwards by dy pixels, starting on the middle of this view. */
    private void swipeUp(View on, int dy) {
        swipeUp(on, 0, dy);
    }

    /** A finger's drag upwards by dy pixels, starting the given pixels below the middle of this view. */
    private void swipeUp(View on, int below, int dy) {
        int[] at = new int[2];
        on.getLocationInWindow(at);
        float x = at[0] + on.getWidth() / 2f;
        float y = at[1] + on.getHeight() / 2f + below;
        View decor = on.getRootView();
        long t = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE, x, y - dy * i / 10f, 0));
        }
        // the finger rests before it lifts, so nothing flings on
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 810, MotionEvent.ACTION_UP, x, y - dy, 0));
        host.idle();
    }

    /** From the launcher to Home's data-source tab with this title (its guides closed). */
    private HomeActivity homeTab(String phone, String title) {
        HomeActivity home = home(phone);
        tapHomeTab(home, title);
        return home;
    }


    /**
     * INS → 找品牌 (FindBrandActivity: 热门品牌, 品牌合辑, 全部品牌) lists hot brands; 全部品牌 lists the stand-in's
     * brand names (A-Z) → a brand opens BrandMainDetailActivity, which asks the brand's record by its name.
     */
    @Test
    public void findBrand() throws Exception {
        tapQuickEntry(homeTab(PHONE + "056", "INS"), "找品牌");
        host.awaitTop(com.talravel.aidata.mvp.zhikuan.findbrand.view.activity.FindBrandActivity.class);
        // 热门品牌 lists the stand-in's hot brands
        awaitRequest("/zhikuan/v2-0/brand/list");
        awaitText("示例品牌3");
        // its 类型 offers the filter data's brand types (list-menu-item's 类型); one picked asks the brands again with it
        host.tap(host.top().findViewById(R.id.mDvType));
        host.tap(row(awaitText("示例类型2")));
        host.tap(host.topWindows().get(host.topWindows().size() - 1).findViewById(R.id.mTvConfirm));
        host.await("the brands asked with the 类型", () -> server.requests().stream().anyMatch(r ->
                r.path.endsWith("/zhikuan/v2-0/brand/list") && r.body.contains("\"brandTypeNameList\":[\"示例类型2\"]")));
        shot("brand-hot");
        host.tap((View) awaitText("全部品牌").getParent());
        drawFrames();
        awaitText("示例品牌1");
        // indexed A-Z by the brands' initials
        awaitText("A");
        awaitText("B");
        shot("all");
        host.tap(row(awaitText("示例品牌2")));
        host.awaitTop(com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity.class);
        String brand = java.net.URLDecoder.decode(awaitRequest("/zhikuan/v2-0/brand/get").query, "UTF-8");
        assertTrue(brand, brand.contains("brand=示例品牌2"));
        // the brand's own record, asked by its name (not the stand-in's first brand)
        awaitText("示例简介2");
        org.junit.Assert.assertNull(seenText(host.top().getWindow().getDecorView(), "示例简介1"));
        awaitText("综合");
        host.await("the brand's pictures", () -> drawn(host.top().getWindow().getDecorView(), R.id.mIvPicture) >= 2);
        shot("brand-page");
    }

    /**
     * INS → 设计要素 (TopListActivity, platform 11) ranks the stand-in's design elements (色彩) with their
     * pictures → a design opens DesignDetailActivity, which asks the design's record.
     */
    @Test
    public void designElements() throws Exception {
        tapQuickEntry(homeTab(PHONE + "058", "INS"), "设计要素");
        host.awaitTop(com.talravel.aidata.mvp.zhikuan.toplist.view.activity.TopListActivity.class);
        assertTrue(awaitRequest("/top/list-design").body.contains("11"));
        awaitText("#示例名称1");
        awaitText("#示例名称2");
        shot("design");
        host.tap(row(awaitText("#示例名称2")));
        host.awaitTop(com.talravel.aidata.mvp.zhikuan.design.view.activity.DesignDetailActivity.class);
        awaitRequest("/top/get-design");
        awaitText("示例名称1");
        awaitText("累计更新0张图片，最后更新于2024-05-01");
        // its INS tab asks the design's pictures
        assertTrue(awaitRequest("/image-bus/label-selector/list-blog").body.contains("示例名称"));
        host.await("the design's pictures", () -> drawn(host.top().getWindow().getDecorView(), R.id.mIvPicture) >= 2);
        shot("design-detail");
    }

    /** A category change to 鞋靴 while 设计要素 is open titles it 女装, as opening it with 鞋靴 does. */
    @Test
    public void designElementsShoeCategory() throws Exception {
        tapQuickEntry(homeTab(PHONE + "258", "INS"), "设计要素");
        android.app.Activity screen = host.awaitTop(com.talravel.aidata.mvp.zhikuan.toplist.view.activity.TopListActivity.class);
        awaitText("#示例名称1");
        org.greenrobot.eventbus.EventBus.getDefault().post(
            new com.talravel.aidata.mvp.aidata.home.model.BaseRootCategoryChangeEvent("", "", "鞋靴", "", -1));
        host.idle();
        org.junit.Assert.assertEquals("女装", ((TextView) screen.findViewById(R.id.mTvCategoryTitle)).getText().toString());
    }

    /** Logs in, opens 美念's inspiration 示例名称1 (its one-time guide closed) and its first picture; gives the inspiration's screen. */
    private android.app.Activity openFirstInspirationPicture(String phone) {
        HomeActivity home = closeGuides(host.logIn(server, phone));
        host.tap(home.findViewById(R.id.mViewGoodIdea));
        TextView[] folder = new TextView[1];
        host.await("灵感集 lists 示例名称1", () -> seenViews(home.getWindow().getDecorView(), R.id.mRvList).stream()
            .map(l -> folder[0] = seenText(l, "示例名称1")).anyMatch(v -> v != null));
        host.tap(row(folder[0]));
        android.app.Activity detail = host.awaitTop(com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.InspirationDetailActivity.class);
        host.settle(800, AppHost.WAIT_MILLIS);
        View guide = detail.findViewById(R.id.mClSettingTips); // the one-time guide goes on a touch after 3 s
        if (guide.isShown()) {
            host.advance(java.time.Duration.ofSeconds(4));
            guide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, guide.getWidth() / 2f, guide.getHeight() / 2f, 0));
            host.idle();
        }
        host.await("its pictures", () -> seenViews(detail.findViewById(R.id.mVp), R.id.mIvPicture).size() >= 2);
        host.tap(row(seenViews(detail.findViewById(R.id.mVp), R.id.mIvPicture).get(0)));
        host.awaitTop(PictureDetailPageActivity.class);
        return detail;
    }

    /** Design elements without a platform tab: a 市场-only team (107) opens a design from an inspiration picture's tag; the screen shows. */
    @Test
    public void designWithoutPlatformTabs() throws Exception {
        String phone = PHONE + "158";
        server.seedLicensedTeam(phone, "107"); // none of the design screen's tabs (INS, Pinterest, 秀场 …) is held
        server.seedRecords(phone, "inspiration", "InspirationBean");
        server.seedSet(phone, "inspiration-blog-100001", "100001", "100002");
        openFirstInspirationPicture(phone);
        drawFrames();
        host.await("the picture's tag", () -> !seenViews(host.top().getWindow().getDecorView(), R.id.mLlContent).isEmpty());
        host.tap(seenViews(host.top().getWindow().getDecorView(), R.id.mLlContent).get(0)); // the picture's tag
        host.tap(host.awaitDialog(com.talravel.aidata.mvp.zhikuan.picture.view.dialog.GuideDesignClickDialog.class).findViewById(R.id.mIconClose)); // its first-run guide closed
        host.tap((View) awaitText("示例标签2").getParent()); // the design dialog's 图案 value
        android.app.Activity screen = host.awaitTop(com.talravel.aidata.mvp.zhikuan.design.view.activity.DesignDetailActivity.class);
        awaitRequest("/top/get-design");
        awaitText("示例名称1"); // the design's record shows, with no tab to list it under
        awaitText("图案");
        assertSeen("返回", screen.findViewById(R.id.mTvBack));
        shot("no-tabs");
    }

    /**
     * INS → 博主合辑 (LibManageActivity INS博主 on its 博主包 page) lists the stand-in's blogger packs → a pack
     * opens CompilationAlbumDetailActivity, which lists the pack's bloggers, asked for by the pack's id.
     */
    @Test
    public void bloggerPacks() throws Exception {
        tapQuickEntry(homeTab(PHONE + "054", "INS"), "博主合辑");
        host.awaitTop(LibManageActivity.class);
        awaitText("共120个");
        awaitText("共240个");
        shot("blogger-packs");
        host.tap(row(awaitText("共240个")));
        host.awaitTop(com.talravel.aidata.mvp.zhikuan.findblogger.view.activity.CompilationAlbumDetailActivity.class);
        String bloggers = awaitRequest("/blogger-pack/list-blogger").body;
        assertTrue(bloggers, bloggers.contains("\"ids\":[\"100002\"]"));
        awaitText("示例名称2");
        awaitText("示例昵称1");
        awaitText("240 粉丝 · 240 篇笔记");
        host.await("the bloggers' pictures", () -> drawn(host.top().getWindow().getDecorView(), R.id.mIv1Header) >= 2);
        shot("pack-detail");
        // brand packs: 找品牌 → 品牌合辑 lists the packs → a pack lists its brands, asked for by the pack's id
        host.top().onBackPressed();
        host.awaitTop(LibManageActivity.class).onBackPressed();
        HomeActivity home = host.awaitTop(HomeActivity.class);
        tapQuickEntry(home, "找品牌");
        host.awaitTop(com.talravel.aidata.mvp.zhikuan.findbrand.view.activity.FindBrandActivity.class);
        host.tap((View) awaitText("品牌合辑").getParent());
        drawFrames();
        awaitText("共120个");
        shot("brand-packs");
        host.tap(row(awaitText("共240个")));
        host.awaitTop(com.talravel.aidata.mvp.zhikuan.findblogger.view.activity.CompilationAlbumDetailActivity.class);
        host.await("the brand pack's brands asked for", () -> server.requests().stream().anyMatch(r ->
            r.path.endsWith("/blogger-pack/list-blogger") && r.body.contains("\"ids\":[\"100002\"]") && r.body.contains("\"packType\":\"2\"")));
        awaitText("示例品牌1");
        awaitText("示例品牌2");
        host.await("the brands' pictures", () -> drawn(host.top().getWindow().getDecorView(), R.id.mIvImg) >= 2);
        shot("brand-pack");
        // site packs: 站点 → 站点合辑 (the fourth entry) lists the site packs → a pack lists its sites
        host.top().onBackPressed();
        host.awaitTop(com.talravel.aidata.mvp.zhikuan.findbrand.view.activity.FindBrandActivity.class).onBackPressed();
        home = host.awaitTop(HomeActivity.class);
        tapHomeTab(home, "站点");
        HomeActivity site = home;
        host.await("the site entries", () -> page(site).findViewById(R.id.mRvQuickEntry) != null
            && ((RecyclerView) page(site).findViewById(R.id.mRvQuickEntry)).getChildCount() == 4);
        host.tap(((RecyclerView) page(home).findViewById(R.id.mRvQuickEntry)).getChildAt(3));
        host.awaitTop(LibManageActivity.class);
        drawFrames();
        awaitText("共120个");
        shot("site-packs");
        host.tap(row(awaitText("共240个")));
        host.awaitTop(com.talravel.aidata.mvp.zhikuan.findblogger.view.activity.CompilationAlbumDetailActivity.class);
        host.await("the site pack's sites asked for", () -> server.requests().stream().anyMatch(r ->
            r.path.endsWith("/blogger-pack/list-blogger") && r.body.contains("\"packType\":\"3\"")));
        awaitText("示例平台1");
        awaitText("示例平台2");
        host.await("the sites' pictures", () -> drawn(host.top().getWindow().getDecorView(), R.id.imgProduct1) >= 2);
        shot("site-pack");
    }

    /** How many views with this id under root are seen and have a picture drawn. */
    private static int drawn(View root, int id) {
        return (int) seenViews(root, id).stream()
            .filter(v -> ((android.widget.ImageView) v).getDrawable() != null).count();
    }

    /**
     * Pinterest → its 画板库 card opens LibManageActivity on the Pinterest画板 tab, which lists the stand-in's
     * boards → a board opens PaletteDetailActivity, which asks the board's record and its pictures by the board's id.
     */
    @Test
    public void pinterestBoards() throws Exception {
        server.seedSet(PHONE + "055", "blogger-7", "100001", "100002"); // the Pinterest bloggers the team monitors
        HomeActivity home = homeTab(PHONE + "055", "Pinterest");
        host.await("the pinterest cards", () -> page(home).findViewById(R.id.mRvBigQuickEntry) != null
            && ((RecyclerView) page(home).findViewById(R.id.mRvBigQuickEntry)).getChildCount() == 3);
        shot("home");
        // its 监控台 card lands on 监控 → 博主 → PIN图片 with the monitored pictures
        RecyclerView entries = page(home).findViewById(R.id.mRvBigQuickEntry);
        int monitor = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) entries.getAdapter()).getData().indexOf("监控台");
        host.tap(entries.findViewHolderForAdapterPosition(monitor).itemView);
        drawFrames();
        host.await("博主 → PIN图片 shown", () -> {
            List<View> pagers = seenViews(home.getWindow().getDecorView(), R.id.mVpFollow);
            if (pagers.isEmpty()) {
                return false;
            }
            androidx.viewpager.widget.ViewPager sub = (androidx.viewpager.widget.ViewPager) pagers.get(0);
            return "PIN图片".contentEquals(sub.getAdapter().getPageTitle(sub.getCurrentItem()))
                && seenText(sub, "示例博主1") != null && seenText(sub, "示例博主2") != null;
        });
        shot("pinterest-monitor");
        host.tap(home.findViewById(R.id.mViewMain));
        drawFrames();
        tapHomeTab(home, "Pinterest");
        RecyclerView cards = page(home).findViewById(R.id.mRvBigQuickEntry);
        int board = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) cards.getAdapter()).getData().indexOf("画板库");
        host.tap(cards.findViewHolderForAdapterPosition(board).itemView); // the card's art reads 画板库
        host.awaitTop(LibManageActivity.class);
        awaitRequest("/pinterest/board/list-board"); // the boards of the tab it opens on, seen below
        awaitText("示例名称1");
        awaitText("示例用户2");
        shot("pinterest-boards");
        host.tap(row(awaitText("示例用户2")));
        host.awaitTop(com.talravel.aidata.mvp.zhikuan.palette.view.fragment.PaletteDetailActivity.class);
        assertTrue(awaitRequest("/pinterest/board/get-board-info").query.contains("boardId=100002"));
        awaitText("示例用户2");
        awaitText("2024-05-02 创建");
        // the board's pictures are asked for by its id
        assertTrue(awaitRequest("/image-bus/blogger/label-selector/list-blog").body.contains("\"pinterestBoardId\":\"100002\""));
        host.await("the board's pictures", () -> drawn(host.top().getWindow().getDecorView(), R.id.mIvPicture) >= 2);
        shot("pinterest-detail");
    }

    /**
     * 秀场 lists the stand-in's runway shows → a show opens PublishDetailActivity, which asks the show's record
     * by its id and its pictures; back on Home, 大片 lists the fashion shoots → a shoot opens FashionShootsDetailActivity.
     */
    @Test
    public void runwayShow() throws Exception {
        homeTab(PHONE + "057", "秀场");
        awaitRequest("/runway/list");
        host.tap(row(awaitText("示例品牌2")));
        host.awaitTop(com.talravel.aidata.mvp.zhikuan.publish.view.PublishDetailActivity.class);
        assertTrue(awaitRequest("/runway/get-detail-info").query.contains("showId=100002"));
        awaitText("示例名称2");
        awaitText("2024-05-02更新");
        awaitText("220");
        // the show's pictures are asked for by its id
        assertTrue(awaitRequest("/image-bus/label-selector/list-blog").body.contains("\"showId\":\"100002\""));
        host.await("the show's pictures", () -> drawn(host.top().getWindow().getDecorView(), R.id.mIvPicture) >= 2);
        shot("runway-show");
        // back on Home, 大片 lists the fashion shoots; a shoot opens FashionShootsDetailActivity
        host.tap(host.top().findViewById(R.id.mTvBrandBack));
        HomeActivity home = host.awaitTop(HomeActivity.class);
        tapHomeTab(home, "大片");
        awaitRequest("/fashion-masterpiece/page");
        awaitText("2024春夏巴黎示例名称1");
        shot("show-shoots");
        host.tap(row(awaitText("2024春夏巴黎示例名称2")));
        host.awaitTop(com.talravel.aidata.mvp.zhikuan.fashion_shoots.view.FashionShootsDetailActivity.class);
        assertTrue(awaitRequest("/fashion-masterpiece/get-info").query.contains("articleId=100002"));
        awaitText("示例季节2示例城市2杂志");
        host.await("the shoot's pictures", () -> drawn(host.top().getWindow().getDecorView(), R.id.mIvPicture) >= 2);
        shot("shoot");
        // a magazine's shoot offers 杂志主页: MagazineDetailActivity with the magazine's pictures
        host.tap(awaitText("杂志主页"));
        host.awaitTop(com.talravel.aidata.mvp.zhikuan.magazine.view.activity.MagazineDetailActivity.class);
        awaitText("示例名称2");
        assertSeen("the magazine's name", seenText(host.top().findViewById(R.id.mAbl), "示例名称2"));
        host.await("the magazine's pictures asked for", () -> server.requests().stream()
            .anyMatch(r -> r.path.endsWith("/list-blog") && r.body != null && r.body.contains("\"magazineId\":\"100002\"")));
        host.await("two pictures seen", () -> seenViews(host.top().findViewById(R.id.mContentFl), R.id.mIvPicture).size() >= 2);
        shot("magazine");
    }
}
