/*
 * Implements InputBeanProcessDelegate. Reading a selection starts by parsing the min and max
 * entries of the parameter map as longs.
 */
package com.talravel.filter_ease.core.mapper.params_covert

import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean

class InputBeanProcessDelegateImp : InputBeanProcessDelegate {
    override fun setInputNumberParam(
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>,
        minKey: String,
        maxKey: String,
        opType: OpType,
        multiple: Int
    ) {
    }

    override fun getSelectedInputBean(
        paramsMap: Map<String, *>,
        minKey: String, maxKey: String, opType: OpType, multiple: Int
    ): InputNumberBean? {
        // Each bound goes through toString and then toLongOrNull. A stored Int, Long or integer
        // string therefore parses, while a missing key, a decimal such as "12.5" or any other text
        // yields null.
        val min = paramsMap[minKey]?.toString()?.toLongOrNull()
        val max = paramsMap[maxKey]?.toString()?.toLongOrNull()
        // When neither bound is present there is no selection, so the method returns null early.
        if (min == null && max == null) return null
        val strategy: IOpStrategy<Long, Double> = PercentDivOpStrategy()
        return null
    }

    override fun reverseInputNumberConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>,
        minKey: String, maxKey: String, opType: OpType, multiple: Int
    ) {
    }
}
