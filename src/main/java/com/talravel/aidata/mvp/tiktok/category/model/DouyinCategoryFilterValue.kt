/*
 * Joins ids with commas and splits them back, trimming, dropping blanks and repeats: " a, ,b,a"
 * decodes to [a, b].
 */
package com.talravel.aidata.mvp.tiktok.category.model

object DouyinCategoryFilterValue {
    fun encode(ids: Collection<String>): String {
        return ids.map(String::trim).filter(String::isNotEmpty).distinct().joinToString(",")
    }

    fun decode(value: String?): List<String> {
        return value.orEmpty().split(',').map(String::trim).filter(String::isNotEmpty).distinct()
    }
}
