/*
 * Searches bloggers through the list machinery of ProxyBloggerListPresenter. It overrides two
 * steps: the parameter map is adjusted after the parent fills it, then request serializes that map
 * to JSON and calls searchBlogger with a start offset, a fixed page size of 20 and the config
 * headers. For sourceType 7 it copies each item's userId into bloggerId before returning the
 * stream.
 */
package com.talravel.aidata.mvp.aidata.search.presenter

import com.talravel.aidata.base.presenter.ProxyBloggerListPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable
import java.util.HashMap

class ZkSearchBloggerPresenter : ProxyBloggerListPresenter(){

    override fun setOtherCommonParams(map: HashMap<String, Any>) {
        // The parent runs first so that its "keyword" entry exists before it is renamed. If there
        // is no such entry, the map is left as the parent built it.
        super.setOtherCommonParams(map)
        // the search api expects "keyWords" instead of "keyword"
        map["keyword"]?.let {
            map["keyWords"]=it
            map.remove("keyword")
        }
    }

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<CommonBloggerBean>>> {
        val mJsonStr = GsonUtil.mGson.toJson(map)
        val mRequestBody = NetworkUtils.buildJsonMediaType(mJsonStr)
        // A missing or non-Int sourceType becomes null here, which turns off the id copying below.
        // A missing start likewise falls back to 0.
        val sourceType= map["sourceType"] as? Int
        return mRetrofit.searchBlogger(mRequestBody,
                map["start"] as? Int ?: 0,
                20,getConfigHeaders()).map {
            // Pinterest results carry their id in userId
            if(sourceType!=null&&sourceType== 7){
                // Seven is the same value that TotalSearchPresenter uses as PINTEREST_SOURCE_TYPE
                // for this id copy.
                it.result?.resultList?.forEach { item->
                    item.bloggerId = item.userId
                }
            }
            it
        }
    }


}
