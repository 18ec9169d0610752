/*
 * Builds a full-screen filter panel for the inspiration picture search and turns the user's
 * choices into one string map, `mParamsMap`, keyed by request parameter names. The panel sits over
 * a blurred snapshot of the activity. Each section is a collapsible FilterItemView holding a
 * RecyclerView of options, and only one section is expanded at a time. Option clicks write into
 * `mParamsMap` and refresh that section's summary text. Reset methods remove keys or store their
 * defaults. `show()` rebuilds the map from caller values and re-syncs every list and label. The
 * right button joins the multi-selections into comma lists, hides the panel and passes the same
 * map instance to `mFunction`.
 */
package com.talravel.aidata.mvp.goodidea.search.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseMultiTypeAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsTimeFirstAdapter
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.InspirationMultAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.InspirationUserMultAdapter
import com.talravel.aidata.mvp.goodidea.search.impl.InspirationSearchImpl
import com.talravel.aidata.mvp.goodidea.search.view.adapter.TagsSelectAdapter
import com.talravel.aidata.mvp.goodidea.search.view.bean.ImgTagsBean
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.ColorsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.GoodsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter
import com.talravel.aidata.mvp.zhikuan.inspiration.model.AllInspirationBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ColorsBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemColorTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueListBean
import com.talravel.aidata.common.widget.NesRecyclerView
import android.widget.TextView
import com.talravel.aidata.mvp.goodidea.search.view.activity.InspirationSearchActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.graphics.Canvas
import android.widget.ImageView
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.widget.LeftRightButton

import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.DateUtils
import android.widget.ScrollView

// Drives the filter panel of the inspiration picture search and reports the chosen
// parameters through mFunction.
class InspirationSearchPicChooseManager(activity: Activity, view: View, paramsMap: HashMap<String, String>? = null, bean: AllInspirationBean?, categoryData: ArrayList<FliterDataBean>? = null, userInfoData: ArrayList<MemberInfoBean>? = null, tagsList: ArrayList<ImgTagsBean>? = null, function: (HashMap<String, String>) -> Unit) : InspirationSearchImpl {

    /**
     * Used for inflating, for resources and for starting the date picker. `initActivitymParamMap`
     * casts it to InspirationSearchActivity, so the manager must be built with that activity for
     * submit to work.
     */
    lateinit var mActivity: Activity
    /**
     * Assigned only in `onViewCreate`, which `init` calls right after `initRootView`.
     * `initRootView` works on its `view` argument, so it does not need this field. Every later
     * step looks up rows through it, and reading it earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContentView: View

    //全局收藏数据绑定
    private var mAllInspirationBean: AllInspirationBean? = null

    /**
     * Two-level inspiration picker. The first adapter holds two fixed group labels. The second
     * holds InspirationBean rows whose selected ids (`mSelectType`) are joined into
     * `inspirationIdList` on submit.
     */
    private var mInspirationMultFirstAdapter:GoodsTimeFirstAdapter?=null
    private var mInspirationMultSecondAdapter: InspirationMultAdapter?=null

    /**
     * Platform list. Its clicks write `platformId`, and `resetType` writes "0" back.
     */
    private var mTypeAdapter: BaseTypeAdapter?=null

    /**
     * Mark status list. Row positions 1 to 3 become `markStatus` values "1" to "3".
     */
    private var mMarkStatusAdapter: BaseTypeAdapter?=null

    /**
     * Business list, whose choice is stored under `gender`. That key also decides which category
     * tree and design rows are shown.
     */
    private var mBusinessAdapter: BaseTypeAdapter?=null
    private var mGoodsDateAdapter: BaseTypeAdapter?=null
    private var mStylesTypeAdapter: BaseTypeAdapter?=null
    /**
     * Tag list. Its `mTitle` collection is cleared by `resetTags` and joined into `tagList` on
     * submit.
     */
    private var mTagsSelectAdapter: TagsSelectAdapter?=null

    /**
     * Two-level category picker stored under `categoryFirstName` and `categorySecondName`. It
     * stays null when `mCategoryData` has no entry named by `R.string.goods_type`.
     */
    private var mGoodsCategoryFirstAdapter: OptCategoryTypeFirstAdapter?= null
    private var mGoodsCategorySecondAdapter: OptCategoryTypeSecondAdapter?= null

    /**
     * Each first/second pair below is created in `initDesignView` only when the design data has a
     * child with the matching name. Otherwise both stay null, and every `?.` call on them in the
     * reset and show code does nothing.
     */
    private var mDesignCollarTypeFirstAdapter: OptCategoryTypeFirstAdapter?= null
    private var mDesignCollarTypeSecondAdapter: OptCategoryTypeSecondAdapter?= null
    private var mDesignTechnologyFirstAdapter: OptCategoryTypeFirstAdapter?= null
    private var mDesignTechnologySecondAdapter: OptCategoryTypeSecondAdapter?= null
    private var mDesignLiningFirstAdapter: OptCategoryTypeFirstAdapter?= null
    private var mDesignLiningSecondAdapter: OptCategoryTypeSecondAdapter?= null
    private var mDesignIngredientsFirstAdapter: OptCategoryTypeFirstAdapter?= null
    private var mDesignIngredientsSecondAdapter: OptCategoryTypeSecondAdapter?= null
    private var mDesignPatternsFirstAdapter: OptCategoryTypeFirstAdapter?= null
    private var mDesignPatternsSecondAdapter: OptCategoryTypeSecondAdapter?= null

    /**
     * Multi-select style grid. Its `mSelectType` is folded into `styleFirstName` only on submit,
     * not on click.
     */
    private var mDesignStyleAdapter :BaseMultiTypeAdapter?=null
    private var mDesignColorsAdapter:ColorsTypeAdapter?=null
    private var mDesignSilhouetteAdapter:GoodsTypeAdapter?=null

    //参数
    private var mParamsMap = HashMap<String, String>()

    //模糊
    var mBlur: Bitmap?=null
    //品类数据
    private var mCategoryData: ArrayList<FliterDataBean>? = null

    private var mSourceType  = 0

    /**
     * Tag beans used in two places: their names fill the tag list, and `show` maps stored ids back
     * to names.
     */
    private var mTagsList: ArrayList<ImgTagsBean>?=null
    private var mUserInfoData: ArrayList<MemberInfoBean>?=null

    private var mUserInspirationMultAdapter: InspirationUserMultAdapter?=null

    /**
     * Maps keys 1 to 17 to the filter rows. The keys must match the numbers passed to
     * `collapseOtherItem` in `addStatusListener`, and `hide` walks all entries to collapse them.
     */
    private var mFiItems: HashMap<Int, FilterItemView>?=null

    /**
     * Called with `mParamsMap` when the user submits. `setFunction` can replace it after
     * construction.
     */
    var mFunction: (HashMap<String, String>) -> Unit

    /**
     * The order matters. Fields are copied first, then the blur and buttons are set up on the raw
     * view, then `mContentView` is stored. Only after that can listeners and sections look rows up
     * through it. The panel slides in last.
     */
    init {
        this.mCategoryData = categoryData
        this.mActivity = activity
        this.mTagsList = tagsList
        this.mUserInfoData = userInfoData
        this.mFunction = function
        this.mAllInspirationBean = bean
        // Copies every entry as given, including "不限" and empty values. `show()` filters those out
        // instead. Note that `initFiItems` later resets the platform, mark status, style type, tag
        // and date keys, overwriting any copied values for them.
        paramsMap?.apply {
            for (item in paramsMap.entries) {
                this@InspirationSearchPicChooseManager.mParamsMap[item.key] = item.value
            }
        }

        // Note the sequence that follows: `initRootView`, then `onViewCreate`, then
        // `addStatusListener`, then `initFiItems`, then `showView`.
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        initFiItems()
        showView()
    }

    /**
     * Hides the member row when there are zero or one members, counting a null list as zero. A
     * click passes the member id to the adapter's `select` and refreshes the count label. The ids
     * the adapter keeps in `mSelectType` are what submit joins into `userIdList`.
     */
    private fun initUserAdapter(){
        if((mUserInfoData?.size?:0)<=1) mContentView.findViewById<FilterItemView>(R.id.mFiInspirationUser).visibility = View.GONE
        // When inflate is given a parent, it attaches the layout to that parent and returns the
        // parent itself. So `mTimeView` is the row's `flContent` frame, and the RecyclerView is
        // found inside it.
        val mTimeView =
            mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiInspirationUser).mView.findViewById<FrameLayout>(R.id.flContent))

        mTimeView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        // A null mUserInfoData gives an empty list. Hiding the row above does not skip this line.
        mUserInspirationMultAdapter = InspirationUserMultAdapter(R.layout.item_inspiration_mult_choose, mUserInfoData ?: arrayListOf())

        mTimeView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mUserInspirationMultAdapter
        mUserInspirationMultAdapter?.apply {
            setOnItemClickListener { adapter, _, position ->
                val memberInfoBean = adapter.data[position] as MemberInfoBean

                mUserInspirationMultAdapter?.select(memberInfoBean.id)
                setUserText()
            }
        }
    }


    /**
     * 初始数据
     */
    override fun initData(data: Any?) {
        // A null argument leaves the current bean in place. Any other value must be an
        // AllInspirationBean, or the cast throws ClassCastException.
        if (data == null)
            return
        this.mAllInspirationBean = data as AllInspirationBean
    }

    /**
     * 重置用户
     */
    private fun resetUser() {
        // Clears the selection both in the map and in the adapter, so that submit and `show` agree
        // that no member is chosen.
        mParamsMap.remove("userIdList")
        mUserInspirationMultAdapter?.clearList()
        setUserText()
    }

    /**
     * 设置用户显示内容
     */
    private fun setUserText() {
        // The label shows the count of selected ids. For example, three ids give "已选3项", and none
        // (or a missing adapter) blanks the row value.
        if ((mUserInspirationMultAdapter?.mSelectType?.size ?: 0) == 0) {
            mContentView.findViewById<FilterItemView>(R.id.mFiInspirationUser).setValue("")
            return
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiInspirationUser).setValue("已选${mUserInspirationMultAdapter?.mSelectType?.size ?: 0}项")
    }

    /**
     * 重置灵感
     */
    private fun resetInspiration() {
        // Same pattern as `resetUser`, but for the inspiration ids and the `mFiInspiration` row.
        mParamsMap.remove("inspirationIdList")
        mInspirationMultSecondAdapter?.clearList()
        setInspirationText()
    }

    /**
     * 设置灵感显示内容
     */
    private fun setInspirationText() {
        if ((mInspirationMultSecondAdapter?.mSelectType?.size ?: 0) == 0) {
            mContentView.findViewById<FilterItemView>(R.id.mFiInspiration).setValue("")
            return
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiInspiration).setValue("已选${mInspirationMultSecondAdapter?.mSelectType?.size ?: 0}项")
    }

    /**
     * The platform row is hidden right after inflation, yet its adapter, click handler and reset
     * are still set up. This guarantees `platformId` holds "0" after construction.
     */
    private fun initType() {
        val mTimeView =
            mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiInspirationType).mView.findViewById<FrameLayout>(R.id.flContent))
        mContentView.findViewById<FilterItemView>(R.id.mFiInspirationType).visibility = View.GONE
        mTimeView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val data = ArrayList<String>().apply {
            addAll(AppUtils.resource.getStringArray(R.array.array_all_platforms))
        }
        mTypeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)

        mTimeView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mTypeAdapter

        mTypeAdapter?.apply {
            setOnItemClickListener { adapter, _, position ->
                val type = adapter.data[position] as String
                // The label is converted to a platform id. Because the map stores strings, the id
                // is compared through `toString`, and a repeat click on the current platform
                // changes nothing.
                val typeStr = AppUtils.transNameIntoPlatformId(type)
                //如果点击的平台与当前参数中平台相同，则不进行操作
                if (typeStr.toString() == mParamsMap["platformId"]){
                    return@setOnItemClickListener
                }
                mParamsMap["platformId"] = "$typeStr"
                mSourceType = typeStr
                mTypeAdapter?.select(type)
                mContentView.findViewById<FilterItemView>(R.id.mFiInspirationType).apply {
                    setTypeText(type, this)
                }
            }
        }
        // The list starts on its first entry, but `resetType` then selects the `all_inspiration`
        // label and writes "0", so the reset state is what remains.
        mTypeAdapter?.setNewData(data)
        mTypeAdapter?.select(data[0])
        resetType()
    }

    /**
     * Sets up the mark status list, whose row positions map to the values stored under
     * `markStatus`.
     */
    private fun initMarkStatus() {
        val mTimeView =
            mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiMarkStatus).mView.findViewById<FrameLayout>(R.id.flContent))

        mTimeView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val data = ArrayList<String>().apply {
            addAll(AppUtils.resource.getStringArray(R.array.array_mark_status))
        }
        mMarkStatusAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)

        mTimeView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mMarkStatusAdapter

        mMarkStatusAdapter?.apply {
            setOnItemClickListener { adapter, _, position ->
                val type = adapter.data[position] as String
                // Position 0, or any position past 3, gives an empty value. For example, a tap on
                // the third row (position 2) stores `markStatus`="2". An empty value is stored
                // rather than removed, and `show()` later drops it.
                val typeStr = when(position)
                {
                    1->"1"
                    2->"2"
                    3->"3"
                    else->""
                }
                //如果点击的标记状态与当前参数中标记状态相同，则不进行操作
                if (typeStr == mParamsMap["markStatus"]){
                    return@setOnItemClickListener
                }
                mParamsMap["markStatus"] = typeStr
                mMarkStatusAdapter?.select(type)
                mContentView.findViewById<FilterItemView>(R.id.mFiMarkStatus).apply {
                    setTypeText(type, this)
                }

            }
        }
        mMarkStatusAdapter?.setNewData(data)
        // The first row is selected and then `resetMarkStatus` selects nothing and removes the
        // key. The panel therefore opens with no mark status.
        mMarkStatusAdapter?.select(data[0])
        resetMarkStatus()
    }

    /**
     * 初始化设计元素风格选择View
     */
    private fun initStylesType() {
        val layoutInflater = mActivity.layoutInflater
        val filterRootView =
            layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiStylesType).mView
                    .findViewById<FrameLayout>(R.id.flContent)
            )
        filterRootView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mActivity)
        //设计元素风格类型列表
        val stylesType = mutableListOf<String>()
        stylesType.addAll(AppUtils.resource.getStringArray(R.array.array_styles_status))
        mStylesTypeAdapter = BaseTypeAdapter(
            mActivity, R.layout.item_goods_choose_line_text, stylesType
        )
        filterRootView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mStylesTypeAdapter
        mStylesTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            val label = adapter.data[position] as String
            // Example: tapping position 2 stores `styleType`="3". Tapping the same row again is
            // ignored because the stored value already matches.
            val design = when (position) {
                1 -> "1"
                2 -> "3"
                3 -> "2"
                else -> ""
            }
            if (design == mParamsMap["styleType"]) return@setOnItemClickListener
            mParamsMap["styleType"] = design
            mStylesTypeAdapter?.select(label)
            setTypeText(label, mContentView.findViewById(R.id.mFiStylesType))
        }
        // Ends in the reset state: no row selected and no `styleType` key.
        mStylesTypeAdapter?.setNewData(stylesType)
        mStylesTypeAdapter?.select(stylesType[0])
        resetStylesType()
    }

    /**
     * Builds every design row from the children of one category entry. Children are matched by
     * name: the fixed colour name, or one of the resource strings. Names that match nothing are
     * ignored, and a row whose name never appears keeps null adapters. `resetDesign` runs first so
     * that the visibility of the rows follows the current `gender`.
     */
    private fun initDesignView(fliterDataBean: FliterDataBean) {
        resetDesign()
        // `itemTreeValue` is serialised to JSON and parsed back into the typed
        // ItemTreeValueListBean. This converts whatever generic structure it holds into beans with
        // typed `children`.
        val designDataJson = GsonUtil.mGson.toJson(fliterDataBean.itemTreeValue)
        val itemTreeValueListBean = GsonUtil.mGson.fromJson(
            designDataJson,
            ItemTreeValueListBean::class.java
        )
        itemTreeValueListBean.children?.let {
            it.forEach { listChildrenBean: FliterDataBean ->
                when (listChildrenBean.itemName) {
                    "色系" -> {
                        initColor(listChildrenBean)
                    }
                    AppUtils.getString(R.string.styles) -> {
                        // The style row uses a BaseMultiTypeAdapter, so Kotlin picks the
                        // multi-select overload of `initDesignSimpleDeck`. The silhouette row
                        // below passes a GoodsTypeAdapter and gets the single-select overload
                        // instead.
                        mDesignStyleAdapter = BaseMultiTypeAdapter(
                            R.layout.item_goods_choose_text, null
                        )
                        initDesignSimpleDeck(
                            listChildrenBean,
                            mContentView.findViewById(R.id.mFiStyles),
                            mDesignStyleAdapter,
                            "styleFirstName"
                        )
                    }
                    AppUtils.getString(R.string.patterns) -> {
                        mDesignPatternsSecondAdapter = OptCategoryTypeSecondAdapter(
                            R.layout.item_goods_second
                        )
                        mDesignPatternsFirstAdapter = OptCategoryTypeFirstAdapter(
                            R.layout.item_goods_first
                        )
                        initDesignDoubleDeck(
                            listChildrenBean,
                            mContentView.findViewById(R.id.mFiPatterns),
                            mDesignPatternsFirstAdapter,
                            mDesignPatternsSecondAdapter,
                            "patternsFirstName",
                            "patternsSecondName"
                        )
                    }
                    AppUtils.getString(R.string.lining) -> {
                        mDesignLiningSecondAdapter = OptCategoryTypeSecondAdapter(
                            R.layout.item_goods_second
                        )
                        mDesignLiningFirstAdapter = OptCategoryTypeFirstAdapter(
                            R.layout.item_goods_first
                        )
                        initDesignDoubleDeck(
                            listChildrenBean,
                            mContentView.findViewById(R.id.mFiLining),
                            mDesignLiningFirstAdapter,
                            mDesignLiningSecondAdapter,
                            "liningFirstName",
                            "liningSecondName"
                        )
                    }
                    AppUtils.getString(R.string.ingredients) -> {
                        mDesignIngredientsSecondAdapter = OptCategoryTypeSecondAdapter(
                            R.layout.item_goods_second
                        )
                        mDesignIngredientsFirstAdapter = OptCategoryTypeFirstAdapter(
                            R.layout.item_goods_first
                        )
                        initDesignDoubleDeck(
                            listChildrenBean,
                            mContentView.findViewById(R.id.mFiIngredients),
                            mDesignIngredientsFirstAdapter,
                            mDesignIngredientsSecondAdapter,
                            "ingredientsFirstName",
                            "ingredientsSecondName"
                        )
                    }
                    AppUtils.getString(R.string.technology) -> {
                        mDesignTechnologySecondAdapter = OptCategoryTypeSecondAdapter(
                            R.layout.item_goods_second
                        )
                        mDesignTechnologyFirstAdapter = OptCategoryTypeFirstAdapter(
                            R.layout.item_goods_first
                        )
                        initDesignDoubleDeck(
                            listChildrenBean,
                            mContentView.findViewById(R.id.mFiTechnology),
                            mDesignTechnologyFirstAdapter,
                            mDesignTechnologySecondAdapter,
                            "technologyFirstName",
                            "technologySecondName"
                        )
                    }
                    AppUtils.getString(R.string.silhouette) -> {
                        mDesignSilhouetteAdapter = GoodsTypeAdapter(
                            R.layout.item_goods_choose_text, null
                        )
                        initDesignSimpleDeck(
                            listChildrenBean,
                            mContentView.findViewById(R.id.mFiSilhouette),
                            mDesignSilhouetteAdapter,
                            "silhouette"
                        )
                    }
                    AppUtils.getString(R.string.collar_type) -> {
                        mDesignCollarTypeSecondAdapter = OptCategoryTypeSecondAdapter(
                            R.layout.item_goods_second
                        )
                        mDesignCollarTypeFirstAdapter = OptCategoryTypeFirstAdapter(
                            R.layout.item_goods_first
                        )
                        initDesignDoubleDeck(
                            listChildrenBean,
                            mContentView.findViewById(R.id.mFiCollarType),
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
     * Builds the colour grid with five columns. A "不限" entry with a white swatch is put first, but
     * only when the parsed children are non-null; otherwise the grid stays empty. A click selects
     * by name and stores the name under `colorName`, or "不限" when the bean has no name.
     */
    private fun initColor(it: FliterDataBean) {
        val layoutInflater = mActivity.layoutInflater
        val filterRootView =
            layoutInflater.inflate(
                R.layout.layout_base_filter_zk,
                mContentView.findViewById<FilterItemView>(R.id.mFiColors).mView
                    .findViewById<FrameLayout>(R.id.flContent)
            )
        filterRootView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            GridLayoutManager(mActivity, 5)
        val colorList = mutableListOf<ColorsBean>()
        val designDataJson = GsonUtil.mGson.toJson(it.itemTreeValue)
        val itemColorTreeValueBean = GsonUtil.mGson.fromJson(
            designDataJson,
            ItemColorTreeValueBean::class.java
        )

        itemColorTreeValueBean.children?.let { list ->
            colorList.add(ColorsBean(null, "不限", null, "#ffffff", null))
            list.forEach { childrenBean: ColorsBean ->
                colorList.add(childrenBean)
            }
        }
        mDesignColorsAdapter = ColorsTypeAdapter(R.layout.item_design_choose, colorList)
        filterRootView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mDesignColorsAdapter
        mDesignColorsAdapter?.setOnItemClickListener { adapter, _, position ->
            val itemBean = adapter.data[position] as ColorsBean
            mDesignColorsAdapter?.select(itemBean.name)
            mParamsMap["colorName"] = itemBean.name ?: "不限"
            setColorsText()
        }
    }

    /**
     * Multi-select grid with three columns, used for styles. A "不限" entry is put first only when
     * children exist. A click on "不限" clears all selections and removes `apiType`. Any other click
     * goes to the adapter's `select`. The map is not written for a normal pick: submit folds
     * `mSelectType` into `styleFirstName`.
     */
    private fun initDesignSimpleDeck(
        it: FliterDataBean,
        view: FilterItemView,
        adapter: BaseMultiTypeAdapter?,
        apiType: String
    ) {
        val layoutInflater = mActivity.layoutInflater
        val filterRootView =
            layoutInflater.inflate(
                R.layout.layout_base_filter_zk,
                view.mView.findViewById<FrameLayout>(R.id.flContent)
            )

        filterRootView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            GridLayoutManager(mActivity, 3)
        val childList = mutableListOf<ChildrenBean>()
        val designDataJson = GsonUtil.mGson.toJson(it.itemTreeValue)
        val itemTreeValueBean = GsonUtil.mGson.fromJson(
            designDataJson,
            ItemTreeValueBean::class.java
        )
        itemTreeValueBean.children?.let {
            childList.add(ChildrenBean(null, "不限"))
            it.forEach { childrenBean: ChildrenBean ->
                childList.add(childrenBean)
            }
        }
        filterRootView.findViewById<RecyclerView>(R.id.mRvFliter).adapter =
            adapter
        adapter?.setNewData(childList)
        adapter?.setOnItemClickListener { _, _, position ->
            val itemBean = adapter.data[position] as ChildrenBean
            // "不限" is matched by name rather than by position, because it is the name this method
            // itself inserted at index 0.
            if (itemBean.name == "不限") {
                adapter.clearList()
                mParamsMap.remove(apiType)
            } else {
                adapter.select(itemBean.name)
            }
            // Joins the current selections for the label. For example, selections A and B give
            // "A,B", and no selection gives "", which blanks the row.
            var designTag = ""
            adapter.mSelectType.forEach { tag ->
                designTag = if (designTag == "") {
                    tag
                } else {
                    "$designTag,$tag"
                }
            }
            setDesignSimpleText(view, designTag)
        }
    }

    /**
     * Adjusts the design rows for the current `gender`. For "鞋靴", all eight design rows are reset,
     * the category row is shown and the design block is hidden. With no gender, the category row
     * is hidden and the category is reset, while the design block's visibility is left as it was.
     * For any other gender, both are shown and earlier design picks are kept.
     */
    private fun resetDesign(){
        when(mParamsMap["gender"]){
            "鞋靴" ->{
                resetDesignLining()
                resetDesignPatterns()
                resetDesignStyle()
                resetDesignColor()
                resetDesignTechnology()
                resetDesignCollarType()
                resetDesignIngredients()
                resetDesignSilhouette()

                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.VISIBLE
                mContentView.findViewById<LinearLayout>(R.id.mLlDesignContent).visibility = View.GONE
            }
            "", null -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.GONE
                resetCategory()
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.VISIBLE
                mContentView.findViewById<LinearLayout>(R.id.mLlDesignContent).visibility = View.VISIBLE
            }
        }
    }

    /**
     * 初始化其余的设计属性
     */
    private fun initDesignSimpleDeck(
        designBean: FliterDataBean,
        filterView: FilterItemView,
        adapter: GoodsTypeAdapter?,
        paraName: String
    ) {
        val view =
            mActivity.layoutInflater.inflate(
                R.layout.layout_base_filter_zk,
                filterView.mView.findViewById<FrameLayout>(R.id.flContent)
            )
        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val datas = mutableListOf<ChildrenBean>()
        val json = GsonUtil.mGson.toJson(designBean.itemTreeValue)
        val bean = GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)

        bean.children?.let {
            datas.add(ChildrenBean(null, "不限"))
            it.forEach { item ->
                datas.add(item)
            }
        }

        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = adapter
        adapter?.setNewData(datas)
        adapter?.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position] as ChildrenBean
            adapter.select(item.name)
            mParamsMap[paraName] = item.name ?: "不限"
            setDesignSimpleText(filterView, mParamsMap[paraName])
        }
    }

    /**
     * Null, empty and "不限" all show as a blank value, so the default choice leaves the row's
     * summary empty.
     */
    private fun setDesignSimpleText(filterView: FilterItemView, name: String?) {
        if (name.isNullOrEmpty()) {
            filterView.setValue("")
        } else {
            if (name == "不限") {
                filterView.setValue("")
            } else {
                filterView.setValue(name)
            }
        }
    }

    private fun setTypeText(selectedText: String?, filterView: FilterItemView) {
        filterView.setValue(if (selectedText == "不限 ") "" else selectedText)
    }

    private fun setDesignText(selectedText: String?, filterView: FilterItemView) {
        filterView.setValue(if (selectedText == "不限 ") "" else selectedText)
    }

    private fun setColorsText() {
        val text =
            if (mParamsMap["colorName"] == "不限 ") "" else mParamsMap["colorName"]
        mContentView.findViewById<FilterItemView>(R.id.mFiColors).setValue(text)
    }

    /**
     * 初始化带二级联动的设计属性
     */
    private fun initDesignDoubleDeck(
        designBean: FliterDataBean,
        filterView: FilterItemView,
        one: OptCategoryTypeFirstAdapter?,
        two: OptCategoryTypeSecondAdapter?,
        oneName: String,
        twoName: String
    ) {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_category,
            filterView.mView.findViewById<FrameLayout>(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)

        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = one
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = two
        // The empty view appears in the second pane while it has no rows, which covers the start
        // and any time "不限" is picked on the first level.
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        two?.emptyView = emptyView
        one?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position]
            val bean = if (data is ChildrenBean) data else null
            bean ?: return@setOnItemClickListener

            // A missing key counts as "不限". This means a first tap on "不限" before any choice is
            // ignored.
            var fontName = mParamsMap[oneName] ?: "不限"
            bean.name?.let {
                if (it.contentEquals(fontName)) {
                    return@setOnItemClickListener
                } else {
                    // Changing the first level always resets the second level to "不限" before the
                    // new second list is shown.
                    mParamsMap[oneName] = it
                    mParamsMap[twoName] = "不限"
                    one.selectName(it)
                    if (it.isEmpty() || "不限" == it) {
                        setDesignText("", filterView)
                        two?.setNewData(null)
                    } else {
                        setDesignText(bean.name, filterView)
                        //调用二级分类数据，需要在当前的子级加上不限数据
                        val secondData = ArrayList<ChildrenBean>()
                        secondData.add(ChildrenBean(null, "不限"))
                        bean.children?.let { mm ->
                            secondData.addAll(mm)
                        }
                        two?.newData(secondData)
                        view.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                    }
                }
            }
        }
        one?.setOnSelectedFirstListener(object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(item: ChildrenBean) {
                two?.mAdapterPercent = 0
            }
        })

        two?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position]
            val bean = if (data is ChildrenBean) data else null
            bean ?: return@setOnItemClickListener
            val oneCategoryName = mParamsMap[oneName] ?: ""
            var twoCategoryName = mParamsMap[twoName] ?: ""
            bean.name?.let {
                // Right after a first-level pick, `twoName` holds "不限`, so tapping the "不限" row at
                // position 0 matches and returns early, and the label stays as just the first
                // name.
                if (it.contentEquals(twoCategoryName)) {
                    return@setOnItemClickListener
                }
                var textString: String = oneCategoryName

                // Position 0 is the "不限" row and is stored as an empty value. For example, with
                // first A, tapping B stores B and labels the row "A B", and tapping position 0
                // afterwards stores "" and labels it "A".
                if (position != 0) {
                    textString = "$oneCategoryName ${bean.name}"
                    twoCategoryName = it
                } else {
                    twoCategoryName = ""
                }
                mParamsMap[twoName] = twoCategoryName
                two.selectName(twoCategoryName)
                setDesignText(textString, filterView)
            }
        }
        // The first list is filled only after the listeners are attached. The second list starts
        // empty.
        val json = GsonUtil.mGson.toJson(designBean.itemTreeValue)
        val bean = GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
        bean.children?.let {
            val oneData = arrayListOf<ChildrenBean>()
            //添加一个不限选项
            oneData.add(ChildrenBean(null, "不限"))
            oneData.addAll(it)
            one?.setNewData(oneData)
        }
        two?.setNewData(null)
    }

    /**
     * Selecting "" clears the highlight, assuming no colour is named "". The key is removed so
     * submit sends no colour.
     */
    private fun resetDesignColor() {
        mDesignColorsAdapter?.select("")
        mParamsMap.remove("colorName")
        setColorsText()
    }

    /**
     * The platform is the one key that resets to a value instead of being removed. "0" is always
     * sent, and `show()` maps it back to its display label.
     */
    private fun resetType() {
        mTypeAdapter?.select(AppUtils.getString(R.string.all_inspiration))
        mParamsMap["platformId"] = "0"
        mSourceType = 0
        val text = AppUtils.getString(R.string.all_inspiration)
        setTypeText(text, mContentView.findViewById<FilterItemView>(R.id.mFiInspirationType))
    }

    /**
     * Unlike the platform, the mark status key is removed, so no value is sent after a reset.
     */
    private fun resetMarkStatus() {
        mMarkStatusAdapter?.select("")
        mParamsMap.remove("markStatus")
        setTypeText("", mContentView.findViewById<FilterItemView>(R.id.mFiMarkStatus))
    }

    private fun resetStylesType() {
        mStylesTypeAdapter?.select("")
        mParamsMap.remove("styleType")
        setTypeText("", mContentView.findViewById<FilterItemView>(R.id.mFiStylesType))
    }

    /**
     * Clears the multi-selection. Submit rebuilds `styleFirstName` from the adapter anyway, so
     * clearing the adapter is what actually empties the parameter.
     */
    private fun resetDesignStyle() {
        mDesignStyleAdapter?.clearList()
        mParamsMap.remove("styleFirstName")
        setDesignText("", mContentView.findViewById<FilterItemView>(R.id.mFiStyles))
    }

    private fun resetDesignSilhouette() {
        mDesignSilhouetteAdapter?.select("")
        mParamsMap.remove("silhouette")
        setDesignText("", mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette))
    }

    /**
     * The two-level design resets store "不限" and "" instead of removing the keys, in the same way
     * as `resetCategory`. This keeps the `isNullOrBlank` checks in submit true, and `show()`
     * strips these values again.
     */
    private fun resetDesignPatterns() {
        mParamsMap["patternsSecondName"] = ""
        mParamsMap["patternsFirstName"] = "不限"
        mDesignPatternsFirstAdapter?.selectName("")
        mDesignPatternsSecondAdapter?.newData(null)
        setDesignText("", mContentView.findViewById<FilterItemView>(R.id.mFiPatterns))
    }

    private fun resetDesignLining() {
        mParamsMap["liningSecondName"] = ""
        mParamsMap["liningFirstName"] = "不限"
        mDesignLiningFirstAdapter?.selectName("")
        mDesignLiningSecondAdapter?.newData(null)
        setDesignText("", mContentView.findViewById<FilterItemView>(R.id.mFiLining))
    }

    private fun resetDesignIngredients() {
        mParamsMap["ingredientsSecondName"] = ""
        mParamsMap["ingredientsFirstName"] = "不限"
        mDesignIngredientsFirstAdapter?.selectName("")
        mDesignIngredientsSecondAdapter?.newData(null)
        setDesignText("", mContentView.findViewById<FilterItemView>(R.id.mFiIngredients))
    }

    private fun resetDesignTechnology() {
        mParamsMap["technologySecondName"] = ""
        mParamsMap["technologyFirstName"] = "不限"
        mDesignTechnologyFirstAdapter?.selectName("")
        mDesignTechnologySecondAdapter?.newData(null)
        setDesignText("", mContentView.findViewById<FilterItemView>(R.id.mFiTechnology))
    }

    private fun resetDesignCollarType() {
        mParamsMap["collarTypeSecondName"] = ""
        mParamsMap["collarTypeFirstName"] = "不限"
        mDesignCollarTypeFirstAdapter?.selectName("")
        mDesignCollarTypeSecondAdapter?.newData(null)
        val view = mContentView.findViewById<FilterItemView>(R.id.mFiCollarType)
        setDesignText("", view)
    }

    /**
     * Finds every first-level entry whose name equals `name` and puts the list of its children's
     * names into the activity's map under that name, with a null child name becoming "". If no
     * entry matches, nothing is stored. The activity must be an InspirationSearchActivity for the
     * cast to succeed.
     */
    private fun initActivitymParamMap(adapter: OptCategoryTypeFirstAdapter, name: String) {
        adapter.data.forEach {
            if (it.name == name) {
                val list = arrayListOf<String>()
                it.children?.forEach { second ->
                    list.add(second.name?:"")
                }
                (mActivity as InspirationSearchActivity).getMap().put(name, list)
            }
        }
    }

    /**
     * Builds the inspiration picker. The first pane holds two fixed group labels. Position 0 shows
     * `ownerList`, and any other position shows `cooperationList`, both taken from
     * `mAllInspirationBean`. Tapping the group that is already selected does nothing. The second
     * pane selects beans by id and updates the row label.
     */
    private fun initInspiration(){

        val inflater = mActivity.layoutInflater
        val layoutContent = inflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiInspiration).mView.findViewById<FrameLayout>(R.id.flContent))
        val rvSecond = layoutContent.findViewById<RecyclerView>(R.id.rvCategorySecond)
        rvSecond.layoutManager = LinearLayoutManager(mActivity)
        val rvFirst = layoutContent.findViewById<NesRecyclerView>(R.id.rvCategoryFirst)
        rvFirst.layoutManager = LinearLayoutManager(mActivity)
        mInspirationMultSecondAdapter = InspirationMultAdapter(R.layout.item_inspiration_mult_choose, arrayListOf())
        mInspirationMultFirstAdapter = GoodsTimeFirstAdapter(R.layout.item_goods_first)
        rvFirst.adapter = mInspirationMultFirstAdapter
        rvSecond.adapter = mInspirationMultSecondAdapter
        // The empty-list layout is cast to a TextView so its text can be set, which requires that
        // layout's root to be a TextView.
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null) as TextView
        emptyView.text = mActivity.resources.getString(R.string.no_inspiration)
        mInspirationMultSecondAdapter?.emptyView = emptyView
        mInspirationMultFirstAdapter?.setOnItemClickListener { _, _, position ->
            if (position == mInspirationMultFirstAdapter?.mSelectPosition) return@setOnItemClickListener
            mInspirationMultFirstAdapter?.selectPosition(position)
            if (position == 0){
                mInspirationMultSecondAdapter?.setNewData(mAllInspirationBean?.ownerList)
            }else{
                mInspirationMultSecondAdapter?.setNewData(mAllInspirationBean?.cooperationList)
            }
            layoutContent.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)

        }
        mInspirationMultSecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as? InspirationBean ?: return@setOnItemClickListener
            mInspirationMultSecondAdapter?.select(bean.id)
            setInspirationText()
        }
        
        val firstList = arrayListOf<String>()
        firstList.add("我拥有的")
        firstList.add("我协作的")
        mInspirationMultFirstAdapter?.setNewData(firstList)
        // Opens on the first group, and its list is loaded straight away to match.
        mInspirationMultFirstAdapter?.selectPosition(0)
        mInspirationMultSecondAdapter?.setNewData(mAllInspirationBean?.ownerList)
    }

    /**
     * Same two-pane pattern as `initDesignDoubleDeck`, but bound to the category row and the keys
     * `categoryFirstName` and `categorySecondName`. A first-level pick resets the second level to
     * "不限". A real pick loads "不限" plus the entry's children, while "不限" or an empty name clears
     * the second pane and the label.
     */
    private fun initCategory(bean: FliterDataBean) {
        val inflater = mActivity.layoutInflater
        val layoutContent = inflater.inflate(R.layout.layout_goods_category,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).mView.findViewById<FrameLayout>(R.id.flContent))

        val rvSecond = layoutContent.findViewById<RecyclerView>(R.id.rvCategorySecond)
        rvSecond.layoutManager = LinearLayoutManager(mActivity)
        val rvFirst = layoutContent.findViewById<NesRecyclerView>(R.id.rvCategoryFirst)
        rvFirst.layoutManager = LinearLayoutManager(mActivity)
        mGoodsCategorySecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
        rvFirst.adapter = mGoodsCategoryFirstAdapter
        rvSecond.adapter = mGoodsCategorySecondAdapter
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.emptyView = emptyView
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as? ChildrenBean ?: return@setOnItemClickListener
            val selectName = mParamsMap["categoryFirstName"] ?: "不限"
            val name = bean.name ?: return@setOnItemClickListener
            if (name.contentEquals(selectName)) return@setOnItemClickListener
            mParamsMap["categoryFirstName"] = name
            mParamsMap["categorySecondName"] = "不限"
            mGoodsCategoryFirstAdapter?.selectName(name)
            if (name.isNotEmpty() && !"不限".equals(name)){
                val samList = arrayListOf<String>()
                bean.children?.forEach {
                    samList.add(it.name?:"")
                }
                setCategoryText(name)
                val list = arrayListOf<ChildrenBean>()
                list.add(ChildrenBean(null, "不限"))
                bean.children?.let { list.addAll(it) }
                mGoodsCategorySecondAdapter?.newData(list)
                layoutContent.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
            } else {
                setCategoryText("")
                mGoodsCategorySecondAdapter?.setNewData(null)
            }
        }
        // When the first adapter reports a selected bean that has children, the second pane is
        // refilled with "不限" plus those children. Beans without children leave the pane as it was.
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener{
            override fun onSelected(bean: ChildrenBean) {
                bean.children?.let {
                    val list = arrayListOf<ChildrenBean>()
                    list.add(ChildrenBean(null, "不限"))
                    bean.children?.let { list.addAll(it) }
                    mGoodsCategorySecondAdapter?.setNewData(list)
                }
            }
        })
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as? ChildrenBean ?: return@setOnItemClickListener
            var selectName = mParamsMap["categoryFirstName"] ?: ""
            var name = bean.name ?: return@setOnItemClickListener
            val selectSecond = mParamsMap["categorySecondName"] ?: ""
            if (name.contentEquals(selectSecond)) return@setOnItemClickListener
            // Position 0 ("不限") stores an empty second level and keeps the label at the first
            // name. Any other row appends its name, so first A plus second B gives the label "A
            // B".
            if (position !=0){
                name = bean.name ?: return@setOnItemClickListener
                selectName += " $name"
            }else{
                name = ""
            }
            mParamsMap["categorySecondName"] = name
            mGoodsCategorySecondAdapter?.selectName(name)
            setCategoryText(selectName)
        }
        // The initial first-level list comes from this entry's own tree. `initCategoryData` may
        // replace it when the business changes.
        val json = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val itemTree = GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
        itemTree.children?.let {
            val list = arrayListOf<ChildrenBean>()
            list.add(ChildrenBean(null, "不限"))
            list.addAll(it)
            mGoodsCategoryFirstAdapter?.setNewData(list)
        }
    }

    /**
     * Picks which category tree feeds the first-level list for the given business. The children's
     * tree is used for "童装", "男童" and "女童", the shoes tree for "鞋靴", and the goods-type tree for
     * everything else. Each replacement first resets the category selection.
     */
    private fun initCategoryData(gender: String) {
        mCategoryData?.let {
            it.forEach { bean ->
                when (bean.itemName) {
                    "童装" -> {
                        when (gender) {
                            "童装", "男童", "女童" -> {
                                val byGson = GsonUtil.mGson.toJson(bean.itemTreeValue)
                                val valueBean = GsonUtil.mGson.fromJson<ItemTreeValueBean>(
                                    byGson,
                                    ItemTreeValueBean::class.java
                                )
                                // `return@forEach` only skips this entry, when its tree has no
                                // children.
                                if (valueBean.children == null) return@forEach
                                val mValue = arrayListOf<ChildrenBean>()
                                mValue.add(ChildrenBean(name = "不限"))
                                mValue.addAll(valueBean.children!!)

                                // This plain `return` leaves `initCategoryData` entirely, not just
                                // this loop pass. When the list is already equal (List equality),
                                // the category choice is kept and no later entries are checked.
                                if (mGoodsCategoryFirstAdapter?.data == mValue) return
                                resetCategory()
                                mGoodsCategoryFirstAdapter?.setNewData(mValue)
                            }

                        }
                    }
                    AppUtils.getString(R.string.shoes_category) -> {
                        if (gender == "鞋靴") {
                            val byGson = GsonUtil.mGson.toJson(bean.itemTreeValue)
                            val valueBean = GsonUtil.mGson.fromJson<ItemTreeValueBean>(
                                byGson,
                                ItemTreeValueBean::class.java
                            )
                            if (valueBean.children == null) return@forEach
                            val mValue = arrayListOf<ChildrenBean>()
                            mValue.add(ChildrenBean(name = "不限"))
                            mValue.addAll(valueBean.children!!)

                            if (mGoodsCategoryFirstAdapter?.data == mValue) return

                            resetCategory()
                            mGoodsCategoryFirstAdapter?.setNewData(mValue)
                        }
                    }
                    AppUtils.getString(R.string.goods_type) -> {
                        when (gender) {
                            "鞋靴", "童装", "男童", "女童" -> {
                            }
                            else -> {
                                val byGson = GsonUtil.mGson.toJson(bean.itemTreeValue)
                                val valueBean = GsonUtil.mGson.fromJson<ItemTreeValueBean>(
                                    byGson,
                                    ItemTreeValueBean::class.java
                                )
                                if (valueBean.children == null) return@forEach
                                val mValue = arrayListOf<ChildrenBean>()
                                mValue.add(ChildrenBean(name = "不限"))
                                mValue.addAll(valueBean.children!!)

                                if (mGoodsCategoryFirstAdapter?.data == mValue) return

                                resetCategory()
                                mGoodsCategoryFirstAdapter?.setNewData(mValue)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setCategoryText(selectedText: String) {
        var text = selectedText
        if (text == "不限 ") {
            text = ""
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).setValue(text)
    }

    /**
     * 初始化业务类型属性
     */
    private fun initBusiness() {
        val businessView = mActivity.layoutInflater.inflate(
            R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(
                R.id.mFiInspirationBusiness
            ).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        businessView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            GridLayoutManager(mActivity, 3)

        val business = arrayListOf<String>()
        business.add("不限")
        business.addAll(mActivity.resources.getStringArray(R.array.inspiration_array_gender))

        mBusinessAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, business)
        businessView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mBusinessAdapter
        mBusinessAdapter?.setOnItemClickListener { adapter, _, position ->
            if (adapter.data[position] as String == mBusinessAdapter?.mTitle) return@setOnItemClickListener
            if (adapter.data[position] as String == "不限") {
                resetBusiness()
                return@setOnItemClickListener
            } else
                mBusinessAdapter?.select(adapter.data[position] as String)
            mParamsMap["gender"] = adapter.data[position] as String
            setBusinessText()
            initCategoryData(adapter.data[position] as String)
        }
    }

    /**
     * 初始化下拉框
     */
    private fun initFiItems() {
        mCategoryData?.forEach {
            when (it.itemName) {
                AppUtils.getString(R.string.goods_type) -> initCategory(it)
                AppUtils.getString(R.string.cloth_design_consideration) -> initDesignView(it)
            }
        }
        initInspiration()
        initUserAdapter()
        initDate()
        initBusiness()
        initTags()
        initType()
        initStylesType()
        initMarkStatus()
    }

    private fun onViewCreate(view: View) {
        mContentView = view
    }

    /**
     * Slides the panel up by its own height over 500 ms. The dim background is applied only when
     * the slide ends, so the backdrop does not move with the panel.
     */
    private fun showView() {
        val transAnim =
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
            ).apply {
                duration = 500
            }
        mContentView.visibility = View.VISIBLE

        transAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })
        mContentView.startAnimation(transAnim)
    }

    /**
     * Reverse slide over 500 ms. The dim background is removed as the slide starts. When it ends,
     * every expanded row is collapsed, so the panel reopens with all rows closed, and the view is
     * set to GONE.
     */
    override fun hide() {
        val transAnim =
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f
            ).apply {
                duration = 500
            }

        transAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                mFiItems?.entries?.forEach {
                    if (!it.value.isCollapse())
                        it.value.changeStatus()
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

        })
        mContentView.startAnimation(transAnim)
    }

    override fun setFunction(function: (paramsMap: HashMap<String, String>) -> Unit) {
        this.mFunction = function
    }

    /**
     * Slides the panel out only if it is still visible, then recycles the blur bitmap unless it
     * has already been recycled.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }

        mBlur?.let {
            if (!it.isRecycled) it else null
        }?.let {
            it.recycle()
            null
        }
    }

    /** 初始化弹窗布局 */
    private fun initRootView(view: View) {
        val window = mActivity.window!!
        val decorView = window.decorView
        // 背景设置为模糊
        val bitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decorView.draw(canvas)
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20f)
        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        // The status bar spacer is sized to the status bar height so the panel content starts
        // below it. If the view is absent, this line does nothing.
        view.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = statusBarHeight
        // 关闭
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // `AppUtils.isFastClick` gates the close button so that a rapid second tap does not
            // start the slide-out twice.
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            hide()
        }
        // These keys are the identifiers used by `collapseOtherItem`. A new row needs an entry
        // here and a matching listener in `addStatusListener`.
        mFiItems = HashMap()
        mFiItems?.put(1, view.findViewById(R.id.mFiInspirationType))
        mFiItems?.put(2, view.findViewById(R.id.mFiInspirationBusiness))
        mFiItems?.put(3, view.findViewById(R.id.mFiGoodsType))
        mFiItems?.put(4, view.findViewById(R.id.mFiColors))
        mFiItems?.put(5, view.findViewById(R.id.mFiStyles))
        mFiItems?.put(6, view.findViewById(R.id.mFiPatterns))
        mFiItems?.put(7, view.findViewById(R.id.mFiLining))
        mFiItems?.put(8, view.findViewById(R.id.mFiIngredients))
        mFiItems?.put(9, view.findViewById(R.id.mFiTechnology))
        mFiItems?.put(10, view.findViewById(R.id.mFiSilhouette))
        mFiItems?.put(11, view.findViewById(R.id.mFiCollarType))
        mFiItems?.put(12, view.findViewById(R.id.mFiMarkStatus))
        mFiItems?.put(13, view.findViewById(R.id.mFiStylesType))

        mFiItems?.put(14, view.findViewById(R.id.mFiInspirationTime))
        mFiItems?.put(15, view.findViewById(R.id.mFiInspirationUser))
        mFiItems?.put(16, view.findViewById(R.id.mFiInspiration))
        mFiItems?.put(17, view.findViewById(R.id.mFiTags))
        // 重置、提交
        view.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            // Resets every section except the platform, so `platformId` keeps its value. The panel
            // stays open and nothing is reported until the right button is pressed.
            override fun onLeftClick() {
                resetDesignLining()
                resetDesignPatterns()
                resetDesignStyle()
                resetDesignColor()
                resetDesignTechnology()
                resetDesignCollarType()
                resetDesignIngredients()
                resetDesignSilhouette()
                resetCategory()
                resetUser()
                resetDate()
                resetInspiration()
                resetBusiness()
                resetMarkStatus()
                resetStylesType()
                resetTags()
            }

            // Submit. Mapped first-level children are pushed to the activity, the user,
            // inspiration, tag and style selections are joined into comma lists, the panel slides
            // out, and then `mFunction` receives the live map. The keys `userIdList`,
            // `inspirationIdList`, `tagList` and `styleFirstName` are always written, as "" when
            // empty.
            override fun onRightClick() {
                if (AppUtils.isFastClick()) {
                    return
                }

                // A non-blank first-level name is looked up in the matching adapter; a section
                // whose adapter was never created is skipped. resetCategory stores "不限", which is
                // not blank, so after a reset this branch always runs.
                if (!mParamsMap["categoryFirstName"].isNullOrBlank()) {
                    mGoodsCategoryFirstAdapter?.let { initActivitymParamMap(it,
                            mParamsMap["categoryFirstName"] ?: "") }
                }

                if (!mParamsMap["patternsFirstName"].isNullOrBlank()) {
                    mDesignPatternsFirstAdapter?.let { initActivitymParamMap(it,
                            mParamsMap["patternsFirstName"] ?: "") }
                }

                if (!mParamsMap["liningFirstName"].isNullOrBlank()) {
                    mDesignLiningFirstAdapter?.let { initActivitymParamMap(it,
                            mParamsMap["liningFirstName"] ?: "") }
                }

                if (!mParamsMap["ingredientsFirstName"].isNullOrBlank()) {
                    mDesignIngredientsFirstAdapter?.let { initActivitymParamMap(it,
                            mParamsMap["ingredientsFirstName"] ?: "") }
                }

                if (!mParamsMap["technologyFirstName"].isNullOrBlank()) {
                    mDesignTechnologyFirstAdapter?.let { initActivitymParamMap(it,
                            mParamsMap["technologyFirstName"] ?: "") }
                }

                if (!mParamsMap["collarTypeFirstName"].isNullOrBlank()) {
                    mDesignCollarTypeFirstAdapter?.let { initActivitymParamMap(it,
                            mParamsMap["collarTypeFirstName"] ?: "") }
                }

                //用户
                val data = if (mUserInspirationMultAdapter?.mSelectType == null
                        || !mUserInspirationMultAdapter?.mSelectType!!.isNotEmpty()) {
                    ""
                } else {
                    // Each id is appended with a trailing comma and the last character is then
                    // dropped. For example, ids 12 and 15 build "12,15," and end as "12,15". The
                    // `else` branch only runs for a non-empty set, so the substring never sees an
                    // empty string.
                    var temp = ""
                    for (l: String in mUserInspirationMultAdapter?.mSelectType!!) {
                        temp = "$temp$l,"
                    }
                    temp.substring(0, temp.length - 1)
                }
                mParamsMap["userIdList"] = data

                // 灵感
                val temInspiration = if (mInspirationMultSecondAdapter?.mSelectType == null
                        || !mInspirationMultSecondAdapter?.mSelectType!!.isNotEmpty()) {
                    ""
                } else {
                    var temp = ""
                    for (l: String in mInspirationMultSecondAdapter?.mSelectType!!) {
                        temp = "$temp$l,"
                    }
                    temp.substring(0, temp.length - 1)
                }
                mParamsMap["inspirationIdList"] = temInspiration

                // 灵感标签
                val temTag = if (mTagsSelectAdapter?.mTitle == null
                        || !mTagsSelectAdapter?.mTitle!!.isNotEmpty()) {
                    ""
                } else {
                    // Same join as above, applied to the tag adapter's `mTitle` entries.
                    var temp = ""
                    for (l: String in mTagsSelectAdapter!!.mTitle!!) {
                        temp = "$temp$l,"
                    }
                    temp.substring(0, temp.length - 1)
                }
                mParamsMap["tagList"] = temTag

                // The fold gives "" for no styles, and "A,B,C" for selections A, B and C. This
                // overwrites whatever a style click or `show()` left under the key.
                mParamsMap["styleFirstName"] = (mDesignStyleAdapter?.mSelectType ?: emptyList<String>()).fold(""){acc, s ->
                    if (acc == "") { s } else "$acc,$s"
                }
                // The map handed over is the manager's own instance, already filled before the
                // slide-out starts.
                hide()
                mFunction.invoke(mParamsMap)
            }

        })
    }

    /** 重置款式分类 */
    private fun resetCategory() {
        mParamsMap["categorySecondName"] = ""
        mParamsMap["categoryFirstName"] = "不限"
        mGoodsCategoryFirstAdapter?.selectName("")
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("")
    }

    /**
     * `setBusinessText` runs `resetDesign`. With `gender` now removed, the category row is hidden
     * and the category selection is reset as well.
     */
    private fun resetBusiness() {
        // 重置选择
        mBusinessAdapter?.select("")
        mParamsMap.remove("gender")
        setBusinessText()
    }

    /**
     * 时间选择器回调
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        mParamsMap["createdTimeStart"] = startDate
        mParamsMap["createdTimeEnd"] = endDate
        if (startDate == "" && endDate == "") {
            resetDate()
        } else {
            setDateText()
        }
    }

    /**
     * Runs `resetDesign` before updating the label, so every call re-applies the row visibility
     * for the current `gender`. For "鞋靴", this also clears the design selections. A blank gender
     * or "不限" shows an empty value.
     */
    private fun setBusinessText() {
        resetDesign()
        when {
            mParamsMap["gender"].isNullOrEmpty() -> mContentView.findViewById<FilterItemView>(R.id.mFiInspirationBusiness).setValue("")
            mParamsMap["gender"] == "不限" -> mContentView.findViewById<FilterItemView>(R.id.mFiInspirationBusiness).setValue("")
            else -> mContentView.findViewById<FilterItemView>(R.id.mFiInspirationBusiness).setValue(mParamsMap["gender"] ?: "")
        }
    }

    // Expanding one filter item collapses all others; each item reports its key in mFiItems
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiInspirationType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(1)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiInspirationBusiness).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(2)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(3)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiMarkStatus).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(12)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiStylesType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(13)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiTags).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(17)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiInspiration).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(16)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiInspirationUser).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(15)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiInspirationTime).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(14)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiCollarType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(11)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(10)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiTechnology).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(9)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiIngredients).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(8)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiLining).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(7)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiPatterns).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(6)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiStyles).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(5)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiColors).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(4)
            }
        })
    }

    /**
     * Collapses every expanded row whose key differs from `item`. Keys come from `mFiItems`, so an
     * item without an entry there is never collapsed by this method.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.forEach {
            if (it.key != item && !it.value.isCollapse()) it.value.changeStatus()
        }
    }

    /**
     * Builds the tag grid: three columns inside a container fixed at 144dp tall, with "不限" before
     * the tag names. Position 0 clears all tag selections. Any other row is passed to the
     * adapter's `select`, and the label lists the `mTitle` entries.
     */
    private fun initTags() {
        var listView: View = mActivity.layoutInflater.inflate(R.layout.layout_base_fliter, mContentView.findViewById<FilterItemView>(R.id.mFiTags).mView.findViewById<FrameLayout>(R.id.flContent))

        val mCl = listView.findViewById<ConstraintLayout>(R.id.mCl)
        val mRecyclerLayoutParams = mCl.layoutParams
        mRecyclerLayoutParams.height = AppUtils.dp2px(144f)

        val layoutManager = GridLayoutManager(mActivity, 3)
        listView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = layoutManager

        val tags: ArrayList<String> = ArrayList<String>()
        tags.add("不限")
        mTagsList?.forEach {
            tags.add(it.tagName)
        }

        mTagsSelectAdapter?.setNewData(tags)
        mTagsSelectAdapter = TagsSelectAdapter(R.layout.item_goods_choose_text, tags)
        listView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mTagsSelectAdapter

        mTagsSelectAdapter?.setOnItemClickListener { adapter, view, position ->
            val text: String = adapter.data[position] as String
            if (position == 0) {
                resetTags()
                return@setOnItemClickListener
            }

            mTagsSelectAdapter?.select(text)
            setTagsText()
        }

        // 初始化
        resetTags()
    }

    /**
     * Clears the selection set directly, so the adapter is notified afterwards to redraw its rows.
     */
    private fun resetTags() {
        mTagsSelectAdapter?.mTitle?.clear()
        mTagsSelectAdapter?.notifyDataSetChanged()
        mParamsMap.remove("tagList")
        setTagsText()
    }

    /**
     * Joins the entries with "、" and drops the trailing separator. For example, entries a and b
     * build "a、b、" and end as "a、b". With no entries, the text stays "".
     */
    private fun setTagsText() {
        var text: String = ""
        mTagsSelectAdapter?.mTitle?.forEach {
            text += "$it、"
        }
        if (text.length > 1) {
            text = text.substring(0, text.length - 1)
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiTags).value = text
    }

    /**
     * Date presets in a three-column grid. Positions 1 to 4 store fixed ranges that all end
     * yesterday and start yesterday, seven days back, 15 days back or a month back. Position 5
     * collapses the row and opens DatePickerActivity with the current range and "today" allowed.
     * Its result is expected to come back through `onDatePickerResult`. Any other position clears
     * the range.
     */
    private fun initDate() {
        var listView: View = mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter, mContentView.findViewById<FilterItemView>(R.id.mFiInspirationTime).mView.findViewById<FrameLayout>(R.id.flContent))

        var mCl = listView.findViewById<ConstraintLayout>(R.id.mCl)
        var mRecyclerLayoutParams = mCl.layoutParams
        mRecyclerLayoutParams.height = AppUtils.dp2px(144f)

        var layoutManager = GridLayoutManager(mActivity, 3)
        listView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = layoutManager

        var mGoodsDatelist: ArrayList<String> = ArrayList()
        var dateStrings = AppUtils.resource.getStringArray(R.array.search_inspiration_array_date)
        mGoodsDatelist.addAll(dateStrings)

        mGoodsDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, mGoodsDatelist)
        listView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsDateAdapter

        mGoodsDateAdapter?.setOnItemClickListener { adapter, view, position ->
            val text: String = adapter.data[position] as String
            // Tapping the entry equal to the adapter's `mTitle` clears the range, except for
            // position 5, which always opens the picker again.
            if (text == mGoodsDateAdapter?.mTitle) {
                if (position != 5) {
                    resetDate()
                    return@setOnItemClickListener
                }
            }

            when (position) {
                1 -> {
                    mParamsMap["createdTimeStart"] = DateUtils.getYesterdayDate()
                    mParamsMap["createdTimeEnd"] = DateUtils.getYesterdayDate()
                }
                2 -> {
                    mParamsMap["createdTimeStart"] = DateUtils.getSevenBeforeDate()
                    mParamsMap["createdTimeEnd"] = DateUtils.getYesterdayDate()
                }
                3 -> {
                    mParamsMap["createdTimeStart"] = DateUtils.getDate(-15)
                    mParamsMap["createdTimeEnd"] = DateUtils.getYesterdayDate()
                }
                4 -> {
                    mParamsMap["createdTimeStart"] = DateUtils.getLastMonthDate()
                    mParamsMap["createdTimeEnd"] = DateUtils.getYesterdayDate()
                }
                5 -> {
                    //自主选择
                    mContentView.findViewById<FilterItemView>(R.id.mFiInspirationTime).changeStatus()
                    val intent = Intent(mActivity, DatePickerActivity::class.java)
                    intent.putExtra("startDate", mParamsMap["createdTimeStart"])
                    intent.putExtra("endDate", mParamsMap["createdTimeEnd"])
                    intent.putExtra("isContainToday", true)
                    mActivity.startActivityForResult(intent, ApiConstants.SEARCH_INSPIRATION_PIC_DATE_GET)
                    mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
                else -> {
                    //不限
                    resetDate()
                }
            }

            // This also runs after the picker is launched, so the label shows the previous range
            // until `onDatePickerResult` arrives.
            setDateText()
        }

        // 初始化
        resetDate()

    }

    private fun resetDate() {
        mParamsMap.remove("createdTimeStart")
        mParamsMap.remove("createdTimeEnd")
        setDateText()
    }

    /**
     * Recovers the label from the stored dates rather than from the tapped row. A range equal to
     * one of the four presets selects `dateArray[0]` to `[3]`. An empty range selects nothing. Any
     * other range shows "start至end", or a single date when both ends are equal, and selects
     * `dateArray[4]`. The preset dates are recomputed on every call.
     */
    private fun setDateText() {
        val startDate = if (mParamsMap["createdTimeStart"] == null) {
            ""
        } else {
            mParamsMap["createdTimeStart"]
        }
        val endDate = if (mParamsMap["createdTimeEnd"] == null) {
            ""
        } else {
            mParamsMap["createdTimeEnd"]
        }
        val dateArray = AppUtils.getResource().getStringArray(R.array.inspiration_array_date)
        val stringBuilder = StringBuilder()
        if (startDate == DateUtils.getYesterdayDate() && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(dateArray[0])
            mGoodsDateAdapter?.select(dateArray[0])
        } else if (startDate == DateUtils.getSevenBeforeDate() && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(dateArray[1])
            mGoodsDateAdapter?.select(dateArray[1])
        } else if (startDate == DateUtils.getDate(-15) && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(dateArray[2])
            mGoodsDateAdapter?.select(dateArray[2])
        } else if (startDate == DateUtils.getLastMonthDate() && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(dateArray[3])
            mGoodsDateAdapter?.select(dateArray[3])
        } else if (startDate == "" && endDate == "") {
            mGoodsDateAdapter?.select("")
        } else {
            if (startDate == endDate) {
                stringBuilder.append(startDate)
            } else {
                stringBuilder.append(startDate).append("至").append(endDate)
            }
            mGoodsDateAdapter?.select(dateArray[4])
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiInspirationTime).setValue(stringBuilder.toString())

    }

    /**
     * Reopens the panel for the caller's parameters. The scroll is reset and the map is replaced.
     * The tag list is rebuilt if the tag names changed. Every section's selection and label is
     * then re-derived from the map before the panel slides in. Values missing from the map fall
     * back to each section's default.
     */
    override fun show(paramsMap: HashMap<String, String>?, data: ArrayList<ImgTagsBean>?) {
        val mScrollView = mContentView.findViewById<ScrollView>(R.id.mScrollView)
        mScrollView.smoothScrollTo(0, 0)
        // Only non-empty values other than "不限" are kept. For example, `gender`="不限",
        // `platformId`="2" and `markStatus`="" leave just `platformId`="2". This strips the
        // defaults that the reset methods store.
        val map1 = paramsMap?.let {
            val map = LinkedHashMap<String, String>()
            for (entry in it.entries) {
                if (entry.value != "不限" && entry.value != "") {
                    map[entry.key] = entry.value
                }
            }
            map
        }
        mParamsMap.clear()
        if ((map1 != null && map1.isNotEmpty())) {
            for (entry in map1.entries) {
                mParamsMap[entry.key] = entry.value
            }
        } else {
            mParamsMap.clear()
        }

        val tagsList = arrayListOf<String?>()
        tagsList.add("不限")
        mTagsList?.forEach { it ->
            tagsList.add(it.tagName)
        }
        // Tag data is replaced only when the "不限"-prefixed name list differs. The selections are
        // then cleared, because positions in the old list no longer apply.
        val oldTagsList = mTagsSelectAdapter?.data
        if (tagsList != oldTagsList) {
            resetTags()
            mTagsSelectAdapter?.mTitle?.clear()
            mTagsSelectAdapter?.setNewData(tagsList)
        }

        setBusinessText()
        // The category label is built from the two stored levels. A missing or empty second level
        // shows the first level (or "不限"). "不限" as the second level shows the first level only.
        // Otherwise both are shown, as in "A B".
        val selectSecond =
            if (mParamsMap["categorySecondName"] == null) "" else mParamsMap["categorySecondName"]
        if (selectSecond == "") {
            setCategoryText(mParamsMap["categoryFirstName"] ?: "不限")
        } else {
            if (selectSecond == "不限") {
                setCategoryText(mParamsMap["categoryFirstName"].toString())
            } else {
                setCategoryText("${mParamsMap["categoryFirstName"] ?: "不限"} ${selectSecond ?: ""}")
            }
        }
        mGoodsCategoryFirstAdapter?.selectName(mParamsMap["categoryFirstName"] ?: "")
        if ((mParamsMap["categoryFirstName"] ?: "") == "") {
            mGoodsCategorySecondAdapter?.setNewData(null)
        }
        // Finds the stored first-level entry and reloads its "不限" plus children into the second
        // pane, so that the second-level selection below has rows to match.
        mGoodsCategoryFirstAdapter?.data?.forEach { childBean ->
            if (!(childBean.name ?: "").isNullOrBlank() && childBean.name == (mParamsMap["categoryFirstName"]
                    ?: "")
            ) {
                val arrayList = arrayListOf<ChildrenBean>()
                arrayList.add(ChildrenBean(null, "不限"))
                childBean.children?.let {
                    arrayList.addAll(it)
                }
                mGoodsCategorySecondAdapter?.setNewData(arrayList)
            }
        }
        mGoodsCategorySecondAdapter?.selectName(selectSecond ?: "")


        // `setBusinessText` runs again here, after the business adapter is reselected, so
        // `resetDesign` sees the restored `gender`.
        mBusinessAdapter?.select(mParamsMap["gender"])
        setBusinessText()
        // Display name of the selected platform; unknown ids fall back to street snaps
        val typeText = when (mParamsMap["platformId"] ?: "0") {
            "2" -> "秀场"
            "7" -> "批发市场"
            "8" -> "淘系商品"
            "9" -> "品牌预售"
            "43"-> "发发奇"
            "41" -> "INS商品"
            "6" -> "零售市场"
            "18" -> "抖音商品"
            "19" -> "抖音作品"
            "0" -> "全部款式"
            "11" -> "INS款式"
            "26" -> AppUtils.getResource().getString(R.string.upload_inspiration)
            "27" -> "插件采集"
            "37" -> "小红书"
            "38" -> "得物"
            "42" -> "N-A-P"
            "48" -> "SHOPBOP"
            else -> "街拍"
        }
        val fiGoodsType = mContentView.findViewById<FilterItemView>(R.id.mFiInspirationType)
        setTypeText(typeText, fiGoodsType)
        mTypeAdapter?.select(typeText)

        // Inverse of the click mapping in `initMarkStatus`. A missing or unknown value selects
        // index 0.
        val markStatusArray = AppUtils.getResource().getStringArray(R.array.array_mark_status)
        val markStatusIndex = when (mParamsMap["markStatus"] ?: "") {
            "1" -> 1
            "2" -> 2
            "3" -> 3
            else -> 0
        }
        val selectMarkStatus = markStatusArray[markStatusIndex]
        val fiMarkStatus = mContentView.findViewById<FilterItemView>(R.id.mFiMarkStatus)
        setTypeText(selectMarkStatus, fiMarkStatus)
        mMarkStatusAdapter?.select(markStatusArray[markStatusIndex])


        val array = AppUtils.getResource().getStringArray(R.array.array_styles_status)
        // Inverse of the position-to-value table in `initStylesType`: "2" is position 3 and "3" is
        // position 2.
        val index = when (mParamsMap["styleType"] ?: "") {
            "1" -> 1
            "2" -> 3
            "3" -> 2
            else -> 0
        }
        val selectText = array[index]
        val fiStylesType = mContentView.findViewById<FilterItemView>(R.id.mFiStylesType)
        setTypeText(selectText, fiStylesType)
        mStylesTypeAdapter?.select(array[index])
        setDateText()

        // Splitting an empty string gives a list with one empty element, so `selectList` is still
        // called when no ids are stored.
        val userSelectStart = mParamsMap["userIdList"] ?: ""
        val list = userSelectStart.split(",")
        if (list.isNotEmpty()) mUserInspirationMultAdapter?.selectList(list)
        setUserText()
        val inspirationSelectStart = mParamsMap["inspirationIdList"] ?: ""
        val inspirationSelectEnd = inspirationSelectStart.split(",")
        if (inspirationSelectEnd.isNotEmpty()) mInspirationMultSecondAdapter?.selectList(
            inspirationSelectEnd
        )
        setInspirationText()

        // Tag ids are compared by string form, so "7" matches a tag whose `tagId.toString()` is
        // "7".
        val tagsSelectStart=mParamsMap["tagList"] ?: ""
        val tagsSelectEnd=tagsSelectStart.split(",")
        if (tagsSelectEnd.isNotEmpty()){
            tagsSelectEnd.forEach { id ->
                // Each pass selects the name of the first tag whose id equals this entry of
                // tagList. With no such tag (or no tag list) select gets null and does nothing.
                mTagsSelectAdapter?.select(mTagsList?.firstOrNull { it.tagId.toString() == id }?.tagName)
            }
        }


        setInspirationText()

        showDesign()
        showView()
    }

    /**
     * Reapplies the stored design values after `show()` has rebuilt the map: colour, the
     * comma-separated styles, the silhouette, and then each two-level row through
     * `setDesignSecondAdapter`. Missing first levels default to "不限" and missing second levels to
     * "".
     */
    private fun showDesign() {
        //select Color
        setColorsText()
        mDesignColorsAdapter?.select(mParamsMap["colorName"] ?: "")

        //select Style
        val designStyles = (mParamsMap["styleFirstName"] ?: "").split(",")
        setDesignSimpleText(mContentView.findViewById(R.id.mFiStyles), mParamsMap["styleFirstName"] ?: "")
        mDesignStyleAdapter?.selectList(designStyles)

        //select Silhouette
        setDesignSimpleText(mContentView.findViewById(R.id.mFiSilhouette), mParamsMap["silhouette"] ?: "")
        mDesignSilhouetteAdapter?.select(mParamsMap["silhouette"] ?: "")

        //select Patterns
        var firstAdapter = mDesignPatternsFirstAdapter
        var secondAdapter = mDesignPatternsSecondAdapter
        var firstName = mParamsMap["patternsFirstName"] ?: "不限"
        var secondName = mParamsMap["patternsSecondName"] ?: ""
        var fiItem = mContentView.findViewById<FilterItemView>(R.id.mFiPatterns)
        setDesignSecondAdapter(firstAdapter, secondAdapter, firstName, secondName, fiItem)

        //select lining
        firstAdapter = mDesignLiningFirstAdapter
        secondAdapter = mDesignLiningSecondAdapter
        firstName = mParamsMap["liningFirstName"] ?: "不限"
        secondName = mParamsMap["liningSecondName"] ?: ""
        fiItem = mContentView.findViewById(R.id.mFiLining)
        setDesignSecondAdapter(firstAdapter, secondAdapter, firstName, secondName, fiItem)

        //select ingredients
        firstAdapter = mDesignIngredientsFirstAdapter
        secondAdapter = mDesignIngredientsSecondAdapter
        firstName = mParamsMap["ingredientsFirstName"] ?: "不限"
        secondName = mParamsMap["ingredientsSecondName"] ?: ""
        fiItem = mContentView.findViewById(R.id.mFiIngredients)
        setDesignSecondAdapter(firstAdapter, secondAdapter, firstName, secondName, fiItem)

        //select technology
        firstAdapter = mDesignTechnologyFirstAdapter
        secondAdapter = mDesignTechnologySecondAdapter
        firstName = mParamsMap["technologyFirstName"] ?: "不限"
        secondName = mParamsMap["technologySecondName"] ?: ""
        fiItem = mContentView.findViewById(R.id.mFiTechnology)
        setDesignSecondAdapter(firstAdapter, secondAdapter, firstName, secondName, fiItem)

        //select collarType
        firstAdapter = mDesignCollarTypeFirstAdapter
        secondAdapter = mDesignCollarTypeSecondAdapter
        firstName = mParamsMap["collarTypeFirstName"] ?: "不限"
        secondName = mParamsMap["collarTypeSecondName"] ?: ""
        fiItem = mContentView.findViewById(R.id.mFiCollarType)
        setDesignSecondAdapter(firstAdapter, secondAdapter, firstName, secondName, fiItem)
    }

    /**
     * Restores one two-level design row. The label is the first level alone when the second is ""
     * or "不限", and otherwise "first second". For a real first level, the matching entry's children
     * are reloaded with "不限" put first. If no children exist, the list would hold only "不限", so
     * the second pane is cleared instead. Then the stored second level is selected.
     */
    private fun setDesignSecondAdapter(firstAdapter: OptCategoryTypeFirstAdapter?, secondAdapter: OptCategoryTypeSecondAdapter?, firstName: String, secondName: String, view: FilterItemView) {
        if (secondName == "") {
            setDesignText(firstName, view)
        } else if (secondName == "不限") {
            setDesignText(firstName, view)
        } else {
            setDesignText("$firstName $secondName", view)
        }
        firstAdapter?.selectName(firstName)
        if (!(firstName == "不限" || firstName == "")) {
            firstAdapter?.data?.forEach {
                val nameFirst = it.name ?: ""
                if (!nameFirst.isNullOrBlank()) {
                    if (nameFirst == firstName) {
                        val list = arrayListOf<ChildrenBean>()
                        list.add(ChildrenBean(null, "不限"))
                        if (it.children != null) list.addAll(it.children!!)
                        // A size of 1 means only the inserted "不限" is present, so the second pane
                        // shows its empty view instead of a lone "不限" row.
                        if (list.size == 1) {
                            secondAdapter?.setNewData(null)
                        } else {
                            secondAdapter?.setNewData(list)
                        }
                    }
                }
            }
            secondAdapter?.selectName(secondName)
        } else {
            secondAdapter?.setNewData(null)
        }
    }

}
