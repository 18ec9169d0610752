/*
 * Builds and drives a slide-in filter panel for a design detail fragment. Each section, such as
 * business type, category, season, region, show site, note type, publish date, brand type, image
 * type and the design attributes, is filled from FliterDataBean groups or from fixed lists. Every
 * tap writes into one shared string map, mParamsMap, and refreshes that section's FilterItemView
 * label. The constructor sets up the blurred backdrop and buttons, stores the content view, adds
 * expand listeners, builds the sections and slides the panel in, in that order. show() reloads the
 * map and source type and re-syncs every selection; confirm hands the map to the fragment.
 */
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
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.DesignDetailFragment
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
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
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ColorsBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemColorTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueListBean
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.common.widget.NesRecyclerView
import android.widget.TextView
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.graphics.Canvas
import android.widget.ImageView
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.utils.ext.toString
import com.talravel.aidata.widget.LeftRightButton
import android.content.Intent
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity

/**
 * Takes the host fragment, the inflated panel view, an optional starting selection, the filter
 * groups, a source type that decides which sections are shown (2 show site, 11 region, 37 note
 * type, 42, 43 and 48 brand type, 48 image type) and extra lists, of which only the "品牌类型" entry
 * is read. Selections never go into the passed paramsMap; they live in a separate map.
 */
class DesignChooseManager(
    activity: DesignDetailFragment, view: View, paramsMap: HashMap<String,String>? = null, categoryData: ArrayList<FliterDataBean>? = null, sourceType: Int? = 11, otherData: Map<String,List<String>>? = null
) : FindPictureImpl{

    /**
     * Assigned by onViewCreate inside init. initRootView runs earlier and so works on its view
     * parameter. Every later step reads this field, so any code that touches it must run after
     * onViewCreate.
     */
    private lateinit var mContentView: View
    val otherData: Map<String, List<String>>?
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    /**
     * Picks which sections are visible and which season sub-tree is read; each show() call
     * replaces it.
     */
    private var mSourceType: Int? = 11
    /**
     * Every adapter below is created by its section's init method. It stays null when that
     * section's filter group is missing from the category data, which is why resets and show()
     * reach the adapters through safe calls.
     */
    private var mBrandTypeAdapter: BaseMultiTypeAdapter2? = null
    /**
     * Holds the whole filter state as string keys and values: plain keys such as gender, season,
     * region, noteType, colorName, blogTimeStart, blogTimeEnd and brandTypeList, plus a
     * first-level and second-level name pair for each cascade. Depending on the key, either the
     * unlimited value or an empty string means no restriction. Confirm passes this map object
     * itself to the fragment.
     */
    private var mParamsMap = HashMap<String, String>()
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
    var mActivity: DesignDetailFragment
    /**
     * Blurred snapshot of the window, shown behind the panel; dismiss() recycles it.
     */
    var mBlur: Bitmap? = null
    /**
     * Image type that is selected on the first build, after a reset, and by show() when no view
     * type is stored.
     */
    private val DEFAULT_TYPE = "款式"
    /**
     * Keys into mParamsMap. Click listeners and showDesign sometimes write the same keys as string
     * literals, so the two spellings must stay equal.
     */
    private val city = "city"
    private val cityList = "cityList"
    private val colorName = "colorName"
    private val silhouette = "silhouette"
    private val styleFirstName = "styleFirstName"
    private val patternsFirstName = "patternsFirstName"
    private val patternsSecondName = "patternsSecondName"
    private val liningFirstName = "liningFirstName"
    private val liningSecondName = "liningSecondName"
    private val ingredientsFirstName = "ingredientsFirstName"
    private val ingredientsSecondName = "ingredientsSecondName"
    private val technologyFirstName = "technologyFirstName"
    private val technologySecondName = "technologySecondName"
    private val collarTypeFirstName = "collarTypeFirstName"
    private val collarTypeSecondName = "collarTypeSecondName"
    /**
     * First entry of almost every option list, meaning no restriction for that filter.
     */
    private val unlimited = "不限"

    /**
     * The order is required. initRootView only needs the view argument. onViewCreate then sets
     * mContentView, which addStatusListener, initFiItems and showView all read.
     */
    init {
        mCategoryData = categoryData
        // Entries are copied one by one into the field's own HashMap, so later selections change
        // that map and not the caller's.
        if (paramsMap != null) {
            paramsMap.forEach {
                mParamsMap[it.key] = it.value
            }
        }
        mActivity = activity
        mSourceType = sourceType
        this.otherData = otherData
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        initFiItems()
        showView()
    }

    /**
     * Chooses which filter group feeds the first-level category list, based on the current gender.
     * "鞋靴" takes the shoes_category group, a gender containing "童" takes the group named "童装", and
     * any other gender takes the goods_type group. If several groups match, the last one in
     * mCategoryData wins; if none matches, businessCategory stays a fresh FliterDataBean. The same
     * pass rebuilds the season list for the gender. It runs at the end of initCategory, after
     * gender taps, and in show().
     */
    private fun initBusinessCategory() {
        var businessCategory = FliterDataBean()
        mCategoryData?.forEach {
            when {
                it.itemName == AppUtils.getString(R.string.goods_type) -> {
                    // For shoe and children's genders the goods_type group is skipped, so the
                    // dedicated groups below supply the categories.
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
                    val json = GsonUtil.mGson.toJson(it.itemTreeValue)
                    val data = ArrayList<ChildrenBean>()
                    // Deserialising into a HashMap leaves nested objects as Gson LinkedTreeMaps,
                    // so the season tree is read as untyped maps. It is keyed first by the source
                    // type as a string, for example "11", and then by "鞋靴" or "服装", ending in a
                    // list of season names.
                    val map = (GsonUtil.mGson.fromJson(json, HashMap::class.java) as? HashMap<String, Any>)
                    map?.let {
                        val value = map[mSourceType.toString()] as LinkedTreeMap<String, Any>?
                        value?.let {
                            val list = if (mParamsMap["gender"] == "鞋靴") {
                                value["鞋靴"] as List<String>?
                            } else {
                                value["服装"] as List<String>?
                            }
                            // With a list of S1 and S2 the data becomes unlimited, S1, S2. With no
                            // list it stays empty.
                            list?.let {
                                data.add(ChildrenBean(null,"不限"))
                                list.forEach {
                                    data.add(ChildrenBean(null,it))
                                }
                            }
                        }
                    }
                    // The adapter is refilled, and the season choice cleared, only when its list
                    // differs from the rebuilt one. Switching between two genders that share a
                    // season list therefore keeps the current season.
                    if (mSeasonAdapter?.data != data) {
                        mSeasonAdapter?.setNewData(data)
                        resetSeason()
                    }
                }
            }
        }
        // The untyped itemTreeValue becomes a typed bean through a JSON round trip with Gson.
        // Every section in this class reads its tree this way.
        val json = GsonUtil.mGson.toJson(businessCategory.itemTreeValue)
        val itemTreeValue = GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
        if (itemTreeValue.children != null) {
            val data = ArrayList<ChildrenBean>()
            data.add(ChildrenBean(null,"不限"))
            data.addAll(itemTreeValue.children!!)
            // An equal list means the gender change did not alter the category tree, so the
            // current category selection and second list are kept.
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

    /**
     * The shoe gender "鞋靴" clears every design selection and hides the whole design block. Any
     * other gender only makes the block visible again and keeps its selections.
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

    // Shows or hides each design filter (hidden when it matches the current type) and builds its list
    private fun initDesignView(bean: FliterDataBean) {

        // Runs first, so the block's visibility and, for shoes, the cleared design keys are in
        // place before the sections are built.
        resetDesign()
        val toJson = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val itemTreeListValueBean = GsonUtil.mGson.fromJson<ItemTreeValueListBean>(toJson, ItemTreeValueListBean::class.java)

        // Each child of the design group is routed to one section by its itemName, and children
        // with other names are ignored. The colour list is only built when its section is visible.
        // The other sections always get fresh adapters, and those replace the ones that later
        // resets and showDesign use.
        val children = itemTreeListValueBean.children
        if (children != null) {
            for (itemTreeListChildrenBean in children) {
                val itemName = itemTreeListChildrenBean.itemName
                when (itemName) {
                    "色系" ->
                        if (mActivity.mPresenter.mType == "色彩") {
                            mContentView.findViewById<FilterItemView>(R.id.mFiColors).visibility = View.GONE
                        } else {
                            mContentView.findViewById<FilterItemView>(R.id.mFiColors).visibility = View.VISIBLE
                            initColor(itemTreeListChildrenBean)
                        }
                    AppUtils.getString(R.string.styles) -> {
                        if (mActivity.mPresenter.mType == "风格") {
                            mContentView.findViewById<FilterItemView>(R.id.mFiStyles).visibility = View.GONE
                        } else {
                            mContentView.findViewById<FilterItemView>(R.id.mFiStyles).visibility = View.VISIBLE
                        }

                        // Style uses the multi-select BaseMultiTypeAdapter, so Kotlin picks the
                        // second initDesignSimpleDeck overload. The style picks reach mParamsMap
                        // only when the confirm button joins them.
                        mDesignStyleAdapter = BaseMultiTypeAdapter(R.layout.item_goods_choose_text, null)
                        val mFiStyles = mContentView.findViewById<FilterItemView>(R.id.mFiStyles)
                        initDesignSimpleDeck(itemTreeListChildrenBean, mFiStyles, mDesignStyleAdapter, "styleFirstName")

                    }
                    AppUtils.getString(R.string.patterns) -> {
                        if (mActivity.mPresenter.mType == "图案") {
                            mContentView.findViewById<FilterItemView>(R.id.mFiPatterns).visibility = View.GONE
                        } else {
                            mContentView.findViewById<FilterItemView>(R.id.mFiPatterns).visibility = View.VISIBLE
                        }
                        mDesignPatternsSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                        mDesignPatternsFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)

                        val mFiPatterns = mContentView.findViewById<FilterItemView>(R.id.mFiPatterns)

                        initDesignDoubleDeck(itemTreeListChildrenBean, mFiPatterns, mDesignPatternsFirstAdapter,
                                mDesignPatternsSecondAdapter, "patternsFirstName", "patternsSecondName")

                    }
                    AppUtils.getString(R.string.lining) -> {
                        if (mActivity.mPresenter.mType == "面料") {
                            mContentView.findViewById<FilterItemView>(R.id.mFiLining).visibility = View.GONE
                        } else {
                            mContentView.findViewById<FilterItemView>(R.id.mFiLining).visibility = View.VISIBLE
                        }
                        mDesignLiningSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                        mDesignLiningFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)

                        val mFiLining = mContentView.findViewById<FilterItemView>(R.id.mFiLining)
                        initDesignDoubleDeck(itemTreeListChildrenBean, mFiLining, mDesignLiningFirstAdapter, mDesignLiningSecondAdapter,
                                "liningFirstName", "liningSecondName")
                    }
                    AppUtils.getString(R.string.ingredients) -> {
                        if (mActivity.mPresenter.mType == "辅料") {
                            mContentView.findViewById<FilterItemView>(R.id.mFiIngredients).visibility = View.GONE
                        } else {
                            mContentView.findViewById<FilterItemView>(R.id.mFiIngredients).visibility = View.VISIBLE
                        }
                        mDesignIngredientsSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                        mDesignIngredientsFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                        val mFiIngredients = mContentView.findViewById<FilterItemView>(R.id.mFiIngredients)

                        initDesignDoubleDeck(itemTreeListChildrenBean, mFiIngredients, mDesignIngredientsFirstAdapter,
                                mDesignIngredientsSecondAdapter, "ingredientsFirstName", "ingredientsSecondName")
                    }
                    AppUtils.getString(R.string.technology) -> {
                        if (mActivity.mPresenter.mType == "工艺") {
                            mContentView.findViewById<FilterItemView>(R.id.mFiTechnology).visibility = View.GONE
                        } else {
                            mContentView.findViewById<FilterItemView>(R.id.mFiTechnology).visibility = View.VISIBLE
                        }
                        mDesignTechnologySecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                        mDesignTechnologyFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)

                        val mFiTechnology = mContentView.findViewById<FilterItemView>(R.id.mFiTechnology)

                        initDesignDoubleDeck(itemTreeListChildrenBean, mFiTechnology, mDesignTechnologyFirstAdapter,
                                mDesignTechnologySecondAdapter, "technologyFirstName", "technologySecondName")
                    }
                    AppUtils.getString(R.string.silhouette) -> {
                        if (mActivity.mPresenter.mType == "廓形") {
                            mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette).visibility = View.GONE
                        } else {
                            mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette).visibility = View.VISIBLE
                        }
                        // Silhouette uses GoodsTypeAdapter, so the single-choice overload applies
                        // and each tap writes the name to the silhouette key.
                        mDesignSilhouetteAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
                        val mFiSilhouette = mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette)

                        initDesignSimpleDeck(itemTreeListChildrenBean, mFiSilhouette, mDesignSilhouetteAdapter, "silhouette")
                    }
                    AppUtils.getString(R.string.collar_type) -> {
                        if (mActivity.mPresenter.mType == "领型") {
                            mContentView.findViewById<FilterItemView>(R.id.mFiCollarType).visibility = View.GONE
                        } else {
                            mContentView.findViewById<FilterItemView>(R.id.mFiCollarType).visibility = View.VISIBLE
                        }
                        mDesignCollarTypeSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                        mDesignCollarTypeFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                        val mFiCollarType = mContentView.findViewById<FilterItemView>(R.id.mFiCollarType)

                        initDesignDoubleDeck(itemTreeListChildrenBean, mFiCollarType, mDesignCollarTypeFirstAdapter,
                                mDesignCollarTypeSecondAdapter, "collarTypeFirstName", "collarTypeSecondName")
                    }
                }
            }
        }


    }

    /**
     * Inflating with the FilterItemView's flContent as root attaches the grid there and returns
     * that root, where mRvFliter is then found. The grid has five columns.
     */
    private fun initColor(bean: FliterDataBean) {
        val inflate = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiColors).mView.findViewById<FrameLayout>(R.id.flContent))

        val mRvFliter = inflate.findViewById<RecyclerView>(R.id.mRvFliter)
        mRvFliter.layoutManager = GridLayoutManager(mActivity.requireActivity(), 5)

        val list = arrayListOf<ColorsBean>()

        val toJson = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val find = GsonUtil.mGson.fromJson<ItemColorTreeValueBean>(toJson, ItemColorTreeValueBean::class.java)
        val children = find.children
        if (children != null) {
            // The leading unlimited swatch is white. It is only added when the group has children,
            // so a group without children shows an empty grid.
            list.add(ColorsBean(null, "不限", null, "#ffffff", null))
            for (colorBean in children) {
                list.add(colorBean)
            }
        }

        mDesignColorsAdapter = ColorsTypeAdapter(R.layout.item_design_choose, list)
        mRvFliter.adapter = mDesignColorsAdapter

        // Any tap selects the item by name and stores it under colorName; a null name is stored as
        // unlimited.
        mDesignColorsAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as ColorsBean
            mDesignColorsAdapter?.select(item.name)
            if (item.name == "不限") {
                mParamsMap["colorName"] = "不限"
            } else {
                mParamsMap["colorName"] = item.name ?: "不限"
            }
            setColorsText()
        }
    }

    /**
     * Single-choice version for GoodsTypeAdapter. It shows a three-column grid of unlimited plus
     * the group's children. A tap selects the name, stores it under apiType (null becomes
     * unlimited) and updates the label, which setDesignSimpleText blanks for unlimited.
     */
    private fun initDesignSimpleDeck(bean: FliterDataBean, view: FilterItemView, adapter: GoodsTypeAdapter?, apiType: String) {
        val inflate = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, view.mView.findViewById<FrameLayout>(R.id.flContent))
        val mRvFliter = inflate.findViewById<RecyclerView>(R.id.mRvFliter)
        mRvFliter.layoutManager = GridLayoutManager(mActivity.requireActivity(), 3)
        val list = arrayListOf<ChildrenBean>()

        val toJson = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val find = GsonUtil.mGson.fromJson<ItemTreeValueBean>(toJson, ItemTreeValueBean::class.java)
        val children = find.children
        if (children != null) {
            list.add(ChildrenBean(null, "不限"))
            for (childrenBean in children) {
                list.add(childrenBean)
            }
        }

        mRvFliter.adapter = adapter
        adapter?.setNewData(list)
        if (adapter != null) {
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.data[position] as ChildrenBean
                adapter.select(item.name)
                mParamsMap[apiType] = item.name ?: "不限"
                setDesignSimpleText(view, mParamsMap[apiType])
            }
        }


    }

    /**
     * Multi-choice version for BaseMultiTypeAdapter. Tapping unlimited clears all picks and
     * removes apiType from mParamsMap; any other tap goes to adapter.select. The label is the
     * adapter's mSelectType joined with commas, so picks A and B give "A,B". The map is not
     * written here; the confirm button stores the joined picks under styleFirstName.
     */
    private fun initDesignSimpleDeck(bean: FliterDataBean, fiColors: FilterItemView, adapter: BaseMultiTypeAdapter?, apiType: String) {
        val view = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, fiColors.mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity.requireActivity(), 3)

        var fliterList = ArrayList<ChildrenBean>()
        val jsonStr = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val itemTreeValueBean = GsonUtil.mGson.fromJson(jsonStr, ItemTreeValueBean::class.java)

        itemTreeValueBean.children?.let {
            fliterList.add(ChildrenBean(null , unlimited))
            it.forEach {
                fliterList.add(it)
            }
        }

        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = adapter
        adapter?.setNewData(fliterList)
        adapter?.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _, position ->
            val item = adapter.data[position] as ChildrenBean
            if (item.name == unlimited){
                adapter.clearList()
                mParamsMap.remove(apiType)
            }else{
                adapter.select(item.name)
            }
            var str = ""
            adapter.mSelectType.forEach {
                if (str == ""){
                    str = it
                }else{
                    str = "$str,$it"
                }
            }
            setDesignSimpleText(fiColors, str)
        }
    }

    /**
     * Null, empty and unlimited all give an empty label; any other name is shown as it is.
     */
    private fun setDesignSimpleText(item: FilterItemView, name: String?){
        if (name.isNullOrEmpty()) {
            item.setValue("")
        } else {
            if (name == unlimited) {
                item.setValue("")
            } else {
                item.setValue(name)
            }
        }
    }

    /**
     * Only the exact text unlimited followed by one space becomes an empty label. Anything else,
     * plain unlimited included, is shown unchanged. Resets pass "", which gives an empty label.
     */
    private fun setDesignText(selectedText: String?, item: FilterItemView){
        val selected = if (selectedText == "$unlimited ") "" else selectedText
         item.setValue(selected)
    }

    /**
     * Applies the same rule to the stored colorName. A stored unlimited is shown as it is, and an
     * absent key passes null to setValue.
     */
    private fun setColorsText(){
        val selectedText = if (mParamsMap[colorName] == "$unlimited ") "" else mParamsMap[colorName]
        mContentView.findViewById<FilterItemView>(R.id.mFiColors).setValue(selectedText)
    }

    /**
     * 初始化二级级联视图
     */
    private fun initDesignDoubleDeck(bean: FliterDataBean, item: FilterItemView, firstAdapter: OptCategoryTypeFirstAdapter?,
                                     secondAdapter: OptCategoryTypeSecondAdapter?, firstName: String, secondName: String) {
        // Inflates a two-list layout into the section. rvCategoryFirst holds the first level and
        // rvCategorySecond the children of the chosen first-level entry, with an empty-list view
        // on the second. firstName and secondName are this cascade's keys in mParamsMap.
        val view = mActivity.layoutInflater.inflate(R.layout.layout_goods_category, item.mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity.requireActivity())
        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity.requireActivity())
        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = firstAdapter
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = secondAdapter
        val empty = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        secondAdapter?.setEmptyView(empty)

        // A first-level tap is ignored when the name equals the stored first value. That value
        // defaults to unlimited, so tapping unlimited on a fresh cascade does nothing. Otherwise
        // the first key takes the name and the second key is set to unlimited. For example,
        // tapping A with children a1 and a2 stores A and unlimited, shows A, and fills the second
        // list with unlimited, a1, a2. Tapping unlimited or an empty name clears the label and the
        // second list.
        firstAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _, position ->
            val bean = adapter.data[position] as? ChildrenBean
            bean?.let {
                val nameValue = mParamsMap[firstName] ?: unlimited
                val name = it.name ?: return@setOnItemClickListener

                if (name.contentEquals(nameValue)) {
                    return@setOnItemClickListener
                }
                mParamsMap[firstName] = name
                mParamsMap[secondName] = unlimited

                firstAdapter.selectName(name)
                if (name.isNotEmpty() && unlimited != name) {
                    setDesignText(it.name, item)
                    val list = ArrayList<ChildrenBean>()
                    list.add(ChildrenBean(null, unlimited))
                    it.children?.let { items ->
                        list.addAll(items)
                    }
                    secondAdapter?.newData(list)
                    view.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                } else {
                    setDesignText("", item)
                    secondAdapter?.setNewData(null)
                }
            }

        }

        //第一个分类选中回调 加载第二个分类
        firstAdapter?.setOnSelectedFirstListener(object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(bean: ChildrenBean) {
                // Unlike a tap, this callback loads the entry's children as they are, with no
                // leading unlimited entry.
                secondAdapter?.setNewData(bean.children)
            }
        })

        // A second-level tap is ignored when its name equals the stored second value. Right after
        // a first-level tap that value is unlimited, so tapping the leading unlimited entry then
        // changes nothing. Position 0 stores an empty second value and shows the first name alone.
        // Any other position stores the name and shows both, so A then a1 shows "A a1".
        secondAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _, position ->
            val bean = adapter.data[position] as? ChildrenBean
            bean?.let {
                var text = mParamsMap[firstName] ?: ""
                val lastName = mParamsMap[secondName] ?: ""
                val name = it.name ?: return@setOnItemClickListener
                if (name.contentEquals(lastName)) {
                    return@setOnItemClickListener
                }
                var id = ""
                if (position != 0) {
                    text += " ${it.name}"
                    id = name
                }

                mParamsMap[secondName] = id
                secondAdapter.selectName(id)

                setDesignText(text, item)
            }
        }

        // The first list is only filled when the group has children. The second list always starts
        // empty until a first-level entry is chosen.
        val jsonStr = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val itemTreeValueBean = GsonUtil.mGson.fromJson(jsonStr, ItemTreeValueBean::class.java)

        if (itemTreeValueBean.children != null) {
            val fliterList = ArrayList<ChildrenBean>()
            fliterList.add(ChildrenBean(null, unlimited))
            fliterList.addAll(itemTreeValueBean.children!!)

            firstAdapter?.setNewData(fliterList)
        }

        secondAdapter?.setNewData(null)

    }

    /**
     * 颜色选择重置
     */
    private fun resetDesignColor() {
        mDesignColorsAdapter?.select("")
        mParamsMap.remove(colorName)
        setColorsText()
    }

    /**
     * 款式选择重置
     */
    private fun resetDesignStyle(){
        mDesignStyleAdapter?.clearList()
        mParamsMap.remove(styleFirstName)
        val item = mContentView.findViewById<FilterItemView>(R.id.mFiStyles)
        val selectedText = ""
        setDesignText(selectedText, item)
    }

    /**
     * 廓型选择重置
     */
    private fun resetDesignSilhouette(){
        mDesignSilhouetteAdapter?.select("")
        mParamsMap.remove(silhouette)
        val item = mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette)
        val selectedText = ""
        setDesignText(selectedText, item)
    }

    /**
     * 版型选择重置
     */
    private fun resetDesignPatterns(){
        // A cascade reset stores unlimited as the first value and "" as the second. showDesign
        // reads that pair back as no selection, and setDesignSecondAdapter then clears the second
        // list. The other design cascades below reset the same way.
        mParamsMap[patternsSecondName] = ""
        mParamsMap[patternsFirstName] = unlimited
        mDesignPatternsFirstAdapter?.selectName("")
        mDesignPatternsSecondAdapter?.newData(null)
        val item = mContentView.findViewById<FilterItemView>(R.id.mFiPatterns)
        val selectedText = ""
        setDesignText(selectedText, item)
    }

    /**
     * 里布选择重置
     */
    private fun resetDesignLining(){
        mParamsMap[liningSecondName] = ""
        mParamsMap[liningFirstName] = unlimited
        mDesignLiningFirstAdapter?.selectName("")
        mDesignLiningSecondAdapter?.newData(null)
        val item = mContentView.findViewById<FilterItemView>(R.id.mFiLining)
        val selectedText = ""
        setDesignText(selectedText, item)
    }

    /**
     * 面料选择重置
     */
    private fun resetDesignIngredients(){
        mParamsMap[ingredientsSecondName] = ""
        mParamsMap[ingredientsFirstName] = unlimited
        mDesignIngredientsFirstAdapter?.selectName("")
        mDesignIngredientsSecondAdapter?.newData(null)
        val item = mContentView.findViewById<FilterItemView>(R.id.mFiIngredients)
        val selectedText = ""
        setDesignText(selectedText, item)
    }

    /**
     * 工艺选择重置
     */
    private fun resetDesignTechnology(){
        mParamsMap[technologySecondName] = ""
        mParamsMap[technologyFirstName] = unlimited
        mDesignTechnologyFirstAdapter?.selectName("")
        mDesignTechnologySecondAdapter?.newData(null)
        val item = mContentView.findViewById<FilterItemView>(R.id.mFiTechnology)
        val selectedText = ""
        setDesignText(selectedText, item)
    }

    /**
     * 领型选择重置
     */
    private fun resetDesignCollarType(){
        mParamsMap[collarTypeSecondName] = ""
        mParamsMap[collarTypeFirstName] = unlimited
        mDesignCollarTypeFirstAdapter?.selectName("")
        mDesignCollarTypeSecondAdapter?.newData(null)
        val item = mContentView.findViewById<FilterItemView>(R.id.mFiCollarType)
        val selectedText = ""
        setDesignText(selectedText, item)
    }

    /**
     * 把名称匹配的一级分类下的子项名称写入 Activity 的参数表
     */
    private fun initActivitymParamMap(adapter: OptCategoryTypeFirstAdapter, name: String){
        // Matches by exact name across the whole first-level list. The host activity must be a
        // ZkHomeActivity, or the cast throws. For a first entry A with children a1 and a2, the
        // activity map gets A mapped to the list a1, a2. Children with null names add empty
        // strings, and an entry without children maps to an empty list.
        adapter.data.forEach {
            if (it.name == name) {
                val list = arrayListOf<String>()
                it.children?.forEach { bean ->
                    val parent = bean.name ?: ""
                    list.add(parent)
                }
                (mActivity.requireActivity() as ZkHomeActivity).getmMap()[name] = list
            }
        }
    }

    /**
     * 重置地点
     */
    private fun resetShowSite(){
        // Leaves city as "" and cityList as unlimited. After a reset, tapping the unlimited
        // first-level entry is therefore not skipped: "" differs from unlimited, so city becomes
        // unlimited.
        mParamsMap[city] = ""
        mParamsMap[cityList] = unlimited
        mCityFirstAdapter?.selectName("")
        mCitySecondAdapter?.newData(null)
        setShowSiteText("")
    }

    /**
     * 展示场所
     */
    private fun initShowSite(bean: FliterDataBean) {
        // Only source type 2 shows this section. Its lists are still built for every source type,
        // so show() can switch it on later.
        if (mSourceType != 2) {
            mContentView.findViewById<FilterItemView>(R.id.mFiShowSite).visibility = View.GONE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiShowSite).visibility = View.VISIBLE
        }
        val mRootView = mActivity.layoutInflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiShowSite).mView.findViewById<FrameLayout>(R.id.flContent), true)
        mRootView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity.requireActivity())
        mRootView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity.requireActivity())

        mCitySecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
        mCityFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
        mRootView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mCityFirstAdapter
        mRootView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mCitySecondAdapter
        // The empty-list layout must be a TextView. Its text becomes a single space, so an empty
        // second list shows nothing.
        val view = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        (view as TextView).text = " "
        mCitySecondAdapter?.setEmptyView(view)

        // First-level tap. An absent city counts as unlimited, and tapping the current city does
        // nothing. A new city resets cityList to unlimited. A city without children shows its name
        // and clears the second list. A city with children shows its name and loads unlimited plus
        // the children, scrolled to the top. Unlimited or an empty name clears both the label and
        // the second list.
        mCityFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            (adapter.data[position] as? ChildrenBean).let { bean ->
                if (bean == null) {
                    return@setOnItemClickListener
                }
                var selectedFristName = mParamsMap["city"] ?: "不限"
                val mSelectedName = bean.name
                if (mSelectedName != null) {
                    if (mSelectedName.contentEquals(selectedFristName)) {
                        return@setOnItemClickListener
                    }
                    mParamsMap["city"] = mSelectedName
                    mParamsMap["cityList"] = "不限"
                    mCityFirstAdapter?.selectName(mSelectedName)
                    if (mSelectedName.isEmpty() || "不限" == mSelectedName) {
                        setShowSiteText("")
                        mCitySecondAdapter?.setNewData(null)
                    } else {
                        val second = arrayListOf<String>()
                        bean.children?.forEach {
                            second.add(it.name ?: "")
                        }
                        if (second.isNullOrEmpty()) {
                            setShowSiteText(bean.name)
                            mRootView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                            mCitySecondAdapter?.setNewData(null)
                        } else {
                            setShowSiteText(bean.name)
                            val newData = arrayListOf(ChildrenBean(null, "不限"))
                            bean.children?.let {
                                newData.addAll(it)
                            }
                            mCitySecondAdapter?.newData(newData)
                            mRootView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                        }
                    }
                }
            }
        }

        mCityFirstAdapter?.setOnSelectedFirstListener(object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(bean: ChildrenBean) {
                bean.children?.let {
                    val newData = arrayListOf(ChildrenBean(null, "不限"))
                    newData.addAll(it)
                    mCitySecondAdapter?.setNewData(newData)
                }
            }
        })


        // Second-level tap, ignored when the name equals the stored cityList. Position 0 stores ""
        // and shows the city alone. Another position stores the name and shows both, so city X and
        // entry Y give "X Y".
        mCitySecondAdapter?.setOnItemClickListener { adapter, view, position ->
            (adapter.data[position] as? ChildrenBean).let { bean ->
                if (bean == null) {
                    return@setOnItemClickListener
                }
                var selectedFristName = mParamsMap["city"] ?: ""
                var selectedSecondName = mParamsMap["cityList"] ?: ""
                val mSelectedName = bean.name
                if (mSelectedName != null) {
                    if (mSelectedName.contentEquals(selectedSecondName)) {
                        return@setOnItemClickListener
                    }
                    // the first entry is "不限" and clears the second-level selection
                    mParamsMap["cityList"] = if (position == 0) {
                        ""
                    } else {
                        selectedFristName += " ${bean.name}"
                        mSelectedName
                    }
                    mCitySecondAdapter?.selectName(mParamsMap["cityList"] ?: "")
                    setShowSiteText(selectedFristName)
                }
            }
        }

        // The first list gets unlimited plus the show-site tree's children, and only when the tree
        // has children.
        val gson = GsonUtil.mGson.toJson(bean?.itemTreeValue)
        val itemTreeValueBean = GsonUtil.mGson.fromJson(gson, ItemTreeValueBean::class.java)
        if (itemTreeValueBean.children != null) {
            val newData = arrayListOf(ChildrenBean(null, "不限"))
            itemTreeValueBean.children?.let {
                newData.addAll(it)
            }
            mCityFirstAdapter?.setNewData(newData)
        }

    }

    /**
     * Only unlimited followed by a space is blanked. When neither city value is stored, show()
     * passes plain unlimited, and that text is shown.
     */
    private fun setShowSiteText(selectText: String?) {
        var selectText = selectText
        if (selectText == "不限 ") {
            selectText = ""
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiShowSite).setValue(selectText)
    }

    /**
     * 品类
     */
    private fun initCategory(bean: FliterDataBean) {
        // Builds the category cascade in the goods-type section, keyed by categoryFirstName and
        // categorySecondName. The adapters start empty. initBusinessCategory, called at the end,
        // fills the first list from the group that matches the current gender.
        val mRootView = mActivity.layoutInflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).mView.findViewById<FrameLayout>(R.id.flContent), true)
        mRootView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity.requireActivity())
        mRootView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity.requireActivity())

        mGoodsCategorySecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
        mRootView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        mRootView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter
        val view = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.setEmptyView(view)

        // Same first-level logic as the show-site cascade, with two differences. Choosing
        // unlimited or an empty name shows unlimited instead of a blank label. The second list is
        // always loaded with unlimited plus the children, even when there are none.
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            (adapter.data[position] as? ChildrenBean).let { bean ->
                if (bean == null) {
                    return@setOnItemClickListener
                }
                var selectedFristName = mParamsMap["categoryFirstName"] ?: "不限"
                val mSelectedName = bean.name
                if (mSelectedName != null) {
                    if (mSelectedName.contentEquals(selectedFristName)) {
                        return@setOnItemClickListener
                    }
                    mParamsMap["categoryFirstName"] = mSelectedName
                    mParamsMap["categorySecondName"] = "不限"
                    mGoodsCategoryFirstAdapter?.selectName(mSelectedName)
                    if (mSelectedName.isEmpty() || "不限" == mSelectedName) {
                        setCategoryText("不限")
                        mGoodsCategorySecondAdapter?.setNewData(null)
                    } else {
                        val second = arrayListOf<String>()
                        bean.children?.forEach {
                            second.add(it.name ?: "")
                        }
                        setCategoryText(bean.name)
                        val newData = arrayListOf(ChildrenBean(null, "不限"))
                        bean.children?.let {
                            newData.addAll(it)
                        }
                        mGoodsCategorySecondAdapter?.newData(newData)
                        mRootView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                    }
                }

            }
        }
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(bean: ChildrenBean) {
                bean.children?.let {
                    val newData = arrayListOf(ChildrenBean(null, "不限"))
                    newData.addAll(it)
                    mGoodsCategorySecondAdapter?.setNewData(newData)
                }
            }
        })
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, view, position ->
            (adapter.data[position] as? ChildrenBean).let { bean ->
                if (bean == null) {
                    return@setOnItemClickListener
                }
                var selectedFristName = mParamsMap["categoryFirstName"]
                var selectedSecondName = mParamsMap["categorySecondName"] ?: ""
                val mSelectedName = bean.name
                if (mSelectedName != null) {
                    if (mSelectedName.contentEquals(selectedSecondName)) {
                        return@setOnItemClickListener
                    }
                    // the first entry is "不限" and clears the second-level selection
                    mParamsMap["categorySecondName"] = if (position == 0) {
                        // An absent first name becomes "", so position 0 leaves an empty label.
                        // Another position appends the tapped name after a space.
                        selectedFristName = selectedFristName ?: ""
                        ""
                    } else {
                        selectedFristName += " ${bean.name}"
                        mSelectedName
                    }
                    mGoodsCategorySecondAdapter?.selectName(mParamsMap["categorySecondName"] ?: "")
                    setCategoryText(selectedFristName)
                }
            }
        }
        //业务品类
        initBusinessCategory()
    }

    private fun setCategoryText(selectText: String?) {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).setValue(selectText)
    }

    /**
     * 季节
     */
    private fun initSeason(bean: FliterDataBean) {
        // The season section is a three-column grid. Its tree is the same map that
        // initBusinessCategory reads, keyed by source type and then by gender. For source type 11
        // and a non-shoe gender, the list under "11" then "服装" is used, with unlimited in front. A
        // missing source-type or gender key leaves the list empty.
        val mRootView = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).mView.findViewById<FrameLayout>(R.id.flContent), true)
        mRootView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity.requireActivity(), 3)
        val newData = arrayListOf<ChildrenBean>()

        GsonUtil.mGson.let {
            val gson = GsonUtil.mGson.toJson(bean.itemTreeValue)
            GsonUtil.mGson.fromJson(gson, HashMap::class.java)?.let { season ->
                // seasons are grouped by source type, then by "鞋靴" or "服装"
                (season[mSourceType.toString()] as LinkedTreeMap<*, *>?)?.run {
                    ((get(if (mParamsMap["gender"] == "鞋靴") "鞋靴" else "服装")) as List<String>?)?.run {
                        newData.add(ChildrenBean(null, "不限"))
                        forEach {
                            newData.add(ChildrenBean(null, it))
                        }
                    }
                }
            }
        }
        mSeasonAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, newData)
        mRootView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mSeasonAdapter
        // Tapping the season already selected does nothing. Otherwise the name is selected and
        // stored under season, with null stored as "". setSeasonText shows unlimited for an empty
        // value.
        mSeasonAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as ChildrenBean
            (adapter as? GoodsTypeAdapter)?.let {
                if (it.getSelectedName() == (bean.name ?: "")) {
                    return@setOnItemClickListener
                }
                it.selectName(bean.name ?: "")
                mParamsMap["season"] = bean.name ?: ""
                setSeasonText()
            }
        }
    }

    /**
     * Only source type 37 shows note types. The three options are fixed. A tap stores the tapped
     * name under noteType, with null stored as unlimited.
     */
    private fun initNoteType(){
        if(mSourceType == null || mSourceType != 37){
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).visibility = View.GONE
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).visibility = View.VISIBLE
        }

        val layoutInflater = mActivity.layoutInflater
        val view = layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity.requireActivity(),3)

        mNoteTypeAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mNoteTypeAdapter

        mNoteTypeAdapter?.setOnItemClickListener { adapter, view1, position->
            val data =  adapter.data[position] as ChildrenBean
            mNoteTypeAdapter?.select(data.name)
            mParamsMap.put("noteType",data.name?:"不限")
            setNoteTypeText()
        }

        val mutableListData:ArrayList<ChildrenBean> = arrayListOf()

        mutableListData.add(ChildrenBean(null,"不限"))
        mutableListData.add(ChildrenBean(null,"图文笔记"))
        mutableListData.add(ChildrenBean(null,"视频笔记"))

        mNoteTypeAdapter?.setNewData(mutableListData)
    }

    /**
     * Business type is the gender filter that steers the category tree, the season list and the
     * design block.
     */
    private fun initBusiness(bean:FliterDataBean){
        val layoutInflater = mActivity.layoutInflater
        val view = layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiDesignBusiness).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity.requireActivity(),3)

        mBusinessAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mBusinessAdapter

        // The gender is stored before resetDesign and initBusinessCategory run, because both read
        // it from mParamsMap. A real gender then shows the category section. Unlimited or an empty
        // name hides it and resets the category to unlimited.
        mBusinessAdapter?.setOnItemClickListener { adapter, view1, position->
            val data =  adapter.data[position] as ChildrenBean
            mBusinessAdapter?.select(data.name)
            mParamsMap.put("gender",data.name?:"不限")
            resetDesign()
            initBusinessCategory()
            if(!data.name.isNullOrEmpty() && data.name != "不限"){
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.VISIBLE
            }else{
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.GONE
                resetCategory()
            }


            setBusinessText()
        }


        initBussinessAdapterData(bean)
        // Pre-selects the stored gender or "女装"; setBusinessText then stores "女装" when no gender
        // was given.
        mBusinessAdapter?.select(mParamsMap.get("gender") ?: "女装")

        setBusinessText()

    }

    /**
     * Source type 48 offers only "女装" and "男装". Every other source type, null included, lists the
     * group's children except "鞋靴". When the tree has no children, the adapter is left unchanged.
     */
    private fun initBussinessAdapterData(bean: FliterDataBean) {
        if (mSourceType == null ||mSourceType != 48) {
            val s = GsonUtil.mGson.toJson(bean.itemTreeValue)
            val bean = GsonUtil.mGson.fromJson(s, ItemTreeValueBean::class.java)
            bean.children?.let {
                val mutableListData: ArrayList<ChildrenBean> = arrayListOf()
                mutableListData.addAll(it.filter { it.name != "鞋靴" })
                mBusinessAdapter?.setNewData(mutableListData)
            }
        }else{
            val mutableListData: ArrayList<ChildrenBean> = arrayListOf()
            mutableListData.add(ChildrenBean(null,"女装"))
            mutableListData.add(ChildrenBean(null,"男装"))
            mBusinessAdapter?.setNewData(mutableListData)
        }
    }

    /**
     * Region is a three-column single choice of unlimited plus the group's children. The adapter
     * gets no data when the tree has no children, and only source type 11 shows the section.
     */
    private fun initRegion(bean:FliterDataBean){
        val layoutInflater = mActivity.layoutInflater
        val view = layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiRegion).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity.requireActivity(),3)

        mRegionAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mRegionAdapter

        mRegionAdapter?.setOnItemClickListener { adapter, view1, position->
            val data =  adapter.data[position] as ChildrenBean
            mRegionAdapter?.select(data.name)
            mParamsMap.put("region",data.name?:"不限")
            setRegionText()
        }

        val s = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val bean = GsonUtil.mGson.fromJson(s, ItemTreeValueBean::class.java)
        val mutableListData:ArrayList<ChildrenBean> = arrayListOf()
        mutableListData.add(ChildrenBean(null,"不限"))
        bean.children?.let{
            mutableListData.addAll(it)
            mRegionAdapter?.setNewData(mutableListData)
        }

        if(mSourceType == null || mSourceType != 11 ){
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.GONE
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.VISIBLE
        }
    }

    /**
     * Builds one section for each filter group whose itemName equals the matching string resource;
     * missing groups leave their adapters null. Groups are handled in list order. So
     * initBusinessCategory, run from initCategory, only fills the season list if the season group
     * came earlier, and it sees only the gender stored so far. show() runs it again once
     * everything is built. Fixed sections and then the visibility rules follow.
     */
    private fun initFiItems(){
        //服饰维度
        mCategoryData?.forEach{
            when{
                it.itemName ==AppUtils.getString(R.string.sex) ->{
                    //服装类型
                    initBusiness(it)
                }
                it.itemName == AppUtils.getString(R.string.season)  ->{

                    //季节
                    initSeason(it)
                }

                it.itemName == AppUtils.getString(R.string.show_site) ->{
                    //秀场
                    initShowSite(it)
                }
                it.itemName == AppUtils.getString(R.string.city) ->{
                    //地区
                    initRegion(it)
                }
                it.itemName == AppUtils.getString(R.string.goods_type) ->{
                    //品类
                    initCategory(it)
                }
                it.itemName == AppUtils.getString(R.string.cloth_design_consideration) ->{
                    //款式
                    initDesignView(it)
                }
            }
        }
        initNoteType()
        initDate()
        initBrandType()
        initType()

        // When the sex group exists, setBusinessText has already stored "女装" for an empty gender.
        // So this hides the category section only when gender is unlimited, or when it is still
        // empty because that group is absent.
        if(mParamsMap.get("gender").isNullOrEmpty() || mParamsMap["gender"] == "不限"){
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.GONE
            resetCategory()
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.VISIBLE
        }

        // Source types 42, 43 and 48 show brand type instead of season, and 48 also shows the
        // image type. All others hide both. show() repeats these rules for a new source type.
        if(mSourceType == 43 || mSourceType == 42 || mSourceType ==48){
            mContentView.findViewById<FilterItemView>(R.id.mFiBrandType).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).visibility = View.GONE
            if(mSourceType ==48){
                mContentView.findViewById<FilterItemView>(R.id.mFiType).visibility = View.VISIBLE
            }else{
                mContentView.findViewById<FilterItemView>(R.id.mFiType).visibility = View.GONE
            }
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiBrandType).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiType).visibility = View.GONE
        }

        // Style visibility follows the presenter's mType once more here, after initDesignView.
        if(mActivity.mPresenter.mType == "风格"){
            mContentView.findViewById<FilterItemView>(R.id.mFiStyles).visibility = View.GONE
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiStyles).visibility = View.VISIBLE
        }
    }

    private fun onViewCreate(view: View){
        mContentView = view
    }

    /**
     * Slides the panel up from one own height below into place over 500 ms. The dim background is
     * applied only after the slide ends, so it does not move with the panel.
     */
    private fun showView(){
        var animationSet = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f
            , Animation.RELATIVE_TO_SELF, 0f
            , Animation.RELATIVE_TO_SELF, 1f
            , Animation.RELATIVE_TO_SELF, 0f)
        animationSet.duration = 500.toLong()
        mContentView.visibility = View.VISIBLE
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }
            override fun onAnimationStart(animation: Animation?) {}
        })
        mContentView.startAnimation(animationSet)
    }

    /**
     * Reverse slide. The dim background is removed at the start. At the end every expanded section
     * is folded and the panel goes GONE, so the next show() opens with all sections collapsed.
     */
    override fun hide() {
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f
        ).apply {
            duration = 500
        }
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                mFiItems?.forEach {
                    if (!it.value.isCollapse()) {
                        it.value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

        })
        mContentView.startAnimation(animation)
    }

    /**
     * The slide-out only runs when the panel is visible. The blurred bitmap is recycled only while
     * it is not yet recycled, and the ImageView is cleared first so it never draws a recycled
     * bitmap. mBlur keeps the reference, so a second dismiss() finds it recycled and skips it.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mBlur?.run {
            if (!isRecycled) this else null
        }?.run {
            mContentView.findViewById<ImageView>(R.id.ivBlur).setImageDrawable(null)
            recycle()
        }
    }

    private fun initRootView(view: View) {
        // Draws the activity's decor view into an ARGB_8888 bitmap of the same size and shows a
        // blurred copy behind the panel. The decor view must already have a non-zero size, because
        // Bitmap.createBitmap rejects a zero width or height.
        mActivity.requireActivity().window.decorView.apply {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            draw(Canvas(bitmap))
            mBlur = BlurBitmap.blur(mActivity.requireActivity(), bitmap, 20f)
            view.findViewById<ImageView>(R.id.ivBlur).run {
                setImageBitmap(mBlur)
            }
        }
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity.requireActivity())
        val statusBarView = view.findViewById<View>(R.id.viewStatusBar)
        val layoutParams = statusBarView?.layoutParams
         layoutParams?.height = statusBarHeight
        // A quick repeat tap on close is ignored. The close button only slides the panel out; the
        // blurred bitmap stays until dismiss().
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            hide()
        }

        // Registers sixteen sections under their TYPE_ keys; these are the ones that
        // collapseOtherItem and hide() fold. The brand-type section is not registered.
        mFiItems = HashMap()
        mFiItems?.run {
            put(TYPE_DESIGN_BUSINESS, view.findViewById(R.id.mFiDesignBusiness))
            put(TYPE_GOODS, view.findViewById(R.id.mFiGoodsType))
            put(TYPE_DESIGN_SEASON, view.findViewById(R.id.mFiDesignSeason))
            put(TYPE_REGION, view.findViewById(R.id.mFiRegion))
            put(TYPE_PUBLISH_TIME, view.findViewById(R.id.mFiPublishTime))
            put(TYPE_COLOR, view.findViewById(R.id.mFiColors))
            put(TYPE_STYLE, view.findViewById(R.id.mFiStyles))
            put(TYPE_PATTERNS, view.findViewById(R.id.mFiPatterns))
            put(TYPE_LINING, view.findViewById(R.id.mFiLining))
            put(TYPE_INGREDIENTS, view.findViewById(R.id.mFiIngredients))
            put(TYPE_TECHNOLOGY, view.findViewById(R.id.mFiTechnology))
            put(TYPE_SILHOUETTE, view.findViewById(R.id.mFiSilhouette))
            put(TYPE_COLLAR_TYPE, view.findViewById(R.id.mFiCollarType))
            put(TYPE_SHOW_SITE, view.findViewById(R.id.mFiShowSite))
            put(TYPE_NOTE_TYPE, view.findViewById(R.id.mFiNoteType))
            put(TYPE_IMG_TYPE, view.findViewById(R.id.mFiType))
        }

        view.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            // Confirm. Each cascade whose first value is non-blank copies that entry's children
            // into the host activity's map, using !!, so the matching adapter must exist whenever
            // its key holds a value. A reset value of unlimited is non-blank too, so it also
            // triggers the copy. Styles are then joined with commas into styleFirstName, "" when
            // none are picked. The map goes to chooseMParamMap before the panel hides.
            override fun onRightClick() {
                if (AppUtils.isFastClick()) {
                    return
                }
                if (mParamsMap["city"]?.isNotBlank() == true) initActivitymParamMap(mCityFirstAdapter!!, mParamsMap["city"] ?: "") //地区
                if (mParamsMap["categoryFirstName"]?.isNotBlank() == true) initActivitymParamMap(mGoodsCategoryFirstAdapter!!, mParamsMap["categoryFirstName"] ?: "") //品类
                if (mParamsMap["patternsFirstName"]?.isNotBlank() == true) initActivitymParamMap(mDesignPatternsFirstAdapter!!,mParamsMap["patternsFirstName"] ?: "") //图案
                if (mParamsMap["liningFirstName"]?.isNotBlank() == true) initActivitymParamMap(mDesignLiningFirstAdapter!!, mParamsMap["liningFirstName"] ?: "") //面料
                if (mParamsMap["ingredientsFirstName"]?.isNotBlank() == true) initActivitymParamMap(mDesignIngredientsFirstAdapter!!, mParamsMap["ingredientsFirstName"] ?: "") //成分
                if (mParamsMap["technologyFirstName"]?.isNotBlank() == true) initActivitymParamMap(mDesignTechnologyFirstAdapter!!, mParamsMap["technologyFirstName"] ?: "") //工艺
                if (mParamsMap["collarTypeFirstName"]?.isNotBlank() == true) initActivitymParamMap(mDesignCollarTypeFirstAdapter!!, mParamsMap["collarTypeFirstName"] ?: "") //领型
                var style = ""
                mDesignStyleAdapter?.mSelectType?.forEach {
                    style = if (style.isEmpty()) {
                        it
                    } else {
                        "$style,$it"
                    }
                }
                mParamsMap["styleFirstName"] = style //款式
                mActivity.chooseMParamMap(mParamsMap)
                hide()
            }

            // Reset returns every section to its default: unlimited or removed keys, gender "女装",
            // image type "款式" when that section is visible, and empty dates and brand types. It
            // neither hides the panel nor calls chooseMParamMap.
            override fun onLeftClick() {
                resetDesignLining()
                resetDesignPatterns()
                resetDesignStyle()
                resetDesignColor()
                resetDesignTechnology()
                resetDesignCollarType()
                resetShowSite()
                resetDesignIngredients()
                resetDesignSilhouette()
                resetDate()
                resetRegion()
                resetSeason()
                resetCategory()
                resetBusiness()
                resetBrandTypeText()
                resetTypeText()
                resetNoteType()
            }

        })
    }

    /**
     * Brand-type options are unlimited followed by otherData's "品牌类型" list, shown in a
     * three-column multi-select grid.
     */
    private fun initBrandType() {
        val categoryFirstData = mutableListOf<String>()
        categoryFirstData.add("不限")
        otherData?.get("品牌类型")?.run {
            categoryFirstData.addAll(this)
        }
        val contentView = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiBrandType).mView.findViewById<FrameLayout>(R.id.flContent))
        contentView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity.requireActivity(), 3)
        mBrandTypeAdapter = BaseMultiTypeAdapter2(R.layout.item_goods_choose_text, categoryFirstData)
        contentView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mBrandTypeAdapter
        // Unlimited clears all picks and removes brandTypeList; other taps go to the adapter's
        // select. The picks become comma-separated text. That text is stored only when non-blank
        // but is always shown as the label, and show() splits it on commas again.
        mBrandTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as String
            if (data == "不限") {
                mBrandTypeAdapter?.clearList()
                mParamsMap.remove("brandTypeList")
            } else {
                mBrandTypeAdapter?.select(data)
            }
            var text = mBrandTypeAdapter?.mSelectType?.let { it.toString(",") }.orEmpty()
            if (text.isNotBlank()) {
                mParamsMap["brandTypeList"] = text
            }
            setBrandTypeText(text)
        }
    }

    private fun setBrandTypeText(data: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiBrandType).setValue(data)
    }

    private fun resetBrandTypeText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiBrandType).setValue("")
        mParamsMap.remove("brandTypeList")
        mBrandTypeAdapter?.clearList()
    }

     /**
      * Two fixed image types, shown in a three-column grid.
      */
     private fun initType() {
        val categoryFirstData = mutableListOf<String>()
        categoryFirstData.add("款式")
        categoryFirstData.add("细节")
        val contentView = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiType).mView.findViewById<FrameLayout>(R.id.flContent))
        contentView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity.requireActivity(), 3)
        mTypeAdapter = BaseTypeAdapter(mActivity.requireActivity(),R.layout.item_goods_choose_text, categoryFirstData)
        contentView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mTypeAdapter
        // Whatever the adapter's mSelectType holds after select is stored under the view-type key
        // and shown; the tapped text is used when it is null.
        mTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as String
            mTypeAdapter?.select(data)
            val text = mTypeAdapter?.mSelectType ?: data
            mParamsMap["shopbopViewType"] = text
            setTypeText(text)
        }
        // Only the selection and label are preset here. shopbopViewType enters mParamsMap on the
        // first tap.
        mTypeAdapter?.select(DEFAULT_TYPE)
        setTypeText(DEFAULT_TYPE)
    }

    private fun onTypeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val mType = adapter.data[position] as String
        mTypeAdapter?.select(mType)
        mParamsMap["shopbopViewType"] = mType
        setTypeText(mType)
    }

    private fun setTypeText(type: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiType).setValue(type)
    }

    /**
     * A hidden image-type section, which is every source type except 48, keeps its stored value
     * and its selection.
     */
    private fun resetTypeText() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiType).visibility == View.GONE) {
            return
        }
        val category = DEFAULT_TYPE
        mContentView.findViewById<FilterItemView>(R.id.mFiType).setValue(category)
        mParamsMap["shopbopViewType"] = category
        mTypeAdapter?.select(category)
    }

    /**
     * Stores unlimited as the first value and "" as the second, and shows unlimited. show() reads
     * that pair as no second level.
     */
    private fun resetCategory() {
        mParamsMap["categorySecondName"] = ""
        mParamsMap["categoryFirstName"] = "不限"
        mGoodsCategoryFirstAdapter?.selectName("")
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("不限")
    }

    private fun resetSeason() {
        mSeasonAdapter?.select("")
        mParamsMap.remove("season")
        setSeasonText()
    }

    /**
     * Gender goes back to "女装" rather than being removed. Category visibility stays as it was
     * until the next gender tap or show().
     */
    private fun resetBusiness() {
        mBusinessAdapter?.select("女装")
        mParamsMap["gender"] = "女装"
        setBusinessText()
    }

    private fun resetRegion() {
        mRegionAdapter?.select("")
        mParamsMap.remove("region")
        setRegionText()
    }

    private fun resetNoteType() {
        mNoteTypeAdapter?.select("")
        mParamsMap.remove("noteType")
        setNoteTypeText()
    }

    private fun resetDate() {
        mParamsMap.remove("blogTimeStart")
        mParamsMap.remove("blogTimeEnd")
        setDateText()
    }

    private fun initDate() {
        // The tap toggles the section's expanded state before the fast-click check, so even a
        // rejected tap toggles it. The picker receives the stored start and end dates and is
        // started through the fragment with request code 103.
        mContentView.findViewById<FilterItemView>(R.id.mFiPublishTime).setOnClickListener {
            mContentView.findViewById<FilterItemView>(R.id.mFiPublishTime).changeStatus()
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            var intent = Intent(mActivity.requireActivity(), DatePickerActivity::class.java)
            intent.putExtra("isZk",true)
            intent.putExtra("startDate", mParamsMap["blogTimeStart"])
            intent.putExtra("endDate", mParamsMap["blogTimeEnd"])
            mActivity.startActivityForResult(intent, 103)
            mActivity.requireActivity().overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        }
    }

    /**
     * Stores the picked range under the two keys that resetDate removes, then refreshes the label.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        mParamsMap["blogTimeStart"] = startDate
        mParamsMap["blogTimeEnd"] = endDate
        setDateText()
    }

    /**
     * Equal dates show one value; when both are absent that value is empty. Otherwise start and
     * end are joined by "至", so A and B give "A至B", and a missing end gives "A至".
     */
    private fun setDateText() {
        val mStartDate = mParamsMap["blogTimeStart"] ?: ""
        val mEndDate = mParamsMap["blogTimeEnd"] ?: ""
        val sb = StringBuilder()
        if (mStartDate == mEndDate) {
            sb.append(mStartDate)
        } else {
            sb.append(mStartDate).append("至").append(mEndDate)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiPublishTime).setValue(sb.toString())
    }

    /**
     * Empty or absent values are labelled unlimited, here and in setRegionText and setNoteTypeText
     * below.
     */
    private fun setSeasonText(){
        if(mParamsMap["season"].isNullOrEmpty()){
            mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).setValue("不限")
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).setValue(mParamsMap["season"])
        }
    }

    /**
     * Besides setting the label, this writes "女装" back for an empty gender and selects it, so
     * gender is never empty after the call. show() calls it before initBusinessCategory, which
     * therefore sees "女装" at the latest.
     */
    private fun setBusinessText(){
        if(mParamsMap["gender"].isNullOrEmpty()){
            //为空时默认选中女装
            mParamsMap["gender"] = "女装"
            mBusinessAdapter?.select("女装")
            mContentView.findViewById<FilterItemView>(R.id.mFiDesignBusiness).setValue("女装")
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiDesignBusiness).setValue(mParamsMap["gender"])
        }
    }

    private fun setRegionText(){
        if(mParamsMap["region"].isNullOrEmpty()){
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).setValue("不限")
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).setValue(mParamsMap["region"])
        }
    }

    private fun setNoteTypeText(){
        if(mParamsMap["noteType"].isNullOrEmpty()){
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).setValue("不限")
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).setValue(mParamsMap["noteType"])
        }
    }

    /**
     * Makes the sections behave as an accordion: when any of these sixteen sections expands, every
     * other registered section collapses. The brand-type section gets no listener.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(TYPE_DESIGN_SEASON)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiRegion).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(TYPE_REGION)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(TYPE_GOODS)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiDesignBusiness).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(TYPE_DESIGN_BUSINESS)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiPublishTime).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(TYPE_PUBLISH_TIME)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(TYPE_IMG_TYPE)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(TYPE_NOTE_TYPE)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiShowSite).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(TYPE_SHOW_SITE)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiCollarType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(TYPE_COLLAR_TYPE)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(TYPE_SILHOUETTE)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiTechnology).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(TYPE_TECHNOLOGY)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiIngredients).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(TYPE_INGREDIENTS)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiLining).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(TYPE_LINING)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiPatterns).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(TYPE_PATTERNS)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiStyles).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(TYPE_STYLE)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiColors).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(TYPE_COLOR)
                }
            }
        })
    }

    /**
     * 收起除 item 之外已展开的筛选项
     */
    fun collapseOtherItem(item: Int) {
        // Only sections that are expanded are toggled. A key that matches no entry, such as -1 in
        // show(), folds all of them.
        mFiItems?.forEach {
            if (it.key != item) {
                if (!it.value.isCollapse()) {
                    it.value.changeStatus()
                }
            }
        }
    }

    /**
     * Reopens the panel for a new selection and source type. It copies the filtered params, sets
     * visibility by source type, and reselects every section's adapter and label from mParamsMap.
     * It then folds all sections and slides the panel in.
     */
    override fun show(paramsMap: HashMap<String, String>?, title: String?, data: ArrayList<FliterDataBean>?, souceType: Int, mFunction: ((HashMap<String, String>) -> Unit)?) {

        // drop unrestricted and empty values before copying the params
        paramsMap?.filter {
            it.value !="不限"
        }?.filter {
            it.value!=""
        }.let{
            // For example, gender "女装", season unlimited and city "" leave only gender. When
            // nothing remains, mParamsMap is replaced by a new empty map instead of being cleared,
            // so the map object last passed to chooseMParamMap keeps its contents.
            if(it.isNullOrEmpty()){
                mParamsMap = hashMapOf()
                return@let
            }
            mParamsMap.clear()
            it.forEach {
                mParamsMap.put(it.key, it.value)
            }
        }

        mSourceType = souceType
        // Season is restored before the source-type blocks. Show site, note type and region are
        // each reset whenever the new source type is not their own (2, 37 and 11).
        mSeasonAdapter?.select(mParamsMap["season"]?:"")
        setSeasonText()


        when(mSourceType){
            2->{
                mContentView.findViewById<FilterItemView>(R.id.mFiShowSite).visibility = View.VISIBLE
            }
            else->{
                mContentView.findViewById<FilterItemView>(R.id.mFiShowSite).visibility = View.GONE
                resetShowSite()
            }
        }

        when(mSourceType){
            37->{
                mNoteTypeAdapter?.select(mParamsMap["noteType"]?:"")
                setNoteTypeText()
                mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).visibility = View.VISIBLE
            }
            else->{
                mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).visibility = View.GONE
                resetNoteType()

            }
        }

        when(mSourceType){
            11->{
                mRegionAdapter?.select(mParamsMap["region"]?:"")
                setRegionText()
                mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.VISIBLE
            }
            else->{
                mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.GONE
                resetRegion()

            }
        }

        // Show-site label. With no cityList it shows the city or unlimited. With cityList
        // unlimited it shows the city alone. Otherwise it shows both joined by a space, so X and Y
        // give "X Y".
        when(mSourceType){
            2->{
                mContentView.findViewById<FilterItemView>(R.id.mFiShowSite).visibility = View.VISIBLE
                if (mParamsMap["cityList"] ?:"" == ""){
                    setShowSiteText((mParamsMap["city"] ?:"不限"))
                }else{
                    if (mParamsMap["cityList"] =="不限"){
                        setShowSiteText(mParamsMap["city"].toString())
                    }else{
                        setShowSiteText((mParamsMap["city"] ?:"")+" "+(mParamsMap["cityList"] ?:""))
                    }
                }

            }
            else->{
                mContentView.findViewById<FilterItemView>(R.id.mFiShowSite).visibility = View.GONE
                resetShowSite()
            }
        }
        // Works on whatever first list the category adapter holds now. For a non-blank match, the
        // second list is reloaded with unlimited plus that entry's children before the second name
        // is reselected. initBusinessCategory, which may replace the first list for the new
        // gender, only runs further down.
        mGoodsCategoryFirstAdapter?.selectName(mParamsMap["categoryFirstName"] ?: "")
        // load the second level of the selected first category
        mGoodsCategoryFirstAdapter?.data?.forEach {
            val select = it.name ?: ""
            if(select.isNotBlank()) {
                if (select == (mParamsMap["categoryFirstName"] ?: "")) {
                    ArrayList<ChildrenBean>().apply {
                        add(ChildrenBean(null, "不限"))
                        it.children?.let {
                            addAll(it)
                        }
                        mGoodsCategorySecondAdapter?.setNewData(this)
                    }
                }
            }
        }

        mGoodsCategorySecondAdapter?.selectName(mParamsMap["categorySecondName"] ?: "")


        // The category section appears only for a real gender; otherwise the category is reset to
        // unlimited.
        if(mParamsMap["gender"].isNullOrEmpty()||mParamsMap["gender"] =="不限"){
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.GONE
            resetCategory()
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.VISIBLE
        }
        //二级
        (mParamsMap["categorySecondName"] ?: "").let {
            // Category label. With no second value it shows the first value or unlimited. A second
            // value of unlimited shows the first alone. Otherwise it shows both, separated by a
            // space.
            if(it==""){
                setCategoryText((mParamsMap["categoryFirstName"] ?: "不限"))
            }else{
                if(mParamsMap["categorySecondName"]=="不限"){
                    setCategoryText(mParamsMap["categoryFirstName"].toString())
                }else{
                    setCategoryText(((mParamsMap["categoryFirstName"] ?: "不限"))+" "+((mParamsMap["categorySecondName"] ?: "")))
                }
            }

        }

        (mParamsMap["categoryFirstName"] ?: "").let {
            // No first category means no second list.
            if(it==""){
                mGoodsCategorySecondAdapter?.setNewData(null)

            }
        }
        //区域加载二级
        setDesignSecondAdapter(mCityFirstAdapter,mCitySecondAdapter,mParamsMap["city"] ?: "不限",mParamsMap["cityList"] ?: "",
            mContentView.findViewById<FilterItemView>(R.id.mFiShowSite))

        //业态
        mCategoryData?.let {
            // The business options depend on the source type, with only two for 48, so they are
            // rebuilt before the stored gender is reselected.
            for (itemData in it) {
                if(itemData.itemName ==AppUtils.getString(R.string.sex)){
                    initBussinessAdapterData(itemData)
                    mBusinessAdapter?.select(mParamsMap["gender"] ?: "女装")
                    setBusinessText()
                }
            }
        }
        mBusinessAdapter?.select(mParamsMap["gender"] ?: "女装")
        setBusinessText()
        // Runs with the final gender, so the category and season lists match it. If either list
        // changes, the category or season restored above is reset.
        initBusinessCategory()
        //日期
        setDateText()

        // An absent brandTypeList splits into a single empty string, which is passed to selectList
        // as it is.
        val brandTypeList = mParamsMap["brandTypeList"] ?: ""
        mBrandTypeAdapter?.selectList(brandTypeList.split(","))
        setBrandTypeText(brandTypeList)
        //type
        val viewType = mParamsMap["shopbopViewType"] ?: DEFAULT_TYPE
        // Restores the stored view type, or "款式" when none is stored.
        mTypeAdapter?.select(viewType)
        setTypeText(viewType)
        when(mSourceType){
            43, 42, 48->{
                mContentView.findViewById<FilterItemView>(R.id.mFiBrandType).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).visibility = View.GONE
                when(mSourceType){
                    48->{
                        mContentView.findViewById<FilterItemView>(R.id.mFiType).visibility = View.VISIBLE
                    }
                    else->{
                        mContentView.findViewById<FilterItemView>(R.id.mFiType).visibility = View.GONE
                    }
                }

            }
            else->{
                mContentView.findViewById<FilterItemView>(R.id.mFiBrandType).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiType).visibility = View.GONE

            }
        }
        if (mActivity.mPresenter.mType == "风格"){
            mContentView.findViewById<FilterItemView>(R.id.mFiStyles).visibility = View.GONE
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiStyles).visibility = View.VISIBLE
        }

        // resetDesign runs after the params are loaded and before showDesign. With gender "鞋靴" the
        // copied design values are replaced by reset values, and showDesign then shows those.
        resetDesign()
        collapseOtherItem(-1)
        showDesign()
        showView()
    }

    /**
     * Pushes the stored design values back into the design adapters and labels. The style value is
     * the comma-joined text that confirm stored. It is shown as it is and split on commas for the
     * multi-select adapter; an absent value gives one empty string.
     */
    private fun showDesign() {

        setColorsText()
        mDesignColorsAdapter?.select(mParamsMap["colorName"] ?: "")


        var ss = mParamsMap["styleFirstName"]?.split(",")
        if (ss == null) {
            ss = ""?.split(",")
        }
        setDesignSimpleText(mContentView.findViewById<FilterItemView>(R.id.mFiStyles), mParamsMap["styleFirstName"] ?: "")
        mDesignStyleAdapter?.selectList(ss.orEmpty())

        setDesignSimpleText(mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette), mParamsMap["silhouette"] ?: "")
        mDesignSilhouetteAdapter?.select(mParamsMap["silhouette"] ?: "")

        // Each cascade defaults to unlimited for the first value and "" for the second, the same
        // pair its reset stores.
        val ff = mParamsMap["patternsFirstName"] ?: "不限"
        val ss1 = mParamsMap["patternsSecondName"] ?: ""
        setDesignSecondAdapter(mDesignPatternsFirstAdapter, mDesignPatternsSecondAdapter, ff, ss1, mContentView.findViewById<FilterItemView>(R.id.mFiPatterns))

        val fl = mParamsMap["liningFirstName"] ?: "不限"
        val ll = mParamsMap["liningSecondName"] ?: ""
        setDesignSecondAdapter(mDesignLiningFirstAdapter, mDesignLiningSecondAdapter, fl, ll, mContentView.findViewById<FilterItemView>(R.id.mFiLining))

        val fi = mParamsMap["ingredientsFirstName"] ?: "不限"
        val si = mParamsMap["ingredientsSecondName"] ?: ""
        setDesignSecondAdapter(mDesignIngredientsFirstAdapter, mDesignIngredientsSecondAdapter, fi, si, mContentView.findViewById<FilterItemView>(R.id.mFiIngredients))

        val ft = mParamsMap["technologyFirstName"] ?: "不限"
        val st = mParamsMap["technologySecondName"] ?: ""
        setDesignSecondAdapter(mDesignTechnologyFirstAdapter, mDesignTechnologySecondAdapter, ft, st, mContentView.findViewById<FilterItemView>(R.id.mFiTechnology))

        val fc = mParamsMap["collarTypeFirstName"] ?: "不限"
        val sc = mParamsMap["collarTypeSecondName"] ?: ""
        setDesignSecondAdapter(mDesignCollarTypeFirstAdapter, mDesignCollarTypeSecondAdapter, fc, sc, mContentView.findViewById<FilterItemView>(R.id.mFiCollarType))

    }

    /**
     * Restores one cascade. The label is the first name alone when the second is "" or unlimited;
     * otherwise it is "first second". With unlimited or "" as the first name, the second list is
     * cleared. Otherwise the first-level entry with that name supplies unlimited plus its
     * children, and a childless entry (list size 1) clears the second list. A first name matching
     * no entry leaves the second list as it was. The second name is reselected last.
     */
    private fun setDesignSecondAdapter(firstAdapter: OptCategoryTypeFirstAdapter?, secondAdapter: OptCategoryTypeSecondAdapter?, firstName: String, secondName: String, tv: FilterItemView) {
        if (secondName == "") {
            setDesignText(firstName, tv)
        } else {
            if (secondName == "不限") {
                setDesignText(firstName, tv)
            } else {
                setDesignText("$firstName $secondName", tv)
            }
        }
        firstAdapter?.selectName(firstName)

        if (firstName == "不限" || firstName == "") {
            secondAdapter?.setNewData(null)
        } else {
            firstAdapter?.data?.forEach { bean ->
                if (!(bean.name == null || bean.name!!.isBlank()) && bean.name == firstName) {

                    // second level always starts with the "unlimited" entry
                    val listSecond = mutableListOf<ChildrenBean>()
                    listSecond.add(ChildrenBean(null, "不限"))
                    bean.children?.let { listSecond.addAll(it) }

                    if (listSecond.size == 1) {
                        secondAdapter?.setNewData(null)
                    } else {
                        secondAdapter?.setNewData(listSecond)
                    }
                }
            }
            secondAdapter?.selectName(secondName)
        }
    }

    override fun onBrandPickResult(brand: String, position: Int) {

    }

    /**
     * The TYPE_ values are the keys of mFiItems and the arguments of collapseOtherItem. They are
     * distinct, so each names exactly one section, and -1 names none.
     */
    companion object {

        //业务类型
        const val TYPE_DESIGN_BUSINESS = 1
        //品类
        const val TYPE_GOODS = 2
        //适用季节
        const val TYPE_DESIGN_SEASON = 3
        //地域
        const val TYPE_REGION = 4
        //发布时间
        const val TYPE_PUBLISH_TIME = 5
        //颜色
        const val TYPE_COLOR = 6
        //款式 item style
        const val TYPE_STYLE = 7
        //图案
        const val TYPE_PATTERNS = 8
        //面料
        const val TYPE_LINING = 9
        //成分
        const val TYPE_INGREDIENTS = 10
        //工艺
        const val TYPE_TECHNOLOGY = 11
        //廓形
        const val TYPE_SILHOUETTE = 12
        //领型
        const val TYPE_COLLAR_TYPE = 13
        //版型
        const val TYPE_SHOW_SITE = 14
        //笔记类型
        const val TYPE_NOTE_TYPE = 15
        //图片类型
        const val TYPE_IMG_TYPE = 16

        // Item click handler of the season list
        private fun onSeasonItemClick(threeLevelManager: DesignChooseManager, adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            val data =  adapter?.data!![position] as ChildrenBean
            threeLevelManager.mSeasonAdapter?.select(data.name)
            threeLevelManager.mParamsMap.put("season",data.name?:"不限")
            threeLevelManager.setSeasonText()
        }
    }
}
