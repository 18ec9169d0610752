/*
 * Wraps a property-analysis bean with a row type, so the same bean class can be shown either as a
 * title row or as a value row.
 */
package com.talravel.aidata.mvp.zxh.goods.view.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhGoodsDetailPropertyAnalyzeBean

class PropertyAnalyzeItem(val type: Int, val item: ZxhGoodsDetailPropertyAnalyzeBean) : MultiItemEntity {

    companion object {
        const val TYPE_ITEM = 1
        const val TYPE_TITLE = 2
    }

    override fun getItemType(): Int = type
}
