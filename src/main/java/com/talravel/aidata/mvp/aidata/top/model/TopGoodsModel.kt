package com.talravel.aidata.mvp.aidata.top.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable

/**
 * 淘系商品榜单项。Amounts and volumes are nullable strings; the ratios are Doubles.
 * localItemType is set by the list adapter from the current rank status and picks the row layout.
 */
data class TopGoodsModel(
    val itemId: String? = null,//商品id
    val picUrl: String? = null,//主图
    val title: String? = null,//商品标题
    val cprice: String? = null,//现价
    val categoryId: String? = null,//类目id
    val saleTime: String? = null,//上架时间
    val firstInsertTime: String? = null,//收录时间
    val shopId: String? = null,//店铺id
    val shopName: String? = null,//店铺名
    val shopLogo: String? = null,
    val shopLogoUrl: String? = null,//店铺头像
    val aggSaleVolume: String? = null,//销量
    val aggSaleAmount: String? = null,//销售额
    val aggCollection: String? = null,//收藏
    val aggPreSaleVolume: String? = null,//预售量
    val firstDaySalesVolume: String? = null,//首日销量
    val firstDaySale: String? = null,//首日销售额
    val salesVolumeMtmRatio: Double? = null,//销量环比
    val salesAmountMtmRatio: Double? = null,//销售额环比
    val salesVolumeYtyRatio: Double? = null,//销量同比
    val salesAmountYtyRatio: Double? = null,//销售额同比
    val hot: String? = null,//热度
    val cartByrNum: String? = null,//加购人数
    val uvNum: String? = null,//访客数
    val searchUvNum: String? = null,//搜索访客数
    val recordStatus: Any? = null,//收录状态
    val collect: String? = null,//收藏数
    val picUrlList: List<String>? = null,//图片列表
    var isSelected: Boolean = false,
    var localItemType: Int = 1,
    override var isBatchOpSelected: Boolean = false
) : MultiItemEntity, IBatchSelectable {

    override fun getItemType(): Int = localItemType
}
