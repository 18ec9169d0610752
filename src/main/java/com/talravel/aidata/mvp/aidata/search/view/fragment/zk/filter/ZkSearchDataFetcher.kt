/*
 * Supplies the option lists for search filter items, building some lists locally and passing other
 * item types to ZkBaseDataFetcher. A CommonListMenuItemDelegate built with "ins_all_blogger"
 * serves the body-type list, so attachView and detachView forward the view and mRetrofit to it
 * alongside the base fetcher. For the locally built lists, results reach the view through
 * onGetFilterItemDataSuccess rather than through the returned Disposable.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk.filter

import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.pinterest.CommonListMenuItemDelegate
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.filter_ease.core.base.impl.FilterContract
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable
import com.talravel.aidata.network.support.ApiConstants

open class ZkSearchDataFetcher : ZkBaseDataFetcher() {

    private val mCommonListMenuItemDelegate =
        CommonListMenuItemDelegate(
            "ins_all_blogger"
        )
    protected val listMenuDelegate
        get() = mCommonListMenuItemDelegate

    override fun attachView(view: FilterContract.View) {
        super.attachView(view)
        listMenuDelegate.attachView(view)
        listMenuDelegate.mRetrofit = mRetrofit
    }

    override fun detachView() {
        super.detachView()
        listMenuDelegate.detachView()
    }

    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {

        // Publish-time and note-type options are emitted synchronously, after which control
        // continues to super.getData. Post type returns null after emitting, while category and
        // body type return the Disposable of their request.
        when (affectedItem.itemType_2) {

            "ZhiKuan_item_publish_time" -> {
                var dates =  DateParseHelper.dateGenerate(
                    28,
                    addCustomAtLast = true
                )
                // platformId is read from mRequestParams; a missing or non-Int value becomes null
                // and leaves the full date list.
                val platformId = mRequestParams["platformId"] as? Int
                if (platformId == ApiConstants.PLATFORM_ID_XHS) {
                    dates =dates.filter { it.desc == "近30天"||it.desc == "自定义"||it.desc == "不限" }
                }
                // The fourth FilterChildItem argument is true only for the 自定义 entry, so of the
                // three entries kept for XHS only 自定义 is flagged.
                val result = dates.map { FilterChildItem(it.desc, it, false, it.desc == "自定义") }
                getMView()?.onGetFilterItemDataSuccess(affectedItem, result)
            }
            "ZhiKuan_item_note_type" -> {
                val result = arrayListOf("不限", "图文笔记", "视频笔记")
                getMView()?.onGetFilterItemDataSuccess(affectedItem, result.map {
                    FilterChildItem(it, it)
                })
            }
            "ZhiKuan_item_post_type" -> {
                val result = arrayListOf("不限", "含图片帖子", "仅含图片帖子", "含视频帖子", "仅含视频帖子")
                getMView()?.onGetFilterItemDataSuccess(affectedItem, result.map {
                    FilterChildItem(it, it)
                })
                return null
            }
            "ZhiKuan_item_category" -> {
                return getCategoryList(updateItems, affectedItem)
            }
            "ZhiKuan_item_body_type" -> {
                return listMenuDelegate.showFilterItemList(affectedItem, "体型", true)
            }
        }
        return super.getData(updateItems, affectedItem)
    }
}
