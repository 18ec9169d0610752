/*
 * Supplies brand choices to the generic selector. request sends the typed keyword as brandName
 * with a limit of 100, then turns each returned brand into a KeywordsBean holding its id and name.
 */
package com.talravel.aidata.mvp.zxh.brand.presenter

import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.piclib.model.KeywordsBean
import com.talravel.aidata.mvp.aidata.piclib.presenter.BaseSelectorListPresenter
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.ext.toBaseResponse
import io.reactivex.Flowable
import javax.inject.Inject

class ZxhBrandSelectorPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    BaseSelectorListPresenter(mRetrofit) {
    override fun request(): Flowable<BaseResponse<List<KeywordsBean>>> {
        val map = mutableMapOf<String, String>()
        // A blank keyword leaves out the filter, so the server receives only the limit.
        if (mCurrentKeyWords.isNotBlank()) {
            map.put("brandName", mCurrentKeyWords)
        }
        map["limit"] = "100"
        return mRetrofit.getZxhBrandList(map).map { response ->
            response.toBaseResponse {
                // A null brand list becomes an empty list rather than null.
                it?.map { bean ->
                    KeywordsBean(bean.brandId, bean.brandName)
                } ?: emptyList()
            }
        }
    }
}
