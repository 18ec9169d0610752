/*
 * Drives the shared countdown singleton on Robolectric's main looper and records each callback as
 * "day/hour/minute" or "finish". The test checks that a second start replaces the first one. It
 * also checks that a listener added during a run is sent the current state once, even when added
 * twice, and gets nothing after it is removed. Finally, it checks that finish arrives once and is
 * replayed to listeners that register after the end.
 */
package com.talravel.aidata.mvp.aidata.trial.manager

import android.app.Application
import android.os.Looper
import com.talravel.aidata.mvp.aidata.trial.manager.TrialCountDownTimerManager.TIME_DAY
import com.talravel.aidata.mvp.aidata.trial.manager.TrialCountDownTimerManager.TIME_HOUR
import com.talravel.aidata.mvp.aidata.trial.manager.TrialCountDownTimerManager.TIME_MINUTE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrialCountDownTimerManagerTest {

    private class Recorder : TrialCountDownTimerManager.OnTimeCallback {
        val events = mutableListOf<String>()
        override fun onFinish() { events += "finish" }
        override fun onTick(day: Int, hour: Int, minute: Int) { events += "$day/$hour/$minute" }
    }

    @Test
    fun remainingTrialTimeIsSplitIntoDaysHoursMinutesAndLateListenersGetTheLastState() {
        val looper = shadowOf(Looper.getMainLooper())
        val home = Recorder()
        TrialCountDownTimerManager.addListener(home)
        // addListener can replay the manager's last state straight away, so the list is emptied to
        // keep only events from this test's countdown.
        home.events.clear()
        // A newer start replaces the running countdown.
        TrialCountDownTimerManager.start(2 * TIME_DAY)
        // One day, one hour, one minute and thirty seconds: the extra half minute falls below the
        // minute unit, so the first tick reads 1/1/1.
        TrialCountDownTimerManager.start(TIME_DAY + TIME_HOUR + TIME_MINUTE + 30_000)
        looper.idle()
        assertEquals(listOf("1/1/1"), home.events)

        val mine = Recorder()
        TrialCountDownTimerManager.addListener(mine)
        TrialCountDownTimerManager.addListener(mine)
        assertEquals(listOf("1/1/1"), mine.events)
        TrialCountDownTimerManager.removeListener(mine)

        // Advancing the looper by the whole duration lets the countdown run to zero.
        looper.idleFor(Duration.ofMillis(TIME_DAY + TIME_HOUR + TIME_MINUTE + 30_000))
        assertEquals("finish", home.events.last())
        assertEquals(1, home.events.count { it == "finish" })
        assertEquals(listOf("1/1/1"), mine.events)
        assertTrue(TrialCountDownTimerManager.isFinish)

        val late = Recorder()
        TrialCountDownTimerManager.addListener(late)
        assertEquals(listOf("finish"), late.events)
        TrialCountDownTimerManager.destroy()
    }
}
