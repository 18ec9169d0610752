/*
 * Backs a shop-monitoring screen. Each request comes from the injected RetrofitHelper, runs
 * through rxSchedulerHelper and a BaseSubscriber bound to the current view, and is registered with
 * addSubscribe; results go back through MyMonitorContract view callbacks. A successful sortList
 * reloads the groups through getShopGroup. Monitor paging keeps its page counter in mPageNo
 * between calls. Following a shop can chain into getRecommendGroup and then getAllGroup, which
 * builds a group picker list with the recommended group first, and addIntoGroup saves the groups
 * chosen from it.
 */
package com.talravel.aidata.mvp.aidata.mine.presenter

import com.google.gson.JsonObject
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.mine.impl.MyMonitorContract
import com.talravel.aidata.mvp.aidata.mine.model.MonitorBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.SpUtils
import com.talravel.aidata.utils.ToastUtils
import javax.inject.Inject

/**
 * Every callback reaches the view through mView?., so a result that arrives while mView is null is
 * dropped without effect.
 */
class MyMonitorPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<MyMonitorContract.View>(), MyMonitorContract.Presenter<MyMonitorContract.View> {
    /**
     * Page number of the latest monitor list request; it is shared between getMonitorList calls
     * and passed to both view callbacks.
     */
    private var mPageNo = 1
    override fun getShopGroup() {
        addSubscribe(mRetrofit.getShopGroup()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<TypeGroupBean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<TypeGroupBean>) {
                    // success is compared with true, so a null success counts as failure, and the
                    // failure callback gets null rather than any partial data.
                    if (mData.success == true) {
                        mView?.onGetShopGroupSuc(mData.result)
                    } else {
                        mView?.onGetShopGroupFail(null)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            }))
    }

    override fun sortList(idsList: ArrayList<String>?) {
        val map = hashMapOf<String, Any>()
        map.put("groupIds", idsList)
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        addSubscribe(mRetrofit.sortGroup(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        // Reordering returns no group data, so on success the full group list is
                        // fetched again and delivered through onGetShopGroupSuc.
                        getShopGroup()
                    } else {
                        ToastUtils.showLongToast(mData.errorDesc ?: "")
                    }
                }
            }))
    }

    override fun getMonitorList(groupId: String, isShowLoading: Boolean?) {
        // isShowLoading also acts as the refresh flag: true restarts at page 1, while false or
        // null moves to the next page. Example: calls with true, false, null request pages 1, 2,
        // 3.
        if (isShowLoading == true) {
            mPageNo = 1
        } else {
            // The counter moves before the request is sent, and the callbacks read mPageNo when
            // the response arrives, so they report its value at that time.
            mPageNo++
        }
        val jsonObject = JsonObject()
        jsonObject.addProperty("pageNo", mPageNo)
        // Each page asks for up to 200 monitors.
        jsonObject.addProperty("pageSize", 200)
        jsonObject.addProperty("groupId", groupId)
        val body = NetworkUtils.buildJsonMediaType(jsonObject.toString())
        addSubscribe(mRetrofit.getMonitorList(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<MonitorBean>>>(mView, isShowLoading) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<MonitorBean>>) {
                    if (mData.success == true) {
                        mView?.onGetMonitorSuc(mPageNo, mData.result?.resultList)
                    } else {
                        // The failure callback still receives whatever result list came back,
                        // which may be null.
                        mView?.onGetMonitorFail(mPageNo, mData.result?.resultList)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            }))
    }

    /**
     * Follows a shop. A null id shows the system_error string and sends no request.
     */
    private fun addMonitor(id: String?) {
        if (id == null) {
            mView?.showError(App.instance.resources.getString(R.string.system_error))
            return
        }
        addSubscribe(mRetrofit.addFollowShop(id, "shopwatch_recommend", "shopMonitoring")
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView) {
                override fun onSuccess(mData: BaseResponse<String>) {
                    if (mData.success == true) {
                        // The view learns of the follow before the recommended-group step starts.
                        mView?.onAddMonitorSuccess(id, true)
                        // The opt-out flag is stored per user by putting the userId into the
                        // preference key; userId falls back to 0 when nothing is stored.
                        val userId by SpUserInfoUtils("userId", 0)
                        val isShowDialog by SpUtils("group_set_not_show$userId", "")
                        // Only a stored value of exactly "1" skips the group recommendation; any
                        // other value, including the default, goes on to getRecommendGroup.
                        if (isShowDialog != "1") {
                            getRecommendGroup(id)
                        }
                    } else {
                        val errorDesc = mData.errorDesc
                        // If the server gives no errorDesc, the view gets no callback for this
                        // failure.
                        if (errorDesc != null) {
                            mView?.onAddMonitorError(errorDesc)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Transport errors run the base handling and then report an empty message, so
                    // the view can leave its pending state.
                    mView?.onAddMonitorError("")
                }
            }))
    }

    private fun cancelFollowShop(id: String?) {
        // A null id is sent as an empty string and reported back to the view the same way.
        addSubscribe(mRetrofit.cancelFollowShop(id ?: "")
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView) {
                override fun onSuccess(mData: BaseResponse<String>) {
                    if (mData.success == true) {
                        // The same success callback as following is used, with false marking a
                        // removal.
                        mView?.onAddMonitorSuccess(id ?: "", false)
                    } else {
                        val error_desc = mData.errorDesc ?: ""
                        mView?.onAddMonitorError(error_desc)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onAddMonitorError("")
                }
            }))
    }

    /**
     * Cancels a team-level follow. It has its own success callback but reports failures through
     * onAddMonitorError, like the personal follow calls.
     */
    override fun teamFollowCancel(shopId: String) {
        addSubscribe(mRetrofit.teamFollowCancel(shopId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Boolean>>(mView) {
                override fun onSuccess(mData: BaseResponse<Boolean>) {
                    if (mData.success == true) {
                        mView?.onCancelTeamMonitorSuccess(shopId ?: "", false)
                    } else {
                        val error_desc = mData.errorDesc ?: ""
                        mView?.onAddMonitorError(error_desc)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onAddMonitorError("")
                }
            }))
    }

    /**
     * isAdd chooses between the private follow and unfollow paths.
     */
    override fun addMonitor(id: String?, isAdd: Boolean) {
        if (isAdd) {
            addMonitor(id)
        } else {
            cancelFollowShop(id)
        }
    }

    override fun getRecommendGroup(shopId: String) {
        addSubscribe(mRetrofit.getRecommendGroup(shopId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<TeamGroupBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<ArrayList<TeamGroupBean>>) {
                    if (mData.success == true) {
                        // Only the first recommended group is used. A null or empty result gives a
                        // null bean, and getAllGroup still loads the groups with none marked as
                        // recommended.
                        getAllGroup(shopId, mData.result?.getOrNull(0))
                    } else {
                        ToastUtils.showLongToast(mData.errorDesc ?: "")
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            }))
    }

    /**
     * Builds the list for choosing which groups a shop belongs to, with the recommended bean, when
     * present, placed at the front.
     */
    private fun getAllGroup(shopId: String, bean: TeamGroupBean?) {
        bean?.let {
            // The bean is changed in place, so the caller's object is changed as well.
            it.recommend = "1"
        }
        addSubscribe(mRetrofit.getSettingShopGroup(shopId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<TypeGroupBean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<TypeGroupBean>) {
                    // There is no else branch: an unsuccessful response sends nothing to the view.
                    if (mData.success == true) {
                        val list = ArrayList<TeamGroupBean>()
                        // Personal groups come first, then team groups.
                        if (mData.result?.myGroupList != null && mData.result!!.myGroupList!!.isNotEmpty()) {
                            list.addAll(mData.result!!.myGroupList!!)
                        }
                        if (mData.result?.teamGroupList != null && mData.result!!.teamGroupList!!.isNotEmpty()) {
                            list.addAll(mData.result!!.teamGroupList!!)
                        }
                        mData.result?.let {
                            // Drops groups with the fixed ids listed below and any copy of the
                            // recommended group, so the recommendation appears only once, at index
                            // 0.
                            it.myGroupList?.forEach { myGroup ->
                                if (myGroup.groupId == "-3" || myGroup.groupId == "-4" || myGroup.groupId == "-5" || myGroup.groupId == "-6" ||
                                    myGroup.groupId == bean?.groupId
                                ) {
                                    // remove deletes the first element equal to myGroup. When bean
                                    // is null, bean?.groupId is null, so a group whose groupId is
                                    // null is also removed.
                                    list.remove(myGroup)
                                }
                            }
                        }
                        mData.result?.let {
                            it.teamGroupList?.forEach { myGroup ->
                                if (myGroup.groupId == "-3" || myGroup.groupId == "-4" || myGroup.groupId == "-5" || myGroup.groupId == "-6" ||
                                    myGroup.groupId == bean?.groupId
                                ) {
                                    list.remove(myGroup)
                                }
                            }
                        }
                        // The recommended group always comes first
                        bean?.let {
                            list.add(0, it)
                        }
                        // A group is preselected if the server marked it checked or it is the
                        // recommendation. Example: isChecked 0 with isRecommend "1" gives
                        // isSelected true.
                        list.forEach { group ->
                            group.isSelected = group.isChecked == 1 || group.isRecommend == "1"
                        }
                        mView?.onGetShopGroupSuc(shopId, list)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            }))
    }

    /**
     * Saves the chosen groups for a shop. An empty groupIds sends only shopId, with no groups key.
     */
    override fun addIntoGroup(shopId: String, groupIds: ArrayList<String>) {
        val map = hashMapOf<String, String>()
        map["shopId"] = shopId
        if (groupIds.size != 0) {
            // Comma-separated group ids without the trailing comma
            var groupsStr = ""
            groupIds.forEach {
                groupsStr += "$it,"
            }
            // Drops the trailing comma. Example: ["7", "9"] builds "7,9," and is cut to "7,9".
            groupsStr = groupsStr.subSequence(0, groupsStr.length - 1).toString()
            map["groups"] = groupsStr
        }
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        addSubscribe(mRetrofit.addShopIntoGroup(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    // Success has no view callback; only a failure shows a toast with the server's
                    // message.
                    if (mData.success != true) {
                        ToastUtils.showLongToast(mData.errorDesc ?: "")
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            }))
    }
}
