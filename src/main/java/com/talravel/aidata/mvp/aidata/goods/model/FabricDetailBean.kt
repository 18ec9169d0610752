package com.talravel.aidata.mvp.aidata.goods.model

/**
 * 面料详情。The local* fields are not sent by the server: the presenter fills them after the
 * response arrives (parsed attributes, main colours, supported goods channels).
 */
data class FabricDetailBean(
    val fabricId: String? = null,//面料id
    val fabricName: String? = null,//面料名称
    val price: String? = null,//售价，-1 为报价面议
    val priceMin: String? = null,//最小售价
    val priceMax: String? = null,//最大售价
    val priceUnit: String? = null,//单位
    var maxOrderQuantity: String? = null,//超过该量面议
    var bulkOrder: String? = null,//起批量
    val teamId: String? = null,//供应商团队id
    val teamName: String? = null,//供应商
    val companyLogo: String? = null,//供应商logo
    val contactAddress: String? = null,//地区
    val primaryProducts: String? = null,//主营
    val city: String? = null,//发货地
    val fabricType: String? = null,//类型 1现货 其他期货
    val articleNo: String? = null,//货号
    val colorCard: List<String>? = null,//色卡
    val fabricSpecificationPic: List<String>? = null,//主推色，每项为 MainColor 的 json
    val garmentDisplayPic: String? = null,//款式图，逗号分隔
    var fabricCasePicList: List<String>? = null,//面料案例图（合并后含款式图）
    val fabricParticularsPic: String? = null,//面料详情图，逗号分隔
    //面料属性
    val composition: String? = null,//成分
    val gramWeight: String? = null,//克重
    val width: String? = null,//幅宽
    val yarnCount: String? = null,//纱支
    val density: String? = null,//密度
    val weave: String? = null,//织法
    val craft: String? = null,//工艺
    val season: String? = null,//适用季节
    val usage: String? = null,//用途
    //观感指数
    val softness: String? = null,//柔软度
    val thickness: String? = null,//厚薄度
    val elasticity: String? = null,//弹性
    val gloss: String? = null,//光泽度
    val drape: String? = null,//垂感
    val breathability: String? = null,//透气性
    var localFabricAttrs: List<FabricAttrItem>? = null,
    var localPerceptionIndexs: List<FabricAttrItem>? = null,
    var localMainColors: List<MainColor>? = null,
    var localSupportGoodsChannel: List<String>? = null
) {
    /**
     * 主推色：颜色名与色样图。
     */
    data class MainColor(
        val name: String? = null,
        val url: String? = null
    )
}
