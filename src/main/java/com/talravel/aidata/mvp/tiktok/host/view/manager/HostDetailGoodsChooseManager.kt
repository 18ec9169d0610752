/*
 * Builds and runs a slide-up filter panel over an activity, with a blurred snapshot of the window
 * as its backdrop and a set of collapsible FilterItemView sections (category tree, goods source,
 * live/video participation, new/old, cooperating shop and brand). Each section writes its choice
 * into one shared string map. Construction copies the incoming map, attaches a presenter and wires
 * the root view. It then builds the sections that the type string selects and calls show, which
 * restores every highlight and header from the map and animates the panel in. The presenter
 * delivers category, shop and brand lists through the view-contract callbacks, which fill adapters
 * and re-apply saved selections; the right button hides the panel and hands the map to the
 * callback, and the left button clears every section.
 */
package com.talravel.aidata.mvp.tiktok.host.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.lib.model.MCNBean
import com.talravel.aidata.mvp.tiktok.host.model.HostCoopShopBean
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerImpl
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import com.talravel.aidata.mvp.tiktok.monitor.presenter.TiktokBaseManagerPresenter
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * The constructor arguments are consumed in init. The code branches only on the type values "host"
 * and "host_good_analysis"; any other value gets the layout with the live and video sections.
 */
class HostDetailGoodsChooseManager constructor(
    activity: Activity,
    view: View,
    paramsMap: HashMap<String, String>? = null,
    type: String? = "host",
    function: (HashMap<String,String>) -> Unit
) : TiktokBaseManagerContract.View, TiktokBaseManagerImpl {
    /**
     * Always a private copy: init and show copy entries in, so edits made in the panel never reach
     * the caller's map until confirm passes this map to mFunction.
     */
    private var mParamsMap: HashMap<String, String> = HashMap()
    private var mFunction: (HashMap<String, String>) -> Unit

    var mActivity: Activity
    private lateinit var mContentView: View

    /**
     * Sections keyed 1 to 7 as filled in initRootView; collapseOtherItem uses the key to spare the
     * section that just expanded.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private var mPresenter: TiktokBaseManagerPresenter? = null
    /**
     * Toggled by the presenter through showLoading and hideLoading; stays null if the layout has
     * no viewLoading.
     */
    private var mViewLoading: View? = null

    /**
     * Each adapter stays null until its init method runs, and which ones run depends on mType, so
     * every other use goes through a safe call and turns into a no-op for sections that were not
     * built.
     */
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mResourceAdapter: BaseTypeAdapter? = null
    private var mIsVideoGoodsAdapter: BaseTypeAdapter? = null
    private var mIsLiveGoodsAdapter: BaseTypeAdapter? = null
    private var mCoopShopAdapter: BaseTypeAdapter? = null
    private var mCoopBrandAdapter: BaseTypeAdapter? = null
    private var mNewOldAdapter: BaseTypeAdapter? = null

    private var mType: String? = "host"

    /**
     * Blurred window snapshot shown behind the panel; dismiss clears the ImageView and then
     * recycles it.
     */
    var mBlur: Bitmap? = null

    /**
     * Order matters: the presenter must exist before onViewCreate because initCategory calls
     * getCategoryData, and mContentView is assigned in onViewCreate, so addStatusListener and
     * show, which both dereference it, must come after.
     */
    init {
        // A null paramsMap leaves the copy empty.
        paramsMap?.entries?.forEach {
            mParamsMap[it.key] = it.value
        }
        this.mFunction = function
        this.mType = type
        this.mActivity = activity
        initPresenter()
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        show(mParamsMap, mType ?: "", function)
    }

    /**
     * Inflates a single-choice list into the section's flContent and fills it from
     * array_goods_type. The clicked title's index is mapped to isVideoItem: index 1 gives "1",
     * index 2 gives "0", and any other index, including 0, gives "".
     */
    private fun initIsVideoGoods() {
        mContentView!!.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).let { filterItemView ->
            val content = mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                filterItemView.mView.findViewById(R.id.flContent)
            )
            with(content.findViewById<RecyclerView>(R.id.rvPresell)) {
                layoutManager = LinearLayoutManager(mActivity)
            }
            val newDatas = mutableListOf<String>()
            newDatas.addAll(mActivity.resources.getStringArray(R.array.array_goods_type).asList())
            mIsVideoGoodsAdapter =
                BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, newDatas)
            content.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsVideoGoodsAdapter
            mIsVideoGoodsAdapter?.setOnItemClickListener { adapter, view, position ->
                val title = adapter.data[position] as String
                // Tapping the title that is already highlighted returns early, so the map is not
                // rewritten.
                if (title == mIsVideoGoodsAdapter?.mTitle) {
                    return@setOnItemClickListener
                }
                // The "不限" entry shows as blank header text; every other title is shown as is.
                val value = if (title == "不限") "" else title

                // The index comes from indexOf on the list, not from the click position. Tapping
                // the third entry gives indexOf 2, so isVideoItem becomes "0"; if titles repeat,
                // the first match wins.
                mParamsMap["isVideoItem"] = when (newDatas.indexOf(title)) {
                    1 -> "1"
                    2 -> "0"
                    else -> ""
                }
                mIsVideoGoodsAdapter?.select(title)
                setIsVideoText(value)
            }
            // The header starts blank; show fills it from the map afterwards.
            setIsVideoText("")
        }
    }

    private fun setIsVideoText(value: String) {
        mContentView?.findViewById<FilterItemView>(R.id.mFiIsVideoGoods)?.value = value
    }

    /**
     * Removes the key instead of storing "", so a confirm after reset sends no isVideoItem entry
     * at all.
     */
    private fun resetIsVideo() {
        mParamsMap.remove("isVideoItem")
        mIsVideoGoodsAdapter?.select("")
        setIsVideoText("")
    }

    /**
     * Same flow as initIsVideoGoods on the same array, but writes isLiveItem and updates the live
     * section.
     */
    private fun initIsLiveGoods() {
        mContentView!!.findViewById<FilterItemView>(R.id.mFiIsLiveGoods).let { filterItemView ->
            val content = mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                filterItemView.mView.findViewById(R.id.flContent)
            )
            with(content.findViewById<RecyclerView>(R.id.rvPresell)) {
                layoutManager = LinearLayoutManager(mActivity)
            }

            val newDatas = mutableListOf<String>()
            newDatas.addAll(mActivity.resources.getStringArray(R.array.array_goods_type).asList())

            mIsLiveGoodsAdapter =
                BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, newDatas)
            content.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsLiveGoodsAdapter
            mIsLiveGoodsAdapter?.setOnItemClickListener { adapter, view, position ->
                val title = adapter.data[position] as String
                if (title == mIsLiveGoodsAdapter?.mTitle) {
                    return@setOnItemClickListener
                }
                val value = if (title == "不限") "" else title

                mParamsMap["isLiveItem"] = when (newDatas.indexOf(title)) {
                    1 -> "1"
                    2 -> "0"
                    else -> ""
                }
                mIsLiveGoodsAdapter?.select(title)
                setIsLiveText(value)
            }
            setIsLiveText("")
        }
    }

    private fun setIsLiveText(value: String) {
        mContentView?.findViewById<FilterItemView>(R.id.mFiIsLiveGoods)?.value = value
    }

    private fun resetIsLive() {
        mParamsMap.remove("isLiveItem")
        mIsLiveGoodsAdapter?.select("")
        setIsLiveText("")
    }

    /**
     * Goods source picker from array_goods_resource: index 1 stores goodsType "101" and index 2
     * stores "100"; show maps those codes back to titles.
     */
    private fun initResource() {
        mContentView!!.findViewById<FilterItemView>(R.id.mFiGoodsResource).let { filterItemView ->
            val content = mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                filterItemView.mView.findViewById(R.id.flContent)
            )
            with(content.findViewById<RecyclerView>(R.id.rvPresell)) {
                layoutManager = LinearLayoutManager(mActivity)
            }

            val newDatas = mutableListOf<String>()
            newDatas.addAll(mActivity.resources.getStringArray(R.array.array_goods_resource).asList())

            mResourceAdapter =
                BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, newDatas)
            content.findViewById<RecyclerView>(R.id.rvPresell).adapter = mResourceAdapter
            mResourceAdapter?.setOnItemClickListener { adapter, view, position ->
                val title = adapter.data[position] as String
                if (title == mResourceAdapter?.mTitle) {
                    return@setOnItemClickListener
                }
                val value = if (title == "不限") "" else title

                mParamsMap["goodsType"] = when (newDatas.indexOf(title)) {
                    1 -> "101"
                    2 -> "100"
                    else -> ""
                }
                mResourceAdapter?.select(title)
                setResourceText(value)
            }

            setResourceText("")
        }
    }

    private fun setResourceText(value: String) {
        mContentView?.findViewById<FilterItemView>(R.id.mFiGoodsResource)?.value = value
    }

    private fun resetResource() {
        mParamsMap.remove("goodsType")
        mResourceAdapter?.select("")
        setResourceText("")
    }

    /**
     * Two-level category picker. The first list holds CategoryBean roots and the second holds the
     * children of the chosen root. Roots arrive asynchronously through getCategoryData and
     * onCategoryDataSuc, so both lists start empty.
     */
    private fun initCategory() {
        mContentView!!.findViewById<FilterItemView>(R.id.mFiCategory).let { filterItemView ->
            val content = mActivity.layoutInflater.inflate(
                R.layout.layout_goods_category,
                filterItemView.mView.findViewById(R.id.flContent)
            )
            with(content.findViewById<RecyclerView>(R.id.rvCategorySecond)) {
                layoutManager = LinearLayoutManager(mActivity)
            }
            with(content.findViewById<NesRecyclerView>(R.id.rvCategoryFirst)) {
                layoutManager = LinearLayoutManager(mActivity)
            }
            mGoodsCategorySecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)
            mGoodsCategoryFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)

            content.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter =
                mGoodsCategoryFirstAdapter
            content.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter =
                mGoodsCategorySecondAdapter

            // Inflated without a parent and shown by the second adapter whenever it has no rows,
            // for example after resetCategory.
            val emptyView =
                mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
            mGoodsCategorySecondAdapter?.emptyView = emptyView
            mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, view, position ->
                val data = adapter.data[position] as? CategoryBean ?: return@setOnItemClickListener
                val selectedId = mParamsMap["rootCategoryId"] ?: ""
                var selectedText = ""
                data.first?.let {
                    // Roots without an id cannot be selected.
                    if (it.id == null) {
                        return@setOnItemClickListener
                    }
                    // Re-tapping the current root is ignored, which keeps the chosen child intact.
                    if (it.id?.contentEquals(selectedId) == true) {
                        return@setOnItemClickListener
                    }
                    mParamsMap["rootCategoryId"] = "${it.id}"
                    // A new root invalidates the child, so categoryId is removed and the child
                    // highlight is cleared before the new children are loaded.
                    mParamsMap.remove("categoryId")
                    mGoodsCategorySecondAdapter?.selectId("")
                    mGoodsCategorySecondAdapter?.setNewData(data.second)
                    mGoodsCategoryFirstAdapter?.selectId("${it.id}")
                    mPresenter?.getStyleData("${it.id}")

                    selectedText = it.name ?: selectedText
                    setCategoryText(selectedText)

                    // Brings the freshly loaded child list back to its first row.
                    content.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                }
            }

            mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, view, position ->
                val item =
                    adapter.data[position] as? CategoryBean.Second ?: return@setOnItemClickListener
                // Finds the parent root through the id the first adapter currently highlights;
                // first() throws NoSuchElementException if no root matches, so a root must be
                // selected before children are clickable.
                val data = mGoodsCategoryFirstAdapter!!.data.first {
                    it.first?.id == mGoodsCategoryFirstAdapter!!.id
                }
                val firstItem = data.first!!
                val selectedId = mParamsMap["categoryId"] ?: ""
                item.id?.let { secondId ->
                    if (secondId.contentEquals(selectedId)) {
                        return@setOnItemClickListener
                    }
                    // the first entry stands for the whole first-level category
                    val categoryId = if (position == 0) "" else secondId
                    mParamsMap["categoryId"] = categoryId
                    mGoodsCategorySecondAdapter?.selectId(categoryId)
                    // Example: for a root named "A" with short name "AS" and a child "x", position
                    // 0 gives header "AS" and categoryId "", and any other position gives "AS x";
                    // a null short name falls back to the root name.
                    val selectedText =if (position==0)
                        firstItem.rootCategoryShortName ?: firstItem.name ?:""
                    else
                        "${firstItem.rootCategoryShortName ?: firstItem.name} ${item.name}"
                    setCategoryText(selectedText)
                }
            }

            // Requests the root list; the result is applied in onCategoryDataSuc.
            mPresenter?.getCategoryData()
        }
    }

    /**
     * Unlike the other resets, this stores "" for both keys instead of removing them, so the
     * confirmed map still carries both keys. Clearing the second list makes its empty view appear.
     */
    private fun resetCategory() {
        mParamsMap["rootCategoryId"] = ""
        mParamsMap["categoryId"] = ""
        mGoodsCategoryFirstAdapter?.selectId("")
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("")
    }

    private fun setCategoryText(selectedText: String) {
        mContentView!!.findViewById<FilterItemView>(R.id.mFiCategory).value = selectedText
    }


    /**
     * Makes the shop section visible and starts with an empty adapter; rows come later from
     * showCoopShopList.
     */
    private fun initCoopShop() {
        mContentView?.findViewById<FilterItemView>(R.id.mFiCoopShop)?.visibility = View.VISIBLE
        mContentView!!.findViewById<FilterItemView>(R.id.mFiCoopShop).let { filterItemView ->
            val content = mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                filterItemView.mView.findViewById(R.id.flContent)
            )
            with(content.findViewById<RecyclerView>(R.id.rvPresell)) {
                layoutManager = LinearLayoutManager(mActivity)
            }
            mCoopShopAdapter =
                BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, null)
            content.findViewById<RecyclerView>(R.id.rvPresell).adapter = mCoopShopAdapter
            // Example: rows ["不限", shop1, shop2]. Position 0 gives getOrNull(-1) = null, so the
            // key is stored as "", and position 2 stores shop2's shopId.
            mCoopShopAdapter?.setOnItemClickListener { adapter, view, position ->
                val value = adapter.data[position] as String
                if (value == mCoopShopAdapter?.mTitle) {
                    return@setOnItemClickListener
                }
                // the adapter list starts with "不限", so shops are offset by one
                mParamsMap[ApiConstants.COOP_SHOP_ID] =
                    mCoopShopList?.getOrNull(position - 1)?.shopId ?: ""
                setCoopShopText(value)
                mCoopShopAdapter?.select(value)
            }
            setCoopShopText("")
        }
    }

    private fun setCoopShopText(value: String) {
        mContentView?.findViewById<FilterItemView>(R.id.mFiCoopShop)?.value = value
    }

    private fun resetCoopShop() {
        setCoopShopText("")
        mParamsMap.remove(ApiConstants.COOP_SHOP_ID)
        mCoopShopAdapter?.select("")
    }

    /**
     * Same flow as initCoopShop, but the stored value is each entry's brand string, which is also
     * the text shown, rather than a separate id.
     */
    private fun initCoopBrand() {
        mContentView?.findViewById<FilterItemView>(R.id.mFiCoopBrand)?.visibility = View.VISIBLE
        mContentView!!.findViewById<FilterItemView>(R.id.mFiCoopBrand).let { filterItemView ->
            val content = mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                filterItemView.mView.findViewById(R.id.flContent)
            )
            with(content.findViewById<RecyclerView>(R.id.rvPresell)) {
                layoutManager = LinearLayoutManager(mActivity)
            }
            mCoopBrandAdapter =
                BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, null)
            content.findViewById<RecyclerView>(R.id.rvPresell).adapter = mCoopBrandAdapter
            mCoopBrandAdapter?.setOnItemClickListener { adapter, view, position ->
                val title = adapter.data[position] as String
                if (title == mCoopBrandAdapter?.mTitle) {
                    return@setOnItemClickListener
                }
                // the adapter list starts with "不限", so brands are offset by one
                mParamsMap[ApiConstants.COOP_BRAND_ID] =
                    mCoopBrandList?.getOrNull(position - 1)?.brand ?: ""
                setCoopBrandText(title)
                mCoopBrandAdapter?.select(title)
            }

            setCoopBrandText("")
        }

    }

    private fun setCoopBrandText(data: String) {
        mContentView?.findViewById<FilterItemView>(R.id.mFiCoopBrand)?.value = data
    }

    private fun resetCoopBrand() {
        setCoopBrandText("")
        mCoopBrandAdapter?.select("")
        mParamsMap.remove(ApiConstants.COOP_BRAND_ID)
    }

    /**
     * A fixed three-row list, mapped by title rather than index: "新品" gives "1", "老品" gives "0",
     * and "不限" gives "".
     */
    private fun initNewOldFilter() {
        mContentView?.findViewById<FilterItemView>(R.id.mFiNew)?.visibility = View.VISIBLE
        mContentView!!.findViewById<FilterItemView>(R.id.mFiNew).let { filterItemView ->
            val content = mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                filterItemView.mView.findViewById(R.id.flContent)
            )
            with(content.findViewById<RecyclerView>(R.id.rvPresell)) {
                layoutManager = LinearLayoutManager(mActivity)
            }
            val newOld = mutableListOf("不限", "新品", "老品")
            mNewOldAdapter =
                BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, newOld)
            content.findViewById<RecyclerView>(R.id.rvPresell).adapter = mNewOldAdapter
            mNewOldAdapter?.setOnItemClickListener { adapter, view, position ->
                val title = adapter.data[position] as String
                if (title == mNewOldAdapter?.mTitle) {
                    return@setOnItemClickListener
                }
                mParamsMap[ApiConstants.NEW_ITEM] = when (title) {
                    "新品" -> "1"
                    "老品" -> "0"
                    else -> ""
                }
                setNewOldText(title)
                mNewOldAdapter?.select(title)
            }

            setNewOldText("")
        }
    }

    private fun setNewOldText(value: String) {
        mContentView?.findViewById<FilterItemView>(R.id.mFiNew)?.value = value
    }

    private fun resetNewOld() {
        setNewOldText("")
        mNewOldAdapter?.select("")
        mParamsMap.remove(ApiConstants.NEW_ITEM)
    }

    /**
     * Slides the panel from one own-height below its place (fromY 1f) up to 0 over 500 ms.
     * Visibility is set before the animation starts so the slide can be seen, and the dark
     * backdrop colour is applied only once the slide ends.
     */
    private fun showView() {
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
        )
        translateAnimation.duration = 500
        mContentView!!.visibility = View.VISIBLE
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                mContentView!!.findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        mContentView!!.startAnimation(translateAnimation)
    }

    /**
     * Assigns the lateinit mContentView, so any access to it before this point throws
     * UninitializedPropertyAccessException. Only the category section is built for every type; the
     * others depend on mType.
     */
    private fun onViewCreate(view: View) {
        mContentView = view
        mViewLoading = view.findViewById(R.id.viewLoading)

        // category
        initCategory()

        // Only "host" builds the goods source section; every other type hides it.
        if (mType == "host")
            initResource()
        else
            mContentView!!.findViewById<FilterItemView>(R.id.mFiGoodsResource).visibility =
                View.GONE

        // The analysis type swaps the live and video sections for the new/old section.
        if (mType == "host_good_analysis") {
            initNewOldFilter()
            mContentView!!.findViewById<FilterItemView>(R.id.mFiIsLiveGoods).visibility = View.GONE
            mContentView!!.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).visibility = View.GONE

        } else {
            initIsLiveGoods()
            initIsVideoGoods()
        }

    }

    /** 合作店铺 */
    private fun refreshCoopShopList(streamerId: String, startDate: String, endDate: String) {
        // Only the analysis type loads shops. When the date range equals the cached one, only the
        // highlight is re-applied; otherwise the presenter fetches a new list, which arrives in
        // showCoopShopList.
        if (mType != "host_good_analysis") {
            return
        }
        if (mCoopStartDate == startDate && mCoopEndDate == endDate) {
            recoverSelectCoopShop()
            return
        }
        mPresenter?.getCoopShop(streamerId, startDate, endDate)
    }

    /**
     * Looks up the cached shop whose shopId equals the stored id and highlights its name. If no
     * shop matches, or no id is stored, the adapter and header are left as they are.
     */
    private fun recoverSelectCoopShop() {
        val selectedShopId = mParamsMap[ApiConstants.COOP_SHOP_ID]
        mCoopShopList?.find {
            it.shopId == selectedShopId
        }?.let {
            mCoopShopAdapter?.select(it.shopName)
            setCoopShopText(it.shopName ?: "")
        }
    }

    /**
     * The last shop list from the presenter, in row order minus the leading "不限" row; the click
     * handler uses it to turn a position into a shopId.
     */
    private var mCoopShopList: List<HostCoopShopBean>? = null

    /**
     * The brand counterpart of mCoopShopList, with the same one-row offset.
     */
    private var mCoopBrandList: List<HostCoopShopBean>? = null
    private fun refreshCoopBrandList(streamerId: String, startDate: String, endDate: String) {
        // Mirrors refreshCoopShopList for brands, delivering through showCoopBrandList.
        if (mType != "host_good_analysis") {
            return
        }
        if (mCoopStartDate == startDate && mCoopEndDate == endDate) {
            recoverSelectCoopBrand()
            return
        }
        mPresenter?.getCoopBrand(streamerId, startDate, endDate)
    }

    private fun recoverSelectCoopBrand() {
        val selectedBrand = mParamsMap[ApiConstants.COOP_BRAND_ID]
        // Matches on the brand string itself, since that is what the map stores.
        mCoopBrandList?.find { it.brand == selectedBrand }?.let {
            mCoopBrandAdapter?.select(it.brand)
            setCoopBrandText(it.brand ?: "")
        }
    }

    /**
     * The date range that the cached coop lists belong to; both refresh methods compare against it
     * before fetching.
     */
    private var mCoopStartDate: String = ""
    private var mCoopEndDate: String = ""

    /**
     * Runs on every opening. It swaps in a fresh copy of the caller's map and callback, then
     * rebuilds every section's highlight and header from the stored codes before animating in. The
     * category part only works if roots are already loaded; otherwise onCategoryDataSuc repeats it
     * when they arrive.
     */
    override fun show(paramsMap: HashMap<String, String>,type: String, function: (HashMap<String,String>) -> Unit) {
        mParamsMap = HashMap()
        paramsMap?.forEach {
            mParamsMap[it.key] = it.value
        }
        mFunction = function

        val selectedId = mParamsMap["rootCategoryId"] ?: ""
        val selectedSecond = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId("$selectedId")
        mGoodsCategorySecondAdapter?.selectId("$selectedSecond")
        val dataList = mGoodsCategoryFirstAdapter?.data
        val categoryName = StringBuilder()
        // Example: rootCategoryId "5" and categoryId "51". The root with id "5" appends its name
        // and loads its children into the second list, then every root's children are scanned for
        // "51", appending a space and that child's name. A blank root id clears the second list
        // instead.
        dataList?.forEach {
            if (!selectedId.isBlank()) {
                if (it.first?.id?.isNotBlank() == true && selectedId.contentEquals(it.first?.id)) {
                    categoryName.append(it.first?.name)
                    mGoodsCategorySecondAdapter?.setNewData(it.second)
                }
                if (selectedSecond.isBlank()) {
                    return@forEach
                }
                it.second?.forEach { second ->
                    if (second.id?.isNotBlank() == true && selectedSecond.contentEquals(second.id)) {
                        categoryName.append(" ").append(second.name)
                    }
                }
            } else {
                mGoodsCategorySecondAdapter?.setNewData(null)
            }
        }
        setCategoryText(categoryName.toString())

        // Reverses initResource's codes; a missing or unknown code gives "", which clears both the
        // highlight and the header.
        val titleResource = when (mParamsMap["goodsType"]) {
            "100" -> "抖店"
            "101" -> "淘宝"
            else -> ""
        }
        mResourceAdapter?.select(titleResource)
        setResourceText(titleResource)

        // Stored "1" or "0" is turned back into a literal title for select to highlight; anything
        // else clears the selection.
        val title1 = when (mParamsMap["isLiveItem"]) {
            "1" -> "参与过"
            "0" -> "未参与过"
            else -> ""
        }
        mIsLiveGoodsAdapter?.select(title1)
        setIsLiveText(title1)

        val title2 = when (mParamsMap["isVideoItem"]) {
            "1" -> "参与过"
            "0" -> "未参与过"
            else -> ""
        }
        mIsVideoGoodsAdapter?.select(title2)
        setIsVideoText(title2)

        // Reverses initNewOldFilter's mapping.
        val newItem = when (mParamsMap[ApiConstants.NEW_ITEM]) {
            "0" -> "老品"
            "1" -> "新品"
            else -> ""
        }
        setNewOldText(newItem)
        mNewOldAdapter?.select(newItem)
        showView()
    }

    /**
     * Animates out only if the panel is showing, and detaches the presenter so later callbacks
     * stop reaching this view. The ImageView is cleared before the bitmap is recycled so it never
     * draws a recycled bitmap, and a bitmap that is already recycled is skipped.
     */
    override fun dismiss() {
        if (mContentView!!.visibility == View.VISIBLE) {
            hide()
        }
        mPresenter?.detachView()
        mContentView.findViewById<ImageView>(R.id.mIvBlur).setImageDrawable(null)
        mBlur?.let {
            if (!it.isRecycled) it
            else null
        }?.recycle()
    }

    /**
     * Loads the roots, then runs the same restoration as show, because show may have run before
     * this data arrived.
     */
    override fun onCategoryDataSuc(list: ArrayList<CategoryBean>) {
        mGoodsCategoryFirstAdapter?.setNewData(list)
        val selectedId = mParamsMap["rootCategoryId"] ?: ""
        val selectedSecond = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId("$selectedId")
        mGoodsCategorySecondAdapter?.selectId("$selectedSecond")
        val dataList = mGoodsCategoryFirstAdapter?.data
        val categoryName = StringBuilder()
        dataList?.forEach {
            if (!selectedId.isBlank()) {
                if (it.first?.id?.isNotBlank() == true && selectedId.contentEquals(it.first?.id)) {
                    categoryName.append(it.first?.name)
                    mGoodsCategorySecondAdapter?.setNewData(it.second)
                }
                if (selectedSecond.isBlank()) {
                    return@forEach
                }
                it.second?.forEach { second ->
                    if (second.id?.isNotBlank() == true && selectedSecond.contentEquals(second.id)) {
                        categoryName.append(" ").append(second.name)
                    }
                }
            } else {
                mGoodsCategorySecondAdapter?.setNewData(null)
            }
        }
        setCategoryText(categoryName.toString())
    }

    /**
     * Accordion behaviour: every expanded section except the given key is toggled closed through
     * changeStatus.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.forEach {
            if (it.key != item && !it.value.isCollapse) {
                it.value.changeStatus()
            }
        }
    }

    /**
     * Each section reports its own key from mFiItems when it expands. Shop uses 6 and brand uses
     * 7, matching initRootView rather than the order of registration.
     */
    private fun addStatusListener() {
        mContentView!!.findViewById<FilterItemView>(R.id.mFiCategory)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(1)
                    }
                }
            })

        mContentView!!.findViewById<FilterItemView>(R.id.mFiGoodsResource)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(2)
                    }
                }
            })
        mContentView!!.findViewById<FilterItemView>(R.id.mFiIsLiveGoods)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(3)
                    }
                }
            })
        mContentView!!.findViewById<FilterItemView>(R.id.mFiIsVideoGoods)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(4)
                    }
                }
            })
        mContentView!!.findViewById<FilterItemView>(R.id.mFiNew)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(5)
                    }
                }
            })

        mContentView!!.findViewById<FilterItemView>(R.id.mFiCoopBrand)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(7)
                    }
                }
            })
        mContentView!!.findViewById<FilterItemView>(R.id.mFiCoopShop)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(6)
                    }
                }
            })
    }

    /**
     * Draws the decor view into an ARGB_8888 bitmap of the window's current size and blurs it for
     * the backdrop. Bitmap.createBitmap throws IllegalArgumentException if the window has not been
     * laid out yet and its width or height is 0.
     */
    private fun initRootView(view: View) {
        with(mActivity.window.decorView) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            draw(Canvas(bitmap))
            mBlur = BlurBitmap.blur(mActivity, bitmap, 20f)
        }
        view.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(mBlur)
        // Close hides the panel without calling mFunction. The next show replaces mParamsMap with
        // the caller's map, so unconfirmed edits are dropped.
        view.findViewById<ImageView>(R.id.mIvClose).setOnClickListener {
            // AppUtils.isFastClick drops rapid repeat taps, here and on confirm.
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            hide()
        }
        mFiItems = HashMap<Int, FilterItemView>().apply {
            put(1, view.findViewById(R.id.mFiCategory))
            put(2, view.findViewById(R.id.mFiGoodsResource))
            put(3, view.findViewById(R.id.mFiIsLiveGoods))
            put(4, view.findViewById(R.id.mFiIsVideoGoods))
            put(5, view.findViewById(R.id.mFiNew))
            put(6, view.findViewById(R.id.mFiCoopShop))
            put(7, view.findViewById(R.id.mFiCoopBrand))
        }

        view.findViewById<LeftRightButton>(R.id.mLrButton)
            .setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
                // Confirm hides the panel and passes the internal map itself to the callback.
                override fun onRightClick() {
                    if (AppUtils.isFastClick()) {
                        return
                    }
                    hide()
                    mFunction(mParamsMap)
                }

                // Reset clears every section's key, highlight and header but neither hides the
                // panel nor calls the callback; the user still has to confirm.
                override fun onLeftClick() {
                    resetCategory()
                    resetIsVideo()
                    resetIsLive()
                    resetResource()
                    resetNewOld()
                    resetCoopBrand()
                    resetCoopShop()
                }

            })
    }

    /**
     * The presenter reports back through this class's view-contract methods until dismiss detaches
     * it.
     */
    private fun initPresenter() {
        mPresenter = TiktokBaseManagerPresenter()
        mPresenter?.attachView(this)
    }

    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    /**
     * Reverse slide from 0 to one own-height down over 500 ms, with the backdrop cleared as it
     * starts. When it ends, every expanded section is collapsed so the next opening starts fully
     * collapsed, and the panel is set to GONE.
     */
    override fun hide() {
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f
        )
        translateAnimation.duration = 500
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                mContentView!!.findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

            override fun onAnimationEnd(animation: Animation) {
                mFiItems?.forEach {
                    if (!it.value.isCollapse) {
                        it.value.changeStatus()
                    }
                }
                mContentView!!.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        mContentView!!.startAnimation(translateAnimation)
    }

    override fun complete() {}

    override fun showError(msg: String?) {}

    override fun onStyleDataSuc(list: ArrayList<String>) {}
    override fun onFromAreaSuc(list: ArrayList<TiktokFromAreaBean>) {}

    override fun onMCNDataSuc(list: ArrayList<MCNBean>) {}

    override fun onDatePickerResult(startDate: String, endDate: String) {}
    override fun showInvalidAccount(type: Int) {}
    /**
     * Caches the list and builds rows as "不限" followed by the shop names, with null names kept so
     * rows stay aligned with the list. It then re-highlights the stored shop.
     */
    override fun showCoopShopList(list: List<HostCoopShopBean>) {
        this.mCoopShopList = list
        val shops = arrayListOf<String?>("不限").apply {
            if (list.isNotEmpty()) {
                addAll(list.map { it.shopName })
            }
        }
        mCoopShopAdapter?.setNewData(shops)
        recoverSelectCoopShop()
    }

    /**
     * Brand counterpart of showCoopShopList: the rows are "不限" plus each entry's brand, and the
     * stored brand is then highlighted again.
     */
    override fun showCoopBrandList(list: List<HostCoopShopBean>) {
        this.mCoopBrandList = list
        val brands = arrayListOf<String?>("不限").apply {
            if (list.isNotEmpty()) {
                addAll(list.map { it.brand })
            }
        }
        mCoopBrandAdapter?.setNewData(brands)
        recoverSelectCoopBrand()
    }
}
