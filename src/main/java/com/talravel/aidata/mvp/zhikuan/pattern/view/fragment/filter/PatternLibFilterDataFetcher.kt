/*
 * Builds the option lists for the pattern library's filter items and hands each one to the
 * attached view. `getData` switches on `affectedItem.itemType`. Four types are handled here: the
 * publish-time list is generated locally, the color and pattern lists are read from a tree that
 * `NetworkUtils.getItemName` returns, and the full-imprint list is fixed. All four deliver their
 * result synchronously through `mView` and return a null `Disposable`. Any other type goes to the
 * base fetcher, whose return value is passed on unchanged.
 */
package com.talravel.aidata.mvp.zhikuan.pattern.view.fragment.filter

import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ColorsBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemColorTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterColorBean
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class PatternLibFilterDataFetcher : ZkBaseDataFetcher() {

    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        return when (affectedItem.itemType) {
            "ZhiKuan_item_publish_time" -> {
                // An option is flagged as custom only when its description equals "自定义" exactly.
                val filterList = DateParseHelper.dateGenerate(29, addCustomAtLast = true).map {
                    FilterChildItem(itemName = it.desc, item = it, isCustom = it.desc == "自定义")
                }
                // `mView` is nullable, so a detached view simply receives nothing, and null is
                // still returned.
                mView?.onGetFilterItemDataSuccess(affectedItem, filterList)
                null
            }
            "ZhiKuan_design_considerations_color" -> {
                val filterList: MutableList<FilterChildItem<FilterColorBean>> = mutableListOf()
                // no tree data available: nothing is delivered to the view
                val itemTypeValueBean = NetworkUtils.getItemName("服装设计要素", "色系") ?: return null
                // The tree is serialized to JSON and parsed again as `ItemColorTreeValueBean`.
                // This re-types the untyped result, so fields only carry over where the JSON names
                // match that bean.
                val json = GsonUtil.mGson.toJson(itemTypeValueBean)
                val itemValueBean =
                    GsonUtil.mGson.fromJson<ItemColorTreeValueBean>(
                        json,
                        ItemColorTreeValueBean::class.java
                    )

                // A null `children` list leaves `filterList` empty, and the view is then sent an
                // empty option list.
                itemValueBean.children?.let { colorBeanList: MutableList<ColorsBean> ->
                    val items = colorBeanList.map {
                        // A null color name becomes an empty display name, while `FilterColorBean`
                        // keeps the null.
                        FilterChildItem<FilterColorBean>(
                            itemName = it.name ?: "",
                            item = FilterColorBean(name = it.name, averageHue = it.averageHue)
                        )
                    }
                    filterList.addAll(items)
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, filterList)
                null
            }
            "ZhiKuan_design_considerations_pattern" -> {
                // Holds groups rather than flat items, so each top-level pattern category becomes
                // a group of sub-options.
                val filterList : MutableList<FilterChildItemGroup<*, *>> = mutableListOf()

                val itemTypeValueBean = NetworkUtils.getItemName("服装设计要素",
                    "图案") ?: return null

                val json = GsonUtil.mGson.toJson(itemTypeValueBean)
                val itemValueBean =
                    GsonUtil.mGson.fromJson<ItemTreeValueBean>(json, ItemTreeValueBean::class.java)

                itemValueBean.children?.let { patternBeanList: MutableList<ChildrenBean> ->
                    val items = patternBeanList.map { patternBean ->
                        val childBean = patternBean.children?.map {
                            FilterChildItem(itemName = it.name ?: "", item = it)
                        }?.toMutableList()?.also {
                            // A "不限" entry with a null item is inserted at index 0, so children
                            // [A, B] become [不限, A, B].
                            it.add(0, FilterChildItem(itemName = "不限", item = null))
                        }
                        FilterChildItemGroup(
                            itemName = patternBean.name ?: "",
                            groupName = patternBean.name ?: "",
                            item = patternBean,
                            children = childBean
                        )
                    }
                    // Any group whose name is "印花方式" is dropped. The group name is the category
                    // name, or "" when that name is null.
                    filterList.addAll(items.filter {
                        it.groupName != "印花方式"
                    })
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, filterList)
                null
            }
            "zhikuan_item_pattern_full_imprint" -> {
                val filterList = listOf(
                    "定位", "满印", "独幅", "二方连续", "四方连续"
                )
                // Each fixed label serves as both the display name and the item value.
                mView?.onGetFilterItemDataSuccess(affectedItem, filterList.map { FilterChildItem<String>(it, it) })
                null
            }
            else -> {
                // Unlisted item types fall through to the base fetcher, whose `Disposable` is
                // returned to the caller.
                super.getData(updateItems, affectedItem)
            }
        }
    }
}
