/*
 * These are the tab targets checked by shouldPropagatePreviousIndustryOnTabChange, and only TAOBAO
 * returns true.
 */
package com.talravel.aidata.utils

enum class HomeIndustryTabTarget {
    DOUYIN,
    TAOBAO,
    OTHER
}
