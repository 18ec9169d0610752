package com.talravel.aidata.mvp.aidata.shop.model

/**
 * Every field is nullable, matching the sample below; sort is the only numeric one and may be
 * null.
 */
data class FabricFilterBean(
//    {
//        "columnCode": "string",
//        "columnComment": "string",
//        "columnKey": "string",
//        "columnValue": "string",
//        "id": "string",
//        "parentId": "string",
//        "sort": 0
//    }
    val columnCode: String?,
    val columnComment: String?,
    val columnKey: String?,
    val columnValue: String?,
    val id: String?,
    val parentId: String?,
    val sort: Int?,
)
