/*
 * Loads the comment analysis for one note and passes the results to the view. Each request builds
 * a JSON body, mostly keyed by mNoteId. It runs the Retrofit call through rxSchedulerHelper,
 * registers the subscription with addSubscribe, and answers through callbacks on the view
 * contract. getCommentList reads the filter fields mCommentType and mCommentDim and shares the
 * page counter across refresh and load-more calls. It turns each page into top-level Message
 * entries, with replies nested under them. The keyword request fills mCommentContainWordsList only
 * when no keyword class is given.
 */
package com.talravel.aidata.mvp.zxh.note.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.note.impl.ZxhNoteDetailCommentAnalyzeContract
import com.talravel.aidata.mvp.zxh.note.model.ZxhCommentBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhMonitorNumBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhWordsDistributionBean
import com.talravel.aidata.mvp.zxh.note.view.adapter.Message
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class ZxhNoteDetailCommentAnalyzePresenter @Inject constructor(val mRetrofit: RetrofitHelper) :
        RxPresenter<ZxhNoteDetailCommentAnalyzeContract.View>(), ZxhNoteDetailCommentAnalyzeContract.Presenter<ZxhNoteDetailCommentAnalyzeContract.View> {

    /**
     * One-based page index shared by every getCommentList call: a refresh resets it to 1, a
     * load-more raises it by one, and a failed load-more may lower it again.
     */
    private var mPageNo = 1

    /**
     * Read each time a request body is built, so it must be set before getCommentList,
     * getCommentDimList or getZxhHighFrequencyKeywordList is called.
     */
    var mNoteId: String = ""

    //评价列表搜索参数
    val mCommentContainWordsList = mutableListOf<String>()
    /**
     * Sent as "commentType" only when not blank, so a blank value means no type filter.
     */
    var mCommentType: String = ""//评价类型
    /**
     * Sent under the "keyword" key, not a dimension key, and only when not blank.
     */
    var mCommentDim: String = ""//评论维度

    /**
     * 获取评价列表
     * @param isRefresh 是否刷新数据
     */
    override fun getCommentList(isRefresh: Boolean) {
        // The page counter moves before the request is sent. The callbacks use isRefresh to
        // tell a refresh from a load-more.
        if (isRefresh) {
            mPageNo = 1
        } else {
            mPageNo++
        }

        // Values are typed Any, so Gson writes pageNo as a JSON number while pageSize goes out as
        // the string "20".
        val map = mutableMapOf<String, Any>()
        map["noteId"] = mNoteId

        //获取情感维度
        map["sentiment"] = "total"
        map["pageSize"] = "20"
        // Records which page this request asked for, so onError can tell whether a later call has
        // moved mPageNo since. For example, a load-more moves the counter from 2 to 3 and fails.
        // The counter still reads 3, so it drops back to 2. If a refresh had set it to 1 in the
        // meantime, it is left at 1.
        val requestPageNo = mPageNo
        map["pageNo"] = mPageNo

        if (mCommentDim.isNotBlank()) {
            map["keyword"] = mCommentDim
        }

        if (mCommentType.isNotBlank()) {
            map["commentType"] = mCommentType
        }

        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        val disposable = mRetrofit
                .getZxhNoteCommentList(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<ZxhCommentBean>>>(mView, isRefresh) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<ZxhCommentBean>>) {
                        // A success flag that is false or null is turned into an exception
                        // carrying errorDesc, and the view callbacks below are skipped.
                        if (mData.success != true) {
                            throw  Exception(mData.errorDesc)
                        }

                        val list = mutableListOf<Message>()
                        mData.result?.resultList?.let {
                            processComment(list, it)

                        }

                        // Counts only top-level comments, because replies are nested inside them,
                        // so a page that returns no results is reported as empty.
                        val isEmpty = list.isEmpty()
                        // Decided by isRefresh, since the shared page counter may have been reset
                        // by a later request.
                        if (isRefresh) {
                            mView?.onRefreshCommentList(list, isEmpty)
                        } else {
                            mView?.onLoadMoreCommentList(list, isEmpty)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // The base handling runs first, then the view gets the failure callback
                        // that matches the request kind.
                        super.onError(e)
                        if (isRefresh) {
                            mView?.onRefreshCommentListFailed()
                        } else {
                            // Undo the increment made before this request so the next load-more
                            // asks for the same page again, unless a later request has moved the
                            // counter. A failed refresh leaves the counter at 1.
                            if (mPageNo == requestPageNo) {
                                mPageNo -= 1
                            }
                            mView?.onLoadMoreCommentListFailed()
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        // Lets the view end its loading state after a successful comment list
                        // request.
                        mView?.onLoadDataComplete()
                    }

                })

        // Registering the disposable ties this request to the presenter's subscription handling.
        addSubscribe(disposable)
    }

    /**
     * Appends one TYPE_NORMAL_MESSAGE per bean to resultList and turns null text fields into "".
     * The replier's third flag is true only when commentType is "1" or "2". Replies from subList
     * become TYPE_REPLY_FOR_USER_TO_USER items, already expanded. Their responder comes from
     * parentCommentInfo, and its flag is true when the parent user equals the top-level comment's
     * user.
     */
    private fun processComment(resultList: MutableList<Message>, dataList: List<ZxhCommentBean>) {
        dataList.forEach { data ->
            val commentMessage =
                    Message(
                            Message.TYPE_NORMAL_MESSAGE,
                            commentId = data.commentId ?: "",
                            content = data.commentContent ?: "",
                            publishTime = data.commentTime ?: "",
                            likeNum = data.likeNum ?: "",
                            replier = Message.User(
                                    data.commentUser ?: "",
                                    data.commentAvatar ?: "",
                                    data.commentType == "1" || data.commentType == "2"
                            )
                    )
            //添加一级评论
            resultList.add(commentMessage)
            //添加二级评论
            val childCommentList = mutableListOf<Message>()
            // Null entries in subList are dropped, and a null subList yields no replies.
            data.subList?.filterNotNull()?.forEach { subBean ->
                val item = Message(
                        Message.TYPE_REPLY_FOR_USER_TO_USER,
                        commentId = subBean.commentId ?: "",
                        content = subBean.commentContent ?: "",
                        publishTime = subBean.commentTime ?: "",
                        likeNum = subBean.likeNum ?: "",
                        replier = Message.User(
                                subBean.commentUser ?: "",
                                subBean.commentAvatar ?: "",
                                subBean.commentType == "1" || subBean.commentType == "2"
                        ),
                        responder = Message.User(
                                subBean.parentCommentInfo?.parentCommentUser ?: "",
                                subBean.parentCommentInfo?.parentCommentAvatar ?: "",
                                subBean.parentCommentInfo?.parentCommentUser == data.commentUser
                        ),
                        isMessageExpand = true
                )
                //添加二级评论
                childCommentList.add(item)
            }
            // childMessageList is assigned only when at least one reply exists, so a comment
            // without replies keeps whatever default Message gives it.
            if (childCommentList.isNotEmpty()) {
                commentMessage.childMessageList = childCommentList
            }

        }
    }

    /**
     * 获取评价维度列表
     */
    override fun getCommentDimList() {
        val map = mutableMapOf<String, String>()
        // The dimension list depends only on the note id; the filter fields are not sent.
        map["noteId"] = mNoteId
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        val disposable = mRetrofit
                .getZxhNoteCommentDim(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<String>>(mView, true) {
                    override fun onSuccess(mData: BaseListResponse<String>) {
                        val messageList = mutableListOf<String>()
                        // Mutates the server list: it removes the first "不限" entry, then puts one
                        // "不限" at the front if any entries remain. For example, ["A","不限","B"]
                        // becomes ["不限","A","B"], and ["不限"] alone becomes an empty list.
                        mData.result?.let {
                            it.remove("不限")
                            if (it.isNotEmpty()) {
                                messageList.add("不限")
                                messageList.addAll(it)
                            }
                        }

                        // Called on every success, even when the list is empty, so the view can
                        // clear its old dimensions.
                        mView?.onShowCommentDimList(messageList)
                    }

                    // Failures are ignored here: super is not called and the view gets no
                    // callback.
                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                        super.onComplete()
                        mView?.onLoadDataComplete()
                    }
                })

        addSubscribe(disposable)
    }

    /**
     * 获取高频词评价列表
     */
    override fun getZxhHighFrequencyKeywordList(keywordClass: String) {
        val map = mutableMapOf<String, Any>()
        map["noteId"] = mNoteId
        // An empty class sends no "keywordClass" field, and that is also the case that refreshes
        // the contain-words list below.
        if (keywordClass.isNotEmpty()) {
            map["keywordClass"] = keywordClass
        }
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        val disposable = mRetrofit
                .getZxhHighFrequencyComment(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<ZxhWordsDistributionBean>>(mView, true) {

                    override fun onSuccess(mData: BaseListResponse<ZxhWordsDistributionBean>) {
                        // The view always receives the full distribution first; a null result is
                        // passed as an empty list.
                        mView?.onShowWordsDistributionList(mData.result ?: mutableListOf())
                        //关键词分类为空时保存包含词列表
                        if (keywordClass.isBlank()) {
                            // Cleared before refilling, so words from an earlier response do not
                            // pile up. Entries whose keyword is null are skipped.
                            mCommentContainWordsList.clear()
                            mCommentContainWordsList.addAll(mData.result?.mapNotNull { it.keyword } ?: emptyList())

                            if (mCommentContainWordsList.isNotEmpty()) {
                                // "不限" is put at index 0 only when real words exist, so an empty
                                // result stays empty.
                                mCommentContainWordsList.add(0, "不限")
                            }

                            mView?.onShowCommentWordContainList(mCommentContainWordsList)
                        }
                    }

                    // Errors are ignored without calling super or notifying the view.
                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                        super.onComplete()
                        mView?.onLoadDataComplete()
                    }
                })

        addSubscribe(disposable)
    }

    /**
     * Fetches the team monitoring quota for the "note" category and shows how many slots remain.
     */
    override fun getMonitorNum() {
        val disposable = mRetrofit
                .getZxhMonitorNumInfo("note")
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ZxhMonitorNumBean>>(mView, true) {

                    override fun onSuccess(mData: BaseResponse<ZxhMonitorNumBean>) {
                        var monitorLimit = 0
                        mData.result?.let {
                            // A null result or a null limit shows 0. Otherwise the limit minus the
                            // used count is shown, with a null count taken as 0. For example, a
                            // limit of 10 with 3 used shows 7, and the result goes negative if the
                            // count exceeds the limit.
                            monitorLimit = if (it.teamMonitorLimit == null) {
                                0
                            } else {
                                it.teamMonitorLimit - (it.teamMonitorNum ?: 0)
                            }
                        }

                        mView?.onShowMonitorLimit(monitorLimit)
                    }

                    // Errors are ignored, so the view keeps its previous value.
                    override fun onError(e: Throwable) {
                    }
                })

        addSubscribe(disposable)
    }
}
