package com.talravel.aidata.start;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talravel.aidata.R;
import com.talravel.aidata.mvp.aidata.report.view.activity.ReportActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The industry report list (ReportActivity, opened from Home's main tab) shows the reports the
 * stand-in answers: after a licensed login its list holds rows titled as the records of
 * stubs/server/data/entities/ReportModel.json.
 */
public class ListScreenTest extends JobTestBase {

    private static final String PHONE = "13800138003";
    /** The titles of the stand-in's report records (ReportModel.json). */
    private static final List<String> TITLES = Arrays.asList("示例标题1", "示例标题2", "示例标题3");

    @Test
    public void reportListShowsTheStandInsReports() {
        server.seedLicensedTeam(PHONE, "101", "102", "103");
        host.logIn(server, PHONE);
        // as Home's main tab opens it: no extras
        host.start(new Intent(host.application(), ReportActivity.class));
        ReportActivity screen = host.awaitTop(ReportActivity.class);
        RecyclerView list = screen.findViewById(R.id.mRvList);

        host.await("more than one report of the stand-in in the list", () -> reportRows(list) > 1);
        assertTrue("the report list is not seen", AppHost.seen(list));
    }

    /** The rows on screen whose title is one of the stand-in's. */
    private static int reportRows(RecyclerView list) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.mTvReportName);
            if (AppHost.seen(name) && TITLES.contains(String.valueOf(name.getText()))) {
                n++;
            }
        }
        return n;
    }
}
