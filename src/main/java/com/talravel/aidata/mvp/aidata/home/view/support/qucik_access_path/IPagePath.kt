/*
 * Implementers return two strings: a page path and an absolute page path.
 */
package com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path

/**
 * 注册页面需要实现的接口，通过这个接口，快速查询跳转任意页面
 */
interface IPagePath {

    fun getPagePath(): String

    fun getAbsolutePagePath(): String
}
