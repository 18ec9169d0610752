/*
 * Supplies the option lists for the trend filter entries, choosing the branch by the entry's
 * itemType_2. The report type branch requests a label tree from mRetrofit. It keeps a leading "不限"
 * entry plus the top-level labels named in targetNameList, and turns each one into a group of
 * rank-sorted children. The season and industry branches deliver fixed lists at once. Every branch
 * hands its result to mView.onGetFilterItemDataSuccess. Only the network branch returns a
 * Disposable for the caller to hold.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.trend

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.mvp.aidata.report.model.ReportTypeBean
import com.talravel.aidata.utils.ext.checkIsUnLimit
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.widget.filter.base.BaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class HomeMainTrendDataFetcher: BaseDataFetcher() {
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when(affectedItem.itemType_2){
            "Trend_REPORT_TYPE" -> {
                // Only top-level labels whose name is in this list survive; every other top-level
                // label and its children are dropped.
                val targetNameList = listOf("商业报告", "流行趋势")
                return mRetrofit.getReportLabelListTree()
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object :BaseSubscriber<BaseListResponse<ReportTypeBean>>(mView,true){
                            // On failure the view still gets an answer for this entry, an empty
                            // list, after the base handling runs.
                            override fun onError() {
                                super.onError()
                                mView?.onGetFilterItemDataSuccess(affectedItem, mutableListOf())

                            }

                            override fun onSuccess(mData: BaseListResponse<ReportTypeBean>) {

                                val result = mutableListOf<ReportTypeBean>().apply {
                                    // The blank-id entry is placed at index 0 before any labels
                                    // are added, so it leads the list even when success is not
                                    // true or result is null; in that case the view receives just
                                    // this one group.
                                    add(0, ReportTypeBean(mutableListOf(), "", null, "不限", null, 0, null))
                                    if (mData.success == true) {
                                        mData.result?.let { reportTypeBeans ->
                                            addAll(
                                                reportTypeBeans.filter {
                                                    targetNameList.contains(it.name)
                                                }
                                            )
                                        }
                                    }
                                }
                                mView?.onGetFilterItemDataSuccess(affectedItem,
                                    result.map {
                                        val children = mutableListOf<ReportTypeBean>()
                                        // Children are built only when checkIsUnLimit returns
                                        // false; a null name or a true result leaves the group
                                        // with no children.
                                        if (it.name?.checkIsUnLimit() == false) {
                                            // This extra child carries the parent's id, so picking
                                            // it selects the whole parent type;
                                            // HomeMainTrendParamConvert writes that id into
                                            // "type".
                                            children.add(ReportTypeBean(null, it.id, null, "不限", null, 0, null))
                                            it.childList?.let { childList ->
                                                children.addAll(childList.filter { it1 -> it1.name != "小红书" })
                                            }
                                            // A null rank sorts as 0, and sortBy keeps the order
                                            // of equal keys; for example ranks [0, 2, 1] after the
                                            // added child become [0, 1, 2].
                                            if (children.size > 1) {
                                                children.sortBy { it2 -> it2.rank ?: 0 }
                                            }
                                        }
                                        // A null name becomes an empty group name; the bean itself
                                        // is kept as the group's item so the converter can read
                                        // its id.
                                        FilterChildItemGroup(it.name ?: "", it,
                                            children = children.map {
                                                FilterChildItem(it.name ?: "", it)
                                            })
                                    })
                            }
                        })
            }
            "Trend_REPORT_SEASON"->{
                // Item names double as values here; HomeMainTrendParamConvert maps the name to a
                // quarterType code.
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    listOf("不限","度假","春夏","早秋","秋冬").map {
                        FilterChildItem(it, it)
                    })
            }
            "Trend_item_industry" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem,
                    listOf("不限", "女装", "男装", "童装", "家居服").map {
                        FilterChildItem(it, it)
                    })

            }
        }
        // Reached by the two fixed-list branches and by unmatched types; these deliver
        // synchronously, so there is nothing to dispose.
        return null
    }
}
