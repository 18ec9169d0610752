/*
 * Restores the activity page's filter selections from a saved request map. It writes the displayed
 * title and dates into resultMap and the filter presets into chooseParamsMap. The saved activity
 * is looked up in the presenter's shared activity list. The property list is rebuilt as a JSON
 * name-to-values map, and the reference-height value is restored separately as "length". Age,
 * shop-label and shop-style lists are joined with commas, and the first-sale dates are normalised
 * through the inherited parseDate. The method returns early if either sale date is blank, so the
 * date keys are the only writes that step can skip.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.recover

import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeGoodsLibraryPresenter
import com.talravel.aidata.mvp.tiktok.gallery.model.DateBean
import com.talravel.aidata.utils.ext.getStringValue
import com.talravel.aidata.utils.ext.toString

class TaoBaoLibActivityRecover : BaseTaoBaoLibOtherRecover() {


    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        val originActivityName = requestMap.getStringValue("originActivityName")
        // The first entry wins; it must match both dates and either have the same non-blank
        // originActivityName or have none when the request has none.
        val activeBean = HomeGoodsLibraryPresenter.mGoodsLibActiveBeanList.firstOrNull {
            (requestMap["startDate"] == it.startTime && requestMap["endDate"] == it.endTime)
                    && ((it.originActivityName == originActivityName && originActivityName.isNotBlank())
                    || (it.originActivityName.isNullOrBlank() && originActivityName.isBlank()))
        }
        if (activeBean != null) {
            // With no match, or a match with a blank name, resultMap is left untouched.
            if (activeBean.activityName.isNullOrBlank().not()) {
                resultMap["title"] = activeBean.activityName ?: ""
                resultMap["startDate"] = activeBean.startTime ?: ""
                resultMap["endDate"] = activeBean.endTime ?: ""
            }
        }

        // Restored as the "length" preset; the loop below uses this value to drop the 参考身高
        // property it already covers.
        val mReferenceHeightOrigin = requestMap["zy_reference_height"] as? String
        if (mReferenceHeightOrigin.isNullOrEmpty().not()) {
            chooseParamsMap["length"] = mReferenceHeightOrigin ?: ""
        }


        (requestMap["propertyList"] as? List<Map<*, *>>)?.also { list ->
            //最终的属性
            val saveMap = LinkedHashMap<String, Any>()

            //判断当前属性参考身高是否多选
            val referenceHeightList = list.filter {
                it["name"] == "参考身高"
            }
            // Two or more 参考身高 entries mean reference height was multi-selected.
            val isReferenceMultiSelect = referenceHeightList.size > 1

            // Without multi-select, a single-value 参考身高 is skipped whenever length is set. With
            // multi-select, only the entry whose single value equals length is skipped, e.g.
            // length "160" drops "160" but keeps "165".
            list.forEach {
                val mName: String? = it["name"] as String?
                val mValues: String? = it["values"] as String?
                val realValues = mValues?.split(",")
                //跳过已由 length 还原的参考身高，以及没有名称的属性
                if (
                    (
                            mName == "参考身高"
                                    && ((realValues?.size == 1
                                    && !mReferenceHeightOrigin.isNullOrBlank()
                                    && !isReferenceMultiSelect) //这个条件是当前没有多选
                                    || (isReferenceMultiSelect //这个条件是当前多选
                                    && realValues?.size == 1
                                    && realValues[0] == mReferenceHeightOrigin)))
                    || mName.isNullOrBlank()
                ) {
                    //return,跳过本次
                    return@forEach
                }

                if (!realValues.isNullOrEmpty()) {
                    // Values are split on commas, "a,b" into [a, b]; a later entry with the same
                    // name replaces an earlier one.
                    saveMap[mName] = ArrayList(realValues)
                }
            }
            //没有这个值的会手动填补上去
            if (isReferenceMultiSelect && (saveMap["参考身高"] as ArrayList<*>?).isNullOrEmpty()) {
                val itemData: ArrayList<String> = ArrayList()
                mReferenceHeightOrigin?.also {
                    itemData.add(it)
                }
                saveMap["参考身高"] = itemData
            }
            //有属性时写入选择参数
            if (saveMap.isNotEmpty()) {
                chooseParamsMap["propertyValue"] = GsonUtil.mGson.toJson(saveMap)
            }
        }

        (requestMap["ageLevelList"] as? ArrayList<String>? ?: arrayListOf()).also {
            // An empty or missing list leaves its key unset; [a, b] becomes "a,b". The same
            // applies to the two blocks below.
            if (it.isNotEmpty()) {
                chooseParamsMap["age"] = it.toString(",")
            }
        }
        (requestMap["shopLabelList"] as? ArrayList<String>? ?: arrayListOf()).also {
            if (it.isNotEmpty()) {
                chooseParamsMap["shopLabel"] = it.toString(",")
            }
        }
        (requestMap["shopStyleList"] as? ArrayList<String>? ?: arrayListOf()).also {
            if (it.isNotEmpty()) {
                chooseParamsMap["shopStyle"] = it.toString(",")
            }
        }
        val startTime = requestMap.getStringValue("saleStartDate")
        val endTime = requestMap.getStringValue("saleEndDate")
        val mFirstSaleTimeSort: Int? = requestMap["zy_first_on_sale_time"]?.toString()?.toIntOrNull()
        // Both sale dates must be non-blank; otherwise none of the three date keys is written.
        if (!(startTime.isNotBlank() && endTime.isNotBlank())) {
            return
        }
        // A missing or non-integer zy_first_on_sale_time is passed as -1, with 28 as the fourth
        // argument.
        val result: DateBean = parseDate(startTime, endTime, mFirstSaleTimeSort ?: -1, 28)
        chooseParamsMap["saleStartDate"] = result.startDate
        chooseParamsMap["saleEndDate"] = result.endDate
        // Becomes "" when the sort value is missing or not an integer.
        chooseParamsMap["sale_date_type"] = "${mFirstSaleTimeSort?.toString() ?: ""}"
    }

    /**
     * Appends eighteen keys to the given table without clearing what it already holds.
     */
    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("yearSeason")
        table.add("minPrice")
        table.add("maxPrice")
        table.add("minVolume")
        table.add("maxVolume")
        table.add("maxCollect")
        table.add("minCollect")
        table.add("province")
        table.add("city")
        table.add("isJhsItem")
        table.add("isNotJhsItem")
        table.add("isMallItem")
        table.add("isNotMallItem")
        table.add("isLiveItem")
        table.add("isNotLiveItem")
        table.add("saleTypeStatus")
        table.add("shopType")
        table.add("whiteBgFlag")
    }

    override fun getPageName(): String = "活动"
}
