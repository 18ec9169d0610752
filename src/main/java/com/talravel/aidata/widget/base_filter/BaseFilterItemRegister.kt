/*
 * Supplies a list of filter beans built from a string map.
 */
package com.talravel.aidata.widget.base_filter

import com.talravel.aidata.mvp.aidata.home.model.BaseFilterBean

interface BaseFilterItemRegister {

    fun injectFilterItem(map :HashMap<String,String>) : ArrayList<BaseFilterBean>

}
