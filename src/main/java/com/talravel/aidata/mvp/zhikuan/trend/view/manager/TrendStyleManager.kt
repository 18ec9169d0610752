/*
 * Shows a slide-up filter panel over a blurred snapshot of the activity, where the user picks a
 * two-level goods category, a style and a region, and returns the picks through a callback. The
 * constructor copies the incoming parameters, sets up the root view, registers the accordion
 * listeners, builds one picker per filter definition and slides the panel in. show() later refills
 * the same panel with new parameters and a new title. Every picker writes into the shared
 * mParamsMap under the keys categoryFirstName, categorySecondName, region and style. The title
 * decides which category tree the first-level list shows.
 */
package com.talravel.aidata.mvp.zhikuan.trend.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.GoodsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureImpl
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueListBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * paramsMap is copied entry by entry into a new map, so later edits to the caller's map do not
 * reach the panel; function receives the working map when the user confirms.
 */
class TrendStyleManager(
    activity: Activity,
    view: View,
    paramsMap: HashMap<String, String>? = null,
    categoryData: ArrayList<FliterDataBean>? = null,
    title: String?,
    sourceType: Int? = 11,
    function: (HashMap<String, String>) -> Unit
) : FindPictureImpl {
    /**
     * Filter definitions; each entry's itemName is compared with string resources to decide which
     * picker, if any, it builds.
     */
    private var mCategoryData = categoryData
    private var mGoodsCategorySecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mGoodsCategoryFirstAdapter: OptCategoryTypeFirstAdapter? = null
    /**
     * Working selection that every picker and reset writes to, and the map handed to the callback
     * on confirm.
     */
    private var mParamsMap: HashMap<String, String> = HashMap()
    private var mRegionAdapter: GoodsTypeAdapter? = null
    /**
     * Chooses the category tree in initBusinessCategory: a title containing "童" picks the
     * children's tree, exactly "鞋靴" picks shoes, any other non-null title picks the general goods
     * tree.
     */
    var mTitle = title
    private var mFunction = function
    private var mDesignStyleAdapter: GoodsTypeAdapter? = null
    /**
     * Blurred snapshot of the whole window, shown behind the panel and recycled in dismiss().
     */
    var mBlur: Bitmap? = null
    var mActivity = activity
    /**
     * Rows keyed 1 goods type, 2 style, 3 region; these numbers must match the ones passed to
     * collapseOtherItem.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private var mSourceType = sourceType

    /**
     * Assigned in onViewCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContentView: View

    init {
        if (paramsMap != null) {
            for ((key, value) in paramsMap.entries) {
                mParamsMap[key] = value
            }
        }
        // initRootView works only on the view parameter, and its click listeners read mContentView
        // only when tapped. onViewCreate must run before addStatusListener, initFiItems and
        // showView, because those read mContentView at once.
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        initFiItems()
        showView()
    }

    /**
     * Looks up the first-level item with this name and stores its children's names in
     * CategoryUtils.map under that name; a child with a null name is stored as "".
     */
    private fun initActivitymParamMap(adapter: OptCategoryTypeFirstAdapter, name: String) {
        adapter.data.forEach {
            if (it.name == name) {
                val list: ArrayList<String> = ArrayList()
                it.children?.forEach { bean: ChildrenBean ->
                    list.add(bean.name ?: "")
                }
                // For the leading "不限" item, whose children are null, this stores an empty list
                // under "不限".
                CategoryUtils.map[name] = list
            }
        }
    }

    /**
     * Picks the category tree that matches mTitle and loads its first level into the first-level
     * adapter, resetting the category choice when the tree changes.
     */
    private fun initBusinessCategory() {
        //获取品类数据
        var selectCategoryBean = FliterDataBean()
        // Each match overwrites the earlier one, so a later matching entry in mCategoryData wins.
        // If none matches, the default FliterDataBean is used.
        mCategoryData?.forEach {
            if (it.itemName == AppUtils.getString(R.string.goods_type)) {
                // With a null title, contains() yields null, which is not false, so the general
                // tree is skipped. Example: "女装" is not "鞋靴" and has no "童", so the goods-type
                // entry is chosen.
                if (mTitle != "鞋靴" && mTitle?.contains("童") == false) {
                    //选中的值不包含童时
                    selectCategoryBean = it
                }
            } else if (it.itemName == "童装") {
                if (mTitle != null && mTitle?.contains("童") == true) {
                    //选中的值包含童时
                    selectCategoryBean = it
                }
            } else if (it.itemName == AppUtils.getString(R.string.shoes_category)) {
                if (mTitle != null && mTitle == "鞋靴") {
                    //选中的值为鞋靴时
                    selectCategoryBean = it
                }
            }
        }
        // Serialising and parsing again turns the loosely typed itemTreeValue into an
        // ItemTreeValueBean.
        val selectCategoryBeanJson = GsonUtil.mGson.toJson(selectCategoryBean.itemTreeValue)
        val selectCategoryValueBeanList =
            GsonUtil.mGson.fromJson(selectCategoryBeanJson, ItemTreeValueBean::class.java)
        selectCategoryValueBeanList.children?.let {
            val firstList = ArrayList<ChildrenBean>()
            // Index 0 is always the "不限" entry, and the click handlers depend on that position.
            firstList.add(ChildrenBean(null, "不限"))
            firstList.addAll(it)
            val data = mGoodsCategoryFirstAdapter?.data
            // Nothing changes when the same tree is loaded again, so an existing first-level
            // selection survives show().
            if (data != firstList) {
                // an adapter that has not been filled yet needs no reset
                if (data == null || data.size != 0) {
                    // A non-empty adapter is about to receive a different tree, so the stored
                    // category and the second-level list no longer apply.
                    resetIndustry()
                }
                mGoodsCategoryFirstAdapter?.setNewData(firstList)
            }
        }
    }


    /**
     * Builds the two-column category picker inside the goods-type row and restores any first-level
     * category passed in the parameters.
     */
    private fun initCategory(bean: FliterDataBean) {
        // inflate with a non-null root attaches the layout and returns the root, so categoryView
        // is the flContent container, and lookups search everything inside it.
        val categoryView = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_category,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        categoryView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        categoryView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        mGoodsCategorySecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
        categoryView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        categoryView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter
        // Shown in the second-level list whenever it has no items.
        val emptyView =
            mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.setEmptyView(emptyView)
        // First-level tap: stores the new parent, resets the second level, and fills the
        // second-level list with "不限" plus the parent's children.
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, view, i ->
            val bean = adapter.data[i] as? ChildrenBean ?: return@setOnItemClickListener
            //首先判断是否一级品类是否改变
            val oldParentCategory = mParamsMap["categoryFirstName"] ?: "不限"
            //修改新的一级品类
            val newParentCategory = bean.name
            newParentCategory?.let {
                // A missing key counts as "不限", so tapping "不限" on a fresh panel does nothing, and
                // re-tapping the current parent keeps its second-level choice.
                if (it.contentEquals(oldParentCategory)) return@setOnItemClickListener
                mParamsMap["categoryFirstName"] = newParentCategory
                // The second level goes back to "不限" whenever the parent changes.
                mParamsMap["categorySecondName"] = "不限"
                mGoodsCategoryFirstAdapter?.selectName(newParentCategory)
                // A real parent updates the row text and the child list; "不限" or an empty name
                // clears both.
                if (newParentCategory.isNotEmpty() && "不限" != newParentCategory) {
                    //设置已选中的值
                    val list = ArrayList<String>()
                    bean.children?.forEach {
                        list.add(it.name ?: "")
                    }
                    setCategoryText(bean.name)

                    val children = ArrayList<ChildrenBean>()
                    children.add(ChildrenBean(null, "不限"))
                    bean.children?.let { listBean ->
                        children.addAll(listBean)
                    }
                    mGoodsCategorySecondAdapter?.newData(children)
                    // Puts the new child list back at its top, since the list may still be
                    // scrolled from the previous parent.
                    categoryView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                } else {
                    setCategoryText("")
                    mGoodsCategorySecondAdapter?.setNewData(null)
                }
            }
        }

        // Invoked by the first-level adapter with a chosen bean; the child list is refilled only
        // when that bean has children.
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object :
            OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(bean: ChildrenBean) {
                if (bean.children != null) {
                    val children = ArrayList<ChildrenBean>()
                    children.add(ChildrenBean(null, "不限"))
                    bean.children?.let {
                        children.addAll(it)
                    }
                    mGoodsCategorySecondAdapter?.setNewData(children)
                }
            }
        })

        // Second-level tap: stores the child and shows "parent child" on the row, or only the
        // parent when index 0 ("不限") is tapped.
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, view, i ->
            val bean = adapter.data[i] as? ChildrenBean ?: return@setOnItemClickListener
            val parentCategoryFirst = mParamsMap["categoryFirstName"] ?: ""
            val parentCategorySecond = mParamsMap["categorySecondName"] ?: ""
            val categoryName = bean.name
            categoryName?.let {
                // Re-tapping the stored child is ignored.
                if (it.contentEquals(parentCategorySecond)) return@setOnItemClickListener
                //保存第二品类的值
                mParamsMap["categorySecondName"] = if (i == 0) "" else it
                mGoodsCategorySecondAdapter?.selectName(if (i == 0) "" else it)
                // Example: with parent "A" and the item "B" at index 2, the row shows "A B";
                // tapping index 0 shows "A".
                setCategoryText(if (i == 0) parentCategoryFirst else "$parentCategoryFirst $it")
            }
        }

        // Fills the first level from this definition; initBusinessCategory may replace it
        // afterwards with the tree chosen by the title.
        val goodsTypeBeanJson = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val goodsTypBean =
            GsonUtil.mGson.fromJson(goodsTypeBeanJson, ItemTreeValueBean::class.java)

        goodsTypBean.children?.let {
            //需要添加不限
            val firstList = ArrayList<ChildrenBean>()
            firstList.add(ChildrenBean(null, "不限"))
            firstList.addAll(it)
            mGoodsCategoryFirstAdapter?.setNewData(firstList)
        }

        // Restores the parent category passed to the constructor as both selection and row text.
        val goodsTypes = mParamsMap["categoryFirstName"] ?: ""
        if (goodsTypes.isNotEmpty()) {
            //选中品类
            mGoodsCategoryFirstAdapter?.selectName(mParamsMap["categoryFirstName"] ?: "")
            setCategoryText(mParamsMap["categoryFirstName"] ?: "")
        }
    }

    /**
     * Only the exact text "不限 ", with one trailing space, becomes blank; every other value, null
     * included, is passed to setValue unchanged.
     */
    private fun setCategoryText(selectedText: String?) {
        var text = if (selectedText == "不限 ") "" else selectedText
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).setValue(text)
    }

    /**
     * Definitions whose names match none of the three resources are ignored. initBusinessCategory
     * runs last so the category adapter already exists; without a goods-type definition its
     * adapter calls are skipped.
     */
    private fun initFiItems() {
        mCategoryData?.forEach {
            if (it.itemName == AppUtils.getString(R.string.city)) {
                initRegion(it)
            } else if (it.itemName == AppUtils.getString(R.string.goods_type)) {
                initCategory(it)
            } else if (it.itemName == AppUtils.getString(R.string.cloth_design_consideration)) {
                initDesignView(it)
            }
        }
        initBusinessCategory()
    }

    /**
     * The region row is hidden, but its picker is still built and filled, and its selection still
     * goes into mParamsMap.
     */
    private fun initRegion(bean: FliterDataBean) {
        mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.GONE
        //初始化地域
        val regionView = mActivity.layoutInflater.inflate(
            R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiRegion)
                .mView.findViewById<FrameLayout>(R.id.flContent)
        )
        // Three region chips per row.
        regionView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        mRegionAdapter =
            GoodsTypeAdapter(
                R.layout.item_goods_choose_text,
                null
            )
        regionView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mRegionAdapter
        mRegionAdapter?.setOnItemClickListener { adapter, view, i ->
            val bean = adapter.data[i] as ChildrenBean
            mRegionAdapter?.select(bean.name)
            val name = bean.name
            // The "不限" chip is stored literally as "不限", and a null name is stored as "".
            mParamsMap["region"] = name ?: ""
            setRegionText()
        }
        //添加地理数据
        val beanJson = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val beanList = GsonUtil.mGson.fromJson(beanJson, ItemTreeValueBean::class.java)
        // With no children, the adapter keeps no data and the grid stays empty.
        beanList.children?.let {
            //需要添加不限
            val regionList = ArrayList<ChildrenBean>()
            regionList.add(ChildrenBean(null, "不限"))
            regionList.addAll(it)
            mRegionAdapter?.setNewData(regionList)
        }
    }

    /**
     * Shows the stored region on the region row, or a blank value when the key is missing or
     * empty.
     */
    private fun setRegionText() {
        if (mParamsMap["region"].isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).setValue("")
        } else {
            if (mParamsMap["region"] == "不限") mContentView.findViewById<FilterItemView>(R.id.mFiRegion).setValue(
                ""
            )
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion)
                .setValue(mParamsMap["region"] ?: "")
        }
    }

    /**
     * Hides the style row, then builds a chip grid for the child definition named as the styles
     * resource, storing its choice under "style".
     */
    private fun initDesignView(bean: FliterDataBean) {
        mContentView.findViewById<FilterItemView>(R.id.mFiStyle).visibility = View.GONE

        val beanJson = GsonUtil.mGson.toJson(bean.itemTreeValue)
        // Parsed as a list bean, whose children are themselves definitions with their own itemName
        // and itemTreeValue.
        val beanList = GsonUtil.mGson.fromJson(beanJson, ItemTreeValueListBean::class.java)

        beanList.children?.let {
            it.forEach {
                if (it.itemName == AppUtils.getString(R.string.styles)) {
                    mDesignStyleAdapter =
                        GoodsTypeAdapter(
                            R.layout.item_goods_choose_text,
                            null
                        )
                    initDesignSimpleDeck(
                        it,
                        mContentView.findViewById(R.id.mFiStyle),
                        mDesignStyleAdapter,
                        "style"
                    )
                }
            }
        }
    }

    /**
     * Builds a three-column chip grid inside a filter row's content area; a tap stores the chip
     * name in mParamsMap under apiType and updates the row text.
     */
    private fun initDesignSimpleDeck(
        designBean: FliterDataBean,
        view: FilterItemView,
        adapter: GoodsTypeAdapter?,
        apiType: String
    ) {
        val designView = mActivity.layoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            view.mView.findViewById<FrameLayout>(R.id.flContent)
        )
        designView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        // Stays empty when the definition has no children, and the grid then shows nothing.
        val nList = ArrayList<ChildrenBean>()
        //添加设计数据
        val beanJson = GsonUtil.mGson.toJson(designBean.itemTreeValue)
        val designBeanList =
            GsonUtil.mGson.fromJson(beanJson, ItemTreeValueBean::class.java)
        designBeanList.children?.let { designList ->
            nList.add(ChildrenBean(null, "不限"))
            designList.forEach { adapterBean -> nList.add(adapterBean) }
        }
        designView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = adapter
        adapter?.setNewData(nList)
        if (adapter != null) {
            adapter.setOnItemClickListener { _, _, i ->
                val bean = adapter.data[i] as ChildrenBean
                adapter.select(bean.name)
                // A chip without a name is stored as "不限".
                mParamsMap[apiType] = bean.name ?: "不限"
                setDesignSimpleText(view, mParamsMap[apiType])
            }
        }
    }

    /**
     * Updates a design row's text: blank when the value is null or empty, otherwise the value
     * itself.
     */
    private fun setDesignSimpleText(view: FilterItemView, name: String?) {
        if (name.isNullOrEmpty()) {
            view.setValue("")
        } else {
            if (name == "不限") view.setValue("")
            view.setValue(name)
        }
    }

    /**
     * Clears the style chip selection, drops the "style" key and blanks the style row.
     */
    private fun resetDesignStyle() {
        mDesignStyleAdapter?.select("")
        mParamsMap.remove("style")
        val filterItemView =
            mContentView.findViewById<FilterItemView>(R.id.mFiStyle)
        setDesignText("", filterItemView)
    }

    /**
     * Resets the category to its unselected state: the parent becomes "不限" and the child "", which
     * show() and the click handlers both read as no selection.
     */
    private fun resetIndustry() {
        mParamsMap["categorySecondName"] = ""
        mParamsMap["categoryFirstName"] = "不限"
        mGoodsCategoryFirstAdapter?.selectName("")
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("")
    }

    /**
     * Same rule as setCategoryText: only "不限 " with one trailing space is blanked.
     */
    private fun setDesignText(selectedText: String, filterItemView: FilterItemView) {
        val text = if (selectedText == "不限 ") "" else selectedText
        filterItemView.setValue(text)
    }

    private fun onViewCreate(view: View) {
        mContentView = view
    }

    /**
     * Slides the panel up from one full height of its own below its place, over 500 ms.
     */
    private fun showView() {
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF, 1F,
            Animation.RELATIVE_TO_SELF, 0f
        )
        translateAnimation.duration = 500
        // The view becomes visible before the animation starts, so the slide itself can be seen.
        mContentView?.visibility = View.VISIBLE
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            // The dim background is applied only once the panel has settled.
            override fun onAnimationEnd(animation: Animation?) {
                mContentView?.findViewById<FrameLayout>(R.id.flRoot)
                    ?.setBackgroundColor(
                        AppUtils.getColor(
                            R.color.black_1f_50
                        )
                    )
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })
        mContentView?.startAnimation(translateAnimation)
    }

    /**
     * Slides the panel down by its own height over 500 ms, then hides it.
     */
    override fun hide() {
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f
        )
        translateAnimation.duration = 500
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            // Calls changeStatus on every expanded row (isCollapse false) before the panel is
            // hidden.
            override fun onAnimationEnd(animation: Animation?) {
                mFiItems?.entries?.forEach {
                    if (!it.value.isCollapse) {
                        it.value.changeStatus()
                    }
                }
                mContentView?.visibility = View.GONE
            }

            // Removes the dim at the start so the background does not stay dark while the panel
            // slides away.
            override fun onAnimationStart(animation: Animation?) {
                mContentView?.findViewById<FrameLayout>(R.id.flRoot)
                    ?.setBackgroundColor(
                        AppUtils.getColor(R.color.black_00_00)
                    )
            }

        })
        mContentView?.startAnimation(translateAnimation)
    }

    /**
     * Starts the hide animation only when the panel is showing, then recycles the blurred snapshot
     * if it has not been recycled yet.
     */
    override fun dismiss() {
        if (mContentView?.visibility == View.VISIBLE) {
            hide()
        }
        mBlur?.takeIf { !it.isRecycled }?.recycle()
    }

    /**
     * Prepares the root view: blurred backdrop, status-bar spacer, close button, row map and the
     * reset and confirm buttons.
     */
    private fun initRootView(view: View) {
        val decorView = mActivity.window.decorView
        // Bitmap.createBitmap throws on zero width or height, so the decor view must already be
        // laid out when the constructor runs.
        val bitmap = Bitmap.createBitmap(
            decorView.width,
            decorView.height, Bitmap.Config.ARGB_8888
        )
        decorView.draw(Canvas(bitmap))

        // The blurred copy is what is shown and later recycled; the raw snapshot is only the input
        // to the blur.
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20F)
        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)

        //填充状态栏
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        // Gives the spacer the status bar's height so the panel content starts below the status
        // bar.
        val lp = view.findViewById<View>(R.id.viewStatusBar)?.layoutParams
        lp?.height = statusBarHeight
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // Taps that AppUtils.isFastClick reports as too quick are dropped, so repeated taps do
            // not start overlapping hide animations.
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            hide()
        }
        mFiItems = HashMap<Int, FilterItemView>().apply {
            put(1, view.findViewById(R.id.mFiGoodsType))
            put(2, view.findViewById(R.id.mFiStyle))
            put(3, view.findViewById(R.id.mFiRegion))
        }
        //重置值域保存
        view.findViewById<LeftRightButton>(R.id.lrButton)
            .setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
                // Confirm: records the chosen parent's child names, hides the panel and passes
                // mParamsMap itself, not a copy, to the callback.
                override fun onRightClick() {
                    if (AppUtils.isFastClick()) {
                        return
                    }
                    // "不限" is not blank, so after a reset this still runs and stores an empty list
                    // under "不限". The call relies on initCategory having created the first-level
                    // adapter.
                    if (!mParamsMap["categoryFirstName"].isNullOrBlank()) {
                        initActivitymParamMap(
                            mGoodsCategoryFirstAdapter!!,
                            mParamsMap["categoryFirstName"] ?: ""
                        )
                    }
                    hide()
                    mFunction(mParamsMap)
                }

                // Reset clears region, category and style, but leaves the panel open and does not
                // call the callback.
                override fun onLeftClick() {
                    resetRegion()
                    resetIndustry()
                    resetDesignStyle()
                }
            })
    }

    /**
     * Clears the region chip, drops the "region" key and blanks the region row.
     */
    private fun resetRegion() {
        mRegionAdapter?.select("")
        mParamsMap.remove("region")
        setRegionText()
    }

    /**
     * Same rule as setCategoryText, applied to the region row.
     */
    private fun setRegionText(selectedText: String?) {
        val text = if (selectedText == "不限 ") "" else selectedText
        mContentView?.findViewById<FilterItemView>(R.id.mFiRegion)?.setValue(text)
    }

    /**
     * Makes the three rows behave as an accordion: when one expands, the others are collapsed.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType)
            .addOnImageStatusChangeListener(object :
                FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(1)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiStyle)
            .addOnImageStatusChangeListener(object :
                FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(2)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiRegion)
            .addOnImageStatusChangeListener(object :
                FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(3)
                    }
                }
            })
    }

    /**
     * Calls changeStatus on every expanded row whose key differs from item; a key outside 1 to 3
     * collapses all of them.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.entries?.forEach {
            if (it.key != item && !it.value.isCollapse) {
                it.value.changeStatus()
            }
        }
    }

    /**
     * Reopens the panel with new parameters and title, refreshing every row's text and selection
     * before sliding it in.
     */
    override fun show(
        paramsMap: HashMap<String, String>?,
        title: String?,
        data: ArrayList<FliterDataBean>?,
        souceType: Int,
        function: ((HashMap<String, String>) -> Unit)?
    ) {
        // function must be non-null here; the !! throws NullPointerException otherwise.
        mFunction = function!!
        //获取paramsMap的值
        val params = paramsMap?.filter { it.value != "不限" && it.value != "" }
        if (params.isNullOrEmpty()) {
            mParamsMap.clear()
        } else {
            mParamsMap.clear()
            params.forEach {
                mParamsMap[it.key] = it.value
            }
        }
        // A new title resets the region, and this removes any region that was just copied in from
        // paramsMap.
        if (mTitle != title) {
            resetRegion()
        }
        mTitle = title ?: ""
        mSourceType = souceType
        setRegionText()
        mSourceType = souceType
        mRegionAdapter?.select(mParamsMap["region"] ?: "")
        // Row text: no child shows the parent, or "不限" when there is no parent; otherwise "parent
        // child". Example: A and B give "A B".
        var category = mParamsMap["categorySecondName"] ?: ""
        if (category == "") {
            setCategoryText(mParamsMap["categoryFirstName"] ?: "不限")
        } else {
            if (mParamsMap["categorySecondName"] == "不限") {
                setCategoryText(mParamsMap["categoryFirstName"].toString())
            } else {
                setCategoryText(
                    "${mParamsMap["categoryFirstName"] ?: "不限"} ${mParamsMap["categorySecondName"] ?: ""}"
                )
            }
        }
        // The second-level list is rebuilt from the first-level item whose name matches the stored
        // parent, with "不限" at index 0.
        mGoodsCategoryFirstAdapter?.selectName(mParamsMap["categoryFirstName"] ?: "")
        if (mParamsMap["categoryFirstName"].isNullOrEmpty()) {
            mGoodsCategorySecondAdapter?.setNewData(null)
        } else {
            mGoodsCategoryFirstAdapter?.data?.forEach {
                val oldParentCategory = it.name ?: ""
                if (oldParentCategory.isNotBlank()) {
                    if (oldParentCategory == mParamsMap["categoryFirstName"] ?: "") {
                        //设置已选中的值
                        val children = ArrayList<ChildrenBean>()
                        children.add(ChildrenBean(null, "不限"))
                        it.children?.let { listBean ->
                            children.addAll(listBean)
                        }
                        mGoodsCategorySecondAdapter?.setNewData(children)
                    }
                }
            }
        }
        mGoodsCategorySecondAdapter?.selectName(mParamsMap["categorySecondName"] ?: "")
        // Runs after the parameters are applied; if the title now selects a different tree, it
        // resets the category, overriding the parent and child restored above.
        initBusinessCategory()
        setDesignSimpleText(
            mContentView.findViewById(R.id.mFiStyle),
            mParamsMap["style"] ?: ""
        )
        // Restores the style chip from the parameters; an empty string clears the selection.
        mDesignStyleAdapter?.select(mParamsMap["style"] ?: "")
        showView()
    }

    /**
     * Brand and date picks have empty bodies here, so they change nothing on this panel.
     */
    override fun onBrandPickResult(brand: String, position: Int) {
    }

    override fun onDatePickerResult(startDate: String, endDate: String) {
    }
}
