/*
 * Maps a value both ways between item form and parameter form, scaled by an integer multiple.
 */
package com.talravel.filter_ease.core.mapper.params_covert

interface IOpStrategy<ITEM_TYPE, PARAMS_TYPE> {
    fun convertToParamsValue(itemValue: ITEM_TYPE, multiple: Int): PARAMS_TYPE?
    fun reverseToChooseItemValue(paramsValue: PARAMS_TYPE, multiple: Int): ITEM_TYPE?
}
