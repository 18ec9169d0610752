package com.talravel.aidata.mvp.zhikuan.home.model

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable

/**
 * id and isCheck are the mutable members required by IBatchSelectable, and isCheck starts false.
 * Because both sit in the data class constructor, they count in equals and hashCode, so toggling
 * isCheck makes the bean unequal to an earlier copy.
 */
data class BasePictureBean(
    override var id: Int,
    val pinGoodsCodeTag: String?,
    val colorImg: String,
    val colorName: String,
    val coverUrl: String,
    val goodsCodeTag: String,
    val img: String,
    val industry: String,
    val minSaleDate: String,
    val minSaleDateTag: String,
    val pinId: String,
    val pinSource: String,
    val productTitle: String,
    val shopName: String,
    val temperature: String,
    val pinData: PinData,
    val bridgeUrl: String,
    val category: String,
    val childCategory: String,
    val goodsCode: String,
    val goodsId: Int,
    val intelligenceType: Int,
    val tagText: String?,
    val pinterestData: PinterestDataDTO,
    val wgShopId: Int,
    override var isCheck: Boolean = false
) : IBatchSelectable {

    /**
     * Every field is nullable, so readers must handle absent values. fansNum is a Long here, while
     * BloggerObj declares fansNum as a String.
     */
    data class PinterestDataDTO(
        val collectNum: String?,
        val fansNum: Long?,
        val monthViews: String?,
        val nickName: String?,
        val userId: String?
    ) {
        data class BloggerObj(
            val account: String?,
            val boardNum: Int?,
            val bodyType: String?,
            val collectNum: Int?,
            val currentSubscribed: Int?,
            val includeStatus: Int?,
            val fansNum: String?,
            val followNum: Int?,
            val headImg: String?,
            val hideTag: Int?,
            val identity: String?,
            val introduction: String?,
            val isVerified: Int?,
            val isVerifiedMerchant: Int?,
            val lastImgNum: Int?,
            val lastPinUpdateTime: String?,
            val lastUpdateTime: String?,
            val monthViews: String?,
            val nickName: String?,
            val pinPicNum: Int?,
            val recordTime: String?,
            val rootCategory: String?,
            val skinColor: String?,
            val style: String?,
            val sumTags: String?,
            val topFlag: Int?,
            val userId: String?,
            val userUrl: String?,
            val watchMen: List<WatchMen>?
        ) {
            data class WatchMen(
                val avatar: String?,
                val id: Int?,
                val name: String?,
                val remark: String?
            )
        }
    }
}
