/*
 * Supplies paged picture-search results to a list view. request first obtains the platform site
 * ids, caching them in mSiteList, and then posts the JSON-encoded query map to searchPicture with
 * a page size of 20. The two parameter hooks reshape the query map before it is sent.
 * setOtherCommonParams falls back to the cached site ids when no specific platform is chosen, so
 * it only has ids to offer once a request callback has filled the cache.
 */
package com.talravel.aidata.mvp.aidata.search.presenter

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformBean
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformDataSource
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ext.checkIsUnLimit
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

open class ZkSearchPicPresenter @Inject
constructor() : ZxhBaseListPresenter<BasePictureBean, ZxhBaseListContract.View<BasePictureBean>>() {

    // Filled only while it is empty, so later callbacks reuse the first non-empty id list;
    // setOtherCommonParams sends it as the all-platform filter.
    private var mSiteList: java.util.ArrayList<String> = ArrayList()
    var mPlatformId:String = ""

    // Emits the site id list, then ignores it inside flatMap and sends the whole map as JSON.
    // start is read from map["start"] as an Int and is 0 when absent or of another type. The site
    // lookup subscribes on the main thread, and the search call runs on the io scheduler.
    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        return Flowable.create<List<String>>({
            SitePlatformDataSource
                .getAllPlatformSites(object : SitePlatformDataSource.OnResultCallback {
                    override fun onGetData(sitePlatforms: List<SitePlatformBean>) {
                        mSiteList = if (mSiteList.isEmpty()) {
                            mSiteList.clear()
                            mSiteList.addAll(sitePlatforms.mapNotNull { it.platformId })
                            mSiteList
                        } else {
                            mSiteList
                        }
                        it.onNext((mSiteList))
                    }
                })
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .flatMap { sites ->
                return@flatMap NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)).let { json ->
                    mRetrofit.searchPicture(
                        json,
                        map["start"] as? Int ?: 0,
                        20,
                        configHeaders
                    )
                }
            }
    }

    // Moves the industry value to the gender key unless it is blank or passes checkIsUnLimit;
    // industry is removed either way, so {industry=x} becomes {gender=x}.
    override fun setIndustryParams(map: HashMap<String, Any>) {
        getStringValue(map, "industry").let {
            if (it.isNotBlank() && !it.checkIsUnLimit()){
                map["gender"] = it
            }
        }
        map.remove("industry")
    }

    // Renames keyword to keyWords. A missing, empty or -999-led platformIdList is replaced by the
    // cached mSiteList with rankStatus 0, so {platformIdList=[-999]} is sent as the full cached id
    // list.
    override fun setOtherCommonParams(map: HashMap<String, Any>) {
        map["keyword"]?.let {
            map["keyWords"] = it
            map.remove("keyword")
        }
        (map["platformIdList"] as? List<*>).let { idList->
            // -999 as first id means every platform is selected
            if (idList.isNullOrEmpty() || idList.firstOrNull() == -999){
                map["rankStatus"] = 0
                map["platformIdList"] = mSiteList
            }
        }
    }

    fun startDownload(urlList: java.util.ArrayList<String>){
        AppUtils.downloadMainUrl(urlList)
    }


}
