/*
 * A base register whose child-click hook returns true for every click. Subclasses then only need
 * to supply injectFilterItem.
 */
package com.talravel.aidata.widget.filter.support

import android.view.View

import com.talravel.aidata.widget.filter.base.BaseFilterDialogFragment
import com.talravel.aidata.widget.filter.model.FilterEntity

abstract class BaseFilterItemRegister : IFilterItemRegister {
    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?, entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        //默认不做任何拦截
        return true
    }
}
