/*
 * Binds OptHotTagBean items into rows showing categoryName and newItemCount30day, with a divider
 * line under every row except the last.
 */
package com.talravel.aidata.adapter

import android.widget.TextView

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.opt.model.OptHotTagBean

class OptHotTagAdapter(fragment: Fragment, layoutRes: Int) : BaseQuickAdapter<OptHotTagBean, BaseViewHolder>(layoutRes) {
    private var mFragment: Fragment = fragment

    override fun convert(helper: BaseViewHolder, item: OptHotTagBean) {
        helper.itemView.findViewById<TextView>(R.id.tvTitle).text = item.categoryName
        helper.itemView.findViewById<TextView>(R.id.tvCount).text = item.newItemCount30day
        // setGone takes a visible flag, so with 4 items positions 0 to 2 show viewLine and
        // position 3 hides it.
        helper.setGone(R.id.viewLine, helper.adapterPosition != data.lastIndex)
    }
}
