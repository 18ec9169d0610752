/*
 * Supplies fixed option lists for filter items that are keyed by strings, without any network
 * request. When the filter framework reports that an item changed, the override first lets the
 * base fetcher do its own handling. It then matches the item's second type key against known
 * strings and sends a ready-made list of child options to the view. The private builders at the
 * bottom create the numeric range options. The short choice lists and the fans-age choices are
 * plain strings, each used as both its label and its value.
 */
package com.talravel.aidata.mvp.aidata.lib.view.fragment.tiktok.host.filter

import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.filter.base.TiktokBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean

import io.reactivex.disposables.Disposable

/**
 * The view comes from mView, inherited from TiktokBaseDataFetcher. Every branch calls it with a
 * safe call, so if no view is attached the lists are built and then dropped.
 */
class TiktokHostLibDataFetcher : TiktokBaseDataFetcher() {

    /**
     * Handles one changed item synchronously and returns no Disposable, because nothing here
     * subscribes to a stream. The updateItems list is only passed on to the parent implementation.
     */
    override fun setOffLineData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        // The parent's handling runs before the local branches, so whatever it does happens before
        // the options below reach the view.
        super.setOffLineData(updateItems, affectedItem)
        // Keys are matched by exact string, and a key with no branch here gets no option list from
        // this override. In branches that set the fourth argument, it is true only for an entry
        // titled "自定义". Range lists without such an entry therefore give false to every child.
        when (affectedItem.itemType_2) {
            // 直播/平均销量/近30天
            "TikTok_interval_LIVE_VOLUME_NUM" -> {
                // For this key, "5万-10万" becomes a child titled "5万-10万" that carries the bean
                // with bounds 50000 and 100000. No entry in this list is titled "自定义", so the last
                // flag is false for all six children.
                mView?.onGetFilterItemDataSuccess(
                    affectedItem, initLiveSaleData().map { FilterChildItem(it.title, it, false, it.title == "自定义") }
                )
            }
            // 直播/平均销量额/近30天
            "TikTok_interval_LIVE_SALE_AMOUNT" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem, initLiveSaleAmountData().map { FilterChildItem(it.title,it,false,it.title == "自定义") }
                )
            }
            // 平均价格
            "TikTok_interval_AVERAGE_PRICE" -> {
                // The price list ends with "自定义", so only its last child, out of seven, gets true
                // as the fourth argument.
                mView?.onGetFilterItemDataSuccess(
                    affectedItem, initPriceData().map { FilterChildItem(it.title,it,false,it.title == "自定义") }
                )
            }
            // 达人/分数
            "TikTok_HOST_SCORE" -> {
                // Uses the two-argument child constructor. The beans here are PriceBean string
                // ranges instead of InputNumberBean integer ranges.
                mView?.onGetFilterItemDataSuccess(
                    affectedItem, initHostScoreData().map { FilterChildItem(it.title,it)}
                )
            }
            // 达人/性别
            "TikTok_HOST_GENDER" -> {
                // Each label is also its own value, so "不限" is sent as the literal string, the
                // same way as the other two choices.
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    listOf("不限", "男", "女").map { FilterChildItem(it,it) }
                )
            }
            // 达人/近30天平均直播场次
            "TikTok_interval_LIVE_NUM" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem, initLivesNumData().map {
                        FilterChildItem(it.title,it,false,it.title == "自定义")
                    }
                )
            }
            // 达人/粉丝年龄段
            "TikTok_FANS_AGE" -> {
                // The string array resource decides both the order and the content. Every string
                // serves as both label and value.
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    AppUtils.resource.getStringArray(R.array.tiktok_array_host_fans_age_range)
                        .map { FilterChildItem(it,it) }
                )
            }
            // 达人/关联店铺数
            "TikTok_interval_RELATE_SHOP_NUM" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    initRelateShopNumData().map { FilterChildItem(it.title,it,false,it.title == "自定义") }
                )
            }
            // 达人/是否开通橱窗
            "TikTok_HAS_ITEM_SHOP_WINDOW" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    listOf("不限", "已开通", "未开通").map { FilterChildItem(it,it) }
                )
            }
            // 达人/知衣推荐
            "TikTok_IS_ZHIYI_RECOMMEND" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    listOf("不限", "只看知衣推荐").map { FilterChildItem(it,it) }
                )
            }
            // 达人/粉丝数
            "TikTok_interval_FANS_NUM" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    initFansNumData().map { FilterChildItem(it.title,it,false,it.title == "自定义") }
                )
            }
            // 达人/获赞数
            "TikTok_interval_LIKE_NUM" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    initLikeCountData().map { FilterChildItem(it.title,it,false,it.title == "自定义") }
                )
            }
            // 达人/关联品类数
            "TikTok_interval_RELATE_CATEGORY_NUM" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    initRelateCategoryNumData().map { FilterChildItem(it.title,it,false,it.title == "自定义") }
                )
            }
            // 达人/低粉爆赞
            "TikTok_LOW_FANS_HOT_LIKE" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    listOf("不限", "只看低粉爆赞").map { FilterChildItem(it,it) }
                )
            }
            // 达人/低粉热卖
            "TikTok_LOW_FANS_HOT_SALE" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    listOf("不限", "只看低粉热卖").map { FilterChildItem(it,it) }
                )
            }
            // 达人/粉丝性别
            "TikTok_FANS_GENDER" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    listOf("不限", "男性粉丝更多", "女性粉丝更多").map { FilterChildItem(it,it) }
                )
            }
            // 社媒/排除政务媒体
            "TikTok_EXCLUDE_GOV_MEDIA" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    listOf("不限", "隐藏新闻号").map { FilterChildItem(it,it) }
                )
            }
            // 社媒/视频数量
            "TikTok_interval_VIDEO_NUM" -> {
                // Like the score list, this uses the two-argument constructor, so the other fields
                // keep whatever FilterChildItem sets when only two arguments are given.
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    initVideoData().map { FilterChildItem(it.title,it) }
                )
            }
            // 社媒/评论数
            "TikTok_interval_COMMENT_NUM" -> {
                // The comment-count filter here and the forward-count filter in the next branch
                // both reuse the like-count buckets. Changing initLikeCountData therefore changes
                // all three filters.
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    initLikeCountData().map { FilterChildItem(it.title,it,false,it.title == "自定义") }
                )
            }
            // 社媒/转发量
            "TikTok_interval_FORWARD_NUM" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    initLikeCountData().map { FilterChildItem(it.title,it,false,it.title == "自定义") }
                )
            }
        }
        // Returns null whichever branch ran, including when no branch matched.
        return null
    }


    /**
     * Each bean holds a label, then a lower bound, then an upper bound, as the labels show; null
     * means that side is open. Neighbouring buckets share an endpoint: 10000 is the upper bound of
     * "5000-1万" and the lower bound of "1万-5万". Labels count in 万, where 1万 is 10,000, so "100万以上"
     * starts at 1000000.
     */
    private fun initLikeCountData(): List<InputNumberBean> {
        val list = ArrayList<InputNumberBean>()
        // Both bounds null means no restriction. In lists that have a "自定义" entry, that entry also
        // has both bounds null and can be told apart only by its title.
        list.add(InputNumberBean("不限", null, null))
        list.add(InputNumberBean("5000以下", null, 5000))
        list.add(InputNumberBean("5000-1万", 5000, 10000))
        list.add(InputNumberBean("1万-5万", 10000, 50000))
        list.add(InputNumberBean("5万-10万", 50000, 100000))
        list.add(InputNumberBean("10万-50万", 100000, 500000))
        list.add(InputNumberBean("50万-100万", 500000, 1000000))
        list.add(InputNumberBean("100万以上", 1000000, null))
        return list
    }


    /**
     * Video counts in plain units, from under 50 up to an open-ended "500以上". This list has no
     * "自定义" entry.
     */
    private fun initVideoData(): ArrayList<InputNumberBean> {
        val list = ArrayList<InputNumberBean>()
        list.add(InputNumberBean("不限", null, null))
        list.add(InputNumberBean("50以下", null, 50))
        list.add(InputNumberBean("50-100", 50, 100))
        list.add(InputNumberBean("100-200", 100, 200))
        list.add(InputNumberBean("200-500", 200, 500))
        list.add(InputNumberBean("500以上", 500, null))
        return list
    }


    /**
     * Amounts are labelled in 万. "500万以下" has an upper bound of 5000000 and no lower bound. The
     * top bucket starts at 50000000 and has no upper bound.
     */
    private fun initLiveSaleAmountData(): ArrayList<InputNumberBean> {
        val list = ArrayList<InputNumberBean>()
        list.add(InputNumberBean("不限", null, null))
        list.add(InputNumberBean("500万以下", null, 5000000))
        list.add(InputNumberBean("500万-1000万", 5000000, 10000000))
        list.add(InputNumberBean("1000万-2000万", 10000000, 20000000))
        list.add(InputNumberBean("2000万-5000万", 20000000, 50000000))
        list.add(InputNumberBean("5000万以上", 50000000, null))
        return list
    }

    /**
     * Same shape as the amount list at one tenth of its scale. It runs from under 5万 (50000) to an
     * open-ended 50万 (500000).
     */
    private fun initLiveSaleData(): ArrayList<InputNumberBean> {
        val list = ArrayList<InputNumberBean>()
        list.add(InputNumberBean("不限", null, null))
        list.add(InputNumberBean("5万以下", null, 50000))
        list.add(InputNumberBean("5万-10万", 50000, 100000))
        list.add(InputNumberBean("10万-20万", 100000, 200000))
        list.add(InputNumberBean("20万-50万", 200000, 500000))
        list.add(InputNumberBean("50万以上", 500000, null))
        return list
    }

    /**
     * Three bounded buckets plus "不限". The value 100 starts the open-ended top bucket, and there
     * is no "自定义" entry.
     */
    private fun initLivesNumData(): ArrayList<InputNumberBean> {
        val list = ArrayList<InputNumberBean>()
        list.add(InputNumberBean("不限", null, null))
        list.add(InputNumberBean("20以下", null, 20))
        list.add(InputNumberBean("20-50", 20, 50))
        list.add(InputNumberBean("50-100", 50, 100))
        list.add(InputNumberBean("100以上", 100, null))
        return list
    }

    /**
     * The bounds are plain numbers matching the ¥ labels, for example 50 and 100 for "¥50-100".
     * This is one of the lists that ends with a "自定义" entry.
     */
    private fun initPriceData(): ArrayList<InputNumberBean> {
        val list = ArrayList<InputNumberBean>()
        list.add(InputNumberBean("不限", null, null))
        list.add(InputNumberBean("¥50以下", null, 50))
        list.add(InputNumberBean("¥50-100", 50, 100))
        list.add(InputNumberBean("¥100-200", 100, 200))
        list.add(InputNumberBean("¥200-300", 200, 300))
        list.add(InputNumberBean("¥300以上", 300, null))
        // Has both bounds null, just like "不限". Only its title marks it, and the mapping in
        // setOffLineData checks for that exact title.
        list.add(InputNumberBean("自定义", null, null))
        return list
    }

    /**
     * PriceBean takes its values as strings in the order upper bound, lower bound, label, which is
     * the reverse of the InputNumberBean order. For example, "4.0-4.2" stores "4.2" first and
     * "4.0" second.
     */
    private fun initHostScoreData(): ArrayList<PriceBean> {
        val list = ArrayList<PriceBean>()
        list.add(PriceBean("", "", "不限"))
        // The lowest bucket has only an upper bound, "4.0". The list has no "自定义" entry and no
        // open top, since the last bucket stops at "5.0".
        list.add(PriceBean("4.0", "", "4.0及以下"))
        list.add(PriceBean("4.2", "4.0", "4.0-4.2"))
        list.add(PriceBean("4.4", "4.2", "4.2-4.4"))
        list.add(PriceBean("4.6", "4.4", "4.4-4.6"))
        list.add(PriceBean("4.8", "4.6", "4.6-4.8"))
        list.add(PriceBean("5.0", "4.8", "4.8-5.0"))
        return list
    }

    /**
     * Store counts from under 10 up to 300, followed by "自定义". There is no open-ended bucket above
     * 300.
     */
    private fun initRelateShopNumData(): ArrayList<InputNumberBean> {
        val list = ArrayList<InputNumberBean>()

        list.add(InputNumberBean("不限", null, null))
        list.add(InputNumberBean("10家以下", null, 10))
        list.add(InputNumberBean("10-50家", 10, 50))
        list.add(InputNumberBean("50-100家", 50, 100))
        list.add(InputNumberBean("100-150家", 100, 150))
        list.add(InputNumberBean("150-200家", 150, 200))
        list.add(InputNumberBean("200-300家", 200, 300))
        list.add(InputNumberBean("自定义", null, null))
        return list
    }

    /**
     * Fan counts from under 10万 (100000) to over 1000万 (10000000), followed by "自定义".
     */
    private fun initFansNumData(): ArrayList<InputNumberBean> {
        val list = ArrayList<InputNumberBean>()
        list.add(InputNumberBean("不限", null, null))
        list.add(InputNumberBean("10万以下", null, 100000))
        list.add(InputNumberBean("10万-50万", 100000, 500000))
        list.add(InputNumberBean("50万-100万", 500000, 1000000))
        list.add(InputNumberBean("100万-500万", 1000000, 5000000))
        list.add(InputNumberBean("500万-1000万", 5000000, 10000000))
        list.add(InputNumberBean("1000万以上", 10000000, null))
        list.add(InputNumberBean("自定义", null, null))
        return list
    }

    /**
     * Category counts start with under 3, then go up in steps of two to 9, followed by "自定义".
     */
    private fun initRelateCategoryNumData(): ArrayList<InputNumberBean> {
        val list = ArrayList<InputNumberBean>()
        list.add(InputNumberBean("不限", null, null))
        list.add(InputNumberBean("3种以下", null, 3))
        list.add(InputNumberBean("3-5种", 3, 5))
        list.add(InputNumberBean("5-7种", 5, 7))
        list.add(InputNumberBean("7-9种", 7, 9))
        list.add(InputNumberBean("自定义", null, null))
        return list
    }

}
