package com.talravel.aidata.mvp.aidata.home.model

import com.google.gson.annotations.SerializedName
import com.talravel.aidata.mvp.aidata.home.support.IShieldAble
import com.talravel.aidata.mvp.aidata.mine.model.WatchMen
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable

/**
 * 淘系商品列表项：首页、商品库、榜单、监控、搜索等列表共用。
 * Fields come straight from the list endpoints; numbers arrive as strings. Every field has a
 * default, so rows can be built with only the fields a caller knows, and Gson can create it.
 * The second group (id, url, itemName, brandName ...) is what the new image gallery fills.
 */
data class HomeMainGoodsBean(
    var itemId: String? = null,//商品id
    var picUrl: String? = null,//主图
    var title: String? = null,//商品标题
    var cprice: String? = null,//现价
    var sprice: String? = null,//原价
    var price: String? = null,//价格
    var cPrice: String? = null,
    var sPrice: String? = null,
    var usePrice: String? = null,
    var minPrice: String? = null,
    var historyMinLeftCprice: String? = null,//历史最低价
    var shopId: String? = null,//店铺id
    var shopName: String? = null,//店铺名
    var shopLogo: String? = null,
    var shopLogoUrl: String? = null,//店铺头像
    var shopStyle: String? = null,
    var shopType: String? = null,
    var shopFansNum: String? = null,//店铺粉丝数
    var shopMainIndustry: String? = null,//店铺主营行业
    var categoryId: String? = null,//类目id
    var categoryName: String? = null,
    var rootCategoryId: String? = null,//一级类目id
    var rootCategoryName: String? = null,
    var saleTime: String? = null,//上架时间
    var firstInsertTime: String? = null,//收录时间
    var collect: String? = null,//收藏数
    var collectFlag: Boolean? = null,//是否已收藏
    var collectTime: String? = null,//收藏时间
    var commentCount: String? = null,//评论数
    var watchMen: ArrayList<WatchMen>? = null,//关注人
    var preHeatDay: String? = null,//预售天数
    var preSaleFlag: Boolean? = null,//是否预售
    var aggPreSaleVolume: String? = null,//预定数
    var aggSaleVolume: String? = null,//本期销量
    var addPurchaseNum: String? = null,//加购数
    var sale7day: String? = null,//7日销量
    var sale30day: String? = null,//30日销量
    var sale30Day: String? = null,
    var sale30dayInsertTime: String? = null,
    var saleAmount7day: String? = null,//7日销售额
    var saleAmount30day: String? = null,//30日销售额
    var saleVolumeMonthly: String? = null,//月销量
    var totalSaleVolume: String? = null,//累计销量
    var totalSalesVolume: String? = null,
    var totalSaleAmount: String? = null,//累计销售额
    var firstDayCollect: String? = null,
    var firstDaySalesVolume: String? = null,
    var firstWeekSalesVolume: String? = null,//上新7日销量
    var first14daySalesVolume: String? = null,//上新14日销量
    var firstMonthSalesVolume: String? = null,//上新30日销量
    var saleTime7dayCollect: String? = null,//上新7日收藏
    var saleTime14dayCollect: String? = null,//上新14日收藏
    var saleTime30dayCollect: String? = null,//上新30日收藏
    var applyTags: List<String>? = null,//图文标签
    var mainUrl: String? = null,
    var clickUrl: String? = null,//商品链接
    var selectedSkuList: List<String>? = null,
    var isSelected: Boolean = false,
    var isCheck: Boolean = false,
    //图片库字段
    var id: String? = null,
    var url: String? = null,
    var albumUrl: List<String>? = null,
    var itemName: String? = null,
    var brandName: String? = null,
    var fansNum: String? = null,
    var shopNum: String? = null,
    var targetAudience: String? = null,
    var cateRootName: String? = null,
    var cateId: String? = null,
    var collectNum: String? = null,
    var startDate: String? = null,
    var soldPost1: String? = null,
    var saleAmount: String? = null,
    var saleNum: String? = null,
    var label1: List<String>? = null,
    override var isShield: Boolean = false,
    override var isBatchOpSelected: Boolean = false,
    var picUrlList: List<String>? = null,//全部主图
    @SerializedName("isTop") var topFlag: String? = null//是否置顶，"1"为置顶
) : IShieldAble, IBatchSelectable {

    /** The top flag as sent ("1" for a pinned goods), "" when absent. */
    fun isTop(): String = topFlag ?: ""

    /** Only goods with an id can be collected or downloaded in a batch. */
    fun enableBatch(): Boolean = !itemId.isNullOrBlank()

    // A row without an itemId reports an empty goods id.
    override val goodsId: String
        get() = itemId ?: ""
}
