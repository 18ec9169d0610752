/*
 * Loads the groups a streamer can be placed in, marks the ones it already belongs to, and saves a
 * new group selection. getRecommendGroup first fetches the streamer's current groups, and only if
 * that succeeds does it call getAllGroup with them. getAllGroup merges the personal and team group
 * lists, drops groups with ids "-3" to "-6", flags membership, and hands the result to the view.
 * addIntoGroup posts the chosen group ids as JSON. Every request is registered through
 * addSubscribe, and results reach the view through mView.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter

import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.tiktok.host.impl.BaseHostGroupSettingContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.TipsToastUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import okhttp3.RequestBody

class BaseHostGroupSettingPresenter : RxPresenter<BaseHostGroupSettingContract.View>(),
        BaseHostGroupSettingContract.Presenter<BaseHostGroupSettingContract.View> {

    /**
     * Resolved once, when the presenter is constructed, so the App instance and its component must
     * already exist.
     */
    var mRetrofit: RetrofitHelper = App.getInstance().mApiComponent.getRetrofitHelper()

    override fun getRecommendGroup(hostId: String) {
        addSubscribe(mRetrofit.getStreamerInGroups(hostId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<TeamGroupBean>>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<TeamGroupBean>>) {
                        // A null success flag counts as failure, because only an explicit true
                        // passes this check.
                        if (mData.success == true) {
                            // The full group request starts only after this one succeeds. If this
                            // request fails, the user sees a toast, and onGetHostGroupFail is not
                            // called from here.
                            getAllGroup(hostId, mData.result)
                        } else {
                            ToastUtils.showLongToast(mData.errorDesc ?: "")
                        }
                    }

                })
        )
    }

    /**
     * list holds the streamer's current groups. When it is null, every returned group ends up
     * unselected.
     */
    fun getAllGroup(hostId: String, list: ArrayList<TeamGroupBean>?) {
        addSubscribe(mRetrofit.getTiktokHostGroup()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<TypeGroupBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<TypeGroupBean>) {
                        if (mData.success == true) {
                            val groupList = ArrayList<TeamGroupBean>()
                            // The isNullOrEmpty check guards the !! on the next line, which would
                            // otherwise throw when the result or the list is null.
                            if (!mData.result?.myGroupList.isNullOrEmpty()) {
                                groupList.addAll(mData.result?.myGroupList!!)
                            }

                            if (!mData.result?.teamGroupList.isNullOrEmpty()) {
                                groupList.addAll(mData.result?.teamGroupList!!)
                            }

                            // The filter runs after the merge, so the excluded ids are removed
                            // from the combined list. ArrayList.remove drops the first element
                            // equal to each match.
                            mData.result?.myGroupList?.forEach {
                                if (it.groupId == "-3" || it.groupId == "-4" || it.groupId == "-5" || it.groupId == "-6") {
                                    //过滤掉 -3 到 -6 的分组
                                    groupList.remove(it)
                                }
                            }
                            mData.result?.teamGroupList?.forEach {
                                if (it.groupId == "-3" || it.groupId == "-4" || it.groupId == "-5" || it.groupId == "-6") {
                                    //过滤掉 -3 到 -6 的分组
                                    groupList.remove(it)
                                }
                            }
                            // Overwrites isSelected on every bean. For example, if the current
                            // groups are A and C and the merged list is A, B, C, then A and C are
                            // selected and B is cleared.
                            groupList.forEach { bean ->
                                bean.isSelected = list?.any { it.groupId == bean.groupId } ?: false
                            }

                            mView?.onGetHostGroupSuc(hostId, groupList)
                        } else {
                            // A failed response and a network error (below) both report failure
                            // with a null argument.
                            mView?.onGetHostGroupFail(null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // super.onError runs first, so the shared subscriber handling still
                        // happens before the view is told.
                        super.onError(e)
                        mView?.onGetHostGroupFail(null)
                    }
                })
        )
    }

    /**
     * Sends a body with streamerId set to hostId and groupIdList set to groupIds.
     */
    override fun addIntoGroup(hostId: String, groupIds: ArrayList<String>) {
        val map = HashMap<String, Any>()
        map["streamerId"] = hostId
        map["groupIdList"] = groupIds
        val s = GsonUtil.mGson.toJson(map)
        val body: RequestBody = NetworkUtils.buildJsonMediaType(s)
        addSubscribe(mRetrofit.addHostIntoGroup(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            ToastUtils.showCenterToast(TipsToastUtils.SUCCESS, "设置分组成功", true)
                            mView?.onAddIntoShopSuc()
                        } else {
                            // Falls back to a fixed message when errorDesc is null. The last
                            // argument is true only when errorDesc is null or empty.
                            ToastUtils.showCenterToast(TipsToastUtils.FAIL, mData.errorDesc
                                    ?: "设置分组失败，请稍后再试", mData.errorDesc.isNullOrEmpty())
                        }
                    }
                })
        )
    }
}
