/*
 * Moves the mViewDeepLine divider as mRvGoodsList scrolls. owner.mOffset is clamped between
 * dp2px(0f) and dp2px(73f), and the divider's top margin is dp2px(73f) minus that offset. The
 * offset lives on the fragment and is shared with the mRvList listener; each listener acts only
 * while its own list is visible.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

class TopBrandsDetailScrollGoods(fragment: TopBrandsDetailFragment) : RecyclerView.OnScrollListener() {
    private val owner = fragment

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (owner.view?.findViewById<RecyclerView>(R.id.mRvGoodsList)!!.visibility != View.VISIBLE)
            return
        if (dy > 0) {
            //向下滚动
            if (owner.mOffset < AppUtils.dp2px(73f)) {
                // Caps the offset: with dp2px(73f) = 219, offset 200 and dy 30 gives 219 and a top
                // margin of 0.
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
            // Zero or negative dy shrinks the offset toward dp2px(0f): from 219, dy -50 leaves 169
            // and a margin of 50.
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
