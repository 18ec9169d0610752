/*
 * Backs the daily style-recommendation screen: it fetches the recommended goods and the user's
 * collect statistics, keeps the goods list in memory, and reports reading, ignoring,
 * shop-monitoring, grouping, inspiration and customer-selection actions to the server. Each
 * request runs through rxSchedulerHelper, a BaseSubscriber and addSubscribe, and hands results to
 * the view. mGoodsResult is the shared state: getRecommendList fills it, and the item handlers
 * change flags on its entries in place. mCountResult comes from getCollectCount and supplies both
 * the end entry's figures and the first-collect check, so fetching the count before the list lets
 * the end entry carry real numbers.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.presenter

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperTodayContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseRecommendCountBean
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseSelectionCustomerBean
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseStyleTodayListBean
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ClickableToastUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.TipsToastUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants

/**
 * Injected with the Retrofit helper; the view is reached through mView from RxPresenter and may be
 * null, hence the safe calls throughout.
 */
class ChooseHelperTodayPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<ChooseHelperTodayContract.View>(), ChooseHelperTodayContract.Presenter<ChooseHelperTodayContract.View> {

    /**
     * Last collect statistics received; null until the first getCollectCount succeeds.
     */
    private var mCountResult: ChooseRecommendCountBean? = null
    /**
     * Recommended goods plus one trailing end entry; the viewed-count maths below subtracts one
     * for that entry.
     */
    var mGoodsResult: ArrayList<ChooseStyleTodayListBean>? = null

    /**
     * Set once the first-collect toast has been shown, so it appears at most once for this
     * presenter.
     */
    private var mIsFirstCollected = false//是否第一次收藏

    override fun getRecommendList() {
        mRetrofit.getChooseStyleRecommendList()

        mRetrofit.getChooseStyleRecommendList()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<ChooseStyleTodayListBean>>(mView, true) {
                    // A successful but empty result asks the view for its before-recommendation
                    // state instead of showing a list.
                    override fun onSuccess(mData: BaseListResponse<ChooseStyleTodayListBean>) {
                        if (mData.success == true) {
                            if (mData.result.isNullOrEmpty()) {
                                mView?.onRecommendBefore()
                            } else {
                                mGoodsResult = mData.result
                                // Replaces the whole list, so read and ignored flags from an
                                // earlier load are lost unless the server returns them.
                                formatData()
                            }
                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }

                })
                .let { addSubscribe(it) }
    }

    /**
     * 数据整理
     */
    private fun formatData() {
        //没有结束项时在末尾追加一个
        mGoodsResult?.filter { it.isEnd }?.let { result ->
            if (result.isEmpty()) {
                // Appended only when no entry has isEnd set; it takes the collect total and
                // ranking from mCountResult, or 0 for both when no count has arrived yet.
                mGoodsResult?.add(ChooseStyleTodayListBean(true,
                        selfCollectCount = mCountResult?.totalCollectCount ?: 0, selfRank = mCountResult?.ranking
                        ?: 0, isUninterested = false
                ))
            }
        }
        //取未被忽略的单品进行列表展示，被忽略的单品记为已读
        val goodsList = mGoodsResult?.filter {
            // Ignored goods are marked read here, so they count toward the viewed total used by
            // updateTitleView.
            if (it.isUninterested == true) {
                it.isRead = true
            }
            it.isUninterested != true
        } ?: return
        //定位到未读的列表单品
        val index = goodsList.indexOfFirst { it.isRead != true }
        // Example: [A read, B ignored, C unread, End] gives goodsList [A, C, End] and index 1.
        // When every shown item is read, index lands on the end entry, and the header is refreshed
        // with the read count over the list size minus the end entry.
        if (goodsList[index].isEnd) {
            mGoodsResult?.let { result ->
                result.filter { it.isRead == true }.let { viewed ->
                    mView?.updateTitleView(viewed.size, result.size - 1)
                }
            }
        }
        // The view gets the filtered list, while mGoodsResult still holds the ignored entries.
        mView?.showGoodsList(goodsList, index)
    }

    override fun getCollectCount() {
        mRetrofit.collectCount
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ChooseRecommendCountBean>>(mView, false) {
                    override fun onSuccess(mData: BaseResponse<ChooseRecommendCountBean>) {
                        // A null result is skipped entirely, so neither mCountResult nor the view
                        // changes.
                        mData.result?.let { result ->
                            if (mData.success == true) {
                                if (!mIsFirstCollected) {//第一次收藏会有toast弹窗
                                    // The toast only fires when purchasedCount rises from 0 on the
                                    // stored count to 1 on the new one. While mCountResult is
                                    // still null the comparison is false, so the first fetch never
                                    // shows it.
                                    if (result.purchasedCount == 1 && mCountResult?.purchasedCount == 0) {
                                        mIsFirstCollected = true
                                        mView?.showCollectToast(AppUtils.getString(R.string.choose_today_frist_collect), R.drawable.first_collect)
                                    }
                                }
                                // Stored after the comparison above, because that check needs the
                                // previous value.
                                mCountResult = result
                                mView?.onGetCollectCountSuccess(result)
                            }

                        }
                    }

                })
                .let { addSubscribe(it) }
    }

    /**
     * The int parameter is sent as the ignore reason; a blank itemId returns without a request.
     */
    override fun itemUninterested(itemId: String?, it: Int) {
        if (itemId.isNullOrBlank()) return

        val bodyMap = HashMap<String, Any?>()
        bodyMap["itemId"] = itemId
        bodyMap["uninterestedReason"] = it
        val requestBodyStr = GsonUtil.mGson.toJson(bodyMap)
        val body = NetworkUtils.buildJsonMediaType(requestBodyStr)

        mRetrofit.unInterestedItem(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            // Every entry with this itemId is flagged, so a later formatData hides
                            // it and counts it as read.
                            mGoodsResult?.forEach { goods ->
                                if (goods.itemId == itemId) {
                                    goods.isUninterested = true
                                }
                            }
                            mView?.onUninterestedSuccess(itemId)
                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }

                })
                .let { addSubscribe(it) }
    }

    /**
     * Marks the item read locally, updates the header and milestone toasts, then reports the view
     * to the server.
     */
    override fun addViewedList(itemId: String?) {
        if (itemId.isNullOrBlank()) return
        mGoodsResult?.also { goodsResult ->
            goodsResult.forEach { goodsBean ->
                if (goodsBean.itemId == itemId) {
                    if (goodsBean.isRead == true) {
                        // A non-local return from the inline forEach: an already-read item leaves
                        // addViewedList entirely, so no header update, toast or request happens.
                        return
                    } else {
                        goodsBean.isRead = true
                    }

                }
            }
            //当前已浏览数
            val currentViewed = goodsResult.filter { it.isRead == true }.size
            //一共可浏览的数量（最后一个为end）
            val countViewed = goodsResult.size - 1
            mView?.updateTitleView(currentViewed, countViewed)


            // Example: 8 entries give countViewed 7, so the half toast fires at 4 reads (7+1)/2;
            // with countViewed 6 it fires at 3. Both halves are checked so odd and even totals
            // each hit exactly one integer.
            if (currentViewed.toDouble() == countViewed / 2.0 || currentViewed.toDouble() == (countViewed + 1) / 2.0) {
                mView?.showCollectToast(AppUtils.getString(R.string.choose_today_view_half), R.drawable.view_half)
            } else if (currentViewed == countViewed) { //浏览完成
                // Reached only when the half check did not match.
                mView?.showCollectToast(AppUtils.getString(R.string.choose_today_view_all), R.drawable.view_all)
            }
        }

        // Sent even when mGoodsResult is null, since the local bookkeeping above is skipped but
        // this part is not.
        val bodyMap = hashMapOf<String, String?>()
        bodyMap["itemId"] = itemId
        val requestBodyStr = GsonUtil.mGson.toJson(bodyMap)
        val body = NetworkUtils.buildJsonMediaType(requestBodyStr)

        mRetrofit.addChooseGoodsViewed(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, false) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        // Failures surface as an error; success changes nothing further because
                        // the local flag was already set.
                        if (mData.success != true) {
                            mView?.showError(mData.errorDesc)
                        }
                    }
                })
                .let { addSubscribe(it) }
    }

    /**
     * A blank shopId returns without any request.
     */
    override fun followShop(data: ChooseStyleTodayListBean) {
        if (data.shopId.isNullOrBlank()) return
        mRetrofit.addFollowShop(data.shopId, "", "")
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            // Broadcasts that the shop is now followed so other screens listening
                            // for EVENT_REFRESH_SHOP_LIST can refresh.
                            EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_SHOP_LIST, data.shopId, isAttention = true))
                            ToastUtils.showClickToast(ClickableToastUtils.MONITOR_SUC, data.shopId, "淘系店铺")
                            // Reuses the shared status update with isCancel false, which sets
                            // shopFollowFlag to true on every item of this shop.
                            refreshShopFollowStatus(data.shopId, false)
                        } else {
                            ToastUtils.showCenterToast(TipsToastUtils.FAIL, mData.errorDesc
                                    ?: "监控失败，请稍后再试", mData.errorDesc.isNullOrEmpty())
                        }

                    }

                })
                .let { addSubscribe(it) }
    }

    /**
     * 刷新店铺监控状态
     */
    override fun refreshShopFollowStatus(shopId: String?, isCancel: Boolean) {
        // Also called by the view for other follow changes; isCancel true clears the flag on every
        // item from that shop.
        if (shopId.isNullOrBlank()) return
        mGoodsResult?.forEach {
            if (it.shopId == shopId) {
                it.shopFollowFlag = !isCancel
            }
        }
        // The view is notified even when no loaded item belongs to the shop.
        mView?.onFollowSuccess(shopId, !isCancel)
    }

    /**
     * 获取店铺的推荐分组
     */
    fun getRecommendGroup(shopId: String) {
        // Only the first recommended group is used; null when the list is empty, and it is then
        // passed on as null.
        mRetrofit.getRecommendGroup("", shopId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<TeamGroupBean>>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<TeamGroupBean>>) {
                        if (mData.success == true) {
                            // Chains the second request, so the dialog is shown only after both
                            // calls succeed.
                            getAllGroup(shopId, mData.result?.getOrNull(0))
                        } else {
                            ToastUtils.showCenterLongToast(mData.errorDesc ?: "")
                        }
                    }

                })
                .let { addSubscribe(it) }
    }

    /**
     * 询问当前店铺所在分组
     */
    private fun getAllGroup(shopId: String, bean: TeamGroupBean?) {
        // Marks the recommended group so the selection loop below ticks it.
        bean?.isRecommend = "1"
        mRetrofit.getSettingShopGroup(shopId, "")
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<TypeGroupBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<TypeGroupBean>) {
                        if (mData.success == true) {
                            val list = ArrayList<TeamGroupBean>()
                            if (!mData.result?.myGroupList.isNullOrEmpty()) {
                                // Personal groups are listed before team groups.
                                list.addAll(mData.result?.myGroupList!!)
                            }
                            if (!mData.result?.teamGroupList.isNullOrEmpty()) {
                                list.addAll(mData.result?.teamGroupList!!)
                            }
                            //移除固定分组及推荐分组
                            val ids = arrayOf("-3", "-4", "-5", "-6")
                            mData.result?.myGroupList?.forEach {
                                // The recommended group is also removed here so it is not listed
                                // twice once it is put first below.
                                if (ids.contains(it.groupId) || it.groupId == bean?.groupId)
                                    list.remove(it)
                            }
                            mData.result?.teamGroupList?.forEach {
                                if (ids.contains(it.groupId) || it.groupId == bean?.groupId)
                                    list.remove(it)
                            }
                            //添加推荐分组到第一位
                            bean?.let {
                                // Skipped when no recommended group was returned.
                                list.add(0, it)
                            }
                            //为上次分组的打钩
                            list.forEach {
                                // A group is ticked when the server marks it checked or it is the
                                // recommended one.
                                it.isSelected = it.isChecked == 1 || it.isRecommend == "1"
                            }

                            // A failed response shows nothing, because there is no else branch.
                            mView?.onGetShopGroupSuc(shopId, list)
                        }

                    }
                })
                .let { addSubscribe(it) }
    }

    /**
     * 店铺加入到分组的请求(传空代表全移除)
     */
    override fun addIntoGroup(shopId: String, groupList: ArrayList<String>) {
        // An empty groupList leaves out the groups key; the method's doc says that means removing
        // the shop from all groups.
        val bodyMap = HashMap<String, Any?>()
        bodyMap["shopId"] = shopId
        if (!groupList.isNullOrEmpty()) {
            var groups = ""
            for (item in groupList) {
                groups += "$item,"
            }
            // Drops the trailing comma, e.g. ["a", "b"] gives "a,b".
            groups = groups.subSequence(0, groups.length - 1).toString()
            bodyMap["groups"] = groups
        }

        val requestBodyStr = GsonUtil.mGson.toJson(bodyMap)
        val body = NetworkUtils.buildJsonMediaType(requestBodyStr)
        mRetrofit.addShopIntoGroup(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {

                        } else {
                            ToastUtils.showCenterLongToast(mData.errorDesc ?: "")
                        }
                    }
                })
                .let { addSubscribe(it) }
    }

    /**
     * 加入灵感
     */
    override fun addGoodsToDefIns(data: ChooseStyleTodayListBean) {
        // Sends a one-element blogIdList holding the item id, or an empty string when the id is
        // null.
        val bodyMap = HashMap<String, Any?>()
        val list = ArrayList<String>()
        list.add(data.itemId ?: "")
        bodyMap["blogIdList"] = list
        val requestBodyStr = GsonUtil.mGson.toJson(bodyMap)
        val body = NetworkUtils.buildJsonMediaType(requestBodyStr)
        mRetrofit.chooseHelperAddIntoInspiration(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            mView?.let {
                                // A JSON number deserialised into Any comes back as Double, so it
                                // is turned into an Int string; any other result becomes the text
                                // "null". The first picture URL, or an empty string, goes with it.
                                it.onChangeSuc((mData.result as? Double)?.toInt().toString(), data.picUrlList?.getOrNull(0)
                                        ?: "")
                            }
                        } else {
                            mData.errorDesc?.let {
                                ToastUtils.showCenterLongToast(it)
                            }
                        }
                    }
                })
                .let { addSubscribe(it) }
    }

    /**
     * 获取可选客户列表
     */
    override fun getSelectionCustomerList(data: ChooseStyleTodayListBean) {
        // Checked before the request so the server is never asked with a blank id.
        val itemId = data.itemId
        if (itemId.isNullOrBlank()) {
            ToastUtils.showCenterLongToast(AppUtils.getString(R.string.system_error))
            return
        }
        mRetrofit.getSelectionCustomerList(itemId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ChooseSelectionCustomerBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<ChooseSelectionCustomerBean>) {
                        if (mData.success == true && mData.result != null) {
                            // The itemId is handed back so the dialog's later confirmation can
                            // call updateListSelectionStatus with it.
                            mView?.showSelectionDialog(mData.result!!, itemId)
                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }
                })
                .let { addSubscribe(it) }
    }

    /**
     * 更新列表选款状态
     */
    override fun updateListSelectionStatus(selectionIds: ArrayList<String>, itemId: String) {
        // An empty selectionIds list cancels the selection for this item, as the toast choice
        // below shows.
        val bodyMap = HashMap<String, Any?>()
        bodyMap["itemId"] = itemId
        bodyMap["customerTeamIdList"] = selectionIds
        val requestBodyStr = GsonUtil.mGson.toJson(bodyMap)
        val body = NetworkUtils.buildJsonMediaType(requestBodyStr)
        mRetrofit.updateListSelectionStatus(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Int>>(mView, true) {
                    // Success refreshes the collect counts through getCollectCount, which can also
                    // trigger the first-collect toast.
                    override fun onSuccess(mData: BaseResponse<Int>) {
                        if (mData.success == true) {
                            //刷新直选款的状态
                            getCollectCount()
                            // The message depends on the list sent, not on the server's Int
                            // result.
                            if (selectionIds.isNullOrEmpty()) {
                                ToastUtils.showCenterLongToast(AppUtils.getString(R.string.choose_goods_cancel_selection))
                            } else {
                                ToastUtils.showCenterLongToast(AppUtils.getString(R.string.choose_goods_selected))
                            }
                        } else {
                            // Failures go to the view as an error and the counts are not
                            // refreshed.
                            mView?.showError(mData.errorDesc)
                        }
                    }
                })
                .let { addSubscribe(it) }
    }
}
