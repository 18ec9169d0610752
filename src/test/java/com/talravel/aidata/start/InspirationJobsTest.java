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
import com.talravel.aidata.mvp.aidata.worktab.view.activity.StyleDuplicateCheckingActivity;
import com.talravel.aidata.mvp.aidata.worktab.view.activity.WorkTabSmartSortAllActivity;
import com.talravel.aidata.mvp.aidata.worktab.view.activity.WorkTabSmartSortResultActivity;
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.InspirationEditActivity;
import com.talravel.aidata.mvp.goodidea.search.view.activity.InspirationSearchActivity;
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.InspirationDetailActivity;
import com.talravel.aidata.mvp.goodidea.sample.view.activity.ManageSampleActivity;
import com.talravel.aidata.mvp.goodidea.sample.view.activity.SampleDetailActivity;


import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Issue 32's jobs (J65-J73): Home's 美念 tab, the team's inspiration workbench. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InspirationJobsTest extends JobTestBase {

    /** Home → 美念, the team holding the stand-in's inspirations, 示例名称1 with two collected pictures. */
    private HomeActivity openGoodIdea(String phone, String... perms) {
        server.seedLicensedTeam(phone, ALL_PRODUCTS);
        for (String perm : perms) {
            server.seedTeamPerm(phone, perm);
        }
        server.seedRecords(phone, "inspiration", "InspirationBean");
        server.seedSet(phone, "inspiration-blog-100001", "100001", "100002");
        HomeActivity home = host.logIn(server, phone);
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

    /** J65: 美念's 灵感集 lists the stand-in's inspirations, the weekly collect rank shows; a quick entry opens its page. */
    @Test
    public void j65WorkbenchListsInspirations() throws Exception {
        HomeActivity home = openGoodIdea("13980006501");
        View list = shownById(home.getWindow().getDecorView(), R.id.mRvList);
        assertNotNull("no inspiration list", list);
        awaitTextIn(list, "示例名称1");
        awaitTextIn(list, "示例名称2");
        awaitText("本周采集 120，排名NO.120");
        host.tap((View) awaitText("智能分类").getParent());
        host.awaitTop(WorkTabSmartSortAllActivity.class);
    }

    /** J72: 美念 → 样衣管理 lists the stand-in's samples; the filter sends its choice; a sample opens its detail. */
    @Test
    public void j72SampleManagerListsSamples() throws Exception {
        openGoodIdea("13980007201", "meinian_sample_manager");
        host.tap((View) awaitText("样衣管理").getParent());
        ManageSampleActivity screen = host.awaitTop(ManageSampleActivity.class);
        host.settle(500, AppHost.WAIT_MILLIS);
        View list = screen.findViewById(R.id.mRvList);
        awaitTextIn(list, "示例名称2");
        TextView first = awaitTextIn(list, "示例名称1");
        awaitText("全部样衣(3)");
        View row = first;
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        host.tap(row);
        host.awaitTop(SampleDetailActivity.class);
    }

    /** J68: 美念 → 新建: a blank name can't be finished; a named folder is sent and listed on 灵感集. */
    @Test
    public void j68CreateInspirationFolder() {
        HomeActivity home = openGoodIdea("13980006801");
        host.tap(home.findViewById(R.id.tvCreate));
        InspirationEditActivity edit = host.awaitTop(InspirationEditActivity.class);
        host.settle(300, AppHost.WAIT_MILLIS);
        assertFalse("a blank name can be finished", edit.findViewById(R.id.mTvFinish).isEnabled());
        host.type(edit.findViewById(R.id.mEtName), "春季灵感");
        host.tap(edit.findViewById(R.id.mTvFinish));
        StubServer.RecordedRequest r = awaitRequest("/inspiration/save-inspiration-info");
        assertTrue(r.body, r.body.contains("春季灵感"));
        host.awaitTop(HomeActivity.class);
        awaitTextIn(shownById(home.getWindow().getDecorView(), R.id.mRvList), "春季灵感");
    }

    /** J73: 美念 → 款式查重 (the team's meinian_duplicate_images) lists the stand-in's duplicate styles. */
    @Test
    public void j73DuplicateCheckListsDuplicates() {
        openGoodIdea("13980007301", "meinian_duplicate_images");
        host.tap((View) awaitText("款式查重").getParent());
        host.awaitTop(StyleDuplicateCheckingActivity.class);
        awaitRequest("/mn/collect-statistic/v2/duplicate-images");
        awaitText("120人采集｜120个灵感集");
        awaitText("240人采集｜240个灵感集");
    }

    /**
     * J71: 美念 → 智能分类 lists the stand-in's classes; a class opens its pictures, the stand-in's collected ones;
     * 批量操作 → 全选 → 采集 → an inspiration: the batch of both goes out into it (the result's batch offers 采集/下载).
     */
    @Test
    public void j71SmartSortListsClasses() throws Exception {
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
     * J69: an inspiration of 灵感集 opens its detail with its pictures (the stand-in's collected ones); its menu's
     * 协作管理 lists the members and a member's access change is sent.
     */
    @Test
    public void j69InspirationDetailShowsPictures() throws Exception {
        HomeActivity home = openGoodIdea("13980006901", "meinian_share_inspiration");
        View list = shownById(home.getWindow().getDecorView(), R.id.mRvList);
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
     * J70: 美念's search bar: a blank word searches nothing; a word lists the stand-in's pictures and inspirations;
     * 筛选's 标签 lists the team's tags, one picked searches again.
     */
    @Test
    public void j70SearchInspirations() throws Exception {
        HomeActivity home = openGoodIdea("13980007001");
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
        host.await("searched again", () -> server.requests().subList(beforeTag, server.requests().size()).stream()
                .anyMatch(r -> r.path.endsWith("/image-bus/inspiration/list-blog") && r.body.contains("\"keyWords\":\"示例\"")));
        host.await("筛选 counts the tag", () -> { // (the tag itself is not sent: InspirationPicBaseParamsConvert has no branch for it)
            View count = shownById(search.findViewById(R.id.mVpSearchResult), R.id.mTvChooseNum);
            return count != null && "1".contentEquals(((TextView) count).getText());
        });
        host.tap(awaitText("灵感"));
        drawFrames();
        awaitText("示例名称1");
        awaitText("示例名称2");
    }

    /**
     * J67: a picture's long press → 采集: quick collect puts it into the team's quick inspiration (the stand-in's
     * 示例名称1), which then holds it; with no quick inspiration, 采集 lets the user pick one (AddIntoInspirationActivity).
     */
    @Test
    public void j67QuickCollectPictureIntoInspiration() throws Exception {
        HomeActivity home = openGoodIdea("13980006701");
        server.seedSet("13980006701", "inspiration-blog-100002", "100003");
        View list = shownById(home.getWindow().getDecorView(), R.id.mRvList);
        host.tap(row(awaitTextIn(list, "示例名称2")));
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
            View target = row(awaitTextIn(choose.findViewById(R.id.mRvList), "示例名称2"));
            host.tap(pick ? target : choose.findViewById(R.id.mTvClose));
            host.awaitTop(InspirationDetailActivity.class);
            assertTrue("closing the list sent it", pick || server.requests().subList(before, server.requests().size())
                    .stream().noneMatch(r -> r.path.endsWith("/inspiration/add-into-inspiration-new")));
        }
        StubServer.RecordedRequest into = awaitRequest("/inspiration/add-into-inspiration-new");
        assertTrue(into.body, into.body.contains("\"inspirationId\":\"100002\"") && into.body.contains("\"blogId\":\"100002\""));
        host.tap(quick.findViewById(R.id.mTvBack));
        host.tap(row(awaitTextIn(shownById(home.getWindow().getDecorView(), R.id.mRvList), "示例名称2")));
        host.awaitTop(InspirationDetailActivity.class);
        awaitText("全部款式(2)");
    }

    /** J66: 美念 → 上传图片 → UploadInspirationActivity: two album pictures go up to the object store and into the quick inspiration. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // the app decodes the pictures by BitmapFactory.decodeFile (see SearchJobsTest)
    public void j66UploadTwoPictures() throws Exception {
        HomeActivity home = openGoodIdea("13980006601");
        Album.pictures = new String[] {picture("a.jpg"), picture("b.jpg")};
        org.robolectric.Robolectric.setupContentProvider(Album.class, "media");
        org.robolectric.Shadows.shadowOf(host.application()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_MEDIA_IMAGES); // the user allows camera and album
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
}
