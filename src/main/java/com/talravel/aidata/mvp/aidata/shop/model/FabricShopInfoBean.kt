package com.talravel.aidata.mvp.aidata.shop.model

/**
 * Every field is nullable, so readers must handle absent values. The flags operating and products
 * are Boolean?, so null is a third state distinct from false.
 */
data class FabricShopInfoBean (
    val address: String?,//详细地址
    val companyLogo: String?,//公司Logo
    val contactAddress: String?,//联系地址
    val fabricContactPerson: String?,//负责人名称
    val fabricContactPhone: String?,//负责人电话
    val operating: Boolean?,//是否运营
    val primaryProducts: String?,//主营产品
    val products: Boolean?,//是否拥有商品
    val profile: String?,//公司简介
    val simpleName: String?,//公司简称
    val teamId: String?,//团队id
    val teamName: String?,//团队名称
    val wechatQrCode: String? //微信二维码链接
)
