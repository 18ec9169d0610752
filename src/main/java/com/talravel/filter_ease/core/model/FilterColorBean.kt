/*
 * Data holder for a nullable name and a nullable average-hue string.
 */
package com.talravel.filter_ease.core.model

data class FilterColorBean(
    val name: String? = null,
    val averageHue: String? = null
) {
}
