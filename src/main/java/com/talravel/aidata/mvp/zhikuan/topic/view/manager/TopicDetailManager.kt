/*
 * Runs a slide-up filter panel for a topic detail screen. It builds filter sections from a list of
 * category beans, keeps every pick as a string in one map, and returns that map to the owning
 * fragment when the right-hand button is pressed. Construction has a fixed order: the blurred
 * backdrop and buttons are set up, then the content view is bound, collapse listeners are
 * attached, sections are built, and the panel slides in. Each section's click handler writes into
 * mParamsMap and refreshes its header, and each reset function clears those keys again. The chosen
 * gender decides which goods-category tree and season list appear, and whether the design sections
 * are shown at all.
 */
package com.talravel.aidata.mvp.zhikuan.topic.view.manager

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.internal.LinkedTreeMap
import com.talravel.aidata.R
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
import com.talravel.aidata.mvp.zhikuan.topic.view.fragment.TopicDetailFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * Works on an already-inflated panel view passed in as view. The caller's paramsMap is copied key
 * by key into mParamsMap, so the caller's map is not edited by this class. sourceType defaults to
 * 11, and its string form is the top-level key read from the season tree.
 */
class TopicDetailManager(activity: TopicDetailFragment, view: View, paramsMap: HashMap<String, String>? = null,
                        categoryData: ArrayList<FliterDataBean>? = null, sourceType: Int? = 11) : FindPictureImpl {

    /**
     * lateinit and assigned in onViewCreate. Any use before that throws, which is why init calls
     * onViewCreate before the listener and section setup.
     */
    private lateinit var mContentView: View
    /**
     * The section adapters stay null until initFiItems finds a matching category bean for them.
     * Reset and restore code reaches them with ?. calls, so a section missing from the data is
     * skipped instead of failing.
     */
    private var mDesignStyleAdapter: GoodsTypeAdapter? = null
    private var mDesignIngredientsSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignPatternsSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignPatternsFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignIngredientsFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignLiningSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignLiningFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignTechnologySecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignTechnologyFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignSilhouetteAdapter: GoodsTypeAdapter? = null
    private var mDesignCollarTypeSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignCollarTypeFirstAdapter: OptCategoryTypeFirstAdapter? = null
    /**
     * Gender list. Its selection is stored under "gender", which drives initBusinessCategory and
     * resetDesign.
     */
    private var mBusinessAdapter: GoodsTypeAdapter?=null
    private var mDesignColorsAdapter: ColorsTypeAdapter? = null
    /**
     * Its data is replaced by initBusinessCategory whenever the gender changes the chosen category
     * tree, so its contents can differ from what initCategory first loaded.
     */
    private var mGoodsCategoryFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mRegionAdapter: GoodsTypeAdapter? = null
    private var mSeasonAdapter: GoodsTypeAdapter? = null
    /**
     * Owning fragment. It is used for inflation, for requireActivity, for starting the date
     * picker, and for receiving the final map through onChooseTypeResult.
     */
    lateinit var mActivity: TopicDetailFragment
    /**
     * Maps the numbers 1 to 13 to the section headers. The numbers must match the ones passed to
     * collapseOtherItem in addStatusListener, and hide walks this map to collapse every open
     * section.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private var mViewLoading: View? = null
    /**
     * Blurred snapshot of the window shown behind the panel. dismiss recycles it.
     */
    var mBlur: Bitmap? = null
    /**
     * Its toString() is used as the key into the season tree. A null value becomes the key "null",
     * which matches nothing, so the season list comes out empty.
     */
    private var mSourceType: Int? = null
    private var mCategoryData: ArrayList<FliterDataBean>? = null

    /**
     * The single store of filter picks, shared by every click handler, reset and header refresh.
     * In most sections a value of "不限" or "" (or a missing key) means nothing is picked.
     */
    private val mParamsMap = hashMapOf<String, String>()

    /**
     * The order below matters: the sections read mContentView, and initBusinessCategory at the end
     * of initFiItems needs the season and category adapters to exist already.
     */
    init {
        mCategoryData = categoryData
        mActivity = activity
        mSourceType = sourceType
        // Copies the entries one by one instead of keeping the caller's map, so later picks do not
        // touch the caller's map.
        paramsMap?.run {
            forEach {
                mParamsMap[it.key] = it.value
            }
        }
        // Runs before onViewCreate, so it works only from the view argument. Its click callbacks
        // read mContentView later, once it has been set.
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        initFiItems()
        // Starts the slide-in animation, so the panel appears as soon as it is constructed.
        showView()
    }

    /**
     * Chooses which category tree the goods-type section shows for the current gender, and
     * rebuilds the season list. When gender is empty or "不限", the section is hidden and nothing
     * else changes. Otherwise the loop keeps the last matching bean. For example, with gender "女童"
     * and data ordered [goods_type, "童装"], the goods_type bean matches first and is then replaced
     * by "童装". With the order reversed, goods_type wins.
     */
    private fun initBusinessCategory() {
        if(mParamsMap["gender"].isNullOrEmpty()||mParamsMap["gender"]=="不限"){
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.GONE
            return
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.VISIBLE
        var dataBean = FliterDataBean()
        mCategoryData?.run {
            for (bean in this) {
                if (bean.itemName == AppUtils.getString(R.string.goods_type)) {
                    // The general goods-type tree is skipped for "鞋靴" and "童装", because those
                    // genders use their own trees below.
                    if(mParamsMap["gender"]=="鞋靴"||mParamsMap["gender"]=="童装"){
                        continue
                    }
                    dataBean = bean
                } else if (bean.itemName == "童装") {
                    if(mParamsMap["gender"]=="童装"||mParamsMap["gender"]=="女童"||mParamsMap["gender"]=="男童"){
                        dataBean = bean
                    }else{
                        continue
                    }
                } else if (bean.itemName == AppUtils.getString(R.string.shoes_category)) {
                    if(mParamsMap["gender"]=="鞋靴"){
                        dataBean = bean
                    }else{
                        continue
                    }
                }else if(bean.itemName == AppUtils.getString(R.string.season)) {
                    val string = GsonUtil.mGson.toJson(bean.itemTreeValue)
                    val list = mutableListOf<ChildrenBean>()
                    // Gson parses an untyped HashMap, so nested JSON objects arrive as
                    // LinkedTreeMap, which is why the value is cast to that type. A missing key
                    // gives null and an empty list. A value of another type throws
                    // ClassCastException.
                    val hashMap = GsonUtil.mGson.fromJson<HashMap<*, *>>(string, HashMap::class.java)
                    val linkedTreeMap = hashMap?.get(mSourceType.toString()) as LinkedTreeMap<*, *>?
                    linkedTreeMap?.run {
                        // Gender "鞋靴" reads the "鞋靴" list. Every other gender reads "服装".
                        val bean = this[if (mParamsMap["gender"] == "鞋靴") "鞋靴" else "服装"]
                        val seasonData = bean as List<*>?
                        seasonData?.run {
                            list.add(ChildrenBean(name = "不限"))
                            for (it in this) {
                                list.add(ChildrenBean(name = it as String))
                            }
                        }
                    }
                    // Compared with List equality, so the season pick is cleared only when the
                    // list contents actually change, not on every gender click.
                    if(mSeasonAdapter?.data != list){
                        mSeasonAdapter?.setNewData(list)
                        resetSeason()
                    }
                }
            }
        }
        // Round-trips the untyped itemTreeValue through JSON to get a typed ItemTreeValueBean. If
        // no bean matched above, dataBean is a fresh FliterDataBean and the parse works on its
        // default itemTreeValue.
        val string = GsonUtil.mGson.toJson(dataBean.itemTreeValue)
        val data = GsonUtil.mGson.fromJson<ItemTreeValueBean>(string, ItemTreeValueBean::class.java)
        data.children?.run {
            val list = mutableListOf<ChildrenBean>()
            list.add(ChildrenBean(name = "不限"))
            list.addAll(this)
            // The adapter data is swapped only when the tree differs. Before the swap, the old
            // first and second picks are reset whenever the adapter held any data, so
            // categoryFirstName never names an entry that is missing from the new tree. If the
            // adapter is null, size is null, which is not 0, so the reset still clears the map
            // keys and header.
            if(mGoodsCategoryFirstAdapter?.data != list){
                if(mGoodsCategoryFirstAdapter?.getData()?.size!=0){
                   resetCategory()
                }
                mGoodsCategoryFirstAdapter?.setNewData(list)
            }
        }
    }

    /**
     * For any gender other than "鞋靴", it only makes the only-clothes card and the design block
     * visible, and every design pick is kept. For "鞋靴", it clears every design pick, unchecks the
     * switch, sets onlyClothes to "0", and hides both blocks.
     */
    private fun resetDesign() {
        if(mParamsMap["gender"]!="鞋靴"){
            mContentView.findViewById<CardView>(R.id.mFiOnlyShowClothes).visibility = View.VISIBLE
            mContentView.findViewById<LinearLayout>(R.id.mLlDesignContent).visibility = View.VISIBLE
            return
        }else{
            resetDesignLining()
            resetDesignPatterns()
            resetDesignStyle()
            resetDesignColor()
            resetDesignTechnology()
            resetDesignCollarType()
            resetDesignIngredients()
            resetDesignSilhouette()
            mContentView.findViewById<Switch>(R.id.mSwitch).isChecked = false
            mParamsMap["onlyClothes"] = "0"
            mContentView.findViewById<CardView>(R.id.mFiOnlyShowClothes).visibility = View.GONE
            mContentView.findViewById<LinearLayout>(R.id.mLlDesignContent).visibility = View.GONE
        }
    }

    /**
     * Calls resetDesign first so the design block's visibility matches the current gender before
     * the sections are filled. Each recognised child of the design tree creates new adapters and
     * wires its section. Children whose names match none of the branches are ignored.
     */
    private fun initDesignView(dataBean:FliterDataBean) {
        resetDesign()
        val string = GsonUtil.mGson.toJson(dataBean.itemTreeValue)
        val designData = GsonUtil.mGson.fromJson<ItemTreeValueListBean>(string, ItemTreeValueListBean::class.java)
        designData.children?.run {
            for (bean in this) {
                // Colours are matched by the literal "色系", while the other branches compare
                // against string resources.
                if (bean.itemName == "色系") {//颜色
                    initColor(bean)
                } else if (bean.itemName == AppUtils.getString(R.string.styles)) {//风格
                    mDesignStyleAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
                    val simpleFi = mContentView.findViewById<FilterItemView>(R.id.mFiStyles)
                    // "styleFirstName" is the map key this single-level section writes on click,
                    // and the key showDesign and resetDesignStyle read back.
                    initDesignSimpleDeck(bean, simpleFi, mDesignStyleAdapter, "styleFirstName")
                } else if (bean.itemName == AppUtils.getString(R.string.patterns)) {//图案
                    mDesignPatternsSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignPatternsFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    val doubleFi = mContentView.findViewById<FilterItemView>(R.id.mFiPatterns)
                    // The two key names are the map keys for the first and second level. They must
                    // match the keys used by the matching reset function, by showDesign, and by
                    // the right-click handler in initRootView.
                    initDesignDoubleDeck(bean, doubleFi, mDesignPatternsFirstAdapter, mDesignPatternsSecondAdapter,
                            "patternsFirstName", "patternsSecondName")
                } else if (bean.itemName == AppUtils.getString(R.string.lining)) {//里料
                    mDesignLiningSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignLiningFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    val doubleFi = mContentView.findViewById<FilterItemView>(R.id.mFiLining)
                    initDesignDoubleDeck(bean, doubleFi, mDesignLiningFirstAdapter, mDesignLiningSecondAdapter, "liningFirstName",
                            "liningSecondName")
                } else if (bean.itemName == AppUtils.getString(R.string.ingredients)) {//面料
                    mDesignIngredientsSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignIngredientsFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    val doubleFi = mContentView.findViewById<FilterItemView>(R.id.mFiIngredients)
                    initDesignDoubleDeck(bean, doubleFi, mDesignIngredientsFirstAdapter, mDesignIngredientsSecondAdapter,
                            "ingredientsFirstName", "ingredientsSecondName")
                } else if (bean.itemName == AppUtils.getString(R.string.technology)) {//工艺
                    mDesignTechnologySecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignTechnologyFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)

                    val doubleFi = mContentView.findViewById<FilterItemView>(R.id.mFiTechnology)
                    initDesignDoubleDeck(bean, doubleFi, mDesignTechnologyFirstAdapter, mDesignTechnologySecondAdapter,
                            "technologyFirstName", "technologySecondName")
                } else if (bean.itemName == AppUtils.getString(R.string.silhouette)) {//版型廓型
                    mDesignSilhouetteAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
                    val simpleFi = mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette)
                    initDesignSimpleDeck(bean, simpleFi, mDesignSilhouetteAdapter, "silhouette")
                } else if (bean.itemName == AppUtils.getString(R.string.collar_type)) {//领型
                    mDesignCollarTypeSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignCollarTypeFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)

                    val doubleFi = mContentView.findViewById<FilterItemView>(R.id.mFiCollarType)
                    initDesignDoubleDeck(bean, doubleFi, mDesignCollarTypeFirstAdapter, mDesignCollarTypeSecondAdapter,
                            "collarTypeFirstName", "collarTypeSecondName")
                }
            }
        }
    }

    /**
     * Inflates a five-column grid into the colours header's flContent container. The "不限" entry
     * with averageHue "#ffffff" is prepended only when the tree has children, so an empty tree
     * leaves a grid with no items.
     */
    private fun initColor(itemBean: FliterDataBean) {
        val view = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiColors).mView
                .findViewById(R.id.flContent))

        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity.requireActivity(), 5)

        val list = ArrayList<ColorsBean>()

        val string = GsonUtil.mGson.toJson(itemBean.itemTreeValue)
        val data = GsonUtil.mGson.fromJson<ItemColorTreeValueBean>(string, ItemColorTreeValueBean::class.java)
        data.children?.run {
            list.add(ColorsBean(averageHue = "#ffffff", name = "不限"))
            list.addAll(this)
        }

        mDesignColorsAdapter = ColorsTypeAdapter(R.layout.item_design_choose, list)

        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mDesignColorsAdapter

        // A tapped colour is highlighted and stored under colorName. A null name is stored as
        // "不限".
        mDesignColorsAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as ColorsBean
            mDesignColorsAdapter?.select(bean.name)
            mParamsMap["colorName"] = bean.name ?: "不限"
            setColorsText()
        }
    }

    /**
     * Shared by the style and silhouette sections: a three-column grid whose clicks write the
     * tapped name under apiType. If adapter is null, the RecyclerView gets no adapter and no click
     * handler is set.
     */
    private fun initDesignSimpleDeck(itemBean: FliterDataBean, filterItemView: FilterItemView, adapter: GoodsTypeAdapter?, apiType: String) {
        val view = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, filterItemView.mView.findViewById(R.id.flContent))

        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity.requireActivity(), 3)

        val list = ArrayList<ChildrenBean>()

        val string = GsonUtil.mGson.toJson(itemBean.itemTreeValue)
        val data = GsonUtil.mGson.fromJson<ItemTreeValueBean>(string, ItemTreeValueBean::class.java)
        data.children?.run {
            list.add(ChildrenBean(name = "不限"))
            list.addAll(this)
        }

        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = adapter

        adapter?.setNewData(list)

        adapter?.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position] as ChildrenBean
            adapter.select(bean.name)
            mParamsMap[apiType] = bean.name ?: "不限"
            setDesignSimpleText(filterItemView, mParamsMap[apiType])
        }
    }

    /**
     * A null or empty selection clears the header and returns early.
     */
    private fun setDesignSimpleText(filterItemView: FilterItemView, selectedText: String?) {
        if (selectedText.isNullOrEmpty()) {
            filterItemView.setValue("")
            return
        } else if (selectedText == "不限") {
            filterItemView.setValue("")
        }
        filterItemView.setValue(selectedText)
    }

    /**
     * Used by every two-level design section, and by the style and silhouette resets, to write the
     * header text.
     */
    private fun setDesignText(selectedText: String?, filterItemView: FilterItemView) {
        filterItemView.setValue(if (selectedText == "不限 ") "" else selectedText)
    }

    private fun setColorsText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiColors).setValue(if (mParamsMap["colorName"] == "不限 ") "" else mParamsMap["colorName"])
    }

    /**
     * Builds a two-level picker inside the header's flContent. The first list is "不限" followed by
     * the tree's children. The second list starts empty, shows the empty view, and fills only
     * after a first-level pick. firstName and secondName are the map keys this section writes.
     */
    private fun initDesignDoubleDeck(itemBean: FliterDataBean, filterItemView: FilterItemView, firstAdapter: OptCategoryTypeFirstAdapter?
                                     , secondAdapter: OptCategoryTypeSecondAdapter?, firstName: String, secondName: String) {
        val view = mActivity.layoutInflater.inflate(R.layout.layout_goods_category, filterItemView.mView.findViewById(R.id.flContent))

        view.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity.requireActivity())

        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity.requireActivity())

        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = firstAdapter

        view.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = secondAdapter

        // Inflated without a parent, so it is attached only through setEmptyView and shown while
        // the second list has no items.
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)

        secondAdapter?.setEmptyView(emptyView)

        firstAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as? ChildrenBean ?: return@setOnItemClickListener

            // A missing first-level key counts as "不限". Tapping the current pick, including the
            // initial "不限" row, therefore returns early without resetting the second level.
            val last = mParamsMap[firstName] ?: "不限"
            val now = bean.name ?: return@setOnItemClickListener
            if (now.contentEquals(last)) return@setOnItemClickListener

            mParamsMap[firstName] = bean.name ?: return@setOnItemClickListener
            // A new first-level pick always resets the second level to "不限", so a second-level
            // choice from the previous first level cannot survive.
            mParamsMap[secondName] = "不限"
            firstAdapter.selectName(bean.name ?: return@setOnItemClickListener)

            // Choosing "不限" clears the header and empties the second list. Any other choice lists
            // "不限" followed by that entry's children and scrolls back to the top.
            if (bean.name == "" || bean.name == "不限") {
                setDesignText("", filterItemView)
                secondAdapter?.setNewData(null)
            } else {
                setDesignText(bean.name, filterItemView)

                val childrenBeans: List<ChildrenBean>? = bean.children
                val list = ArrayList<ChildrenBean>()
                list.add(ChildrenBean(name = "不限"))
                childrenBeans?.also {
                    list.addAll(it)
                }
                secondAdapter?.newData(list)
                view.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
            }
        }

        // Callback from the first-level adapter. It refills the second list when the chosen entry
        // has children, and leaves the list as it is when children is null.
        firstAdapter?.setOnSelectedFirstListener(object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(categoryFirst: ChildrenBean) {
                val childrenBeans = categoryFirst.children
                if (childrenBeans != null) {
                    val list = ArrayList<ChildrenBean>()
                    list.add(ChildrenBean(name = "不限"))
                    list.addAll(childrenBeans)
                    secondAdapter?.setNewData(list)
                }
            }
        })

        secondAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as? ChildrenBean ?: return@setOnItemClickListener

            // selectedText starts as the first-level name, and a second-level name is appended
            // after a space. For example, first "A" and second "B" gives the header "A B", and "B"
            // is stored under secondName.
            val selectedFirst = mParamsMap[firstName] ?: ""

            var selectedText = selectedFirst
            var selectedSecond = ""

            val last = mParamsMap[secondName] ?: ""
            val now = bean.name ?: return@setOnItemClickListener
            // The first-level click stores "不限" as the second value. Tapping the leading "不限" row
            // right after that matches last and does nothing.
            if (now.contentEquals(last)) return@setOnItemClickListener

            // Position 0 is always the prepended "不限" row. Picking it stores "" as the second
            // value, so the header shows only the first-level name.
            if(position!=0){//默认不限
                selectedText += " " + bean.name
                selectedSecond = now
            }
            mParamsMap[secondName] = selectedSecond
            secondAdapter.selectName(selectedSecond)

            setDesignText(selectedText, filterItemView)
        }

        val string = GsonUtil.mGson.toJson(itemBean.itemTreeValue)
        val data = GsonUtil.mGson.fromJson<ItemTreeValueBean>(string, ItemTreeValueBean::class.java)

        data.children?.run {
            val list = ArrayList<ChildrenBean>()
            list.add(ChildrenBean(name = "不限"))
            list.addAll(this)
            firstAdapter?.setNewData(list)
        }

        // Clears the second list explicitly, so a newly built section starts with only the empty
        // view on that side.
        secondAdapter?.setNewData(null)
    }

    /**
     * Single-level sections remove their key. This differs from the two-level resets below, which
     * write "不限" and "".
     */
    private fun resetDesignColor() {
        mDesignColorsAdapter?.select("")
        mParamsMap.remove("colorName")
        setColorsText()
    }

    private fun resetDesignStyle() {
        mDesignStyleAdapter?.select("")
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

    private fun resetDesignPatterns() {
        // Writes "不限" instead of removing the key, because the first-level click handler compares
        // against that value. This keeps a tap on the "不限" row a no-op right after a reset.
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
     * Finds every first-level entry whose name equals apiType and stores that entry's child names
     * under apiType in CategoryUtils.map. A null child name is stored as "". If several entries
     * share the name, the last one wins. If none match, the map is not touched.
     */
    private fun initActivitymParamMap(adapter: OptCategoryTypeFirstAdapter, apiType: String) {
        adapter.data.forEach {
            if (it.name == apiType) {
                it.run {
                    val list = arrayListOf<String>()
                    children?.forEach { childrenBean ->
                        list.add(childrenBean.name ?: "")
                    }
                    CategoryUtils.map[apiType] = list
                }
            }
        }
    }

    /**
     * Removes both date keys. setDateText then sees two empty strings, which are equal, and clears
     * the header.
     */
    private fun resetDate() {
        mParamsMap.remove("blogTimeStart")
        mParamsMap.remove("blogTimeEnd")
        setDateText()
    }

    /**
     * Equal start and end dates show a single value. Different values show "start至end". If only
     * one end is set, the other side is an empty string, so the header shows "X至" or "至Y".
     */
    private fun setDateText() {
        val from = mParamsMap["blogTimeStart"] ?: ""
        val to = mParamsMap["blogTimeEnd"] ?: ""
        val dateText = StringBuilder()
        if (from == to) {
            dateText.append(from)
        } else {
            dateText.append(from).append("至").append(to)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiPublishTime).setValue(dateText.toString())
    }

    /**
     * changeStatus runs before the fast-click check, so the header still toggles on a rapid second
     * tap even though the picker does not open again.
     */
    private fun initDate() {
        mContentView.findViewById<FilterItemView>(R.id.mFiPublishTime).setOnClickListener {
            mContentView.findViewById<FilterItemView>(R.id.mFiPublishTime).changeStatus()
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }

            // The current range is passed so the picker can start from it. 107 is the request code
            // used for this launch, and the chosen range comes back into this panel through
            // onDatePickerResult.
            val intent = Intent(mActivity.requireActivity(), DatePickerActivity::class.java)
            intent.putExtra("isZk", true)
            intent.putExtra("startDate", mParamsMap["blogTimeStart"])
            intent.putExtra("endDate", mParamsMap["blogTimeEnd"])
            mActivity.startActivityForResult(intent, 107)
            mActivity.requireActivity().overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        }
    }

    /**
     * Same two-level mechanics as initDesignDoubleDeck, with the keys categoryFirstName and
     * categorySecondName and the goods-type header. The adapters are kept in fields so
     * initBusinessCategory, resetCategory and show can later swap or reselect their data.
     */
    private fun initCategory(dataBean: FliterDataBean) {
        val view = mActivity.layoutInflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).mView
                .findViewById(R.id.flContent))

        view.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity.requireActivity())

        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity.requireActivity())

        mGoodsCategorySecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)

        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter

        view.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter

        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)

        mGoodsCategorySecondAdapter?.setEmptyView(emptyView)

        // A missing stored value counts as "不限", so tapping the current pick or the initial "不限"
        // row returns early.
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as? ChildrenBean ?: return@setOnItemClickListener

            val last = mParamsMap["categoryFirstName"] ?: "不限"
            val now = bean.name ?: return@setOnItemClickListener
            if (now.contentEquals(last)) return@setOnItemClickListener

            mParamsMap["categoryFirstName"] = bean.name ?: return@setOnItemClickListener
            mParamsMap["categorySecondName"] = "不限"
            mGoodsCategoryFirstAdapter?.selectName(bean.name ?: return@setOnItemClickListener)

            // Choosing "不限" or an empty name clears the header and empties the second list, which
            // brings back the empty view.
            if (bean.name == "" || bean.name == "不限") {
                setCategoryText("")
                mGoodsCategorySecondAdapter?.setNewData(null)
            } else {
                val list = ArrayList<String>()
                bean.children?.forEach { childrenBean ->
                    list.add(childrenBean.name ?: "")
                }
                bean.name?.let { setCategoryText(it) }

                val childrenBeans: List<ChildrenBean>? = bean.children
                val list2 = ArrayList<ChildrenBean>()
                list2.add(ChildrenBean(name = "不限"))
                childrenBeans?.also {
                    list2.addAll(it)
                }
                mGoodsCategorySecondAdapter?.newData(list2)
                view.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
            }
        }

        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(categoryFirst: ChildrenBean) {
                val childrenBeans = categoryFirst.children
                if (childrenBeans != null) {
                    val list = ArrayList<ChildrenBean>()
                    list.add(ChildrenBean(name = "不限"))
                    childrenBeans.also {
                        list.addAll(it)
                    }
                    mGoodsCategorySecondAdapter?.setNewData(list)
                }
            }
        })

        // Position 0 is the prepended "不限" row and stores "". Any other row appends its name to
        // the first-level name for the header, for example "A B".
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as? ChildrenBean ?: return@setOnItemClickListener

            val categoryFirst = mParamsMap["categoryFirstName"] ?: ""

            var selectedText = categoryFirst

            var selectedSecond = ""

            val last = mParamsMap["categorySecondName"] ?: ""
            val now = bean.name ?: return@setOnItemClickListener
            if (now.contentEquals(last)) return@setOnItemClickListener

            if(position!=0){//默认不限
                selectedText += " " + bean.name
                selectedSecond = now
            }
            mParamsMap["categorySecondName"] = selectedSecond
            mGoodsCategorySecondAdapter?.selectName(selectedSecond)
            setCategoryText(selectedText)
        }

        // The first-level list is "不限" followed by the tree's children. It is later replaced by
        // initBusinessCategory when the gender selects a different tree.
        val string = GsonUtil.mGson.toJson(dataBean.itemTreeValue)
        val data = GsonUtil.mGson.fromJson<ItemTreeValueBean>(string, ItemTreeValueBean::class.java)

        data.children?.run {
            val list = ArrayList<ChildrenBean>()
            list.add(ChildrenBean(name = "不限"))
            list.addAll(this)
            mGoodsCategoryFirstAdapter?.setNewData(list)
        }
    }

    /**
     * Removing gender leads, through setBusinessText, to initBusinessCategory hiding the
     * goods-type section.
     */
    private fun resetBusiness() {
        mBusinessAdapter?.select("")
        mParamsMap.remove("gender")
        setBusinessText()
    }

    /**
     * Every gender change ends here. After the header is updated, initBusinessCategory always
     * runs, so the category tree and season list follow the new gender.
     */
    private fun setBusinessText() {
        if (mParamsMap["gender"].isNullOrEmpty()) {//都没值
            mContentView.findViewById<FilterItemView>(R.id.mFiBusiness).setValue("")
        } else {//有一个值
            if(mParamsMap["gender"]!=null&&mParamsMap["gender"]=="不限"){
                mContentView.findViewById<FilterItemView>(R.id.mFiBusiness).setValue("")
            }
            mContentView.findViewById<FilterItemView>(R.id.mFiBusiness).setValue(mParamsMap["gender"]?:"")
        }
        initBusinessCategory()
    }

    private fun setCategoryText(selectedText: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).setValue(if (selectedText == "不限 ") "" else selectedText)
    }

    /**
     * The season tree is read as an object keyed by the source type string, each holding a "鞋靴"
     * list and a "服装" list of plain strings. For example, source type 11 reads key "11", then the
     * "鞋靴" list when the gender is "鞋靴", and the "服装" list otherwise.
     */
    private fun initSeason(dataBean: FliterDataBean) {
        val view = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).mView
                .findViewById(R.id.flContent))

        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity.requireActivity(), 3)

        val string = GsonUtil.mGson.toJson(dataBean.itemTreeValue)
        val bean1 = GsonUtil.mGson.fromJson<HashMap<*, *>>(string, HashMap::class.java)
        var list = mutableListOf<ChildrenBean>()
        val bean = bean1?.get(mSourceType.toString()) as LinkedTreeMap<*, *>?
        bean?.run {
            val bean2 = this[if (mParamsMap["gender"] == "鞋靴") "鞋靴" else "服装"]
            val data = bean2 as List<*>?
            data?.run {
                list.add(ChildrenBean(name = "不限"))
                for (it in this) {
                    // Each element is cast to String, so a non-string entry throws
                    // ClassCastException.
                    list.add(ChildrenBean(name = it as String))
                }
            }
        }

        mSeasonAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text,list)

        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mSeasonAdapter

        // A tapped season is highlighted and stored under "season". A null name is stored as "不限".
        mSeasonAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean1 = adapter.data[position] as ChildrenBean
            mSeasonAdapter?.select(bean1.name)
            mParamsMap["season"] = bean1.name ?: "不限"
            setSeasonText()
        }
    }

    /**
     * Unlike season and gender, a null region name is stored as "" here. setRegionText then treats
     * that as no pick.
     */
    private fun initRegion(dataBean: FliterDataBean) {
        val view = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiRegion).mView
                .findViewById(R.id.flContent))

        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity.requireActivity(), 3)

        mRegionAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)

        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mRegionAdapter

        mRegionAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as ChildrenBean
            mRegionAdapter?.select(bean.name)
            mParamsMap["region"] = bean.name ?: ""
            setRegionText()
        }

        val string = GsonUtil.mGson.toJson(dataBean.itemTreeValue)
        val data = GsonUtil.mGson.fromJson<ItemTreeValueBean>(string, ItemTreeValueBean::class.java)
        data.children?.run {
            val list = ArrayList<ChildrenBean>()
            list.add(ChildrenBean(name = "不限"))
            list.addAll(this)
            mRegionAdapter?.setNewData(list)
        }

        // Region is made visible once built, and show makes it visible again on each reopen.
        mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.VISIBLE
    }

    /**
     * Sends each category bean to its section builder by its itemName. Unknown names are ignored,
     * and sections with no bean keep null adapters.
     */
    private fun initFiItems() {
        mCategoryData?.run {
            for (bean in this) {
                    if (bean.itemName == AppUtils.getString(R.string.sex)) {
                        initBusiness(bean)
                    } else if (bean.itemName == AppUtils.getString(R.string.season)) {//季节
                        initSeason(bean)
                    } else if (bean.itemName == AppUtils.getString(R.string.city)) {
                        initRegion(bean)
                    } else if (bean.itemName == AppUtils.getString(R.string.goods_type)) {//商品类目
                        initCategory(bean)
                    } else if (bean.itemName == AppUtils.getString(R.string.cloth_design_consideration)) {//服装设计考虑因素
                        initDesignView(bean)
                    }
                }
        }
        // Runs after the loop because initBusinessCategory uses the season and goods-category
        // adapters that the loop creates.
        initDate()
        initBusinessCategory()
    }

    /**
     * Gender list: "不限" followed by the tree's children, in a three-column grid. An empty tree
     * gives an empty list.
     */
    private fun initBusiness(dataBean: FliterDataBean) {
        val view = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiBusiness).mView
                .findViewById(R.id.flContent))

        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity.requireActivity(), 3)

        val list = ArrayList<ChildrenBean>()

        val string = GsonUtil.mGson.toJson(dataBean.itemTreeValue)
        val data = GsonUtil.mGson.fromJson<ItemTreeValueBean>(string, ItemTreeValueBean::class.java)
        data.children?.run {
            list.add(ChildrenBean(name = "不限"))
            list.addAll(this)
        }

        mBusinessAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text,list)

        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mBusinessAdapter

        mBusinessAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean1 = adapter.data[position] as ChildrenBean
            mBusinessAdapter?.select(bean1.name)
            mParamsMap["gender"] = bean1.name ?: "不限"
            // resetDesign runs before setBusinessText so the design block is shown, or cleared and
            // hidden, for the new gender before the category tree is recomputed.
            resetDesign()
            setBusinessText()
        }
    }

    /**
     * Binds mContentView and the optional loading overlay. It must run before anything that reads
     * mContentView.
     */
    private fun onViewCreate(view: View) {
        mContentView = view
        mViewLoading = view.findViewById(R.id.viewLoading)
    }

    private fun showView() {
        // Slides the panel from one of its own heights below its place up into position over 500
        // ms.
        val translateAnimation = TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f)
        translateAnimation.duration = 500
        mContentView.visibility = View.VISIBLE
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            // The dim background is applied only once the slide has ended. hide clears it again
            // when its own slide starts.
            override fun onAnimationEnd(animation: Animation?) {
                //结束时调用
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) {
                //开始时调用
            }
        })
        mContentView.startAnimation(translateAnimation)

    }

    /**
     * Reverse slide: the panel moves down by its own height, and its background is cleared at the
     * start of the slide.
     */
    override fun hide() {
        val translateAnimation = TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f)
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                //结束时调用
                mFiItems?.forEach {
                    if (!it.value.isCollapse) {
                        it.value.changeStatus()
                    }
                }

                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
                //开始时调用
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }
        })
        translateAnimation.duration = 500
        mContentView.startAnimation(translateAnimation)
    }

    /**
     * Starts the slide-out if the panel is visible, then recycles the blurred snapshot unless it
     * is null or already recycled.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        if (mBlur == null || mBlur?.isRecycled == true) {
            return
        }
        // The run block returns the bitmap only while it is not recycled, so recycle is not called
        // twice.
        mBlur?.run {
            if (!this.isRecycled) {
                this
            } else {
                null
            }
        }?.recycle()
    }

    /**
     * Takes a snapshot of the window's decor view as the backdrop. Bitmap.createBitmap needs a
     * width and height above zero, so the decor view must already be laid out when the panel is
     * created.
     */
    private fun initRootView(view: View) {
        //获取当前 Activity 的根视图（DecorView）。
        val rootView = mActivity.requireActivity().window.decorView
        //创建一个与根视图尺寸相同的 Bitmap，用于保存根视图的内容。
        val bitmap = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888)
        rootView.draw(Canvas(bitmap))

        // The snapshot is handed to BlurBitmap.blur with radius 20f, and the result is kept in
        // mBlur so dismiss can recycle it.
        mBlur = BlurBitmap.blur(mActivity.requireActivity(), bitmap, 20f)

        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)

        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity.requireActivity())
        // The status-bar spacer's height is set to the reported status bar height. The ?. calls
        // skip this when the spacer or its layout params are missing.
        view.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = statusBarHeight

        //关闭
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            hide()
        }

        // The keys 1 to 13 must stay in step with the numbers passed to collapseOtherItem in
        // addStatusListener.
        mFiItems = HashMap()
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
        mFiItems?.put(12, view.findViewById(R.id.mFiBusiness))
        mFiItems?.put(13, view.findViewById(R.id.mFiPublishTime))

        view.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            // Confirm: for each two-level section with a non-blank first-level pick, the child
            // names of that pick are stored in CategoryUtils.map. onlyClothes is then set from the
            // switch, the map is passed to the fragment, and the panel hides.
            override fun onRightClick() {
                if (AppUtils.isFastClick()) {
                    return
                }

                if (!mParamsMap["categoryFirstName"].isNullOrBlank()) {
                    mGoodsCategoryFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["categoryFirstName"] ?: "") }
                }
                if (!mParamsMap["patternsFirstName"].isNullOrBlank()) {
                    mDesignPatternsFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["patternsFirstName"] ?: "") }
                }
                if (!mParamsMap["liningFirstName"].isNullOrBlank()) {
                    mDesignLiningFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["liningFirstName"] ?: "") }
                }
                if (!mParamsMap["ingredientsFirstName"].isNullOrBlank()) {
                    mDesignIngredientsFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["ingredientsFirstName"] ?: "") }
                }

                if (!mParamsMap["technologyFirstName"].isNullOrBlank()) {
                    mDesignTechnologyFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["technologyFirstName"] ?: "") }
                }

                if (!mParamsMap["collarTypeFirstName"].isNullOrBlank()) {
                    mDesignCollarTypeFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["collarTypeFirstName"] ?: "") }
                }

                if(mContentView.findViewById<Switch>(R.id.mSwitch).isChecked){
                    mParamsMap["onlyClothes"] = "1"
                } else{
                    mParamsMap["onlyClothes"] = "0"
                }

                // Passes mParamsMap itself, so the fragment receives the same instance that this
                // panel keeps editing.
                mActivity.onChooseTypeResult(mParamsMap)
                hide()
            }

            // Clears every section. resetBusiness removes gender, so initBusinessCategory hides
            // the goods-type section and keeps the current category data, and resetCategory at the
            // end only clears its picks.
            override fun onLeftClick() {
                mContentView.findViewById<Switch>(R.id.mSwitch).isChecked = false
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
                resetRegion()
                resetSeason()
                resetCategory()
            }
        })
    }

    /**
     * Stores "不限" for the first level and "" for the second, which matches the initial state the
     * click guards compare against.
     */
    private fun resetCategory() {
        mParamsMap["categorySecondName"] = ""
        mParamsMap["categoryFirstName"] = "不限"
        mGoodsCategoryFirstAdapter?.selectName("")
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("")
    }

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
     * Entry point for the date picker's result. Both values are stored as given and the header is
     * refreshed.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        mParamsMap["blogTimeStart"] = startDate
        mParamsMap["blogTimeEnd"] = endDate
        setDateText()
    }

    /**
     * A missing or empty season clears the header. Any other value is written to it.
     */
    private fun setSeasonText() {
        if (mParamsMap["season"].isNullOrEmpty()) {//都没值
            mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).setValue("")
            return;
        } else {//有一个值
            if(mParamsMap["season"]!=null&&mParamsMap["season"]=="不限"){
                mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).setValue("")
            }
            mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).setValue(mParamsMap["season"]?:"")
            return;
        }
    }

    /**
     * Same handling as setSeasonText, for the region header and the "region" key.
     */
    private fun setRegionText() {
        if (mParamsMap["region"].isNullOrEmpty()) {//都没值
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).setValue("")
            return;
        } else {//有一个值
            if(mParamsMap["region"]!=null&&mParamsMap["region"]=="不限"){
                mContentView.findViewById<FilterItemView>(R.id.mFiRegion).setValue("")
            }
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).setValue(mParamsMap["region"]?:"")
            return;
        }
    }

    /**
     * Toggles the loading overlay found in onViewCreate. The ?. leaves things unchanged when the
     * layout has no such view.
     */
    private fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    /**
     * Makes the sections an accordion: when any section expands, every other section is collapsed.
     * The number each listener passes is that section's key in mFiItems.
     */
    private fun addStatusListener() {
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

        mContentView.findViewById<FilterItemView>(R.id.mFiPublishTime).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(13)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiBusiness).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(12)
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
     * Calls changeStatus only on other sections that are currently expanded. The listeners act
     * only on expansion, so collapsing the others does not set off further collapses.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.forEach {
            if (it.key.toInt() != item) {
                if (!it.value.isCollapse) {
                    it.value.changeStatus()
                }
            }
        }
    }

    /**
     * Reopens the panel with the caller's picks. Entries equal to "不限" or "" are dropped first, so
     * the map holds only real picks. For example, {gender "不限", region "X", season ""} becomes
     * {region "X"}. A null or empty result leaves the map cleared.
     */
    override fun show(paramsMap: HashMap<String, String>?, title: String?, data: ArrayList<FliterDataBean>?, souceType: Int, mFunction: ((HashMap<String, String>) -> Unit)?) {
        var datas=paramsMap?.filterValues { it!="不限"&&it!="" }
        mParamsMap.clear()

        when{
            datas==null -> mParamsMap.clear()
            datas.isEmpty()->mParamsMap.clear()
            else->datas.run {
                forEach {
                    mParamsMap[it.key] = it.value
                }
            }
        }
        setSeasonText()
        setRegionText()
        // Also runs initBusinessCategory, so the category tree and season list are rebuilt for the
        // restored gender.
        setBusinessText()

        mSourceType = souceType
        // The highlights are restored from the map. A missing key selects "", which leaves no row
        // highlighted.
        mBusinessAdapter?.select(mParamsMap["gender"]?:"")
        mSeasonAdapter?.select(mParamsMap["season"]?:"")
        mRegionAdapter?.select(mParamsMap["region"]?:"")
        mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.VISIBLE

        // The header shows the first-level name alone, or "first second" when a second-level name
        // is stored. With neither set, it shows "不限".
        val categorySecondName = mParamsMap["categorySecondName"] ?: ""
        if (categorySecondName == "") {
            setCategoryText(mParamsMap["categoryFirstName"] ?: "不限")
        } else {
            if (mParamsMap["categorySecondName"] == "不限") {
                setCategoryText(mParamsMap["categoryFirstName"].toString())
            } else {
                setCategoryText("${mParamsMap["categoryFirstName"] ?: "不限"} ${mParamsMap["categorySecondName"] ?: ""}")
            }
        }
        mGoodsCategoryFirstAdapter?.selectName(mParamsMap["categoryFirstName"] ?: "")

        val checkCategoryFirst = mParamsMap["categoryFirstName"] ?: false == true || mParamsMap["categoryFirstName"] ?: "" != ""
        if (!checkCategoryFirst) {
            mGoodsCategorySecondAdapter?.setNewData(null)
        }

        //二级类目数据
        mGoodsCategoryFirstAdapter?.data?.forEach {
            if (!(it.name ?: "").isBlank()) {
                if (it.name == mParamsMap["categoryFirstName"] ?: "") {
                    val list2 = ArrayList<ChildrenBean>()
                    list2.add(ChildrenBean(name = "不限"))
                    it.children?.also {
                        list2.addAll(it)
                    }
                    mGoodsCategorySecondAdapter?.setNewData(list2)
                }
            }
        }
        //选择二级类目
        mGoodsCategorySecondAdapter?.selectName(mParamsMap["categorySecondName"] ?: "")

        // The switch is checked only when onlyClothes is exactly "1".
        mContentView.findViewById<Switch>(R.id.mSwitch).isChecked = mParamsMap["onlyClothes"] == "1"

        // resetDesign runs before showDesign. With gender "鞋靴", the design keys are cleared first,
        // so showDesign then restores empty headers.
        resetDesign()
        showDesign()

        showView()
    }

    /**
     * Restores each design header and adapter highlight from the map. Two-level sections default
     * to "不限" for the first level and "" for the second when their keys are missing.
     */
    private fun showDesign() {
        setColorsText()//颜色
        mDesignColorsAdapter?.select(mParamsMap["colorName"] ?: "")

        setDesignSimpleText(mContentView.findViewById<FilterItemView>(R.id.mFiStyles), mParamsMap["styleFirstName"] ?: "")//风格
        mDesignStyleAdapter?.select(mParamsMap["styleFirstName"] ?: "")

        setDesignSimpleText(mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette), mParamsMap["silhouette"] ?: "")//廓型版型
        mDesignSilhouetteAdapter?.select(mParamsMap["silhouette"] ?: "")

        val patternsFirstName = mParamsMap["patternsFirstName"] ?: "不限"
        val patternsSecondName = mParamsMap["patternsSecondName"] ?: ""
        //图案
        setDesignSecondAdapter(mDesignPatternsFirstAdapter, mDesignPatternsSecondAdapter, patternsFirstName, patternsSecondName, mContentView.findViewById(R.id.mFiPatterns))

        val liningFirstName = mParamsMap["liningFirstName"] ?: "不限"
        val liningSecondName = mParamsMap["liningSecondName"] ?: ""
        //里料
        setDesignSecondAdapter(mDesignLiningFirstAdapter, mDesignLiningSecondAdapter, liningFirstName, liningSecondName, mContentView.findViewById(R.id.mFiLining))

        val ingredientsFirstName = mParamsMap["ingredientsFirstName"] ?: "不限"
        val ingredientsSecondName = mParamsMap["ingredientsSecondName"] ?: ""
        //面料
        setDesignSecondAdapter(mDesignIngredientsFirstAdapter, mDesignIngredientsSecondAdapter, ingredientsFirstName,
                ingredientsSecondName, mContentView.findViewById(R.id.mFiIngredients))

        val technologyFirstName = mParamsMap["technologyFirstName"] ?: "不限"
        val technologySecondName = mParamsMap["technologySecondName"] ?: ""
        //工艺
        setDesignSecondAdapter(mDesignTechnologyFirstAdapter, mDesignTechnologySecondAdapter, technologyFirstName,
                technologySecondName, mContentView.findViewById(R.id.mFiTechnology))

        val collarTypeFirstName = mParamsMap["collarTypeFirstName"] ?: "不限"
        val collarTypeSecondName = mParamsMap["collarTypeSecondName"] ?: ""
        //领型
        setDesignSecondAdapter(mDesignCollarTypeFirstAdapter, mDesignCollarTypeSecondAdapter, collarTypeFirstName,
                collarTypeSecondName, mContentView.findViewById(R.id.mFiCollarType))
    }

    /**
     * Restores one two-level section. The header shows the first-level name alone when the second
     * is "" or "不限", and "first second" otherwise. For example, first "A" and second "B" gives "A
     * B".
     */
    private fun setDesignSecondAdapter(adapterFirst: OptCategoryTypeFirstAdapter?, adapterSecond: OptCategoryTypeSecondAdapter?
                                       , firstName: String,
                                       secondName: String, filterItemView: FilterItemView) {
        if (secondName == "") {
            setDesignText(firstName, filterItemView)
        } else if (secondName == "不限") {
            setDesignText(firstName, filterItemView)
        } else {
            setDesignText("$firstName $secondName", filterItemView)
        }
        adapterFirst?.selectName(firstName)
        // A first level of "不限" or "" clears the second list. Otherwise the list is rebuilt from
        // the matching entry's children.
        if (firstName == "不限" || firstName == "") {
            adapterSecond?.setNewData(null)
        } else {
            val childrenBean = adapterFirst?.data
            childrenBean?.forEach {
                if (!(it.name ?: "").isBlank()) {
                    if (it.name == firstName) {
                        val childBean = ArrayList<ChildrenBean>()
                        childBean.add(ChildrenBean(name = "不限"))
                        it.children?.also {
                            childBean.addAll(it)
                        }
                        // Size 1 means only the prepended "不限" row, because the entry has no
                        // children, so the list is cleared and the empty view shows instead.
                        if (childBean.size == 1) {
                            adapterSecond?.setNewData(null)
                        } else {
                            adapterSecond?.setNewData(childBean)
                        }
                    }
                }
            }
            //选择二级类目
            adapterSecond?.selectName(secondName)
        }
    }

    /**
     * Part of FindPictureImpl. This panel has no brand section, so the result is ignored.
     */
    override fun onBrandPickResult(brand: String, position: Int) {
    }
}
