/*
 * On a system date change, calls the callback if one is set, or else posts a BaseDateChangeEvent
 * on the default EventBus, but never both.
 */
package com.talravel.aidata.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.talravel.aidata.common.frame.base.BaseDateChangeEvent
import com.talravel.aidata.utils.DateUtils
import org.greenrobot.eventbus.EventBus

/**
 * @Description : 日期改变监听广播 接收器
 */
class DateChangeReceiver : BroadcastReceiver() {
    /**
     * When set, this replaces the EventBus post for this receiver.
     */
    var mOnDateChange: (() -> Unit)? = null
    fun setOnDateChange(onDateChange: (() -> Unit)) {
        mOnDateChange = onDateChange
    }
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == Intent.ACTION_DATE_CHANGED) {
            //更新UI
            Log.d("BaseDateChangeEvent", DateUtils.getDate(0))
            if (mOnDateChange != null) {
                mOnDateChange?.invoke()
            } else {
                EventBus.getDefault().post(BaseDateChangeEvent())
            }
        }
    }
}
