/*
 * Checks under Robolectric that NetworkUtil.isNetworkAvailable follows the capabilities of the
 * active network. It reports true while they include the internet capability and false once they
 * are replaced by an empty set.
 */
package com.aliyun.TigerTally.network;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkUtilTest {

    @Test
    public void networkIsAvailableOnlyWhileTheActiveNetworkReachesTheInternet() {
        // A fully set-up activity supplies the context whose ConnectivityManager the shadow below
        // controls.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        assertTrue(NetworkUtil.isNetworkAvailable(activity));

        // A fresh capability set holds nothing, so the same active network now lacks internet and
        // the result must turn false.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        assertFalse(NetworkUtil.isNetworkAvailable(activity));
    }
}
