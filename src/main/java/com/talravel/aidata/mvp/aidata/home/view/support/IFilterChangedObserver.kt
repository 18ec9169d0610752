/*
 * Callback that receives the current number of selected filters.
 */
package com.talravel.aidata.mvp.aidata.home.view.support

/**
 * 筛选结果观察者
 *
 *
 */
interface IFilterChangedObserver {
    fun onUpdateSelectFilterNum(num: Int)
}
