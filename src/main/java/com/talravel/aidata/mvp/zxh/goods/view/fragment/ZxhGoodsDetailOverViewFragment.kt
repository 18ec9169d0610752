/*
 * Shows a goods detail screen with a grid of overview metrics and a list of two trend rows, one
 * for sales and one for interaction. Each section has its own date tag selector. initWidget builds
 * both sections. lazyLoadData then sends the first requests using the default date. The presenter
 * answers through onShowOverViewInfo and onShowTrendData. Trend results are matched to their row
 * by dataType. loadTrendData uses the lateinit trend adapter, so initRvTrendData must have run
 * before it.
 */
package com.talravel.aidata.mvp.zxh.goods.view.fragment

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.tiktok.host.view.adapter.DateTagSelectorAdapter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoAdapter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoBean
import com.talravel.aidata.mvp.tiktok.host.view.adapter.NormalTextNumberFormatter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.strategy.ZxhDataFormatter
import com.talravel.aidata.mvp.tiktok.host.view.support.TikTokDataInfoDecoration
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhNumber
import com.talravel.aidata.mvp.zxh.goods.impl.ZxhGoodsDetailOverViewContract
import com.talravel.aidata.mvp.zxh.goods.model.ZxhDataTrendBean
import com.talravel.aidata.mvp.zxh.goods.model.ZxhDataTrendDataType
import com.talravel.aidata.mvp.zxh.goods.model.ZxhDataTrendEntity
import com.talravel.aidata.mvp.zxh.goods.model.ZxhGoodsDetailDateModel
import com.talravel.aidata.mvp.zxh.goods.presenter.ZxhGoodsDetailOverViewPresenter
import com.talravel.aidata.mvp.zxh.goods.view.adapter.ZxhDataTrendAdapter
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.TagSelector
import kotlinx.android.synthetic.main.fragment_zxh_goods_detail_overview.*

class ZxhGoodsDetailOverViewFragment : BaseInjectLazyLoadFragment<ZxhGoodsDetailOverViewPresenter>(), ZxhGoodsDetailOverViewContract.View {

    private lateinit var mOverViewAdapter: HostDataInfoAdapter
    private lateinit var mZxhDataTrendAdapter: ZxhDataTrendAdapter
    // Both date selectors are built from this same list.
    private val mDateList = ZxhGoodsDetailDateModel.getDateList()
    // This lookup can return null. The null-safe uses below then fall back to empty strings.
    private val mDefaultDate = ZxhGoodsDetailDateModel.getDateByDesc("近30天")

    override fun getLayoutId() = R.layout.fragment_zxh_goods_detail_overview

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
        // If the "id" argument is missing, an empty id is stored. It is set on the presenter
        // before any request is made.
        val productId = arguments?.getString("id") ?: ""
        mPresenter.mGoodsId = productId
    }

    override fun initWidget() {
        super.initWidget()
        initOverViewInfo()
        initRvTrendData()
    }

    private fun initOverViewInfo() {
        mClDetailOverViewInfo.findViewById<View>(R.id.mHeader).findViewById<TextView>(R.id.mTvTitTokHostTitle).text = "数据概览"
        DateTagSelectorAdapter(mDateList).apply {
            mClDetailOverViewInfo.findViewById<View>(R.id.mHeader).findViewById<TagSelector>(R.id.mTagSelector)
                .setAdapter(this, ZxhGoodsDetailDateModel.getDateIndex(mDefaultDate))

            // Picking a date here reloads only the overview metrics, using the chosen date's desc.
            // The trend rows are unaffected.
            setOnItemClickListener { _, _, dateBean ->
                mPresenter.getOverViewInfo(dateBean.desc)
            }
        }
        mOverViewAdapter = HostDataInfoAdapter(
            chainRatioNumberFormatter = NormalTextNumberFormatter(),
            dataFormatter = ZxhDataFormatter()
        )

        mClDetailOverViewInfo.findViewById<RecyclerView>(R.id.mRvOverViewInfo).apply {
            // Overview metrics are laid out three per row.
            layoutManager = GridLayoutManager(activity, 3)
            addItemDecoration(TikTokDataInfoDecoration())
            adapter = mOverViewAdapter
        }
    }

    private fun initRvTrendData() {
        mClDataTrend.findViewById<View>(R.id.mHeader).findViewById<TextView>(R.id.mTvTitTokHostTitle).text = "数据走势"
        val selectedDate: DateBean? = mDefaultDate

        DateTagSelectorAdapter(mDateList).apply {
            mClDataTrend.findViewById<View>(R.id.mHeader).findViewById<TagSelector>(R.id.mTagSelector)
                .setAdapter(this, ZxhGoodsDetailDateModel.getDateIndex(selectedDate))
            // Picking a date here reloads both trend rows, and each row keeps its current
            // sub-type. If a row is not found, an empty string is passed. loadTrendData then makes
            // a request only when parseByDesc yields a type.
            setOnItemClickListener { _, _, dateBean ->
                loadTrendData(dateBean.startDate,dateBean.endDate,mZxhDataTrendAdapter.getItemByDataType(ZxhDataTrendDataType.TYPE_SALE)?.selectSubType?:"",mZxhDataTrendAdapter.getItemByDataType(ZxhDataTrendDataType.TYPE_INTERACT)?.selectSubType ?: "")

            }
        }
        mZxhDataTrendAdapter = ZxhDataTrendAdapter()
        mRvTrend.layoutManager = LinearLayoutManager(mActivity)
        // item views of view type 0 are not kept for recycling
        mRvTrend.setRecycledViewPool(RecyclerView.RecycledViewPool().apply {
            setMaxRecycledViews(0, 0)
        })
        mRvTrend.adapter = mZxhDataTrendAdapter
        // The adapter starts with exactly two rows, one per data type, both shown as loading. Each
        // row's first selectSubType matches the type that lazyLoadData requests first. The date
        // label is the default desc with one character replaced, so it matches the label that
        // loadTrendData writes later.
        mZxhDataTrendAdapter.setNewData(
            mutableListOf(
                ZxhDataTrendBean(
                    dataType = ZxhDataTrendDataType.TYPE_SALE,
                    subTypeList = listOf(
                        ZxhGoodsDetailOverViewPresenter.TrendType.SALE_VOLUME.desc,
                        ZxhGoodsDetailOverViewPresenter.TrendType.SALE_AMOUNT.desc,
                        ZxhGoodsDetailOverViewPresenter.TrendType.PRICE.desc
                    ),
                    selectSubType = ZxhGoodsDetailOverViewPresenter.TrendType.SALE_VOLUME.desc,
                    date = selectedDate?.desc?.replace("天","日") ?: "",
                    isLoading = true
                ),
                ZxhDataTrendBean(
                    dataType = ZxhDataTrendDataType.TYPE_INTERACT,
                    subTypeList = listOf(
                        ZxhGoodsDetailOverViewPresenter.TrendType.NOTE_NUM.desc,
                        ZxhGoodsDetailOverViewPresenter.TrendType.HOST_NUM.desc,
                        ZxhGoodsDetailOverViewPresenter.TrendType.INTERACT_NUM.desc
                    ),
                    selectSubType = ZxhGoodsDetailOverViewPresenter.TrendType.NOTE_NUM.desc,
                    date = selectedDate?.desc?.replace("天","日") ?: "",
                    isLoading = true
                )
            )
        )

        // Changing a row's sub-type puts only that row into loading and requests only that trend.
        // The date range is not passed again, so the presenter uses whatever range changeTrendDate
        // last set.
        mZxhDataTrendAdapter.mOnTrendTypeChangedListener = (object : ZxhDataTrendAdapter.OnTrendTypeChangedListener {
            override fun onTrendTypeChanged(item: ZxhDataTrendBean, newTrendType: ZxhGoodsDetailOverViewPresenter.TrendType) {
                mZxhDataTrendAdapter.showLoading(item.dataType)

                if (item.dataType == ZxhDataTrendDataType.TYPE_SALE) {
                    mPresenter.getSaleTrend(newTrendType)
                } else {
                    mPresenter.getInteractTrend(newTrendType)
                }
            }
        })
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The first overview request uses the default date's desc, or an empty string if that date
        // was not found.
        mPresenter.getOverViewInfo(mDefaultDate?.desc ?: "")

        loadTrendData(mDefaultDate?.startDate ?: "",mDefaultDate?.endDate ?: "",ZxhGoodsDetailOverViewPresenter.TrendType.SALE_VOLUME.desc,ZxhGoodsDetailOverViewPresenter.TrendType.NOTE_NUM.desc)

    }

    private fun loadTrendData(
        startData: String,
        endDate: String,
        saleTrendType: String,
        interactTrendType: String
    ){
        // The new range is handed to the presenter before the two trend requests, so both requests
        // are made after the range is set.
        mPresenter.changeTrendDate(startData,endDate)
        mZxhDataTrendAdapter.showLoading()
        mZxhDataTrendAdapter.data.forEach {
            // Every row's date label is rebuilt from the range with the same character replacement
            // used at setup. The list is not notified here, so the new label appears when
            // onShowTrendData refreshes that row.
            it.date = ZxhGoodsDetailDateModel.getDateDesc(startDate = startData,endDate = endDate).replace("天","日")
        }

        // A desc that does not parse sends no request. That row then stays in the loading state
        // that showLoading set above.
        ZxhGoodsDetailOverViewPresenter.TrendType.parseByDesc(saleTrendType)?.let {
            mPresenter.getSaleTrend(it)
        }
        ZxhGoodsDetailOverViewPresenter.TrendType.parseByDesc(interactTrendType)?.let {
            mPresenter.getInteractTrend(it)
        }
    }

    // region 视图逻辑
    override fun onShowOverViewInfo(infos: List<HostDataInfoBean>) {
        // The whole overview list is replaced with the new metrics.
        mOverViewAdapter.setNewData(infos)
    }

    override fun onShowTrendData(trends: List<ZxhDataTrendEntity>, sumValue: String, dataType: ZxhDataTrendDataType, trendType: ZxhGoodsDetailOverViewPresenter.TrendType) {
        // The row is found by dataType. A result for a type with no row is ignored.
        val listIndex = mZxhDataTrendAdapter.data.indexOfFirst { it.dataType == dataType }
        if (listIndex != -1) {
            mZxhDataTrendAdapter.getItem(listIndex)?.apply {
                // The row receives the points, the sub-type that produced them, and loading off.
                // Storing the sub-type keeps the row in step with the data even if the user
                // switched types in the meantime.
                data = trends
                selectSubType = trendType.desc
                isLoading = false
                // A blank sum clears the total. Otherwise, amount types use the amount formatter
                // and all other types use the Zxh number formatter.
                if (sumValue.isNotBlank()){
                    totalValue = if (trendType.isAmount) {
                        NumberUtils.getAmountNumber(sumValue)
                    } else {
                        NumberUtils.getZxhNumber(sumValue)
                    }
                }else{
                    totalValue = ""
                }
            }
            // Only the changed row is redrawn, so the other row's chart and loading state stay as
            // they are.
            mZxhDataTrendAdapter.notifyItemChanged(listIndex)
        }
    }
    // endregion


}
