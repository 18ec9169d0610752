/*
 * Drives a slide-up filter panel whose selections build a string-keyed parameter map that is
 * handed to a caller-supplied callback when the user confirms. The constructor wires a presenter,
 * a blurred backdrop, six collapsible FilterItemView sections and their list adapters, then calls
 * show. Each section follows one pattern: an init method fills a RecyclerView and writes the
 * picked value into the shared mParamsMap on click, a set method mirrors the label on the section
 * header, and a reset method removes the key. show replaces the map with a copy of the caller's
 * values and maps each stored code back to a visible label. Presenter callbacks later fill the
 * style and area lists asynchronously.
 */
package com.talravel.aidata.mvp.tiktok.top.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.lib.model.MCNBean
import com.talravel.aidata.mvp.aidata.search.model.SaleTimeModel
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerImpl
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import com.talravel.aidata.mvp.tiktok.monitor.presenter.TiktokBaseManagerPresenter
import com.talravel.aidata.mvp.tiktok.monitor.view.adapter.FromAreaAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

class TiktokTopChooseManager : TiktokBaseManagerContract.View, TiktokBaseManagerImpl {
    /**
     * Entry type string; initEnterType switches on it to decide which of the six sections are
     * visible.
     */
    private var mType: String

    private lateinit var mContentView: View
    private var mViewLoading: View? = null
    /**
     * Blurred snapshot of the activity window shown behind the panel; recycled in dismiss once the
     * ImageView no longer holds it.
     */
    var mBlur: Bitmap? = null

    private var mPresenter: TiktokBaseManagerPresenter? = null

    private var mFromAreaAdapter: FromAreaAdapter? = null
    private var mStyleAdapter: BaseTypeAdapter? = null
    private var mPublishTimeAdapter: BaseTypeAdapter? = null
    private var mPriceAdapter: BaseTypeAdapter? = null
    private var mIsBrandGoodsAdapter: BaseTypeAdapter? = null
    private var mShopTypeAdapter: BaseTypeAdapter? = null

    /**
     * Section views keyed 1 to 6 (area, brand, price, style, publish time, shop source); the keys
     * must match the numbers passed to collapseOtherItem by the status listeners.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    /**
     * Receives mParamsMap when the right-hand confirm button is pressed.
     */
    private var mFunction: (HashMap<String, String>) -> Unit

    /**
     * Fixed price options; kept so show can look up the label for a stored priceLevel code.
     */
    private var mPriceData: ArrayList<PriceBean>? = null

    private var mPublishTimeData: ArrayList<SaleTimeModel>? = null

    var mActivity: Activity
    /**
     * Working set of filter parameters; every click handler and reset writes here, and show
     * replaces it with a new map.
     */
    private var mParamsMap = HashMap<String, String>()

    /**
     * Copies the incoming map rather than keeping the caller's instance, so panel edits do not
     * reach the caller until confirm.
     */
    constructor(activity: Activity, view: View, type: String, paramsMap: HashMap<String, String>? = null, function: (HashMap<String, String>) -> Unit) {
        mFunction = function
        mActivity = activity
        mType = type
        paramsMap?.entries?.forEach {
            mParamsMap[it.key] = it.value
        }

        // Order matters: the presenter must exist before getFromAreaList, onViewCreate assigns the
        // lateinit mContentView that addStatusListener and show read, and show runs last once
        // every adapter is built.
        initPresenter()
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        mPresenter?.getFromAreaList()
        // show copies paramsMap again into a fresh mParamsMap, so the copy made above is replaced
        // here.
        show(mParamsMap, mType, mFunction)
    }

    /**
     * Every branch sets the visibility of all six sections, so switching the type never leaves a
     * section from the previous type showing; unknown types fall into the else branch, which shows
     * only the style section under a different title.
     */
    private fun initEnterType() {
        when (mType) {
            "作品" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiStyle).setTitle("作品风格")
                mContentView.findViewById<FilterItemView>(R.id.mFiStyle).setVisibility(View.VISIBLE)
                mContentView.findViewById<FilterItemView>(R.id.mFiPublishTime).setVisibility(View.VISIBLE)

                mContentView.findViewById<FilterItemView>(R.id.mFiFromArea).setVisibility(View.GONE)
                mContentView.findViewById<FilterItemView>(R.id.mFiShopResource).setVisibility(View.GONE)
                mContentView.findViewById<FilterItemView>(R.id.mFiIsBrandGoods).setVisibility(View.GONE)
                mContentView.findViewById<FilterItemView>(R.id.mFiPrice).setVisibility(View.GONE)
            }
            "商品" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiFromArea).setVisibility(View.VISIBLE)
                mContentView.findViewById<FilterItemView>(R.id.mFiIsBrandGoods).setVisibility(View.VISIBLE)
                mContentView.findViewById<FilterItemView>(R.id.mFiPrice).setVisibility(View.VISIBLE)

                mContentView.findViewById<FilterItemView>(R.id.mFiShopResource).setVisibility(View.GONE)
                mContentView.findViewById<FilterItemView>(R.id.mFiStyle).setVisibility(View.GONE)
                mContentView.findViewById<FilterItemView>(R.id.mFiPublishTime).setVisibility(View.GONE)
            }
            "店铺" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopResource).setVisibility(View.VISIBLE)

                mContentView.findViewById<FilterItemView>(R.id.mFiStyle).setVisibility(View.GONE)
                mContentView.findViewById<FilterItemView>(R.id.mFiPublishTime).setVisibility(View.GONE)
                mContentView.findViewById<FilterItemView>(R.id.mFiFromArea).setVisibility(View.GONE)
                mContentView.findViewById<FilterItemView>(R.id.mFiIsBrandGoods).setVisibility(View.GONE)
                mContentView.findViewById<FilterItemView>(R.id.mFiPrice).setVisibility(View.GONE)
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiStyle).setTitle("带货风格")
                mContentView.findViewById<FilterItemView>(R.id.mFiStyle).setVisibility(View.VISIBLE)

                mContentView.findViewById<FilterItemView>(R.id.mFiShopResource).setVisibility(View.GONE)
                mContentView.findViewById<FilterItemView>(R.id.mFiPublishTime).setVisibility(View.GONE)
                mContentView.findViewById<FilterItemView>(R.id.mFiFromArea).setVisibility(View.GONE)
                mContentView.findViewById<FilterItemView>(R.id.mFiIsBrandGoods).setVisibility(View.GONE)
                mContentView.findViewById<FilterItemView>(R.id.mFiPrice).setVisibility(View.GONE)
            }
        }
    }

    /**
     * The id is the day count later sent as recordTime; the first entry has a null id and is
     * handled by removing the key instead.
     */
    private fun initPublishTimeData(): ArrayList<SaleTimeModel> {
        val data = ArrayList<SaleTimeModel>()
        data.add(SaleTimeModel("", null, "", "不限"))
        data.add(SaleTimeModel("", 1, "", "昨日"))
        data.add(SaleTimeModel("", 3, "", "近3天"))
        data.add(SaleTimeModel("", 7, "", "近7天"))
        data.add(SaleTimeModel("", 15, "", "近15天"))
        data.add(SaleTimeModel("", 30, "", "近30天"))
        return data
    }

    private fun initShopType() {
        // Inflates the option list straight into the section's flContent container, so each init
        // method must run only once per view or the lists would stack.
        val rootView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiShopResource).mView.findViewById(R.id.flContent))
        rootView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val data = ArrayList<String>()
        data.add("不限")
        data.add("抖音")
        data.add("淘宝")

        mShopTypeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)

        rootView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mShopTypeAdapter
        mShopTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as String
            // Clicking the option that is already selected does nothing, avoiding a redundant map
            // write and redraw.
            if ((item) == mShopTypeAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            val title = if (item == "不限") "" else item
            // The code is chosen by position in the local list: index 1 gives "100", index 2 gives
            // "101", and the first entry stores an empty string rather than removing the key.
            val shopType = when (data.indexOf(item)) {
                1 -> "100"
                2 -> "101"
                else -> ""
            }
            mParamsMap.put("shopType", shopType)
            mShopTypeAdapter?.select(item)
            setShopTypeText(title)
        }
        // Starts with an empty header label; show later restores the label from any incoming
        // shopType.
        setShopTypeText("")
    }

    private fun setShopTypeText(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiShopResource).setValue(title)
    }

    private fun resetShopType() {
        mParamsMap.remove("shopType")
        mShopTypeAdapter?.select("")
        setShopTypeText("")
    }

    /**
     * Grid of three columns; the six publish-time options fill two rows inside a container fixed
     * at 156dp.
     */
    private fun initPublishTime() {
        mPublishTimeData = initPublishTimeData()
        val rootView = mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter, mContentView.findViewById<FilterItemView>(R.id.mFiPublishTime).mView.findViewById(R.id.flContent))
        val mCl = rootView.findViewById<ConstraintLayout>(R.id.mCl)
        mCl.layoutParams.height = AppUtils.dp2px(156f)
        rootView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val data = ArrayList<String>()
        // Null titles become empty strings so the adapter list keeps the same positions as
        // mPublishTimeData, which the click handler relies on via getOrNull(position).
        mPublishTimeData?.forEach {
            data.add(it.title ?: "")
        }
        mPublishTimeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, data)
        rootView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mPublishTimeAdapter
        mPublishTimeAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mPublishTimeData?.getOrNull(position)
            if (item?.title == mPublishTimeAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            // The first option removes recordTime entirely; any other stores its day count, e.g.
            // picking the seven-day entry stores "7".
            val title = if (item?.title == "不限") {
                mParamsMap.remove("recordTime")
                ""
            } else {
                mParamsMap.put("recordTime", item?.id.toString())
                item?.title ?: ""
            }
            mPublishTimeAdapter?.select(title)
            setPublishTime(title)
        }
        setPublishTime("")
    }

    private fun setPublishTime(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiPublishTime).setValue(title)
    }

    private fun resetPublishTime() {
        mParamsMap.remove("recordTime")
        mPublishTimeAdapter?.select("")
        setPublishTime("")
    }

    /**
     * Each entry carries two numeric strings plus a label; only minPrice is read in this class,
     * both for the request and for restoring the label in show.
     */
    private fun initPriceData(): ArrayList<PriceBean> {
        val data = ArrayList<PriceBean>()
        data.add(PriceBean("", "", "不限"))
        data.add(PriceBean("5000", "0", "50以下"))
        data.add(PriceBean("10000", "5000", "50-100"))
        data.add(PriceBean("20000", "10000", "100-200"))
        data.add(PriceBean("30000", "20000", "200-300"))
        data.add(PriceBean("50000", "30000", "300-500"))
        data.add(PriceBean("100000", "50000", "500-1000"))
        data.add(PriceBean("150000", "100000", "1000-1500"))
        data.add(PriceBean("", "150000", "1500以上"))
        return data
    }

    /**
     * Same three-column grid as publish time; nine price options give three rows within the fixed
     * 156dp height.
     */
    private fun initPrice() {
        mPriceData = initPriceData()
        val rootView = mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter, mContentView.findViewById<FilterItemView>(R.id.mFiPrice).mView.findViewById(R.id.flContent))
        val mCl = rootView.findViewById<ConstraintLayout>(R.id.mCl)
        mCl.layoutParams.height = AppUtils.dp2px(156f)
        rootView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val data = ArrayList<String>()
        mPriceData?.forEach {
            data.add(it.title)
        }
        mPriceAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, data)
        rootView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mPriceAdapter
        mPriceAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mPriceData?.getOrNull(position)
            if (item?.title == mPriceAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            val title = if (item?.title == "不限") "" else item?.title ?: ""
            // Even the first option writes priceLevel, using its empty minPrice, instead of
            // removing the key.
            val minPrice = (item?.minPrice ?: "")
            mParamsMap.put("priceLevel", minPrice)
            mPriceAdapter?.select(title)
            setPrice(title)
        }
        setPrice("")
    }

    private fun setPrice(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiPrice).setValue(title)
    }

    private fun resetPrice() {
        mParamsMap.remove("priceLevel")
        mPriceAdapter?.select("")
        setPrice("")
    }

    /**
     * The area list starts empty and is filled when the presenter's getFromAreaList result arrives
     * in onFromAreaSuc.
     */
    private fun initFromArea() {
        val rootView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiFromArea).mView.findViewById(R.id.flContent))
        rootView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        mFromAreaAdapter = FromAreaAdapter(R.layout.item_goods_choose_line_text)
        rootView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mFromAreaAdapter
        mFromAreaAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as TiktokFromAreaBean
            // Compares against the adapter's selected name to ignore a click on the current
            // choice.
            if (item.province == mFromAreaAdapter?.mSelectName) {
                return@setOnItemClickListener
            }
            // The first option stores an empty deliveryAddress and clears the header label; a null
            // province is also stored as empty.
            val title = if (item.province == "不限") {
                ""
            } else {
                item.province ?: ""
            }
            mParamsMap.put("deliveryAddress", title)
            mFromAreaAdapter?.selectName(title)
            setFromArea(title)
        }
    }

    private fun setFromArea(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiFromArea).setValue(title)
    }

    private fun resetFromArea() {
        mParamsMap.remove("deliveryAddress")
        mFromAreaAdapter?.selectName("")
        setFromArea("")
    }

    /**
     * Brand filter with three fixed options mapped to numeric codes by position.
     */
    private fun initIsBrandGoods() {
        val rootView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiIsBrandGoods).mView.findViewById(R.id.flContent))
        rootView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val data = ArrayList<String>()
        data.add("不限")
        data.add("只看品牌官方")
        data.add("不看品牌官方")
        mIsBrandGoodsAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)

        rootView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsBrandGoodsAdapter
        mIsBrandGoodsAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as String
            if ((item) == mIsBrandGoodsAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            val title = if (item == "不限") "" else item
            // Example: picking index 1 stores isOfficialBrand "1" and index 2 stores "2"; show
            // reverses this mapping to restore the label.
            val isOfficialBrand = when (data.indexOf(item)) {
                1 -> "1"
                2 -> "2"
                else -> ""
            }
            mParamsMap.put("isOfficialBrand", isOfficialBrand)
            mIsBrandGoodsAdapter?.select(item)
            setIsBrandGoodsText(title)
        }
        setIsBrandGoodsText("")
    }

    private fun setIsBrandGoodsText(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsBrandGoods).setValue(title)
    }

    private fun resetIsBrandGoods() {
        mParamsMap.remove("isOfficialBrand")
        mIsBrandGoodsAdapter?.select("")
        setIsBrandGoodsText("")
    }

    /**
     * The style list starts from the presenter's shared mStyleList and is replaced by
     * onStyleDataSuc once style data for the category loads.
     */
    private fun initStyle() {
        val rootView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiStyle).mView.findViewById(R.id.flContent))
        rootView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        mStyleAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, TiktokBaseManagerPresenter.mStyleList)
        rootView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mStyleAdapter
        mStyleAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as String
            if ((item) == mStyleAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            val title = if (item == "不限") "" else item
            // Stores the label itself as the parameter value, with the first option stored as an
            // empty string.
            mParamsMap.put("streamerStyle", title)
            mStyleAdapter?.select(item)
            mStyleAdapter?.notifyDataSetChanged()
            this.setStyleText()
        }
    }

    /**
     * Reads the header label back from the map, so the header always mirrors the stored
     * streamerStyle value.
     */
    private fun setStyleText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiStyle).setValue(mParamsMap["streamerStyle"] ?: "")
    }

    /**
     * Slides the panel up from one full view height below its resting place over 500 ms.
     */
    private fun showView() {
        val mShowAction = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 1F,
                Animation.RELATIVE_TO_SELF, 0F)
        mShowAction.duration = 500
        mContentView.visibility = View.VISIBLE
        mShowAction.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {

            }

            // The dim backdrop colour is applied only after the slide ends, so the darkened layer
            // does not move with the panel.
            override fun onAnimationEnd(p0: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(p0: Animation?) {

            }

        })
        mContentView.startAnimation(mShowAction)
    }

    /**
     * Assigns mContentView before the init methods, because each of them looks up its section
     * through it.
     */
    private fun onViewCreate(view: View) {
        mContentView = view

        mViewLoading = view.findViewById<View>(R.id.viewLoading)

        initStyle()
        initIsBrandGoods()
        initPublishTime()
        initPrice()
        initFromArea()
        initShopType()
    }

    /**
     * Collapses every expanded section except the one with the given key; passing a key not in
     * mFiItems, such as -1, collapses them all.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.entries?.forEach {
            if (it.key != item) {
                if (!it.value.isCollapse) {
                    it.value.changeStatus()
                }
            }
        }
    }

    /**
     * Gives accordion behaviour: expanding any section collapses the others, using the keys
     * registered in initRootView.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiFromArea).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(1)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiIsBrandGoods).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(2)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiPrice).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(3)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiStyle).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(4)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiPublishTime).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(5)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiShopResource).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(6)
                }
            }
        })
    }

    /**
     * Captures and blurs the current window to use as the panel backdrop, then wires the close,
     * confirm and reset buttons.
     */
    private fun initRootView(view: View) {
        val decorView = mActivity.window.decorView

        // The decor view must already be laid out, since createBitmap rejects a zero width or
        // height.
        val bitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decorView.draw(canvas)
        // Blur radius 20; the resulting bitmap is owned here and freed in dismiss.
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20f)

        view.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(mBlur)

        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        // Gives the spacer view the status bar height so panel content starts below the status
        // bar.
        view.findViewById<View>(R.id.mViewStatusBar)?.layoutParams?.height = statusBarHeight

        view.findViewById<ImageView>(R.id.mIvClose).setOnClickListener {
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            hide()
        }

        // Registers the six sections under the keys used by collapseOtherItem and the status
        // listeners.
        mFiItems = HashMap<Int, FilterItemView>()
        mFiItems?.put(1, view.findViewById<FilterItemView>(R.id.mFiFromArea))
        mFiItems?.put(2, view.findViewById<FilterItemView>(R.id.mFiIsBrandGoods))
        mFiItems?.put(3, view.findViewById<FilterItemView>(R.id.mFiPrice))
        mFiItems?.put(4, view.findViewById<FilterItemView>(R.id.mFiStyle))
        mFiItems?.put(5, view.findViewById<FilterItemView>(R.id.mFiPublishTime))
        mFiItems?.put(6, view.findViewById<FilterItemView>(R.id.mFiShopResource))

        view.findViewById<LeftRightButton>(R.id.mLrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            // Hides the panel first, then passes the current map to the callback; fast repeated
            // taps are ignored.
            override fun onRightClick() {
                if (AppUtils.isFastClick()) {
                    return
                }
                hide()
                mFunction.invoke(mParamsMap)
            }

            // Reset clears every section's key and label but leaves the panel open and does not
            // invoke the callback.
            override fun onLeftClick() {
                resetStyle()
                resetIsBrandGoods()
                resetFromArea()
                resetPrice()
                resetPublishTime()
                resetShopType()
            }
        })
    }

    private fun initPresenter() {
        mPresenter = TiktokBaseManagerPresenter()
        mPresenter?.attachView(this)
    }

    /**
     * Tears the panel down: hides it if still visible, detaches the presenter so late results are
     * not delivered, then frees the blur bitmap.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mPresenter?.detachView()
        // The ImageView is cleared before recycle so it never draws a recycled bitmap.
        mContentView.findViewById<ImageView>(R.id.mIvBlur).setImageDrawable(null)
        mBlur?.takeIf { !it.isRecycled }?.recycle()
    }

    /**
     * Removes streamerStyle, so setStyleText then shows an empty label.
     */
    private fun resetStyle() {
        mParamsMap.remove("streamerStyle")
        mStyleAdapter?.select("")
        this.setStyleText()
    }

    /**
     * Reverse of showView: slides the panel down by its own height, removes the dim backdrop at
     * the start and hides the view at the end.
     */
    override fun hide() {
        val mShowAction = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 1F)
        mShowAction.duration = 500
        mShowAction.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {

            }

            // Collapses any open section so the next show starts with all sections closed, then
            // removes the panel from layout.
            override fun onAnimationEnd(p0: Animation?) {
                mFiItems?.entries?.forEach {
                    if (!it.value.isCollapse) {
                        it.value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(p0: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

        })
        mContentView.startAnimation(mShowAction)
    }

    /**
     * Restores the panel from the given parameters: each stored code is mapped back to its option
     * label for both the adapter and the header.
     */
    override fun show(paramsMap: HashMap<String, String>, type: String, function: (HashMap<String, String>) -> Unit) {

        // A fresh map is created, so a map passed earlier to a callback is not changed by later
        // edits in the panel.
        mParamsMap = HashMap<String, String>()
        paramsMap?.entries?.forEach {
            mParamsMap[it.key] = it.value
        }
        mFunction = function
        mType = type

        initEnterType()//类型切换时 对应不同风格选项

        mContentView.findViewById<ScrollView>(R.id.mSv).smoothScrollTo(0, 0)
        // Style data depends on the root category in the parameters, so it is requested on every
        // show while the style section is visible, with the loading view shown meanwhile.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiStyle).visibility == View.VISIBLE) {
            mPresenter?.getStyleData(mParamsMap?.get("rootCategoryId") ?: "")
            showLoading()
        }

        // Finds the price option whose minPrice equals the stored priceLevel; with no match or no
        // key the label is empty.
        val priceTitle = mPriceData?.filter { it.minPrice == mParamsMap?.get("priceLevel") }?.getOrNull(0)?.title
        mPriceAdapter?.select(priceTitle ?: "")
        setPrice(priceTitle ?: "")

        mStyleAdapter?.select(mParamsMap?.get("streamerStyle") ?: "")
        setStyleText()

        mFromAreaAdapter?.selectName(mParamsMap?.get("deliveryAddress") ?: "")
        setFromArea(mParamsMap?.get("deliveryAddress") ?: "")

        // Matches the stored recordTime against each option's id as a string, e.g. "3" finds the
        // three-day entry; the first entry's null id never matches an absent key.
        val publishTime = mPublishTimeData?.filter { it.id.toString() == mParamsMap?.get("recordTime") }?.getOrNull(0)?.title
        mPublishTimeAdapter?.select(publishTime ?: "")
        setPublishTime(publishTime ?: "")

        // Reverses the brand mapping from initIsBrandGoods; any other value, including absence,
        // yields an empty label.
        val brandGoodsTitle = when (mParamsMap?.get("isOfficialBrand") ?: "") {
            "1" -> "只看品牌官方"
            "2" -> "不看品牌官方"
            else -> ""
        }
        mIsBrandGoodsAdapter?.select(brandGoodsTitle)
        setIsBrandGoodsText(brandGoodsTitle)

        val shopTypeTitle = when (mParamsMap?.get("shopType") ?: "") {
            "100" -> "抖音"
            "101" -> "淘宝"
            else -> ""
        }
        mShopTypeAdapter?.select(shopTypeTitle)
        setShopTypeText(shopTypeTitle)

        // No section has key -1, so this collapses every section before the panel appears.
        collapseOtherItem(-1)

        showView()
    }

    /**
     * An empty result hides the style section entirely; otherwise the list is rebuilt with the
     * first option prepended before the server values.
     */
    override fun onStyleDataSuc(list: ArrayList<String>) {
        if (list.isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiStyle).visibility = View.GONE
            return
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiStyle).visibility = View.VISIBLE
        val data = ArrayList<String>()
        if (list.isNotEmpty()) {
            data.add("不限")
            data.addAll(list)
        }
        // Replaces the initial shared style list with the loaded one.
        mStyleAdapter?.setNewData(data)
    }

    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    /**
     * Fills the area list requested in the constructor and hides the loading view.
     */
    override fun onFromAreaSuc(list: ArrayList<TiktokFromAreaBean>) {
        mFromAreaAdapter?.setNewData(list)
        hideLoading()
    }

    override fun complete() {

    }

    override fun onCategoryDataSuc(list: ArrayList<CategoryBean>) {

    }

    override fun onMCNDataSuc(list: ArrayList<MCNBean>) {

    }

    override fun onDatePickerResult(startDate: String, endDate: String) {

    }

    override fun showError(msg: String?) {

    }

    override fun showInvalidAccount(type: Int) {

    }
}
