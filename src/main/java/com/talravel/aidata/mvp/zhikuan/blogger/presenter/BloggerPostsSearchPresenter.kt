/*
 * Runs a keyword search over blogger posts through the shared picture-list presenter.
 * setSearchParams stores the keyword and then calls the inherited getFirstPictureList(true).
 * getRequestFlow fills mParams with the keyword, fixed ranking, paging and filter fields and
 * mStart, then posts them as a JSON body.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.presenter

import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.blogger.impl.BloggerPostsSearchContract
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable
import javax.inject.Inject

class BloggerPostsSearchPresenter @Inject constructor(private val mRetrofit: RetrofitHelper
): BasePicturePresenter<BloggerPostsSearchContract.View>(mRetrofit),
    BloggerPostsSearchContract.Presenter<BloggerPostsSearchContract.View>{
    private var mKeyWords = ""
    /**
     * Callers may preset filters here, such as sourceType; the fixed fields below overwrite any
     * entries with the same name on every request.
     */
    var mParams: MutableMap<String, Any?> = hashMapOf()
    override fun setSearchParams(keyWords:String) {
        mKeyWords = keyWords
        getFirstPictureList(true)
    }


    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        with(mParams){
            this["rankStatus"] = 1
            this["sortOrderStatus"] = 0
            this["keyword"] = mKeyWords
            this["start"] = mStart
            this["pageSize"] = 20
            this["duplicateFilter"] = false
            this["qualityFlag"] = 0
            // A preset sourceType of -1000 is replaced by 7 before sending. Any other value, or a
            // missing key, is sent unchanged.
            if (get("sourceType") == -1000){
                this["sourceType"] = 7
            }
            val gson = GsonUtil.mGson
            val json = gson.toJson(mParams)
            // The map is cached as a separate copy, so later writes to mParams leave it unchanged.
            mFinalRequestParamsCached = mParams.toMap()
            return mRetrofit.getBloggerDetailList(NetworkUtils.buildJsonMediaType(json), mStart)
        }
    }
}
