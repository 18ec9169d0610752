package com.talravel.aidata.start;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talravel.aidata.R;
import com.talravel.aidata.mvp.aidata.report.view.activity.ReportActivity;
import com.talravel.aidata.stubserver.StubServer;

import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The industry report list (ReportActivity, opened from Home's main tab) shows the reports the
 * stand-in answers: after a licensed login its list holds rows titled as the records of
 * stubs/server/data/entities/ReportModel.json.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppHost.QUALIFIERS)
public class ListScreenTest {

    private static final String PHONE = "13800138003";
    /** The titles of the stand-in's report records (ReportModel.json). */
    private static final List<String> TITLES = Arrays.asList("示例标题1", "示例标题2", "示例标题3");

    private static StubServer server;

    private AppHost host;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer().start(0);
        System.setProperty(LaunchApp.SERVER_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(LaunchApp.SERVER_PROPERTY);
    }

    @Test
    public void reportListShowsTheStandInsReports() {
        server.reset();
        server.seedLicensedTeam(PHONE, "101", "102", "103");
        host = new AppHost(System.out);
        host.logIn(server, PHONE);
        // as Home's main tab opens it: no extras
        host.start(new Intent(host.application(), ReportActivity.class));
        ReportActivity screen = host.awaitTop(ReportActivity.class);
        RecyclerView list = screen.findViewById(R.id.mRvList);

        host.await("more than one report of the stand-in in the list", () -> reportRows(list) > 1);
        assertTrue("the report list is not shown", list.isShown());
    }

    /** The rows on screen whose title is one of the stand-in's. */
    private static int reportRows(RecyclerView list) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.mTvReportName);
            if (name != null && name.isShown() && TITLES.contains(String.valueOf(name.getText()))) {
                n++;
            }
        }
        return n;
    }
}
