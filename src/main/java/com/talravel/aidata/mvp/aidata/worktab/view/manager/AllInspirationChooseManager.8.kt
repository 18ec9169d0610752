package com.talravel.aidata.mvp.aidata.worktab.view.manager

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import com.bumptech.glide.Glide
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.InspirationMultAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.InspirationUserMultAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.InspirationImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView
import java.util.ArrayList
import java.util.HashMap

/**
 * Filter panel for all inspirations. [show] applies the incoming filter parameters
 * to the filter views and their adapters.
 */
class AllInspirationChooseManager : InspirationImpl{

    private var mBusinessAdapter: BaseTypeAdapter? = null

    private lateinit var mContentView: View

    private var mGoodsCategoryFirstAdapter: OptCategoryTypeFirstAdapter? = null

    private var mGoodsCategorySecondAdapter: OptCategoryTypeSecondAdapter? = null

    private var mGoodsTodayRecommendAdapter: BaseTypeAdapter? = null

    private var mInspirationMultSecondAdapter: InspirationMultAdapter? = null

    private var mSortTypeAdapter: BaseTypeAdapter? = null

    private var mTypeAdapter: BaseTypeAdapter? = null

    private var mUserInspirationMultAdapter: InspirationUserMultAdapter? = null

    private var mParamsMap: HashMap<String, String> = HashMap()

    override fun show(paramsMap: HashMap<String, String>?, title: String?, data: ArrayList<FliterDataBean>?, souceType: Int){
        kotlin.run {
            // Each call scrolls the panel back to the top.
            mContentView.findViewById<ScrollView>(R.id.mScrollView).smoothScrollTo(0, 0)
            val map =
                paramsMap?.filter { map -> (map.value != "不限" && map.value != "") }
            // The stored parameters are fully replaced on every call and never merged with the
            // previous ones.
            mParamsMap.clear()
            if (map.isNullOrEmpty()) mParamsMap.clear() else mParamsMap.putAll(map)
            setBusinessText()
            if (mParamsMap["childrenFlag"] != "1" && mParamsMap.containsKey("childrenFlag")) {
                mParamsMap["childrenFlag"] = "1"
                Glide.with(mContentView.findViewById<ImageView>(R.id.mIcon))
                    .load(R.drawable.icon_options)
                    .into(mContentView.findViewById<ImageView>(R.id.mIcon))
            } else {
                mParamsMap["childrenFlag"] = "0"
                Glide.with(mContentView.findViewById<ImageView>(R.id.mIcon))
                    .load(R.drawable.icon_unselected_all)
                    .into(mContentView.findViewById<ImageView>(R.id.mIcon))
            }
            when {
                // With no second category, the text falls back to the first name, or to "不限" when
                // neither is set.
                mParamsMap["categorySecondName"] ?: "" == "" -> {
                    setCategoryText((mParamsMap["categoryFirstName"] ?: "不限").toString())
                }
                mParamsMap["categorySecondName"] != null && mParamsMap["categorySecondName"] == "不限" -> {
                    setCategoryText(mParamsMap["categoryFirstName"].toString())
                }
                else -> {
                    setCategoryText((mParamsMap["categoryFirstName"] ?: "不限").toString() + " " + (mParamsMap["categorySecondName"] ?: "").toString())
                }
            }
            mGoodsCategoryFirstAdapter?.selectName(mParamsMap["categoryFirstName"] ?: "")
            when {
                (mParamsMap["categoryFirstName"] ?: false) == true -> {
                    mGoodsCategorySecondAdapter?.setNewData(null)
                }
                (mParamsMap["categoryFirstName"] ?: "") != "" -> {

                }
                else -> {
                    mGoodsCategorySecondAdapter?.setNewData(null)
                }
            }

            mGoodsCategoryFirstAdapter?.data?.forEach {
                // Entries with a null or blank name never match.
                if (!(it.name ?: "").isNullOrBlank()) {
                    if (it.name == (mParamsMap["categoryFirstName"]
                            ?: "")) {
                        // The second-level list for the matching first category always starts with
                        // a "不限" entry so that level can be reset; null children give just that
                        // entry.
                        mutableListOf<ChildrenBean>().apply {
                            add(ChildrenBean(null, "不限"))
                            addAll(it.children ?: mutableListOf<ChildrenBean>())
                        }.also {
                            mGoodsCategorySecondAdapter?.setNewData(it)
                        }
                    }
                }
            }

            mGoodsCategorySecondAdapter?.apply {
                selectName(mParamsMap["categorySecondName"] ?: "")
            }

            mBusinessAdapter?.apply {
                select(mParamsMap["gender"])
            }
            setBusinessText()
            val genderType = kotlin.run {
                // A missing platformId counts as "0", and any id not listed here falls to "街拍".
                when (mParamsMap["platformId"] ?: "0") {
                    "0" -> "全部款式"
                    "2" -> "秀场"
                    "9" -> "品牌预售"
                    "11" -> "INS款式"
                    "27" -> "插件采集"
                    "37" -> "小红书"
                    "38" -> "得物"
                    "43" -> "发发奇"
                    "8" -> "淘系商品"
                    "6" -> "零售市场"
                    "7" -> "批发市场"
                    "18" -> "抖音商品"
                    "19" -> "抖音作品"
                    "42" -> "N-A-P"
                    "41" -> "INS商品"
                    "48" -> "SHOPBOP"
                    "26" -> AppUtils.getResource().getString(R.string.upload_inspiration)
                    else -> "街拍"
                }
            }
            // The adapter below is selected by this same label text, not by the platformId.
            setTypeText(genderType, mContentView.findViewById<FilterItemView>(R.id.mFiInspirationType))
            mTypeAdapter?.apply {
                select(genderType)
            }
            setDateText()
            mUserInspirationMultAdapter?.apply {
                // A missing key gives "".split(","), which is a one-element list holding "", not
                // an empty list.
                selectList((mParamsMap["userIdList"] ?: "").split(","))
            }
            setUserText()

            mInspirationMultSecondAdapter?.apply {
                // As with the user list, an absent key passes a single empty string.
                selectList((mParamsMap["inspirationIdList"] ?: "").split(","))
            }
            setInspirationText()

            // Only "1" and "0" map to a choice; a missing flag selects "".
            val todayRecommendValue = when(mParamsMap["fromCsFlag"]){
                "1" -> "是"
                "0" -> "否"
                else -> {
                    ""
                }
            }
            mGoodsTodayRecommendAdapter?.apply {
                select(todayRecommendValue)
            }
            setTodayRecommendText()

            mSortTypeAdapter?.apply {
                select(mParamsMap["sortType"])
            }
            setSortTypeText()
            setMarkStatusText()
            showDesign()
            showView()
        }
    }

}
