/*
 * Drives the sample library screen the way a user would. It logs a team in on the stub server,
 * starts the screen with no extras, taps its filter button and waits for the
 * FilterDialogFragment's view to exist. It then checks that both filter groups are listed, taps
 * "原创" and the confirm view, and waits for a sample-list request whose body carries source "1".
 * The helpers find the dialog among the screen's fragments and walk its view tree to reach visible
 * text.
 */
package com.talravel.aidata.start;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talravel.aidata.R;
import com.talravel.aidata.mvp.goodidea.sample.view.activity.ManageSampleActivity;
import com.talravel.aidata.stubserver.StubServer;
import com.talravel.filter_ease.core.base.FilterDialogFragment;

import java.util.List;

import org.junit.Test;

/**
 * The sample library's filter (ManageSampleActivity, registered by ManageSampleItemRegister) opens from
 * the screen's own button, lists its items, and the value picked there goes out in the next sample
 * request: "原创" as sample source is sent as source "1" (ManageSampleParamsConvert).
 */
public class FilterDialogTest extends JobTestBase {

    private static final String PHONE = "13800138002";
    private static final String SAMPLE_LIST = "/zhikuan/v2-0/mn/sample/query-sample-info";

    @Test
    public void pickedSampleSourceGoesOutInTheNextSampleRequest() {
        server.seedLicensedTeam(PHONE, "101", "102", "103");
        host.logIn(server, PHONE);
        // as the work tab opens it: no extras
        host.start(new Intent(host.application(), ManageSampleActivity.class));
        ManageSampleActivity screen = host.awaitTop(ManageSampleActivity.class);
        host.settle(500, AppHost.WAIT_MILLIS);

        host.tap(screen.findViewById(R.id.mViewChoose));
        // The fragment can be added before its view is created, so the wait also needs getView to
        // return something.
        host.await("the filter dialog", () -> filter(screen) != null && filter(screen).getView() != null);
        View dialog = filter(screen).getView();
        host.settle(500, AppHost.WAIT_MILLIS);
        for (String item : new String[] {"样衣来源", "样衣类型"}) {
            assertNotNull("the filter does not list " + item, findText(dialog, item, false));
        }

        // Only requests sent after this count are searched, so a sample-list load made earlier
        // cannot satisfy the wait.
        int before = server.requests().size();
        tapText(dialog, "原创");
        host.tap(dialog.findViewById(R.id.tvRight));
        host.await("a sample request with source 1", () -> {
            List<StubServer.RecordedRequest> all = server.requests();
            return all.subList(before, all.size()).stream()
                    .anyMatch(r -> r.path.endsWith(SAMPLE_LIST) && r.body.contains("\"source\":\"1\""));
        });
    }

    /**
     * Returns null while no FilterDialogFragment has been added; the first match is returned.
     */
    private static Fragment filter(ManageSampleActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof FilterDialogFragment) {
                return f;
            }
        }
        return null;
    }

    /** A user's tap on a shown text: the click lands on the nearest view that handles clicks. */
    private void tapText(View root, String text) {
        View v = findText(root, text, true);
        assertNotNull("no \"" + text + "\" on the filter", v);
        // The tap goes to the nearest ancestor with a click listener, such as the row holding the
        // label. If none is found, the loop ends at null once a parent is not a View.
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("\"" + text + "\" cannot be tapped", v);
        host.tap(v);
    }

    private static View findText(View view, String text, boolean exact) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView) {
            String s = String.valueOf(((TextView) view).getText());
            // Exact matching picks a tap target. Containment is for headings whose label may carry
            // more text. Either way, the view must also be seen on screen.
            if ((exact ? s.equals(text) : s.contains(text)) && AppHost.seen(view)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The search is depth-first in child order, so the first visible match wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
