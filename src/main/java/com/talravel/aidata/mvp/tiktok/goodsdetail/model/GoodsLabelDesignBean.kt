/*
 * Groups a label type with replaceable text entries and string-to-string color mappings.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.model

import java.util.ArrayList
import java.util.HashMap

data class GoodsLabelDesignBean(
    val type: String,
    var list: ArrayList<String>,
    var colorMap: HashMap<String, String>
)
