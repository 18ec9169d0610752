/*
 * Event payload for a change to a follow group. It names the entity id, group id and source type,
 * plus the entity kind and the operation. These default to blogger and add, and the companion
 * constants list their values.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.model

class GroupSettingChangeEventBean(
    val id: String?,
    val groupId: String,
    val sourceType: Int,
    val type: String = TYPE_BLOGGER,
    val operationType: String = OPERATION_TYPE_ADD//关注集操作类型
) {
    companion object {
        const val TYPE_BLOGGER = "博主"
        const val TYPE_TIKTOK_HOST = "抖音达人"
        const val TYPE_TIKTOK_SHOP = "抖音店铺"
        const val TYPE_TAOBAO_GOODS = "淘系商品"
        const val TYPE_TAOBAO_SHOP = "淘系店铺"

        const val OPERATION_TYPE_ADD = "add"//添加
        const val OPERATION_TYPE_DELETE = "delete"//删除
        const val OPERATION_TYPE_UPDATE = "update"//更新
    }
}
