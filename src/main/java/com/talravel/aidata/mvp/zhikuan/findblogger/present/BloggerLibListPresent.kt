/*
 * Loads paged blogger lists, blogger packs and filter options for the blogger library, and sends
 * each result to the view. The view sets the public fields (source type, page mode, filters) and
 * then calls getBloggerList, which turns those fields into a JSON body. In pack mode (mPageType 4)
 * the body uses the pack ids collected by getBloggerPack, and a successful getBloggerPack triggers
 * a list refresh. mStart is the shared paging state: it moves before each request and is rolled
 * back when a load-more fails.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.present

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.findblogger.impl.BloggerLibListContract
import com.talravel.aidata.mvp.zhikuan.findblogger.model.BloggerPackBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.Flowable

import javax.inject.Inject

/**
 * 功能描述: 检索-博主库：列表
 */

class BloggerLibListPresent @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<BloggerLibListContract.View>(), BloggerLibListContract.Presenter<BloggerLibListContract.View> {

    /**
     * Set by loadChooseInfoList to the whole option list on a successful response; a failed
     * response leaves it unchanged.
     */
    var mFilterDataBeanList: List<FliterDataBean>? = null

    /**
     * Offset of the most recently requested page, in steps of 20; a refresh resets it to 0.
     */
    var mStart = 0

    /**
     * Sent as promisingUserType only when mPageType is 3.
     */
    var mDateSort: String = "1"

    /**
     * Request mode: 4 queries by blogger pack, 2 replaces all filters with isRecommend, 3 adds
     * promisingUserType and drops orderByBlogTime, and any other value sends the full filter body.
     */
    var mPageType: Int = 1

    /**
     * 红人等级
     */
    var mRankStatus = "5"

    /**
     * 博主来源类型
     */
    var mSourceType = 1

    /**
     * 粉丝数排序
     */
    var mOrderByNum = ""

    /**
     * 发布笔记时间排序
     */
    var mOrderByBlogTime = ""

    /**
     * 筛选
     */
    var mBloggerPackId = ""
        set(value) {
            // Any string is stored as is; in pack mode a non-empty value takes precedence over
            // mBloggerPackList.
            field = value
        }

    /**
     * 筛选
     */
    var mIndustry = ""
        set(value) {
            // "不限" (no restriction) is the first industry entry that loadChooseInfoList offers;
            // mapping it to empty means no industryList is sent.
            field = if (value == "不限") {
                ""
            } else {
                value
            }
        }

    /**
     * 筛选
     */
    var mFilterParam = hashMapOf<String, Any?>()

    /**
     * 筛选风格
     */
    var mStyle = ""

    companion object {
        /**
         * Serializes the value to JSON with Gson, reads it back as ItemTreeValueBean and collects
         * the non-null child names in order. For example, children named A, null, B give [A, B].
         * Any exception stops parsing and returns the names collected so far.
         */
        fun parseItemTreeValue(any: Any?): ArrayList<String> {
            val list = ArrayList<String>()
            try {
                val json = GsonUtil.mGson.toJson(any)
                val bean = GsonUtil.mGson.fromJson<ItemTreeValueBean>(
                    json,
                    ItemTreeValueBean::class.java
                )
                val children = bean.children
                children?.forEach {
                    it.name?.let {
                        list.add(it)
                    }
                }
            } catch (e: Exception) {

            }
            return list
        }
    }

    /**
     * Filled by getBloggerPack and cleared on each of its responses; its ids are used when no
     * single pack id is chosen.
     */
    private var mBloggerPackList = ArrayList<BloggerPackBean>()
    override fun getBloggerList(isRefreshPage: Boolean, isShowLoading: Boolean) {
        if (isRefreshPage) {
            mStart = 0
        } else {
            // Load-more moves the offset before the body is built, e.g. from 40 to 60.
            mStart += 20
        }
        // 回调中使用本次请求的起始位置
        val current = mStart
        val jsonMap = HashMap<String, Any?>()
        // mPageType 为 4 时按博主包查询
        if (mPageType == 4) {
            // Source type 1 maps to "0", and every other source type maps to "1".
            jsonMap["packType"] = if (mSourceType == 1) {
                "0"
            } else {
                "1"
            }
            if (mBloggerPackId.isNotEmpty()) {
                jsonMap["ids"] = listOf(mBloggerPackId)
            } else if (mBloggerPackList.isNotEmpty()) {
                jsonMap["ids"] =
                    mBloggerPackList.map { it.id ?: "" }
            } else {
                jsonMap.remove("ids")
            }
        } else {
            jsonMap["rankStatus"] = mRankStatus
            if (mStyle.isNotBlank()) {
                jsonMap["stylesList"] = arrayListOf(mStyle)
            }
            // The filter map is added after rankStatus and stylesList, so keys with the same name
            // override them. The fixed fields set below override the filter map in turn.
            jsonMap.putAll(mFilterParam)

            jsonMap["filterEmptyTag"] = "1"
            jsonMap["minImageNum"] = "1"
            jsonMap["subscribeType"] = "0"
            // The view's flag is turned into the inverse showSubBloggerFlag and then removed, so
            // the original key is never sent.
            if (jsonMap["not_show_sub_blogger_flag"] == "1") {
                jsonMap["showSubBloggerFlag"] = "0"
            } else {
                jsonMap["showSubBloggerFlag"] = "1"
            }
            jsonMap.remove("not_show_sub_blogger_flag")

            if (mOrderByBlogTime.isNotBlank()) {
                jsonMap["orderByBlogTime"] = mOrderByBlogTime
            }
            if (mOrderByNum.isNotBlank()) {
                jsonMap["orderByNum"] = mOrderByNum
            }
            if (mIndustry.isNotBlank()) {
                jsonMap["industryList"] = arrayOf(mIndustry)
            }
            if (mPageType == 2) {
                // 推荐博主
                jsonMap.clear()
                jsonMap["isRecommend"] = "1"
            } else if (mPageType == 3) {
                jsonMap["promisingUserType"] = mDateSort
                jsonMap.remove("orderByBlogTime")
            }
            jsonMap["sourceType"] = mSourceType
            jsonMap["start"] = mStart
            jsonMap["pageSize"] = 20

            // True only when fansGender is present and not blank. A value of "1" asks for at least
            // 50 percent female fans and "2" for male fans. Any other value is removed without
            // adding a threshold.
            if (!(mFilterParam["fansGender"]?.toString()?.isBlank() != false)) {
                when (mFilterParam["fansGender"]!!) {
                    "1" -> {
                        jsonMap["femalePctStart"] = "50"
                    }
                    "2" -> {
                        jsonMap["malePctStart"] = "50"
                    }
                }
                jsonMap.remove("fansGender")
            }
            // 粉丝年龄过滤
            if (mFilterParam["fansAgeStart"]?.toString()?.isBlank() != false &&
                mFilterParam["fansAgeEnd"]?.toString()?.isBlank() != false
            ) {

            } else {
                // If either age bound is set, both bounds are sent, with a missing bound sent as
                // "".
                jsonMap["fansAgePctStart"] = "50"
                jsonMap["fansAgeStart"] = mFilterParam["fansAgeStart"] ?: ""
                jsonMap["fansAgeEnd"] = mFilterParam["fansAgeEnd"] ?: ""
            }
        }

        val json = GsonUtil.mGson.toJson(jsonMap)

        // The pack endpoint takes a 1-based page number (mStart 40 becomes page 3), while the
        // other endpoint takes the raw offset. The pack body carries no start or pageSize.
        val flowable: Flowable<BaseResponse<BasePageResponse<CommonBloggerBean>>> = if (mPageType == 4) {
            mRetrofit.getBloggerPackBloggerList(
                mStart / 20 + 1,
                20,
                NetworkUtils.buildJsonMediaType(json)
            )
        } else {
            mRetrofit.getSubscribeBloggerBlogList(
                mStart,
                20,
                NetworkUtils.buildJsonMediaType(json)
            )
                .map {
                    // For source type 7, userId is copied into bloggerId so the view can read
                    // bloggerId the same way for every source.
                    if (mSourceType == 7) {
                        //该接口返回的博主id为userId
                        it.result?.resultList?.forEach { blogger ->
                            blogger.bloggerId = blogger.userId
                        }
                    }
                    return@map it
                }
        }
        val subscriber = flowable
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<CommonBloggerBean>>>(mView, isShowLoading) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<CommonBloggerBean>>) {
                    // A success flag that is false or null takes the error path with the server's
                    // message.
                    if (mData.success == true) {
                        onResultSuccess(mData, current)
                    } else {
                        onResultError(mData.errorDesc, current)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A network failure reaches the view's error handling with no message.
                    onResultError(start = current)
                }
            })
        addSubscribe(subscriber)
    }

    /**
     * A failure on the first page reports an empty-list error. A failed load-more rolls the offset
     * back only if no newer request has moved it. For example, a failed page at 40 while mStart is
     * still 40 sets mStart to 20, so the next load-more requests 40 again.
     */
    private fun onResultError(errMsg: String? = null, start: Int) {
        mView?.showError(errMsg)
        if (start == 0) {
            mView?.onListResultEmptyError()
        } else {
            // 加载更多失败时回退起始位置，下次重新请求该页
            if (mStart == start) {
                mStart = start - 20
            }
            mView?.onListResultNextError()
        }
    }

    /**
     * A start of 0 replaces the list and any other start appends to it; isEmpty is true when the
     * result or its list is null or empty.
     */
    private fun onResultSuccess(data: BaseResponse<BasePageResponse<CommonBloggerBean>>, start: Int) {
        val data1 = data.result?.resultList
        val isEmpty = data1.isNullOrEmpty()
        if (start == 0) {
            mView?.onNewListResult(data1, isEmpty)
        } else {
            mView?.onAddListResult(data1, isEmpty)
        }
    }

    /**
     * Requests up to 50 packs from offset 0, filtered by status "1" and by a pack type derived
     * from the source type the same way as packType.
     */
    override fun getBloggerPack() {
        val jsonMap = HashMap<String, Any?>()
        jsonMap["bloggerPackType"] = if (mSourceType == 1) {
            "0"
        } else {
            "1"
        }
        jsonMap["status"] = "1"

        val subscriber = mRetrofit
            .getBloggerPack(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(jsonMap)), 0, 50)
            .map {
                // Cutoff obtained from DateUtils with an offset of -7; only packs changed on or
                // after it get a label.
                val previousTime = DateUtils.getDateStartInMillis(-7)
                it.result?.resultList?.forEach { bean ->
                    val createdAtTime = DateUtils.getTimestamp(bean.createdAt, DateUtils.YMDHMS_BREAK)
                    val updatedAtTime = DateUtils.getTimestamp(bean.updatedAt, DateUtils.YMDHMS_BREAK)
                    // Labels whichever of created and updated is later, with ties going to CREATE.
                    // If the later time is before the cutoff, both local fields stay unset.
                    if (createdAtTime >= updatedAtTime && createdAtTime >= previousTime) {
                        bean.localLastUpdateTime = DateUtils.formatToYMD(bean.createdAt)
                        bean.localLastUpdateTimeType = BloggerPackBean.UpdateTimeType.CREATE
                    } else if (updatedAtTime > createdAtTime && updatedAtTime >= previousTime) {
                        bean.localLastUpdateTime = DateUtils.formatToYMD(bean.updatedAt)
                        bean.localLastUpdateTimeType = BloggerPackBean.UpdateTimeType.UPDATE
                    }
                }
                return@map it
            }
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<BloggerPackBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<BloggerPackBean>>) {
                    // The list is cleared before the success check, so a failed response leaves no
                    // stale pack ids for pack mode.
                    mBloggerPackList.clear()
                    if (mData.success == true) {
                        mData.result?.resultList?.let {
                            mBloggerPackList.addAll(it)
                        }
                        mView?.onGetBloggerPackListSuc(mData.result?.resultList)
                        // Reloads the first page so pack mode queries with the newly loaded ids.
                        getBloggerList(true, true)
                    } else {
                        mData.errorDesc?.let {
                            ToastUtils.showToast(it)
                        }
                        // On failure the view gets null, and no list reload follows.
                        mView?.onGetBloggerPackListSuc(null)
                    }
                }
            })
        addSubscribe(subscriber)
    }

    override fun loadChooseInfoList() {
        // The option set code depends on the source type: 7 and 5 have their own codes, and every
        // other value falls back to the last code.
        val code = when(mSourceType) {
            7 -> {
                "pin_all_blogger"
            }
            5 -> {
                "xhs_all_blogger"
            }
            else -> "ins_all_blogger"
        }
        val subscriber = mRetrofit
            .getFindTitle2(code)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<FliterDataBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<ArrayList<FliterDataBean>>) {
                    if (mData.success == true) {
                        val stylesList = ArrayList<String>()
                        val industryList = ArrayList<String>()
                        mData.result?.run {
                            forEach {
                                // Only the options named 行业 (industry) and 风格 (style) feed the two
                                // lists, each starting with its "no restriction" entry. Other
                                // options are kept only in mFilterDataBeanList.
                                if (it.itemName == "行业") {
                                    industryList.add("不限")
                                    industryList.addAll(parseItemTreeValue(it.itemTreeValue))
                                } else if (it.itemName == "风格") {
                                    stylesList.add("全部")
                                    stylesList.addAll(parseItemTreeValue(it.itemTreeValue))
                                }
                            }
                            mFilterDataBeanList = this
                        }
                        // Both lists are sent even when empty, e.g. when the result is null.
                        mView?.showStyleList(stylesList)
                        mView?.showIndustryList(industryList)
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }

            })
        addSubscribe(subscriber)
    }

}
