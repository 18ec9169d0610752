/*
 * Supplies option lists for the Taobao shop hot-sale filter. Three price items get fixed ranges
 * pushed straight to mView and skip the parent. The time and category items load their data here
 * and then, like every other type, continue into super.getData.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.hotsale

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.TaoBaoBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean

import io.reactivex.disposables.Disposable

class TaoBaoShopDetailHotSaleDataFetcher :TaoBaoBaseDataFetcher(){
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {

        // Matching is on itemType_2. "item_taobao_interval_price" is not among the price cases, so
        // it reaches super.getData like any unlisted type.
        when(affectedItem.itemType_2){
            "item_taobao_interval_current_price",
            "item_taobao_interval_history_min_price",
            "item_taobao_interval_period_avg_coupon_cprice"->{

                // Each bean holds a label plus lower and upper bounds. For example, "50-100"
                // carries 50 and 100, while "50以下" has only an upper bound of 50.
                val data = listOf(
                    InputNumberBean("不限",null,null),
                    InputNumberBean("50以下",null,50),
                    InputNumberBean("50-100",50,100),
                    InputNumberBean("100-200",100,200),
                    InputNumberBean("200-300",200,300),
                    InputNumberBean("自定义",null,null),
                )
                // If mView is null nothing is delivered, yet null is still returned.
                mView?.run {
                    onGetFilterItemDataSuccess(affectedItem, data.map {
                        // Only the "自定义" entry gets true as the fourth argument.
                        FilterChildItem(
                            it.title,
                            it,
                            false,
                            it.title == "自定义",
                            false
                        )
                    })
                }

                //价格区间选项由本地提供，不再交给父类处理
                return null
            }
            "item_taobao_statistic_time"->{

                val data = DateParseHelper.dateGenerate(28, addCustomAtLast = true).map {
                    FilterChildItem(it.desc,it,false,it.desc == "自定义",false)
                }
                mView?.onGetFilterItemDataSuccess(affectedItem,data)
            }
            "item_taobao_industry_taobao_category"->{

                getIndustryAndCategoryList(affectedItem, true)

            }
        }
        return super.getData(updateItems, affectedItem)
    }

}
