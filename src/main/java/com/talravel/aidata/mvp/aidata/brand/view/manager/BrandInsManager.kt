/*
 * Builds and runs a filter panel that slides up over the brand detail screen. The constructor
 * takes a blurred snapshot of the window as the backdrop, wires up the collapsible filter rows,
 * fills each row from the FliterDataBean list, and animates the panel in. Each row pairs a
 * FilterItemView with one or two adapters. A click writes the choice into mParamsMap under a fixed
 * key and refreshes that row's summary text. The reset helpers return keys to their empty state.
 * show() loads a caller's saved map back into the adapters and summaries, and the confirm button
 * passes mParamsMap to the callback before hide(). Expanding any row collapses every other row,
 * using the row numbers stored in mFiItems.
 */
package com.talravel.aidata.mvp.aidata.brand.view.manager

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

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
import com.talravel.aidata.mvp.aidata.brand.view.activity.EBrandDetailActivity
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
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * Slide-up filter panel shown on the brand detail page.
 */
class BrandInsManager(activity: EBrandDetailActivity,
                      view: View,
                      paramsMap: HashMap<String, String>? = null,
                      categoryData: ArrayList<FliterDataBean>? = null,
                      title: String,
                      sourceType: Int? = 11,
                      function: ((HashMap<String, String>) -> Unit)?
) : FindPictureImpl {

    /**
     * Host activity. It supplies the inflater used for every row, the context for each layout
     * manager, and the decor view that initRootView snapshots for the blurred backdrop.
     */
    var mActivity: EBrandDetailActivity = activity
    /**
     * Filter definitions taken from the constructor. initFiItems and initBusiness match its
     * entries by itemName. show() never replaces this list, so rows are only built once from the
     * constructor data.
     */
    private var mCategoryData = categoryData
    /**
     * The one selection state that every row writes to, and the same map instance passed to
     * mFunction on confirm. Each row uses fixed keys, such as "season", "region", "colorName",
     * "silhouette", "styleFirstName", and a first/second name pair for each two-level row. A value
     * of "不限" or "" means no choice for that row.
     */
    private val mParamsMap = hashMapOf<String, String>()
    /**
     * Category title. It decides which goods-category tree and which season list apply ("鞋靴", or
     * titles containing "童装"), and whether the goods-type row is hidden. show() compares it with
     * the incoming title to decide whether every row must be reset.
     */
    var mTitle = title
    /**
     * Loading overlay, looked up by id in onViewCreate. It stays null if the layout has no
     * viewLoading.
     */
    private var mViewLoading: View? = null
    /**
     * Panel root, assigned in onViewCreate. Every row lookup by id goes through it, so it must be
     * set before addStatusListener and initFiItems run.
     */
    private lateinit var mContentView: View
    private var mFunction: ((HashMap<String, String>) -> Unit)? = function
    /**
     * Row views keyed 1 to 11, filled in initRootView. Each row passes its key to
     * collapseOtherItem so that it is the one row left open.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    /**
     * Single-choice adapters for the season and region grids, which write "season" and "region"
     * respectively.
     */
    private var mSeasonAdapter: GoodsTypeAdapter? = null
    private var mRegionAdapter: GoodsTypeAdapter? = null


    /**
     * Two-level goods-category lists. The first list holds parents with a leading "不限" entry, and
     * the second list holds the chosen parent's children.
     */
    private var mGoodsCategoryFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: OptCategoryTypeSecondAdapter? = null


    /**
     * First/second adapter pairs for the two-level design rows. They are created in initDesignView
     * only when the design tree contains a child with the matching name; otherwise they stay null,
     * which is why every use goes through a safe call.
     */
    private var mDesignPatternsSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignPatternsFirstAdapter: OptCategoryTypeFirstAdapter? = null

    private var mDesignLiningSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignLiningFirstAdapter: OptCategoryTypeFirstAdapter? = null

    private var mDesignIngredientsSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignIngredientsFirstAdapter: OptCategoryTypeFirstAdapter? = null

    private var mDesignTechnologySecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignTechnologyFirstAdapter: OptCategoryTypeFirstAdapter? = null

    /**
     * Single-choice silhouette grid, plus the collar-type pair, which works like the other
     * two-level design rows.
     */
    private var mDesignSilhouetteAdapter: GoodsTypeAdapter? = null
    private var mDesignCollarTypeSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignCollarTypeFirstAdapter: OptCategoryTypeFirstAdapter? = null

    /**
     * The colour grid writes "colorName". The style grid allows several choices, and its selection
     * is joined with commas into "styleFirstName" only when the user confirms.
     */
    private var mDesignColorsAdapter: ColorsTypeAdapter? = null
    private var mDesignStyleAdapter: BaseMultiTypeAdapter? = null
    /**
     * Source type used as the first key into the season tree: its toString() is the key, so the
     * default 11 looks up "11". show() overwrites it each time it is called.
     */
    private var mSourceType = sourceType
    /**
     * Blurred window snapshot shown behind the panel. dismiss() recycles it.
     */
    var mBlur: Bitmap? = null

    /**
     * Order matters here. The incoming params are copied first, so resetDesign can read "gender".
     * initRootView builds the backdrop, mFiItems and the buttons. onViewCreate sets mContentView,
     * which addStatusListener and initFiItems both need. Only then is the panel animated in.
     */
    init {
        paramsMap?.apply {
            for ((k, v) in this) {
                mParamsMap[k] = v
            }
        }
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        initFiItems()
        showView()
    }

    /**
     * Runs when the design rows are built. If the incoming "gender" is "鞋靴", it clears all eight
     * design rows and hides the whole design block; otherwise it only makes the block visible. On
     * this first call the design adapters are still null, so the resets only change the map and
     * the summary texts.
     */
    private fun resetDesign() {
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

    /**
     * The design entry's itemTreeValue holds generic Gson objects. It is converted through JSON
     * into a typed ItemTreeValueListBean, and each child is then dispatched by itemName to the
     * matching row builder. A child with any other name is ignored and its adapters stay null.
     */
    private fun initDesignView(bean: FliterDataBean) {
        resetDesign()
        val gson = GsonUtil.mGson
        // Converting to a JSON string and back turns the untyped tree (maps and lists) into typed
        // beans. If itemTreeValue is null, this produces a null result rather than an empty bean.
        val itemTreeValueFromTypeToken = gson.fromJson(gson.toJson(bean.itemTreeValue), ItemTreeValueListBean::class.java)
        itemTreeValueFromTypeToken.children?.forEachIndexed { _, it ->
            when (it.itemName) {
                "色系" -> initColor(it)
                // Style uses a BaseMultiTypeAdapter, so the multi-select overload of
                // initDesignSimpleDeck is picked. Silhouette below passes a GoodsTypeAdapter and
                // gets the single-select overload. The choice follows the declared adapter type.
                AppUtils.getString(R.string.styles) -> {
                    mDesignStyleAdapter = BaseMultiTypeAdapter(R.layout.item_goods_choose_text, null)
                    val fiStyles = mContentView.findViewById<FilterItemView>(R.id.mFiStyles)
                    initDesignSimpleDeck(it, fiStyles, mDesignStyleAdapter, "styleFirstName")
                }
                AppUtils.getString(R.string.patterns) -> {
                    // Fresh adapters are created on every call, and the fields keep only the
                    // newest pair. The resets and showDesign act on whichever pair the fields
                    // hold.
                    mDesignPatternsSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignPatternsFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    val fiPatterns = mContentView.findViewById<FilterItemView>(R.id.mFiPatterns)
                    initDesignDoubleDeck(it, fiPatterns, mDesignPatternsFirstAdapter, mDesignPatternsSecondAdapter, "patternsFirstName", "patternsSecondName")
                }
                AppUtils.getString(R.string.lining) -> {
                    mDesignLiningSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignLiningFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    val fiLining = mContentView.findViewById<FilterItemView>(R.id.mFiLining)
                    initDesignDoubleDeck(it, fiLining, mDesignLiningFirstAdapter, mDesignLiningSecondAdapter, "liningFirstName", "liningSecondName")
                }
                AppUtils.getString(R.string.ingredients) -> {
                    mDesignIngredientsSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignIngredientsFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    val fiIngredients = mContentView.findViewById<FilterItemView>(R.id.mFiIngredients)
                    initDesignDoubleDeck(it, fiIngredients, mDesignIngredientsFirstAdapter, mDesignIngredientsSecondAdapter, "ingredientsFirstName", "ingredientsSecondName")
                }
                AppUtils.getString(R.string.technology) -> {
                    mDesignTechnologySecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignTechnologyFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    val fiTechnology = mContentView.findViewById<FilterItemView>(R.id.mFiTechnology)
                    initDesignDoubleDeck(it, fiTechnology, mDesignTechnologyFirstAdapter, mDesignTechnologySecondAdapter, "technologyFirstName", "technologySecondName")
                }
                AppUtils.getString(R.string.silhouette) -> {
                    mDesignSilhouetteAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
                    val fiSilhouette = mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette)
                    initDesignSimpleDeck(it, fiSilhouette, mDesignSilhouetteAdapter, "silhouette")
                }
                AppUtils.getString(R.string.collar_type) -> {
                    mDesignCollarTypeSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignCollarTypeFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    val fiCollarType = mContentView.findViewById<FilterItemView>(R.id.mFiCollarType)
                    initDesignDoubleDeck(it, fiCollarType, mDesignCollarTypeFirstAdapter, mDesignCollarTypeSecondAdapter, "collarTypeFirstName", "collarTypeSecondName")
                }
            }
        }

    }

    /**
     * Builds the colour grid, five columns wide, inside the mFiColors row. The "不限" swatch with
     * colour "#ffffff" is put first only when the parsed children are non-null. With no children
     * the grid stays empty.
     */
    private fun initColor(bean: FliterDataBean) {
        val view = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk,
                mContentView.findViewById<FilterItemView>(R.id.mFiColors).mView.findViewById(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 5)
        val list = mutableListOf<ColorsBean>()
        val gson = GsonUtil.mGson
        val itemTreeValueFromTypeToken = gson.fromJson(gson.toJson(bean.itemTreeValue), ItemColorTreeValueBean::class.java)
        itemTreeValueFromTypeToken.children?.apply {
            list.add(ColorsBean(null, "不限", null, "#ffffff", null))
            for (item in this) {
                list.add(item)
            }
        }
        // The adapter is created already holding the list. The other grids are given their data
        // later through setNewData.
        mDesignColorsAdapter = ColorsTypeAdapter(R.layout.item_design_choose, list)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mDesignColorsAdapter
        // A tap highlights the colour by name and stores it under "colorName". A null name is
        // stored as "不限".
        mDesignColorsAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as ColorsBean
            mDesignColorsAdapter?.select(item.name)
            mParamsMap["colorName"] = item.name ?: "不限"
            setColorsText()
        }
    }

    /**
     * Multi-select deck. Tapping "不限" clears the adapter's selection and removes apiType from the
     * map. Tapping any other item goes to select. The row summary is the adapter's mSelectType
     * joined with commas, so a selection of A then B shows "A,B". This listener never writes the
     * joined value into the map; onRightClick does that for "styleFirstName".
     */
    private fun initDesignSimpleDeck(bean: FliterDataBean, view: FilterItemView,
                                     adapter: BaseMultiTypeAdapter?, apiType: String) {
        val view1 = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk,
                view.mView.findViewById(R.id.flContent)
        )
        // Three-column grid. The "不限" entry is put first only when the parsed children are
        // non-null.
        view1.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val list = mutableListOf<ChildrenBean>()
        val gson = GsonUtil.mGson
        val itemTreeValueFromTypeToken = gson.fromJson(gson.toJson(bean.itemTreeValue), ItemTreeValueBean::class.java)
        itemTreeValueFromTypeToken.children?.apply {
            list.add(ChildrenBean(null, "不限"))
            for (item in this) {
                list.add(item)
            }
        }
        view1.findViewById<RecyclerView>(R.id.mRvFliter).adapter = adapter
        adapter?.setNewData(list)
        adapter?.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position] as ChildrenBean
            if (item.name == "不限") {
                adapter.clearList()
                mParamsMap.remove(apiType)
            } else {
                adapter!!.select(item.name)
            }
            // Joins the selected names with commas and no spaces. An empty selection gives "",
            // which clears the summary.
            var name = ""
            adapter.mSelectType.forEachIndexed { _, s ->
                name = if (name == "") s else "$name,$s"
            }
            setDesignSimpleText(view, name)
        }

    }

    /**
     * Single-select deck. A tap highlights the item and stores its name under apiType, with a null
     * name stored as "不限". The summary is then read back from the map.
     */
    private fun initDesignSimpleDeck(bean: FliterDataBean, view: FilterItemView,
                                     adapter: GoodsTypeAdapter?, apiType: String) {
        val view1 = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk,
                view.mView.findViewById(R.id.flContent)
        )
        view1.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val list = mutableListOf<ChildrenBean>()
        val gson = GsonUtil.mGson
        val itemTreeValueFromTypeToken = gson.fromJson(gson.toJson(bean.itemTreeValue), ItemTreeValueBean::class.java)
        itemTreeValueFromTypeToken.children?.apply {
            list.add(ChildrenBean(null, "不限"))
            for (item in this) {
                list.add(item)
            }
        }
        view1.findViewById<RecyclerView>(R.id.mRvFliter).adapter = adapter
        adapter?.setNewData(list)
        adapter?.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position] as ChildrenBean
            adapter!!.select(item.name)
            mParamsMap[apiType] = item.name ?: "不限"
            setDesignSimpleText(view, mParamsMap[apiType])
        }

    }

    /**
     * Writes a single-select or multi-select summary into the row. A null or empty name clears the
     * text.
     */
    private fun setDesignSimpleText(view: FilterItemView, name: String?) {
        if (name.isNullOrEmpty()) {
            view.setValue("")
        } else {
            if (name == "不限") {
                view.setValue("")
            }
            view.setValue(name)
        }
    }

    /**
     * Sets a row's summary. It is shared by the two-level design rows and by their resets, which
     * pass "".
     */
    private fun setDesignText(selectedText: String?, view: FilterItemView) {
        val text = if (selectedText == "不限 ") "" else selectedText
        view.setValue(text)
    }

    /**
     * Shows the stored "colorName" in the colour row. If the key is absent, a null value is passed
     * to setValue.
     */
    private fun setColorsText() {
        val text = if (mParamsMap["colorName"] == "不限 ") "" else mParamsMap["colorName"]
        mContentView.findViewById<FilterItemView>(R.id.mFiColors).setValue(text)
    }

    /**
     * Builds a two-level picker inside the given row. The first list holds the parents with a
     * leading "不限" entry. The second list shows the chosen parent's children, also with a leading
     * "不限". Choices are stored under firstName and secondName. All listeners are attached before
     * the first list receives its data at the end.
     */
    private fun initDesignDoubleDeck(bean: FliterDataBean, view: FilterItemView,
                                     firstAdapter: OptCategoryTypeFirstAdapter?,
                                     secondAdapter: OptCategoryTypeSecondAdapter?,
                                     firstName: String, secondName: String) {
        val view1 = mActivity.layoutInflater.inflate(R.layout.layout_goods_category,
                view.mView.findViewById(R.id.flContent)
        )
        view1.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        view1.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        view1.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = firstAdapter
        view1.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = secondAdapter
        // Shown in the second list whenever it has no data, which is the case until a real parent
        // is picked.
        val emptyViewSecond = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        secondAdapter?.setEmptyView(emptyViewSecond)
        firstAdapter?.apply {
            // A first-level tap is ignored if it repeats the stored parent; a missing key counts
            // as "不限". Choosing a new parent stores it and sets the second key back to "不限".
            // Choosing "不限" or a blank name clears the summary and the second list. Any other
            // parent shows its name and loads its children, with a "不限" head, into the second
            // list.
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.data[position] as? ChildrenBean
                if (item == null) return@setOnItemClickListener
                var instanceName = mParamsMap[firstName]
                if (instanceName == null) instanceName = "不限"
                item.name?.apply {
                    if (this == instanceName) return@setOnItemClickListener
                    mParamsMap[firstName] = this
                    mParamsMap[secondName] = "不限"
                    firstAdapter.selectName(this)
                    if (this == "" || "不限" == this) {
                        setDesignText("", view)
                        secondAdapter?.setNewData(null)
                    } else {
                        setDesignText(item.name, view)
                        val secondList = mutableListOf<ChildrenBean>()
                        secondList.add(ChildrenBean(null, "不限"))
                        item.children?.let { secondList.addAll(it) }
                        secondAdapter?.newData(secondList)
                        // Scrolls back to the top so that a long child list from the previous
                        // parent does not leave the new list scrolled partway down.
                        view1.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                    }
                }
            }
            // When the first adapter reports a selected bean, the second list is refilled from
            // that bean's children with a "不限" head. A bean with null children leaves the second
            // list unchanged.
            setOnSelectedFirstListener(object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
                override fun onSelected(bean: ChildrenBean) {
                    if (bean.children != null) {
                        val secondList = mutableListOf<ChildrenBean>()
                        secondList.add(ChildrenBean(null, "不限"))
                        bean.children?.let {
                            secondList.addAll(it)
                        }
                        secondAdapter?.setNewData(secondList)
                    }
                }
            })
        }
        secondAdapter?.apply {
            // A second-level tap is ignored if it repeats the stored child name. Position 0 is the
            // "不限" head: it stores "" and the summary shows only the parent. Any other position
            // stores the child's name and the summary becomes "parent child", so parent A with
            // child B shows "A B".
            setOnItemClickListener { adapter, _, position ->
                val second = adapter.data[position] as? ChildrenBean
                if (second == null) return@setOnItemClickListener
                var first = mParamsMap[firstName]
                var secondInstance = mParamsMap[secondName]
                // A missing parent becomes "", so a child B picked with no stored parent would
                // show " B".
                if (first == null) first = ""
                var name = ""
                if (secondInstance == null) secondInstance = ""
                second.name?.let {
                    if (it == secondInstance) return@setOnItemClickListener
                    if (position != 0) {
                        first = "$first ${second.name}"
                        name = it
                    }
                    mParamsMap[secondName] = name
                    secondAdapter.selectName(name)
                    setDesignText(first, view)
                }
            }
        }
        // Loads the parents last, with "不限" in front, and only when the parsed children are
        // non-null. The second list always starts empty.
        val gson = GsonUtil.mGson
        val itemTreeValueFromTypeToken = gson.fromJson(gson.toJson(bean.itemTreeValue), ItemTreeValueBean::class.java)
        if (itemTreeValueFromTypeToken.children != null) {
            val list = mutableListOf<ChildrenBean>()
            list.add(ChildrenBean(null, "不限"))
            list.addAll(itemTreeValueFromTypeToken.children!!)
            firstAdapter?.setNewData(list)
        }
        secondAdapter?.setNewData(null)
    }

    /**
     * Calling select("") removes the highlight, provided no colour is actually named "". The key
     * is removed rather than set to a default.
     */
    private fun resetDesignColor() {
        mDesignColorsAdapter?.select("")
        mParamsMap.remove("colorName")
        setColorsText()
    }

    /**
     * Clears every style choice, removes the key, and blanks the row text.
     */
    private fun resetDesignStyle() {
        mDesignStyleAdapter?.clearList()
        mParamsMap.remove("styleFirstName")
        val fiStyles = mContentView.findViewById<FilterItemView>(R.id.mFiStyles)
        setDesignText("", fiStyles)
    }

    /**
     * Clears the silhouette highlight and key the same way the colour reset does.
     */
    private fun resetDesignSilhouette() {
        mDesignSilhouetteAdapter?.select("")
        mParamsMap.remove("silhouette")
        val fiSilhouette = mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette)
        setDesignText("", fiSilhouette)
    }

    /**
     * The two-level resets write explicit defaults ("不限" for the parent, "" for the child) instead
     * of removing the keys. These keys therefore stay in the map and reach the callback on
     * confirm.
     */
    private fun resetDesignPatterns() {
        mParamsMap["patternsSecondName"] = ""
        mParamsMap["patternsFirstName"] = "不限"
        mDesignPatternsFirstAdapter?.selectName("")
        mDesignPatternsSecondAdapter?.newData(null)
        val fiPatterns = mContentView.findViewById<FilterItemView>(R.id.mFiPatterns)
        setDesignText("", fiPatterns)
    }

    private fun resetDesignLining() {
        mParamsMap["liningSecondName"] = ""
        mParamsMap["liningFirstName"] = "不限"
        mDesignLiningFirstAdapter?.selectName("")
        mDesignLiningSecondAdapter?.newData(null)
        val fiLining = mContentView.findViewById<FilterItemView>(R.id.mFiLining)
        setDesignText("", fiLining)
    }

    private fun resetDesignIngredients() {
        mParamsMap["ingredientsSecondName"] = ""
        mParamsMap["ingredientsFirstName"] = "不限"
        mDesignIngredientsFirstAdapter?.selectName("")
        mDesignIngredientsSecondAdapter?.newData(null)
        val fiIngredients = mContentView.findViewById<FilterItemView>(R.id.mFiIngredients)
        setDesignText("", fiIngredients)
    }

    private fun resetDesignTechnology() {
        mParamsMap["technologySecondName"] = ""
        mParamsMap["technologyFirstName"] = "不限"
        mDesignTechnologyFirstAdapter?.selectName("")
        mDesignTechnologySecondAdapter?.newData(null)
        val fiTechnology = mContentView.findViewById<FilterItemView>(R.id.mFiTechnology)
        setDesignText("", fiTechnology)
    }

    private fun resetDesignCollarType() {
        mParamsMap["collarTypeSecondName"] = ""
        mParamsMap["collarTypeFirstName"] = "不限"
        mDesignCollarTypeFirstAdapter?.selectName("")
        mDesignCollarTypeSecondAdapter?.newData(null)
        val fiCollarType = mContentView.findViewById<FilterItemView>(R.id.mFiCollarType)
        setDesignText("", fiCollarType)
    }

    /**
     * Goods-type version of the two-level picker. It uses the keys "categoryFirstName" and
     * "categorySecondName" and the mFiGoodsType row. Its parent list starts from this entry's
     * tree, but initBusiness later replaces it with the tree that matches mTitle.
     */
    private fun initCategory(bean: FliterDataBean) {
        val view1 = mActivity.layoutInflater.inflate(R.layout.layout_goods_category,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).mView.findViewById(R.id.flContent))
        view1.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        view1.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)

        mGoodsCategorySecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
        view1.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        view1.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter
        val emptyViewSecond = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.emptyView = emptyViewSecond
        // Same rules as the design first-level tap: a repeated parent is ignored (a missing key
        // counts as "不限"), a new parent sets the second key to "不限", and "不限" or a blank name
        // clears the summary and the second list.
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, _, position ->
            var firstInstance: String?
            val item = adapter.data[position] as? ChildrenBean
            if (item == null) return@setOnItemClickListener
            firstInstance = mParamsMap["categoryFirstName"]
            if (firstInstance == null) firstInstance = "不限"
            item.name?.apply {
                if (this == firstInstance) return@setOnItemClickListener
                mParamsMap["categoryFirstName"] = this
                mParamsMap["categorySecondName"] = "不限"
                mGoodsCategoryFirstAdapter?.selectName(this)
                if (this == "" || "不限" == this) {
                    setCategoryText("")
                    mGoodsCategorySecondAdapter?.setNewData(null)
                } else {
                    val instanceSecondList = mutableListOf<String>()
                    item.children?.forEachIndexed { _, itemBean ->
                        instanceSecondList.add(itemBean.name ?: "")
                    }
                    setCategoryText(item.name)
                    val secondList = mutableListOf<ChildrenBean>()
                    secondList.add(ChildrenBean(null, "不限"))
                    item.children?.let {
                        secondList.addAll(it)
                    }
                    mGoodsCategorySecondAdapter?.newData(secondList)
                    view1.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                }
            }
        }

        // Refills the child list when the adapter reports a selected parent. It does nothing if
        // that parent has null children.
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(bean: ChildrenBean) {
                if (bean.children != null) {
                    val secondList = mutableListOf<ChildrenBean>()
                    secondList.add(ChildrenBean(null, "不限"))
                    bean.children?.let {
                        secondList.addAll(it)
                    }
                    mGoodsCategorySecondAdapter?.setNewData(secondList)
                }
            }
        })
        // Position 0 stores "" and shows only the parent. Other positions store the child and show
        // "parent child". For example, a parent of A and a child of B gives "A B" in the
        // goods-type row.
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val second = adapter.data[position] as? ChildrenBean
            var first = mParamsMap["categoryFirstName"]
            var secondInstance = mParamsMap["categorySecondName"]
            if (first == null) first = ""
            var name = ""
            if (secondInstance == null) secondInstance = ""
            if (second == null) return@setOnItemClickListener
            second.name?.let {
                if (it == secondInstance) return@setOnItemClickListener
                if (position != 0) {
                    first = "$first ${second.name}"
                    name = it
                }
                mParamsMap["categorySecondName"] = name
                mGoodsCategorySecondAdapter?.selectName(name)
                setCategoryText(first)
            }
        }
        // Initial parent list for this row. initBusiness replaces it right after, during
        // construction and on every show().
        val gson = GsonUtil.mGson
        val itemTreeValueFromTypeToken = gson.fromJson(gson.toJson(bean.itemTreeValue), ItemTreeValueBean::class.java)
        if (itemTreeValueFromTypeToken.children != null) {
            val list = mutableListOf<ChildrenBean>()
            list.add(ChildrenBean(null, "不限"))
            list.addAll(itemTreeValueFromTypeToken.children!!)
            mGoodsCategoryFirstAdapter?.setNewData(list)
        }

    }

    /**
     * Finds the parent entry whose name equals name and stores the names of its children in
     * CategoryUtils.map under that name, with null child names written as "". For example, parent
     * A with children B and C gives map["A"] = ["B","C"]. If no entry matches, the map is left
     * alone; if several match, the last one wins.
     */
    private fun initActivitymParamMap(adapter: OptCategoryTypeFirstAdapter, name: String) {
        val instance = adapter.data
        instance.forEachIndexed { _, item ->
            if (item.name == name) {
                val instanceSecondList = arrayListOf<String>()
                item.children?.forEachIndexed { _, itemBean ->
                    instanceSecondList.add(itemBean.name ?: "")
                }
                CategoryUtils.map[name] = instanceSecondList
            }
        }
    }

    /**
     * Picks the goods-category tree for the current title and rebuilds the season list for
     * mSourceType. The goods_type entry applies unless the title is "鞋靴" or contains "童装". The
     * "童装" entry applies only when the title contains "童装", and shoes_category applies only when
     * the title is "鞋靴". If several entries qualify, the last one wins. The parent list is
     * replaced only when the chosen tree parses to non-null children.
     */
    private fun initBusiness() {
        var goodsCategory = FliterDataBean()
        mCategoryData?.apply {
            for (item in this) {
                if (item.itemName == AppUtils.getString(R.string.goods_type)) {
                    if (mTitle == "鞋靴" || mTitle.contains("童装")) continue
                    goodsCategory = item
                }
                else if (item.itemName == "童装") {
                    if (!mTitle.contains("童装")) continue
                    goodsCategory = item
                }
                else if (item.itemName == AppUtils.getString(R.string.shoes_category)) {
                    if (mTitle != "鞋靴") continue
                    goodsCategory = item
                } else if (item.itemName == AppUtils.getString(R.string.season)) {
                    val gson = GsonUtil.mGson

                    // The season tree is a map from source type to a map from "鞋靴" or "服装" to a
                    // list of names. With mSourceType 11 and the title "鞋靴", the names come from
                    // tree["11"]["鞋靴"], with "不限" put in front. Any missing level leaves the list
                    // empty.
                    val itemTreeValueFromTypeToken = gson.toJson(item.itemTreeValue)
                    val list = mutableListOf<ChildrenBean>()
                    val hashMap = gson.fromJson(itemTreeValueFromTypeToken,HashMap::class.java) as? HashMap<String, Any>
                    hashMap?.let {
                        val flatMap = it[mSourceType.toString()] as LinkedTreeMap<String, Any>?
                        flatMap?.let {
                            val children = it[if (mTitle == "鞋靴") "鞋靴" else "服装"] as List<String>?
                            children?.let {
                                list.add(ChildrenBean(null, "不限"))
                                it.forEach {
                                    list.add(ChildrenBean(null, it))
                                }
                            }
                        }
                    }
                    // The list is replaced, and the season cleared, only when it differs from the
                    // current data. Reopening with the same title and source type therefore keeps
                    // the chosen season. The comparison is list equality, so it relies on how
                    // ChildrenBean defines equals.
                    if (mSeasonAdapter?.data != list) {
                        mSeasonAdapter?.setNewData(list)
                        resetSeason()
                    }
                }
            }
        }

        val gson = GsonUtil.mGson
        val itemTreeValueFromTypeToken = gson.fromJson(gson.toJson(goodsCategory.itemTreeValue), ItemTreeValueBean::class.java)
        if (itemTreeValueFromTypeToken.children != null) {
            val list = mutableListOf<ChildrenBean>()
            list.add(ChildrenBean(null, "不限"))
            list.addAll(itemTreeValueFromTypeToken.children!!)
            mGoodsCategoryFirstAdapter?.setNewData(list)
        }
    }

    /**
     * Writes the goods-type summary. Both the pickers and show() call it.
     */
    private fun setCategoryText(selectedText: String?) {
        val text = if (selectedText == "不限 ") "" else selectedText
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).setValue(text)
    }

    /**
     * Builds the season grid, three columns wide, from the same two-level tree that initBusiness
     * reads, using the constructor's title and source type. The adapter is created here already
     * holding the list, and initBusiness may swap the data later.
     */
    private fun initSeason(bean: FliterDataBean) {
        val view = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk,
                mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).mView.findViewById(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val gson = GsonUtil.mGson

        val itemTreeValueFromTypeToken = gson.toJson(bean.itemTreeValue)
        val list = mutableListOf<ChildrenBean>()
        val hashMap = gson.fromJson(itemTreeValueFromTypeToken,HashMap::class.java) as? HashMap<String, Any>
        hashMap?.let {
            val flatMap = it[mSourceType.toString()] as LinkedTreeMap<String, Any>?
            flatMap?.let {
                val children = it[if (mTitle == "鞋靴") "鞋靴" else "服装"] as List<String>?
                children?.let {
                    list.add(ChildrenBean(null, "不限"))
                    it.forEach {
                        list.add(ChildrenBean(null, it))
                    }
                }
            }
        }

        mSeasonAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, list)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mSeasonAdapter
        // A tap highlights the season and stores it under "season", with a null name stored as
        // "不限".
        mSeasonAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as ChildrenBean
            mSeasonAdapter?.select(item.name)
            mParamsMap["season"] = item.name ?: "不限"
            setSeasonText()

        }
    }

    /**
     * Builds the region grid, three columns wide. The parents from the parsed tree get a "不限"
     * head, and the row is made visible. Unlike the season grid, a null name here is stored as "".
     */
    private fun initRegion(bean: FliterDataBean) {
        val view = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk,
                mContentView.findViewById<FilterItemView>(R.id.mFiRegion).mView.findViewById(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        mRegionAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mRegionAdapter
        mRegionAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as ChildrenBean
            mRegionAdapter?.select(item.name)
            mParamsMap["region"] = item.name ?: ""
            setRegionText()
        }
        val gson = GsonUtil.mGson
        val itemTreeValueFromTypeToken = gson.fromJson(gson.toJson(bean.itemTreeValue), ItemTreeValueBean::class.java)
        if (itemTreeValueFromTypeToken.children != null) {
            val list = mutableListOf<ChildrenBean>()
            list.add(ChildrenBean(null, "不限"))
            list.addAll(itemTreeValueFromTypeToken.children!!)
            mRegionAdapter?.setNewData(list)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.VISIBLE
    }

    /**
     * Builds a row for each entry whose itemName matches the season, city, goods-type or design
     * resource string; other entries are skipped. Child titles ("童装", "男童", "女童") reset the
     * category and hide the goods-type row. initBusiness must run last, because it fills adapters
     * that initCategory and initSeason have only just created.
     */
    private fun initFiItems() {
        mCategoryData?.apply {
            for (item in this) {
                if (item.itemName == AppUtils.getString(R.string.season)) {
                    initSeason(item)
                } else if (item.itemName == AppUtils.getString(R.string.city)) {
                    initRegion(item)
                } else if (item.itemName == AppUtils.getString(R.string.goods_type)) {
                    initCategory(item)
                } else if (item.itemName == AppUtils.getString(R.string.cloth_design_consideration)) {
                    initDesignView(item)
                }
            }
        }
        if (mTitle == "童装" || mTitle == "男童" || mTitle == "女童") {
            resetCategory()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.GONE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.VISIBLE
        }
        initBusiness()
    }

    /**
     * Stores the panel root and the optional loading view. Nothing else in construction reads the
     * root before this point.
     */
    private fun onViewCreate(view: View) {
        mContentView = view
        mViewLoading = view.findViewById(R.id.viewLoading)
    }

    /**
     * Slides the panel up from one full panel height below its place to its resting position over
     * 500 ms. The root is dimmed only after the slide ends, so the dim colour does not move with
     * the panel.
     */
    private fun showView() {
        val animation = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f)
                .apply { duration = 500 }
        mContentView.visibility = View.VISIBLE
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        mContentView.startAnimation(animation)
    }

    /**
     * Reverse slide, also 500 ms. The dim is cleared as soon as the slide starts. When it ends,
     * every expanded row is collapsed so the next show() starts fully collapsed, and then the
     * panel is set to GONE.
     */
    override fun hide() {
        val animation = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f
        ).apply { duration = 500 }
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

            override fun onAnimationEnd(animation: Animation?) {
                mFiItems?.forEach { (t, u) ->
                    if (u.isCollapse().not()) {
                        u.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        mContentView.startAnimation(animation)
    }

    /**
     * Starts the hide animation if the panel is visible; the animation keeps running after this
     * method returns. The bitmap is detached from the ImageView before it is recycled, because a
     * recycled bitmap must not be drawn again.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) hide()
        mContentView.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(null)
        if (mBlur != null) {
            if (mBlur!!.isRecycled.not()) mBlur!!.recycle()
        }
    }

    /**
     * Draws the window's decor view into an ARGB_8888 bitmap of the same size and blurs it with
     * radius 20. The decor view must already be laid out: a zero width or height makes
     * Bitmap.createBitmap throw.
     */
    private fun initRootView(view: View) {
        val dm = mActivity.window.decorView
        // Blurred snapshot of the current window used as the panel background
        val rawBitmap = Bitmap.createBitmap(dm.width, dm.height, Bitmap.Config.ARGB_8888)
        val rawCanvas = Canvas(rawBitmap)
        dm.draw(rawCanvas)
        mBlur = BlurBitmap.blur(mActivity, rawBitmap, 20f)
        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)
        // Sizes the spacer to the status-bar height so the panel content starts below the status
        // bar.
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        view.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = statusBarHeight
        // Ignores taps that come too close together, then slides the panel away without calling
        // the callback.
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            if (AppUtils.isFastClick()) return@setOnClickListener
            hide()
        }
        // These numbers must match the ones each row passes to collapseOtherItem in
        // addStatusListener.
        mFiItems = hashMapOf()
        mFiItems?.put(1, view.findViewById(R.id.mFiDesignSeason))
        mFiItems?.put(2, view.findViewById(R.id.mFiRegion))
        mFiItems?.put(3, view.findViewById(R.id.mFiGoodsType))
        mFiItems?.put(4, view.findViewById(R.id.mFiColors))
        mFiItems?.put(5, view.findViewById(R.id.mFiStyles))
        mFiItems?.put(6, view.findViewById(R.id.mFiPatterns))
        mFiItems?.put(7, view.findViewById(R.id.mFiLining))
        mFiItems?.put(8, view.findViewById(R.id.mFiIngredients))
        mFiItems?.put(9, view.findViewById(R.id.mFiTechnology))
        mFiItems?.put(10, view.findViewById(R.id.mFiSilhouette))
        mFiItems?.put(11, view.findViewById(R.id.mFiCollarType))
        view.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            // Reset button: clears every row, but neither confirms nor closes the panel.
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
            }

            // Confirm button. For each two-level key that holds a non-blank parent, it records
            // that parent's child names in CategoryUtils.map. It then writes the joined style
            // choice into "styleFirstName", passes mParamsMap to the callback, and hides the
            // panel. The goods-category adapter is force-unwrapped because initCategory always
            // creates it when the goods-type entry exists.
            override fun onRightClick() {
                if (AppUtils.isFastClick()) return
                if (mParamsMap["categoryFirstName"].isNullOrBlank().not()) {
                    initActivitymParamMap(mGoodsCategoryFirstAdapter!!, mParamsMap["categoryFirstName"] ?: "")
                }
                if (mParamsMap["patternsFirstName"].isNullOrBlank().not()) {
                    mDesignPatternsFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["patternsFirstName"] ?: "") }
                }
                if (mParamsMap["liningFirstName"].isNullOrBlank().not()) {
                    mDesignLiningFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["liningFirstName"] ?: "") }
                }
                if (mParamsMap["ingredientsFirstName"].isNullOrBlank().not()) {
                    mDesignIngredientsFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["ingredientsFirstName"] ?: "") }
                }
                if (mParamsMap["technologyFirstName"].isNullOrBlank().not()) {
                    mDesignTechnologyFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["technologyFirstName"] ?: "") }
                }
                if (mParamsMap["collarTypeFirstName"].isNullOrBlank().not()) {
                    mDesignCollarTypeFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["collarTypeFirstName"] ?: "") }
                }
                // Joins the style choices with commas, so A then B gives "A,B". No choice, or no
                // style adapter, gives "", which overwrites any earlier value.
                var name = ""
                mDesignStyleAdapter?.mSelectType?.forEach {
                    name = if (name == "") it else "$name,$it"
                }
                mParamsMap["styleFirstName"] = name
                mFunction?.invoke(mParamsMap)
                hide()
            }
        })
    }

    /**
     * Sets the category parent to "不限" and the child to "", clears the parent highlight and the
     * child list, and blanks the summary.
     */
    private fun resetCategory() {
        mParamsMap["categorySecondName"] = ""
        mParamsMap["categoryFirstName"] = "不限"
        mGoodsCategoryFirstAdapter?.selectName("")
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("")
    }

    /**
     * Removes "season" and clears its highlight. initBusiness calls this too whenever the season
     * list changes.
     */
    private fun resetSeason() {
        mSeasonAdapter?.select("")
        mParamsMap.remove("season")
        setSeasonText()
    }

    /**
     * Removes "region" and clears its highlight and summary.
     */
    private fun resetRegion() {
        mRegionAdapter?.select("")
        mParamsMap.remove("region")
        setRegionText()
    }

    /**
     * Shows the stored season in its row, or blank when the key is absent or empty.
     */
    private fun setSeasonText() {
        if (mParamsMap["season"].isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).setValue("")
        } else {
            if (mParamsMap["season"] == "不限") {
                mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).setValue("")
            }
            mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).setValue(mParamsMap["season"] ?: "")
        }
    }

    /**
     * Same as the season summary, but for "region".
     */
    private fun setRegionText() {
        if (mParamsMap["region"].isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).setValue("")
        } else {
            if (mParamsMap["region"] == "不限") {
                mContentView.findViewById<FilterItemView>(R.id.mFiRegion).setValue("")
            }
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).setValue(mParamsMap["region"] ?: "")
        }
    }

    /**
     * Shows or hides the loading overlay when it exists.
     */
    private fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    /**
     * The picker interface methods are implemented with empty bodies; this panel has no brand or
     * date rows.
     */
    override fun onBrandPickResult(brand: String, position: Int) {
    }

    override fun onDatePickerResult(startDate: String, endDate: String) {
    }

    /**
     * Gives each row a listener. When the row expands (isCollapse is false), every other row is
     * collapsed by passing this row's key from mFiItems. Collapsing a row does nothing further.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (isCollapse.not()) {
                    collapseOtherItem(1)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiRegion).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (isCollapse.not()) {
                    collapseOtherItem(2)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (isCollapse.not()) {
                    collapseOtherItem(3)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiCollarType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (isCollapse.not()) {
                    collapseOtherItem(11)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (isCollapse.not()) {
                    collapseOtherItem(10)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiTechnology).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (isCollapse.not()) {
                    collapseOtherItem(9)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiIngredients).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (isCollapse.not()) {
                    collapseOtherItem(8)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiLining).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (isCollapse.not()) {
                    collapseOtherItem(7)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiPatterns).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (isCollapse.not()) {
                    collapseOtherItem(6)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiStyles).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (isCollapse.not()) {
                    collapseOtherItem(5)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiColors).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (isCollapse.not()) {
                    collapseOtherItem(4)
                }
            }
        })
    }

    /**
     * Toggles every expanded row whose key differs from item. A key that is not in mFiItems
     * therefore collapses every open row.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.apply {
            forEach { (t, u) ->
                if (t != item && u.isCollapse().not()) {
                    u.changeStatus()
                }
            }
        }
    }

    /**
     * Reopens the panel with saved choices. Values of "不限" or "" are dropped, and the rest replace
     * mParamsMap. For example, {"season":S,"region":"不限","colorName":""} keeps only season. If the
     * title changed, all rows are reset after loading, which discards the loaded season, region,
     * colour, style and silhouette and puts two-level defaults in place. The method then refreshes
     * the category tree, season list, summaries, highlights and design rows, and slides the panel
     * in.
     */
    override fun show(paramsMap: HashMap<String, String>?, title: String?, data: ArrayList<FliterDataBean>?, souceType: Int, function: ((HashMap<String, String>)->Unit)?) {
        var newMap: LinkedHashMap<String, String>? = null
        paramsMap?.apply {
            newMap = linkedMapOf()
            for ((t, s) in this) {
                if (s != "不限" && s != "") {
                    newMap!![t] = s
                }
            }
        }
        mParamsMap.clear()
        // In both branches an empty or null incoming map leaves mParamsMap empty.
        if (newMap == null || newMap!!.isEmpty()) {
            mParamsMap.clear()
        } else {
            for ((t, s) in newMap!!) {
                mParamsMap[t] = s
            }
        }
        // Compared before mTitle is updated, so a null incoming title always counts as a change
        // whenever the stored title differs from null.
        if (mTitle != title) {
            resetRegion()
            resetSeason()
            resetCategory()

            resetDesignLining()
            resetDesignPatterns()
            resetDesignStyle()
            resetDesignColor()
            resetDesignTechnology()
            resetDesignCollarType()
            resetDesignIngredients()
            resetDesignSilhouette()
        }
        mTitle = title ?: ""
        mSourceType = souceType
        initBusiness()
        // Child titles hide the goods-type row and reset its keys. Every other title, "鞋靴"
        // included, shows the row.
        if (mTitle == "童装" || mTitle == "男童" || mTitle == "女童") {
            resetCategory()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.GONE
        } else if (mTitle == "鞋靴") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.VISIBLE
        }
        setSeasonText()
        setRegionText()
        mSourceType = souceType
        // Re-highlights the restored season and region. An absent key selects "", which clears the
        // highlight.
        mSeasonAdapter?.select(mParamsMap["season"] ?: "")
        mRegionAdapter?.select(mParamsMap["region"] ?: "")
        mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.VISIBLE
        // Rebuilds the goods-type summary. With no child stored it shows the parent, or "不限". A
        // "不限" child shows only the parent. Otherwise it shows "parent child", for example "A B".
        if (mParamsMap["categorySecondName"].isNullOrEmpty()) {
            setCategoryText(mParamsMap["categoryFirstName"] ?: "不限")
        } else {
            if (mParamsMap["categorySecondName"] == "不限") {
                setCategoryText(mParamsMap["categoryFirstName"].toString())
            } else {
                setCategoryText("${mParamsMap["categoryFirstName"] ?: "不限"} ${mParamsMap["categorySecondName"] ?: ""}")
            }
        }

        mGoodsCategoryFirstAdapter?.selectName(mParamsMap["categoryFirstName"] ?: "")
        if (mParamsMap["categoryFirstName"].isNullOrEmpty()) {
            mGoodsCategorySecondAdapter?.setNewData(null)
        }
        // Refills the child list from the parent whose name equals the stored parent, skipping
        // blank names. If no parent matches, the child list keeps its previous data unless the
        // cleared-key branch above already emptied it.
        mGoodsCategoryFirstAdapter?.data?.forEachIndexed { _, it ->
            if (it.name?.isBlank() != true) {
                if (it.name == mParamsMap["categoryFirstName"] ?: "") {
                    val secondList = mutableListOf<ChildrenBean>()
                    secondList.add(ChildrenBean(null, "不限"))
                    it.children?.let { secondList.addAll(it) }
                    mGoodsCategorySecondAdapter?.setNewData(secondList)
                }
            }
        }
        // Re-highlights the stored child, or "" when there is none.
        mGoodsCategorySecondAdapter?.selectName(mParamsMap["categorySecondName"] ?: "")
        showDesign()
        showView()
    }

    /**
     * Restores the design rows from mParamsMap. The colour is highlighted by name. The style
     * string is split on commas, so "A,B" becomes [A, B] and "" becomes [""]. Silhouette is
     * selected by name. Each two-level row falls back to "不限" when its parent key is missing.
     */
    private fun showDesign() {
        setColorsText()
        mDesignColorsAdapter?.select(mParamsMap["colorName"] ?: "")
        val split = (mParamsMap["styleFirstName"] ?: "").split(",")


        val fiStyles = mContentView.findViewById<FilterItemView>(R.id.mFiStyles)
        setDesignSimpleText(fiStyles, mParamsMap["styleFirstName"] ?: "")
        mDesignStyleAdapter?.selectList(split)


        val fiSilhouette = mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette)
        setDesignSimpleText(fiSilhouette, mParamsMap["silhouette"] ?: "")
        mDesignSilhouetteAdapter?.select(mParamsMap["silhouette"] ?: "")

        setDesignSecondAdapter(mDesignPatternsFirstAdapter, mDesignPatternsSecondAdapter,
                mParamsMap["patternsFirstName"] ?: "不限", mParamsMap["patternsSecondName"]
                ?: "", mContentView.findViewById(R.id.mFiPatterns))

        setDesignSecondAdapter(mDesignLiningFirstAdapter, mDesignLiningSecondAdapter,
                mParamsMap["liningFirstName"] ?: "不限", mParamsMap["liningSecondName"]
                ?: "", mContentView.findViewById(R.id.mFiLining))

        setDesignSecondAdapter(mDesignIngredientsFirstAdapter, mDesignIngredientsSecondAdapter,
                mParamsMap["ingredientsFirstName"] ?: "不限", mParamsMap["ingredientsSecondName"]
                ?: "", mContentView.findViewById(R.id.mFiIngredients))

        setDesignSecondAdapter(mDesignTechnologyFirstAdapter, mDesignTechnologySecondAdapter,
                mParamsMap["technologyFirstName"] ?: "不限", mParamsMap["technologySecondName"]
                ?: "", mContentView.findViewById(R.id.mFiTechnology))
        setDesignSecondAdapter(mDesignCollarTypeFirstAdapter, mDesignCollarTypeSecondAdapter,
                mParamsMap["collarTypeFirstName"] ?: "不限", mParamsMap["collarTypeSecondName"]
                ?: "", mContentView.findViewById(R.id.mFiCollarType))
    }


    /**
     * Restores one two-level design row. The summary shows "parent child" only when the child is
     * neither "" nor "不限"; otherwise it shows just the parent. The parent is highlighted, and when
     * it is a real parent the child list is rebuilt from it and the stored child re-selected. A
     * "不限" or "" parent empties the child list.
     */
    private fun setDesignSecondAdapter(firstAdapter: OptCategoryTypeFirstAdapter?,
                                       secondAdapter: OptCategoryTypeSecondAdapter?,
                                       firstName: String,
                                       secondName: String, view: FilterItemView) {
        if (secondName == "") {
            setDesignText(firstName, view)
        } else if ("不限" == secondName) {
            setDesignText(firstName, view)
        } else {
            setDesignText("$firstName $secondName", view)
        }
        firstAdapter?.selectName(firstName)
        if ("不限" != firstName && firstName != "") {
            firstAdapter?.data?.forEachIndexed { _, it ->
                if (it.name?.isBlank() != true) {
                    if (it.name == firstName) {
                        val list = mutableListOf<ChildrenBean>()
                        list.add(ChildrenBean(null, "不限"))
                        it.children?.let { list.addAll(it) }
                        // A size of 1 means only the "不限" head was added because the parent has no
                        // children, so the child list is emptied instead of showing that lone
                        // entry.
                        if (list.size == 1) {
                            secondAdapter?.setNewData(null)
                            return@forEachIndexed
                        }
                        secondAdapter?.setNewData(list)
                    }
                }
            }
            secondAdapter?.selectName(secondName)
        } else {
            secondAdapter?.setNewData(null)
        }
    }
}
