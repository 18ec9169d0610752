/*
 * Supplies the option lists for the brand standalone-site home filter, choosing by
 * `affectedItem.itemType_2`. The publish-time, note-type and view-type lists are built locally and
 * pushed at once to `mView`, then control still falls through to `super.getData`. Category instead
 * returns the `Disposable` from `getCategoryList` without reaching super. The publish-time and
 * note-type values produced here are the ones `BrandMainParamsCovert` later reads.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

/**
 * <p>
 * 品牌 单独站主页筛选 数据填充器
 */
class BrandMainDataFetcher : ZkBaseDataFetcher() {

    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when (affectedItem.itemType_2) {
            "ZhiKuan_item_publish_time" -> {
                // Every option is created with its third argument false, and only the entry whose
                // `desc` equals "自定义" gets true as its fourth argument. If `mView` is null,
                // nothing is delivered.
                val dateBeans = DateParseHelper.dateGenerate(28,
                    addCustomAtLast = true)
                val ret = dateBeans.map { dateBean ->
                    FilterChildItem(dateBean.desc, dateBean, false, dateBean.desc == "自定义")
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, ret)
            }

            "ZhiKuan_item_note_type" -> {
                // "不限" is offered, but `BrandMainParamsCovert` maps only the other two values to
                // `noteType`, so picking "不限" leaves that parameter unset.
                val ret = arrayListOf("不限", "图文笔记", "视频笔记")
                mView?.onGetFilterItemDataSuccess(affectedItem, ret.map { FilterChildItem(it, it) })
            }
            "ZhiKuan_shopbop_view_type" -> {
                // Only "细节" is sent, as `shopbopViewType` "1". Reverse conversion turns any other
                // value back into "款式".
                val ret = arrayListOf("款式", "细节")
                mView?.onGetFilterItemDataSuccess(affectedItem, ret.map { FilterChildItem(it, it) })
            }

            "ZhiKuan_item_category" -> {
                // Returns early, so `super.getData` is skipped for category and the caller gets
                // the subscription to dispose.
                return getCategoryList(updateItems, affectedItem)
            }
        }
        // Also reached after the three local branches, as well as for any unmatched type.
        return super.getData(updateItems, affectedItem)
    }
}
