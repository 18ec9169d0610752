/*
 * Register that ignores the map and always returns a new empty filter list.
 */
package com.talravel.aidata.widget.base_filter

import com.talravel.aidata.mvp.aidata.home.model.BaseFilterBean

class EmptyFilterItemRegister : BaseFilterItemRegister {

    override fun injectFilterItem(map: HashMap<String, String>): ArrayList<BaseFilterBean> {
        return arrayListOf()
    }
}
