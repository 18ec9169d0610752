/*
 * Supplies the option lists for the Instagram top-picture filter panel by overriding the parent
 * fetcher's getData, which dispatches on each entity's itemType_2 key. Publish time, region and
 * follower-count options are built locally and pushed straight to mView, and these branches return
 * null because nothing runs in the background. The category branch starts a network request and
 * returns its Disposable, delivering results later from the callback. Keys not handled here fall
 * through to InsLibDataFetcher, so the keys in this when must match those registered by
 * InsTopPicItemRegister.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment.filter.ins

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ins.InsLibDataFetcher
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean

import io.reactivex.disposables.Disposable

class InsTopPicDataFetcher: InsLibDataFetcher() {


    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        when (affectedItem.itemType_2) {
            "ZhiKuan_item_publish_time" -> {
                // The arguments passed to dateGenerate are kept as they stand; each generated
                // DateBean becomes one selectable child labelled by its desc.
                val time = DateParseHelper.dateGenerate(28, false, true)
                val childList = mutableListOf<FilterChildItem<DateBean>>()
                time.forEach { dateBean ->
                    val childItem = FilterChildItem(
                        dateBean.desc,
                        dateBean,
                        false,
                        dateBean.desc=="自定义",
                        false
                    )
                    childList.add(childItem)
                }
                // The result is delivered synchronously, before the null return tells the caller
                // there is no request to dispose.
                mView?.onGetFilterItemDataSuccess(affectedItem, childList)
                return null
            }

            "zhikuan_item_blogger_style" -> {
                // 获取博主风格数据
                return getListMenuDelegate().showFilterItemList(
                    affectedItem,
                    "风格",
                    false
                )
            }

            "zhikuan_item_feature_area" -> {
                // 获取地区数据
                val cityList =
                    getCategoryFirstList(AppUtils.getString(R.string.city), true)
                mView?.onGetFilterItemDataSuccess(affectedItem, cityList)
                return null
            }

            "Zhikuan_item_category_of_industry" -> {
                // This is the only branch here that waits on the network, so its Disposable is
                // passed back for the caller to cancel.
                return getTopCategoryList(updateItems, affectedItem)
            }

            "ZhiKuan_item_interval_fans"->{
                val data = initFollowData()
                // Empty bound strings turn into null through toLongOrNull, which leaves that side
                // of the range open. For example, "不限" gets no bounds at all and "100万以上" gets
                // only a lower bound of 1000000.
                mView?.onGetFilterItemDataSuccess(affectedItem,
                    data.map { followBean ->
                        FilterChildItem(
                            followBean.title,
                            InputNumberBean(
                                followBean.title,
                                followBean.minFollow?.toLongOrNull(),
                                followBean.maxFollow?.toLongOrNull()
                            )
                        )
                    }
                )
                return null
            }
        }
        // Every other key, such as post type or fashion style, is resolved by the parent fetcher.
        return super.getData(updateItems, affectedItem)
    }

    /**
     * 按性别获得品类的一二级联动数据
     * */
    private fun getTopCategoryList(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        // The gender is read from the current filter state, which is why the register refreshes
        // this entity's data whenever the gender item changes.
        val gender = getGender(updateItems, affectedItem)

        // The callback parses the response into two-level child items for the category entity. It
        // fires only if the request succeeds, so a failure leaves the entity's data as it was.
        return NetworkUtils.getZkCategoryByGender(gender, mView as BaseContract.BaseView?, true) {
            val list = parseCategoryData(it)
            mView?.onGetFilterItemDataSuccess(affectedItem, list)
        }
    }

    /**
     * 初始化粉丝区间数据
     * */
    private fun initFollowData(): List<FollowBean> {
        // Neighbouring rows share their boundary value, e.g. 5000 ends "5000以下" and starts
        // "5000-1万", so the ranges line up without gaps.
        val mList = mutableListOf<FollowBean>()
        mList.add(FollowBean("", "", "不限"))
        mList.add(FollowBean("5000", "", "5000以下"))
        mList.add(FollowBean("10000", "5000", "5000-1万"))
        mList.add(FollowBean("50000", "10000", "1万-5万"))
        mList.add(FollowBean("100000", "50000", "5万-10万"))
        mList.add(FollowBean("200000", "100000", "10万-20万"))
        mList.add(FollowBean("500000", "200000", "20万-50万"))
        mList.add(FollowBean("1000000", "500000", "50万-100万"))
        mList.add(FollowBean("", "1000000", "100万以上"))
        return mList
    }
}
