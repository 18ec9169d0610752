/*
 * Turns a live-selector response into category filter groups for one filter entry and hands them
 * to the fetcher's view. It keeps only the first-level categories from the cached full category
 * list whose id appears as a root category id in the response's industry list. Each kept category
 * becomes a group whose children are its second-level categories. These groups are appended to the
 * caller-supplied list, followed by a fixed "其他" group, and that same list is delivered through
 * onGetFilterItemDataSuccess.
 */
package com.talravel.aidata.widget.filter.base

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveSelectorBean
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.ext.checkIsUnLimit
import com.talravel.filter_ease.core.base.impl.FilterContract
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

class TiktokCategoryGroupSubscriber(private val list: ArrayList<FilterChildItemGroup<CategoryBean, CategoryBean.Second>>,
                                    private val fetcher: TiktokBaseDataFetcher,
                                    private val affectedItem: FilterEntity<*>,
                                    view: FilterContract.View?) : BaseSubscriber<BaseResponse<TiktokLiveSelectorBean>>(view as BaseContract.BaseView?, false) {
    override fun onSuccess(mData: BaseResponse<TiktokLiveSelectorBean>) {
        // Both a true success flag and a non-null result are required; otherwise the caller's list
        // is passed to the view untouched.
        if (mData.success==true&&mData.result!=null){
            val tempList= ArrayList<CategoryBean>()
            //筛选所获取到的二级品类相关的所有一级分类
            CategoryUtils.mTiktokAllCategory.forEach { categoryBean ->
                categoryBean.first?.id.let { id ->
                    mData.result?.let {
                        // Kept categories follow the order of the cached full list, not the
                        // response; e.g. roots {B} with a cached list [A, B, C] keep only B.
                        if (it.industryList?.any { categoryEntity ->
                                    categoryEntity.rootCategoryId == id
                                } == true){
                            tempList.add(categoryBean)
                        }
                    }
                }
            }
            val list2=ArrayList<FilterChildItemGroup<CategoryBean, CategoryBean.Second>>()
            tempList.forEach {
                list2.add(FilterChildItemGroup(it.first?.name?:"",it,null,it.second?.let{ list1->
                    list1.map { list ->
                        val name = if (list.name == it.first?.name) "不限" else (list.name ?: "")
                        FilterChildItem(name, list)
                    }
                }?.toMutableList()?.apply {
                    // 三列二级布局时去掉首个“不限”项
                    if (affectedItem.layoutType == FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL) {
                        val firstItem = this.firstOrNull()?.item
                        val firstName = firstItem?.name
                        // Only the leading child is checked, so a matching entry further down the
                        // list stays.
                        if (firstName != null && firstName.checkIsUnLimit()) {
                            this.removeFirst()
                        }
                    }
                }))
            }
            // Because the groups are appended, anything already in the caller's list stays ahead
            // of the new groups.
            list.addAll(list2)
            // On success the "其他" group is always added last, whatever the layout, with id "-1"
            // and a single "不限" child.
            val other=CategoryBean(true, CategoryBean.First("-1","其他"), arrayListOf(CategoryBean.Second("-1","不限")),null)
            list.add(FilterChildItemGroup("其他",other,null,listOf(FilterChildItem("不限", CategoryBean.Second("-1","不限")))))
            fetcher.mView?.onGetFilterItemDataSuccess(affectedItem, list) ?: return
        }else{
            fetcher.mView?.onGetFilterItemDataSuccess(affectedItem, list)
        }
    }
}
