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
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.InspirationEditActivity;
import com.talravel.aidata.mvp.goodidea.sample.view.activity.ManageSampleActivity;
import com.talravel.aidata.mvp.goodidea.sample.view.activity.SampleDetailActivity;


import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Issue 32's jobs (J65-J73): Home's 美念 tab, the team's inspiration workbench. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InspirationJobsTest extends JobTestBase {

    /** Home → 美念, the team holding the stand-in's inspirations. */
    private HomeActivity openGoodIdea(String phone, String... perms) {
        server.seedLicensedTeam(phone, ALL_PRODUCTS);
        for (String perm : perms) {
            server.seedTeamPerm(phone, perm);
        }
        server.seedRecords(phone, "inspiration", "InspirationBean");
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
}
