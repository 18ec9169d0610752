/*
 * Holds optional brand, rank, date, style and title filters, all defaulting to null.
 */
package com.talravel.aidata.mvp.aidata.top.model

data class TopFilterModel(

    val brand: String? = null,
    val rank: Int? = null,
    val saleDate: String? = null,
    val styleMap: String? = null,
    val style: String? = null,
    val title: String? = null,

    )
