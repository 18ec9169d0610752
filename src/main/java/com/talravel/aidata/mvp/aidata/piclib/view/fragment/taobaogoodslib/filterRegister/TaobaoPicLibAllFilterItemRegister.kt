/*
 * Builds the filter definitions for one filter panel, each BaseFilterBean pre-filled from a map of
 * current query parameters so earlier choices show up again when the panel reopens.
 * injectFilterItem only reads that map. The otherConditions lambdas on the three yes/no entries
 * rewrite a parameter map later, whenever the filter framework calls them. Preset ranges for
 * price, sales and collect counts come from three private builders that return label/min/max
 * triples, where an empty bound means no limit on that side. Several entries name "rootCategoryId"
 * as parentTag and take industry lists from CategoryUtils, which ties them to the category entry.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filterRegister

import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.model.BaseFilterBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BaseFilterUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.base_filter.BaseFilterConstants
import com.talravel.aidata.widget.base_filter.BaseFilterItemRegister
import com.talravel.aidata.widget.base_filter.bean.BaseDateFilterBean
import com.talravel.aidata.widget.base_filter.bean.BaseFilterCountBean

/**
 * Holds no state, so each injectFilterItem call builds brand-new beans and preset lists.
 */
class TaobaoPicLibAllFilterItemRegister : BaseFilterItemRegister {

    /**
     * Keys of map are query parameter names. A missing key becomes "" in tagValue or
     * selectedValue, so no bean gets a null value. The returned list is new on each call.
     */
    override fun injectFilterItem(map: HashMap<String, String>): ArrayList<BaseFilterBean> {

        val list = arrayListOf<BaseFilterBean>()
        // run only opens a scope here. Every lookup inside still names map directly, so nothing
        // depends on the receiver.
        map.run {
            // selectedValue is restored only when categoryIdList holds a single id. For example,
            // "123" gives "123", while "123,456" or a missing key gives "". This stops a
            // multi-category selection from showing as one subcategory.
            list.add(
                BaseFilterBean(
                    "行业",
                    true,
                    "rootCategoryId",
                    "categoryId",
                    tagValue = map["rootCategoryId"] ?: "",
                    selectedValue = map["categoryIdList"]?.takeIf { !it.contains(",") } ?: "",
                    isUnlimited = false,
                    filterType = BaseFilterConstants.TYPE_CATEGORY
                )
            )

            // isParentEnable is true only if the root category is not in
            // mTaobaoSupportIndustryPropertyTagList and categoryIdList is null, empty or
            // comma-separated. For example, a root outside that list with categoryIdList "5" gives
            // false, and the same root with "5,6" gives true.
            list.add(
                BaseFilterBean(
                    AppUtils.resource.getString(R.string.goods_field),
                    isParentEnable = !CategoryUtils.mTaobaoSupportIndustryPropertyTagList.contains(map["rootCategoryId"])
                        && (map["categoryIdList"].isNullOrEmpty() || map["categoryIdList"]?.contains(",") == true),
                    "propertyValue",
                    tagValue = map["propertyValue"] ?: "",
                    isMutiSelected = true,
                    filterType = BaseFilterConstants.TYPE_PROPERTY,
                    supportRank = "picLib"
                )
            )

            // Each title in zk_array_date becomes a preset whose start date DateUtils derives from
            // the title. Every preset ends on yesterday's date.
            val dateList =
                AppUtils.resource.getStringArray(R.array.zk_array_date).map {
                    BaseDateFilterBean(
                        it,
                        DateUtils.transFilterDateTitleToFirstDate(it),
                        DateUtils.getYesterdayDate()
                    )
                }.toMutableList()
            // The cast holds because toMutableList on a List creates an ArrayList. startDate is
            // carried in tagValue and endDate in selectedValue.
            list.add(
                BaseFilterBean(
                    AppUtils.resource.getString(R.string.goods_time),
                    false,
                    "startDate",
                    "endDate",
                    tagValue = map["startDate"] ?: "",
                    selectedValue = map["endDate"] ?: "",
                    filterType = BaseFilterConstants.TYPE_DATE,
                    singleKeyList = dateList as ArrayList<BaseDateFilterBean>
                )
            )

            // Corner-button entries pass no positional arguments, so they rely on the bean's
            // defaults. Each one gets its industry list from CategoryUtils and names
            // "rootCategoryId" as parentTag.
            list.add(
                BaseFilterBean(
                    AppUtils.resource.getString(R.string.year_season),
                    tagKey = "yearSeason",
                    tagValue = map["yearSeason"] ?: "",
                    cornerButtonList = CategoryUtils.mTaobaoSuppportSeasonYearIndustryList,
                    parentTag = "rootCategoryId",
                    filterType = BaseFilterConstants.TYPE_CORNER_BUTTON_TEXT
                )
            )

            // Same pattern as the entry above, keyed on "age" with its own CategoryUtils industry
            // list.
            list.add(
                BaseFilterBean(
                    AppUtils.resource.getString(R.string.fit_age),
                    tagKey = "age",
                    tagValue = map["age"] ?: "",
                    cornerButtonList = CategoryUtils.mTaobaoSuppportAgeIndustryList,
                    parentTag = "rootCategoryId",
                    filterType = BaseFilterConstants.TYPE_CORNER_BUTTON_TEXT
                )
            )

            // Same pattern again, keyed on "length".
            list.add(
                BaseFilterBean(
                    "参考身高",
                    tagKey = "length",
                    tagValue = map["length"] ?: "",
                    cornerButtonList = CategoryUtils.mTaobaoSuppportLengthIndustryList,
                    parentTag = "rootCategoryId",
                    filterType = BaseFilterConstants.TYPE_CORNER_BUTTON_TEXT
                )
            )


            // Min/max edit filters keep the lower bound in tagValue and the upper bound in
            // selectedValue. The preset chips come from initPriceData.
            list.add(
                BaseFilterBean(
                    AppUtils.resource.getString(R.string.goods_price),
                    false,
                    "minPrice",
                    "maxPrice",
                    tagValue = map["minPrice"] ?: "",
                    selectedValue = map["maxPrice"] ?: "",
                    filterType = BaseFilterConstants.TYPE_MAX_MIN_EDIT_FILTER,
                    singleKeyList = initPriceData()
                )
            )

            // The cast holds because initSaleData builds its list with mutableListOf, which is an
            // ArrayList at runtime.
            list.add(
                BaseFilterBean(
                    AppUtils.resource.getString(R.string.sale_count),
                    false,
                    "minVolume",
                    "maxVolume",
                    tagValue = map["minVolume"] ?: "",
                    selectedValue = map["maxVolume"] ?: "",
                    filterType = BaseFilterConstants.TYPE_MAX_MIN_EDIT_FILTER,
                    singleKeyList = initSaleData() as ArrayList<BaseFilterCountBean>
                )
            )

            // Uses the same ranges as the sales filter, but reads and writes
            // minCollect/maxCollect.
            list.add(
                BaseFilterBean(
                    AppUtils.resource.getString(R.string.collect_count),
                    false,
                    "minCollect",
                    "maxCollect",
                    tagValue = map["minCollect"] ?: "",
                    selectedValue = map["maxCollect"] ?: "",
                    filterType = BaseFilterConstants.TYPE_MAX_MIN_EDIT_FILTER,
                    singleKeyList = initFollowData() as ArrayList<BaseFilterCountBean>
                )
            )

            // A two-level pick: province is stored in tagValue and city in selectedValue.
            list.add(
                BaseFilterBean(
                    AppUtils.resource.getString(R.string.from_area),
                    false,
                    "province",
                    "city",
                    tagValue = map["province"] ?: "",
                    selectedValue = map["city"] ?: "",
                    filterType = BaseFilterConstants.TYPE_DOUBLE_LIST_TEXT
                )
            )
            //商品营销特征
            list.add(
                BaseFilterBean(
                    "商品营销特征",
                    filterType = BaseFilterConstants.TYPE_TEXT_TITLE
                )
            )
            // "0" is sent to the server as the matching isNot* flag
            list.add(
                BaseFilterBean(
                    "聚划算",
                    tagValue = when {
                        // The display value is rebuilt from two separate flags. If both isJhsItem
                        // and isNotJhsItem are "1", the first branch wins and "1" is shown.
                        map["isJhsItem"] == "1" -> "1"
                        map["isNotJhsItem"] == "1" -> "0"
                        else -> ""
                    },
                    singleKeyList = BaseFilterUtils.juhuasuanKey,
                    singleValueList = BaseFilterUtils.juhuasuanKeyValueMap,
                    otherConditions = {
                        if (it["isJhsItem"] == "0") {
                            // After a "0" is picked, the map holds isNotJhsItem=1 and no
                            // isJhsItem. On the next open the second when-branch turns that back
                            // into "0", so the round trip is closed.
                            it["isNotJhsItem"] = "1"
                            it.remove("isJhsItem")
                        }
                    },
                    tagKey = "isJhsItem",
                    filterType = BaseFilterConstants.TYPE_SINGLE_LIST_TEXT
                )
            )

            // This entry has the same three-state mapping as the one above, using isMallItem and
            // isNotMallItem.
            list.add(
                BaseFilterBean(
                    "商场同款",
                    tagKey = "isMallItem",
                    tagValue = when {
                        // "1" on the positive flag wins over the negative flag. Otherwise "0" is
                        // shown, or "" when neither is set.
                        map["isMallItem"] == "1" -> "1"
                        map["isNotMallItem"] == "1" -> "0"
                        else -> ""
                    },
                    singleKeyList = BaseFilterUtils.mallItemStatusKey,
                    singleValueList = BaseFilterUtils.mallItemKeyValueMap,
                    otherConditions = {
                        if (it["isMallItem"] == "0") {
                            // Rewrites a selected "0" into isNotMallItem=1 and drops isMallItem,
                            // so the map never keeps isMallItem=0.
                            it["isNotMallItem"] = "1"
                            it.remove("isMallItem")
                        }
                    },
                    filterType = BaseFilterConstants.TYPE_SINGLE_LIST_TEXT
                )
            )

            // This entry has the same three-state mapping, using isLiveItem and isNotLiveItem.
            list.add(
                BaseFilterBean(
                    "淘宝直播",
                    tagKey = "isLiveItem",
                    tagValue = when {
                        // Same precedence as the entries above: the positive flag is checked
                        // first.
                        map["isLiveItem"] == "1" -> "1"
                        map["isNotLiveItem"] == "1" -> "0"
                        else -> ""
                    },
                    singleKeyList = BaseFilterUtils.liveItemKey,
                    singleValueList = BaseFilterUtils.liveItemKeyValueMap,
                    otherConditions = {
                        if (it["isLiveItem"] == "0") {
                            // A selected "0" becomes isNotLiveItem=1, and isLiveItem is removed
                            // from the map.
                            it["isNotLiveItem"] = "1"
                            it.remove("isLiveItem")
                        }
                    },
                    filterType = BaseFilterConstants.TYPE_SINGLE_LIST_TEXT
                )
            )

            // Unlike the three entries above, this one has no otherConditions. The stored
            // saleTypeStatus value goes back unchanged.
            list.add(
                BaseFilterBean(
                    "商品状态",
                    tagKey = "saleTypeStatus",
                    tagValue = map["saleTypeStatus"] ?: "",
                    singleKeyList = BaseFilterUtils.onSellItemStatusKey,
                    singleValueList = BaseFilterUtils.onSellItemStatusKeyValueMap,
                    filterType = BaseFilterConstants.TYPE_SINGLE_LIST_TEXT
                )
            )

            //店铺特征
            list.add(
                BaseFilterBean(
                    "商品渠道特征",
                    filterType = BaseFilterConstants.TYPE_TEXT_TITLE
                )
            )
            // A single-choice list whose options and labels come from BaseFilterUtils. The stored
            // shopType value is passed through as-is.
            list.add(
                BaseFilterBean(
                    AppUtils.resource.getString(R.string.market_type),
                    tagKey = "shopType",
                    tagValue = map["shopType"] ?: "",
                    singleKeyList = BaseFilterUtils.marketTypeKey,
                    singleValueList = BaseFilterUtils.marketTypeKeyValueMap,
                    filterType = BaseFilterConstants.TYPE_SINGLE_LIST_TEXT
                )
            )

            // The multi-select state is rebuilt by splitting shopLabel on commas. For example,
            // "a,b" gives ["a","b"]. The empty check matters because splitting "" would yield
            // [""], which is one blank tag.
            list.add(
                BaseFilterBean(
                    AppUtils.resource.getString(R.string.shop_type_muti),
                    tagKey = "shopLabel",
                    tagValue = map["shopLabel"] ?: "",
                    isMutiSelected = true,
                    selectedTag =
                    if (map["shopLabel"].isNullOrEmpty())
                        mutableListOf()
                    else ArrayList(map["shopLabel"]!!.split(",")),
                    filterType = BaseFilterConstants.TYPE_SINGLE_LIST_TEXT,
                )
            )

            // Same comma-split restore as the shopLabel entry. It also names "rootCategoryId" as
            // parentTag and takes the industry list that goes with this filter from CategoryUtils.
            list.add(
                BaseFilterBean(
                    AppUtils.resource.getString(R.string.shop_style_muti),
                    tagKey = "shopStyle",
                    tagValue = map["shopStyle"] ?: "",
                    isMutiSelected = true,
                    selectedTag =
                    if (map["shopStyle"].isNullOrEmpty())
                        mutableListOf()
                    else ArrayList(map["shopStyle"]!!.split(",")),
                    parentTag = "rootCategoryId",
                    filterType = BaseFilterConstants.TYPE_SINGLE_LIST_TEXT,
                    cornerButtonList = CategoryUtils.mTaobaoSuppportShopStyleIndustryList
                )
            )
        }
        // List order follows the order of the add calls above, and section-title beans sit in line
        // between the entries.
        return list
    }

    /**
     * Returns seven presets: unlimited (both bounds ""), under 100, 100~200, 200~1000, 1000~5000,
     * 5000~10000, and 10000 or more. Neighbouring ranges share their boundary value, for example
     * 200 ends one range and starts the next.
     */
    private fun initFollowData(): List<BaseFilterCountBean> {

        val list = mutableListOf<BaseFilterCountBean>()
        // An empty start means no lower bound. The first real preset therefore covers anything up
        // to 100.
        var start = ""
        var end = "100"
        list.add(
            BaseFilterCountBean(
                "不限",
                "",
                ""
            )
        )
        // Each add reads start and end at the moment it is called. Reassigning them afterwards
        // does not change beans already added.
        list.add(
            BaseFilterCountBean(
                "100以下",
                start,
                end
            )
        )
        start = "100"
        end = "200"
        list.add(
            BaseFilterCountBean(
                "$start~$end",
                start,
                end
            )
        )

        start = "200"
        end = "1000"
        list.add(
            BaseFilterCountBean(
                "$start~$end",
                start,
                end
            )
        )
        start = "1000"
        end = "5000"
        list.add(
            BaseFilterCountBean(
                "$start~$end",
                start,
                end
            )
        )
        start = "5000"
        end = "10000"
        list.add(
            BaseFilterCountBean(
                "$start~$end",
                start,
                end
            )
        )
        // An empty end means no upper bound. This makes the last preset open-ended above 10000.
        start = "10000"
        end = ""
        list.add(
            BaseFilterCountBean(
                "${start}以上",
                start,
                end
            )
        )
        return list
    }

    /**
     * Returns five presets: unlimited, under 50, 50~100, 100~200 and 200~300. There is no
     * open-ended top range, so prices above 300 can only be typed in.
     */
    private fun initPriceData(): ArrayList<BaseFilterCountBean> {
        val list = mutableListOf<BaseFilterCountBean>()
        var start = ""
        // start stays "" for the first ranged preset, so that range has no lower bound.
        var end = "50"
        list.add(
            BaseFilterCountBean(
                "不限",
                "",
                ""
            )
        )
        list.add(
            BaseFilterCountBean(
                "50以下",
                start,
                end
            )
        )
        start = "50"
        end = "100"
        list.add(
            BaseFilterCountBean(
                "$start~$end",
                start,
                end
            )
        )

        start = "100"
        end = "200"
        list.add(
            BaseFilterCountBean(
                "$start~$end",
                start,
                end
            )
        )
        start = "200"
        end = "300"
        list.add(
            BaseFilterCountBean(
                "$start~$end",
                start,
                end
            )
        )
        // The cast holds because mutableListOf creates an ArrayList.
        return list as ArrayList<BaseFilterCountBean>
    }

    /**
     * Builds the same seven ranges as initFollowData, from unlimited up to 10000 or more. The two
     * lists are built separately, so changing one leaves the other as it is.
     */
    private fun initSaleData(): List<BaseFilterCountBean> {
        val list = mutableListOf<BaseFilterCountBean>()
        var start = ""
        var end = "100"
        list.add(
            BaseFilterCountBean(
                "不限",
                "",
                ""
            )
        )
        list.add(
            BaseFilterCountBean(
                "100以下",
                start,
                end
            )
        )
        start = "100"
        end = "200"
        list.add(
            BaseFilterCountBean(
                "$start~$end",
                start,
                end
            )
        )

        start = "200"
        end = "1000"
        list.add(
            BaseFilterCountBean(
                "$start~$end",
                start,
                end
            )
        )
        start = "1000"
        end = "5000"
        list.add(
            BaseFilterCountBean(
                "$start~$end",
                start,
                end
            )
        )
        start = "5000"
        end = "10000"
        list.add(
            BaseFilterCountBean(
                "$start~$end",
                start,
                end
            )
        )
        // With end "", the label reads as 10000 or more, and the range has no upper bound.
        start = "10000"
        end = ""
        list.add(
            BaseFilterCountBean(
                "${start}以上",
                start,
                end
            )
        )
        return list
    }

}
