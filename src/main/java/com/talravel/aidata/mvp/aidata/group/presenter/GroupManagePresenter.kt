/*
 * Sends create, edit, delete and fetch requests for several kinds of groups through RetrofitHelper
 * and reports each result to the view, as a centred toast and over EventBus. Each method picks an
 * endpoint, runs the call through rxSchedulerHelper, subscribes with a BaseSubscriber bound to
 * mView, and passes the returned subscription to addSubscribe from RxPresenter. After a successful
 * save or delete, the presenter shows a success toast, calls onEditSuc, and posts a BaseEventBean
 * carrying an integer code for the group kind and the action "create", "edit" or "delete". The
 * TikTok methods also empty static lists held on HomePresenter. On failure, the server's errorDesc
 * is shown, or a fixed fallback text if it is null.
 */
package com.talravel.aidata.mvp.aidata.group.presenter

import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.group.impl.GroupManageContract
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.zhikuan.subscribe.model.BloggerGroupListBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.TipsToastUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

/**
 * Presenter for GroupManageContract.View; mView comes from RxPresenter and is always reached
 * through ?., so a missing view skips the callback but not the toast or the event.
 */
class GroupManagePresenter : RxPresenter<GroupManageContract.View>(), GroupManageContract.Presenter<GroupManageContract.View> {

    /**
     * Fetched once, when the presenter is constructed, from the App singleton's API component;
     * every request in this class goes through it.
     */
    var mRetrofit: RetrofitHelper = App.getInstance().mApiComponent.getRetrofitHelper()

    /**
     * The caller builds requestBody; this method only chooses between the create and edit
     * endpoints and reacts to the response.
     */
    override fun saveTbGroup(type: String, requestBody: RequestBody) {
        // type "1" creates a new group, anything else edits an existing one
        val rxSubscribe = (
                if (type == "1") {
                    mRetrofit.createGroup(requestBody)
                } else {
                    mRetrofit.editTaobaoGroup(requestBody)
                }
                ).compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<String>) {
                    // Comparing with true sends both false and null to the failure branch.
                    if (mData.success == true) {
                        if (type == "1") {
                            ToastUtils.showCenterToast(TipsToastUtils.SUCCESS, "新建分组成功", true)
                        } else {
                            ToastUtils.showCenterToast(TipsToastUtils.SUCCESS, "修改分组成功", true)
                        }
                        // For this group kind, the view is notified before the event is posted.
                        mView?.onEditSuc()
                        // Code 21 tags events for this group kind (deleteTbGroup uses it too); the
                        // payload is the server's result string and the action follows type, e.g.
                        // type "1" gives "create" and "2" gives "edit".
                        EventBus.getDefault().post(
                            BaseEventBean(
                                21,
                                mData.result,
                                if (type == "1") {
                                    "create"
                                } else {
                                    "edit"
                                }
                            )
                        )
                    } else {
                        // The third argument is true when errorDesc is null or empty and false
                        // when it has text; a null errorDesc also swaps in the fallback message.
                        ToastUtils.showCenterToast(
                            TipsToastUtils.FAIL,
                            mData.errorDesc ?: "操作失败，请稍后再试",
                            mData.errorDesc?.isEmpty() ?: true
                        )
                    }
                }
            })

        // Registering the subscription hands it to RxPresenter; without this step the request
        // keeps running untracked by the presenter.
        addSubscribe(rxSubscribe)
    }

    /**
     * sourceType is not sent to the server; it only travels as the fourth field of the posted
     * event, so listeners can tell sources apart.
     */
    override fun saveBloggerGroupInfo(type: String, sourceType: String, requestBody: RequestBody) {
        // Same selection as saveTbGroup: "1" calls saveBloggerGroupInfo, and any other value, such
        // as "2", calls editBloggerGroupInfo.
        val subscription = (if (type == "1") {
            mRetrofit.saveBloggerGroupInfo(requestBody)
        } else {
            mRetrofit.editBloggerGroupInfo(requestBody)
        })
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<String>) {
                    if (mData.success == true) {
                        if (type == "1") {
                            ToastUtils.showCenterToast(TipsToastUtils.SUCCESS, "新建分组成功", true)
                        } else {
                            ToastUtils.showCenterToast(TipsToastUtils.SUCCESS, "修改分组成功", true)
                        }
                        // Code 92 is shared with deleteBloggerGroup; here the event is posted
                        // before onEditSuc, the reverse of saveTbGroup's order.
                        EventBus.getDefault().post(
                            BaseEventBean(
                                92,
                                mData.result,
                                if (type == "1") {
                                    "create"
                                } else {
                                    "edit"
                                },
                                sourceType
                            )
                        )
                        mView?.onEditSuc()
                    } else {
                        ToastUtils.showCenterToast(
                            TipsToastUtils.FAIL,
                            mData.errorDesc ?: "操作失败，请稍后再试",
                            mData.errorDesc?.isEmpty() ?: true
                        )
                    }
                }
            })
        addSubscribe(subscription)
    }

    /**
     * Deletes one or more groups in a single request by sending their ids as a JSON body.
     */
    override fun deleteTbGroup(idsList: ArrayList<String>) {
        val map = HashMap<String, Any>()
        // Gson turns the map into a JSON object, e.g. ids ["a","b"] become {"groupIds":["a","b"]},
        // which buildJsonMediaType wraps as the request body.
        map["groupIds"] = idsList
        val requestBody =
            NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        val rxSubscribe = mRetrofit.deleteGroup(requestBody)

            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {

                        // Only the first id is put in the event, e.g. ["a","b"] posts "a"; an
                        // empty list posts null because getOrNull returns null instead of
                        // throwing.
                        EventBus.getDefault()
                            .post(
                                BaseEventBean(
                                    21,
                                    idsList.getOrNull(0),
                                    "delete"
                                )
                            )
                        ToastUtils.showCenterToast(TipsToastUtils.SUCCESS, "删除分组成功", true)
                        mView?.onEditSuc()
                    } else {
                        ToastUtils.showCenterToast(
                            TipsToastUtils.FAIL,
                            mData.errorDesc ?: "删除分组失败，请稍后再试",
                            mData.errorDesc?.isEmpty() ?: true
                        )
                    }
                }
            })

        addSubscribe(rxSubscribe)
    }

    /**
     * Unlike deleteTbGroup, this deletes one group, passing groupId and sourceType directly to the
     * endpoint rather than in a JSON body.
     */
    override fun deleteBloggerGroup(groupId: String, sourceType: String) {
        val rxSubscribe = mRetrofit.deleteBloggerGroup(groupId, sourceType)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {

                    if (mData.success == true) {
                        ToastUtils.showCenterToast(TipsToastUtils.SUCCESS, "删除分组成功", true)
                        // Echoes both inputs in the event, matching the four-field shape that
                        // saveBloggerGroupInfo posts under code 92.
                        EventBus.getDefault()
                            .post(
                                BaseEventBean(
                                    92,
                                    groupId,
                                    "delete",
                                    sourceType
                                )
                            )
                        mView?.onEditSuc()
                    } else {
                        ToastUtils.showCenterToast(
                            TipsToastUtils.FAIL,
                            mData.errorDesc ?: "删除分组失败，请稍后再试",
                            mData.errorDesc?.isEmpty() ?: true
                        )
                    }
                }
            })
        addSubscribe(rxSubscribe)

    }

    /**
     * Loads one blogger group for editing and passes the decoded BloggerGroupListBean.Self to the
     * view.
     */
    override fun getGroupInfo(groupId: String, groupType: String) {
        // only blogger group types are loaded here
        if (groupType == "1" || groupType == "2" || groupType == "5") {
            // Any groupType other than "1", "2" or "5", e.g. "3", returns without a request, a
            // toast or a view callback.
            val subscription = mRetrofit.getBloggerGroupInfo(groupId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<BloggerGroupListBean.Self>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<BloggerGroupListBean.Self>) {
                        if (mData.success == true) {
                            // result is forwarded as it is; the view receives whatever the
                            // response holds, with no null check here.
                            mView?.onGetBloggerGroupInfoSuc(mData.result)
                        } else {
                            ToastUtils.showCenterToast(
                                TipsToastUtils.FAIL,
                                mData.errorDesc ?: "操作失败，请稍后再试",
                                mData.errorDesc?.isEmpty() ?: true
                            )
                        }
                    }
                })
            addSubscribe(subscription)
        }
    }

    /**
     * Same create/edit flow as saveTbGroup, but it targets the TikTok host endpoints and posts
     * events under code 98.
     */
    override fun saveTiktokHostGroup(type: String, requestBody: RequestBody) {
        val rxSubscribe = (
                if (type == "1") {
                    mRetrofit.createTiktokHostGroup(requestBody)
                } else {
                    mRetrofit.editTiktokHostGroup(requestBody)
                }
                ).compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<String>) {
                    if (mData.success == true) {
                        if (type == "1") {
                            ToastUtils.showCenterToast(TipsToastUtils.SUCCESS, "新建分组成功", true)
                        } else {
                            ToastUtils.showCenterToast(TipsToastUtils.SUCCESS, "修改分组成功", true)
                        }
                        // Both static host lists on HomePresenter are emptied before onEditSuc and
                        // the event, so code running from either one reads empty lists.
                        HomePresenter.mTiktokHostTeamList.clear()
                        HomePresenter.mTiktokHostMyList.clear()
                        mView?.onEditSuc()
                        // The payload is the server's result string, with "create" for type "1"
                        // and "edit" for any other value.
                        EventBus.getDefault().post(
                            BaseEventBean(
                                98,
                                mData.result,
                                if (type == "1") {
                                    "create"
                                } else {
                                    "edit"
                                }
                            )
                        )
                    } else {
                        ToastUtils.showCenterToast(
                            TipsToastUtils.FAIL,
                            mData.errorDesc ?: "操作失败，请稍后再试",
                            mData.errorDesc?.isEmpty() ?: true
                        )
                    }
                }
            })

        addSubscribe(rxSubscribe)
    }

    /**
     * Deletes one TikTok host group by id; on success it repeats saveTiktokHostGroup's list
     * clearing and posts code 98 with the action "delete".
     */
    override fun deleteTiktokHostGroup(groupId: String) {
        val rxSubscribe = mRetrofit.deleteTiktokHostGroup(groupId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {

                    if (mData.success == true) {
                        // The lists are cleared before the toast, the event and onEditSuc, so all
                        // three happen after the host lists are already empty.
                        HomePresenter.mTiktokHostTeamList.clear()
                        HomePresenter.mTiktokHostMyList.clear()
                        ToastUtils.showCenterToast(TipsToastUtils.SUCCESS, "删除分组成功", true)
                        EventBus.getDefault().post(
                            BaseEventBean(
                                98,
                                groupId,
                                "delete"
                            )
                        )
                        mView?.onEditSuc()
                    } else {
                        ToastUtils.showCenterToast(
                            TipsToastUtils.FAIL,
                            mData.errorDesc ?: "删除分组失败，请稍后再试",
                            mData.errorDesc?.isEmpty() ?: true
                        )
                    }
                }
            })
        addSubscribe(rxSubscribe)
    }

    /**
     * Same create/edit flow for TikTok shop groups, posting events under code 97 and emptying
     * HomePresenter's shop lists.
     */
    override fun saveTiktokShopGroup(type: String, requestBody: RequestBody) {
        val rxSubscribe = (
                if (type == "1") {
                    mRetrofit.createTiktokShopGroup(requestBody)
                } else {
                    mRetrofit.editTiktokShopGroup(requestBody)
                }
                ).compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<String>) {
                    if (mData.success == true) {
                        if (type == "1") {
                            ToastUtils.showCenterToast(TipsToastUtils.SUCCESS, "新建分组成功", true)
                        } else {
                            ToastUtils.showCenterToast(TipsToastUtils.SUCCESS, "修改分组成功", true)
                        }
                        // Here the view is notified before the shop lists are cleared, so
                        // onEditSuc still sees their old contents.
                        mView?.onEditSuc()

                        HomePresenter.mTiktokShopMyList.clear()
                        HomePresenter.mTiktokShopTeamList.clear()
                        EventBus.getDefault().post(
                            BaseEventBean(
                                97,
                                mData.result,
                                if (type == "1") {
                                    "create"
                                } else {
                                    "edit"
                                }
                            )
                        )
                    } else {
                        ToastUtils.showCenterToast(
                            TipsToastUtils.FAIL,
                            mData.errorDesc ?: "操作失败，请稍后再试",
                            mData.errorDesc?.isEmpty() ?: true
                        )
                    }
                }
            })

        addSubscribe(rxSubscribe)
    }

    /**
     * Deletes one TikTok shop group by id and posts code 97 with the group id and the action
     * "delete".
     */
    override fun deleteTiktokShopGroup(groupId: String) {
        val rxSubscribe = mRetrofit.deleteTiktokShopGroup(groupId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {

                    if (mData.success == true) {
                        // Both shop lists are cleared before the toast, the event and onEditSuc,
                        // the same order as in deleteTiktokHostGroup.
                        HomePresenter.mTiktokShopMyList.clear()
                        HomePresenter.mTiktokShopTeamList.clear()
                        ToastUtils.showCenterToast(TipsToastUtils.SUCCESS, "删除分组成功", true)
                        EventBus.getDefault().post(
                            BaseEventBean(
                                97,
                                groupId,
                                "delete"
                            )
                        )
                        mView?.onEditSuc()
                    } else {
                        // The fallback text is shorter than in the other delete methods; the flag
                        // still follows the errorDesc null-or-empty rule.
                        ToastUtils.showCenterToast(
                            TipsToastUtils.FAIL,
                            mData.errorDesc ?: "删除分组失败",
                            mData.errorDesc?.isEmpty() ?: true
                        )
                    }
                }
            })
        addSubscribe(rxSubscribe)
    }

}
