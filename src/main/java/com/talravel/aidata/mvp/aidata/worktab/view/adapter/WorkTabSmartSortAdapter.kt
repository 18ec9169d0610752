/*
 * Binds one ItemBean into a grid cell in one of two modes: an item with no color shows only a
 * title text, while an item with a color hides the title and shows a color block with a tinted
 * circle beside its classifyName. Both branches set the visibility of both views, because a
 * recycled holder may still carry the other mode's state.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.AutoFitTextView
import com.talravel.aidata.common.widget.CircleView
import com.talravel.aidata.mvp.aidata.worktab.model.WorkTabSmartSortBean

class WorkTabSmartSortAdapter(layoutId: Int) : BaseQuickAdapter<WorkTabSmartSortBean.ItemBean, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder?, item: WorkTabSmartSortBean.ItemBean?) {
        // A null item also takes this branch, because the safe call yields null and isNullOrEmpty
        // is true, so the cell shows an empty title.
        if (item?.color.isNullOrEmpty()) {
            // Falls back to rootClassifyName when classifyName is null or empty; for example,
            // classifyName "" with rootClassifyName "Top" shows "Top".
            helper?.itemView?.findViewById<AutoFitTextView>(R.id.mTvTitle)?.text = if (item?.classifyName.isNullOrEmpty()) {
                item?.rootClassifyName?:""
            } else {
                item?.classifyName?:""
            }
            helper?.itemView?.findViewById<ConstraintLayout>(R.id.mClColor)?.visibility = View.GONE
            helper?.itemView?.findViewById<AutoFitTextView>(R.id.mTvTitle)?.visibility = View.VISIBLE
        } else {
            helper?.itemView?.findViewById<TextView>(R.id.mTvColor)?.text = item?.classifyName ?: ""
            helper?.itemView?.findViewById<ConstraintLayout>(R.id.mClColor)?.visibility = View.VISIBLE
            helper?.itemView?.findViewById<AutoFitTextView>(R.id.mTvTitle)?.visibility = View.GONE
            // Reached only when color is non-empty; Color.parseColor accepts forms such as
            // "#RRGGBB" and throws IllegalArgumentException for strings it cannot parse.
            helper?.itemView?.findViewById<CircleView>(R.id.mViewCircle)?.setmBgColor(Color.parseColor(item?.color ?: ""))
        }

    }
}
