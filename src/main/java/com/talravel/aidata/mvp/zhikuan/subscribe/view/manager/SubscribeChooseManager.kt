/*
 * Builds a slide-up filter panel over a blurred screenshot of the activity and keeps every choice
 * as string entries in one shared mParamsMap. Rows for gender, season, goods category, publish
 * date, note type and several design attributes are filled from the FliterDataBean tree through
 * RecyclerView adapters. Construction copies the caller's params, wires the views and listeners,
 * fills the rows, then calls show to sync the adapters with the map and animate in. Confirming
 * hands the map to the callback, and resetting clears each row. A gender change cascades through
 * resetDesign and initBusinessCategory, which swap the category and season lists.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.view.manager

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
import com.talravel.aidata.adapter.BaseMultiTypeAdapter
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

import java.util.ArrayList
import java.util.HashMap

/**
 * Takes the host activity, the already inflated panel view, optional starting selections, the
 * filter tree, a source type (11 when omitted) and the callback that receives mParamsMap on
 * confirm. The work is done in init, so the panel is built and shown as soon as the object is
 * constructed.
 */
class SubscribeChooseManager(activity: Activity, view: View, paramsMap: HashMap<String, String>? = null,
                             categoryData: ArrayList<FliterDataBean>? = null, souceType: Int? = 11, function: (HashMap<String, String>) -> Unit) :
        FindPictureImpl{
    /**
     * Its window decor view is captured for the backdrop, and it starts the date picker for the
     * custom range.
     */
    var mActivity: Activity = activity
    /**
     * Blurred copy of the activity screenshot shown behind the panel. dismiss recycles it, so it
     * cannot be shown again after that.
     */
    var mBlur: Bitmap? = null
    /**
     * Holds the zk_array_date entries. setDateText selects entries by index 0 to 3, so the array
     * must keep at least four items in that order.
     */
    private var mDateAdapter: BaseTypeAdapter? = null
    private var mViewLoading: View? = null
    /**
     * Set by onViewCreate during init. initRootView runs before it and therefore works only on its
     * own parameter; reading this field any earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mContentView: View
    private var mBusinessAdapter: GoodsTypeAdapter? = null
    private var mGoodsCategoryFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mSeasonAdapter: GoodsTypeAdapter? = null
    private var mNoteTypeAdapter: GoodsTypeAdapter? = null

    /**
     * The design adapters stay null until initDesignView finds the matching section in the filter
     * tree. Every reset and show path uses safe calls, so a missing section is simply skipped.
     */
    private var mDesignColorsAdapter: ColorsTypeAdapter? = null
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

    /**
     * Kept after init because initBusinessCategory scans it again on every gender change to pick
     * the category and season lists.
     */
    private var mCategoryData: ArrayList<FliterDataBean>? = categoryData

    /**
     * The single store for all selections, for example gender, season,
     * categoryFirstName/SecondName, the design keys, blogTimeStart/End, blog_time_type and
     * noteType. show may replace it with a new HashMap. The callback receives this live instance,
     * not a copy.
     */
    private var mParamsMap: HashMap<String, String> = HashMap()
    /**
     * Its string form picks the season subtree, 37 turns on the note-type row, and it chooses the
     * date picker request code.
     */
    private var mSourceType: Int? = souceType
    private var mFunction: (HashMap<String, String>) -> Unit = function
    /**
     * Maps the numbers that addStatusListener passes to collapseOtherItem onto their rows. Key 4
     * has no row.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    /**
     * The order matters. The params are copied first so that initFiItems sees the stored gender.
     * initRootView needs only the view, but addStatusListener and the init* calls need
     * mContentView, which onViewCreate sets.
     */
    init {
        // The entries are copied, so edits made in the panel never write into the caller's own map
        // object.
        paramsMap?.forEach { mParamsMap[it.key] = it.value }
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        initFiItems()
        // Passing mParamsMap as its own source is safe because show iterates a filtered copy.
        // Entries whose value is 不限 or empty stay in the map unless the filtered copy is empty, in
        // which case the map is replaced.
        show(mParamsMap, "", categoryData, mSourceType ?: 11, mFunction)
    }

    /**
     * Applies the design-section rule: when gender is 鞋靴, every design attribute is reset and the
     * whole design block is hidden. For any other gender the block is only made visible again and
     * earlier design choices are kept.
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
     * Each child of the design tree is routed by itemName to the builder for its section. Colour
     * is matched by a literal name, the others by string resources, and unmatched names are
     * ignored. New adapters are created on each call and replace earlier ones.
     */
    private fun initDesignView(fliterDataBean: FliterDataBean){
        resetDesign()
        // itemTreeValue is serialised and parsed again so that Gson can turn the loosely typed
        // tree into ItemTreeValueListBean. The same round trip is used in every builder below.
        val jsonStr = GsonUtil.mGson.toJson(fliterDataBean.itemTreeValue)
        val itemTreeValueListBean = GsonUtil.mGson.fromJson(jsonStr, ItemTreeValueListBean::class.java)
        // If there are no children, no design section is built and every design adapter stays
        // null.
        itemTreeValueListBean.children?.forEach {
            when (it.itemName) {
                "色系" -> initColor(it)
                // Styles use the multi-select overload. Its map value is written only when the
                // user confirms, as a comma-joined list.
                AppUtils.getString(R.string.styles) -> {
                    //风格
                    mDesignStyleAdapter = BaseMultiTypeAdapter(R.layout.item_goods_choose_text, null)
                    initDesignSimpleDeck(it, mContentView.findViewById<FilterItemView>(R.id.mFiStyles), mDesignStyleAdapter, "styleFirstName")
                }
                AppUtils.getString(R.string.patterns) -> {
                    //图案
                    mDesignPatternsSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignPatternsFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    initDesignDoubleDeck(it, mContentView.findViewById<FilterItemView>(R.id.mFiPatterns), mDesignPatternsFirstAdapter,
                            mDesignPatternsSecondAdapter, "patternsFirstName",
                            "patternsSecondName")
                }
                AppUtils.getString(R.string.lining) -> {
                    //里料
                    mDesignLiningSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignLiningFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    initDesignDoubleDeck(it, mContentView.findViewById<FilterItemView>(R.id.mFiLining), mDesignLiningFirstAdapter,
                            mDesignLiningSecondAdapter, "liningFirstName", "liningSecondName")
                }
                AppUtils.getString(R.string.ingredients) -> {
                    //成分
                    mDesignIngredientsSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignIngredientsFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    initDesignDoubleDeck(it, mContentView.findViewById<FilterItemView>(R.id.mFiIngredients), mDesignIngredientsFirstAdapter,
                            mDesignIngredientsSecondAdapter, "ingredientsFirstName",
                            "ingredientsSecondName")
                }
                AppUtils.getString(R.string.technology) -> {
                    //工艺
                    mDesignTechnologySecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignTechnologyFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    initDesignDoubleDeck(it, mContentView.findViewById<FilterItemView>(R.id.mFiTechnology), mDesignTechnologyFirstAdapter,
                            mDesignTechnologySecondAdapter, "technologyFirstName",
                            "technologySecondName")
                }
                // Silhouette uses the single-select overload, which stores its value under the key
                // "silhouette" on every click.
                AppUtils.getString(R.string.silhouette)->{
                    //版型
                    mDesignSilhouetteAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
                    initDesignSimpleDeck(it, mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette), mDesignSilhouetteAdapter, "silhouette")
                }
                AppUtils.getString(R.string.collar_type)->{
                    //领型
                    mDesignCollarTypeSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignCollarTypeFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    initDesignDoubleDeck(it, mContentView.findViewById<FilterItemView>(R.id.mFiCollarType), mDesignCollarTypeFirstAdapter,
                            mDesignCollarTypeSecondAdapter, "collarTypeFirstName",
                            "collarTypeSecondName")
                }
            }
        }
    }

    /**
     * The note-type row exists only for source type 37. For other types the method returns early,
     * mNoteTypeAdapter stays null and later select calls on it do nothing.
     */
    private fun initNoteType() {
        if(mSourceType == 37) {
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).visibility = View.GONE
            return
        }
        val mInflate = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk,
                mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).mView.findViewById<FrameLayout>(R.id.flContent))

        mInflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        mNoteTypeAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
        mInflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mNoteTypeAdapter
        mNoteTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as ChildrenBean
            mNoteTypeAdapter?.select(bean.name)
            // A null name is stored as 不限, and the literal 不限 is also kept in the map. show drops
            // such values the next time the panel opens.
            mParamsMap["noteType"] = bean.name ?: "不限"
            setNoteTypeText()
        }
        val list = ArrayList<ChildrenBean>().apply {
            add(ChildrenBean(null, "不限"))
            add(ChildrenBean(null, "图文笔记"))
            add(ChildrenBean(null, "视频笔记"))
        }
        // There are three fixed options, and the first one, 不限, acts as the reset entry.
        mNoteTypeAdapter?.setNewData(list)
    }

    /**
     * Builds the colour grid with five columns. A 不限 swatch with a white colour is added first,
     * but only when the tree has children; with no children the list stays empty.
     */
    private fun initColor(fliterDataBean: FliterDataBean) {
        val mInflate = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk,
                mContentView.findViewById<FilterItemView>(R.id.mFiColors).mView.findViewById<FrameLayout>(R.id.flContent))
        mInflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 5)
        val list = ArrayList<ColorsBean>()
        val jsonStr = GsonUtil.mGson.toJson(fliterDataBean.itemTreeValue)
        val itemTreeValueListBean = GsonUtil.mGson.fromJson(jsonStr, ItemColorTreeValueBean::class.java)

        itemTreeValueListBean.children?.let { children ->
            list.add(ColorsBean(null, "不限", null, "#ffffff", null))
            children.forEach {
                list.add(it)
            }
        }

        mDesignColorsAdapter = ColorsTypeAdapter(R.layout.item_design_choose, list)
        mInflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mDesignColorsAdapter
        mDesignColorsAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as ColorsBean
            mDesignColorsAdapter?.select(bean.name)
            // The colour value is written on every tap, 不限 included. resetDesignColor is the only
            // code that removes the key.
            mParamsMap["colorName"] = bean.name ?: "不限"
            setColorsText()
        }
    }

    /**
     * Multi-select version for styles. Tapping 不限 clears every mark and removes the map key; any
     * other entry is passed to select. The label is rebuilt from mSelectType each time, but the
     * map is written only on confirm.
     */
    private fun initDesignSimpleDeck(fliterDataBean: FliterDataBean, filterItemView: FilterItemView,
                                     adapter: BaseMultiTypeAdapter?, apiType: String) {
        val mInflate = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk,
                filterItemView.mView.findViewById<FrameLayout>(R.id.flContent))
        mInflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val list = ArrayList<ChildrenBean>()
        val jsonStr = GsonUtil.mGson.toJson(fliterDataBean.itemTreeValue)
        val itemTreeValueListBean = GsonUtil.mGson.fromJson(jsonStr, ItemTreeValueBean::class.java)
        // The 不限 entry is added only when children exist, so an empty tree gives an empty grid
        // without that entry.
        itemTreeValueListBean.children?.let { children ->
            list.add(ChildrenBean(null, "不限"))
            children.forEach {
                list.add(it)
            }
        }
        mInflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = adapter
        adapter?.setNewData(list)
        adapter?.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position] as ChildrenBean

            if (bean.name == "不限") {
                adapter.clearList()
                mParamsMap.remove(apiType)
            } else {
                adapter.select(bean.name)
            }

            // Joins the marks in mSelectType order, so marks A then B give the label "A,B", and no
            // marks give an empty label.
            var selectedText = ""
            adapter.mSelectType?.forEach {
                selectedText = if (selectedText == "") {
                    it
                } else {
                    "$selectedText,$it"
                }
            }
            setDesignSimpleText(filterItemView, selectedText)
        }
    }

    /**
     * Single-select version used for silhouette. Every tap overwrites apiType in the map, 不限
     * included. setDesignSimpleText then blanks the label for that value.
     */
    private fun initDesignSimpleDeck(fliterDataBean: FliterDataBean, filterItemView: FilterItemView, adapter: GoodsTypeAdapter?, apiType: String) {
        val mInflate = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk,
                filterItemView.mView.findViewById<FrameLayout>(R.id.flContent))
        mInflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val list = ArrayList<ChildrenBean>()
        val jsonStr = GsonUtil.mGson.toJson(fliterDataBean.itemTreeValue)
        val itemTreeValueListBean = GsonUtil.mGson.fromJson(jsonStr, ItemTreeValueBean::class.java)
        itemTreeValueListBean.children?.let { children ->
            list.add(ChildrenBean(null, "不限"))
            children.forEach {
                list.add(it)
            }
        }
        mInflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = adapter
        adapter?.setNewData(list)
        adapter?.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position] as ChildrenBean

            adapter.select(bean.name)

            mParamsMap[apiType] = bean.name ?: "不限"
            setDesignSimpleText(filterItemView, mParamsMap[apiType])
        }
    }

    /**
     * A null value, an empty value and 不限 all show as an empty label. Any other text is shown
     * unchanged, including comma-joined style lists.
     */
    private fun setDesignSimpleText(filterItemView: FilterItemView, selectedText: String?){
        if(selectedText.isNullOrEmpty()){
            filterItemView.setValue("")
        }else{
            if(selectedText == "不限"){
                filterItemView.setValue("")
            } else {
                filterItemView.setValue(selectedText)
            }
        }
    }

    private fun setDesignText(selectedText: String?, filterItemView: FilterItemView){
        filterItemView.setValue(if (selectedText == "不限 ") "" else selectedText)
    }

    /**
     * Reads colorName from the map rather than taking it as a parameter, so callers must write or
     * remove the key first. A removed key gives a null value.
     */
    private fun setColorsText(){
        val selectedText = if(mParamsMap["colorName"] == "不限 ") "" else mParamsMap["colorName"]
        mContentView.findViewById<FilterItemView>(R.id.mFiColors).setValue(selectedText)
    }

    /**
     * Shared builder for the two-level design rows (patterns, lining, ingredients, technology,
     * collar type). The first list is the tree plus a leading 不限, the second list starts empty,
     * and the choices go under firstApiType and secondApiType.
     */
    private fun initDesignDoubleDeck(fliterDataBean: FliterDataBean, filterItemView: FilterItemView,
                                     firstAdapter: OptCategoryTypeFirstAdapter?,
                                     secondAdapter: OptCategoryTypeSecondAdapter?, firstApiType: String,
                                     secondApiType: String) {
        val mInflate = mActivity.layoutInflater.inflate(R.layout.layout_goods_category,
                filterItemView.mView.findViewById<FrameLayout>(R.id.flContent))

        mInflate.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        mInflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)

        mInflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = firstAdapter
        mInflate.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = secondAdapter

        // The empty view shows whenever the second list has no data, for example before any first
        // entry is picked.
        val emptyView2 = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        secondAdapter?.setEmptyView(emptyView2)


        // A tap on a first-level entry that is already stored does nothing. Otherwise it stores
        // the new first name and resets the second name to 不限. 不限 or an empty name clears the
        // label and the second list; a real name shows itself and loads 不限 plus its children.
        firstAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = (adapter.data[position]) as? ChildrenBean
            bean?: return@setOnItemClickListener
            // Despite its name, this holds the stored first-level value. It falls back to 不限, so
            // tapping 不限 when nothing is stored changes nothing.
            val secondTitleSelected = mParamsMap[firstApiType] ?: "不限"
            val name = bean.name ?: return@setOnItemClickListener

            if (name.contentEquals(secondTitleSelected)) {
                return@setOnItemClickListener
            } else {
                mParamsMap[firstApiType] = name
                mParamsMap[secondApiType] = "不限"

                firstAdapter.selectName(name)

                if (name.isEmpty() || "不限" == name) {
                    setDesignText("", filterItemView)
                    secondAdapter?.setNewData(null)
                    return@setOnItemClickListener
                }

                setDesignText(bean.name, filterItemView)

                val tempList = ArrayList<ChildrenBean>().apply {
                    add(ChildrenBean(null, "不限"))
                    bean.children?.let { this.addAll(it) }
                }

                secondAdapter?.newData(tempList)
                // Scrolls back to the top because the second list keeps its RecyclerView, and its
                // old scroll position would otherwise remain.
                mInflate.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
            }
        }

        // This path loads the children directly, without the leading 不限 entry that the click
        // handler adds.
        firstAdapter?.setOnSelectedFirstListener(
                object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
                    override fun onSelected(bean: ChildrenBean) {
                        bean.children?.let {
                            secondAdapter?.setNewData(it)
                        }
                    }
                }
        )

        // A tap on the second level that repeats the stored second name does nothing. Position 0,
        // the 不限 entry, keeps only the first name and stores an empty second. Any other entry
        // stores its name, so first A and entry B give the map value B and the label "A B".
        secondAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = (adapter.data[position]) as? ChildrenBean
            bean ?: return@setOnItemClickListener
            var firstTitleSelected = mParamsMap[firstApiType] ?: ""
            var secondTitleSelected = ""
            val oldSecondTitle = mParamsMap[secondApiType] ?: ""
            val name = bean.name ?: return@setOnItemClickListener
            // Right after a first-level tap the stored second name is 不限. A tap on position 0 then
            // matches it and returns, so the map keeps 不限.
            if (name.contentEquals(oldSecondTitle)) {
                return@setOnItemClickListener
            } else {
                //全部选项时，只取一级标题
                if (position != 0) {
                    firstTitleSelected = firstTitleSelected + " " + bean.name
                    secondTitleSelected = name
                }

                mParamsMap[secondApiType] = secondTitleSelected
                secondAdapter.selectName(secondTitleSelected)


                setDesignText(firstTitleSelected, filterItemView)

            }
        }
        // The lists are filled only after all listeners are attached. If the tree has no children,
        // the first list stays empty and the row has nothing to pick.
        val json = GsonUtil.mGson.toJson(fliterDataBean.itemTreeValue)
        val dataGoodsCategory = GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
        dataGoodsCategory.children?.let {
            val list = ArrayList<ChildrenBean>()
            list.add(ChildrenBean(null, "不限"))
            list.addAll(dataGoodsCategory.children!!)
            firstAdapter?.setNewData(list)
        }

        // The second list always starts empty, even when the map already holds a first-level name.
        // showDesign refills it later through setDesignSecondAdapter.
        secondAdapter?.setNewData(null)
    }

    /**
     * select is given an empty string to clear the mark, then the key is removed so the confirm
     * callback does not carry a colour.
     */
    private fun resetDesignColor(){
        mDesignColorsAdapter?.select("")
        mParamsMap.remove("colorName")
        setColorsText()
    }

    /**
     * Clears every style mark and drops styleFirstName. Note that onRightClick writes
     * styleFirstName again from mSelectType on every confirm.
     */
    private fun resetDesignStyle(){
        mDesignStyleAdapter?.clearList()
        mParamsMap.remove("styleFirstName")
        val filterItemView = mContentView.findViewById<FilterItemView>(R.id.mFiStyles)
        setDesignText("", filterItemView)
    }

    private fun resetDesignSilhouette(){
        mDesignSilhouetteAdapter?.select("")
        mParamsMap.remove("silhouette")
        val filterItemView = mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette)
        setDesignText("", filterItemView)
    }

    /**
     * Unlike the single-choice rows, the two-level resets keep their keys with placeholder values
     * (first 不限, second empty) rather than removing them. The confirm callback receives those
     * placeholders, and show filters them out on reopen. The lining, ingredients, technology and
     * collar-type resets below follow the same pattern.
     */
    private fun resetDesignPatterns(){
        //图案
        mParamsMap["patternsSecondName"] = ""
        mParamsMap["patternsFirstName"] = "不限"
        mDesignPatternsFirstAdapter?.selectName("")
        mDesignPatternsSecondAdapter?.newData(null)
        val filterItemView = mContentView.findViewById<FilterItemView>(R.id.mFiPatterns)
        setDesignText("", filterItemView)
    }

    private fun resetDesignLining(){
        //里料
        mParamsMap["liningSecondName"] = ""
        mParamsMap["liningFirstName"] = "不限"
        mDesignLiningFirstAdapter?.selectName("")
        mDesignLiningSecondAdapter?.newData(null)
        val filterItemView = mContentView.findViewById<FilterItemView>(R.id.mFiLining)
        setDesignText("", filterItemView)
    }

    private fun resetDesignIngredients(){
        //成分
        mParamsMap["ingredientsSecondName"] = ""
        mParamsMap["ingredientsFirstName"] = "不限"
        mDesignIngredientsFirstAdapter?.selectName("")
        mDesignIngredientsSecondAdapter?.newData(null)
        val filterItemView = mContentView.findViewById<FilterItemView>(R.id.mFiIngredients)
        setDesignText("", filterItemView)
    }

    private fun resetDesignTechnology(){
        //工艺
        mParamsMap["technologySecondName"] = ""
        mParamsMap["technologyFirstName"] = "不限"
        mDesignTechnologyFirstAdapter?.selectName("")
        mDesignTechnologySecondAdapter?.newData(null)
        val filterItemView = mContentView.findViewById<FilterItemView>(R.id.mFiTechnology)
        setDesignText("", filterItemView)
    }

    private fun resetDesignCollarType(){
        //领型
        mParamsMap["collarTypeSecondName"] = ""
        mParamsMap["collarTypeFirstName"] = "不限"
        mDesignCollarTypeFirstAdapter?.selectName("")
        mDesignCollarTypeSecondAdapter?.newData(null)
        val filterItemView = mContentView.findViewById<FilterItemView>(R.id.mFiCollarType)
        setDesignText("", filterItemView)
    }

    /**
     * Finds the first-level entries whose name equals firstName and stores their children's names
     * under that name in CategoryUtils.map. Null child names become empty strings, and an entry
     * without children stores an empty list. If no entry matches, nothing is written.
     */
    private fun initActivitymParamMap(adapter: OptCategoryTypeFirstAdapter, firstName: String) {
        val data = adapter.data
        data.forEach {
            if (it.name == firstName) {
                val categorylist = ArrayList<String>()
                categorylist.addAll(it.children?.map { categoryListBean -> categoryListBean.name ?: "" }
                        ?: ArrayList())
                CategoryUtils.map[firstName] = categorylist
            }
        }
    }
    /**
     * The goods-category row works like initDesignDoubleDeck but uses the categoryFirstName and
     * categorySecondName keys and writes its label through setCategoryText. The initial list comes
     * from the goods_type tree, and initBusinessCategory may replace it after a gender change.
     */
    private fun initCategory(fliterDataBean: FliterDataBean) {
        val mInflate = mActivity.layoutInflater.inflate(R.layout.layout_goods_category,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).mView.findViewById<FrameLayout>(R.id.flContent))
        /*二级标题*/
        mInflate.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        /*一级标题*/
        mInflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)


        /*二级标题*/
        mGoodsCategorySecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
        /*一级标题*/
        mGoodsCategoryFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)

        mInflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        mInflate.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter

        val emptyView2 = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.setEmptyView(emptyView2)


        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = (adapter.data[position]) as? ChildrenBean
            bean?: return@setOnItemClickListener
            // Holds the stored first-level category, falling back to 不限, so a repeated tap on the
            // current entry returns early.
            val secondTitleSelected = mParamsMap["categoryFirstName"] ?: "不限"
            val name = bean.name ?: return@setOnItemClickListener

            if (name.contentEquals(secondTitleSelected)) {
                return@setOnItemClickListener
            } else {
                mParamsMap["categoryFirstName"] = name
                mParamsMap["categorySecondName"] = "不限"

                mGoodsCategoryFirstAdapter?.selectName(name)

                // Unlike the design rows, which blank their label, choosing 不限 here shows the text
                // 不限 in the row.
                if (name.isEmpty() || "不限" == name) {
                    setCategoryText("不限")
                    mGoodsCategorySecondAdapter?.setNewData(null)
                    return@setOnItemClickListener
                }

                val list = ArrayList<String>()
                bean.children?.forEach {
                    list.add(it.name ?: "")
                }
                setCategoryText(bean.name)
                val tempList = ArrayList<ChildrenBean>().apply {
                    add(ChildrenBean(null, "不限"))
                    bean.children?.let { this.addAll(it) }
                }

                mGoodsCategorySecondAdapter?.newData(tempList)
                mInflate.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
            }
        }

        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(
                object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
                    override fun onSelected(bean: ChildrenBean) {
                        bean.children?.let {
                            val list = ArrayList<ChildrenBean>()
                            list.add(ChildrenBean(null, "不限"))
                            list.addAll(bean.children!!)
                            mGoodsCategorySecondAdapter?.setNewData(bean.children)
                        }
                    }
                }
        )

        // Mirrors the design second-level handler. Position 0 keeps only the first name, and an
        // empty label if none is stored. Other positions store their name and show "first second",
        // for example "A B".
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = (adapter.data[position]) as? ChildrenBean
            bean ?: return@setOnItemClickListener
            var firstTitleSelected = mParamsMap["categoryFirstName"]
            val secondTitleSelected = mParamsMap["categorySecondName"] ?: ""
            var selectedSecondName = ""
            val name = bean.name ?: return@setOnItemClickListener
            if (name.contentEquals(secondTitleSelected)) {
                return@setOnItemClickListener
            } else {

                if (position == 0) {
                    //全部选项时，只取一级标题
                    if (firstTitleSelected == null) {
                        firstTitleSelected = ""
                    }
                } else {
                    firstTitleSelected = firstTitleSelected + " " + bean.name
                    selectedSecondName = name
                }

                mParamsMap["categorySecondName"] = selectedSecondName
                mGoodsCategorySecondAdapter?.selectName(selectedSecondName)


                setCategoryText(firstTitleSelected)

            }
        }
        val json = GsonUtil.mGson.toJson(fliterDataBean.itemTreeValue)
        val dataGoodsCategory = GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
        dataGoodsCategory.children?.let {
            val list = ArrayList<ChildrenBean>()
            list.add(ChildrenBean(null, "不限"))
            list.addAll(dataGoodsCategory.children!!)
            mGoodsCategoryFirstAdapter?.setNewData(list)
        }
    }

    private fun setCategoryText(text: String?){
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).setValue(text)
    }

    /**
     * The season tree is parsed as a plain map keyed by the source type string, whose values map
     * 鞋靴 or 服装 to season names. For example, type 11 with gender 鞋靴 reads tree["11"]["鞋靴"]. A
     * missing key leaves the list empty, and a differently shaped value makes the cast throw.
     */
    @Suppress("UNCHECKED_CAST")
    private fun initSeason(fliterDataBean: FliterDataBean) {
        val mInflate = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk,
                mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).mView.findViewById<FrameLayout>(R.id.flContent))

        mInflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val jsonStr = GsonUtil.mGson.toJson(fliterDataBean.itemTreeValue)
        val list = ArrayList<ChildrenBean>()
        (GsonUtil.mGson.fromJson(jsonStr, HashMap::class.java) as Map<String, Any?>?)?.let { itemTreeValue ->
            val sourceTypeTemp = itemTreeValue[mSourceType.toString()] as LinkedTreeMap<String, List<String>>?
            sourceTypeTemp?.get(if (mParamsMap["gender"] == "鞋靴") "鞋靴" else "服装")?.let { designSeason ->
                list.add(ChildrenBean(null, "不限"))
                designSeason.forEach {
                    list.add(ChildrenBean(null, it))
                }
            }
        }

        // The adapter gets its list in the constructor. initBusinessCategory later swaps the list
        // when the gender changes the season subtree.
        mSeasonAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, list)
        mInflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mSeasonAdapter
        mSeasonAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as ChildrenBean
            mSeasonAdapter?.select(bean.name)
            // The literal 不限 is stored when chosen. setSeasonText shows the stored text, and
            // resetSeason is the only code that removes the key.
            mParamsMap["season"] = bean.name ?: "不限"
            setSeasonText()
        }
    }

    /**
     * Position 0 (不限) removes gender and any other entry stores its name. Each tap then re-checks
     * the design block, swaps the category and season lists to match, and updates the goods-type
     * row.
     */
    private fun initBusiness(fliterDataBean: FliterDataBean) {
        val mInflate = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk,
                mContentView.findViewById<FilterItemView>(R.id.mFiDesignBusiness).mView.findViewById<FrameLayout>(R.id.flContent))

        mInflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        mBusinessAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
        mInflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mBusinessAdapter
        mBusinessAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as ChildrenBean
            mBusinessAdapter?.select(bean.name)
            if(position == 0){
                mParamsMap.remove("gender")
            }else{
                mParamsMap["gender"] = bean.name ?: ""
            }
            resetDesign()
            initBusinessCategory()

            // The goods-type row is hidden only when the tapped entry has no name. The 不限 entry
            // has a name, so after this tap the row stays visible.
            if(bean.name.isNullOrEmpty() || bean.name == ""){
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.GONE
                resetCategory()
            }else{
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.VISIBLE
            }

            setBusinessText()
        }
        val jsonStr = GsonUtil.mGson.toJson(fliterDataBean.itemTreeValue)
        val dataBusiness = GsonUtil.mGson.fromJson(jsonStr, ItemTreeValueBean::class.java)
        if (dataBusiness.children != null) {
            val list = ArrayList<ChildrenBean>()
            list.add(ChildrenBean(null, "不限"))
            list.addAll(dataBusiness.children!!)
            mBusinessAdapter?.setNewData(list)
        }
    }


    /**
     * Builds only the sections named in categoryData, and items with other names are skipped here.
     * The date and note-type rows are always built. Finally, with no stored gender the goods-type
     * row is hidden and the category is reset to placeholders.
     */
    private fun initFiItems() {
        mCategoryData?.forEach {
            when (it.itemName) {
                AppUtils.getString(R.string.sex) -> {
                    initBusiness(it)
                }
                AppUtils.getString(R.string.season) ->{
                    initSeason(it)
                }
                AppUtils.getString(R.string.goods_type) -> {
                    initCategory(it)
                }
                /*服装设计参考*/
                AppUtils.getString(R.string.cloth_design_consideration) -> {
                    initDesignView(it)
                }
            }
        }
        initDate()
        initNoteType()
        //设置状态
        if (mParamsMap["gender"].isNullOrEmpty() || mParamsMap["gender"] == "") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.GONE
            resetCategory()
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.VISIBLE
        }
    }

    private fun onViewCreate(view: View) {
        mContentView = view
        //loading
        mViewLoading = mContentView.findViewById<View>(R.id.viewLoading)
    }



    /**
     * 显示筛选弹窗
     */
    private fun showView() {
        // Slides the panel up from one full height below its own position into place over 500 ms.
        // The dim background colour is applied only after the slide ends.
        val translateAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f)
        translateAnimation.duration = 500
        mContentView.visibility = View.VISIBLE
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))

            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })
        mContentView.startAnimation(translateAnimation)
    }

    /**
     * 关闭筛选弹窗
     */
    override fun hide() {
        // The reverse slide clears the dim as soon as it starts. When it ends, every expanded row
        // is collapsed and the panel is set to GONE, so the panel stays visible until then.
        val outAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f)
        outAnimation.duration = 500
        outAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                //重置筛选状态
                mFiItems?.forEach {
                    if (!it.value.isCollapse) {
                        it.value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationStart(animation: Animation?) {

                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))

            }

        })

        mContentView.startAnimation(outAnimation)

    }

    /**
     * The ImageView is cleared before the bitmap is recycled because drawing a recycled bitmap
     * throws. The isRecycled check makes a second dismiss skip the recycle.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        if (mBlur != null && !mBlur!!.isRecycled) {
            mContentView.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(null)
            mBlur?.recycle()
        }
    }


    /**
     * 初始化根布局
     *
     * @param inflate
     */
    private fun initRootView(inflate: View) {
        // The screenshot matches the decor view's current size. A decor view that has not been
        // laid out has zero width or height, and createBitmap rejects that. The copy is passed to
        // BlurBitmap with 20f.
        val decorView = mActivity.window.decorView
        val mScreenshot = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        decorView.draw(Canvas(mScreenshot))
        mBlur = BlurBitmap.blur(mActivity, mScreenshot, 20f)
        inflate.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)

        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        // The safe call lets a layout without a status-bar spacer skip the height change.
        inflate.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = statusBarHeight

        //关闭
        inflate.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // Taps that AppUtils.isFastClick reports as too quick are ignored, so only the other
            // taps trigger hide.
            if (!AppUtils.isFastClick()) {
                hide()
            }
        }



        // These keys must match the numbers passed to collapseOtherItem in addStatusListener. Rows
        // left out of this map are never collapsed automatically.
        mFiItems = hashMapOf(
                Pair(1, inflate.findViewById<FilterItemView>(R.id.mFiDesignBusiness)),
                Pair(2, inflate.findViewById<FilterItemView>(R.id.mFiGoodsType)),
                Pair(3, inflate.findViewById<FilterItemView>(R.id.mFiDesignSeason)),
                Pair(5, inflate.findViewById<FilterItemView>(R.id.mFiPublishTime)),
                Pair(6, inflate.findViewById<FilterItemView>(R.id.mFiColors)),
                Pair(7, inflate.findViewById<FilterItemView>(R.id.mFiStyles)),
                Pair(8, inflate.findViewById<FilterItemView>(R.id.mFiPatterns)),
                Pair(9, inflate.findViewById<FilterItemView>(R.id.mFiLining)),
                Pair(10, inflate.findViewById<FilterItemView>(R.id.mFiIngredients)),
                Pair(11, inflate.findViewById<FilterItemView>(R.id.mFiTechnology)),
                Pair(12, inflate.findViewById<FilterItemView>(R.id.mFiSilhouette)),
                Pair(13, inflate.findViewById<FilterItemView>(R.id.mFiCollarType)),
                Pair(14, inflate.findViewById<FilterItemView>(R.id.mFiNoteType))
        )
        //重置//确定
        inflate.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            // Order on confirm: record the category lists, write the joined style list, start the
            // hide animation, then invoke the callback with the live map. The callback runs while
            // the panel is still animating out.
            override fun onRightClick() {

                if (AppUtils.isFastClick()) return
                    // For each two-level filter with a stored first name, records that row's
                    // second-level names in CategoryUtils.map. A filter whose first adapter was
                    // never built is skipped.
                    if (!mParamsMap["categoryFirstName"].isNullOrEmpty()&&!mParamsMap["categoryFirstName"].isNullOrBlank()) {
                        mGoodsCategoryFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["categoryFirstName"]?:"") }
                    }
                if (!mParamsMap["patternsFirstName"].isNullOrEmpty()&&!mParamsMap["patternsFirstName"].isNullOrBlank()) {
                    mDesignPatternsFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["patternsFirstName"]?:"") }
                }
                if (!mParamsMap["liningFirstName"].isNullOrEmpty()&&!mParamsMap["liningFirstName"].isNullOrBlank()) {
                    mDesignLiningFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["liningFirstName"]?:"") }
                }
                if (!mParamsMap["ingredientsFirstName"].isNullOrEmpty()&&!mParamsMap["ingredientsFirstName"].isNullOrBlank()) {
                    mDesignIngredientsFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["ingredientsFirstName"]?:"") }
                }
                if (!mParamsMap["technologyFirstName"].isNullOrEmpty()&&!mParamsMap["technologyFirstName"].isNullOrBlank()) {
                    mDesignTechnologyFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["technologyFirstName"]?:"") }
                }
                if (!mParamsMap["collarTypeFirstName"].isNullOrEmpty()&&!mParamsMap["collarTypeFirstName"].isNullOrBlank()) {
                    mDesignCollarTypeFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["collarTypeFirstName"]?:"") }
                }
                // Joins the marked styles with commas, so marks A and B give "A,B". With no marks
                // the value is an empty string, which show filters out on reopen.
                var styetTemp = ""
                mDesignStyleAdapter?.mSelectType?.forEach {
                    styetTemp = if (styetTemp == "") {
                        it
                    } else {
                        "$styetTemp,$it"
                    }
                }
                mParamsMap["styleFirstName"] = styetTemp
                hide()


                mFunction.invoke(mParamsMap)
            }

            // Resets every section, but neither hides the panel nor calls the callback.
            // resetBusiness runs near the end and calls initBusinessCategory, which may swap the
            // category and season lists back to the no-gender versions.
            override fun onLeftClick() {
                resetDesignLining()
                resetDesignPatterns()
                resetDesignStyle()
                resetDesignColor()
                resetDesignTechnology()
                resetDesignCollarType()
                resetDesignIngredients()
                resetDesignSilhouette()
                resetDate()
                resetSeason()
                resetCategory()
                resetBusiness()
                resetNoteType()
            }
        })
    }

    /**
     * An absent or empty noteType shows 不限; otherwise the stored text is shown as is.
     */
    private fun setNoteTypeText() {
        if (mParamsMap["noteType"].isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).setValue("不限")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).setValue("${mParamsMap["noteType"]}")
        }
    }

    private fun resetNoteType() {
        mNoteTypeAdapter?.select("")
        mParamsMap.remove("noteType")
        setNoteTypeText()
    }

    /**
     * Keeps both category keys with placeholders rather than removing them. show later drops those
     * values because it filters out 不限 and empty strings.
     */
    private fun resetCategory() {
        mParamsMap["categorySecondName"] = ""
        mParamsMap["categoryFirstName"] = "不限"
        mGoodsCategoryFirstAdapter?.selectName("")
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("不限")
    }

    private fun resetSeason(){
        mSeasonAdapter?.select("")
        mParamsMap.remove("season")
        setSeasonText()

    }

    /**
     * With gender removed, initBusinessCategory picks the goods_type tree and the 服装 season list
     * for the current source type.
     */
    private fun resetBusiness(){
        mBusinessAdapter?.select("")
        mParamsMap.remove("gender")
        setBusinessText()
        initBusinessCategory()

    }

    /**
     * All three date keys are dropped. setDateText then takes its empty-dates branch, which clears
     * the mark and shows an empty label.
     */
    private fun resetDate(){
        mParamsMap.remove("blogTimeStart")
        mParamsMap.remove("blogTimeEnd")
        mParamsMap.remove("blog_time_type")
        setDateText()
    }
    /**
     * The grid height is fixed at 144 dp. Index 0 is the last week, index 1 the last 15 days,
     * index 2 the last month and index 3 opens the custom picker. Any index above 3 also falls
     * into the one-week branch.
     */
    private fun initDate() {
        val mInflate = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk,
                mContentView.findViewById<FilterItemView>(R.id.mFiPublishTime).mView.findViewById<FrameLayout>(R.id.flContent))
        val mClLayoutParam = mInflate.findViewById<ConstraintLayout>(R.id.mCl).layoutParams
        mClLayoutParam.height = AppUtils.dp2px(144f)

        mInflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)

        val list1 = ArrayList<String>()
        val array = AppUtils.resource.getStringArray(R.array.zk_array_date)
        list1.addAll(array)

        mDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, list1)
        mInflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mDateAdapter
        mDateAdapter?.setOnItemClickListener { baseQuickAdapter, _, i ->
            val selectText = baseQuickAdapter.data[i] as String

            // Tapping the entry equal to mTitle clears the date filter. Index 3 is excluded, so
            // the custom entry always opens the picker.
            if (selectText == mDateAdapter?.mTitle && i != 3) {
                resetDate()
                return@setOnItemClickListener
            }
            when (i) {
                1 -> {//最近半个月
                    // Each preset ends yesterday, and blog_time_type holds the day count, here
                    // "15".
                    mParamsMap["blogTimeStart"] = DateUtils.getDate(-15)
                    mParamsMap["blogTimeEnd"] = DateUtils.getYesterdayDate()
                    mParamsMap["blog_time_type"] = "15"
                }

                2 -> {//最近一个月
                    mParamsMap["blogTimeStart"] = DateUtils.getLastMonthDate()
                    mParamsMap["blogTimeEnd"] = DateUtils.getYesterdayDate()
                    mParamsMap["blog_time_type"] = "30"
                }
                3 -> {
                    // Collapses the date row before the picker opens.
                    mContentView.findViewById<FilterItemView>(R.id.mFiPublishTime).changeStatus()
                    //弹出选择日期的界面
                    val intent = Intent(mActivity, DatePickerActivity::class.java)
                    intent.putExtra("startDate", mParamsMap["blogTimeStart"])
                    intent.putExtra("endDate", mParamsMap["blogTimeEnd"])
                    intent.putExtra("isContainToday", true)
                    // The request code depends on the source type: 11 gives 103, 37 gives 105, 2
                    // gives 106 and any other value gives 107. The chosen dates come back through
                    // onDatePickerResult.
                    val requestCode = when (mSourceType) {
                        11 -> 103
                        37 -> 105
                        2 -> 106
                        else -> 107
                    }
                    mActivity.startActivityForResult(intent, requestCode)
                    mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
                else -> {//最近一周
                    mParamsMap["blogTimeStart"] = DateUtils.getSevenBeforeDate()
                    mParamsMap["blogTimeEnd"] = DateUtils.getYesterdayDate()
                    mParamsMap["blog_time_type"] = "7"
                }
            }

            // Also runs after the picker launch, with the dates unchanged, so the label keeps its
            // old value until a result arrives.
            setDateText()
        }

    }

    /**
     * A custom range drops blog_time_type. If the dates happen to equal a preset range,
     * setDateText still shows that preset's label.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        mParamsMap["blogTimeStart"] = startDate
        mParamsMap["blogTimeEnd"] = endDate
        mParamsMap.remove("blog_time_type")
        setDateText()
    }

    override fun onBrandPickResult(brand: String, position: Int) {
    }

    //改变时间二级标题
    private fun setDateText() {
        // The label comes from the stored dates, not from blog_time_type, by comparing them with
        // preset ranges computed now. For example, a start equal to getDate(-15) and an end of
        // yesterday shows array[1]. Presets saved on an earlier day match no preset and show as a
        // custom range.
        val startDate = mParamsMap.get("blogTimeStart") ?: ""
        val endDate = mParamsMap.get("blogTimeEnd") ?: ""
        val array = AppUtils.resource.getStringArray(R.array.zk_array_date)
        val sb = StringBuilder()
        when {
            startDate == DateUtils.getSevenBeforeDate() && endDate == DateUtils.getYesterdayDate() -> {
                sb.append(array[0])
                mDateAdapter?.select(array[0])
            }
            startDate == DateUtils.getDate(-15) && endDate == DateUtils.getYesterdayDate() -> {
                sb.append(array[1])
                mDateAdapter?.select(array[1])
            }
            startDate == DateUtils.getLastMonthDate() && endDate == DateUtils.getYesterdayDate() -> {
                sb.append(array[2])
                mDateAdapter?.select(array[2])
            }
            // If only one of the two dates is empty, this branch does not apply, so the else
            // branch shows the other date joined with 至.
            startDate == "" && endDate == "" -> {
                //都是空传过来
                /*
                * 展示清空的
                * */
                mDateAdapter?.select("")
            }
            else -> {
                when {
                    // A single-day range shows one date; any other range shows "start至end". Both
                    // cases mark entry 3.
                    startDate == endDate -> sb.append(startDate)
                    else -> {
                        sb.append(startDate)
                        sb.append("至")
                        sb.append(endDate)
                    }
                }
                mDateAdapter?.select(array[3])
            }
        }

        val selectedText = sb.toString()

        mContentView.findViewById<FilterItemView>(R.id.mFiPublishTime).setValue(selectedText)
    }

    /**
     * An absent or empty season shows 不限; otherwise the stored text is shown.
     */
    private fun setSeasonText() {
        if (mParamsMap["season"].isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).setValue("不限")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).setValue("${mParamsMap["season"]}")
        }
    }


    private fun setBusinessText() {
        if (mParamsMap["gender"].isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiDesignBusiness).setValue("不限")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiDesignBusiness).setValue("${mParamsMap["gender"]}")
        }
    }

    private fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }


    /**
     * 添加筛选item点击状态变化监听回调
     */
    private fun addStatusListener() {

        // Each row's listener acts only when that row expands, collapsing every other row. The
        // numbers match the keys in mFiItems.
        mContentView.findViewById<FilterItemView>(R.id.mFiDesignBusiness).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {

                    collapseOtherItem(1)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {

                    collapseOtherItem(2)
                }
            }
        })


        mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {

                    collapseOtherItem(3)
                }
            }
        })



        mContentView.findViewById<FilterItemView>(R.id.mFiPublishTime).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {

                    collapseOtherItem(5)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiColors).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {

                    collapseOtherItem(6)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiStyles).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {

                    collapseOtherItem(7)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiPatterns).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {

                    collapseOtherItem(8)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiLining).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {

                    collapseOtherItem(9)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiIngredients).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {

                    collapseOtherItem(10)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiTechnology).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {

                    collapseOtherItem(11)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {

                    collapseOtherItem(12)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiCollarType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {

                    collapseOtherItem(13)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {

                    collapseOtherItem(14)
                }
            }
        })
    }


    /**
     * 展开某个item时收起其他item
     *
     * @param item
     */
    fun collapseOtherItem(item: Int) {
        // Toggles each other row that is expanded. A number with no entry in the map, such as 4,
        // collapses every expanded row.
        mFiItems?.forEach {
            if (it.key != item) {
                if (!(it.value.isCollapse)) {
                    it.value.changeStatus()
                }
            }
        }
    }


    /**
     * 显示筛选框
     */
    override fun show(paramsMap: HashMap<String, String>?, title: String?, data: ArrayList<FliterDataBean>?, souceType: Int, function: ((paramsMap: HashMap<String, String>) -> Unit)?) {
        // Entries whose value is 不限 or empty are filtered out. For example, gender 鞋靴 with season
        // 不限 copies only gender. If nothing is left, the map is replaced by an empty one.
        // Otherwise the remaining entries are merged into the existing map, and keys not passed in
        // keep their values.
        val validParamsMap: Map<String, String>? = paramsMap?.filterValues { value -> value != "不限" }?.filterValues { value -> value != "" }

        if (validParamsMap.isNullOrEmpty()) {
            mParamsMap = HashMap()
        } else {
            validParamsMap.forEach { mParamsMap[it.key] = it.value }
        }
        mSeasonAdapter?.select(mParamsMap["season"] ?: "")
        setSeasonText()

        // A null function keeps the callback already set.
        function?.let {
            this.mFunction = it
        }
        mSourceType = souceType
        if(mSourceType == 37) {
            mNoteTypeAdapter?.select(mParamsMap["noteType"] ?: "")
            setNoteTypeText()
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).visibility = View.GONE
            // For any other source type the note-type key is removed, so a stored noteType does
            // not reach the callback.
            resetNoteType()
        }
        mBusinessAdapter?.select(mParamsMap["gender"] ?: "")
        mGoodsCategoryFirstAdapter?.selectName(mParamsMap["categoryFirstName"] ?: "")

        resetDesign()
        val categoryList = mGoodsCategoryFirstAdapter?.data

        // Rebuilds the second category list from the first-level entry that matches the stored
        // first name, with a leading 不限. Blank names never match.
        categoryList?.forEach {
            val name = it.name ?: ""
            if (!name.isBlank() && name == (mParamsMap["categoryFirstName"] ?: "")) {
                //货品品类
                val tempList = ArrayList<ChildrenBean>()
                tempList.add(ChildrenBean(null, "不限"))
                it.children?.let { categoryListBean -> tempList.addAll(categoryListBean) }
                mGoodsCategorySecondAdapter?.setNewData(tempList)
            }
        }

        mGoodsCategorySecondAdapter?.selectName(mParamsMap["categorySecondName"] ?: "")
        // With gender missing or 不限, the goods-type row is hidden and the category is reset to its
        // placeholders before the label is computed.
        if (mParamsMap["gender"].isNullOrEmpty() || mParamsMap["gender"] == "不限") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.GONE
            resetCategory()
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.VISIBLE
        }

        // 筛选商品品类
        setCategoryText(
                if ((mParamsMap["categorySecondName"] ?: "") == "") {
                    "${(mParamsMap["categoryFirstName"] ?: "不限")}"
                } else {
                    if (mParamsMap["categorySecondName"] == "不限") {
                        "${mParamsMap["categoryFirstName"]}"
                    } else {
                        "${mParamsMap["categoryFirstName"] ?: "不限"}" + " ${mParamsMap["categorySecondName"]
                                ?: ""}"
                    }
                }
        )
        if ((mParamsMap["categoryFirstName"] ?: false) == true || (mParamsMap["categoryFirstName"] ?: "") == ""){
            mGoodsCategorySecondAdapter?.setNewData(null)
        }

        // Runs again after the gender-dependent steps, so the design block's visibility and resets
        // follow the stored gender.
        resetDesign()
        setBusinessText()
        setDateText()

        // Swaps the category and season lists to match the stored gender. This can reset the
        // category when the stored first name is missing from the new list, and can reset the
        // season when the list changes.
        initBusinessCategory()

        resetDesign()
        showDesign()

        // The slide-in runs only after every row has been synced with the map.
        showView()
    }

    /**
     * Re-applies each stored design choice to its label and adapter. The style value is split on
     * commas, so "A,B" marks A and B; an empty value splits into a single empty string.
     */
    private fun showDesign(){
        setColorsText()
        mDesignColorsAdapter?.select(mParamsMap["colorName"]?:"")

        val styles = mParamsMap["styleFirstName"]?:""
        val arrStyle = styles.split(",")
        setDesignSimpleText(mContentView.findViewById<FilterItemView>(R.id.mFiStyles), mParamsMap["styleFirstName"]?:"")
        mDesignStyleAdapter?.selectList(arrStyle)

        setDesignSimpleText(mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette), mParamsMap["silhouette"]?:"")
        mDesignSilhouetteAdapter?.select(mParamsMap["silhouette"]?:"")

        //图案
        setDesignSecondAdapter(mDesignPatternsFirstAdapter, mDesignPatternsSecondAdapter, mParamsMap["patternsFirstName"]?:"不限", mParamsMap["patternsSecondName"]?:"", mContentView.findViewById<FilterItemView>(R.id.mFiPatterns))

        //里料
        setDesignSecondAdapter(mDesignLiningFirstAdapter, mDesignLiningSecondAdapter, mParamsMap["liningFirstName"]?:"不限", mParamsMap["liningSecondName"]?:"", mContentView.findViewById<FilterItemView>(R.id.mFiLining))

        //成分
        setDesignSecondAdapter(mDesignIngredientsFirstAdapter, mDesignIngredientsSecondAdapter, mParamsMap["ingredientsFirstName"]?:"不限", mParamsMap["ingredientsSecondName"]?:"", mContentView.findViewById<FilterItemView>(R.id.mFiIngredients))


        //工艺
        setDesignSecondAdapter(mDesignTechnologyFirstAdapter, mDesignTechnologySecondAdapter, mParamsMap["technologyFirstName"]?:"不限", mParamsMap["technologySecondName"]?:"", mContentView.findViewById<FilterItemView>(R.id.mFiTechnology))

        //领型
        setDesignSecondAdapter(mDesignCollarTypeFirstAdapter, mDesignCollarTypeSecondAdapter, mParamsMap["collarTypeFirstName"]?:"不限", mParamsMap["collarTypeSecondName"]?:"", mContentView.findViewById<FilterItemView>(R.id.mFiCollarType))

    }

    /**
     * Label: the first name alone when the second is empty or 不限, otherwise "first second". The
     * second list is rebuilt from the matching first entry. If that entry has no children, the
     * list would hold only 不限 and is left empty instead.
     */
    private fun setDesignSecondAdapter(firstAdapter: OptCategoryTypeFirstAdapter?, secondAdapter: OptCategoryTypeSecondAdapter?, firstName: String, secondName: String, filterItemView: FilterItemView){
        //二级标题刷新并选中
        if(secondName == ""){
            setDesignText(firstName, filterItemView)
        }else if(secondName == "不限"){
            setDesignText(firstName, filterItemView)
        }else{
            setDesignText("$firstName $secondName", filterItemView)
        }
        firstAdapter?.selectName(firstName)

        if(firstName != "不限" && firstName != ""){
            firstAdapter?.data?.forEach {
                val name = it.name ?: ""
                if (!name.isBlank() && name == firstName) {
                    val tempList = ArrayList<ChildrenBean>()
                    tempList.add(ChildrenBean(null, "不限"))
                    it.children?.let {  categoryListBean-> tempList.addAll(categoryListBean) }
                    if (tempList.size == 1) {
                        secondAdapter?.setNewData(null)
                    } else {
                        secondAdapter?.setNewData(tempList)
                    }

                }

            }
            // The second-level mark is applied only when a real first name is stored. Otherwise
            // the second list is emptied.
            secondAdapter?.selectName(secondName)
        }else {
            secondAdapter?.setNewData(null)
        }
    }

    /**
     * Picks the category tree by gender. goods_type is used for any gender other than 鞋靴 or 童装,
     * including none. The 童装 item is used for 童装, 女童 and 男童, and shoes_category for 鞋靴. Later
     * matches in categoryData overwrite earlier ones, so for 女童 or 男童 the order decides.
     */
    @Suppress("UNCHECKED_CAST")
    private fun initBusinessCategory() {
        var design = FliterDataBean()

        mCategoryData?.forEach {
            when (it.itemName) {
                AppUtils.getString(R.string.goods_type) -> {
                    if (mParamsMap["gender"] != "鞋靴" && mParamsMap["gender"] != "童装") {
                        design = it
                    }
                }
                "童装" -> {
                    if (mParamsMap["gender"] == "童装" || mParamsMap["gender"] == "女童"  || mParamsMap["gender"] == "男童") {
                        design = it
                    }
                }
                AppUtils.getString(R.string.shoes_category) -> {
                    if (mParamsMap["gender"] == "鞋靴") {
                        design = it
                    }
                }
                // Rebuilds the season list for the current source type and gender, taking the 鞋靴
                // subtree for 鞋靴 and the 服装 subtree otherwise.
                AppUtils.getString(R.string.season) ->{
                    val jsonStr = GsonUtil.mGson.toJson(it.itemTreeValue)
                    val list = ArrayList<ChildrenBean>()
                    (GsonUtil.mGson.fromJson(jsonStr, HashMap::class.java) as Map<String, Any?>?)?.let { itemTreeValue ->
                        val sourceTypeTemp = itemTreeValue[mSourceType.toString()] as LinkedTreeMap<String, List<String>>?
                        sourceTypeTemp?.get(if (mParamsMap["gender"] == "鞋靴") "鞋靴" else "服装")?.let { designSeason ->
                            list.add(ChildrenBean(null, "不限"))
                            designSeason.forEach { season ->
                                list.add(ChildrenBean(null, season))
                            }
                        }
                    }

                    // Only when the rebuilt list differs from the current one is it replaced and
                    // the stored season cleared, so an unchanged list keeps the user's season.
                    if (mSeasonAdapter?.data != list) {
                        mSeasonAdapter?.setNewData(list)
                        resetSeason()
                    }
                }
            }
        }

        val data = GsonUtil.mGson.toJson(design.itemTreeValue)
        val dataGoodsCategory = GsonUtil.mGson.fromJson(data, ItemTreeValueBean::class.java)
        if (dataGoodsCategory.children != null) {
            val list = ArrayList<ChildrenBean>()
            list.add(ChildrenBean(null, "不限"))
            list.addAll(dataGoodsCategory.children!!)
            // When the new category list differs and the first list already had data, the stored
            // first name is looked up in the new list. If it is not found, the category is reset
            // before the list is swapped.
            if (mGoodsCategoryFirstAdapter?.data != list) {
                // 一级列表尚未填充时不校验已选一级分类
                if (mGoodsCategoryFirstAdapter?.data?.size != 0) {
                    // Index of the stored first name in the new list, or -1 when it is absent. An
                    // absent name includes the null case, which would match only an entry with a
                    // null name.
                    var isExit = -1
                    val firstName = mParamsMap["categoryFirstName"]
                    for (i in list.indices){
                        if(list[i].name == firstName){
                            isExit = i
                            break
                        }
                    }
                    if(isExit == -1){
                        resetCategory()
                    }
                }
                mGoodsCategoryFirstAdapter?.setNewData(list)
            }
        }
    }

}
