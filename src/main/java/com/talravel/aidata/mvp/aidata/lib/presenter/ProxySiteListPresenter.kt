/*
 * Loads proxy sites page by page, 20 rows at a time, using a row offset kept in this presenter.
 * The first-list and next-list overrides move the offset before delegating to the base presenter.
 * The param hooks reshape the shared request map: the industry value becomes gender, the three
 * site category filters are folded into platformClassification, and subscribeFlag defaults to "1".
 * The request serializes that map into a JSON body and passes the offset and page size as call
 * arguments.
 */
package com.talravel.aidata.mvp.aidata.lib.presenter

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.lib.model.BaseSiteBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ext.checkIsUnLimit
import io.reactivex.Flowable
import javax.inject.Inject

class ProxySiteListPresenter @Inject constructor() :
    ZxhBaseListPresenter<BaseSiteBean, ZxhBaseListContract.View<BaseSiteBean>>() {
    /**
     * Row offset of the page being loaded: 0 for the first page, then 20, 40 and so on.
     */
    var mStart = 0
    var mSortValues: List<String>? = null

    override fun getFirstList(isShowLoading: Boolean) {
        // Reset before super so a refresh asks for offset 0 and not for where scrolling stopped.
        mStart = 0
        mSortValues = null
        super.getFirstList(isShowLoading)
    }

    override fun getNextList() {
        // Advanced before super so the request that follows asks for the next page, e.g. offset 20
        // becomes 40.
        mStart += 20
        super.getNextList()
    }

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<BaseSiteBean>>> {
        val mStringContent = GsonUtil.mGson.toJson(map)
        val mRequestBody = NetworkUtils.buildJsonMediaType(mStringContent)
        // The offset and size go here as arguments and also into the body through
        // generatePagingParams.
        return mRetrofit.getPlatformList(mRequestBody, mStart, 20)
    }

    override fun setIndustryParams(map: HashMap<String, Any>) {
        // A blank value, or one that checkIsUnLimit accepts, sends no gender filter; "industry" is
        // removed either way.
        if (map.getStringValue("industry").isNotBlank() && map.getStringValue("industry").checkIsUnLimit().not()) {
            map.put("gender", map.getStringValue("industry"))
        }
        map.remove("industry")
    }


    override fun generatePagingParams(map: HashMap<String, Any>) {
        map.put("start", mStart)
        map.put("pageSize", 20)
    }

    override fun setOtherCommonParams(map: HashMap<String, Any>) {
        super.setOtherCommonParams(map)
        replaceMap(map)
        // Only a missing key gets the default, so a subscribeFlag already in the map is kept.
        if (map.containsKey("subscribeFlag").not()) {
            map.put("subscribeFlag", "1")
        }
    }

    // Merges the site category filters into "platformClassification"
    private fun replaceMap(params: MutableMap<String, Any>) {
        // Lists are gathered in this order: existing platformClassification, then site_classify,
        // site_special_category, site_motion_scene; duplicates are kept.
        val resultList = arrayListOf<Any?>()
        if (params.containsKey("site_classify")
            || params.containsKey("site_special_category")
            || params.containsKey("site_motion_scene")
        ) {
            params["platformClassification"]?.let {
                if (it is List<*>) {
                    resultList.addAll(it)
                }
            }
            if (params.containsKey("site_classify")) {
                params["site_classify"]?.let {
                    if (it is List<*>) {
                        resultList.addAll(it)
                    }
                }
                params.remove("site_classify")
            }
            if (params.containsKey("site_special_category")) {
                params["site_special_category"]?.let {
                    if (it is List<*>) {
                        resultList.addAll(it)
                    }
                }
                params.remove("site_special_category")
            }
            if (params.containsKey("site_motion_scene")) {
                params["site_motion_scene"]?.let {
                    // For this key only an ArrayList value is merged, while the other keys accept
                    // any List.
                    if (it is ArrayList<*>) {
                        resultList.addAll(it)
                    }
                }
                params.remove("site_motion_scene")
            }
            // Example: platformClassification [a] and site_classify [b, c] give [a, b, c]. If
            // every list is empty, the source keys are still removed and platformClassification is
            // not set.
            if (resultList.size > 0) {
                params["platformClassification"] = resultList
            }
        }
    }
}
