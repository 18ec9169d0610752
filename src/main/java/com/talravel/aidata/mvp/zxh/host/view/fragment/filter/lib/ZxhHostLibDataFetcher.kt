/*
 * Supplies option lists for the host library filter items. getData switches on the affected item's
 * type. The fixed text lists and the hot-note-rate and cooperating-brand range lists are pushed to
 * mView at once and return null. The authentication list is fetched through mRetrofit and returns
 * the subscription's Disposable, and any other type falls through to ZxhBaseDataFetcher. The class
 * is open, so subclasses can extend these cases.
 */
package com.talravel.aidata.mvp.zxh.host.view.fragment.filter.lib

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.zxh.base.filter.datafetcher.ZxhBaseDataFetcher
import com.talravel.aidata.mvp.zxh.base.model.ZxhTimeDataSource
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean

import io.reactivex.disposables.Disposable

open class ZxhHostLibDataFetcher : ZxhBaseDataFetcher() {
    override fun getStaticTimesDataList(): Map<String, List<DateBean>> {
        return ZxhTimeDataSource.generateDateList({ DateParseHelper.dateGenerate(29, false, false) }, true, true)
    }

    /**
     * Each range is built as title, lower, upper, and neighbouring ranges share a bound: 5 is the
     * upper of "5%以下" and the lower of "5%-10%". "不限" and "自定义" carry no bounds.
     */
    private fun getHotNoteRateList(): List<InputNumberBean> {
        val dateList = ArrayList<InputNumberBean>()
        dateList.add(InputNumberBean("不限"))
        dateList.add(InputNumberBean("5%以下", null, 5))
        dateList.add(InputNumberBean("5%-10%", 5, 10))
        dateList.add(InputNumberBean("10%-15%", 10, 15))
        dateList.add(InputNumberBean("15%-20%", 15, 20))
        dateList.add(InputNumberBean("20%以上", 20, null))
        dateList.add(InputNumberBean("自定义"))
        return dateList
    }

    /**
     * Same layout as the rate list but for brand counts: "3个以下" has only an upper bound of 3 and
     * "15个以上" only a lower bound of 15.
     */
    private fun getCoopBrandList(): List<InputNumberBean> {
        val dateList = ArrayList<InputNumberBean>()
        dateList.add(InputNumberBean("不限"))
        dateList.add(InputNumberBean("3个以下", null, 3))
        dateList.add(InputNumberBean("3个-5个", 3, 5))
        dateList.add(InputNumberBean("5个-10个", 5, 10))
        dateList.add(InputNumberBean("10个-15个", 10, 15))
        dateList.add(InputNumberBean("15个以上", 15, null))
        dateList.add(InputNumberBean("自定义"))
        return dateList
    }

    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        when (affectedItem.itemType_2) {

            "zxh_item_business_cooperation" -> {
                // Each child item uses the label as both its name and its value.
                val list = listOf("不限", "有商业合作", "无商业合作")
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    list.map { FilterChildItem(it, it) }
                )
                // No async work is started, so there is nothing to dispose.
                return null
            }
            "zxh_item_host_authentication_type" -> {
                val list = listOf("不限", "个人认证", "企业认证")
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    list.map { FilterChildItem(it, it) }
                )
                return null
            }

            "zxh_item_host_authentication" -> {
                return mRetrofit.getZxhHostAuthenticationList()
                    .compose(rxSchedulerHelper())
                    .subscribeWith(object : BaseSubscriber<BaseListResponse<String>>(mView as BaseContract.BaseView?) {
                        override fun onSuccess(mData: BaseListResponse<String>) {
                            // A response whose success is not true still delivers an empty list,
                            // so the item always gets a result callback.
                            if (mData.success == true) {
                                mView?.onGetFilterItemDataSuccess(affectedItem, (mData.result?: emptyList()).map {
                                    // A null entry gets an empty name but keeps null as its value.
                                    FilterChildItem(it?:"", it)
                                })
                            } else {
                                mView?.onGetFilterItemDataSuccess(affectedItem, emptyList<String>().map {
                                    FilterChildItem(it?:"", it)
                                })
                            }
                        }

                        override fun onError() {
                            super.onError()
                            // After the base error handling, the item is still given an empty list
                            // instead of being left without options.
                            mView?.onGetFilterItemDataSuccess(affectedItem, emptyList<MemberInfoBean>().map {
                                FilterChildItem(it.name?:"", it)
                            })
                        }
                    })
            }

            "zxh_item_interval_hot_note_rate" -> {
                val list = getHotNoteRateList()
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    list.map { FilterChildItem(it.title, it, isCustom = it.title == "自定义") }
                )
                return null
            }

            "zxh_item_interval_agg_coop_brand_num" -> {
                val list = getCoopBrandList()
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    list.map { FilterChildItem(it.title, it, isCustom = it.title == "自定义") }
                )
                return null
            }
        }
        // Any other item type is answered by ZxhBaseDataFetcher.
        return super.getData(updateItems, affectedItem)
    }
}
