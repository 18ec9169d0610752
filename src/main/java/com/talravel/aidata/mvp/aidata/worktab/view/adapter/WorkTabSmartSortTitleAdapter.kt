/*
 * Shows a row of title tabs where the row at selectPosition is highlighted. Assigning a new
 * selectPosition redraws every row: the selected row gets a white background, 16sp bold text and a
 * Lottie animation replayed from the start, while the other rows hide the animation and get 14sp
 * plain text on the black_00_00 background. The context constructor argument is not used;
 * resources come from the base adapter's mContext.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class WorkTabSmartSortTitleAdapter(context: Context) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_worktab_sort_title) {
    /**
     * The setter ignores an unchanged value, so re-selecting the current tab neither redraws the
     * list nor restarts the animation.
     */
    var selectPosition: Int = 0
        set(value) {
            if (field == value) {
                return
            }
            field = value
            // A full refresh is used because both the old and the new selected rows change
            // appearance.
            notifyDataSetChanged()
        }


    override fun convert(helper: BaseViewHolder, item: String) {
        bindView(helper, item)
    }

    private fun bindView(helper: BaseViewHolder, item: String) {
        helper?.itemView?.findViewById<TextView>(R.id.mTvCategoryName)?.text = item

        if (helper?.adapterPosition == selectPosition) {
            helper.itemView?.findViewById<ConstraintLayout>(R.id.mCl)?.setBackgroundColor(mContext.resources.getColor(R.color.white))
            helper.itemView?.findViewById<LottieAnimationView>(R.id.animation_view)?.visibility = View.VISIBLE
            // Every bind of the selected row restarts the animation, including binds caused by
            // scrolling.
            setComposition(helper.itemView?.findViewById<LottieAnimationView>(R.id.animation_view)!!)
            helper.itemView?.findViewById<TextView>(R.id.mTvCategoryName)?.textSize = 16f
            helper.itemView?.findViewById<TextView>(R.id.mTvCategoryName)?.paint?.isFakeBoldText = true
        } else {
            // Each property set in the selected branch is reset here, because recycled holders
            // keep the previous row's styling.
            helper?.itemView?.findViewById<LottieAnimationView>(R.id.animation_view)?.visibility = View.GONE
            helper?.itemView?.findViewById<TextView>(R.id.mTvCategoryName)?.paint?.isFakeBoldText = false
            helper?.itemView?.findViewById<TextView>(R.id.mTvCategoryName)?.textSize = 14f
            helper.itemView?.findViewById<ConstraintLayout>(R.id.mCl)?.setBackgroundColor(mContext.getResources().getColor(R.color.black_00_00))
        }

    }

    /**
     * Rewinds and plays the animation once at 1.5x speed on a hardware layer, and drops back to no
     * layer when it ends.
     */
    private fun setComposition(view: LottieAnimationView) {
        view.setProgress(0f)
        view.loop(false)
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Clears earlier listeners so repeated binds of the same view do not pile up end
        // callbacks.
        view.removeAllAnimatorListeners()
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.setLayerType(View.LAYER_TYPE_NONE, null)
            }
        })
        view.speed = 1.5f
        view.playAnimation()
    }
}
