/*
 * Mutable pair of title and info strings, both required at construction.
 */
package com.talravel.aidata.mvp.aidata.top.model

data class TopInfoModel(
    var title: String,
    var info: String
)
