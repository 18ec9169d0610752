/*
 * Runs a slide-in filter panel for picking products on a brand page. Construction blurs a
 * screenshot of the activity as the backdrop, builds one collapsible FilterItemView section for
 * each recognised entry in the filter data, and then calls show. Section click handlers write
 * choices into the shared mParamsMap under fixed request keys; the style section keeps its choices
 * in its adapter until confirm. show reloads that map from the caller without "不限" and empty
 * values, restores highlights and labels, and slides the panel in. The right button passes the map
 * to the callback and the left button clears the sections. Which sections appear depends on
 * mSourceType (11, 37, 41, 48) and on mTitle, which switches the category and season lists between
 * shoes and apparel.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.manager

import android.app.Activity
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
import com.talravel.aidata.adapter.BaseTypeAdapter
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
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * 指款品牌主页选品的筛选
 */
class BrandMainInsChooseManager(activity: Activity, view: View, paramsMap: HashMap<String, String>? = null
                                , categoryData: ArrayList<FliterDataBean>? = null, title: String
                                , sourceType: Int? = 11, function: ((HashMap<String, String>) -> Unit)?) : FindPictureImpl {
    /**
     * Blurred screenshot of the activity window, taken in initRootView and shown behind the panel;
     * dismiss detaches it from the ImageView and then recycles it.
     */
    var mBlur: Bitmap? = null
    /**
     * Chooses the sections: 11 and 41 show region, 37 shows note type, 41 hides season and may
     * show gender, and 48 shows the view-type section. Its string form is also the first key into
     * the season JSON, and every show call overwrites it.
     */
    private var mSourceType: Int? = null
    /**
     * Picks the trees: "鞋靴" selects the shoes category tree and shoes seasons and hides the design
     * block, any title containing "童" selects the "童装" tree, and any other title selects the
     * general goods tree. Tapping a gender row replaces it with that row's name.
     */
    var mTitle: String = ""
    private lateinit var mContentView: View
    /**
     * Holds every selection keyed by request field name. Click handlers write to it, show rebuilds
     * it from the caller, and onRightClick hands this same instance to mFunction.
     */
    private var mParamsMap: HashMap<String, String> = HashMap()
    private var mSeasonAdapter: GoodsTypeAdapter? = null
    private var mRegionAdapter: GoodsTypeAdapter? = null
    private var mGoodsCategoryFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignStyleAdapter: BaseMultiTypeAdapter? = null
    private var mDesignSilhouetteAdapter: GoodsTypeAdapter? = null
    private var mDesignPatternsSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignPatternsFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignLiningSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignLiningFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignTechnologyFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignTechnologySecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignColorsAdapter: ColorsTypeAdapter? = null
    private var mDesignIngredientsFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignIngredientsSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignCollarTypeFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignCollarTypeSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mNoteTypeAdapter: GoodsTypeAdapter? = null
    private var mBusinessAdapter: GoodsTypeAdapter? = null
    var mActivity: Activity
    private var mCategoryData: ArrayList<FliterDataBean>? = null
    /**
     * Expandable sections keyed 0 to 12. The keys must match the indices that addStatusListener
     * passes to collapseOtherItem, so a new section needs an entry here and a matching listener.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    /**
     * Receives mParamsMap when the right button confirms; every show call replaces it.
     */
    private var mFunction: ((HashMap<String, String>) -> Unit)? = null
    private var mViewLoading: View? = null
    /**
     * Adapter of the view-type section. It stays null unless the source type is 48, so calls
     * through it do nothing otherwise.
     */
    private var mTypeAdapter:BaseTypeAdapter?=null


    /**
     * Value written to shopbopViewType on reset, and the row highlighted when that key is absent.
     */
    private val DEFAULT_TYPE="款式"
    init {
        this.mFunction = function
        this.mSourceType = sourceType
        this.mCategoryData = categoryData
        this.mTitle = title
        this.mActivity = activity
        // This copy lets the section builders in initFiItems read caller values such as
        // IS_SHOW_GENDER before show clears the map and refills it with only the entries that are
        // neither "不限" nor empty.
        var mRawParamsMap: HashMap<String, String> = HashMap()
        paramsMap?.forEach() {
            mRawParamsMap[it.key] = it.value
        }
        mParamsMap = mRawParamsMap
        // Order matters. initRootView wires the buttons and fills mFiItems, onViewCreate sets
        // mContentView, which every later step reads views through, and initFiItems must create
        // the adapters before show restores selections into them.
        initRootView(view)
        onViewCreate(view)
        addStatusListener()

        initFiItems()

        // mTitle already equals title at this point, so this first show skips its title-change
        // reset block.
        show(paramsMap, mTitle, mCategoryData, mSourceType ?: 11, mFunction)
    }

    /**
     * 根据标题(鞋靴/童装)选择对应的品类数据,并刷新季节
     */
    private fun initBusinessCategory() {
        // Walks every filter entry, and each matching branch overwrites currentData, so the last
        // matching entry in the list wins. A branch that returns@forEach leaves the earlier choice
        // in place. Example: title "鞋靴" skips goods_type and "童装" and takes shoes_category, while
        // title "" (gender 不限) takes goods_type.
        val data = mCategoryData?.run {
            var currentData = FliterDataBean()
            forEach { flt ->
                when (flt.itemName) {
                    AppUtils.getString(R.string.goods_type) -> {
                        currentData = when {
                            mTitle == "鞋靴" || mTitle.contains("童") -> {
                                return@forEach
                            }
                            else -> {
                                flt
                            }
                        }
                    }
                    "童装" -> {
                        currentData = when (mTitle.contains("童")) {
                            true -> flt
                            false -> return@forEach
                        }
                    }
                    AppUtils.getString(R.string.shoes_category) -> {
                        currentData = when (mTitle) {
                            "鞋靴" -> flt
                            else -> return@forEach
                        }
                    }
                    AppUtils.getString(R.string.season) -> {
                        // With source type 41 the season section stays hidden and this entry adds
                        // no season rows.
                        if (mSourceType != null && mSourceType == 41)  {
                            mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).visibility = View.GONE
                            return@forEach
                        } else {

                        // itemTreeValue is round-tripped through JSON into a map keyed first by
                        // source type as a string, then by "鞋靴" or "服装", whose value is a list of
                        // season names. Example: source type 11 with title "鞋靴" reads
                        // map["11"]["鞋靴"], and a list [a, b] becomes the rows 不限, a, b.
                        val shoesJson = GsonUtil.mGson.toJson(flt.itemTreeValue)
                        val seasonList: ArrayList<ChildrenBean> = arrayListOf()
                        GsonUtil.mGson.fromJson(shoesJson, HashMap::class.java)?.let { seasonMap ->
                            seasonMap as HashMap<String, Any?>
                            (seasonMap[mSourceType.toString()] as LinkedTreeMap<String, Any?>?).let {
                                val d = if (mTitle == "鞋靴") {
                                    "鞋靴"
                                } else {
                                    "服装"
                                }
                                it?.get(d)?.apply {
                                    (this as List<String>).let { slt ->
                                        seasonList.add(ChildrenBean(null, "不限"))
                                        slt.forEach { value ->
                                            seasonList.add(ChildrenBean(null, value))
                                        }
                                    }
                                }
                            }
                        }
                        // An empty list means this source type and title have no seasons, so the
                        // section is hidden instead of being shown empty.
                        if (seasonList.size==0){
                            mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).visibility=View.GONE
                        }else{
                            mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).visibility=View.VISIBLE
                        }
                        // A changed list, for example after switching between shoes and apparel,
                        // replaces the rows and drops the stored season, because the old value may
                        // not be in the new list.
                        if (mSeasonAdapter?.data != seasonList) {
                            mSeasonAdapter?.setNewData(seasonList)
                            resetSeason()
                        }
                        return@forEach
                        }
                    }
                    else -> return@forEach
                }
            }
            currentData
        } ?: FliterDataBean()
        // If currentData still equals a fresh bean, no category tree matched the title. The
        // category section is then hidden and the first-level rows are left untouched.
        if (data == FliterDataBean()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.GONE
            return
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.VISIBLE
        }
        // The chosen tree is parsed as ItemTreeValueBean. Its children become first-level rows
        // behind a leading "不限" row; a tree without children leaves the adapters as they are.
        val json = GsonUtil.mGson.toJson(data.itemTreeValue)
        GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java).let {
            if (it.children != null) {
                val dataList = ArrayList<ChildrenBean>()
                dataList.add(ChildrenBean(null, "不限"))
                dataList.addAll(it.children!!)
                // Rebuilding only on a real change keeps the current category choice when show
                // calls this again with the same title.
                if ((mGoodsCategoryFirstAdapter?.data
                                ?: arrayListOf<ChildrenBean>()) != dataList) {
                    // 一级列表原本为空时不需要重置
                    if (mGoodsCategoryFirstAdapter?.data?.size != 0) {
                        resetCategory()
                    }
                    mGoodsCategoryFirstAdapter?.setNewData(dataList)
                }

            }
        }
    }
    /*
   类型
    */
    private fun initType(){
        // Built only for source type 48; initFiItems hides the section for every other type.
        mContentView.findViewById<FilterItemView>(R.id.mFiType).visibility = View.VISIBLE
        val list =ArrayList<String>()
        list.add(DEFAULT_TYPE)
        list.add("细节")
        val inflate =
            mActivity!!.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(
                    R.id.mFiType).mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        mTypeAdapter= BaseTypeAdapter(mActivity,R.layout.item_goods_choose_text,list)
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mTypeAdapter
        // The tapped label goes straight into shopbopViewType, so confirm sends it with no further
        // step.
        mTypeAdapter?.setOnItemClickListener { adapter, _, i ->

            val value = adapter.data[i] as String
            mTypeAdapter?.select(value)
            mParamsMap["shopbopViewType"] = value
            setTypeText(value)
        }
        //默认款式
        mTypeAdapter?.select(DEFAULT_TYPE)
        setTypeText(DEFAULT_TYPE)
    }
    private fun setTypeText (goalText:String){
        mContentView.findViewById<FilterItemView>(R.id.mFiType).setValue(goalText)
    }

    /**
     * A hidden section returns early, so a reset does not add shopbopViewType for source types
     * that lack this section.
     */
    private fun resetTypeText() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiType).visibility == View.GONE) {
            return
        }
        val goalText = DEFAULT_TYPE
        mContentView.findViewById<FilterItemView>(R.id.mFiType).setValue(goalText)
        mParamsMap["shopbopViewType"] = goalText
        mTypeAdapter?.select(goalText)
    }

    /**
     * 品类目选择初始化
     */
    private fun initCategory(data: FliterDataBean) {

        // Builds the two-column category picker, where first-level rows on the left drive
        // second-level rows on the right. initBusinessCategory fills the rows at the end of this
        // method.
        val inflate =
            mActivity!!.layoutInflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        inflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        mGoodsCategorySecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
        inflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter
        // Shown by the second-level list while it has no rows, that is, before a first-level item
        // is picked or after "不限" is picked.
        val emptyView = mActivity!!.layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.emptyView = emptyView
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, _, i ->
            if ((adapter.data[i] is ChildrenBean)) {
                val tempFirstName = adapter.data[i] as ChildrenBean
                // A missing first-level key counts as "不限". Tapping "不限" with nothing chosen, or
                // tapping the current item again, returns without changes.
                val data = mParamsMap["categoryFirstName"] ?: "不限"
                val name = tempFirstName.name ?: return@setOnItemClickListener
                if (name.contentEquals(data)) {
                    return@setOnItemClickListener
                }
                mParamsMap["categoryFirstName"] = name
                // A new first level invalidates the earlier second-level pick, so that pick falls
                // back to "不限".
                mParamsMap["categorySecondName"] = "不限"
                //这里要取消上一次的选择
                mGoodsCategoryFirstAdapter?.selectName(mParamsMap["categoryFirstName"]!!)
                // A real first-level choice sets the label to its name and loads "不限" plus its
                // children, and scrollToPosition(0) keeps the new list from opening at the old
                // offset. Choosing "不限" clears the label and empties the second-level list.
                if (!mParamsMap["categoryFirstName"].isNullOrEmpty() && "不限" != mParamsMap["categoryFirstName"]) {
                    val nameList: ArrayList<String> = arrayListOf()
                    tempFirstName.children?.forEach {
                        nameList.add(it.name ?: "")
                    }
                    setCategoryText(tempFirstName.name?.toString())
                    val dataList = ArrayList<ChildrenBean>()
                    dataList.add(ChildrenBean(null, "不限"))
                    tempFirstName.children?.let { dataList.addAll(it) }
                    mGoodsCategorySecondAdapter?.newData(dataList)
                    inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                } else {
                    setCategoryText("")
                    mGoodsCategorySecondAdapter?.setNewData(null)
                }
            }
        }
        // Called when the first-level adapter reports a selected item; loads that item's children
        // behind "不限". An item with null children leaves the second-level list unchanged.
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(
                object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
                    override fun onSelected(currentChildrenBean: ChildrenBean) {
                        if (currentChildrenBean.children != null) {
                            val dataList = ArrayList<ChildrenBean>()
                            dataList.add(ChildrenBean(null, "不限"))
                            currentChildrenBean.children?.let { dataList.addAll(it) }
                            mGoodsCategorySecondAdapter?.setNewData(dataList)
                        }
                    }

                }
        )
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, _, i ->


            if ((adapter.data[i] is ChildrenBean)) {
                val tempCategoryFirstName = mParamsMap["categoryFirstName"] ?: ""
                val tempCategorySecondName = mParamsMap["categorySecondName"] ?: ""
                val currentChildrenBean = adapter.data[i] as ChildrenBean
                val name = currentChildrenBean.name ?: return@setOnItemClickListener
                if (name.contentEquals(tempCategorySecondName)) {
                    return@setOnItemClickListener
                }
                val allName: String
                val savedName: String
                // Row 0 is the leading "不限" row: it stores "" as the second-level name and labels
                // the section with the first level alone. Any other row stores its own name and
                // labels "first second", so first "上衣" with row "T恤" gives "上衣 T恤".
                if (i == 0) {
                    allName = tempCategoryFirstName
                    savedName = ""
                } else {
                    allName = tempCategoryFirstName + " " + currentChildrenBean.name
                    savedName = name
                }
                mParamsMap["categorySecondName"] = savedName
                mGoodsCategorySecondAdapter?.selectName(savedName)
                setCategoryText(allName)
            }


        }
        // Fills the first-level rows from the tree that matches mTitle, so it must run after both
        // adapters above exist.
        initBusinessCategory()
    }

    /**
     * Sets the category label; callers pass either the first-level name alone or "first second".
     */
    private fun setCategoryText(categoryGoalText: String?) {
        val categoryText = if (categoryGoalText == "不限 ") {
            ""
        } else {
            categoryGoalText
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).setValue(categoryText)

    }

    /**
     * 业务类目选择初始化
     */
    private fun initBusiness(flt: FliterDataBean) {
        // Gender section, a three-column grid whose choice also becomes the title that selects the
        // category and season trees.
        val inflate =
            mActivity!!.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiDesignBusiness).mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        mBusinessAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mBusinessAdapter
        mBusinessAdapter?.setOnItemClickListener { adapter, _, i ->

            val derivativesbeanValue = adapter.data[i] as ChildrenBean
            mBusinessAdapter?.select(derivativesbeanValue.name)
            // Row 0 ("不限") removes gender and clears mTitle, which makes initBusinessCategory fall
            // back to the general goods tree. Any other row sets both gender and mTitle to the row
            // name.
            when (i) {
                0 -> {
                    mParamsMap.remove("gender")
                    mTitle = ""
                }
                else -> {
                    mParamsMap["gender"] = derivativesbeanValue.name ?: ""
                    mTitle = derivativesbeanValue.name ?: ""
                }
            }
            // resetDesign must read the new mTitle first to hide or show the design block;
            // initBusinessCategory then swaps the category and season lists for that title.
            resetDesign()
            initBusinessCategory()
            if (derivativesbeanValue.name.isNullOrEmpty() || derivativesbeanValue.name == "") {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.GONE
                resetCategory()
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.VISIBLE

            }
            setBusinessText()
        }


        // The gender rows are "不限" followed by the entry's children; without children the grid
        // stays empty.
        val json = GsonUtil.mGson.toJson(flt.itemTreeValue)
        GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java).let {
            if (it.children != null) {
                val dataList = ArrayList<ChildrenBean>()
                dataList.add(ChildrenBean(null, "不限"))
                dataList.addAll(it.children!!)
                mBusinessAdapter?.setNewData(dataList)

            }
        }


    }

    /**
     * Selecting an empty name is how this class clears a single-choice highlight. The category and
     * season lists are then rebuilt for the current mTitle.
     */
    private fun resetBusiness() {
        mBusinessAdapter?.select("")
        mParamsMap.remove("gender")
        setBusinessText()
        initBusinessCategory()
    }

    private fun setBusinessText() {
        // A missing or empty gender shows "不限" as the label.
        if (mParamsMap["gender"].isNullOrEmpty()) {

            mContentView.findViewById<FilterItemView>(R.id.mFiDesignBusiness).setValue("不限")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiDesignBusiness).setValue(mParamsMap["gender"])
        }
    }

    /**
     * For title "鞋靴" every design selection is cleared before the whole design block is hidden, so
     * design values chosen for apparel do not remain for shoes.
     */
    private fun resetDesign() {
        if (mTitle == "鞋靴") {//款式和风格选项对鞋靴无效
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

    private fun initNoteType() {
        // Note type exists only for source type 37. Other types hide the section and build no
        // adapter, which leaves mNoteTypeAdapter null.
        if (mSourceType != null && mSourceType == 37) {
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).visibility = View.VISIBLE

        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).visibility = View.GONE
            return
        }
        val inflate =
            mActivity!!.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        mNoteTypeAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mNoteTypeAdapter
        mNoteTypeAdapter?.setOnItemClickListener { adapter, _, i ->
            val value = adapter.data[i] as ChildrenBean
            mNoteTypeAdapter?.select(value.name)
            // Picking "不限" stores the string "不限" rather than removing the key; show filters such
            // values out when the map is passed back to it.
            mParamsMap["noteType"] = value.name ?: "不限"
            setNoteTypeText()


        }
        // The options are fixed in code rather than taken from the filter data: "不限",
        // picture-and-text notes and video notes.
        val notetypeList = ArrayList<ChildrenBean>()
        notetypeList.add(ChildrenBean(null, "不限"))
        notetypeList.add(ChildrenBean(null, "图文笔记"))
        notetypeList.add(ChildrenBean(null, "视频笔记"))
        mNoteTypeAdapter?.setNewData(notetypeList)


    }

    private fun setNoteTypeText() {

        // A missing or empty noteType shows "不限" as the label.
        if (mParamsMap["noteType"].isNullOrEmpty()) {

            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).setValue("不限")
        } else {

            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).setValue(mParamsMap["noteType"])
        }
    }

    /**
     * Removing the key means an unset note type is not sent at all.
     */
    private fun resetNoteType() {
        mNoteTypeAdapter?.select("")
        mParamsMap.remove("noteType")
        setNoteTypeText()
    }

    /**
     * 设计相关筛选初始化
     */
    private fun initDesignView(data: FliterDataBean) {
        // Applies the title rule first, so for shoes the design block is hidden before its
        // sections are built.
        resetDesign()
        val json = GsonUtil.mGson.toJson(data.itemTreeValue)
        // The design entry parses to a list of sub-entries, each passed by name to a section
        // builder. A name with no matching branch is ignored, and that section's adapters stay
        // null.
        val it = GsonUtil.mGson.fromJson(json, ItemTreeValueListBean::class.java).children
        if (it != null) {
            for (itdata in it) {
                when (itdata.itemName) {
                    "色系" -> {
                        initColor(itdata)
                    }
                    AppUtils.getString(R.string.styles) -> {
                        // Styles use the multi-select overload because mDesignStyleAdapter is
                        // declared as BaseMultiTypeAdapter; silhouette below gets the
                        // single-choice overload through GoodsTypeAdapter.
                        mDesignStyleAdapter = BaseMultiTypeAdapter(R.layout.item_goods_choose_text, null)
                        val designStyle = mContentView.findViewById<FilterItemView>(R.id.mFiStyles)
                        initDesignSimpleDeck(itdata, designStyle, mDesignStyleAdapter, "styleFirstName")
                    }
                    AppUtils.getString(R.string.patterns) -> {
                        // Each two-level section gets fresh adapters and its own pair of map keys,
                        // for example patternsFirstName and patternsSecondName.
                        mDesignPatternsSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                        mDesignPatternsFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                        val designPatterns = mContentView.findViewById<FilterItemView>(R.id.mFiPatterns)
                        initDesignDoubleDeck(itdata, designPatterns, mDesignPatternsFirstAdapter, mDesignPatternsSecondAdapter, "patternsFirstName", "patternsSecondName")
                    }
                    AppUtils.getString(R.string.lining) -> {
                        mDesignLiningSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                        mDesignLiningFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                        val designLining = mContentView.findViewById<FilterItemView>(R.id.mFiLining)
                        initDesignDoubleDeck(itdata, designLining, mDesignLiningFirstAdapter, mDesignLiningSecondAdapter, "liningFirstName", "liningSecondName")
                    }
                    AppUtils.getString(R.string.ingredients) -> {
                        mDesignIngredientsSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                        mDesignIngredientsFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                        val designIngredients = mContentView.findViewById<FilterItemView>(R.id.mFiIngredients)
                        initDesignDoubleDeck(itdata, designIngredients, mDesignIngredientsFirstAdapter, mDesignIngredientsSecondAdapter, "ingredientsFirstName", "ingredientsSecondName")
                    }
                    AppUtils.getString(R.string.technology) -> {
                        mDesignTechnologySecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                        mDesignTechnologyFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                        val designTechnology = mContentView.findViewById<FilterItemView>(R.id.mFiTechnology)
                        initDesignDoubleDeck(itdata, designTechnology, mDesignTechnologyFirstAdapter, mDesignTechnologySecondAdapter, "technologyFirstName", "technologySecondName")
                    }
                    AppUtils.getString(R.string.silhouette) -> {
                        mDesignSilhouetteAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
                        val designSilhouette = mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette)
                        initDesignSimpleDeck(itdata, designSilhouette, mDesignSilhouetteAdapter, "silhouette")
                    }
                    AppUtils.getString(R.string.collar_type) -> {
                        mDesignCollarTypeSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                        mDesignCollarTypeFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                        val designCollarType = mContentView.findViewById<FilterItemView>(R.id.mFiCollarType)
                        initDesignDoubleDeck(itdata, designCollarType, mDesignCollarTypeFirstAdapter, mDesignCollarTypeSecondAdapter, "collarTypeFirstName", "collarTypeSecondName")
                    }
                    else -> {
                    }
                }
            }
        }

    }

    /**
     * Colors use a five-column grid of ColorsBean rows.
     */
    private fun initColor(flt: FliterDataBean) {
        val inflate =
            mActivity!!.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiColors).mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 5)
        val dataList = ArrayList<ColorsBean>()
        val json = GsonUtil.mGson.toJson(flt.itemTreeValue)
        GsonUtil.mGson.fromJson(json, ItemColorTreeValueBean::class.java).children?.apply {
            // The white "不限" swatch is added only when the entry has children; a color entry
            // without children leaves the grid empty.
            dataList.add(ColorsBean(null, "不限", null, "#ffffff", null))
            forEach {
                dataList.add(it)
            }
        }
        mDesignColorsAdapter = ColorsTypeAdapter(R.layout.item_design_choose, dataList)
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mDesignColorsAdapter


        mDesignColorsAdapter?.setOnItemClickListener { adapter, _, i ->
            val derivativesbeanValue = adapter.data[i] as ColorsBean
            //这里要取消上一次的选择
            mDesignColorsAdapter?.select(derivativesbeanValue.name)
            // Stores the color name, or "不限" when the name is null.
            mParamsMap["colorName"] = derivativesbeanValue.name ?: "不限"
            setColorsText()

        }

    }

    /**
     * 单层,多选
     */
    private fun initDesignSimpleDeck(flt: FliterDataBean, filterItemView: FilterItemView, adapterOri: BaseMultiTypeAdapter?, apiType: String) {
        // Multi-select: a click never writes the map key, and "不限" only removes it. onRightClick
        // later joins the adapter's selection into styleFirstName.
        val inflate =
            mActivity!!.layoutInflater.inflate(R.layout.layout_base_filter_zk, filterItemView.mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val dataList = ArrayList<ChildrenBean>()
        val json = GsonUtil.mGson.toJson(flt.itemTreeValue)
        GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java).children?.apply {
            dataList.add(ChildrenBean(null, "不限"))
            forEach {

                dataList.add(it)
            }
        }
        val adapter = adapterOri
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = adapter
        adapter?.setNewData(dataList)
        adapter?.setOnItemClickListener { _, _, i ->
            val derivativesbeanValue = adapter.data[i] as ChildrenBean
            // "不限" clears every selected name, and any other row goes through adapter.select. The
            // label then lists the adapter's current selection joined by commas, so picking a and
            // then b shows "a,b".
            if (derivativesbeanValue.name == "不限") {
                adapter.clearList()
                mParamsMap.remove(apiType)
            } else {
                adapter.select(derivativesbeanValue.name)

            }
            var selectType = ""
            adapter.mSelectType.forEach() {
                if (selectType == "") {
                    selectType = it
                } else {
                    selectType = selectType + "," + it
                }

            }
            setDesignSimpleText(filterItemView, selectType)

        }

    }

    /**
     * 单层,单选
     */
    private fun initDesignSimpleDeck(flt: FliterDataBean, mFilterItemView: FilterItemView, adapterOri: GoodsTypeAdapter?, apiType: String) {
        // Single-choice version: each click overwrites the key, so the last tapped row is sent,
        // including "不限".
        val inflate =
            mActivity!!.layoutInflater.inflate(R.layout.layout_base_filter_zk, mFilterItemView.mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val dataList = ArrayList<ChildrenBean>()
        val json = GsonUtil.mGson.toJson(flt.itemTreeValue)
        GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java).children?.apply {
            dataList.add(ChildrenBean(null, "不限"))
            forEach {


                dataList.add(it)
            }
        }
        val adapter = adapterOri
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = adapter
        adapter?.setNewData(dataList)
        adapter?.setOnItemClickListener { _, _, i ->
            val derivativesbeanValue = adapter.data[i] as ChildrenBean

            adapter.select(derivativesbeanValue.name)
            // A null name falls back to "不限".
            mParamsMap[apiType] = derivativesbeanValue.name ?: "不限"
            setDesignSimpleText(mFilterItemView, mParamsMap[apiType])


        }

    }

    /**
     * A null or empty value clears the label; any other value ends up shown.
     */
    private fun setDesignSimpleText(mFilterItemView: FilterItemView, type: String?) {
        if (type == null || type.isEmpty()) {
            mFilterItemView.setValue("")
        } else {
            if (type == "不限") {
                mFilterItemView.setValue("")
            }
            mFilterItemView.setValue(type)
        }


    }

    /**
     * Label setter shared by the design sections, their reset helpers and setDesignSecondAdapter.
     */
    private fun setDesignText(selectText: String?, designView: FilterItemView) {

        val text = if (selectText == "不限 ") {
            ""
        } else {
            selectText
        }
        designView.setValue(text)

    }

    /**
     * Sets the color section's label from colorName.
     */
    private fun setColorsText() {
        val text = if (mParamsMap["colorName"] == "不限 ") {
            ""
        } else {
            mParamsMap["colorName"]
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiColors).setValue(text)


    }
    /**
     * 双层,一级列表和二级列表联动选择
     */
    private fun initDesignDoubleDeck(flt: FliterDataBean, designItemView: FilterItemView, adapterSecondOri: OptCategoryTypeFirstAdapter?, adapterThiredOri: OptCategoryTypeSecondAdapter?, itemApiFirstType: String, itenApiSecondType: String) {
        // Works like initCategory, but takes the section view, its two adapters and its two map
        // keys as parameters. The caller must create the adapters; if they are null, no rows or
        // listeners are set.
        val inflate =
            mActivity!!.layoutInflater.inflate(R.layout.layout_goods_category, designItemView.mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        inflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        val adapterFirst = adapterSecondOri
        val adapterSecond = adapterThiredOri

        inflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = adapterFirst
        inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = adapterSecond
        val emptyView = mActivity!!.layoutInflater.inflate(R.layout.empty_category_list, null)
        adapterSecond?.emptyView = emptyView
        adapterFirst?.setOnItemClickListener { adapter, _, i ->
            if ((adapter.data[i] is ChildrenBean)) {
                val tempFirstName = adapter.data[i] as ChildrenBean
                // As in initCategory, a missing first-level key counts as "不限", and tapping the
                // current item returns early.
                val data = mParamsMap[itemApiFirstType] ?: "不限"
                val name = tempFirstName.name ?: return@setOnItemClickListener
                if (name.contentEquals(data)) {
                    return@setOnItemClickListener
                }
                mParamsMap[itemApiFirstType] = name
                // A new first level resets the second level to "不限".
                mParamsMap[itenApiSecondType] = "不限"
                //这里要取消上一次的选择
                adapterFirst.selectName(mParamsMap[itemApiFirstType]!!)
                if (!mParamsMap[itemApiFirstType].isNullOrEmpty() && "不限" != mParamsMap[itemApiFirstType]) {
                    setDesignText(tempFirstName.name, designItemView)
                    val dataList = ArrayList<ChildrenBean>()
                    dataList.add(ChildrenBean(null, "不限"))
                    tempFirstName.children?.let { dataList.addAll(it) }
                    adapterSecond?.newData(dataList)
                    inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                } else {
                    setDesignText("", designItemView)
                    adapterSecond?.setNewData(null)
                }
            }
        }
        adapterFirst?.setOnSelectedFirstListener(
                object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
                    override fun onSelected(currentChildrenBean: ChildrenBean) {
                        if (currentChildrenBean.children != null) {
                            val dataList = ArrayList<ChildrenBean>()
                            dataList.add(ChildrenBean(null, "不限"))
                            currentChildrenBean.children?.let { dataList.addAll(it) }
                            adapterSecond?.setNewData(dataList)
                        }
                    }

                }
        )
        adapterSecond?.setOnItemClickListener { adapter, _, i ->


            if ((adapter.data[i] is ChildrenBean)) {
                val tempCategoryFirstName = mParamsMap[itemApiFirstType] ?: ""
                val tempCategorySecondName = mParamsMap[itenApiSecondType] ?: ""
                val currentChildrenBean = adapter.data[i] as ChildrenBean
                val name = currentChildrenBean.name ?: return@setOnItemClickListener
                if (name.contentEquals(tempCategorySecondName)) {
                    return@setOnItemClickListener
                }
                val allName: String
                val savedName: String
                // Row 0 is "不限": it saves "" and labels the section with the first level alone.
                // Other rows save their name and label "first second".
                if (i == 0) {
                    allName = tempCategoryFirstName
                    savedName = ""
                } else {
                    allName = tempCategoryFirstName + " " + currentChildrenBean.name
                    savedName = name
                }
                mParamsMap[itenApiSecondType] = savedName
                adapterSecond.selectName(savedName)
                setDesignText(allName, designItemView)
            }


        }
        // The first-level rows are "不限" plus the tree's children.
        val json = GsonUtil.mGson.toJson(flt.itemTreeValue)
        GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java).let {
            if (it.children != null) {
                val dataList = ArrayList<ChildrenBean>()
                dataList.add(ChildrenBean(null, "不限"))
                dataList.addAll(it.children!!)
                adapterFirst?.setNewData(dataList)

            }
        }

        // The second-level list starts empty. It is filled when a first-level row is picked or
        // when show restores a stored first level.
        adapterSecond?.setNewData(null)
    }

    /**
     * Colors, style and silhouette remove their keys on reset.
     */
    private fun resetDesignColor() {
        mDesignColorsAdapter?.select("")
        mParamsMap.remove("colorName")
        setColorsText()
    }

    private fun resetDesignStyle() {
        mDesignStyleAdapter?.clearList()
        mParamsMap.remove("styleFirstName")
        val designStyle = mContentView.findViewById<FilterItemView>(R.id.mFiStyles)
        setDesignText("", designStyle)
    }

    private fun resetDesignSilhouette() {
        mDesignSilhouetteAdapter?.select("")
        mParamsMap.remove("silhouette")
        val designSilhouette = mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette)
        setDesignText("", designSilhouette)
    }

    /**
     * Two-level resets write "不限" and "" instead of removing the keys. After a reset these keys
     * are still in the map and are sent on confirm.
     */
    private fun resetDesignPatterns() {
        mParamsMap["patternsSecondName"] = ""
        mParamsMap["patternsFirstName"] = "不限"
        mDesignPatternsFirstAdapter?.selectName("")
        mDesignPatternsSecondAdapter?.newData(null)
        val designPatterns = mContentView.findViewById<FilterItemView>(R.id.mFiPatterns)
        setDesignText("", designPatterns)
    }

    private fun resetDesignLining() {
        mParamsMap["liningSecondName"] = ""
        mParamsMap["liningFirstName"] = "不限"
        mDesignLiningFirstAdapter?.selectName("")
        mDesignLiningSecondAdapter?.newData(null)
        val designLining = mContentView.findViewById<FilterItemView>(R.id.mFiLining)
        setDesignText("", designLining)
    }

    private fun resetDesignIngredients() {
        mParamsMap["ingredientsSecondName"] = ""
        mParamsMap["ingredientsFirstName"] = "不限"
        mDesignIngredientsFirstAdapter?.selectName("")
        mDesignIngredientsSecondAdapter?.newData(null)
        val designIngredients = mContentView.findViewById<FilterItemView>(R.id.mFiIngredients)
        setDesignText("", designIngredients)
    }

    private fun resetDesignTechnology() {
        mParamsMap["technologySecondName"] = ""
        mParamsMap["technologyFirstName"] = "不限"
        mDesignTechnologyFirstAdapter?.selectName("")
        mDesignTechnologySecondAdapter?.newData(null)
        val designTechnology = mContentView.findViewById<FilterItemView>(R.id.mFiTechnology)
        setDesignText("", designTechnology)
    }

    private fun resetDesignCollarType() {
        mParamsMap["collarTypeSecondName"] = ""
        mParamsMap["collarTypeFirstName"] = "不限"
        mDesignCollarTypeFirstAdapter?.selectName("")
        mDesignCollarTypeSecondAdapter?.newData(null)
        val designCollarType = mContentView.findViewById<FilterItemView>(R.id.mFiCollarType)
        setDesignText("", designCollarType)
    }

    /**
     * 维护CategoryUtils数据结构
     */
    private fun initActivitymParamMap(adapterThird: OptCategoryTypeFirstAdapter, selectName: String) {
        // Finds the first-level row named selectName and stores its children's names in
        // CategoryUtils.map under that name, with null names stored as "". Example: row "上衣" with
        // children "T恤" and "衬衫" stores map["上衣"] = ["T恤", "衬衫"]. If no row matches, nothing is
        // written.
        adapterThird.data.forEach {
            if (it.name == selectName) {
                val nameList: ArrayList<String> = arrayListOf()
                it.children?.forEach { itn ->
                    nameList.add(itn.name ?: "")
                }
                CategoryUtils.map[selectName] = nameList
            }
        }
    }

    /**
     * 季节
     */
    private fun initSeason(data: FliterDataBean) {
        // Runs even for source type 41, because gender visibility depends on that same type and on
        // IS_SHOW_GENDER.
        initSeasonVisibility()

        // Returning here leaves mSeasonAdapter null for source type 41, so later season calls
        // through it do nothing.
        if (mSourceType != null && mSourceType == 41) {
            //sourceType为41时不显示季节
            return
        }


        val inflate =
            mActivity!!.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val json = GsonUtil.mGson.toJson(data.itemTreeValue)
        val seasonList: ArrayList<ChildrenBean> = arrayListOf()
        // Same lookup as in initBusinessCategory: map[source type][鞋靴 or 服装] gives the season
        // names, which are prefixed with "不限".
        GsonUtil.mGson.fromJson(json, HashMap::class.java)?.let { seasonMap ->
            seasonMap as HashMap<String, Any?>
            (seasonMap[mSourceType.toString()] as LinkedTreeMap<String, Any?>?).let {
                val d = if (mTitle == "鞋靴") {
                    "鞋靴"
                } else {
                    "服装"
                }
                it?.get(d)?.apply {
                    (this as List<String>).let { slt ->
                        seasonList.add(ChildrenBean(null, "不限"))
                        slt.forEach { value ->
                            seasonList.add(ChildrenBean(null, value))
                        }

                    }
                }
            }

        }

        mSeasonAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, seasonList)
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mSeasonAdapter
        mSeasonAdapter?.setOnItemClickListener { adapter, _, i ->

            val derivativesbeanValue = adapter.data[i] as ChildrenBean
            mSeasonAdapter?.select(derivativesbeanValue.name)
            // As in the other single-choice sections, "不限" is stored as a value, and a null name
            // falls back to it.
            mParamsMap["season"] = derivativesbeanValue.name ?: "不限"
            setSeasonText()


        }

        // No seasons for this source type and title hides the section.
        if (seasonList.size == 0) {
            mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).visibility = View.GONE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).visibility = View.VISIBLE
        }

    }

    private fun initSeasonVisibility() {
        // Gender shows only when the source type is 41 and the map has IS_SHOW_GENDER set to "1".
        // show calls this again, so a new map can change it.
        if (mSourceType != null && mSourceType == 41 && mParamsMap["IS_SHOW_GENDER"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiDesignBusiness).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiDesignBusiness).visibility = View.GONE
        }
    }

    /**
     * 地址
     */
    private fun initRegion(data: FliterDataBean) {

        val inflate =
            mActivity!!.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiRegion).mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        // Region rows start empty and are filled below with "不限" plus the entry's children.
        mRegionAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mRegionAdapter
        mRegionAdapter?.setOnItemClickListener { adapter, _, i ->

            val derivativesbeanValue = adapter.data[i] as ChildrenBean
            mRegionAdapter?.select(derivativesbeanValue.name)
            // A null name is stored as "".
            mParamsMap["region"] = derivativesbeanValue.name ?: ""
            setRegionText()
        }
        val json = GsonUtil.mGson.toJson(data.itemTreeValue)
        GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java).let {
            if (it.children != null) {
                val dataList = ArrayList<ChildrenBean>()
                dataList.add(ChildrenBean(null, "不限"))
                dataList.addAll(it.children!!)
                mRegionAdapter?.setNewData(dataList)

            }
        }
        // Region is offered only for source types 11 and 41, and show repeats this check whenever
        // the source type changes.
        if (mSourceType != null && mSourceType == 11 || mSourceType != null && mSourceType == 41) {
            resetRegion()
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.GONE
        }


    }

    private fun initFiItems() {
        // Sections are built in the order the entries arrive. An entry whose name matches none of
        // these branches gets no section.
        mCategoryData?.forEach { flt ->
            when (flt.itemName) {
                AppUtils.getString(R.string.sex) -> {
                    initBusiness(flt)
                }
                AppUtils.getString(R.string.season) -> {
                    initSeason(flt)

                }
                AppUtils.getString(R.string.city) -> {
                    initRegion(flt)
                }
                AppUtils.getString(R.string.goods_type) -> {
                    initCategory(flt)

                }
                AppUtils.getString(R.string.cloth_design_consideration) -> {

                    initDesignView(flt)
                }
            }


        }
        // Note type and view type do not come from the filter data; source type alone decides
        // whether they appear.
        initNoteType()

        //初始化类型,仅sourceType为48时显示
        if (mSourceType != null && mSourceType == 48) {
            initType()
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiType).visibility = View.GONE
        }

    }


    /*************************ui相关******************************************/
    private fun onViewCreate(view: View) {


        // Must be set before any section builder runs, because they all reach their views through
        // it.
        mContentView = view
        mViewLoading = view.findViewById<View>(R.id.viewLoading)

    }


    private fun showView() {


        // Slides the panel from one full height below its place up into place over 500 ms. The dim
        // backdrop color is applied only when the slide ends.
        val animation = TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f
                , TranslateAnimation.RELATIVE_TO_SELF, 0f
                , TranslateAnimation.RELATIVE_TO_SELF, 1.0f
                , TranslateAnimation.RELATIVE_TO_SELF, 0f)
        animation.duration = 500

        mContentView.visibility = View.VISIBLE
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {

                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) {

            }

        })
        mContentView.startAnimation(animation)
    }

    /**
     * Reverse slide: clears the backdrop at the start. When it ends, every expanded section is
     * collapsed and the panel is hidden, so the next show opens with sections closed.
     */
    override fun hide() {
        val animation = TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f
                , TranslateAnimation.RELATIVE_TO_SELF, 0f
                , TranslateAnimation.RELATIVE_TO_SELF, 0f
                , TranslateAnimation.RELATIVE_TO_SELF, 1f)
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // mFiType is not in mFiItems, so this loop leaves its state as it is.
                mFiItems?.forEach {
                    if (!it.value.isCollapse()) {
                        it.value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

        })
        mContentView.startAnimation(animation)
    }

    /**
     * The ImageView releases the blurred bitmap before it is recycled, so the view never draws a
     * recycled bitmap. The isRecycled check stops a second dismiss from recycling it twice.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mContentView.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(null)
        mBlur?.let {
            if (!it.isRecycled) it else null
        }?.recycle()


    }

    /**
     * 设置截屏图片
     */
    private fun initRootView(view: View) {
        // Captures the whole window, so the decor view must already be laid out, because
        // Bitmap.createBitmap throws for a zero width or height. The capture is then blurred with
        // radius 20 for the backdrop.
        val view1 = mActivity!!.window.decorView
        val bmp = Bitmap.createBitmap(view1.width, view1.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        view1.draw(canvas)
        mBlur = BlurBitmap.blur(mActivity!!, bmp, 20F)
        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)
        // Sets the status-bar spacer to the real status bar height, so the panel content starts
        // below the status bar.
        val statusHeight = StatusBarUtil.getStatusBarHeight(mActivity!!)
        view.findViewById<View>(R.id.viewStatusBar)?.run {
            layoutParams?.height = statusHeight
        }

        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // Ignores fast repeat taps so the close animation does not start twice.
            if (AppUtils.isFastClick()) return@setOnClickListener
            hide()
        }
        // The index order here fixes the keys that collapseOtherItem receives from
        // addStatusListener.
        mFiItems = HashMap<Int, FilterItemView>()
        mFiItems?.put(0, view.findViewById<FilterItemView>(R.id.mFiDesignBusiness))
        mFiItems?.put(1, view.findViewById<FilterItemView>(R.id.mFiDesignSeason))
        mFiItems?.put(2, view.findViewById<FilterItemView>(R.id.mFiRegion))
        mFiItems?.put(3, view.findViewById<FilterItemView>(R.id.mFiGoodsType))
        mFiItems?.put(4, view.findViewById<FilterItemView>(R.id.mFiColors))
        mFiItems?.put(5, view.findViewById<FilterItemView>(R.id.mFiStyles))
        mFiItems?.put(6, view.findViewById<FilterItemView>(R.id.mFiPatterns))
        mFiItems?.put(7, view.findViewById<FilterItemView>(R.id.mFiLining))
        mFiItems?.put(8, view.findViewById<FilterItemView>(R.id.mFiIngredients))
        mFiItems?.put(9, view.findViewById<FilterItemView>(R.id.mFiTechnology))
        mFiItems?.put(10, view.findViewById<FilterItemView>(R.id.mFiSilhouette))
        mFiItems?.put(11, view.findViewById<FilterItemView>(R.id.mFiCollarType))
        mFiItems?.put(12, view.findViewById<FilterItemView>(R.id.mFiNoteType))
        view.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            // Clears every section. resetBusiness also rebuilds the category and season lists for
            // the current title. Nothing reaches the callback until the right button is pressed.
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
                resetNoteType()
                resetBusiness()
                resetTypeText()
            }

            override fun onRightClick() {
                // Ignores fast double taps so the callback is not invoked twice.
                if (AppUtils.isFastClick()) return
                //这里需要手动维护
                val categoryFirstName = mParamsMap["categoryFirstName"]
                // Before confirming, each two-level section with a stored first-level name
                // publishes that item's children into CategoryUtils.map through
                // initActivitymParamMap.
                if (!categoryFirstName.isNullOrBlank()) {
                    // A section never built from the filter data has a null adapter and is
                    // skipped. Reset sections hold "不限" rather than blank, so they pass this check.
                    mGoodsCategoryFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["categoryFirstName"] ?: "") }
                }
                val patternsFirstName = mParamsMap["patternsFirstName"]
                if (!patternsFirstName.isNullOrBlank()) {
                    mDesignPatternsFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["patternsFirstName"] ?: "") }
                }
                val liningsFirstName = mParamsMap["liningFirstName"]
                if (!liningsFirstName.isNullOrBlank()) {
                    mDesignLiningFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["liningFirstName"] ?: "") }

                }
                val ingredientsFirstName = mParamsMap["ingredientsFirstName"]
                if (!ingredientsFirstName.isNullOrBlank()) {
                    mDesignIngredientsFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["ingredientsFirstName"] ?: "") }

                }
                val technologyFirstName = mParamsMap["technologyFirstName"]
                if (!technologyFirstName.isNullOrBlank()) {
                    mDesignTechnologyFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["technologyFirstName"] ?: "") }
                }
                val collarTypeFirstName = mParamsMap["collarTypeFirstName"]
                if (!collarTypeFirstName.isNullOrBlank()) {
                    mDesignCollarTypeFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["collarTypeFirstName"] ?: "") }

                }
                var styleString = ""
                // Style choices live only in the adapter until confirm. Here they are joined with
                // commas and written to styleFirstName, overwriting any old value; e.g. a then b
                // gives "a,b". Without a style section the selection is empty.
                mDesignStyleAdapter?.mSelectType?.forEach {
                    if (styleString == "") {
                        styleString = it
                    } else {
                        styleString += ("," + it)
                    }
                }
                mParamsMap["styleFirstName"] = styleString
                // The callback receives mParamsMap itself, not a copy, so later edits in this
                // panel change the map the caller holds.
                mFunction?.invoke(mParamsMap)
                hide()
            }

        })

    }



    /**
     * Category reset writes "不限" and "" rather than removing the keys, like the two-level design
     * sections.
     */
    private fun resetCategory() {
        mParamsMap["categorySecondName"] = ""
        mParamsMap["categoryFirstName"] = "不限"
        mGoodsCategoryFirstAdapter?.selectName("")
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("")
    }

    /**
     * Season and region remove their keys, so an unset value is absent from the map.
     */
    private fun resetSeason() {
        mSeasonAdapter?.select("")
        mParamsMap.remove("season")
        setSeasonText()
    }

    private fun resetRegion() {
        mRegionAdapter?.select("")
        mParamsMap.remove("region")
        setRegionText()
    }

    /**
     * A missing or empty season clears the label; otherwise the label shows the stored season.
     */
    private fun setSeasonText() {

        if (mParamsMap["season"].isNullOrEmpty()) {

            mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).setValue("")
        } else {
            if (mParamsMap["season"] == "不限") {
                mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).setValue("")
            }
            mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).setValue(mParamsMap["season"])
        }


    }

    /**
     * Applies the same label rule as setSeasonText to region.
     */
    private fun setRegionText() {

        if (mParamsMap["region"].isNullOrEmpty()) {

            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).setValue("")
        } else {
            if (mParamsMap["region"] == "不限") {
                mContentView.findViewById<FilterItemView>(R.id.mFiRegion).setValue("")
            }
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).setValue(mParamsMap["region"])

        }


    }

    /**
     * Shows or hides the loading overlay found in onViewCreate. If the layout has no viewLoading,
     * both calls do nothing.
     */
    private fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE

    }

    private fun hideLoading() {
        mViewLoading?.visibility = View.GONE

    }

    /**
     * Makes the sections an accordion: when one expands, collapseOtherItem closes every other
     * expanded section. The indices passed here must match the keys in mFiItems.
     */
    private fun addStatusListener(){


        mContentView.findViewById<FilterItemView>(R.id.mFiDesignBusiness).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    //当前为展开状态
                    collapseOtherItem(0)
                }
            }

        })
        mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    //当前为展开状态
                    collapseOtherItem(1)

                }
            }

        })
        mContentView.findViewById<FilterItemView>(R.id.mFiRegion).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    //当前为展开状态
                    collapseOtherItem(2)

                }
            }

        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    //当前为展开状态

                    collapseOtherItem(3)

                }
            }

        })
        mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    //当前为展开状态
                    collapseOtherItem(12)

                }
            }

        })
        mContentView.findViewById<FilterItemView>(R.id.mFiCollarType).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    //当前为展开状态

                    collapseOtherItem(11)

                }
            }

        })
        mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    //当前为展开状态
                    collapseOtherItem(10)

                }
            }

        })
        mContentView.findViewById<FilterItemView>(R.id.mFiTechnology).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    //当前为展开状态
                    collapseOtherItem(9)

                }
            }

        })
        mContentView.findViewById<FilterItemView>(R.id.mFiIngredients).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {

                if (!isCollapse){
                    //当前为展开状态
                    collapseOtherItem(8)

                }
            }

        })
        mContentView.findViewById<FilterItemView>(R.id.mFiLining).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    //当前为展开状态
                    collapseOtherItem(7)

                }
            }

        })
        mContentView.findViewById<FilterItemView>(R.id.mFiPatterns).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    //当前为展开状态
                    collapseOtherItem(6)

                }
            }

        })
        mContentView.findViewById<FilterItemView>(R.id.mFiStyles).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {

                if (!isCollapse){
                    //当前为展开状态
                    collapseOtherItem(5)
                }
            }

        })
        mContentView.findViewById<FilterItemView>(R.id.mFiColors).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    //当前为展开状态
                    collapseOtherItem(4)
                }
            }

        })




    }

    /**
     * 收起除item以外的其他筛选项
     */
    fun collapseOtherItem(item:Int){
        // Leaves alone the section with key item and any section already collapsed, and toggles
        // every other expanded section closed.
        mFiItems?.forEach {
            if (it.key!=item&&!it.value.isCollapse()){
                it.value.changeStatus()
            }
        }
    }

    /**
     * Required by FindPictureImpl. Both picker callbacks are left empty because no section here
     * produces a brand pick or a date range.
     */
    override fun onBrandPickResult(brand: String, position: Int) {
    }

    override fun onDatePickerResult(startDate: String, endDate: String) {
    }

    override fun show(paramsMap: HashMap<String, String>?, title: String?, data: ArrayList<FliterDataBean>?, souceType: Int, function: ((HashMap<String, String>) -> Unit)?) {
        // Copies the caller's map without "不限" and empty values; for example {season: "春", region:
        // "不限", gender: ""} keeps only season. A null map leaves tempMap null, so mParamsMap ends
        // up empty.
        var tempMap: LinkedHashMap<String, String>? = null
        paramsMap?.let {
            tempMap = LinkedHashMap()
            paramsMap?.forEach {
                if (it.value != "不限" && it.value != "") {
                    tempMap?.put(it.key, it.value)
                }

            }

        }
        mParamsMap.clear()
        if (tempMap.isNullOrEmpty()) {
            mParamsMap.clear()
        } else {
            tempMap?.forEach{
                mParamsMap[it.key] = it.value
            }
        }
        // A new title clears region, season, category and design choices, because their lists
        // depend on the title. Gender and note type are handled below.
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
        // A null title becomes "", which selects the general goods tree.
        mTitle = title ?: ""
        mFunction = function
        setSeasonText()
        setRegionText()
        mSourceType=souceType
        // Any source type other than 37 hides note type and removes its key. For 37, the highlight
        // and label are restored from the map.
        if (souceType != 37) {
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).visibility = View.GONE
            resetNoteType()
        } else {
            mNoteTypeAdapter?.select(mParamsMap["noteType"] ?: "")
            setNoteTypeText()
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).visibility = View.VISIBLE
        }

        // Re-highlights rows from the restored map; a missing key passes "", which clears the
        // highlight.
        mSeasonAdapter?.select(mParamsMap["season"] ?: "")
        mRegionAdapter?.select(mParamsMap["region"] ?: "")
        mBusinessAdapter?.select(mParamsMap["gender"] ?: "")

        // Source types other than 11 and 41 hide region and drop any region value.
        if (mSourceType == 11 || mSourceType == 41) {
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.GONE
            resetRegion()
        }
        // Builds the category label from the restored keys. With no second level it shows the
        // first level, or "不限" when none is stored; a real second level gives "first second".
        if ((mParamsMap["categorySecondName"] ?: "") == "") {
            setCategoryText(mParamsMap["categoryFirstName"] ?: "不限")
        } else {
            if (mParamsMap["categorySecondName"] == "不限") {
                setCategoryText(mParamsMap["categoryFirstName"].toString())
            } else {
                setCategoryText((mParamsMap["categoryFirstName"] ?: "不限") + " " + (mParamsMap["categorySecondName"]
                        ?: ""))
            }
        }
        // Restores the first-level highlight, and empties the second-level list when no real first
        // level is stored.
        mGoodsCategoryFirstAdapter?.selectName(mParamsMap["categoryFirstName"] ?: "")
        if (mParamsMap["categoryFirstName"] == "不限" || (mParamsMap["categoryFirstName"] ?: "") == "") {
            mGoodsCategorySecondAdapter?.setNewData(null)
        }
        mGoodsCategoryFirstAdapter?.data?.forEach {
            if (!(it.name ?: "").isNullOrBlank() && it.name == (mParamsMap["categoryFirstName"] ?: "")) {
                val dataList = ArrayList<ChildrenBean>()
                dataList.add(ChildrenBean(null, "不限"))
                it.children?.let { children -> dataList.addAll(children) }
                // Only a list longer than the lone "不限" row replaces the second level, so an item
                // with no children leaves the existing rows in place.
                if (dataList.size > 1) mGoodsCategorySecondAdapter?.setNewData(dataList)
            }
        }
        // The second-level highlight is restored only after its rows have been loaded.
        mGoodsCategorySecondAdapter?.selectName(mParamsMap["categorySecondName"] ?: "")
        setBusinessText()
        initSeasonVisibility()
        // Runs after the map is restored, so a changed title or source type reloads the category
        // and season lists. A changed category tree also resets the category choice.
        initBusinessCategory()
        // A missing view type falls back to DEFAULT_TYPE for both the highlight and the label.
        val shopType=mParamsMap["shopbopViewType"]?: DEFAULT_TYPE
        mTypeAdapter?.select(shopType)
        setTypeText(shopType)
        // resetDesign runs before showDesign, so for shoes the design keys are cleared before
        // their labels and highlights are restored.
        resetDesign()
        showDesign()



        // All sections and labels are updated before the panel slides in.
        showView()

    }

    /**
     * Rebuilds design labels and highlights from mParamsMap. Missing two-level keys default to
     * "不限" for the first level and "" for the second.
     */
    private fun showDesign() {
        setColorsText()
        mDesignColorsAdapter?.select(mParamsMap["colorName"] ?: "")
        // styleFirstName is the comma list written on confirm, so "a,b" gives ["a", "b"]; an empty
        // value splits into a single "" entry.
        val styleNameList = (mParamsMap["styleFirstName"] ?: "").split(",")
        val designStyle = mContentView.findViewById<FilterItemView>(R.id.mFiStyles)
        setDesignSimpleText(designStyle, mParamsMap["styleFirstName"] ?: "")
        mDesignStyleAdapter?.selectList(styleNameList)
        val designSilhouette = mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette)
        setDesignSimpleText(designSilhouette, mParamsMap["silhouette"] ?: "")
        mDesignSilhouetteAdapter?.select(mParamsMap["silhouette"] ?: "")
        val designPatterns = mContentView.findViewById<FilterItemView>(R.id.mFiPatterns)
        var firstName: String
        var secondName: String
        firstName = mParamsMap["patternsFirstName"] ?: "不限"
        secondName = mParamsMap["patternsSecondName"] ?: ""
        setDesignSecondAdapter(mDesignPatternsFirstAdapter, mDesignPatternsSecondAdapter, firstName, secondName, designPatterns)
        val designLining = mContentView.findViewById<FilterItemView>(R.id.mFiLining)
        firstName = mParamsMap["liningFirstName"] ?: "不限"
        secondName = mParamsMap["liningSecondName"] ?: ""
        setDesignSecondAdapter(mDesignLiningFirstAdapter, mDesignLiningSecondAdapter, firstName, secondName, designLining)
        val designIngredients = mContentView.findViewById<FilterItemView>(R.id.mFiIngredients)
        firstName = mParamsMap["ingredientsFirstName"] ?: "不限"
        secondName = mParamsMap["ingredientsSecondName"] ?: ""
        setDesignSecondAdapter(mDesignIngredientsFirstAdapter, mDesignIngredientsSecondAdapter, firstName, secondName, designIngredients)
        val designTechnology = mContentView.findViewById<FilterItemView>(R.id.mFiTechnology)
        firstName = mParamsMap["technologyFirstName"] ?: "不限"
        secondName = mParamsMap["technologySecondName"] ?: ""
        setDesignSecondAdapter(mDesignTechnologyFirstAdapter, mDesignTechnologySecondAdapter, firstName, secondName, designTechnology)
        val designCollarType = mContentView.findViewById<FilterItemView>(R.id.mFiCollarType)
        firstName = mParamsMap["collarTypeFirstName"] ?: "不限"
        secondName = mParamsMap["collarTypeSecondName"] ?: ""
        setDesignSecondAdapter(mDesignCollarTypeFirstAdapter, mDesignCollarTypeSecondAdapter, firstName, secondName, designCollarType)

    }

    /**
     * The label is the first name alone when the second name is "" or "不限", otherwise "first
     * second"; for example "条纹" and "" give "条纹". Then the first level is highlighted. For a real
     * first name whose row has children, the second list becomes "不限" plus those children and the
     * second name is highlighted. A matching row without children empties the second list, and so
     * does a first name of "不限" or "".
     */
    private fun setDesignSecondAdapter(adapterFirstOri: OptCategoryTypeFirstAdapter?, adapterSecondOri: OptCategoryTypeSecondAdapter?, firstName: String, secondName: String, goalFilterItemView: FilterItemView) {


        if (secondName == "") {
            setDesignText(firstName, goalFilterItemView)
        } else {
            if (secondName == "不限") {
                setDesignText(firstName, goalFilterItemView)
            } else {
                setDesignText(firstName + " " + secondName, goalFilterItemView)
            }

        }
        adapterFirstOri?.selectName(firstName)
        if (firstName != "不限" && firstName != "") {
            adapterFirstOri?.data?.forEach {
                if (!(it.name ?: "").isNullOrBlank() && it.name == firstName) {
                    val dataList = ArrayList<ChildrenBean>()
                    dataList.add(ChildrenBean(null, "不限"))
                    it.children?.let { children -> dataList.addAll(children) }
                    if (dataList.size == 1) adapterSecondOri?.setNewData(null) else adapterSecondOri?.setNewData(dataList)
                }
            }
            adapterSecondOri?.selectName(secondName)
        } else {
            adapterSecondOri?.setNewData(null)
        }


    }

}
