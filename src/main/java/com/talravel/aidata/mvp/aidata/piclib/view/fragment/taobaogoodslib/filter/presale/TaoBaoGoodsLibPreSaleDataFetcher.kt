/*
 * Supplies the option lists for the pre-sale goods filter panel. getData switches on the affected
 * item's itemType_2, builds FilterChildItem or FilterChildItemGroup lists from literals, the two
 * range builders, DateParseHelper, CategoryUtils or a string resource, and passes them to
 * mView.onGetFilterItemDataSuccess. Apart from the goods-status case, which returns null, every
 * path ends by returning super.getData, so the base fetcher still runs after the local options are
 * sent.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.presale

import com.talravel.aidata.R
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.TaoBaoBaseDataFetcher
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.ext.checkIsUnLimit
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean

import io.reactivex.disposables.Disposable

class TaoBaoGoodsLibPreSaleDataFetcher: TaoBaoBaseDataFetcher() {

    /**
     * Entries are ordered and adjacent ranges share their boundary value, so 100 is the max of one
     * entry and the min of the next. The first entry ("不限") and the last entry ("自定义") carry no
     * bounds.
     */
    private fun initVolumeList(): ArrayList<InputNumberBean> {
        val list = ArrayList<InputNumberBean>()
        list.add(InputNumberBean("不限"))
        list.add(InputNumberBean("100以下", maxNumber = 100))
        list.add(InputNumberBean("100-200", minNumber = 100, maxNumber = 200))
        list.add(InputNumberBean("200-1000", minNumber = 200, maxNumber = 1000))
        list.add(InputNumberBean("1000-5000", minNumber = 1000, maxNumber = 5000))
        list.add(InputNumberBean("5000-1万", minNumber = 5000, maxNumber = 10000))
        list.add(InputNumberBean("1万以上", minNumber = 10000))
        list.add(InputNumberBean("自定义"))
        return list
    }

    /**
     * Same shape as initVolumeList but with coarser buckets: there is no "below 100" entry, and
     * 1000 runs straight to 10000.
     */
    private fun initReverseList(): ArrayList<InputNumberBean> {
        val list = ArrayList<InputNumberBean>()
        list.add(InputNumberBean("不限"))
        list.add(InputNumberBean("100-200", minNumber = 100, maxNumber = 200))
        list.add(InputNumberBean("200-1000", minNumber = 200, maxNumber = 1000))
        list.add(InputNumberBean("1000-1万", minNumber = 1000, maxNumber = 10000))
        list.add(InputNumberBean("1万以上", minNumber = 10000))
        list.add(InputNumberBean("自定义"))
        return list
    }

    /**
     * Branches that do not return early fall through to the final super.getData call. If mView is
     * null, the options are simply not delivered.
     */
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when (affectedItem.itemType_2) {

            "item_taobao_current_presale" -> {
                // A missing "title" request parameter is treated as "新品预热", so the warm-up wording
                // is the default and any other title gets the pre-sale wording.
                var title = mRequestParams.getStringValue("title")
                if (title == null) {
                    title = "新品预热"
                }
                // If mView is null, the elvis operator returns super.getData right away. That
                // gives the same result as falling through to the end.
                mView?.let {
                    if (title == "新品预热") {
                        it.onGetFilterItemDataSuccess(affectedItem, listOf("不限", "只看本期开始预热")
                            .map {
                                FilterChildItem(it, it)
                            }
                        )
                    } else {
                        it.onGetFilterItemDataSuccess(affectedItem, listOf("不限", "只看本期开始预售")
                            .map {
                                FilterChildItem(it, it)
                            }
                        )
                    }
                } ?: return super.getData(updateItems, affectedItem)
            }

            "item_taobao_publish_today" -> {
                mView?.let {
                    it.onGetFilterItemDataSuccess(affectedItem, listOf("不限", "只看当天上架")
                        .map {
                            FilterChildItem(it, it)
                        }
                    )
                } ?: return super.getData(updateItems, affectedItem)
            }

            "item_taobao_goods_status" -> {
                // This is the only branch that returns null instead of deferring to the base
                // fetcher.
                val list = ArrayList<String>()
                list.add("不限")
                list.add("预售中")
                list.add("已结束")
                mView?.onGetFilterItemDataSuccess(affectedItem, list.map {
                    FilterChildItem(it, it)
                })
                return null
            }

            "item_taobao_interval_first_day_sale_volume" -> {
                val list = initVolumeList()
                mView?.onGetFilterItemDataSuccess(affectedItem, list.map {
                    // The entry titled "自定义" is flagged isCustom, and the whole InputNumberBean is
                    // kept as the value so its min and max bounds travel with the choice.
                    FilterChildItem(it.title, it, isCustom = it.title == "自定义")
                })

            }

            "item_taobao_interval_month_volume" -> {
                val list = initVolumeList()
                mView?.onGetFilterItemDataSuccess(affectedItem, list.map {
                    FilterChildItem(it.title, it, isCustom = it.title == "自定义")
                })
            }

            "item_taobao_pre_head_time" -> {
                // The generated date list has no leading unlimited entry and ends with a custom
                // entry. That custom entry is recognised by its desc text.
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    DateParseHelper.dateGenerate(29, addUnLimitAtFirst = false, addCustomAtLast = true)
                        .map {
                            FilterChildItem(it.desc, it, isCustom = it.desc == "自定义")
                        }
                )

            }

            "item_taobao_industry_taobao_category" -> {
                // Each category becomes a group labelled by industryName, using "" when it is
                // null. If it.second is null, the group's children are null as well.
                mView?.onGetFilterItemDataSuccess(affectedItem,
                    CategoryUtils.mTaobaoCategory
                        .map {
                            FilterChildItemGroup(it.industryName ?: "", it.first, children = it.second?.map {
                                // A child with a null or blank id becomes the "不限" option with a
                                // null value. Otherwise the child's own object is the value, and a
                                // null name shows as "".
                                val isUnLimit = it.id.isNullOrBlank()
                                FilterChildItem(if (isUnLimit) "不限" else it.name ?: "", if (isUnLimit) null else it)
                            })
                        })
            }

            "item_taobao_shop_rank" -> {
                val shopRank = AppUtils.resource.getStringArray(R.array.array_shop_rank)
                mView?.onGetFilterItemDataSuccess(affectedItem, shopRank
                    .filter {
                        // Entries that checkIsUnLimit accepts are dropped, so this list offers no
                        // unlimited option.
                        !it.checkIsUnLimit()
                    }
                    .map{
                        FilterChildItem(it, it)
                    }
                )
            }

            "item_taobao_interval_reserve" -> {
                // The "item_taobao_interval_reserve" filter uses the range list from
                // initReverseList, with the custom entry flagged in the same way.
                val list = initReverseList()
                mView?.onGetFilterItemDataSuccess(affectedItem, list.map {
                    FilterChildItem(it.title, it, isCustom = it.title == "自定义")
                })
            }
            else -> {
                // Item types not handled here are left entirely to the base fetcher.
                return super.getData(updateItems, affectedItem)
            }
        }
        return super.getData(updateItems, affectedItem)
    }
}
