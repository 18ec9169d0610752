/*
 * Wraps an optional third-level category with a row type, so a multi-type list adapter can choose
 * a layout for each item.
 */
package com.talravel.aidata.mvp.aidata.selection.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The type passed in is returned unchanged by getItemType, and the category may be null.
 */
class CategoryModel(val type:Int,val category: CategoryTreeBean.Category.ChildNode.SubChildNode?=null):MultiItemEntity{
    companion object{
        const val TYPE_NORMAL =1
        const val TYPE_HAS_IMAGE =2
        const val TYPE_MORE = 3
    }

    override fun getItemType(): Int {
        return type
    }

}
