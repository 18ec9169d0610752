package com.talravel.aidata.mvp.goodidea.search.view.manager

import android.view.View
import android.widget.ScrollView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.InspirationMultAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.InspirationUserMultAdapter
import com.talravel.aidata.mvp.goodidea.search.impl.InspirationSearchImpl
import com.talravel.aidata.mvp.goodidea.search.view.adapter.TagsSelectAdapter
import com.talravel.aidata.mvp.goodidea.search.view.bean.ImgTagsBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.FilterItemView

@Suppress("DEPRECATION")
class InspirationSearchPicChooseManager : InspirationSearchImpl {

    /** 筛选条件-----start **/

    private var mBusinessAdapter: BaseTypeAdapter? = null

    private var mGoodsCategoryFirstAdapter: OptCategoryTypeFirstAdapter? = null

    private var mGoodsCategorySecondAdapter: OptCategoryTypeSecondAdapter? = null

    private var mGoodsDateAdapter: BaseTypeAdapter? = null

    private var mMarkStatusAdapter: BaseTypeAdapter? = null

    private var mStylesTypeAdapter: BaseTypeAdapter? = null

    private var mTypeAdapter: BaseTypeAdapter? = null

    private var mInspirationMultSecondAdapter: InspirationMultAdapter? = null

    private var mUserInspirationMultAdapter: InspirationUserMultAdapter? = null

    /** 筛选条件-----end **/
    private lateinit var mContentView: View

    /**
     * Filter values from the last show call. It is cleared and refilled on every show.
     */
    private var mParamsMap = HashMap<String, String>()

    private var mTagsSelectAdapter: TagsSelectAdapter? = null

    private var mTagsList: ArrayList<ImgTagsBean>? = null


    private fun setDateText() {
        val startDate = if (mParamsMap["createdTimeStart"] == null) {
            ""
        } else {
            mParamsMap["createdTimeStart"]
        }
        val endDate = if (mParamsMap["createdTimeEnd"] == null) {
            ""
        } else {
            mParamsMap["createdTimeEnd"]
        }
        val dateArray = AppUtils.getResource().getStringArray(R.array.inspiration_array_date)
        val stringBuilder = StringBuilder()
        // Each preset range only matches when the end date is yesterday. Any other start or end
        // pair counts as a custom range.
        if (startDate == DateUtils.getYesterdayDate() && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(dateArray[0])
            mGoodsDateAdapter?.select(dateArray[0])
        } else if (startDate == DateUtils.getSevenBeforeDate() && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(dateArray[1])
            mGoodsDateAdapter?.select(dateArray[1])
        } else if (startDate == DateUtils.getDate(-15) && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(dateArray[2])
            mGoodsDateAdapter?.select(dateArray[2])
        } else if (startDate == DateUtils.getLastMonthDate() && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(dateArray[3])
            mGoodsDateAdapter?.select(dateArray[3])
        } else if (startDate == "" && endDate == "") {
            mGoodsDateAdapter?.select("")
        } else {
            // A custom range shows one date when start and end are equal, otherwise "start至end",
            // and selects the fifth date option.
            if (startDate == endDate) {
                stringBuilder.append(startDate)
            } else {
                stringBuilder.append(startDate).append("至").append(endDate)
            }
            mGoodsDateAdapter?.select(dateArray[4])
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiInspirationTime).setValue(stringBuilder.toString())

    }

    override fun show(paramsMap: HashMap<String, String>?, data: ArrayList<ImgTagsBean>?) {
        val mScrollView = mContentView.findViewById<ScrollView>(R.id.mScrollView)
        // Each show starts the filter panel scrolled back to the top.
        mScrollView.smoothScrollTo(0, 0)
        // Drops entries whose value is "不限" or empty, so mParamsMap only ever holds filters that
        // are actually set.
        val map1 = paramsMap?.let {
            val map = LinkedHashMap<String, String>()
            for (entry in it.entries) {
                if (entry.value != "不限" && entry.value != "") {
                    map[entry.key] = entry.value
                }
            }
            map
        }
        mParamsMap.clear()
        if ((map1 != null && map1.isNotEmpty())) {
            for (entry in map1.entries) {
                mParamsMap[entry.key] = entry.value
            }
        } else {
            mParamsMap.clear()
        }

        val tagsList = arrayListOf<String?>()
        tagsList.add("不限")
        mTagsList?.forEach { it ->
            tagsList.add(it.tagName)
        }
        val oldTagsList = mTagsSelectAdapter?.data
        // The tag adapter is reset and reloaded only when the tag names change, so a repeated show
        // with the same tags keeps the adapter's current state.
        if (tagsList != oldTagsList) {
            resetTags()
            mTagsSelectAdapter?.mTitle?.clear()
            mTagsSelectAdapter?.setNewData(tagsList)
        }

        setBusinessText()
        val selectSecond =
            if (mParamsMap["categorySecondName"] == null) "" else mParamsMap["categorySecondName"]
        // With no second category the text is the first category, or "不限" when that is unset too.
        if (selectSecond == "") {
            setCategoryText(mParamsMap["categoryFirstName"] ?: "不限")
        } else {
            if (selectSecond == "不限") {
                setCategoryText(mParamsMap["categoryFirstName"].toString())
            } else {
                setCategoryText("${mParamsMap["categoryFirstName"] ?: "不限"} ${selectSecond ?: ""}")
            }
        }
        mGoodsCategoryFirstAdapter?.selectName(mParamsMap["categoryFirstName"] ?: "")
        // With no first category, the second-level list is emptied so that no stale children stay
        // selectable.
        if ((mParamsMap["categoryFirstName"] ?: "") == "") {
            mGoodsCategorySecondAdapter?.setNewData(null)
        }
        // The second-level list is rebuilt from the matching first category, with a leading "不限"
        // entry before its children.
        mGoodsCategoryFirstAdapter?.data?.forEach { childBean ->
            if (!(childBean.name ?: "").isNullOrBlank() && childBean.name == (mParamsMap["categoryFirstName"]
                    ?: "")
            ) {
                val arrayList = arrayListOf<ChildrenBean>()
                arrayList.add(ChildrenBean(null, "不限"))
                childBean.children?.let {
                    arrayList.addAll(it)
                }
                mGoodsCategorySecondAdapter?.setNewData(arrayList)
            }
        }
        mGoodsCategorySecondAdapter?.selectName(selectSecond ?: "")


        mBusinessAdapter?.select(mParamsMap["gender"])
        setBusinessText()
        // Display name of the selected platform; unknown ids fall back to street snaps
        val typeText = when (mParamsMap["platformId"] ?: "0") {
            "2" -> "秀场"
            "7" -> "批发市场"
            "8" -> "淘系商品"
            "9" -> "品牌预售"
            "43"-> "发发奇"
            "41" -> "INS商品"
            "6" -> "零售市场"
            "18" -> "抖音商品"
            "19" -> "抖音作品"
            "0" -> "全部款式"
            "11" -> "INS款式"
            "26" -> AppUtils.getResource().getString(R.string.upload_inspiration)
            "27" -> "插件采集"
            "37" -> "小红书"
            "38" -> "得物"
            "42" -> "N-A-P"
            "48" -> "SHOPBOP"
            else -> "街拍"
        }
        val fiGoodsType = mContentView.findViewById<FilterItemView>(R.id.mFiInspirationType)
        setTypeText(typeText, fiGoodsType)
        mTypeAdapter?.select(typeText)

        val markStatusArray = AppUtils.getResource().getStringArray(R.array.array_mark_status)
        // Codes "1" to "3" pick the matching array entry. A missing or unknown markStatus shows
        // array[0].
        val markStatusIndex = when (mParamsMap["markStatus"] ?: "") {
            "1" -> 1
            "2" -> 2
            "3" -> 3
            else -> 0
        }
        val selectMarkStatus = markStatusArray[markStatusIndex]
        val fiMarkStatus = mContentView.findViewById<FilterItemView>(R.id.mFiMarkStatus)
        setTypeText(selectMarkStatus, fiMarkStatus)
        mMarkStatusAdapter?.select(markStatusArray[markStatusIndex])


        val array = AppUtils.getResource().getStringArray(R.array.array_styles_status)
        // The param codes and the array order differ: styleType "2" shows array[3] and "3" shows
        // array[2], while "1" maps straight to array[1]. Any other or missing value falls back to
        // array[0].
        val index = when (mParamsMap["styleType"] ?: "") {
            "1" -> 1
            "2" -> 3
            "3" -> 2
            else -> 0
        }
        val selectText = array[index]
        val fiStylesType = mContentView.findViewById<FilterItemView>(R.id.mFiStylesType)
        setTypeText(selectText, fiStylesType)
        mStylesTypeAdapter?.select(array[index])
        setDateText()

        val userSelectStart = mParamsMap["userIdList"] ?: ""
        // split never returns an empty list, so this check always passes. With no userIdList,
        // selectList receives a single empty string.
        val list = userSelectStart.split(",")
        if (list.isNotEmpty()) mUserInspirationMultAdapter?.selectList(list)
        setUserText()
        val inspirationSelectStart = mParamsMap["inspirationIdList"] ?: ""
        // With no inspirationIdList this is a one-element list holding an empty string, so
        // selectList is still called.
        val inspirationSelectEnd = inspirationSelectStart.split(",")
        if (inspirationSelectEnd.isNotEmpty()) mInspirationMultSecondAdapter?.selectList(
            inspirationSelectEnd
        )
        setInspirationText()

        val tagsSelectStart=mParamsMap["tagList"] ?: ""
        val tagsSelectEnd=tagsSelectStart.split(",")
        if (tagsSelectEnd.isNotEmpty()){
            tagsSelectEnd.forEach {
                // Every pass selects the name of the first tag whose id appears in tagList, so
                // only that one tag ends up selected.
                if (mTagsList?.filter { tagsSelectEnd.contains(it.tagId.toString()) }?.isEmpty() != true) {
                    mTagsSelectAdapter?.select(mTagsList?.filter { tagsSelectEnd.contains(it.tagId.toString()) }?.getOrNull(0)?.tagName?:"")
                }
            }
        }


        setInspirationText()

        showDesign()
        showView()
    }


}
