/*
 * Presenter for type-search results that only injects RetrofitHelper and takes everything else
 * from RxPresenter, adding no methods of its own.
 */
package com.talravel.aidata.mvp.aidata.search.presenter

import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.aidata.search.impl.TypeSearchResultContract
import com.talravel.aidata.network.helper.RetrofitHelper

import javax.inject.Inject

class TypeSearchResultPresenter @Inject constructor(private val mRetrofit: RetrofitHelper)
    : RxPresenter<TypeSearchResultContract.View>(),
    TypeSearchResultContract.Presenter<TypeSearchResultContract.View> {

}
