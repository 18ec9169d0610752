/*
 * Holds a category's first level and a replaceable list of second levels, with every field
 * nullable.
 */
package com.talravel.aidata.mvp.aidata.goods.model

data class CategoryBean(
    val authAble: Boolean? = null,
    val first: First? = null,
    var second: ArrayList<Second>? = null,
    val topCategoryId: Boolean? = null,
    val aiData: Boolean? = false
) {

    /**
     * Prefers the root short name, then the full name, and falls back to an empty string when
     * first or both names are null.
     */
    fun getIndustryName(): String {
        return first?.rootCategoryShortName ?: first?.name ?: ""
    }

    /**
     * The same name as [getIndustryName], for callers that read it as a property.
     */
    val industryName: String
        /**
         * JvmName keeps this getter from clashing on the JVM with the getIndustryName method.
         */
        @JvmName("industryName") get() = getIndustryName()

    data class First(
        val id: String?,
        val name: String?,
        var rootCategoryShortName: String? = null
    )

    data class Second(
        var id: String?,
        var name: String?
    )

}
