/*
 * Presenter that turns pasted text into a platform lookup: it either pulls the first link out of
 * the text and asks the backend to classify it, or uses the text as a keyword for Douyin and
 * Xiaohongshu searches. Every request is built the same way: a RetrofitHelper call is composed
 * with rxSchedulerHelper(), subscribed with a dedicated subscriber object, and registered through
 * addSubscribe so RxPresenter can track it. Most subscribers receive this presenter and the view,
 * so follow-up lookups per platform go through the public get… methods here. Results and failures
 * reach the screen only through mView callbacks.
 */
package com.talravel.aidata.mvp.aidata.record.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.record.impl.AutoIdentifyLinkContract
import com.talravel.aidata.mvp.aidata.search.model.AnalysisUrlResultBean
import com.talravel.aidata.mvp.aidata.shop.model.RecordShopBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.ToastUtils
import java.util.regex.Pattern
import javax.inject.Inject

class AutoIdentifyLinkPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<AutoIdentifyLinkContract.View>(),
    AutoIdentifyLinkContract.Presenter<AutoIdentifyLinkContract.View> {
    /**
     * Link type codes are strings whose first digit groups the platform: 1xx Douyin, 2xx Taobao,
     * 3xx Xiaohongshu (note blogger is 301, post 302), 401 INS, and "0" for unsupported.
     */
    companion object {
        val TYPE_UNSUPPORT = "0"

        val TYPE_TIKTOK_GOODS = "101"          //抖音商品
        val TYPE_TIKTOK_GALLERY = "102"        //抖音作品
        val TYPE_TIKTOK_HOST = "103"           //抖音达人
        val TYPE_TIKTOK_LIVE = "104"           //抖音直播间

        val TYPE_TAOBAO_GOODS = "201"                //淘宝商品
        val TYPE_TAOBAO_SHOP = "202"                 //淘宝店铺
        val TYPE_XHS_POST = "302"                    //小红书作品
        val TYPE_XHS_BLOGGER = "301"                 //小红书达人
        val TYPE_INS_BLOGGER="401"                   //INS达人
    }

    private val mPattern = Pattern.compile("(https?://(\\S)+)")
    /**
     * Asks the backend to record a Taobao shop by its URL; on success the view gets the fixed code
     * 8 and the shop's display date, which is empty if absent.
     */
    override fun includeTaobaoShop(url: String) {
        mRetrofit.addShopByUrl(url)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<RecordShopBean>>(mView, false) {
                override fun onSuccess(mData: BaseResponse<RecordShopBean>) {
                    // A null success flag counts as failure and shows errorDesc.
                    if (mData.success == true)
                        mView?.onIncludeSuccess(
                            8,
                            mData.result?.displayDate.orEmpty()
                        )
                    else
                        mView?.showError(mData.errorDesc)
                }
            })
            .let { this.addSubscribe(it) }
    }

    /**
     * Chooses the mode from isPassHttpLimit: only an explicit false runs link extraction; true and
     * null both fall through to the keyword search below.
     */
    override fun parseIncludeUrl(content: String, isPassHttpLimit: Boolean?) {
        var mUrl = ""
        if(isPassHttpLimit == false){
            // Cheap pre-check: text without "http" ends the flow before the regex runs.
            if (!content.contains("http")) {
                mView?.executeFinishWithException()
                return
            }
            val matcher = mPattern.matcher(content)
            // find() takes only the first link in the text; later links are ignored.
            if (!matcher.find()){
                mView?.executeFinishWithException()
                return
            }
            // The "识别中" toast appears only once a link has actually been found.
            ToastUtils.showToast("识别中")
            mUrl = matcher.group()
            if (mUrl.isEmpty()) {
                mView?.executeFinishWithException()
                return
            }
            // The classify request body is the JSON object {"matchingUrl": <link>}; the subscriber
            // also gets the extracted link so later steps can reuse it.
            val map = mapOf("matchingUrl" to mUrl)
            val body =
                NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
            mRetrofit.analysisUrlType(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(ParseIncludeUrlSubscriber(this, kotlin.jvm.internal.Ref.ObjectRef<String>().also { it.element = mUrl }, mView))
                .let {
                    this.addSubscribe(it)
                }
            // Without this return the link-extraction mode would also run the keyword searches
            // below.
            return
        }
        // Keyword mode: the whole content is used verbatim as the search keyword.
        mUrl = content
        if (mUrl.isEmpty()){
            mView?.executeFinishWithException()
            return
        }
        // The two searches are independent and may both start; if the user has neither permission,
        // no request is made and the view receives no callback.
        if (AppUtils.checkHasVisibleXhsAuth())
            searchGuessBlogger(mUrl, 5)

        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")){
            searchTiktokHostList(mUrl)
        }

    }


    /**
     * 店铺id为空时提示未收录，否则获取店铺详情
     */
    fun getTaobaoShopInfo(mShopId:String, mUrl:String) {
        // A blank shop id skips the request and reports through the error callback, unlike the
        // Douyin lookups below, which report a not-recorded case through the success callback.
        if(mShopId.isBlank()){
            mView?.onExecuteErrorReturn("该店铺链接未收录，我们将为你尝试收录该店铺")
            return
        }
        mRetrofit.getShopInfo(mShopId)
            .compose(rxSchedulerHelper())
            .subscribeWith(GetTaobaoShopInfoSubscriber(this,mShopId ,mUrl,mView))
            .let {
                addSubscribe(it)
            }
    }



    /**
     * 抖音博主id->信息
     */
    fun getHostInfo(id: String, bean: AnalysisUrlResultBean) {
        // A blank streamer id is treated as "not recorded" and reported as a success message, with
        // no request sent.
        if (id.isBlank()) {
            mView?.onExecuteSucReturn(
                "抖音达人（未收录）",
                "该达人链接未收录，我们将为你尝试收录该达人"
            )

            return
        }
        val map =
            HashMap<String, String>()
        // The host lookup is sent as the JSON body {"streamerId": id}.
        map["streamerId"] = id
        mRetrofit.getHostInfo(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
            .compose(rxSchedulerHelper())
            .subscribeWith(
                GetHostInfoSubscriber(
                    this,
                    id,
                    bean,
                    mView
                )
            ).let {
                this.addSubscribe(it)
            }
    }

    /**
     * 抖音商品
     */
    fun getTiktokGoodsInfo(itemId: String?, bean: AnalysisUrlResultBean, url: String) {
        if(itemId.isNullOrBlank()){
            mView?.onExecuteSucReturn(
                "抖音商品（未收录）",
                "该商品链接未收录，我们将为你尝试收录该店铺"
            )
            return
        }
        // The null/blank check above guarantees itemId is non-null here.
        mRetrofit.getTiktokGoodsDetail(itemId!!)
            .compose(rxSchedulerHelper())
            .subscribeWith(
                GetTiktokGoodsInfoSubscriber(
                    this,
                    bean,
                    url,
                    mView
                )
            )
            .let {
                addSubscribe(it)
            }
    }

    fun getVideoDetailInfo(id: String, bean: AnalysisUrlResultBean) {
        // Only an empty id is short-circuited; an id of spaces still goes to the request.
        if (id.isEmpty()) {
            mView?.onExecuteSucReturn(
                "抖音作品（未收录）",
                "该作品链接未收录，我们将为你尝试收录该达人"
            )

            return
        }
        mRetrofit.getVideoInfo(id)
            .compose(rxSchedulerHelper())
            .subscribeWith(
                GetVideoDetailInfoSubscriber(
                    this,
                    bean,
                    mView
                )
            ).let {
                this.addSubscribe(it)
            }
    }

    /**
     * 小红书笔记id->信息
     */
    private fun getPictureDetail(
        blogId: String?
    ) {
        // A null blogId is sent as an empty string; the other two arguments are fixed.
        mRetrofit.getPictureDetail("",blogId?:"",37)
            .compose(rxSchedulerHelper())
            .subscribeWith(GetPictureDetailSubscriber(this,blogId,mView))
            .let {
                addSubscribe(it)
            }
    }

    /**
     * Fetches the INS binding state first; the subscriber carries the url and nickname for the
     * next step.
     */
    fun getInsBloggerBindStatus(url:String,nickName:String){
        mRetrofit.getInsBindState()
            .compose(rxSchedulerHelper())
            .subscribeWith(GetInsBloggerBindStatusSubscriber(this,url,nickName,mView))
            .let{
                addSubscribe(it)
            }
    }

    fun getInsBloggerInfo(url:String,nickName:String){
        mRetrofit.getInsBloggerInfoByNickName(nickName)
            .compose(rxSchedulerHelper())
            .subscribeWith(GetInsBloggerInfoSubscriber(this, nickName, url, mView))
            .let {
                addSubscribe(it)
            }
    }

    /**
     * 搜索抖音达人
     */
    private fun searchTiktokHostList(keyWords: String) {
        // Builds a search for the first page of 20 Douyin hosts matching the keyword, sorted by
        // monthly live sales volume, highest first.
        val map =
            HashMap<String, String>()
        map["keyword"] = keyWords
        map["sortField"] = "monthLiveSaleVolume"
        map["sortType"] = "desc"
        map["pageNo"] = "1"
        map["pageSize"] = "20"

        val body =
            NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        mRetrofit.searchTiktokHostList(body, getConfigHeaders())
            .compose(rxSchedulerHelper())
            .subscribeWith(SearchTiktokHostListSubscriber(this, keyWords, mView))
            .let {
                addSubscribe(it)
            }

    }

    /**
     * 搜索小红书博主
     */
    private fun searchGuessBlogger(keyWords: String, sourceType: Int) {
        // sourceType is passed through unchanged; parseIncludeUrl uses 5.
        mRetrofit.searchGuessBlogger(keyWords, sourceType)
            .compose(rxSchedulerHelper())
            .subscribeWith(SearchGuessBloggerSubscriber(this, keyWords, mView))
            .let {
                addSubscribe(it)
            }
    }

    fun getXhsBloggerInfo(url: String, bloggerId: String, xhsNumber: Int) {
        mRetrofit.getXhsBloggerInfo(bloggerId)
            .compose(rxSchedulerHelper())
            .subscribeWith(GetXhsBloggerInfoSubscriber(this, bloggerId, xhsNumber, url, mView))
            .let {
                addSubscribe(it)
            }
    }

    /**
     * isNeedGetDetail defaults to true and map to null; both are handed to the subscriber along
     * with the url and blogger id.
     */
    fun getXhsBindStatus(
        url: String,
        bloggerId: String,
        isNeedGetDetail: Boolean? = true,
        map: HashMap<String, String>? = null
    ) {
        mRetrofit.getXhsBindList()
            .compose(rxSchedulerHelper())
            .subscribeWith(XhsBindStatusSubscriber(isNeedGetDetail, map, this, url, bloggerId, mView))
            .let {
                addSubscribe(it)
            }
    }

    fun getTaoBaoGoodsInfo(url: String, itemId: String) {
        mRetrofit.getSimpleGoodsInfo(itemId)
            .compose(rxSchedulerHelper())
            .subscribeWith(GetTaoBaoGoodsInfoSubscriber(this, url, mView))
            .let {
                addSubscribe(it)
            }
    }

    /**
     * Wraps the single URL in a one-element list for the batch download helper.
     */
    override fun downloadSinglePic(url: String) {
        AppUtils.downloadMainUrl(listOf(url))
    }
}
