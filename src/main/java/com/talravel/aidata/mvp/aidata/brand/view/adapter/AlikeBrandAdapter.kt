/*
 * Binds each EBrandModel row of the item_alike_brand layout by writing its brand name into
 * tv_name, using an empty string when the item or its brand name is null.
 */
package com.talravel.aidata.mvp.aidata.brand.view.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.brand.model.EBrandModel

class AlikeBrandAdapter :
    BaseQuickAdapter<EBrandModel, BaseViewHolder>(R.layout.item_alike_brand) {
    override fun convert(helper: BaseViewHolder, item: EBrandModel?) {
        val brandName = helper.getView<TextView>(R.id.tv_name)
        brandName.text = item?.brandName ?: ""
    }
}
