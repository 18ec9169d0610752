/*
 * Supplies child options for the host goods filter panel, reading mRetrofit and mRequestParams
 * from the base fetcher and reporting results through its mView. For the four date-type items,
 * getData requests the platform activity list and reports generated dates, an optional 今日 entry
 * and one entry per activity. Every other item goes to the base class. setOffLineData fills the
 * official-brand item with three fixed choices without any request, and initCountDate builds a
 * fixed set of relative day ranges.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.goods

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.model.TiktokLibraryActivityBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.widget.filter.base.TiktokBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

/**
 * TK监控达人带货-数据拉取器
 */
class MonitorTiktokHostGoodsDataFetcher : TiktokBaseDataFetcher() {

    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        // The result is the subscription from the activity request for date items, or whatever the
        // base class returns for the rest.
        return when (affectedItem.itemType_2) {

            "TikTok_include_date", "TikTok_include_time", "ITEM_PUBLISH_TIME", "TikTok_ITEM_LIVE_TIME" -> {
                //平台活动日期
                mRetrofit.getTiktokLibraryActivity().compose(rxSchedulerHelper())
                    .subscribeWith(object :
                        BaseSubscriber<BaseResponse<ArrayList<TiktokLibraryActivityBean>>>(
                            mView as BaseContract.BaseView?,
                            true
                        ) {
                        // A success flag of false or null takes the fallback branch, which
                        // generates the same dates without activity ranges.
                        override fun onSuccess(mData: BaseResponse<ArrayList<TiktokLibraryActivityBean>>) {
                            if (mData.success == true) {
                                val dateList = ArrayList<DateBean>()

                                // The subtitle decides whether a 今日 entry is added below; a
                                // subtitle entity with no selected child gives null, and a title
                                // param that is not a String also gives null.
                                val subTitle = if (updateItems.any {
                                        it.itemType_2 == "TikTok_SUB_TITLE"
                                    }) {
                                    //有二级标题筛选项时，取其选中项的名称
                                    updateItems.filter {
                                        it.itemType_2 == "TikTok_SUB_TITLE"
                                    }.first().getSelectChildItem().firstOrNull()?.itemName
                                } else {
                                    //否则取请求参数中的标题
                                    this@MonitorTiktokHostGoodsDataFetcher.mRequestParams["title"] as? String
                                }

                                // The second argument is true only for TikTok_include_date and
                                // TikTok_include_time. The same call is repeated in the fallback
                                // branch, so both branches start from identical generated dates.
                                dateList.addAll(
                                    DateParseHelper.dateGenerate(
                                        31,
                                        (affectedItem.itemType_2 == "TikTok_include_date" || affectedItem.itemType_2 == "TikTok_include_time"),
                                        true
                                    )
                                )
                                // Only TikTok_include_date gets the 今日 row, and only when the
                                // subtitle is 今日新品. It is inserted at index 1, just after the
                                // first generated entry, with getDate(0) as both start and end.
                                if (subTitle == "今日新品" && affectedItem.itemType_2 == "TikTok_include_date") {
                                    val todayDate = DateUtils.getDate(0)
                                    dateList.add(
                                        1,
                                        DateBean(
                                            todayDate,
                                            DateUtils.getDate(0),
                                            "今日"
                                        )
                                    )
                                }
                                // Activity ranges are appended after all generated dates, in the
                                // order the response lists them; a null result adds nothing.
                                mData.result?.forEach {
                                    //返回的日期带具体时间，只取日期部分
                                    dateList.add(
                                        DateBean(
                                            it.startDate.let {

                                                // Keeps the text before the first space, so a value
                                                // of "D T" becomes "D"; values without a space pass
                                                // through unchanged.
                                                if (it.contains(" ")) {
                                                    it.split(" ")[0]
                                                } else {
                                                    it
                                                }

                                            },
                                            it.endDate.let {
                                                if (it.contains(" ")) {
                                                    it.split(" ")[0]
                                                } else {
                                                    it
                                                }

                                            },
                                            it.activity
                                        )
                                    )
                                }
                                this@MonitorTiktokHostGoodsDataFetcher.mView?.onGetFilterItemDataSuccess(
                                    affectedItem,
                                    dateList.map {
                                        // Every DateBean becomes one option named by its desc;
                                        // only an option whose desc is exactly 自定义 is flagged as
                                        // custom.
                                        FilterChildItem(
                                            itemName = it.desc,
                                            item = it,
                                            isCustom = (it.desc == "自定义")
                                        )
                                    }
                                )
                            } else {
                                //请求失败时只使用生成的日期
                                this@MonitorTiktokHostGoodsDataFetcher.mView?.onGetFilterItemDataSuccess(
                                    affectedItem,
                                    DateParseHelper.dateGenerate(
                                        31,
                                        (affectedItem.itemType_2 == "TikTok_include_date" || affectedItem.itemType_2 == "TikTok_include_time"),
                                        true
                                    ).map {
                                        FilterChildItem(
                                            itemName = it.desc,
                                            item = it,
                                            isCustom = (it.desc == "自定义")
                                        )
                                    }
                                )

                            }
                        }
                    })
            }

            else -> super.getData(updateItems, affectedItem)
        }

    }

    /**
     * Answers locally with no network call and always returns null; item types other than
     * TikTok_HAS_OFFICIAL_BRAND get no callback at all.
     */
    override fun setOffLineData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {


        when (affectedItem.itemType_2) {
            "TikTok_HAS_OFFICIAL_BRAND" -> {

                val data = listOf("不限", "只看品牌官方", "不看品牌官方")

                // Each option uses its label as both name and value, so the two are the same
                // string.
                mView?.onGetFilterItemDataSuccess(
                    affectedItem = affectedItem,
                    dataList = data.map { FilterChildItem(itemName = it, item = it) }
                )

            }
        }
        return null
    }

    /**
     * Builds six ranges: 不限, then 昨日, 近3天, 近7天, 近15天 and 近30天. Every range except 不限 ends at
     * DateUtils.getDate(-1), so none includes the getDate(0) day used for 今日. For example, 近7天
     * runs from getDate(-7) to getDate(-1).
     */
    private fun initCountDate(): java.util.ArrayList<DateBean> {
        return ArrayList<DateBean>().apply {
            // Empty start and end strings stand for the unrestricted choice rather than a real
            // range.
            add(
                // 不限
                DateBean(startDate = "", endDate = "", desc = "不限")
            )

            add(
                //昨日
                DateBean(
                    startDate = DateUtils.getDate(-1),
                    endDate = DateUtils.getDate(-1),
                    desc = "昨日"
                )
            )

            add(
                //近3日
                DateBean(
                    startDate = DateUtils.getDate(-3),
                    endDate = DateUtils.getDate(-1),
                    desc = "近3天"
                )
            )

            add(
                //近7日
                DateBean(
                    startDate = DateUtils.getDate(-7),
                    endDate = DateUtils.getDate(-1),
                    desc = "近7天"
                )
            )

            add(
                //近15日
                DateBean(
                    startDate = DateUtils.getDate(-15),
                    endDate = DateUtils.getDate(-1),
                    desc = "近15天"
                )
            )

            add(
                //近30日
                DateBean(
                    startDate = DateUtils.getDate(-30),
                    endDate = DateUtils.getDate(-1),
                    desc = "近30天"
                )
            )
        }
    }

}
