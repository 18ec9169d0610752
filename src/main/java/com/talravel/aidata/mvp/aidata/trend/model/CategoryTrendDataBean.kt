/*
 * Bundles two nullable lists, industry trend entries and sale trend entries; either may be null.
 */
package com.talravel.aidata.mvp.aidata.trend.model

import com.talravel.aidata.mvp.aidata.shop.model.SaleTrendBean

import java.util.ArrayList

data class CategoryTrendDataBean(
    var industryTrendBean:ArrayList<IndustryTrendBeanV2>?,
    var saleTrendBean:ArrayList<SaleTrendBean>?

)
