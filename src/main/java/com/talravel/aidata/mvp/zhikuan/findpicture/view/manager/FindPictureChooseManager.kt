/*
 * Drives a slide-up filter panel over an activity. It builds each filter section from server
 * filter data, keeps the user's picks as string keys in one working map (mParamsMap), and hands
 * that map to a callback when the confirm button is pressed. Construction snapshots and blurs the
 * window as a backdrop, wires the collapse listeners and builds the sections, then calls show.
 * show filters the incoming map, restores each section's selection and label from it, and slides
 * the panel in. Which sections appear depends on the source type and on the title (shoes,
 * children's or other clothing). Each section's click listeners write into the shared map and
 * refresh that section's value text, so the map and the labels must always be changed together.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.manager

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.internal.LinkedTreeMap
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseMultiTypeAdapter
import com.talravel.aidata.adapter.BaseMultiTypeAdapter2
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.home.impl.OnChooseItemClick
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
import com.talravel.aidata.utils.ext.toString
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * All setup happens in init. view must already contain the filter layout ids looked up below, and
 * the activity window must be laid out, because the backdrop is drawn at the window's current
 * size. paramsMap seeds the working map before the sections are built. categoryData supplies the
 * section data, title selects the category tree and season list, and sourceType (11 when omitted
 * or null) selects which sections show. otherData is read only for its "品牌类型" list of brand types.
 */
class FindPictureChooseManager(
    activity: Activity,
    view: View,
    paramsMap: HashMap<String, String>? = null,
    categoryData: ArrayList<FliterDataBean>? = null,
    title: String,
    sourceType: Int? = 11,
    function: (HashMap<String, String>) -> Unit,
    val otherData: Map<String, List<String>>? = null
) : FindPictureImpl {

    var mActivity: Activity = activity
    /**
     * Receives the working map on confirm; show replaces it whenever it is given a non-null
     * function.
     */
    var mFunction: (HashMap<String, String>) -> Unit = function
    /**
     * Compared with "鞋靴" and checked for "童" to pick the category tree and the season list, and to
     * decide whether the design block shows; show may replace it.
     */
    var mTitle: String = title

    /**
     * Set in onViewCreate. Every view lookup through it happens after init has called
     * onViewCreate, including the close and hide paths, which run only on later clicks.
     */
    private lateinit var mContentView: View
    private var mCategoryData: ArrayList<FliterDataBean>? = categoryData
    private var mViewLoading: View? = null
    /**
     * Section adapters are created by their init methods and stay null when the filter data or the
     * source type leaves that section out, so uses go through safe calls.
     */
    private var mTypeAdapter: BaseTypeAdapter? = null
    private var mBrandTypeAdapter: BaseMultiTypeAdapter2? = null
    private var mDesignStyleAdapter: BaseMultiTypeAdapter? = null
    private var mDesignSilhouetteAdapter: GoodsTypeAdapter? = null
    private var mDesignColorsAdapter: ColorsTypeAdapter? = null
    private var mRegionAdapter: GoodsTypeAdapter? = null
    private var mSeasonAdapter: GoodsTypeAdapter? = null
    private var mGoodsCategoryFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mNoteTypeAdapter: GoodsTypeAdapter? = null
    private var mDateAdapter: BaseTypeAdapter? = null
    /**
     * Each two-level design attribute has a first-level and second-level adapter pair.
     * initDesignView creates both, and initDesignDoubleDeck, the resetDesign methods and
     * setDesignSecondAdapter always receive them together.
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
     * Optional outside observer. Most single-choice taps send it the section title and value text;
     * while it is null, those events are only logged.
     */
    var mChooseItemClickListener: OnChooseItemClick? = null

    /**
     * Working filter state, keyed by request field names such as categoryFirstName, season,
     * blogTimeStart or brandTypeList. show clears and refills it, and onRightClick passes this
     * same instance to mFunction.
     */
    private var mParamsMap: HashMap<String, String> = HashMap()
    /**
     * Chooses the visible sections. 11 shows region. 37 shows note type. 11, 37, 38 and 39 show
     * date. 42, 43 and 48 show brand type, and 48 also shows the type row. Its string form is also
     * the key into the season data.
     */
    private var mSourceType: Int? = sourceType
    /**
     * Filter sections keyed 1 to 15. The keys are the ids that addStatusListener passes to
     * collapseOtherItem, so a new section needs both an entry here and a matching listener.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    /**
     * Blurred window snapshot shown behind the panel; dismiss detaches it from the image view and
     * recycles it.
     */
    var mBlur: Bitmap? = null
    /**
     * Selected in the type row when no shopbopViewType is stored, and restored by resetTypeText.
     */
    private val DEFAULT_TYPE = "款式"

    /**
     * Single funnel for selection events from the sections: it logs the pair, then forwards it to
     * mChooseItemClickListener if one is set.
     */
    private var mOnChooseItemClick: OnChooseItemClick = object : OnChooseItemClick {
        override fun onClick(chooseName: String, chooseValue: String) {
            KhLog.d("chooseItemClick $chooseName $chooseValue")
            mChooseItemClickListener?.onClick(chooseName, chooseValue)
        }
    }

    /**
     * Order matters. The params are copied first because initFiItems reads categoryFirstName,
     * categorySecondName and IS_SHOW_CATEGORY from the map. initRootView uses only the passed
     * view, so it can run before onViewCreate sets mContentView. addStatusListener and initFiItems
     * look views up through mContentView, so they come after onViewCreate. show then replaces the
     * map with a filtered copy and animates the panel in.
     */
    init {
        paramsMap?.forEach { entry -> mParamsMap[entry.key] = entry.value }

        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        initFiItems()
        // function is passed as null, so the constructor's callback stays in place; a null source
        // type falls back to 11 here as well.
        show(paramsMap, mTitle, null, mSourceType ?: 11, null)
    }

    /**
     * Builds the date section as a 3-column grid of the zk_array_date labels. The listener below
     * treats position 0 as the last seven days, 1 as fifteen days, 2 as last month and 3 as a
     * custom range picked in DatePickerActivity.
     */
    private fun initDate() {
        var mLayoutInflater = mActivity.layoutInflater
        val contentView = mLayoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            mContentView.findViewById<FilterItemView>(R.id.mFiDate).mView
                .findViewById<FrameLayout>(R.id.flContent)
        )
        // The inflated content's height is fixed at 144dp, converted to pixels.
        val mLayoutParams = contentView.findViewById<ConstraintLayout>(R.id.mCl).layoutParams
                as ViewGroup.LayoutParams
        mLayoutParams.height = AppUtils.dp2px(144f)

        val linearLayoutManager = androidx.recyclerview.widget.GridLayoutManager(mActivity, 3)
        contentView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = linearLayoutManager
        val strList = ArrayList<String>()

        val strArray = AppUtils.getResource().getStringArray(R.array.zk_array_date)
        strList.addAll(strArray)
        mDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, strList)
        contentView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mDateAdapter
        mDateAdapter?.setOnItemClickListener { adapter, _, position ->
            val name = adapter.data[position] as String
            // Tapping the item that equals the adapter's mTitle clears the date filter, so the
            // same preset toggles on and off. Position 3 is excluded from this check and always
            // opens the picker instead.
            if (name == mDateAdapter?.mTitle && position != 3) {
                resetDate()
                return@setOnItemClickListener
            }
            // Every preset ends yesterday. blog_time_type records the preset length in days ("15",
            // "30", or "7" below) next to the explicit bounds.
            when (position) {
                1 -> {
                    mParamsMap["blogTimeStart"] = DateUtils.getDate(-15)
                    mParamsMap["blogTimeEnd"] = DateUtils.getYesterdayDate()
                    mParamsMap["blog_time_type"] = "15"
                }
                2 -> {
                    mParamsMap["blogTimeStart"] = DateUtils.getLastMonthDate()
                    mParamsMap["blogTimeEnd"] = DateUtils.getYesterdayDate()
                    mParamsMap["blog_time_type"] = "30"
                }
                // The custom case collapses the date section and opens the picker, seeded with the
                // current bounds. The picked range comes back through onDatePickerResult, not
                // through this listener, so the label refresh below still runs on the unchanged
                // map.
                3 -> {
                    mContentView.findViewById<FilterItemView>(R.id.mFiDate).changeStatus()
                    val intent = Intent(mActivity, DatePickerActivity::class.java)
                    intent.putExtra("startDate", mParamsMap["blogTimeStart"])
                    intent.putExtra("endDate", mParamsMap["blogTimeEnd"])
                    intent.putExtra("isContainToday", true)
                    // Request code by source type: 39 gives 108, 37 gives 105, 11 gives 103, and
                    // any other value gives 109. Results for different source types therefore
                    // arrive under different codes.
                    val requestCode = when (mSourceType) {
                        39 -> 108
                        37 -> 105
                        11 -> 103
                        else -> 109
                    }
                    mActivity.startActivityForResult(intent, requestCode)
                    mActivity.overridePendingTransition(
                        R.anim.activity_pop_open, R.anim.activity_pop_stay
                    )
                }
                else -> {
                    // Position 0, and any position not listed above, selects the seven-day preset.
                    mParamsMap["blogTimeStart"] = DateUtils.getSevenBeforeDate()
                    mParamsMap["blogTimeEnd"] = DateUtils.getYesterdayDate()
                    mParamsMap["blog_time_type"] = "7"
                }
            }

            // The label and the adapter selection are derived back from the stored bounds by
            // setDateText rather than from the tapped position. After that, the section's title
            // and value are reported.
            setDateText()
            val chooseName = mContentView.findViewById<FilterItemView>(R.id.mFiDate).getTitle()
            val chooseValue = mContentView.findViewById<FilterItemView>(R.id.mFiDate).getValue()
            mOnChooseItemClick.onClick(
                chooseName, chooseValue
            )
        }

        // The section starts with no date filter; show later restores any saved bounds through
        // setDateText.
        resetDate()
    }

    /**
     * 重置日期
     */
    private fun resetDate() {
        // Removing all three keys sends setDateText into its empty branch, which clears the
        // adapter selection and sets an empty label.
        mParamsMap.remove("blogTimeStart")
        mParamsMap.remove("blogTimeEnd")
        mParamsMap.remove("blog_time_type")
        setDateText()
    }

    /**
     * 设置日期UI
     */
    private fun setDateText() {
        // Matches the stored bounds against the three presets, which are recomputed from today on
        // each call. For example, a start equal to getDate(-15) with an end of yesterday selects
        // label index 1. Both bounds empty clears the selection. Anything else counts as a custom
        // range, with item 3 selected.
        val start = mParamsMap["blogTimeStart"] ?: ""
        val end = mParamsMap["blogTimeEnd"] ?: ""
        val strArray = AppUtils.getResource().getStringArray(R.array.zk_array_date)
        val sb = StringBuilder()
        // Checked in preset order, so a range picked in the date picker that equals a preset is
        // shown and selected as that preset.
        if (start == DateUtils.getSevenBeforeDate() && end == DateUtils.getYesterdayDate()) {
            sb.append(strArray[0])
            mDateAdapter?.select(strArray[0])
        } else if (start == DateUtils.getDate(-15) && end == DateUtils.getYesterdayDate()) {
            sb.append(strArray[1])
            mDateAdapter?.select(strArray[1])
        } else if (start == DateUtils.getLastMonthDate() && end == DateUtils.getYesterdayDate()) {
            sb.append(strArray[2])
            mDateAdapter?.select(strArray[2])
        } else if (start == "" && end == "") {
            mDateAdapter?.select("")
        } else {
            // A custom range covering a single day shows that day alone; otherwise the label reads
            // start, then "至", then end.
            if (start == end) {
                sb.append(start)
            } else {
                sb.append(start)
                sb.append("至")
                sb.append(end)
            }
            mDateAdapter?.select(strArray[3])
        }

        // An empty builder gives an empty value when no date is chosen.
        mContentView.findViewById<FilterItemView>(R.id.mFiDate).setValue(sb.toString())
    }

    /**
     * 业务分类
     */
    private fun initBusinessCategory() {
        //根据大类（服饰、童装、鞋靴）选取对应的品类数据
        var bean: FliterDataBean = FliterDataBean()
        // Scans every filter group. A shoe title takes the shoes_category group, a title
        // containing "童" takes "童装", and any other title takes goods_type. The last matching group
        // wins, and the season group is handled in the same pass.
        mCategoryData?.forEach {
            val title = it.itemName
            if (title == AppUtils.getString(R.string.goods_type)) {
                if (mTitle != "鞋靴" && !mTitle.contains("童")) {
                    bean = it
                }
            } else if (title == "童装") {
                if (mTitle.contains("童")) {
                    bean = it
                }
            } else if (title == AppUtils.getString(R.string.shoes_category)) {
                if (mTitle == "鞋靴") {
                    bean = it
                }
            } else if (title == AppUtils.getString(R.string.season)) {
                //季节数据按来源类型和大类（服装/鞋靴）取值，要单独处理
                val json = GsonUtil.mGson.toJson(it.itemTreeValue)
                val seasonList = ArrayList<ChildrenBean>()
                // Gson reads the season tree as a map keyed by the source type string. Each value
                // is a nested LinkedTreeMap keyed "鞋靴" or "服装" that holds a list of season names.
                // For example, source type 11 with title "鞋靴" reads map["11"]["鞋靴"]. If either key
                // is missing, the list stays empty, without even the "不限" entry.
                val bean = GsonUtil.mGson.fromJson(json, HashMap::class.java) as? java.util.HashMap<String, Any>
                bean?.let {
                    val valueBean = it[mSourceType.toString()] as LinkedTreeMap<String, Any>? ?: return@let
                    val seasonStrList =
                        valueBean[if (mTitle == "鞋靴") "鞋靴" else "服装"] as List<String>? ?: return@let
                    seasonList.add(ChildrenBean(null, "不限"))
                    seasonStrList.forEach { seasonStr ->
                        seasonList.add(ChildrenBean(null, seasonStr))
                    }
                }

                // The season list is replaced and the season choice cleared only when the computed
                // list differs from the adapter's current data. Reopening with the same title and
                // source type therefore keeps the chosen season.
                if (mSeasonAdapter?.data != seasonList) {
                    mSeasonAdapter?.setNewData(seasonList)
                    resetSeason()
                }
            }
        }

        // Converts the chosen group's tree through JSON into ItemTreeValueBean. A "不限" entry is
        // prepended, so position 0 means "no category".
        val json = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val bean1 = GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
        bean1.children?.let { list: List<ChildrenBean> ->
            val treeList = ArrayList<ChildrenBean>()
            treeList.add(ChildrenBean(null, "不限"))
            treeList.addAll(list)
            //如果数据没变就不清空二级数据了
            val oldListSize = mGoodsCategoryFirstAdapter?.data?.size ?: 0
            if (mGoodsCategoryFirstAdapter?.data != treeList) {
                if (oldListSize != 0) resetCategory()
                mGoodsCategoryFirstAdapter?.setNewData(treeList)

            }
        }
    }

    /**
     * 重置服装设计考虑条件
     */
    private fun resetDesign() {
        // Design sections apply only to non-shoe titles. For "鞋靴", each design choice is reset,
        // which writes "不限" first-level keys for the two-level groups, and the design block is
        // hidden. Otherwise the block is shown without touching any selection.
        val isVisibility = mTitle == "鞋靴"
        if (isVisibility) {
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
     * 设置服装设计考虑
     */
    private fun initDesignView(bean: FliterDataBean) {
        // Runs the title check first, so a shoe title starts with the design block hidden.
        resetDesign()

        val json = GsonUtil.mGson.toJson(bean.itemTreeValue)
        // Each child of the design group is a sub-filter identified by its itemName. A child whose
        // title matches none of the branches is skipped, and its section gets no adapter.
        val bean = GsonUtil.mGson.fromJson(json, ItemTreeValueListBean::class.java)
        bean.children?.let {
            it.forEach { bean ->
                val title = bean.itemName
                // The colour group is matched on the literal "色系"; the other groups are matched on
                // string resources.
                if (title == "色系") {
                    initColor(bean)
                } else if (title == AppUtils.getString(R.string.styles)) {
                    // Styles use BaseMultiTypeAdapter, so the multi-select overload is chosen; it
                    // stores its key only on confirm. Silhouette below uses GoodsTypeAdapter and
                    // the single-select overload, which writes its key on every tap.
                    mDesignStyleAdapter = BaseMultiTypeAdapter(R.layout.item_goods_choose_text, null)
                    initDesignSimpleDeck(
                        bean,
                        mContentView.findViewById<FilterItemView>(R.id.mFiStyles),
                        mDesignStyleAdapter,
                        "styleFirstName"
                    )
                } else if (title == AppUtils.getString(R.string.patterns)) {
                    mDesignPatternsSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignPatternsFirstAdapter  = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    initDesignDoubleDeck(
                        bean,
                        mContentView.findViewById<FilterItemView>(R.id.mFiPatterns),
                        mDesignPatternsFirstAdapter, mDesignPatternsSecondAdapter, "patternsFirstName", "patternsSecondName"
                    )
                } else if (title == AppUtils.getString(R.string.lining)) {
                    mDesignLiningSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignLiningFirstAdapter  = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    initDesignDoubleDeck(
                        bean,
                        mContentView.findViewById<FilterItemView>(R.id.mFiLining),
                        mDesignLiningFirstAdapter, mDesignLiningSecondAdapter, "liningFirstName", "liningSecondName"
                    )
                } else if (title == AppUtils.getString(R.string.ingredients)) {
                    mDesignIngredientsSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignIngredientsFirstAdapter  = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    initDesignDoubleDeck(
                        bean,
                        mContentView.findViewById<FilterItemView>(R.id.mFiIngredients),
                        mDesignIngredientsFirstAdapter, mDesignIngredientsSecondAdapter, "ingredientsFirstName", "ingredientsSecondName"
                    )
                } else if (title == AppUtils.getString(R.string.technology)) {
                    mDesignTechnologySecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignTechnologyFirstAdapter  = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    initDesignDoubleDeck(
                        bean,
                        mContentView.findViewById<FilterItemView>(R.id.mFiTechnology),
                        mDesignTechnologyFirstAdapter, mDesignTechnologySecondAdapter, "technologyFirstName", "technologySecondName"
                    )
                } else if (title == AppUtils.getString(R.string.silhouette)) {
                    mDesignSilhouetteAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
                    initDesignSimpleDeck(
                        bean,
                        mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette),
                        mDesignSilhouetteAdapter, "silhouette"
                    )
                } else if (title == AppUtils.getString(R.string.collar_type)) {
                    mDesignCollarTypeSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignCollarTypeFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    initDesignDoubleDeck(
                        bean,
                        mContentView.findViewById<FilterItemView>(R.id.mFiCollarType),
                        mDesignCollarTypeFirstAdapter, mDesignCollarTypeSecondAdapter, "collarTypeFirstName", "collarTypeSecondName"
                    )
                }
            }
        }

    }

    /**
     * 初始化色系
     */
    private fun initColor(bean: FliterDataBean) {
        val mLayoutInflater = mActivity.layoutInflater
        val contentView = mLayoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            mContentView.findViewById<FilterItemView>(R.id.mFiColors).mView
                .findViewById<FrameLayout>(R.id.flContent)
        )

        // A 5-column grid of colour swatches; the leading "不限" entry uses white "#ffffff" as its
        // swatch.
        val linearLayoutManager = androidx.recyclerview.widget.GridLayoutManager(mActivity, 5)
        contentView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = linearLayoutManager
        val strList = ArrayList<ColorsBean>()

        val json = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val bean = GsonUtil.mGson.fromJson(json, ItemColorTreeValueBean::class.java)
        bean.children?.let { list ->
            strList.add(
                ColorsBean(null, "不限", null, "#ffffff", null)
            )
            list.forEach { colorsBean ->
                strList.add(colorsBean)
            }
        }

        mDesignColorsAdapter = ColorsTypeAdapter(R.layout.item_design_choose, strList)
        contentView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mDesignColorsAdapter
        // Stores the tapped colour name under colorName ("不限" when the name is null), refreshes
        // the label, then reports the section's title and value.
        mDesignColorsAdapter?.setOnItemClickListener { adapter, _, position ->
            val name = adapter.data[position] as ColorsBean
            mDesignColorsAdapter?.select(name.name)
            mParamsMap["colorName"] = name.name ?: "不限"
            setColorsText()
            mOnChooseItemClick.onClick(
                mContentView.findViewById<FilterItemView>(R.id.mFiColors).getTitle(),
                mContentView.findViewById<FilterItemView>(R.id.mFiColors).getValue()
            )
        }
    }

    /**
     * 服装设计考虑：风格（多选）
     */
    private fun initDesignSimpleDeck(bean: FliterDataBean, view: FilterItemView, adapter: BaseMultiTypeAdapter?, apiType: String) {
        // Multi-select variant. It builds a 3-column grid of the group's children with "不限" first
        // and attaches the caller's adapter to it.
        val mLayoutInflater = mActivity.layoutInflater
        val contentView = mLayoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            view.mView.findViewById<FrameLayout>(R.id.flContent)
        )

        val linearLayoutManager = androidx.recyclerview.widget.GridLayoutManager(mActivity, 3)
        contentView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = linearLayoutManager
        val strList = ArrayList<ChildrenBean>()

        val json = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val bean = GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
        bean.children?.let { list ->
            strList.add(ChildrenBean(null, "不限"))
            list.forEach { bean ->
                strList.add(bean)
            }
        }

        contentView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = adapter
        adapter?.setNewData(strList)
        // Tapping "不限" clears every pick and removes the key; any other item goes to the adapter's
        // select. The label is rebuilt from mSelectType joined with commas, so picks A then B give
        // "A,B". This listener never writes the key or reports a choose event; onRightClick writes
        // styleFirstName from the adapter.
        adapter?.setOnItemClickListener { _, _, position ->
            val name = adapter.data[position] as ChildrenBean
            if (name.name == "不限") {
                adapter.clearList()
                mParamsMap.remove(apiType)
            } else {
                adapter.select(name.name)
            }

            var nameStrTemp = ""
            adapter.mSelectType.forEach { nameStr ->
                nameStrTemp = if (nameStrTemp == "") nameStr else "$nameStrTemp,$nameStr"
            }
            setDesignSimpleText(view, nameStrTemp)
        }
    }

    /**
     * 服装设计考虑：廓型（单选）
     */
    private fun initDesignSimpleDeck(bean: FliterDataBean, view: FilterItemView, adapter: GoodsTypeAdapter?, apiType: String) {
        // Single-select variant, used for silhouette. It builds the same grid, but each tap stores
        // the name under apiType ("不限" for a null name), updates the label and reports the change.
        val mLayoutInflater = mActivity.layoutInflater
        val contentView = mLayoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            view.mView.findViewById<FrameLayout>(R.id.flContent)
        )

        val linearLayoutManager = androidx.recyclerview.widget.GridLayoutManager(mActivity, 3)
        contentView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = linearLayoutManager
        val strList = ArrayList<ChildrenBean>()

        val json = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val bean = GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
        bean.children?.let { list ->
            strList.add(ChildrenBean(null, "不限"))
            list.forEach { bean ->
                strList.add(bean)
            }
        }

        contentView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = adapter
        adapter?.setNewData(strList)
        adapter?.setOnItemClickListener { _, _, position ->
            val name = adapter.data[position] as ChildrenBean
            adapter.select(name.name)
            mParamsMap[apiType] = name.name ?: "不限"
            setDesignSimpleText(view, mParamsMap[apiType])
            mOnChooseItemClick.onClick(
                view.getTitle(),
                view.getValue()
            )
        }
    }

    /**
     * Null, empty and "不限" all show an empty value. Anything else is shown as given, including a
     * comma-joined multi-select list.
     */
    private fun setDesignSimpleText(view: FilterItemView, name: String?) {
        if (name.isNullOrEmpty()) {
            view.setValue("")
        } else {
            if (name == "不限") {
                view.setValue("")
            } else {
                view.setValue(name)
            }
        }
    }

    /**
     * 设置文字
     */
    private fun setDesignText(selectedText: String, view: FilterItemView) {
        // Used by the two-level design sections. Callers pass an empty string, a first-level name,
        // or "first second".
        var data = selectedText
        if (data == "不限 ") {
            data = ""
        }
        view.setValue(data)
    }

    /**
     * 设置色系文字
     */
    private fun setColorsText() {
        // Shows the stored colorName; when the key is absent, null is passed to setValue.
        var text = mParamsMap["colorName"]
        if (text == "不限 ") {
            text = ""
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiColors).setValue(text)
    }

    /**
     * 服装设计考虑：一级二级菜单列表
     */
    private fun initDesignDoubleDeck(bean: FliterDataBean, view: FilterItemView,
                                     firstAdapter: OptCategoryTypeFirstAdapter?,
                                     secondAdapter: OptCategoryTypeSecondAdapter?,
                                     firstName : String, secondName : String) {
        // Shared builder for the two-level design sections. The first-level list (a
        // NesRecyclerView) and the second-level list both scroll vertically. firstName and
        // secondName are the map keys this section writes.
        val mLayoutInflater = mActivity.layoutInflater
        val contentView = mLayoutInflater.inflate(
            R.layout.layout_goods_category,
            view.mView.findViewById<FrameLayout>(R.id.flContent)
        )
        contentView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(mActivity)
        contentView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(mActivity)

        contentView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = firstAdapter
        contentView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = secondAdapter
        val mLayoutInflaterEmpty = mActivity.layoutInflater
        // The empty layout is handed to the second adapter as its empty view, shown while the
        // second list has no data.
        val viewRoot = mLayoutInflaterEmpty.inflate(R.layout.empty_category_list, null)
        secondAdapter?.setEmptyView(viewRoot)

        // Ignores null names and a tap on the current first item. A missing key counts as "不限", so
        // tapping "不限" with nothing chosen does nothing. A new choice stores the name and sets the
        // second key to "不限". A "不限" choice clears the second list and reports. Any other choice
        // fills the second list with "不限" plus the item's children and scrolls it to the top; the
        // report waits for a second-level tap.
        firstAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as? ChildrenBean ?: return@setOnItemClickListener
            val originName = mParamsMap[firstName] ?: "不限"
            val name = bean.name
            if (name == originName || name == null) {
                return@setOnItemClickListener
            }
            mParamsMap[firstName] = name
            mParamsMap[secondName] = "不限"
            firstAdapter.selectName(name)
            if (name.isEmpty() || name == "不限") {
                setDesignText("", view)
                secondAdapter?.setNewData(null)
                mOnChooseItemClick.onClick(
                    view.getTitle(),
                    view.getValue()
                )
            } else {
                setDesignText(name, view)
                val treeList = ArrayList<ChildrenBean>()
                treeList.add(ChildrenBean(null, "不限"))
                bean.children?.let {
                    treeList.addAll(it)
                }
                secondAdapter?.newData(treeList)
                contentView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
            }
        }
        // Refills the second list from whichever first item the first adapter reports through this
        // listener. Items with null children leave the second list unchanged.
        firstAdapter?.setOnSelectedFirstListener(object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(bean: ChildrenBean) {
                if (bean.children != null) {
                    val treeList = ArrayList<ChildrenBean>()
                    treeList.add(ChildrenBean(null, "不限"))
                    bean.children?.let {
                        treeList.addAll(it)
                    }
                    secondAdapter?.setNewData(treeList)
                }
            }
        })
        // Position 0 is the "不限" entry: it stores an empty second name, and the label keeps just
        // the first name. Other positions store the child name and label "first child", so first
        // "A" with child "B" gives "A B". Right after a first-level pick the second key holds
        // "不限", so tapping position 0 then returns early. A null name skips the update but still
        // reports.
        secondAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as? ChildrenBean ?: return@setOnItemClickListener

            var categoryParentName = mParamsMap[firstName] ?: ""
            val categoryOldName = mParamsMap[secondName] ?: ""
            val nameStr = bean.name
            if (nameStr != null) {
                if (nameStr == categoryOldName) {
                    return@setOnItemClickListener
                }

                // 第一项为“不限”，此时二级名称置空
                var categoryName = ""
                if (position != 0) {
                    categoryParentName = "$categoryParentName ${bean.name}"
                    categoryName = nameStr
                }

                mParamsMap[secondName] = categoryName
                secondAdapter.selectName(categoryName)
                setDesignText(categoryParentName, view)
            }
            mOnChooseItemClick.onClick(
                view.getTitle(),
                view.getValue()
            )
        }

        // Fills the first level with "不限" plus the group's top entries and starts with an empty
        // second level; showDesign later restores the selection through setDesignSecondAdapter.
        var json = GsonUtil.mGson.toJson(bean.itemTreeValue)
        var bean = GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
        bean.children?.let { list ->
            val treeList = ArrayList<ChildrenBean>()
            treeList.add(ChildrenBean(null, "不限"))
            treeList.addAll(list)
            firstAdapter?.setNewData(treeList)
        }
        secondAdapter?.setNewData(null)
    }

    /**
     * 重置色系
     */
    private fun resetDesignColor() {
        // Removes colorName and clears the swatch highlight and label, so the section reads as
        // unchosen.
        mDesignColorsAdapter?.select("")
        mParamsMap.remove("colorName")
        setColorsText()
    }

    /**
     * 重置风格
     */
    private fun resetDesignStyle() {
        // Clears the multi-select picks and styleFirstName. The key can reappear as an empty
        // string once confirm is pressed.
        mDesignStyleAdapter?.clearList()
        mParamsMap.remove("styleFirstName")
        setDesignText("",  mContentView.findViewById<FilterItemView>(R.id.mFiStyles))
    }

    /**
     * 重置廓型
     */
    private fun resetDesignSilhouette() {
        // Clears the silhouette highlight, its key and its label.
        mDesignSilhouetteAdapter?.select("")
        mParamsMap.remove("silhouette")
        setDesignText("",  mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette))
    }

    /**
     * 重置图案
     */
    private fun resetDesignPatterns() {
        // Two-level resets write "不限" and "" instead of removing the keys, which matches what a
        // first-level "不限" tap leaves behind. When the map is later passed back into show, both
        // entries are dropped by its filter.
        mParamsMap["patternsSecondName"] = ""
        mParamsMap["patternsFirstName"] = "不限"
        mDesignPatternsFirstAdapter?.selectName("")
        mDesignPatternsSecondAdapter?.newData(null)
        setDesignText("", mContentView.findViewById<FilterItemView>(R.id.mFiPatterns))
    }

    /**
     * 重置里料
     */
    private fun resetDesignLining() {
        mParamsMap["liningSecondName"] = ""
        mParamsMap["liningFirstName"] = "不限"
        mDesignLiningFirstAdapter?.selectName("")
        mDesignLiningSecondAdapter?.newData(null)
        setDesignText("", mContentView.findViewById<FilterItemView>(R.id.mFiLining))
    }

    /**
     * 重置材质
     */
    private fun resetDesignIngredients() {
        mParamsMap["ingredientsSecondName"] = ""
        mParamsMap["ingredientsFirstName"] = "不限"
        mDesignIngredientsFirstAdapter?.selectName("")
        mDesignIngredientsSecondAdapter?.newData(null)
        setDesignText("", mContentView.findViewById<FilterItemView>(R.id.mFiIngredients))
    }

    /**
     * 重置工艺
     */
    private fun resetDesignTechnology() {
        mParamsMap["technologySecondName"] = ""
        mParamsMap["technologyFirstName"] = "不限"
        mDesignTechnologyFirstAdapter?.selectName("")
        mDesignTechnologySecondAdapter?.newData(null)
        setDesignText("", mContentView.findViewById<FilterItemView>(R.id.mFiTechnology))
    }

    /**
     * 重置领型
     */
    private fun resetDesignCollarType() {
        mParamsMap["collarTypeSecondName"] = ""
        mParamsMap["collarTypeFirstName"] = "不限"
        mDesignCollarTypeFirstAdapter?.selectName("")
        mDesignCollarTypeSecondAdapter?.newData(null)
        setDesignText("", mContentView.findViewById<FilterItemView>(R.id.mFiCollarType))
    }

    /**
     * Finds each first-level entry named name and stores its children's names (null names as "")
     * in the shared CategoryUtils map under that name. An earlier list under that name is
     * overwritten. If no entry matches, nothing is stored.
     */
    private fun initActivitymParamMap(adapter: OptCategoryTypeFirstAdapter, name: String) {
        adapter.data.forEach {
            if (it.name == name) {
                val nameList = ArrayList<String>()
                it.children?.forEach {
                    nameList.add(it.name ?: "")
                }
                CategoryUtils.getMap()[name] = nameList
            }
        }
    }

    /**
     * 初始化图文，视频
     */
    private fun initNoteType() {
        // The note-type section exists only for source type 37. For any other type it is hidden
        // and never built, so mNoteTypeAdapter stays null.
        val isVisibility = mSourceType == 37
        if (!isVisibility) {
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).visibility = View.GONE
            return
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).visibility = View.VISIBLE

        var mLayoutInflater = mActivity.layoutInflater
        val contentView = mLayoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).mView.findViewById<FrameLayout>(R.id.flContent)
        )

        val linearLayoutManager = androidx.recyclerview.widget.GridLayoutManager(mActivity, 3)
        contentView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = linearLayoutManager

        mNoteTypeAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
        contentView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mNoteTypeAdapter
        // Stores the tapped option under noteType ("不限" for a null name), refreshes the label,
        // then reports the section's title and value.
        mNoteTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as ChildrenBean
            mNoteTypeAdapter?.select(bean.name)
            mParamsMap["noteType"] = bean.name ?: "不限"
            setNoteTypeText()
            mOnChooseItemClick.onClick(
                mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).getTitle(),
                mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).getValue()
            )
        }

        // Three fixed options; "不限" at position 0 stands for no note-type filter.
        val strList = ArrayList<ChildrenBean>()
        strList.add(ChildrenBean(null, "不限"))
        strList.add(ChildrenBean(null, "图文笔记"))
        strList.add(ChildrenBean(null, "视频笔记"))
        mNoteTypeAdapter?.setNewData(strList)
    }

    private fun initCategoryVisibility() {
        // Any non-empty IS_SHOW_CATEGORY value hides the goods category section. The key's
        // absence, or an empty value, shows it.
        var isVisibility = mParamsMap["IS_SHOW_CATEGORY"] ?: ""
        if (isVisibility.isEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.GONE
        }
    }

    /**
     * 初始化品类筛选
     */
    private fun initCategory(bean: FliterDataBean) {
        // Builds the goods category section with the same two-level layout as
        // initDesignDoubleDeck, writing categoryFirstName and categorySecondName. Its first list
        // is filled by initBusinessCategory, so the tree follows the current title.
        var mLayoutInflater = mActivity.layoutInflater
        val contentView = mLayoutInflater.inflate(
            R.layout.layout_goods_category,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).mView
                .findViewById<FrameLayout>(R.id.flContent)
        )
        contentView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = androidx.recyclerview.widget.LinearLayoutManager(mActivity)
        contentView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(mActivity)

        mGoodsCategorySecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter  = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
        contentView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        contentView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter
        var mLayoutInflaterEmpty = mActivity.layoutInflater
        val viewRoot = mLayoutInflaterEmpty.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.setEmptyView(viewRoot)

        // Same first-level rules as the design sections: current or null names are ignored, and a
        // new pick sets the second key to "不限". Unlike the design sections, choosing "不限" here
        // does not report a choose event.
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as? ChildrenBean ?: return@setOnItemClickListener
            val originName = mParamsMap["categoryFirstName"] ?: "不限"
            val name = bean.name
            if (name == originName || name == null) {
                return@setOnItemClickListener
            }
            mParamsMap["categoryFirstName"] = name
            mParamsMap["categorySecondName"] = "不限"
            mGoodsCategoryFirstAdapter?.selectName(name)
            if (name.isEmpty() || name == "不限") {
                setCategoryText("")
                mGoodsCategorySecondAdapter?.setNewData(null)
            } else {
                val nameList = ArrayList<String>()
                bean.children?.forEach {
                    nameList.add(it.name ?: "")
                }
                setCategoryText(bean.name)

                val treeList = ArrayList<ChildrenBean>()
                treeList.add(ChildrenBean(null, "不限"))
                bean.children?.let {
                    treeList.addAll(it)
                }
                mGoodsCategorySecondAdapter?.newData(treeList)
                contentView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
            }
        }
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(bean: ChildrenBean) {
                if (bean.children != null) {
                    val treeList = ArrayList<ChildrenBean>()
                    treeList.add(ChildrenBean(null, "不限"))
                    bean.children?.let {
                        treeList.addAll(it)
                    }
                    mGoodsCategorySecondAdapter?.setNewData(treeList)
                }
            }
        })
        // Same second-level rules as the design sections. Position 0 keeps only the first name in
        // the label, other positions show "first child", and re-tapping the stored second name
        // returns early.
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as? ChildrenBean ?: return@setOnItemClickListener

            var categoryParentName = mParamsMap["categoryFirstName"] ?: ""
            val categoryOldName = mParamsMap["categorySecondName"] ?: ""
            val nameStr = bean.name
            if (nameStr != null) {
                if (nameStr == categoryOldName) {
                    return@setOnItemClickListener
                }

                // 第一项为“不限”，此时二级名称置空
                var categoryName = ""
                if (position != 0) {
                    categoryParentName = "$categoryParentName ${bean.name}"
                    categoryName = nameStr
                }

                mParamsMap["categorySecondName"] = categoryName
                mGoodsCategorySecondAdapter?.selectName(categoryName)
                setCategoryText(categoryParentName)
            }
            mOnChooseItemClick.onClick(
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).getTitle(),
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).getValue()
            )
        }

        // Fills the first level for the current title; it has to run after both category adapters
        // exist.
        initBusinessCategory()

        // Restores a selection carried in the params. For the shoe title, only the first-level
        // name is matched and shown, with "不限" chosen in the second level. Otherwise the
        // second-level name is searched under each first-level entry and shown as "parent child".
        // If the same child name appears under several parents, the last one scanned wins.
        val isVisibility = mTitle == "鞋靴"
        if (isVisibility) {
            val categoryData = mParamsMap["categoryFirstName"]
            if (!categoryData.isNullOrEmpty()) {
                val categoryDataStr = mParamsMap["categoryFirstName"] ?: ""
                mGoodsCategoryFirstAdapter?.data?.forEach {
                    if (it.name == categoryDataStr) {
                        val oldFirstName = it.name
                        mGoodsCategoryFirstAdapter?.selectName(it.name ?: "")
                        val treeList = ArrayList<ChildrenBean>()
                        treeList.add(ChildrenBean(null, "不限"))
                        it.children?.let { list ->
                            treeList.addAll(list)
                        }
                        mGoodsCategorySecondAdapter?.setNewData(treeList)
                        mGoodsCategorySecondAdapter?.selectName("")
                        setCategoryText(oldFirstName)
                    }
                }
            }
        } else {
            val categoryData = mParamsMap["categorySecondName"]
            if (!categoryData.isNullOrEmpty()) {
                val categoryDataStr = mParamsMap["categorySecondName"] ?: ""
                mGoodsCategoryFirstAdapter?.data?.forEach {
                    it.children?.forEach { child ->
                        if (child.name == categoryDataStr) {
                            val categoryParentName = it.name + " " + categoryDataStr
                            mGoodsCategoryFirstAdapter?.selectName(it.name ?: "")
                            val treeList = ArrayList<ChildrenBean>()
                            treeList.add(ChildrenBean(null, "不限"))
                            it.children?.let { list ->
                                treeList.addAll(list)
                            }
                            mGoodsCategorySecondAdapter?.setNewData(treeList)
                            mGoodsCategorySecondAdapter?.selectName(categoryDataStr)
                            setCategoryText(categoryParentName)
                        }
                    }
                }
            }
        }

        initCategoryVisibility()
    }

    /**
     * 设置图文笔记
     */
    private fun setNoteTypeText() {
        // An absent or empty noteType shows "不限" here, whereas region and season show an empty
        // value when nothing is chosen.
        var text = mParamsMap["noteType"]
        if (text.isNullOrEmpty()) {
            text = "不限"
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).setValue(text)
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).setValue(mParamsMap["noteType"])
        }
    }

    /**
     * 设置品类文字
     */
    private fun setCategoryText(data: String?) {
        // Callers pass "" for no category, a first-level name, or "first second".
        var text = data
        if (text == "不限 ") {
            text = ""
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).setValue(text)
    }

    /**
     * 初始化季节
     */
    private fun initSeason(bean: FliterDataBean) {
        // Builds the season grid with the same lookup as initBusinessCategory: source type as a
        // string, then "鞋靴" or "服装" by title. If there is no match, the grid stays empty.
        var mLayoutInflater = mActivity.layoutInflater
        val contentView = mLayoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).mView
                .findViewById<FrameLayout>(R.id.flContent)
        )

        val linearLayoutManager = androidx.recyclerview.widget.GridLayoutManager(mActivity, 3)
        contentView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = linearLayoutManager

        val json = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val strList = ArrayList<ChildrenBean>()
        val bean = GsonUtil.mGson.fromJson(json, HashMap::class.java) as? java.util.HashMap<String, Any>
        bean?.let { map->
            val valueBean = map[mSourceType.toString()] as LinkedTreeMap<String, Any>? ?: return@let
            val seasonStrList =
                valueBean[if (mTitle == "鞋靴") "鞋靴" else "服装"] as List<String>? ?: return@let
            strList.add(ChildrenBean(null, "不限"))
            seasonStrList.forEach { name ->
                strList.add(ChildrenBean(null, name))
            }
        }

        mSeasonAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, strList)
        contentView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mSeasonAdapter
        // Stores the tapped season ("不限" for a null name), refreshes the label, then reports the
        // section's title and value.
        mSeasonAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as ChildrenBean
            mSeasonAdapter?.select(bean.name)
            mParamsMap["season"] = bean.name ?: "不限"
            setSeasonText()
            mOnChooseItemClick.onClick(
                mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).getTitle(),
                mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).getValue()
            )
        }
    }

    /**
     * 初始化城市
     */
    private fun initRegion(bean: FliterDataBean) {
        // Region is built from its group data but shown only for source type 11. For any other
        // type it is hidden and its key cleared; show repeats this check because the source type
        // can change between openings.
        var mLayoutInflater = mActivity.layoutInflater
        val contentView = mLayoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).mView
                .findViewById<FrameLayout>(R.id.flContent)
        )

        val linearLayoutManager = androidx.recyclerview.widget.GridLayoutManager(mActivity, 3)
        contentView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = linearLayoutManager

        mRegionAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
        contentView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mRegionAdapter
        mRegionAdapter?.setOnItemClickListener { adapter, _, position ->
            val adapterData = adapter.data[position] as ChildrenBean
            mRegionAdapter?.select(adapterData.name)
            // A null name stores "" here rather than "不限"; setRegionText shows both as an empty
            // value.
            mParamsMap["region"] = adapterData.name ?: ""
            setRegionText()
            mOnChooseItemClick.onClick(
                mContentView.findViewById<FilterItemView>(R.id.mFiRegion).getTitle(),
                mContentView.findViewById<FilterItemView>(R.id.mFiRegion).getValue()
            )
        }

        val json = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val bean = GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
        bean.children?.let {n ->
            val treeList = ArrayList<ChildrenBean>()
            treeList.add(ChildrenBean(null, "不限"))
            n.let {
                treeList.addAll(it)
            }
            mRegionAdapter?.setNewData(treeList)
        }

        if (mSourceType != 11) {
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.GONE
            resetRegion()
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.VISIBLE
        }
    }

    private fun initFiItems() {
        // 根据筛选数据初始化各筛选项
        mCategoryData?.forEach {
            // Sections are matched by their localized itemName; groups with other titles are
            // ignored. The data's order matters: initCategory calls initBusinessCategory, which
            // compares against the season adapter, and that adapter exists only if initSeason has
            // already run.
            val title = it.itemName
            if (title == AppUtils.getString(R.string.season)) {
                initSeason(it)
            } else if (title == AppUtils.getString(R.string.city)) {
                initRegion(it)
            } else if (title == AppUtils.getString(R.string.goods_type)) {
                initCategory(it)
            } else if (title == AppUtils.getString(R.string.cloth_design_consideration)) {
                initDesignView(it)
            }
        }

        // Date and note type are built whatever the data holds; their visibility is then set from
        // the source type.
        initDate()
        initNoteType()
        // The date section shows only for source types 11, 37, 38 and 39. For other types it is
        // hidden and its keys removed.
        if (mSourceType == 11 || mSourceType == 37 || mSourceType == 39 || mSourceType == 38) {
            mContentView.findViewById<FilterItemView>(R.id.mFiDate).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiDate).visibility = View.GONE
            resetDate()
        }

        // Types 42, 43 and 48 swap season and styles for the brand-type section. Only 48 adds the
        // type row.
        val isVisibility = mSourceType == 43 || mSourceType == 42 || mSourceType == 48
        if (isVisibility) {
            mContentView.findViewById<FilterItemView>(R.id.mFiBrandType).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiStyles).visibility = View.GONE
            initBrandType()

            val isVisibility2 = mSourceType == 48
            if (isVisibility2) {
                mContentView.findViewById<FilterItemView>(R.id.mFiType).visibility = View.VISIBLE
                initType()
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiType).visibility = View.GONE
            }
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiBrandType).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiType).visibility = View.GONE
        }
    }

    /**
     * 初始化品牌类型
     */
    private fun initBrandType() {
        // The options are "不限" followed by otherData["品牌类型"], when that list is present.
        val brandList = ArrayList<String>()
        brandList.add("不限")
        val map = otherData?.get("品牌类型")
        if (map != null) brandList.addAll(map)

        val mLayoutInflater = mActivity.layoutInflater
        val contentView = mLayoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            mContentView.findViewById<FilterItemView>(R.id.mFiBrandType).mView
                .findViewById<FrameLayout>(R.id.flContent)
        )

        val linearLayoutManager = androidx.recyclerview.widget.GridLayoutManager(mActivity, 3)
        contentView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = linearLayoutManager

        mBrandTypeAdapter = BaseMultiTypeAdapter2(R.layout.item_goods_choose_text, brandList)
        contentView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mBrandTypeAdapter
        // Multi-select. "不限" clears the picks and removes brandTypeList; other taps go to the
        // adapter's select. The picks are joined with commas, for example "A,B", and stored only
        // when the result is not blank. The label always shows the joined text.
        mBrandTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            val text = adapter.data[position] as String
            if (text == "不限") {
                mBrandTypeAdapter?.clearList()
                mParamsMap.remove("brandTypeList")
            } else {
                mBrandTypeAdapter?.select(text)
            }
            val brandList = mBrandTypeAdapter?.mSelectType?.toString(",") ?: ""
            if (!brandList.isBlank()) {
                mParamsMap["brandTypeList"] = brandList
            }

            setBrandTypeText(brandList)
        }
    }

    /**
     * 设置品牌类型文字
     */
    private fun setBrandTypeText(data: String) {
        // Sets only the label; callers keep brandTypeList and the adapter in step themselves.
        mContentView.findViewById<FilterItemView>(R.id.mFiBrandType).setValue(data)
    }

    private fun resetBrandTypeText() {
        // Clears the label, the stored key and the adapter picks together.
        mContentView.findViewById<FilterItemView>(R.id.mFiBrandType).setValue("")
        mParamsMap.remove("brandTypeList")
        mBrandTypeAdapter?.clearList()
    }

    /**
     * 初始化类型（款式/细节）
     */
    private fun initType() {
        // Two fixed options. "款式" starts selected, but shopbopViewType is written only on a tap or
        // by resetTypeText.
        val typeList = ArrayList<String>()
        typeList.add("款式")
        typeList.add("细节")

        var mLayoutInflater = mActivity.layoutInflater
        val contentView = mLayoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            mContentView.findViewById<FilterItemView>(R.id.mFiType).mView
                .findViewById<FrameLayout>(R.id.flContent)
        )

        val linearLayoutManager = androidx.recyclerview.widget.GridLayoutManager(mActivity, 3)
        contentView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = linearLayoutManager
        mTypeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, typeList)
        contentView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mTypeAdapter
        // Stores the tapped option under shopbopViewType and shows it; this section reports no
        // choose event.
        mTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            val adapterData = adapter.data[position] as String
            mTypeAdapter?.select(adapterData)
            mParamsMap["shopbopViewType"] = adapterData
            setTypeText(adapterData)
        }

        mTypeAdapter?.select(DEFAULT_TYPE)
        setTypeText(DEFAULT_TYPE)
    }

    /**
     * 设置类型文字
     */
    private fun setTypeText(data: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiType).setValue(data)
    }

    private fun resetTypeText() {
        // Skipped while the type row is hidden, so a reset does not add a shopbopViewType key for
        // source types other than 48.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiType).visibility == View.GONE) {
            return
        }
        val text = DEFAULT_TYPE
        mContentView.findViewById<FilterItemView>(R.id.mFiType).setValue(text)
        mParamsMap["shopbopViewType"] = text
        mTypeAdapter?.select(text)
    }

    private fun onViewCreate(view: View) {
        // Must run before any method that looks views up through mContentView; mViewLoading is
        // null when the layout has no viewLoading view.
        this.mContentView = view
        this.mViewLoading = mContentView.findViewById(R.id.viewLoading)
    }

    private fun showView() {
        // Slides the panel up from one own-height below its place to its resting position over 500
        // ms. The panel is made visible first. The dim background colour is applied only when the
        // slide ends.
        val mTranslateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            1.toFloat(),
            Animation.RELATIVE_TO_SELF,
            0.0f
        )
        mTranslateAnimation.duration = 500
        mContentView.visibility = View.VISIBLE
        mTranslateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(
                    AppUtils.getColor(R.color.black_1f_50)
                )
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })
        mContentView.startAnimation(mTranslateAnimation)
    }

    override fun hide() {
        // Reverse slide, from rest to one own-height down, over 500 ms. The dim is cleared as the
        // slide starts. When it ends, each expanded section in mFiItems is collapsed, so the next
        // show opens with all sections closed, and the panel is set to GONE.
        val mTranslateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f
        )
        mTranslateAnimation.duration = 500
        mTranslateAnimation.setAnimationListener(object : Animation.AnimationListener {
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
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(
                    AppUtils.getColor(R.color.black_00_00)
                )
            }
        })
        mContentView.startAnimation(mTranslateAnimation)
    }

    override fun dismiss() {
        // Animates out only while the panel is visible, then detaches the backdrop image. The let
        // yields the bitmap only when it has not been recycled yet, so a second dismiss skips the
        // recycle call.
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mContentView.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(null)
        mBlur?.let {
            if (!it.isRecycled) {
                it
            } else {
                null
            }
        }?.recycle()
    }

    private fun initRootView(view: View) {
        // Draws the current window into a full-size ARGB_8888 bitmap and blurs it with radius 20
        // to form the panel backdrop. The decor view needs a non-zero width and height here,
        // because Bitmap.createBitmap rejects zero dimensions.
        val decorView = mActivity.window.decorView
        val bitmap = Bitmap.createBitmap(
            decorView.width, decorView.height, Bitmap.Config.ARGB_8888
        )

        decorView.draw(Canvas(bitmap))
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20f)
        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)
        // Sizes the status-bar spacer to the real status bar height, if the layout has that view.
        val statusBaHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        view.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = statusBaHeight
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // Repeated fast taps are ignored. Closing hides the panel without calling the
            // callback, so the caller keeps the map from the last confirm.
            if (AppUtils.isFastClick()) return@setOnClickListener
            hide()
        }
        // These keys must match the ids used in addStatusListener.
        mFiItems = HashMap()
        mFiItems?.let {
            it[1] = view.findViewById<FilterItemView>(R.id.mFiDesignSeason)
            it[2] = view.findViewById<FilterItemView>(R.id.mFiRegion)
            it[3] = view.findViewById<FilterItemView>(R.id.mFiGoodsType)
            it[4] = view.findViewById<FilterItemView>(R.id.mFiColors)
            it[5] = view.findViewById<FilterItemView>(R.id.mFiStyles)
            it[6] = view.findViewById<FilterItemView>(R.id.mFiPatterns)
            it[7] = view.findViewById<FilterItemView>(R.id.mFiLining)
            it[8] = view.findViewById<FilterItemView>(R.id.mFiIngredients)
            it[9] = view.findViewById<FilterItemView>(R.id.mFiTechnology)
            it[10] = view.findViewById<FilterItemView>(R.id.mFiSilhouette)
            it[11] = view.findViewById<FilterItemView>(R.id.mFiCollarType)
            it[12] = view.findViewById<FilterItemView>(R.id.mFiNoteType)
            it[13] = view.findViewById<FilterItemView>(R.id.mFiDate)
            it[14] = view.findViewById<FilterItemView>(R.id.mFiBrandType)
            it[15] = view.findViewById<FilterItemView>(R.id.mFiType)
        }

        view.findViewById<LeftRightButton>(R.id.lrButton)
            .setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
                override fun onRightClick() {
                    if (AppUtils.isFastClick()) return
                    // For the category section and each two-level design group whose first name is
                    // not blank, publishes that entry's child names to CategoryUtils before the
                    // callback runs.
                    val categoryData = mParamsMap["categoryFirstName"]
                    if (!categoryData.isNullOrBlank()) {
                        mGoodsCategoryFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["categoryFirstName"] ?: "") }
                    }
                    val categoryData2 = mParamsMap["patternsFirstName"]
                    if (!categoryData2.isNullOrBlank()) {
                        mDesignPatternsFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["patternsFirstName"] ?: "") }
                    }
                    val categoryData3 = mParamsMap["liningFirstName"]
                    if (!categoryData3.isNullOrBlank()) {
                        mDesignLiningFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["liningFirstName"] ?: "") }
                    }
                    val categoryData4 = mParamsMap["ingredientsFirstName"]
                    if (!categoryData4.isNullOrBlank()) {
                        mDesignIngredientsFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["ingredientsFirstName"] ?: "") }
                    }
                    val categoryData5 = mParamsMap["technologyFirstName"]
                    if (!categoryData5.isNullOrBlank()) {
                        mDesignTechnologyFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["technologyFirstName"] ?: "") }
                    }
                    val categoryData6 = mParamsMap["collarTypeFirstName"]
                    if (!categoryData6.isNullOrBlank()) {
                        mDesignCollarTypeFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["collarTypeFirstName"] ?: "") }
                    }
                    // Style picks live only in the adapter until this point. They are joined as
                    // "A,B" and written every time, as "" when nothing is picked.
                    var nameStr = ""
                    mDesignStyleAdapter?.mSelectType?.forEach { name ->
                        nameStr = if (nameStr == "") name else "$nameStr,$name"
                    }
                    mParamsMap["styleFirstName"] = nameStr
                    // Hides before invoking. The callback gets the live mParamsMap, not a copy,
                    // and a later show clears and refills that same instance.
                    hide()
                    mFunction.invoke(mParamsMap)
                }

                override fun onLeftClick() {
                    // Clears every section's choice and label but leaves the panel open and does
                    // not call the callback; the cleared state reaches the caller only after
                    // confirm.
                    resetDate()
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
                    resetBrandTypeText()
                    resetTypeText()
                }
            })
    }

    /**
     * 重置品类
     */
    private fun resetCategory() {
        // Uses the same reset markers as the two-level design groups: first "不限", second empty.
        // The second list is emptied, and the label is cleared.
        mParamsMap["categorySecondName"] = ""
        mParamsMap["categoryFirstName"] = "不限"
        mGoodsCategoryFirstAdapter?.selectName("")
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("")
    }

    /**
     * 重置季节
     */
    private fun resetSeason() {
        // Clears the season highlight, the key and the label.
        mSeasonAdapter?.select("")
        mParamsMap.remove("season")
        setSeasonText()
    }

    /**
     * 重置城市
     */
    private fun resetRegion() {
        // Clears the region highlight, the key and the label; also used when source type 11 is
        // left.
        mRegionAdapter?.select("")
        mParamsMap.remove("region")
        setRegionText()
    }

    override fun onDatePickerResult(startDate: String, endDate: String) {
        // Stores the picked bounds and drops blog_time_type, which only the presets set.
        // setDateText still shows a preset label if the picked range equals one.
        mParamsMap["blogTimeStart"] = startDate
        mParamsMap["blogTimeEnd"] = endDate
        mParamsMap.remove("blog_time_type")
        setDateText()
    }

    private fun setSeasonText() {
        // An absent, empty or "不限" season all show an empty value.
        var text = mParamsMap["season"]
        if (text.isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).setValue("")
        } else {
            if (mParamsMap["season"] == "不限") {
                mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).setValue("")
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).setValue(mParamsMap["season"] ?: "")
            }
        }
    }

    private fun resetNoteType() {
        // Clears the note-type highlight and key. setNoteTypeText then shows "不限" rather than an
        // empty value.
        mNoteTypeAdapter?.select("")
        mParamsMap.remove("noteType")
        setNoteTypeText()
    }

    /**
     * 设置城市
     */
    private fun setRegionText() {
        // An absent, empty or "不限" region all show an empty value.
        var text = mParamsMap["region"]

        if (text.isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).setValue("")
        } else {
            if (mParamsMap["region"] == "不限") {
                mContentView.findViewById<FilterItemView>(R.id.mFiRegion).setValue("")
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiRegion).setValue(mParamsMap["region"] ?: "")
            }
        }
    }

    private fun showLoading() {
        // When the layout has no viewLoading view, mViewLoading is null and this call does
        // nothing.
        mViewLoading?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    private fun addStatusListener() {
        // Gives the sections accordion behaviour: when any section expands, it calls
        // collapseOtherItem with its own key from mFiItems, so the other open sections close.
        mContentView.findViewById<FilterItemView>(R.id.mFiBrandType)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(14)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiType)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(15)
                    }
                }
            })

        mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(1)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiRegion)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(2)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(3)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiDate)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(13)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiNoteType)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(12)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiCollarType)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(11)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(10)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiTechnology)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(9)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiIngredients)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(8)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiLining)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(7)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiPatterns)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(6)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiStyles)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(5)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiColors)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(4)
                    }
                }
            })
    }

    fun collapseOtherItem(item: Int) {
        // changeStatus is called only on sections that are currently expanded. For example,
        // expanding the date section (13) collapses an open region section (2) and leaves
        // collapsed sections alone.
        mFiItems?.forEach {
            if (it.key != item && !it.value.isCollapse()) {
                it.value.changeStatus()
            }
        }
    }

    override fun show(
        paramsMap: HashMap<String, String>?,
        title: String?,
        data: ArrayList<FliterDataBean>?,
        souceType: Int,
        function: ((HashMap<String, String>) -> Unit)?
    ) {
        // Strips entries whose value is "不限" or empty from a copy of the incoming map. The reset
        // markers written by the reset methods therefore never reach mParamsMap. For example,
        // {categoryFirstName=不限, categorySecondName=, region=X} becomes {region=X}; the caller's
        // map is not changed.
        var paramsMapTemp = paramsMap
        paramsMapTemp?.let {
            val mutableMap = it.toMutableMap()
            val iterator = mutableMap.iterator()

            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next.value == "不限" || next.value == "") {
                    iterator.remove()
                }
            }
            // toMutableMap returns a LinkedHashMap, which is a HashMap, so the cast yields the
            // filtered copy.
            paramsMapTemp = mutableMap as? HashMap<String, String>
        }

        // The working map is replaced wholesale, so keys missing from the new params, such as an
        // earlier date, are dropped. A null paramsMap leaves the map empty.
        mParamsMap.clear()
        paramsMapTemp?.forEach {
            mParamsMap[it.key] = it.value
        }

        function?.let {
            mFunction = it
        }
        mSourceType = souceType

        if (mTitle != title) {
            mTitle = title ?: ""
        }
        // Rebuilds the category tree and season list for the possibly new title before any
        // selection is restored.
        initBusinessCategory()
        mSeasonAdapter?.select(mParamsMap["season"] ?: "")
        setSeasonText()
        // Source type 11 restores the stored region; any other type hides the section and clears
        // its key.
        if (mSourceType != 11) {
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.GONE
            resetRegion()
        } else {
            mRegionAdapter?.select(mParamsMap["region"] ?: "")
            setRegionText()
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.VISIBLE
        }
        // Source type 37 restores the stored note type; any other type hides the section and
        // clears its key.
        if (mSourceType != 37) {
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).visibility = View.GONE
            resetNoteType()
        } else {
            mNoteTypeAdapter?.select(mParamsMap["noteType"] ?: "")
            setNoteTypeText()
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).visibility = View.VISIBLE
        }

        // Label examples: first "A" and second "B" give "A B". With no second name the label is
        // "A", or "不限" when the first name is missing too.
        val category2 = mParamsMap["categorySecondName"] ?: ""
        if (category2 == "") {
            setCategoryText(mParamsMap["categoryFirstName"] ?: "不限")
        } else {
            if (mParamsMap["categorySecondName"] == "不限") {
                setCategoryText(mParamsMap["categoryFirstName"].toString())
            } else {
                setCategoryText("${mParamsMap["categoryFirstName"] ?: "不限"} ${mParamsMap["categorySecondName"] ?: ""}")
            }
        }

        // With no first-level name the second list is emptied. Otherwise it is filled from the
        // first entry with that name, and the stored second name is selected.
        val categoryData = mParamsMap["categoryFirstName"]
        if (categoryData.isNullOrEmpty()) {
            mGoodsCategorySecondAdapter?.setNewData(null)
        }
        mGoodsCategoryFirstAdapter?.data?.forEach {
            if (!it.name.isNullOrBlank() && it.name == mParamsMap["categoryFirstName"] ?: "") {
                val treeList = ArrayList<ChildrenBean>()
                treeList.add(ChildrenBean(null, "不限"))
                it.children?.let { list ->
                    treeList.addAll(list)
                }

                mGoodsCategorySecondAdapter?.setNewData(treeList)
            }
        }
        val categoryDataSecond = mParamsMap["categorySecondName"]
        mGoodsCategorySecondAdapter?.selectName(categoryDataSecond ?: "")

        // This branch keys on the gender param being "鞋靴", whereas initCategory keys on the title.
        // It restores the first-level pick, the second list and the label in the same way as
        // initCategory.
        val isVisibility = mParamsMap["gender"] == "鞋靴"
        if (isVisibility) {
            val categoryData = mParamsMap["categoryFirstName"]
            if (!categoryData.isNullOrEmpty()) {
                val categoryDataStr = mParamsMap["categoryFirstName"] ?: ""
                mGoodsCategoryFirstAdapter?.data?.forEach {
                    if (it.name == categoryDataStr) {
                        val oldFirstName = it.name
                        mGoodsCategoryFirstAdapter?.selectName(it.name ?: "")
                        val treeList = ArrayList<ChildrenBean>()
                        treeList.add(ChildrenBean(null, "不限"))
                        it.children?.let { list ->
                            treeList.addAll(list)
                        }
                        mGoodsCategorySecondAdapter?.setNewData(treeList)
                        mGoodsCategorySecondAdapter?.selectName("")
                        setCategoryText(oldFirstName)
                    }
                }
            }
        } else {
            val categoryData = mParamsMap["categorySecondName"]
            if (!categoryData.isNullOrEmpty()) {
                val categoryDataStr = mParamsMap["categorySecondName"] ?: ""
                mGoodsCategoryFirstAdapter?.data?.forEach {
                    it.children?.forEach { child ->
                        if (child.name == categoryDataStr) {
                            val categoryParentName = it.name + " " + categoryDataStr
                            mGoodsCategoryFirstAdapter?.selectName(it.name ?: "")
                            val treeList = ArrayList<ChildrenBean>()
                            treeList.add(ChildrenBean(null, "不限"))
                            it.children?.let { list ->
                                treeList.addAll(list)
                            }
                            mGoodsCategorySecondAdapter?.setNewData(treeList)
                            mGoodsCategorySecondAdapter?.selectName(categoryDataStr)
                            setCategoryText(categoryParentName)
                        }
                    }
                }
            }
        }

        // "A,B" becomes ["A", "B"]. With no key the list is [""] and the label is empty.
        val data = mParamsMap["brandTypeList"] ?: ""
        val list = data.split(",")
        mBrandTypeAdapter?.selectList(list)
        setBrandTypeText(data)

        // Falls back to DEFAULT_TYPE when no type is stored; mTypeAdapter exists only for source
        // type 48.
        val type = mParamsMap["shopbopViewType"] ?: DEFAULT_TYPE
        mTypeAdapter?.select(type)
        setTypeText(type)

        // resetDesign runs before showDesign. For the shoe title it writes "不限" into the design
        // keys, and showDesign then restores every design label and list from the map.
        resetDesign()
        showDesign()

        // Both branches re-check category visibility and slide the panel in. They differ only in
        // whether the date section is shown or hidden with its keys removed.
        setDateText()
        if (mSourceType == 11 || mSourceType == 37 || mSourceType == 38 || mSourceType == 39) {
            mContentView.findViewById<FilterItemView>(R.id.mFiDate).visibility = View.VISIBLE
            initCategoryVisibility()
            showView()
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiDate).visibility = View.GONE
            resetDate()
            initCategoryVisibility()
            showView()
        }
    }

    private fun showDesign() {
        // Restores each design section from mParamsMap. Styles are split on commas for the
        // multi-select adapter. Two-level groups default to a first name of "不限" and an empty
        // second name.
        setColorsText()
        mDesignColorsAdapter?.select(mParamsMap["colorName"] ?: "")
        val newStyle = mParamsMap["styleFirstName"] ?: ""
        val list = newStyle.split(",")
        setDesignSimpleText(mContentView.findViewById<FilterItemView>(R.id.mFiStyles), mParamsMap["styleFirstName"] ?: "")
        mDesignStyleAdapter?.selectList(list)
        setDesignSimpleText(mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette), mParamsMap["silhouette"] ?: "")
        mDesignSilhouetteAdapter?.select(mParamsMap["silhouette"] ?: "")

        val patternsFirstName = mParamsMap["patternsFirstName"] ?: "不限"
        val patternsSecondName = mParamsMap["patternsSecondName"] ?: ""
        setDesignSecondAdapter(
            mDesignPatternsFirstAdapter, mDesignPatternsSecondAdapter,
            patternsFirstName, patternsSecondName,
            mContentView.findViewById<FilterItemView>(R.id.mFiPatterns)
        )

        val lingFirstName = mParamsMap["liningFirstName"] ?: "不限"
        val lingSecondName = mParamsMap["liningSecondName"] ?: ""
        setDesignSecondAdapter(
            mDesignLiningFirstAdapter, mDesignLiningSecondAdapter,
            lingFirstName, lingSecondName,
            mContentView.findViewById<FilterItemView>(R.id.mFiLining)
        )

        val ingredientsFirstName = mParamsMap["ingredientsFirstName"] ?: "不限"
        val ingredientsSecondName = mParamsMap["ingredientsSecondName"] ?: ""
        setDesignSecondAdapter(
            mDesignIngredientsFirstAdapter, mDesignIngredientsSecondAdapter,
            ingredientsFirstName, ingredientsSecondName,
            mContentView.findViewById<FilterItemView>(R.id.mFiIngredients)
        )

        val technologyFirstName = mParamsMap["technologyFirstName"] ?: "不限"
        val technologySecondName = mParamsMap["technologySecondName"] ?: ""
        setDesignSecondAdapter(
            mDesignTechnologyFirstAdapter, mDesignTechnologySecondAdapter,
            technologyFirstName, technologySecondName,
            mContentView.findViewById<FilterItemView>(R.id.mFiTechnology)
        )

        val collarTypeFirstName = mParamsMap["collarTypeFirstName"] ?: "不限"
        val collarTypeSecondName = mParamsMap["collarTypeSecondName"] ?: ""
        setDesignSecondAdapter(
            mDesignCollarTypeFirstAdapter, mDesignCollarTypeSecondAdapter,
            collarTypeFirstName, collarTypeSecondName,
            mContentView.findViewById<FilterItemView>(R.id.mFiCollarType)
        )
    }

    /**
     * 设置二级菜单UI
     */
    private fun setDesignSecondAdapter(firstAdapter: OptCategoryTypeFirstAdapter?,
                                       secondAdapter: OptCategoryTypeSecondAdapter?,
                                       oneName: String, twoName:String, view: FilterItemView) {
        // The label is "first" when the second name is "" or "不限", and "first second" otherwise.
        // The second list is cleared for a first name of "不限" or "". Otherwise it is filled from
        // the matching first entry's children, or cleared when that entry has none (only the
        // prepended "不限", size 1). The second selection is applied after the list is rebuilt.
        if (twoName == "") {
            setDesignText(oneName, view)
        } else {
            if (twoName == "不限") {
                setDesignText(oneName, view)
            } else {
                setDesignText("$oneName $twoName", view)
            }
        }
        firstAdapter?.selectName(oneName)
        if (oneName == "不限" || oneName == "") {
            secondAdapter?.setNewData(null)
        } else {
            firstAdapter?.data?.forEach { bean ->
                val newName = bean.name ?: ""
                if ( !newName.isBlank() && newName == oneName) {
                    val treeList = ArrayList<ChildrenBean>()
                    treeList.add(ChildrenBean(null, "不限"))
                    bean.children?.let {
                        treeList.addAll(it)
                    }
                    if (treeList.size == 1) {
                        secondAdapter?.setNewData(null)
                    } else {
                        secondAdapter?.setNewData(treeList)
                    }
                }
            }
            secondAdapter?.selectName(twoName)
        }
    }

    override fun onBrandPickResult(brand: String, position: Int) {

    }
}
