/*
 * Declares the search presenter with an injected RetrofitHelper; its class has no body of its own.
 */
package com.talravel.aidata.mvp.aidata.search.presenter

import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.aidata.search.impl.SearchContract
import com.talravel.aidata.network.helper.RetrofitHelper

import javax.inject.Inject

class SearchPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<SearchContract.View>(), SearchContract.Presenter<SearchContract.View>
