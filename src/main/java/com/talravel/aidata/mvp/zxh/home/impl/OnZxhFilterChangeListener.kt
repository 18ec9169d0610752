/*
 * Contract between a filter host and its child pages. Children register their presenter and push
 * filter changes at three levels: all groups at once, one keyed group, or one parameter inside a
 * group. They then read back the filter map (which may be null), the default limits (which may be
 * null), or the combined non-null map.
 */
package com.talravel.aidata.mvp.zxh.home.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface   OnZxhFilterChangeListener {

    /**
     * 设置子页面的Presenter
     */
    fun setChildPresenter(presenter: BaseContract.BasePresenter<*>)

    /**
     * 筛选项改变
     */
    fun setFilterResult(map:Map<String,Map<String,Any?>>)
    /**
     * 筛选项改变
     */
    fun setFilterResult(key: String, map: Map<String, Any?>)
    /**
     * 筛选项改变
     */
    fun setFilterResult(key:String,paramsKey:String,value: Any?)

    /**
     *   获取筛选参数
     */
    fun getFilterMap():Map<String,Any?>?
    /**
     * 获取子列表默认限制的参数
     */
    fun getOtherMap():Map<String,Any?>?
    /**
     * 获取全部参数
     */
    fun getAllMap():Map<String,Any?>
}
