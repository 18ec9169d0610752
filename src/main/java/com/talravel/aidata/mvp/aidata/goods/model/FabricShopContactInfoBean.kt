/*
 * Carries a fabric shop's contact and profile details; contact person and promotion items are
 * untyped Any? values.
 */
package com.talravel.aidata.mvp.aidata.goods.model

data class FabricShopContactInfoBean(
   val address: String?,
   val fabricContactPerson: Any?,
   val fabricContactPhone: String?,
   val logo: String?,
   val mainBusiness: String?,
   val profile: String?,
   val promotionFabricItems: Any?,
   val teamId: String?,
   val teamName: String?,
   val wechatQrCode: String?
)
