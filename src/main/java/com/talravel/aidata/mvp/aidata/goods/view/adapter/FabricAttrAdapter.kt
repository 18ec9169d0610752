/*
 * Binds each FabricAttrItem into a row of title and attribute value, chaining both setText calls
 * on the holder.
 */
package com.talravel.aidata.mvp.aidata.goods.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.model.FabricAttrItem

class FabricAttrAdapter : BaseQuickAdapter<FabricAttrItem, BaseViewHolder>(R.layout.adapter_fabric_attr) {

    override fun convert(helper: BaseViewHolder, item: FabricAttrItem) {
        // The title id comes from the common module's R class, not this module's.
        helper.setText(com.talravel.aidata.common.R.id.tvTitle, item.name)
            .setText(R.id.tvAttrValue, item.value)
    }
}
