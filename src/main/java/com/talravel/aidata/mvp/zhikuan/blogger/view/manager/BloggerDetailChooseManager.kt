/*
 * Runs a slide-up filter panel over the blogger detail screen. It blurs a snapshot of the activity
 * as the backdrop and builds pickers inside FilterItemView sections for goods category, date
 * range, note type, colour and several design attributes. Every choice is stored as a string entry
 * in mParamsMap. Construction seeds the map, binds the views, wires the expand listeners, builds
 * the sections from category data and animates the panel in. show() later loads a new parameter
 * map and title, then resets or re-syncs each section before animating in again. Confirm publishes
 * first-level children to CategoryUtils.map, folds the style choices into "styleFirstName", hides
 * the panel and passes mParamsMap to the callback.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.manager

import android.annotation.SuppressLint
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
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseMultiTypeAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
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
 * The title selects which category tree is used ("鞋靴", titles containing "童", or others) and hides
 * the goods section when it is empty or "不限". A sourceType of 37 is the only value that shows the
 * note-type section. The function receives the live parameter map on confirm. The paramsMap passed
 * in is copied entry by entry into mParamsMap, so later edits here do not write back into the
 * caller's map.
 */
class BloggerDetailChooseManager(
    activity: BloggerDetailActivity,
    view: View,
    paramsMap: HashMap<String, String>? = null,
    categoryData: ArrayList<FliterDataBean>? = null,
    title: String,
    sourceType: Int? = 11,
    function: (HashMap<String, String>) -> Unit
) : FindPictureImpl {

    /**
     * This is the only store of selections. Reset helpers either remove a key (date, colour,
     * style, silhouette, note type) or write the "不限" / "" pair (category and the two-level design
     * groups), so after a reset some keys are still present in the map handed to the callback.
     */
    private val mParamsMap =
        HashMap<String, String>()//用于给外部传递搜索参数
    /**
     * This is fixed at construction. initFiItems reads it once to build sections, and
     * initBusinessCategory scans it again on every show() to choose the goods category tree.
     */
    private val mCategoryData = categoryData//分类数据
    /**
     * The style group is multi-select. Its chosen names live in the adapter's mSelectType rather
     * than in mParamsMap until confirm joins them into "styleFirstName".
     */
    private var mDesignStyleAdapter: BaseMultiTypeAdapter? = null
    /**
     * The paired first/second adapters for patterns, lining, ingredients, technology and collar
     * type are created only when initDesignView finds a matching child group. Otherwise they stay
     * null, and every reset or sync call on them does nothing through the safe calls.
     */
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
     * This is created in initColor only when the design data contains a "色系" group.
     */
    private var mDesignColorsAdapter: ColorsTypeAdapter? = null
    /**
     * These are created by initCategory only when the category data has a goods-type entry. Until
     * then, show() and resetCategory only update the label and the map.
     */
    private var mGoodsCategoryFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: OptCategoryTypeSecondAdapter? = null
    /**
     * Silhouette is a single-select group. Its choice is written straight into
     * mParamsMap["silhouette"] on every tap.
     */
    private var mDesignSilhouetteAdapter: GoodsTypeAdapter? = null
    /**
     * The date grid adapter. Its mTitle is compared with the tapped label to detect a second tap
     * on the current preset.
     */
    private var mDateAdapter: BaseTypeAdapter? = null
    private lateinit var mContentView: View
    /**
     * This holds the blurred backdrop bitmap. dismiss() detaches it from the ImageView and
     * recycles it.
     */
    private var mBlur: Bitmap? = null
    private val mActivity = activity
    /**
     * Maps fixed keys 1 to 11 to the sections. The same numbers are passed to collapseOtherItem by
     * each section's expand listener, so a key and its listener must stay in step.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private var mViewLoading: View? = null
    private val mFunction = function
    /**
     * Can be reassigned by show(). A changed title triggers a reset of the design and category
     * groups before the new value is stored.
     */
    private var mTitle = title
    /**
     * Only 37 enables the note-type section, both at build time and in show().
     */
    private var mSourceType = sourceType
    private var mNoteTypeAdapter: GoodsTypeAdapter? = null

    /**
     * The order is required. initRootView needs only the passed view, but onViewCreate must assign
     * mContentView before addStatusListener and initFiItems read it. Sections must exist before
     * showView starts the entry animation.
     */
    init {
        // Entries are copied before the sections are built. initCategory can therefore restore a
        // previous category choice from them, whereas initDate clears any date keys again.
        paramsMap?.let {
            for (entry in it.entries) {
                mParamsMap.put(entry.key, entry.value)
            }
        }
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        initFiItems()
        showView()
    }


    /**
     * 初始化笔记类型选项组件
     */
    private fun initNoteType() {
        // Returning early leaves mNoteTypeAdapter null, so later resetNoteType and select calls on
        // it do nothing.
        if (mSourceType != 37) {
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).visibility = View.GONE
            return
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).visibility = View.VISIBLE
        // Because a non-null root is passed, LayoutInflater attaches the layout to flContent and
        // returns that FrameLayout. The following findViewById calls therefore search inside the
        // section's content frame.
        val layoutBase = mActivity.layoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).mView.findViewById<FrameLayout>(
                R.id.flContent
            )
        )
        //构造RecyclerView
        layoutBase.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        mNoteTypeAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
        layoutBase.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mNoteTypeAdapter
        // A tap selects the tapped name and writes it under "noteType", using "不限" when the name
        // is null. Picking the "不限" entry stores "不限", which setNoteTypeText then displays as is.
        mNoteTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as ChildrenBean
            mNoteTypeAdapter?.select(bean.name)
            mParamsMap["noteType"] = bean.name ?: "不限"
            setNoteTypeText()
        }
        // These are three fixed options. Index 0 is the "不限" entry.
        val siteList = ArrayList<ChildrenBean>()
        siteList.add(ChildrenBean(null, "不限"))
        siteList.add(ChildrenBean(null, "图文笔记"))
        siteList.add(ChildrenBean(null, "视频笔记"))
        mNoteTypeAdapter?.setNewData(siteList)
    }

    /**
     * The date grid is fixed at 144dp high with three columns listing zk_array_date. Tap positions
     * 0 to 2 are presets, position 3 opens a custom range picker, and any further position falls
     * back to the first preset.
     */
    private fun initDate() {
        val layoutBase = mActivity.layoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            mContentView.findViewById<FilterItemView>(R.id.mFiDate).mView.findViewById<FrameLayout>(
                R.id.flContent
            )
        )
        layoutBase.findViewById<ConstraintLayout>(R.id.mCl).layoutParams.height = AppUtils.dp2px(144f)
        layoutBase.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val goodsTypeList = ArrayList<String>()
        val array = AppUtils.resource.getStringArray(R.array.zk_array_date)
        goodsTypeList.addAll(array)
        mDateAdapter = BaseTypeAdapter(
            mActivity,
            R.layout.item_goods_choose_text,
            goodsTypeList
        )
        layoutBase.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mDateAdapter
        mDateAdapter?.setOnItemClickListener { adapter, _, position ->
            val selectDateType = adapter.data[position] as String
            // A second tap on the label that the adapter already has as mTitle clears the date.
            // Position 3 is exempt so the custom picker can be opened again while a custom range
            // is active.
            if (position != 3 && selectDateType == mDateAdapter?.mTitle) {
                resetDate()
                return@setOnItemClickListener
            }
            // Every preset ends at DateUtils.yesterdayDate. Position 0 starts at sevenBeforeDate,
            // position 1 at getDate(-15) and position 2 at lastMonthDate. setDateText recomputes
            // these same values to map a stored range back to its label.
            when (position) {
                0 -> {
                    mParamsMap["blogTimeStart"] =
                        DateUtils.sevenBeforeDate
                    mParamsMap["blogTimeEnd"] =
                        DateUtils.yesterdayDate
                }
                1 -> {
                    mParamsMap["blogTimeStart"] =
                        DateUtils.getDate(-(15))
                    mParamsMap["blogTimeEnd"] =
                        DateUtils.yesterdayDate
                }
                2 -> {
                    mParamsMap["blogTimeStart"] =
                        DateUtils.lastMonthDate
                    mParamsMap["blogTimeEnd"] =
                        DateUtils.yesterdayDate
                }
                // Toggles the date section, then starts DatePickerActivity for request 103,
                // passing the current range (null extras when unset). The picked range arrives
                // later through onDatePickerResult. Until then, setDateText below re-shows the old
                // range.
                3 -> {
                    mContentView.findViewById<FilterItemView>(R.id.mFiDate)
                        .changeStatus()
                    val intent = Intent(mActivity, DatePickerActivity::class.java)
                    intent.putExtra(
                        "startDate",
                        mParamsMap["blogTimeStart"]
                    )
                    intent.putExtra("endDate", mParamsMap["blogTimeEnd"])
                    intent.putExtra("isContainToday", true)
                    mActivity.startActivityForResult(intent, 103)
                    mActivity.overridePendingTransition(
                        R.anim.activity_pop_open,
                        R.anim.activity_pop_stay
                    )
                }
                else -> {
                    mParamsMap["blogTimeStart"] =
                        DateUtils.sevenBeforeDate
                    mParamsMap["blogTimeEnd"] =
                        DateUtils.yesterdayDate
                }
            }
            setDateText()
        }
        // The date always starts cleared at construction, even if the initial paramsMap carried
        // blogTimeStart or blogTimeEnd.
        resetDate()
    }


    /**
     * 重置时间组件信息
     */
    private fun resetDate() {
        mParamsMap.remove("blogTimeStart")
        mParamsMap.remove("blogTimeEnd")
        setDateText()
    }

    /**
     * 显示当前已选择的时间
     */
    private fun setDateText() {
        // The stored range is mapped back to a label by recomputing each preset. For example,
        // start == sevenBeforeDate and end == yesterdayDate shows array[0]. A custom range that
        // happens to equal a preset is shown as that preset. With both dates empty, the selection
        // and label are cleared. Otherwise a single day shows one date, and a longer span shows
        // "start至end" with the custom entry array[3] selected.
        val startDate = mParamsMap["blogTimeStart"] ?: ""
        val endDate = mParamsMap["blogTimeEnd"] ?: ""
        val array = AppUtils.resource.getStringArray(R.array.zk_array_date)

        val viewText = StringBuilder()
        when {
            startDate == DateUtils.sevenBeforeDate && endDate == DateUtils.yesterdayDate -> {
                viewText.append(array[0])
                mDateAdapter?.select(array[0])
            }
            startDate == DateUtils.getDate(-(15)) && endDate == DateUtils.yesterdayDate -> {
                viewText.append(array[1])
                mDateAdapter?.select(array[1])
            }
            startDate == DateUtils.lastMonthDate && endDate == DateUtils.yesterdayDate -> {
                viewText.append(array[2])
                mDateAdapter?.select(array[2])
            }
            startDate == "" && endDate == "" -> {
                mDateAdapter?.select("")
            }
            else -> {
                if (startDate == endDate) {
                    viewText.append(startDate)
                } else {
                    viewText.append(startDate).append("至").append(endDate)
                }
                mDateAdapter?.select(array[3])
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiDate).setValue(viewText.toString())
    }

    /**
     *初始化业务品类数据
     */
    @SuppressLint("SetTextI18n")
    private fun initBusinessCategory() {
        // Chooses the category tree from the title: the goods-type entry for ordinary titles, "童装"
        // when the title contains "童", and the shoes category for "鞋靴". The loop does not stop at
        // the first match, so a later matching entry replaces an earlier one.
        var categoryBean = FliterDataBean()
        mCategoryData?.let {
            for (bean in it) {
                val isBusinessCategory = when (bean.itemName) {
                    AppUtils.getString(R.string.goods_type) -> mTitle != "鞋靴" && !mTitle.contains("童")
                    "童装" -> mTitle.contains("童")
                    AppUtils.getString(R.string.shoes_category) -> mTitle == "鞋靴"
                    else -> false
                }
                if (isBusinessCategory)
                    categoryBean = bean
            }
        }

        // Re-reads itemTreeValue as an ItemTreeValueBean by serializing it with Gson and parsing
        // the JSON back into the typed bean.
        val json = GsonUtil.mGson.toJson(categoryBean.itemTreeValue)
        val categoryValue =
            GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
        if (null != categoryValue.children) {
            val list = ArrayList<ChildrenBean>()
            list.add(ChildrenBean(null, "不限"))
            list.addAll(categoryValue.children!!)

            // The first-level list is replaced only when the new list (a "不限" entry plus the
            // tree's children) differs element by element from the current data. If the list being
            // replaced was non-empty, resetCategory runs first because the old selection may not
            // exist in the new tree. On the first build the data is empty, so no reset occurs.
            val data = mGoodsCategoryFirstAdapter?.data
            val size = data?.size ?: 0
            if (data != list) {
                if (size != 0)
                    resetCategory()
                mGoodsCategoryFirstAdapter?.setNewData(list)
            }
        }
    }

    /**
     * 重置服装设计
     */
    private fun resetDesign() {
        // For "鞋靴" every design group is cleared and the whole design container is hidden. For any
        // other title the container is only made visible again, and existing selections are kept.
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
     * 初始化服装设计视图
     */
    private fun initDesignView(bean: FliterDataBean) {
        // Each child group is matched by itemName, and a fresh adapter pair is created only for a
        // recognised name. Unrecognised groups are skipped. The colour group is matched by the
        // literal "色系" rather than a string resource.
        resetDesign()
        val json = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val tree = GsonUtil.mGson.fromJson(json, ItemTreeValueListBean::class.java)
        if (null != tree.children) {
            for (children in tree.children!!) {
                when (children.itemName) {
                    "色系" -> {
                        initColor(children)
                    }
                    AppUtils.getString(R.string.styles) -> {
                        // Passing a BaseMultiTypeAdapter selects the multi-select overload of
                        // initDesignSimpleDeck. The silhouette branch below passes a
                        // GoodsTypeAdapter and gets the single-select overload.
                        mDesignStyleAdapter =
                            BaseMultiTypeAdapter(R.layout.item_goods_choose_text, null)
                        val filterStyle =
                            mContentView.findViewById<FilterItemView>(R.id.mFiStyles)
                        initDesignSimpleDeck(
                            children,
                            filterStyle,
                            mDesignStyleAdapter,
                            "styleFirstName"
                        )
                    }
                    AppUtils.getString(R.string.patterns) -> {
                        mDesignPatternsSecondAdapter =
                            OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                        mDesignPatternsFirstAdapter =
                            OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                        val filterPatterns =
                            mContentView.findViewById<FilterItemView>(R.id.mFiPatterns)
                        initDesignDoubleDeck(
                            children,
                            filterPatterns,
                            mDesignPatternsFirstAdapter,
                            mDesignPatternsSecondAdapter,
                            "patternsFirstName",
                            "patternsSecondName"
                        )
                    }
                    AppUtils.getString(R.string.lining) -> {
                        mDesignLiningSecondAdapter =
                            OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                        mDesignLiningFirstAdapter =
                            OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                        val filterLining =
                            mContentView.findViewById<FilterItemView>(R.id.mFiLining)
                        initDesignDoubleDeck(
                            children,
                            filterLining,
                            mDesignLiningFirstAdapter,
                            mDesignLiningSecondAdapter,
                            "liningFirstName",
                            "liningSecondName"
                        )
                    }
                    AppUtils.getString(R.string.ingredients) -> {
                        mDesignIngredientsSecondAdapter =
                            OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                        mDesignIngredientsFirstAdapter =
                            OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                        val filterComponent =
                            mContentView.findViewById<FilterItemView>(R.id.mFiIngredients)
                        initDesignDoubleDeck(
                            children,
                            filterComponent,
                            mDesignIngredientsFirstAdapter,
                            mDesignIngredientsSecondAdapter,
                            "ingredientsFirstName",
                            "ingredientsSecondName"
                        )
                    }
                    AppUtils.getString(R.string.technology) -> {
                        mDesignTechnologySecondAdapter =
                            OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                        mDesignTechnologyFirstAdapter =
                            OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                        val filterTechnology =
                            mContentView.findViewById<FilterItemView>(R.id.mFiTechnology)
                        initDesignDoubleDeck(
                            children,
                            filterTechnology,
                            mDesignTechnologyFirstAdapter,
                            mDesignTechnologySecondAdapter,
                            "technologyFirstName",
                            "technologySecondName"
                        )
                    }
                    AppUtils.getString(R.string.silhouette) -> {
                        mDesignSilhouetteAdapter =
                            GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
                        val filterSilhouette =
                            mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette)
                        initDesignSimpleDeck(
                            children,
                            filterSilhouette,
                            mDesignSilhouetteAdapter,
                            "silhouette"
                        )
                    }
                    AppUtils.getString(R.string.collar_type) -> {
                        mDesignCollarTypeSecondAdapter =
                            OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                        mDesignCollarTypeFirstAdapter =
                            OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                        val filterCollarType =
                            mContentView.findViewById<FilterItemView>(R.id.mFiCollarType)
                        initDesignDoubleDeck(
                            children, filterCollarType, mDesignCollarTypeFirstAdapter,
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
     * 初始化颜色组件
     */
    private fun initColor(bean: FliterDataBean) {
        // The colour grid has five columns. The white "不限" entry is prepended only when the tree
        // has children, so an empty tree yields an empty grid.
        val layoutBase = mActivity.layoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            mContentView.findViewById<FilterItemView>(R.id.mFiColors).mView.findViewById<FrameLayout>(
                R.id.flContent
            )
        )
        //构造RecyclerView
        layoutBase.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 5)
        //构造颜色列表，并添加不限
        val colorList = ArrayList<ColorsBean>()
        val json = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val colorValue =
            GsonUtil.mGson.fromJson(json, ItemColorTreeValueBean::class.java)
        if (null != colorValue.children) {
            colorList.add(
                ColorsBean(
                    null,
                    "不限",
                    null,
                    "#ffffff",
                    null
                )
            )
            for (color in colorValue.children!!) {
                colorList.add(color)
            }
        }
        mDesignColorsAdapter = ColorsTypeAdapter(R.layout.item_design_choose, colorList)
        layoutBase.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mDesignColorsAdapter
        // A tap selects the colour by name and stores it under "colorName", using "不限" when the
        // name is null.
        mDesignColorsAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as ColorsBean
            mDesignColorsAdapter?.select(bean.name)
            mParamsMap["colorName"] = bean.name ?: "不限"
            setColorsText()
        }
    }

    /**
     * 服装设计简单组件初始化
     */
    private fun initDesignSimpleDeck(
        bean: FliterDataBean,
        view: FilterItemView,
        adapter: BaseMultiTypeAdapter?,
        apiType: String
    ) {
        // Multi-select variant. Taps change the adapter's selection set and refresh the label, but
        // they write nothing to mParamsMap except removing the key on "不限". Confirm later builds
        // "styleFirstName" from mSelectType.
        val layoutBase = mActivity.layoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            view.mView.findViewById<FrameLayout>(
                R.id.flContent
            )
        )
        //构造RecyclerView
        layoutBase.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        //构造列表，并添加不限
        val list = ArrayList<ChildrenBean>()
        val json = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val colorValue =
            GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
        if (null != colorValue.children) {
            // "不限" is prepended only when the tree has children, so position 0 is the clear-all
            // entry whenever the list is non-empty.
            list.add(ChildrenBean(null, "不限"))
            for (value in colorValue.children!!) {
                list.add(value)
            }
        }
        layoutBase.findViewById<RecyclerView>(R.id.mRvFliter).adapter = adapter
        adapter?.setNewData(list)
        adapter?.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position] as ChildrenBean
            // Tapping "不限" empties the selection and removes apiType. Any other name goes to
            // adapter.select. The label is then rebuilt from mSelectType joined by commas; for
            // example ["A", "B"] gives "A,B", and an empty set gives "".
            if (bean.name == "不限") {
                adapter.clearList()
                mParamsMap.remove(apiType)
            } else {
                adapter.select(bean.name)
            }
            var selectText = ""
            for (type in adapter.mSelectType) {
                selectText = if (selectText != "") {
                    "$selectText,$type"
                } else {
                    "$type"
                }
            }
            setDesignSimpleText(view, selectText)
        }
    }

    /**
     * 服装设计简单组件初始化
     */
    private fun initDesignSimpleDeck(
        bean: FliterDataBean,
        view: FilterItemView,
        adapter: GoodsTypeAdapter?,
        apiType: String
    ) {
        // Single-select variant. Each tap immediately stores the chosen name under apiType.
        val layoutBase = mActivity.layoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            view.mView.findViewById<FrameLayout>(
                R.id.flContent
            )
        )
        //构造RecyclerView
        layoutBase.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        //构造列表
        val list = ArrayList<ChildrenBean>()
        val json = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val colorValue =
            GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
        if (null != colorValue.children) {
            list.add(ChildrenBean(null, "不限"))
            for (value in colorValue.children!!) {
                list.add(value)
            }
        }
        layoutBase.findViewById<RecyclerView>(R.id.mRvFliter).adapter = adapter
        adapter?.setNewData(list)
        adapter?.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position] as ChildrenBean
            adapter.select(bean.name)
            // Tapping "不限" stores "不限" under apiType, and setDesignSimpleText then shows it as a
            // blank label.
            mParamsMap[apiType] = bean.name ?: "不限"
            setDesignSimpleText(view, mParamsMap[apiType])
        }
    }

    /**
     * 设置设计風格文本
     */
    private fun setDesignSimpleText(
        view: FilterItemView,
        type: String?
    ) {
        // Null, empty and "不限" all clear the label. Any other value, including a comma-joined
        // style list, is shown unchanged.
        if (type == null || type.isEmpty()) {
            view.setValue("")
        } else {
            if (type == "不限") {
                view.setValue("")
            } else {
                view.setValue(type)
            }
        }
    }


    /**
     * 设置设计相关文本
     */
    private fun setDesignText(text: String?, view: FilterItemView) {
        // Callers pass "" to clear the label. Any other text is shown as given.
        val selectText = if (text == "不限 ") "" else text
        view.setValue(selectText)
    }


    /**
     * 设置颜色文本
     */
    private fun setColorsText() {
        // Reads the stored colour directly. When no colour key is set, setValue receives null.
        val colorName =
            if (mParamsMap["colorName"] == "不限 ") "" else mParamsMap["colorName"]
        mContentView.findViewById<FilterItemView>(R.id.mFiColors).setValue(colorName)
    }


    /**
     * 设计二级数据初始化
     */
    private fun initDesignDoubleDeck(
        bean: FliterDataBean,
        view: FilterItemView,
        firstAdapter: OptCategoryTypeFirstAdapter?,
        secondAdapter: OptCategoryTypeSecondAdapter?,
        firstType: String,
        secondType: String
    ) {
        // Builds a two-column picker in the group's content frame. The first-level list holds "不限"
        // plus the tree's children. The second level starts empty and shows the empty view until a
        // first-level item with children is chosen.
        val layoutBase = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_category,
            view.mView.findViewById<FrameLayout>(
                R.id.flContent
            )
        )
        //构造RecyclerView
        layoutBase.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        layoutBase.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        layoutBase.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = firstAdapter
        layoutBase.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = secondAdapter
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        secondAdapter?.setEmptyView(emptyView)

        firstAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = when (val item = adapter.data[position]) {
                is ChildrenBean -> {
                    item
                }
                else -> {
                    null
                }
            }
            if (bean == null) return@setOnItemClickListener

            // Tapping the current first-level name does nothing, and with no key stored the
            // current name counts as "不限". Choosing a new item stores its name, resets the second
            // level to "不限" and selects the item. A real name loads "不限" plus its children into
            // the second list and scrolls it to the top. Choosing "不限" clears the label and the
            // second list.
            val selectFirstName = mParamsMap[firstType] ?: "不限"
            bean.name?.let {
                if (it.contentEquals(selectFirstName)) return@setOnItemClickListener
                mParamsMap[firstType] = it
                mParamsMap[secondType] = "不限"
                firstAdapter.selectName(it)
                if (it.isNotEmpty() && "不限" != it) {
                    setDesignText(bean.name, view)
                    val list = ArrayList<ChildrenBean>()
                    list.add(ChildrenBean(null, "不限"))
                    bean.children?.let { categorySi ->
                        list.addAll(categorySi)
                    }
                    secondAdapter?.newData(list)
                    layoutBase.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                } else {
                    setDesignText("", view)
                    secondAdapter?.setNewData(null)
                }
            }
        }

        // When the first adapter reports a selected bean that has children, the second list is
        // rebuilt as "不限" plus those children. A bean without children leaves the second list
        // unchanged.
        firstAdapter?.setOnSelectedFirstListener(object :
            OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(bean: ChildrenBean) {
                if (null != bean.children) {
                    val list = ArrayList<ChildrenBean>()
                    list.add(ChildrenBean(null, "不限"))
                    bean.children?.let { categorySi ->
                        list.addAll(categorySi)
                    }
                    secondAdapter?.setNewData(list)
                }
            }
        })

        secondAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = when (val item = adapter.data[position]) {
                is ChildrenBean -> {
                    item
                }
                else -> {
                    null
                }
            }
            if (bean == null) return@setOnItemClickListener

            // Tapping the current second-level name does nothing. Position 0 ("不限") stores "" and
            // the label shows only the first name. Any other position stores its name and labels
            // "first second"; for example, first "A" and a tap on "B" store B and show "A B".
            var selectText = mParamsMap[firstType] ?: ""
            val selectSecondName = mParamsMap[secondType] ?: ""
            bean.name?.let {
                if (it.contentEquals(selectSecondName)) return@setOnItemClickListener
                if (position != 0) {
                    selectText = "$selectText ${bean.name}"
                    mParamsMap[secondType] = it
                } else {
                    mParamsMap[secondType] = ""
                }
                secondAdapter.selectName(mParamsMap[secondType] ?: "")
                setDesignText(selectText, view)
            }
        }

        val json = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val categoryValue =
            GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
        if (null != categoryValue.children) {
            val list = ArrayList<ChildrenBean>()
            list.add(ChildrenBean(null, "不限"))
            list.addAll(categoryValue.children!!)
            firstAdapter?.setNewData(list)
        }
        // The second level always starts empty at build time, whatever the first list contains.
        secondAdapter?.setNewData(null)
    }

    /**
     * 重置颜色
     */
    private fun resetDesignColor() {
        // Unlike the two-level groups, colour is cleared by removing its key, so no "不限" marker is
        // left in the map.
        mDesignColorsAdapter?.select("")
        mParamsMap.remove("colorName")
        setColorsText()
    }

    /**
     * 重置风格
     */
    private fun resetDesignStyle() {
        mDesignStyleAdapter?.clearList()
        mParamsMap.remove("styleFirstName")
        val view = mContentView.findViewById<FilterItemView>(R.id.mFiStyles)
        setDesignText("", view)
    }

    /**
     * 重置轮廓
     */
    private fun resetDesignSilhouette() {
        mDesignSilhouetteAdapter?.select("")
        mParamsMap.remove("silhouette")
        val view = mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette)
        setDesignText("", view)
    }

    /**
     * 重置图案
     */
    private fun resetDesignPatterns() {
        // Two-level groups reset to the "不限" / "" pair rather than removing their keys. Confirm's
        // isNullOrBlank test therefore still sees a non-blank first name ("不限") after a reset.
        mParamsMap["patternsSecondName"] = ""
        mParamsMap["patternsFirstName"] = "不限"
        mDesignPatternsFirstAdapter?.selectName("")
        mDesignPatternsSecondAdapter?.newData(null)
        val view = mContentView.findViewById<FilterItemView>(R.id.mFiPatterns)
        setDesignText("", view)
    }

    /**
     * 重置里料
     */
    private fun resetDesignLining() {
        mParamsMap["liningSecondName"] = ""
        mParamsMap["liningFirstName"] = "不限"
        mDesignLiningFirstAdapter?.selectName("")
        mDesignLiningSecondAdapter?.newData(null)
        val view = mContentView.findViewById<FilterItemView>(R.id.mFiLining)
        setDesignText("", view)
    }

    /**
     * 重置成分
     */
    private fun resetDesignIngredients() {
        mParamsMap["ingredientsSecondName"] = ""
        mParamsMap["ingredientsFirstName"] = "不限"
        mDesignIngredientsFirstAdapter?.selectName("")
        mDesignIngredientsSecondAdapter?.newData(null)
        val view = mContentView.findViewById<FilterItemView>(R.id.mFiIngredients)
        setDesignText("", view)
    }

    /**
     * 重置工艺
     */
    private fun resetDesignTechnology() {
        mParamsMap["technologySecondName"] = ""
        mParamsMap["technologyFirstName"] = "不限"
        mDesignTechnologyFirstAdapter?.selectName("")
        mDesignTechnologySecondAdapter?.newData(null)
        val view = mContentView.findViewById<FilterItemView>(R.id.mFiTechnology)
        setDesignText("", view)
    }

    /**
     * 重置领型
     */
    private fun resetDesignCollarType() {
        mParamsMap["collarTypeSecondName"] = ""
        mParamsMap["collarTypeFirstName"] = "不限"
        mDesignCollarTypeFirstAdapter?.selectName("")
        mDesignCollarTypeSecondAdapter?.newData(null)
        val view = mContentView.findViewById<FilterItemView>(R.id.mFiCollarType)
        setDesignText("", view)
    }

    /**
     * Finds the first-level bean whose name equals categoryItemName and stores its children's
     * names (null names become "") in CategoryUtils.map under that name, replacing any earlier
     * list. If no bean matches, the map is left unchanged.
     */
    private fun initActivitymParamMap(adapter: OptCategoryTypeFirstAdapter, categoryItemName: String) {
        val data = adapter.data
        for (bean in data) {
            if (bean.name == categoryItemName) {
                val list = ArrayList<String>()
                bean.children?.let {
                    for (value in it) {
                        val name = value.name ?: ""
                        list.add(name)
                    }
                }
                CategoryUtils.map[categoryItemName] = list
            }
        }
    }

    /**
     * 初始化类目数据
     */
    private fun initCategory(bean: FliterDataBean) {
        // Builds the goods category picker. The first-level click, the selection listener and the
        // second-level click follow the same rules as the design two-level groups, but they use
        // the fixed keys "categoryFirstName" and "categorySecondName" and update the label through
        // setCategoryText.
        val layoutBase = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_category,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).mView.findViewById<FrameLayout>(
                R.id.flContent
            )
        )
        //构造RecyclerView
        layoutBase.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        layoutBase.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)

        // Fresh adapters are created on each call, and initBusinessCategory below fills the first
        // level only after the listeners are attached.
        mGoodsCategorySecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)

        layoutBase.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        layoutBase.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.setEmptyView(emptyView)
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = when (val item = adapter.data[position]) {
                is ChildrenBean -> {
                    item
                }
                else -> {
                    null
                }
            }
            if (bean == null) {
                return@setOnItemClickListener
            }
            val selectFirstName = mParamsMap["categoryFirstName"] ?: "不限"
            bean.name?.let {
                if (it.contentEquals(selectFirstName)) return@setOnItemClickListener
                mParamsMap["categoryFirstName"] = it
                mParamsMap["categorySecondName"] = "不限"
                mGoodsCategoryFirstAdapter?.selectName(it)
                if (it.isNotEmpty() && "不限" != it) {
                    val list = ArrayList<String>()
                    bean.children?.let { categorySi ->
                        for (value in categorySi) {
                            val name = value.name ?: ""
                            list.add(name)
                        }
                    }
                    setCategoryText(bean.name)

                    val list1 = ArrayList<ChildrenBean>()
                    list1.add(ChildrenBean(null, "不限"))
                    bean.children?.let { categorySi ->
                        list1.addAll(categorySi)
                    }
                    mGoodsCategorySecondAdapter?.newData(list1)
                    layoutBase.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                } else {
                    setCategoryText("")
                    mGoodsCategorySecondAdapter?.setNewData(null)
                }
            }
        }

        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object :
            OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(bean: ChildrenBean) {
                if (null != bean.children) {
                    val list = java.util.ArrayList<ChildrenBean>()
                    list.add(ChildrenBean(null, "不限"))
                    bean.children?.let { categorySi ->
                        list.addAll(categorySi)
                    }
                    mGoodsCategorySecondAdapter?.setNewData(list)
                }
            }
        })

        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = when (val item = adapter.data[position]) {
                is ChildrenBean -> {
                    item
                }
                else -> {
                    null
                }
            }
            if (bean == null) return@setOnItemClickListener

            var selectFirstText = mParamsMap["categoryFirstName"] ?: ""
            val selectSecondName = mParamsMap["categorySecondName"] ?: ""
            bean.name?.let {
                if (it.contentEquals(selectSecondName)) return@setOnItemClickListener
                if (position != 0) {
                    selectFirstText += " ${bean.name}"
                    mParamsMap["categorySecondName"] = it
                } else {
                    mParamsMap["categorySecondName"] = ""
                }
                mGoodsCategorySecondAdapter?.selectName(mParamsMap["categorySecondName"] ?: "")
                setCategoryText(selectFirstText)
            }
        }

        // After the list is filled, a previous choice in mParamsMap is restored. For "鞋靴" only the
        // first level is matched, and the second list is loaded with nothing selected. For other
        // titles, every first-level bean's children are searched for categorySecondName, and both
        // levels are selected with the label "first second". If that name occurs under several
        // first-level items, the last match wins because the loops do not stop.
        initBusinessCategory()
        //选中之前选择的一级类目
        if (mTitle == "鞋靴") {
            if (!mParamsMap["categoryFirstName"].isNullOrEmpty()) {
                val selectFirstItemName = mParamsMap["categoryFirstName"] ?: ""
                mGoodsCategoryFirstAdapter?.data?.let {
                    for (tempBean in it) {
                        if (tempBean.name == selectFirstItemName) {
                            var selectText = tempBean.name
                            mGoodsCategoryFirstAdapter?.selectName(tempBean.name ?: "")

                            val list = ArrayList<ChildrenBean>()
                            list.add(ChildrenBean(null, "不限"))
                            tempBean.children?.let { categorySi ->
                                list.addAll(categorySi)
                            }
                            mGoodsCategorySecondAdapter?.setNewData(list)
                            mGoodsCategorySecondAdapter?.selectName("")
                            setCategoryText(selectText)
                        }
                    }
                }
            }
        } else {
            //选中之前选择的二级类目
            if (!mParamsMap["categorySecondName"].isNullOrEmpty()) {
                val selectSecondItemName = mParamsMap["categorySecondName"] ?: ""
                mGoodsCategoryFirstAdapter?.data?.let {
                    for (tempBean in it) {
                        tempBean.children?.let { tempChildrenCategory ->

                            for (tempSecondBean in tempChildrenCategory) {
                                if (tempSecondBean.name == selectSecondItemName) {
                                    var selectText = tempBean.name + " " + selectSecondItemName
                                    mGoodsCategoryFirstAdapter?.selectName(tempBean.name ?: "")

                                    val list = ArrayList<ChildrenBean>()
                                    list.add(ChildrenBean(null, "不限"))
                                    tempBean.children?.let { categorySi ->
                                        list.addAll(categorySi)
                                    }
                                    mGoodsCategorySecondAdapter?.setNewData(list)
                                    mGoodsCategorySecondAdapter?.selectName(
                                        selectSecondItemName
                                    )
                                    setCategoryText(selectText)
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * 初始化组件数据
     */
    private fun initFiItems() {
        // Season and city entries are explicitly ignored, goods type builds the category picker,
        // and the design entry builds the design groups. The date and note-type sections are built
        // regardless of the data. The goods section is hidden when the title is empty or "不限".
        mCategoryData?.let {
            for (bean in it) {
                when (bean.itemName) {
                    AppUtils.getString(R.string.season), AppUtils.getString(R.string.city) -> {
                    }
                    AppUtils.getString(R.string.goods_type) -> {
                        initCategory(bean)
                    }
                    AppUtils.getString(R.string.cloth_design_consideration) -> {
                        initDesignView(bean)
                    }
                }
            }
        }
        initDate()
        initNoteType()
        if (mTitle.isEmpty() || mTitle == "不限") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.GONE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.VISIBLE
        }
    }

    /**
     * Must run before any code reads mContentView. It is lateinit, and an earlier read throws
     * UninitializedPropertyAccessException.
     */
    private fun onViewCreate(view: View) {
        mContentView = view
        mViewLoading = view.findViewById(R.id.viewLoading)
    }

    /**
     * 显示
     */
    private fun showView() {
        // Slides the panel up from one own-height below its place over 500 ms. The dim colour is
        // applied to flRoot only when the slide ends.
        val animOpen = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            1.0f,
            Animation.RELATIVE_TO_SELF,
            0f
        )
        animOpen.duration = 500

        mContentView.visibility = View.VISIBLE
        animOpen.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        mContentView.startAnimation(animOpen)
    }


    /**
     * Reverse of showView. The dim background is removed when the slide starts. When it ends,
     * every expanded section is collapsed so the next show starts collapsed, and the panel becomes
     * GONE.
     */
    override fun hide() {
        val animOpen = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            1f
        )
        animOpen.duration = 500
        animOpen.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

            override fun onAnimationEnd(animation: Animation) {
                //收缩所有组件
                mFiItems?.let {
                    for (entry in it.entries) {
                        if (!entry.value.isCollapse()) {
                            entry.value.changeStatus()
                        }
                    }
                }
                mContentView.visibility = View.GONE

            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        mContentView.startAnimation(animOpen)
    }

    /**
     * Hides only a visible panel. The blurred bitmap is detached from its ImageView before
     * recycle() so that the view no longer holds it. The isRecycled check makes a repeated call
     * skip the recycle.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        if (mBlur != null && !mBlur!!.isRecycled) {
            mContentView.findViewById<ImageView>(R.id.ivBlur).setImageDrawable(null)
            mBlur!!.recycle()
        }
    }

    /**
     * 初始化模糊背景及筛选组件
     */
    @SuppressLint("NewApi")
    private fun initRootView(view: View) {
        // The snapshot is drawn from the decor view at its current size, so the window must
        // already be laid out. Bitmap.createBitmap throws IllegalArgumentException for a zero
        // width or height.
        val activityView = mActivity.window.decorView
        val blurBitmap =
            Bitmap.createBitmap(activityView.width, activityView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(blurBitmap)
        activityView.draw(canvas)
        // The snapshot is blurred with radius 20f, and the blurred copy is kept in mBlur for
        // dismiss() to release.
        mBlur = BlurBitmap.blur(mActivity, blurBitmap, 20f)
        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)

        // The status-bar spacer is sized to the real status-bar height so content starts below it.
        // A missing spacer view is skipped through the safe calls.
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        val params = view.findViewById<View>(R.id.viewStatusBar)?.layoutParams
        params?.height = statusBarHeight

        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // isFastClick filters rapid repeated taps before the panel is hidden.
            if (AppUtils.isFastClick()) return@setOnClickListener
            hide()
        }

        // Each key matches the id that the section's expand listener passes to collapseOtherItem.
        mFiItems = HashMap()
        mFiItems?.let {
            it[1] = view.findViewById(R.id.mFiGoodsType)
            it[2] = view.findViewById(R.id.mFiDate)
            it[3] = view.findViewById(R.id.mFiNoteType)
            it[4] = view.findViewById(R.id.mFiColors)
            it[5] = view.findViewById(R.id.mFiStyles)
            it[6] = view.findViewById(R.id.mFiPatterns)
            it[7] = view.findViewById(R.id.mFiLining)
            it[8] = view.findViewById(R.id.mFiIngredients)
            it[9] = view.findViewById(R.id.mFiTechnology)
            it[10] = view.findViewById(R.id.mFiSilhouette)
            it[11] = view.findViewById(R.id.mFiCollarType)
        }

        view.findViewById<LeftRightButton>(R.id.lrButton)
            .setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
                // Confirm step. For every first-level group with a non-blank name, the children of
                // that first-level item are published to CategoryUtils.map. The style selection is
                // then joined into styleFirstName, the panel hides, and the callback receives
                // mParamsMap itself rather than a copy, so later edits here are visible to a
                // caller that keeps it. A group whose section was never built (no category data,
                // or no such child) publishes nothing.
                override fun onRightClick() {
                    if (AppUtils.isFastClick()) return
                    val categoryFirstName = mParamsMap["categoryFirstName"]
                    if (!categoryFirstName.isNullOrBlank()) {
                        mGoodsCategoryFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["categoryFirstName"] ?: "") }
                    }
                    val patternsFirstName = mParamsMap["patternsFirstName"]
                    if (!patternsFirstName.isNullOrBlank()) {
                        mDesignPatternsFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["patternsFirstName"] ?: "") }
                    }
                    val liningFirstName = mParamsMap["liningFirstName"]
                    if (!liningFirstName.isNullOrBlank()) {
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
                    // Multi-select styles are joined with commas; for example ["A", "B"] becomes
                    // "A,B". The result is always written, so with no styles chosen the key holds
                    // "".
                    var selectText = ""
                    for (type in mDesignStyleAdapter?.mSelectType ?: emptyList<String>()) {
                        selectText = if (selectText != "") {
                            "$selectText,$type"
                        } else {
                            "$type"
                        }
                    }
                    mParamsMap["styleFirstName"] = selectText
                    // hide() only starts the animation, so the callback runs while the panel is
                    // still sliding out.
                    hide()
                    mFunction.invoke(mParamsMap)
                }

                // Clears every section. The date, colour, style, silhouette and note-type keys are
                // removed, while the category and two-level design keys are set to "不限" / "".
                // Nothing is sent to the callback until confirm is pressed.
                override fun onLeftClick() {
                    resetDate()
                    resetDesignLining()
                    resetDesignPatterns()
                    resetDesignStyle()
                    resetDesignColor()
                    resetDesignTechnology()
                    resetDesignCollarType()
                    resetDesignIngredients()
                    resetDesignSilhouette()
                    resetCategory()
                    resetNoteType()
                }

            })
    }

    /**
     * 重置类目
     */
    @SuppressLint("SetTextI18n")
    private fun resetCategory() {
        // Writes the "不限" / "" pair, clears both category lists' selection state and blanks the
        // label.
        mParamsMap["categorySecondName"] = ""
        mParamsMap["categoryFirstName"] = "不限"
        mGoodsCategoryFirstAdapter?.selectName("")
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("")
    }

    /**
     * Overwrites the range and refreshes the label. A returned range equal to a preset is
     * displayed and selected as that preset.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        mParamsMap["blogTimeStart"] = startDate
        mParamsMap["blogTimeEnd"] = endDate
        setDateText()
    }

    override fun onBrandPickResult(brand: String, position: Int) {

    }

    /**
     * 重置笔记类型
     */
    private fun resetNoteType() {
        mNoteTypeAdapter?.select("")
        mParamsMap.remove("noteType")
        setNoteTypeText()
    }

    private fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    /**
     * 设置笔记类型文本
     */
    private fun setNoteTypeText() {
        // With no note type stored, the label reads "不限" rather than being blank.
        val selectText = mParamsMap["noteType"]
        if (selectText.isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).setValue("不限")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).setValue(mParamsMap["noteType"])
        }
    }

    /**
     * 设置类目文本
     * 示例&女装 上衣
     */
    @SuppressLint("SetTextI18n")
    private fun setCategoryText(text: String?) {
        // Callers pass "" to clear the label. Category text is otherwise shown as given, for
        // example "first second".
        val selectText =
            if (text == "不限 ") "" else text
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).setValue(selectText)
    }

    /**
     * 监听ITEM状态事件变化
     */
    private fun addStatusListener() {
        // Each section, when expanded, collapses all the others by its mFiItems key, so at most
        // one section stays open at a time.
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType)
            .addOnImageStatusChangeListener(object :
                FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(1)
                    }
                }
            })

        mContentView.findViewById<FilterItemView>(R.id.mFiDate)
            .addOnImageStatusChangeListener(object :
                FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(2)
                    }
                }
            })

        mContentView.findViewById<FilterItemView>(R.id.mFiNoteType)
            .addOnImageStatusChangeListener(object :
                FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(3)
                    }
                }
            })

        mContentView.findViewById<FilterItemView>(R.id.mFiCollarType)
            .addOnImageStatusChangeListener(object :
                FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(11)
                    }
                }
            })

        mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette)
            .addOnImageStatusChangeListener(object :
                FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(10)
                    }
                }
            })

        mContentView.findViewById<FilterItemView>(R.id.mFiTechnology)
            .addOnImageStatusChangeListener(object :
                FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(9)
                    }
                }
            })

        mContentView.findViewById<FilterItemView>(R.id.mFiIngredients)
            .addOnImageStatusChangeListener(object :
                FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(8)
                    }
                }
            })

        mContentView.findViewById<FilterItemView>(R.id.mFiLining)
            .addOnImageStatusChangeListener(object :
                FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(7)
                    }
                }
            })

        mContentView.findViewById<FilterItemView>(R.id.mFiPatterns)
            .addOnImageStatusChangeListener(object :
                FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(6)
                    }
                }
            })

        mContentView.findViewById<FilterItemView>(R.id.mFiStyles)
            .addOnImageStatusChangeListener(object :
                FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(5)
                    }
                }
            })

        mContentView.findViewById<FilterItemView>(R.id.mFiColors)
            .addOnImageStatusChangeListener(object :
                FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(4)
                    }
                }
            })
    }

    /**
     * 收缩其他组件
     */
    fun collapseOtherItem(item: Int) {
        // changeStatus toggles a section, so it is called only on sections that are expanded.
        // Calling it on collapsed ones would open them.
        mFiItems?.let {
            for (entry in it.entries) {
                if (entry.key != item) {
                    if (!entry.value.isCollapse()) {
                        entry.value.changeStatus()
                    }
                }
            }
        }
    }

    /**
     * Loads a new selection state and re-syncs every section before animating in. The order
     * matters: filter and copy the map, reset on a title change, update the title and note type,
     * restore the category lists, sync the design groups, then refresh the date.
     */
    override fun show(
        paramsMap: HashMap<String, String>?,
        title: String?,
        data: ArrayList<FliterDataBean>?,
        souceType: Int,
        mFunction: ((HashMap<String, String>) -> Unit)?
    ) {
        // Values "不限" and "" are dropped, so mParamsMap keeps only real choices. For example
        // {categoryFirstName=不限, colorName=X} becomes {colorName=X}.
        var tempParamsMap: MutableMap<String, String>? = null
        paramsMap?.let {
            tempParamsMap = LinkedHashMap()
            for (entry in it.entries) {
                if (!(entry.value == "不限" || entry.value == "")) {
                    tempParamsMap!!.put(entry.key, entry.value)
                }
            }
        }
        mParamsMap.clear()
        if (tempParamsMap == null || tempParamsMap?.isEmpty()!!) {
            mParamsMap.clear()
        } else {
            tempParamsMap?.let {
                for (entry in it.entries) {
                    mParamsMap.put(entry.key, entry.value)
                }
            }
        }
        //如果服装标题栏和上次不一样
        if (mTitle != title) {
            resetDesignLining()
            resetDesignPatterns()
            resetDesignStyle()
            resetDesignColor()
            resetDesignTechnology()
            resetDesignCollarType()
            resetDesignIngredients()
            resetCategory()
        }
        mTitle = title ?: ""
        mSourceType = souceType
        //笔记类型
        if (souceType != 37) {
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).visibility = View.GONE
            resetNoteType()
        } else {
            mNoteTypeAdapter?.select(mParamsMap["noteType"] ?: "")
            setNoteTypeText()
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).visibility = View.VISIBLE
        }
        // Label rules: an empty second name shows the first name (or "不限"), a second name of "不限"
        // shows the first name alone, and otherwise "first second" is shown.
        if ((mParamsMap["categorySecondName"] ?: "") == "") {
            setCategoryText((mParamsMap["categoryFirstName"] ?: "不限"))
        } else {
            if (mParamsMap["categorySecondName"] != "不限") {
                setCategoryText(
                    "${mParamsMap["categoryFirstName"] ?: "不限"} ${mParamsMap["categorySecondName"] ?: ""}"
                )
            } else {
                setCategoryText("${mParamsMap["categoryFirstName"]}")
            }
        }
        if (((mParamsMap["categoryFirstName"] ?: false) == true) || ((mParamsMap["categoryFirstName"]
                ?: "") == "")
        ) {
            mGoodsCategorySecondAdapter?.setNewData(null)
        }
        // Reloads the second list for the first-level bean whose name matches the stored first
        // name, skipping beans with blank names.
        mGoodsCategoryFirstAdapter?.data?.let {
            for (tempBean in it) {
                if (tempBean.name?.isBlank() == true) continue
                if (tempBean.name == mParamsMap["categoryFirstName"] ?: "") {
                    val list = ArrayList<ChildrenBean>()
                    list.add(ChildrenBean(null, "不限"))
                    tempBean.children?.let { categorySi ->
                        list.addAll(categorySi)
                    }
                    mGoodsCategorySecondAdapter?.setNewData(list)
                }
            }
        }
        mGoodsCategorySecondAdapter?.selectName(mParamsMap["categorySecondName"] ?: "")
        // Recomputes the category tree for the new title. If the tree differs, this calls
        // resetCategory and replaces the first list, so the restore below works against the
        // current tree.
        initBusinessCategory()
        // The first-level selection is cleared and then restored below. The branch depends on the
        // "gender" entry in the map, not on mTitle.
        mGoodsCategoryFirstAdapter?.selectName("")
        if (mParamsMap["gender"] == "鞋靴") {
            //选中之前选择的一级类目
            if (!mParamsMap["categoryFirstName"].isNullOrEmpty()) {
                val selectFirstItemName = mParamsMap["categoryFirstName"] ?: ""
                mGoodsCategoryFirstAdapter?.data?.let {
                    for (tempBean in it) {
                        if (tempBean.name == selectFirstItemName) {
                            var selectText = tempBean.name
                            mGoodsCategoryFirstAdapter?.selectName(tempBean.name ?: "")

                            val list = ArrayList<ChildrenBean>()
                            list.add(ChildrenBean(null, "不限"))
                            tempBean.children?.let { categorySi ->
                                list.addAll(categorySi)
                            }
                            mGoodsCategorySecondAdapter?.setNewData(list)
                            mGoodsCategorySecondAdapter?.selectName(selectFirstItemName)
                            setCategoryText(selectText)
                        }
                    }
                }
            }
        } else {
            //选中之前选择的二级类目
            if (!mParamsMap["categoryFirstName"].isNullOrEmpty()) {
                val selectSecondItemName = mParamsMap["categorySecondName"] ?: ""
                mGoodsCategoryFirstAdapter?.data?.let {
                    for (tempBean in it) {
                        if (mParamsMap["categoryFirstName"] == tempBean.name) {
                            // With no specific second level stored, only the first level is
                            // selected, its children are loaded and the label shows the first
                            // name. The loop then continues to the next bean.
                            if (selectSecondItemName == "" || selectSecondItemName == "不限") {
                                var selectText = mParamsMap["categoryFirstName"] ?: ""
                                mGoodsCategoryFirstAdapter?.selectName(
                                    mParamsMap["categoryFirstName"] ?: ""
                                )

                                val list = ArrayList<ChildrenBean>()
                                list.add(ChildrenBean(null, "不限"))
                                tempBean.children?.let { categorySi ->
                                    list.addAll(categorySi)
                                }
                                mGoodsCategorySecondAdapter?.setNewData(list)
                                mGoodsCategorySecondAdapter?.selectName("")
                                setCategoryText(selectText)
                                continue
                            }
                            tempBean.children?.let { tempChildrenCategory ->
                                for (tempSecondBean in tempChildrenCategory) {
                                    if (tempSecondBean.name == selectSecondItemName) {
                                        var selectText =
                                            tempBean.name + " " + selectSecondItemName
                                        mGoodsCategoryFirstAdapter?.selectName(tempBean.name ?: "")

                                        val list = ArrayList<ChildrenBean>()
                                        list.add(ChildrenBean(null, "不限"))
                                        tempBean.children?.let { categorySi ->
                                            list.addAll(categorySi)
                                        }
                                        mGoodsCategorySecondAdapter?.setNewData(list)
                                        mGoodsCategorySecondAdapter?.selectName(
                                            selectSecondItemName
                                        )
                                        setCategoryText(selectText)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If the restore left no first-level selection, or left "不限", the second list is emptied
        // so it cannot show stale children.
        if (mGoodsCategoryFirstAdapter?.selectName == "" || mGoodsCategoryFirstAdapter?.selectName == "不限") {
            mGoodsCategorySecondAdapter?.setNewData(null)
            mGoodsCategorySecondAdapter?.selectName("")
        }
        // Design visibility is settled before the groups are synced from the map, and the goods
        // section is hidden and reset when the title is empty or "不限". Only then does the panel
        // animate in.
        resetDesign()
        showDesign()
        setDateText()

        if (mTitle.isEmpty() || mTitle == "不限") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.GONE
            resetCategory()
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.VISIBLE
        }
        showView()

    }

    /**
     * Pushes the stored design values back into each picker's selection and label, using "不限" or
     * "" when a key is missing.
     */
    private fun showDesign() {
        //同步服装设置颜色
        setColorsText()
        val colorName = mParamsMap["colorName"]
        mDesignColorsAdapter?.select(colorName ?: "")
        //同步服装设置风格
        val styleArray = (mParamsMap["styleFirstName"] ?: "").split(",")
        setDesignSimpleText(
            mContentView.findViewById(R.id.mFiStyles),
            mParamsMap["styleFirstName"] ?: ""
        )
        mDesignStyleAdapter?.selectList(styleArray)
        setDesignSimpleText(
            mContentView.findViewById(R.id.mFiSilhouette),
            mParamsMap["silhouette"] ?: ""
        )
        mDesignSilhouetteAdapter?.select(
            mParamsMap["silhouette"] ?: ""
        )
        //同步服装设置图案
        setDesignSecondAdapter(
            mDesignPatternsFirstAdapter,
            mDesignPatternsSecondAdapter,
            mParamsMap["patternsFirstName"] ?: "不限",
            mParamsMap["patternsSecondName"] ?: "",
            mContentView.findViewById(R.id.mFiPatterns)
        )
        //同步服装设置里料
        setDesignSecondAdapter(
            mDesignLiningFirstAdapter,
            mDesignLiningSecondAdapter,
            mParamsMap["liningFirstName"] ?: "不限",
            mParamsMap["liningSecondName"] ?: "",
            mContentView.findViewById(R.id.mFiLining)
        )
        //同步服装设置成分
        setDesignSecondAdapter(
            mDesignIngredientsFirstAdapter,
            mDesignIngredientsSecondAdapter,
            mParamsMap["ingredientsFirstName"] ?: "不限",
            mParamsMap["ingredientsSecondName"] ?: "",
            mContentView.findViewById(R.id.mFiIngredients)
        )
        //同步服装设置工艺
        setDesignSecondAdapter(
            mDesignTechnologyFirstAdapter,
            mDesignTechnologySecondAdapter,
            mParamsMap["technologyFirstName"] ?: "不限",
            mParamsMap["technologySecondName"] ?: "",
            mContentView.findViewById(R.id.mFiTechnology)
        )
        //同步服装设置领型
        setDesignSecondAdapter(
            mDesignCollarTypeFirstAdapter,
            mDesignCollarTypeSecondAdapter,
            mParamsMap["collarTypeFirstName"] ?: "不限",
            mParamsMap["collarTypeSecondName"] ?: "",
            mContentView.findViewById(R.id.mFiCollarType)
        )
    }

    /**
     * 设计组件二级逻辑
     */
    private fun setDesignSecondAdapter(
        firstAdapter: OptCategoryTypeFirstAdapter?,
        secondAdapter: OptCategoryTypeSecondAdapter?,
        firstText: String,
        secondText: String,
        filterItemView: FilterItemView
    ) {
        // Label rules: a second value of "" or "不限" shows the first value alone, and otherwise
        // "first second" is shown. A first value of "不限" reaches setDesignText unchanged.
        if (secondText == "") {
            setDesignText(firstText, filterItemView)
        } else if (secondText == "不限") {
            setDesignText(firstText, filterItemView)
        } else {
            setDesignText("$firstText $secondText", filterItemView)
        }
        firstAdapter?.selectName(firstText)
        // The second list is rebuilt only for a real first value. If the matching bean has no
        // children, the list would hold only "不限", so the second list is emptied instead; for
        // example, a bean with zero children gives a size of 1 and setNewData(null). For "不限" or
        // "", the second list is cleared.
        if (firstText != "不限" && firstText != "") {
            firstAdapter?.data?.let {
                for (tempBean in it) {
                    if (tempBean.name?.isBlank() == true) continue
                    if (tempBean.name == firstText) {
                        val list = ArrayList<ChildrenBean>()
                        list.add(ChildrenBean(null, "不限"))
                        tempBean.children?.let { categorySi ->
                            list.addAll(categorySi)
                        }
                        if (list.size == 1) {
                            secondAdapter?.setNewData(null)
                        } else {
                            secondAdapter?.setNewData(list)
                        }
                    }
                }
            }
            secondAdapter?.selectName(secondText)
        } else {
            secondAdapter?.setNewData(null)
        }
    }
}
