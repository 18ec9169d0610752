/*
 * Shared filter constants: the TYPE_ values are distinct ints from 1 to 10 naming kinds of filter
 * rows, and the string keys are declared var rather than const, so any code may reassign them.
 */
package com.talravel.aidata.widget.base_filter

interface BaseFilterConstants {
    companion object {
        val TYPE_TEXT_TITLE: Int = 1
        val TYPE_SINGLE_LIST_TEXT: Int = 2
        val TYPE_CORNER_BUTTON_TEXT: Int = 3
        val TYPE_DOUBLE_LIST_TEXT: Int = 4
        val TYPE_SWITCH: Int = 5
        val TYPE_MAX_MIN_EDIT_FILTER: Int = 6
        val TYPE_CATEGORY: Int = 7
        val TYPE_COLOR: Int = 8
        val TYPE_PROPERTY: Int = 9
        val TYPE_DATE: Int = 10
        var TOP_GOODS_STYLE = "TOP_GOODS_STYLE"
        var TOP_WORDS_FIELD = "TOP_WORDS_FIELD"
        var PIC_LIB_PROPERTY_VALUE = "PIC_LIB_PROPERTY_VALUE"

        var TAG_BEAN_FONT_ERROR = "TAG_BASE_FILTER_ERROR"
    }
}
