/*
 * Immutable holder of twelve nullable fields that all default to null; business, propertyName and
 * propertyValue are typed Any? rather than String.
 */
package com.talravel.aidata.mvp.aidata.opt.model

data class OptHotTagBean(

	val business: Any? = null,

	val categoryId: String? = null,

	val categoryName: String? = null,

	val id: String? = null,

	val newItemCount30day: String? = null,

	val propertyName: Any? = null,

	val propertyValue: Any? = null,

	val queryType: String? = null,

	val recordType: String? = null,

	val rootCategoryId: String? = null,

	val rootCategoryName: String? = null,

	val tagLevel: String? = null
)
