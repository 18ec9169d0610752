/*
 * Contract for screens that open a condition filter, optionally seeded with external parameters,
 * and report the selected condition count.
 */
package com.talravel.aidata.mvp.tiktok.host.support

interface IChooseControlAbility {

    /**
     * 展示条件筛选界面
     *
     * @param constraintParams  外部入参
     *
     */
    fun showFilter(constraintParams: Map<String, String> = emptyMap())

    /**
     * 从筛选界面返回的选中条件数
     */
    fun getFilterSelectCount(): Int

}
