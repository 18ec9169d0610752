/*
 * Moves the view mViewDeepLine up as the list scrolls down and back as it scrolls up: the
 * fragment's mOffset is kept between 0 and 73dp, and the view's top margin is set to 73dp minus
 * it. mOffset lives on the fragment and carries over between scroll events, and the fragment's
 * view must exist whenever they arrive.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

class DeepLineScrollListener(
    private val fragment: TopGoodsDetailFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy > 0) {//向下滚动
            if (fragment.mOffset < AppUtils.dp2px(73F)) {
                // Clamps at the cap: if 73dp is 219 px, offset 200 plus dy 30 gives 219, so the
                // margin becomes 0.
                if (fragment.mOffset + dy >= AppUtils.dp2px(73F)) {
                    fragment.mOffset = AppUtils.dp2px(73F)
                } else {
                    fragment.mOffset += dy
                }
                val params =
                    fragment.view!!.findViewById<View>(R.id.mViewDeepLine).layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = AppUtils.dp2px(73F) - fragment.mOffset
                fragment.view!!.findViewById<View>(R.id.mViewDeepLine).layoutParams = params
            }
        } else {//向上滚动
            // A dy of zero also lands here and only reapplies the current margin.
            if (fragment.mOffset != 0) {
                if (fragment.mOffset + dy <= AppUtils.dp2px(0F)) {
                    fragment.mOffset = AppUtils.dp2px(0F)
                } else {
                    fragment.mOffset += dy
                }
                val params =
                    fragment.view!!.findViewById<View>(R.id.mViewDeepLine).layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = AppUtils.dp2px(73F) - fragment.mOffset
                fragment.view!!.findViewById<View>(R.id.mViewDeepLine).layoutParams = params
            }
        }
    }
}
