/*
 * Binds each GoodsPropertyBean to a name/value row by writing propertyName and propertyValue into
 * the two text views. A null item leaves both views empty.
 */
package com.talravel.aidata.mvp.aidata.goods.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemGoodsPropertyBinding
import com.talravel.aidata.mvp.aidata.goods.model.GoodsPropertyBean

class GoodsPropertyAdapter : BaseQuickAdapter<GoodsPropertyBean, BaseViewHolder>(R.layout.item_goods_property) {
    override fun convert(helper: BaseViewHolder, item: GoodsPropertyBean?) {
        val binding = ItemGoodsPropertyBinding.bind(helper.itemView)
        binding.mTvName.text = item?.propertyName
        binding.mTvValue.text = item?.propertyValue
    }
}
