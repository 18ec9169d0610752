/*
 * Shows a slide-up filter panel over a blurred snapshot of the activity, edits a private copy of
 * the caller's query parameters, and hands that map to a callback when the user confirms.
 * Construction snapshots and blurs the screen, builds every section's list inside its
 * FilterItemView, wires accordion behaviour, picks which sections are visible from enterType and
 * type, asks GoodsBaseFilterPresenter for option lists, then calls show(). The presenter answers
 * through the BaseGoodsFilterContract.View callbacks, which fill the adapters with 不限 at the top.
 * Clicks on list rows, typed prices and the reset button all write into mParamsMap and refresh the
 * matching section's summary text. Section visibility is shared state: it decides which adapter a
 * style result fills and whether a reset touches a key.
 */
package com.talravel.aidata.mvp.aidata.top.view.manager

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
import android.widget.ScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsGroupFirstAdapter
import com.talravel.aidata.adapter.GoodsGroupSecondAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * Filter panel controller over an already inflated layout. paramsMap is copied, never kept, so
 * edits here don't reach the caller's map until mFunction is called; a null paramsMap is treated
 * as empty.
 */
class TopManager(
        var mActivity: Activity,
        view: View,
        paramsMap: HashMap<String, String>? = null,
        private var mFunction: (HashMap<String, String>) -> Unit) : GoodsMainManagerImpl, BaseGoodsFilterContract.View {
    /**
     * Callbacks left empty here don't change the panel; only errors, shop-type and style results
     * have an effect.
     */
    override fun complete() {
    }

    override fun onGetYearDateError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
    }

    override fun onGetYearDateSuccess(result: ArrayList<String>?) {

    }

    /**
     * Category and property failures also hide the loading view, while the year-date failure only
     * shows the message.
     */
    override fun onGetCategoryDataError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
        hideLoading()
    }

    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
    }

    override fun onGetPropertyDataError(errorDesc: String) {
        errorDesc?.let { showError(it) }
        hideLoading()
    }

    override fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?) {
    }

    override fun onGetGroupDataError(errorDesc: String?) {

    }

    override fun onGetGroupDataSuccess(mGroupData: java.util.ArrayList<GroupTypeBean>) {}

    override fun onGetAgeError(errorDesc: String?) {}

    override fun onGetAgeSuccess(result: ArrayList<String>?) {}

    override fun showInvalidAccount(type: Int) {}

    override fun onDatePickerResult(startDate: String, endDate: String) {}

    /**
     * The same result feeds the word-field list in 热词 mode and the shop-type list otherwise. 不限 is
     * put first, and row clicks map it to an empty value, so the first row always means no filter.
     */
    override fun onGetShopTypeSuccess(result: java.util.ArrayList<String>) {
        if (mEnterType == "热词") {
            mWordsFieldAdapter?.setNewData(ArrayList<String>().apply {
                add("不限")
                addAll(result)
            })
        } else {
            mShopTypeAdapter?.setNewData(ArrayList<String>().apply {
                add("不限")
                addAll(result)
            })
        }
    }

    override fun onGetShopTypeError(errorDesc: String?) {}

    override fun onGetAreaSuc(list: ArrayList<BaseAreaBean>?) {}

    /**
     * Routes a style list by which section is showing: goods style is checked first, shop style
     * only when goods style is hidden. An empty list hides the section, which also makes its reset
     * step return early, so for example propertyString is no longer cleared by the reset button
     * once the goods style section has been hidden.
     */
    override fun onStyleSuc(list: java.util.ArrayList<String>) {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStyle).visibility == View.VISIBLE) {
            if (list.size == 0) {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStyle).visibility = View.GONE
            } else {
                mStyleAdapter?.setNewData(ArrayList<String>().apply {
                    add("不限")
                    addAll(list)
                })
            }
        } else if (mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility == View.VISIBLE) {
            if (list.size == 0) {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            } else {
                mShopStyleAdapter?.setNewData(ArrayList<String>().apply {
                    add("不限")
                    addAll(list)
                })
            }
        }

    }


    /**
     * Created and attached in onViewCreate, detached in dismiss.
     */
    private var mPresenter: GoodsBaseFilterPresenter? = null
    /**
     * Working filter state; every row click, typed price and reset writes here, and confirm passes
     * it to mFunction.
     */
    private var mParamsMap: HashMap<String, String> = HashMap()
    private lateinit var mContentView: View
    /**
     * Preset price ranges, also used by isPriceExistList to decide whether the typed-price boxes
     * should stay blank.
     */
    private var mPriceData: ArrayList<PriceBean>? = null
    private var mSaleData: ArrayList<PriceBean>? = null
    /**
     * Blurred screen snapshot shown behind the panel; dismiss recycles it.
     */
    var mBlur: Bitmap? = null
    /**
     * Keys 1 to 7 are the ids passed to collapseOtherItem by the listeners in addStatusListener;
     * the two sets must stay in step.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    /**
     * Loading overlay toggled by showLoading and hideLoading; stays null if the layout has no
     * viewLoading.
     */
    private var mViewLoading: View? = null

    /**
     * Re-opens the panel for a new parameter set: copies it, re-applies section visibility, pushes
     * the current values into each list and summary, asks the presenter for fresh option lists,
     * then slides the panel in.
     */
    override fun show(paramsMap: HashMap<String, String>) {
        // A new map instead of clear(), so the map handed to mFunction on the previous confirm is
        // left as it was.
        mParamsMap = HashMap()
        paramsMap?.let {
            for ((key, value) in it) {
                mParamsMap[key] = value
            }
        }
        mEnterType = mParamsMap["enterType"] ?: ""
        // The text watchers are removed before the price boxes are filled below, otherwise setText
        // would run savePrice and overwrite minPrice and maxPrice with whatever the other box held
        // at that moment.
        mContentView.findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)
        initEnterType()
        if (mEnterType == "商品") {
            val categoryIf = mParamsMap["propertyString"] ?: ""
            // The saved style is selected before the list is requested; the list arrives later
            // through onStyleSuc.
            mStyleAdapter?.select(categoryIf)
            setGoodsStyleText()
            mPresenter?.apply {
                getTaobaoTopGoodsStyle(
                    mParamsMap["rootCategoryId"] ?: "",
                    mParamsMap["categoryId"] ?: "",
                    mParamsMap["labelType"] ?: ""
                )
            }

            val mMinPrice = mParamsMap["minPrice"] ?: ""
            val mMaxPrice = mParamsMap["maxPrice"] ?: ""
            mGoodsPriceAdapter?.select(mMinPrice, mMaxPrice)
            // When the saved range equals a preset chip, the boxes are left blank and only the
            // chip is highlighted; a custom range such as 120 to 180 is written back into the
            // boxes instead.
            var inList = isPriceExistList(mMinPrice, mMaxPrice)
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).setText(if (inList) "" else mMinPrice)
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).setText(if (inList) "" else mMaxPrice)
            setPriceText()

            val mMinSale = mParamsMap["minSaleVolume"] ?: ""
            val mMaxSale = mParamsMap["maxSaleVolume"] ?: ""
            mGoodsSaleAdapter?.select(mMinSale, mMaxSale)
            setSaleText()
        } else if (mEnterType == "热词") {
            val category = mParamsMap["category"] ?: ""
            mWordsFieldAdapter?.select(category)
            setWordsCategory()
            mPresenter?.apply {
                getWordsCategory(
                    mParamsMap["rootCategoryId"] ?: "",
                    mParamsMap["categoryId"] ?: ""
                )
            }
        } else if (mEnterType == "店铺") {
            val category = mParamsMap["labelType"] ?: ""
            mShopTypeAdapter?.select(category)
            setShopTypeText()

            val labelStyle = mParamsMap["labelStyle"] ?: ""
            mShopStyleAdapter?.select(labelStyle)
            setShopStyleText()

            // Shop mode asks for two lists, both keyed only by rootCategoryId.
            mPresenter?.apply {
                getShopTypeList(mParamsMap["rootCategoryId"] ?: "")
            }
            mPresenter?.apply {
                getUserCustom(mParamsMap["rootCategoryId"] ?: "")
            }
        }

        // Watchers come back only after all programmatic text changes, so from here on only user
        // typing updates the price keys.
        mContentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        // Each opening starts scrolled to the top.
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0, 0)
        showView()
    }

    /**
     * True when some preset has exactly this min and max. Presets with both bounds null are
     * skipped, so they never count as a match.
     */
    private fun isPriceExistList(min: String, max: String): Boolean {
        mPriceData?.let {
            for (data in it) {
                if ((data.minPrice == null && data.maxPrice == null).not()
                        && data.minPrice == min && data.maxPrice == max) return true
            }
        }
        return false
    }

    override fun setFunction(function: (HashMap<String, String>) -> Unit) {
        mFunction = function
    }

    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    override fun hide() {
        // Slides the panel down by its own full height over 500 ms.
        val animation = TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f)
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            // On end every expanded section is collapsed before the panel is hidden, so the next
            // show starts with all sections closed.
            override fun onAnimationEnd(animation: Animation?) {
                mFiItems?.let {
                    for ((key, value) in it) {
                        if (!value.isCollapse()) value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }

            // The dimmed backdrop is replaced as soon as the slide starts, so it doesn't stay
            // behind the moving panel; showView restores it.
            override fun onAnimationStart(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }
        })
        mContentView.startAnimation(animation)
    }

    /**
     * Tears the panel down; after this the presenter no longer delivers results to this object and
     * the blur bitmap can't be used again.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mPresenter?.detachView()
        // The ImageView is cleared before the bitmap is recycled, because drawing a recycled
        // bitmap throws.
        mContentView.findViewById<ImageView>(R.id.ivBlur).setImageDrawable(null)
        mBlur?.run {
            if (!isRecycled) recycle()
        }
    }

    override fun showError(msg: String?) {
        msg?.run { ToastUtils.showCenterSingleLongToast(msg) }
    }


    /**
     * Builds the blurred backdrop from the activity's current window and wires the close button,
     * the section map and the reset and confirm buttons.
     */
    private fun initRootView(view: View) {
        val decorView = mActivity.window.decorView
        // Bitmap.createBitmap throws for a zero width or height, so this needs a decor view that
        // has already been laid out.
        val bmp = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        decorView.draw(Canvas(bmp))
        mBlur = BlurBitmap.blur(mActivity, bmp, 20f)
        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)
        var statusHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        // The status-bar spacer is given the real status-bar height so panel content starts below
        // it.
        view.findViewById<View>(R.id.viewStatusBar)?.run { layoutParams }?.run { height = statusHeight }

        // isFastClick drops rapid repeat taps so hide isn't started twice.
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            if (AppUtils.isFastClick()) return@setOnClickListener
            hide()
        }
        // Every section is stored here whether or not it is visible; collapse passes walk all of
        // them.
        mFiItems = HashMap<Int, FilterItemView>().apply {
            put(1, view.findViewById<FilterItemView>(R.id.mFiGroup))
            put(2, view.findViewById<FilterItemView>(R.id.mFiGoodsStyle))
            put(3, view.findViewById<FilterItemView>(R.id.mFiGoodsPrice))
            put(4, view.findViewById<FilterItemView>(R.id.mFiGoodsSale))
            put(5, view.findViewById<FilterItemView>(R.id.mFiWordsField))
            put(6, view.findViewById<FilterItemView>(R.id.mFiShopType))
            put(7, view.findViewById<FilterItemView>(R.id.mFiShopStyle))
        }
        // Left resets each filter. Every reset is skipped or returns early when its item is
        // hidden, so values for filters not offered in this mode stay in mParamsMap. Right hides
        // the panel and hands mParamsMap itself, not a copy, to the callback.
        view.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            override fun onLeftClick() {
                // Only the group reset lacks its own visibility check, so the check is made here;
                // the other resets return early when their section is gone.
                if (mContentView.findViewById<FilterItemView>(R.id.mFiGroup).visibility != View.GONE) resetGroup()
                resetGoodsStyleText()
                resetWordsCategory()
                resetPrice()
                resetSale()
                resetShopType()
                resetShopStyle()
            }

            override fun onRightClick() {
                // Guards against a double tap that would hide twice and call mFunction twice.
                if (AppUtils.isFastClick()) return
                hide()
                mFunction(mParamsMap)
            }
        })
    }

    /**
     * attachView(this) is what routes presenter results into the contract callbacks at the top of
     * this class.
     */
    private fun initPresenter() {
        mPresenter = GoodsBaseFilterPresenter().also { it.attachView(this) }
    }

    /**
     * Gives the sections accordion behaviour: when one expands, the others are collapsed. The
     * number passed for each section is its key in mFiItems.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiGroup).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(1)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStyle).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(2)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(3)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsSale).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(4)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiWordsField).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(5)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(6)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(7)
            }
        })
    }

    /**
     * @param item 当前展开的选项，其余展开的FilterItem都收起来
     */
    fun collapseOtherItem(item: Int) {
        // changeStatus is only called on sections that are expanded, so it acts as a collapse
        // here; the section with key item is left as it is.
        mFiItems?.let {
            for ((key, value) in it) {
                if (key != item) {
                    if (!value.isCollapse()) value.changeStatus()
                }
            }
        }
    }

    /**
     * Watches one price box: type 1 is the minimum box, type 2 the maximum. Each edit reads both
     * boxes and stores the pair through savePrice.
     */
    inner class TextChangedListener(private val mType: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            if (s == null) return
            // Drops one leading zero per pass, so 05 becomes 5. Editing the Editable inside
            // afterTextChanged makes the watcher run again, so 007 goes to 07 and then to 7; a
            // lone 0 stays.
            if (s.length > 1 && s.startsWith("0")) s.delete(0, 1)
            when (mType) {
                1 -> minPriceText(s)
                2 -> maxPriceText(s)
            }
        }

        private fun minPriceText(s: Editable) {
            // Non-numeric or out-of-range text gives null, which savePrice stores as an empty
            // bound; for example 99999999999 doesn't fit an Int and clears that bound.
            val mMinPrice = s.toString().toIntOrNull()
            val mMinPrice2 = mContentView.findViewById<EditText>(R.id.etMaxPrice).text.toString().toIntOrNull()
            savePrice(mMinPrice, mMinPrice2)
        }

        private fun maxPriceText(s: Editable) {
            val mMinPrice = s.toString().toIntOrNull()
            val mMinPrice2 = mContentView.findViewById<EditText>(R.id.etMinPrice).text.toString().toIntOrNull()
            savePrice(mMinPrice2, mMinPrice)
        }
    }

    /**
     * Mirror of hide: slides the panel up from its own full height to its place over 500 ms.
     */
    private fun showView() {
        val animation = TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f)
        animation.duration = 500
        // The view must be visible before startAnimation, or nothing is drawn during the slide.
        mContentView.visibility = View.VISIBLE
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The dimmed backdrop appears only once the panel has arrived.
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })
        mContentView.startAnimation(animation)
    }

    /**
     * Two-level group picker: the first list holds 我的监控 and 团队监控, the second the groups of the
     * chosen side.
     */
    private var mGoodsFirstGroupAdapter: GoodsGroupFirstAdapter? = null
    private var mGoodsSecondGroupAdapter: GoodsGroupSecondAdapter? = null

    /**
     * Price and sale chips share one adapter type; both take a list of PriceBean presets.
     */
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsSaleAdapter: GoodsPriceAdapter? = null


    /**
     * Single-choice lists that start empty or with only 不限, and are filled by presenter results.
     */
    private var mStyleAdapter : BaseTypeAdapter ?= null
    private var mWordsFieldAdapter : BaseTypeAdapter ?= null
    private var mShopTypeAdapter : BaseTypeAdapter ?= null
    private var mShopStyleAdapter : BaseTypeAdapter ?= null

    /**
     * Panel mode taken from the enterType parameter; it picks the visible sections, the presenter
     * requests and where a shop-type result goes.
     */
    private var mEnterType = ""

    /**
     * These point at HomePresenter's lists rather than copies, so changes made there are seen
     * here.
     */
    private var mMyGroupData = ArrayList<TeamGroupBean>()
    private var mTeamGroupData = ArrayList<TeamGroupBean>()

    /**
     * Sets which sections are visible. All of them except the group section are hidden first, then
     * the mode turns some back on; the group section is handled separately at the end.
     */
    private fun initEnterType() {
        mContentView.findViewById<FilterItemView>(R.id.mFiWordsField).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStyle).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsSale).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
        // 品牌 shows none of these sections. 商品 with type 0 shows goods style, plus price and sale
        // for the three listed ranking types, with the sale title depending on the ranking. 热词
        // shows the word field and hides the group. 店铺 with type 0 shows shop style and shop type.
        when (mEnterType) {
            "品牌" -> {}
            "商品" -> {
                when (mParamsMap["type"]) {
                    "0" -> {//商品
                        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStyle).visibility = View.VISIBLE
                        when (mParamsMap["topType"]) {
                            "新品热销榜" -> {
                                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsSale).setTitle("首日销量区间")
                                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsSale).visibility = View.VISIBLE
                                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).visibility = View.VISIBLE
                            }
                            "热销榜" -> {
                                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsSale).setTitle("本期销量区间")
                                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsSale).visibility = View.VISIBLE
                                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).visibility = View.VISIBLE
                            }
                            "销量飙升榜" -> {
                                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsSale).setTitle("本期销量区间")
                                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsSale).visibility = View.VISIBLE
                                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
            "热词" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiWordsField).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiGroup).visibility = View.GONE
            }
            "店铺" -> {
                when (mParamsMap["type"]) {
                    "0" -> {
                        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
                        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.VISIBLE
                    }
                }
            }
        }

        // Outside 热词, type 1 turns on the group picker and syncs it with the saved groupId; any
        // other type, or none since that counts as 0, hides it.
        if (mEnterType != "热词") {
            when (mParamsMap["type"] ?: "0") {
                "1" -> {
                    mContentView.findViewById<FilterItemView>(R.id.mFiGroup).visibility = View.VISIBLE
                    mMyGroupData = HomePresenter.mMyList
                    mTeamGroupData = HomePresenter.mTeamList
                    val groups = mParamsMap["groupId"] ?: ""
                    // An empty groupId falls back to the default from resetGroup. -3 and -4 pick
                    // the whole team or personal side, and their label comes from the first entry
                    // of that list.
                    when (groups) {
                        "" -> {
                            resetGroup()
                        }
                        "-3" -> {
                            mGoodsFirstGroupAdapter?.selectId("团队监控")
                            mGoodsSecondGroupAdapter?.newData(mTeamGroupData, "-3")
                            if (mTeamGroupData.size != 0) setGroupText(mTeamGroupData[0])
                        }
                        "-4" -> {
                            mGoodsFirstGroupAdapter?.selectId("我的监控")
                            mGoodsSecondGroupAdapter?.newData(mMyGroupData, "-4")
                            if (mMyGroupData.size != 0) setGroupText(mMyGroupData[0])
                        }
                        else -> {
                            // Both lists are searched and the team list is checked last, so an id
                            // found in both ends up shown on the team side. An id found in neither
                            // leaves the picker unchanged.
                            for (data in mMyGroupData) {
                                if (data.groupId == groups) {
                                    mGoodsFirstGroupAdapter?.selectId("我的监控")
                                    mGoodsSecondGroupAdapter?.newData(mMyGroupData, groups)
                                    setGroupText(data)
                                    break
                                }
                            }
                            for (data in mTeamGroupData) {
                                if (data.groupId == groups) {
                                    setGroupText(data)
                                    mGoodsFirstGroupAdapter?.selectId("团队监控")
                                    mGoodsSecondGroupAdapter?.newData(mTeamGroupData, groups)
                                    break
                                }
                            }
                        }
                    }
                }
                else -> {
                    // resetGroup removes groupId only when type is exactly 0; for a missing or
                    // other type it writes -3 or -4, so the explicit remove below is still needed.
                    mContentView.findViewById<FilterItemView>(R.id.mFiGroup).visibility = View.GONE
                    resetGroup()
                    mParamsMap.remove("groupId")
                }
            }
        }

    }

    /**
     * Builds the two-level group picker inside the group section's content frame and sets its
     * default selection.
     */
    private fun initGroup() {
        // Runs only once; repeated calls keep the existing adapters and their click listeners.
        if (mGoodsFirstGroupAdapter != null) return
        val layoutGroup = mActivity.layoutInflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiGroup).mView.findViewById<FrameLayout>(R.id.flContent))
        mGoodsFirstGroupAdapter = GoodsGroupFirstAdapter(mActivity, R.layout.item_goods_first)
        layoutGroup.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsFirstGroupAdapter
        mGoodsFirstGroupAdapter?.selectId("")
        val data = ArrayList<String>()
        data.add("我的监控")
        data.add("团队监控")

        mMyGroupData = HomePresenter.mMyList
        mTeamGroupData = HomePresenter.mTeamList

        mGoodsFirstGroupAdapter?.setNewData(data)
        mGoodsFirstGroupAdapter?.selectId("我的监控")
        // Row 0 switches to the personal side, row 1 to the team side; tapping the side already
        // selected does nothing.
        mGoodsFirstGroupAdapter?.setOnItemClickListener { adapter, view, position ->
            when (position) {
                0 -> {
                    if (mGoodsFirstGroupAdapter?.mSelectName == "我的监控") return@setOnItemClickListener
                    mGoodsFirstGroupAdapter?.selectId("我的监控")
                    mGoodsSecondGroupAdapter?.newData(mMyGroupData, "-4")
                    setGroupText(mMyGroupData[0])
                    // Choosing the personal side always stores -4, with the label taken from its
                    // first group.
                    mParamsMap["groupId"] = "-4"
                    mGoodsSecondGroupAdapter?.isUseEmpty(false)
                }
                // With team groups, the first one is selected and its id stored. With none, the
                // empty view is shown and groupId keeps its previous value.
                1 -> {
                    if (mGoodsFirstGroupAdapter?.mSelectName == "团队监控") return@setOnItemClickListener
                    mGoodsFirstGroupAdapter?.selectId("团队监控")
                    if (mTeamGroupData.size > 0) {
                        setGroupText(mTeamGroupData[0])
                        mGoodsSecondGroupAdapter?.newData(mTeamGroupData, mTeamGroupData[0].groupId ?: "")
                        mParamsMap["groupId"] = mTeamGroupData[0].groupId ?: ""
                    } else {
                        mGoodsSecondGroupAdapter?.newData(mTeamGroupData, mGoodsSecondGroupAdapter?.mSelectId ?: "")
                        mGoodsSecondGroupAdapter?.isUseEmpty(true)
                    }
                }
            }
        }

        mGoodsSecondGroupAdapter = GoodsGroupSecondAdapter(mActivity, R.layout.item_goods_second)
        layoutGroup.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsSecondGroupAdapter
        layoutGroup.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        layoutGroup.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        // Stores the tapped group's id and selects it; tapping the group already stored does
        // nothing.
        mGoodsSecondGroupAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as TeamGroupBean
            if (item.groupId == mParamsMap["groupId"]) return@setOnItemClickListener
            mParamsMap["groupId"] = item.groupId ?: ""
            mGoodsSecondGroupAdapter?.selectId(item.groupId ?: "")
            setGroupText(item)
        }
        // Inflated with no parent, so layout params in its root aren't applied here; it is shown
        // when the team side has no groups.
        val layoutEmpty = mActivity.layoutInflater.inflate(R.layout.empty_team_group, null)
        mGoodsSecondGroupAdapter?.setEmptyView(layoutEmpty)
        resetGroup()
    }

    /**
     * Summary for the group section. -3 and -4 show the side's name, a blank id shows nothing, and
     * any other id shows the group's own name.
     */
    private fun setGroupText(data: TeamGroupBean?) {
        val groupId = data?.groupId ?: ""
        val text = if (groupId.isNullOrBlank()) {
            ""
        } else if (groupId == "-3") {
            "团队监控"
        } else if (groupId == "-4") {
            "我的监控"
        } else {
            data?.groupName
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGroup).setValue(text)
    }

    /**
     * Default group: -3 when the team list starts with an entry whose id is -3, otherwise -4 with
     * the personal list. The personal-list branches read the first personal entry, so they expect
     * that list to be non-empty.
     */
    private fun resetGroup() {
        if (mTeamGroupData.size == 0) {
            setGroupText(mMyGroupData[0])
            mGoodsFirstGroupAdapter?.selectId("我的监控")
            mGoodsSecondGroupAdapter?.newData(mMyGroupData, "-4")
            mParamsMap["groupId"] = "-4"
        } else {
            if (mTeamGroupData[0].groupId == "-3") {
                setGroupText(mTeamGroupData[0])
                mGoodsFirstGroupAdapter?.selectId("团队监控")
                mGoodsSecondGroupAdapter?.newData(mTeamGroupData, "-3")
                mParamsMap["groupId"] = "-3"
            } else {
                mGoodsFirstGroupAdapter?.selectId("我的监控")
                setGroupText(mMyGroupData[0])
                mGoodsSecondGroupAdapter?.newData(mMyGroupData, "-4")
                mParamsMap["groupId"] = "-4"
            }
        }

        // For type 0 the group doesn't apply, so the default is dropped from the parameters but
        // the picker still shows it.
        if (mParamsMap["type"] == "0") {
            mParamsMap.remove("groupId")
        }
    }

    /**
     * Goods style list, filled later by onStyleSuc.
     */
    private fun initGoodsStyle() {
        val layoutGoodsStyle = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStyle).mView.findViewById<FrameLayout>(R.id.flContent))
        layoutGoodsStyle.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        mStyleAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, ArrayList<String>())
        layoutGoodsStyle.findViewById<RecyclerView>(R.id.rvPresell).adapter = mStyleAdapter
        mStyleAdapter?.setOnItemClickListener { adapter, view, position ->
            val content = adapter.data[position] as String
            // Choosing 不限 stores an empty propertyString, while a reset removes the key; the
            // summary reads both as empty.
            if (content == mStyleAdapter?.mTitle) return@setOnItemClickListener
            val text = if (content == "不限") "" else content
            mParamsMap["propertyString"] = text
            mStyleAdapter?.select(content)
            setGoodsStyleText()
        }
    }

    private fun setGoodsStyleText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStyle).setValue(mParamsMap["propertyString"] ?: "")
    }

    /**
     * Leaves propertyString untouched while the section is hidden.
     */
    private fun resetGoodsStyleText(){
        if(mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStyle).visibility == View.GONE) return
        mParamsMap.remove("propertyString")
        setGoodsStyleText()
    }

    /**
     * 商品价格区间数据
     */
    private fun initPriceData(): ArrayList<PriceBean> {
        // Price presets. The first entry, 不限, has both bounds blank, so picking it clears the
        // price range.
        return ArrayList<PriceBean>().apply {
            add(PriceBean("", "", "不限"))
            add(PriceBean("50", "", "50以下"))
            add(PriceBean("100", "50", "50-100"))
            add(PriceBean("200", "100", "100-200"))
            add(PriceBean("300", "200", "200-300"))
            add(PriceBean("400", "300", "300-400"))
            add(PriceBean("500", "400", "400-500"))
            add(PriceBean("600", "500", "500-600"))
            add(PriceBean("700", "600", "600-700"))
            add(PriceBean("800", "700", "700-800"))
            add(PriceBean("900", "800", "800-900"))
            add(PriceBean("1000", "900", "900-1000"))
            add(PriceBean("1500", "1000", "1000-1500"))
            add(PriceBean("", "1500", "1500以上"))
        }
    }

    //销量数据处理
    private fun initSaleData(): ArrayList<PriceBean> {
        // Sale presets, shown as chips only; sale has no typed boxes.
        return ArrayList<PriceBean>().apply {
            add(PriceBean("", "", "不限"))
            add(PriceBean("300", "", "300以下"))
            add(PriceBean("500", "300", "300-500"))
            add(PriceBean("1000", "500", "500-1000"))
            add(PriceBean("2000", "1000", "1000-2000"))
            add(PriceBean("5000", "2000", "2000-5000"))
            add(PriceBean("", "5000", "5000以上"))
        }
    }

    /**
     * Declared before the init block so they exist when construction attaches them; property
     * initializers and init blocks run in textual order.
     */
    private val mPriceMinTextListener: TextChangedListener = TextChangedListener(1)
    private val mPriceMaxTextListener: TextChangedListener = TextChangedListener(2)

    /**
     * Builds the price section: a three-column chip grid of presets plus two typed boxes, both
     * writing minPrice and maxPrice.
     */
    private fun initGoodsPrice() {
        mPriceData = initPriceData()
        val mRoot = mActivity.layoutInflater.inflate(R.layout.layout_goods_price, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).mView.findViewById(R.id.flContent))
        mRoot.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        mRoot.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        mRoot.findViewById<RecyclerView>(R.id.rvPrice).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsPriceAdapter = GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mPriceData)
        mRoot.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter
        val mMinRV = mParamsMap["minPrice"]
        val mMaxRV = mParamsMap["maxPrice"]
        // Highlights the saved range at build time; either key may still be null here.
        mGoodsPriceAdapter?.select(mMinRV, mMaxRV)
        mGoodsPriceAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as PriceBean
            // Tapping the chip whose bounds are already stored does nothing.
            if (item.minPrice == mParamsMap["minPrice"] && item.maxPrice == mParamsMap["maxPrice"]) return@setOnItemClickListener
            // The boxes are cleared first because clearing runs the watchers, which write their
            // own values through savePrice. Writing the chip's bounds afterwards makes the chip
            // win.
            mRoot.findViewById<EditText>(R.id.etMinPrice).setText("")
            mRoot.findViewById<EditText>(R.id.etMaxPrice).setText("")
            mParamsMap["minPrice"] = item.minPrice ?: ""
            mParamsMap["maxPrice"] = item.maxPrice ?: ""
            mGoodsPriceAdapter?.select(item.minPrice, item?.maxPrice)
            setPriceText()
        }
    }

    /**
     * Stores a typed range. If both bounds are set and reversed they are swapped, so 500 and 100
     * are stored as min 100 and max 500; the boxes still show what was typed. A missing bound is
     * stored as an empty string.
     */
    private fun savePrice(minPriceParam: Int?, maxPriceParam: Int?) {
        var minPrice: Int? = minPriceParam
        var maxPrice: Int? = maxPriceParam
        if (minPrice != null && maxPrice != null) {
            if (minPrice > maxPrice) {
                val temp = minPrice
                minPrice = maxPrice
                maxPrice = temp
            }
        }
        mParamsMap["minPrice"] = minPrice?.toString() ?: ""
        mParamsMap["maxPrice"] = maxPrice?.toString() ?: ""
        // A typed range that matches a preset also highlights that chip.
        mGoodsPriceAdapter?.select(minPrice?.toString(), maxPrice?.toString())
        setPriceText()
    }

    /**
     * Summary for the price section: both bounds give 100-200, equal bounds give 100, only min
     * gives 1500以上, only max gives 50以下, and neither gives an empty label.
     */
    private fun setPriceText() {
        val min = mParamsMap["minPrice"]
        val max = mParamsMap["maxPrice"]
        val priceSB = StringBuilder()
        if (min.isNullOrBlank() || max.isNullOrBlank()) {
            if (!min.isNullOrBlank()) priceSB.append(min).append("以上")
            else if (!max.isNullOrBlank()) priceSB.append(max).append("以下")
        } else {
            if (min == max) {
                priceSB.append(min)
            } else {
                priceSB.append(min).append("-").append(max)
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).setValue(priceSB.toString())
    }

    /**
     * Unlike the list resets, this keeps the keys and writes empty strings into them.
     */
    private fun resetPrice() {
        if(mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).visibility == View.GONE) return
        mParamsMap["minPrice"] = ""
        mParamsMap["maxPrice"] = ""
        mGoodsPriceAdapter?.select("", "")
        setPriceText()
    }

    /**
     * Builds the sale section as a three-column chip grid over the sale presets.
     */
    private fun initGoodsSale() {
        mSaleData = initSaleData()
        val mRoot = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsSale).mView.findViewById(R.id.flContent))
        mRoot.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val list = ArrayList<String>()
        mSaleData?.forEach {
            list.add(it.title ?: "")
        }
        mGoodsSaleAdapter = GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mSaleData)
        mRoot.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsSaleAdapter
        mGoodsSaleAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mSaleData!![position]
            if (item.minPrice == mParamsMap["minSaleVolume"] && item.maxPrice == mParamsMap["maxSaleVolume"]) return@setOnItemClickListener
            mParamsMap["minSaleVolume"] = item.minPrice ?: ""
            mParamsMap["maxSaleVolume"] = item.maxPrice ?: ""
            mGoodsSaleAdapter?.select(item.minPrice ?: "", item.maxPrice ?: "")
            setSaleText()
        }
    }

    /**
     * Same label format as setPriceText, over the sale keys; for example 1000 and 2000 show as
     * 1000-2000.
     */
    private fun setSaleText() {
        val min = mParamsMap["minSaleVolume"]
        val max = mParamsMap["maxSaleVolume"]
        val priceSB = StringBuilder()
        if (min.isNullOrBlank() || max.isNullOrBlank()) {
            if (!min.isNullOrBlank()) priceSB.append(min).append("以上")
            else if (!max.isNullOrBlank()) priceSB.append(max).append("以下")
        } else {
            if (min == max) {
                priceSB.append(min)
            } else {
                priceSB.append(min).append("-").append(max)
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsSale).setValue(priceSB.toString())
    }

    /**
     * Keeps both sale keys present but empty, matching resetPrice.
     */
    private fun resetSale(){
        if(mContentView.findViewById<FilterItemView>(R.id.mFiGoodsSale).visibility == View.GONE) return
        mParamsMap["minSaleVolume"] = ""
        mParamsMap["maxSaleVolume"] = ""
        mGoodsSaleAdapter?.select("", "")
        setSaleText()
    }

    /**
     * Word-field list for 热词 mode, filled by onGetShopTypeSuccess. It stores the choice under
     * category, with 不限 stored as empty.
     */
    private fun initWordsCategory() {
        val layoutIndustry = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiWordsField).mView.findViewById<FrameLayout>(R.id.flContent))
        layoutIndustry.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        mWordsFieldAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, ArrayList<String>())
        layoutIndustry.findViewById<RecyclerView>(R.id.rvPresell).adapter = mWordsFieldAdapter
        mWordsFieldAdapter?.setOnItemClickListener { adapter, view, position ->
            val industry = adapter.data[position] as String
            if (industry == mWordsFieldAdapter?.mTitle) return@setOnItemClickListener
            val text = if (industry == "不限") "" else industry
            mParamsMap["category"] = text
            mWordsFieldAdapter?.select(industry)
            setWordsCategory()
        }
    }

    private fun setWordsCategory() {
        mContentView.findViewById<FilterItemView>(R.id.mFiWordsField).setValue(mParamsMap["category"] ?: "")
    }

    private fun resetWordsCategory() {
        if(mContentView.findViewById<FilterItemView>(R.id.mFiWordsField).visibility == View.GONE) return
        mParamsMap.remove("category")
        setWordsCategory()
    }

    /**
     * Shop-type list. It starts with only 不限 so the section isn't empty before the presenter
     * result arrives, and stores the choice under labelType.
     */
    private fun initShopType() {
        val layoutIndustry = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiShopType).mView.findViewById<FrameLayout>(R.id.flContent))
        layoutIndustry.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        list.add("不限")
        mShopTypeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        layoutIndustry.findViewById<RecyclerView>(R.id.rvPresell).adapter = mShopTypeAdapter
        mShopTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            val industry = adapter.data[position] as String
            if (industry == mShopTypeAdapter?.mTitle) return@setOnItemClickListener
            // list[0] is the 不限 row added here, and onGetShopTypeSuccess also puts 不限 first.
            val text = if (industry == list[0]) "" else industry
            mParamsMap["labelType"] = text
            mShopTypeAdapter?.select(industry)
            mShopTypeAdapter?.notifyDataSetChanged()
            setShopTypeText()
        }
    }

    /**
     * 店铺类型
     */
    private fun setShopTypeText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).setValue(mParamsMap["labelType"] ?: "")
    }

    private fun resetShopType() {
        if(mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility == View.GONE) return
        mParamsMap.remove("labelType")
        setShopTypeText()
    }

    /**
     * Shop-style list with the same pattern, stored under labelStyle; onStyleSuc fills it when the
     * goods style section is hidden.
     */
    private fun initShopStyle() {
        val layoutIndustry = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).mView.findViewById<FrameLayout>(R.id.flContent))
        layoutIndustry.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        list.add("不限")
        mShopStyleAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        layoutIndustry.findViewById<RecyclerView>(R.id.rvPresell).adapter = mShopStyleAdapter
        mShopStyleAdapter?.setOnItemClickListener { adapter, view, position ->
            val industry = adapter.data[position] as String
            if (industry == mShopStyleAdapter?.mTitle) return@setOnItemClickListener
            val text = if (industry == "不限") "" else industry
            mParamsMap["labelStyle"] = text
            mShopStyleAdapter?.select(industry)
            mShopStyleAdapter?.notifyDataSetChanged()
            setShopStyleText()
        }
    }

    private fun setShopStyleText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).setValue(mParamsMap["labelStyle"] ?: "")
    }

    private fun resetShopStyle() {
        if(mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility == View.GONE) return
        mParamsMap.remove("labelStyle")
        setShopStyleText()
    }

    /**
     * Must stay below every property declaration: initializers run top to bottom, and this block
     * uses mParamsMap, the adapter fields and the price watchers.
     */
    init {
        paramsMap?.let {
            for ((key, value) in it) {
                mParamsMap[key] = value
            }
        }
        mEnterType = mParamsMap["enterType"] ?: ""
        // The snapshot is taken before onViewCreate. onViewCreate sets mContentView, which
        // addStatusListener and initEnterType then read.
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        initEnterType()
        // The same option requests are made again by show below.
        if (mEnterType == "商品") {
            mPresenter?.apply {
                getTaobaoTopGoodsStyle(
                    mParamsMap["rootCategoryId"] ?: "",
                    mParamsMap["categoryId"] ?: "",
                    mParamsMap["labelType"] ?: ""
                )
            }
        } else if (mEnterType == "热词") {
            mPresenter?.apply {
                getWordsCategory(
                    mParamsMap["rootCategoryId"] ?: "",
                    mParamsMap["categoryId"] ?: ""
                )
            }
        } else if (mEnterType == "店铺") {
            mPresenter?.apply {
                getShopTypeList(mParamsMap["rootCategoryId"] ?: "")
                getUserCustom(mParamsMap["rootCategoryId"] ?: "")
            }
        }

        // Construction ends by opening the panel, which copies the parameters again and plays the
        // slide-in.
        show(paramsMap ?: hashMapOf())
    }

    /**
     * Sets mContentView first, because the section builders and resetGroup look views up through
     * it. The presenter is attached before any section is built.
     */
    private fun onViewCreate(view: View) {
        mContentView = view
        mViewLoading = view.findViewById(R.id.viewLoading)
        initPresenter()
        initGoodsStyle()
        initShopStyle()
        initShopType()
        initWordsCategory()
        initGroup()
        initGoodsPrice()
        initGoodsSale()
    }
}
