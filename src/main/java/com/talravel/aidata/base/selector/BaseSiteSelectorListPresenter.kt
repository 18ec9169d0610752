/*
 * Supplies site or platform entries to a selector view as KeywordsBean items. getDataList filters
 * locally once an unfiltered platform load has filled the cache, and otherwise loads from
 * SitePlatformDataSource. request separately queries a brand list over Retrofit.
 */
package com.talravel.aidata.base.selector

import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformBean
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformDataSource
import com.talravel.aidata.mvp.aidata.piclib.model.KeywordsBean
import com.talravel.aidata.mvp.aidata.piclib.presenter.BaseSelectorListPresenter
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.ext.toBaseResponse

import io.reactivex.Flowable

import javax.inject.Inject

/**
 * 站点或平台
 */
class BaseSiteSelectorListPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    BaseSelectorListPresenter(mRetrofit) {

    // Cached full platform list, filled on the first unfiltered load
    private var data: ArrayList<KeywordsBean> = arrayListOf()

    /**
     * Adds brandName only for a non-blank keyword and caps results at 100; a null item list
     * becomes an empty list.
     */
    override fun request(): Flowable<BaseResponse<List<KeywordsBean>>> {
        val map = mutableMapOf<String, String>()
        if (mCurrentKeyWords.isNotBlank()) {
            map.put("brandName", mCurrentKeyWords)
        }
        map.put("limit", "100")
        return mRetrofit.getZxhBrandList(map).map { res ->
            res.toBaseResponse {
                val data = it?.map {
                    KeywordsBean(id = it.brandId, name = it.brandName)
                } ?: emptyList()
                data

            }
        }

    }

    /**
     * Matching is a case-insensitive substring test, e.g. keyword "ab" keeps "Abc"; an empty
     * keyword keeps everything.
     */
    override fun getDataList(keywords: String) {
        mCurrentKeyWords = keywords
        // Cached path: no fetch is made once the cache holds entries.
        if (data.isNotEmpty()) {
            val list = arrayListOf<KeywordsBean>()
            data.forEach {
                if (it.name.toLowerCase().contains(keywords.toLowerCase())||keywords=="") {
                    list.add(it)
                }
            }
            mView?.onGetDataListSuccess(list)
            return
        }

        SitePlatformDataSource.getAllPlatformSites(object : SitePlatformDataSource.OnResultCallback {
            override fun onGetData(sitePlatforms: List<SitePlatformBean>) {
                val list = arrayListOf<KeywordsBean>()

                list.addAll(sitePlatforms.map {
                    KeywordsBean(it.platformId ?: "", it.platformName ?: "")
                }.filter {
                    keywords.isEmpty() || it.name.toLowerCase().contains(keywords.toLowerCase())
                }
               )

                // Only unfiltered results are cached, since a filtered subset would hide entries
                // from later searches; an empty result leaves the cache empty, so the next call
                // fetches again.
                if (keywords.isEmpty()) {
                    data.addAll(list)
                }
                mView?.onGetDataListSuccess(list)
            }
        })
    }


}
