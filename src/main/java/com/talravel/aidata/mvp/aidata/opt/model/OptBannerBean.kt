/*
 * Mutable banner holder whose fields default to an empty title, index 0 and no goods list.
 */
package com.talravel.aidata.mvp.aidata.opt.model

import com.talravel.aidata.mvp.aidata.shop.model.CompetitorGoodsBean

data class OptBannerBean(var title:String = "",var index:Int = 0,var dataList:List<CompetitorGoodsBean>? = null)
