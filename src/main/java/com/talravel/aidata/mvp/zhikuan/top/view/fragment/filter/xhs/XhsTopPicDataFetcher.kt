/*
 * Supplies the child options for each filter item on a top-picture screen, extending the library
 * fetcher. getData switches on the item type. Publish time, note type and fan ranges are built
 * locally and pushed to the view at once, and the method then returns null. Blogger style and
 * category load asynchronously and return their Disposable so the caller can cancel. Any other
 * type falls through to the parent fetcher.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment.filter.xhs

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.xhs.XhsLibDataFetcher
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean
import io.reactivex.disposables.Disposable

open class XhsTopPicDataFetcher : XhsLibDataFetcher() {

    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        when (affectedItem.itemType_2) {
            "ZhiKuan_item_publish_time" -> {
                // The fourth FilterChildItem flag is set only for the one generated entry whose
                // desc equals this literal.
                val dateBeans = DateParseHelper.dateGenerate(28, addCustomAtLast = true)
                val items = dateBeans.map {
                    FilterChildItem<DateBean>(
                        it.desc,
                        it,
                        false,
                        it.desc == "自定义",
                        false
                    )
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, items)
            }
            "ZhiKuan_item_note_type" -> {
                // Fixed options whose display text doubles as the item value.
                val noteTypes = arrayListOf("不限", "图文笔记", "视频笔记")
                mView?.onGetFilterItemDataSuccess(affectedItem, noteTypes.map {
                    FilterChildItem<String>(
                        it,
                        it,
                        false,
                        false,
                        false
                    )
                })
            }
            "zhikuan_item_blogger_style" -> {
                // Returning here skips the trailing null, handing back the list delegate's
                // Disposable.
                return listMenuDelegate.showFilterItemList(affectedItem, "风格", false)
            }
            "Zhikuan_item_category_of_industry" -> {
                return getTopCategoryList(updateItems, affectedItem)
            }
            "ZhiKuan_item_interval_fans" -> {
                // toLongOrNull turns each blank bound in the presets into null, so the first
                // preset carries no limits on either side.
                val data = initFollowData()
                mView?.onGetFilterItemDataSuccess(affectedItem, data.map {
                    val bean = InputNumberBean(
                        title = it.title,
                        minNumber = it.minFollow?.toLongOrNull(),
                        maxNumber = it.maxFollow?.toLongOrNull()
                    )
                    FilterChildItem<InputNumberBean>(it.title, bean, false, false, false)
                })
            }
            else -> {
                return super.getData(updateItems, affectedItem)
            }
        }
        return null
    }

    private fun getTopCategoryList(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        // The gender is resolved by the base class from the current items. The categories are then
        // fetched for it, and the callback pushes the parsed list to the view for this same item.
        val gender = getGender(updateItems, affectedItem)
        return NetworkUtils.getZkCategoryByGender(
            gender,
            mView as BaseContract.BaseView?,
            true
        ) { data ->
            mView?.onGetFilterItemDataSuccess(
                affectedItem,
                parseCategoryData(data)
            )
        }
    }

    /**
     * Nine fixed fan-count buckets in ascending order, headed by an unlimited entry whose two
     * numeric strings are both blank; only the first and last buckets leave one bound empty.
     */
    private fun initFollowData(): List<FollowBean> {
        val followList = arrayListOf<FollowBean>()
        followList.add(FollowBean("", "", "不限"))
        followList.add(FollowBean("5000", "", "5000以下"))
        followList.add(FollowBean("10000", "5000", "5000-1万"))
        followList.add(FollowBean("50000", "10000", "1万-5万"))
        followList.add(FollowBean("100000", "50000", "5万-10万"))
        followList.add(FollowBean("200000", "100000", "10万-20万"))
        followList.add(FollowBean("500000", "200000", "20万-50万"))
        followList.add(FollowBean("1000000", "500000", "50万-100万"))
        followList.add(FollowBean("", "1000000", "100万以上"))
        return followList
    }
}
