/*
 * One dictionary entry; every field, even id and sort, is a nullable String.
 */
package com.talravel.aidata.mvp.aidata.goods.model

data class FabricDictBean(
   val columnCode: String?,
   val columnComment: String?,
   val columnKey: String?,
   val columnValue: String?,
   val id: String?,
   val parentId: String?,
   val sort: String?,
)
