/*
 * Drives a slide-up filter panel drawn over a blurred snapshot of the screen. Each filter row
 * (platform, business, goods category, design attributes, date, members, inspirations, mark status
 * and a few flags) gets a list built from resources, the category tree data or the inspiration
 * bean. Every click writes a key into one shared map, mParamsMap, and refreshes that row's summary
 * text. The constructor copies the incoming parameters, blurs the screen, binds the views and
 * builds every row before sliding the panel in; show later reloads a filtered copy of new
 * parameters into all rows. The right button folds the multi-select adapters into comma-joined
 * keys and passes the map to the callback, and the left button runs every reset; since the reset,
 * set-text and show paths share the same key names, a key renamed in one must be renamed in all.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.manager

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseMultiTypeAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsTimeFirstAdapter
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.InspirationMultAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.InspirationUserMultAdapter
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.ColorsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.GoodsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.InspirationImpl
import com.talravel.aidata.mvp.zhikuan.inspiration.model.AllInspirationBean
import com.talravel.aidata.widget.FilterItemView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueListBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ColorsBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemColorTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.utils.ToastUtils
import android.widget.TextView
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.utils.CategoryUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.common.utils.SpUserInfoUtils
import android.graphics.Canvas
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.widget.LeftRightButton
import android.content.Intent
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.utils.DateUtils
import android.widget.ScrollView
import java.util.ArrayList
import java.util.HashMap

/**
 * Filter panel for all inspirations. [show] applies the incoming filter parameters
 * to the filter views and their adapters.
 */

class AllInspirationChooseManager(
    fragment: Fragment,
    view: View,
    paramsMap: HashMap<String, String>? = null,
    bean: AllInspirationBean?,
    categoryData: ArrayList<FliterDataBean>? = null,
    userInfoData: ArrayList<MemberInfoBean>? = null,
    sourceType: Int? = 11,
    function: (HashMap<String, String>) -> Unit
) : InspirationImpl {

    /**
     * Working copy of every filter key. It is filled from the constructor's map and replaced
     * wholesale by show. On confirm this same instance, not a copy, is handed to mFunction, so a
     * caller that keeps the reference sees later edits made in the panel.
     */
    private var mParamsMap = HashMap<String, String>()
    private var mDesignSilhouetteAdapter: GoodsTypeAdapter? = null
    private var mDesignLiningFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignLiningSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignCollarTypeFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignCollarTypeSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignColorsAdapter: ColorsTypeAdapter? = null
    private var mDesignStyleAdapter: BaseMultiTypeAdapter? = null
    private var mDesignPatternsFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignPatternsSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignIngredientsFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignIngredientsSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignTechnologyFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignTechnologySecondAdapter: OptCategoryTypeSecondAdapter? = null

    /**
     * Holds the owner and cooperation inspiration lists. The inspiration tab handler reads it at
     * click time, so a bean set later through initData appears on the next tab switch.
     */
    private var mAllInspirationBean: AllInspirationBean? = null

    private var mGoodsCategoryFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: OptCategoryTypeSecondAdapter? = null
    /**
     * Platform id of the type row. initType ends with resetType, so after construction this is 0
     * whatever sourceType the constructor received; each platform click keeps it equal to the
     * stored platformId.
     */
    private var mSourceType: Int? = 11
    private var mGoodsDateAdapter: BaseTypeAdapter? = null
    private var mBusinessAdapter: BaseTypeAdapter? = null
    private var mInspirationMultFirstAdapter: GoodsTimeFirstAdapter? = null
    private var mInspirationMultSecondAdapter: InspirationMultAdapter? = null
    private var mUserInspirationMultAdapter: InspirationUserMultAdapter? = null
    private var mSortTypeAdapter: BaseTypeAdapter? = null
    private var mMarkStatusAdapter: BaseTypeAdapter? = null
    private var mTypeAdapter: BaseTypeAdapter? = null
    private var mGoodsTodayRecommendAdapter: BaseTypeAdapter? = null
    /**
     * Filter rows keyed by the numbers that addStatusListener and collapseOtherItem pass; key 12
     * is never filled.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private var mCategoryData: ArrayList<FliterDataBean>? = null
    private var mUserInfoData: ArrayList<MemberInfoBean>? = null
    /**
     * Run with mParamsMap when the right button confirms the filter.
     */
    var mFunction: (HashMap<String, String>) -> Unit
    /**
     * Assigned in onViewCreate; any method that reads it before that call throws, which is why the
     * constructor runs onViewCreate before the row builders.
     */
    private lateinit var mContentView: View
    private var mViewLoading: View? = null
    var mFragment: Fragment
    /**
     * Blurred snapshot shown behind the panel. dismiss recycles it, and nothing recreates it
     * afterwards.
     */
    var mBlur: Bitmap? = null

    /**
     * The order of these calls matters. initRootView works only on the passed view, and
     * onViewCreate then sets mContentView, which the status listeners, the row builders and
     * showView all read. Several builders reset their own keys (dates, childrenFlag, platformId),
     * so those values from paramsMap do not survive construction until show loads them again.
     */
    init {
        mCategoryData = categoryData
        mFragment = fragment
        mUserInfoData = userInfoData
        mFunction = function
        mAllInspirationBean = bean
        mSourceType = sourceType
        // Entries are copied one by one, so clicks inside the panel never change the caller's
        // paramsMap.
        paramsMap?.entries?.forEach {
            mParamsMap[it.key] = it.value
        }

        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        initFiItems()
        showView()
    }





    @SuppressLint("SetTextI18n")
    private fun initSortType() {
        // Inflating with a parent and no attach flag attaches the layout to flContent and returns
        // that parent, so rvPresell is then looked up inside the row container.
        val inflate = mFragment.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiSortType).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        mContentView.findViewById<FilterItemView>(R.id.mFiSortType).visibility =
            View.VISIBLE
        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mFragment.context)
        val beans = ArrayList<String>()
        val arrays = mFragment.resources.getStringArray(R.array.all_inspiration_sort_array_type)
        beans.addAll(arrays)

        // The list shows the strings of all_inspiration_sort_array_type as they stand.
        mSortTypeAdapter = BaseTypeAdapter(mFragment.requireActivity(), R.layout.item_goods_choose_line_text, beans )
        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mSortTypeAdapter
        // A click on the entry equal to the adapter's mTitle is ignored. Otherwise the label text
        // itself becomes sortType, so the array entries are the exact values sent on confirm.
        mSortTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as String
            if (data == mSortTypeAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            mSortTypeAdapter?.select(data)
            mParamsMap["sortType"] = data
            setSortTypeText()
        }
        // With no sortType stored, the row starts on "最新", the same default that resetSortType
        // writes.
        mSortTypeAdapter?.select(mParamsMap["sortType"] ?: "最新")
        setSortTypeText()
    }


    //重置
    private fun resetSortType() {
        // Writes "最新" into the map instead of removing the key, so a sort value is always sent
        // after a reset.
        mSortTypeAdapter?.select("最新")
        mParamsMap["sortType"] = "最新"
        setSortTypeText()
    }


    @SuppressLint("SetTextI18n")
    private fun setSortTypeText() {
        // A missing or empty sortType and "最新" both show "最新"; any other value is shown exactly as
        // stored.
        if (mParamsMap["sortType"].isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiSortType).setValue("最新")
        } else {
            if (mParamsMap["sortType"] ?: "" == "最新") {
                mContentView.findViewById<FilterItemView>(R.id.mFiSortType).setValue("最新")
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiSortType)
                    .setValue(mParamsMap["sortType"] ?: "")
            }
        }
    }


    private fun initUserAdapter() {
        // Zero members, a null list or a single member all hide the row.
        if ((mUserInfoData?.size ?: 0) <= 1) {
            mContentView.findViewById<FilterItemView>(R.id.mFiInspirationUser).visibility =
                View.GONE
        }
        // Same attach-to-flContent inflation as the sort row; the list uses one vertical column.
        val inflate = mFragment.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiInspirationUser).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mFragment.context)
        // A null mUserInfoData gives an empty list. The adapter is built even when
        // the row is hidden.
        mUserInspirationMultAdapter = InspirationUserMultAdapter(
            R.layout.item_inspiration_mult_choose,
            mUserInfoData ?: arrayListOf()
        )
        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mUserInspirationMultAdapter
        // The selection lives inside the adapter, keyed by member id. mParamsMap["userIdList"] is
        // written only when the right button joins mSelectType.
        mUserInspirationMultAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as MemberInfoBean
            mUserInspirationMultAdapter?.select(bean.id)
            setUserText()
        }
    }


    override fun initData(data: Any?) {
        if (data == null) return
        // A null argument keeps the current bean, while any non-null value of another type fails
        // this cast with ClassCastException. The inspiration lists are not refreshed here; they
        // pick up the bean on the next tab click.
        this.mAllInspirationBean = data as AllInspirationBean
    }

    //重置
    private fun resetUser() {
        // Removing the key and clearing the adapter both matter, because confirm rebuilds
        // userIdList from the adapter, and an empty selection then stores an empty string.
        mParamsMap.remove("userIdList")
        mUserInspirationMultAdapter?.clearList()
        setUserText()
    }


    @SuppressLint("SetTextI18n")
    private fun setUserText() {
        // Shows the count of chosen ids; for example three members give "已选3项", and no selection
        // leaves the value blank.
        val select = mUserInspirationMultAdapter?.mSelectType ?: arrayListOf()
        if (select.size == 0) {
            mContentView.findViewById<FilterItemView>(R.id.mFiInspirationUser).setValue("")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiInspirationUser)
                .setValue("已选${select.size}项")
        }
    }


    //重置
    private fun resetInspiration() {
        mParamsMap.remove("inspirationIdList")
        mInspirationMultSecondAdapter?.clearList()
        setInspirationText()
    }


    @SuppressLint("SetTextI18n")
    private fun setInspirationText() {
        // Same counting as the member row, using the inspiration adapter's selected ids.
        val select = mInspirationMultSecondAdapter?.mSelectType ?: arrayListOf()
        if (select.size == 0) {
            mContentView.findViewById<FilterItemView>(R.id.mFiInspiration).setValue("")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiInspiration)
                .setValue("已选${select.size}项")
        }
    }


    private fun initMarkStatus() {
        // The mark status row is always hidden here, yet its list and key handling are still
        // built, and show still calls setMarkStatusText.
        mContentView.findViewById<FilterItemView>(R.id.mFiMarkStatus).visibility =
            View.GONE
        val inflate = mFragment.layoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            mContentView.findViewById<FilterItemView>(R.id.mFiMarkStatus).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            GridLayoutManager(mFragment.context, 3)
        val beans = ArrayList<String>()
        val arrays = mFragment.resources.getStringArray(R.array.inspiration_array_mark_status)
        beans.addAll(arrays)
        // Three-column grid of the labels in inspiration_array_mark_status.
        mMarkStatusAdapter = BaseTypeAdapter(mFragment.activity, R.layout.item_goods_choose_text, beans)
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mMarkStatusAdapter
        mMarkStatusAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as String
            // A click on the entry equal to mTitle is ignored, and "不限" removes the key through
            // resetMarkStatus instead of storing a code.
            if (data == mMarkStatusAdapter?.mTitle) {
                return@setOnItemClickListener
            }

            if (data == "不限") {
                resetMarkStatus()
                return@setOnItemClickListener
            }

            mMarkStatusAdapter?.select(data)
            // Maps the label to the stored code: 待审核 to 3, 已拒回 to 2, 已通过 to 1, 未提交审核 to 0. Any
            // other label stores an empty string. setMarkStatusText holds the reverse table, so
            // the two must change together.
            val value =
                when (data) {
                    "待审核" -> {
                        "3"
                    }
                    "已拒回" -> {
                        "2"
                    }
                    "已通过" -> {
                        "1"
                    }
                    "未提交审核" -> {
                        "0"
                    }
                    else -> ""
                }
            mParamsMap["markStatus"] = value
            setMarkStatusText()
        }
    }

    private fun setMarkStatusText() {
        // Turns the stored code back into its label. A missing or unknown code yields an empty
        // string, which both deselects the adapter and blanks the row; resetMarkStatus relies on
        // that.
        val n = when (mParamsMap["markStatus"]) {
            "0" -> {
                "未提交审核"
            }
            "1" -> {
                "已通过"
            }
            "2" -> {
                "已拒回"
            }
            "3" -> {
                "待审核"
            }
            else -> {
                ""
            }
        }

        mMarkStatusAdapter?.select(n)
        mContentView.findViewById<FilterItemView>(R.id.mFiMarkStatus).setValue(n)
    }

    /**
     * 重置标签状况
     */
    private fun resetMarkStatus() {
        mParamsMap.remove("markStatus")

        setMarkStatusText()
    }

    private fun initChildFlag() {
        // The card holding the flag is hidden, but the icon's click handler below still toggles
        // childrenFlag.
        mContentView.findViewById<CardView>(R.id.mFiShowConfig).visibility = View.GONE
        mContentView.findViewById<ImageView>(R.id.mIcon).setOnClickListener {
            // 已有且未选中时切换为选中，否则一律取消选中
            if (mParamsMap["childrenFlag"] != "1" && mParamsMap.containsKey("childrenFlag")) {
                mParamsMap["childrenFlag"] = "1"
                Glide.with(mContentView.findViewById<ImageView>(R.id.mIcon))
                    .load(R.drawable.icon_options)
                    .into(mContentView.findViewById(R.id.mIcon))
            } else {
                // Reached when the flag is already 1 or the key is missing. Either way the flag
                // ends as 0 and the unselected icon is loaded.
                mParamsMap["childrenFlag"] = "0"
                Glide.with(mContentView.findViewById<ImageView>(R.id.mIcon))
                    .load(R.drawable.icon_unselected_all)
                    .into(mContentView.findViewById(R.id.mIcon))
            }
        }
        // Writes 0 so the key always exists. The first click then finds 0 and turns it into 1.
        resetChildFlag()
    }

    /**
     * 重置童装
     */
    private fun resetChildFlag(){
        //"childrenFlag" @值 0:取消选中 1:选中
        mParamsMap["childrenFlag"] = "0"
        // Loads the unselected icon so the picture matches the 0 just stored.
        Glide.with(mContentView.findViewById<ImageView>(R.id.mIcon))
            .load(R.drawable.icon_unselected_all)
            .into(mContentView.findViewById(R.id.mIcon))
    }

    private fun initIsTodayRecommend() {
        // Fills the goods-from row, which onViewCreate may already have hidden. The list holds
        // three fixed labels: 不限, 是 and 否.
        val mContent = mFragment.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFrom).mView
                .findViewById<FrameLayout>(R.id.flContent)
        )
        mContent.findViewById<RecyclerView>(R.id.rvPresell)
            .layoutManager = LinearLayoutManager(mFragment.activity)
        val textList: MutableList<String> = ArrayList()
        textList.add("不限")
        textList.add("是")
        textList.add("否")

        mGoodsTodayRecommendAdapter = BaseTypeAdapter(
            mFragment.requireActivity(),
            R.layout.item_goods_choose_line_text,
            textList
        )

        mContent.findViewById<RecyclerView>(R.id.rvPresell)
            .adapter = mGoodsTodayRecommendAdapter

        mGoodsTodayRecommendAdapter?.setOnItemClickListener { adapter, view, position ->
            val mResult = adapter.data[position] as String

            // 是 stores fromCsFlag 1 and 否 stores 0. Any other label, which here is only 不限,
            // removes the key, so only an explicit choice is sent.
            if (mResult == "是") {
                mParamsMap["fromCsFlag"] = "1"
            } else if (mResult == "否") {
                mParamsMap["fromCsFlag"] = "0"
            } else {
                mParamsMap.remove("fromCsFlag")
            }

            // The adapter is reselected after the map changes so the highlighted label matches the
            // stored flag.
            mGoodsTodayRecommendAdapter?.select(mResult)

            setTodayRecommendText()
        }

        // Restores the highlight from an incoming fromCsFlag. Any other value, including a missing
        // key, selects an empty label so nothing is highlighted.
        when (mParamsMap["fromCsFlag"]) {
            "1" -> {
                mGoodsTodayRecommendAdapter?.select("是")

            }
            "0" -> {
                mGoodsTodayRecommendAdapter?.select("否")
            }
            else -> {
                mGoodsTodayRecommendAdapter?.select("")
            }
        }

        setTodayRecommendText()
    }

    private fun setTodayRecommendText() {
        // The shown text follows the same 1 and 0 mapping as the click handler.
        if (mParamsMap["fromCsFlag"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFrom).setValue("是")
        } else if (mParamsMap["fromCsFlag"] == "0") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFrom).setValue("否")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFrom).setValue(null)
        }

    }

    private fun resetDesign() {
        // Decides what the category and design rows show from the business key gender. 鞋靴 clears
        // every design key and hides the design block but keeps the category row. No gender hides
        // the category row and resets the category keys. Any other value shows both.
        // setBusinessText calls this on every refresh, so choosing 鞋靴 wipes design choices at
        // once.
        when (mParamsMap["gender"]) {
            "鞋靴" -> {
                resetDesignLining()
                resetDesignPatterns()
                resetDesignStyle()
                resetDesignColor()
                resetDesignTechnology()
                resetDesignCollarType()
                resetDesignIngredients()
                resetDesignSilhouette()
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.VISIBLE
                mContentView.findViewById<LinearLayout>(R.id.mLlDesignContent).visibility = View.GONE
            }
            null, "" -> {
                //不是服饰或者鞋靴就不显示服饰分类
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.GONE
                resetCategory()
            }
            else -> {
                //都不为空，就展示所有内容
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.VISIBLE
                mContentView.findViewById<LinearLayout>(R.id.mLlDesignContent).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Builds the design rows from the tree under the design item. Each child's itemName picks its
     * row, and a child whose name matches no case gets no row, which leaves that row's adapters
     * null.
     */
    private fun initDesignView(categoryData: FliterDataBean) {
        resetDesign()
        // The tree is serialized with Gson and parsed again as ItemTreeValueListBean so that its
        // children arrive typed. Each child is then passed on as a FliterDataBean of its own.
        val mData = GsonUtil.mGson.fromJson(
            GsonUtil.mGson.toJson(categoryData.itemTreeValue),
            ItemTreeValueListBean::class.java
        )
        for (datum in mData.children ?: mutableListOf()) {
            when (datum.itemName) {
                "色系" -> {
                    initColor(datum)
                }
                AppUtils.getString(R.string.styles) -> {
                    // Style is multi-select through BaseMultiTypeAdapter. Its selections are
                    // joined into styleFirstName only when the right button confirms.
                    mDesignStyleAdapter = BaseMultiTypeAdapter(R.layout.item_goods_choose_text,null)
                    initDesignSimpleDeck(datum,
                        mContentView.findViewById<FilterItemView>(R.id.mFiStyles),
                        mDesignStyleAdapter!!,"styleFirstName")
                }
                AppUtils.getString(R.string.patterns) -> {
                    // Each two-level attribute gets a fresh first and second adapter before
                    // wiring. The reset methods, showDesign and the confirm handler all reach the
                    // same pair through these fields.
                    mDesignPatternsSecondAdapter =
                        OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignPatternsFirstAdapter =
                        OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    initDesignDoubleDeck(datum,
                        mContentView.findViewById<FilterItemView>(R.id.mFiPatterns),
                        mDesignPatternsFirstAdapter!!,
                        mDesignPatternsSecondAdapter!!,
                                         "patternsFirstName",
                                         "patternsSecondName")
                }
                AppUtils.getString(R.string.lining) -> {
                    mDesignLiningSecondAdapter =
                        OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignLiningFirstAdapter =
                        OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    initDesignDoubleDeck(datum,
                        mContentView.findViewById<FilterItemView>(R.id.mFiLining),
                        mDesignLiningFirstAdapter!!,
                        mDesignLiningSecondAdapter!!,
                                         "liningFirstName",
                                         "liningSecondName")
                }
                AppUtils.getString(R.string.ingredients) -> {
                    mDesignIngredientsSecondAdapter =
                        OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignIngredientsFirstAdapter =
                        OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    initDesignDoubleDeck(datum,
                        mContentView.findViewById<FilterItemView>(R.id.mFiIngredients),
                        mDesignIngredientsFirstAdapter!!,
                        mDesignIngredientsSecondAdapter!!,
                                         "ingredientsFirstName",
                                         "ingredientsSecondName")
                }
                AppUtils.getString(R.string.technology) -> {
                    mDesignTechnologySecondAdapter =
                        OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignTechnologyFirstAdapter =
                        OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    initDesignDoubleDeck(datum,
                        mContentView.findViewById<FilterItemView>(R.id.mFiTechnology),
                        mDesignTechnologyFirstAdapter!!,
                        mDesignTechnologySecondAdapter!!,
                                         "technologyFirstName",
                                         "technologySecondName")
                }
                AppUtils.getString(R.string.silhouette) -> {
                    // Silhouette is single-select and writes the silhouette key on every click.
                    mDesignSilhouetteAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
                    initDesignSimpleDeck(datum,
                        mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette),
                        mDesignSilhouetteAdapter!!,"silhouette")
                }
                AppUtils.getString(R.string.collar_type) -> {
                    mDesignCollarTypeSecondAdapter =
                        OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignCollarTypeFirstAdapter =
                        OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    initDesignDoubleDeck(datum,
                        mContentView.findViewById<FilterItemView>(R.id.mFiCollarType),
                        mDesignCollarTypeFirstAdapter!!,
                        mDesignCollarTypeSecondAdapter!!,
                                         "collarTypeFirstName",
                                         "collarTypeSecondName")
                }
            }
        }
    }

    /**
     * 初始化颜色筛选条件view
     */
    private fun initColor(dataBean: FliterDataBean) {
        // Builds a five-column color grid. 不限 is placed first only when the tree has children;
        // with null children the list stays empty.
        val layoutInflater = mFragment.layoutInflater
        val mFiColors = mContentView.findViewById<FilterItemView>(R.id.mFiColors)
        val inflate = layoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            mFiColors.mView.findViewById(R.id.flContent),
            true
        )
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            GridLayoutManager(mFragment.context, 5)
        val children = arrayListOf<ColorsBean>()
        // Round-trips itemTreeValue through Gson to read it as ItemColorTreeValueBean.
        val json = GsonUtil.mGson.toJson(dataBean.itemTreeValue)
        val fromJson = GsonUtil.mGson.fromJson(json, ItemColorTreeValueBean::class.java)
        fromJson.children?.let {
            //添加一个 不限
            children.add(
                ColorsBean(
                    null,
                    "不限",
                    null, "#ffffff", null
                )
            )
            children.addAll(it)
        }
        mDesignColorsAdapter = ColorsTypeAdapter(R.layout.item_design_choose, children)
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mDesignColorsAdapter
        // Stores the clicked color under colorName, and a null name is stored as 不限. show drops 不限
        // values from incoming maps, so that value never comes back in.
        mDesignColorsAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as ColorsBean
            mDesignColorsAdapter?.select(item.name)
            mParamsMap["colorName"] = item.name ?: "不限"
            setColorsText()
        }
    }

    /**
     * 设置颜色筛选条件view的文字
     */
    private fun setColorsText() {
        var textString = mParamsMap["colorName"]
        if (textString == "不限 ") {
            textString = ""
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiColors).setValue(textString)
    }

    /**
     * 初始化设计筛选条件view(单列表)
     */
    private fun initDesignSimpleDeck(
        dataBean: FliterDataBean,
        view: FilterItemView,
        adapter: BaseMultiTypeAdapter?,
        type: String
    ) {
        // Multi-select variant. The adapter is passed in from its field, so resetDesignStyle,
        // showDesign and the confirm handler all work on the same selection.
        val layoutInflater = mFragment.layoutInflater
        val inflate = layoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            view.mView.findViewById(R.id.flContent),
            true
        )
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            GridLayoutManager(ToastUtils.mActivity, 3)
        val children = arrayListOf<ChildrenBean>()
        val json = GsonUtil.mGson.toJson(dataBean.itemTreeValue)
        val fromJson = GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
        // Like the color grid, 不限 is prepended only when the tree has children.
        fromJson.children?.let {
            children.add(ChildrenBean(null, "不限"))
            children.addAll(it)
        }
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = adapter
        adapter?.setNewData(children)
        // 不限 clears every selection and removes the key. Any other name is handed to
        // adapter.select, and the row text is rebuilt from all of mSelectType; for example
        // selections a and b show "a,b". The key itself is filled on confirm, not here.
        adapter?.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position] as ChildrenBean
            if (item.name == "不限") {
                adapter.clearList()
                mParamsMap.remove(type)
            } else {
                adapter.select(item.name)
            }
            var designStyleText = ""
            for (name in adapter.mSelectType) {
                if (designStyleText == "") {
                    designStyleText = name
                } else {
                    designStyleText = "$designStyleText,$name"
                }
            }
            setDesignSimpleText(view, designStyleText)
        }
    }

    /**
     * 初始化设计筛选条件view(单列表)
     */
    private fun initDesignSimpleDeck(
        dataBean: FliterDataBean,
        view: FilterItemView,
        adapter: GoodsTypeAdapter?,
        type: String
    ) {
        // Single-select variant. Every click stores the name under the type key, with a null name
        // stored as 不限, which setDesignSimpleText shows as blank.
        val layoutInflater = mFragment.layoutInflater
        val inflate = layoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            view.mView.findViewById(R.id.flContent),
            true
        )
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            GridLayoutManager(mFragment.context, 3)
        val children = arrayListOf<ChildrenBean>()
        val json = GsonUtil.mGson.toJson(dataBean.itemTreeValue)
        val fromJson = GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
        fromJson.children?.let {
            children.add(ChildrenBean(null, "不限"))
            children.addAll(it)
        }
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = adapter
        adapter?.setNewData(children)
        adapter?.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position] as ChildrenBean
            adapter.select(item.name)
            mParamsMap[type] = item.name ?: "不限"
            setDesignSimpleText(view, mParamsMap[type])
        }
    }

    /**
     * 设置设计筛选条件view(单列表)
     */
    private fun setDesignSimpleText(view: FilterItemView, text: String?) {
        // Null, empty and 不限 all show a blank value; any other text is shown unchanged.
        if (text.isNullOrEmpty()) {
            view.setValue("")
        } else {
            if (text == "不限") {
                view.setValue("")
            } else {
                view.setValue(text)
            }
        }
    }

    private fun setTypeText(selectedText: String?, view: FilterItemView) {
        val text = if (selectedText == "不限 ") {
            ""
        } else {
            selectedText
        }
        view.setValue(text)
    }

    private fun setDesignText(selectedText: String?, view: FilterItemView) {
        val text = if (selectedText == "不限 ") {
            ""
        } else {
            selectedText
        }
        view.setValue(text)
    }

    /**
     * 初始化设计筛选条件view(一级、二级双列表)
     */
    private fun initDesignDoubleDeck(
        dataBean: FliterDataBean,
        view: FilterItemView,
        firstAdapter: OptCategoryTypeFirstAdapter?,
        secondAdapter: OptCategoryTypeSecondAdapter?,
        firstName: String,
        secondName: String
    ) {
        // Builds two lists side by side: first-level names on the left, and the chosen name's
        // children headed by 不限 on the right. The choices are stored under firstName and
        // secondName, and the row shows "first second" or just the first name.
        val inflate = mFragment.layoutInflater.inflate(
            R.layout.layout_goods_category,
            view.mView.findViewById(R.id.flContent),
            true
        )
        inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager =
            LinearLayoutManager(mFragment.requireContext())
        inflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager =
            LinearLayoutManager(mFragment.requireContext())
        inflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = firstAdapter
        inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = secondAdapter
        // Shown while the second list has no items, which is the state before any real first-level
        // choice.
        val emptyView = mFragment.layoutInflater.inflate(R.layout.empty_category_list, null)
        secondAdapter?.setEmptyView(emptyView)
        firstAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as? ChildrenBean ?: return@setOnItemClickListener
            // A missing first name counts as 不限, so clicking 不限 on a fresh row returns early.
            val selectedFirst = mParamsMap[firstName] ?: "不限"
            item.name?.let { name ->
                // 点击当前已选中的一级分类时不处理
                if (name.contentEquals(selectedFirst)) {
                    return@setOnItemClickListener
                }
                // A new first choice always resets the second name to 不限, so a stale child of
                // another parent is never sent.
                mParamsMap[firstName] = name
                mParamsMap[secondName] = "不限"
                firstAdapter.selectName(name)
                // For example, clicking A with children B and C fills the second list with 不限, B
                // and C and scrolls it to the top. Clicking 不限 instead blanks the text and empties
                // the second list.
                if (name.isNotEmpty() && "不限" != name) {
                    setDesignText(item.name, view)
                    val children = arrayListOf<ChildrenBean>()
                    children.add(ChildrenBean(null, "不限"))
                    item.children?.let { children.addAll(it) }
                    secondAdapter?.newData(children)
                    inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                } else {
                    setDesignText("", view)
                    secondAdapter?.setNewData(null)
                }
            }
        }
        firstAdapter?.setOnSelectedFirstListener(object :
            OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(bean: ChildrenBean) {
                // The first adapter's selection callback loads that entry's children directly,
                // without the leading 不限 that the click handler adds.
                secondAdapter?.newData(bean?.children)
            }
        })
        secondAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as? ChildrenBean ?: return@setOnItemClickListener
            // The row text starts from the stored first name; an empty value gives an empty start.
            var designText = mParamsMap[firstName] ?: ""
            var selectedSecondName = ""
            val selectedSecond = mParamsMap[secondName] ?: ""
            item.name?.let { name ->
                // 点击当前已选中的二级分类时不处理
                if (name.contentEquals(selectedSecond)) {
                    return@setOnItemClickListener
                }
                // 第一项为 不限
                if (position != 0) {
                    // For example, with first A, clicking B at position 2 stores B and shows "A
                    // B". Right after a first choice the second name is 不限, so clicking 不限 at
                    // position 0 returns early. If B was stored, position 0 stores an empty second
                    // name and shows only A.
                    designText = "$designText ${item.name}"
                    selectedSecondName = name
                }
                mParamsMap[secondName] = selectedSecondName
                secondAdapter.selectName(selectedSecondName)
                setDesignText(designText, view)
            }
        }
        // The first list starts as 不限 followed by the tree's children, only when the tree has
        // children. The second list starts empty.
        val json = GsonUtil.mGson.toJson(dataBean.itemTreeValue)
        val fromJson = GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
        if (fromJson.children != null) {
            val children = arrayListOf<ChildrenBean>()
            children.add(ChildrenBean(null, "不限"))
            children.addAll(fromJson.children!!)
            firstAdapter?.setNewData(children)
        }
        secondAdapter?.setNewData(null)
    }

    private fun resetDesignColor() {
        // Clears the color highlight and key, then refreshes the row text from the now missing
        // key.
        mDesignColorsAdapter?.select("")
        mParamsMap.remove("colorName")
        setColorsText()
    }

    private fun resetDesignStyle() {
        // Clears all style selections. Confirm rebuilds styleFirstName from the empty adapter,
        // giving an empty string.
        mDesignStyleAdapter?.clearList()
        mParamsMap.remove("styleFirstName")
        val view = mContentView.findViewById<FilterItemView>(R.id.mFiStyles)
        setDesignText("", view)
    }

    private fun resetDesignSilhouette() {
        // An empty name deselects the single-choice silhouette grid.
        mDesignSilhouetteAdapter?.select("")
        mParamsMap.remove("silhouette")
        val view = mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette)
        setDesignText("", view)
    }

    private fun resetDesignPatterns() {
        // Two-level resets store an empty second name and 不限 as the first name rather than
        // removing the keys, so both keys still go out on confirm. The lining, ingredients,
        // technology and collar-type resets below do the same, since NO_LIMIT holds that 不限 value.
        mParamsMap["patternsSecondName"] = ""
        mParamsMap["patternsFirstName"] = "不限"
        // An empty name deselects the first list, and null empties the second list, so the row
        // returns to its initial state.
        mDesignPatternsFirstAdapter?.selectName("")
        mDesignPatternsSecondAdapter?.newData(null)
        val view = mContentView.findViewById<FilterItemView>(R.id.mFiPatterns)
        setDesignText("", view)
    }

    private fun resetDesignLining() {
        mParamsMap["liningSecondName"] = ""
        mParamsMap["liningFirstName"] = NO_LIMIT
        mDesignLiningFirstAdapter?.selectName("")
        mDesignLiningSecondAdapter?.newData(null)

        val mFiLining = mContentView.findViewById<FilterItemView>(R.id.mFiLining)
        setDesignText("", mFiLining)
    }

    /**
     * 重置成分
     * */
    private fun resetDesignIngredients() {
        mParamsMap["ingredientsSecondName"] = ""
        mParamsMap["ingredientsFirstName"] = NO_LIMIT
        mDesignIngredientsFirstAdapter?.selectName("")
        mDesignIngredientsSecondAdapter?.newData(null)

        val mFiIngredients = mContentView.findViewById<FilterItemView>(R.id.mFiIngredients)
        setDesignText("", mFiIngredients)
    }

    private fun resetDesignTechnology() {
        mParamsMap["technologySecondName"] = ""
        mParamsMap["technologyFirstName"] = NO_LIMIT
        mDesignTechnologyFirstAdapter?.selectName("")
        mDesignTechnologySecondAdapter?.newData(null)

        val mFiTechnology = mContentView.findViewById<FilterItemView>(R.id.mFiTechnology)
        setDesignText("", mFiTechnology)
    }

    private fun resetDesignCollarType() {
        mParamsMap["collarTypeSecondName"] = ""
        mParamsMap["collarTypeFirstName"] = NO_LIMIT
        mDesignCollarTypeFirstAdapter?.selectName("")
        mDesignCollarTypeSecondAdapter?.newData(null)

        val mFiCollarType = mContentView.findViewById<FilterItemView>(R.id.mFiCollarType)
        setDesignText("", mFiCollarType)
    }

    /**
     * Finds the first-level entry whose name equals categoryFirstName and stores its children's
     * names in CategoryUtils.map under that name, with a null child name becoming an empty string.
     * No match writes nothing, and a match with null children stores an empty list.
     */
    private fun initActivitymParamMap(itemAdapter: OptCategoryTypeFirstAdapter, categoryFirstName: String){
        val data = itemAdapter.data
        data.forEach {
                if (it.name==categoryFirstName){
                    val secondNameArray=ArrayList<String>()
                    it.children?.forEach { second ->
                        val name = second.name?:""
                        secondNameArray.add(name)
                    }
                    CategoryUtils.map[categoryFirstName]=secondNameArray
                }
        }
    }

    /**
     * 灵感初始化
     * */
    private fun initInspiration(){
        // Reuses the two-level layout for inspirations. The left list holds the two tab labels
        // OWNER_ITEM and COOPERATION_ITEM, and the right list holds the inspirations of the chosen
        // tab.
        val view = mFragment.layoutInflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiInspiration).mView.findViewById<FrameLayout>(R.id.flContent))

        view.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager =
            LinearLayoutManager(mFragment.requireContext())
        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager =
            LinearLayoutManager(mFragment.requireContext())

        mInspirationMultSecondAdapter =
            InspirationMultAdapter(R.layout.item_inspiration_mult_choose, arrayListOf())
        mInspirationMultFirstAdapter = GoodsTimeFirstAdapter(R.layout.item_goods_first)

        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter =
            mInspirationMultFirstAdapter
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter =
            mInspirationMultSecondAdapter

        // The cast needs the root of empty_category_list to be a TextView, otherwise it throws.
        // Its text comes from no_inspiration.
        val mEmptyView = mFragment.layoutInflater.inflate(R.layout.empty_category_list, null) as TextView
        mEmptyView.text = mFragment.resources.getString(R.string.no_inspiration)
        mInspirationMultSecondAdapter?.emptyView = mEmptyView

        // Clicking the tab already at mSelectPosition does nothing. Position 0 shows ownerList and
        // any other position shows cooperationList, both read from mAllInspirationBean at click
        // time, and the right list scrolls back to the top.
        mInspirationMultFirstAdapter?.setOnItemClickListener { _, _, position ->
            if (mInspirationMultFirstAdapter != null && position == mInspirationMultFirstAdapter!!.mSelectPosition) {
                return@setOnItemClickListener
            }
            mInspirationMultFirstAdapter?.selectPosition(position)
            if (position == 0) {
                mInspirationMultSecondAdapter?.setNewData(mAllInspirationBean?.ownerList)
            } else {
                mInspirationMultSecondAdapter?.setNewData(mAllInspirationBean?.cooperationList)
            }
            view.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
        }

        // Selection is by inspiration id. The joined ids reach inspirationIdList only on confirm.
        mInspirationMultSecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as? InspirationBean ?: return@setOnItemClickListener
            mInspirationMultSecondAdapter?.select(item.id)
            setInspirationText()
        }

        // The panel opens on the owner tab with the owner list loaded.
        val titleList = arrayListOf(OWNER_ITEM, COOPERATION_ITEM)
        mInspirationMultFirstAdapter?.setNewData(titleList)
        mInspirationMultFirstAdapter?.selectPosition(0)
        mInspirationMultSecondAdapter?.setNewData(mAllInspirationBean?.ownerList)
    }

    /**
     * 商品分类初始化
     * */
    private fun initCategory(data: FliterDataBean) {
        // Builds the goods category row. First-level names go on the left and the chosen name's
        // children on the right, stored as categoryFirstName and categorySecondName.
        val view = mFragment.layoutInflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).mView.findViewById<FrameLayout>(R.id.flContent))

        view.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager =
            LinearLayoutManager(mFragment.requireContext())
        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager =
            LinearLayoutManager(mFragment.requireContext())

        mGoodsCategorySecondAdapter =
            OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)

        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter =
            mGoodsCategoryFirstAdapter
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter =
            mGoodsCategorySecondAdapter

        val mEmptyView = mFragment.layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.emptyView = mEmptyView


            // Re-clicking the stored first name does nothing, and a missing key counts as 不限. A
            // new name resets the second name to 不限. A real name shows its text and fills the
            // right list with 不限 plus its children. 不限 blanks the text and empties the right list.
            mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, _, position ->

                val item =
                    adapter.data[position] as? ChildrenBean ?: return@setOnItemClickListener

                val lastCatFirst = mParamsMap["categoryFirstName"] ?: NO_LIMIT

                val name = item.name ?: return@setOnItemClickListener
                if (name.contentEquals(lastCatFirst)) {
                    return@setOnItemClickListener
                }
                mParamsMap["categoryFirstName"] = name
                mParamsMap["categorySecondName"] = NO_LIMIT
                mGoodsCategoryFirstAdapter?.selectName(name)
                if (name.isNotEmpty() && NO_LIMIT != name) {
                    val secondNameArray=ArrayList<String>()
                    item.children?.forEach {
                        val secondName = it.name?:""
                        secondNameArray.add(secondName)
                    }
                    setCategoryText(name)
                    val arrayList = arrayListOf<ChildrenBean>()
                    arrayList.add(ChildrenBean(null, NO_LIMIT))
                    item.children?.let { arrayList.addAll(it) }

                    mGoodsCategorySecondAdapter?.newData(arrayList)
                    view.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                } else {//不限
                    //设置文字
                    setCategoryText("")

                    mGoodsCategorySecondAdapter?.setNewData(null)
                }
            }

        // When the first adapter reports a selected entry that has children, the right list is
        // rebuilt as 不限 plus those children. An entry without children leaves the right list as it
        // was.
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object :
            OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(item: ChildrenBean) {
                if (item.children != null) {
                    val childrenBean = mutableListOf<ChildrenBean>()
                    childrenBean.add(ChildrenBean(null, NO_LIMIT))
                    item.children?.let {
                        childrenBean.addAll(it)
                    }
                    mGoodsCategorySecondAdapter?.setNewData(childrenBean)
                }
            }
        })

        // Second-level clicks go to onCategoryItemClick.
        mGoodsCategorySecondAdapter?.setOnItemClickListener { a, v, p ->
            if (a.data == null) return@setOnItemClickListener
            onCategoryItemClick(a, v, p)
        }

        // The first list starts as 不限 plus the tree's top level, only when the tree has children.
        val jsonSecondData = GsonUtil.mGson.toJson(data.itemTreeValue)
        val mData =
            GsonUtil.mGson.fromJson(jsonSecondData, ItemTreeValueBean::class.java)

        if (mData.children!=null) {
            val arrayList = arrayListOf<ChildrenBean>()
            arrayList.add(ChildrenBean(null, NO_LIMIT))
            mData.children?.let { arrayList.addAll(it) }
            mGoodsCategoryFirstAdapter?.setNewData(arrayList)
        }
    }

    private fun onViewCreate(view: View) {
        // This must run before anything that reads mContentView.
        mContentView = view
        mViewLoading = mContentView.findViewById(R.id.viewLoading)
        // Read through the SpUserInfoUtils property delegate, defaulting to false. Only true shows
        // the goods-from row.
        val isWhalePick by SpUserInfoUtils<Boolean>("isWhalePick", false)
        if(isWhalePick){
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFrom).visibility = View.VISIBLE
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFrom).visibility = View.GONE
        }
    }

    /**
     * Position 0 is the 不限 row: it stores an empty second name and shows only the first name. Any
     * other row stores its own name and shows "first second"; for example first X and row Y give
     * "X Y". Clicking the stored second name returns early.
     */
    private fun onCategoryItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as? ChildrenBean ?: return
        var gender = mParamsMap["categoryFirstName"] ?: ""
        val type = mParamsMap["categorySecondName"] ?: ""
        var childName = ""
        item.name?.let { name ->
            if (name.contentEquals(type)) {
                return
            } else {
                if (position != 0) {
                    gender += " ${item.name}"
                    childName = name
                }
                mParamsMap["categorySecondName"] = childName
                mGoodsCategorySecondAdapter?.selectName(childName)
                setCategoryText(gender)
            }
        }
    }

    /**
     * Swaps the category tree to fit the business choice. 女童, 男童 and 童装 load the 童装 tree, 鞋靴 loads
     * the shoes tree, and any other gender loads the general goods tree. A tree with null children
     * is skipped. If the built list equals the adapter's current data, the plain return leaves
     * initCategoryData entirely without resetting anything. Otherwise the category keys are reset
     * before the new list is shown.
     */
    private fun initCategoryData(gender: String) {
        mCategoryData?.forEach {
            if (it.itemName == "童装") {
                when (gender) {
                    "女童", "男童", "童装" -> {
                        var str = GsonUtil.mGson.toJson(it.itemTreeValue)
                        val itemTreeValueBean =
                            GsonUtil.mGson.fromJson(str, ItemTreeValueBean::class.java)
                        if(itemTreeValueBean.children==null) return@forEach
                        var data = ArrayList<ChildrenBean>()
                        data.add(ChildrenBean(null, "不限"))
                        data.addAll(itemTreeValueBean.children!!)
                        if (mGoodsCategoryFirstAdapter?.data == data) {
                            return
                        } else {
                            resetCategory()
                            mGoodsCategoryFirstAdapter?.setNewData(data)
                        }
                    }
                }
            } else if (it.itemName == AppUtils.getString(R.string.shoes_category)) {
                when (gender) {
                    "鞋靴" -> {
                        var str = GsonUtil.mGson.toJson(it.itemTreeValue)
                        val itemTreeValueBean =
                            GsonUtil.mGson.fromJson(str, ItemTreeValueBean::class.java)
                        if(itemTreeValueBean.children==null) return@forEach
                        var data = ArrayList<ChildrenBean>()
                        data.add(ChildrenBean(null, "不限"))
                        data.addAll(itemTreeValueBean.children!!)
                        if (mGoodsCategoryFirstAdapter?.data == data) {
                            return
                        } else {
                            resetCategory()
                            mGoodsCategoryFirstAdapter?.setNewData(data)
                        }
                    }
                }
            } else if (it.itemName == AppUtils.getString(R.string.goods_type)) {
                when (gender) {
                    "鞋靴", "童装", "男童", "女童" -> return@forEach
                    else -> {
                        var str = GsonUtil.mGson.toJson(it.itemTreeValue)
                        val itemTreeValueBean =
                            GsonUtil.mGson.fromJson(str, ItemTreeValueBean::class.java)
                        if(itemTreeValueBean.children==null) return@forEach
                        var data = ArrayList<ChildrenBean>()
                        data.add(ChildrenBean(null, "不限"))
                        data.addAll(itemTreeValueBean.children!!)
                        if (mGoodsCategoryFirstAdapter?.data == data) {
                            return
                        } else {
                            resetCategory()
                            mGoodsCategoryFirstAdapter?.setNewData(data)
                        }
                    }
                }
            }

        }
    }

    private fun setCategoryText(selectedText: String) {
        var text = selectedText
        if (text == "不限 ") text = ""
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).setValue(text)
    }

    private fun initBusiness() {
        val contentViewBusiness = mFragment.layoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            mContentView.findViewById<FilterItemView>(R.id.mFiInspirationBusiness).mView.findViewById<FrameLayout>(
                R.id.flContent
            )
        )

        contentViewBusiness.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            GridLayoutManager(mFragment.context, 3)
        // Business choices are 不限 followed by inspiration_array_gender.
        val inspirationGender = ArrayList<String>().apply {
            this.add("不限")
            this.addAll(mFragment.resources.getStringArray(R.array.inspiration_array_gender))
        }
        mBusinessAdapter = BaseTypeAdapter(
            mFragment.requireActivity(),
            R.layout.item_goods_choose_text,
            inspirationGender
        )
        contentViewBusiness.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mBusinessAdapter
        // A click on the entry equal to mTitle is ignored, and 不限 goes through resetBusiness. A
        // real choice stores gender, refreshes the text (which reruns resetDesign) and then
        // reloads the category tree for that gender.
        mBusinessAdapter?.setOnItemClickListener { adapter, _, position ->
            val selected = adapter.data[position] as String
            if (selected == mBusinessAdapter?.mTitle) return@setOnItemClickListener
            if (selected == "不限") {
                resetBusiness()
                return@setOnItemClickListener
            }

            mBusinessAdapter?.select(selected)
            mParamsMap["gender"] = selected
            setBusinessText()
            initCategoryData(selected)
        }

    }

    private fun initFiItems() {
        // Category and design rows are built only for entries whose itemName matches goods_type or
        // cloth_design_consideration. Without them their adapters stay null and the null-safe
        // calls elsewhere skip them.
        mCategoryData?.forEach {
            when {
                it.itemName?.equals(
                    AppUtils.getString(R.string.goods_type)
                ) == true -> {
                    initCategory(it)
                }
                it.itemName?.equals(AppUtils.getString(R.string.cloth_design_consideration)) == true -> {
                    initDesignView(it)
                }
            }
        }
        // The remaining rows are always built. initType runs last, so its resetType leaves
        // platformId at 0.
        initInspiration()
        initIsTodayRecommend()
        initUserAdapter()
        initMarkStatus()
        initChildFlag()
        initDate()
        initBusiness()
        initSortType()
        initType()
    }

    private fun initType() {
        mContentView.findViewById<FilterItemView>(R.id.mFiInspirationType).visibility = View.VISIBLE
        // Inflates through ToastUtils.mActivity. If that activity is null, the safe calls skip the
        // inflation and the platform list is never attached.
        val view = ToastUtils.mActivity?.layoutInflater?.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiInspirationType).mView.findViewById(
                R.id.flContent
            )
        )
        view?.findViewById<RecyclerView>(R.id.rvPresell)?.layoutManager =
            LinearLayoutManager(ToastUtils.mActivity)
        val itemTextList = ArrayList<String>()
        itemTextList.addAll(AppUtils.resource.getStringArray(R.array.array_all_platforms))
        mTypeAdapter = BaseTypeAdapter(
            ToastUtils.mActivity,
            R.layout.item_goods_choose_line_text,
            itemTextList
        )
        view?.findViewById<RecyclerView>(R.id.rvPresell)?.adapter = mTypeAdapter
        mTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as String
            //平台对应contentViewType值
            val contentViewType = when (item) {
                "全部款式" -> 0
                "淘系商品" -> 8
                "抖音商品" -> 18
                "抖音作品" -> 19
                "INS款式" -> 11
                "INS商品" -> 41
                "小红书" -> 37
                "秀场" -> 2
                "发发奇" -> 43
                "N-A-P" -> 42
                "SHOPBOP" -> 48
                "品牌预售" -> 9
                AppUtils.resource.getString(R.string.upload_inspiration) -> 26
                "批发市场" -> 7
                "零售市场" -> 6
                "得物" -> 38
                "插件采集" -> 27
                else -> 39
            }

            // Clicking the platform whose id is already stored does nothing.
            if (contentViewType.toString() == mParamsMap["platformId"]) return@setOnItemClickListener

            mParamsMap["platformId"] = contentViewType.toString()
            // mSourceType is kept equal to the stored platformId.
            mSourceType = contentViewType
            mTypeAdapter?.select(item)
            setTypeText(item,mContentView.findViewById<FilterItemView>(R.id.mFiInspirationType))
        }
        mTypeAdapter?.setNewData(itemTextList)
        // The first entry is highlighted, then resetType selects all_inspiration and stores 0.
        mTypeAdapter?.select(itemTextList[0])
        resetType()
    }

    private fun resetType() {
        // Stores 0 as platformId instead of removing it, so a platform value is always sent.
        mTypeAdapter?.select(AppUtils.getString(R.string.all_inspiration))
        mParamsMap["platformId"] = "0"
        mSourceType = 0
        val string = AppUtils.getString(R.string.all_inspiration)
        setTypeText(string,mContentView.findViewById<FilterItemView>(R.id.mFiInspirationType))
    }

    // Slides the filter panel in from the bottom and darkens the background once it is in place
    private fun showView() {
        // Relative to its own size, the panel slides from one full height below up to its place.
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f)

        animation.duration = 500
        mContentView.visibility = View.VISIBLE
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {

            }

            override fun onAnimationStart(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                // The backdrop darkens only after the slide ends.
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }
        })
        mContentView.startAnimation(animation)
    }

    override fun hide() {
        // The reverse slide, from its place down by one full height, over the same 500 ms.
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f)

        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {

            }

            override fun onAnimationStart(p0: Animation?) {
                // The dark backdrop is removed as soon as the slide starts.
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

            override fun onAnimationEnd(p0: Animation?) {
                //设置item展开闭合
                mFiItems?.let {
                    // Every expanded row is collapsed before the panel is set to GONE, so the next
                    // show opens with all rows collapsed.
                    for ((_, view) in it) {
                        if (!view.isCollapse()) {
                            view.changeStatus()
                        }
                    }
                }
                mContentView.visibility = View.GONE
            }
        })
        mContentView.startAnimation(animation)
    }

    override fun dismiss() {
        // Starts hide only while the panel is visible.
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mBlur?.let {
            if (!it.isRecycled) {
                // The ImageView drops the bitmap before recycle, because drawing a recycled bitmap
                // throws.
                mContentView.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(null)
                it.recycle()
            }
        }
    }

    private fun initRootView(contentView: View) {
        val activity = mFragment.requireActivity()
        val window = activity.window!!
        val rootView = window.decorView
        // Bitmap.createBitmap throws for a zero width or height, so this needs a decor view that
        // has already been laid out.
        val src = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(src)
        rootView.draw(canvas)
        // The snapshot of the whole window is blurred with radius 20 and becomes the panel's
        // backdrop.
        mBlur = BlurBitmap.blur(mFragment.activity, src, 20f)
        contentView.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)

        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mFragment.requireContext())
        // Sizes the spacer to the status bar height so the content starts below the status bar.
        contentView.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = statusBarHeight

        // Close is guarded by isFastClick and only hides the panel. Edits stay in mParamsMap, and
        // mFunction is not called.
        contentView.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }

            hide()
        }
        mFiItems = HashMap()
        mFiItems?.run {
            // These keys must match the numbers passed in addStatusListener; 17 is the goods-from
            // row.
            this[1] = contentView.findViewById(R.id.mFiMarkStatus)
            this[2] = contentView.findViewById(R.id.mFiInspirationType)
            this[3] = contentView.findViewById(R.id.mFiGoodsType)
            this[4] = contentView.findViewById(R.id.mFiColors)
            this[5] = contentView.findViewById(R.id.mFiStyles)
            this[6] = contentView.findViewById(R.id.mFiPatterns)
            this[7] = contentView.findViewById(R.id.mFiLining)
            this[8] = contentView.findViewById(R.id.mFiIngredients)
            this[9] = contentView.findViewById(R.id.mFiTechnology)
            this[10] = contentView.findViewById(R.id.mFiSilhouette)
            this[11] = contentView.findViewById(R.id.mFiCollarType)
            this[13] = contentView.findViewById(R.id.mFiInspirationBusiness)
            this[14] = contentView.findViewById(R.id.mFiInspirationTime)


            this[15] = contentView.findViewById(R.id.mFiInspirationUser)
            this[16] = contentView.findViewById(R.id.mFiInspiration)

            //灵感来源
            this[17] = contentView.findViewById(R.id.mFiGoodsFrom)
        }
        contentView.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            override fun onRightClick() {
                // On confirm, the category and design first-level choices publish their children
                // to CategoryUtils.map, the multi-select adapters are folded into strings, and
                // then the panel hides and the map goes to mFunction.
                if (AppUtils.isFastClick()) {
                    return
                }
                // The category reset stores "不限", which is not blank, so after a reset this branch
                // still runs whenever mGoodsCategoryFirstAdapter exists.
                if (!mParamsMap["categoryFirstName"].isNullOrBlank() && mGoodsCategoryFirstAdapter != null) {
                    initActivitymParamMap(mGoodsCategoryFirstAdapter!!, mParamsMap["categoryFirstName"]
                            ?: "")
                }
                // The design adapters are dereferenced with !!, so a non-blank first name requires
                // that adapter to have been built by initDesignView.
                if (!mParamsMap["patternsFirstName"].isNullOrBlank()) {
                    initActivitymParamMap(mDesignPatternsFirstAdapter!!, mParamsMap["patternsFirstName"]
                            ?: "")
                }
                if (!mParamsMap["liningFirstName"].isNullOrBlank()) {
                    initActivitymParamMap(mDesignLiningFirstAdapter!!, mParamsMap["liningFirstName"]
                            ?: "")
                }
                if (!mParamsMap["ingredientsFirstName"].isNullOrBlank()) {
                    initActivitymParamMap(mDesignIngredientsFirstAdapter!!, mParamsMap["ingredientsFirstName"]
                            ?: "")
                }
                if (!mParamsMap["technologyFirstName"].isNullOrBlank()) {
                    initActivitymParamMap(mDesignTechnologyFirstAdapter!!, mParamsMap["technologyFirstName"]
                            ?: "")
                }
                if (!mParamsMap["collarTypeFirstName"].isNullOrBlank()) {
                    initActivitymParamMap(mDesignCollarTypeFirstAdapter!!, mParamsMap["collarTypeFirstName"]
                            ?: "")
                }

                // Member ids are joined with commas. For example, selections 3 and 7 build "3,7,"
                // and the substring drops the last comma to give "3,7". takeIf lets the substring
                // run only on a non-empty list, and an empty or missing selection stores an empty
                // string.
                mParamsMap["userIdList"] = mUserInspirationMultAdapter?.mSelectType?.takeIf {
                    it.isNotEmpty()
                }?.run {
                    var idString = ""
                    for (ids in this) {
                        idString += "$ids,"
                    }
                    idString.substring(0, idString.length - 1)
                } ?: run {
                    ""
                }

                // Inspiration ids are joined the same way into inspirationIdList.
                mParamsMap["inspirationIdList"] = mInspirationMultSecondAdapter?.mSelectType?.takeIf {
                    it.isNotEmpty()
                }?.run {
                    var idString = ""
                    for (ids in this) {
                        idString += "$ids,"
                    }
                    idString.substring(0, idString.length - 1)
                } ?: run {
                    ""
                }

                // Joins the selected styles with commas without a trailing comma, e.g. ["a", "b"]
                // gives "a,b"; no selection, or no style section, stores "".
                mParamsMap["styleFirstName"] = (mDesignStyleAdapter?.mSelectType ?: emptyList<String>()).run {
                    var selectString = ""
                    forEach {
                        selectString = if (selectString == "") {
                            it
                        } else {
                            "$selectString,$it"
                        }
                    }
                    selectString
                }

                // hide starts before the callback, and the callback receives mParamsMap itself.
                hide()
                mFunction.invoke(mParamsMap)
            }

            override fun onLeftClick() {
                // Runs every row reset in turn. It neither hides the panel nor calls mFunction, so
                // the cleared values are sent only if the user confirms afterwards.
                resetDesignLining()
                resetDesignPatterns()
                resetDesignStyle()
                resetDesignColor()
                resetDesignTechnology()
                resetDesignCollarType()
                resetDesignIngredients()
                resetDesignSilhouette()
                
                resetMarkStatus()
                resetCategory()
                
                resetUser()
                resetSortType()
                resetDate()
                
                resetInspiration()
                resetBusiness()
                resetTodayRecommend()
                resetType()
            }
        })
    }

    private fun resetTodayRecommend() {
        mParamsMap.remove("fromCsFlag")
        mGoodsTodayRecommendAdapter?.select("")
        setTodayRecommendText()
    }

    private fun resetCategory() {
        // Stores an empty second name and 不限 as the first name instead of removing the keys, then
        // clears both selections and the text.
        mParamsMap.put("categorySecondName", "")
        mParamsMap.put("categoryFirstName", "不限")
        mGoodsCategoryFirstAdapter?.selectName("")
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("")
    }

    private fun resetBusiness() {

        mBusinessAdapter?.select("")
        // Removing gender makes the resetDesign inside setBusinessText hide the category row and
        // reset the category keys.
        mParamsMap.remove("gender")
        setBusinessText()
    }

    override fun onDatePickerResult(startDate: String, endDate: String) {
        // Stores the range before the check. Two empty strings then clear both keys through
        // resetDesign's sibling resetDate, while any other pair goes to setDateText, which shows
        // the custom entry for a range that matches no preset.
        mParamsMap["createdTimeStart"] = startDate
        mParamsMap["createdTimeEnd"] = endDate
        if (startDate == "" && endDate == "") {
            resetDate()
        } else {
            setDateText()
        }
    }

    private fun setBusinessText() {
        // Runs resetDesign first, so every call reapplies the row visibility for the current
        // gender. A missing, empty or 不限 gender shows a blank value.
        resetDesign()
        if (mParamsMap["gender"].isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiInspirationBusiness).setValue("")
        } else if (mParamsMap["gender"] == "不限") {
            mContentView.findViewById<FilterItemView>(R.id.mFiInspirationBusiness).setValue("")
        } else mContentView.findViewById<FilterItemView>(R.id.mFiInspirationBusiness)
            .setValue(mParamsMap["gender"].orEmpty())
    }

    private fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    // Each number is the key of the item in mFiItems, so expanding one item collapses the others.
    private fun addStatusListener() {
        // Rows 2 (platform type) and 3 (goods category) register no listener, so expanding them
        // collapses nothing else, although expanding any listed row collapses them.
        mContentView.findViewById<FilterItemView>(R.id.mFiMarkStatus).addOnImageStatusChangeListener {
            if (!it) collapseOtherItem(1)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFrom).addOnImageStatusChangeListener {
            if (!it) collapseOtherItem(17)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiInspiration).addOnImageStatusChangeListener {
            if (!it) collapseOtherItem(16)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiInspirationUser)
            .addOnImageStatusChangeListener {
                if (!it) collapseOtherItem(15)

            }

        mContentView.findViewById<FilterItemView>(R.id.mFiInspirationTime)
            .addOnImageStatusChangeListener {
                if (!it) collapseOtherItem(14)

            }
        mContentView.findViewById<FilterItemView>(R.id.mFiInspirationBusiness)
            .addOnImageStatusChangeListener {
                if (!it) collapseOtherItem(13)

            }
        mContentView.findViewById<FilterItemView>(R.id.mFiCollarType)
            .addOnImageStatusChangeListener {
                if (!it) collapseOtherItem(11)

            }

        mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette)
            .addOnImageStatusChangeListener {
                if (!it) collapseOtherItem(10)

            }


        mContentView.findViewById<FilterItemView>(R.id.mFiTechnology)
            .addOnImageStatusChangeListener {
                if (!it) collapseOtherItem(9)

            }

        mContentView.findViewById<FilterItemView>(R.id.mFiIngredients)
            .addOnImageStatusChangeListener {
                if (!it) collapseOtherItem(8)

            }
        mContentView.findViewById<FilterItemView>(R.id.mFiLining).addOnImageStatusChangeListener {
            if (!it) collapseOtherItem(7)

        }


        mContentView.findViewById<FilterItemView>(R.id.mFiPatterns)
            .addOnImageStatusChangeListener {
                if (!it) collapseOtherItem(6)

            }



        mContentView.findViewById<FilterItemView>(R.id.mFiStyles).addOnImageStatusChangeListener {
            if (!it) collapseOtherItem(5)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiColors).addOnImageStatusChangeListener {
            if (!it) collapseOtherItem(4)
        }
    }

    fun collapseOtherItem(item: Int) {
        // Toggles every row other than item that is not already collapsed, and leaves item itself
        // alone. A null mFiItems does nothing.
        mFiItems?.forEach {
            if (it.key != item) {
                if (!it.value.isCollapse()) {
                    it.value.changeStatus()
                }
            }
        }
    }

    private fun initDate() {
        val layoutInflater = mFragment.layoutInflater
        // Date presets come from inspiration_array_date. Positions 0 to 3 set fixed ranges ending
        // yesterday, and position 4 opens the custom picker.
        val view: View = layoutInflater.inflate(
            R.layout.layout_one_line_filter,
            mContentView.findViewById<FilterItemView>(R.id.mFiInspirationTime).mView.findViewById<FrameLayout>(
                R.id.flContent
            )
        )
        val cl: ConstraintLayout = view.findViewById<View>(R.id.mCl) as ConstraintLayout
        val clp = cl.layoutParams
        // Fixes the grid's height at 144 dp.
        clp.height = AppUtils.dp2px(144f)
        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            GridLayoutManager(mFragment.activity, 3)
        var list: MutableList<String> = mutableListOf<String>()
        val dateList = AppUtils.resource.getStringArray(R.array.inspiration_array_date)
        list.addAll(dateList)

        mGoodsDateAdapter =
            BaseTypeAdapter(mFragment.requireActivity(), R.layout.item_goods_choose_text, list)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsDateAdapter
        mGoodsDateAdapter?.setOnItemClickListener { adapter, view, position: Int ->
            val choose = adapter.data[position] as String
            // Clicking the entry equal to mTitle clears the dates, except at position 4, which
            // always opens the picker so a custom range can be edited again.
            if (choose == mGoodsDateAdapter?.mTitle && position != 4) {
                resetDate()
                return@setOnItemClickListener
            }
            // Positions must follow the array order, because setDateText maps the same ranges back
            // to dateList indices 0 to 3.
            when (position) {
                1 -> {
                    mParamsMap["createdTimeStart"] = DateUtils.sevenBeforeDate
                    mParamsMap["createdTimeEnd"] = DateUtils.yesterdayDate
                }
                2 -> {
                    mParamsMap["createdTimeStart"] = DateUtils.getDate(-15)
                    mParamsMap["createdTimeEnd"] = DateUtils.yesterdayDate
                }
                3 -> {
                    mParamsMap["createdTimeStart"] = DateUtils.lastMonthDate
                    mParamsMap["createdTimeEnd"] = DateUtils.yesterdayDate
                }

                4 -> {
                    // Toggles the time row first, then starts DatePickerActivity with the current
                    // range and isContainToday set.
                    mContentView.findViewById<FilterItemView>(R.id.mFiInspirationTime)
                        .changeStatus()
                    val intent = Intent(mFragment.activity, DatePickerActivity::class.java)
                    intent.putExtra("startDate", mParamsMap["createdTimeStart"])
                    intent.putExtra("endDate", mParamsMap["createdTimeEnd"])
                    intent.putExtra("isContainToday", true)
                    // startActivityForResult is called on the activity, so the result goes to the
                    // activity's onActivityResult under this request code.
                    mFragment.activity?.startActivityForResult(intent, 0x00ce)
                    mFragment.activity?.overridePendingTransition(
                        R.anim.activity_pop_open,
                        R.anim.activity_pop_stay
                    )
                }
                else -> {
                    //0表示查询当日数据，前一天
                    mParamsMap["createdTimeStart"] = DateUtils.yesterdayDate
                    mParamsMap["createdTimeEnd"] = DateUtils.yesterdayDate
                }
            }
            setDateText()
        }
        // Starts with no date keys, so an incoming range is dropped until show loads it again.
        resetDate()
    }

    private fun resetDate() {
        mParamsMap.remove("createdTimeStart")
        mParamsMap.remove("createdTimeEnd")
        setDateText()
    }

    private fun setDateText() {
        // Matches the stored range against the presets in the same order as initDate. Both dates
        // yesterday shows dateList[0], seven days back to yesterday shows dateList[1], and both
        // empty shows nothing. Any other pair highlights the custom entry dateList[4] and shows
        // one date when start equals end, or "start至end" otherwise, so a lone end date x shows
        // "至x".
        val startDate = mParamsMap["createdTimeStart"] ?: ""
        val endDate = mParamsMap["createdTimeEnd"] ?: ""
        // Logs the raw stored pair, printing null for a missing key.
        Log.d("CREATE_TIME_START", "${mParamsMap["createdTimeStart"]}/${mParamsMap["createdTimeEnd"]}")
        val dateList = AppUtils.resource.getStringArray(R.array.inspiration_array_date)
        var result = StringBuilder()
        when {
            startDate == DateUtils.yesterdayDate && endDate == DateUtils.yesterdayDate -> {
                result.append(dateList[0])
                mGoodsDateAdapter?.select(dateList[0])
            }
            startDate == DateUtils.sevenBeforeDate && endDate == DateUtils.yesterdayDate -> {
                result.append(dateList[1])
                mGoodsDateAdapter?.select(dateList[1])
            }
            startDate == DateUtils.getDate(-15) && endDate == DateUtils.yesterdayDate -> {
                result.append(dateList[2]);
                mGoodsDateAdapter?.select(dateList[2])
            }
            startDate == DateUtils.lastMonthDate && endDate == DateUtils.yesterdayDate -> {
                result.append(dateList[3]);
                mGoodsDateAdapter?.select(dateList[3])
            }
            startDate == "" && endDate == "" -> {
                mGoodsDateAdapter?.select("")
            }
            else -> {
                if (startDate == endDate) {
                    result.append(startDate);
                } else {
                    result.append(startDate).append("至").append(endDate)
                }
                mGoodsDateAdapter?.select(dateList[4])
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiInspirationTime).setValue(result.toString())
    }

    override fun show(paramsMap: HashMap<String, String>?, title: String?, data: ArrayList<FliterDataBean>?, souceType: Int){
        kotlin.run {
            // Scrolls to the top first, so the panel always reopens at its first row.
            mContentView.findViewById<ScrollView>(R.id.mScrollView).smoothScrollTo(0, 0)
            // Values equal to 不限 or empty are dropped, and the rest replace mParamsMap completely,
            // so keys absent from the new map are gone.
            val map =
                paramsMap?.filter { map -> (map.value != "不限" && map.value != "") }
            mParamsMap.clear()
            if (map.isNullOrEmpty()) mParamsMap.clear() else mParamsMap.putAll(map)
            // setBusinessText runs resetDesign for the new gender. With 鞋靴 that clears the design
            // keys just loaded, before showDesign reads them.
            setBusinessText()
            if (mParamsMap["childrenFlag"] == "1") {
                Glide.with(mContentView.findViewById<ImageView>(R.id.mIcon))
                    .load(R.drawable.icon_options)
                    .into(mContentView.findViewById<ImageView>(R.id.mIcon))
            } else {
                // Any childrenFlag other than 1 is written as 0, so the key always exists.
                mParamsMap["childrenFlag"] = "0"
                Glide.with(mContentView.findViewById<ImageView>(R.id.mIcon))
                    .load(R.drawable.icon_unselected_all)
                    .into(mContentView.findViewById<ImageView>(R.id.mIcon))
            }
            when {
                // With no second name the text is the first name, or 不限 when that is missing.
                // Anything else shows "first second".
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
            // The first name is reselected before the loop below loads its children, and the
            // second name is selected after them.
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

            // Finds the stored first name among the first-level entries and loads 不限 plus its
            // children into the second list, so that selectName below can find the stored second
            // name.
            mGoodsCategoryFirstAdapter?.data?.forEach {
                if (!(it.name ?: "").isNullOrBlank()) {
                    if (it.name == (mParamsMap["categoryFirstName"]
                            ?: "")) {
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
                // Reverse of initType's table. Ids not listed show 街拍.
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
            setTypeText(genderType, mContentView.findViewById<FilterItemView>(R.id.mFiInspirationType))
            mTypeAdapter?.apply {
                select(genderType)
            }
            // Rebuilds the date label and highlight from the restored keys.
            setDateText()
            mUserInspirationMultAdapter?.apply {
                // Splitting on commas reselects the ids. A missing key gives a list holding one
                // empty string.
                selectList((mParamsMap["userIdList"] ?: "").split(","))
            }
            setUserText()

            mInspirationMultSecondAdapter?.apply {
                selectList((mParamsMap["inspirationIdList"] ?: "").split(","))
            }
            setInspirationText()

            // Same mapping of 1 and 0 to labels as the goods-from row; anything else highlights
            // nothing.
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
            // Runs after setBusinessText, so it reads whatever design keys resetDesign left in
            // place.
            showDesign()
            // Slides the panel in again; the dark backdrop is set only when that slide ends.
            showView()
        }
    }

    private fun showDesign() {
        // Pushes the stored design keys back into their rows.
        setColorsText()

        mDesignColorsAdapter?.select(mParamsMap["colorName"] ?: "")

        //风格
        val styleFirstName = mParamsMap["styleFirstName"] ?: ""
        // For example, "a,b" reselects a and b, while an empty value splits into a single empty
        // string.
        val mStyleFirstList = styleFirstName.split(",")
        var name = mParamsMap["styleFirstName"] ?: ""
        setDesignSimpleText(mContentView.findViewById<FilterItemView>(R.id.mFiStyles), name)
        mDesignStyleAdapter?.selectList(mStyleFirstList)

        //廓型
        name = mParamsMap["silhouette"] ?: ""
        setDesignSimpleText(mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette), name)
        // An empty name deselects the silhouette grid when the key is missing.
        mDesignSilhouetteAdapter?.select(mParamsMap["silhouette"] ?: "")

        //图案
        var firstName = mParamsMap["patternsFirstName"] ?: "不限"
        var secondName = mParamsMap["patternsSecondName"] ?: ""
        setDesignSecondAdapter(
            mDesignPatternsFirstAdapter,
            mDesignPatternsSecondAdapter,
            firstName,
            secondName,
            mContentView.findViewById<FilterItemView>(R.id.mFiPatterns)
        )
        //里料
        firstName = mParamsMap["liningFirstName"] ?: "不限"
        secondName = mParamsMap["liningSecondName"] ?: ""
        setDesignSecondAdapter(
            mDesignLiningFirstAdapter,
            mDesignLiningSecondAdapter,
            firstName,
            secondName,
            mContentView.findViewById<FilterItemView>(R.id.mFiLining)
        )
        //成份
        firstName = mParamsMap["ingredientsFirstName"] ?: "不限"
        secondName = mParamsMap["ingredientsSecondName"] ?: ""
        setDesignSecondAdapter(
            mDesignIngredientsFirstAdapter,
            mDesignIngredientsSecondAdapter,
            firstName,
            secondName,
            mContentView.findViewById<FilterItemView>(R.id.mFiIngredients)
        )
        //工艺
        firstName = mParamsMap["technologyFirstName"] ?: "不限"
        secondName = mParamsMap["technologySecondName"] ?: ""
        setDesignSecondAdapter(
            mDesignTechnologyFirstAdapter,
            mDesignTechnologySecondAdapter,
            firstName,
            secondName,
            mContentView.findViewById<FilterItemView>(R.id.mFiTechnology)
        )
        //领子
        firstName = mParamsMap["collarTypeFirstName"] ?: "不限"
        secondName = mParamsMap["collarTypeSecondName"] ?: ""
        setDesignSecondAdapter(
            mDesignCollarTypeFirstAdapter,
            mDesignCollarTypeSecondAdapter,
            firstName,
            secondName,
            mContentView.findViewById<FilterItemView>(R.id.mFiCollarType)
        )
    }

    // Shows the chosen first/second level names in the filter view and syncs both adapters
    private fun setDesignSecondAdapter(
        firstAdapter: OptCategoryTypeFirstAdapter?,
        secondAdapter: OptCategoryTypeSecondAdapter?,
        firstName: String,
        secondName: String,
        itemFilterView: FilterItemView
    ) {
        // For example, A with B shows "A B", and A with an empty or 不限 second name shows only A.
        when (secondName) {
            "" -> {
                setDesignText(firstName, itemFilterView)
            }
            "不限" -> {
                setDesignText(firstName, itemFilterView)
            }
            else -> {
                setDesignText("$firstName $secondName", itemFilterView)
            }
        }
        firstAdapter?.selectName(firstName)
        // With no first choice the second list is emptied. Otherwise the matching first entry's
        // children, headed by 不限, are loaded; an entry without children leaves the list empty,
        // since only 不限 would remain.
        if (firstName == "不限" || firstName == "") {
            secondAdapter?.setNewData(null)
        } else {
            val data = firstAdapter?.data
            data?.forEach {
                val name = it.name ?: ""
                if (name.isNotBlank() && name == firstName) {
                    val list = ArrayList<ChildrenBean>()
                    list.add(ChildrenBean(null, "不限"))
                    it.children?.let { childList -> list.addAll(childList) }
                    if (list.size == 1) {
                        secondAdapter?.setNewData(null)
                    } else {
                        secondAdapter?.setNewData(list)
                    }
                }
            }
            // Selected only after the list is loaded, so the name can be found in it.
            secondAdapter?.selectName(secondName)
        }
    }

    override fun onBrandPickResult(brand: String, position: Int) {
    }

    override fun setFunction(function: (HashMap<String, String>) -> Unit) {
    }

    companion object{
        /**
         * 不限 is the no-choice value, used both as a label and as a stored value. The other two are
         * the inspiration tab labels, and the first of them sits at position 0.
         */
        const val NO_LIMIT = "不限"
        const val OWNER_ITEM = "我拥有的"
        const val COOPERATION_ITEM = "我协作的"
    }


}
