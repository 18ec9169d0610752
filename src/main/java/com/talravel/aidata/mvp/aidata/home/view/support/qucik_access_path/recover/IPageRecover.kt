/*
 * Contract for a page that stores a saved request-parameter string, exposes it, and can build an
 * IRecover to turn it into a parameter map.
 */
package com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover

interface IPageRecover {


    fun setRecoverParams(requestParams: String)

    fun  recoverRequestParams()



    fun createPageParamsRecover(): IRecover<String, Map<String, Any?>>?

    val recoverRequestParams: String
}
