package com.talravel.aidata.mvp.zhikuan.design.view.manager

import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout
import com.google.gson.internal.LinkedTreeMap
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseMultiTypeAdapter
import com.talravel.aidata.adapter.BaseMultiTypeAdapter2
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.design.view.activity.DesignDetailActivity
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.ColorsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.GoodsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureImpl
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Filter manager for the design detail screen. The constructor copies the params, builds the view
 * and shows it. The view therefore exists as soon as construction returns.
 */
class DesignChooseManager(
    activity: DesignDetailActivity, view: View, paramsMap: HashMap<String,String>? = null, categoryData: ArrayList<FliterDataBean>? = null, sourceType: Int? = 11, otherData: Map<String,List<String>>? = null
) : FindPictureImpl{

    private lateinit var mContentView: View
    val otherData: Map<String, List<String>>?
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private var mSourceType: Int? = 11
    private var mBrandTypeAdapter: BaseMultiTypeAdapter2? = null
    /**
     * Holds its own copy of the caller's params. Entries are copied once in init, so this class's
     * writes never reach the caller's map.
     */
    private val mParamsMap = HashMap<String, String>()
    private var mCategoryData: ArrayList<FliterDataBean>? = null
    private var mTypeAdapter: BaseTypeAdapter? = null
    private var mNoteTypeAdapter: GoodsTypeAdapter? = null
    private var mRegionAdapter: GoodsTypeAdapter? = null
    private var mCityFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mCitySecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mBusinessAdapter: GoodsTypeAdapter? = null
    private var mGoodsCategoryFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mSeasonAdapter: GoodsTypeAdapter? = null
    private var mDesignStyleAdapter: BaseMultiTypeAdapter? = null
    private var mDesignSilhouetteAdapter: GoodsTypeAdapter? = null
    private var mDesignPatternsFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignPatternsSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignLiningFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignLiningSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignIngredientsFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignIngredientsSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignTechnologyFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignTechnologySecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignCollarTypeFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignCollarTypeSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignColorsAdapter: ColorsTypeAdapter? = null
    var mActivity: DesignDetailActivity
    var mBlur: Bitmap? = null
    private val DEFAULT_TYPE = "款式"

    init {
        mCategoryData = categoryData
        if (paramsMap != null) {
            paramsMap.forEach {
                mParamsMap[it.key] = it.value
            }
        }
        mActivity = activity
        mSourceType = sourceType
        this.otherData = otherData
        // These steps run in this order from the constructor. The category data and params must
        // already be set above, because the later steps read them.
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        initFiItems()
        showView()
    }

    private fun initBusinessCategory() {
        var businessCategory = FliterDataBean()
        // When several items match, the last one wins. If none match, businessCategory stays a
        // fresh empty bean.
        mCategoryData?.forEach {
            when {
                // The generic goods category is picked only when gender is neither "鞋靴" nor
                // contains "童". The empty branches deliberately pick nothing.
                it.itemName == AppUtils.getString(R.string.goods_type) -> {
                    if (mParamsMap["gender"] == "鞋靴") {
                    } else if (mParamsMap["gender"]?.contains("童") == true) {
                    } else {
                        businessCategory = it
                    }
                }
                it.itemName == "童装" -> {
                    if (mParamsMap["gender"]?.contains("童") == true) {
                        businessCategory = it
                    }
                }
                it.itemName == AppUtils.getString(R.string.shoes_category) -> {
                    if (mParamsMap["gender"] == "鞋靴") {
                        businessCategory = it
                    }
                }
                it.itemName == AppUtils.getString(R.string.season) -> {
                    // Round-trips through JSON to turn the untyped tree into maps. Gson returns
                    // nested objects as LinkedTreeMap, hence the cast below.
                    val json = GsonUtil.mGson.toJson(it.itemTreeValue)
                    val data = ArrayList<ChildrenBean>()
                    val map = (GsonUtil.mGson.fromJson(json, HashMap::class.java) as? HashMap<String, Any>)
                    map?.let {
                        // Season lists are keyed by the source type as a string, e.g. 11 becomes
                        // "11", and then by "鞋靴" or "服装".
                        val value = map[mSourceType.toString()] as LinkedTreeMap<String, Any>?
                        value?.let {
                            val list = if (mParamsMap["gender"] == "鞋靴") {
                                value["鞋靴"] as List<String>?
                            } else {
                                value["服装"] as List<String>?
                            }
                            list?.let {
                                // "不限" is prepended only when a season list exists. Otherwise the
                                // adapter gets an empty list.
                                data.add(ChildrenBean(null,"不限"))
                                list.forEach {
                                    data.add(ChildrenBean(null,it))
                                }
                            }
                        }
                    }
                    // The season selection is reset only when the list actually changes, so
                    // repeated calls keep the user's choice.
                    if (mSeasonAdapter?.data != data) {
                        mSeasonAdapter?.setNewData(data)
                        resetSeason()
                    }
                }
            }
        }
        val json = GsonUtil.mGson.toJson(businessCategory.itemTreeValue)
        val itemTreeValue = GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
        if (itemTreeValue.children != null) {
            val data = ArrayList<ChildrenBean>()
            data.add(ChildrenBean(null,"不限"))
            data.addAll(itemTreeValue.children!!)
            // An identical list leaves the adapter and the current category selection untouched.
            if ((mGoodsCategoryFirstAdapter?.data ?: emptyList<ChildrenBean>()) == data) {
            } else {
                // Only an adapter that is still empty skips the reset
                if (mGoodsCategoryFirstAdapter?.data?.isEmpty() != true) {
                    resetCategory()
                }
                mGoodsCategoryFirstAdapter?.setNewData(data)
            }
        }
    }

    private fun resetDesign() {
        // For "鞋靴", every design filter is cleared before the section is hidden, so hidden filters
        // cannot stay applied.
        if (mParamsMap["gender"] == "鞋靴") {
            resetDesignLining()
            resetDesignPatterns()
            resetDesignStyle()
            resetDesignColor()
            resetDesignTechnology()
            resetDesignCollarType()
            resetDesignIngredients()
            resetDesignSilhouette()
            mContentView.findViewById<LinearLayout>(R.id.mLlDesignContent).visibility = View.GONE
        } else {
            mContentView.findViewById<LinearLayout>(R.id.mLlDesignContent).visibility = View.VISIBLE
        }
    }
}
