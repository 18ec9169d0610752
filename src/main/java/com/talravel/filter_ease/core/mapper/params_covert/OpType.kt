/*
 * Names how a parameter value relates to the filter value: divided by a multiple, multiplied by
 * it, or left unchanged.
 */
package com.talravel.filter_ease.core.mapper.params_covert

enum class OpType(val desc: String) {
    DIV("接口参数值=筛序值/倍数"),
    MULTI("接口参数值=筛选值*倍数"),
    IMMUTABILITY("接口参数值=筛选值")
}
