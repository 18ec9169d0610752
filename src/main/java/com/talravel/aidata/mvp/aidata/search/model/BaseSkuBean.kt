/*
 * Holds the SKU attributes for a search: category and root category, colors, measurements, a
 * string-to-string color picture map as Gson's LinkedTreeMap, and a season, the only field that
 * can be reassigned.
 */
package com.talravel.aidata.mvp.aidata.search.model

import com.google.gson.internal.LinkedTreeMap

data class BaseSkuBean(val category: String?,
                       val categoryId: String?,
                       val colorPicMapping: LinkedTreeMap<String,String>?,
                       val rootCategory: String?,
                       var season: Int?,
                       val skuColor: List<String>?,
                       val skuMeasurement: List<String>?)
