/*
 * Shows a slide-in filter panel over a blurred snapshot of the activity and returns the user's
 * choices through a callback. The user narrows by season, region, brand, goods category and
 * several design attributes, and the result is a string map. The constructor copies the starting
 * parameters, blurs the window, wires the close, reset and confirm buttons, builds each filter
 * section from its FliterDataBean entry, then animates the panel in. Most choices are written into
 * mParamsMap under fixed keys as soon as they are made; style choices stay in their adapter until
 * confirm. show() reuses the same instance: it reloads the map, resets everything when the title
 * changes, rebuilds the title-dependent lists and restores highlights and row texts from the map.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.manager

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
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.internal.LinkedTreeMap
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseMultiTypeAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.ColorsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.GoodsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.findbrand.view.activity.IndexBrandAllActivity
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
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton
import com.talravel.aidata.network.support.ApiConstants

/**
 * The activity's window is snapshotted for the blur, and the view is the already inflated panel.
 * Starting parameters are copied, not kept. The title switches between the shoe, children's and
 * clothing data. The source type defaults to 11 and is also used as the season map key; the value
 * 9 hides region and changes the brand platform id. The function receives the final map on
 * confirm.
 */
class FindPictureBrandSimpleChooseManager(
    activity: Activity,
    view: View,
    paramsMap: HashMap<String, String>? = null,
    categoryData: ArrayList<FliterDataBean>? = null,
    title: String,
    sourceType: Int? = 11,
    function: (HashMap<String, String>) -> Unit
) : FindPictureImpl {

    /**
     * Host activity, used to inflate section layouts, take the window snapshot and start the brand
     * picker with request code 90.
     */
    var mActivity: Activity

    /**
     * Drives most branching. Exactly "鞋靴" selects the shoe trees and hides the design section. A
     * title containing "童" selects the "童装" tree, and any other title selects the goods-type tree.
     */
    var mTitle = ""

    /**
     * Turned into a string key for the season map and compared with 9 to hide region and choose
     * the brand platform id.
     */
    private var mSourceType: Int? = null

    /**
     * Assigned by onViewCreate during init. Every later view lookup goes through it, so it must be
     * set before addStatusListener, initFiItems and showView run.
     */
    private lateinit var mContentView: View
    /**
     * Receives mParamsMap itself, not a copy, when the user confirms; show() replaces it only when
     * a non-null function is passed.
     */
    private var mFunction: (HashMap<String, String>) -> Unit

    /**
     * Single-select season grid. Its list is also swapped by initBusinessCategory when the title
     * or source type changes the season group.
     */
    private var mSeasonAdapter: GoodsTypeAdapter? = null

    //设计属性
    private var mDesignColorsAdapter: ColorsTypeAdapter? = null
    /**
     * Multi-select style grid. Its chosen names live in the adapter's mSelectType and reach
     * mParamsMap only as a comma list in onRightClick.
     */
    private var mDesignStyleAdapter: BaseMultiTypeAdapter? = null
    /**
     * Single-select silhouette grid; each tap writes the "silhouette" key straight away.
     */
    private var mDesignSilhouetteAdapter: GoodsTypeAdapter? = null

    //商品品类
    private var mGoodsCategoryFirstAdapter: OptCategoryTypeFirstAdapter? = null
    /**
     * Goods category pair: the left list holds first-level names and the right list holds the
     * chosen item's children. initBusinessCategory can replace the left list for a new title.
     */
    private var mGoodsCategorySecondAdapter: OptCategoryTypeSecondAdapter? = null

    //设计属性
    private var mDesignPatternsFirstAdapter: OptCategoryTypeFirstAdapter? = null
    /**
     * Each design pair below is created by initDesignView only when the design entry has a child
     * of that name; otherwise both stay null.
     */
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
     * Region pair. initRegion creates it empty, and initBusinessRegion fills the left list for the
     * current title.
     */
    private var mCityFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mCitySecondAdapter: OptCategoryTypeSecondAdapter? = null
    /**
     * Maps the fixed numbers 1 to 12 to the collapsible rows. collapseOtherItem uses these numbers
     * to fold every row except the one just opened, and hide() folds all of them.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    /**
     * Filter tree entries; each is matched by itemName to decide which section it feeds.
     */
    private var mCategoryData: ArrayList<FliterDataBean>? = null

    /**
     * Holds every stored choice under keys such as "season", "brand", "city"/"cityList",
     * "categoryFirstName"/"categorySecondName" and the design first/second pairs. The same
     * instance is passed to the callback.
     */
    private val mParamsMap = HashMap<String, String>()

    /**
     * Position returned with the last picked brand; it is sent back to the brand picker as
     * "position" the next time it opens.
     */
    private var selectedPosition = 0

    /**
     * Blurred window snapshot shown behind the panel; dismiss() recycles it and show() does not
     * rebuild it.
     */
    var mBlur: Bitmap? = null

    /**
     * Order matters here. Fields are assigned before any view work, and mContentView is set by
     * onViewCreate before the listeners and sections that look views up through it. The sections
     * are built before showView slides the panel in.
     */
    init {
        mCategoryData = categoryData
        mActivity = activity
        mTitle = title
        mSourceType = sourceType
        mFunction = function
        // Entries are copied one by one, so later edits to mParamsMap do not change the caller's
        // map.
        paramsMap?.entries?.forEach {
            mParamsMap[it.key] = it.value
        }
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        initFiItems()
        showView()
    }

    /**
     * Chooses the category tree that fits mTitle, loads it into the first-level goods list, and
     * refreshes the season list for the current title and source type. It runs from initFiItems
     * after the season and goods adapters exist, and again from show() after mTitle and
     * mSourceType are updated. When mCategoryData is null, an empty FliterDataBean is used.
     */
    private fun initBusinessCategory() {
        val categoryData = mCategoryData?.let {
            var fliterDataBean = FliterDataBean()
            it.forEach { data ->
                if (data.itemName == AppUtils.getString(R.string.goods_type)
                ) {
                    // The goods-type tree is skipped for "鞋靴" and for titles containing "童". For
                    // example, a title such as "童鞋" picks "童装", and "鞋靴" picks the shoe tree. When
                    // several entries qualify, the last one in the list wins, because
                    // fliterDataBean is overwritten on each match.
                    if (mTitle != "鞋靴" && !mTitle.contains("童")) {
                        fliterDataBean = data
                    }
                } else if(data.itemName == "童装") {
                    if (mTitle.contains("童")) {
                        fliterDataBean = data
                    }
                } else if (data.itemName == AppUtils.getString(R.string.shoes_category)
                ) {
                    if (mTitle == "鞋靴") {
                        fliterDataBean = data
                    }
                }
                else if(data.itemName == AppUtils.getString(R.string.season)){
                    // The season tree is round-tripped through JSON into a plain map keyed by the
                    // source type as a string. Each value maps "鞋靴" or "服装" to a list of season
                    // names. Gson turns nested JSON objects into LinkedTreeMap, hence the cast.
                    val map = GsonUtil.mGson.toJson(data.itemTreeValue)
                    val mSeasonList = ArrayList<ChildrenBean>()
                    val seasonMaps =
                        GsonUtil.mGson.fromJson(map, HashMap::class.java)
                    // Example: source type 11 and title "鞋靴" read seasonMaps["11"]["鞋靴"]. A
                    // missing key leaves mSeasonList empty, without even the "不限" head.
                    val mShoesSeasonMap = seasonMaps?.get(mSourceType.toString()) as LinkedTreeMap<*, *>?
                    mShoesSeasonMap?.get(if (mTitle == "鞋靴") "鞋靴" else "服装")
                        ?.let { list ->
                            mSeasonList.add(ChildrenBean(null, "不限"))
                            (list as List<String>).forEach { season ->
                                mSeasonList.add(ChildrenBean(null, season))
                            }
                        }

                    // The adapter is reloaded, and the season choice cleared, only when the new
                    // list is not equal to the current data. An unchanged list keeps the chosen
                    // season.
                    if (mSeasonAdapter?.data != mSeasonList) {
                        mSeasonAdapter?.setNewData(mSeasonList)
                        resetSeason()
                    }
                }
            }
            fliterDataBean
        } ?: FliterDataBean()
        // Round-trips the chosen tree through JSON to read it as an ItemTreeValueBean.
        val categoryString = GsonUtil.mGson.toJson(categoryData.itemTreeValue)
        val categoryBean = GsonUtil.mGson.fromJson(categoryString, ItemTreeValueBean::class.java)
        // "不限" is put first. The list is swapped in only when it differs from the current data,
        // and a previously non-empty list means the old category choice is reset before the swap.
        if (categoryBean.children != null) {
            val childrenList = ArrayList<ChildrenBean>()
            childrenList.add(ChildrenBean(null, "不限"))
            categoryBean.children?.forEach {
                childrenList.add(it)
            }
            if ((mGoodsCategoryFirstAdapter?.data
                    ?: emptyList<ChildrenBean>()) != childrenList
            ) {
                if (mGoodsCategoryFirstAdapter?.data?.size != 0) {
                    resetCategory()
                }
                mGoodsCategoryFirstAdapter?.setNewData(childrenList)
            }
        }
    }

    /**
     * Rebuilds the first-level region list from the "秀场v2" entry. The tree's top-level children
     * are groups: for a "鞋靴" title only the "鞋靴" group is flattened, otherwise every other group
     * is. Each grandchild becomes a first-level item and keeps its own children for the right
     * list.
     */
    private fun initBusinessRegion() {
        mCategoryData?.forEach { fliterData ->
            if (fliterData.itemName == "秀场v2") {
                val mTreeValue = GsonUtil.mGson.toJson(fliterData.itemTreeValue)
                val poList = ArrayList<ChildrenBean>()
                val firstCategory =
                    GsonUtil.mGson.fromJson(mTreeValue, ItemTreeValueBean::class.java)
                firstCategory.children?.forEach {
                    if (mTitle == "鞋靴" && it.name == "鞋靴") {
                        it.children?.forEach { data ->
                            poList.add(ChildrenBean(data.children, data.name))
                        }
                    } else if(mTitle!="鞋靴"&&it.name!="鞋靴"){
                        it.children?.forEach { data ->
                            poList.add(ChildrenBean(data.children, data.name))
                        }
                    }

                }

                // "不限" is prepended so that index 0 of the left list clears the region.
                val city = ArrayList<ChildrenBean>()
                city.add(ChildrenBean(null, "不限"))
                city.addAll(poList)
                val items = mCityFirstAdapter?.data
                if (items != poList) {
                    mCityFirstAdapter?.setNewData(city)
                }
            }
        }
    }

    /**
     * For a "鞋靴" title the design section is hidden, and every design choice is reset at the same
     * moment. For other titles the section is only made visible, and existing choices are kept.
     */
    private fun resetDesign() {
        if (mTitle == "鞋靴") {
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
     * The design entry's tree is read as a list of FliterDataBean children. Each child is
     * dispatched by itemName to build one section, with "色系" going to colours. Fresh adapters are
     * created here, so this should run once per panel; initFiItems is its only caller.
     */
    private fun initDesignView(categoryData: FliterDataBean) {
        resetDesign()
        val designCategoryString = GsonUtil.mGson.toJson(categoryData.itemTreeValue)
        val categoryBean =
            GsonUtil.mGson.fromJson(designCategoryString, ItemTreeValueListBean::class.java)
        categoryBean.children?.forEach {
            when {
                it.itemName == "色系" -> {
                    initColor(it)
                }
                it.itemName == AppUtils.getString(R.string.styles) -> {
                    // The BaseMultiTypeAdapter type selects the multi-select overload of
                    // initDesignSimpleDeck.
                    mDesignStyleAdapter =
                        BaseMultiTypeAdapter(R.layout.item_goods_choose_text, null)
                    mContentView.findViewById<FilterItemView>(R.id.mFiStyles)
                        .apply {
                            this@FindPictureBrandSimpleChooseManager.initDesignSimpleDeck(
                                it,
                                this,
                                mDesignStyleAdapter,
                                "styleFirstName"
                            )
                        }
                }
                it.itemName == AppUtils.getString(R.string.patterns) -> {
                    // In each two-level case the second adapter is created before the first, and
                    // both are handed to initDesignDoubleDeck together with the pair of map keys
                    // that section owns.
                    mDesignPatternsSecondAdapter =
                        OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignPatternsFirstAdapter =
                        OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    mContentView.findViewById<FilterItemView>(R.id.mFiPatterns)
                        .apply {
                            this@FindPictureBrandSimpleChooseManager.initDesignDoubleDeck(
                                it,
                                this,
                                mDesignPatternsFirstAdapter,
                                mDesignPatternsSecondAdapter,
                                "patternsFirstName",
                                "patternsSecondName"
                            )
                        }
                }
                it.itemName == AppUtils.getString(R.string.lining) -> {
                    mDesignLiningSecondAdapter =
                        OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignLiningFirstAdapter =
                        OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    mContentView.findViewById<FilterItemView>(R.id.mFiLining)
                        .apply {
                            this@FindPictureBrandSimpleChooseManager.initDesignDoubleDeck(
                                it,
                                this,
                                mDesignLiningFirstAdapter,
                                mDesignLiningSecondAdapter,
                                "liningFirstName",
                                "liningSecondName"
                            )
                        }
                }
                it.itemName == AppUtils.getString(R.string.ingredients) -> {
                    mDesignIngredientsSecondAdapter =
                        OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignIngredientsFirstAdapter =
                        OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    mContentView.findViewById<FilterItemView>(R.id.mFiIngredients)
                        .apply {
                            this@FindPictureBrandSimpleChooseManager.initDesignDoubleDeck(
                                it,
                                this,
                                mDesignIngredientsFirstAdapter,
                                mDesignIngredientsSecondAdapter,
                                "ingredientsFirstName",
                                "ingredientsSecondName"
                            )
                        }
                }
                it.itemName == AppUtils.getString(R.string.technology) -> {
                    mDesignTechnologySecondAdapter =
                        OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignTechnologyFirstAdapter =
                        OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    mContentView.findViewById<FilterItemView>(R.id.mFiTechnology)
                        .apply {
                            this@FindPictureBrandSimpleChooseManager.initDesignDoubleDeck(
                                it,
                                this,
                                mDesignTechnologyFirstAdapter,
                                mDesignTechnologySecondAdapter,
                                "technologyFirstName",
                                "technologySecondName"
                            )
                        }
                }
                it.itemName == AppUtils.getString(R.string.silhouette) -> {
                    // The GoodsTypeAdapter type selects the single-select overload, which writes
                    // "silhouette" on every tap.
                    mDesignSilhouetteAdapter =
                        GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
                    mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette)
                        .apply {
                            this@FindPictureBrandSimpleChooseManager.initDesignSimpleDeck(
                                it,
                                this,
                                mDesignSilhouetteAdapter,
                                "silhouette"
                            )
                        }
                }
                it.itemName == AppUtils.getString(R.string.collar_type) -> {
                    mDesignCollarTypeSecondAdapter =
                        OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignCollarTypeFirstAdapter =
                        OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    mContentView.findViewById<FilterItemView>(R.id.mFiCollarType)
                        .apply {
                            this@FindPictureBrandSimpleChooseManager.initDesignDoubleDeck(
                                it,
                                this,
                                mDesignCollarTypeFirstAdapter,
                                mDesignCollarTypeSecondAdapter,
                                "collarTypeFirstName",
                                "collarTypeSecondName"
                            )
                        }
                }
            }
        }
    }

    /**
     * Inflates a five-column grid into the colour row's content frame and fills it with a white
     * "不限" swatch followed by the colour children. A tap highlights the item by name, stores it
     * under "colorName" (a null name is stored as "不限") and refreshes the row text.
     */
    private fun initColor(categoryData: FliterDataBean) {
        // inflate with a parent attaches the layout and returns that parent, so the later
        // findViewById calls search the row's content frame.
        val customView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_base_filter_zk,
                mContentView.findViewById<FilterItemView>(R.id.mFiColors).mView
                    .findViewById(R.id.flContent)
            )
        customView?.findViewById<RecyclerView>(R.id.mRvFliter)?.layoutManager =
            GridLayoutManager(mActivity, 5)
        val colorsList = ArrayList<ColorsBean>()
        val designCategoryString = GsonUtil.mGson.toJson(categoryData.itemTreeValue)
        val categoryBean =
            GsonUtil.mGson.fromJson(designCategoryString, ItemColorTreeValueBean::class.java)
        // When the colour tree has no children, the list stays empty and no "不限" swatch is added.
        categoryBean.children?.let {
            colorsList.add(ColorsBean(null, "不限", null, "#ffffff", null))
            it.forEach { childrenBean ->
                colorsList.add(childrenBean)
            }
        }
        mDesignColorsAdapter = ColorsTypeAdapter(R.layout.item_design_choose, colorsList)

        customView?.findViewById<RecyclerView>(R.id.mRvFliter)?.adapter = mDesignColorsAdapter
        mDesignColorsAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as ColorsBean
            mDesignColorsAdapter?.select(item.name)
            mParamsMap["colorName"] = item.name ?: "不限"
            setColorsText()
        }

    }

    /**
     * Multi-select overload. Each tap passes the name to adapter.select, "不限" clears the whole
     * selection and removes apiType from the map, and the row text is rebuilt from mSelectType.
     * For ordinary taps nothing is written to the map here; onRightClick stores the joined list.
     */
    private fun initDesignSimpleDeck(
        categoryData: FliterDataBean,
        fiItemView: FilterItemView,
        adapter: BaseMultiTypeAdapter?,
        apiType: String
    ) {
        val customView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_base_filter_zk,
                fiItemView.mView
                    .findViewById(R.id.flContent)
            )
        customView?.findViewById<RecyclerView>(R.id.mRvFliter)?.layoutManager =
            GridLayoutManager(mActivity, 3)
        val newsList = ArrayList<ChildrenBean>()
        val designCategoryString = GsonUtil.mGson.toJson(categoryData.itemTreeValue)
        val categoryBean =
            GsonUtil.mGson.fromJson(designCategoryString, ItemTreeValueBean::class.java)
        categoryBean.children?.let {
            newsList.add(ChildrenBean(null, "不限"))
            it.forEach { childrenBean ->
                newsList.add(childrenBean)
            }
        }
        customView?.findViewById<RecyclerView>(R.id.mRvFliter)?.adapter = adapter
        adapter?.setNewData(newsList)
        adapter?.setOnItemClickListener { _, _, position ->
            var selectedText = ""

            val item = adapter.data[position] as ChildrenBean
            if (item.name == "不限") {
                adapter.clearList()
                mParamsMap.remove(apiType)
            } else {
                adapter.select(item.name)
            }
            // Joins the selected names in mSelectType's iteration order. For example, "A" and "B"
            // give "A,B", and an empty selection gives "" so the row is cleared.
            adapter.mSelectType.forEach {
                if (selectedText == "") {
                    selectedText = it
                } else {
                    selectedText += ",$it"
                }
            }
            setDesignSimpleText(fiItemView, selectedText)
        }
    }

    /**
     * Single-select overload. The tapped name is stored under apiType at once, "不限" included (a
     * null name becomes "不限"), and then shown on the row.
     */
    private fun initDesignSimpleDeck(
        categoryData: FliterDataBean,
        fiItemView: FilterItemView,
        adapter: GoodsTypeAdapter?,
        apiType: String
    ) {
        // Same three-column grid and "不限"-first list as the multi-select overload; only the click
        // handling differs.
        val customView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_base_filter_zk,
                fiItemView.mView
                    .findViewById(R.id.flContent)
            )
        customView?.findViewById<RecyclerView>(R.id.mRvFliter)?.layoutManager =
            GridLayoutManager(mActivity, 3)
        val newsList = ArrayList<ChildrenBean>()
        val designCategoryString = GsonUtil.mGson.toJson(categoryData.itemTreeValue)
        val categoryBean =
            GsonUtil.mGson.fromJson(designCategoryString, ItemTreeValueBean::class.java)
        categoryBean.children?.let {
            newsList.add(ChildrenBean(null, "不限"))
            it.forEach { childrenBean ->
                newsList.add(childrenBean)
            }
        }
        customView?.findViewById<RecyclerView>(R.id.mRvFliter)?.adapter = adapter
        adapter?.setNewData(newsList)
        adapter?.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position] as ChildrenBean
            adapter.select(item.name)
            mParamsMap[apiType] = item.name ?: "不限"
            setDesignSimpleText(fiItemView, mParamsMap[apiType])
        }
    }

    /**
     * A null or empty value clears the row text; any other value ends up shown as given.
     */
    private fun setDesignSimpleText(fiItemView: FilterItemView, selectedText: String?) {
        if (selectedText.isNullOrEmpty()) {
            fiItemView.setValue("")
        } else {
            if (selectedText == "不限") {
                fiItemView.setValue("")
            }
            fiItemView.setValue(selectedText)
        }
    }

    /**
     * Writes the summary text of a two-level or simple row. The reset helpers pass "" to blank it.
     */
    private fun setDesignText(selectedText: String?, fiItemView: FilterItemView) {
        fiItemView.setValue(
            if (selectedText == "不限 ") {
                ""
            } else {
                selectedText
            }
        )
    }

    /**
     * Mirrors mParamsMap["colorName"] onto the colour row, so callers update the map first and
     * then call this.
     */
    private fun setColorsText() {
        val selectedText =
            if (mParamsMap["colorName"] == "不限 ") {
                ""
            } else {
                mParamsMap["colorName"]
            }
        mContentView.findViewById<FilterItemView>(R.id.mFiColors).setValue(selectedText)
    }

    /**
     * Builds a two-level picker inside a row. The left list holds first-level names with "不限"
     * first, and the right list shows the chosen item's children with its own "不限" head. Choices
     * are stored under firstName and secondName, while selectName on the adapters only moves the
     * highlight. The right list starts empty and shows the shared empty layout until a first item
     * is picked.
     */
    private fun initDesignDoubleDeck(
        categoryData: FliterDataBean,
        filterItemView: FilterItemView,
        firstAdapter: OptCategoryTypeFirstAdapter?,
        secondAdapter: OptCategoryTypeSecondAdapter?,
        firstName: String,
        secondName: String
    ) {
        val customView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_goods_category,
                filterItemView.mView.findViewById(R.id.flContent)
            )
        customView?.findViewById<RecyclerView>(R.id.rvCategorySecond)?.layoutManager =
            LinearLayoutManager(mActivity)
        customView?.findViewById<NesRecyclerView>(R.id.rvCategoryFirst)?.layoutManager =
            LinearLayoutManager(mActivity)

        customView?.findViewById<NesRecyclerView>(R.id.rvCategoryFirst)
            ?.adapter = firstAdapter
        customView?.findViewById<RecyclerView>(R.id.rvCategorySecond)?.adapter = secondAdapter

        // Inflated without a parent so it can be handed to the adapter as its empty view.
        val emptyLayout = mActivity.layoutInflater.inflate(
            R.layout.empty_category_list,
            null
        )
        secondAdapter?.setEmptyView(emptyLayout)
        // A tap on a new first item stores its name and sets the second key to "不限". A real item
        // then loads its children, "不限" first, into the right list and scrolls it to the top. "不限"
        // or an empty name instead blanks the row and empties the right list.
        firstAdapter?.setOnItemClickListener { baseQuickAdapter, _, i ->
            val item = baseQuickAdapter.data[i]

            if (item !is ChildrenBean)
                return@setOnItemClickListener

            val itemName = item.name ?: return@setOnItemClickListener

            // A missing key counts as "不限", so tapping "不限" on a fresh section does nothing;
            // re-tapping the stored first item also does nothing.
            var selectedCategoryText = mParamsMap[firstName] ?: "不限"

            if (itemName.contentEquals(selectedCategoryText)) return@setOnItemClickListener

            // 更新筛选的品类
            mParamsMap[firstName] = itemName
            mParamsMap[secondName] = "不限"

            firstAdapter.selectName(itemName)
            if (itemName.isNotEmpty() && "不限" != itemName) {
                setDesignText(item.name, filterItemView)
                val apiCategoryData = ArrayList<ChildrenBean>().apply {
                    add(ChildrenBean(null, "不限"))
                    item.children?.let { addAll(it) }
                }
                secondAdapter?.newData(apiCategoryData)
                customView?.findViewById<RecyclerView>(R.id.rvCategorySecond)?.scrollToPosition(0)
            } else {
                setDesignText("", filterItemView)
                secondAdapter?.setNewData(null)
            }
        }
        // When the first adapter fires onSelected, the right list is refilled with that item's
        // children plus a "不限" head, but only if the item has a children list.
        firstAdapter?.setOnSelectedFirstListener(object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(bean: ChildrenBean) {
                if (bean.children != null) {
                    val childrenList = ArrayList<ChildrenBean>()
                    childrenList.add(ChildrenBean(null, "不限"))
                    bean.children?.let { childrenList.addAll(it) }
                    secondAdapter?.setNewData(childrenList)
                }
            }
        })
        // Example: with first "A" stored, tapping "a2" at index 2 stores secondName "a2" and shows
        // "A a2", while tapping index 0 stores "" and shows "A". Right after a first-level change
        // the second key is "不限", so tapping the "不限" head is ignored until another child has been
        // picked.
        secondAdapter?.setOnItemClickListener { baseQuickAdapter, _, i ->
            val item = baseQuickAdapter.data[i]

            if (item !is ChildrenBean)
                return@setOnItemClickListener

            val itemName = item.name ?: return@setOnItemClickListener

            // 更新筛选的品类
            var selectedCategoryName = mParamsMap[firstName] ?: ""
            val selectedCategoryText = mParamsMap[secondName] ?: ""

            if (itemName.contentEquals(selectedCategoryText)) return@setOnItemClickListener

            // 第一项「不限」清空二级选择
            var selectedSecondName = ""
            // Index 0 is the "不限" head; it is recognised by position, not by name.
            if (i != 0) {
                selectedCategoryName += " ${item.name}"
                selectedSecondName = itemName
            }
            mParamsMap[secondName] = selectedSecondName
            secondAdapter.selectName(selectedSecondName)
            setDesignText(selectedCategoryName, filterItemView)
        }
        // The first level is filled last with "不限" first, and the right list starts empty.
        val categoryString = GsonUtil.mGson.toJson(categoryData.itemTreeValue)
        val categoryBean = GsonUtil.mGson.fromJson(categoryString, ItemTreeValueBean::class.java)
        categoryBean.children?.let {
            val childrenList = ArrayList<ChildrenBean>()
            childrenList.add(ChildrenBean(null, "不限"))
            childrenList.addAll(it)
            firstAdapter?.setNewData(childrenList)
        }
        secondAdapter?.setNewData(null)
    }

    /**
     * An empty name is passed to select to drop the highlight. The key is removed, so colour is
     * absent from the result map until picked again.
     */
    private fun resetDesignColor() {
        mDesignColorsAdapter?.select("")
        mParamsMap.remove("colorName")
        setColorsText()
    }

    /**
     * The style grid is multi-select, so clearList drops every chosen name at once.
     */
    private fun resetDesignStyle() {
        mDesignStyleAdapter?.clearList()
        mParamsMap.remove("styleFirstName")
        val filterItemView = mContentView.findViewById<FilterItemView>(R.id.mFiStyles)
        setDesignText("", filterItemView)
    }

    private fun resetDesignSilhouette() {
        mDesignSilhouetteAdapter?.select("")
        mParamsMap.remove("silhouette")
        val filterItemView = mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette)
        setDesignText("", filterItemView)
    }

    /**
     * Two-level resets keep both keys present, with first set to "不限" and second to "". They also
     * empty the right list and blank the row text. Lining, ingredients, technology and collar type
     * repeat this pattern with their own keys.
     */
    private fun resetDesignPatterns() {
        mParamsMap["patternsSecondName"] = ""
        mParamsMap["patternsFirstName"] = "不限"
        mDesignPatternsFirstAdapter?.selectName("")
        mDesignPatternsSecondAdapter?.newData(null)
        val filterItemView = mContentView.findViewById<FilterItemView>(R.id.mFiPatterns)
        setDesignText("", filterItemView)
    }

    private fun resetDesignLining() {
        mParamsMap["liningSecondName"] = ""
        mParamsMap["liningFirstName"] = "不限"
        mDesignLiningFirstAdapter?.selectName("")
        mDesignLiningSecondAdapter?.newData(null)
        val filterItemView = mContentView.findViewById<FilterItemView>(R.id.mFiLining)
        setDesignText("", filterItemView)
    }

    private fun resetDesignIngredients() {
        mParamsMap["ingredientsSecondName"] = ""
        mParamsMap["ingredientsFirstName"] = "不限"
        mDesignIngredientsFirstAdapter?.selectName("")
        mDesignIngredientsSecondAdapter?.newData(null)
        val filterItemView = mContentView.findViewById<FilterItemView>(R.id.mFiIngredients)
        setDesignText("", filterItemView)
    }

    private fun resetDesignTechnology() {
        mParamsMap["technologySecondName"] = ""
        mParamsMap["technologyFirstName"] = "不限"
        mDesignTechnologyFirstAdapter?.selectName("")
        mDesignTechnologySecondAdapter?.newData(null)
        val filterItemView = mContentView.findViewById<FilterItemView>(R.id.mFiTechnology)
        setDesignText("", filterItemView)
    }

    private fun resetDesignCollarType() {
        mParamsMap["collarTypeSecondName"] = ""
        mParamsMap["collarTypeFirstName"] = "不限"
        mDesignCollarTypeFirstAdapter?.selectName("")
        mDesignCollarTypeSecondAdapter?.newData(null)
        val filterItemView = mContentView.findViewById<FilterItemView>(R.id.mFiCollarType)
        setDesignText("", filterItemView)
    }

    /**
     * Finds the first-level item named title in the adapter's current data and stores its
     * children's names in CategoryUtils.map under that title, with null names stored as "".
     * Example: item "A" with children a1 and a2 stores ["a1","a2"]. The "不限" head has no children,
     * so a stored "不限" maps to an empty list; no match stores nothing.
     */
    private fun initActivitymParamMap(
        adapter: OptCategoryTypeFirstAdapter,
        title: String
    ) {
        adapter.data.forEach {
            if (it.name == title) {
                val childList = ArrayList<String>()
                it.children?.forEach { childBean ->
                    childList.add(childBean.name ?: "")
                }
                CategoryUtils.map[title] = childList
            }
        }
    }

    /**
     * Resets the goods category the same way the two-level design resets do, using the
     * "categoryFirstName"/"categorySecondName" keys.
     */
    private fun resetCategory() {
        mParamsMap["categorySecondName"] = ""
        mParamsMap["categoryFirstName"] = "不限"
        mGoodsCategoryFirstAdapter?.selectName("")
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("")
    }

    /**
     * Same two-level pattern as initDesignDoubleDeck, bound to the goods-type row and the fixed
     * "categoryFirstName"/"categorySecondName" keys. Unlike that method it creates the adapters
     * itself. initBusinessCategory may later replace the left list to match the title.
     */
    private fun initCategory(categoryData: FliterDataBean) {
        val customView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_goods_category,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).mView
                    .findViewById(R.id.flContent)
            )
        customView?.findViewById<RecyclerView>(R.id.rvCategorySecond)?.layoutManager =
            LinearLayoutManager(mActivity)
        customView?.findViewById<NesRecyclerView>(R.id.rvCategoryFirst)?.layoutManager =
            LinearLayoutManager(mActivity)
        mGoodsCategorySecondAdapter =
            OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
        customView?.findViewById<NesRecyclerView>(R.id.rvCategoryFirst)
            ?.adapter = mGoodsCategoryFirstAdapter
        customView?.findViewById<RecyclerView>(R.id.rvCategorySecond)
            ?.adapter = mGoodsCategorySecondAdapter

        val emptyLayout = mActivity.layoutInflater.inflate(
            R.layout.empty_category_list,
            null
        )
        mGoodsCategorySecondAdapter?.setEmptyView(emptyLayout)
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { baseQuickAdapter, _, i ->
            val item = baseQuickAdapter.data[i]

            if (item !is ChildrenBean)
                return@setOnItemClickListener

            val itemName = item.name ?: return@setOnItemClickListener

            // A missing first name counts as "不限", so tapping "不限" first is ignored.
            var selectedCategoryText = mParamsMap["categoryFirstName"] ?: "不限"

            if (itemName.contentEquals(selectedCategoryText)) return@setOnItemClickListener

            // 更新筛选的品类
            mParamsMap["categoryFirstName"] = itemName
            mParamsMap["categorySecondName"] = "不限"

            mGoodsCategoryFirstAdapter?.selectName(itemName)
            // Only a non-empty name other than "不限" loads a child list; otherwise the row is
            // blanked and the right list emptied.
            if (itemName.isNotEmpty() && "不限" != itemName) {
                val list = ArrayList<String>()
                item.children?.apply {
                    forEach {
                        list.add(it.name ?: "")
                    }
                }
                setCategoryText(item.name)
                val apiCategoryData = ArrayList<ChildrenBean>().apply {
                    add(ChildrenBean(null, "不限"))
                    item.children?.let { addAll(it) }
                }
                mGoodsCategorySecondAdapter?.newData(apiCategoryData)
                customView?.findViewById<RecyclerView>(R.id.rvCategorySecond)?.scrollToPosition(0)
            } else {
                setCategoryText("")
                mGoodsCategorySecondAdapter?.setNewData(null)
            }
        }
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(bean: ChildrenBean) {
                if (bean.children != null) {
                    val childrenList = ArrayList<ChildrenBean>()
                    childrenList.add(ChildrenBean(null, "不限"))
                    bean.children?.let { childrenList.addAll(it) }
                    mGoodsCategorySecondAdapter?.setNewData(childrenList)
                }
            }
        })
        mGoodsCategorySecondAdapter?.setOnItemClickListener { baseQuickAdapter, _, i ->
            val item = baseQuickAdapter.data[i]

            if (item !is ChildrenBean)
                return@setOnItemClickListener

            val itemName = item.name ?: return@setOnItemClickListener

            // 更新筛选的品类
            var selectedCategoryName = mParamsMap["categoryFirstName"] ?: ""
            val selectedCategoryText = mParamsMap["categorySecondName"] ?: ""

            if (itemName.contentEquals(selectedCategoryText)) return@setOnItemClickListener

            var selectedSecondName = ""
            // Index 0 is the "不限" head and stores an empty second name; any other index appends
            // the child to the first name for the row text.
            if (i != 0) {
                selectedCategoryName += " ${item.name}"
                selectedSecondName = itemName
            }
            mParamsMap["categorySecondName"] = selectedSecondName
            mGoodsCategorySecondAdapter?.selectName(selectedSecondName)
            setCategoryText(selectedCategoryName)
        }

        // Loads the initial goods tree with "不限" first; initBusinessCategory may replace it right
        // after for the current title.
        val categoryString = GsonUtil.mGson.toJson(categoryData.itemTreeValue)
        val categoryBean = GsonUtil.mGson.fromJson(categoryString, ItemTreeValueBean::class.java)
        categoryBean.children?.let {
            val childrenList = ArrayList<ChildrenBean>()
            childrenList.add(ChildrenBean(null, "不限"))
            childrenList.addAll(it)
            mGoodsCategoryFirstAdapter?.setNewData(childrenList)
        }
    }

    /**
     * Shows the category summary on the goods-type row.
     */
    private fun setCategoryText(selectedCategoryText: String?) {
        val text =
            if (selectedCategoryText == "不限 ") {
                ""
            } else {
                selectedCategoryText
            }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).setValue(text)
    }

    /**
     * Builds the three-column season grid from the same source-type and title map that
     * initBusinessCategory reads. For example, source type 11 with a non-shoe title lists "不限"
     * followed by seasonMaps["11"]["服装"]. Taps store the name under "season", with a null name
     * becoming "不限".
     */
    private fun initSeason(categoryData: FliterDataBean) {
        val customView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_base_filter_zk,
                mContentView.findViewById<FilterItemView>(R.id.mFiSeason).mView
                    .findViewById(R.id.flContent)
            )
        customView?.findViewById<RecyclerView>(R.id.mRvFliter)?.layoutManager =
            GridLayoutManager(mActivity, 3)
        val map = GsonUtil.mGson.toJson(categoryData.itemTreeValue)
        val mSeasonList = ArrayList<ChildrenBean>()
        val seasonMaps =
            GsonUtil.mGson.fromJson(map, HashMap::class.java)
        val mShoesSeasonMap = seasonMaps?.get(mSourceType.toString()) as LinkedTreeMap<*, *>?
        mShoesSeasonMap?.get(if (mTitle == "鞋靴") "鞋靴" else "服装")
            ?.let { list ->
                mSeasonList.add(ChildrenBean(null, "不限"))
                (list as List<String>).forEach { season ->
                    mSeasonList.add(ChildrenBean(null, season))
                }

            }

        mSeasonAdapter =
            GoodsTypeAdapter(R.layout.item_goods_choose_text, mSeasonList)
        customView?.findViewById<RecyclerView>(R.id.mRvFliter)?.adapter = mSeasonAdapter
        mSeasonAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as ChildrenBean
            mSeasonAdapter?.select(item.name)
            mParamsMap["season"] = item.name ?: "不限"
            setSeasonText()
        }
    }

    /**
     * Region two-level picker keyed by "city" and "cityList". Its left list is filled by
     * initBusinessRegion, not here, and the empty view's text is blanked so an empty right list
     * shows nothing.
     */
    private fun initRegion() {
        val customView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_goods_category,
                mContentView.findViewById<FilterItemView>(R.id.mFiRegion).mView
                    .findViewById(R.id.flContent)
            )
        customView?.findViewById<RecyclerView>(R.id.rvCategorySecond)?.layoutManager =
            LinearLayoutManager(mActivity)
        customView?.findViewById<NesRecyclerView>(R.id.rvCategoryFirst)?.layoutManager =
            LinearLayoutManager(mActivity)
        mCitySecondAdapter =
            OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
        mCityFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
        customView?.findViewById<NesRecyclerView>(R.id.rvCategoryFirst)
            ?.adapter = mCityFirstAdapter
        customView?.findViewById<RecyclerView>(R.id.rvCategorySecond)
            ?.adapter = mCitySecondAdapter
        val emptyLayout = mActivity.layoutInflater.inflate(
            R.layout.empty_category_list,
            null
        ) as TextView
        emptyLayout.text = ""
        mCitySecondAdapter?.setEmptyView(emptyLayout)

        mCityFirstAdapter?.setOnItemClickListener { baseQuickAdapter, _, i ->
            val item = baseQuickAdapter.data[i]

            if (item !is ChildrenBean)
                return@setOnItemClickListener

            val itemName = item.name ?: return@setOnItemClickListener

            // A missing city counts as "不限", so a first tap on "不限" is ignored.
            var selectedCategoryText = mParamsMap["city"] ?: "不限"

            if (itemName.contentEquals(selectedCategoryText)) return@setOnItemClickListener

            // 更新筛选的城市
            mParamsMap["city"] = itemName
            mParamsMap["cityList"] = "不限"

            mCityFirstAdapter?.selectName(itemName)
            // Only "不限" clears the region; unlike the category picker, an empty name takes the
            // branch that loads a child list.
            if ("不限" == itemName) {
                setRegionText("")
                mCitySecondAdapter?.setNewData(null)
            } else {
                val list = ArrayList<String>()
                item.children?.apply {
                    forEach {
                        list.add(it.name ?: "")
                    }
                }
                setRegionText(item.name)
                val apiCategoryData = ArrayList<ChildrenBean>().apply {
                    add(ChildrenBean(null, "不限"))
                    item.children?.let { addAll(it) }
                }
                mCitySecondAdapter?.newData(apiCategoryData)
                customView?.findViewById<RecyclerView>(R.id.rvCategorySecond)?.scrollToPosition(0)
            }
        }
        mCityFirstAdapter?.setOnSelectedFirstListener(object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(bean: ChildrenBean) {
                if (bean.children != null) {
                    val childrenList = ArrayList<ChildrenBean>()
                    childrenList.add(ChildrenBean(null, "不限"))
                    bean.children?.let { childrenList.addAll(it) }
                    mCitySecondAdapter?.setNewData(childrenList)
                }
            }
        })
        mCitySecondAdapter?.setOnItemClickListener { baseQuickAdapter, _, i ->
            val item = baseQuickAdapter.data[i]

            if (item !is ChildrenBean)
                return@setOnItemClickListener

            val itemName = item.name ?: return@setOnItemClickListener

            // 更新筛选的城市
            var selectedCategoryName = mParamsMap["city"] ?: ""
            val selectedCategoryText = mParamsMap["cityList"] ?: ""

            if (itemName.contentEquals(selectedCategoryText)) return@setOnItemClickListener

            var selectedSecondName = ""
            // Index 0 is the "不限" head and stores an empty cityList; any other index stores the
            // child and shows "city child".
            if (i != 0) {
                selectedCategoryName += " ${item.name}"
                selectedSecondName = itemName
            }
            mParamsMap["cityList"] = selectedSecondName
            mCitySecondAdapter?.selectName(selectedSecondName)
            setRegionText(selectedCategoryName)
        }

    }

    /**
     * Tapping the brand row starts the brand picker with request code 90. The intent carries the
     * current brand, a platform id chosen by source type (9 gives the brand platform), "鞋靴" or
     * "服装" as the source type, and the last picked position. onBrandPickResult is the entry point
     * that stores a picked brand.
     */
    private fun initBrand() {
        mContentView.findViewById<FilterItemView>(R.id.mFiBrand).setOnClickListener {
            // The row's status is toggled before the fast-click check, so a rapid second tap still
            // flips the row but does not open a second picker.
            mContentView.findViewById<FilterItemView>(R.id.mFiBrand).changeStatus()
            if (AppUtils.isFastClick())
                return@setOnClickListener
            val intent = Intent(mActivity, IndexBrandAllActivity::class.java)
            intent.putExtra("brand", mParamsMap["brand"])
            if (mSourceType != 9) {
                intent.putExtra("platformId", ApiConstants.PLATFORM_ID_PUBLISHED)
            } else {
                intent.putExtra("platformId", ApiConstants.PLATFORM_ID_BRAND)
            }
            intent.putExtra("sourceType", if (mTitle == "鞋靴") mTitle else "服装")
            intent.putExtra("position", selectedPosition)
            mActivity.startActivityForResult(
                intent,
                90
            )
        }
    }

    /**
     * Dispatches each entry by itemName to its section builder, so the list order decides build
     * order. initBusinessCategory runs after all builders because it needs the season and goods
     * adapters. Region visibility and the brand row are then set from source type and
     * "is_hide_sell_type", and hidden sections are reset.
     */
    private fun initFiItems() {
        mCategoryData?.let {
            it.forEach { data ->
                when {
                    data.itemName == AppUtils.getString(R.string.season) -> {
                        initSeason(data)
                    }
                    // The region adapters are created empty first, and the left list is then
                    // filled for the current title.
                    data.itemName == "秀场v2" -> {
                        initRegion()
                        initBusinessRegion()
                    }
                    data.itemName == AppUtils.getString(R.string.goods_type) -> {
                        initCategory(data)
                    }
                    data.itemName == AppUtils.getString(R.string.cloth_design_consideration) -> {
                        initDesignView(data)
                    }
                }
            }
        }
        // Source type 9 hides the region row and resets its keys to city "" and cityList "不限".
        if (mSourceType != 9) {
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.GONE
            resetRegion()
        }
        initBusinessCategory()
        initBrand()
        // The value "1" hides the brand row and removes the "brand" key.
        if (mParamsMap["is_hide_sell_type"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiBrand).visibility = View.GONE
            resetBrand()
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiBrand).visibility = View.VISIBLE
        }
    }

    /**
     * Must run before any method that looks views up through mContentView.
     */
    private fun onViewCreate(view: View) {
        mContentView = view
    }

    /**
     * Slides the panel up from one own-height below to its place, from 1.0 to 0.0 of its height,
     * in 500 ms. The dim background colour is applied only when the slide ends.
     */
    private fun showView() {
        val mShowAnim =
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f
            ).apply {
                duration = 500
            }
        mShowAnim.apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    mContentView.findViewById<FrameLayout>(R.id.flRoot)
                        .setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
                }

                override fun onAnimationStart(animation: Animation) {

                }
            })
        }
        // Made visible before the animation starts, otherwise the slide would not be drawn.
        mContentView.visibility = View.VISIBLE
        mContentView.startAnimation(mShowAnim)
    }


    /**
     * Slides the panel down by its own height in 500 ms. The background turns transparent when the
     * slide starts. When it ends, every open row is folded so the next show starts collapsed, and
     * the panel is set GONE.
     */
    override fun hide() {
        val mHideAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f
        ).apply {
            duration = 500
        }
        mHideAnim.apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    mFiItems?.let {
                        for (item in it) {
                            // changeStatus is called only on rows whose isCollapse() is false.
                            if (!item.value.isCollapse()) {
                                item.value.changeStatus()
                            }
                        }
                    }
                    mContentView.visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animation) {
                    mContentView.findViewById<FrameLayout>(R.id.flRoot)
                        .setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
                }
            })
        }
        mContentView.startAnimation(mHideAnim)
    }

    /**
     * Starts the hide animation only when the panel is visible. The blur is then detached from its
     * ImageView before being recycled, so the view no longer holds the bitmap.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mContentView.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(null)
        // run yields the bitmap only while it is not yet recycled, so recycle runs at most once
        // across repeated dismiss calls.
        mBlur?.run {
            if (!isRecycled) this
            else null
        }?.recycle()
    }

    /**
     * Snapshots the activity's decor view into an ARGB_8888 bitmap of its current size and blurs
     * it with radius 20 for the panel background. The decor view must already have a width and
     * height above zero, since Bitmap.createBitmap rejects zero sizes.
     */
    private fun initRootView(view: View) {
        //高斯模糊
        val contentView = mActivity.window.decorView
        val bitmap =
            Bitmap.createBitmap(contentView.width, contentView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        contentView.draw(canvas)
        mBlur = BlurBitmap.blur(
            mActivity,
            bitmap,
            20f
        )

        // 设置高斯模糊背景
        val ivBlur = view.findViewById<ImageView>(R.id.ivBlur)
        ivBlur.setImageBitmap(mBlur)
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        // Sizes the status bar spacer to the status bar height, so the panel content starts below
        // it.
        view.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = statusBarHeight

        // The close button only hides the panel; it neither resets choices nor calls the callback.
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            if (AppUtils.isFastClick())
                return@setOnClickListener
            hide()
        }

        // These numbers must match the ones each row passes to collapseOtherItem in
        // addStatusListener.
        mFiItems = HashMap<Int, FilterItemView>().apply {
            put(1, view.findViewById<FilterItemView>(R.id.mFiSeason))
            put(2, view.findViewById<FilterItemView>(R.id.mFiRegion))
            put(3, view.findViewById<FilterItemView>(R.id.mFiBrand))
            put(4, view.findViewById<FilterItemView>(R.id.mFiGoodsType))
            put(5, view.findViewById<FilterItemView>(R.id.mFiColors))
            put(6, view.findViewById<FilterItemView>(R.id.mFiStyles))
            put(7, view.findViewById<FilterItemView>(R.id.mFiPatterns))
            put(8, view.findViewById<FilterItemView>(R.id.mFiLining))
            put(9, view.findViewById<FilterItemView>(R.id.mFiIngredients))
            put(10, view.findViewById<FilterItemView>(R.id.mFiTechnology))
            put(11, view.findViewById<FilterItemView>(R.id.mFiSilhouette))
            put(12, view.findViewById<FilterItemView>(R.id.mFiCollarType))
        }
        // The right button confirms and the left button resets all sections.
        view.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            override fun onRightClick() {
                if (AppUtils.isFastClick())
                    return
                // Before the map is handed out, the children of each chosen first-level item are
                // cached in CategoryUtils.map under that item's name. isNullOrBlank skips a reset
                // region, whose city is "". A first name of "不限" still passes and stores an empty
                // list.
                if (!mParamsMap["city"].isNullOrBlank()) {
                    initActivitymParamMap(
                        mCityFirstAdapter!!,
                        mParamsMap["city"] ?: ""
                    )
                }
                if (!mParamsMap["categoryFirstName"].isNullOrBlank()) {
                    initActivitymParamMap(
                        mGoodsCategoryFirstAdapter!!,
                        mParamsMap["categoryFirstName"] ?: ""
                    )
                }
                if (!mParamsMap["patternsFirstName"].isNullOrBlank()) {
                    initActivitymParamMap(
                        mDesignPatternsFirstAdapter!!,
                        mParamsMap["patternsFirstName"] ?: ""
                    )
                }
                if (!mParamsMap["liningFirstName"].isNullOrBlank()) {
                    initActivitymParamMap(
                        mDesignLiningFirstAdapter!!,
                        mParamsMap["liningFirstName"] ?: ""
                    )
                }
                if (!mParamsMap["ingredientsFirstName"].isNullOrBlank()) {
                    initActivitymParamMap(
                        mDesignIngredientsFirstAdapter!!,
                        mParamsMap["ingredientsFirstName"] ?: ""
                    )
                }
                if (!mParamsMap["technologyFirstName"].isNullOrBlank()) {
                    initActivitymParamMap(
                        mDesignTechnologyFirstAdapter!!,
                        mParamsMap["technologyFirstName"] ?: ""
                    )
                }
                if (!mParamsMap["collarTypeFirstName"].isNullOrBlank()) {
                    initActivitymParamMap(
                        mDesignCollarTypeFirstAdapter!!,
                        mParamsMap["collarTypeFirstName"] ?: ""
                    )
                }
                // The style list is written only here, as a comma list of mSelectType in its
                // iteration order; an empty selection stores "".
                var selectText = ""
                mDesignStyleAdapter?.mSelectType?.forEach {
                    if (selectText == "") {
                        selectText = it
                    } else {
                        selectText += ",$it"
                    }
                }
                mParamsMap["styleFirstName"] = selectText
                // The panel is hidden before the callback runs, and the callback receives
                // mParamsMap itself.
                hide()
                mFunction(mParamsMap)
            }

            // Clears every section but leaves the panel open and does not call the callback.
            override fun onLeftClick() {
                resetDesignLining()
                resetDesignPatterns()
                resetDesignStyle()
                resetDesignColor()
                resetDesignTechnology()
                resetDesignCollarType()
                resetDesignIngredients()
                resetDesignSilhouette()
                resetRegion()
                resetSeason()
                resetCategory()
                resetBrand()
            }
        })
    }

    /**
     * Removes the key instead of writing "不限", so no brand is sent until one is picked again.
     */
    private fun resetBrand() {
        //重置品牌
        mParamsMap.remove("brand")
        setBrandText()
    }

    /**
     * Clears the season highlight and removes the key, then blanks the row.
     */
    private fun resetSeason() {
        //重置季节
        mSeasonAdapter?.select("")
        mParamsMap.remove("season")
        setSeasonText()
    }

    /**
     * The region keys stay present, with city "" and cityList "不限". The confirm check skips the
     * blank city, and show() drops both values when they come back in.
     */
    private fun resetRegion() {
        //重置城市
        mParamsMap["city"] = ""
        mParamsMap["cityList"] = "不限"
        mCityFirstAdapter?.selectName("")
        mCitySecondAdapter?.newData(null)
        setRegionText("")
    }


    /**
     * Stores the picked brand and its position; the position is sent back to the picker as
     * "position" the next time it opens.
     */
    override fun onBrandPickResult(brand: String, position: Int) {
        mParamsMap["brand"] = brand
        selectedPosition = position
        setBrandText()
    }

    /**
     * A null or empty brand blanks the row; any other value ends up shown as stored.
     */
    private fun setBrandText() {
        val season = mParamsMap["brand"]
        if (season.isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiBrand).setValue("")
        } else {
            if (mParamsMap["brand"] == "不限") {
                mContentView.findViewById<FilterItemView>(R.id.mFiBrand).setValue("")
            }
            mContentView.findViewById<FilterItemView>(R.id.mFiBrand).setValue(mParamsMap["brand"] ?: "")
        }
    }

    /**
     * A null or empty season blanks the row; any other value ends up shown as stored.
     */
    private fun setSeasonText() {
        val season = mParamsMap["season"]
        if (season.isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiSeason).setValue("")
        } else {
            if (mParamsMap["season"] == "不限") {
                mContentView.findViewById<FilterItemView>(R.id.mFiSeason).setValue("")
            }
            mContentView.findViewById<FilterItemView>(R.id.mFiSeason).setValue(mParamsMap["season"] ?: "")
        }
    }

    /**
     * Shows the region summary on the region row.
     */
    private fun setRegionText(selectedCategoryText: String?) {
        val text =
            if (selectedCategoryText == "不限 ") {
                ""
            } else {
                selectedCategoryText
            }
        mContentView.findViewById<FilterItemView>(R.id.mFiRegion).setValue(text)

    }

    /**
     * When a row opens (isCollapse false), it asks collapseOtherItem to fold every other open row,
     * using its own number from mFiItems. The numbers follow mFiItems, not the order of
     * registration here.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiSeason).addOnImageStatusChangeListener(
            object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(1)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiRegion).addOnImageStatusChangeListener(
            object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(2)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiBrand).addOnImageStatusChangeListener(
            object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(3)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).addOnImageStatusChangeListener(
            object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(4)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiCollarType)
            .addOnImageStatusChangeListener(
                object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(12)
                        }
                    }
                })
        mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette)
            .addOnImageStatusChangeListener(
                object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(11)
                        }
                    }
                })
        mContentView.findViewById<FilterItemView>(R.id.mFiTechnology)
            .addOnImageStatusChangeListener(
                object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(10)
                        }
                    }
                })
        mContentView.findViewById<FilterItemView>(R.id.mFiIngredients)
            .addOnImageStatusChangeListener(
                object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(9)
                        }
                    }
                })
        mContentView.findViewById<FilterItemView>(R.id.mFiLining)
            .addOnImageStatusChangeListener(
                object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(8)
                        }
                    }
                })
        mContentView.findViewById<FilterItemView>(R.id.mFiPatterns)
            .addOnImageStatusChangeListener(
                object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(7)
                        }
                    }
                })
        mContentView.findViewById<FilterItemView>(R.id.mFiStyles)
            .addOnImageStatusChangeListener(
                object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(6)
                        }
                    }
                })
        mContentView.findViewById<FilterItemView>(R.id.mFiColors)
            .addOnImageStatusChangeListener(
                object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(5)
                        }
                    }
                })
    }

    /**
     * Skips the row numbered item and calls changeStatus only on other rows whose isCollapse() is
     * false; rows that are already folded are left alone.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.let {
            it.forEach { map ->
                if (map.key != item) {
                    if (!map.value.isCollapse()) {
                        map.value.changeStatus()
                    }
                }
            }
        }
    }

    /**
     * Reopens the same panel for new input. Incoming entries equal to "不限" or "" are dropped and
     * the map is replaced. A changed title resets every section before the title-dependent lists
     * are rebuilt. Highlights and row texts are then restored from the map, and the panel slides
     * in. Example: {"season":"S","city":"不限","brand":""} keeps only season "S".
     */
    override fun show(
        paramsMap: HashMap<String, String>?,
        title: String?,
        data: ArrayList<FliterDataBean>?,
        souceType: Int,
        function: ((HashMap<String, String>) -> Unit)?
    ) {
        var newParamsMap: LinkedHashMap<String, String>? = null
        paramsMap?.let { map ->
            newParamsMap = LinkedHashMap<String, String>().apply {
                map.filter {
                    it.value != "不限" && it.value != ""
                }.forEach {
                    this[it.key] = it.value
                }
            }
        }
        // The map is cleared even when paramsMap is null, so null input starts with no choices.
        mParamsMap.clear()
        newParamsMap?.let {
            if (it.isEmpty()) {
                mParamsMap.clear()
            } else {
                it.forEach { map ->
                    mParamsMap[map.key] = map.value
                }
            }
        }
        function?.let {
            mFunction = it
        }
        // These resets run after the incoming map is loaded. A title change therefore also drops
        // or overwrites any incoming values for these keys, for instance "brand" is removed and
        // "categoryFirstName" becomes "不限".
        if (mTitle != title) {
            resetDesignLining()
            resetDesignPatterns()
            resetDesignStyle()
            resetDesignColor()
            resetDesignTechnology()
            resetDesignCollarType()
            resetDesignIngredients()
            resetDesignSilhouette()
            resetRegion()
            resetSeason()
            resetBrand()
            resetCategory()
        }

        // mTitle is set before both rebuild calls because each branches on it. mSourceType is set
        // just before initBusinessCategory, whose season lookup uses it as the map key.
        mTitle = title ?: ""
        initBusinessRegion()
        setSeasonText()
        setBrandText()
        mSourceType = souceType
        initBusinessCategory()

        if (mSourceType != 9) {
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.GONE
            resetRegion()
        }
        // Restores the season highlight from the map, or passes "" when no season is stored.
        mSeasonAdapter?.select(mParamsMap["season"] ?: "")
        // Region restore: a missing city defaults to "不限" and a missing cityList to "", which
        // setDesignSecondAdapter treats as no child chosen.
        mContentView.findViewById<FilterItemView>(R.id.mFiRegion).let { mFlRegion ->
            val cityFirstName = mParamsMap["city"] ?: "不限"
            val citySecondName = mParamsMap["cityList"] ?: ""
            setDesignSecondAdapter(
                mCityFirstAdapter,
                mCitySecondAdapter,
                cityFirstName,
                citySecondName,
                mFlRegion
            )
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType)
            .let { mFlGoodsCategory ->
                val cityFirstName = mParamsMap["categoryFirstName"] ?: "不限"
                val citySecondName = mParamsMap["categorySecondName"] ?: ""
                setDesignSecondAdapter(
                    mGoodsCategoryFirstAdapter,
                    mGoodsCategorySecondAdapter,
                    cityFirstName,
                    citySecondName,
                    mFlGoodsCategory
                )
            }
        // For a "鞋靴" title the design keys are reset first, so showDesign then restores from the
        // cleared state.
        resetDesign()
        showDesign()
        // Brand visibility is re-checked after the map is replaced, because "is_hide_sell_type"
        // comes from the new parameters.
        if (mParamsMap["is_hide_sell_type"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiBrand).visibility = View.GONE
            resetBrand()
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiBrand).visibility = View.VISIBLE
        }
        showView()
    }

    /**
     * Restores each design section from mParamsMap: colour and silhouette by a single name, style
     * by splitting the stored comma list, and two-level sections through setDesignSecondAdapter.
     * Example: styleFirstName "A,B" selects A and B. An absent key splits "" into a list holding
     * one empty string.
     */
    private fun showDesign() {
        setColorsText()
        mDesignColorsAdapter?.select(mParamsMap["colorName"] ?: "")
        val styleName = mParamsMap["styleFirstName"] ?: ""
        val styleList = styleName.split(",")
        mContentView.findViewById<FilterItemView>(R.id.mFiStyles).let { mFiStyles ->
            setDesignSimpleText(mFiStyles, mParamsMap["styleFirstName"] ?: "")
        }
        mDesignStyleAdapter?.selectList(styleList)
        mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette).let { mFiSilhouette ->
            setDesignSimpleText(mFiSilhouette, mParamsMap["silhouette"] ?: "")
        }
        mDesignSilhouetteAdapter?.select(mParamsMap["silhouette"] ?: "")
        mContentView.findViewById<FilterItemView>(R.id.mFiPatterns).let { mFiPatterns ->
            val patternsFirstName = mParamsMap["patternsFirstName"] ?: "不限"
            val patternsSecondName = mParamsMap["patternsSecondName"] ?: ""
            setDesignSecondAdapter(
                mDesignPatternsFirstAdapter,
                mDesignPatternsSecondAdapter,
                patternsFirstName,
                patternsSecondName,
                mFiPatterns
            )
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiLining).let { mFiLining ->
            val liningFirstName = mParamsMap["liningFirstName"] ?: "不限"
            val liningSecondName = mParamsMap["liningSecondName"] ?: ""
            setDesignSecondAdapter(
                mDesignLiningFirstAdapter,
                mDesignLiningSecondAdapter,
                liningFirstName,
                liningSecondName,
                mFiLining
            )
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiIngredients).let { mFiIngredients ->
            val ingredientsFirstName = mParamsMap["ingredientsFirstName"] ?: "不限"
            val ingredientsSecondName = mParamsMap["ingredientsSecondName"] ?: ""
            setDesignSecondAdapter(
                mDesignIngredientsFirstAdapter,
                mDesignIngredientsSecondAdapter,
                ingredientsFirstName,
                ingredientsSecondName,
                mFiIngredients
            )
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiTechnology).let { mFiTechnology ->
            val technologyFirstName = mParamsMap["technologyFirstName"] ?: "不限"
            val technologySecondName = mParamsMap["technologySecondName"] ?: ""
            setDesignSecondAdapter(
                mDesignTechnologyFirstAdapter,
                mDesignTechnologySecondAdapter,
                technologyFirstName,
                technologySecondName,
                mFiTechnology
            )
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiCollarType).let { mFiCollarType ->
            val collarTypeFirstName = mParamsMap["collarTypeFirstName"] ?: "不限"
            val collarTypeSecondName = mParamsMap["collarTypeSecondName"] ?: ""
            setDesignSecondAdapter(
                mDesignCollarTypeFirstAdapter,
                mDesignCollarTypeSecondAdapter,
                collarTypeFirstName,
                collarTypeSecondName,
                mFiCollarType
            )
        }
    }

    /**
     * The row text is the first name alone when the second name is "" or "不限", otherwise "first
     * second". The first item is then highlighted by name. For a real first name, its children are
     * loaded into the right list with "不限" first, and the second name is highlighted. Example:
     * first "A" with children a1 and a2 plus second "a2" gives text "A a2" and a list of 不限, a1,
     * a2. With no matching first item the right list is left unchanged.
     */
    private fun setDesignSecondAdapter(
        firstAdapter: OptCategoryTypeFirstAdapter?,
        secondAdapter: OptCategoryTypeSecondAdapter?,
        firstName: String,
        secondName: String,
        filterItemView: FilterItemView
    ) {
        if (secondName == "") {
            setDesignText(
                firstName, filterItemView
            )
        } else if (secondName == "不限") {
            setDesignText(
                firstName, filterItemView
            )
        } else {
            setDesignText(
                firstName + " " + secondName, filterItemView
            )
        }

        firstAdapter?.selectName(firstName)

        if (firstName != "不限" && firstName != "") {
            firstAdapter?.data?.forEach {
                val itemTitle = it.name ?: ""
                if (itemTitle.isNotBlank() && itemTitle == firstName) {
                    val apiCategoryData = ArrayList<ChildrenBean>().apply {
                        add(ChildrenBean(null, "不限"))
                        it.children?.let { addAll(it) }
                    }
                    // A size of 1 means only the "不限" head is present, so the list is emptied and
                    // the empty view shows instead.
                    if (apiCategoryData.size == 1) {
                        secondAdapter?.setNewData(null)
                    } else {
                        secondAdapter?.setNewData(apiCategoryData)
                    }
                }
            }
            secondAdapter?.selectName(secondName)
        } else {
            secondAdapter?.setNewData(null)
        }
    }

    /**
     * Part of FindPictureImpl; no date filter exists in this panel, so the result is ignored.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {

    }
}
