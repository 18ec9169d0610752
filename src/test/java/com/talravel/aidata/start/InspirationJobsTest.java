package com.talravel.aidata.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talravel.aidata.R;
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity;
import com.talravel.aidata.stubserver.StubServer;
import com.talravel.aidata.mvp.aidata.worktab.model.TransmitEntity;
import com.talravel.aidata.mvp.aidata.worktab.view.activity.StyleDuplicateCheckingActivity;
import com.talravel.aidata.mvp.aidata.worktab.view.activity.StyleTransmitListActivity;
import com.talravel.aidata.mvp.aidata.worktab.view.activity.WorkTabSmartSortAllActivity;
import com.talravel.aidata.mvp.aidata.worktab.view.activity.WorkTabSmartSortResultActivity;
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.InspirationEditActivity;
import com.talravel.aidata.mvp.goodidea.search.view.activity.InspirationSearchActivity;
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.InspirationDetailActivity;
import com.talravel.aidata.mvp.goodidea.sample.view.activity.ManageSampleActivity;
import com.talravel.aidata.mvp.goodidea.sample.view.activity.SampleDetailActivity;
import com.talravel.aidata.utils.aliyun_upload.model.entity.State;
import com.talravel.aidata.utils.aliyun_upload.model.entity.StyleTransmitInfo;
import com.talravel.aidata.utils.aliyun_upload.model.repository.StyleTransmitRepository;


import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Home's 美念 tab, the team's inspiration workbench. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InspirationJobsTest extends JobTestBase {

    /** Home → 美念, the team holding the stand-in's inspirations, 示例名称1 with two collected pictures. */
    private HomeActivity openGoodIdea(String phone, String... perms) {
        return openGoodIdea(phone, ALL_PRODUCTS, perms);
    }

    private HomeActivity openGoodIdea(String phone, String[] products, String... perms) {
        server.seedLicensedTeam(phone, products);
        for (String perm : perms) {
            server.seedTeamPerm(phone, perm);
        }
        server.seedRecords(phone, "inspiration", "InspirationBean");
        server.seedSet(phone, "inspiration-blog-100001", "100001", "100002");
        HomeActivity home = closeGuides(host.logIn(server, phone));
        host.tap(home.findViewById(R.id.mViewGoodIdea));
        host.settle(800, AppHost.WAIT_MILLIS);
        return home;
    }

    /** The seen text view with this text inside the view (a list, a row), waiting for it. */
    private TextView awaitTextIn(View root, String text) {
        TextView[] found = new TextView[1];
        host.await("\"" + text + "\" seen", () -> (found[0] = seenText(root, text)) != null);
        return found[0];
    }

    /** 美念 → 新建: an inspiration of this name made as a user does (save-inspiration-info), back on 美念. */
    private void makeInspiration(HomeActivity home, String name) {
        host.tap(home.findViewById(R.id.tvCreate));
        InspirationEditActivity edit = host.awaitTop(InspirationEditActivity.class);
        host.settle(300, AppHost.WAIT_MILLIS);
        host.type(edit.findViewById(R.id.mEtName), name);
        host.tap(edit.findViewById(R.id.mTvFinish));
        host.awaitTop(HomeActivity.class);
    }

    /** 灵感集's card of this name, as a user swipes up to it (the ones made come first): the header folds away. */
    private View folder(HomeActivity home, String name) {
        View folders = shownById(home.getWindow().getDecorView(), R.id.mRvList);
        for (View v = folders; seenText(folders, name) == null && v.getParent() instanceof ViewGroup; v = (View) v.getParent()) {
            ViewGroup up = (ViewGroup) v.getParent();
            for (int i = 0; i < up.getChildCount(); i++) {
                if (up.getChildAt(i) instanceof com.google.android.material.appbar.AppBarLayout) {
                    ((com.google.android.material.appbar.AppBarLayout) up.getChildAt(i)).setExpanded(false, false);
                    drawFrames();
                }
            }
        }
        return row(awaitTextIn(folders, name));
    }

    /** The tab strip's title that starts with this title (it may carry a count), seen. */
    private static View tabTitle(View strip, String title) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        strip.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (((TextView) v).getText().toString().startsWith(title) && AppHost.seen(v)) {
                return v;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The view of this id under root that is shown, or null. */
    private static View shownById(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shownById(((ViewGroup) root).getChildAt(i), id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** How many rows of the list show their picture. */
    private static int seenPictures(ViewGroup list) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View picture = list.getChildAt(i).findViewById(R.id.mIvPicture);
            n += picture != null && AppHost.seen(picture) ? 1 : 0;
        }
        return n;
    }

    /**
     * 美念's 灵感集 lists the stand-in's inspirations, the weekly collect rank shows, 已采集 and 待审核 list the
     * collected pictures; a quick entry opens its page (the others: 上传图片, 样衣管理, 款式查重).
     */
    @Test
    public void workbenchListsInspirations() throws Exception {
        HomeActivity home = openGoodIdea("13980006501");
        View list = shownById(home.getWindow().getDecorView(), R.id.mRvList);
        assertNotNull("no inspiration list", list);
        awaitTextIn(list, "示例名称1");
        awaitTextIn(list, "示例名称2");
        awaitText("本周采集 120，排名NO.120");
        // 已采集 and 待审核 (asked with markStatus 3) list the stand-in's collected pictures
        View decor = home.getWindow().getDecorView();
        for (String tab : new String[] {"已采集", "待审核"}) {
            host.tap(tabTitle(shownById(decor, R.id.mStl), tab));
            drawFrames();
            host.await(tab + " asked for", () -> server.requests().stream().anyMatch(r ->
                    r.path.endsWith("/image-bus/inspiration/list-blog") && (tab.equals("已采集") || r.body.contains("\"markStatus\":\"3\""))));
            host.await(tab + "'s two pictures seen", () -> seenViews(decor, R.id.mRvList).stream()
                    .anyMatch(l -> seenPictures((ViewGroup) l) == 2));
        }
        host.tap(tabTitle(shownById(decor, R.id.mStl), "灵感集"));
        drawFrames();
        host.tap((View) awaitText("智能分类").getParent());
        host.awaitTop(WorkTabSmartSortAllActivity.class);
    }

    /**
     * 美念 → 样衣管理 lists the stand-in's samples; the filter sends its source and dates; a sample opens its
     * detail; 上传样衣 (team perm meinian_sample_clothing): a blank name sends nothing, a named sample with an album
     * picture goes up to the object store and to add-sample-info, and is then listed.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // the app decodes the album picture by BitmapFactory.decodeFile (as in uploadTwoPictures)
    public void sampleManagerListsSamples() throws Exception {
        openGoodIdea("13980007201", "meinian_sample_manager", "meinian_sample_clothing");
        host.tap((View) awaitText("样衣管理").getParent());
        ManageSampleActivity screen = host.awaitTop(ManageSampleActivity.class);
        host.settle(500, AppHost.WAIT_MILLIS);
        View list = screen.findViewById(R.id.mRvList);
        awaitTextIn(list, "示例名称2");
        TextView first = awaitTextIn(list, "示例名称1");
        awaitText("全部样衣(3)");

        // 筛选: 样衣来源 原创 and 创建时间 近7天 go out with the list's request
        int beforeFilter = server.requests().size();
        host.tap(screen.findViewById(R.id.mViewChoose));
        View filter = host.topWindows().get(host.topWindows().size() - 1);
        ViewGroup items = filter.findViewById(R.id.mRvList);
        for (String choice : new String[] {"原创", "近7天"}) {
            host.await(choice + " swiped to", () -> {
                if (seenText(items, choice) == null) {
                    items.scrollBy(0, items.getHeight() / 3); // a user's swipe down the filter's items
                }
                return seenText(items, choice) != null;
            });
            View option = seenText(items, choice);
            while (!option.hasOnClickListeners()) {
                option = (View) option.getParent();
            }
            host.tap(option);
        }
        host.tap(filter.findViewById(R.id.tvRight));
        host.await("the filtered list asked for", () -> server.requests().subList(beforeFilter, server.requests().size()).stream()
                .anyMatch(r -> r.path.endsWith("/mn/sample/query-sample-info") && r.body.contains("\"source\":\"1\"")
                        && r.body.contains("\"startTime\":\"") && r.body.contains("\"endTime\":\"")));
        awaitTextIn(list, "示例名称1");

        View row = row(awaitTextIn(list, "示例名称1"));
        host.tap(row);
        host.awaitTop(SampleDetailActivity.class).onBackPressed();
        host.awaitTop(ManageSampleActivity.class);

        // 上传样衣: a blank name sends nothing; a named one with an album picture is sent and listed
        Album.pictures = new String[] {picture("s.jpg")};
        org.robolectric.Robolectric.setupContentProvider(Album.class, "media");
        org.robolectric.Shadows.shadowOf(host.application()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES);
        host.tap(screen.findViewById(R.id.mFivUpload));
        android.app.Activity upload = host.awaitTop(com.talravel.aidata.mvp.goodidea.sample.view.activity.UploadSampleActivity.class);
        int beforeUpload = server.requests().size();
        host.tap(awaitText("提交"));
        host.settle(300, AppHost.WAIT_MILLIS);
        assertTrue("a blank sample was sent", server.requests().subList(beforeUpload, server.requests().size()).stream()
                .noneMatch(r -> r.method.equals("PUT") || r.path.endsWith("/mn/sample/add-sample-info")));
        host.type(upload.findViewById(R.id.mEtName), "新样衣");
        ViewGroup pictures = upload.findViewById(R.id.mRvList);
        host.tap(pictures.getChildAt(0)); // the add cell → the album
        android.app.Activity picker = host.awaitTop(com.talravel.album.photo.PhotoPickerActivity.class);
        androidx.recyclerview.widget.RecyclerView photos = picker.findViewById(com.talravel.album.R.id.rv_photos);
        host.await("the album's picture", () -> photos.getChildCount() == 2);
        host.tap(photos.getChildAt(1).findViewById(com.talravel.album.R.id.iv_selected));
        host.tap(awaitText("完成(1/9)"));
        host.awaitTop(com.talravel.aidata.mvp.goodidea.sample.view.activity.UploadSampleActivity.class);
        host.await("the picture and the add cell", () -> pictures.getChildCount() == 2);
        host.tap(awaitText("提交"));
        host.await("the picture put to the object store", () -> server.requests().stream().anyMatch(r -> r.method.equals("PUT")));
        StubServer.RecordedRequest sample = awaitRequest("/mn/sample/add-sample-info");
        assertTrue(sample.body, sample.body.contains("\"name\":\"新样衣\"") && sample.body.contains("\"imgUrlList\":[{"));
        host.awaitTop(ManageSampleActivity.class);
        awaitText("全部样衣(4)");
        // listed, its card's title is its maker's name (createName, the backend's stamp); it opens its own detail
        host.tap(row(awaitTextIn(list, "用户7201")));
        SampleDetailActivity made = host.awaitTop(SampleDetailActivity.class);
        host.await("新样衣's detail", () -> seenText(made.getWindow().getDecorView(), "新样衣") != null);
    }

    /**
     * 美念 → 新建: a blank name can't be finished; a named folder with a member (the whale-pick team's guest,
     * product 21) is sent and listed on 灵感集; the detail's 灵感集详情 → 编辑 renames 示例名称1.
     */
    @Test
    public void createInspirationFolder() {
        String[] products = java.util.Arrays.copyOf(ALL_PRODUCTS, ALL_PRODUCTS.length + 1);
        products[ALL_PRODUCTS.length] = "21";
        HomeActivity home = openGoodIdea("13980006801", products, new String[0]);
        host.tap(home.findViewById(R.id.tvCreate));
        InspirationEditActivity edit = host.awaitTop(InspirationEditActivity.class);
        host.settle(300, AppHost.WAIT_MILLIS);
        assertFalse("a blank name can be finished", edit.findViewById(R.id.mTvFinish).isEnabled());
        host.await("the member row", () -> AppHost.seen(edit.findViewById(R.id.mTvAddGuest)));
        host.tap(edit.findViewById(R.id.mTvAddGuest)); // the team's guests (all-user-list): 示例名称2 picked
        android.app.Dialog guests = host.awaitDialog(com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.InspirationSelectGuestDialog.class);
        awaitTextIn(guests.findViewById(R.id.mRvList), "示例名称1");
        host.tap(row(awaitTextIn(guests.findViewById(R.id.mRvList), "示例名称2")));
        host.tap(guests.findViewById(R.id.mTvFinish));
        assertSeen("the picked member", awaitText("示例名称2"));
        host.type(edit.findViewById(R.id.mEtName), "春季灵感");
        host.tap(edit.findViewById(R.id.mTvFinish));
        StubServer.RecordedRequest r = awaitRequest("/inspiration/save-inspiration-info");
        assertTrue(r.body, r.body.contains("春季灵感") && r.body.contains("\"whaleUserIdList\":[\"100002\"]"));
        host.awaitTop(HomeActivity.class);
        View list = shownById(home.getWindow().getDecorView(), R.id.mRvList);
        awaitTextIn(list, "春季灵感");

        // editing renames: 示例名称1's detail → 菜单 → 灵感集详情 → 编辑 shows its name; a new one is sent and listed
        host.tap(row(awaitTextIn(list, "示例名称1")));
        InspirationDetailActivity detail = host.awaitTop(InspirationDetailActivity.class);
        dismissGuide(detail);
        host.tap(detail.findViewById(R.id.mIconMenu));
        host.tap((View) awaitText("灵感集详情").getParent());
        android.app.Dialog info = host.awaitDialog(com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.InspirationDetailDialog.class);
        host.tap(info.findViewById(R.id.mTvEdit));
        InspirationEditActivity rename = host.awaitTop(InspirationEditActivity.class);
        host.await("its name shown", () -> "示例名称1".contentEquals(((TextView) rename.findViewById(R.id.mEtName)).getText()));
        host.type(rename.findViewById(R.id.mEtName), "夏季灵感");
        host.tap(rename.findViewById(R.id.mTvFinish));
        StubServer.RecordedRequest renamed = awaitRequest("/inspiration/modify-inspiration-info");
        assertTrue(renamed.body, renamed.body.contains("夏季灵感") && renamed.body.contains("\"id\":\"100001\""));
        host.awaitTop(InspirationDetailActivity.class);
        host.tap(detail.findViewById(R.id.mTvBack));
        host.awaitTop(HomeActivity.class);
        awaitTextIn(list, "夏季灵感");
    }

    /** 美念 → 款式查重 (the team's meinian_duplicate_images) lists the stand-in's duplicate styles; one shows its collect records. */
    @Test
    public void duplicateCheckListsDuplicates() {
        openGoodIdea("13980007301", "meinian_duplicate_images");
        host.tap((View) awaitText("款式查重").getParent());
        host.awaitTop(StyleDuplicateCheckingActivity.class);
        awaitRequest("/mn/collect-statistic/v2/duplicate-images");
        TextView style = awaitText("120人采集｜120个灵感集");
        awaitText("240人采集｜240个灵感集");
        // a duplicate style tapped lists who collected it into which inspiration; one they may open opens
        host.tap(row(style));
        android.app.Dialog records = host.awaitDialog(com.talravel.aidata.mvp.aidata.worktab.view.dialog.StyleDuplicateDialog.class);
        View recordList = records.findViewById(R.id.mRvList);
        awaitTextIn(recordList, "示例用户2");
        host.tap(row(awaitTextIn(recordList, "示例名称1")));
        host.awaitTop(InspirationDetailActivity.class);
    }

    /**
     * 美念 → 智能分类 lists the stand-in's classes; a class opens its pictures, the stand-in's collected ones;
     * 批量操作 → 全选 → 采集 → an inspiration: the batch of both goes out into it (the result's batch offers 采集/下载).
     */
    @Test
    public void smartSortListsClasses() throws Exception {
        openGoodIdea("13980007101");
        host.tap((View) awaitText("智能分类").getParent());
        WorkTabSmartSortAllActivity all = host.awaitTop(WorkTabSmartSortAllActivity.class);
        View classes = all.findViewById(R.id.mRvList);
        awaitTextIn(classes, "示例名称2");
        host.tap(row(awaitTextIn(classes, "示例名称1")));
        WorkTabSmartSortResultActivity result = host.awaitTop(WorkTabSmartSortResultActivity.class);
        host.await("the class's pictures asked for", () -> server.requests().stream()
                .anyMatch(r -> r.path.endsWith("/image-bus/inspiration/list-blog") && r.body.contains("示例名称1")));
        awaitText("品类-示例名称1");
        awaitText("图片·2");
        ViewGroup pictures = result.findViewById(R.id.mRvList);
        host.await("two pictures seen", () -> seenPictures(pictures) == 2);

        // 批量操作: the batch dialog lists the class's pictures; with none picked its operations are masked
        host.tap(result.findViewById(R.id.mViewBatch));
        View batch = host.topWindows().get(host.topWindows().size() - 1);
        ViewGroup picks = batch.findViewById(R.id.mRvList);
        host.await("the batch list's two pictures seen", () -> seenPictures(picks) == 2);
        TextView collect = ((ViewGroup) batch.findViewById(R.id.mRvOp)).getChildAt(0).findViewById(R.id.tvName);
        assertTrue("采集".contentEquals(collect.getText()));
        assertFalse("采集 open with nothing picked", AppHost.seen(collect));
        host.tap(picks.getChildAt(0).findViewById(R.id.mLayoutBatchClick)); awaitTextIn(batch, "已选 1"); // a card picks one
        host.tap(batch.findViewById(R.id.mViewSelectedAll));
        awaitTextIn(batch, "已选 2");
        host.tap(row(collect));
        host.tap(row(awaitText("示例名称2"))); // AddIntoInspirationActivity: both into 示例名称2
        StubServer.RecordedRequest add = awaitRequest("/inspiration/add-into-inspiration-new");
        assertTrue(add.body, add.body.contains("\"inspirationId\":\"100002\"")
                && add.body.contains("\"blogId\":\"100001\"") && add.body.contains("\"blogId\":\"100002\""));
        host.awaitTop(WorkTabSmartSortResultActivity.class);
    }

    /**
     * An inspiration the team made opens its own detail; one of 灵感集 opens its detail with its pictures (the
     * stand-in's collected ones); its menu's
     * 协作管理 lists the members and a member's access change is sent.
     */
    @Test
    public void inspirationDetailShowsPictures() throws Exception {
        HomeActivity home = openGoodIdea("13980006901", "meinian_share_inspiration");
        View list = shownById(home.getWindow().getDecorView(), R.id.mRvList);
        makeInspiration(home, "夏日灵感"); // one the team makes opens its own page (get-inspiration-info by its id)
        host.tap(row(awaitTextIn(list, "夏日灵感")));
        InspirationDetailActivity made = host.awaitTop(InspirationDetailActivity.class);
        dismissGuide(made);
        assertSeen("the made inspiration's name", awaitText("夏日灵感"));
        host.await("the owner line reads its maker", () -> "用户6901 ".contentEquals(((TextView) made.findViewById(R.id.mTvUserName)).getText()));
        shot("made");
        host.tap(made.findViewById(R.id.mTvBack));
        host.awaitTop(HomeActivity.class);
        host.tap(row(awaitTextIn(list, "示例名称1")));
        InspirationDetailActivity detail = host.awaitTop(InspirationDetailActivity.class);
        dismissGuide(detail);
        assertSeen("the inspiration's name", awaitText("示例名称1"));
        awaitText("全部款式(2)");
        ViewGroup pictures = (ViewGroup) shownById(detail.findViewById(R.id.mVp), R.id.mRvList);
        host.await("two pictures seen", () -> seenPictures(pictures) == 2);
        // a picture's long-press sheet: 取消 sends nothing; 通过 marks it; 移动 moves the other into 示例名称2
        View first = pictures.getChildAt(0);
        first.performLongClick();
        host.advance(java.time.Duration.ofMillis(1100));
        int before = server.requests().size();
        host.tap(host.awaitDialog(com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.BaseMeinianLongClickDialog.class).findViewById(R.id.mTvCancel));
        host.settle(300, AppHost.WAIT_MILLIS);
        assertTrue("取消 sent something", server.requests().size() == before);
        first.performLongClick();
        host.advance(java.time.Duration.ofMillis(1100));
        android.app.Dialog sheet = host.awaitDialog(com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.BaseMeinianLongClickDialog.class);
        assertSeen("the picture's review state", seenText(sheet.getWindow().getDecorView(), "审核状态：待提审"));
        host.tap(sheet.findViewById(R.id.mTvComfirm));
        StubServer.RecordedRequest mark = awaitRequest("/image-bus/update-mark-status");
        assertTrue(mark.body, mark.body.contains("\"inspirationId\":\"100001\"") && mark.body.contains("\"markStatus\":3"));
        host.await("the card shows it passed", () -> "一审通过".contentEquals(((TextView) first.findViewById(R.id.picture_tag)).getText()));
        pictures.getChildAt(1).performLongClick();
        host.advance(java.time.Duration.ofMillis(1100));
        host.tap((View) awaitText("移动").getParent());
        android.app.Dialog target = host.awaitDialog(com.talravel.aidata.mvp.aidata.worktab.view.dialog.UploadInspirationSelectDialogV2.class);
        host.tap(row(awaitTextIn(target.findViewById(R.id.mRvList), "示例名称2")));
        StubServer.RecordedRequest move = awaitRequest("/inspiration/move-blogs-to-inspiration");
        assertTrue(move.body, move.body.contains("\"toInspirationId\":\"100002\"") && move.body.contains("\"fromInspirationId\":\"100001\""));
        host.await("one picture left", () -> seenPictures(pictures) == 1);
        // 分享: the sheet copies the stand-in's link (WeChat's entry shows only where the WeChat SDK finds WeChat); its switch turns sharing off
        host.tap(detail.findViewById(R.id.mIconMenu));
        host.tap((View) awaitText("分享").getParent());
        android.app.Dialog share = host.awaitDialog(com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.InspirationShareDialog.class);
        host.tap(share.findViewById(R.id.mClCopy));
        android.content.ClipboardManager clip = (android.content.ClipboardManager) host.application().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        String copied = String.valueOf(clip.getPrimaryClip().getItemAt(0).getText());
        assertTrue(copied, copied.contains("https://share.example/visitor/insColl/detail/h5?shareUrl=") && copied.contains("《示例名称1》"));
        host.tap(detail.findViewById(R.id.mIconMenu));
        host.tap((View) awaitText("分享").getParent());
        host.tap(share.findViewById(R.id.mSwitch));
        assertTrue(awaitRequest("/inspiration/update-share-status").query.contains("shareStatus=0"));
        assertFalse("the ways to share still shown", share.findViewById(R.id.mCl).isShown());
        host.tap(share.findViewById(R.id.mIconClose));
        host.tap(detail.findViewById(R.id.mIconMenu));
        host.tap((View) awaitText("协作管理").getParent());
        android.app.Activity members = host.awaitTop(
                com.talravel.aidata.mvp.goodidea.inspiration.view.activity.InspirationMemberAuthManageActivity.class);
        View memberList = members.findViewById(R.id.mRvList);
        awaitTextIn(memberList, "示例昵称2");
        View viewer = row(awaitTextIn(memberList, "示例昵称3"));
        host.tap(viewer.findViewById(R.id.mSwitch)); // the viewer now inherits the parent's access
        StubServer.RecordedRequest access = awaitRequest("/inspiration/update-inspiration-user");
        assertTrue(access.body, access.body.contains("\"userId\":\"100003\"") && access.body.contains("\"role\":\"4\""));
    }

    /** The detail's one-time setting guide goes away on a touch after three seconds, as a user meets it. */
    private void dismissGuide(InspirationDetailActivity detail) {
        View guide = detail.findViewById(R.id.mClSettingTips);
        host.settle(800, AppHost.WAIT_MILLIS);
        if (guide.isShown()) {
            host.advance(java.time.Duration.ofSeconds(4));
            guide.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN,
                    guide.getWidth() / 2f, guide.getHeight() / 2f, 0));
            host.idle();
        }
    }

    /**
     * 美念's search bar: a blank word searches nothing; a word lists the stand-in's pictures and the team's
     * inspirations holding it (one it made among them);
     * 筛选's 标签 lists the team's tags, one picked searches again; 样衣 lists the stand-in's samples.
     */
    @Test
    public void searchInspirations() throws Exception {
        HomeActivity home = openGoodIdea("13980007001");
        makeInspiration(home, "示例春季灵感"); // the 灵感 results below list it, holding the word
        host.tap(shownById(home.getWindow().getDecorView(), R.id.mClSearch));
        InspirationSearchActivity search = host.awaitTop(InspirationSearchActivity.class);
        host.settle(500, AppHost.WAIT_MILLIS);
        android.widget.EditText field = search.findViewById(R.id.mEtSearch);
        int before = server.requests().size();
        host.type(field, "  ");
        host.settle(300, AppHost.WAIT_MILLIS);
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_PREVIOUS);
        host.settle(300, AppHost.WAIT_MILLIS);
        assertTrue("a blank word was searched", server.requests().subList(before, server.requests().size()).stream()
                .noneMatch(r -> r.path.endsWith("/inspiration/list-blog")));
        host.type(field, "示例");
        host.settle(300, AppHost.WAIT_MILLIS);
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_PREVIOUS);
        host.await("the word searched", () -> server.requests().stream().anyMatch(r ->
                r.path.endsWith("/image-bus/inspiration/list-blog") && r.body.contains("\"keyWords\":\"示例\"")));
        ViewGroup pictures = (ViewGroup) shownById(search.findViewById(R.id.mVpSearchResult), R.id.mRvList);
        host.await("two pictures seen", () -> seenPictures(pictures) == 2);
        // 筛选 → 标签: the team's picture tags (img-tag/selector); one picked, 确定 searches again
        host.tap(shownById(search.findViewById(R.id.mVpSearchResult), R.id.mViewChoose));
        awaitRequest("/img-tag/selector");
        View filter = host.topWindows().get(host.topWindows().size() - 1);
        ViewGroup items = filter.findViewById(R.id.mRvList);
        awaitTextIn(items, "审核状态");
        host.await("标签's items swiped to", () -> {
            items.scrollBy(0, items.getHeight() / 3); // a user's swipe down the filter's items
            return seenText(items, "示例标签2") != null;
        });
        int beforeTag = server.requests().size();
        View tag = awaitTextIn(filter, "示例标签1");
        while (!tag.hasOnClickListeners()) {
            tag = (View) tag.getParent();
        }
        host.tap(tag);
        host.tap(filter.findViewById(R.id.tvRight));
        host.await("searched again with the tag (styleType, as the filter's map names it)", () -> server.requests()
                .subList(beforeTag, server.requests().size()).stream().anyMatch(r -> r.path.endsWith("/image-bus/inspiration/list-blog")
                && r.body.contains("\"keyWords\":\"示例\"") && r.body.contains("\"styleType\":[\"示例标签1\"]")));
        host.await("筛选 counts the tag", () -> {
            View count = shownById(search.findViewById(R.id.mVpSearchResult), R.id.mTvChooseNum);
            return count != null && "1".contentEquals(((TextView) count).getText());
        });
        host.tap(awaitText("灵感"));
        drawFrames();
        awaitText("示例春季灵感");
        awaitText("示例名称1");
        awaitText("示例名称2");
        // 样衣: the word asks for the stand-in's samples (likeName), which list on their own page
        View inspirations = seenViews(search.getWindow().getDecorView(), R.id.mRvList).get(0);
        host.tap(awaitText("样衣"));
        drawFrames();
        host.await("the samples asked for", () -> server.requests().stream().anyMatch(r ->
                r.path.endsWith("/mn/sample/query-sample-info") && r.body.contains("\"likeName\":\"示例\"")));
        host.await("the samples listed", () -> seenViews(search.getWindow().getDecorView(), R.id.mRvList).stream()
                .anyMatch(l -> l != inspirations && seenText(l, "示例名称1") != null && seenText(l, "示例名称2") != null));
    }

    /**
     * A picture's long press → 采集: quick collect puts it into the team's quick inspiration (the stand-in's
     * 示例名称1), which then holds it; with no quick inspiration, 采集 lets the user pick one of the team's, one it made
     * among them (AddIntoInspirationActivity).
     */
    @Test
    public void quickCollectPictureIntoInspiration() throws Exception {
        HomeActivity home = openGoodIdea("13980006701");
        makeInspiration(home, "春季灵感"); // the pick list below offers it
        server.seedSet("13980006701", "inspiration-blog-100002", "100003");
        host.tap(folder(home, "示例名称2"));
        InspirationDetailActivity detail = host.awaitTop(InspirationDetailActivity.class);
        dismissGuide(detail);
        ViewGroup pictures = (ViewGroup) shownById(detail.findViewById(R.id.mVp), R.id.mRvList);
        host.await("its picture seen", () -> seenPictures(pictures) == 1);
        pictures.getChildAt(0).performLongClick();
        host.advance(java.time.Duration.ofMillis(1100));
        host.tap((View) awaitText("采集").getParent());
        StubServer.RecordedRequest add = awaitRequest("/inspiration/add-into-inspiration-new");
        assertTrue(add.body, add.body.contains("\"inspirationId\":\"100001\"") && add.body.contains("\"blogId\":\"100003\""));
        host.tap(detail.findViewById(R.id.mTvBack));
        host.tap(row(awaitTextIn(shownById(home.getWindow().getDecorView(), R.id.mRvList), "示例名称1")));
        InspirationDetailActivity quick = host.awaitTop(InspirationDetailActivity.class);
        awaitText("全部款式(3)");

        // with no quick inspiration set, 采集 opens AddIntoInspirationActivity's pick list: closed, nothing is sent;
        // 示例名称2 picked, the picture goes into it
        server.seedSet("13980006701", "quick-inspiration", "*");
        ViewGroup held = (ViewGroup) shownById(quick.findViewById(R.id.mVp), R.id.mRvList);
        host.await("its pictures seen", () -> seenPictures(held) == 3);
        int before = server.requests().size();
        for (boolean pick : new boolean[] {false, true}) {
            held.getChildAt(1).performLongClick();
            host.advance(java.time.Duration.ofMillis(1100));
            host.settle(1100, AppHost.WAIT_MILLIS); // a second after the last 采集: the app drops taps within one (AppUtils.isFastClick)
            host.tap((View) awaitText("采集").getParent());
            host.awaitTop(com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity.class);
            android.app.Dialog choose = host.awaitDialog(com.talravel.aidata.mvp.aidata.worktab.view.dialog.UploadInspirationSelectDialogV2.class);
            awaitTextIn(choose.findViewById(R.id.mRvList), "春季灵感"); // the team's, the one it made among them
            View target = row(awaitTextIn(choose.findViewById(R.id.mRvList), "示例名称2"));
            host.tap(pick ? target : choose.findViewById(R.id.mTvClose));
            host.awaitTop(InspirationDetailActivity.class);
            assertTrue("closing the list sent it", pick || server.requests().subList(before, server.requests().size())
                    .stream().noneMatch(r -> r.path.endsWith("/inspiration/add-into-inspiration-new")));
        }
        host.await("the picture sent into 示例名称2", () -> server.requests().subList(before, server.requests().size()).stream()
                .anyMatch(r -> r.path.endsWith("/inspiration/add-into-inspiration-new")
                        && r.body.contains("\"inspirationId\":\"100002\"") && r.body.contains("\"blogId\":\"100002\"")));
        host.tap(quick.findViewById(R.id.mTvBack));
        host.tap(folder(home, "示例名称2"));
        host.awaitTop(InspirationDetailActivity.class);
        awaitText("全部款式(2)");
    }

    /** 采买: a whale-pick team's (product 21) goods picture opens 加入灵感 with its sku colours, sent without a colorPicMapping. */
    @Test
    public void collectBuyShowsSkuColours() {
        String[] products = java.util.Arrays.copyOf(ALL_PRODUCTS, ALL_PRODUCTS.length + 1);
        products[ALL_PRODUCTS.length] = "21";
        HomeActivity home = openGoodIdea("13980006702", products, new String[0]);
        server.seedRecord("13980006702", "inspiration-blog-100001", "{\"imageGroupEntityId\":\"100009\",\"mainUrl\":\"/files/pic-1.png\","
                + "\"platformId\":8,\"width\":120,\"height\":160,\"itemDataDTO\":{\"itemId\":\"100009\",\"itemTitle\":\"示例商品9\",\"price\":\"159.00\"}}");
        host.tap(row(awaitTextIn(shownById(home.getWindow().getDecorView(), R.id.mRvList), "示例名称1")));
        InspirationDetailActivity detail = host.awaitTop(InspirationDetailActivity.class);
        dismissGuide(detail);
        ViewGroup pictures = (ViewGroup) shownById(detail.findViewById(R.id.mVp), R.id.mRvList);
        host.await("its pictures seen", () -> seenPictures(pictures) == 3);
        pictures.getChildAt(0).performLongClick(); // the goods picture, listed first
        host.advance(java.time.Duration.ofMillis(1100));
        host.tap((View) awaitText("采买").getParent());
        android.app.Activity add = host.awaitTop(com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity.class);
        awaitRequest("/item/sku-info");
        awaitTextIn(add.findViewById(R.id.mRvSkuColor), "示例颜色2");
        assertFalse("加入灵感 closed", add.isFinishing());
    }

    /**
     * The launcher's 上传图片 shortcut (upload_pic, published by the splash) opens the upload (UploadInspirationActivity,
     * on its picker) through the splash, with the app running and after its screens were all closed.
     */
    @Test
    public void shortcutUploadPicture() throws Exception {
        HomeActivity home = openGoodIdea("13622000010");
        org.robolectric.Shadows.shadowOf(host.application()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_MEDIA_IMAGES); // the user allows camera and album
        android.content.Intent shortcut = home.getSystemService(android.content.pm.ShortcutManager.class).getDynamicShortcuts()
                .stream().filter(s -> s.getId().equals("upload_pic")).findFirst().get().getIntent();
        for (boolean warm : new boolean[] {true, false}) {
            while (!warm && host.top() != null) { // cold: every screen closed
                host.top().finish();
                host.idle();
            }
            host.start(new android.content.Intent(shortcut));
            host.advance(java.time.Duration.ofSeconds(3));
            android.app.Activity picker = host.awaitTop(
                    com.talravel.aidata.mvp.goodidea.inspiration.view.activity.UploadStylePhotoPickerActivity.class);
            host.await("the upload's picker seen", () -> AppHost.seen(picker.findViewById(com.talravel.album.R.id.rv_photos)));
            picker.onBackPressed(); // which closes the upload too
            host.idle();
        }
    }

    /**
     * 我的 → 传输列表 with both of its groups, 正在上传 (a paused upload) and 已完成 (a finished one), as its presenter
     * hands them over, each group open as at first: each upload is listed under its own group, the 已完成 one too.
     */
    @Test
    public void transmitListOpensBothGroups() {
        StyleTransmitListActivity list = openTransmitList("13980007501");
        list.showTransmitList(java.util.Arrays.asList(group("正在上传", 1, upload("a.jpg", State.PAUSE)),
                group("已完成", 2, upload("b.jpg", State.FINISH))));
        host.idle();
        View rows = list.findViewById(R.id.mRvList);
        for (String seen : new String[] {"正在上传", "a.jpg", "已完成", "b.jpg"}) {
            awaitTextIn(rows, seen);
        }
        assertTrue("b.jpg under 已完成", row(awaitTextIn(rows, "b.jpg")).getTop() > row(awaitTextIn(rows, "已完成")).getTop());
    }

    /**
     * 传输列表: a paused upload pressed long and 删除 tapped; while the confirm shows another upload finishes (the presenter
     * hands over the groups again, the rows moved): 确定 removes the upload pressed, and the other stays stored.
     */
    @Test
    public void transmitListRemovesThePressedUploadAfterTheRowsMoved() {
        StyleTransmitListActivity list = openTransmitList("13980007601");
        StyleTransmitInfo a = upload("a.jpg", State.PAUSE);
        StyleTransmitInfo c = upload("c.jpg", State.PAUSE);
        StyleTransmitRepository.insert(a); // as the upload manager stores them
        StyleTransmitRepository.insert(c);
        list.showTransmitList(java.util.Arrays.asList(group("正在上传", 1, a, c), group("已完成", 2, upload("b.jpg", State.FINISH))));
        host.idle();
        View rows = list.findViewById(R.id.mRvList);
        row(awaitTextIn(rows, "c.jpg")).performLongClick();
        host.idle();
        host.tap(seenViews(rows, R.id.tv_delete).get(0)); // the pressed row's, over it
        android.app.Dialog confirm = host.awaitDialog(com.talravel.aidata.widget.MessageDialog.class);
        a.setCurrentState(State.FINISH.getState()); // a.jpg finishes meanwhile
        a.setCurrentStep(com.talravel.aidata.utils.aliyun_upload.model.entity.Step.COMPLETE.getStep());
        list.showTransmitList(java.util.Arrays.asList(group("正在上传", 1, c), group("已完成", 2, a, upload("b.jpg", State.FINISH))));
        host.idle();
        host.tap(confirm.findViewById(R.id.tvConfirm));
        assertTrue("the list left", host.top() == list);
        java.util.List<String> stored = new java.util.ArrayList<>();
        for (StyleTransmitInfo kept : StyleTransmitRepository.queryStyleTransmitInfoNotComplete()) {
            stored.add(kept.getFileName());
        }
        org.junit.Assert.assertEquals(java.util.Collections.singletonList("a.jpg"), stored);
    }

    /** Home → 我的 → 传输列表, of a team holding the stand-in's inspirations. */
    private StyleTransmitListActivity openTransmitList(String phone) {
        HomeActivity home = openGoodIdea(phone);
        host.tap(home.findViewById(R.id.rg_menu).findViewById(R.id.mRbMine));
        host.settle(500, AppHost.WAIT_MILLIS);
        host.tap(shownById(home.getWindow().getDecorView(), R.id.mLlTransmit));
        return host.awaitTop(StyleTransmitListActivity.class);
    }

    /** A group of the transmit list as its presenter makes it: 1 正在上传, 2 已完成. */
    private static TransmitEntity group(String title, int headType, StyleTransmitInfo... uploads) {
        TransmitEntity group = new TransmitEntity(title, uploads.length, headType, headType == 1 ? "全部暂停" : "清空");
        for (StyleTransmitInfo upload : uploads) {
            group.addSubItem(upload);
        }
        return group;
    }

    /** An upload into the team's quick inspiration as the upload manager keeps it, in this state. */
    private static StyleTransmitInfo upload(String fileName, State state) {
        StyleTransmitInfo info = new StyleTransmitInfo();
        info.setImageId(fileName);
        info.setFileName(fileName);
        info.setInspirationName("示例名称1");
        info.setCurrentState(state.getState());
        if (state == State.FINISH) {
            info.setCurrentStep(com.talravel.aidata.utils.aliyun_upload.model.entity.Step.COMPLETE.getStep());
        }
        return info;
    }

    /** 美念 → 上传图片 → UploadInspirationActivity: two album pictures go up to the object store and into the quick inspiration. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // the app decodes the pictures by BitmapFactory.decodeFile (see SearchJobsTest)
    public void uploadTwoPictures() throws Exception {
        HomeActivity home = openGoodIdea("13980006601");
        Album.pictures = new String[] {picture("a.jpg"), picture("b.jpg")};
        org.robolectric.Robolectric.setupContentProvider(Album.class, "media");
        org.robolectric.Shadows.shadowOf(host.application()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_MEDIA_IMAGES); // the user allows camera and album
        // a harmless mistake: the picker left with back closes the upload too, and nothing is sent
        int before = server.requests().size();
        host.tap((View) awaitText("上传图片").getParent());
        host.awaitTop(com.talravel.aidata.mvp.goodidea.inspiration.view.activity.UploadStylePhotoPickerActivity.class).onBackPressed();
        host.awaitTop(HomeActivity.class);
        host.settle(1100, AppHost.WAIT_MILLIS); // a second on: the app drops a tap within one of the last (AppUtils.isFastClick)
        assertTrue("the cancelled pick sent something", server.requests().subList(before, server.requests().size()).stream()
                .noneMatch(r -> r.method.equals("PUT") || r.path.contains("/user-img/")));
        host.tap((View) awaitText("上传图片").getParent());
        android.app.Activity picker = host.awaitTop(com.talravel.aidata.mvp.goodidea.inspiration.view.activity.UploadStylePhotoPickerActivity.class);
        androidx.recyclerview.widget.RecyclerView photos = picker.findViewById(com.talravel.album.R.id.rv_photos);
        host.await("the album's two pictures", () -> photos.getChildCount() == 3);
        host.tap(photos.getChildAt(1).findViewById(com.talravel.album.R.id.iv_selected));
        host.tap(photos.getChildAt(2).findViewById(com.talravel.album.R.id.iv_selected));
        host.tap(awaitText("完成(2/20)"));
        TextView oneStyle = awaitText("多张图片合为一个款式"); // the upload's mode, asked for two pictures
        android.widget.ListView modes = (android.widget.ListView) oneStyle.getParent();
        modes.performItemClick(oneStyle, modes.indexOfChild(oneStyle), 0);
        host.idle();
        android.app.Activity upload = host.awaitTop(com.talravel.aidata.mvp.goodidea.inspiration.view.activity.UploadInspirationActivity.class);
        awaitText(".../示例名称1"); // the quick inspiration they go into
        ViewGroup chosen = upload.findViewById(R.id.mRvList);
        host.await("the two pictures and the add cell", () -> chosen.getChildCount() == 3
                && AppHost.seen(chosen.getChildAt(1).findViewById(R.id.mIvPicture))
                && AppHost.seen(chosen.getChildAt(2).findViewById(R.id.mIvPicture)));
        host.tap(chosen.getChildAt(2)); // the second picture → SetMainUrlActivity
        host.awaitTop(com.talravel.aidata.mvp.goodidea.sample.view.activity.SetMainUrlActivity.class);
        host.tap(awaitText("设为主图"));
        host.awaitTop(com.talravel.aidata.mvp.goodidea.inspiration.view.activity.UploadInspirationActivity.class);
        host.tap(upload.findViewById(R.id.mTvUpload));
        host.await("both pictures put to the object store", () -> server.requests().stream()
                .filter(r -> r.method.equals("PUT")).count() == 2);
        StubServer.RecordedRequest style = awaitRequest("/zhikuan/v2-0/user-img/collect-img");
        com.google.gson.JsonObject sent = com.google.gson.JsonParser.parseString(style.body).getAsJsonObject();
        assertTrue(style.body, sent.get("inspirationId").getAsString().equals("100001")
                && sent.getAsJsonArray("imgList").size() == 2 // the second one is the main picture
                && sent.get("mainUrl").equals(sent.getAsJsonArray("imgList").get(1).getAsJsonObject().get("url")));
        host.awaitTop(HomeActivity.class);
        host.tap(home.findViewById(R.id.rg_menu).findViewById(R.id.mRbMine));
        host.settle(500, AppHost.WAIT_MILLIS);
        host.tap(shownById(home.getWindow().getDecorView(), R.id.mLlTransmit));
        host.awaitTop(com.talravel.aidata.mvp.aidata.worktab.view.activity.StyleTransmitListActivity.class);
        awaitText("已完成");
        awaitText("b.jpg"); // the style by its main picture
        awaitText("0.0 MB · 上传至 示例名称1");
        // the style is kept in 示例名称1: its styles count it with the two it held
        host.top().onBackPressed();
        host.awaitTop(HomeActivity.class);
        host.tap(home.findViewById(R.id.mViewGoodIdea));
        host.tap(row(awaitTextIn(shownById(home.getWindow().getDecorView(), R.id.mRvList), "示例名称1")));
        InspirationDetailActivity kept = host.awaitTop(InspirationDetailActivity.class);
        awaitText("全部款式(3)");
        ViewGroup keptList = (ViewGroup) shownById(kept.findViewById(R.id.mVp), R.id.mRvList);
        host.await("the uploaded style listed with the two", () -> seenPictures(keptList) == 3);
        // 每张图片各为一个款式: each picture goes up as a style of its own (upload-img), kept in 示例名称1 too
        host.top().onBackPressed();
        host.awaitTop(HomeActivity.class);
        host.tap((View) awaitText("上传图片").getParent());
        android.app.Activity again = host.awaitTop(com.talravel.aidata.mvp.goodidea.inspiration.view.activity.UploadStylePhotoPickerActivity.class);
        androidx.recyclerview.widget.RecyclerView album = again.findViewById(com.talravel.album.R.id.rv_photos);
        host.await("the album's two pictures", () -> album.getChildCount() == 3);
        host.tap(album.getChildAt(1).findViewById(com.talravel.album.R.id.iv_selected));
        host.tap(album.getChildAt(2).findViewById(com.talravel.album.R.id.iv_selected));
        host.tap(awaitText("完成(2/20)"));
        TextView each = awaitText("每张图片各为一个款式");
        ((android.widget.ListView) each.getParent()).performItemClick(each, ((ViewGroup) each.getParent()).indexOfChild(each), 0);
        host.idle();
        host.tap(host.awaitTop(com.talravel.aidata.mvp.goodidea.inspiration.view.activity.UploadSinglePicIntoStyleActivity.class)
                .findViewById(R.id.mTvUpload));
        host.await("each picture sent as a style", () -> server.requests().stream().filter(r -> r.path.endsWith("/user-img/upload-img")).count() == 2);
        host.awaitTop(HomeActivity.class);
        host.tap(row(awaitTextIn(shownById(home.getWindow().getDecorView(), R.id.mRvList), "示例名称1")));
        InspirationDetailActivity each5 = host.awaitTop(InspirationDetailActivity.class);
        awaitText("全部款式(5)");
        ViewGroup eachList = (ViewGroup) shownById(each5.findViewById(R.id.mVp), R.id.mRvList);
        host.await("the two uploaded styles listed with the three (two rows shown, the fifth below)", () -> seenPictures(eachList) == 4);
        // their cards show the files put to the store: the collected style's main picture, each picture sent on its own
        java.util.List<String> mains = server.requests().stream().filter(r -> r.path.endsWith("/user-img/upload-img")).map(r -> com.google.gson.JsonParser.parseString(r.body)
                .getAsJsonObject().getAsJsonArray("imgList").get(0).getAsJsonObject().get("url").getAsString()).collect(java.util.stream.Collectors.toList());
        mains.add(sent.get("mainUrl").getAsString());
        host.await("the uploaded files fetched for the cards", () -> mains.stream().allMatch(u -> server.requests().stream()
                .anyMatch(r -> r.method.equals("GET") && r.path.endsWith(u.substring(u.lastIndexOf('/'))))));
    }

    /** The device's album as the picker reads it (MediaStore): the pictures. */
    public static class Album extends android.content.ContentProvider {
        static String[] pictures;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(projection);
            for (int n = 0; n < pictures.length; n++) {
                java.util.Map<String, Object> row = new java.util.HashMap<>();
                row.put(android.provider.MediaStore.Images.Media._ID, (long) n + 1);
                row.put(android.provider.MediaStore.Images.Media.DATA, pictures[n]);
                row.put(android.provider.MediaStore.Images.Media.BUCKET_ID, "camera");
                row.put(android.provider.MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "相机");
                row.put(android.provider.MediaStore.Images.Media.DATE_ADDED, (long) n + 1);
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                c.addRow(values);
            }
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
    private String picture(String name) throws java.io.IOException {
        java.io.File file = new java.io.File(host.application().getExternalCacheDir(), name);
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(300, 400, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file.getAbsolutePath();
    }

    /** 灵感集 → 示例名称2 (where the user only works along) → 菜单 → 退出协作: the dialog reads 退出协作 above, its button 确定. */
    @Test
    public void quitCollaborationDialogKeepsItsConfirmWord() {
        HomeActivity home = openGoodIdea("13980008001");
        host.tap(row(awaitTextIn(shownById(home.getWindow().getDecorView(), R.id.mRvList), "示例名称2")));
        InspirationDetailActivity detail = host.awaitTop(InspirationDetailActivity.class);
        dismissGuide(detail);
        host.tap(detail.findViewById(R.id.mIconMenu));
        host.tap((View) awaitText("退出协作").getParent());
        android.app.Dialog quit = host.awaitDialog(com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.InspirationDeleteDialog.class);
        assertTrue("退出协作 is not the title", "退出协作".contentEquals(((TextView) quit.findViewById(R.id.mTvTitle)).getText()));
        assertTrue("the button lost 确定", "确定".contentEquals(((TextView) quit.findViewById(R.id.tv_confirm)).getText()));
    }

    /** Editing a top-level inspiration (示例名称4, level 3) saves its own mark level, not the team's default. */
    @Test
    public void editingKeepsTheInspirationsMarkLevel() {
        logIn("13980008101");
        host.start(new android.content.Intent(host.application(), InspirationEditActivity.class)
            .putExtra("id", "100004").putExtra("isHideParent", true));
        InspirationEditActivity edit = host.awaitTop(InspirationEditActivity.class);
        host.await("its name shown", () -> "示例名称4".contentEquals(((TextView) edit.findViewById(R.id.mEtName)).getText()));
        awaitRequest("/inspiration/get-team-need-mark-times");
        host.settle(500, AppHost.WAIT_MILLIS);
        host.tap(edit.findViewById(R.id.mTvFinish));
        StubServer.RecordedRequest saved = awaitRequest("/inspiration/modify-inspiration-info");
        assertTrue(saved.body, saved.body.contains("\"needMarkTimes\":3"));
    }

    /** The sub-inspiration picker: one row tapped, then another: only the last one shows picked. */
    @Test
    public void subInspirationPickerShowsOnePick() {
        logIn("13980008201");
        java.util.List<com.talravel.aidata.mvp.zhikuan.inspiration.model.SubInspirationBean> subs = java.util.Arrays.asList(
            new com.talravel.aidata.mvp.zhikuan.inspiration.model.SubInspirationBean("100001", "100003", "示例名称1"),
            new com.talravel.aidata.mvp.zhikuan.inspiration.model.SubInspirationBean("100002", "100003", "示例名称2"));
        android.app.Dialog picker = new com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.AddIntoSubInspirationDialog(
            host.top(), subs, (item, position) -> kotlin.Unit.INSTANCE, () -> kotlin.Unit.INSTANCE);
        picker.show();
        host.idle();
        androidx.recyclerview.widget.RecyclerView list = picker.findViewById(R.id.mRvList);
        host.tap(row(awaitTextIn(list, "示例名称1")));
        host.await("示例名称2 swiped to", () -> {
            View second = list.getLayoutManager().findViewByPosition(1);
            if (second == null || !AppHost.seen(second)) {
                list.scrollBy(0, list.getHeight() / 4); // a user's swipe up the list
            }
            return second != null && AppHost.seen(second);
        });
        host.tap(list.getLayoutManager().findViewByPosition(1));
        assertTrue("示例名称2 not picked", list.getLayoutManager().findViewByPosition(1).findViewById(R.id.mTvSelected).isSelected());
        list.scrollBy(0, -list.getHeight()); // swiped back to the first
        host.idle();
        assertFalse("示例名称1 still shows picked", list.getLayoutManager().findViewByPosition(0).findViewById(R.id.mTvSelected).isSelected());
    }

    /**
     * 灵感集 → 示例名称1 → a picture → 编辑: the team's property 季节 opens its picker, 夏季 tapped there shows picked,
     * and 提交 puts it on the 季节 row.
     */
    @Test
    public void stylePropertyPickedInItsPicker() {
        android.app.Activity edit = openSeasonPicker("13980008301");
        host.tap(row(awaitText("夏季")));
        View picker = host.topWindows().get(host.topWindows().size() - 1);
        int picked = host.application().getColor(R.color.blue_2f54eb);
        host.await("夏季 shown picked, 不限 not", () -> seenText(picker, "夏季").getCurrentTextColor() == picked
                && seenText(picker, "不限").getCurrentTextColor() != picked);
        host.tap(seenText(picker, "提交")); // below the list, inside the picker's window
        awaitTextIn(edit.findViewById(R.id.mRvPropertyList), "夏季");
    }

    /**
     * The 季节 picker open when the device turns: the edit screen is made again, and the picker the system brings back
     * (it kept neither the options nor what 提交 does) closes.
     */
    @Test
    public void seasonPickerOpenWhenTheScreenIsMadeAgain() {
        android.app.Activity edit = openSeasonPicker("13980008302");
        awaitText("夏季");
        edit.recreate(); // the device turned
        host.idle();
        androidx.fragment.app.FragmentActivity again =
            host.awaitTop(com.talravel.aidata.mvp.goodidea.inspiration.view.activity.EditInspirationPicActivity.class);
        assertTrue("the same screen", again != edit);
        host.await("the picker brought back closed",
            () -> again.getSupportFragmentManager().findFragmentByTag("TeamPropertyChooseDialog") == null);
        awaitTextIn(again.findViewById(R.id.mRvPropertyList), "季节");
    }

    /** 灵感集 → 示例名称1 → a picture → 编辑 → 季节: the edit screen, with the 季节 picker open and quiet. */
    private android.app.Activity openSeasonPicker(String phone) {
        HomeActivity home = openGoodIdea(phone);
        host.tap(row(awaitTextIn(shownById(home.getWindow().getDecorView(), R.id.mRvList), "示例名称1")));
        InspirationDetailActivity detail = host.awaitTop(InspirationDetailActivity.class);
        dismissGuide(detail);
        ViewGroup pictures = (ViewGroup) shownById(detail.findViewById(R.id.mVp), R.id.mRvList);
        host.await("two pictures seen", () -> seenPictures(pictures) == 2);
        host.tap(pictures.getChildAt(0));
        android.app.Activity picture = host.awaitTop(com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity.class);
        host.await("编辑 seen, the picture's record read", () -> seenViews(picture.getWindow().getDecorView(), R.id.mLlEdit).stream()
                .anyMatch(View::hasOnClickListeners));
        host.tap(seenViews(picture.getWindow().getDecorView(), R.id.mLlEdit).get(0));
        android.app.Activity edit = host.awaitTop(com.talravel.aidata.mvp.goodidea.inspiration.view.activity.EditInspirationPicActivity.class);
        View property = row(awaitTextIn(edit.findViewById(R.id.mRvPropertyList), "季节"));
        property.performClick(); // the picker opens, and the screen goes quiet (a tap's idle would wait on it for ever)
        org.robolectric.shadows.ShadowLooper main = org.robolectric.shadows.ShadowLooper.shadowMainLooper();
        for (int i = 0; i < 1000 && !main.isIdle(); i++) {
            main.runOneTask();
        }
        assertTrue("the picker lays the screen out again and again", main.isIdle());
        return edit;
    }
}
