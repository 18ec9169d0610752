/*
 * Binds each paid-function intro card (name, description, logo) and gives the card a press effect.
 * Touching down shrinks it to 90%, and lifting or cancelling restores it to full size after a
 * delay. When the restore animation ends after a touch that counted as a click, the detail screen
 * for the item's type opens. A touch listener created on each bind holds the down Y, the press
 * start time and the click flag; ACTION_DOWN resets them, ACTION_MOVE updates the flag, and
 * viewRecover reads them on release.
 */
package com.talravel.aidata.mvp.aidata.trial.view.adapter

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.math.MathUtils
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.trial.model.PaidFunctionIntroBean
import com.talravel.aidata.mvp.aidata.trial.view.activity.PaidVersionIntroDetailActivity
import kotlin.math.abs

class PaidIntroFunctionAdapter : BaseQuickAdapter<PaidFunctionIntroBean, BaseViewHolder>(R.layout.item_paid_intro_function) {
    private val ANIM_DURATION = 200L

    override fun convert(helper: BaseViewHolder, item: PaidFunctionIntroBean) {
        helper.itemView.findViewById<TextView>(R.id.tv_name).text = item.name
        helper.itemView.findViewById<TextView>(R.id.tv_desc).text = item.desc
        helper.itemView.findViewById<ImageView>(R.id.iv_logo).setImageResource(item.imageRes)
        helper.itemView.setOnTouchListener(object : View.OnTouchListener {

            var mDownY = 0
            var isClick = true
            var startAnimTime: Long = System.currentTimeMillis()

            override fun onTouch(view: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // setListener(null) clears a listener left on this view's animator by an
                        // earlier restore, so an old jump cannot fire when this shrink ends.
                        ViewCompat.animate(view).scaleX(0.9F).scaleY(0.9F).setDuration(ANIM_DURATION).setListener(null).start()
                        mDownY = event.y.toInt()
                        startAnimTime = System.currentTimeMillis()
                        isClick = true
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // a small vertical movement still counts as a click
                        isClick = abs(event.y - mDownY) < 10F
                    }

                    MotionEvent.ACTION_UP -> {
                        viewRecover(helper.itemView, item, startAnimTime, isClick)
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        // A cancelled gesture restores the size but never opens the detail screen.
                        viewRecover(helper.itemView, item, startAnimTime, false)
                    }
                }
                // Returning true consumes every event, so the card receives the whole gesture and
                // clicks are detected here rather than by a click listener.
                return true
            }
        })
    }

    private fun viewRecover(target: View, item: PaidFunctionIntroBean, l: Long, canJumpActivity: Boolean) {
        val currentTimeMillis = System.currentTimeMillis()
        val l1 = currentTimeMillis - l
        // The restore waits as long as the press has lasted, clamped to 0..ANIM_DURATION. Released
        // 80 ms after down, it waits 80 ms; after 500 ms, it waits 200 ms.
        target.postDelayed({
            ViewCompat.animate(target).scaleX(1f).scaleY(1f).setDuration(ANIM_DURATION).setListener(object : ViewPropertyAnimatorListener {
                override fun onAnimationStart(view: View) {}

                override fun onAnimationEnd(view: View) {
                    if (canJumpActivity) {
                        // mContext must be an Activity or this cast throws.
                        PaidVersionIntroDetailActivity.start(mContext as Activity, item.type)
                    }
                }

                override fun onAnimationCancel(view: View) {}
            }).start()
        }, MathUtils.clamp(l1.toInt(), 0, ANIM_DURATION.toInt()).toLong())
    }
}
