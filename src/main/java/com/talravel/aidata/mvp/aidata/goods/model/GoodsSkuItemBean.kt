package com.talravel.aidata.mvp.aidata.goods.model

import com.chad.library.adapter.base.entity.MultiItemEntity

//商品sku
data class GoodsSkuItemBean(
    var type: Int,//条目类型
    var position: Int,//子条目位置
    val name: String?,//文字
    var value: Double? = null,//需要填入的值
    var isBottom: Boolean = false,//底部
    var isAdd: Boolean = false,//加入订货会重要属性或价格
    var targetType: String = "-1"//编辑目标data类型 -1正常展示用 0基本属性 1新品新增 2新品修改 3补货
) : MultiItemEntity {
    /**
     * The multi-item adapter chooses the row layout from this, so type must match a registered
     * item type.
     */
    override fun getItemType(): Int {
        return type
    }
}
