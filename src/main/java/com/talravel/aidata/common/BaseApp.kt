package com.talravel.aidata.common

import android.app.Activity
import android.app.Application
import androidx.core.app.ActivityCompat
import com.talravel.aidata.common.frame.base.CommonActivity
import com.talravel.aidata.common.frame.base.CommonActivityPermissionDelegate
import java.util.LinkedList

/**
 * Application base of the common module: keeps the live activities in start order, so screens can
 * be closed together (logout, exit, after binding a phone).
 */
open class BaseApp : Application() {

    companion object {
        private var sInstance: BaseApp? = null

        /**
         * Set in onCreate; reading it before the application is created throws.
         */
        val instance: BaseApp
            @JvmName("obtainInstance")
            get() = sInstance ?: throw IllegalStateException("BaseApp is not created yet")

        @JvmStatic
        fun getInstance(): BaseApp = instance
    }

    /**
     * Every activity that registered itself (CommonActivity does so in onCreate), oldest first.
     */
    var mAllActivities: MutableList<Activity>? = LinkedList()

    /**
     * Activities of a multi-step flow that are closed together once the flow ends.
     */
    private val mTempActivities: MutableList<Activity> = LinkedList()

    override fun onCreate() {
        super.onCreate()
        sInstance = this
    }

    /**
     * Adding the same activity twice keeps one entry.
     */
    fun addActivity(activity: Activity) {
        val list = mAllActivities ?: LinkedList<Activity>().also { mAllActivities = it }
        if (!list.contains(activity)) {
            list.add(activity)
        }
    }

    fun removeActivity(activity: Activity) {
        mAllActivities?.remove(activity)
        mTempActivities.remove(activity)
    }

    fun getActivitySize(): Int = mAllActivities?.size ?: 0

    /**
     * The newest registered activity that is not finishing, or null when there is none.
     */
    val topActivity: Activity?
        get() = mAllActivities?.lastOrNull { !it.isFinishing }

    /**
     * True when a registered activity's class has this name, full or simple.
     */
    fun activityIsExist(className: String): Boolean {
        return mAllActivities?.any {
            it.javaClass.name == className || it.javaClass.simpleName == className
        } ?: false
    }

    /**
     * Finishes every registered activity and empties the list.
     */
    fun finishActivities() {
        val list = mAllActivities ?: return
        // A copy, since a finishing activity may remove itself from the list.
        for (activity in ArrayList(list)) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
        list.clear()
        mTempActivities.clear()
    }

    fun addTempActivity(activity: Activity) {
        if (!mTempActivities.contains(activity)) {
            mTempActivities.add(activity)
        }
    }

    /**
     * Finishes the activities added with addTempActivity, then forgets them.
     */
    fun finishTempActivities() {
        for (activity in ArrayList(mTempActivities)) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
        mTempActivities.clear()
    }

    /**
     * Hands the permission-request hook back to the given screen, so the auth tips that explain a
     * permission request are shown over it. Screens that are not CommonActivity drop the hook.
     */
    fun redoAuthActivities(activity: Activity) {
        if (activity is CommonActivity) {
            ActivityCompat.setPermissionCompatDelegate(CommonActivityPermissionDelegate(activity))
        } else {
            ActivityCompat.setPermissionCompatDelegate(null)
        }
    }

    /**
     * Closes every screen; subclasses release their own resources on top.
     */
    open fun exitApp() {
        finishActivities()
    }
}
