/*
 * Links two property adapters. When the first-level adapter reports a selected PropertyBean, the
 * second-level adapter's rows are replaced with that bean's propertyValue.
 */
package com.talravel.aidata.widget.base_filter.adapter

import com.talravel.aidata.adapter.BasePropertyFirstAdapter
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean

class SetPropertyAdapterListener(private val secondAdapter: BasePropertySecondAdapter) :
    BasePropertyFirstAdapter.OnSelectedFirstListener {
    override fun onSelected(propertyBean: PropertyBean) {
        secondAdapter.setNewData(propertyBean.propertyValue)
    }
}
