/*
 * A register that leaves the list untouched and keeps the default click handling.
 */
package com.talravel.aidata.widget.filter.support

import com.talravel.aidata.widget.filter.model.FilterEntity

/**
 * 无特殊处理的
 */
class EmptyFilterItemRegister : BaseFilterItemRegister() {

    override fun injectFilterItem(list: List<FilterEntity<*>>) {

    }
}
