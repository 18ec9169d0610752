/*
 * Shows a one-off toast built from a custom layout, using a message and a type that the caller
 * must first store through setShowType. showCenterToast inflates one of two layouts, fills in the
 * stored message and cancels any toast and timer still running. It then starts a CountDownTimer
 * and shows the new toast. When the timer finishes it cancels whichever toast is held in
 * mLastToast, so the most recent call decides when the toast goes away. Failure messages on the
 * non-system path first have subscription wording swapped for monitoring wording.
 */
package com.talravel.aidata.utils

import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.talravel.aidata.R
import java.lang.reflect.Field

object TipsToastUtils {

    /**
     *   当前类功效
     *   重写Toast样式实现吐司工具类
     */

    //上一次展示的Toast
    private var mLastToast: Toast? = null

    // Timer
    private var mTimer: CountDownTimer? = null

    // 当前的Timer是否正在运行
    private var mTimerIsRunning = false

    /**
     * Compared by string equality with SUCCESS and FAIL; any other value gets no icon and no
     * rewriting.
     */
    private var mType = "成功"

    var SUCCESS = "成功"
    var FAIL = "失败"

    private var mMessage = ""

    /**
     * Built on first use and read only on the non-system path for FAIL messages; each key is a
     * phrase to find and its value is the replacement.
     */
    private val mChangeRule: HashMap<String, String> by lazy {
        val map = hashMapOf<String, String>()
        map["未订阅该博主"] = "未监控该博主"
        map["您已订阅过该话题"] = "您已监控过该话题"
        map["您没有订阅过该话题"] = "您没有监控过该话题"
        map["订阅博主数量已达上限"] = "监控博主数量已达上限"
        map["团队订阅话题数量已达上限"] = "团队监控话题数量已达上限"
        map["已全部订阅"] = "已全部监控"
        map["订阅品牌已达上限"] = "监控品牌已达上限"
        map["批量订阅失败，你当前最多还可监控博主数"] = "批量监控失败，你当前最多还可监控博主数"
        map["批量订阅失败，你当前最多还可监控品牌数"] = "批量监控失败，你当前最多还可监控品牌数"
        map["您没有订阅过该品牌"] = "您没有监控过该品牌"
        map["订阅话题已达上限"] = "监控话题已达上限"
        map["订阅失败,未查询到博主绑定关系"] = "监控失败,未查询到博主绑定关系"
        map["仅超级管理员/管理员有权限取消他人订阅"] = "仅超级管理员/管理员有权限取消他人监控"
        map
    }

    /**
     * Must be called before showCenterToast; both values stay stored and are reused by later calls
     * until set again.
     */
    fun setShowType(type: String, message: String) {
        mType = type
        mMessage = message
    }

    fun showCenterToast(context: Context, duration: Int, isSystem: Boolean) {
        // The system path uses the centred icon layout and a fixed 2000 ms timer; the other path
        // keeps the default position, caps the width and may lengthen the timer.
        if (isSystem) {
            val inflater = context.applicationContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val v = inflater.inflate(R.layout.layout_tips_toast, null)
            val toast = Toast.makeText(
                context.applicationContext,
                "",
                duration
            )
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.view = v
            val tvMessage = v.findViewById<TextView>(R.id.mTvMessage)
            val ivIcon = v.findViewById<ImageView>(R.id.mIvIcon)
            if (mType == SUCCESS) {
                Glide.with(ivIcon).load(R.drawable.icon_success).into(ivIcon)
            } else {
                if (mType == FAIL) {
                    Glide.with(ivIcon).load(R.drawable.icon_fail).into(ivIcon)
                }
            }
            tvMessage.text = mMessage
            // Stops the old countdown before a new one starts, so it cannot cancel the new toast,
            // and removes the previous toast at once.
            if (mTimerIsRunning) {
                mTimer?.cancel()
                mTimerIsRunning = false
                mLastToast?.cancel()
            }
            setTimer(true, mMessage)
            toast.show()
            // Assigned after the timer starts; this still works because onFinish reads the field
            // only when the countdown ends.
            mLastToast = toast

        } else {
            // 获得LayoutInflater实例
            val inflater = context.applicationContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val v = inflater.inflate(R.layout.layout_toast, null)
            val toast = Toast.makeText(
                context.applicationContext,
                "",
                duration
            )
            toast?.view = v
            val tvMessage = v.findViewById<TextView>(R.id.mTvMessage)
            val mClToast = v.findViewById<ConstraintLayout>(R.id.mClToast)
            // Caps the toast at the screen width minus 40dp converted to pixels.
            mClToast.maxWidth = (AppUtils.getScreenWidth() - AppUtils.dp2px(40f))
            if (mType == SUCCESS) {

            } else {
                if (mType == FAIL) {
                    // The rewrite is stored back into mMessage, so the stored message keeps the
                    // new wording for later calls.
                    mChangeRule.keys.forEach {
                        if (mMessage.contains(it)) {
                            mMessage = mMessage.replace(it, mChangeRule[it] ?: "", false)
                        }
                    }
                }
            }
            tvMessage.text = mMessage
            if (mTimerIsRunning) {
                mTimer?.cancel()
                mTimerIsRunning = false
                mLastToast?.cancel()
            }
            setTimer(false, mMessage)

            toast?.show()
            mLastToast = toast
        }

    }

    /**
     *   设置定时，同一时间内多次调用也能以最后一次为最新计时
     *   如果字符串长度超过20个字符，也自动增加时间
     */
    private fun setTimer(isSystem: Boolean, tips: String) {
        mTimerIsRunning = true

        var shouldTime: Long
        // Both paths start at 2000 ms; on the non-system path a message of 40 or more characters,
        // say 45, gets 3000 ms.
        if (isSystem) {
            shouldTime = 2000
        } else {
            shouldTime = 2000
            if (tips.length > 20) {
                if (tips.length in 21..39) {
                    shouldTime += (tips.length - 20) / 50
                } else if (tips.length >= 40) {
                    shouldTime += 1000
                }
            }
        }
        // A new timer is built on every call, so each start uses the length worked out above.
        run {
            // The 1000 ms tick does nothing; only onFinish matters, and it clears the running flag
            // and cancels the last toast.
            mTimer = object : CountDownTimer(shouldTime, 1000) {
                override fun onFinish() {
                    mTimer?.cancel()
                    mTimerIsRunning = false
                    mLastToast?.cancel()
                }

                override fun onTick(millisUntilFinished: Long) {

                }
            }
        }
        mTimer?.start()
    }

    private fun getField(obj: Any, fieldName: String): Any? {
        var field: Field? = null
        var value: Any? = null
        field = obj.javaClass.getDeclaredField(fieldName)
        if (field != null) {
            //设置处理私有字段
            field.isAccessible = true
            value = field[obj]
        }
        return value
    }


}
