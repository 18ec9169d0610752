/*
 * Holds two separate parameter stores, the raw chosen parameters and the current parameters, each
 * replaced through its setter and returned by its getter. Subclasses supply the filter items and
 * inherit defaults that turn on auto sort and group name import.
 */
package com.talravel.filter_ease.core.base

import android.view.View

import com.talravel.filter_ease.core.model.ChooseParams
import com.talravel.filter_ease.core.model.FilterEntity

abstract class BaseFilterItemRegister(val extraParams: Map<String, String> = mapOf()) :
    IFilterItemRegister {

    //原始选中参数
    private val mRawChooseParamMap = ChooseParams<String, Any>()

    //当前参数
    private val mParamMap = ChooseParams<String, Any>()

    /**
     * Passes the map to ChooseParams.setParams on the current store only; the raw store keeps its
     * own values.
     */
    override fun setParams(params: Map<String, Any>) {
        mParamMap.setParams(params)
    }

    override fun getParams(): ChooseParams<String, Any> = mParamMap

    override fun setRawChooseParams(rawParams: Map<String, Any>) {
        mRawChooseParamMap.setParams(rawParams)
    }

    override fun getRawParams(): ChooseParams<String, Any> = mRawChooseParamMap


    override fun isEnableAutoSort(): Boolean {
        return true
    }

    override fun isEnableImportFilterGroupName(): Boolean {
        return true
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        return true
    }
}
