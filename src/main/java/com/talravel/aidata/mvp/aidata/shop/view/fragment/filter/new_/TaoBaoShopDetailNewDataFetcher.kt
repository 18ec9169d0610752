/*
 * Supplies the option lists for the shop detail filter items. It chooses by the affected item's
 * itemType_2 and posts results to mView through onGetFilterItemDataSuccess. The two price interval
 * types get a fixed list and return at once. Publish time, first day sale volume and category do
 * their local work and then still fall through to the base fetcher's getData, as does any
 * unmatched type.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.new_

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.TaoBaoBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean

import io.reactivex.disposables.Disposable

class  TaoBaoShopDetailNewDataFetcher : TaoBaoBaseDataFetcher(){

    override fun getData(updateItems: List<FilterEntity<*>>,
                         affectedItem: FilterEntity<*>): Disposable? {
        when(affectedItem.itemType_2){
            "item_taobao_publish_time" -> {
                // Each generated date option is wrapped with its desc as the label, and only the
                // option whose desc is "自定义" is flagged as custom input.
                val dateList =
                    DateParseHelper.dateGenerate(29, false, true).map {
                        FilterChildItem(it.desc, it, isCustom = it.desc == "自定义")
                    }
                mView?.onGetFilterItemDataSuccess(affectedItem, dateList)
            }
            "item_taobao_interval_current_price",
            "item_taobao_interval_history_min_price"->{
                val list = ArrayList<InputNumberBean>()
                list.add( InputNumberBean("不限"))
                list.add( InputNumberBean("50以下",null, 50))
                list.add( InputNumberBean("50-100", 50,100))
                list.add( InputNumberBean("100-200",100,200))
                list.add( InputNumberBean("200-300",200,300))
                list.add( InputNumberBean("自定义"))
                mView?.onGetFilterItemDataSuccess(affectedItem, list.map {
                    FilterChildItem(it.title, it, isCustom = it.title == "自定义")
                })
                // This is the only branch that returns before super.getData, so the base fetcher
                // never handles these two price types.
                return null
            }
            "item_taobao_interval_first_day_sale_volume"->{
                mView?.onGetFilterItemDataSuccess(affectedItem, initVolumeList().map {
                    FilterChildItem(it.title, it, isCustom = it.title == "自定义")
                })
            }
            "item_taobao_industry_taobao_category"->{
                // Nothing is posted to mView here, and control then continues into super.getData.
                getIndustryAndCategoryList(affectedItem,true)
            }
        }
        return super.getData(updateItems, affectedItem)
    }

    /**
     * Builds a fresh list on each call, starting with the unrestricted "不限" option and ending with
     * "自定义", which the caller flags as custom, so any new bucket belongs between them. For
     * example, "100-200" carries 100 and 200, while "100以下" passes null as its first number.
     */
    private fun initVolumeList() : ArrayList<InputNumberBean>{
        val list = ArrayList<InputNumberBean>()
        list.add( InputNumberBean("不限"))
        list.add( InputNumberBean("100以下",null, 100))
        list.add( InputNumberBean("100-200", 100,200))
        list.add( InputNumberBean("200-1000",200,1000))
        list.add( InputNumberBean("1000-5000",1000,5000))
        list.add( InputNumberBean("5000-10000",5000,10000))
        list.add( InputNumberBean("10000以上",10000))
        list.add( InputNumberBean("自定义"))
        return list
    }

}
