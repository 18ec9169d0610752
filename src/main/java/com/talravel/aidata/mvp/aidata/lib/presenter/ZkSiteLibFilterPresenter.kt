/*
 * Loads the options and site packs for a site library filter screen through RetrofitHelper and
 * passes them to the view. getSiteConfig requests the platform filter list and splits the result
 * into four fixed root-tag groups, sending one callback per group. getSitePacks posts a JSON
 * filter, marks each returned pack with a recent create or update date, and then hands the list to
 * the view. Both subscriptions go through addSubscribe.
 */
package com.talravel.aidata.mvp.aidata.lib.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.SiteFilterDataBean
import com.talravel.aidata.mvp.aidata.lib.impl.ZkSiteLibFilterContract
import com.talravel.aidata.mvp.zhikuan.findblogger.model.BloggerPackBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class ZkSiteLibFilterPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<ZkSiteLibFilterContract.View>(), ZkSiteLibFilterContract.Presenter<ZkSiteLibFilterContract.View> {

    override fun getSiteConfig() {
        val subscribeWith = mRetrofit.getPlatformFilterList("")
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<ArrayList<SiteFilterDataBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<ArrayList<SiteFilterDataBean>>) {
                    // The view is only called when success is true. On any other response it gets
                    // no callback and keeps what it already shows.
                    if (mData.success == true) {
                        // Copying into a non-null list lets the find calls below run even when
                        // result is null, so each group then gets an empty list.
                        val data = ArrayList<SiteFilterDataBean>()
                        mData.result?.let { data.addAll(it) }
                        // The view always gets these four calls in this fixed order, even for
                        // groups that are missing. find takes the first entry with a matching
                        // rootTag, so any later duplicates are ignored.
                        mView?.getSiteConfigSuc(
                            "分类",
                            data.find { it.rootTag == "分类" }?.tagList ?: emptyList()
                        )
                        mView?.getSiteConfigSuc(
                            "区域",
                            data.find { it.rootTag == "区域" }?.tagList ?: emptyList()
                        )
                        mView?.getSiteConfigSuc(
                            "特色品类",
                            data.find { it.rootTag == "特色品类" }?.tagList ?: emptyList()
                        )
                        mView?.getSiteConfigSuc(
                            "运动场景",
                            data.find { it.rootTag == "运动场景" }?.tagList ?: emptyList()
                        )
                    }
                }
            })
        addSubscribe(subscribeWith)
    }

    override fun getSitePacks() {
        // The filter is serialized by Gson into the JSON request body, and all its values are sent
        // as strings.
        val sitePack = HashMap<String, String>()
        sitePack["bloggerPackType"] = "3"
        sitePack["status"] = "1"
        sitePack["rankStatus"] = "2"
        val subscribeWith = mRetrofit.getBloggerPack(
            NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(sitePack)),
            0,
            50
        ).map {

            //7天前当天零点的时间戳
            val currentTimeMillis = DateUtils.getDateStartInMillis(-7)
            // The rule keeps the newer of created and updated, and only if it falls on or after
            // the cutoff. Created wins a tie. Example: created 3 days ago and updated 10 days ago
            // gives CREATE with the created date. Created 10 days ago and updated 2 days ago gives
            // UPDATE. If both are older than the cutoff, the local fields are left unset.
            it.result?.resultList?.forEach { bean ->
                val createdTimeMillis =
                    DateUtils.getTimestamp(bean.createdAt, DateUtils.YMDHMS_BREAK)
                val updateTimeMillis =
                    DateUtils.getTimestamp(bean.updatedAt, DateUtils.YMDHMS_BREAK)
                if (createdTimeMillis >= updateTimeMillis && createdTimeMillis >= currentTimeMillis) {
                    bean.localLastUpdateTime = DateUtils.formatToYMD(bean.createdAt)
                    bean.localLastUpdateTimeType = BloggerPackBean.UpdateTimeType.CREATE
                } else if (updateTimeMillis > createdTimeMillis && updateTimeMillis >= currentTimeMillis) {
                    bean.localLastUpdateTime = DateUtils.formatToYMD(bean.updatedAt)
                    bean.localLastUpdateTimeType = BloggerPackBean.UpdateTimeType.UPDATE
                }
            }
            // The same response is passed on, so the subscriber sees the beans marked in place.
            it
        }
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<BloggerPackBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<BloggerPackBean>>) {
                    mView?.onGetSitePackListSuc(mData.result?.resultList)
                }

                // After the base error handling runs, the view still gets a null list, so it can
                // leave its loading state.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onGetSitePackListSuc(null)
                }
            })
        addSubscribe(subscribeWith)
    }

}
