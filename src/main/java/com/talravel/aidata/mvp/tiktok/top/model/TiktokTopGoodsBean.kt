package com.talravel.aidata.mvp.tiktok.top.model

import com.talravel.aidata.mvp.aidata.monitor.model.DouyinGoods
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable

/**
 *
 * @description  直播商品排行
 */
data class TiktokTopGoodsBean(
    val brand: String?,//品牌
    val categoryId: String?,//分类id
    val categoryName: String?,//分类名
    val commentNumRatio: String?,//评论数增长率
    val douyinGoods: DouyinGoods,//抖音商品信息
    val douyinPrice: String?,//抖音价
    val goodsPrice: String?,//商品价格区间
    val goodsType: String?,//商品类型
    val includeFlag: Boolean?,//是否关联自己
    val isFollowed: Boolean?,//是否关注
    val isRecorded: Boolean?,//是否上新
    val itemId: String?,//商品 ID
    val likeNumRatio: String?,//点赞数增长率
    val liveId: String?,//直播 id
    val liveTitle: String?,//直播标题
    val minPrice: String?,//最近30天最低价
    val newCommentNum: String?,//新增评论数
    val newLikeNum: String?,//新增点赞数
    val newSaleVolume: String?, //新增销量，同 sale_volume
    val newWatchNum: String?,   //新增观看用户数
    val picUrl: String?,//图片URL
    val rankDate: String?,//榜单日期
    val rankIndex: String?,//排名
    val rankInfo: String?,//排名
    val rankName: String?,//榜单名
    val rankSituation: String?,//排名浮动，-1/1/0 对应 下降/上升/保持相同
    val relateLiveNum: String?,//关联直播场次
    val relateStreamerNum: String?,//关联达人数
    val relateVideoNum: String?,//关联视频数
    val rootCategoryId: String?,//顶级类目id
    val rootCategoryName: String?,//顶级类目名
    val saleAmount: String?,//销售额(落地)，同 sale_volume_ord_amt
    val saleAmountRatio: String?,//销售额增长率
    val saleAmountIndex: String?,//销售额排名
    val saleVolume: String?,//销售量(落地)，同 sale_volume_ord_cnt
    val saleVolumeIndex: String?,//销量排名
    val saleVolumeRatio: String?,//销量增长率
    val shipAddress: String?,//商品发货地址
    val shopId: String?,//商品店铺 ID
    val shopName: String?,//店铺名
    val streamerAvatar: String?,//达人头像
    val streamerId: String?,//达人 ID
    val streamerName: String?,//达人姓名
    val title: String?,//商品名
    val totalCommentNum: String?,//总评论数
    val totalLikeNum: String?,//总点赞数
    val watchNum: String?//观看用户数
    , var isSelected: Boolean = false
    , override var isBatchOpSelected: Boolean = false
) : IBatchSelectable {
    // Identity is itemId alone, so rows for the same item are equal even when rank, price or
    // selection flags differ. Flipping isSelected or isBatchOpSelected never changes equality or
    // hash. Two beans with null itemId are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Needs an exact class match, so a subclass instance never equals this type.
        if (javaClass != other?.javaClass) return false
        other as TiktokTopGoodsBean
        return itemId == other.itemId
    }

    override fun hashCode(): Int {
        // Must stay keyed on itemId only to agree with equals. A null itemId gives 0; "a" hashes
        // to 97, giving 97 * 31 = 3007.
        return (itemId?.hashCode() ?: 0) * 31
    }

}
