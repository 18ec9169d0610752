/*
 * Builds and drives a slide-up filter panel on top of a view that has already been inflated. Its
 * backdrop is a blurred snapshot of the activity window. Its collapsible FilterItemView sections
 * hold RecyclerView lists built from FliterDataBean trees, and every choice is stored as a string
 * in one shared map, mParamsMap. The constructor copies the incoming params, wires the root view,
 * collapse listeners and sections, then slides the panel in. show() later reloads params, title
 * and source type into the same instance and re-syncs each adapter's selection. The confirm button
 * publishes child names to CategoryUtils, hides the panel and passes mParamsMap to the callback.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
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
import com.talravel.aidata.utils.AppUtils.getString
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * 找图-市场选款筛选弹框
 */
class FindPictureMarketChooseManager(activity: Activity,
                                     view: View,
                                     paramsMap: HashMap<String, String>? = null,
                                     categoryData: ArrayList<FliterDataBean>? = null,
                                     title: String,
                                     sourceType: Int? = 11,
                                     private var function: (HashMap<String, String>) -> Unit)
    : FindPictureImpl {

    /**
     * Set from the constructor's view by onViewCreate. Every method that reaches sections through
     * findViewById depends on it, so nothing may read it before onViewCreate has run in init.
     */
    private lateinit var  mContentView : View
    /**
     * Blurred copy of the window snapshot shown in ivBlur. dismiss() clears the ImageView before
     * recycling this bitmap.
     */
    var mBlur: Bitmap? = null
    /**
     * Turned into a string and used as the top-level key of the season tree, e.g. 11 becomes "11".
     * show() replaces it before initBusinessCategory reads it again.
     */
    private var mSourceType: Int? = sourceType
    /**
     * Chooses between the shoe and clothing branches. Exactly "鞋靴" selects the shoe trees and
     * hides the design block. A title that contains "童" selects the "童装" category tree.
     */
    var mTitle: String = title
    var mActivity: Activity = activity
    /**
     * Maps the fixed section numbers 1 to 11 to their FilterItemViews. collapseOtherItem and the
     * end of hide() walk it to fold sections, so its keys must match the numbers passed in
     * addStatusListener.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    /**
     * Single-choice season list. initSeason creates it, and initBusinessCategory may replace its
     * data when the source type or title changes.
     */
    private var mSeasonAdapter: GoodsTypeAdapter? = null
    /**
     * Single-choice wholesale market list. It exists only when platformId was "7" while
     * initFiItems ran.
     */
    private var mRegionAdapter: GoodsTypeAdapter? = null

    /**
     * Two-level goods category lists. The first list always starts with a "不限" entry. The second
     * is rebuilt from the children of the chosen first item.
     */
    private var mGoodsCategoryFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: OptCategoryTypeSecondAdapter? = null

    /**
     * Two-level retail region lists, created only when platformId was "6" while initFiItems ran.
     * Unlike the other pairs, the second list gets no "不限" entry.
     */
    private var mReigonFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mReigonSecondAdapter: OptCategoryTypeSecondAdapter? = null

    /**
     * The design adapters below are created only when the design tree has a child with the
     * matching name. Any of them can stay null, which is why every use goes through ?.
     */
    private var mDesignColorsAdapter: ColorsTypeAdapter? = null
    private var mDesignStyleAdapter: BaseMultiTypeAdapter? = null
    private var mDesignPatternsFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignPatternsSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignLiningFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignLiningSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignIngredientsFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignIngredientsSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignTechnologyFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignTechnologySecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignSilhouetteAdapter: GoodsTypeAdapter? = null
    private var mDesignCollarTypeFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignCollarTypeSecondAdapter: OptCategoryTypeSecondAdapter? = null


    /**
     * Filter definitions. Each entry's itemName decides which section it fills.
     */
    private var mCategoryData: ArrayList<FliterDataBean>? = categoryData
    /**
     * The one store of current choices, keyed by API names such as season, city, marketName,
     * colorName, styleFirstName, silhouette, and the xxxFirstName/xxxSecondName pairs. The confirm
     * callback receives this same map object.
     */
    private val mParamsMap: HashMap<String, String> = HashMap()

    /**
     * 初始化参数
     */
    init {
        // Copies the caller's entries into this class's own map, so later edits here never write
        // into the map that was passed in.
        if (paramsMap != null) {
            var it = paramsMap.iterator()
            while (it.hasNext()) {
                val next = it.next()
                mParamsMap[next.key] = next.value
            }
        }
        // Order matters. initRootView works from the view argument. onViewCreate must set
        // mContentView before addStatusListener and initFiItems use it. The adapters must exist
        // before showView runs.
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        initFiItems()
        showView()
    }

    /**
     * 初始化业务品类及季节
     */
    private fun initBusinessCategory() {
        // Starts from an empty bean, so if no entry fits the title, the category list is left as
        // it is. When several entries fit, the last one in mCategoryData wins.
        var bean: FliterDataBean = FliterDataBean()
        mCategoryData?.forEach {
            // The general goods_type tree is used for any title other than exactly "鞋靴" that does
            // not contain "童".
            if (it.itemName == getString(R.string.goods_type)) {
                if (mTitle != "鞋靴" && !mTitle.contains("童")) {
                    bean = it
                }
            } else if (it.itemName == "童装") {
                if (mTitle.contains("童")) {
                    bean = it
                }
            } else if (it.itemName == getString(R.string.shoes_category)) {
                if (mTitle == "鞋靴") {
                    bean = it
                }
            } else if (it.itemName == getString(R.string.season)) {
                // Round-trips through JSON to turn the loosely typed itemTreeValue into a map
                // shaped like { sourceType: { "鞋靴" or "服装": [names] } }. Example: source type 11
                // with a clothing title reads map["11"]["服装"]. If any level is missing, the list
                // stays empty and has no "不限" entry.
                val tree = GsonUtil.mGson.toJson(it.itemTreeValue)
                val list: ArrayList<ChildrenBean> = ArrayList()

                GsonUtil.mGson.fromJson(tree, HashMap::class.java)?.let { map ->
                    (map[mSourceType.toString()] as LinkedTreeMap<*, *>?)?.let { sourMap ->
                        (sourMap[if (mTitle == "鞋靴") "鞋靴" else "服装"] as List<String>?)?.let { sourList ->
                            list.add(ChildrenBean(null, "不限"))
                            for (s in sourList) {
                                list.add(ChildrenBean(null, s))
                            }
                        }
                    }
                }

                // Compares list contents. Only a real change replaces the season data and clears
                // the chosen season, so reopening with the same title and source type keeps the
                // selection.
                if (mSeasonAdapter?.data != list) {
                    mSeasonAdapter?.setNewData(list)
                    resetSeason()
                }
            }
        }

        // Same JSON round-trip into ItemTreeValueBean. A bean whose children are null leaves the
        // category lists untouched.
        val i = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val bean1 = GsonUtil.mGson.fromJson(i, ItemTreeValueBean::class.java)
        if (bean1?.children != null) {
            // The new first list is "不限" followed by the tree's children, the same shape
            // initCategory builds.
            bean1.children!!.let {
                val list: ArrayList<ChildrenBean> = ArrayList()
                list.add(ChildrenBean(null, "不限"))
                list.addAll(it)
                // Runs only when the content differs. The current category choice is cleared first
                // unless the adapter already holds an empty non-null list. A null data value makes
                // the size test true, so the reset also runs in that case.
                if (mGoodsCategoryFirstAdapter?.data != list) {
                    if (mGoodsCategoryFirstAdapter?.data?.size != 0
                            || mGoodsCategoryFirstAdapter?.data == null) {
                        resetCategory()
                    }
                    mGoodsCategoryFirstAdapter?.setNewData(list)
                }
            }
        }
    }

    /**
     * For the shoe title, all eight design choices are reset and the whole design block is hidden.
     * For any other title the block is shown and its values are left alone.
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
     * 设计选项卡相关
     */
    private fun initDesignView(data: FliterDataBean) {
        //初始化设计灵感view
        resetDesign()
        // Called once from initFiItems. Each recognised child creates fresh adapters and fills its
        // own section. Children whose names match none of the branches are skipped.
        val tree = GsonUtil.mGson.toJson(data.itemTreeValue)
        val bean = GsonUtil.mGson.fromJson(tree, ItemTreeValueListBean::class.java)
        bean.children?.forEach {
            when {
                // Colours are matched by a literal name, and the other branches by string
                // resources.
                it.itemName == "色系" -> {
                    initColor(it)
                }
                it.itemName == getString(R.string.styles) -> {
                    // Styles use BaseMultiTypeAdapter, so the multi-choice initDesignSimpleDeck
                    // overload is chosen at compile time. Silhouette uses GoodsTypeAdapter and
                    // gets the single-choice overload.
                    mDesignStyleAdapter = BaseMultiTypeAdapter(R.layout.item_goods_choose_text,
                            null)
                    initDesignSimpleDeck(it, mContentView.findViewById(R.id.mFiStyles),
                        mDesignStyleAdapter, "styleFirstName")
                }
                it.itemName == getString(R.string.patterns) -> {
                    // Each two-level design section gets its own pair of adapters and its own pair
                    // of mParamsMap keys. The reset and showDesign code reads the same key names.
                    mDesignPatternsSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignPatternsFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    initDesignDoubleDeck(it, mContentView.findViewById(R.id.mFiPatterns),
                        mDesignPatternsFirstAdapter, mDesignPatternsSecondAdapter,
                        "patternsFirstName", "patternsSecondName")
                }
                it.itemName == getString(R.string.lining) -> {
                    mDesignLiningSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignLiningFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    initDesignDoubleDeck(it, mContentView.findViewById(R.id.mFiLining),
                        mDesignLiningFirstAdapter, mDesignLiningSecondAdapter,
                        "liningFirstName", "liningSecondName")
                }
                it.itemName == getString(R.string.ingredients) -> {
                    mDesignIngredientsSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignIngredientsFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    initDesignDoubleDeck(it, mContentView.findViewById(R.id.mFiIngredients),
                        mDesignIngredientsFirstAdapter, mDesignIngredientsSecondAdapter,
                        "ingredientsFirstName", "ingredientsSecondName")
                }
                it.itemName == getString(R.string.technology) -> {
                    mDesignTechnologySecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignTechnologyFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    initDesignDoubleDeck(it, mContentView.findViewById(R.id.mFiTechnology),
                        mDesignTechnologyFirstAdapter, mDesignTechnologySecondAdapter,
                        "technologyFirstName", "technologySecondName")
                }
                it.itemName == getString(R.string.silhouette) -> {
                    mDesignSilhouetteAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
                    initDesignSimpleDeck(it, mContentView.findViewById(R.id.mFiSilhouette),
                        mDesignSilhouetteAdapter, "silhouette")
                }
                it.itemName == getString(R.string.collar_type) -> {
                    mDesignCollarTypeSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignCollarTypeFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    initDesignDoubleDeck(it, mContentView.findViewById(R.id.mFiCollarType),
                        mDesignCollarTypeFirstAdapter, mDesignCollarTypeSecondAdapter,
                        "collarTypeFirstName", "collarTypeSecondName")
                }
            }
        }
    }

    /**
     * Inflating with a non-null root attaches the layout to flContent and returns that root, so
     * the following findViewById finds mRvFliter inside it.
     */
    private fun initColor(bean: FliterDataBean) {
        val inflate = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk,
            mContentView.findViewById<FilterItemView>(R.id.mFiColors).mView.findViewById(R.id.flContent) as ViewGroup?)
        // Colours are laid out five per row, while the other single-level lists use three.
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 5)
        val lits = ArrayList<ColorsBean>()
        val tree = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val bean1 = GsonUtil.mGson.fromJson(tree, ItemColorTreeValueBean::class.java)

        // The "不限" entry (white, no id) is added only when children exist. Without children the
        // colour list is empty.
        if (bean1.children != null) { //如果children不为空设有“不限”
            lits.add(ColorsBean(null, "不限", null, "#ffffff",
                    null))
            bean1.children!!.let {
                for (item in it) {
                    lits.add(item)
                }
            }
        }
        mDesignColorsAdapter = ColorsTypeAdapter(R.layout.item_design_choose, lits)
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mDesignColorsAdapter
        // Marks the tapped colour and stores its name. A null name falls back to "不限" before the
        // section text is refreshed from the map.
        mDesignColorsAdapter?.setOnItemClickListener { adapter, _, i ->
            val liningBean = adapter.data[i] as ColorsBean
            mDesignColorsAdapter?.select(liningBean.name)
            mParamsMap["colorName"] = liningBean.name ?: "不限"
            setColorsText()
        }
    }

    /**
     * 设置设计单级列表（可多选）
     */
    private fun initDesignSimpleDeck(data: FliterDataBean, view: FilterItemView, adapter: BaseMultiTypeAdapter?, apiType: String) {
        // Same attach-to-flContent inflate as initColor. Used for styles, where several entries
        // may be chosen at once.
        val inflate = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk,
            view.mView.findViewById<FrameLayout>(R.id.flContent) as ViewGroup?)
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val list: ArrayList<ChildrenBean> = ArrayList()
        val tree = GsonUtil.mGson.toJson(data.itemTreeValue)
        val bean = GsonUtil.mGson.fromJson(tree, ItemTreeValueBean::class.java)
        // When children exist, the list is "不限" followed by the children. Otherwise it is empty
        // and nothing can be tapped.
        bean.children?.let { //如果children不为空设有“不限”
            list.add(ChildrenBean(null, "不限"))
            for (item in it) {
                list.add(item)
            }
        }
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = adapter
        adapter?.setNewData(list)
        adapter?.setOnItemClickListener { _, _, i ->
            val item = adapter.data[i] as ChildrenBean
            // Tapping "不限" clears every chosen style and drops the key. Any other entry goes to
            // the adapter's select, which updates mSelectType.
            if (item.name == "不限") {
                adapter.clearList()
                mParamsMap.remove(apiType)
            } else {
                adapter.select(item.name)
            }
            // Joins the adapter's chosen names with commas, e.g. ["A", "B"] becomes "A,B". This
            // only feeds the section text; styleFirstName is written from mSelectType when the
            // confirm button is pressed.
            var selected = ""
            for (s in adapter.mSelectType) {
                if (selected == "") {
                    selected = s
                } else {
                    selected = "$selected,$s"
                }
            }
            setDesignSimpleText(view, selected)
        }
    }

    /**
     * 设置设计单级列表（单选）
     */
    private fun initDesignSimpleDeck(data: FliterDataBean, view: FilterItemView, adapter: GoodsTypeAdapter?, apiType: String) {
        // Single-choice version: each tap replaces the stored value under apiType, and a null name
        // is stored as "不限".
        val inflate = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk,
            view.mView.findViewById<FrameLayout>(R.id.flContent) as ViewGroup?)
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val list: ArrayList<ChildrenBean> = ArrayList()
        val tree = GsonUtil.mGson.toJson(data.itemTreeValue)
        val bean = GsonUtil.mGson.fromJson(tree, ItemTreeValueBean::class.java)
        bean.children?.let { //如果children不为空设有“不限”
            list.add(ChildrenBean(null, "不限"))
            for (item in it) {
                list.add(item)
            }
        }
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = adapter
        adapter?.setNewData(list)
        adapter?.setOnItemClickListener { _, _, i ->
            val item = adapter.data[i] as ChildrenBean
            adapter.select(item.name)
            mParamsMap[apiType] = item.name ?: "不限"
            setDesignSimpleText(view, mParamsMap[apiType])
        }
    }

    /**
     * 设置设计单级选项文本
     */
    private fun setDesignSimpleText(view: FilterItemView, name: String?) {
        // A null or empty name clears the section's value. Any other value, including "不限", ends
        // up shown as given.
        if (name.isNullOrEmpty()) {
            view.setValue("")
        } else {
            if (name == "不限") view.setValue("")
            view.setValue(name)
        }
    }

    /**
     * 设置设计相关文本框文本
     */
    private fun setDesignText(selectedText: String?, view: FilterItemView) {
        val text = if (selectedText == "不限 ") {
            ""
        } else {
            selectedText
        }
        view.setValue(text)
    }

    /**
     * 设置颜色文本
     */
    private fun setColorsText() {
        val text = if (mParamsMap["colorName"] == "不限 ") {
            ""
        } else {
            mParamsMap["colorName"]
        }
        // Reads colorName straight from mParamsMap, so callers must write or remove that key
        // before calling.
        mContentView.findViewById<FilterItemView>(R.id.mFiColors).setValue(text)
    }

    /**
     * 设置设计双级列表
     */
    private fun initDesignDoubleDeck(data: FliterDataBean, view: FilterItemView, firstAdapter: OptCategoryTypeFirstAdapter?, secondAdapter: OptCategoryTypeSecondAdapter?, firstTypeName: String, secondTypeName: String) {
        // Shared builder for the two-level design sections. firstTypeName and secondTypeName are
        // the mParamsMap keys this section owns, and view is the FilterItemView whose summary text
        // it keeps current.
        val inflate = mActivity.layoutInflater.inflate(R.layout.layout_goods_category,
            view.mView.findViewById(R.id.flContent) as ViewGroup?)
        inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        inflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)

        inflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = firstAdapter
        inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = secondAdapter
        // Shown by the second list whenever it has no rows, such as right after "不限" is picked in
        // the first list.
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        secondAdapter?.emptyView = emptyView
        // A missing first key counts as "不限", so tapping "不限" while nothing is chosen, or
        // re-tapping the current item, returns early. Otherwise the first key gets the tapped name
        // and the second key falls back to "不限".
        firstAdapter?.setOnItemClickListener { adapter, _, i ->
            //书写父级单机事件逻辑
            val item = adapter.data[i] as? ChildrenBean ?: return@setOnItemClickListener
            val dataStr = mParamsMap[firstTypeName] ?: "不限"
            val itemName = item.name ?: return@setOnItemClickListener
            if (itemName.contentEquals(dataStr)) {
                return@setOnItemClickListener
            }
            mParamsMap[firstTypeName] = itemName
            mParamsMap[secondTypeName] = "不限"
            firstAdapter.selectName(itemName)
            // The name is already non-null here, so in practice this branch is taken only for the
            // "不限" entry, which empties both the summary text and the second list.
            if (itemName.isNullOrEmpty() || "不限" == itemName) {
                setDesignText("", view)
                secondAdapter?.setNewData(null)
            } else {
                setDesignText(item.name, view)
                val list: ArrayList<ChildrenBean> = ArrayList()
                list.add(ChildrenBean(null, "不限"))
                item.children?.let { list.addAll(it) }
                // The child list always starts with "不限", so index 0 of the second list means no
                // child was chosen.
                secondAdapter?.newData(list)
                // Jumps back to the top so the new child list does not keep the previous scroll
                // offset.
                inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
            }
        }

        //监听父布局数据初始化二级adapter
        firstAdapter?.setOnSelectedFirstListener(object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            // Called by the first adapter with a chosen bean. The second list is rebuilt in the
            // same "不限" plus children shape, but only when the bean has children.
            override fun onSelected(bean: ChildrenBean) {
                if (bean.children != null) {
                    val list: ArrayList<ChildrenBean> = ArrayList()
                    list.add(ChildrenBean(null, "不限"))
                    bean.children?.let { list.addAll(it) }
                    secondAdapter?.setNewData(list)
                }
            }
        })

        // Index 0 is the leading "不限" entry and stores "" as the second value. Example: first key
        // "A", tap "B" at index 2, and the second key becomes "B" with the text "A B". Tapping
        // index 0 then gives the text "A". Re-tapping the current child returns early.
        secondAdapter?.setOnItemClickListener { adapter, _, i ->
            val item = adapter.data[i] as? ChildrenBean ?: return@setOnItemClickListener
            val dataStr = mParamsMap[firstTypeName] ?: ""
            val dataStr2 = mParamsMap[secondTypeName] ?: ""
            val itemName = item.name ?: return@setOnItemClickListener
            if (itemName.contentEquals(dataStr2)) {
                return@setOnItemClickListener
            }
            var sName = dataStr
            var s = ""
            if (i != 0) {
                sName += ' ' + item.name!!
                s = itemName
            }
            mParamsMap[secondTypeName] = s
            secondAdapter.selectName(s)
            setDesignText(sName, view)
        }

        // The first list is seeded from the tree as "不限" plus children. The second list starts
        // empty until a first item is chosen.
        val i = GsonUtil.mGson.toJson(data.itemTreeValue)
        val bean = GsonUtil.mGson.fromJson(i, ItemTreeValueBean::class.java)
        if (bean.children != null) {
            bean.children!!.let {
                val list: ArrayList<ChildrenBean> = ArrayList()
                list.add(ChildrenBean(null, "不限"))
                list.addAll(it)
                firstAdapter?.setNewData(list)
            }
        }
        secondAdapter?.setNewData(null)
    }


    /**
     * 重置设计颜色
     */
    private fun resetDesignColor() {
        // Clears the colour highlight and drops colorName, then refreshes the text from the map so
        // it matches the missing key.
        mDesignColorsAdapter?.select("")
        mParamsMap.remove("colorName")
        setColorsText()
    }

    /**
     * 重置设计styles
     */
    private fun resetDesignStyle() {
        // Styles are multi-choice, so the whole chosen set is cleared rather than a single name.
        mDesignStyleAdapter?.clearList()
        mParamsMap.remove("styleFirstName")
        setDesignText("", mContentView.findViewById(R.id.mFiStyles))
    }

    /**
     * 重置设计silhouette
     */
    private fun resetDesignSilhouette() {
        mDesignSilhouetteAdapter?.select("")
        mParamsMap.remove("silhouette")
        setDesignText("", mContentView.findViewById(R.id.mFiSilhouette))
    }

    /**
     * 重置设计patterns
     */
    private fun resetDesignPatterns() {
        // Two-level resets write defaults instead of removing keys: the first key becomes "不限" and
        // the second becomes "". These match the fallbacks that showDesign and the click handlers
        // use when keys are missing.
        mParamsMap["patternsSecondName"] = ""
        mParamsMap["patternsFirstName"] = "不限"
        mDesignPatternsFirstAdapter?.selectName("")
        mDesignPatternsSecondAdapter?.newData(null)
        setDesignText("", mContentView.findViewById(R.id.mFiPatterns))
    }

    /**
     * 重置设计lining
     */
    private fun resetDesignLining() {
        mParamsMap["liningSecondName"] = ""
        mParamsMap["liningFirstName"] = "不限"
        mDesignLiningFirstAdapter?.selectName("")
        mDesignLiningSecondAdapter?.newData(null)
        setDesignText("", mContentView.findViewById(R.id.mFiLining))
    }

    /**
     * 重置设计ingredients
     */
    private fun resetDesignIngredients() {
        mParamsMap["ingredientsSecondName"] = ""
        mParamsMap["ingredientsFirstName"] = "不限"
        mDesignIngredientsFirstAdapter?.selectName("")
        mDesignIngredientsSecondAdapter?.newData(null)
        setDesignText("", mContentView.findViewById(R.id.mFiIngredients))
    }

    /**
     * 重置设计technology
     */
    private fun resetDesignTechnology() {
        mParamsMap["technologySecondName"] = ""
        mParamsMap["technologyFirstName"] = "不限"
        mDesignTechnologyFirstAdapter?.selectName("")
        mDesignTechnologySecondAdapter?.newData(null)
        setDesignText("", mContentView.findViewById(R.id.mFiTechnology))
    }

    /**
     * 重置设计collarType
     */
    private fun resetDesignCollarType() {
        mParamsMap["collarTypeSecondName"] = ""
        mParamsMap["collarTypeFirstName"] = "不限"
        mDesignCollarTypeFirstAdapter?.selectName("")
        mDesignCollarTypeSecondAdapter?.newData(null)
        setDesignText("", mContentView.findViewById(R.id.mFiCollarType))
    }

    /**
     * 将选中一级项的子项名称存入CategoryUtils
     */
    private fun initActivitymParamMap(adapter: OptCategoryTypeFirstAdapter, date: String) {
        // Every first-level item whose name equals date writes the names of its children, with
        // null names as "", under that name in CategoryUtils' shared map. Example: item "A" with
        // children "B" and "C" stores ["B", "C"] under "A". The leading "不限" item has no children,
        // so date "不限" stores an empty list.
        adapter.data.forEach {
            if (it.name == date) {
                val listChildren: ArrayList<String> = ArrayList()
                it.children?.forEach {
                    listChildren.add(it.name ?: "")
                }
                CategoryUtils.getMap()[date] = listChildren
            }
        }
    }

    /**
     * Goods category section. It mirrors initDesignDoubleDeck but is fixed to categoryFirstName
     * and categorySecondName and shows its summary through setCategoryText.
     */
    private fun initCategory(data: FliterDataBean) {
        val inflate = mActivity.layoutInflater.inflate(R.layout.layout_goods_category,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).mView.findViewById<FrameLayout>(R.id.flContent)
                    as ViewGroup?)
        inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        inflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        mGoodsCategorySecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
        inflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)

        mGoodsCategorySecondAdapter?.emptyView = emptyView
        // Same rules as the design first list: an unchanged name returns early, and otherwise the
        // second key resets to "不限" and the child list is rebuilt with "不限" at index 0.
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, _, i ->
            //书写父级单机事件逻辑
            val item = adapter.data[i] as? ChildrenBean ?: return@setOnItemClickListener
            val dataStr = mParamsMap["categoryFirstName"] ?: "不限"
            val itemName = item.name ?: return@setOnItemClickListener
            if (itemName.contentEquals(dataStr)) {
                return@setOnItemClickListener
            }
            mParamsMap["categoryFirstName"] = itemName
            mParamsMap["categorySecondName"] = "不限"
            mGoodsCategoryFirstAdapter?.selectName(itemName)
            if (itemName.isNullOrEmpty() || "不限" == itemName) {
                setCategoryText("")
                mGoodsCategorySecondAdapter?.setNewData(null)
            } else {
                val positionList: ArrayList<String?> = ArrayList()
                item.children?.forEach {
                    positionList.add(it.name ?: "")
                }
                setCategoryText(item.name)
                val list: ArrayList<ChildrenBean> = ArrayList()
                list.add(ChildrenBean(null, "不限"))
                item.children?.let { list.addAll(it) }
                mGoodsCategorySecondAdapter?.newData(list)
                inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
            }
        }

        //监听父布局数据初始化二级adapter
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(bean: ChildrenBean) {
                if (bean.children != null) {
                    val list: ArrayList<ChildrenBean> = ArrayList()
                    list.add(ChildrenBean(null, "不限"))
                    bean.children?.let { list.addAll(it) }
                    mGoodsCategorySecondAdapter?.setNewData(list)
                }
            }
        })

        // Index 0 stores "" and shows only the first name. Any other child stores its name and
        // shows "first child", e.g. "A B".
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, _, i ->
            val item = adapter.data[i] as? ChildrenBean ?: return@setOnItemClickListener
            val dataStr = mParamsMap["categoryFirstName"] ?: ""
            val dataStr2 = mParamsMap["categorySecondName"] ?: ""
            val itemName = item.name ?: return@setOnItemClickListener
            if (itemName.contentEquals(dataStr2)) {
                return@setOnItemClickListener
            }
            var sName = dataStr
            var s = ""
            if (i != 0) {
                sName += ' ' + item.name!!
                s = itemName
            }
            mParamsMap["categorySecondName"] = s
            mGoodsCategorySecondAdapter?.selectName(s)
            setCategoryText(sName)
        }
        // The first list gets "不限" plus the tree children. initBusinessCategory, which runs after
        // this in initFiItems, may then replace it with the tree that fits the title.
        val i = GsonUtil.mGson.toJson(data.itemTreeValue)
        val bean = GsonUtil.mGson.fromJson(i, ItemTreeValueBean::class.java)

        if (bean.children != null) { //如果children不为空设有“不限”
            bean.children!!.let {
                val list: ArrayList<ChildrenBean> = ArrayList()
                list.add(ChildrenBean(null, "不限"))
                list.addAll(it)
                mGoodsCategoryFirstAdapter?.setNewData(list)
            }
        }
    }

    /**
     * 设置销售区域文本
     */
    private fun setRetailRegionText(selectedText: String?) {
        val text = if (selectedText == "不限 ") {
            ""
        } else {
            selectedText
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiRegion).setValue(text)
    }

    /**
     * 设置商品类型文本
     */
    private fun setCategoryText(selectedText: String?) {
        val text = if (selectedText == "不限 ") {
            ""
        } else {
            selectedText
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).setValue(text)
    }

    /**
     * 初始化季节
     */
    private fun initSeason(bean: FliterDataBean) {
        // Reads the same sourceType / "鞋靴"-or-"服装" tree shape as initBusinessCategory, using the
        // source type and title the panel was built with.
        val inflate = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk,
            mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).mView.findViewById<FrameLayout>(R.id.flContent)
                    as ViewGroup?)
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val tree = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val list: ArrayList<ChildrenBean> = ArrayList()

        GsonUtil.mGson.fromJson(tree, HashMap::class.java)?.let { map ->
            (map[mSourceType.toString()] as LinkedTreeMap<*, *>?)?.let { sourMap ->
                (sourMap[if (mTitle == "鞋靴") "鞋靴" else "服装"] as List<String>?)?.let { sourList ->
                    list.add(ChildrenBean(null, "不限"))
                    for (s in sourList) {
                        list.add(ChildrenBean(null, s))
                    }
                }
            }
        }

        mSeasonAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, list)
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mSeasonAdapter
        // Single choice: marks the tapped season, stores its name under season (null becomes
        // "不限"), and refreshes the season text from the map.
        mSeasonAdapter?.setOnItemClickListener { adapter, _, i ->
            val liningBean = adapter.data[i] as ChildrenBean
            mSeasonAdapter?.select(liningBean.name)
            mParamsMap["season"] = liningBean.name ?: "不限"
            setSeasonText()
        }

    }

    /**
     * 初始化销售区域
     */
    private fun initRetailRegion(bean: FliterDataBean) {
        // Retail region for platformId "6". The second list holds only the raw children, with no
        // "不限" entry, and only a second-level tap writes city.
        val inflate = mActivity.layoutInflater.inflate(R.layout.layout_goods_category,
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).mView.findViewById<FrameLayout>(R.id.flContent)
                    as ViewGroup?)
        inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        inflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        mReigonSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
        mReigonFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
        inflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mReigonFirstAdapter
        inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mReigonSecondAdapter
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        mReigonSecondAdapter?.emptyView = emptyView
        mReigonFirstAdapter?.setOnItemClickListener { adapter, _, i ->
            //书写父级单机事件逻辑
            val item = adapter.data[i] as? ChildrenBean ?: return@setOnItemClickListener

            val itemName = item.name ?: return@setOnItemClickListener
            // Compares against the first adapter's own selectName value, so re-tapping the current
            // first item changes nothing.
            if (itemName.contentEquals(mReigonFirstAdapter?.selectName.toString()))
                return@setOnItemClickListener
            mReigonFirstAdapter?.selectName(itemName)
            if (itemName.isNullOrEmpty() || "不限" == itemName) {
                // Choosing "不限" at the first level stores city as "" rather than removing it, the
                // same as resetRetailRegion.
                mParamsMap["city"] = ""
                setRetailRegionText("")
                mReigonSecondAdapter?.setNewData(null)
            } else {
                val list: ArrayList<ChildrenBean> = ArrayList()

                // Choosing a real first item only loads its children. city keeps its previous
                // value until a child is tapped.
                item.children?.let { list.addAll(it) }
                mReigonSecondAdapter?.setNewData(list)
                inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
            }
        }

        //监听父布局数据初始化二级adapter
        mReigonFirstAdapter?.setOnSelectedFirstListener(object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(bean: ChildrenBean) {
                if (bean.children != null) {
                    val list: ArrayList<ChildrenBean> = ArrayList()
                    bean.children?.let { list.addAll(it) }
                    mReigonSecondAdapter?.setNewData(list)
                }
            }
        })

        // Stores only the child's name in city. No first-level name is kept, so the region text
        // shows just the child.
        mReigonSecondAdapter?.setOnItemClickListener { adapter, _, i ->
            val item = adapter.data[i] as? ChildrenBean ?: return@setOnItemClickListener
            val dataStr2 = mParamsMap["city"] ?: ""
            val itemName = item.name ?: return@setOnItemClickListener
            if (itemName.contentEquals(dataStr2)) {
                return@setOnItemClickListener
            }
            mParamsMap["city"] = item.name ?: ""
            mReigonSecondAdapter?.selectName(item.name)
            setRetailRegionText(item.name)
        }

        // The first list gets "不限" plus the tree children. Both lists start without any selection.
        val i = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val bean1 = GsonUtil.mGson.fromJson(i, ItemTreeValueBean::class.java)

        if (bean1.children != null) { //如果children不为空设有“不限”
            bean1.children!!.let {
                val list: ArrayList<ChildrenBean> = ArrayList()
                list.add(ChildrenBean(null, "不限"))
                list.addAll(it)
                mReigonFirstAdapter?.setNewData(list)
            }
        }

    }


    /**
     * 初始化批发市场
     */
    private fun initRegion(bean: FliterDataBean) {
        // Wholesale market list, built only when platformId is "7". It reuses the mFiRegion
        // section, which initFiItems retitles.
        val inflate = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk,
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).mView.findViewById<FrameLayout>(R.id.flContent)
                    as ViewGroup?)
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)

        mRegionAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mRegionAdapter
        mRegionAdapter?.setOnItemClickListener { adapter, _, i ->
            val item = adapter.data[i] as ChildrenBean
            mRegionAdapter?.select(item.name)
            // The stored key follows the platform: "7" writes marketName and any other value
            // writes city. setRegionText and resetRegion make the same choice.
            if (mParamsMap["platformId"] == "7") {
                mParamsMap["marketName"] = item.name ?: ""
            } else {
                mParamsMap["city"] = item.name ?: ""
            }
            setRegionText()
        }

        val i = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val bean1 = GsonUtil.mGson.fromJson(i, ItemTreeValueBean::class.java)

        if (bean1.children != null) { //如果children不为空设有“不限”
            bean1.children!!.let {
                val list: ArrayList<ChildrenBean> = ArrayList()
                list.add(ChildrenBean(null, "不限"))
                list.addAll(it)
                mRegionAdapter?.setNewData(list)
            }
        }
    }

    /**
     * 初始化filterItem页面
     */
    private fun initFiItems() {
        // Dispatches each definition by itemName. The region section is filled for platformId "6"
        // (retail) or "7" (market) only, and stays empty for any other platform.
        mCategoryData?.forEach {
            when (it.itemName) {
                getString(R.string.season) -> initSeason(it)
                getString(R.string.retail_market_region) -> {
                    if (mParamsMap["platformId"] == "6") {
                        initRetailRegion(it)
                    }
                }
                getString(R.string.market) -> {
                    if (mParamsMap["platformId"] == "7") {
                        mContentView.findViewById<FilterItemView>(R.id.mFiRegion).setTitle("批发市场")
                        initRegion(it)
                    }
                }
                getString(R.string.goods_type) -> initCategory(it)
                getString(R.string.cloth_design_consideration) -> {
                    //设计考量
                    initDesignView(it)
                }
            }
        }
        // Must run after the loop, since it replaces data in the season and category adapters that
        // the loop has just created.
        initBusinessCategory()
    }

    private fun onViewCreate(view: View) {
        // Only stores the reference. It runs in init after initRootView, which worked from the
        // view argument directly.
        mContentView = view
    }


    private fun showView() {
        //显示从下到上
        val anim = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f)
        //设置动画持续时间
        anim.duration = 500
        // Made visible before the animation starts, so the slide from one full height below up to
        // the final position can be seen.
        mContentView.visibility = View.VISIBLE
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(anim: Animation?) {

            }

            // The dim backdrop is applied only after the slide ends, so it does not move with the
            // panel.
            override fun onAnimationEnd(anim: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(anim: Animation?) {

            }
        })
        mContentView.startAnimation(anim)
    }



    override fun hide() {
        //隐藏从上到下
        val anim = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f)
        //设置动画持续时间
        anim.duration = 500

        // Reverse of showView: the panel slides down by its own height over 500 ms.
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(anim: Animation) {

            }

            override fun onAnimationEnd(anim: Animation) {
                // Folds every open section once the panel is out of sight, so the next show starts
                // with all sections collapsed.
                mFiItems?.forEach {
                    if (!it.value.isCollapse) {
                        it.value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(anim: Animation) {
                // Clears the dim backdrop at the start so the panel slides out over an undimmed
                // background.
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(
                    R.color.black_00_00))
            }
        })
        mContentView.startAnimation(anim)

    }

    override fun dismiss() {
        // Animates out only if the panel is still visible. A hidden panel skips the animation.
        if (mContentView.visibility == View.VISIBLE) hide()
        // The ImageView is cleared before the bitmap is recycled so it never draws a recycled
        // bitmap. A bitmap that is already recycled is skipped.
        mContentView.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(null)
        mBlur?.takeIf { !it.isRecycled }?.recycle()
    }

    /**
     * 初始化根view
     */
    private fun initRootView(view: View) {
        // Snapshots the decor view at its current size. Bitmap.createBitmap throws for a zero
        // width or height, so this needs a window that has already been laid out.
        val activity = mActivity
        val view1 = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view1.width, view1.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view1.draw(canvas)
        mBlur = BlurBitmap.blur(activity, bitmap, 20f)
        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)
        val statusHeight = StatusBarUtil.getStatusBarHeight(activity)
        val viewStatusBar = view.findViewById<View>(R.id.viewStatusBar)
        // Sizes the spacer view to the status bar height, and is skipped when the view or its
        // layout params are missing.
        viewStatusBar?.layoutParams?.height = statusHeight

        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // Drops rapid repeat taps on the close button.
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            hide()
        }

        //各筛选项按编号保存，用于展开时收起其他项
        mFiItems = HashMap()
        // Numbers 1 to 11 must stay equal to the ids each section passes to collapseOtherItem in
        // addStatusListener.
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
            // Resets every section at once without closing the panel or calling the callback. The
            // region reset follows platformId, like setRegionText.
            override fun onLeftClick() {
                resetDesignLining()
                resetDesignPatterns()
                resetDesignStyle()
                resetDesignColor()
                resetDesignTechnology()
                resetDesignCollarType()
                resetDesignIngredients()
                resetDesignSilhouette()
                if("7" == mParamsMap["platformId"]) {
                    resetRegion()
                }else{
                    resetRetailRegion()
                }
                resetSeason()
                resetCategory()

            }

            // Confirm: the fast-click guard, then CategoryUtils updates, then the style string,
            // then hide, then the callback. The callback gets the live mParamsMap rather than a
            // snapshot.
            override fun onRightClick() {
                if (AppUtils.isFastClick()) {
                    return
                }
                //确认按钮点击事件
                if (!mParamsMap["categoryFirstName"].isNullOrBlank()) {
                    // "不限" is not blank, so this still runs after a reset and stores an empty
                    // child list under "不限".
                    mGoodsCategoryFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["categoryFirstName"]
                            ?: "") }
                }
                if (!mParamsMap["patternsFirstName"].isNullOrBlank()) {
                    mDesignPatternsFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["patternsFirstName"]
                            ?: "") }
                }
                if (!mParamsMap["liningFirstName"].isNullOrBlank()) {
                    mDesignLiningFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["liningFirstName"]
                            ?: "") }
                }
                if (!mParamsMap["ingredientsFirstName"].isNullOrBlank()) {
                    mDesignIngredientsFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["ingredientsFirstName"]
                            ?: "") }
                }
                if (!mParamsMap["technologyFirstName"].isNullOrBlank()) {
                    mDesignTechnologyFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["technologyFirstName"]
                            ?: "") }
                }
                if (!mParamsMap["collarTypeFirstName"].isNullOrBlank()) {
                    mDesignCollarTypeFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["collarTypeFirstName"]
                            ?: "") }
                }
                // Rebuilds the comma-joined style value from the adapter's current selection, e.g.
                // "A,B". With no selection it writes "".
                var list = ""
                mDesignStyleAdapter?.mSelectType?.forEach {
                    if (list == "") {
                        list = it
                    } else {
                        list = "$list,$it"
                    }
                }
                mParamsMap["styleFirstName"] = list
                hide()
                // Called after hide() starts, so the caller gets the params while the panel is
                // sliding out.
                function.invoke(mParamsMap)
            }
        })
    }

    /**
     * 重置品类
     */
    private fun resetCategory() {
        // Writes the same defaults as the design pair resets: "" for the second key and "不限" for
        // the first.
        mParamsMap["categorySecondName"] = ""
        mParamsMap["categoryFirstName"] = "不限"
        mGoodsCategoryFirstAdapter?.selectName("")
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("")
    }

    /**
     * 重置销售区域
     */
    private fun resetRetailRegion() {
        // Keeps city present as "" instead of removing it.
        mParamsMap["city"] = ""
        mReigonFirstAdapter?.selectName("")
        mReigonSecondAdapter?.newData(null)
        setRetailRegionText("")
    }

    /**
     * 重置季节
     */
    private fun resetSeason() {
        // Unlike the category reset, this removes season entirely, and the text then falls back to
        // empty.
        mSeasonAdapter?.select("")
        mParamsMap.remove("season")
        setSeasonText()
    }


    /**
     * 重置批发市场
     */
    private fun resetRegion() {
        // Removes only the key that the current platform uses, so the other one keeps its value.
        mRegionAdapter?.select("")
        if(mParamsMap["platformId"] == "7") {
            mParamsMap.remove("marketName")
        }else{
            mParamsMap.remove("city")
        }
        setRegionText()
    }

    /**
     * 设置季节文本
     */
    private fun setSeasonText() {
        // A missing or empty season shows nothing. Any other value, "不限" included, ends up shown.
        if (mParamsMap["season"].isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).setValue("")
        } else {
            if (mParamsMap["season"] == "不限") {
                mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).setValue("")
            }
            mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).setValue(mParamsMap["season"]
                    ?: "")
        }
    }

    /**
     * 设置批发市场文本
     */
    private fun setRegionText() {
        // Picks marketName for platformId "7" and city for anything else, matching initRegion's
        // click handler.
        val key = if (mParamsMap["platformId"] == "7") "marketName"
        else "city"

        if (mParamsMap[key].isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).setValue("")
        } else {
            if (mParamsMap[key] == "不限") {
                mContentView.findViewById<FilterItemView>(R.id.mFiRegion).setValue("")
            }
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).setValue(mParamsMap[key]
                    ?: "")
        }
    }

    /**
     * 为关闭/展开添加监听
     */
    private fun addStatusListener() {
        // Each listener acts only on expand, passing that section's number so the others fold.
        // Because collapse events are ignored, the folds made by collapseOtherItem do not start
        // another round.
        mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(1)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiRegion).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(2)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(3)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiCollarType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(11)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(10)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiTechnology).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(9)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiIngredients).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(8)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiLining).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(7)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiPatterns).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(6)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiStyles).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(5)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiColors).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(4)
                }
            }
        })
    }


    /**
     * 除了当前点击打开的Item，关闭其他选项
     */
    fun collapseOtherItem(item: Int) {
        // Folds every open section except the one with this number. A number that is not in
        // mFiItems folds all of them.
        mFiItems?.forEach {
            if (it.key != item) {
                if (!it.value.isCollapse) {
                    it.value.changeStatus()
                }
            }
        }
    }


    /**
     * 显示筛选组件
     */
    override fun show(paramsMap: HashMap<String, String>?,
                      title: String?,
                      data: ArrayList<FliterDataBean>?,
                      souceType: Int,
                      function: ((HashMap<String, String>) -> Unit)?) {
        // Copies only meaningful values: entries equal to "不限" or "" are dropped. Example:
        // {season: "不限", city: "X"} leaves {city: "X"}.
        var map: LinkedHashMap<String, String>? = null
        if (paramsMap != null) {
            map = LinkedHashMap()
            for (item in paramsMap) {
                if (item.value != "不限" && item.value != "") {
                    map[item.key] = item.value
                }
            }
        }
        //当前选中参数
        mParamsMap.clear()
        // Replaces all previous state with the filtered params. Missing two-level keys later read
        // as "不限" through the ?: fallbacks.
        if (map == null || map.isEmpty()) {
            mParamsMap.clear()
        } else {
            for (item in map) {
                mParamsMap[item.key] = item.value
            }
        }

        // A null callback keeps the one from the constructor or an earlier show.
        if (function != null) {
            this.function = function
        }

        // Runs while mTitle still holds the old title. These resets write defaults back into the
        // map just loaded, so category, design, season and region params passed in are dropped
        // whenever the title changes.
        if (mTitle != title) {
            resetDesignLining()
            resetDesignPatterns()
            resetDesignStyle()
            resetDesignColor()
            resetDesignTechnology()
            resetDesignCollarType()
            resetDesignIngredients()
            resetDesignSilhouette()
            if(mParamsMap["platformId"] == "7"){
                resetRegion()
            }else {
                resetRetailRegion()
            }
            resetSeason()
            resetCategory()
        }

        mTitle = title ?: ""

        //季节
        setSeasonText()
        setRegionText()
        // Updated before initBusinessCategory runs below, which picks the season list from this
        // value.
        mSourceType = souceType
        mSeasonAdapter?.select(mParamsMap["season"] ?: "")

        //选中销售区域
        if (mParamsMap["platformId"] == "7") {
            // Market mode only highlights the stored market name.
            mRegionAdapter?.select(mParamsMap["marketName"] ?: "")
        } else {
            // Looks for a first-level region with exactly one child named city, highlights both
            // levels, and loads that child list with no "不限" entry.
            mReigonFirstAdapter?.data?.forEach {
                var isSelectedFirst = false
                if (it.children != null) {
                    val collect = it.children!!.filter { item -> item.name == (mParamsMap["city"] ?: "") }
                    isSelectedFirst = collect.size == 1
                }
                if (isSelectedFirst) {
                    mReigonFirstAdapter?.selectName(it.name ?: "")
                    mReigonSecondAdapter?.selectName(mParamsMap["city"] ?: "")
                    mReigonSecondAdapter?.setNewData(it.children)
                }
            }
        }

        //品类
        if ((mParamsMap["categorySecondName"] ?: "") == "") {
            // Summary text cases: an empty second key shows the first key or "不限"; a second key of
            // "不限" shows the first only; otherwise it shows "first second", e.g. "A B".
            setCategoryText(mParamsMap["categoryFirstName"] ?: "不限")
        } else {

            if (mParamsMap["categorySecondName"] != null && mParamsMap["categorySecondName"] == "不限") {
                setCategoryText(mParamsMap["categoryFirstName"].toString())
            } else {
                setCategoryText("${mParamsMap["categoryFirstName"] ?: "不限"} ${mParamsMap["categorySecondName"] ?: ""}")
            }
        }

        // Highlights the stored first category, then loads the children of the first-level item
        // with that name as "不限" plus children.
        mGoodsCategoryFirstAdapter?.selectName(mParamsMap["categoryFirstName"] ?: "")
        if (mParamsMap["categoryFirstName"].isNullOrEmpty()) {
            mGoodsCategorySecondAdapter?.setNewData(null)
        } else {
            mGoodsCategoryFirstAdapter?.data?.forEach {
                if (!(it.name ?: "").isNullOrBlank() && it.name == (mParamsMap["categoryFirstName"]
                                ?: "")) {
                    val list: ArrayList<ChildrenBean> = ArrayList()
                    list.add(ChildrenBean(null, "不限"))
                    it.children?.let { list.addAll(it) }
                    mGoodsCategorySecondAdapter?.setNewData(list)

                }
            }
        }

        // Highlights the stored child, which is "" when none was chosen.
        mGoodsCategorySecondAdapter?.selectName(mParamsMap["categorySecondName"] ?: "")
        // Runs after the selections are restored. If the title needs a different category tree, it
        // swaps the list and clears the category choice again.
        initBusinessCategory()

        //设计考量
        //重置所有筛选条件
        resetDesign()
        //展示所有筛选条件
        showDesign()

        // Slides the panel in again. The blurred backdrop is the one captured in initRootView and
        // is not re-captured.
        showView()
    }

    /**
     * 展示设计考量数据
     */
    private fun showDesign() {
        //展示筛选条件
        setColorsText()
        // Highlights the stored colour, or "" when colorName is missing.
        mDesignColorsAdapter?.select(mParamsMap["colorName"] ?: "")
        var styles = (mParamsMap["styleFirstName"] ?: "")
        // The stored style string is split back on commas, e.g. "A,B" gives ["A", "B"], the same
        // format onRightClick produced.
        var list = styles.split(",")
        setDesignSimpleText(mContentView.findViewById(R.id.mFiStyles),
            mParamsMap["styleFirstName"] ?: "")
        mDesignStyleAdapter?.selectList(list)
        setDesignSimpleText(mContentView.findViewById(R.id.mFiSilhouette),
            mParamsMap["silhouette"] ?: "")

        // Silhouette is single-choice, so its stored name is both shown and highlighted.
        mDesignSilhouetteAdapter?.select(mParamsMap["silhouette"] ?: "")
        // Each two-level design section falls back to "不限" for a missing first key and "" for a
        // missing second key, the same defaults its reset writes.
        setDesignSecondAdapter(mDesignPatternsFirstAdapter,
            mDesignPatternsSecondAdapter,
            mParamsMap["patternsFirstName"] ?: "不限",
            mParamsMap["patternsSecondName"] ?: "",
            mContentView.findViewById(R.id.mFiPatterns))
        setDesignSecondAdapter(mDesignLiningFirstAdapter,
            mDesignLiningSecondAdapter,
            mParamsMap["liningFirstName"] ?: "不限",
            mParamsMap["liningSecondName"] ?: "",
            mContentView.findViewById(R.id.mFiLining))
        setDesignSecondAdapter(mDesignIngredientsFirstAdapter,
            mDesignIngredientsSecondAdapter,
            mParamsMap["ingredientsFirstName"] ?: "不限",
            mParamsMap["ingredientsSecondName"] ?: "",
            mContentView.findViewById(R.id.mFiIngredients))
        setDesignSecondAdapter(mDesignTechnologyFirstAdapter,
            mDesignTechnologySecondAdapter,
            mParamsMap["technologyFirstName"] ?: "不限",
            mParamsMap["technologySecondName"] ?: "",
            mContentView.findViewById(R.id.mFiTechnology))
        setDesignSecondAdapter(mDesignCollarTypeFirstAdapter,
            mDesignCollarTypeSecondAdapter,
            mParamsMap["collarTypeFirstName"] ?: "不限",
            mParamsMap["collarTypeSecondName"] ?: "",
            mContentView.findViewById(R.id.mFiCollarType))
    }

    /**
     * 设置设计联级的adpater
     */
    private fun setDesignSecondAdapter(firstAdapter: OptCategoryTypeFirstAdapter?,
                                       secondAdapter: OptCategoryTypeSecondAdapter?,
                                       firstText: String,
                                       secondText: String, view: FilterItemView) {
        // Text rules: an empty second value or "不限" shows only firstText; otherwise it shows
        // "first second". Example: "A" and "B" give "A B".
        if (secondText == "") {
            setDesignText(firstText, view)
        } else {
            if (secondText == "不限") setDesignText(firstText, view)
            else setDesignText("$firstText $secondText", view)
        }
        firstAdapter?.selectName(firstText)
        // A first value of "不限" or "" empties the second list.
        if (firstText == "不限" || firstText == "") {
            secondAdapter?.setNewData(null)
        } else {
            firstAdapter?.data?.forEach {
                // For the matching first item, a list with only the "不限" entry (an item without
                // children) is replaced by null, so the empty view shows instead.
                if ((it.name ?: "").isNotBlank() && it.name == firstText) {
                    val list: ArrayList<ChildrenBean> = ArrayList()
                    list.add(ChildrenBean(null, "不限"))
                    it.children?.let { list.addAll(it) }
                    if (list.size == 1) secondAdapter?.setNewData(null)
                    else secondAdapter?.setNewData(list)
                }
            }
            // Highlights the stored child inside whichever list was just loaded.
            secondAdapter?.selectName(secondText)
        }

    }

    /**
     * Left empty: no part of this panel picks a date range.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {

    }

    /**
     * Left empty: no part of this panel picks a brand.
     */
    override fun onBrandPickResult(brand: String, position: Int) {

    }

}
