package com.talravel.aidata.mvp.goodidea.sample.bean

/**
 * 样衣标签：全部风格与全部面料
 */
data class SampleLabelBean(
    val styleAllList: List<String>? = null,
    val fabricAllList: List<String>? = null
)
