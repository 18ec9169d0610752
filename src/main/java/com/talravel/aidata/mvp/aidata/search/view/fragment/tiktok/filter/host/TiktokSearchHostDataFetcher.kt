/*
 * Supplies the option lists for the TikTok host search filter panel, delivering each list to the
 * view through onGetFilterItemDataSuccess. The style item is the only one fetched over the
 * network, keyed on the category that styleCategory resolves from mRequestParams. That resolved
 * category picks the endpoint, and results pass through publishStyles, which always puts "不限"
 * first. Both the success and error handlers resolve the category again and compare it, so a reply
 * for an outdated selection is dropped. setOffLineData builds fixed lists locally for several
 * other item types after the base class runs.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.filter.host

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryTree
import com.talravel.aidata.mvp.tiktok.top.model.DouyinRankCategoryCodec
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.widget.filter.base.TiktokBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean
import io.reactivex.disposables.Disposable

class TiktokSearchHostDataFetcher : TiktokBaseDataFetcher() {

    /**
     * Compared with data-class equality in the request callbacks to detect a stale reply; industry
     * is null exactly when the selected category is a root.
     */
    data class StyleCategory(val id: String, val rootId: String, val industry: String?)

    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>,
    ): Disposable? {
        /**
         * Every item type other than the style item goes to the base implementation unchanged.
         */
        if (affectedItem.itemType_2 != "TikTok_item_style") {
            return super.getData(updateItems, affectedItem)
        }

        /**
         * With no resolvable category, the view still gets a list holding only "不限", no request is
         * made, and null is returned because there is no subscription to dispose.
         */
        affectedItem.dataState = FilterEntity.DataState.REQUESTING
        val category = styleCategory(mRequestParams) ?: run {
            publishStyles(affectedItem, emptyList())
            return null
        }
        /**
         * A root category is queried by its root id, and a deeper category by the leaf name
         * carried in industry.
         */
        val observable =
            if (category.industry == null) mRetrofit.getTiktokStyleListForNewRoot(category.rootId)
            else mRetrofit.getTiktokStyleList(category.industry, false)

        return observable.compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<String>>>(mView as BaseContract.BaseView?, true) {
                override fun onSuccess(mData: BaseResponse<ArrayList<String>>) {
                    // Drop responses for a category that is no longer selected
                    if (category != styleCategory(mRequestParams)) return
                    // A failed flag and a null result both become an empty list, so the view still
                    // receives "不限" alone.
                    val styles = if (mData.success == true) mData.result ?: emptyList() else emptyList()
                    publishStyles(affectedItem, styles)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Only an error for the still-selected category clears the list; otherwise it
                    // is ignored like a stale success.
                    if (category == styleCategory(mRequestParams)) publishStyles(affectedItem, emptyList())
                }
            })
    }

    fun publishStyles(
        affectedItem: FilterEntity<*>,
        styles: List<String>,
    ) {
        // Blank and duplicate entries are removed while the first "不限" is kept in front; for
        // example ["A", "", "不限", "A", "B"] becomes ["不限", "A", "B"].
        val values = (listOf("不限") + styles.filter { it.isNotBlank() && it != "不限" }).distinct()
        mView?.onGetFilterItemDataSuccess(affectedItem, values.map { FilterChildItem(it, it) })
    }

    override fun setOffLineData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>,
    ): Disposable? {
        // The base class runs first, and the branches below then supply fixed lists for the types
        // they match; any other type gets nothing more here.
        super.setOffLineData(updateItems, affectedItem)

        when (affectedItem.itemType_2) {
            "TikTok_FANS_GENDER" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem, listOf(
                        "不限", "男性粉丝更多", "女性粉丝更多"
                    ).map { FilterChildItem(it, it) })
            }

            "TikTok_IS_VIDEO_ITEM" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem, listOf(
                        "不限", "有作品带货", "无作品带货"
                    ).map { FilterChildItem(it, it) })
            }

            "TikTok_IS_LIVE_ITEM" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem, listOf(
                        "不限", "有直播带货", "无直播带货"
                    ).map { FilterChildItem(it, it) })
            }

            "TikTok_IS_ZHIYI_RECOMMEND" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem, listOf(
                        "不限", "只看知衣推荐"
                    ).map { FilterChildItem(it, it) })
            }

            "TikTok_interval_FANS_NUM" -> {
                val data = initFansNumData()
                // Each fans-number option carries its InputNumberBean as the item, and only the
                // "自定义" entry is flagged as custom input.
                mView?.onGetFilterItemDataSuccess(affectedItem, data.map {
                    FilterChildItem(
                        itemName = it.title,
                        item = it,
                        isCustom = it.title == "自定义"
                    )
                })
            }

            "TikTok_EXCLUDE_GOV_MEDIA" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem, listOf(
                        "不限", "隐藏新闻号"
                    ).map { FilterChildItem(it, it) })
            }

            "TikTok_HAS_ITEM_SHOP_WINDOW" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem, listOf(
                        "不限", "已开通", "未开通"
                    ).map { FilterChildItem(it, it) })
            }

            "TikTok_HOST_GENDER" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem, listOf(
                        "不限", "男", "女"
                    ).map { FilterChildItem(it, it) })
            }
        }

        return null
    }

    /**
     * Bounds are raw counts built as multiples of 10 * 10000 = 100000, with a null bound meaning
     * open-ended. Adjacent ranges share an edge; for example, 500000 is the upper bound of one
     * entry and the lower bound of the next. The "不限" and "自定义" entries have both bounds null.
     */
    private fun initFansNumData(): ArrayList<InputNumberBean> {
        val dataList = ArrayList<InputNumberBean>().also {
            it.add(InputNumberBean("不限", null, null))
            it.add(
                InputNumberBean(
                    "10万以下", null, 1 * 10 * 10000L
                )
            )
            it.add(
                InputNumberBean(
                    "10万-50万", 1 * 10 * 10000L, 5 * 10 * 10000L
                )
            )
            it.add(
                InputNumberBean(
                    "50万-100万", 5 * 10 * 10000L, 10 * 10 * 10000L
                )
            )
            it.add(
                InputNumberBean(
                    "100万-500万", 10 * 10 * 10000L, 50 * 10 * 10000L
                )
            )
            it.add(
                InputNumberBean(
                    "500万-1000万", 50 * 10 * 10000L, 100 * 10 * 10000L
                )
            )
            it.add(
                InputNumberBean(
                    "1000万以上", 100 * 10 * 10000L, null
                )
            )
            it.add(InputNumberBean("自定义", null, null))
        }

        return dataList
    }

    companion object {
        // Resolves the selected category into its leaf id, root id and, below the root, the leaf name as industry
        internal fun styleCategory(
            params: Map<String, *>,
            roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots,
        ): StyleCategory? {
            val restored = DouyinRankCategoryCodec.restore(params)
            // Only the first selected id is used, and a null restore is treated as an empty map,
            // so no selection yields null.
            val categoryId = DouyinRankCategoryCodec.selectedIds(restored ?: emptyMap()).firstOrNull() ?: return null
            // An id that does not appear under the given roots also yields null.
            val path = DouyinCategoryTree.pathTo(roots, categoryId) ?: return null
            val leaf = path.last()
            val root = path.first()
            // A path [root, child] gives industry = child.name, while a one-node path [root] gives
            // null, with both ids equal to the root id.
            val industry = if (path.size > 1) leaf.name else null
            return StyleCategory(leaf.id, root.id, industry)
        }
    }
}
