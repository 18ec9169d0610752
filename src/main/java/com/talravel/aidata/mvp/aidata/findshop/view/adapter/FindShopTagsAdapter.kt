package com.talravel.aidata.mvp.aidata.findshop.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

/**
 * A row of tag chips (shop types and styles, industries, host tags); the layout can be swapped
 * for another one with the same mTvTags text view.
 */
class FindShopTagsAdapter(layoutResId: Int = R.layout.item_find_shop_tag) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.mTvTags, item ?: "")
    }
}
