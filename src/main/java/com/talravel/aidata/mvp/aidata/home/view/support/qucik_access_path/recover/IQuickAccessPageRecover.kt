/*
 * Lets a page hand out and accept its saved request string, supply a recoverer, and rebuild
 * request parameters from recovered values.
 */
package com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover

interface IQuickAccessPageRecover {
    /**
     * 获取恢复用的请求参数
     */
    fun getRecoverRequestParams(): String?

    fun setRecoverParams(requestParams: String)

    fun createPageParamsRecover(): IQuickAccessRecover?
    /**
     * 需要把最终的参数转化为请求参数
     */
    fun recoverRequestParams()

}
