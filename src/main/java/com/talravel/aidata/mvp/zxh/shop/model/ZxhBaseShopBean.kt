package com.talravel.aidata.mvp.zxh.shop.model

/**
 * 店铺列表Bean
 */
data class ZxhBaseShopBean(
    val aggAvgPrice:String?,
    val aggInteractionNum:String?,
    val aggItemNum:String?,
    val aggNewItemNum:String?,
    val aggNoteNum:String?,
    val aggOnsaleItemNum:String?,
    val aggSaleAmount:String?,
    val aggSaleVolume:String?,
    val aggUserNum:String?,
    val followerNum:String?,
    val hotCateIds:List<String>?,
    val hotCateNames:List<String>?,
    val hotItemList:List<HotItem>?,
    val hotNoteList:List<HotNote>?,
    val isMonitor:Boolean?,
    val isTeamMonitor:Boolean?,
    val mainRCateIds:List<String>?,
    val monitorGroupIds:List<String>?,
    val originSaleVolume:String?,
    val recordTime:String?,
    val shopId:String?,
    val shopLogo:String?,
    val shopName:String?,
    val shopScore:String?,
    val updateTime:String?,
    val userId:String?,
    val userInfo:UserInfo?,
)
