/*
 * A lazy variant whose loadData does nothing, leaving data loading to subclasses.
 */
package com.talravel.aidata.base

import com.talravel.aidata.common.frame.base.BaseContract

abstract class BaseInjectLazyLoadFragment<T : BaseContract.BasePresenter<*>> : BaseInjectFragment<T>() {
    override fun loadData() {
        //do nothing
    }
}
