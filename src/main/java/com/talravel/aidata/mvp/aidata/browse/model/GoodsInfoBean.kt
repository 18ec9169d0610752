/*
 * Holds one goods record as read from a browse response. Every field is nullable, and prices,
 * counts and dates are kept as strings, so callers must check for null and parse numbers
 * themselves.
 */
package com.talravel.aidata.mvp.aidata.browse.model

/**
 * As a data class, its equals, hashCode and copy cover all twenty constructor fields, picUrlList
 * included.
 */
data class GoodsInfoBean(val categoryId:String?,
                         val categoryName:String?,
                         val collect:String?,
                         val cprice:String?,
                         val id:String?,
                         val insertDate:String?,
                         val itemId:String?,
                         val itemTitle:String?,
                         val picUrl:String?,
                         val picUrlList:List<String>?,
                         val rootCategoryId:String?,
                         val rootCategoryName:String?,
                         val saleCount:String?,
                         val saleTime:String?,
                         val shopId:String?,
                         val shopLogo:String?,
                         val shopName:String?,
                         val shopUrl:String?,
                         val sprice:String?,
                         val updatedAt:String?)
