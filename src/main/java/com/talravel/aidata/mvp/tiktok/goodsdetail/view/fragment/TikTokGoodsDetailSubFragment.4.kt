package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsDetailSkuAdapter
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuItemBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuTrendBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailSubContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailSubPresenter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailSaleChartAdapter
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Fragment that shows a product's SKU sale shares. Color and size groups are listed as sections
 * that collapse to six rows, and the adapter is updated on the main thread.
 */
class TikTokGoodsDetailSubFragment : BaseInjectFragment<TiktokGoodsDetailSubPresenter>(),
    TiktokGoodsDetailSubContract.View, TiktokGoodsDetailSaleChartAdapter.OnFunctionListener {

    /**
     * Each entry is one SKU type: its typeName becomes a title row and its skuTrend entries become
     * share rows. Groups are emitted in this list's order.
     */
    private var mSkuData: ArrayList<GoodsSkuTrendBean> = ArrayList()

    /**
     * Created lazily on the main looper by setAddSkuData and then reused, so every adapter update
     * runs on the main thread in post order.
     */
    private var mHandler: Handler? = null
    /**
     * Set of single characters. A one-character sku value found here is used as the color name
     * directly; contains() on a one-character string tests membership of that character.
     */
    private var mCOLORS = "\u5170\u6854\u68d5\u7070\u767d\u7c89\u7d2b\u7ea2\u7eff\u84dd\u9ec4\u9ed1\u674f\u6a59\u94f6\u91d1\u6a58\u7c73"
    private var mSkuAdapter: GoodsDetailSkuAdapter? = null


    // "0": no section flagged, "1": color titles, "2": size titles, other: both
    private var mCurrentSkuInfoType = "0"
    // "0": both sections collapsed, "1": only size collapsed, "2": only color collapsed, other: none collapsed
    private var mSKuInfoCloseStatus = "0"



    /**
     * Builds the SKU share list from the sale trend data, grouping color and size values,
     * and posts the result to the main thread.
     */
    private fun setAddSkuData(
        type: String,
        closeStatus: String
    ) {
        // Both fields are stored before building, because the expand rows created below read
        // mSKuInfoCloseStatus to set their next state.
        mSKuInfoCloseStatus = closeStatus
        mCurrentSkuInfoType = type

        if (mSkuData.isEmpty()) {
            // With no data the adapter is cleared right away on the calling thread, not posted
            // like the non-empty path.
            mSkuAdapter?.setNewData(null)
        } else {
            val newDataList = ArrayList<GoodsSkuItemBean>()
            mSkuData.forEachIndexed { globalIndex: Int, subItem: GoodsSkuTrendBean ->
                val skuTrend = subItem.skuTrend
                if (!skuTrend.isNullOrEmpty()) {
                    val skuItemList = ArrayList<GoodsSkuItemBean>()
                    // Title row: type 1, placed at the group's index in mSkuData. It is always the
                    // first item of skuItemList, and the sorting below relies on that.
                    val titleName = GoodsSkuItemBean(1, globalIndex, subItem.typeName, add = false)
                    when (type) {
                        "0" -> {
                            titleName.add = false
                        }
                        "1" -> {
                            if (type == "1") {
                                if (subItem.typeName == "\u989c\u8272"
                                    || subItem.typeName == "\u4e3b\u8981\u989c\u8272"
                                    || subItem.typeName == "\u989c\u8272\u5206\u7c7b")
                                {
                                    titleName.add = true
                                }
                            }
                        }
                        "2" -> {
                            if (type == "2") {
                                if (subItem.typeName == "\u53c2\u8003\u8eab\u9ad8"
                                    || subItem.typeName == "\u5c3a\u5bf8"
                                    || subItem.typeName == "\u5c3a\u7801\u5927\u5c0f"
                                    || subItem.typeName == "\u5c3a\u7801"
                                    || subItem.typeName == "\u5e3d\u56f4")
                                {
                                    titleName.add = true
                                }
                            }
                        }
                        "3" -> {
                            if (subItem.typeName == "\u53c2\u8003\u8eab\u9ad8"
                                || subItem.typeName == "\u5c3a\u5bf8"
                                || subItem.typeName == "\u5c3a\u7801\u5927\u5c0f"
                                || subItem.typeName == "\u5c3a\u7801"
                                || subItem.typeName == "\u5e3d\u56f4"
                            ) {
                                titleName.add = true
                            }
                            if (subItem.typeName == "\u989c\u8272" ||
                                subItem.typeName == "\u4e3b\u8981\u989c\u8272" || subItem.typeName == "\u989c\u8272\u5206\u7c7b") {
                                titleName.add = true
                            }
                        }
                    }

                    // The title goes in before any value rows, so skuItemList[0] is the title in
                    // every branch that follows.
                    skuItemList.add(titleName)
                    var totalSale = 0
                    skuTrend.forEach {
                        // A null entry or a null sale counts as 0. If every sale is 0, totalSale
                        // is 0 and each share below is NaN rather than 0.
                        val sale = it?.sale ?: 0
                        totalSale += sale
                    }
                    val dataSize = skuTrend.size
                    when (type) {
                        "0" -> {
                            skuTrend.forEachIndexed { index: Int, goodsSkuInfoBean: GoodsSkuTrendBean.SkuTrend? ->
                                val sale = goodsSkuInfoBean?.sale ?: 0
                                // share of the total sale in percent
                                val scale = sale.toDouble().div(totalSale).times(100)
                                // With type "0" nothing is merged: each sku value is its own row
                                // under its raw name, so duplicate raw values give duplicate rows.
                                skuItemList.add(
                                    GoodsSkuItemBean(
                                        2,
                                        index + 1,
                                        goodsSkuInfoBean?.skuValue,
                                        scale,
                                        index == dataSize - 1
                                    )
                                )
                            }
                        }
                        "1" -> {
                            when {
                                subItem.typeName == "\u989c\u8272"
                                        || subItem.typeName == "\u4e3b\u8981\u989c\u8272"
                                        || subItem.typeName == "\u989c\u8272\u5206\u7c7b"
                                -> {
                                    val array_color_single = resources.getStringArray(R.array.array_color_single)
                                    val array_color = resources.getStringArray(R.array.array_color)
                                    skuTrend.forEachIndexed { index: Int, goodsSkuInfoBean: GoodsSkuTrendBean.SkuTrend? ->
                                        val sale = goodsSkuInfoBean?.sale ?: 0
                                        // share of the total sale in percent
                                        val scale = sale.toDouble().div(totalSale).times(100)
                                        var titleColor = "\u5176\u4ed6"
                                        val skuValue = goodsSkuInfoBean?.skuValue
                                        if (!skuValue.isNullOrEmpty()) {
                                            // A one-character value is kept only if it is one of
                                            // the mCOLORS characters; a longer value falls through
                                            // to the array lookup and then the pattern.
                                            if (skuValue.length == 1 && mCOLORS.contains(skuValue)) {
                                                titleColor = skuValue
                                            } else {
                                                // first known color name contained in the sku value
                                                val colorList = array_color.filter {
                                                    skuValue.contains(it)
                                                }
                                                if (colorList.isNotEmpty()) {
                                                    titleColor = colorList[0]
                                                } else {
                                                    var colorStr = ""
                                                    // Matches a run of CJK ideographs (U+4E00–U+9FA5)
                                                    // ending in one of the listed characters. find()
                                                    // returns the leftmost such run, and that run
                                                    // becomes the name.
                                                    val pattern: Pattern =
                                                        Pattern.compile("[\u4e00-\u9fa5]*[\u8272\u674f\u5170\u6854\u68d5\u7070\u767d\u7c89\u7d2b\u7ea2\u7eff\u84dd\u9ec4\u9ed1\u6a59\u94f6\u91d1\u6a58\u7c73]")
                                                    val matcher: Matcher =
                                                        pattern.matcher(goodsSkuInfoBean?.skuValue?:"")
                                                    if (matcher.find()) {
                                                        colorStr = matcher.group()
                                                    } else {
                                                        colorStr = "\u5176\u4ed6"
                                                    }
                                                    titleColor = colorStr
                                                }
                                            }
                                        }
                                        // values that map to the same name are merged into one item
                                        val anyList = skuItemList.any {
                                            it.name == titleColor
                                        }
                                        if (anyList) {
                                            val findList = skuItemList.filter {
                                                it.name == titleColor
                                            }
                                            val findItemBean = findList[0]
                                            // The merged row keeps the position and last-row flag
                                            // of the first value that produced it; positions are
                                            // renumbered after sorting anyway.
                                            findItemBean.value = findItemBean.value?.plus(scale)
                                        } else {
                                            skuItemList.add(
                                                GoodsSkuItemBean(
                                                    2,
                                                    index + 1,
                                                    titleColor,
                                                    scale,
                                                    index == dataSize - 1,
                                                    true
                                                )
                                            )
                                        }
                                    }
                                }
                                else -> {
                                    // Types that are not color types are listed raw here, one row
                                    // per sku value, with no merging.
                                    skuTrend.forEachIndexed { index: Int, goodsSkuInfoBean: GoodsSkuTrendBean.SkuTrend? ->
                                        val sale = goodsSkuInfoBean?.sale ?: 0
                                        // share of the total sale in percent
                                        val scale = sale.toDouble().div(totalSale).times(100)
                                        skuItemList.add(
                                            GoodsSkuItemBean(
                                                2,
                                                index + 1,
                                                goodsSkuInfoBean?.skuValue,
                                                scale,
                                                index == dataSize - 1
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        "2" -> {
                            when {
                                subItem.typeName == "\u53c2\u8003\u8eab\u9ad8"
                                        || subItem.typeName == "\u5c3a\u5bf8"
                                        || subItem.typeName == "\u5c3a\u7801\u5927\u5c0f"
                                        || subItem.typeName == "\u5c3a\u7801"
                                        || subItem.typeName == "\u5e3d\u56f4"
                                -> {
                                    val array_length_single = resources.getStringArray(R.array.array_length_single)
                                    val array_length = resources.getStringArray(R.array.array_length)
                                    skuTrend.forEachIndexed { index: Int, goodsSkuInfoBean: GoodsSkuTrendBean.SkuTrend? ->
                                        val sale = goodsSkuInfoBean?.sale ?: 0
                                        // share of the total sale in percent
                                        val scale = sale.toDouble().div(totalSale).times(100)
                                        var titleColor = "\u5176\u4ed6"
                                        val skuValue = goodsSkuInfoBean?.skuValue
                                        goodsSkuInfoBean?.skuValue?.let { Log.d("matches", it) }
                                        if (!skuValue.isNullOrEmpty()) {
                                            // first known size name contained in the sku value
                                            val colorList = array_length.filter {
                                                skuValue.contains(it)
                                            }
                                            if (colorList.isNotEmpty()) {
                                                titleColor = colorList[0]
                                            } else {
                                                var colorStr = "\u5176\u4ed6"
                                                // find() returns the leftmost match, and
                                                // alternatives are tried in order at each start.
                                                // Example: "2XL" gives "2XL" from [2-9]X[L]* rather
                                                // than "L", and "165cm" gives "165cm".
                                                val pattern =
                                                    Pattern.compile("[0-9]+cm|IT4[0246]|(UK(1[02468]+|[468]))|[2-5]XS|[2-9]X[L]*|X{1,6}L|BLL|XXS|BL|BM|SS|XS|[0-9a-zA-Z\u5747]\u7801|[SML]");
                                                val matcher = pattern.matcher(goodsSkuInfoBean?.skuValue?:"")
                                                if (matcher.find()) {
                                                    colorStr = matcher.group()
                                                } else {
                                                    // With no pattern match, the name is the first
                                                    // space-separated token, or else the text before the
                                                    // literal marker in the second split. split always
                                                    // yields at least one element.
                                                    colorStr = if (skuValue.contains(" ")) {
                                                        skuValue.split(" ").getOrNull(0)?:"\u5176\u4ed6"
                                                    } else {
                                                        skuValue.split("(\u9884\u7ae5").getOrNull(0)?:"\u5176\u4ed6"
                                                    }
                                                }

                                                titleColor = colorStr
                                            }
                                        }
                                        // values that map to the same name are merged into one item
                                        val anyList = skuItemList.any{
                                            it.name == titleColor
                                        }
                                        if (anyList) {
                                            val findList = skuItemList.filter {
                                                it.name == titleColor
                                            }
                                            val findItemBean = findList[0]
                                            findItemBean.value = findItemBean.value?.plus(scale)
                                        } else {
                                            skuItemList.add(
                                                GoodsSkuItemBean(
                                                    2,
                                                    index + 1,
                                                    titleColor,
                                                    scale,
                                                    index == dataSize - 1,
                                                    true
                                                )
                                            )
                                        }
                                    }
                                }
                                else -> {
                                    // Types that are not size types are listed raw here, one row
                                    // per sku value.
                                    skuTrend.forEachIndexed { index: Int, goodsSkuInfoBean: GoodsSkuTrendBean.SkuTrend? ->
                                        val sale = goodsSkuInfoBean?.sale ?: 0
                                        // share of the total sale in percent
                                        val scale = sale.toDouble().div(totalSale).times(100)
                                        skuItemList.add(
                                            GoodsSkuItemBean(
                                                2,
                                                index + 1,
                                                goodsSkuInfoBean?.skuValue,
                                                scale,
                                                index == dataSize - 1
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        else -> {
                            // Any other type value groups color types and size types at the same
                            // time. Each branch repeats the type "1" and type "2" logic for its
                            // kind.
                            when {
                                subItem.typeName == "\u989c\u8272"
                                || subItem.typeName == "\u4e3b\u8981\u989c\u8272"
                                || subItem.typeName == "\u989c\u8272\u5206\u7c7b"
                                -> {
                                    val array_color_single = resources.getStringArray(R.array.array_color_single)
                                    val array_color = resources.getStringArray(R.array.array_color)
                                    skuTrend.forEachIndexed { index: Int, goodsSkuInfoBean: GoodsSkuTrendBean.SkuTrend? ->
                                        val sale = goodsSkuInfoBean?.sale ?: 0
                                        // share of the total sale in percent
                                        val scale = sale.toDouble().div(totalSale).times(100)
                                        var titleColor = "\u5176\u4ed6"
                                        val skuValue = goodsSkuInfoBean?.skuValue
                                        if (!skuValue.isNullOrEmpty()) {
                                            if (skuValue.length == 1 && mCOLORS.contains(skuValue)) {
                                                titleColor = skuValue
                                            } else {
                                                // first known color name contained in the sku value
                                                val colorList = array_color.filter {
                                                    skuValue.contains(it)
                                                }
                                                if (colorList.isNotEmpty()) {
                                                    titleColor = colorList[0]
                                                } else {
                                                    var colorStr = ""
                                                    val pattern: Pattern =
                                                        Pattern.compile("[\u4e00-\u9fa5]*[\u8272\u674f\u5170\u6854\u68d5\u7070\u767d\u7c89\u7d2b\u7ea2\u7eff\u84dd\u9ec4\u9ed1\u6a59\u94f6\u91d1\u6a58\u7c73]")
                                                    val matcher: Matcher =
                                                        pattern.matcher(goodsSkuInfoBean?.skuValue?:"")
                                                    if (matcher.find()) {
                                                        colorStr = matcher.group()
                                                    } else {
                                                        colorStr = "\u5176\u4ed6"
                                                    }
                                                    titleColor = colorStr
                                                }
                                            }
                                        }
                                        Log.d("title", titleColor)
                                        // values that map to the same name are merged into one item
                                        val anyList = skuItemList.any{
                                            it.name == titleColor
                                        }
                                        if (anyList) {
                                            val findList = skuItemList.filter {
                                                it.name == titleColor
                                            }
                                            val findItemBean = findList[0]
                                            findItemBean.value = findItemBean.value?.plus(scale)
                                        } else {
                                            skuItemList.add(
                                                GoodsSkuItemBean(
                                                    2,
                                                    index + 1,
                                                    titleColor,
                                                    scale,
                                                    index == dataSize - 1,
                                                    true
                                                )
                                            )
                                        }
                                    }
                                }
                                subItem.typeName == "\u53c2\u8003\u8eab\u9ad8"
                                || subItem.typeName == "\u5c3a\u5bf8"
                                || subItem.typeName == "\u5c3a\u7801\u5927\u5c0f"
                                || subItem.typeName == "\u5c3a\u7801"
                                || subItem.typeName == "\u5e3d\u56f4"
                                -> {
                                    val array_length_single = resources.getStringArray(R.array.array_length_single)
                                    val array_length = resources.getStringArray(R.array.array_length)
                                    skuTrend.forEachIndexed { index: Int, goodsSkuInfoBean: GoodsSkuTrendBean.SkuTrend? ->
                                        val sale = goodsSkuInfoBean?.sale ?: 0
                                        // share of the total sale in percent
                                        val scale = sale.toDouble().div(totalSale).times(100)
                                        var titleColor = "\u5176\u4ed6"
                                        val skuValue = goodsSkuInfoBean?.skuValue
                                        if (!skuValue.isNullOrEmpty()) {
                                            // first known size name contained in the sku value
                                            val colorList = array_length.filter {
                                                skuValue.contains(it)
                                            }
                                            if (colorList.isNotEmpty()) {
                                                titleColor = colorList[0]
                                            } else {
                                                var colorStr = "\u5176\u4ed6"
                                                val pattern =
                                                    Pattern.compile("[0-9]+cm|IT4[0246]|(UK(1[02468]+|[468]))|[2-5]XS|[2-9]X[L]*|X{1,6}L|BLL|XXS|BL|BM|SS|XS|[0-9a-zA-Z\u5747]\u7801|[SML]");
                                                val matcher = pattern.matcher(goodsSkuInfoBean?.skuValue?:"")
                                                if (matcher.find()) {
                                                    colorStr = matcher.group()
                                                } else {
                                                    colorStr = if (skuValue.contains(" ")) {
                                                        skuValue.split(" ").getOrNull(0)?:"\u5176\u4ed6"
                                                    } else {
                                                        skuValue.split("(\u9884\u7ae5").getOrNull(0)?:"\u5176\u4ed6"
                                                    }
                                                }

                                                titleColor = colorStr
                                            }
                                        }
                                        // values that map to the same name are merged into one item
                                        val anyList = skuItemList.any{
                                            it.name == titleColor
                                        }
                                        if (anyList) {
                                            val findList = skuItemList.filter {
                                                it.name == titleColor
                                            }
                                            val findItemBean = findList[0]
                                            findItemBean.value = findItemBean.value?.plus(scale)
                                        } else {
                                            skuItemList.add(
                                                GoodsSkuItemBean(
                                                    2,
                                                    index + 1,
                                                    titleColor,
                                                    scale,
                                                    index == dataSize - 1,
                                                    true
                                                )
                                            )
                                        }
                                    }
                                }
                                else -> {
                                    skuTrend.forEachIndexed { index: Int, goodsSkuInfoBean: GoodsSkuTrendBean.SkuTrend? ->
                                        val sale = goodsSkuInfoBean?.sale ?: 0
                                        // share of the total sale in percent
                                        val scale = sale.toDouble().div(totalSale).times(100)
                                        skuItemList.add(
                                            GoodsSkuItemBean(
                                                2,
                                                index + 1,
                                                goodsSkuInfoBean?.skuValue,
                                                scale,
                                                index == dataSize - 1
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // Items beyond the display limit are merged into the "other" item,
                    // the rest is sorted by share in descending order.
                    when {
                        // The list holds more than one title plus 30 value rows. Only the first 31
                        // items, the title and 30 values, are kept, and every later row's share is
                        // folded into the "other" row.
                        skuItemList.size > 30 + 1 -> {
                            // This branch applies when an "other" row already sits within the
                            // first 31 items.
                            val findList = skuItemList.subList(0, 30 + 1).filter {
                                it.name == "\u5176\u4ed6"
                            }
                            if (findList.isNotEmpty()) {
                                // The first "other" row among the first 31 items takes in the
                                // shares of every row from index 31 onward. Each of those rows
                                // needs a non-null value.
                                val findItemBean = skuItemList.subList(0, 30 + 1).filter {
                                    it.name == "\u5176\u4ed6"
                                }[0]
                                skuItemList.subList(30 + 1, skuItemList.size).forEach {
                                    findItemBean.value = findItemBean.value?.plus(it.value!!)
                                }
                                // Result is the title, then the non-"other" value rows of the
                                // first 31 sorted by share in descending order, then the "other"
                                // row last. Example: a title plus 35 values with "other" at index
                                // 5 folds 5 rows and keeps 31 items.
                                val fifteenItemBeanNew = ArrayList<GoodsSkuItemBean>()
                                fifteenItemBeanNew.add(skuItemList[0])

                                val tempData1 = skuItemList.subList(0, 30 + 1)
                                fifteenItemBeanNew.addAll(tempData1.filter {
                                    it.name != "\u5176\u4ed6" && it.type == 2
                                }.sortedBy {
                                    it.value
                                }.asReversed())
                                fifteenItemBeanNew.add(findItemBean)
                                skuItemList.clear()
                                skuItemList.addAll(fifteenItemBeanNew)
                            } else {
                                // No "other" row in the first 31 items: the cut is made at index
                                // 30 instead, so only 29 value rows stay ahead of the "other" row.
                                val number = 30 + 1
                                val findList = skuItemList.filter {
                                    it.name == "\u5176\u4ed6"
                                }
                                val findItemBean = if (findList.isNotEmpty()) {
                                    findList[0]
                                } else {
                                    // No "other" row exists at all: a new one is made at position
                                    // 30 with share 0.0 and the last-row flag set.
                                    GoodsSkuItemBean(2, number - 1, "\u5176\u4ed6", 0.0, true)
                                }
                                // A null value would make every ?.plus below yield null and lose
                                // the folded shares.
                                if (findItemBean.value == null) {
                                    findItemBean.value = 0.0
                                }
                                // Example: a title plus 40 values with no "other" row folds the 11
                                // rows at indices 30–40 and keeps 1 + 29 + 1 = 31 items.
                                skuItemList.subList(number - 1, skuItemList.size).forEach {
                                    findItemBean.value = findItemBean.value?.plus(it.value!!)
                                }
                                val fifteenItemBeanNew = ArrayList<GoodsSkuItemBean>()
                                fifteenItemBeanNew.add(skuItemList[0])
                                val tempData1 = skuItemList.subList(0, number - 1)
                                fifteenItemBeanNew.addAll(tempData1.filter {
                                    it.name != "\u5176\u4ed6" && it.type == 2
                                }.sortedBy {
                                    it.value
                                }.asReversed())
                                skuItemList.clear()
                                skuItemList.addAll(fifteenItemBeanNew)

                                skuItemList.add(findItemBean)
                            }

                        }
                        else -> {
                            // With 31 items or fewer, rows are only reordered when an "other" row
                            // exists. Without one, the value rows keep their input order.
                            val findList = skuItemList.filter {
                                it.name == "\u5176\u4ed6"
                            }
                            if (findList.isNotEmpty()) {
                                val findItemBean = skuItemList.filter {
                                    it.name == "\u5176\u4ed6"
                                }[0]

                                val fifteenItemBeanNew = ArrayList<GoodsSkuItemBean>()
                                // The title is put back first by hand, because the type == 2
                                // filter below drops it.
                                fifteenItemBeanNew.add(skuItemList[0])

                                fifteenItemBeanNew.addAll(skuItemList.filter {
                                    it.name != "\u5176\u4ed6" && it.type == 2
                                }.sortedBy {
                                    it.value
                                }.asReversed())
                                fifteenItemBeanNew.add(findItemBean)
                                skuItemList.clear()
                                skuItemList.addAll(fifteenItemBeanNew)
                            }
                        }
                    }
                    // positions count from the last title item
                    var titleIndex = 0
                    // Since the title is at index 0, value rows get positions 1..n in their sorted
                    // order. Example: a title plus 3 rows gives positions 1, 2 and 3.
                    skuItemList.forEachIndexed { index, goodsSkuItemBean ->
                        if (goodsSkuItemBean.type == 1) {
                            titleIndex = index
                        } else {
                            goodsSkuItemBean.position = index - titleIndex
                        }
                    }
                    newDataList.addAll(skuItemList)
                }
            }
            if (mHandler == null) {
                mHandler = Handler(Looper.getMainLooper())
            }
            val newDataList1 = ArrayList<GoodsSkuItemBean>()

            val newDataList2 = ArrayList<GoodsSkuItemBean>()// color section
            val newDataList3 = ArrayList<GoodsSkuItemBean>()// size section
            val newDataList4 = ArrayList<GoodsSkuItemBean>()// current title

            // Splits the flat list into a color section and a size section. A title whose name is
            // not a size type name goes to the color section.
            newDataList.forEach {
                if (it.type == 1 ) {
                    when {
                        it.name == "\u53c2\u8003\u8eab\u9ad8"
                                || it.name == "\u5c3a\u5bf8"
                                || it.name == "\u5c3a\u7801\u5927\u5c0f"
                                || it.name == "\u5c3a\u7801"
                                || it.name == "\u5e3d\u56f4"
                        -> {
                            newDataList3.add(it)
                        }
                        else -> {
                            newDataList2.add(it)
                        }
                    }
                    // newDataList4 holds only the most recent title, so each value row is routed
                    // by the group it follows.
                    newDataList4.clear()
                    newDataList4.add(it)
                } else {
                    // Safe to index: newDataList always starts with a title row, because each
                    // group adds its title before its values.
                    val tempTitle = newDataList4[0]
                    when {
                        tempTitle.name == "\u53c2\u8003\u8eab\u9ad8"
                                || tempTitle.name == "\u5c3a\u5bf8"
                                || tempTitle.name == "\u5c3a\u7801\u5927\u5c0f"
                                || tempTitle.name == "\u5c3a\u7801"
                                || tempTitle.name == "\u5e3d\u56f4"
                        -> {
                            newDataList3.add(it)
                        }
                        tempTitle.name == "\u989c\u8272"
                                || tempTitle.name == "\u4e3b\u8981\u989c\u8272"
                                || tempTitle.name == "\u989c\u8272\u5206\u7c7b"
                        -> {
                            newDataList2.add(it)
                        }
                    }
                }
            }

            // a collapsed section shows six items followed by an expand item
            when {
                // The six-row limit counts title rows as well. A collapsed section keeps its first
                // six items and ends with an expand row (type 3).
                newDataList2.size > 6 -> {
                    when {
                        mSKuInfoCloseStatus == "0" || mSKuInfoCloseStatus == "2" -> {
                            newDataList1.addAll(newDataList2.subList(0,6))
                            // The expand row carries the state to switch to: from "0" (both
                            // collapsed) it leads to "1" (only size collapsed), and from "2" it
                            // leads to "3" (none collapsed).
                            newDataList1.add(GoodsSkuItemBean(3, 0, null, closeStatus = if(mSKuInfoCloseStatus == "0") "1" else  "3"))
                        }
                        else -> {
                            // States "1" and "3" leave the color section expanded, with no expand
                            // row.
                            newDataList1.addAll(newDataList2)
                        }
                    }
                }
                else -> {
                    newDataList1.addAll(newDataList2)
                }
            }
            when {
                newDataList3.size > 6 -> {
                    when {
                        // The size section collapses in states "0" and "1". Its expand row leads
                        // from "0" to "2" (only color collapsed) and from "1" to "3".
                        mSKuInfoCloseStatus == "0" || mSKuInfoCloseStatus == "1" -> {
                            newDataList1.addAll(newDataList3.subList(0,6))
                            newDataList1.add(GoodsSkuItemBean(3, 0, null, closeStatus = if(mSKuInfoCloseStatus == "0") "2" else "3"))
                        }
                        else -> {
                            newDataList1.addAll(newDataList3)
                        }
                    }
                }
                else -> {
                    newDataList1.addAll(newDataList3)
                }
            }
            // The list is built on the calling thread, and the adapter gets it later on the main
            // thread. mSkuAdapter is read when the post runs, not when it is queued.
            mHandler!!.post {
                mSkuAdapter?.setNewData(newDataList1)
            }
        }
    }

}
