/*
 * Keeps the mViewDeepLine divider in step with mRvList scrolling. Positive dy grows owner.mOffset
 * up to dp2px(73f), and other dy shrinks it down to dp2px(0f). The top margin becomes dp2px(73f)
 * minus the offset.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

class TopBrandsDetailScrollList(fragment: TopBrandsDetailFragment) : RecyclerView.OnScrollListener() {
    private val owner = fragment

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Ignores scrolls while mRvList is hidden, so only the goods list's listener changes the
        // shared offset then.
        if (owner.view?.findViewById<RecyclerView>(R.id.mRvList)!!.visibility != View.VISIBLE)
            return
        if (dy > 0) {
            //向下滚动
            if (owner.mOffset < AppUtils.dp2px(73f)) {
                if (owner.mOffset + dy >= AppUtils.dp2px(73f)) {
                    owner.mOffset = AppUtils.dp2px(73f)
                } else {
                    owner.mOffset += dy
                }

                val param =
                    owner.view?.findViewById<View>(R.id.mViewDeepLine)!!.layoutParams as ConstraintLayout.LayoutParams
                param.topMargin = AppUtils.dp2px(73f) - owner.mOffset

                (owner.view?.findViewById<View>(R.id.mViewDeepLine) ?: null)!!.layoutParams = param
            }
        } else {
            // At offset 0, upward scrolls change nothing; offset 40 with dy -60 clamps to
            // dp2px(0f) and restores the full margin.
            if (owner.mOffset != 0) {
                if (owner.mOffset + dy <= AppUtils.dp2px(0f)) {
                    owner.mOffset = AppUtils.dp2px(0f)
                } else {
                    owner.mOffset += dy
                }
                val param =
                    owner.view?.findViewById<View>(R.id.mViewDeepLine)!!.layoutParams as ConstraintLayout.LayoutParams
                param.topMargin = AppUtils.dp2px(73f) - owner.mOffset

                (owner.view?.findViewById<View>(R.id.mViewDeepLine) ?: null)!!.layoutParams = param
            }
        }

    }
}
