/*
 * Shows a host's sold goods inside the shared base fragment. lazyLoadData asks the presenter for
 * goods, and the presenter answers through onGetGoodList, which fills the adapter and the state
 * view. Tapping a row opens the goods detail screen with that row's fields as extras. onLookMore
 * posts an EventBus jump event carrying the presenter's date range and a sort label derived from
 * its rank type.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment

import android.content.Intent
import android.os.Bundle
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.host.impl.TikTokHostSellGoodsContract
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDetailJumpEvent
import com.talravel.aidata.mvp.tiktok.host.presenter.TikTokHostSellGoodsPresenter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.TikTokHostGoodsAdapter
import org.greenrobot.eventbus.EventBus

class TikTokHostSellGoodsFragment : BaseTikTokHostSellGoodsFragment<TikTokHostSellGoodsPresenter, TikTokHostGoodsAdapter>(), TikTokHostSellGoodsContract.View {

    companion object {

        const val EXTRA_ID = "extra_id"

        /**
         * Only the stream id is stored, under EXTRA_ID; this is the single value the fragment
         * receives through its arguments.
         */
        fun newInstance(streamId: String): TikTokHostSellGoodsFragment {
            return TikTokHostSellGoodsFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_ID, streamId)
                }
            }
        }
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()

        // The result is not returned here; it arrives later through onGetGoodList.
        mPresenter.getGoodList()

    }

    override fun createAdapter(): TikTokHostGoodsAdapter {
        return TikTokHostGoodsAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val goodsModel = mAdapter.getItem(position) ?: return@setOnItemClickListener

                startActivity(Intent(activity, TiktokGoodsDetailActivity::class.java).apply {

                    putExtra("itemId", goodsModel.itemId)

                    putExtra("picUrl", goodsModel.picUrl)

                    putExtra("price", goodsModel.goodsPrice)

                    putExtra("shopName", goodsModel.shopName)

                    putExtra("title", goodsModel.title)

                })

            }
        }
    }

    override fun onLookMore() {
        // Both labels depend on the same test: rank type "最热" gives "热销" and "本期销量降序", and any
        // other value gives "上新" and "收录时间降序".
        val typeText = if (mPresenter.mRankType == "最热") "热销" else "上新"
        val rankStr = if (mPresenter.mRankType == "最热") "本期销量降序" else "收录时间降序"
        EventBus.getDefault().post(TikTokHostDetailJumpEvent(getType(), "商品列表", typeText, mutableMapOf("startDate" to mPresenter.mStartDate, "endDate" to mPresenter.mEndDate, "blog_time_type" to rankStr)))
    }

    override fun onGetGoodList(resultList: List<HostGoodsModel>?) {
        mAdapter.setNewData(resultList)
        // The same possibly null list is passed on so the base class can choose between the empty
        // state and the content state.
        updateStateView(resultList)
    }

    override fun getType(): String {
        return "商品"
    }
}
