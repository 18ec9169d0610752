/*
 * Binds each sales trend card: a title, a date range selector, a row of toggleable series tags and
 * a multi-line chart, plus loading and no-data states. convert sets up the date selector, then the
 * tags, then the chart. Tag clicks and date clicks both write back into the bound
 * TiktokGoodsSaleChartBean, so its date and its subKeyList isEnable flags are the state the views
 * share. A tag click redraws the chart in place, while a date click updates item.date and notifies
 * mOnFunctionListener.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.mikephil.charting.data.Entry
import com.talravel.aidata.R
import com.talravel.aidata.chart.MultiChartSettingModel
import com.talravel.aidata.chart.MultiLineChartManager
import com.talravel.aidata.chart.MultiLineChartUIOptionBean
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsSaleChartBean
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDateModel
import com.talravel.aidata.mvp.tiktok.host.view.adapter.DateTagSelectorAdapter
import com.talravel.aidata.widget.changeVisibleState
import kotlinx.android.synthetic.main.item_tiktok_goods_detail_sale_overview_chart.view.*
import java.util.Locale

class TiktokGoodsDetailSaleChartAdapter : BaseQuickAdapter<TiktokGoodsSaleChartBean, BaseViewHolder>(R.layout.item_tiktok_goods_detail_sale_overview_chart) {
    /**
     * When this is null, date clicks still update item.date but notify no one.
     */
    var mOnFunctionListener: OnFunctionListener? = null

    interface OnFunctionListener {
        fun onDateSelected(item: TiktokGoodsSaleChartBean, date: DateBean)
    }

    private val mDateList = TikTokHostDateModel.dateList

    override fun convert(helper: BaseViewHolder, item: TiktokGoodsSaleChartBean) {
        helper.itemView.mTvTrendTitle.text = item.title


        initDateSelectModule(helper, item)
        initRvTag(helper, item)
        initChartManager(helper, item)


        helper.itemView.mLlLoading.changeVisibleState(item.isLoading)
        // mLlNoData is set here only when there is no data: INVISIBLE while loading so the card
        // keeps its space, VISIBLE once loading ends.
        if (item.dataList.isEmpty()) {
            if (item.isLoading) {
                helper.itemView.mLlNoData.visibility = View.INVISIBLE
            } else {
                helper.itemView.mLlNoData.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Also called after each tag toggle to redraw the chart with the new set of enabled series.
     */
    private fun initChartManager(helper: BaseViewHolder, item: TiktokGoodsSaleChartBean) {
        // Lines and titles keep only keys whose subKeyList entry with the same title is enabled,
        // and first throws if a key has no such entry. Styles are built from subKeyList[index] by
        // key position and the disabled ones are dropped through isHide, so subKeyList must follow
        // dataList key order for the three lists to line up.
        val model = MultiChartSettingModel(
                helper.itemView.mHsTrend,
                helper.itemView.mLlContent,
                helper.itemView.mViewSv,
                helper.itemView.mTvDate,
                helper.itemView.mLlNoData,
                null,
                false,
                helper.itemView.mRvListChartCount,
                item.dataList.keys.filter { key ->
                    item.subKeyList.first { it.title == key }.isEnable
                }.map {
                    val list = mutableListOf<Entry>()
                    // For example, an amount of 12345 is plotted as 123.45. Each point's x is its
                    // index in the series, and the source bean rides along as the point's data.
                    item.dataList[it]?.forEachIndexed { index, bean ->
                        // amounts are stored in cents
                        val rate = if (bean.isAmount) {
                            "%.2f".format(Locale.US, bean.value.toFloat() / 100).toFloat()
                        } else {
                            bean.value.toFloat()
                        }
                        val chartEntry = Entry(index.toFloat(), rate, bean)
                        list.add(chartEntry)

                    }
                    list
                },
                item.dataList.keys.filter { title ->
                    item.subKeyList.first { it.title == title }.isEnable
                },
                item.dataList.keys.mapIndexed { index, title ->
                    getUiOption(index, item.title == "价格趋势", item.subKeyList[index].isEnable)
                }.filter { !it.isHide },
                mContext,
                helper.itemView.mViewLine,
                helper.itemView.mIconSelected
        )

        // The manager is cached in mHsTrend's tag under R.id.chat_manager, so a recycled item view
        // reuses it and initChartView reapplies this bind's model.
        val tag = helper.itemView.mHsTrend.getTag(R.id.chat_manager)
        var manager = if (tag is MultiLineChartManager) {
            tag
        } else {
            null
        }
        if (manager == null) {
            manager = MultiLineChartManager(model)
            helper.itemView.mHsTrend.setTag(R.id.chat_manager, manager)
        }
        manager.initChartView(model)
    }

    /**
     * Styles go by key position, so a series keeps its color when others are turned off. For
     * example, with key 1 disabled, key 2 still gets the yellow style, or the dark gray one in
     * price mode.
     */
    private fun getUiOption(index: Int, isPriceModel: Boolean = false, isEnable: Boolean): MultiLineChartUIOptionBean {
        if (!isEnable) {
            // The hide flag marks this style for the caller to filter out, keeping styles aligned
            // with the filtered lines.
            return MultiLineChartUIOptionBean(R.color.black_00_00, R.color.black_00_00, R.drawable.bg_translate_color, true)
        }
        return when (index) {
            0 -> {
                if (isPriceModel) {
                    MultiLineChartUIOptionBean(R.color.orange_fc985e, R.color.orange_fc985e_80, R.drawable.chart_fill_bg_orange_fc985e)
                } else {
                    MultiLineChartUIOptionBean(R.color.blue_6b88ff, R.color.blue_6b88ff_80, R.drawable.chart_fill_bg_blue_6b88ff)
                }
            }
            1 -> {
                MultiLineChartUIOptionBean(R.color.green_5fe1a4, R.color.green_5fe1a4_80, R.drawable.chart_fill_bg_green_5fe1a4)
            }
            2 -> {
                if (isPriceModel) {
                    MultiLineChartUIOptionBean(R.color.black_4d, R.color.black_4d_80, R.drawable.bg_translate_color)
                } else {
                    MultiLineChartUIOptionBean(R.color.yellow_c7e677, R.color.yellow_c7e677_80, R.drawable.chart_fill_bg_yellow_c7e677)
                }
            }
            3 -> {
                MultiLineChartUIOptionBean(R.color.blue_3fd2e0, R.color.blue_3fd2e0_80, R.drawable.chart_fill_bg_blue_3fd2e0)
            }
            else -> {
                MultiLineChartUIOptionBean(R.color.app_color, R.color.app_color_trans_80, R.drawable.chart_fill_bg)
            }
        }
    }

    private fun initRvTag(helper: BaseViewHolder, item: TiktokGoodsSaleChartBean) {
        if (item.dataList.isEmpty()) {
            helper.itemView.mRvTagList.visibility = View.GONE
        } else {
            helper.itemView.mRvTagList.visibility = View.VISIBLE
            // The adapter and its horizontal layout manager are created only on a view's first
            // bind and reused afterwards.
            val adapter: TiktokGoodsDetailSaleChartTagAdapter = if (helper.itemView.mRvTagList.adapter == null) {
                helper.itemView.mRvTagList.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                helper.itemView.mRvTagList.adapter = TiktokGoodsDetailSaleChartTagAdapter()
                helper.itemView.mRvTagList.adapter!! as TiktokGoodsDetailSaleChartTagAdapter
            } else {
                helper.itemView.mRvTagList.adapter!! as TiktokGoodsDetailSaleChartTagAdapter
            }

            // This is reset on every bind so the click acts on the current item and holder rather
            // than ones from an earlier bind.
            adapter.setOnItemClickListener { _, _, position ->
                val bean = adapter.data[position]
                bean.isEnable = !bean.isEnable

                adapter.notifyItemChanged(position)

                // The redraw reads the isEnable flags from item.subKeyList.
                initChartManager(helper, item)

            }
            adapter.setIsPrice(item.title == "价格趋势")
            adapter.setNewData(item.subKeyList)
        }
    }

    private fun initDateSelectModule(helper: BaseViewHolder, item: TiktokGoodsSaleChartBean) {
        // An existing selector adapter is reused; only its listener and selected index are
        // refreshed.
        var selectDatePicker = helper.itemView.mTagSelector.getAdapter() as? DateTagSelectorAdapter
        if (selectDatePicker == null) {
            selectDatePicker = DateTagSelectorAdapter(mDateList)

        }
        selectDatePicker.setOnItemClickListener { _, _, dateItem ->
            if (item.date != dateItem.desc && item.dataList.isNotEmpty()) {
                item.date = dateItem.desc
                mOnFunctionListener?.onDateSelected(item, dateItem)
            }
        }

        helper.itemView.mTagSelector.setAdapter(selectDatePicker, TikTokHostDateModel.getDateIndex(item.date))
    }
}
