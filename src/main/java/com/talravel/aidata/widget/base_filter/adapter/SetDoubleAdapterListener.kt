/*
 * When the first-level adapter reports a selected bean, the second-level adapter's rows are
 * replaced with that bean's secondList.
 */
package com.talravel.aidata.widget.base_filter.adapter

import com.talravel.aidata.widget.base_filter.bean.BaseDoubleFilterBean

class SetDoubleAdapterListener(private val secondAdapter: BaseDoubleFilterSecondAdapter):
    BaseDoubleFilterFirstAdapter.OnSelectedFirstListener {
    override fun onSelected(bean: BaseDoubleFilterBean) {
        secondAdapter.setNewData(bean.secondList)
    }
}
