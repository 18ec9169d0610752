package com.talravel.aidata.mvp.aidata.search.model

/**
 * 搜索普通列表数据
 */
data class BaseSearchBean<T>(val added: Boolean? = null,
                             val list: List<T>? = null)
