/*
 * Drives a bottom filter panel: it builds gender, season, date and several design-attribute
 * pickers from category data, keeps every choice in one string map, and hands that map to a
 * callback when the user confirms. The constructor's init block builds the blurred backdrop and
 * buttons, then each picker, then calls show(), which reloads the map and syncs every label and
 * adapter selection from it. Each picker writes its own keys into mParamsMap, and a paired
 * set*Text method turns those keys back into the row's value label. The "不限" entry acts as the "no
 * selection" choice and shows as an empty label. Expanding one filter row collapses all others
 * through the numbered mFiItems table.
 */
package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.internal.LinkedTreeMap
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.ColorsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.GoodsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureImpl
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ColorsBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemColorTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueListBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * paramsMap seeds the initial selection, mCategoryData supplies the picker trees, and mFunction
 * receives the selection map on confirm. The view must already be laid out, because initRootView
 * snapshots the activity window at its current size, and Bitmap.createBitmap throws on a zero
 * width or height.
 */
class MonitorDewuChooseManager(var mActivity: Activity, view: View, paramsMap: HashMap<String, String>? = null,
                               private var mCategoryData: ArrayList<FliterDataBean>? = null, var mFunction: (HashMap<String, String>) -> Unit) : FindPictureImpl {
    private lateinit var mContentView: View
    /**
     * Blurred snapshot of the activity window shown behind the panel; dismiss() recycles it and
     * clears the ImageView.
     */
    var mBlur: Bitmap? = null
    var mViewLoading: View? = null
    /**
     * The single source of truth for the current choices, e.g. "gender", "season",
     * "blogTimeStart"/"blogTimeEnd", "colorName", "styleFirstName", "silhouette" and the
     * "...FirstName"/"...SecondName" pairs. The same instance is passed to mFunction, never a
     * copy.
     */
    private val mParamsMap: HashMap<String, String> = hashMapOf()
    /**
     * Starts empty; its items are filled by initBusinessCategory according to the selected gender.
     */
    private var mSeasonAdapter: GoodsTypeAdapter? = null//季节门类Adapter

    /**
     * Maps a fixed number to each collapsible filter row, so collapseOtherItem and hide() can walk
     * every row. The keys must match the numbers passed in addStatusListener.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    private var mBusinessAdapter: GoodsTypeAdapter? = null
    private var mDateAdapter: BaseTypeAdapter? = null

    //design
    private var mDesignColorsAdapter: ColorsTypeAdapter? = null
    private var mDesignStyleAdapter: GoodsTypeAdapter? = null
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

    /**
     * Order matters: initRootView only uses the view parameter, because mContentView is a lateinit
     * set afterwards by onViewCreate. addStatusListener and initFiItems read mContentView, so they
     * must follow. show() then clears mParamsMap and refills it from paramsMap with "不限" and empty
     * values dropped, so the copy made here is replaced.
     */
    init {
        if (paramsMap != null) {
            for (entry in paramsMap.entries) {
                this.mParamsMap[entry.key] = entry.value
            }
        }
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        initFiItems()
        show(paramsMap, "", mCategoryData, 1)
    }

    /**
     * Builds the gender grid (3 columns) from the item tree, with a leading "不限" entry. If the
     * tree has no children the list stays empty and no "不限" is added.
     */
    private fun initBusiness(bean: FliterDataBean) {
        val mView = mActivity.layoutInflater
            .inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiBusiness).mView.findViewById<FrameLayout>(R.id.flContent))
        mView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val list: ArrayList<ChildrenBean> = arrayListOf()
        val treeValue = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val nameBean = GsonUtil.mGson.fromJson(treeValue, ItemTreeValueBean::class.java)
        val childrens = nameBean.children
        childrens?.apply {
            list.add(ChildrenBean(null, "不限"))
            forEach {
                list.add(it)
            }
        }
        mBusinessAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, list)
        mView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mBusinessAdapter
        mBusinessAdapter?.apply {
            // A tap on the gender already stored does nothing. Index 0 ("不限") clears the key. Any
            // other index stores the name, and setBusinessText then rebuilds the season list for
            // the new gender. The earlier initBusinessCategory call still sees the old gender.
            this.setOnItemClickListener { adapter, _, i ->
                val data = adapter.data[i] as ChildrenBean
                val sex = mParamsMap.get("gender")
                if (sex == data.name ?: "") {
                    return@setOnItemClickListener
                }
                initBusinessCategory()
                if (i == 0) {
                    resetBusiness()
                } else {
                    mBusinessAdapter?.select(data.name)
                    mParamsMap.set("gender", data.name ?: "")
                    setBusinessText()
                }
            }
        }
        setBusinessText()
    }

    /**
     * Clears the gender choice, which through setBusinessText also rebuilds the season list for
     * the non-"鞋靴" case.
     */
    private fun resetBusiness() {
        mBusinessAdapter?.select("")
        mParamsMap.remove("gender")
        setBusinessText()
    }

    /**
     * Shows the stored gender as the row value (empty when absent), then refreshes the season
     * options, since they depend on gender.
     */
    private fun setBusinessText() {
        val gender: CharSequence? = mParamsMap.get("gender")
        if (gender.isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiBusiness).setValue("")
        } else {
            var flag = mParamsMap.get("gender")
            if (flag != null && flag == "不限") {
                mContentView.findViewById<FilterItemView>(R.id.mFiBusiness).setValue("")
            }
            mContentView.findViewById<FilterItemView>(R.id.mFiBusiness).setValue(mParamsMap.get("gender") ?: "")
        }
        initBusinessCategory()
    }


    /**
     * Builds the date-range grid from the zk_array_date string array. The layout is forced to
     * 144dp tall. The first three indices are preset ranges and index 3 opens the date picker.
     */
    private fun initDate() {
        val mView = mActivity.layoutInflater
            .inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiDate).mView.findViewById<FrameLayout>(R.id.flContent))
        mView.findViewById<ConstraintLayout>(R.id.mCl).layoutParams.height = AppUtils.dp2px(144f)
        mView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val dateList: ArrayList<String> = arrayListOf()
        val array = AppUtils.resource.getStringArray(R.array.zk_array_date)
        dateList.addAll(array)
        mDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, dateList)
        mView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mDateAdapter
        mDateAdapter?.run {
            // Tapping the entry that matches the adapter's mTitle clears the range, except at
            // index 3, so the custom entry always reopens the picker. Ranges end yesterday: index
            // 0 starts from getSevenBeforeDate(), index 1 from getDate(-15), and index 2 from
            // getLastMonthDate().
            setOnItemClickListener { adapter, _, i ->
                val selectText = adapter.data[i] as String
                if (selectText == mDateAdapter?.mTitle && i != 3) {
                    resetDate()
                    return@setOnItemClickListener
                }
                when (i) {
                    0 -> {
                        mParamsMap.set("blogTimeStart", DateUtils.getSevenBeforeDate())
                        mParamsMap.set("blogTimeEnd", DateUtils.getYesterdayDate())
                    }
                    1 -> {
                        mParamsMap.set("blogTimeStart", DateUtils.getDate(-15))
                        mParamsMap.set("blogTimeEnd", DateUtils.getYesterdayDate())
                    }
                    2 -> {
                        mParamsMap.set("blogTimeStart", DateUtils.getLastMonthDate())
                        mParamsMap.set("blogTimeEnd", DateUtils.getYesterdayDate())
                    }
                    // Collapses the date row, then launches DatePickerActivity with the current
                    // range as defaults and request code 110. onDatePickerResult writes back
                    // whatever range is picked.
                    3 -> {
                        mContentView.findViewById<FilterItemView>(R.id.mFiDate).changeStatus()
                        val intent = Intent(mActivity, DatePickerActivity::class.java)
                        intent.putExtra("startDate", mParamsMap.get("blogTimeStart"))
                        intent.putExtra("endDate", mParamsMap.get("blogTimeEnd"))
                        intent.putExtra("isContainToday", true)

                        mActivity.startActivityForResult(intent, 110)
                        mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                    }
                    else -> {
                        mParamsMap.set("blogTimeStart", DateUtils.getSevenBeforeDate())
                        mParamsMap.set("blogTimeEnd", DateUtils.getYesterdayDate())
                    }
                }
                setDateText()
            }
        }
        // The date filter starts with no range each time the panel is built.
        resetDate()
    }

    private fun resetDate() {
        mParamsMap.remove("blogTimeStart")
        mParamsMap.remove("blogTimeEnd")
        setDateText()
    }

    /**
     * Rebuilds the label by matching the stored range against each preset, recomputed from today.
     * A preset match shows its array text and selects it. An empty range selects nothing. Any
     * other range counts as custom and selects dateArray[3]. The label shows one date when start
     * equals end, otherwise "start至end".
     */
    private fun setDateText() {
        val startDate = mParamsMap.get("blogTimeStart") ?: ""
        val endDate = mParamsMap.get("blogTimeEnd") ?: ""
        val dateArray = AppUtils.resource.getStringArray(R.array.zk_array_date)
        val build = StringBuilder()
        if (startDate == DateUtils.getSevenBeforeDate() && endDate == DateUtils.getYesterdayDate()) {
            build.append(dateArray[0])
            mDateAdapter?.select(dateArray[0])
        } else if (startDate == DateUtils.getDate(-15) && endDate == DateUtils.getYesterdayDate()) {
            build.append(dateArray[1])
            mDateAdapter?.select(dateArray[1])
        } else if (startDate == DateUtils.getLastMonthDate() && endDate == DateUtils.getYesterdayDate()) {
            build.append(dateArray[2])
            mDateAdapter?.select(dateArray[2])
        } else if (startDate == "" && endDate == "") {
            mDateAdapter?.select("")
        } else {
            if (startDate == endDate) {
                build.append(startDate)
            } else {
                build.append(startDate)
                build.append("至")
                build.append(endDate)
            }
            mDateAdapter?.select(dateArray[3])
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiDate).setValue(build.toString())
    }

    /**
     * Locates the season item, round-trips its tree through Gson into a HashMap, so nested objects
     * come back as LinkedTreeMap. It reads the entry under key "38", then picks the "鞋靴" list when
     * that gender is chosen and the "服装" list otherwise, and prepends "不限".
     */
    private fun initBusinessCategory() {
        if (mCategoryData != null) {
            for (item in mCategoryData!!) {
                if (item.itemName == AppUtils.getString(R.string.season)) {
                    val treeValue = GsonUtil.mGson.toJson(item.itemTreeValue)
                    val tempList: ArrayList<ChildrenBean> = arrayListOf()
                    val nameBean = GsonUtil.mGson.fromJson(treeValue, HashMap::class.java) as HashMap<String, Any>?
                    if (nameBean != null) {
                        val sourceBeanList = nameBean["38"] as LinkedTreeMap<String, Any>?
                        if (sourceBeanList != null) {
                            val mList = sourceBeanList[if (mParamsMap.get("gender") == "鞋靴") "鞋靴" else "服装"] as List<String>?
                            if (mList != null) {
                                tempList.add(ChildrenBean(null, "不限"))
                                for (beanI in mList) {
                                    tempList.add(ChildrenBean(null, beanI))
                                }
                            }
                        }
                    }
                    // The season adapter is replaced and its choice reset only when the computed
                    // list differs from the current one, so re-running this with an unchanged
                    // gender keeps the chosen season. Any missing level leaves tempList empty.
                    val list = mSeasonAdapter?.data ?: null
                    if (list != tempList) {
                        mSeasonAdapter?.setNewData(tempList)
                        resetSeason()
                    }
                }
            }
        }

    }


    /**
     * For the "鞋靴" gender every design filter is cleared and the whole design block is hidden; for
     * any other gender the block is shown again without clearing.
     */
    private fun resetDesign() {
        if (mParamsMap.get("gender") == "鞋靴") {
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

    /**
     * Each child of the design tree is routed by its itemName to a single-level grid, a two-level
     * list or the colour grid. The matching adapters are created here, so before this runs they
     * stay null and every ?. call on them is skipped.
     */
    private fun initDesignView(bean: FliterDataBean) {
        resetDesign()
        val treeValue = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val designBean = GsonUtil.mGson.fromJson(treeValue, ItemTreeValueListBean::class.java)
        val childrens = designBean.children
        childrens?.apply {
            forEach {
                when (it.itemName) {
                    "色系" -> {//颜色
                        initColor(it)
                    }
                    AppUtils.getString(R.string.styles) -> {//风格
                        mDesignStyleAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
                        initDesignSimpleDeck(it, mContentView.findViewById(R.id.mFiStyles), mDesignStyleAdapter, "styleFirstName")
                    }
                    AppUtils.getString(R.string.patterns) -> {//图案
                        mDesignPatternsSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                        mDesignPatternsFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                        initDesignDoubleDeck(it, mContentView.findViewById(R.id.mFiPatterns), mDesignPatternsFirstAdapter, mDesignPatternsSecondAdapter, "patternsFirstName", "patternsSecondName")
                    }
                    AppUtils.getString(R.string.lining) -> {//内里
                        mDesignLiningSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                        mDesignLiningFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                        initDesignDoubleDeck(it, mContentView.findViewById(R.id.mFiLining), mDesignLiningFirstAdapter, mDesignLiningSecondAdapter, "liningFirstName", "liningSecondName")
                    }
                    AppUtils.getString(R.string.ingredients) -> {//成分
                        mDesignIngredientsSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                        mDesignIngredientsFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                        initDesignDoubleDeck(it, mContentView.findViewById(R.id.mFiIngredients), mDesignIngredientsFirstAdapter, mDesignIngredientsSecondAdapter, "ingredientsFirstName", "ingredientsSecondName")
                    }
                    AppUtils.getString(R.string.technology) -> {//工艺
                        mDesignTechnologySecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                        mDesignTechnologyFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                        initDesignDoubleDeck(it, mContentView.findViewById(R.id.mFiTechnology), mDesignTechnologyFirstAdapter, mDesignTechnologySecondAdapter, "technologyFirstName", "technologySecondName")
                    }
                    AppUtils.getString(R.string.silhouette) -> {//廓型
                        mDesignSilhouetteAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
                        initDesignSimpleDeck(it, mContentView.findViewById(R.id.mFiSilhouette), mDesignSilhouetteAdapter, "silhouette")
                    }
                    AppUtils.getString(R.string.collar_type) -> {//领型
                        mDesignCollarTypeSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                        mDesignCollarTypeFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                        initDesignDoubleDeck(it, mContentView.findViewById(R.id.mFiCollarType), mDesignCollarTypeFirstAdapter, mDesignCollarTypeSecondAdapter, "collarTypeFirstName", "collarTypeSecondName")
                    }
                }
            }
        }
    }

    /**
     * 颜色
     */
    private fun initColor(bean: FliterDataBean) {
        // Builds a five-column colour grid headed by a "不限" entry with colour "#ffffff". A tap
        // stores the name, or "不限" when the name is null.
        val mView = mActivity.layoutInflater
            .inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiColors).mView.findViewById<FrameLayout>(R.id.flContent))
        mView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 5)
        val list: ArrayList<ColorsBean> = arrayListOf()
        val treeValue = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val nameBean = GsonUtil.mGson.fromJson(treeValue, ItemColorTreeValueBean::class.java)
        val childrens = nameBean.children
        childrens?.apply {
            list.add(ColorsBean(null, "不限", null, "#ffffff", null))
            forEach {
                list.add(it)
            }
        }
        mDesignColorsAdapter = ColorsTypeAdapter(R.layout.item_design_choose, list)
        mView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mDesignColorsAdapter
        mDesignColorsAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as ColorsBean
            mDesignColorsAdapter?.select(data.name)
            mParamsMap.set("colorName", data.name ?: "不限")
            setColorsText()
        }
    }

    /**
     * Shared builder for one-level grids (style, silhouette): the caller creates the adapter with
     * no data and this fills it with "不限" plus the tree's children. A tap stores the chosen name
     * under apiType.
     */
    private fun initDesignSimpleDeck(bean: FliterDataBean, fiView: FilterItemView, adapter: GoodsTypeAdapter?, apiType: String) {
        val mView = mActivity.layoutInflater
            .inflate(R.layout.layout_base_filter_zk, fiView.mView.findViewById<FrameLayout>(R.id.flContent))
        mView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val list: ArrayList<ChildrenBean> = arrayListOf()
        val treeValue = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val nameBean = GsonUtil.mGson.fromJson(treeValue, ItemTreeValueBean::class.java)
        val childrens = nameBean.children
        childrens?.apply {
            list.add(ChildrenBean(null, "不限"))
            forEach {
                list.add(it)
            }
        }
        mView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = adapter
        adapter?.setNewData(list)
        adapter?.run {
            setOnItemClickListener { _, _, i ->
                val data = adapter.data[i] as ChildrenBean
                adapter.select(data.name)
                mParamsMap.set(apiType, data.name ?: "不限")
                setDesignSimpleText(fiView, mParamsMap.get(apiType))
            }
        }
    }

    /**
     * Null, empty and "不限" all show as an empty row value; any other text is shown as is.
     */
    private fun setDesignSimpleText(view: FilterItemView, selectText: String?) {
        if (selectText.isNullOrEmpty()) {
            view.setValue("")
        } else {
            if (selectText == "不限") {
                view.setValue("")
            } else {
                view.setValue(selectText)
            }
        }
    }

    /**
     * Unlike setDesignSimpleText, only "不限" is blanked here; null or empty text is passed straight
     * to setValue.
     */
    private fun setDesignText(selectText: String?, view: FilterItemView) {
        if (selectText == "不限") {
            view.setValue("")
        } else {
            view.setValue(selectText)
        }
    }

    private fun setColorsText() {
        if (mParamsMap.get("colorName") == "不限") {
            mContentView.findViewById<FilterItemView>(R.id.mFiColors).setValue("")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiColors).setValue(mParamsMap.get("colorName"))
        }
    }

    /**
     * Builds a two-column picker: first-level names on the left, the selected entry's children on
     * the right. firstName and secondName are the map keys for the two levels. The right list
     * shows the empty_category_list view while it has no items.
     */
    private fun initDesignDoubleDeck(bean: FliterDataBean, fiView: FilterItemView, firstAdapter: OptCategoryTypeFirstAdapter?, secondAdapter: OptCategoryTypeSecondAdapter?, firstName: String, secondName: String) {
        val mView = mActivity.layoutInflater
            .inflate(R.layout.layout_goods_category, fiView.mView.findViewById<FrameLayout>(R.id.flContent))
        mView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        mView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        mView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = firstAdapter
        mView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = secondAdapter
        val emptyView = mActivity.layoutInflater
            .inflate(R.layout.empty_category_list, null)
        secondAdapter?.emptyView = emptyView
        // Re-tapping the stored first level (default "不限") does nothing. A new choice stores it
        // and sets the second level to "不限". A real first level labels the row and fills the right
        // list with "不限" plus its children, scrolled to the top. "不限" clears the label and the
        // right list.
        firstAdapter?.setOnItemClickListener { adapter, _, i ->
            val data = adapter.data[i] as? ChildrenBean ?: return@setOnItemClickListener
            val todayFirstSelected = mParamsMap.get(firstName) ?: "不限"
            data.name?.apply {
                if (todayFirstSelected.contentEquals(this)) {
                    return@apply
                }
                mParamsMap.set(firstName, this)
                mParamsMap.set(secondName, "不限")
                firstAdapter.selectName(this)

                if (isNotEmpty() && this != "不限") {
                    setDesignText(data.name, fiView)
                    val tempList: ArrayList<ChildrenBean> = arrayListOf()
                    tempList.add(ChildrenBean(null, "不限"))
                    data.children?.apply {
                        tempList.addAll(this)
                    }
                    secondAdapter?.newData(tempList)
                    mView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                } else {
                    setDesignText("", fiView)
                    secondAdapter?.setNewData(null)
                }
            }
        }
        // 一级选中后刷新二级列表
        firstAdapter?.setOnSelectedFirstListener(object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            // Rebuilds the right list from the entry the first adapter reports as selected, always
            // headed by "不限".
            override fun onSelected(bean: ChildrenBean) {
                val tempList: ArrayList<ChildrenBean> = arrayListOf()
                tempList.add(ChildrenBean(null, "不限"))
                bean?.children?.apply {
                    tempList.addAll(this)
                }
                secondAdapter?.setNewData(tempList)
            }
        })
        // A tap on the stored second name does nothing. Index 0 stores "" rather than "不限" and
        // shows only the first name. Other indices store the name and label the row "first
        // second", e.g. first "A" plus second "B" shows "A B".
        secondAdapter?.setOnItemClickListener { adapter, _, i ->
            val data = adapter.data[i] as? ChildrenBean ?: return@setOnItemClickListener
            var todayFirstSelected = mParamsMap.get(firstName) ?: ""
            val secondSelected = mParamsMap.get(secondName) ?: ""
            val flag = data.name
            flag?.let {
                if (flag.contentEquals(secondSelected)) {
                    return@setOnItemClickListener
                } else {
                    var title = ""
                    if (i != 0) {
                        title = it
                        todayFirstSelected += " ${it}"
                    }
                    mParamsMap.set(secondName, title)
                    secondAdapter.selectName(title)
                    setDesignText(todayFirstSelected, fiView)
                }
            }

        }

        // The left list gets "不限" plus the tree's children, and the right list starts empty until
        // a first level is chosen. With no children the left list is left untouched.
        val treeValue = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val nameBean = GsonUtil.mGson.fromJson(treeValue, ItemTreeValueBean::class.java)
        val childrens = nameBean.children
        if (childrens != null) {
            val list: ArrayList<ChildrenBean> = arrayListOf()
            list.add(ChildrenBean(null, "不限"))
            list.addAll(childrens)
            firstAdapter?.setNewData(list)
        }
        secondAdapter?.setNewData(null)

    }

    /**
     * Single-level resets remove their key, while the two-level resets below write "" and "不限"
     * instead of removing.
     */
    private fun resetDesignColor() {
        mDesignColorsAdapter?.select("")
        mParamsMap.remove("colorName")
        setColorsText()
    }

    private fun resetDesignStyle() {
        mDesignStyleAdapter?.select("")
        mParamsMap.remove("styleFirstName")
        setDesignText("", mContentView.findViewById(R.id.mFiStyles))
    }

    private fun resetDesignSilhouette() {
        mDesignSilhouetteAdapter?.select("")
        mParamsMap.remove("silhouette")
        setDesignText("", mContentView.findViewById(R.id.mFiSilhouette))
    }

    private fun resetDesignPatterns() {
        mParamsMap.set("patternsSecondName", "")
        mParamsMap.set("patternsFirstName", "不限")
        mDesignPatternsFirstAdapter?.selectName("")
        mDesignPatternsSecondAdapter?.newData(null)
        setDesignText("", mContentView.findViewById(R.id.mFiPatterns))
    }

    private fun resetDesignLining() {
        mParamsMap.set("liningSecondName", "")
        mParamsMap.set("liningFirstName", "不限")
        mDesignLiningFirstAdapter?.selectName("")
        mDesignLiningSecondAdapter?.newData(null)
        setDesignText("", mContentView.findViewById(R.id.mFiLining))
    }

    private fun resetDesignIngredients() {
        mParamsMap.set("ingredientsSecondName", "")
        mParamsMap.set("ingredientsFirstName", "不限")
        mDesignIngredientsFirstAdapter?.selectName("")
        mDesignIngredientsSecondAdapter?.newData(null)
        setDesignText("", mContentView.findViewById(R.id.mFiIngredients))
    }

    private fun resetDesignTechnology() {
        mParamsMap.set("technologySecondName", "")
        mParamsMap.set("technologyFirstName", "不限")
        mDesignTechnologyFirstAdapter?.selectName("")
        mDesignTechnologySecondAdapter?.newData(null)
        setDesignText("", mContentView.findViewById(R.id.mFiTechnology))
    }

    private fun resetDesignCollarType() {
        mParamsMap.set("collarTypeSecondName", "")
        mParamsMap.set("collarTypeFirstName", "不限")
        mDesignCollarTypeFirstAdapter?.selectName("")
        mDesignCollarTypeSecondAdapter?.newData(null)
        setDesignText("", mContentView.findViewById(R.id.mFiCollarType))
    }


    /**
     * For the first-level entry whose name equals firstSelected, stores the list of its children's
     * names (null names become "") in CategoryUtils.map under that name, replacing any earlier
     * list. Nothing is written when no entry matches.
     */
    private fun initActivitymParamMap(firstAdapter: OptCategoryTypeFirstAdapter, firstSelected: String) {
        for (bean in firstAdapter.data) {
            if (bean.name == firstSelected) {
                val otherSelectedList: ArrayList<String> = arrayListOf()
                bean.children?.apply {
                    forEach {
                        otherSelectedList.add(it.name ?: "")
                    }
                }
                CategoryUtils.map[firstSelected] = otherSelectedList
            }
        }
    }


    /**
     * 季节门类
     */
    private fun initSeason(bean: FliterDataBean) {
        // The season grid starts empty; initBusinessCategory later fills it with the options for
        // the current gender.
        val mView = mActivity.layoutInflater
            .inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).mView.findViewById<FrameLayout>(R.id.flContent))
        mView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val treeValue = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val list: ArrayList<ChildrenBean> = arrayListOf()
        mSeasonAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, list)
        mView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mSeasonAdapter
        mSeasonAdapter?.run {
            // A tap stores the season name, or "不限" when the name is null.
            setOnItemClickListener { adapter, _, i ->
                val data = adapter.data[i] as ChildrenBean
                mSeasonAdapter?.select(data.name)
                mParamsMap.set("season", data.name ?: "不限")
                setSeasonText()
            }
        }
    }

    /**
     * Only items whose itemName matches the season, sex or design strings get a picker. The final
     * initBusinessCategory is needed because the season list is only filled once the season
     * adapter exists, and the sex item may come before the season item.
     */
    private fun initFiItems() {
        for (item in (mCategoryData ?: arrayListOf<FliterDataBean>())) {
            when (item.itemName) {
                AppUtils.getString(R.string.season) -> {
                    initSeason(item)
                }
                AppUtils.getString(R.string.sex) -> {
                    initBusiness(item)
                }
                AppUtils.getString(R.string.cloth_design_consideration) -> {
                    initDesignView(item)
                }
            }
        }
        initBusinessCategory()
        initDate()
    }

    /**
     * Keeps the panel root for the later findViewById calls, together with the loading overlay.
     */
    private fun onViewCreate(view: View) {
        mContentView = view
        mViewLoading = view.findViewById(R.id.viewLoading)
    }

    /**
     * Slides the panel down by its own height over 500 ms. At the start the backdrop tint becomes
     * black_00_00. At the end every expanded row is collapsed and the panel is set to GONE, so the
     * next show starts with all rows closed.
     */
    override fun hide() {
        val hideAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f)
        hideAnimation.duration = 500L
        hideAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                for (entry in mFiItems?.entries ?: emptySet()) {
                    if (!entry.value.isCollapse()) {
                        entry.value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE

            }

            override fun onAnimationStart(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

        })
        mContentView.startAnimation(hideAnimation)
    }

    /**
     * The panel is made VISIBLE before the slide-up starts so the animation is drawn. The
     * black_1f_50 tint is applied only once the panel has arrived.
     */
    private fun showView() {
        val showAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f)
        showAnimation.duration = 500L
        mContentView.visibility = View.VISIBLE
        showAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) {

            }
        })
        mContentView.startAnimation(showAnimation)
    }

    /**
     * The ImageView is cleared before the bitmap is recycled, so it never draws a recycled bitmap.
     * The isRecycled check keeps a second dismiss() from recycling twice. After this, later shows
     * have no blurred backdrop.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mBlur?.apply {
            if (!isRecycled) {
                mContentView.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(null)
                recycle()
            }
        }
    }

    /**
     * Draws the whole activity window into a bitmap of its current size and blurs it with radius
     * 20f to use as the panel backdrop. The status-bar spacer is sized to the real status bar
     * height.
     */
    private fun initRootView(view: View) {
        val rootView: View = mActivity.window.decorView
        val bitmap = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888)
        rootView.draw(Canvas(bitmap))
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20f)
        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)

        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        view.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = statusBarHeight
        // isFastClick drops rapid repeat taps so hide() is not started twice.
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            if (AppUtils.isFastClick()) return@setOnClickListener
            hide()
        }

        //mFiItems
        mFiItems = hashMapOf()
        mFiItems?.put(1, view.findViewById(R.id.mFiDesignSeason))//季节门类
        mFiItems?.put(3, view.findViewById(R.id.mFiBusiness))//款式分类
        mFiItems?.put(4, view.findViewById(R.id.mFiColors))//颜色
        mFiItems?.put(5, view.findViewById(R.id.mFiStyles))//风格
        mFiItems?.put(6, view.findViewById(R.id.mFiPatterns))//图案
        mFiItems?.put(7, view.findViewById(R.id.mFiLining))//内里
        mFiItems?.put(8, view.findViewById(R.id.mFiIngredients))//成分
        mFiItems?.put(9, view.findViewById(R.id.mFiTechnology))//工艺
        mFiItems?.put(10, view.findViewById(R.id.mFiSilhouette))//轮廓
        mFiItems?.put(11, view.findViewById(R.id.mFiCollarType))//领型
        mFiItems?.put(13, view.findViewById(R.id.mFiDate))//日期
        view.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            // Clears every filter, including the date and the season, and leaves the panel open.
            override fun onLeftClick() {
                resetDate()
                resetBusiness()
                resetDesignLining()
                resetDesignPatterns()
                resetDesignStyle()
                resetDesignColor()
                resetDesignTechnology()
                resetDesignCollarType()
                resetDesignIngredients()
                resetDesignSilhouette()
                resetSeason()
            }

            // Fast repeat taps are ignored so the callback does not fire twice. The panel starts
            // hiding before mFunction receives the live mParamsMap.
            override fun onRightClick() {
                if (AppUtils.isFastClick()) return
                // After a double-deck reset the first name is "不限", which is not blank, so
                // initActivitymParamMap still runs for it. Each call is skipped when the matching
                // first adapter was not built.
                if (!mParamsMap.get("patternsFirstName").isNullOrBlank()) {
                    mDesignPatternsFirstAdapter?.let { initActivitymParamMap(it, mParamsMap.get("patternsFirstName") ?: "") }
                }
                if (!mParamsMap.get("liningFirstName").isNullOrBlank()) {
                    mDesignLiningFirstAdapter?.let { initActivitymParamMap(it, mParamsMap.get("liningFirstName") ?: "") }
                }
                if (!mParamsMap.get("ingredientsFirstName").isNullOrBlank()) {
                    mDesignIngredientsFirstAdapter?.let { initActivitymParamMap(it, mParamsMap.get("ingredientsFirstName") ?: "") }
                }
                if (!mParamsMap.get("technologyFirstName").isNullOrBlank()) {
                    mDesignTechnologyFirstAdapter?.let { initActivitymParamMap(it, mParamsMap.get("technologyFirstName") ?: "") }
                }
                if (!mParamsMap.get("collarTypeFirstName").isNullOrBlank()) {
                    mDesignCollarTypeFirstAdapter?.let { initActivitymParamMap(it, mParamsMap.get("collarTypeFirstName") ?: "") }
                }
                hide()
                mFunction.invoke(mParamsMap)
            }
        })
    }

    /**
     * Clears the chosen season and blanks its row label.
     */
    private fun resetSeason() {
        mSeasonAdapter?.select("")
        mParamsMap.remove("season")
        setSeasonText()
    }

    private fun setSeasonText() {
        setDesignSimpleText(mContentView.findViewById(R.id.mFiDesignSeason), mParamsMap.get("season"))
    }

    /**
     * Stores the picked range as is and lets setDateText decide whether it matches a preset or is
     * shown as custom.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        mParamsMap.set("blogTimeStart", startDate)
        mParamsMap.set("blogTimeEnd", endDate)
        setDateText()
    }

    override fun onBrandPickResult(brand: String, position: Int) {

    }

    /**
     * Replaces all choices with paramsMap minus its "不限" and empty values, e.g.
     * {"gender":"不限","season":"S"} keeps only season. A non-null function replaces the confirm
     * callback. Gender is applied first because the season list and the design block depend on it.
     */
    override fun show(paramsMap: HashMap<String, String>?, title: String?, data: ArrayList<FliterDataBean>?, souceType: Int, function: ((HashMap<String, String>)->Unit)?) {
        val map = paramsMap?.filterValues { it != "不限" && it != "" }
        mParamsMap.clear()
        if (map != null) {
            for (entry in map.entries) {
                mParamsMap.set(entry.key, entry.value)
            }
        }
        if (function != null) {
            mFunction = function
        }
        setBusinessText()
        mBusinessAdapter?.select(mParamsMap.get("gender") ?: "")
        initBusinessCategory()

        mSeasonAdapter?.select(mParamsMap.get("season") ?: "")
        setSeasonText()

        // Clears the design choices when the restored gender is "鞋靴", before showDesign reads
        // them.
        resetDesign()

        showDesign()

        setDateText()
        showView()
    }

    /**
     * Pushes the stored design choices into the labels and adapter selections. A missing first
     * level is treated as "不限" and a missing second level as "".
     */
    private fun showDesign() {
        setColorsText()
        mDesignColorsAdapter?.select(mParamsMap.get("colorName") ?: "")
        setDesignSimpleText(mContentView.findViewById(R.id.mFiStyles), mParamsMap.get("styleFirstName") ?: "")
        mDesignStyleAdapter?.select(mParamsMap.get("styleFirstName") ?: "")


        setDesignSimpleText(mContentView.findViewById(R.id.mFiSilhouette), mParamsMap.get("silhouette") ?: "")
        mDesignSilhouetteAdapter?.select(mParamsMap.get("silhouette") ?: "")

        setDesignSecondAdapter(mDesignPatternsFirstAdapter, mDesignPatternsSecondAdapter, mParamsMap.get("patternsFirstName")
                ?: "不限", mParamsMap.get("patternsSecondName") ?: "", mContentView.findViewById(R.id.mFiPatterns))

        setDesignSecondAdapter(mDesignLiningFirstAdapter, mDesignLiningSecondAdapter, mParamsMap.get("liningFirstName")
                ?: "不限", mParamsMap.get("liningSecondName") ?: "", mContentView.findViewById(R.id.mFiLining))

        setDesignSecondAdapter(mDesignIngredientsFirstAdapter, mDesignIngredientsSecondAdapter, mParamsMap.get("ingredientsFirstName")
                ?: "不限", mParamsMap.get("ingredientsSecondName") ?: "", mContentView.findViewById(R.id.mFiIngredients))

        setDesignSecondAdapter(mDesignTechnologyFirstAdapter, mDesignTechnologySecondAdapter, mParamsMap.get("technologyFirstName")
                ?: "不限", mParamsMap.get("technologySecondName") ?: "", mContentView.findViewById(R.id.mFiTechnology))

        setDesignSecondAdapter(mDesignCollarTypeFirstAdapter, mDesignCollarTypeSecondAdapter, mParamsMap.get("collarTypeFirstName")
                ?: "不限", mParamsMap.get("collarTypeSecondName") ?: "", mContentView.findViewById(R.id.mFiCollarType))
    }

    /**
     * The label shows only the first name when the second is "" or "不限", otherwise "first second".
     * For a real first level the right list is rebuilt from the matching entry's children. When
     * that entry has no children, the list is set to null so the empty view shows instead of a
     * lone "不限".
     */
    private fun setDesignSecondAdapter(firstAdapter: OptCategoryTypeFirstAdapter?, secondAdapter: OptCategoryTypeSecondAdapter?, firsName: String, secondName: String, fiView: FilterItemView) {

        if (secondName == "") {
            setDesignText(firsName, fiView)
        } else if (secondName == "不限") {
            setDesignText(firsName, fiView)
        } else {
            setDesignText("$firsName $secondName", fiView)
        }
        firstAdapter?.selectName(firsName)
        if (firsName != "不限" && firsName != "") {
            firstAdapter?.data?.forEach {
                val fName = it.name ?: ""
                if (fName.isNotBlank() && fName == firsName) {
                    val tempList: ArrayList<ChildrenBean> = arrayListOf()
                    tempList.add(ChildrenBean(null, "不限"))
                    it.children?.apply {
                        tempList.addAll(this)
                    }
                    if (tempList.size == 1) {
                        secondAdapter?.setNewData(null)
                    } else {
                        secondAdapter?.setNewData(tempList)
                    }
                }
            }
            secondAdapter?.selectName(secondName)
        } else {
            secondAdapter?.setNewData(null)
        }
    }

    /**
     * Only toggles the viewLoading overlay found in onViewCreate; the call is skipped when the
     * layout has no such view.
     */
    private fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    /**
     * Each row, when expanded, collapses all others, passing the same number it was given in
     * mFiItems. This keeps at most one row open at a time.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(1)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiBusiness).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(3)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiDate).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(13)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiCollarType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(11)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(10)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiTechnology).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(9)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiIngredients).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(8)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiLining).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(7)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiPatterns).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(6)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiStyles).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(5)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiColors).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(4)
            }
        })
    }

    /**
     * 收起除 item 以外其他展开的筛选项
     * @param item 当前筛选项的编号
     */
    fun collapseOtherItem(item: Int) {
        // Returns at once if the row table has not been built. Rows already collapsed are left
        // alone, because changeStatus() toggles the state.
        for (entry in mFiItems ?: return) {
            if (entry.key != item) {
                if (!entry.value.isCollapse()) {
                    entry.value.changeStatus()
                }
            }
        }
    }

}
