/*
 * Converts a numeric range in the filter UI to and from min and max entries in a request parameter
 * map. The setter writes the first selected item's bounds as strings and can divide them by 100.
 * The getter parses them back into a bean and can multiply them by 100, which undoes that
 * division.
 */
package com.talravel.aidata.mvp.zxh.base.support.ext

import com.talravel.filter_ease.core.base.impl.IParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.InputNumberBean

fun IParamsConvert.setZxhRateInputNumberParam(
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>,
        minKey: String,
        maxKey: String,
        isNeedDivBy100: Boolean = false
) {

    // Only the first selected item is read; an empty list or a non-InputNumberBean item leaves
    // resultMap untouched.
    selectChildItem.firstOrNull()?.let {
        if (it.item is InputNumberBean) {
            val inputNumberBean = it.item as? InputNumberBean
            inputNumberBean?.run {
                // swap the bounds when the minimum exceeds the maximum
                if (minNumber != null && maxNumber != null && minNumber!! > maxNumber!!) {
                    // The swap writes back into the bean itself, so min 50 and max 10 become min
                    // 10 and max 50 there as well.
                    val min = minNumber
                    minNumber = this.maxNumber
                    this.maxNumber = min
                }

                // A null bound removes its key, so a value left from an earlier call is dropped.
                if (minNumber == null) {
                    resultMap.remove(minKey)
                } else {
                    // Division always yields a Float, so 25 is written as "0.25" with the flag and
                    // "25.0" without it.
                    resultMap[minKey] = (minNumber!! / (if (isNeedDivBy100) 100f else 1f)).toString()
                }

                if (maxNumber == null) {
                    resultMap.remove(maxKey)
                } else {
                    resultMap[maxKey] = (maxNumber!! / (if (isNeedDivBy100) 100f else 1f)).toString()
                }
            }
        }
    }
}

fun IParamsConvert.getZxhRateSelectedInputBean(
        paramsMap: Map<String, Any>,
        minKey: String,
        maxKey: String,
        isNeedMultiplyBy100: Boolean=false
): InputNumberBean? {
    // Values are turned into text and then parsed, so numbers and numeric strings both work;
    // unparsable entries count as absent.
    val minNumber = paramsMap[minKey]?.toString()?.toFloatOrNull()
    val maxNumber = paramsMap[maxKey]?.toString()?.toFloatOrNull()
    if (minNumber != null || maxNumber != null) {
        return InputNumberBean(
                title = "自定义",
                minNumber = minNumber?.times((if (isNeedMultiplyBy100) 100 else 1))?.toLong(),
                maxNumber = maxNumber?.times((if (isNeedMultiplyBy100) 100 else 1))?.toLong()
        )
    }
    // Null means neither key held a number, so no custom range is selected.
    return null
}
