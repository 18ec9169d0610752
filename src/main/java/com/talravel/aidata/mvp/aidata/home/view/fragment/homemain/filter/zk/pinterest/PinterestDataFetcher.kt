/*
 * Supplies the option list for each filter item when that item needs data. getData picks a source
 * by item type. Fixed lists built here are pushed straight to the attached view and then fall
 * through to the base getData. Category and the list-menu items are loaded by the base category
 * loader or by a delegate, and the Disposable from that call is returned. attachView and
 * detachView pass the view and the mRetrofit instance on to the same delegate.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.pinterest

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.filter_ease.core.base.impl.FilterContract
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean
import io.reactivex.disposables.Disposable

/** 红人库
 */
open class PinterestDataFetcher : ZkBaseDataFetcher() {
    /**
     * This is the page identifier given to the delegate. Because the delegate is created lazily, a
     * subclass override is read on its first use.
     */
    protected open val MENU_PAGE = "pin_all_blogger"
    /**
     * 数据获取
     */
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        // Branches that return give the caller a Disposable for the load. The other branches push
        // their data synchronously and continue to super.getData.
        when (affectedItem.itemType_2) {
            "ZhiKuan_item_category" -> {
                return getCategoryList(updateItems, affectedItem)
            }
            "ZhiKuan_item_publish_time" -> {
                val dateList = DateParseHelper.dateGenerate(29, false, true)
                    .map { FilterChildItem(it.desc, it, false, it.desc == "自定义") }
                // The option labelled "自定义" is flagged through the last FilterChildItem argument,
                // as with the number-range lists below.
                mView?.onGetFilterItemDataSuccess(affectedItem, dateList)
            }
            "ZhiKuan_item_note_type" -> {
                getNoteTypeData(affectedItem)
            }
            "ZhiKuan_item_interval_collect" -> {
                getCollectData(affectedItem)
            }
            "zhikuan_item_blogger_style" -> {
                return listMenuDelegate.showFilterItemList(affectedItem, "风格", false)
            }
            "ZhiKuan_item_skin_color" -> {
                return listMenuDelegate.showFilterItemList(affectedItem, "肤色", false)
            }
            "ZhiKuan_item_body_type" -> {
                // Unlike style and skin colour, no third argument is passed here, so the
                // delegate's default for that parameter applies.
                return listMenuDelegate.showFilterItemList(affectedItem, "体型")
            }
            "ZhiKuan_item_interval_fans" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    this.fansList.map { FilterChildItem(it.title, it, false, it.title == "自定义") })
            }
            "ZhiKuan_item_interval_month_view_count" -> {
                // Month view count uses the same thresholds as fans; convert maps either selection
                // through setInputNumberParam to its own pair of keys.
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    this.fansList.map { FilterChildItem(it.title, it, false, it.title == "自定义") })
            }
            else -> {
            }
        }
        // Reached after every branch that does not return, including item types with no branch.
        return super.getData(updateItems, affectedItem)

    }

    /**
     * The getter builds a new list and new beans on each access. A bounded range such as
     * "50万-100万" carries min 500000 and max 1000000. "100万以上" sets only the minimum, "5000以下" only
     * the maximum, and "不限" and "自定义" set neither.
     */
    private val fansList: MutableList<InputNumberBean>
        get() = mutableListOf<InputNumberBean>().apply {
            add(InputNumberBean("不限"))
            add(
                InputNumberBean(
                    "100万以上",
                    minNumber = 1000000.toLong()
                )
            )
            add(
                InputNumberBean(
                    "50万-100万",
                    500000.toLong(),
                    1000000.toLong()
                )
            )
            add(
                InputNumberBean(
                    "20万-50万",
                    200000.toLong(),
                    500000.toLong()
                )
            )
            add(
                InputNumberBean(
                    "10万-20万",
                    100000.toLong(),
                    200000.toLong()
                )
            )
            add(
                InputNumberBean(
                    "5万-10万",
                    50000.toLong(),
                    100000.toLong()
                )
            )
            add(
                InputNumberBean(
                    "1万-5万",
                    10000.toLong(),
                    50000.toLong()
                )
            )
            add(
                InputNumberBean(
                    "5000-1万",
                    5000.toLong(),
                    10000.toLong()
                )
            )
            add(InputNumberBean("5000以下", maxNumber = 5000.toLong()))
            add(InputNumberBean("自定义"))
        }

    /**
     * 笔记类型
     */
    private fun getNoteTypeData(affectedItem: FilterEntity<*>) {
        // The labels must match the strings checked in the convert class: "图文帖子" becomes "1" and
        // "视频帖子" becomes "2", while "不限" matches nothing there, so no type key is sent.
        val dateList = arrayListOf<String>().apply {
            add("不限")
            add("图文帖子")
            add("视频帖子")
        }
        // Each label serves as both the child's name and its item, which is the String that
        // convert inspects.
        mView?.onGetFilterItemDataSuccess(
            affectedItem,
            dateList.map { FilterChildItem(it, it) })
    }

    private fun getCollectData(affectedItem: FilterEntity<*>) {
        val dataList = this.collectList
        mView?.onGetFilterItemDataSuccess(
            affectedItem,
            dataList.map { FilterChildItem(it.title, it, false, it.title == "自定义") })
    }

    /**
     * Like fansList, this is rebuilt on every read, with lower thresholds. For example,
     * "1000-5000" holds min 1000 and max 5000, and adjacent ranges share their boundary values.
     */
    private val collectList: List<InputNumberBean>
        get() = mutableListOf<InputNumberBean>().apply {
            add(InputNumberBean("不限"))
            add(
                InputNumberBean(
                    "5万以上",
                    minNumber = 50000.toLong()
                )
            )
            add(
                InputNumberBean(
                    "1万-5万",
                    10000.toLong(),
                    50000.toLong()
                )
            )
            add(
                InputNumberBean(
                    "5000-1万",
                    5000.toLong(),
                    10000.toLong()
                )
            )
            add(
                InputNumberBean(
                    "1000-5000",
                    1000.toLong(),
                    5000.toLong()
                )
            )
            add(
                InputNumberBean(
                    "500-1000",
                    500.toLong(),
                    1000.toLong()
                )
            )
            add(InputNumberBean("500以下", maxNumber = 500.toLong()))
            add(InputNumberBean("自定义"))
        }

    /**
     * The delegate is built once on first access, using MENU_PAGE as it stands at that moment.
     */
    private val mCommonListMenuItemDelegate by lazy {
        CommonListMenuItemDelegate(MENU_PAGE)
    }

    /**
     * A subclass may return a different delegate; getData, attachView and detachView all go
     * through this property, so they act on the same instance.
     */
    protected open val listMenuDelegate: CommonListMenuItemDelegate
        get() = mCommonListMenuItemDelegate

    override fun attachView(view: FilterContract.View) {
        super.attachView(view)
        listMenuDelegate.attachView(view)
        // The delegate is given the mRetrofit instance after the base attachView has run, so it
        // reuses the fetcher's instance.
        listMenuDelegate.mRetrofit = mRetrofit
    }

    override fun detachView() {
        super.detachView()
        // The delegate is detached after the base class, which mirrors the order used in
        // attachView.
        listMenuDelegate.detachView()
    }

}
