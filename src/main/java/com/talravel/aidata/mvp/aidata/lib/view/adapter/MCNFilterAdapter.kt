/*
 * Binds a single-choice list of MCNBean rows. select stores the chosen mcnId and redraws every
 * row, and convert marks a row selected only when its mcnId equals that stored id.
 */
package com.talravel.aidata.mvp.aidata.lib.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.lib.model.MCNBean

class MCNFilterAdapter(data: MutableList<MCNBean>) : BaseQuickAdapter<MCNBean, BaseViewHolder>(
    R.layout.item_goods_choose_line_text, data
) {
    /**
     * An empty string means nothing is selected, and select turns a null id into it.
     */
    var mSelectId:String = ""
    override fun convert(helper: BaseViewHolder, item: MCNBean) {
        helper.itemView.isSelected = (mSelectId == item.mcnId)
        helper.setText(R.id.tvContent, item.mcnName)
        helper.setVisible(R.id.imgSelected,false)
    }

    fun select(id: String?) {
        // Skips the full redraw when the id is unchanged. Null never equals "" here, so
        // select(null) with nothing selected still redraws once.
        if(mSelectId == id){
            return
        }
        mSelectId = id ?: ""
        notifyDataSetChanged()
    }
}
