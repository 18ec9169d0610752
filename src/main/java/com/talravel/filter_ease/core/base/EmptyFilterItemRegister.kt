/*
 * Register that injects no filter items and keeps the inherited empty parameter stores with auto
 * sort turned on.
 */
package com.talravel.filter_ease.core.base

import com.talravel.filter_ease.core.model.FilterEntity

class EmptyFilterItemRegister : BaseFilterItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        //nothing to do
    }

    override fun isEnableAutoSort(): Boolean {
        return true
    }
}
