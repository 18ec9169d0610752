package com.talravel.aidata.mvp.aidata.brand.model

/**
 *  categoryId	String	叶子类目Id
 *  brandName	String	品牌名称
 *  id	String	品牌Id
 *  rootCategoryId	String	根类目Id
 *  sale30day	String	销量
 *  saleAmount30day	String	销售额
 *  totalItemCount	String	商品数
 *  ultimateShopId	String	旗舰店id
 */
data class EBrandModel(
    val brandName: String?,
    val categoryId: String?,
    val id: String?,
    val rootCategoryId: String?,
    val sale30day: String?,
    val saleAmount30day: String?,
    val totalItemCount: String?,
    val ultimateShopId: String?,
)
