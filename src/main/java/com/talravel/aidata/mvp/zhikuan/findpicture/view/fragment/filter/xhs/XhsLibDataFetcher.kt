/*
 * Supplies the option lists for a style-library filter panel, choosing by each entry's itemType_2.
 * getData builds most lists from hard-coded rows, wraps each row in a FilterChildItem and pushes
 * it to the attached view through onGetFilterItemDataSuccess. It hands blogger style and blogger
 * type to the list-menu delegate and returns that delegate's Disposable. attachView has to run
 * before getData so that the delegate shares the view and mRetrofit, and detachView releases the
 * delegate together with the base fetcher.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.xhs

import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.pinterest.CommonListMenuItemDelegate
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.filter_ease.core.base.impl.FilterContract
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean

import io.reactivex.disposables.Disposable

/**
 * @Description 小红书款式库
 */
open class XhsLibDataFetcher : ZkBaseDataFetcher() {
    /**
     * Subclasses can replace the delegate by overriding listMenuDelegate, and attach, detach and
     * getData all go through that property, so an override gets the view and mRetrofit instead of
     * this field.
     */
    private val mCommonListMenuItemDelegate = CommonListMenuItemDelegate("xhs_all_blogger")

    protected open val listMenuDelegate: CommonListMenuItemDelegate
        get() = mCommonListMenuItemDelegate

    override fun attachView(view: FilterContract.View) {
        super.attachView(view)
        // Inside run a bare mRetrofit names the delegate's field, so the qualified this@ reference
        // is needed to copy this fetcher's instance into the delegate.
        listMenuDelegate.run {
            attachView(view)
            mRetrofit = this@XhsLibDataFetcher.mRetrofit
        }
    }

    override fun detachView() {
        super.detachView()
        listMenuDelegate.detachView()
    }

    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        // Branches that push data locally do not return, so super.getData still runs after them;
        // only the two delegate branches return early and skip it.
        when (affectedItem.itemType_2) {
            "ZhiKuan_item_interval_collect", "zhikuan_item_interval_like_num", "zhikuan_item_interval_comment_num" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, getLikeInternalList().mapTo(arrayListOf()) {
                    // The three post-count entries share one bucket list, and only the "自定义" row
                    // is passed isSelected = true.
                    FilterChildItem(it.title, it, isSelected = it.title == "自定义")
                })
            }
            "ZhiKuan_item_fans_age" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, initFansAgeData().mapTo(arrayListOf()) {
                    FilterChildItem(it.title, it)
                })
            }
            "ZhiKuan_item_publish_time" -> {
                // dateGenerate output is narrowed to the three descs kept here, in the helper's
                // order; if the helper emits none of them, the view gets an empty list.
                mView?.onGetFilterItemDataSuccess(affectedItem, DateParseHelper.dateGenerate(29,
                        addCustomAtLast = true).filter { it.desc == "近30天" || it.desc == "自定义" || it.desc == "不限" }
                        .mapTo(arrayListOf()) {
                            FilterChildItem(it.desc, it, isSelected = it.desc == "自定义")
                        })
            }
            "zhikuan_item_interval_pic_num" -> {
                // The picture-count entry offers only the custom input row, so it has no preset
                // buckets.
                mView?.onGetFilterItemDataSuccess(affectedItem,
                        listOf(InputNumberBean("自定义")).mapTo(arrayListOf()) {
                            FilterChildItem(it.title, it, isSelected = it.title == "自定义")
                        })
            }
            "ZhiKuan_item_note_type" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem,
                        arrayListOf("不限", "图文笔记", "视频笔记").mapTo(arrayListOf()) {
                            // Each note-type string is both the label and the payload of its child
                            // item.
                            FilterChildItem(it, it)
                        })
            }
            "zhikuan_item_blogger_style" -> {
                // The delegate loads options itself under the "风格" heading, and its Disposable is
                // handed back to the caller.
                return listMenuDelegate.showFilterItemList(affectedItem, "风格", false)
            }
            "zhikuan_item_interval_like_fans_ratio" -> {
                // The like-to-fans and interaction-to-fans entries reuse one ratio list, rebuilt
                // fresh on every call.
                mView?.onGetFilterItemDataSuccess(affectedItem, initLikeFansNumRatioData().mapTo(arrayListOf()) {
                    FilterChildItem(it.title, it, isSelected = it.title == "自定义")
                })
            }
            "zhikuan_item_interval_interactive_fan_ratio" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, initLikeFansNumRatioData().mapTo(arrayListOf()) {
                    FilterChildItem(it.title, it, isSelected = it.title == "自定义")
                })
            }
            "zhikuan_item_blogger_type" -> {
                return listMenuDelegate.showFilterItemList(affectedItem, "身份", false)
            }
            "ZhiKuan_item_interval_fans" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, getFansList().mapTo(arrayListOf()) {
                    FilterChildItem(it.title, it, isSelected = it.title == "自定义")
                })
            }
        }
        return super.getData(updateItems, affectedItem)
    }

    /**
     * Rows appear in this order, and getData labels each chip with the row's title.
     */
    private fun initFansAgeData(): MutableList<SaleBean> {
        val list = arrayListOf<SaleBean>()
        list.add(SaleBean("", "", "不限"))
        list.add(SaleBean("18", "", "小于18岁"))
        list.add(SaleBean("24", "18", "18-24岁"))
        list.add(SaleBean("34", "25", "25-34岁"))
        list.add(SaleBean("44", "35", "35-44岁"))
        list.add(SaleBean("", "44", "大于44岁"))
        return list
    }

    /**
     * Bounds are whole percent numbers. For example, "5%以下" passes null then 5L, and "100%以上"
     * passes 100L then null, so each edge bucket sets one side, while "不限" and "自定义" set neither.
     */
    private fun initLikeFansNumRatioData(): ArrayList<InputNumberBean> {
        val list = arrayListOf<InputNumberBean>()
        list.add(InputNumberBean("不限", null, null))
        list.add(InputNumberBean("5%以下", null, 5L))
        list.add(InputNumberBean("5-10%", 5L, 10L))
        list.add(InputNumberBean("10-20%", 10L, 20L))
        list.add(InputNumberBean("20-50%", 20L, 50L))
        list.add(InputNumberBean("50-100%", 50L, 100L))
        list.add(InputNumberBean("100%以上", 100L, null))
        list.add(InputNumberBean("自定义", null, null))

        return list
    }

    /**
     * Buckets run from high to low, and neighbours share endpoints. For example, "1万-5万" is 10000L
     * to 50000L, and "5万以上" passes only 50000L.
     */
    private fun getLikeInternalList(): List<InputNumberBean> {
        val list = ArrayList<InputNumberBean>()
        list.add(InputNumberBean("不限"))
        list.add(InputNumberBean("5万以上", 50000L))

        list.add(InputNumberBean("1万-5万", 10000L, 50000L))
        list.add(InputNumberBean("5000-1万", 5000L, 10000L))

        list.add(InputNumberBean("1000-5000", 1000L, 5000L))
        list.add(InputNumberBean("500-1000", 500L, 1000L))

        list.add(InputNumberBean("500以下", null, 500L))
        list.add(InputNumberBean("自定义"))
        return list
    }

    /**
     * This list uses the same layout as the post-count list on a larger scale. For example,
     * "100万以上" passes only 1000000L, and "5000以下" passes null then 5000L.
     */
    private fun getFansList(): List<InputNumberBean> {
        val list = ArrayList<InputNumberBean>()
        list.add(InputNumberBean("不限"))
        list.add(InputNumberBean("100万以上", 1000000L))

        list.add(InputNumberBean("50万-100万", 500000L, 1000000L))
        list.add(InputNumberBean("20万-50万", 200000L, 500000L))

        list.add(InputNumberBean("10万-20万", 100000L, 200000L))
        list.add(InputNumberBean("5万-10万", 50000L, 100000L))

        list.add(InputNumberBean("1万-5万", 10000L, 50000L))
        list.add(InputNumberBean("5000-1万", 5000L, 10000L))

        list.add(InputNumberBean("5000以下", null, 5000L))
        list.add(InputNumberBean("自定义"))
        return list
    }
}
