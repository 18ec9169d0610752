/*
 * Fills one list row per GroupTypeBean, putting its name in tvGroup and copying its selection flag
 * to that view's selected state.
 */
package com.talravel.aidata.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean

class HomeGroupAdapter(layoutRes: Int) : BaseQuickAdapter<GroupTypeBean, BaseViewHolder>(layoutRes) {
    override fun convert(helper: BaseViewHolder?, item: GroupTypeBean?) {
        // A null holder or item leaves the row untouched, so a reused row keeps its earlier text
        // and selection.
        if(helper!=null && item!=null){
            helper.setText(R.id.tvGroup,item.name)
            helper.itemView.findViewById<TextView>(R.id.tvGroup).isSelected=item.isSelected
        }
    }
}
