/*
 * Holds one product entry for a list. The item, shop and sales fields arrive as nullable strings,
 * booleans or a picture list. The var fields hold view state that callers can change after the
 * object is built.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.model

/**
 * As a data class, equals, hashCode and copy cover every constructor field, mutable ones included.
 * Changing isRead, isUninterested, shopFollowFlag or the selection fields therefore changes the
 * hash of an instance already stored in a hashed collection.
 */
data class ChooseStyleTodayListBean(
        var isEnd: Boolean = false,
        var isShowing: Boolean = false,
        /** 自己选中的 收藏量（动态）*/
        var selfCollectCount: Int = 0,
        /** 自己选中的 在款榜上面的位置*/
        var selfRank:Int = 0,
        /**选择中的  视图下标*/
        var viewIndex: Int = 0,
        //收藏数(动态)
        val collect:String? = null,
        val commentCount:String? = null,
        //调后的价格
        val cPrice:String? = null,
        //是否已收藏
        val isCollected :Boolean? = null,
        //是否是 已读
        var isRead:Boolean? = null,
        //是否支持7天无理由退款
        val isSupport7DayBack :Boolean? = null,
        //是否是 不感兴趣
        var isUninterested:Boolean? = null,
        //商品id
        val itemId:String? = null,
        //公司logo
        val logoUrl:String? = null,
        //商品市场价
        val minPrice:String? = null,
        //商品图片
        val picUrl:String? = null,
        //商品组图
        val picUrlList : List<String>? = null,
        //上架时间
        val saleTime:String? = null,
        //30天销量
        val salesVolume30:String? = null,
        //店铺是否关注
        var shopFollowFlag:Boolean? = null,
        //店铺爆款信息tag
        val shopHotTag:String? = null,
        //店铺id
        val shopId:String? = null,
        //店铺名称
        val shopName:String? = null,
        //标题
        val title:String? = null,
        //top7日销量排名
        val top7DaySale:String? = null,
        //top7日新上榜排名
        val topNewSale:String? = null,
        //总销量
        val totalSalesVolume:String? = null,
        val shelves: String? = null,
        )
