/*
 * Wraps a nullable list of options, each pairing nullable option text with a nullable integer
 * usage.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class CommonSuggestionBean(
    val options: List<Option>?
) {
    data class Option(
        val option: String?,
        val usage: Int?
    )
}
