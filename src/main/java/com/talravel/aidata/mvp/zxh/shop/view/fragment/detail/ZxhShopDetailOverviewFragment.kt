/*
 * Shows a shop's overview metrics grid and two trend cards, sale and interact, each under its own
 * date tag selector, with data coming from ZxhShopDetailOverviewPresenter. initWidget builds both
 * lists and wires the listeners, and lazyLoadData then asks the presenter for the overview and
 * both trends over the default date range. The presenter answers through the contract callbacks.
 * onShowOverViewInfo replaces the grid and appends two text rows, which onGetCategorySuc and
 * onGetPriceSuc fill in later, and onShowTrendData updates the matching trend card. The lateinit
 * adapters are created in initWidget, so it must run before lazyLoadData or any callback.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.detail

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.mvp.tiktok.host.view.adapter.DateTagSelectorAdapter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HideAbleNormalTextNumberFormatter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoAdapter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoBean
import com.talravel.aidata.mvp.tiktok.host.view.adapter.strategy.ZxhDataFormatter
import com.talravel.aidata.mvp.tiktok.host.view.support.TikTokDataInfoDecoration
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhNumber
import com.talravel.aidata.mvp.zxh.goods.model.ZxhDataTrendBean
import com.talravel.aidata.mvp.zxh.goods.model.ZxhDataTrendDataType
import com.talravel.aidata.mvp.zxh.goods.model.ZxhDataTrendEntity
import com.talravel.aidata.mvp.zxh.goods.model.ZxhGoodsDetailDateModel
import com.talravel.aidata.mvp.zxh.goods.presenter.ZxhGoodsDetailOverViewPresenter
import com.talravel.aidata.mvp.zxh.goods.view.adapter.ZxhDataTrendAdapter
import com.talravel.aidata.mvp.zxh.shop.imp.ZxhShopDetailOverviewContract
import com.talravel.aidata.mvp.zxh.shop.model.ZxhShopDateModel
import com.talravel.aidata.mvp.zxh.shop.presenter.ZxhShopDetailOverviewPresenter
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.TagSelector

class ZxhShopDetailOverviewFragment : BaseInjectLazyLoadFragment<ZxhShopDetailOverviewPresenter>(), ZxhShopDetailOverviewContract.View {
    private lateinit var mOverViewAdapter: HostDataInfoAdapter
    private lateinit var mZxhDataTrendAdapter: ZxhDataTrendAdapter
    /**
     * Both selectors read this one list, but each wraps it in its own DateTagSelectorAdapter, so a
     * pick in one header does not move the other.
     */
    private val mDateList = ZxhShopDateModel.getDateList()
    /**
     * The default range is looked up by its description and may be null, so every later use falls
     * back to an empty string. It sets both the initially selected tags and the first load.
     */
    private val mDefaultDate = ZxhGoodsDetailDateModel.getDateByDesc("近30天")


    override fun initInject() {
        super.initInject()

        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()

        mPresenter.attachView(this)

        // A missing shopId argument leaves the presenter with an empty string rather than null.
        mPresenter.mShopId = arguments?.getString("shopId") ?: ""
    }

    override fun getLayoutId(): Int = R.layout.fragment_zxh_shop_detail_overview

    override fun initWidget() {
        super.initWidget()

        initOverViewInfo()

        initRvTrendData()
    }

    private fun initOverViewInfo() {
        // view!! throws if this runs before the fragment view exists.
        val mClDetailOverViewInfo = view!!.findViewById<ConstraintLayout>(R.id.mClDetailOverViewInfo)
        val mHeader = mClDetailOverViewInfo.findViewById<View>(R.id.mHeader)
        mHeader.findViewById<TextView>(R.id.mTvTitTokHostTitle).text = "数据概览"
        val adapter = DateTagSelectorAdapter(mDateList)
        mHeader.findViewById<TagSelector>(R.id.mTagSelector).setAdapter(adapter, ZxhGoodsDetailDateModel.getDateIndex(mDefaultDate))

        // Picking a date here reloads only the overview grid, passing the tag's description, and
        // leaves the trend cards untouched.
        adapter.setOnItemClickListener { _, _, t ->
            mPresenter.getOverViewInfo(t.desc)
        }
        mOverViewAdapter = HostDataInfoAdapter(
                chainRatioNumberFormatter = HideAbleNormalTextNumberFormatter(),
                dataFormatter = ZxhDataFormatter())
        mClDetailOverViewInfo.findViewById<RecyclerView>(R.id.mRvOverViewInfo).apply {
            layoutManager = GridLayoutManager(activity, 3)
            addItemDecoration(TikTokDataInfoDecoration())
            this.adapter = mOverViewAdapter
        }
    }

    private fun initRvTrendData() {
        val mClDataTrend = view!!.findViewById<LinearLayout>(R.id.mClDataTrend)
        val mHeader = mClDataTrend.findViewById<View>(R.id.mHeader)
        mHeader.findViewById<TextView>(R.id.mTvTitTokHostTitle).text = "销售趋势"
        val adapter = DateTagSelectorAdapter(mDateList)
        mHeader.findViewById<TagSelector>(R.id.mTagSelector).setAdapter(adapter, ZxhGoodsDetailDateModel.getDateIndex(mDefaultDate))

        // Picking a date here reloads both cards over the new range and keeps the sub type each
        // card shows now. If a card is absent, an empty description is passed, and loadTrendData
        // then skips that card unless parseByDesc maps it to a type.
        adapter.setOnItemClickListener { _, _, t ->
            loadTrendData(t.startDate, t.endDate, mZxhDataTrendAdapter.getItemByDataType(ZxhDataTrendDataType.TYPE_SALE)?.selectSubType
                    ?: "", mZxhDataTrendAdapter.getItemByDataType(
                    ZxhDataTrendDataType.TYPE_INTERACT)?.selectSubType ?: "")
        }
        mZxhDataTrendAdapter = ZxhDataTrendAdapter()
        val mRvTrend = view!!.findViewById<RecyclerView>(R.id.mRvTrend)
        mRvTrend.layoutManager = LinearLayoutManager(mActivity)
        mRvTrend.adapter = mZxhDataTrendAdapter
        // There are two fixed cards, sale first and then interact. Each lists its selectable sub
        // types and starts on the first one, which matches the types lazyLoadData requests. The
        // date label is the default description with "天" replaced by "日".
        mZxhDataTrendAdapter.setNewData(mutableListOf<ZxhDataTrendBean>().apply {
            add(ZxhDataTrendBean(ZxhDataTrendDataType.TYPE_SALE, listOf(ZxhGoodsDetailOverViewPresenter.TrendType.SALE_VOLUME.desc,
                    ZxhGoodsDetailOverViewPresenter.TrendType.SALE_AMOUNT.desc,
                    ZxhGoodsDetailOverViewPresenter.TrendType.ON_SALE_ITEM_NUM.desc,
                    ZxhGoodsDetailOverViewPresenter.TrendType.NEW_ITEM_NUM.desc
            ), ZxhGoodsDetailOverViewPresenter.TrendType.SALE_VOLUME.desc,
                    date = mDefaultDate?.desc?.replace("天", "日") ?: ""))
            add(ZxhDataTrendBean(ZxhDataTrendDataType.TYPE_INTERACT, listOf(ZxhGoodsDetailOverViewPresenter.TrendType.NOTE_NUM.desc,
                    ZxhGoodsDetailOverViewPresenter.TrendType.HOST_NUM.desc,
                    ZxhGoodsDetailOverViewPresenter.TrendType.INTERACT_NUM.desc), ZxhGoodsDetailOverViewPresenter.TrendType.NOTE_NUM.desc,
                    date = mDefaultDate?.desc?.replace("天", "日") ?: ""))
        })
        // Switching a sub type shows loading on that card only and refetches just that trend. No
        // date is passed, so the request uses whatever range changeTrendDate last gave the
        // presenter.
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

        // The first load mirrors the initial selections: the overview by description, and the
        // trends by start and end date with the first sub type of each card.
        mPresenter.getOverViewInfo(mDefaultDate?.desc ?: "")
        loadTrendData(mDefaultDate?.startDate ?: "", mDefaultDate?.endDate ?: "", ZxhGoodsDetailOverViewPresenter.TrendType.SALE_VOLUME.desc, ZxhGoodsDetailOverViewPresenter.TrendType.NOTE_NUM.desc)
    }

    private fun loadTrendData(startDate: String, endDate: String, saleTrendType: String, interactTrendType: String) {
        // The range goes to the presenter before either trend request that follows in this method.
        mPresenter.changeTrendDate(startDate, endDate)
        // The no-argument showLoading is called for the whole list, unlike the per-card call in
        // the sub type listener.
        mZxhDataTrendAdapter.showLoading()
        mZxhDataTrendAdapter.data.forEach {
            // Every card gets the same label. The description comes from the start and end dates,
            // with "天" swapped for "日".
            it.date = ZxhGoodsDetailDateModel.getDateDesc(startDate, endDate).replace("天", "日")
        }
        // If the description parses to no type, no request is made, and that card keeps the
        // loading state set above.
        ZxhGoodsDetailOverViewPresenter.TrendType.parseByDesc(saleTrendType)?.let {
            mPresenter.getSaleTrend(it)
        }
        ZxhGoodsDetailOverViewPresenter.TrendType.parseByDesc(interactTrendType)?.let {
            mPresenter.getInteractTrend(it)
        }
    }

    override fun onGetPriceSuc(result: String?) {
        // Only the first row named "热销价格带" is updated, with the currency sign prefixed. Before
        // onShowOverViewInfo has added that row, nothing is changed.
        mOverViewAdapter.data
            .filter { it.typeName == "热销价格带" }.firstOrNull()?.run {
                value = "¥${result}"
            }
        // The whole grid is redrawn even though at most one row changed.
        mOverViewAdapter.notifyDataSetChanged()
    }

    override fun onGetCategorySuc(result: String?) {
        mOverViewAdapter.data
            .filter { it.typeName == "热销品类" }.firstOrNull()?.run {
                value = result
            }
        mOverViewAdapter.notifyDataSetChanged()
    }

    override fun onShowOverViewInfo(infos: MutableList<HostDataInfoBean>) {
        // The rows are copied into a new list, so the caller's list is not appended to.
        val shopDetailOverViewInfo = mutableListOf<HostDataInfoBean>()
        shopDetailOverViewInfo.addAll(infos)
        // These placeholders show "-" until the category and price callbacks fill them. A later
        // onShowOverViewInfo resets both to "-".
        shopDetailOverViewInfo.add(HostDataInfoBean("热销品类", "-", isShowTextValue = true))
        shopDetailOverViewInfo.add(HostDataInfoBean("热销价格带", "-", isShowTextValue = true))
        mOverViewAdapter.setNewData(shopDetailOverViewInfo)
    }

    override fun onShowTrendData(trends: MutableList<ZxhDataTrendEntity>, sumValue: String, dataType: ZxhDataTrendDataType, trendType: ZxhGoodsDetailOverViewPresenter.TrendType) {
        // The card is found by its dataType. An index of -1 means no such card, and the response
        // is dropped.
        val targetIndex = mZxhDataTrendAdapter.data.indexOfFirst { it.dataType == dataType }

        if (targetIndex != -1) {
            mZxhDataTrendAdapter.getItem(targetIndex)?.apply {
                data = trends
                selectSubType = trendType.desc
                isLoading = false
                // A blank sum gives an empty total. Otherwise amount types are formatted with
                // getAmountNumber and all other types with getZxhNumber.
                totalValue = if (sumValue.isNotBlank()) {
                    if (trendType.isAmount) {
                        NumberUtils.getAmountNumber(sumValue)
                    } else {
                        NumberUtils.getZxhNumber(sumValue)
                    }
                } else {
                    ""
                }
            }

            // Only this card is redrawn, and with isLoading now false its loading state ends.
            mZxhDataTrendAdapter.notifyItemChanged(targetIndex)
        }

    }
}
