/*
 * Declares how a numeric min/max input is written to and read from a parameter map under a min key
 * and a max key given by the caller. opType defaults to IMMUTABILITY and multiple defaults to 100,
 * so a caller that passes neither still carries a multiple of 100.
 */
package com.talravel.filter_ease.core.mapper.params_covert

import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean

interface InputBeanProcessDelegate {
    fun setInputNumberParam(selectChildItem: List<FilterChildItem<*>>, resultMap: MutableMap<String, Any>, minKey: String, maxKey: String, opType: OpType = OpType.IMMUTABILITY, multiple: Int = 100)
    fun getSelectedInputBean(paramsMap: Map<String, *>, minKey: String, maxKey: String, opType: OpType = OpType.IMMUTABILITY, multiple: Int = 100): InputNumberBean?
    fun reverseInputNumberConvert(paramsMap: Map<String, *>, entity: FilterEntity<*>, resultList: MutableList<String>, minKey: String, maxKey: String, opType: OpType = OpType.IMMUTABILITY, multiple: Int = 100)
}
