/*
 * Taobao conversion that uses the base item-type to option-id table without any changes.
 */
package com.talravel.aidata.widget.filter.business.common_suggestions.data_convert

open class DefaultTaobaoCommonSuggestionDataConvert: BaseCommonSuggestionDataConvert() {

}
