/*
 * Describes one goods item linked to a blogger; every field is nullable, so values that are absent
 * stay null.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.model

data class ShowGoodsBean(
    val bloggerId: String?,
    val existenceStatus: Int?,
    val guessIds: String?,
    val itemId: String?,
    val itemTitle: String?,
    val itemType: Int?,
    val nickName: String?,
    val ossMainPicUrl: String?,
    val price: Int?,
    val status: Int?,
    val wbItemId: String?
)
