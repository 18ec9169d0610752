/*
 * Lists the shops a host has cooperated with, split by a commerce type taken from the fragment's
 * arguments, and lets the user follow or manage a shop's subscription from its row. initVariables
 * turns the argument into "LiveSale" or "VideoSale" on the presenter, createAdapter copies that
 * value into the adapter, and onLookMore adds it to the jump event. The fragment stays registered
 * on EventBus from initWidget until onDestroyView, so SubscribeStatusChangeEventBean posts can
 * update a row's follow state in place.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment

import android.content.Intent
import android.os.Bundle
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.tiktok.host.impl.TikTokHostSellGoodsShopContract
import com.talravel.aidata.mvp.tiktok.host.model.HostCoopShopBean
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDetailJumpEvent
import com.talravel.aidata.mvp.tiktok.host.presenter.TikTokHostSellGoodsShopPresenter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.TikTokHostShopAdapter
import com.talravel.aidata.mvp.tiktok.shop.view.activity.TiktokShopDetailActivity
import com.talravel.aidata.mvp.tiktok.shop.view.dialog.TiktokShopGroupSettingDialog
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TikTokHostSellGoodsShopFragment : BaseTikTokHostSellGoodsFragment<TikTokHostSellGoodsShopPresenter, TikTokHostShopAdapter>(), TikTokHostSellGoodsShopContract.View {

    companion object {

        const val EXTRA_ID = "extra_id"

        const val EXTRA_TYPE = "commerceType"

        fun newInstance(streamId: String, type: String): TikTokHostSellGoodsShopFragment {
            return TikTokHostSellGoodsShopFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_ID, streamId)
                    putString(EXTRA_TYPE, type)
                }
            }
        }
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initVariables() {
        super.initVariables()

        // The elvis operator binds tighter than ==, so a missing argument becomes "" and, like any
        // value other than "直播", selects "VideoSale".
        mPresenter.mCommerceType = if (arguments?.getString(EXTRA_TYPE) ?: "" == "直播") "LiveSale" else "VideoSale"
    }

    override fun initPresenter() {
        super.initPresenter()

        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        // This is paired with the unregister in onDestroyView; without it refreshSubUiStatus would
        // never be called.
        EventBus.getDefault().register(this)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()

        mPresenter.getShopList()

    }

    override fun onLookMore() {
        // For "LiveSale", rank type "最热" yields "直播合作销量降序" and any other rank yields "最新合作";
        // "VideoSale" works the same way with "作品合作销量降序"; any other commerce type sends an empty
        // label.
        val rankName = when (mPresenter.mCommerceType) {

            "LiveSale" -> mPresenter.run { mRankType.takeIf { it == "最热" }?.let { "直播合作销量降序" } ?: "最新合作" }

            "VideoSale" -> mPresenter.run { mRankType.takeIf { it == "最热" }?.let { "作品合作销量降序" } ?: "最新合作" }

            else -> ""
        }
        // The event uses the fixed label "合作" instead of getType(), and its map carries
        // commerceType alongside the dates and the sort label.
        EventBus.getDefault().post(TikTokHostDetailJumpEvent("合作", "合作店铺", null, mutableMapOf("startDate" to mPresenter.mStartDate, "endDate" to mPresenter.mEndDate, "blog_time_type" to rankName, "commerceType" to mPresenter.mCommerceType)))
    }

    override fun createAdapter(): TikTokHostShopAdapter {
        return TikTokHostShopAdapter().apply {

            setOnItemChildClickListener { _, view, position ->
                val items = getItem(position) ?: return@setOnItemChildClickListener

                when (view.id) {

                    R.id.btn_is_subscribe -> {
                        // Only an explicit false subscribes directly; true or null opens the
                        // settings dialog instead, with "" passed when shopId is null.
                        if (items.isFollowed == false) {
                            val name = this@TikTokHostSellGoodsShopFragment.javaClass.name
                            // This call passes false, while the cancel-follow path in the settings
                            // dialog passes true with the same label and class name.
                            onBaseSubscribeItemClick("抖音店铺", items.shopId, false, name)
                        } else {
                            onShowSubscribeSettingView(items.shopId ?: "")
                        }
                    }
                }
            }

            setOnItemClickListener { _, _, position ->

                val shopModel = mAdapter.getItem(position) ?: return@setOnItemClickListener

                startActivity(Intent(activity, TiktokShopDetailActivity::class.java).apply {
                    putExtra("id", shopModel.shopId)
                })
            }

            // The value is copied once, when the adapter is built, so mCommerceType must already
            // be set at that point.
            mCoopType = mPresenter.mCommerceType
        }
    }

    override fun onGetShopList(resultList: List<HostCoopShopBean>?) {
        mAdapter.setNewData(resultList)
        updateStateView(resultList)
    }

    /*
    设置店铺订阅
    */

    private fun onShowSubscribeSettingView(shopId: String) {
        // The dialog's settings action opens the shop group dialog, and its cancel action reuses
        // the base subscribe call with the flag set to true.
        FollowSettingDialog(supportActivity, shopId, onSetting = {
            TiktokShopGroupSettingDialog(supportActivity, shopId).show()
        }, onCancelFollow = {
            val name = this@TikTokHostSellGoodsShopFragment.javaClass.name
            onBaseSubscribeItemClick("抖音店铺", shopId, true, name)
        }).apply {
            // This is called before show(), so the dialog is already configured when it first
            // appears.
            initHideShopSetting(true)
        }.show()
    }

    override fun onDestroyView() {
        // Unregistering before super mirrors the registration in initWidget, so no further events
        // reach this fragment once its views are gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * With no thread mode given, this handler runs on the thread that posted the event.
     */
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        val ada = mBinding.mRvList.adapter
        if (ada is TikTokHostShopAdapter) {
            val data = ada.data
            if (data.isNotEmpty()) {
                // Only the first row whose shopId equals the event id is updated; empty data or no
                // match leaves the list untouched.
                val result = data.filter { model ->
                    model.shopId == event.id
                }
                if (result.isNotEmpty()) {
                    data.indexOf(result[0]).apply {
                        if (this != -1) {
                            ada.getItem(this)?.let {
                                it.isFollowed = event.isSubscribed

                                // Only that row is refreshed, so its follow button shows the new
                                // state without rebinding the whole list.
                                ada.notifyItemChanged(this)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getType(): String {
        // onLookMore does not use this value; it posts "合作" instead.
        return "店铺"
    }
}
