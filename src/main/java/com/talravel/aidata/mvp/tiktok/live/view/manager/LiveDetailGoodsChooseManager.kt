/*
 * Runs a slide-up filter panel for live goods where the user picks a two-level category and a
 * price range. The choices are kept in a string map that is passed to a callback when the right
 * button of the bottom bar is pressed. On construction the class copies the incoming params,
 * attaches a presenter, snapshots and blurs the activity window as a backdrop, builds the category
 * and price sections, and then calls show. show restores adapters, labels and edit boxes from a
 * fresh copy of the params, and onCategoryDataSuc repeats that restore once the asynchronously
 * loaded categories arrive. Category clicks, preset price clicks and both price edit boxes write
 * into mParamsMap, and the label setters keep each FilterItemView's text in step.
 */
package com.talravel.aidata.mvp.tiktok.live.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.lib.model.MCNBean
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerImpl
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import com.talravel.aidata.mvp.tiktok.monitor.presenter.TiktokBaseManagerPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * Implements the presenter's view contract, so the presenter pushes category results and loading
 * state back into this class. The class also implements the show/hide/dismiss manager contract, so
 * its owner can reopen the same panel with new params.
 */
class LiveDetailGoodsChooseManager(activity: Activity, view: View, paramsMap: HashMap<String, String>? = null, function: (HashMap<String, String>) -> Unit) : TiktokBaseManagerContract.View, TiktokBaseManagerImpl {

    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private var mPriceAdapter: GoodsSaleCountAdapter? = null
    private var mPresenter: TiktokBaseManagerPresenter? = null
    /**
     * Maps the keys 1 (category) and 2 (price) to their FilterItemView. collapseOtherItem and the
     * status listeners rely on these exact keys.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    /**
     * Holds the preset price rows. A click's position indexes this list directly, so it must be
     * the same list given to mPriceAdapter.
     */
    private var mPriceList: List<SaleBean>? = null

    private lateinit var mContentView: View
    /**
     * Working filter state. The keys used here are rootCategoryId, categoryId, minPrice, maxPrice,
     * rootCategoryName and categoryName. show replaces this map with a new copy instead of editing
     * the caller's map.
     */
    private var mParamsMap: HashMap<String, String> = HashMap()
    /**
     * Receives mParamsMap when the right button is pressed. show replaces it, so only the latest
     * caller gets the result.
     */
    private var mFunction: (HashMap<String, String>) -> Unit = {}
    /**
     * Blurred screenshot of the window shown behind the panel. dismiss recycles it.
     */
    var mBlur: Bitmap? = null
    var mActivity: Activity
    private var mViewLoading: View? = null

    /**
     * One watcher per edit box. The instances are kept so that show can remove and re-add them
     * around programmatic setText calls.
     */
    private val mPriceMinTextListener = TextChangedListener(1)
    private val mPriceMaxTextListener = TextChangedListener(2)

    /**
     * The order of steps matters. The presenter must exist before initCategory requests category
     * data, onViewCreate assigns the lateinit mContentView that addStatusListener and show read,
     * and show needs the adapters and mPriceList built by onViewCreate.
     */
    init {
        this.mActivity = activity
        // Copies the entries so that later edits to mParamsMap do not touch the caller's map.
        paramsMap?.forEach {
            mParamsMap[it.key] = it.value
        }
        mFunction = function
        initPresenter()
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        show(mParamsMap, "", mFunction)
    }

    /**
     * Inflates the category picker into the category item's content frame and wires a first-level
     * list and a second-level list. Clicks on either list update mParamsMap and the label, then
     * the category data is requested.
     */
    private fun initCategory() {
        val layoutInflater = mActivity.layoutInflater
        val category = layoutInflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiCategory).mView.findViewById<FrameLayout>(R.id.flContent))
        category.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        category.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)

        mGoodsCategorySecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)

        category.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        category.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter

        mGoodsCategorySecondAdapter?.setEmptyView(mActivity.layoutInflater.inflate(R.layout.empty_category_list, null))

        // A first-level click switches the root category. Clicking the already selected id does
        // nothing; for example, when no root is stored yet, the old value is blank, so clicking
        // the entry with a blank id returns at once.
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            val categoryBean = adapter.data[position] as? CategoryBean ?: return@setOnItemClickListener
            val old = mParamsMap["rootCategoryId"] ?: ""
            val first = categoryBean.first
            val id = first?.id ?: return@setOnItemClickListener
            if (id.contentEquals(old)) {
                return@setOnItemClickListener
            }
            mParamsMap["rootCategoryId"] = id

            // A new root makes any previous sub-category invalid, so the id is dropped and the
            // second list is refilled with this root's children.
            mParamsMap.remove("categoryId")
            mGoodsCategorySecondAdapter?.selectId("")
            mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)

            mGoodsCategoryFirstAdapter?.selectId(id)

            // Requests style data for the new root, although onStyleDataSuc ignores the result.
            mPresenter?.getStyleData(id)
            setCategoryText(first.name ?: "")
            // Returns the refilled second list to its top, so the scroll offset from the previous
            // root does not carry over.
            category.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
        }

        // A second-level click builds the label from the selected root and this entry. The root
        // bean is found by matching the first adapter's selected id against its data.
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val stringBuilder = StringBuilder()
            val second = adapter.data[position] as? CategoryBean.Second ?: return@setOnItemClickListener
            val categoryBean = mGoodsCategoryFirstAdapter!!.data.first {
                it.first?.id == mGoodsCategoryFirstAdapter!!.id
            }
            val first = categoryBean.first as CategoryBean.First
            val oldId = mParamsMap["categoryId"] ?: ""
            val id = second.id
            id ?: return@setOnItemClickListener
            if (id.contentEquals(oldId)) {
                return@setOnItemClickListener
            }
            // the first entry of the second level clears the sub category
            var selectedId = ""
            val shortName = first.rootCategoryShortName
            // At position 0 the label is only the root's short name, or its full name when there
            // is no short name. Any other position gives the short (or full) root name, a space,
            // and the sub-category name.
            val name = when (position) {
                0 -> {
                    shortName ?: first.name ?: ""
                }
                else -> {
                    stringBuilder.append(shortName
                            ?: first.name)
                    stringBuilder.append(" ")
                    stringBuilder.append(second.name)
                    selectedId = id
                    stringBuilder.toString()
                }
            }
            mParamsMap["categoryId"] = selectedId
            mGoodsCategorySecondAdapter?.selectId(selectedId)
            setCategoryText(name)
        }

        mPresenter?.getCategoryData()
    }

    /**
     * Blanks both category ids instead of removing them, empties the second list and clears the
     * label.
     */
    private fun resetCategory() {
        mParamsMap["rootCategoryId"] = ""
        mParamsMap["categoryId"] = ""
        mGoodsCategoryFirstAdapter?.selectId("")
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("")
    }

    private fun setCategoryText(selectedText: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiCategory).setValue(selectedText)
    }

    /**
     * Slides the panel up from one full height below its own position to its resting place over
     * 500 ms.
     */
    private fun showView() {
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f)
        animation.duration = 500
        mContentView.visibility = View.VISIBLE
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            // The dim background is applied only after the slide ends, so the dim colour is not
            // shown while the content is still moving.
            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })
        mContentView.startAnimation(animation)
    }

    /**
     * Assigning mContentView here must come before initCategory and initLivePrice, because both
     * look up views through it.
     */
    private fun onViewCreate(view: View) {
        mContentView = view
        mViewLoading = view.findViewById(R.id.viewLoading)
        initCategory()
        initLivePrice()
    }

    /**
     * Each entry pairs two bound strings with its display label. A blank bound leaves that side of
     * the range open, and the first entry leaves both sides blank.
     */
    private fun initPriceList(): ArrayList<SaleBean> {
        val list: ArrayList<SaleBean> = ArrayList()
        list.add(SaleBean("", "", "不限"))
        list.add(SaleBean("50", "", "50以下"))
        list.add(SaleBean("100", "50", "50-100"))
        list.add(SaleBean("200", "100", "100-200"))
        list.add(SaleBean("300", "200", "200-300"))
        list.add(SaleBean("", "300", "300以上"))
        return list
    }

    /**
     * Reuses the layout_host_fans_count layout for the price section: two edit boxes for custom
     * bounds and a three-column grid of the presets.
     */
    private fun initLivePrice() {
        mPriceList = initPriceList()
        val layoutInflater = mActivity.layoutInflater
        val view = layoutInflater.inflate(R.layout.layout_host_fans_count, mContentView.findViewById<FilterItemView>(R.id.mFiLivePrice).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<EditText>(R.id.etMinFansNum).hint = "最低"
        view.findViewById<EditText>(R.id.etMaxFansNum).hint = "最高"

        view.findViewById<EditText>(R.id.etMinFansNum).addTextChangedListener(mPriceMinTextListener)
        view.findViewById<EditText>(R.id.etMaxFansNum).addTextChangedListener(mPriceMaxTextListener)

        view.findViewById<RecyclerView>(R.id.rvFansNum).layoutManager = GridLayoutManager(mActivity, 3)
        mPriceAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mPriceList)
        view.findViewById<RecyclerView>(R.id.rvFansNum).adapter = mPriceAdapter
        val layoutParams = view.findViewById<RecyclerView>(R.id.rvFansNum).layoutParams
        (layoutParams as ConstraintLayout.LayoutParams).height = AppUtils.dp2px(150f)
        mPriceAdapter?.select("", "")

        // A preset click is ignored when the stored bounds already equal the preset's bounds after
        // conversion through convertYuanToFen.
        mPriceAdapter?.setOnItemClickListener { adapter, _, position ->
            val saleData = mPriceList!![position]
            if (NumberUtils.convertYuanToFen(saleData.minSale) == mParamsMap["minPrice"] && NumberUtils.convertYuanToFen(saleData.maxSale) == mParamsMap["maxPrice"]) {
                return@setOnItemClickListener
            }
            // Clearing the boxes fires the watchers, which write into minPrice and maxPrice. That
            // is why the preset's values are stored after this step, so they overwrite what the
            // watchers wrote.
            view.findViewById<EditText>(R.id.etMinFansNum).setText("")
            view.findViewById<EditText>(R.id.etMaxFansNum).setText("")

            mParamsMap["minPrice"] = NumberUtils.convertYuanToFen(saleData.minSale)
            mParamsMap["maxPrice"] = NumberUtils.convertYuanToFen(saleData.maxSale)
            mPriceAdapter?.select(saleData.minSale ?: "", saleData.maxSale ?: "")
            mPriceAdapter?.notifyDataSetChanged()
            setPriceCountText()
        }
    }

    /**
     * Rebuilds the price label from the stored bounds and re-syncs the grid highlight. If only one
     * bound is set, its number gets the 以上 or 以下 suffix. If neither is set, the label is empty.
     * Equal bounds produce a single number.
     */
    private fun setPriceCountText() {
        val minPrice = NumberUtils.convertFenToYuan(mParamsMap["minPrice"])
        val maxPrice = NumberUtils.convertFenToYuan(mParamsMap["maxPrice"])
        val stringBuilder = StringBuilder()
        when {
            minPrice.isNullOrBlank() || maxPrice.isNullOrBlank() -> {
                when {
                    !minPrice.isNullOrBlank() -> {
                        stringBuilder.append(NumberUtils.getNumberWithoutPoint(minPrice))
                        stringBuilder.append("以上")
                    }
                    !maxPrice.isNullOrBlank() -> {
                        stringBuilder.append(NumberUtils.getNumberWithoutPoint(maxPrice))
                        stringBuilder.append("以下")
                    }
                }
            }
            minPrice == maxPrice -> {
                stringBuilder.append(NumberUtils.getNumberWithoutPoint(minPrice))
            }
            else -> {
                // When both formatted bounds carry the 3-character (万) marker, it is cut from the
                // minimum so it appears only once, after the maximum. If only the maximum carries
                // it, both sides are formatted again without the marker.
                val min = NumberUtils.getNumberWithoutPoint(minPrice, "(万)")
                val max = NumberUtils.getNumberWithoutPoint(maxPrice, "(万)")
                if (min.contains("(万)") && max.contains("(万)")) {
                    stringBuilder.append(min.substring(0, min.length - 3))
                    stringBuilder.append("-")
                    stringBuilder.append(max)
                } else if (!min.contains("(万)") && max.contains("(万)")) {
                    stringBuilder.append(min)
                    stringBuilder.append("-")
                    stringBuilder.append(NumberUtils.getNumberWithoutPoint(maxPrice))
                } else {
                    stringBuilder.append(NumberUtils.getNumberWithoutPoint(minPrice))
                    stringBuilder.append("-")
                    stringBuilder.append(NumberUtils.getNumberWithoutPoint(maxPrice))
                }
            }
        }
        // Keeps the grid highlight in line with the bounds, whether they came from a preset, the
        // edit boxes or a reset.
        mPriceAdapter?.select(minPrice, maxPrice)
        mContentView.findViewById<FilterItemView>(R.id.mFiLivePrice).setValue(stringBuilder.toString())
    }

    /**
     * Collapses every expanded item except the one with the given key, so at most one section is
     * open at a time.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.forEach { (i, filterItemView) ->
            if (i != item && !filterItemView.isCollapse()) {
                filterItemView.changeStatus()
            }
        }
    }

    /**
     * The keys 1 and 2 passed here must match the keys used when filling mFiItems in initRootView.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiCategory).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(1)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiLivePrice).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(2)
                }
            }
        })
    }

    /**
     * Builds the backdrop from the current window. Bitmap.createBitmap throws if the decor view
     * still has zero width or height, so this needs a laid-out window.
     */
    private fun initRootView(view: View) {
        val decorView = mActivity.window.decorView
        val bitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        decorView.draw(Canvas(bitmap))
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20f)
        view.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(mBlur)

        val mStatusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        // Sizes the spacer to the status bar height so the content starts below the status bar.
        view.findViewById<View>(R.id.mViewStatusBar)?.layoutParams?.height = mStatusBarHeight

        view.findViewById<ImageView>(R.id.mIvClose).setOnClickListener {
            if (AppUtils.isFastClick()) {
                   return@setOnClickListener
            }
            hide()
        }

        // Reads from the passed view instead of mContentView, because mContentView is not assigned
        // until onViewCreate runs.
        mFiItems = HashMap()
        mFiItems?.put(1,view.findViewById(R.id.mFiCategory))
        mFiItems?.put(2,view.findViewById(R.id.mFiLivePrice))

        view.findViewById<LeftRightButton>(R.id.mLrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            // Confirming hides the panel first and then hands the live mParamsMap to the callback.
            // isFastClick filters out repeated taps.
            override fun onRightClick() {
                if (AppUtils.isFastClick()) {
                    return
                }
                hide()
                mFunction.invoke(mParamsMap)
            }

            // The left button resets both sections but leaves the panel open and does not call the
            // callback.
            override fun onLeftClick() {
                resetCategory()
                resetLivePrice()
            }
        })
    }

    private fun resetLivePrice() {
        // Clearing the boxes fires the watchers, so the keys are removed after this.
        mContentView.findViewById<EditText>(R.id.etMinFansNum).setText("")
        mContentView.findViewById<EditText>(R.id.etMaxFansNum).setText("")
        mParamsMap.remove("minPrice")
        mParamsMap.remove("maxPrice")
        mPriceAdapter?.select("", "")
        setPriceCountText()
    }

    /**
     * Attaches this object as the presenter's view, so results come back through the contract
     * callbacks below.
     */
    private fun initPresenter() {
        mPresenter = TiktokBaseManagerPresenter()
        mPresenter?.attachView(this)
    }

    /**
     * Hides the panel if it is showing, detaches the presenter and frees the blur bitmap. The
     * ImageView is cleared before recycle so it does not keep a recycled bitmap.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mPresenter?.detachView()
        mContentView.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(null)
        mBlur?.apply {
            if (!isRecycled) {
                recycle()
            }
        }
    }

    /**
     * Mirrors showView. The dim is removed as the slide starts, then the panel moves down by its
     * own height over 500 ms.
     */
    override fun hide() {
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1f)
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            // After the slide, every expanded item is collapsed, so the next show starts with all
            // sections closed. The panel is then removed from layout.
            override fun onAnimationEnd(animation: Animation?) {
                mFiItems?.forEach { (_, filterItemView) ->
                    if (!filterItemView.isCollapse()) {
                        filterItemView.changeStatus()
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
     * Restores the whole panel from a new copy of paramsMap. It selects the stored ids, rebuilds
     * the category label, and fills in the price boxes and label before sliding the panel in.
     */
    override fun show(paramsMap: HashMap<String, String>, type: String, function: (HashMap<String, String>) -> Unit) {
        mParamsMap = HashMap()
        paramsMap?.forEach {
            mParamsMap[it.key] = it.value
        }
        mFunction = function

        // 更新一级选项
        var oldRootID = mParamsMap["rootCategoryId"] ?: ""
        var oldSecondID = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(oldRootID)
        mGoodsCategorySecondAdapter?.selectId(oldSecondID)
        val list = mGoodsCategoryFirstAdapter?.data
        val stringBuilder = StringBuilder()
        // For a matching root, this appends its name, records rootCategoryName and loads its
        // children. The second id is then searched in the children of every root. A blank root id
        // empties the second list on each pass.
        list?.forEach {
            if (oldRootID.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            }
            if (!(it.first?.id?: "").isBlank() && oldRootID.contentEquals(it.first?.id?:"")){
                stringBuilder.append(it.first?.name)
                mParamsMap["rootCategoryName"] = it.first?.name ?: ""
                mGoodsCategorySecondAdapter?.setNewData(it.second)
            }
            if (oldSecondID.isBlank() ) {
                return@forEach
            }
            it.second?.forEach { t ->
                if (!(t.id?:"").isBlank() && oldSecondID.contentEquals(t.id ?:"" )){
                    stringBuilder.append(" ")
                    mParamsMap["categoryName"] = t.name ?: ""
                    stringBuilder.append(t.name)
                }
            }

        }
        setCategoryText(stringBuilder.toString())

        // Detaching the watchers keeps the setText calls below from writing back into mParamsMap
        // through savePriceCount.
        mContentView.findViewById<FilterItemView>(R.id.mFiLivePrice).findViewById<EditText>(R.id.etMinFansNum).removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiLivePrice).findViewById<EditText>(R.id.etMaxFansNum).removeTextChangedListener(mPriceMaxTextListener)
        val minPrice = NumberUtils.convertFenToYuan(mParamsMap["minPrice"])
        val maxPrice = NumberUtils.convertFenToYuan(mParamsMap["maxPrice"])
        mPriceAdapter?.select(minPrice, maxPrice)

        // A stored range that matches a preset leaves the edit boxes empty. A custom range is
        // shown in the boxes instead.
        val existInList = isDataExistInList(mPriceList, minPrice, maxPrice)
        mContentView.findViewById<FilterItemView>(R.id.mFiLivePrice).findViewById<EditText>(R.id.etMinFansNum).setText(if (existInList) "" else minPrice)
        mContentView.findViewById<FilterItemView>(R.id.mFiLivePrice).findViewById<EditText>(R.id.etMaxFansNum).setText(if (existInList) "" else maxPrice)
        setPriceCountText()
        mContentView.findViewById<FilterItemView>(R.id.mFiLivePrice).findViewById<EditText>(R.id.etMinFansNum).addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiLivePrice).findViewById<EditText>(R.id.etMaxFansNum).addTextChangedListener(mPriceMaxTextListener)

        showView()
    }

    /**
     * Returns true when some preset has exactly these bounds. Entries whose bounds are both null
     * are skipped.
     */
    private fun isDataExistInList(list: List<SaleBean>?, minPrice: String?, maxPrice: String?): Boolean {
        list?.forEach {
            if (it.minSale == null && it.maxSale == null) {
                return@forEach
            }
            if (it.minSale == minPrice && it.maxSale == maxPrice) {
                return true
            }
        }
        return false
    }

    /**
     * Puts a leading entry with a blank id ahead of the loaded list, then reapplies the stored
     * selection. The category data arrives after show has already run against an empty adapter, so
     * the selection must be applied again here.
     */
    override fun onCategoryDataSuc(list: ArrayList<CategoryBean>) {
        val categoryList = ArrayList<CategoryBean>()
        categoryList.add(CategoryBean(true, CategoryBean.First("", "不限"), null, null))
        if (!list.isNullOrEmpty()) {
            categoryList.addAll(list)
        }
        mGoodsCategoryFirstAdapter?.setNewData(categoryList)
        var oldRootID = mParamsMap["rootCategoryId"] ?: ""
        var oldSecondID = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(oldRootID)
        mGoodsCategorySecondAdapter?.selectId(oldSecondID)
        val list = mGoodsCategoryFirstAdapter?.data
        val stringBuilder = StringBuilder()
        // Same restore as in show, except that rootCategoryName and categoryName are not written
        // back into the map.
        list?.forEach {
            if (oldRootID.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            }
            if (!(it.first?.id?: "").isBlank() && oldRootID.contentEquals(it.first?.id?: "")) {
                stringBuilder.append(it.first?.name)
                mGoodsCategorySecondAdapter?.setNewData(it.second)
            }
            if (oldSecondID.isBlank()) {
                return@forEach
            }
            it.second?.forEach { t ->
                if (!(t.id?:"").isBlank() && oldSecondID.contentEquals(t.id ?:"" )){
                    stringBuilder.append(" ")
                    stringBuilder.append(t.name)
                }
            }

        }
        setCategoryText(stringBuilder.toString())
    }

    override fun onStyleDataSuc(list: ArrayList<String>) {

    }

    override fun onFromAreaSuc(list: ArrayList<TiktokFromAreaBean>) {

    }

    override fun onMCNDataSuc(list: ArrayList<MCNBean>) {

    }

    /**
     * Shows the loading overlay, if the layout has one, while the presenter is busy.
     */
    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    override fun complete() {
    }

    override fun showError(msg: String?) {
    }

    override fun onDatePickerResult(startDate: String, endDate: String) {
    }

    override fun showInvalidAccount(type: Int) {
    }

    /**
     * mType 1 watches the minimum box and 2 the maximum box. Each watcher reads the other box too,
     * so the stored range always reflects both boxes.
     */
    inner class TextChangedListener(private val mType: Int) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            s ?: return
            // Strips one leading zero when more text follows. Editing the Editable triggers the
            // watchers again, so "005" becomes "05" and then "5". A lone "0" is kept.
            if (s.length > 1 && s.startsWith("0")) {
                s.delete(0, 1)
            }
            when (mType) {
                1 -> {
                    minPriceCount(s)
                }
                2 -> {
                    maxPriceCount(s)
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        private fun maxPriceCount(s: Editable) {
            val maxNum = s.toString().toIntOrNull()
            var minNum = mContentView.findViewById<EditText>(R.id.etMinFansNum).text.toString().toIntOrNull()
            savePriceCount(minNum, maxNum)
        }

        private fun minPriceCount(s: Editable) {
            val minNum = s.toString().toIntOrNull()
            var maxNum = mContentView.findViewById<EditText>(R.id.etMaxFansNum).text.toString().toIntOrNull()
            savePriceCount(minNum, maxNum)
        }

        /**
         * Swaps the bounds when both parsed and the minimum is larger, so typing 300 as the
         * minimum and 50 as the maximum stores 50 to 300. It then refreshes the highlight and the
         * label.
         */
        private fun savePriceCount(minNum: Int?, maxNum: Int?) {
            var min = minNum
            var max = maxNum
            if (min != null && max != null && min > max) {
                val temp = min
                min = max
                max = temp
            }
            mParamsMap["minPrice"] = NumberUtils.convertYuanToFen(min.toString())
            mParamsMap["maxPrice"] = NumberUtils.convertYuanToFen(max.toString())
            mPriceAdapter?.select(min.toString(), max.toString())
            setPriceCountText()
        }
    }
}
