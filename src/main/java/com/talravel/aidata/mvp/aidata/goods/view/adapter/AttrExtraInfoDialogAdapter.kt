/*
 * Binds each FabricAttrItem to a dialog row, showing its name and value in two text views.
 */
package com.talravel.aidata.mvp.aidata.goods.view.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.model.FabricAttrItem

class AttrExtraInfoDialogAdapter : BaseQuickAdapter<FabricAttrItem, BaseViewHolder>(R.layout.adapter_attr_extra_dialog_info) {

    override fun convert(helper: BaseViewHolder, item: FabricAttrItem) {
        // Views are looked up on the item view at each bind rather than through the holder's view
        // cache.
        helper.itemView.findViewById<TextView>(R.id.tvName).text = item.name
        helper.itemView.findViewById<TextView>(R.id.tvValue).text = item.value
    }

}
