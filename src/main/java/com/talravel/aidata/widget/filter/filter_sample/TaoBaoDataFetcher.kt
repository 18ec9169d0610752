/*
 * Builds the option lists for filter items, chosen by each item's itemType_2, and hands them to
 * mView through onGetFilterItemDataSuccess. getData first marks the affected item REQUESTING and
 * then branches on its type. Some branches answer at once from static sources: category tables,
 * the date list, a NetworkUtils lookup and a fixed price table. Others post a generated list on a
 * Handler and answer after a delay. An itemType_2 with no branch gets no callback, and getData
 * returns null in every path.
 */
package com.talravel.aidata.widget.filter.filter_sample

import android.os.Handler
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDateModel
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemColorTreeValueBean
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.widget.filter.base.BaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterColorBean
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean
import io.reactivex.disposables.Disposable

class TaoBaoDataFetcher : BaseDataFetcher() {

    fun getStyle() {
        Handler().postDelayed({
            val result = mutableListOf<String>().apply {
                for (i in 0 until 10) {
                    this.add("风格$i")
                }
            }

        }, 2000)
    }

    /**
     * Answers through mView callbacks rather than the return value, so the caller has no
     * Disposable to cancel; delayed branches read mView when their runnable fires, not when
     * getData is called.
     */
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        // Set before the branch runs, so the state already holds while a posted runnable has yet
        // to answer.
        affectedItem.dataState = FilterEntity.DataState.REQUESTING
        KhLog.e("getData ${affectedItem.itemType_2}")
        when (affectedItem.itemType_2) {
            "ZhiKuan_item_gender" -> {
                // A no-argument Handler binds to the calling thread's Looper, and
                // FilterActivity.mCategoryList is read only when the runnable runs 1000 ms later,
                // so it reflects the list's contents at that moment.
                Handler().postDelayed({
                    val categoryList = FilterActivity.mCategoryList.map {
                        FilterChildItem(it.first?.name ?: "", it.first)
                    }

                    mView?.onGetFilterItemDataSuccess(affectedItem, categoryList)
                }, 1000)
            }

            "ZhiKuan_design_considerations_color" -> { //颜色

                // When no bean is found, an empty list reaches the view for this item and the
                // method returns early.
                val bean =
                    NetworkUtils.getItemName("服装设计要素", "色系") ?: run {
                        mView?.onGetFilterItemDataSuccess(affectedItem, emptyList())
                        return null
                    }

                // The Gson round trip serializes the returned bean and parses that JSON as
                // ItemColorTreeValueBean, which is the shape whose children and averageHue fields
                // are read below.
                val trimBean = GsonUtil.mGson.fromJson(
                    GsonUtil.mGson.toJson(bean),
                    ItemColorTreeValueBean::class.java
                )

                // "不限" always comes first, with color #FFFFFF; when children is null the list sent
                // holds only this entry.
                val baseItems = mutableListOf<FilterChildItem<*>>()
                baseItems.add(
                    FilterChildItem(
                        "不限",
                        FilterColorBean(
                            "不限",
                            "#FFFFFF"
                        )
                    )
                )

                trimBean.children?.let { children ->
                    baseItems.addAll(children.map {
                        FilterChildItem(
                            it.name ?: "",
                            FilterColorBean(it.name, it.averageHue)
                        )
                    })
                }

                mView?.onGetFilterItemDataSuccess(affectedItem, baseItems)
            }
            "item_taobao_industry" -> {
                // Each pair holds a root category in first and its second-level entries in second,
                // so each root becomes a group whose children come from the second list, or null
                // when that list is null.
                val categoryList = CategoryUtils.mTaobaoCategory.map { bean ->
                    val name = bean.first?.rootCategoryShortName ?: ""
                    FilterChildItemGroup(name,
                        bean.first,
                        null,
                        bean.second?.map {
                            // A second-level entry named like its root category stands for "any"
                            val desc = if (it.name == (bean.first?.rootCategoryShortName ?: "")) "不限" else it.name ?: ""
                            FilterChildItem(
                                desc,
                                if (it.name == (bean.first?.rootCategoryShortName ?: "")) {
                                    CategoryBean.Second("", "不限")
                                } else it
                            )
                        })
                }

                // A group with null data is inserted at index 0, so three roots give four groups
                // with "不限" first.
                mView?.onGetFilterItemDataSuccess(affectedItem, categoryList.toMutableList().apply {
                    this.add(0, FilterChildItemGroup("不限", null))
                })

            }

            "item_brand2" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    emptyList()
                )
            }


            "item_taobao_goods_style" -> {
                // Loading shows before the post and is hidden inside the runnable, so it stays
                // visible for the full 2000 ms.
                mView?.showLoading()
                Handler().postDelayed({
                    val result = mutableListOf<String>().apply {
                        for (i in 0 until 10) {
                            this.add("风格$i")
                        }
                    }
                    // Each generated string serves as both the label and the data of its child
                    // item.
                    mView?.onGetFilterItemDataSuccess(affectedItem,result.map {
                        FilterChildItem(
                            it,
                            it
                        )
                    })
                    mView?.hideLoading()
                }, 2000)
            }

            "item_property" -> {
                Handler().postDelayed({
                    val result = mutableListOf<String>().apply {
                        for (i in 0 until 10) {
                            this.add("属性$i")
                        }
                    }
                    mView?.onGetFilterItemDataSuccess(affectedItem,result.map {
                        FilterChildItem(
                            it,
                            it
                        )
                    })
                    mView?.hideLoading()
                }, 2000)
            }
            "item_image_search_include_time" ->{
                var dateList2 = TikTokHostDateModel.dateList
                // The final order is "不限" at index 0, then one item per dateList entry using its
                // desc, then "自定义" last with a new DateBean and canCustok set.
                val mDateList = dateList2.map { FilterChildItem(it.desc, it) }.toMutableList()
                mDateList.add(0 ,FilterChildItem("不限", null))
                mDateList.add(FilterChildItem("自定义", DateBean(),canCustok = true))
                mView?.onGetFilterItemDataSuccess(affectedItem,mDateList)
            }
            "item_expand" -> {
                // Only the root of each pair is used here; the second-level lists are ignored,
                // unlike the industry branch.
                val categoryList = CategoryUtils.mTaobaoCategory.map {
                    FilterChildItem(it.first?.name ?: "", it.first)
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, categoryList.toMutableList().apply {
                    add(0, FilterChildItem("不限", null))
                })
            }

            //min_max_price 价格
            "min_max_price" -> {
                val priceData = initPriceData()
                val result = priceData.map {
                    // canCustok is true only for the entry titled "自定义"; a null title gives an
                    // empty label.
                    FilterChildItem(it.title ?: "", it, canCustok = it.title == "自定义")
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, result)
            }

            "item_height" -> {
                // The height list has no showLoading or hideLoading around it and arrives 1000 ms
                // after the call.
                Handler().postDelayed({
                    val result = mutableListOf<String>().apply {
                        for (i in 0 until 10) {
                            this.add("身高$i")
                        }
                    }
                    mView?.onGetFilterItemDataSuccess(affectedItem,result.map {
                        FilterChildItem(
                            it,
                            it
                        )
                    })
                }, 1000)
            }
        }

        // Also reached after every delayed branch has only posted its runnable, so returning here
        // does not mean that data has been delivered.
        return null
    }


    /**
     * Builds seven entries in a fixed order; the two numbers match each label's bounds, with null
     * for the missing lower bound of "50以下" and for both bounds of "自定义". Adjacent ranges share a
     * boundary, so 100 is the upper value of "50-100" and the lower value of "100-200".
     */
    private fun initPriceData(): ArrayList<InputNumberBean> {
        val data = ArrayList<InputNumberBean>()
        InputNumberBean("50以下", null,50).let { data.add(it) }
        InputNumberBean("50-100", 50,100).let { data.add(it) }
        InputNumberBean("100-200", 100, 200).let { data.add(it) }
        InputNumberBean("200-300", 200, 300).let { data.add(it) }
        InputNumberBean("300-400", 300, 400).let { data.add(it) }
        InputNumberBean("400-500", 400, 500).let { data.add(it) }
        InputNumberBean("自定义",null ,null ).let { data.add(it) }
        return data
    }
}
