/*
 * Launches DatePickerActivity for a result and hands the chosen start and end dates back through
 * OnDatePickCallback. A manager wraps a FragmentActivity, and a Fragment is resolved to its host
 * activity. The AvoidResultManager is built lazily on the first pick. datePick packs the dates,
 * boolean flags and string extras into the intent before starting it.
 */
package com.talravel.aidata.utils

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity

class DatePickerManager private constructor(private val activity: FragmentActivity) {
    private val mAvoidResultManager by lazy {
        return@lazy AvoidResultManager(activity)
    }

    /**
     * requireActivity throws if the fragment is not attached, so create the manager only after
     * attachment.
     */
    private constructor(fragment: Fragment) : this(fragment.requireActivity())

    companion object {
        fun getInstance(activity: FragmentActivity): DatePickerManager {
            return DatePickerManager(activity)
        }

        fun getInstance(fragment: Fragment): DatePickerManager {
            return DatePickerManager(fragment)
        }
    }

    fun datePick(
        startDate: String = "",
        endDate: String,
        callback: OnDatePickCallback,
        map: Map<String, Boolean> = HashMap(),
        otherParams: Map<String, *> = emptyMap<String, Any>()
    ) {
        val intent = Intent(activity, DatePickerActivity::class.java)
        intent.putExtra("startDate", startDate)
        intent.putExtra("endDate", endDate)
        for (key in map.keys) {
            intent.putExtra(key, map[key] ?: false)
        }
        for (key in otherParams.keys) {
            // Only String values are forwarded; values of any other type and nulls are dropped.
            if (otherParams[key] is String) {
                intent.putExtra(key, otherParams[key].toString())
            }
        }
        mAvoidResultManager.startForResult(intent,
            200,
            object : AvoidResultManager.OnResultCallback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    if (resultCode == Activity.RESULT_OK) {
                        // Missing extras or null data give empty strings rather than null.
                        val start = data?.getStringExtra("startDate") ?: ""
                        val end = data?.getStringExtra("endDate") ?: ""
                        callback.onGetDate(start, end)
                    } else {
                        callback.onCancel()
                    }
                }

            })
        // This is called right after starting, so the launched screen opens with the pop-open
        // animation.
        activity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }

    interface OnDatePickCallback {
        fun onGetDate(startDate: String, endDate: String)
        fun onCancel()
    }
}
