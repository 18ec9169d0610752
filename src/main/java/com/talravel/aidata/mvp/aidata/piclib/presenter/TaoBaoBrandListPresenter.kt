/*
 * Searches brands in the category held by mRootCategoryId for the current keywords and converts
 * the reply into KeywordsBean items for the shared selector flow in BaseSelectorListPresenter.
 */
package com.talravel.aidata.mvp.aidata.piclib.presenter

import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.piclib.model.KeywordsBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.ext.generate
import io.reactivex.Flowable
import javax.inject.Inject

class TaoBaoBrandListPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    BaseSelectorListPresenter(mRetrofit) {

    /**
     * Read by request(), so set it before calling getDataList; it is empty by default.
     */
    var mRootCategoryId: String = ""
    override fun request(): Flowable<BaseResponse<List<KeywordsBean>>> {
        return mRetrofit.searchBrand(
            mRootCategoryId,
            mCurrentKeyWords,
            pageSize = 99
        )
            .map {
                // Inside generate, blank or null brand names are dropped and a null result list
                // becomes empty, so names ["A", " ", null] give one KeywordsBean.
                it.generate { result ->
                    result?.resultList?.mapNotNull { searchBrandBean ->
                        if (searchBrandBean.brandName.isNullOrBlank()) {
                            null
                        } else {
                            KeywordsBean(name = searchBrandBean.brandName)
                        }
                    } ?: listOf()
                }
            }
    }
}
