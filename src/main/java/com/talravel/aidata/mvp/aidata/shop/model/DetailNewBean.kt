package com.talravel.aidata.mvp.aidata.shop.model

import com.talravel.aidata.mvp.aidata.home.support.IShieldAble

/**
 * Fields arrive as nullable strings, numbers and dates included, so any of them may be null.
 * Because isShield sits in the primary constructor, it takes part in equals, hashCode, toString
 * and copy, and copy keeps the current shield state.
 */
data class DetailNewBean(
    val age: String?,
    val articleNo: String?,
    val brand: String?,
    val cancelTime: String?,
    val categoryId: String?,
    val categoryName: String?,
    val collect: String?,
    val collectFlag: Boolean?,
    val commentCount: String?,
    val contrastFlag: Boolean?,
    /**
     *最大(线上)银标下限
     */
    val cprice: String?,
    /**
     *当前(16:00-24:00为线上，24:00-次日16:00为线下)可比下限价格
     */
    val curCprice: String?,
    /**
     *当前(16:00-24:00为线上，24:00-次日16:00为线下)可比上限价格
     */
    val curSprice: String?,
    /**
     * 首日上货当天收藏人气
     */
    val firstDayCollect: String?,
    val firstDaySale: String?,
    /**
     *上架首日销量
     */
    val firstDaySalesVolume: String?,
    /**
     * 首日上货当天SKU数
     */
    val firstDaySkuNum: String?,
    /**
     * 首日上货当天库存量
     */
    val firstDayStock: String?,
    /**
     * 本月累计销售额（自然月）
     */
    val firstMonthSale: String?,
    val firstMonthSalesVolume: String?,
    /**
     *首个可比时间区间价格
     */
    val firstSaletimePrice: String?,
    /**
     *上架首周累计销售额
     */
    val firstWeekSale: String?,
    /**
     *周销量
     */
    val firstWeekSalesVolume: String?,
    /**
     * 历史周期内出现的最低可比银标下限对应的时间
     */
    val historyMinCpriceDate: String?,
    /**
     *历史周期内出现的最低可比银标下限
     */
    val historyMinLeftCprice: String?,
    /**
     *历史周期内出现的最低可比银标上限
     */
    val historyMinRightCprice: String?,
    val itemCount: String?,
    /**
     *商品id
     */
    val itemId: String?,
    val jhsFlag: Boolean?,
    val logoUrl: String?,
    val shopLogoUrl: String?,
    val materialComposition: String?,
    val maxCprice: String?,
    /**
     *最大可比价格区间上限
     */
    val maxSprice: String?,
    /**
     *商品当前最低到手价
     */
    val minPrice: String?,
    /**
     *上次销售日期
     */
    val nearlySaleTime: String?,
    /**
     *商品第一张图片
     */
    val picUrl: String?,
    /**
     *商品一级类目id
     */
    val rootCategoryId: String?,
    /**
     *商品一级类目
     */
    val rootCategoryName: String?,
    /**
     *月销
     */
    val sale30day: String?,
    /**
     *最新30天销量更新日期
     */
    val sale30dayInsertTime: String?,
    /**
     *商品当前30天累计销售额，元
     */
    val saleAmount30day: String?,
    /**
     *商品累计销售开始日期
     */
    val saleTime: String?,
    val saleTime30dayCollect: String?,
    val saleTime7dayCollect: String?,
    val sellPlatform: String?,
    val shelves: String?,
    /**
     *最新上架销售金额，元
     */
    val shelvesAmount: String?,
    /**
     *商品上架当天的收藏人气
     */
    val shelvesCollect: String?,
    val shelvesPrice: String?,
    /**
     * 最新上货当天SKU数
     */
    val shelvesSkuNum: String?,
    /**
     * 最新上货当天库存量
     */
    val shelvesStock: String?,
    val shelvesType: String?,
    /**
     *最新上货累计销售数量
     */
    val shelvesVolume: String?,
    /**
     *店铺id
     */
    val shopId: String?,
    /**
     *店铺名称
     */
    val shopName: String?,
    /**
     *最大(线上)银标上限
     */
    val sprice: String?,
    /**
     *首个可比时间区间的累计销售额
     */
    val startSellAmount: String?,
    /**
     *首个可比时间区间开始时间
     */
    val startSellDate: String?,
    /**
     * 首日上货当天SKU数
     */
    val startSellSkuNum: String?,
    /**
     * 首日上货当天库存量
     */
    val startSellStock: String?,
    /**
     *首个可比时间区间的累计销量
     */
    val startSellVolume: String?,
    /**
     *当前库存量
     */
    val stock: String?,
    val taobaoLiveFlag: Boolean?,
    /**
     *商品标题
     */
    val title: String?,
    /**
     *累计销售金额，元
     */
    val totalSaleAmount: String?,
    /**
     *累计销售数量
     */
    val totalSaleVolume: String?,
    /**
     *上下架时间
     */
    val upperLowerShelvesDate: String?,
    val upperShelvesNum: String?,
    /**
     *撤柜日期
     */
    val withdrawalDate: String?,
    /**
     *年份季节
     */
    val yearSeason: String?,
    /**
     * 昨日库存量
     */
    val yesterdayStock: String?,
    // It stays false unless a constructor argument or a later write sets it. Changes equals and
    // hashCode, so a bean stored in a hashed set or used as a map key cannot be found again after
    // its shield state is toggled.
    override var isShield: Boolean = false
): IShieldAble {
    // Never returns null: a missing itemId becomes an empty string, so all beans without an id
    // report the same goods id to IShieldAble callers.
    override val goodsId: String
        get() = this.itemId ?: ""
}
