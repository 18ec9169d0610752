/*
 * Drives a slide-in filter panel: each collapsible FilterItemView section writes the user's
 * choices as strings into one HashMap, and the confirm button hands that map to the constructor's
 * callback. Construction runs a fixed sequence: blur a snapshot of the activity behind the panel,
 * bind mContentView, wire listeners so that opening one section folds the others, build the
 * sections, then slide the panel in. Reset methods remove or default keys section by section.
 * show() reloads the map from outside and restores each adapter's selection and summary text from
 * it. hide() and dismiss() slide the panel out, and dismiss() also frees the blur bitmap.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.manager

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
import android.widget.ScrollView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseMultiTypeAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.InspirationUserMultAdapter
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.ColorsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.GoodsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ColorsBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemColorTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueListBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.InspirationImpl
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * Holds the filter state for the panel. The view passed in must already contain every id looked up
 * below, because findViewById results are used directly and a missing id throws. paramsMap seeds
 * the state, categoryData supplies the category and design trees, userInfoData supplies the member
 * list, and function receives the final map on confirm. sourceType only seeds mSourceType, which
 * initType resets to 0 during construction.
 */
class InspirationDetailChooseManager(
    activity: Activity,
    view: View,
    paramsMap: HashMap<String, String>? = null,
    categoryData: ArrayList<FliterDataBean>? = null,
    userInfoData: ArrayList<MemberInfoBean>? = null,
    sourceType: Int? = 11,
    function: ((paramsMap: HashMap<String, String>) -> Unit)
) : InspirationImpl {

    /**
     * Current user's id, read through SpUserInfoUtils with default 0. It is compared as a string
     * with MemberInfoBean.id to decide whether the member, date and children-toggle sections are
     * shown.
     */
    private val userId: Int by SpUserInfoUtils("userId", 0)
    /**
     * Read through SpUserInfoUtils with default 1. resetChildFlag turns 1 into childrenFlag "1"
     * and any other value into "0".
     */
    private val adminShowChildren: Int by SpUserInfoUtils(
        "ADMIN_SHOW_CHILDREN_INSPIRATION_PICS",
        1
    )

    /**
     * Top-level filter trees. initFiItems picks the goods-type and design entries by itemName, and
     * initCategoryData later picks a category tree by the chosen gender.
     */
    private var mCategoryData: ArrayList<FliterDataBean>? = categoryData

    /**
     * Single store of the panel's filter state, keyed by request parameter names such as
     * platformId, gender, categoryFirstName, colorName, createdTimeStart and userIdList. Every
     * click handler and reset method edits it in place, and onRightClick passes this same
     * instance, not a copy, to mFunction.
     */
    private val mParamsMap = HashMap<String, String>()

    var mActivity: Activity = activity

    /**
     * Called from onRightClick with mParamsMap after hide() has started the slide-out animation.
     */
    var mFunction: ((paramsMap: HashMap<String, String>) -> Unit) = function

    private lateinit var mContentView: View
    /**
     * Maps a fixed integer key to each collapsible section. addStatusListener passes the same keys
     * to collapseOtherItem, so a new section needs an entry here and a matching listener there.
     * Key 2 has no entry.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    /**
     * Blurred snapshot of the activity, shown behind the panel. dismiss clears the ImageView
     * before recycling this bitmap, so the view never draws a recycled one.
     */
    var mBlur: Bitmap? = null
    private var mGoodsCategorySecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mGoodsCategoryFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mTypeAdapter: BaseTypeAdapter? = null
    private var mGoodsDateAdapter: BaseTypeAdapter? = null

    /**
     * Loading overlay found in onViewCreate. showLoading and hideLoading only toggle its
     * visibility.
     */
    private var mViewLoading: View? = null

    private var mDesignStyleAdapter: BaseMultiTypeAdapter? = null
    private var mDesignColorsAdapter: ColorsTypeAdapter? = null
    private var mDesignPatternsFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignPatternsSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignLiningSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignLiningFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignIngredientsFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignIngredientsSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignTechnologyFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignTechnologySecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mMarkStatusAdapter: BaseTypeAdapter? = null
    private var mBusinessAdapter: BaseTypeAdapter? = null
    /**
     * Multi-select list of team members. Its mSelectType holds the chosen ids, which onRightClick
     * joins into userIdList.
     */
    private var mUserInspirationMultAdapter: InspirationUserMultAdapter? = null
    private var mUserInfoData: ArrayList<MemberInfoBean>? = null
    private var mDesignCollarTypeFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignCollarTypeSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignSilhouetteAdapter: GoodsTypeAdapter? = null
    /**
     * Set to the numeric platform id by initType's click handler and by resetType. It starts from
     * the constructor's sourceType.
     */
    private var mSourceType: Int? = sourceType

    /**
     * Order matters here. mParamsMap is filled before the sections are built, and initRootView
     * needs the activity window. onViewCreate must set the lateinit mContentView before
     * addStatusListener and initFiItems read views through it. Several init helpers then overwrite
     * seeded keys: resetType sets platformId to "0", resetDate removes the created-time keys, and
     * resetChildFlag rewrites childrenFlag unless it is "-1". A caller therefore restores those
     * keys through show().
     */
    init {
        paramsMap?.forEach {
            mParamsMap[it.key] = it.value
        }
        this.mUserInfoData = userInfoData
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        initFiItems()
        showView()
    }

    /**
     * Builds the member list in mFiInspirationUser. The section is hidden when the current user is
     * not in mUserInfoData, or when there is at most one member; a null list counts as size 0. The
     * list is still built either way, so selections and resets keep working. Example: two members
     * that include the current user keep the section visible.
     */
    private fun initUserAdapter() {
        if (mUserInfoData?.filter { it.id == userId.toString() }.isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiInspirationUser).visibility = View.GONE
        }
        if ((mUserInfoData?.size ?: 0) <= 1) {
            mContentView.findViewById<FilterItemView>(R.id.mFiInspirationUser).visibility = View.GONE
        }
        val itemView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiInspirationUser).mView.findViewById(
                    R.id.flContent
                )
            )
        itemView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mActivity)
        mUserInspirationMultAdapter =
            InspirationUserMultAdapter(R.layout.item_inspiration_mult_choose, mUserInfoData ?: arrayListOf())
        itemView.findViewById<RecyclerView>(R.id.rvPresell).adapter =
            mUserInspirationMultAdapter
        // Each tap passes the member id to the adapter's select. The summary is then recomputed
        // from the adapter's selection rather than from mParamsMap, because userIdList is only
        // written on confirm.
        mUserInspirationMultAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as MemberInfoBean
            mUserInspirationMultAdapter?.select(item.id)
            setUserText()
        }

    }

    /**
     * Removes userIdList and clears the adapter selection. If nothing is selected by confirm time,
     * onRightClick writes userIdList back as an empty string.
     */
    private fun resetUser() {
        mParamsMap.remove("userIdList")
        mUserInspirationMultAdapter?.clearList()
        setUserText()
    }

    /**
     * Shows the count of selected members: three selected ids give "已选3项". No selection, or no
     * adapter, gives an empty value.
     */
    private fun setUserText() {

        var selectText = mUserInspirationMultAdapter?.mSelectType
        if (selectText.isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiInspirationUser).setValue("")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiInspirationUser)
                .setValue("已选${selectText!!.size}项")
        }
    }

    /**
     * Sets up the children toggle icon. A childrenFlag of "-1" hides the card and leaves the flag
     * untouched; onRightClick later removes it from the map. Otherwise the card is hidden when the
     * current user is not a listed member, yet the click handler is still attached and
     * resetChildFlag still writes a flag.
     */
    private fun initChildFlag() {
        if (mParamsMap["childrenFlag"] == "-1") {
            mContentView.findViewById<CardView>(R.id.mFiShowConfig).visibility = View.GONE
            return
        }
        if (mUserInfoData?.filter { it.id == userId.toString() }.isNullOrEmpty()) {
            mContentView.findViewById<CardView>(R.id.mFiShowConfig).visibility = View.GONE
        }
        mContentView.findViewById<ImageView>(R.id.mIcon).setOnClickListener {
            // Toggle rule: a present flag other than "1" becomes "1" with icon_options, while "1"
            // or a missing key becomes "0" with icon_unselected_all. After resetChildFlag the key
            // is always present, so taps alternate between "1" and "0".
            if (mParamsMap["childrenFlag"] != "1" && mParamsMap.containsKey("childrenFlag")) {
                mParamsMap["childrenFlag"] = "1"
                Glide.with(mContentView.findViewById<ImageView>(R.id.mIcon))
                    .load(R.drawable.icon_options)
                    .into(mContentView.findViewById<ImageView>(R.id.mIcon))
            } else {
                mParamsMap["childrenFlag"] = "0"
                Glide.with(mContentView.findViewById<ImageView>(R.id.mIcon))
                    .load(R.drawable.icon_unselected_all)
                    .into(mContentView.findViewById<ImageView>(R.id.mIcon))
            }
        }
        resetChildFlag()
    }

    /**
     * A "-1" flag is left alone so the hidden state survives a reset. Otherwise the stored admin
     * preference decides the default flag and its icon.
     */
    private fun resetChildFlag() {
        if (mParamsMap["childrenFlag"] == "-1") {
            return
        }
        if (adminShowChildren == 1) {
            mParamsMap["childrenFlag"] = "1"
            Glide.with(mContentView.findViewById<ImageView>(R.id.mIcon))
                .load(R.drawable.icon_options)
                .into(mContentView.findViewById<ImageView>(R.id.mIcon))
        } else {
            mParamsMap["childrenFlag"] = "0"
            Glide.with(mContentView.findViewById<ImageView>(R.id.mIcon))
                .load(R.drawable.icon_unselected_all)
                .into(mContentView.findViewById<ImageView>(R.id.mIcon))
        }
    }

    /**
     * Builds the platform list from array_all_platforms and maps each label to a platformId.
     * Example: tapping "秀场" stores "2". Any label not in the table, such as a new array entry,
     * stores "39". The reverse table in show() must be kept in step with this one, or a restored
     * id shows a different label.
     */
    private fun initType() {
        mContentView.findViewById<FilterItemView>(R.id.mFiInspirationType).visibility = View.VISIBLE
        val itemView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiInspirationType).mView.findViewById(
                    R.id.flContent
                )
            )
        itemView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mActivity)

        //平台
        val typeList = arrayListOf<String>()
        typeList.addAll(AppUtils.resource.getStringArray(R.array.array_all_platforms))
        mTypeAdapter =
            BaseTypeAdapter(
                mActivity,
                R.layout.item_goods_choose_line_text,
                typeList
            )
        itemView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mTypeAdapter
        mTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            val selectedText = adapter.data[position] as String
            val sourceType = when (selectedText) {
                "全部款式" -> 0
                "秀场" -> 2
                "批发市场" -> 7
                "零售市场" -> 6
                "品牌预售" -> 9
                "淘系商品" -> 8
                AppUtils.resource.getString(R.string.upload_inspiration) -> 26
                "得物" -> 38
                "抖音作品" -> 19
                "抖音商品" -> 18
                "SHOPBOP" -> 48
                "插件采集" -> 27
                "小红书" -> 37
                "INS款式" -> 11
                "INS商品" -> 41
                "发发奇" -> 43
                "N-A-P" -> 42
                else -> 39
            }
            // Tapping the platform that is already stored is ignored, so the label and the adapter
            // selection are not refreshed for a no-op choice.
            if (sourceType.toString() == mParamsMap["platformId"]) {
                return@setOnItemClickListener
            }
            mParamsMap["platformId"] = sourceType.toString()
            mSourceType = sourceType
            mTypeAdapter?.select(selectedText)
            setTypeText(selectedText, mContentView.findViewById<FilterItemView>(R.id.mFiInspirationType))
        }
        // The adapter is refilled and its first entry selected. resetType then selects the
        // all_inspiration string and stores platformId "0", which overrides any platformId passed
        // to the constructor.
        mTypeAdapter?.setNewData(typeList)
        mTypeAdapter?.select(typeList[0])
        resetType()
    }

    /**
     * Applies the business type (gender) to the design block. "鞋靴" clears all design filters,
     * shows the category section and hides mLlDesignContent. A missing or empty gender resets the
     * category and hides its section. Any other value shows both. This runs at the start of
     * initDesignView and, through setBusinessText, after every business change.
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
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.VISIBLE
            mContentView.findViewById<LinearLayout>(R.id.mLlDesignContent).visibility = View.GONE
        } else if (mParamsMap["gender"].isNullOrEmpty()) {
            resetCategory()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.GONE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.VISIBLE
            mContentView.findViewById<LinearLayout>(R.id.mLlDesignContent).visibility = View.VISIBLE
        }
    }

    /**
     * Serializes itemTreeValue with Gson and parses it back as ItemTreeValueListBean, then builds
     * a section for each child whose itemName matches a known label. Adapters are created only for
     * labels present in the data. For absent labels the fields stay null, and every later reset or
     * restore on them does nothing through the safe calls.
     */
    private fun initDesignView(fliterDataBean: FliterDataBean) {
        resetDesign()
        val json = GsonUtil.mGson.toJson(fliterDataBean.itemTreeValue)
        val itemTreeValueListBean = GsonUtil.mGson.fromJson(json, ItemTreeValueListBean::class.java)
        itemTreeValueListBean.children?.forEach {
            when {
                it.itemName == "色系" -> {
                    initColor(it)
                }
                it.itemName == AppUtils.getString(R.string.styles) -> {
                    // Styles use a multi-select adapter, unlike silhouette, which is why
                    // initDesignSimpleDeck has two overloads. The style selection is written to
                    // styleFirstName only at confirm time.
                    mDesignStyleAdapter = BaseMultiTypeAdapter(R.layout.item_goods_choose_text, null)
                    initDesignSimpleDeck(
                        it,
                        mContentView.findViewById(R.id.mFiStyles),
                        mDesignStyleAdapter,
                        "styleFirstName"
                    )

                }
                it.itemName == AppUtils.getString(R.string.patterns) -> {
                    mDesignPatternsSecondAdapter = OptCategoryTypeSecondAdapter(
                        R.layout.item_goods_second
                    )
                    mDesignPatternsFirstAdapter = OptCategoryTypeFirstAdapter(
                        R.layout.item_goods_first
                    )
                    initDesignDoubleDeck(
                        it,
                        mContentView.findViewById(R.id.mFiPatterns),
                        mDesignPatternsFirstAdapter,
                        mDesignPatternsSecondAdapter,
                        "patternsFirstName",
                        "patternsSecondName"
                    )
                }
                it.itemName == AppUtils.getString(R.string.lining) -> {
                    mDesignLiningSecondAdapter = OptCategoryTypeSecondAdapter(
                        R.layout.item_goods_second
                    )
                    mDesignLiningFirstAdapter = OptCategoryTypeFirstAdapter(
                        R.layout.item_goods_first
                    )
                    initDesignDoubleDeck(
                        it,
                        mContentView.findViewById(R.id.mFiLining),
                        mDesignLiningFirstAdapter,
                        mDesignLiningSecondAdapter,
                        "liningFirstName",
                        "liningSecondName"
                    )
                }
                it.itemName == AppUtils.getString(R.string.ingredients) -> {
                    mDesignIngredientsSecondAdapter = OptCategoryTypeSecondAdapter(
                        R.layout.item_goods_second
                    )
                    mDesignIngredientsFirstAdapter = OptCategoryTypeFirstAdapter(
                        R.layout.item_goods_first
                    )
                    initDesignDoubleDeck(
                        it,
                        mContentView.findViewById(R.id.mFiIngredients),
                        mDesignIngredientsFirstAdapter,
                        mDesignIngredientsSecondAdapter,
                        "ingredientsFirstName",
                        "ingredientsSecondName"
                    )
                }
                it.itemName == AppUtils.getString(R.string.technology) -> {
                    mDesignTechnologySecondAdapter = OptCategoryTypeSecondAdapter(
                        R.layout.item_goods_second
                    )
                    mDesignTechnologyFirstAdapter = OptCategoryTypeFirstAdapter(
                        R.layout.item_goods_first
                    )
                    initDesignDoubleDeck(
                        it,
                        mContentView.findViewById(R.id.mFiTechnology),
                        mDesignTechnologyFirstAdapter,
                        mDesignTechnologySecondAdapter,
                        "technologyFirstName",
                        "technologySecondName"
                    )
                }
                it.itemName == AppUtils.getString(R.string.silhouette) -> {
                    mDesignSilhouetteAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
                    initDesignSimpleDeck(
                        it,
                        mContentView.findViewById(R.id.mFiSilhouette),
                        mDesignSilhouetteAdapter,
                        "silhouette"
                    )
                }
                it.itemName == AppUtils.getString(R.string.collar_type) -> {
                    mDesignCollarTypeSecondAdapter = OptCategoryTypeSecondAdapter(
                        R.layout.item_goods_second
                    )
                    mDesignCollarTypeFirstAdapter = OptCategoryTypeFirstAdapter(
                        R.layout.item_goods_first
                    )
                    initDesignDoubleDeck(
                        it,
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

    /**
     * Builds a five-column color grid. A synthetic "不限" entry with white "#ffffff" is prepended
     * only when the parsed tree has children; when children are null the grid stays empty.
     */
    private fun initColor(itemTreeValueBean: FliterDataBean) {
        val itemView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_base_filter_zk,
                mContentView.findViewById<FilterItemView>(R.id.mFiColors).mView.findViewById(R.id.flContent)
            )
        itemView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 5)
        val colorsBeanList = arrayListOf<ColorsBean>()
        val json = GsonUtil.mGson.toJson(itemTreeValueBean.itemTreeValue)
        val itemTreeValueChildBean =
            GsonUtil.mGson.fromJson(json, ItemColorTreeValueBean::class.java)
        itemTreeValueChildBean.children?.let {
            colorsBeanList.add(ColorsBean(null, "不限", null, "#ffffff", null))
            for (i in it) {
                colorsBeanList.add(i)
            }
        }

        mDesignColorsAdapter =
            ColorsTypeAdapter(
                R.layout.item_design_choose,
                colorsBeanList
            )
        itemView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mDesignColorsAdapter
        // Stores the tapped color's name, or "不限" when the name is null, so the synthetic first
        // entry stores "不限". show() later drops that value, because it filters out "不限" entries.
        mDesignColorsAdapter?.setOnItemClickListener { adapter, _, position ->
            val colorsBean = adapter.data[position] as ColorsBean
            mDesignColorsAdapter?.select(colorsBean.name)
            mParamsMap["colorName"] = colorsBean.name ?: "不限"
            setColorsText()
        }
    }

    /**
     * Multi-select variant for styles, in three columns, with "不限" prepended when the tree has
     * children. The key apiType is only removed here, never written; onRightClick rebuilds
     * styleFirstName from the adapter's mSelectType.
     */
    private fun initDesignSimpleDeck(
        itemTreeValueBean: FliterDataBean,
        view: FilterItemView,
        designAdapter: BaseMultiTypeAdapter?,
        apiType: String
    ) {
        val itemView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_base_filter_zk,
                view.mView.findViewById(R.id.flContent)
            )
        itemView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val menuList = arrayListOf<ChildrenBean>()
        val json = GsonUtil.mGson.toJson(itemTreeValueBean.itemTreeValue)
        val itemTreeValueChildBean =
            GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
        itemTreeValueChildBean.children?.let {
            menuList.add(ChildrenBean(null, "不限"))
            for (i in it) {
                menuList.add(i)
            }
        }

        itemView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = designAdapter
        designAdapter?.setNewData(menuList)
        designAdapter?.setOnItemClickListener { _, _, position ->
            val childrenBean = (designAdapter).data[position] as ChildrenBean
            // "不限" clears the whole selection, and any other entry is passed to select. The label
            // becomes the selection joined with commas. Example: choosing A and then B gives
            // "A,B", and tapping "不限" afterwards gives an empty label.
            if (childrenBean.name == "不限") {
                designAdapter.clearList()
                mParamsMap.remove(apiType)
            } else {
                designAdapter.select(childrenBean.name)
            }
            var selectText = ""
            designAdapter.mSelectType.forEach {
                selectText = if (selectText == "") {
                    "$it"
                } else {
                    "$selectText,$it"
                }
            }
            setDesignSimpleText(view, selectText)

        }
    }

    /**
     * Single-select variant, used for silhouette. Each tap writes the tapped name straight into
     * mParamsMap[apiType]. The first entry, or a null name, stores "不限", which setDesignSimpleText
     * shows as an empty label.
     */
    private fun initDesignSimpleDeck(
        itemTreeValueBean: FliterDataBean,
        view: FilterItemView,
        designAdapter: GoodsTypeAdapter?,
        apiType: String
    ) {
        val itemView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_base_filter_zk,
                view.mView.findViewById(R.id.flContent)
            )
        itemView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val menuList = arrayListOf<ChildrenBean>()
        val json = GsonUtil.mGson.toJson(itemTreeValueBean.itemTreeValue)
        val itemTreeValueChildBean =
            GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
        itemTreeValueChildBean.children?.let {
            menuList.add(ChildrenBean(null, "不限"))
            for (i in it) {
                menuList.add(i)
            }
        }

        itemView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = designAdapter
        designAdapter?.setNewData(menuList)
        designAdapter?.setOnItemClickListener { _, _, position ->
            val childrenBean = (designAdapter).data[position] as ChildrenBean
            designAdapter.select(childrenBean.name)
            mParamsMap[apiType] = childrenBean.name ?: "不限"
            setDesignSimpleText(view, mParamsMap[apiType])
        }
    }

    /**
     * Null, empty and "不限" all produce an empty summary. Any other text is shown as it is.
     */
    private fun setDesignSimpleText(view: FilterItemView, selectedText: String?) {
        if (selectedText.isNullOrEmpty()) {
            view.setValue("")
        } else {
            if (selectedText == "不限") {
                view.setValue("")
            } else {
                view.setValue(selectedText)
            }
        }
    }

    private fun setTypeText(selectedText: String?, view: FilterItemView) {
        view.setValue(if (selectedText == "不限 ") "" else selectedText)
    }

    private fun setDesignText(selectedText: String?, view: FilterItemView) {
        view.setValue(if (selectedText == "不限 ") "" else selectedText)
    }

    /**
     * Reads colorName from the map rather than from the adapter, so the label follows whatever the
     * last tap, reset or show() stored.
     */
    private fun setColorsText() {
        val selectedText = if (mParamsMap["colorName"] == "不限 ") "" else mParamsMap["colorName"]
        mContentView.findViewById<FilterItemView>(R.id.mFiColors).setValue(selectedText)
    }

    /**
     * Builds a two-level picker for one design attribute. The first list holds "不限" plus the
     * tree's top entries; the second holds "不限" plus the children of the chosen top entry.
     * firstName and secondName are the map keys this attribute writes, so each attribute keeps its
     * own pair of keys. The second list starts empty and shows empty_category_list until a first
     * entry is picked.
     */
    private fun initDesignDoubleDeck(
        itemTreeValueBean: FliterDataBean,
        view: FilterItemView,
        firstAdapter: OptCategoryTypeFirstAdapter?,
        secondAdapter: OptCategoryTypeSecondAdapter?,
        firstName: String,
        secondName: String
    ) {
        val itemView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_goods_category,
                view.mView.findViewById(R.id.flContent)
            )
        itemView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager =
            LinearLayoutManager(mActivity)
        itemView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager =
            LinearLayoutManager(mActivity)
        itemView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = firstAdapter
        itemView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = secondAdapter
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        secondAdapter?.emptyView = emptyView
        // First-level tap. Entries with a null name are ignored, and so is the entry already
        // stored (a missing key counts as "不限"). A new choice stores its name, resets the second
        // key to "不限" and fills the second list. The "不限" entry or an empty name instead blanks
        // the label and empties the second list. Example: with "不限" stored, tapping "A" whose
        // children are B and C gives firstName "A", secondName "不限" and a second list of
        // ["不限","B","C"].
        firstAdapter?.setOnItemClickListener { adapter, view1, position ->
            val childrenBean = adapter.data[position] as? ChildrenBean ?: return@setOnItemClickListener
            val selectText = mParamsMap[firstName] ?: "不限"
            if (childrenBean.name != null) {
                if (childrenBean.name!!.contentEquals(selectText)) return@setOnItemClickListener
                mParamsMap[firstName] = childrenBean.name.orEmpty()
                mParamsMap[secondName] = "不限"
                firstAdapter.selectName(childrenBean.name!!)
                if (childrenBean.name!!.isNotEmpty() && "不限" != childrenBean.name) {
                    setDesignText(childrenBean.name, view)
                    val menuList = arrayListOf<ChildrenBean>()
                    menuList.add(ChildrenBean(null, "不限"))
                    childrenBean.children?.let {
                        menuList.addAll(it)
                    }
                    secondAdapter?.newData(menuList)
                    // Scrolls back so a newly filled second list starts at its first row.
                    itemView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                } else {
                    setDesignText("", view)
                    secondAdapter?.setNewData(null)
                }
            }
        }
        // Fills the second list from whichever first-level bean the adapter reports through
        // OnSelectedFirstListener, without touching mParamsMap.
        firstAdapter?.setOnSelectedFirstListener(object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(bean: ChildrenBean) {
                if (bean.children != null) {
                    val menuList = arrayListOf<ChildrenBean>()
                    menuList.add(ChildrenBean(null, "不限"))
                    bean.children?.let { subList ->
                        menuList.addAll(subList)
                    }
                    secondAdapter?.newData(menuList)
                }
            }
        })
        // Second-level tap. Position 0 is the prepended "不限": it stores an empty second name and
        // leaves the label as the first name. Any other position stores its name and shows "first
        // second". Right after a first-level tap the stored second value is "不限", so tapping
        // position 0 then matches it and returns early. Example: with first "A", tapping "B" at
        // position 1 gives secondName "B" and the label "A B".
        secondAdapter?.setOnItemClickListener { adapter, _, position ->
            val friendBean = adapter.data[position] as? ChildrenBean ?: return@setOnItemClickListener
            var selectedText = mParamsMap[firstName] ?: ""
            var innerSecondName: String? = ""
            val selectedSecondText = mParamsMap[secondName] ?: ""
            if (friendBean.name != null) {
                if (friendBean.name!!.contentEquals(selectedSecondText)) return@setOnItemClickListener
                if (position != 0) {
                    selectedText += " ${friendBean.name}"
                    innerSecondName = friendBean.name
                }
                mParamsMap[secondName] = innerSecondName.orEmpty()
                secondAdapter?.selectName(innerSecondName.orEmpty())
                setDesignText(selectedText, view)
            }
        }

        // The first list is filled only when the parsed tree has children; otherwise it stays
        // empty. The second list is cleared in either case.
        val json = GsonUtil.mGson.toJson(itemTreeValueBean.itemTreeValue)
        val goodsCategoryBean = GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
        if (goodsCategoryBean.children != null) {
            val menuList = arrayListOf<ChildrenBean>()
            menuList.add(ChildrenBean(null, "不限"))
            goodsCategoryBean.children?.let { menuList.addAll(it) }
            firstAdapter?.setNewData(menuList)
        }
        secondAdapter?.setNewData(null)
    }

    /**
     * Clears the color selection and removes colorName, so the label becomes empty.
     */
    private fun resetDesignColor() {
        mDesignColorsAdapter?.select("")
        mParamsMap.remove("colorName")
        setColorsText()
    }

    /**
     * Restores the platform to the all_inspiration entry with platformId "0" and mSourceType 0.
     */
    private fun resetType() {
        //重置平台
        mTypeAdapter?.select(AppUtils.getString(R.string.all_inspiration))
        mParamsMap["platformId"] = "0"
        mSourceType = 0
        setTypeText(AppUtils.getString(R.string.all_inspiration), mContentView.findViewById<FilterItemView>(R.id.mFiInspirationType))
    }



    /**
     * Clears the multi-select styles and removes styleFirstName.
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
     * Design resets store "不限" as the first name and an empty second name instead of removing the
     * keys. These values survive to confirm, and show() filters them out again. The first
     * adapter's selection is cleared and the second list is emptied.
     */
    private fun resetDesignPatterns() {
        mParamsMap["patternsSecondName"] = ""
        mParamsMap["patternsFirstName"] = "不限"
        mDesignPatternsFirstAdapter?.selectName("")
        mDesignPatternsSecondAdapter?.newData(null)
        setDesignText("", mContentView.findViewById<FilterItemView>(R.id.mFiPatterns))
    }

    /**
     * Same reset as resetDesignPatterns, applied to the lining keys and adapters.
     */
    private fun resetDesignLining() {
        mParamsMap["liningSecondName"] = ""
        mParamsMap["liningFirstName"] = "不限"
        mDesignLiningFirstAdapter?.selectName("")
        mDesignLiningSecondAdapter?.newData(null)
        setDesignText("", mContentView.findViewById<FilterItemView>(R.id.mFiLining))
    }

    /**
     * Same reset as resetDesignPatterns, applied to the ingredients keys and adapters.
     */
    private fun resetDesignIngredients() {
        mParamsMap["ingredientsSecondName"] = ""
        mParamsMap["ingredientsFirstName"] = "不限"
        mDesignIngredientsFirstAdapter?.selectName("")
        mDesignIngredientsSecondAdapter?.newData(null)
        setDesignText("", mContentView.findViewById<FilterItemView>(R.id.mFiIngredients))
    }

    /**
     * Same reset as resetDesignPatterns, applied to the technology keys and adapters.
     */
    private fun resetDesignTechnology() {
        mParamsMap["technologySecondName"] = ""
        mParamsMap["technologyFirstName"] = "不限"
        mDesignTechnologyFirstAdapter?.selectName("")
        mDesignTechnologySecondAdapter?.newData(null)
        setDesignText("", mContentView.findViewById<FilterItemView>(R.id.mFiTechnology))
    }

    /**
     * Same reset as resetDesignPatterns, applied to the collar-type keys and adapters.
     */
    private fun resetDesignCollarType() {
        mParamsMap["collarTypeSecondName"] = ""
        mParamsMap["collarTypeFirstName"] = "不限"
        mDesignCollarTypeFirstAdapter?.selectName("")
        mDesignCollarTypeSecondAdapter?.newData(null)
        setDesignText("", mContentView.findViewById<FilterItemView>(R.id.mFiCollarType))
    }


    /**
     * Finds the first-level entry named categoryKey in the adapter's data and stores its
     * children's names, with null names as empty strings, in the shared CategoryUtils.map under
     * that key. An entry with no children stores an empty list, and when no entry matches the map
     * is left untouched. Example: key "A" with children B and C stores ["B","C"].
     */
    private fun initActivitymParamMap(adapter: OptCategoryTypeFirstAdapter, categoryKey: String) {
        val children = adapter.data
        children.forEach {
            if (it.name == categoryKey) {
                val categoryList = arrayListOf<String>()
                it.children?.forEach { itChild ->
                    categoryList.add(itChild.name.orEmpty())
                }
                CategoryUtils.map[categoryKey] = categoryList
            }
        }
    }

    /**
     * The inspiration section is always hidden in this panel, though it stays in mFiItems under
     * key 16.
     */
    private fun initInspiration() {
        mContentView.findViewById<FilterItemView>(R.id.mFiInspiration).visibility = View.GONE
    }

    /**
     * Builds the goods-category picker. It follows the same two-level rules as
     * initDesignDoubleDeck, but with the fixed keys categoryFirstName and categorySecondName and
     * its own adapter fields, so initCategoryData, resetCategory and show() can reach these
     * adapters.
     */
    private fun initCategory(fliterDataBean: FliterDataBean) {
        val itemView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_goods_category,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).mView.findViewById(R.id.flContent)
            )
        itemView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager =
            LinearLayoutManager(mActivity)
        itemView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager =
            LinearLayoutManager(mActivity)
        mGoodsCategorySecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
        itemView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter =
            mGoodsCategoryFirstAdapter
        itemView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter =
            mGoodsCategorySecondAdapter
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.emptyView = emptyView
        // Same first-level rules as initDesignDoubleDeck: null names and the stored choice are
        // ignored. A new first name is stored with second "不限", then the second list is filled or
        // cleared and the category label updated.
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            val friendBean = adapter.data[position] as? ChildrenBean ?: return@setOnItemClickListener
            val selectedText = mParamsMap["categoryFirstName"] ?: "不限"
            if (friendBean.name != null) {
                if (friendBean.name!!.contentEquals(selectedText)) return@setOnItemClickListener
                mParamsMap["categoryFirstName"] = friendBean.name.orEmpty()
                mParamsMap["categorySecondName"] = "不限"
                mGoodsCategoryFirstAdapter?.selectName(friendBean.name!!)
                if (friendBean.name!!.isNotEmpty() && "不限" != friendBean.name) {
                    val list = arrayListOf<String>()
                    friendBean.children?.forEach { itChild ->
                        list.add(itChild.name.orEmpty())
                    }
                    setCategoryText(friendBean.name)
                    val menuList = arrayListOf<ChildrenBean>()
                    menuList.add(ChildrenBean(null, "不限"))
                    friendBean.children?.let {
                        menuList.addAll(it)
                    }
                    mGoodsCategorySecondAdapter?.newData(menuList)
                    itemView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                } else {
                    setCategoryText("")
                    mGoodsCategorySecondAdapter?.setNewData(null)
                }
            }
        }
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(bean: ChildrenBean) {
                if (bean.children != null) {
                    val menuList = arrayListOf<ChildrenBean>()
                    menuList.add(ChildrenBean(null, "不限"))
                    bean.children?.let { subList ->
                        menuList.addAll(subList)
                    }
                    mGoodsCategorySecondAdapter?.setNewData(menuList)
                }
            }
        })
        // Position 0 stores an empty categorySecondName. Other positions store their name and show
        // "first second" as the label.
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val friendBean = adapter.data[position] as? ChildrenBean ?: return@setOnItemClickListener
            var selectedText = mParamsMap["categoryFirstName"] ?: ""
            var innerSecondName = ""
            val selectedSecondText = mParamsMap["categorySecondName"] ?: ""
            if (friendBean.name != null) {
                if (friendBean.name!!.contentEquals(selectedSecondText)) return@setOnItemClickListener
                if (position != 0) {
                    selectedText += " ${friendBean.name}"
                    innerSecondName = friendBean.name!!
                }
                mParamsMap["categorySecondName"] = innerSecondName
                mGoodsCategorySecondAdapter?.selectName(innerSecondName)
                setCategoryText(selectedText)
            }
        }

        val json = GsonUtil.mGson.toJson(fliterDataBean.itemTreeValue)
        val goodsCategoryBean = GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
        if (goodsCategoryBean.children != null) {
            val menuList = arrayListOf<ChildrenBean>()
            menuList.add(ChildrenBean(null, "不限"))
            goodsCategoryBean.children?.let { menuList.addAll(it) }
            mGoodsCategoryFirstAdapter?.setNewData(menuList)
        }
    }

    /**
     * Swaps the category tree to match the chosen business type: "女童", "男童" and "童装" use the "童装"
     * entry, "鞋靴" uses the shoes_category entry, and anything else uses the goods_type entry. When
     * the first adapter already holds an equal list (ArrayList equality, element by element), the
     * bare return leaves the whole method without resetting. Otherwise the category choice is
     * reset before the new list is set. Example: switching from a children gender to "鞋靴" resets
     * categoryFirstName to "不限" and loads the shoes tree.
     */
    private fun initCategoryData(gender: String) {
        this.mCategoryData?.forEach {
            when {
                it.itemName == "童装" -> {
                    if (gender == "女童" || gender == "男童" || gender == "童装") {
                        val json = GsonUtil.mGson.toJson(it.itemTreeValue)
                        val goodsCategoryBean = GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
                        goodsCategoryBean.children?.let { value ->
                            val menuList = arrayListOf<ChildrenBean>()
                            menuList.add(ChildrenBean(null, "不限"))
                            menuList.addAll(value)
                            if (mGoodsCategoryFirstAdapter?.data == menuList) return
                            resetCategory()
                            mGoodsCategoryFirstAdapter?.setNewData(menuList)
                        }
                    }
                }
                it.itemName == AppUtils.getString(R.string.shoes_category) -> {
                    if (gender == "鞋靴") {
                        val json = GsonUtil.mGson.toJson(it.itemTreeValue)
                        val goodsCategoryBean = GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
                        goodsCategoryBean.children?.let { value ->
                            val menuList = arrayListOf<ChildrenBean>()
                            menuList.add(ChildrenBean(null, "不限"))
                            menuList.addAll(value)
                            if (mGoodsCategoryFirstAdapter?.data == menuList) return
                            resetCategory()
                            mGoodsCategoryFirstAdapter?.setNewData(menuList)
                        }
                    }
                }
                it.itemName == AppUtils.getString(R.string.goods_type) -> {
                    if (gender != "鞋靴" && gender != "童装" && gender != "男童" && gender != "女童") {
                        val json = GsonUtil.mGson.toJson(it.itemTreeValue)
                        val goodsCategoryBean = GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
                        goodsCategoryBean.children?.let { value ->
                            val menuList = arrayListOf<ChildrenBean>()
                            menuList.add(ChildrenBean(null, "不限"))
                            menuList.addAll(value)
                            if (mGoodsCategoryFirstAdapter?.data == menuList) return
                            resetCategory()
                            mGoodsCategoryFirstAdapter?.setNewData(menuList)
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the category summary on mFiGoodsType. It is called with both tapped names and strings
     * rebuilt by show().
     */
    private fun setCategoryText(selectedText: String?) {
        val text = if (selectedText == "不限 ") "" else selectedText
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).setValue(text)
    }

    /**
     * The mark-status section is always hidden in this panel, though it stays in mFiItems under
     * key 1.
     */
    private fun initMarkStatus() {
        mContentView.findViewById<FilterItemView>(R.id.mFiMarkStatus).visibility = View.GONE
    }

    /**
     * Builds the business-type grid, with "不限" prepended to inspiration_array_gender. Tapping the
     * entry equal to the adapter's mTitle is ignored, and "不限" clears gender through
     * resetBusiness. Any other entry stores gender, updates the design block via setBusinessText,
     * then swaps the category tree via initCategoryData.
     */
    private fun initBusiness() {
        val layJson =
            mActivity.layoutInflater.inflate(
                R.layout.layout_base_filter_zk,
                mContentView.findViewById<FilterItemView>(R.id.mFiInspirationBusiness).mView.findViewById(R.id.flContent)
            )
        layJson.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val menuList = arrayListOf<String>()
        menuList.add("不限")
        menuList.addAll(mActivity.resources.getStringArray(R.array.inspiration_array_gender))
        mBusinessAdapter =
            BaseTypeAdapter(
                mActivity,
                R.layout.item_goods_choose_text,
                menuList
            )
        layJson.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mBusinessAdapter
        mBusinessAdapter?.setOnItemClickListener { adapter, view, position ->
            val selectedText = adapter.data[position] as String
            if (selectedText == mBusinessAdapter?.mTitle) return@setOnItemClickListener
            if (selectedText == "不限") {
                resetBusiness()
                return@setOnItemClickListener
            }
            mBusinessAdapter?.select(selectedText)
            mParamsMap["gender"] = selectedText
            setBusinessText()
            initCategoryData(selectedText)
        }
    }

    /**
     * Hides mFiGoodsFrom, then builds the category and design sections from mCategoryData, and
     * after that the fixed sections in the listed order. With null or unmatched category data, the
     * category and design adapters stay null and their sections get no content.
     */
    private fun initFiItems() {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFrom).visibility = View.GONE
        mCategoryData?.forEach {
            when {
                it.itemName == AppUtils.getString(R.string.goods_type) -> {
                    initCategory(it)
                }
                it.itemName == AppUtils.getString(R.string.cloth_design_consideration) -> {
                    initDesignView(it)
                }
            }
        }

        //初始化用户
        initUserAdapter()
        //初始化展示配置
        initChildFlag()
        //初始化日期
        initDate()
        //初始化业态
        initBusiness()
        //初始化类型
        initType()
        //初始化标注状态
        initMarkStatus()
        initInspiration()
    }

    /**
     * Must run before any method that touches mContentView, which is lateinit and throws if it is
     * read first.
     */
    private fun onViewCreate(view: View) {
        mContentView = view
        mViewLoading = mContentView.findViewById(R.id.viewLoading)
    }

    /**
     * Slides the panel up from one full height below its place (Y goes from 1.0 to 0.0 of its own
     * height) over 500 ms. The dim root background is applied only in onAnimationEnd, once the
     * slide has finished.
     */
    private fun showView() {
        val translateAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f
        )
        translateAnim.duration = 500
        mContentView.visibility = View.VISIBLE
        translateAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
        mContentView.startAnimation(translateAnim)

    }

    /**
     * Reverse slide, from 0.0 to 1.0 of the panel's height over 500 ms. The dim background is
     * cleared as the slide starts. When it ends, every open section is folded through changeStatus
     * and the panel is set GONE, so the next show() starts with all sections collapsed.
     */
    override fun hide() {
        val translateAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f
        )
        translateAnim.duration = 500
        translateAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

            override fun onAnimationEnd(animation: Animation?) {
                //收起所有筛选
                mFiItems?.forEach {
                    if (!it.value.isCollapse) {
                        it.value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        mContentView.startAnimation(translateAnim)
    }

    /**
     * Slides out only if the panel is visible, then clears ivBlur before recycling mBlur, because
     * Android throws when a view draws a recycled bitmap. After this the panel has no blurred
     * backdrop; initRootView is the only place that makes one.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        if (mBlur?.isRecycled == false) {
            mContentView.findViewById<ImageView>(R.id.ivBlur).setImageDrawable(null)
            mBlur?.recycle()
        }
    }

    /**
     * Snapshots the activity's decor view into an ARGB_8888 bitmap and passes it to
     * BlurBitmap.blur with 20f. The decor view must already be laid out, because
     * Bitmap.createBitmap rejects a zero width or height. This method also sizes the status-bar
     * spacer, wires the close, reset and confirm buttons, and fills mFiItems.
     */
    private fun initRootView(view: View) {
        val activity = mActivity
        val decorView = activity.window!!.decorView
        val b = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        decorView.draw(c)
        mBlur = BlurBitmap.blur(activity, b, 20f)
        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)
        val statusHeight = StatusBarUtil.getStatusBarHeight(activity)
        val view1 = view.findViewById<View>(R.id.viewStatusBar)
        val layoutparam = view1?.layoutParams
        // Makes the spacer as tall as the status bar height reported by StatusBarUtil. A missing
        // viewStatusBar is skipped by the safe calls.
        layoutparam?.height = statusHeight
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // isFastClick drops rapid repeat taps, so hide() is not started twice in a row.
            if (AppUtils.isFastClick()) return@setOnClickListener
            this.hide()
        }
        mFiItems = HashMap()
        mFiItems?.let {
            it[1] =
                view.findViewById(R.id.mFiMarkStatus)
            it[3] =
                view.findViewById(R.id.mFiGoodsType) // 品类
            it[4] = view.findViewById(R.id.mFiColors)
            it[5] =
                view.findViewById(R.id.mFiStyles) // 风格
            it[6] =
                view.findViewById(R.id.mFiPatterns) // 花型
            it[7] =
                view.findViewById(R.id.mFiLining) // 里料
            it[8] =
                view.findViewById(R.id.mFiIngredients) // 成分工艺
            it[9] =
                view.findViewById(R.id.mFiTechnology) // 功能科技
            it[10] =
                view.findViewById(R.id.mFiSilhouette) // 轮廓
            it[11] =
                view.findViewById(R.id.mFiCollarType) // 领型

            it[12] =
                view.findViewById(R.id.mFiInspirationType) // 分类
            it[13] =
                view.findViewById(R.id.mFiInspirationBusiness) // 业态
            it[14] =
                view.findViewById(R.id.mFiInspirationTime) // 日期
            it[15] =
                view.findViewById(R.id.mFiInspirationUser) // 成员
            it[16] =
                view.findViewById(R.id.mFiInspiration)
        }

        val lrButton = view.findViewById<LeftRightButton>(R.id.lrButton)
        lrButton.setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            // Confirm. For each two-level group with a non-blank first name, the child names of
            // that choice are published to CategoryUtils.map. Then userIdList, childrenFlag and
            // styleFirstName are finalized, the panel slides out, and mFunction receives
            // mParamsMap.
            override fun onRightClick() {
                //防抖
                if (AppUtils.isFastClick()) return
                // After a reset the first names hold "不限", which is not blank, so these lookups
                // also run in the unchosen state and target the prepended "不限" entry.
                if (!mParamsMap["categoryFirstName"].isNullOrBlank()) {
                    mGoodsCategoryFirstAdapter?.let { adapter ->
                        initActivitymParamMap(adapter, mParamsMap["categoryFirstName"] ?: "")
                    }
                }
                if (!mParamsMap["patternsFirstName"].isNullOrBlank()) {
                    mDesignPatternsFirstAdapter?.let { adapter ->
                        initActivitymParamMap(adapter, mParamsMap["patternsFirstName"] ?: "")
                    }
                }
                if (!mParamsMap["liningFirstName"].isNullOrBlank()) {
                    mDesignLiningFirstAdapter?.let { adapter ->
                        initActivitymParamMap(adapter, mParamsMap["liningFirstName"] ?: "")
                    }
                }
                if (!mParamsMap["ingredientsFirstName"].isNullOrBlank()) {
                    mDesignIngredientsFirstAdapter?.let { adapter ->
                        initActivitymParamMap(adapter, mParamsMap["ingredientsFirstName"] ?: "")
                    }
                }
                if (!mParamsMap["technologyFirstName"].isNullOrBlank()) {
                    mDesignTechnologyFirstAdapter?.let { adapter ->
                        initActivitymParamMap(adapter, mParamsMap["technologyFirstName"] ?: "")
                    }
                }
                if (!mParamsMap["collarTypeFirstName"].isNullOrBlank()) {
                    mDesignCollarTypeFirstAdapter?.let { adapter ->
                        initActivitymParamMap(adapter, mParamsMap["collarTypeFirstName"] ?: "")
                    }
                }

                //选中用户
                val userId = if (!mUserInspirationMultAdapter?.mSelectType.isNullOrEmpty()) {
                    // 1,2,3,4,
                    var str = ""
                    // Each id is followed by a comma, and the trailing one is cut off next.
                    // Example: ids 3 and 7 build "3,7," and then "3,7".
                    mUserInspirationMultAdapter?.mSelectType?.forEach {
                        str += "$it,"
                    }
                    //结尾去逗号
                    str.substring(0, str.length - 1)
                } else {
                    ""
                }
                // userIdList is written on every confirm, as an empty string when nobody is
                // selected, so the callback always sees the key.
                mParamsMap["userIdList"] = userId

                // A "-1" flag, which hides the toggle card, is kept while the panel is open but is
                // not passed on to the callback.
                if (mParamsMap["childrenFlag"] == "-1") {
                    mParamsMap.remove("childrenFlag")
                }
                // Styles are rebuilt from the multi-select adapter and overwrite styleFirstName.
                // Example: A and B give "A,B". A null adapter or an empty selection gives an empty
                // string.
                var styles = ""
                mDesignStyleAdapter?.mSelectType?.forEach { item ->
                    styles = if (styles == "") {
                        item
                    } else {
                        "$styles,$item"
                    }
                }
                mParamsMap["styleFirstName"] = styles
                // hide() only starts the animation, so mFunction runs while the panel is still
                // sliding out.
                hide()
                mFunction.invoke(mParamsMap)
            }

            // Reset returns every section to its default in place, without hiding the panel or
            // calling mFunction; the result is only delivered on the next confirm. resetBusiness
            // removes gender, and through setBusinessText and resetDesign that also resets and
            // hides the category section before resetCategory runs again.
            override fun onLeftClick() {
                resetType()
                resetDesignLining()
                resetDesignPatterns()
                resetDesignStyle()
                resetDesignColor()
                resetDesignTechnology()
                resetDesignCollarType()
                resetDesignIngredients()
                resetDesignSilhouette()
                resetUser()
                resetChildFlag()
                resetDate()
                resetBusiness()
                resetCategory()
                resetMarkStatus()
            }
        })

    }

    override fun setFunction(function: ((paramsMap: HashMap<String, String>) -> Unit)) {
    }

    /**
     * Category default: "不限" as the first name and an empty second name, matching the design
     * resets.
     */
    private fun resetCategory() {
        mParamsMap["categorySecondName"] = ""
        mParamsMap["categoryFirstName"] = "不限"
        mGoodsCategoryFirstAdapter?.selectName("")
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("")
    }

    /**
     * Removes gender. setBusinessText then runs resetDesign, which for a missing gender resets and
     * hides the category section.
     */
    private fun resetBusiness() {
        mBusinessAdapter?.select("")
        mParamsMap.remove("gender")
        setBusinessText()
    }

    override fun initData(data: Any?) {
    }

    /**
     * Stores the range first; two empty strings then remove both keys again. Any other pair goes
     * to setDateText, which maps it to a preset label or shows it as a custom range.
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

    override fun onBrandPickResult(brand: String, position: Int) {
    }

    /**
     * Calls resetDesign first, so every business change re-applies the shoe and empty-gender rules
     * to the design and category sections. It then writes gender as the summary, or an empty value
     * when gender is missing.
     */
    private fun setBusinessText() {
        resetDesign()
        if (mParamsMap["gender"].isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiInspirationBusiness).setValue("")
        } else {
            val value = mParamsMap["gender"]
            if (value != null && value == "不限") {
                mContentView.findViewById<FilterItemView>(R.id.mFiInspirationBusiness).setValue("")
            }
            mContentView.findViewById<FilterItemView>(R.id.mFiInspirationBusiness).setValue(mParamsMap["gender"] ?: "")

        }
    }

    private fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    /**
     * Registers one listener per section. When a section opens (isCollapse false), the others are
     * folded through collapseOtherItem using this section's mFiItems key. Each key here must match
     * the key given to that view in initRootView.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiMarkStatus)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(1)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiInspiration)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(16)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiInspirationUser)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(15)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiInspirationTime)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(14)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiInspirationBusiness)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(13)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiInspirationType)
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
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(3)
                    }
                }
            })
    }

    /**
     * Folds every open section except the one with the given key. changeStatus is only called on
     * sections that are not collapsed, so sections that are already folded stay as they are.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.forEach {
            if (it.key != item && !it.value.isCollapse) {
                it.value.changeStatus()
            }
        }
    }


    /**
     * Builds the date presets from inspiration_array_date in three columns inside a container
     * fixed at 144dp. The section is hidden when the current user is not a listed member. It ends
     * with resetDate, so no date range from the constructor map survives.
     */
    private fun initDate() {
        if (mUserInfoData?.filter { it.id == userId.toString() }.isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiInspirationTime).visibility = View.GONE
        }
        val layJson =
            mActivity.layoutInflater.inflate(
                R.layout.layout_one_line_filter,
                mContentView.findViewById<FilterItemView>(R.id.mFiInspirationTime).mView.findViewById(R.id.flContent)
            )
        layJson.findViewById<ConstraintLayout>(R.id.mCl).layoutParams.height = AppUtils.dp2px(144f)
        layJson.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val menuList = arrayListOf<String>()
        menuList.addAll(AppUtils.resource.getStringArray(R.array.inspiration_array_date))
        mGoodsDateAdapter =
            BaseTypeAdapter(
                mActivity,
                R.layout.item_goods_choose_text,
                menuList
            )
        layJson.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsDateAdapter
        // Tapping the entry already selected clears the date range, except at position 4 (自定义), which
        // opens the picker again.
        mGoodsDateAdapter?.setOnItemClickListener { adapter, view, position ->
            val selectedText = adapter.data[position] as String
            if (selectedText == mGoodsDateAdapter?.mTitle && position != 4) {
                resetDate()
                return@setOnItemClickListener
            }
            // Positions 0 to 3 store preset ranges that end yesterday; their starts are yesterday,
            // getSevenBeforeDate, getDate(-15) and getLastMonthDate. Position 4 folds the section
            // and opens DatePickerActivity with the current range and isContainToday set to true,
            // leaving the stored range unchanged. onDatePickerResult is the method here that
            // accepts a new start and end pair.
            when (position) {
                0 -> {
                    mParamsMap["createdTimeStart"] = DateUtils.getYesterdayDate()
                    mParamsMap["createdTimeEnd"] = DateUtils.getYesterdayDate()
                }
                1 -> {
                    mParamsMap["createdTimeStart"] = DateUtils.getSevenBeforeDate()
                    mParamsMap["createdTimeEnd"] = DateUtils.getYesterdayDate()
                }
                2 -> {
                    mParamsMap["createdTimeStart"] = DateUtils.getDate(-15)
                    mParamsMap["createdTimeEnd"] = DateUtils.getYesterdayDate()
                }
                3 -> {
                    mParamsMap["createdTimeStart"] = DateUtils.getLastMonthDate()
                    mParamsMap["createdTimeEnd"] = DateUtils.getYesterdayDate()
                }
                4 -> {
                    mContentView.findViewById<FilterItemView>(R.id.mFiInspirationTime).changeStatus()
                    val intent = Intent(mActivity, DatePickerActivity::class.java)
                    intent.putExtra("startDate", mParamsMap["createdTimeStart"])
                    intent.putExtra("endDate", mParamsMap["createdTimeEnd"])
                    intent.putExtra("isContainToday", true)
                    mActivity.startActivityForResult(intent, ApiConstants.INSPIRATION_DETAIL_FILTER_DATE_GET)
                    mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
                else -> {
                    mParamsMap["createdTimeStart"] = DateUtils.getYesterdayDate()
                    mParamsMap["createdTimeEnd"] = DateUtils.getYesterdayDate()
                }
            }
            // Re-derives the label and highlight from the stored dates, so after position 4 the
            // previous range stays selected until new dates arrive.
            setDateText()
        }
        resetDate()
    }

    /**
     * Removing both keys makes setDateText take its empty branch: no label and no highlighted
     * preset.
     */
    private fun resetDate() {
        mParamsMap.remove("createdTimeStart")
        mParamsMap.remove("createdTimeEnd")
        setDateText()
    }

    /**
     * Recognizes a preset by comparing the stored dates with freshly computed DateUtils values, in
     * order, so the first match wins. Anything else counts as custom and highlights dateList[4].
     * Example: a start equal to getSevenBeforeDate() with an end of yesterday gives dateList[1]. A
     * start "a" and end "b" that match no preset give "a至b". Equal dates that are not yesterday
     * show the single date.
     */
    private fun setDateText() {
        val startDate = mParamsMap["createdTimeStart"] ?: ""
        val endDate = mParamsMap["createdTimeEnd"] ?: ""
        val dateList = AppUtils.resource.getStringArray(R.array.inspiration_array_date)
        val text = StringBuilder()
        when {
            startDate == DateUtils.getYesterdayDate() && endDate == DateUtils.getYesterdayDate() -> {
                text.append(dateList[0])
                mGoodsDateAdapter?.select(dateList[0])

            }
            startDate == DateUtils.getSevenBeforeDate() && endDate == DateUtils.getYesterdayDate() -> {
                text.append(dateList[1])
                mGoodsDateAdapter?.select(dateList[1])

            }
            startDate == DateUtils.getDate(-15) && endDate == DateUtils.getYesterdayDate() -> {
                text.append(dateList[2])
                mGoodsDateAdapter?.select(dateList[2])

            }
            startDate == DateUtils.getLastMonthDate() && endDate == DateUtils.getYesterdayDate() -> {
                text.append(dateList[3])
                mGoodsDateAdapter?.select(dateList[3])

            }
            startDate == "" && endDate == "" -> {
                mGoodsDateAdapter?.select("")
            }
            else -> {
                if (startDate == endDate) {
                    text.append(startDate)
                } else {
                    text.append(startDate).append("至").append(endDate)
                }
                mGoodsDateAdapter?.select(dateList[4])
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiInspirationTime).setValue(text.toString())
    }


    /**
     * Re-opens the panel for an outside parameter map. Entries whose value is "不限" or empty are
     * dropped, and the rest replace mParamsMap completely. Each section's adapter selection and
     * summary are then rebuilt from the result before showView slides the panel in.
     */
    override fun show(paramsMap: HashMap<String, String>?, title: String?, data: ArrayList<FliterDataBean>?, souceType: Int) {
        // Scrolls to the top so a re-opened panel starts at its first section.
        mContentView.findViewById<ScrollView>(R.id.mScrollView).smoothScrollTo(0, 0)
        val loadUrl = paramsMap?.filter { it.value != "不限" && it.value != "" }
        val mCategoryLast = mParamsMap["gender"]
        mParamsMap.clear()
        if (loadUrl.isNullOrEmpty()) {
            mParamsMap.clear()
        } else {
            loadUrl.forEach {
                mParamsMap[it.key] = it.value
            }
        }

        //展示配置
        if (mParamsMap["childrenFlag"] == "-1") {
            mContentView.findViewById<CardView>(R.id.mFiShowConfig).visibility = View.GONE
        } else {
            // Only "0" shows the unselected icon. "1" or a missing key shows icon_options, while
            // the key itself stays absent until a tap or a reset writes it.
            mContentView.findViewById<CardView>(R.id.mFiShowConfig).visibility = View.VISIBLE
            if (mParamsMap["childrenFlag"] == "0") {
                Glide.with(mContentView.findViewById<ImageView>(R.id.mIcon))
                    .load(R.drawable.icon_unselected_all)
                    .into(mContentView.findViewById<ImageView>(R.id.mIcon))
            } else {
                Glide.with(mContentView.findViewById<ImageView>(R.id.mIcon))
                    .load(R.drawable.icon_options)
                    .into(mContentView.findViewById<ImageView>(R.id.mIcon))
            }
        }
        //品类
        if ((mParamsMap["categorySecondName"] ?: "") == "") {
            // With no second name, the first name (or "不限") is shown. Example: first "A" with
            // second "B" gives "A B".
            setCategoryText(mParamsMap["categoryFirstName"] ?: "不限")
        } else {
            if (mParamsMap["categorySecondName"] != null && mParamsMap["categorySecondName"] == "不限") {
                setCategoryText(mParamsMap["categoryFirstName"].toString())
            } else {
                setCategoryText("${mParamsMap["categoryFirstName"] ?: "不限"} ${mParamsMap["categorySecondName"] ?: ""}")
            }
        }
        setDateText()
        mGoodsCategoryFirstAdapter?.selectName(mParamsMap["categoryFirstName"] ?: "")

        // The second list is cleared when there is no first name, and it is refilled from the
        // first-adapter entry whose name equals categoryFirstName. The second selection is then
        // restored by name, with "" when it is absent.
        if ((mParamsMap["categoryFirstName"] ?: "") == "") {
            mGoodsCategorySecondAdapter?.setNewData(null)
        }
        mGoodsCategoryFirstAdapter?.data?.forEach {
            if (!(it.name ?: "").isNullOrBlank() && (it.name ?: "") == (mParamsMap["categoryFirstName"] ?: "")) {
                val menuList = arrayListOf<ChildrenBean>()
                menuList.add(ChildrenBean(null, "不限"))
                it.children?.let { value -> menuList.addAll(value) }
                mGoodsCategorySecondAdapter?.setNewData(menuList)
            }
        }
        mGoodsCategorySecondAdapter?.selectName(mParamsMap["categorySecondName"] ?: "")

        // Passes gender, which may be null, to the business adapter's select. setBusinessText then
        // refreshes the design and category visibility.
        mBusinessAdapter?.select(mParamsMap["gender"])
        setBusinessText()

        //平台
        var selectedText = ""
        // Reverse of initType's table. A missing platformId counts as "0", and ids absent from the
        // table show "街拍". A platform added to initType needs a matching entry here.
        when (mParamsMap["platformId"] ?: "0") {
            "0" -> selectedText = "全部款式"
            "2" -> selectedText = "秀场"
            "7" -> selectedText = "批发市场"
            "6" -> selectedText = "零售市场"
            "9" -> selectedText = "品牌预售"
            "8" -> selectedText = "淘系商品"
            "19" -> selectedText = "抖音作品"
            "18" -> selectedText = "抖音商品"
            "11" -> selectedText = "INS款式"
            "41" -> selectedText = "INS商品"
            "48" -> selectedText = "SHOPBOP"
            "26" -> selectedText = AppUtils.resource.getString(R.string.upload_inspiration)
            "38" -> selectedText = "得物"
            "27" -> selectedText = "插件采集"
            "37" -> selectedText = "小红书"
            "43" -> selectedText = "发发奇"
            "42" -> selectedText = "N-A-P"
            else -> selectedText = "街拍"
        }
        setTypeText(selectedText, mContentView.findViewById<FilterItemView>(R.id.mFiInspirationType))
        mTypeAdapter?.select(if (selectedText != "") selectedText else "全部款式")

        //用户
        val splitString = (mParamsMap["userIdList"] ?: "").split(",")
        // Splitting an empty string yields one empty element, so a missing userIdList still calls
        // selectList, with [""].
        if (splitString.isNotEmpty()) {
            mUserInspirationMultAdapter?.selectList(splitString)
        }
        setUserText()

        //标注状态
        setMarkStatusText()

        //业态
        setBusinessText()
        showDesign()

        showView()
    }

    /**
     * Restores the design sections from mParamsMap. Color and silhouette are restored by a single
     * name, and styles by splitting styleFirstName on commas for the multi-select adapter. Each
     * two-level attribute goes through setDesignSecondAdapter, with "不限" as the default first
     * name. Example: styleFirstName "A,B" selects A and B and shows "A,B".
     */
    private fun showDesign() {
        setColorsText()
        mDesignColorsAdapter?.select(mParamsMap["colorName"] ?: "")
        val styleText = mParamsMap["styleFirstName"] ?: ""
        val split = styleText.split(",")
        setDesignSimpleText(
            mContentView.findViewById(R.id.mFiStyles),
            mParamsMap["styleFirstName"] ?: ""
        )
        mDesignStyleAdapter?.selectList(split)

        setDesignSimpleText(
            mContentView.findViewById(R.id.mFiSilhouette),
            mParamsMap["silhouette"] ?: ""
        )
        mDesignSilhouetteAdapter?.select(mParamsMap["silhouette"] ?: "")

        val patternsFirstName = mParamsMap["patternsFirstName"] ?: "不限"
        val patternsSecondName = mParamsMap["patternsSecondName"] ?: ""
        setDesignSecondAdapter(
            mDesignPatternsFirstAdapter,
            mDesignPatternsSecondAdapter,
            patternsFirstName,
            patternsSecondName,
            mContentView.findViewById<FilterItemView>(R.id.mFiPatterns)
        )
        val liningFirstName = mParamsMap["liningFirstName"] ?: "不限"
        val liningSecondName = mParamsMap["liningSecondName"] ?: ""
        setDesignSecondAdapter(
            mDesignLiningFirstAdapter,
            mDesignLiningSecondAdapter,
            liningFirstName,
            liningSecondName,
            mContentView.findViewById<FilterItemView>(R.id.mFiLining)
        )
        val ingredientsFirstName = mParamsMap["ingredientsFirstName"] ?: "不限"
        val ingredientsSecondName = mParamsMap["ingredientsSecondName"] ?: ""
        setDesignSecondAdapter(
            mDesignIngredientsFirstAdapter,
            mDesignIngredientsSecondAdapter,
            ingredientsFirstName,
            ingredientsSecondName,
            mContentView.findViewById<FilterItemView>(R.id.mFiIngredients)
        )
        val technologyFirstName = mParamsMap["technologyFirstName"] ?: "不限"
        val technologySecondName = mParamsMap["technologySecondName"] ?: ""
        setDesignSecondAdapter(
            mDesignTechnologyFirstAdapter,
            mDesignTechnologySecondAdapter,
            technologyFirstName,
            technologySecondName,
            mContentView.findViewById<FilterItemView>(R.id.mFiTechnology)
        )
        val collarTypeFirstName = mParamsMap["collarTypeFirstName"] ?: "不限"
        val collarTypeSecondName = mParamsMap["collarTypeSecondName"] ?: ""
        setDesignSecondAdapter(
            mDesignCollarTypeFirstAdapter,
            mDesignCollarTypeSecondAdapter,
            collarTypeFirstName,
            collarTypeSecondName,
            mContentView.findViewById<FilterItemView>(R.id.mFiCollarType)
        )
    }

    /**
     * Shows "first second" only when the second name is a real choice; an empty or "不限" second
     * name shows the first name alone. For a real first name, the second list is rebuilt from the
     * matching first-level entry and the second selection restored. It is emptied when that entry
     * has no children, leaving only the prepended "不限". For "不限" or an empty first name, the
     * second list is cleared. Example: first "A" with children B and C and second "C" give the
     * label "A C" and a second list of ["不限","B","C"] with C selected.
     */
    private fun setDesignSecondAdapter(firstAdapter: OptCategoryTypeFirstAdapter?, secondAdapter: OptCategoryTypeSecondAdapter?, firstName: String, secondName: String, filterItemView: FilterItemView) {
        if (secondName == "") {
            setDesignText(firstName, filterItemView)
        } else if (secondName == "不限") {
            setDesignText(firstName, filterItemView)
        } else {
            setDesignText("$firstName $secondName", filterItemView)
        }
        firstAdapter?.selectName(firstName)
        if (firstName != "不限" && firstName != "") {
            firstAdapter?.data?.forEach {
                if (!(it.name ?: "").isNullOrBlank() && (it.name ?: "") == firstName) {
                    val menuList = arrayListOf<ChildrenBean>()
                    menuList.add(ChildrenBean(null, "不限"))
                    it.children?.let { value -> menuList.addAll(value) }
                    if (menuList.size == 1) {
                        secondAdapter?.setNewData(null)
                    } else {
                        secondAdapter?.setNewData(menuList)
                    }

                }
            }
            secondAdapter?.selectName(secondName)

        } else {
            secondAdapter?.setNewData(null)
        }
    }


    private fun resetMarkStatus() {
    }

    private fun setMarkStatusText() {
    }
}
