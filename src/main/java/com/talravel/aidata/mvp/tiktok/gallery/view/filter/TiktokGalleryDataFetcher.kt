/*
 * Supplies fixed option lists for the filter items of a TikTok gallery filter panel. When an item
 * needs its options, setOffLineData first delegates to the base fetcher. It then picks a list by
 * the item's itemType and hands it to the attached view through onGetFilterItemDataSuccess. Range
 * items get InputNumberBean buckets, the publish-time item gets DateBean ranges built from
 * DateUtils.getDate offsets, and toggle items get plain string choices. Nothing is fetched
 * remotely here, so this override produces no Disposable.
 */
package com.talravel.aidata.mvp.tiktok.gallery.view.filter

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.filter.base.TiktokBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean
import io.reactivex.disposables.Disposable

class TiktokGalleryDataFetcher : TiktokBaseDataFetcher() {
    /**
     * The base call's result is discarded and null is always returned, so callers have nothing to
     * dispose for these local lists. An itemType not matched below produces no callback from this
     * override.
     */
    override fun setOffLineData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ):Disposable? {
        // Runs the base handling before any list is emitted here, so whatever the base class does
        // for the same item happens first.
        super.setOffLineData(updateItems, affectedItem)
        when (affectedItem.itemType) {
            "TikTok_interval_LIKE_FANS_RATIO" -> {
                // If no view is attached, mView?.run skips the branch and the options are silently
                // dropped.
                mView?.run {
                    val list = initLikeFansNumRatioData().map {
                        // isCustom is set only on the entry titled "自定义". That entry shares
                        // null/null bounds with "不限", so this flag is what tells the two apart.
                        FilterChildItem(it.title, it, isCustom = it.title == "自定义")
                    }
                    onGetFilterItemDataSuccess(affectedItem, list)
                }
            }
            "TikTok_ITEM_PUBLISH_TIME" -> {
                mView?.run {
                    val list = initCountDate().map {
                        FilterChildItem(it.desc, it, isCustom = it.desc == "自定义")
                    }
                    onGetFilterItemDataSuccess(affectedItem, list)
                }
            }
            "TikTok_interval_LIKE_NUM" -> {
                mView?.run {
                    val list = initLikeNumData().map {
                        FilterChildItem(it.title, it, isCustom = it.title == "自定义")
                    }
                    onGetFilterItemDataSuccess(affectedItem, list)
                }
            }
            "TikTok_interval_FANS_NUM" -> {
                mView?.run {
                    val list = initFansNumData().map {
                        // title is treated as nullable here and falls back to an empty label. A
                        // null title can never equal "自定义", so such an entry is not marked custom.
                        FilterChildItem(it.title ?: "", it, isCustom = it.title == "自定义")
                    }
                    onGetFilterItemDataSuccess(affectedItem, list)
                }
            }

            "TikTok_interval_FORWARD_NUM" -> {
                mView?.run {
                    // Forward counts reuse the like-count buckets, so changing initLikeNumData
                    // changes this item, the comment-count item and the like-count item together.
                    val list = initLikeNumData().map {
                        FilterChildItem(it.title, it, isCustom = it.title == "自定义")
                    }
                    onGetFilterItemDataSuccess(affectedItem, list)
                }
            }

            "TikTok_interval_COMMENT_NUM" -> {
                mView?.run {
                    val list = initLikeNumData().map {
                        FilterChildItem(it.title, it, isCustom = it.title == "自定义")
                    }
                    onGetFilterItemDataSuccess(affectedItem, list)
                }
            }

            "TikTok_interval_TODAY_LIKE_NUM" -> {
                mView?.run {
                    val list = initLikeNumTodayData().map {
                        FilterChildItem(it.title, it, isCustom = it.title == "自定义")
                    }
                    onGetFilterItemDataSuccess(affectedItem, list)
                }

            }

            "TikTok_IS_PREHEATED_VIDEO" -> {
                mView?.run {
                    // Plain choices use the string as both label and payload, with isCustom left
                    // to the FilterChildItem default.
                    val list = listOf("不限", "只看预热作品", "不看预热作品").map {
                        FilterChildItem(it, it)
                    }
                    onGetFilterItemDataSuccess(affectedItem, list)
                }
            }

            "TikTok_IS_MONITOR_STREAMER" -> {
                mView?.run {
                    val list = listOf("不限", "只看监控达人", "不看监控达人").map {
                        FilterChildItem(it, it)
                    }
                    onGetFilterItemDataSuccess(affectedItem, list)
                }
            }

            "TikTok_SMART_FILTER" -> {
                mView?.run {
                    val list = listOf("不限", "只看识别作品").map {
                        FilterChildItem(it, it)
                    }
                    onGetFilterItemDataSuccess(affectedItem, list)
                }
            }

            "TikTok_VIDEO_TYPE" -> {
                mView?.run {
                    val list = listOf("不限", "视频", "图文").map {
                        FilterChildItem(it, it)
                    }
                    onGetFilterItemDataSuccess(affectedItem, list)
                }

            }

            "TikTok_IS_ZHIYI_RECOMMEND" -> {
                mView?.run {
                    val list = listOf("不限", "只看知衣推荐").map {
                        FilterChildItem(it, it)
                    }
                    onGetFilterItemDataSuccess(affectedItem, list)
                }

            }

            "TikTok_IS_VIDEO_ITEM" -> {
                mView?.run {
                    val list = listOf("不限", "带货", "未带货").map {
                        FilterChildItem(it, it)
                    }
                    onGetFilterItemDataSuccess(affectedItem, list)
                }

            }

        }
        return null
    }

    /**
     * 发布日期
     */
    private fun initCountDate(): ArrayList<DateBean> {
        // Each DateBean holds a start date, an end date and a label, with both dates taken from
        // DateUtils.getDate offsets. Single-day entries use the same offset for start and end,
        // while the recent-N entries all end at offset -1. For example, the 7-day entry spans
        // getDate(-7) to getDate(-1). The first and last entries carry empty strings as unset
        // bounds.
        val list = arrayListOf<DateBean>()
        list.add(DateBean("", "", "不限"))
        list.add(
            DateBean(
                DateUtils.getDate(0),
                DateUtils.getDate(0),
                "今日"
            )
        )
        list.add(
            DateBean(
                DateUtils.getDate(-1),
                DateUtils.getDate(-1),
                "昨日"
            )
        )
        list.add(
            DateBean(
                DateUtils.getDate(-3),
                DateUtils.getDate(-1),
                "近3天"
            )
        )
        list.add(
            DateBean(
                DateUtils.getDate(-7),
                DateUtils.getDate(-1),
                "近7天"
            )
        )
        list.add(
            DateBean(
                DateUtils.getDate(-15),
                DateUtils.getDate(-1),
                "近15天"
            )
        )
        list.add(
            DateBean(
                DateUtils.getDate(-30),
                DateUtils.getDate(-1),
                "近30天"
            )
        )
        list.add(DateBean("", "", "自定义"))
        return list
    }

    /**
     * 点赞数
     */
    private fun initLikeNumData(): ArrayList<InputNumberBean> {
        // Each bucket is (title, lower, upper), and a null bound leaves that side open, so
        // "1000以下" has only an upper bound of 1000. Neighbouring buckets share their boundary
        // value, such as 1000 ending one bucket and starting the next.
        val list = arrayListOf<InputNumberBean>()
        list.add(InputNumberBean("不限", null, null))
        list.add(InputNumberBean("1000以下", null, 1000))
        list.add(InputNumberBean("1000-2000", 1000, 2000))
        list.add(InputNumberBean("2000-5000", 2000, 5000))
        list.add(InputNumberBean("5000-1万", 5000, 10000))
        list.add(InputNumberBean("1万-5万", 10000, 50000))
        list.add(InputNumberBean("5万-10万", 50000, 100000))
        list.add(InputNumberBean("10万-50万", 100000, 500000))
        list.add(InputNumberBean("50万以上", 500000, null))
        list.add(InputNumberBean("自定义", null, null))
        return list
    }

    /**
     * 今日新增点赞数
     */
    private fun initLikeNumTodayData(): ArrayList<InputNumberBean> {
        // Uses smaller thresholds than initLikeNumData and ends with an open-ended bucket from
        // 5000.
        val list = arrayListOf<InputNumberBean>()
        list.add(InputNumberBean("不限", null, null))
        list.add(InputNumberBean("50以下", null, 50))
        list.add(InputNumberBean("50-100", 50, 100))
        list.add(InputNumberBean("100-200", 100, 200))
        list.add(InputNumberBean("200-500", 200, 500))
        list.add(InputNumberBean("500-1000", 500, 1000))
        list.add(InputNumberBean("1000-5000", 1000, 5000))
        list.add(InputNumberBean("5000以上", 5000, null))
        list.add(InputNumberBean("自定义", null, null))
        return list
    }

    /**
     * 点赞粉丝比
     */
    private fun initLikeFansNumRatioData(): ArrayList<InputNumberBean> {
        // Bounds are whole numbers matched to percent labels, so "5-10%" stores 5 and 10 rather
        // than 0.05 and 0.1.
        val list = arrayListOf<InputNumberBean>()
        list.add(InputNumberBean("不限", null, null))
        list.add(InputNumberBean("5%以下",null, 5))
        list.add(InputNumberBean("5-10%",5, 10))
        list.add(InputNumberBean("10-20%", 10, 20))
        list.add(InputNumberBean("20-50%", 20, 50))
        list.add(InputNumberBean("50-100%", 50, 100))
        list.add(InputNumberBean("100%以上",100, null))
        list.add(InputNumberBean("自定义", null, null))
        return list
    }


    /**
     * 粉丝数量
     */
    private fun initFansNumData() =
        arrayListOf<InputNumberBean>().apply {
            // Bounds are written as Long literals here, unlike the Int literals in the other
            // builders. The largest closed bucket runs from 5000000 to 10000000.
            add(InputNumberBean("不限", null, null))
            add(InputNumberBean("10万以下", null, 100000L))
            add(InputNumberBean("10万-50万", 100000L, 500000L))
            add(InputNumberBean("50万-100万", 500000L, 1000000L))
            add(InputNumberBean("100万-500万", 1000000L, 5000000L))
            add(InputNumberBean("500万-1000万", 5000000L, 10000000L))
            add(InputNumberBean("1000万以上", 10000000L, null))
            add(InputNumberBean("自定义", null, null))
        }


}
