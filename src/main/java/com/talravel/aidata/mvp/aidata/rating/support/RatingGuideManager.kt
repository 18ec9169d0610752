/*
 * Shows a rating prompt dialog at most once per foreground session and, when the user picks rate
 * now, opens an app store page and saves a rated flag on the server. The lifecycle callbacks
 * registered by init track the top activity, count started activities and stamp interaction times.
 * onMonitorSuccess checks local and server state, then posts showRunnable with a 5000 ms delay,
 * and showRunnable checks everything again before it shows the dialog. Touching or pausing the top
 * activity, or sending the app to the background, cancels the pending show through clearPending.
 */
package com.talravel.aidata.mvp.aidata.rating.support

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.utils.ChannelManager
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.subscribers.ResourceSubscriber
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object RatingGuideManager {

    private const val TAG = "RatingGuideManager"

    private const val FORCE_SHOW_FOR_DEBUG = false

    private const val TAG_DIALOG = "rating_guide_dialog"
    private const val RATING_SCORE = 5
    private const val LATER_BLOCK_DAYS = 7

    /**
     * Used both as the delay before showRunnable runs and as the quiet time it needs since the
     * last interaction or resume, in milliseconds.
     */
    private const val IDLE_DELAY_MS = 5000L

    private var isInitialized = false
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Set when the dialog shows or a button action runs. It is cleared when the first activity
     * starts after none were started, or by clearPending without keepShownState while nothing is
     * in the foreground.
     */
    private var hasShownInCurrentForeground = false
    /**
     * Number of started activities that have not yet stopped; zero means the app is in the
     * background.
     */
    private var foregroundActivityCount = 0
    /**
     * elapsedRealtime of the last touch, activity resume or scheduling, read by the idle check in
     * showRunnable.
     */
    private var lastInteractionAt = 0L
    /**
     * Held weakly so this object does not keep a finished activity alive; the schedule and show
     * checks require the given activity to be this one.
     */
    private var topActivityRef: WeakReference<FragmentActivity>? = null
    /**
     * The activity and channel captured when a show is scheduled; clearPending resets both
     * together.
     */
    private var pendingActivityRef: WeakReference<FragmentActivity>? = null
    private var pendingChannel: String? = null
    /**
     * In-flight server check started by onMonitorSuccess; clearPending disposes it so that a
     * cancelled schedule cannot post later.
     */
    private var statusSubscriber: ResourceSubscriber<BaseResponse<String>>? = null
    private var saveSubscriber: ResourceSubscriber<BaseResponse<String>>? = null

    /**
     * Runs on the main looper after the delay. State may change during the wait, so it checks the
     * activity, the stored blocks and the idle time again, and drops the pending state on any
     * failure.
     */
    private val showRunnable = Runnable {
        val activity = pendingActivityRef?.get()
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            clearPending()
            return@Runnable
        }
        if (!canShowDialog(activity)) {
            clearPending()
            return@Runnable
        }
        // A resume updates lastInteractionAt without cancelling, so the show is dropped when a
        // resume came within the last 5000 ms. For example, scheduled at 10000 with a resume at
        // 13000, the run at 15000 sees 2000, which is below the limit.
        if (SystemClock.elapsedRealtime() - lastInteractionAt < IDLE_DELAY_MS) {
            clearPending()
            return@Runnable
        }

        // Set before showing so that the clearPending call below, which keeps this flag, leaves
        // the session marked.
        hasShownInCurrentForeground = true
        RatingGuideDialogFragment()
            .show(activity.supportFragmentManager, TAG_DIALOG)
        clearPending(keepShownState = true)
    }

    fun init(application: Application) {
        // Guards against a second registration when init is called again.
        if (isInitialized) return
        isInitialized = true
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) {
                if (activity is FragmentActivity) {
                    topActivityRef = WeakReference(activity)
                }
                // The first activity to start after the count reached zero begins a new foreground
                // session, in which the dialog may show once more.
                if (foregroundActivityCount == 0) {
                    hasShownInCurrentForeground = false
                }
                foregroundActivityCount++
            }

            override fun onActivityResumed(activity: Activity) {
                if (activity is FragmentActivity) {
                    topActivityRef = WeakReference(activity)
                }
                lastInteractionAt = SystemClock.elapsedRealtime()
            }
            override fun onActivityPaused(activity: Activity) {
                // Leaving the top activity aborts a scheduled show.
                if (topActivityRef?.get() == activity) {
                    cancelPending()
                }
            }
            override fun onActivityStopped(activity: Activity) {
                // Clamped at zero so a stop without a recorded start cannot make the count
                // negative.
                foregroundActivityCount = (foregroundActivityCount - 1).coerceAtLeast(0)
                // At zero the app is in the background; cancelPending then also resets the shown
                // flag.
                if (foregroundActivityCount == 0) {
                    cancelPending()
                }
            }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) {
                if (topActivityRef?.get() == activity) {
                    topActivityRef?.clear()
                    topActivityRef = null
                }
                // A pending show tied to a destroyed activity is dropped instead of waiting for
                // showRunnable to find it gone.
                if (pendingActivityRef?.get() == activity) {
                    cancelPending()
                }
            }
        })
    }

    /**
     * Only touches on the current top activity count. Each one restarts the idle timer and aborts
     * any scheduled show, which stays aborted until onMonitorSuccess runs again.
     */
    fun onUserInteraction(activity: Activity?) {
        if (activity == null) return
        if (topActivityRef?.get() != activity) return
        lastInteractionAt = SystemClock.elapsedRealtime()
        cancelPending()
    }

    fun onMonitorSuccess(activity: FragmentActivity) {
        // Drops any earlier scheduled show and disposes an earlier server check, so at most one is
        // pending.
        cancelPending()
        if (hasShownInCurrentForeground) return
        if (wasDismissedToday()) return
        // The activity must be the live top activity, and its fragment state must not be saved
        // yet.
        if (!canScheduleRatingFlow(activity)) {
            return
        }
        val channel = ChannelManager.getRatingChannel()
        if (!ChannelManager.isRatingSupportedChannel(channel)) return

        // 记录了永久评分，则后面不弹框了
        statusSubscriber = App.instance.mApiComponent.getRetrofitHelper()
            .getCommonSetting("hasRatedAndroidApp")
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(null) {
                override fun onSuccess(mData: BaseResponse<String>) {
                    // Schedules only when the request succeeds and the stored value is not the
                    // rated marker; an error response leaves nothing pending.
                    if (mData.success != true) return
                    if (isRated(mData.result)) return
                    pendingActivityRef = WeakReference(activity)
                    pendingChannel = channel
                    // Stamping the time here lets the idle check pass when the delay ends with no
                    // further activity.
                    lastInteractionAt = SystemClock.elapsedRealtime()
                    mainHandler.postDelayed(showRunnable, IDLE_DELAY_MS)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    statusSubscriber = null
                }

                override fun onComplete() {
                    super.onComplete()
                    statusSubscriber = null
                }
            })
    }

    /**
     * Stores the current user id, so wasClosedForCurrentUser blocks later shows for that user.
     */
    fun onCloseClick() {
        markClosedForCurrentUser()
    }

    /**
     * Blocks the dialog until seven days from now.
     */
    fun onLaterClick() {
        markLaterBlocked()
    }

    fun onRateNowClick() {
        // Prefers the top activity and falls back to the one captured when the show was scheduled.
        val activity = (topActivityRef?.get() ?: pendingActivityRef?.get())
        if (activity == null) {
            Log.w(TAG, "rate now ignored: activity is null")
            return
        }
        // Uses the channel captured at scheduling time while it is still pending; otherwise reads
        // it again.
        val channel = pendingChannel ?: ChannelManager.getRatingChannel()
        Log.d(TAG, "rate now clicked: channel=$channel")

        val intent = createResolvableMarketIntent(activity, channel)
        if (intent == null) {
            Log.w(TAG, "rate now ignored: market intent is null, channel=$channel")
            ToastUtils.showToast("未找到可用应用市场")
            return
        }

        // 点击立即评分后，本次前台不再弹出
        hasShownInCurrentForeground = true

        openMarket(activity, intent)
        // Disposes an earlier save before storing the rated marker. onMonitorSuccess reads the
        // same setting key and stops scheduling once it reads back as 1.
        saveSubscriber?.dispose()
        saveSubscriber = App.instance.mApiComponent.getRetrofitHelper()
            .setCommonSetting("hasRatedAndroidApp", "1")
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(null) {
                override fun onSuccess(mData: BaseResponse<String>) {
                    Log.d(TAG, "rating setting saved: success=${mData.success}, result=${mData.result}")
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.w(TAG, "rating setting save failed", e)
                }

                override fun onComplete() {
                    super.onComplete()
                    saveSubscriber = null
                }
            })
    }

    /**
     * The first channel checked goes straight to the web details link. Other channels take the
     * first listed store package whose scoped intent resolves. An unlisted channel (empty list),
     * or a device with no matching store, falls back to that same web link.
     */
    private fun createResolvableMarketIntent(activity: FragmentActivity, channel: String): Intent? {
        if (channel == "xiaomi") {
            return createXiaomiPrimaryIntent()
        }
        val pkg = getMarketPackages(channel).firstOrNull {
            canResolveIntent(activity.packageManager, createMarketIntent(it, channel))
        } ?: return createXiaomiPrimaryIntent()
        return createMarketIntent(pkg, channel)
    }

    private fun createMarketIntent(pkg: String, channel: String): Intent {
        val uri = when (channel) {
            "huawei" -> Uri.parse("appmarket://details?id=${App.instance.packageName}")
            "xiaomi" -> Uri.parse("mimarket://details?id=${App.instance.packageName}")
            else -> Uri.parse("market://details?id=${App.instance.packageName}")
        }
        return Intent(Intent.ACTION_VIEW, uri)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setPackage(pkg)
    }

    private fun createXiaomiPrimaryIntent(): Intent {
        return Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://app.mi.com/details?id=${App.instance.packageName}")
        )
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    private fun canResolveIntent(packageManager: PackageManager, intent: Intent): Boolean {
        // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, which are the
        // ones an implicit startActivity can reach.
        val activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return activities.isNotEmpty()
    }

    private fun getMarketPackages(channel: String): List<String> {
        // Packages are tried in list order, so a channel with two entries tries the first and then
        // the second.
        return when (channel) {
            "huawei" -> listOf("com.huawei.appmarket")
            "xiaomi" -> listOf("com.xiaomi.market")
            "oppo" -> listOf("com.heytap.market", "com.oppo.market")
            "vivo" -> listOf("com.bbk.appstore")
            "app" -> listOf("com.tencent.android.qqdownloader")
            else -> emptyList()
        }
    }

    /**
     * Only the exact string 1 counts as rated; null or any other value does not.
     */
    internal fun isRated(result: String?): Boolean {
        return result == "1"
    }

    /**
     * Checked at show time, in this order: the session flag, today's dismiss date, the later
     * block, the per-user close, then the activity state.
     */
    private fun canShowDialog(activity: FragmentActivity): Boolean {
        if (hasShownInCurrentForeground) return false
        if (wasDismissedToday()) return false
        if (isInLaterBlockedPeriod()) return false
        if (wasClosedForCurrentUser()) return false
        if (!canStartRatingFlow(activity)) return false
        return true
    }

    /**
     * A lighter check used before scheduling; the visible-dialog test in canStartRatingFlow runs
     * only at show time.
     */
    private fun canScheduleRatingFlow(activity: FragmentActivity): Boolean {
        if (activity.isFinishing || activity.isDestroyed) return false
        if (topActivityRef?.get() != activity) return false
        // A true isStateSaved means onSaveInstanceState has already run, and committing the dialog
        // after that would throw.
        if (activity.supportFragmentManager.isStateSaved) return false
        return true
    }

    private fun canStartRatingFlow(activity: FragmentActivity, forceShowIgnoreStoredStates: Boolean = false): Boolean {
        if (activity.isFinishing || activity.isDestroyed) return false
        if (topActivityRef?.get() != activity) return false
        if (activity.supportFragmentManager.isStateSaved) return false
        if (forceShowIgnoreStoredStates) return true
        // Any visible DialogFragment, including a rating dialog that is already shown, blocks a
        // new one.
        val hasOtherDialogShowing = activity.supportFragmentManager.fragments.any { fragment ->
            fragment is DialogFragment && fragment.isVisible
        }
        if (hasOtherDialogShowing) return false
        return true
    }

    /**
     * Tries each candidate in order and stops at the first startActivity that does not throw; the
     * toast appears only when every candidate fails.
     */
    private fun openMarket(activity: FragmentActivity, intent: Intent) {
        try {
            var opened = false
            for (candidate in buildMarketFallbackIntents(intent)) {
                try {
                    Log.d(TAG, "try open market: package=${candidate.`package`}, uri=${candidate.data}")
                    activity.startActivity(candidate)
                    opened = true
                    break
                } catch (e: Exception) {
                    Log.w(TAG, "open market failed: package=${candidate.`package`}, uri=${candidate.data}", e)
                }
            }
            if (!opened) {
                ToastUtils.showToast("未找到可用应用市场")
            }
        } finally {
            // 无论市场是否拉起，都清理待弹出状态
            clearPending(keepShownState = true)
        }
    }

    private fun buildMarketFallbackIntents(intent: Intent): List<Intent> {
        // A primary intent that targets the web link or that store package gets three fallbacks:
        // market and mimarket links scoped to the store package, then an unscoped market link that
        // any handler may take. Every other intent is tried alone.
        val isXiaomiPrimary = intent.getPackage() == "com.xiaomi.market" ||
                intent.data?.host == "app.mi.com"
        if (!isXiaomiPrimary) {
            return listOf(intent)
        }

        val packageScopedMarket = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=${App.instance.packageName}")
        )
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setPackage("com.xiaomi.market")

        val packageScopedMiMarket = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("mimarket://details?id=${App.instance.packageName}")
        )
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setPackage("com.xiaomi.market")

        val genericMarket = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=${App.instance.packageName}")
        )
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        return listOf(intent, packageScopedMarket, packageScopedMiMarket, genericMarket)
    }

    // ====================================================================================
    // 关闭当天：记录关闭当天日期，当天不再弹出
    // ====================================================================================

    /**
     * 记录今天已关闭评分引导
     */
    private fun markDismissedToday() {
        setDismissDate(today())
        hasShownInCurrentForeground = true
        clearPending(keepShownState = true)
    }
    private fun wasDismissedToday(): Boolean {
        // Compares yyyy-MM-dd strings in the default time zone, so the block lasts until local
        // midnight.
        val dismissDate: String by SpUtils("ratingGuideLastDismissDate", "")
        return dismissDate == today()
    }

    // ====================================================================================
    // 稍后：记录7天后时间戳，7天内不弹出
    // ====================================================================================

    private fun markLaterBlocked() {
        setLaterUntilTime(sevenDaysLaterTimeMillis())
        hasShownInCurrentForeground = true
        clearPending(keepShownState = true)
    }

    /** 当前是否处于稍后屏蔽期内（7天内不弹出） */
    private fun isInLaterBlockedPeriod(): Boolean {
        /** 点击稍后后的屏蔽截止时间 (ms) */
        val laterUntilTime: Long by SpUtils("ratingGuideLaterUntilTime", 0L)
        // The default 0 is in the past, so when nothing is stored there is no block.
        return laterUntilTime > System.currentTimeMillis()
    }

    /**
     * 关闭当前用户的评分引导，永久不再弹出
     */
    private fun markClosedForCurrentUser() {
        val currentUserId = getCurrentUserId()
        /** 已关闭评分引导的用户 id */
        var closedUserId: Int by SpUserInfoUtils("ratingGuideCloseUserId", 0)
        // The assignment goes through the delegate bound to the close key, the same key that
        // wasClosedForCurrentUser reads.
        closedUserId = currentUserId
        hasShownInCurrentForeground = true
        clearPending(keepShownState = true)
    }

    /** 当前用户是否已关闭过评分引导 */
    private fun wasClosedForCurrentUser(): Boolean {
        val closedUserId: Int by SpUserInfoUtils("ratingGuideCloseUserId", 0)
        val userId = getCurrentUserId()
        // An id of 0 or less never matches, so a missing user id, which reads as the default 0,
        // never blocks.
        if (userId <= 0) return false
        return closedUserId == userId
    }

    private fun getCurrentUserId(): Int {
        val userId: Int by SpUserInfoUtils("userId", 0)
        return userId
    }

    private fun today(): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    }

    private fun setDismissDate(value: String) {
        var dismissDate: String by SpUtils("ratingGuideLastDismissDate", "")
        dismissDate = value
    }

    private fun setLaterUntilTime(value: Long) {
        var laterUntilTime: Long by SpUtils("ratingGuideLaterUntilTime", 0L)
        laterUntilTime = value
    }

    /**
     * Adds seven calendar days to the current local time. For example, a click on day 1 at 10:00
     * blocks until day 8 at 10:00, compared in milliseconds with System.currentTimeMillis.
     */
    private fun sevenDaysLaterTimeMillis(): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, LATER_BLOCK_DAYS)
        return calendar.timeInMillis
    }

    /**
     * Used for cancellations. Unlike the button paths, it may reset the shown flag when nothing is
     * in the foreground.
     */
    internal fun cancelPending() {
        clearPending(keepShownState = false)
    }

    /**
     * Removes the posted runnable, drops the captured activity and channel, and disposes the
     * server check. With keepShownState false, the flag resets only while no activity is started,
     * so a session that already showed the dialog stays marked while it lasts.
     */
    private fun clearPending(keepShownState: Boolean = false) {
        mainHandler.removeCallbacks(showRunnable)
        pendingActivityRef?.clear()
        pendingActivityRef = null
        pendingChannel = null
        statusSubscriber?.dispose()
        statusSubscriber = null
        if (!keepShownState && foregroundActivityCount == 0) {
            hasShownInCurrentForeground = false
        }
    }
}
