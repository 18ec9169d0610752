/*
 * Takes the clicked view's on-screen x position, moves the mSvUp arrow so it starts 10dp to the
 * right of that point, and then shows the mClQuestion panel and the mView layer. If the view is
 * null, the location stays at 0, so the arrow sits 10dp from the start edge.
 */
package com.talravel.aidata.mvp.aidata.goods.view.activity

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.SquareView
import com.talravel.aidata.utils.AppUtils

class GoodsDetailSetGoodsInfoListener(private val activity: GoodsDetailActivity) : (View?) -> Unit {
    override fun invoke(view: View?) {
        val location = IntArray(2)
        view?.getLocationOnScreen(location)//获取在屏幕上的绝对坐标
        // The params are edited in place and then set back, which makes the new start margin take
        // effect. For example, a view at x=200px with dp2px(10f)=30 gives a margin of 230px.
        var lp = activity.findViewById<SquareView>(R.id.mSvUp).layoutParams as ViewGroup.MarginLayoutParams
        lp.marginStart = location[0] + AppUtils.dp2px(10f)   //根据控件在屏幕中的位置，来设置箭头的位置
        activity.findViewById<SquareView>(R.id.mSvUp).layoutParams = lp
        activity.findViewById<SquareView>(R.id.mSvUp).invalidate()
        activity.findViewById<ConstraintLayout>(R.id.mClQuestion).visibility = View.VISIBLE
        activity.findViewById<View>(R.id.mView).visibility = View.VISIBLE
    }
}
