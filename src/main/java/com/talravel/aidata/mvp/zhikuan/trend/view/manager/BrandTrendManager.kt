/*
 * Runs a full-screen filter panel over a trend fragment: it blurs a snapshot of the activity
 * window as the backdrop, builds filter rows from the category data, and keeps every pick as a
 * string entry in mParamsMap. The constructor sets things up in a fixed order: copy the incoming
 * params, bind the root view and buttons, attach the expand listeners, build the rows, then slide
 * the panel in. show() later loads a new params map into the same rows and slides the panel in
 * again. Rows are either single-level grids (business, colors, style, silhouette) or first/second
 * list pairs (goods category and five design attributes) stored under paired key names. Confirm
 * hands mParamsMap to the fragment, and reset puts each row back to its "不限" default.
 */
package com.talravel.aidata.mvp.zhikuan.trend.view.manager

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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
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
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.mvp.zhikuan.trend.view.fragment.TrendFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BlurBitmap
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightFullWidthButton
import com.talravel.aidata.widget.LoadingRootView
import com.talravel.aidata.widget.NesRecyclerView

/**
 * Owns every adapter and all selection state for the panel. view is the panel root, paramsMap
 * seeds the selections, categoryData is the source for every row, and sourceType is only stored.
 * Construction reads the activity window's decor view size, so that view must already be laid out:
 * Bitmap.createBitmap rejects a zero width or height.
 */
class BrandTrendManager(fragment: TrendFragment, view: View, paramsMap: HashMap<String, String>? = null, categoryData: ArrayList<FliterDataBean>? = null, sourceType: Int? = 9) : FindPictureImpl {

    /*商品 品类*/
    private var mGoodsCategoryFirstAdapter: OptCategoryTypeFirstAdapter? = null
    /**
     * Second-level goods-category list. It is filled only from the children of the chosen
     * first-level entry, with "不限" at position 0.
     */
    private var mGoodsCategorySecondAdapter: OptCategoryTypeSecondAdapter? = null
    /*设计 流行色*/
    private var mDesignColorsAdapter: ColorsTypeAdapter? = null
    /*设计 款式*/
    private var mDesignStyleAdapter: GoodsTypeAdapter? = null
    /*设计 廓形*/
    private var mDesignSilhouetteAdapter: GoodsTypeAdapter? = null
    /*设计 花型*/
    private var mDesignPatternsSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignPatternsFirstAdapter: OptCategoryTypeFirstAdapter? = null
    /*设计 里料*/
    private var mDesignLiningSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignLiningFirstAdapter: OptCategoryTypeFirstAdapter? = null
    /*设计 成分*/
    private var mDesignIngredientsSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignIngredientsFirstAdapter: OptCategoryTypeFirstAdapter? = null
    /*设计 工艺*/
    private var mDesignTechnologySecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignTechnologyFirstAdapter: OptCategoryTypeFirstAdapter? = null
    /*设计 领型*/
    private var mDesignCollarTypeSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignCollarTypeFirstAdapter: OptCategoryTypeFirstAdapter? = null
    /*商品 业务场景*/
    private var mBussinessAdapter: GoodsTypeAdapter? = null

    /**
     * Row source data. initFiItems and initBussinessCategory match its entries by itemName against
     * string resources and literals.
     */
    private var mCategoryData: ArrayList<FliterDataBean>? = categoryData

    /**
     * Maps the numbers 1 to 10 to the ten filter rows. The numbers must match the ones
     * addStatusListener passes to collapseOtherItem, or the wrong rows collapse.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    /**
     * Selection state shared by every handler, keyed by names such as business, colorName and the
     * <attr>FirstName/<attr>SecondName pairs. For two-level rows an absent key, "" or "不限" all
     * mean no choice, and show() drops "不限" values on entry.
     */
    private var mParamsMap: HashMap<String,String> = HashMap()

    /**
     * Set by onViewCreate during init. Every findViewById on the panel goes through it, so it must
     * be set before addStatusListener and initFiItems run.
     */
    private lateinit var mContentView: View

    var mFragment = fragment

    /**
     * Written by the constructor and by show(); nothing in this class reads it back.
     */
    private var mSourceType: Int? = sourceType

    /**
     * Blurred window snapshot shown behind the panel. dismiss recycles it.
     */
    var mBlur: Bitmap? = null

    /**
     * The order here matters. Entries are copied into the panel's own map so that edits never
     * write into the caller's map. onViewCreate must precede addStatusListener and initFiItems
     * because both read mContentView. showView runs last, so the rows exist before the panel
     * slides in.
     */
    init {
        paramsMap?.forEach {
            mParamsMap[it.key] = it.value
        }
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        initFiItems()
        showView()
    }

    /**
     * Chooses which category tree the first-level list shows. It takes the goods_type entry unless
     * business is "鞋靴", and the shoes_category entry when it is. If several entries match, the
     * last one wins.
     */
    private fun initBussinessCategory() {
        var bussiness = FliterDataBean()
        //商品 品类
        mCategoryData?.forEach {
            when (it.itemName) {
                AppUtils.getString(R.string.goods_type) -> {
                    if(mParamsMap["business"] != "鞋靴") bussiness = it
                }
                AppUtils.getString(R.string.shoes_category) -> {
                    if(mParamsMap["business"] == "鞋靴") bussiness = it
                }
            }
        }
        // Serialises itemTreeValue and parses it back as ItemTreeValueBean to get typed children.
        // Every row builder in this class uses this same Gson round trip.
        val json =  GsonUtil.mGson.toJson(bussiness.itemTreeValue)
        val categoryBean = GsonUtil.mGson.fromJson<ItemTreeValueBean>(json, ItemTreeValueBean::class.java)
        val first = categoryBean.children
        var listFirst: ArrayList<ChildrenBean> = arrayListOf()
        // Position 0 is always this "不限" entry. The second-level click handlers treat position 0
        // as "no second choice", so the first-level list has to start with it.
        listFirst.add(ChildrenBean(null, "不限"))
        listFirst.addAll(categoryBean.children!!)
        // List.equals compares elements in order through ChildrenBean.equals. Only a different
        // list replaces the data, and only then is the category reset, because the old first-level
        // name may not exist in the new tree. If initCategory never ran, the adapter is null, the
        // comparison is true, and only resetCategory has an effect.
        if (mGoodsCategoryFirstAdapter?.data != listFirst) {
            mGoodsCategoryFirstAdapter?.setNewData(listFirst)
            resetCategory()
        }
    }

    /**
     * Business "鞋靴" clears all eight design rows and hides the whole design block. Any other
     * business, or none, shows the block again without touching its selections. Both the business
     * click and show() call this before the design rows are redrawn.
     */
    private fun resetDesign() {
        if(mParamsMap["business"] == "鞋靴") {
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
     * Builds one design row for each recognised child of the design-consideration entry. Children
     * with other names are ignored, so their adapters stay null. resetDesign runs first so that
     * the block's visibility matches the current business before any row exists. At that point the
     * adapters are still null, so a reset only writes map keys and row text.
     */
    private fun initDesignView(it: FliterDataBean) {

        resetDesign()
        val json = GsonUtil.mGson.toJson(it.itemTreeValue)
        val categoryBean = GsonUtil.mGson.fromJson<ItemTreeValueListBean>(json, ItemTreeValueListBean::class.java)
        val listbrand = categoryBean.children
        listbrand?.forEach {
            when (it.itemName) {
                "色系" -> {
                    initColor(it)
                }
                AppUtils.getString(R.string.styles) -> {//款式
                    // Created with no data. initDesignSimpleDeck fills it, attaches it and stores
                    // picks under "styleFirstName".
                    mDesignStyleAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
                    val fiStyles = mContentView.findViewById<FilterItemView>(R.id.mFiStyles)
                    initDesignSimpleDeck(it, fiStyles, mDesignStyleAdapter,"styleFirstName")
                }
                AppUtils.getString(R.string.patterns) -> {
                    mDesignPatternsSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignPatternsFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    val fiPatterns = mContentView.findViewById<FilterItemView>(R.id.mFiPatterns)
                    initDesignDoubleDeck(it, fiPatterns, mDesignPatternsFirstAdapter, mDesignPatternsSecondAdapter,"patternsFirstName","patternsSecondName")
                }
                AppUtils.getString(R.string.lining) -> {
                    mDesignLiningSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignLiningFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    val fiKeFu = mContentView.findViewById<FilterItemView>(R.id.mFiLining)
                    initDesignDoubleDeck(it, fiKeFu, mDesignLiningFirstAdapter, mDesignLiningSecondAdapter,"liningFirstName","liningSecondName")
                }
                AppUtils.getString(R.string.ingredients) -> {
                    mDesignIngredientsSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignIngredientsFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    val fiKeFu = mContentView.findViewById<FilterItemView>(R.id.mFiIngredients)
                    initDesignDoubleDeck(it, fiKeFu, mDesignIngredientsFirstAdapter, mDesignIngredientsSecondAdapter,"ingredientsFirstName","ingredientsSecondName")
                }
                AppUtils.getString(R.string.technology) -> {
                    mDesignTechnologySecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignTechnologyFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    val fiKeFu = mContentView.findViewById<FilterItemView>(R.id.mFiTechnology)
                    initDesignDoubleDeck(it, fiKeFu, mDesignTechnologyFirstAdapter, mDesignTechnologySecondAdapter,"technologyFirstName","technologySecondName")
                }
                AppUtils.getString(R.string.silhouette) -> {
                    // Same single-level flow as style, but picks go to the "silhouette" key.
                    mDesignSilhouetteAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
                    val fiStyles = mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette)
                    initDesignSimpleDeck(it, fiStyles, mDesignSilhouetteAdapter,"silhouette")
                }
                AppUtils.getString(R.string.collar_type) -> {
                    mDesignCollarTypeSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignCollarTypeFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    val fiCollarType = mContentView.findViewById<FilterItemView>(R.id.mFiCollarType)
                    initDesignDoubleDeck(it, fiCollarType, mDesignCollarTypeFirstAdapter, mDesignCollarTypeSecondAdapter,"collarTypeFirstName","collarTypeSecondName")
                }
            }
        }

    }

    private fun initColor(it: FliterDataBean) {
        // inflate with a non-null root attaches the layout to flContent and returns that root. So
        // view is the FrameLayout, and the lookup below searches inside it.
        val view = mFragment.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiColors).mView.findViewById<FrameLayout>(R.id.flContent))
        val mRvFliter = view.findViewById<RecyclerView>(R.id.mRvFliter)
        // Colour swatches are laid out five per row.
        mRvFliter.layoutManager = GridLayoutManager(mFragment.context, 5)
        val list: ArrayList<ColorsBean> = arrayListOf()
        val json = GsonUtil.mGson.toJson(it.itemTreeValue)
        val tbValueBean = GsonUtil.mGson.fromJson<ItemColorTreeValueBean>(json, ItemColorTreeValueBean::class.java)
        val listTree = tbValueBean.children
        // A "不限" swatch is prepended so that position 0 can clear the colour choice.
        list.add(ColorsBean(null, "不限",null,"#ffffff",null))
        listTree?.forEach {
            list.add(it)
        }
        mDesignColorsAdapter = ColorsTypeAdapter(R.layout.item_design_choose, list)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mDesignColorsAdapter
        // A tap highlights the swatch by name and stores the name under colorName. A bean with a
        // null name is stored as "不限". The row text is then refreshed from the map.
        mDesignColorsAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                val bean = adapter.data[position] as ColorsBean
                mDesignColorsAdapter?.select(bean.name)
                mParamsMap["colorName"] = bean.name ?: "不限"
                setColorsText()
            }
        })
    }

    /**
     * Shared builder for the style and silhouette grids, three columns each. name is the
     * mParamsMap key that picks are written to. The list is "不限" followed by the tree's children.
     */
    private fun initDesignSimpleDeck(it: FliterDataBean, fiStyles: FilterItemView, adapter: GoodsTypeAdapter?, name: String) {
        val view = mFragment.layoutInflater.inflate(R.layout.layout_base_filter_zk, fiStyles.mView.findViewById<FrameLayout>(R.id.flContent))
        val mRvFliter = view.findViewById<RecyclerView>(R.id.mRvFliter)
        mRvFliter.layoutManager = GridLayoutManager(mFragment.context, 3)
        val list: ArrayList<ChildrenBean> = arrayListOf()
        val json = GsonUtil.mGson.toJson(it.itemTreeValue)
        val tbValueBean = GsonUtil.mGson.fromJson<ItemTreeValueBean>(json, ItemTreeValueBean::class.java)
        val listTree = tbValueBean.children
        list.add(ChildrenBean(null, "不限"))
        listTree?.forEach {
            list.add(it)
        }
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = adapter
        adapter?.setNewData(list)
        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(baseAdapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, posit: Int) {
                // The listener is attached only through adapter?., so adapter is non-null whenever
                // this runs and the !! cannot fail.
                val bean = adapter!!.data[posit] as ChildrenBean
                adapter.select(bean.name)
                mParamsMap[name] = bean.name ?: "不限"
                setDesignSimpleText(fiStyles, mParamsMap[name])
            }
        })
    }

    /**
     * Used by the simple rows and by showDesign. A null or empty selection blanks the row's value.
     */
    private fun setDesignSimpleText(fiStyles: FilterItemView, selectedText: String?) {
        if (selectedText.isNullOrEmpty()) {
            fiStyles.setValue("")
        } else {
            if (selectedText == "不限") {
                fiStyles.setValue("")
            }
            fiStyles.setValue(selectedText)
        }
    }

    /**
     * Writes the text for the two-level rows, their resets and showDesign. The resets pass "" to
     * blank the row.
     */
    private fun setDesignText(selectedText: String?,fiStyles: FilterItemView) {
        if (selectedText =="不限 ")
            fiStyles.setValue("")
        else
            fiStyles.setValue(selectedText)
    }

    /**
     * Reads colorName from the map, so after resetDesignColor removes the key, null is passed to
     * setValue.
     */
    private fun setColorsText() {
        var selectedText = mParamsMap["colorName"]
        if (selectedText =="不限 ")
            selectedText = ""
        mContentView.findViewById<FilterItemView>(R.id.mFiColors).setValue(selectedText)
    }

    /**初始化两级筛选项，结构与商品品类一样
     * @param it 传递过来的数据源
     * @param fiKeFuTime 可复用的组件
     * @param adapterCategoryFirst 一级品类adapter
     * @param adapterCategorySecond 二级品类adapter
     */
    private fun initDesignDoubleDeck(it: FliterDataBean, fiKeFuTime: FilterItemView, adapterCategoryFirst: OptCategoryTypeFirstAdapter?, adapterCategorySecond: OptCategoryTypeSecondAdapter?,categoryFirstName:String,categorySecondName:String) {
        // Wires one two-level design row around caller-supplied adapters and key names, then fills
        // the first list. The listeners are set before any data, and the second list starts empty
        // so that its empty view shows until a first-level entry is chosen.
        val categoryLayout = mFragment.layoutInflater.inflate(R.layout.layout_goods_category, fiKeFuTime.mView.findViewById<FrameLayout>(R.id.flContent))
        // context!! requires the fragment to be attached when the row is built.
        categoryLayout.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mFragment.context!!)
        categoryLayout.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mFragment.context!!)
        categoryLayout.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = adapterCategoryFirst
        categoryLayout.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = adapterCategorySecond
        // Inflated without a root so that the adapter can host it as its empty view.
        val empty = mFragment.layoutInflater.inflate(R.layout.empty_category_list, null)
        adapterCategorySecond?.setEmptyView(empty)
        //一级品类点击
        adapterCategoryFirst?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            // First-level tap. Because let is inline, the return inside it leaves onItemClick, so
            // tapping the already stored name does nothing. Example: the stored first is absent
            // (treated as "不限") and the user taps "A" with children [B, C]. First becomes "A",
            // second becomes "不限", the row shows "A", and the second list becomes ["不限", B, C],
            // scrolled to the top. Tapping "不限" instead blanks the row and empties the second
            // list.
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, posit: Int) {
                val bean = adapter.data[posit] as? ChildrenBean
                bean?.let {
                    val oF = mParamsMap[categoryFirstName] ?: "不限"
                    it.name?.let { nn ->
                        if (nn.contentEquals(oF)) return
                        mParamsMap[categoryFirstName] = nn
                        // The second choice is reset because children of the previous first-level
                        // entry no longer apply.
                        mParamsMap[categorySecondName] = "不限"
                        adapterCategoryFirst?.selectName(nn)
                        if (nn.isNotEmpty() && nn != "不限") {
                            setDesignText(bean.name,fiKeFuTime)
                            val list: ArrayList<ChildrenBean> = arrayListOf()
                            list.add(ChildrenBean(null, "不限"))
                            bean.children?.let { list.addAll(it) }
                            adapterCategorySecond?.newData(list)
                            categoryLayout.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                        } else {
                            setDesignText("",fiKeFuTime)
                            adapterCategorySecond?.setNewData(null)
                        }
                    }
                }
            }
        })
        // The first adapter's own selection callback refills the second list with "不限" plus the
        // bean's children. A bean whose children are null leaves the second list unchanged.
        adapterCategoryFirst?.setOnSelectedFirstListener(object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(bean: ChildrenBean) {
                if (bean.children != null) {
                    val listSecond: MutableList<ChildrenBean?> = ArrayList()
                    listSecond.add(ChildrenBean(null, "不限"))
                    bean.children?.let { listSecond.addAll(it) }
                    adapterCategorySecond?.setNewData(listSecond)
                }
            }
        })
        //二级品类点击
        adapterCategorySecond?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            // Second-level tap. Right after a first-level tap the stored second is "不限", so
            // tapping position 0 ("不限") matches it and returns early. Example: first "A", tap "C"
            // at position 2. Second becomes "C" and the row shows "A C". A later tap at position 0
            // stores "" and the row shows just "A".
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, posit: Int) {
                val bean = adapter.data[posit] as? ChildrenBean
                bean?.let {
                    var oF = mParamsMap[categoryFirstName] ?: ""
                    val oS = mParamsMap[categorySecondName] ?: ""
                    it.name?.let { nn ->
                        if (nn.contentEquals(oS)) return
                        // 第一项“不限”只保留一级名称
                        if (posit == 0) {
                            mParamsMap[categorySecondName] = ""
                        } else {
                            oF += " ${bean.name}"
                            mParamsMap[categorySecondName] = nn
                        }
                        // Position 0 passes "" rather than the name "不限" to the adapter's
                        // selectName.
                        adapterCategorySecond?.selectName(if (posit == 0) "" else nn)
                        setDesignText(oF,fiKeFuTime)
                    }
                }
            }
        })
        // The first-level data is loaded after the listeners are set. The tree must carry a
        // children list, since the !! below throws on null.
        val json: String = GsonUtil.mGson.toJson(it.itemTreeValue)
        val categoryBean = GsonUtil.mGson.fromJson<ItemTreeValueBean>(json, ItemTreeValueBean::class.java)
        val listFirst: ArrayList<ChildrenBean> = arrayListOf()
        listFirst.add(ChildrenBean(null, "不限"))
        listFirst.addAll(categoryBean.children!!)
        adapterCategoryFirst?.setNewData(listFirst)
        // No first-level entry is chosen yet, so the second list starts empty and shows its empty
        // view.
        adapterCategorySecond?.setNewData(null)
    }

    /**
     * Single-level resets remove their key entirely, whereas two-level resets store "不限" and "".
     */
    private fun resetDesignColor() {
        mDesignColorsAdapter?.select("")
        mParamsMap.remove("colorName") //置空
        setColorsText()
    }
    private fun resetDesignStyle() {
        // Passes "" so that no entry is highlighted, because no entry has that name.
        mDesignStyleAdapter?.select("")
        mParamsMap.remove("styleFirstName") //置空
        val fiStyles = mContentView.findViewById<FilterItemView>(R.id.mFiStyles)
        setDesignText("",fiStyles)
    }
    private fun resetDesignSilhouette() {
        mDesignSilhouetteAdapter?.select("")
        mParamsMap.remove("silhouette") //置空
        val fiStyles = mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette)
        setDesignText("",fiStyles)
    }
    private fun resetDesignPatterns() {
        // "不限" is stored as the first name so that a later tap on the "不限" entry matches the
        // stored value and is ignored.
        mParamsMap["patternsSecondName"] = ""
        mParamsMap["patternsFirstName"] = "不限"
        mDesignPatternsFirstAdapter?.selectName("")
        // Emptying the second list brings back its empty view until a first-level entry is tapped.
        mDesignPatternsSecondAdapter?.newData(null)
        val fiKeFuTime = mContentView.findViewById<FilterItemView>(R.id.mFiPatterns)
        setDesignText("",fiKeFuTime)
    }
    /**
     * Same reset pattern as patterns, for the lining keys and adapters.
     */
    private fun resetDesignLining() {
        mParamsMap["liningSecondName"] = ""
        mParamsMap["liningFirstName"] = "不限"
        mDesignLiningFirstAdapter?.selectName("")
        mDesignLiningSecondAdapter?.newData(null)
        val fiKeFuTime = mContentView.findViewById<FilterItemView>(R.id.mFiLining)
        setDesignText("",fiKeFuTime)
    }
    /**
     * Same reset pattern, for the ingredients keys and adapters.
     */
    private fun resetDesignIngredients() {
        mParamsMap["ingredientsSecondName"] = ""
        mParamsMap["ingredientsFirstName"] = "不限"
        mDesignIngredientsFirstAdapter?.selectName("")
        mDesignIngredientsSecondAdapter?.newData(null)
        val fiKeFuTime = mContentView.findViewById<FilterItemView>(R.id.mFiIngredients)
        setDesignText("",fiKeFuTime)
    }
    /**
     * Same reset pattern, for the technology keys and adapters.
     */
    private fun resetDesignTechnology() {
        mParamsMap["technologySecondName"] = ""
        mParamsMap["technologyFirstName"] = "不限"
        mDesignTechnologyFirstAdapter?.selectName("")
        mDesignTechnologySecondAdapter?.newData(null)
        val fiKeFuTime = mContentView.findViewById<FilterItemView>(R.id.mFiTechnology)
        setDesignText("",fiKeFuTime)
    }
    /**
     * Same reset pattern, for the collar-type keys and adapters.
     */
    private fun resetDesignCollarType() {
        mParamsMap["collarTypeSecondName"] = ""
        mParamsMap["collarTypeFirstName"] = "不限"
        mDesignCollarTypeFirstAdapter?.selectName("")
        mDesignCollarTypeSecondAdapter?.newData(null)
        val fiKeFuTime = mContentView.findViewById<FilterItemView>(R.id.mFiCollarType)
        setDesignText("",fiKeFuTime)
    }

    /**
     * 点击列表选出来的总list数据保存
     * @param adapter 一级品类adapter
     */
    private fun initActivitymParamMap(adapter: OptCategoryTypeFirstAdapter, headName: String) {
        // Finds each first-level entry named headName and stores the names of all its children,
        // with a null name becoming "", in the home activity's map under headName. Example:
        // headName "A" with children [B, C] gives map["A"] = ["B", "C"]. A name that matches no
        // entry writes nothing, and each later match overwrites the earlier one. The host activity
        // must be ZkHomeActivity, since the cast is unchecked.
        adapter.data.forEach { l1 ->
            if (l1.name == headName) {
                val s = arrayListOf<String>()
                l1.children?.forEach { l2 ->
                    val tbItemName = l2.name ?: ""
                    s.add(tbItemName)
                }
                val homeActivity = mFragment.supportActivity as ZkHomeActivity
                homeActivity.getmMap()[headName] = s
            }
        }
    }

    /**初始化商品 品类*/
    private fun initCategory(it: FliterDataBean) {
        // Goods-category counterpart of initDesignDoubleDeck. It uses fixed keys, creates its own
        // adapters, and gives the empty view its own prompt text. The tree loaded here is the
        // goods_type one, which initBussinessCategory may replace later.
        val categoryLayout = mFragment.layoutInflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).mView.findViewById<FrameLayout>(R.id.flContent))
        categoryLayout.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mFragment.context!!)
        categoryLayout.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mFragment.context!!)

        mGoodsCategorySecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
        categoryLayout.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        categoryLayout.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter
        // The empty-list layout's root must be a TextView, because it is cast to set the prompt.
        val empty = mFragment.layoutInflater.inflate(R.layout.empty_category_list, null)
        (empty as TextView).text = mFragment.resources.getString(R.string.selecet_type_first)
        mGoodsCategorySecondAdapter?.setEmptyView(empty)

        // Same first-level flow as the design rows, with writes to categoryFirstName and
        // categorySecondName. Choosing a real name also resets the second key to "不限".
        mGoodsCategoryFirstAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, posit: Int) {
                val bean = adapter.data[posit] as? ChildrenBean
                bean?.let {
                    val oF = mParamsMap["categoryFirstName"] ?: "不限"
                    it.name?.let { nn ->
                        if (nn.contentEquals(oF)) return
                        mParamsMap["categoryFirstName"] = nn
                        mParamsMap["categorySecondName"] = "不限"
                        mGoodsCategoryFirstAdapter?.selectName(nn)
                        if (nn.isNotEmpty() && nn != "不限") {
                            setCategoryText(bean.name)
                            val list: ArrayList<ChildrenBean> = arrayListOf()
                            list.add(ChildrenBean(null, "不限"))
                            bean.children?.let { list.addAll(it) }
                            mGoodsCategorySecondAdapter?.newData(list)
                            categoryLayout.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                        } else {
                            setCategoryText("")
                            mGoodsCategorySecondAdapter?.setNewData(null)
                        }
                    }
                }
            }
        })
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener{
            override fun onSelected(bean: ChildrenBean) {
                if (bean.children != null) {
                    val listSecond: MutableList<ChildrenBean?> = ArrayList()
                    listSecond.add(ChildrenBean(null, "不限"))
                    bean.children?.let { listSecond.addAll(it) }
                    mGoodsCategorySecondAdapter?.setNewData(listSecond)
                }
            }

        })
        //二级品类点击
        mGoodsCategorySecondAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            // Same second-level flow as the design rows. The row text becomes "first second" when
            // a second is chosen, and just the first name when position 0 is tapped.
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, posit: Int) {
                val bean = adapter.data[posit] as? ChildrenBean
                bean?.let {
                    var oF = mParamsMap["categoryFirstName"] ?: ""
                    val oS = mParamsMap["categorySecondName"] ?: ""
                    it.name?.let { nn ->
                        if (nn.contentEquals(oS)) return
                        // 第一项“不限”只保留一级名称
                        if (posit == 0) {
                            mParamsMap["categorySecondName"] = ""
                        } else {
                            oF += " ${bean.name}"
                            mParamsMap["categorySecondName"] = nn
                        }
                        mGoodsCategorySecondAdapter?.selectName(if (posit == 0) "" else nn)
                        setCategoryText(oF)
                    }
                }
            }
        })
        // Filled last, after all listeners are attached. The tree must carry a children list.
        val categoryJson: String = GsonUtil.mGson.toJson(it.itemTreeValue)
        val categoryBean = GsonUtil.mGson.fromJson<ItemTreeValueBean>(categoryJson, ItemTreeValueBean::class.java)
        val listFirst: ArrayList<ChildrenBean> = arrayListOf()
        listFirst.add(ChildrenBean(null, "不限"))
        listFirst.addAll(categoryBean.children!!)
        mGoodsCategoryFirstAdapter?.setNewData(listFirst)
    }

    /**
     * All category text updates, from clicks, resets and show(), go through this to mFiGoodsType.
     */
    private fun setCategoryText(selectedText: String?) {
        val name = if (selectedText =="不限 ") "" else selectedText
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).setValue(name)
    }

    /*业务场景*/
    private fun initBussiness(pictureItemName: FliterDataBean) {
        // Business grid, three columns, built from the entry whose itemName is the sex string
        // resource, with "不限" first.
        val view = mFragment.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiBussiness).mView.findViewById<FrameLayout>(R.id.flContent))
        val mRvFliter = view.findViewById<RecyclerView>(R.id.mRvFliter)
        mRvFliter.layoutManager = GridLayoutManager(mFragment.context, 3)
        val list: ArrayList<ChildrenBean> = arrayListOf()
        val json = GsonUtil.mGson.toJson(pictureItemName.itemTreeValue)
        val tbValueBean = GsonUtil.mGson.fromJson<ItemTreeValueBean>(json, ItemTreeValueBean::class.java)
        val listTree = tbValueBean.children
        list.add(ChildrenBean(null, "不限"))
        listTree?.forEach {
            list.add(it)
        }
        mBussinessAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, list)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mBussinessAdapter
        mBussinessAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            // Order matters. resetDesign first sets the design block's visibility,
            // initBussinessCategory then may swap the category tree and reset the category, and
            // setBussinessText last may hide the category row. Example: tapping "童装" resets and
            // hides the category row, and tapping "鞋靴" switches to the shoe tree and hides the
            // design block.
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, posit: Int) {
                val bean = adapter.data[posit] as ChildrenBean
                mBussinessAdapter?.select(bean.name)
                mParamsMap["business"] = bean.name ?: "不限"
                resetDesign()
                initBussinessCategory()
                setBussinessText()
            }
        })
    }

    /**
     * Dispatches each category entry to its builder by itemName. Entries with other names build
     * nothing, and rows without data keep null adapters.
     */
    private fun initFiItems() {
        mCategoryData?.forEach {
            when (it.itemName) {
                AppUtils.getString(R.string.sex) -> {
                    initBussiness(it)
                }
                AppUtils.getString(R.string.goods_type) -> {
                    initCategory(it)
                }
                AppUtils.getString(R.string.cloth_design_consideration) -> {
                    initDesignView(it)
                }
            }
        }

    }


    /**
     * Must run before any other setup step that touches mContentView.
     */
    private fun onViewCreate(view: View) {

        mContentView = view

    }

    /**
     * Slides the panel up from one own-height below into place over 500 ms. The view is made
     * visible before the animation starts so that the slide can be seen.
     */
    private fun showView() {
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.0f)
        animation.duration = 500
        mContentView.visibility = View.VISIBLE
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        mContentView.startAnimation(animation)
    }

    /**
     * Slides the panel down by its own height over 500 ms. Only when the animation ends are
     * expanded rows collapsed and the view hidden, so the slide stays visible and the next show
     * starts with every row closed.
     */
    override fun hide() {
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1.0f)
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                mFiItems?.let {
                    it.forEach {fi ->
                        if(!fi.value.isCollapse)
                            // Only rows that are currently expanded are toggled, so collapsed rows
                            // stay collapsed.
                            fi.value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {

            }

        })
        mContentView.startAnimation(animation)
    }

    /**
     * The hide animation continues after this returns, while the blur bitmap is recycled straight
     * away. A bitmap that is already recycled is skipped.
     */
    override fun dismiss() {
        if(mContentView.visibility == View.VISIBLE)
            hide()
        if(mBlur != null) {
            if (!mBlur!!.isRecycled)
                mBlur!!.recycle()
        }
    }

    private fun initRootView(view: View) {

        // The snapshot captures whatever the activity currently draws, at the decor view's full
        // size.
        val decorView = mFragment.supportActivity.window.decorView
        val mBitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        decorView.draw(Canvas(mBitmap))
        // The blurred copy, radius 20, is kept in mBlur so that dismiss can free it.
        mBlur = BlurBitmap.blur(mFragment.supportActivity, mBitmap, 20f)
        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)

        val height = StatusBarUtil.getStatusBarHeight(mFragment.supportActivity)
        // The safe call lets the layout omit viewStatusBar.
        view.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = height
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The fast-click guard drops repeated taps on close.
                if (AppUtils.isFastClick())
                    return
                hide()
            }
        })
        // Rows are numbered 1 to 10 in the order business, goods type, colors, styles, patterns,
        // lining, ingredients, technology, silhouette, collar type.
        mFiItems = hashMapOf()
        mFiItems?.put(1, view.findViewById<FilterItemView>(R.id.mFiBussiness))
        mFiItems?.put(2, view.findViewById<FilterItemView>(R.id.mFiGoodsType))
        mFiItems?.put(3, view.findViewById<FilterItemView>(R.id.mFiColors))
        mFiItems?.put(4, view.findViewById<FilterItemView>(R.id.mFiStyles))
        mFiItems?.put(5, view.findViewById<FilterItemView>(R.id.mFiPatterns))
        mFiItems?.put(6, view.findViewById<FilterItemView>(R.id.mFiLining))
        mFiItems?.put(7, view.findViewById<FilterItemView>(R.id.mFiIngredients))
        mFiItems?.put(8, view.findViewById<FilterItemView>(R.id.mFiTechnology))
        mFiItems?.put(9, view.findViewById<FilterItemView>(R.id.mFiSilhouette))
        mFiItems?.put(10, view.findViewById<FilterItemView>(R.id.mFiCollarType))
        view.findViewById<LeftRightFullWidthButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightFullWidthButton.OnButtonClick {
            // On confirm, each two-level filter with a non-blank first value has its full child
            // list published to the activity. The map then goes to the fragment and the panel
            // hides. A filter whose first adapter initFiItems did not build is skipped, and a first
            // value of "不限" also passes the blank check.
            override fun onRightClick() {
                if (AppUtils.isFastClick())
                    return
                //确定  把总list数据保存到map中
                if(!mParamsMap["categoryFirstName"].isNullOrBlank())
                    mGoodsCategoryFirstAdapter?.let { this@BrandTrendManager.initActivitymParamMap(it,mParamsMap["categoryFirstName"] ?: "") }
                if(!mParamsMap["patternsFirstName"].isNullOrBlank())
                    mDesignPatternsFirstAdapter?.let { this@BrandTrendManager.initActivitymParamMap(it,mParamsMap["patternsFirstName"] ?: "") }
                if(!mParamsMap["liningFirstName"].isNullOrBlank())
                    mDesignLiningFirstAdapter?.let { this@BrandTrendManager.initActivitymParamMap(it,mParamsMap["liningFirstName"] ?: "") }
                if(!mParamsMap["ingredientsFirstName"].isNullOrBlank())
                    mDesignIngredientsFirstAdapter?.let { this@BrandTrendManager.initActivitymParamMap(it,mParamsMap["ingredientsFirstName"] ?: "") }
                if(!mParamsMap["technologyFirstName"].isNullOrBlank())
                    mDesignTechnologyFirstAdapter?.let { this@BrandTrendManager.initActivitymParamMap(it,mParamsMap["technologyFirstName"] ?: "") }
                if(!mParamsMap["collarTypeFirstName"].isNullOrBlank())
                    mDesignCollarTypeFirstAdapter?.let { this@BrandTrendManager.initActivitymParamMap(it,mParamsMap["collarTypeFirstName"] ?: "") }

                // Handing the map to the fragment comes after publishing the child lists, and the
                // panel hides last.
                mFragment.chooseMParamMap(mParamsMap)
                hide()
            }

            // Reset restores every row but neither notifies the fragment nor closes the panel.
            // resetBussiness runs before resetCategory, and with business removed setBussinessText
            // makes the category row visible again before its values are cleared.
            override fun onLeftClick() {
                //重置
                resetDesignLining()
                resetDesignPatterns()
                resetDesignStyle()
                resetDesignColor()
                resetDesignTechnology()
                resetDesignCollarType()
                resetDesignIngredients()
                resetDesignSilhouette()
                resetBussiness()
                resetCategory()
            }
        })
    }

    /**
     * Resets the goods category to "不限" with an empty second key, and clears both lists' highlight
     * and contents so the empty-view prompt shows.
     */
    private fun resetCategory() {
        mParamsMap["categorySecondName"] = ""
        mParamsMap["categoryFirstName"] = "不限"
        setCategoryText("")
        mGoodsCategoryFirstAdapter?.selectName("")
        mGoodsCategorySecondAdapter?.newData(null)
    }

    /**
     * Removes the business key rather than storing "不限", so setBussinessText takes its empty
     * branch and shows the category row.
     */
    private fun resetBussiness() {
        mBussinessAdapter?.select("")
        mParamsMap.remove("business") //置空
        setBussinessText()
    }

    /**
     * Example: no business shows a blank value and the category row. "童装" resets the category and
     * hides its row. Any other business shows the category row.
     */
    private fun setBussinessText() {
        val selectedText = mParamsMap["business"]
        if (selectedText.isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiBussiness).setValue("")
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility =View.VISIBLE
        }else{
            if (mParamsMap["business"] =="不限")
                mContentView.findViewById<FilterItemView>(R.id.mFiBussiness).setValue("")
            mContentView.findViewById<FilterItemView>(R.id.mFiBussiness).setValue(mParamsMap["business"] ?: "")
            if(mParamsMap["business"] == "童装") {
                resetCategory()
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility =View.GONE
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility =View.VISIBLE
            }
        }

    }

    private fun showLoading() {
        mContentView.findViewById<LoadingRootView>(R.id.viewLoading).visibility = View.VISIBLE
    }

    private fun hideLoading() {
        mContentView.findViewById<LoadingRootView>(R.id.viewLoading).visibility = View.GONE
    }

    /**
     * Date picks are ignored by this panel.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {


    }

    /**
     * Brand picks are ignored by this panel.
     */
    override fun onBrandPickResult(brand: String, position: Int) {

    }

    private fun addStatusListener() {
        // 某一项展开时收起其余各项

        mContentView.findViewById<FilterItemView>(R.id.mFiBussiness).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse)
                    collapseOtherItem(1)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse)
                    collapseOtherItem(2)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiCollarType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse)
                    collapseOtherItem(10)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse)
                    collapseOtherItem(9)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiTechnology).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse)
                    collapseOtherItem(8)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiIngredients).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse)
                    collapseOtherItem(7)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiLining).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse)
                    collapseOtherItem(6)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiPatterns).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse)
                    collapseOtherItem(5)
            }
        })


        mContentView.findViewById<FilterItemView>(R.id.mFiStyles).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse)
                    collapseOtherItem(4)
            }
        })


        mContentView.findViewById<FilterItemView>(R.id.mFiColors).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse)
                    collapseOtherItem(3)
            }
        })
    }

    /**
     * 收起其他筛选项
     * @param item 展开的item
     */
    fun collapseOtherItem(item: Int) {
        // Toggles every expanded row except the given one. Example: item 3 (colors) collapses any
        // open row among 1, 2 and 4 to 10 and leaves row 3 open. A number outside 1 to 10
        // collapses every open row.
        mFiItems?.let {
            it.forEach {
                if (it.key != item && !it.value.isCollapse) {
                    //收起其他所有选项
                    it.value.changeStatus()
                }
            }
        }
    }

    /**
     * Redraws all design rows from mParamsMap after show(). Single-level rows get their text and
     * highlight. Two-level rows default to "不限"/"" when a key is absent and go through
     * setDesignSecondAdapter.
     */
    private fun showDesign() {
        setColorsText()
        mDesignColorsAdapter?.select(mParamsMap["colorName"] ?: "")

        val fiStyles = mContentView.findViewById<FilterItemView>(R.id.mFiStyles)
        setDesignSimpleText(fiStyles, mParamsMap["styleFirstName"] ?: "")
        mDesignStyleAdapter?.select(mParamsMap["styleFirstName"] ?: "")

        val fiSilhouette = mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette)
        setDesignSimpleText(fiSilhouette, mParamsMap["silhouette"] ?: "")
        mDesignSilhouetteAdapter?.select(mParamsMap["silhouette"] ?: "")

        val pFName = mParamsMap["patternsFirstName"] ?: "不限"
        val pSName = mParamsMap["patternsSecondName"] ?: ""
        val fiPatterns = mContentView.findViewById<FilterItemView>(R.id.mFiPatterns)
        setDesignSecondAdapter(mDesignPatternsFirstAdapter, mDesignPatternsSecondAdapter, pFName, pSName, fiPatterns)

        val lFName = mParamsMap["liningFirstName"] ?: "不限"
        val lSName = mParamsMap["liningSecondName"] ?: ""
        val fiLining = mContentView.findViewById<FilterItemView>(R.id.mFiLining)
        setDesignSecondAdapter(mDesignLiningFirstAdapter, mDesignLiningSecondAdapter, lFName, lSName, fiLining)

        val iFName = mParamsMap["ingredientsFirstName"] ?: "不限"
        val iSName = mParamsMap["ingredientsSecondName"] ?: ""
        val fiIngredients = mContentView.findViewById<FilterItemView>(R.id.mFiIngredients)
        setDesignSecondAdapter(mDesignIngredientsFirstAdapter, mDesignIngredientsSecondAdapter, iFName, iSName, fiIngredients)

        val tFName = mParamsMap["technologyFirstName"] ?: "不限"
        val tSName = mParamsMap["technologySecondName"] ?: ""
        val fiKeFuTime = mContentView.findViewById<FilterItemView>(R.id.mFiTechnology)
        setDesignSecondAdapter(mDesignTechnologyFirstAdapter, mDesignTechnologySecondAdapter, tFName, tSName, fiKeFuTime)

        val cFName = mParamsMap["collarTypeFirstName"] ?: "不限"
        val cSName = mParamsMap["collarTypeSecondName"] ?: ""
        val fiCollarType = mContentView.findViewById<FilterItemView>(R.id.mFiCollarType)
        setDesignSecondAdapter(mDesignCollarTypeFirstAdapter, mDesignCollarTypeSecondAdapter, cFName, cSName, fiCollarType)
    }

    /**
     * Example: first "A", second "B", with A's children [B, C]. The row shows "A B", A is
     * highlighted, the second list becomes ["不限", B, C], and B is highlighted. If the second is ""
     * or "不限", only "A" is shown. If the first is "不限" or "", the second list is emptied.
     */
    private fun setDesignSecondAdapter(adapterFirst: OptCategoryTypeFirstAdapter?, adapterSecond: OptCategoryTypeSecondAdapter?, pFName: String, pSName: String, view: FilterItemView) {
        if(pSName == "")
            setDesignText(pFName, view)
        else if(pSName == "不限")
            setDesignText(pFName, view)
        else
            setDesignText("$pFName $pSName", view)
        adapterFirst?.selectName(pFName)
        if (pFName!="不限" && pFName!=""){
            var c = adapterFirst?.data
                c?.let {
                    it.forEach {
                        val nn = it.name ?: ""
                        if (!nn.isNullOrBlank()&&nn == pFName){
                            val list: ArrayList<ChildrenBean> = arrayListOf()
                            list.add(ChildrenBean(null, "不限"))
                            it.children?.let { list.addAll(it) }
                            // A size of 1 means only the "不限" placeholder was added, so the list
                            // is emptied and the empty view shows instead.
                            if (list.size == 1){
                                adapterSecond?.setNewData(null)
                            }else{
                                adapterSecond?.setNewData(list)
                            }
                        }
                    }
                }
            adapterSecond?.selectName(pSName)
        }else{
            adapterSecond?.setNewData(null)
        }

    }

    override fun show(paramsMap: HashMap<String, String>?, title: String?, data: ArrayList<FliterDataBean>?, souceType: Int, function: ((HashMap<String, String>) -> Unit)?) {
        // Drops every entry whose value is "不限", keeping insertion order. Example: {business:
        // "不限", categoryFirstName: "A", categorySecondName: "B"} becomes {categoryFirstName: "A",
        // categorySecondName: "B"}.
        var entryMap = paramsMap?.let { map ->
            val newMap = LinkedHashMap<String, String>()
            //去除掉值为“不限”的键值对
            map.forEach {
                if(it.value != "不限") {
                    newMap[it.key] = it.value
                }
            }
            newMap
        }
        // Clearing first means keys left over from an earlier session do not survive unless the
        // new map repeats them.
        mParamsMap.clear()
        if (!entryMap.isNullOrEmpty()) {
            entryMap.forEach {
                mParamsMap[it.key] = it.value
            }
        }
        mSourceType = souceType
        setBussinessText()
        mBussinessAdapter?.select(mParamsMap["business"] ?: "")

        // With the example above, the row text is "A B". If there is no second key, the text is
        // the first name, or "不限" when that key is absent too.
        if ((mParamsMap["categorySecondName"] ?: "") == "") {
            setCategoryText(mParamsMap["categoryFirstName"] ?: "不限")
        } else {
            if (mParamsMap["categorySecondName"] =="不限")
                setCategoryText(mParamsMap["categoryFirstName"].toString())
            else
                setCategoryText("${mParamsMap["categoryFirstName"] ?: "不限"} ${mParamsMap["categorySecondName"] ?: ""}")
        }

        mGoodsCategoryFirstAdapter?.selectName(mParamsMap["categoryFirstName"] ?: "")

        // No first-level choice means no second list.
        val fFName  = mParamsMap["categoryFirstName"] ?: ""
        if (fFName=="不限" || fFName=="" ){
            mGoodsCategorySecondAdapter?.setNewData(null)
        }
        // Rebuilds the second list for the entry matching the restored first name. A list with
        // only the placeholder is emptied.
        mGoodsCategoryFirstAdapter?.data?.forEach {
            val nn = it.name ?: ""
            if (!nn.isNullOrBlank()&&nn == (mParamsMap["categoryFirstName"] ?: "")){
                val list: ArrayList<ChildrenBean> = arrayListOf()
                list.add(ChildrenBean(null, "不限"))
                it.children?.let { list.addAll(it) }
                if (list.size == 1){
                    mGoodsCategorySecondAdapter?.setNewData(null)
                }else{
                    mGoodsCategorySecondAdapter?.setNewData(list)
                }
            }
        }
        mGoodsCategorySecondAdapter?.selectName(mParamsMap["categorySecondName"] ?: "")


        // This runs after the category has been restored. If the business requires a different
        // tree, the list is swapped and resetCategory wipes the restored category. Example:
        // business "鞋靴" while the goods tree is loaded resets the category to "不限"/"".
        initBussinessCategory()
        // For business "鞋靴", resetDesign clears the design keys before showDesign reads them, so
        // every design row redraws at its default.
        resetDesign()
        showDesign()

        showView()
    }


}
