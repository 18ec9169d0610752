package com.talravel.aidata.common.utils.avoid_result

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Starts an activity for a result and hands the result to a callback instead of the caller's
 * onActivityResult. A hidden fragment added to the activity receives the result.
 */
class AvoidResultManager private constructor(private val activityProvider: () -> FragmentActivity) {

    /**
     * The result of one start.
     */
    interface OnResultCallback {
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }

    /**
     * For an activity; it must be set when startForResult is called.
     */
    constructor(activity: FragmentActivity?) : this({
        activity ?: throw IllegalStateException("AvoidResultManager needs an activity")
    })

    /**
     * For a fragment; uses the activity the fragment is attached to when startForResult is called.
     */
    constructor(fragment: Fragment) : this({ fragment.requireActivity() })

    fun startForResult(intent: Intent, requestCode: Int, callback: OnResultCallback) {
        getAvoidResultFragment(activityProvider().supportFragmentManager)
            .startForResult(intent, requestCode, callback)
    }

    /**
     * Starts the given activity with no extras.
     */
    fun startForResult(clazz: Class<out Activity>, requestCode: Int, callback: OnResultCallback) {
        startForResult(Intent(activityProvider(), clazz), requestCode, callback)
    }

    private fun getAvoidResultFragment(fragmentManager: FragmentManager): AvoidResultFragment {
        val found = fragmentManager.findFragmentByTag(TAG) as? AvoidResultFragment
        if (found != null) {
            return found
        }
        val fragment = AvoidResultFragment()
        fragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss()
        return fragment
    }

    private companion object {
        const val TAG = "AvoidResultManager"
    }
}
