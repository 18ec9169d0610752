package com.talravel.aidata.mvp.aidata.goods.model

//APP首页商品Bean
data class HomeGoodsBean(
    val categoryId: String? = null,
    val categoryName: String? = null,
    val collect: String? = null,//日收藏增量
    val collectFlag: Boolean? = null,//商品是否关注
    val contrastFlag: Boolean? = null,//是否在对比列表中
    val firstDayCollectCount: String? = null,//上市日收藏数
    val firstDaySalesVolume: String? = null,//	上市日销量
    val firstMonthSalesVolume: String? = null,//上市月销量
    val itemGroupNames: List<Any>? = null,
    val itemId: String? = null,
    val picUrl: String? = null,
    val price: String? = null,
    val sale30dayInsertTime: String? = null,//什么时候开始卖
    val saleTime: String? = null,//	上市时间
    val salesVolume: String? = null,//最近30天销量
    val salesVolume30: String? = null,//	最近30天销量
    val shopId: String? = null,
    val shopName: String? = null,
    val title: String? = null,
    val totalCollect: String? = null,//收藏量
    val totalComment: String? = null,
    val totalSalesVolume: String? = null,
)
