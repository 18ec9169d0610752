/*
 * A register that adds no filter items and leaves the list unchanged, keeping the
 * BaseFilterItemRegister defaults for everything else.
 */
package com.talravel.aidata.widget.filter.base

import com.talravel.filter_ease.core.model.FilterEntity

/**
 * 不注入任何筛选项
 */
class EmptyFilterItemRegister : BaseFilterItemRegister() {

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
    }
}
