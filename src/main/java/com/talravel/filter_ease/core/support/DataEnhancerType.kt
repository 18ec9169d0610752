package com.talravel.filter_ease.core.support

/**
 * One shared default enhancer for each HTTP method, POST or GET.
 */
enum class DataEnhancerType {

    /// post 请求公用的默认Enhancer
    COMMON_SUGGESTIONS_FILTERS_POST,
    /// get 请求公用的默认Enhancer
    COMMON_SUGGESTIONS_FILTERS_GET
}
