/*
 * Shows editable tags, each with a delete control that hands the tag's text back to the callback
 * given at construction. The adapter itself never removes anything, so the caller decides what
 * deletion means and must update `data` itself.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.adapter

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

class InspirationTagAdapter(function: (String) -> Unit) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_inspiration_edit_tag) {

    private var mFunction = function

    override fun convert(helper: BaseViewHolder, item: String) {
        // Caps each tag at the screen width minus 50dp, so long text cannot push the tag past the
        // screen edge.
        helper.itemView.findViewById<ConstraintLayout>(R.id.mCl).maxWidth =
            AppUtils.getScreenWidth() - AppUtils.dp2px(50f)
        helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = item
        // The listener is set again on every bind so that a recycled row reports its current tag,
        // not the one it showed earlier.
        helper.itemView.findViewById<View>(R.id.mViewDelete).setOnClickListener {
            mFunction.invoke(item)
        }
    }
}
