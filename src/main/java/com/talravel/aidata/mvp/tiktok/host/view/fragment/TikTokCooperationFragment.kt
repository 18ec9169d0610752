/*
 * Shows a host's cooperation analysis as a list of two chart cards, shop analysis and brand
 * analysis, plus two sub-pages for cooperating shops and brands. Each card keeps its own date and
 * rank type. When the user changes either one, the card is marked loading and the presenter is
 * asked for a trend keyed by the card's dataType. The presenter answers through onShowDataAnalyze,
 * which finds the card with that dataType, fills in its pie data and clears loading.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment

import android.view.View
import android.widget.PopupWindow

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.ContextPopupManager
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.tiktok.host.impl.TikTokHostCoopContract
import com.talravel.aidata.mvp.tiktok.host.model.PieChartModel
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDateModel
import com.talravel.aidata.mvp.tiktok.host.presenter.TikTokHostCoopPresenter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.TikTokHostChartAdapter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.TikTokHostChartBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.FragmentHelper
import com.talravel.aidata.widget.DropDownView
import com.talravel.aidata.widget.NestedScrolledLinearLayout

class TikTokCooperationFragment : BaseTikTokHostDataAnalysisSubFragment<TikTokHostCoopPresenter>(), TikTokHostCoopContract.View {

    /**
     * Created on the first dropdown open and then reused. Its callback is replaced on every open
     * so it captures the card and selector view that were just tapped.
     */
    private var mSimpleRankPopupManager: ContextPopupManager? = null

    private lateinit var mTikTokHostChartAdapter: TikTokHostChartAdapter

    /**
     * The popup's click position indexes this list, and the current selection is found by looking
     * up item.rankType in it. A card's rankType must therefore match an entry here exactly.
     */
    private val mNormalRankList = listOf(
        "销量",
        "销售额",
        "商品数"
    )

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        initOtherChartInfoView()
        // The shared date selector is hidden because each chart card carries its own date choice.
        mBinding.mDateSelectorView.visibility = View.GONE
    }

    private fun initOtherChartInfoView() {
        mBinding.mRvOtherChartInfo.visibility = View.VISIBLE
        // With no item animator, toggling isLoading through notifyItemChanged redraws the row in
        // place without the default change animation.
        mBinding.mRvOtherChartInfo.itemAnimator = null
        mTikTokHostChartAdapter = TikTokHostChartAdapter()
        mBinding.mRvOtherChartInfo.layoutManager = LinearLayoutManager(activity)
        mBinding.mRvOtherChartInfo.adapter = mTikTokHostChartAdapter
        initChartData()
        mTikTokHostChartAdapter.mOnFunctionListener = object : TikTokHostChartAdapter.OnFunctionListener {
            override fun onDateSelected(
                item: TikTokHostChartBean,
                date: DateBean,
                isClickByManual: Boolean
            ) {
                // Only manual date clicks show the loading state. Other selections still request
                // data, just without the visual change.
                if (isClickByManual) {
                    item.isLoading = true
                    mTikTokHostChartAdapter.notifyItemChanged(mTikTokHostChartAdapter.data.indexOf(item))
                }
                val dataType = item.dataType
                // A card with no dataType never sends a request, since the presenter and
                // onShowDataAnalyze both key on it.
                dataType?.let {
                    mPresenter.getTikTokCoopTrend(
                        mId,
                        date.startDate,
                        date.endDate,
                        item.rankType,
                        it
                    )
                }
            }

            override fun onRankTypeSelected(
                item: TikTokHostChartBean,
                selectorView: DropDownView
            ) {
                initSortPopupManager(item, selectorView)
            }
        }
    }

    private fun initSortPopupManager(item: TikTokHostChartBean, selectorView: DropDownView) {
        val currentRankList = mNormalRankList
        if (mSimpleRankPopupManager == null) {
            // Throws if the fragment has no context, for example when it is detached.
            mSimpleRankPopupManager = ContextPopupManager(mContext!!, null, true)
            mSimpleRankPopupManager?.setPadding(AppUtils.dp2px(25f), AppUtils.dp2px(0f))
        }
        mSimpleRankPopupManager?.apply {
            setCallback(object : SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                    val selectItem = currentRankList[position]
                    item.rankType = selectItem
                    selectorView.setContent(selectItem)
                    // The card stores its date as a description. If that description maps to no
                    // DateBean, only the label and rankType change and no data is requested.
                    val date = TikTokHostDateModel.getDateByDesc(item.date)
                    if (date != null) {
                        val dataType = item.dataType
                        dataType?.let {
                            item.isLoading = true
                            mTikTokHostChartAdapter.notifyItemChanged(mTikTokHostChartAdapter.data.indexOf(item))
                            mPresenter.getTikTokCoopTrend(
                                mId,
                                date.startDate,
                                date.endDate,
                                item.rankType,
                                it
                            )
                        }
                    }
                }

                override fun configWindows(window: PopupWindow) {
                    // Collapses the dropdown view whenever the popup closes, whether by a pick or
                    // by dismissal.
                    window.setOnDismissListener {
                        selectorView.shrink()
                    }
                }
            })
            setAdapterData(currentRankList)
            // If rankType is not in the list, indexOf passes -1.
            setSelect(currentRankList.indexOf(item.rankType))
            showPopupWindow(selectorView)
        }
    }

    private fun initChartData() {
        val arrayList = ArrayList<TikTokHostChartBean>()
        arrayList.add(
            TikTokHostChartBean(
                title = "店铺分析",
                rankType = "销量",
                dataType = TikTokHostChartBean.DataType.TYPE_COOP_SHOP_ANALYZE
            )
        )
        arrayList.add(
            TikTokHostChartBean(
                title = "品牌分析",
                rankType = "销量",
                dataType = TikTokHostChartBean.DataType.TYPE_GOODS_BRAND_ANALYZE
            )
        )
        // Both cards start on the first rank option. Their data arrives only after a date
        // selection triggers a request.
        mTikTokHostChartAdapter.setNewData(arrayList)
    }

    override fun onShowDataAnalyze(
        list: List<PieChartModel>,
        dataType: TikTokHostChartBean.DataType
    ) {
        // Each card has a distinct dataType, so the first match is the only match. If no card
        // matches, no card changes, but the layout below is still refreshed.
        val index = mTikTokHostChartAdapter.data.indexOfFirst {
            it.dataType == dataType
        }
        if (index != -1) {
            mTikTokHostChartAdapter.getItem(index)?.let {
                it.dataList = list
                it.isLoading = false
                mTikTokHostChartAdapter.notifyItemChanged(index)
            }
        }
        // Re-measure the root container so the updated chart height is applied
        (view?.findViewById<View>(R.id.mRootNestScrolledLinearLayout) as NestedScrolledLinearLayout).forceLayout()
        (view?.findViewById<View>(R.id.mRootNestScrolledLinearLayout) as NestedScrolledLinearLayout).requestLayout()
    }

    /**
     * Titles pair by position with getSubFragmentList: index 0 is shops and index 1 is brands.
     */
    override fun getSubTitleList(): List<String> = arrayListOf("合作店铺", "合作品牌")

    /**
     * Both sub-pages receive the same host id, mId.
     */
    override fun getSubFragmentList(): List<Fragment> = ArrayList<Fragment>().apply {
        add(
            FragmentHelper.newInstance(
                HostCooperateShopFragment::class.java,
                mId
            )
        )
        add(
            FragmentHelper.newInstance(
                HostCooperateBrandFragment::class.java,
                mId
            )
        )
    }

    /**
     * The position is ignored. Any page switch refreshes the filter count.
     */
    override fun onSubPageSelect(position: Int) {
        onUpdateFilterCount()
    }

    /**
     * Left empty because date changes are handled per card through the adapter listener.
     */
    override fun onTabDateItemSelected(dateBean: DateBean) {

    }
    /**
     * Title for the overview section shown by the base fragment.
     */
    override fun getOverViewInfoTitle() = "合作概况"
}
