/*
 * Describes a home tab selection; as a plain, mutable class, it compares by identity, not by field
 * values.
 */
package com.talravel.aidata.mvp.aidata.home.model

class HomeSelectionPageSelectEvent(
    //一级选中tab
    var firstPage: String,
    //选中平台id
    var platformId: Int,
    //选中的二级Tab
    var topType: String? = null,
    //二级Tab中再次选中的二级Tab
    var secondPage: String? = null,
    var params: Map<String, Any>? = null)
