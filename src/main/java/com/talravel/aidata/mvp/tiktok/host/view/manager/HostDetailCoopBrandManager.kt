/*
 * Shows a slide-up filter panel over a blurred snapshot of the current screen and returns the
 * chosen brand-cooperation filter to a caller-supplied callback. The constructor runs a fixed
 * sequence: it attaches a presenter, blurs the screen into the background, wires the close and
 * confirm buttons, builds the cooperation-type list, and then calls show. Filter choices are
 * written into mParamsMap as they are clicked. The map is handed to the callback when the right
 * button is pressed. The two FilterItemViews form an accordion: expanding one collapses the other.
 * hide and dismiss reverse the show animation, and dismiss also releases the presenter and the
 * blurred bitmap.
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
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.lib.model.MCNBean
import com.talravel.aidata.mvp.tiktok.host.model.HostCoopShopBean
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerImpl
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import com.talravel.aidata.mvp.tiktok.monitor.presenter.TiktokBaseManagerPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * The function callback receives the filter map on confirm; paramsMap seeds that map and may be
 * null, which yields an empty map.
 */
class HostDetailCoopBrandManager(activity: Activity, view: View, type: String, paramsMap: HashMap<String, String>? = null, function: (HashMap<String, String>) -> Unit) : TiktokBaseManagerContract.View, TiktokBaseManagerImpl {

    private var mPresenter: TiktokBaseManagerPresenter? = null

    private var mCoopTypeAdapter: BaseTypeAdapter? = null
    private var mShopTypeAdapter: BaseTypeAdapter? = null

    /**
     * Holds the filter keys "commerceType" and "itemTypeSource"; each show call replaces it with a
     * fresh copy of the caller's map.
     */
    private var mParamsMap = hashMapOf<String, String>()
    private var mType = ""
    private var mFunction: (HashMap<String, String>) -> Unit

    lateinit var mActivity: Activity
    var mViewLoading: View? = null
    /**
     * Keys 1 and 2 identify the shop-type and cooperation-type items; collapseOtherItem and hide
     * iterate this map.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    // 背景模糊图片
    var mBlur: Bitmap? = null

    /**
     * Order matters: initRootView works on the view argument because mContentView is a lateinit
     * that is set only in onViewCreate, and both initCoopType and addStatusListener read
     * mContentView.
     */
    init {
        if (paramsMap != null) {
            for ((k, v) in paramsMap) {
                mParamsMap[k] = v
            }
        }
        mActivity = activity
        mFunction = function
        mType = type

        initPresenter()
        initRootView(view)
        onViewCreate(view)
        addStatusListener()

        // Construction itself slides the panel in, with the cooperation label chosen from any
        // commerceType already in paramsMap.
        show(mParamsMap, type, function)
    }

    override fun showCoopBrandList(list: List<HostCoopShopBean>) {
        super.showCoopBrandList(list)
    }

    override fun showCoopShopList(list: List<HostCoopShopBean>) {
        super.showCoopShopList(list)
    }

    private fun initCoopType() {
        val view = mActivity.layoutInflater
        val parent = mContentView.findViewById<FilterItemView>(R.id.mFiCooperType).mView.findViewById<FrameLayout>(R.id.flContent)
        // inflate with a parent attaches the layout to flContent and returns that parent, so the
        // following findViewById searches inside the filter item.
        val realView = view.inflate(R.layout.layout_presell_day, parent)
        val rvPresell = realView.findViewById<RecyclerView>(R.id.rvPresell)
        rvPresell.layoutManager = LinearLayoutManager(mActivity)

        val source = mutableListOf<String>().apply {
            add("直播合作品牌")
            add("作品合作品牌")
        }
        mCoopTypeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, source)
        rvPresell.adapter = mCoopTypeAdapter

        // Clicking the already selected title (mTitle) returns early; otherwise the label is
        // mapped, e.g. "作品合作品牌" writes commerceType=VideoSale, and any other title falls back to
        // LiveSale.
        mCoopTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            val title = adapter.data[position] as String
            if (title == mCoopTypeAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            val text = if (title == "不限") "" else title
            mParamsMap["commerceType"] = when (title) {
                "直播合作品牌" -> {
                    "LiveSale"
                }
                "作品合作品牌" -> {
                    "VideoSale"
                }
                else -> {
                    "LiveSale"
                }
            }
            mCoopTypeAdapter?.select(title)
            setCoopShopTypeText(text)
        }
        // Leaves the item value blank at build time; show, which runs right after construction,
        // then sets the real label.
        setCoopShopTypeText("")
    }

    private fun setCoopShopTypeText(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiCooperType).setValue(title)
    }

    private fun resetCoopShopType() {
        // Resets to the adapter's first entry, "直播合作品牌", so commerceType becomes LiveSale; an
        // empty adapter gives "", which also maps to LiveSale, so the key is always present after
        // a reset.
        val title = mCoopTypeAdapter?.data?.firstOrNull() ?: ""
        mParamsMap["commerceType"] = when (title) {
            "直播合作品牌" -> {
                "LiveSale"
            }
            "作品合作品牌" -> {
                "VideoSale"
            }
            else -> {
                "LiveSale"
            }
        }
        mCoopTypeAdapter?.select(title)
        setCoopShopTypeText(title)
    }

    private fun initShopType() {
        val view = mActivity.layoutInflater
        val parent = mContentView.findViewById<FilterItemView>(R.id.mFiShopType).mView.findViewById<FrameLayout>(R.id.flContent)
        val realView = view.inflate(R.layout.layout_presell_day, parent)
        val rvPresell = realView.findViewById<RecyclerView>(R.id.rvPresell)
        rvPresell.layoutManager = LinearLayoutManager(mActivity)

        val source = mutableListOf<String>().apply {
            add("不限")
            add("抖音店铺")
            add("淘系店铺")
        }
        mShopTypeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, source)
        rvPresell.adapter = mShopTypeAdapter

        mShopTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            val title = adapter.data[position] as String
            if (title == mShopTypeAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            val text = if (title == "不限") "" else title
            // "不限" maps to an empty itemTypeSource and shows a blank value; the two shop labels
            // map to xiaoDian and taoBao.
            mParamsMap["itemTypeSource"] = when (title) {
                "抖音店铺" -> {
                    "xiaoDian"
                }
                "淘系店铺" -> {
                    "taoBao"
                }
                else -> {
                    ""
                }
            }
            mShopTypeAdapter?.select(title)
            setShopTypeText(text)
        }
        setShopTypeText("")
    }

    private fun setShopTypeText(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).setValue(title)
    }

    private fun resetShopType() {
        // Unlike the cooperation reset, this removes the key entirely and clears the selection
        // with an empty title.
        mParamsMap.remove("itemTypeSource")
        mShopTypeAdapter?.select("")
        setShopTypeText("")
    }

    private lateinit var mContentView: View
    private fun showView() {
        // Y moves from one full own height below to 0, so the panel slides up from the bottom over
        // 500 ms.
        val anim = TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f)
        anim.duration = 500
        mContentView.visibility = View.VISIBLE
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The dimmed backdrop is applied only once the slide-in finishes, so it does not
                // move with the panel.
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })

        mContentView.startAnimation(anim)
    }

    private fun onViewCreate(view: View) {
        mContentView = view
        mViewLoading = mContentView.findViewById(R.id.viewLoading)

        // Only the cooperation filter is visible; the shop-type item stays hidden.
        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE

        initCoopType()
    }

    /**
     * Collapses every expanded item except the given key; e.g. expanding the cooperation item
     * calls this with 2, which collapses item 1 if it is open.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.let { map ->
            for ((k, v) in map) {
                if (k != item) {
                    if (!v.isCollapse) {
                        v.changeStatus()
                    }
                }
            }
        }
    }

    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(1)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiCooperType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(2)
                }
            }
        })
    }

    private fun initRootView(view: View) {
        val decorView = mActivity.window.decorView
        // createBitmap rejects a zero width or height, so the activity's decor view must already
        // be laid out when the manager is constructed.
        val bitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decorView.draw(canvas)
        // The blurred copy is stored in mBlur so that dismiss can recycle it later.
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20f)
        view.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(mBlur)

        // isFastClick returning true drops a repeated tap, so hide is not started twice in quick
        // succession.
        view.findViewById<ImageView>(R.id.mIvClose).setOnClickListener {
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }

            hide()
        }

        mFiItems = hashMapOf<Int, FilterItemView>().apply {
            put(1, view.findViewById<FilterItemView>(R.id.mFiShopType))
            put(2, view.findViewById<FilterItemView>(R.id.mFiCooperType))
        }

        view.findViewById<LeftRightButton>(R.id.mLrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            override fun onLeftClick() {
                // The left button resets only the cooperation type and neither closes the panel
                // nor calls the callback.
                resetCoopShopType()
            }

            override fun onRightClick() {
                if (AppUtils.isFastClick()) {
                    return
                }

                hide()
                // The callback gets the live mParamsMap object, not a copy; later clicks edit that
                // same object until the next show call replaces it.
                mFunction(mParamsMap)
            }

        })
    }

    private fun initPresenter() {
        mPresenter = TiktokBaseManagerPresenter()
        mPresenter?.attachView(this)
    }

    override fun dismiss() {
        // hide is only animated if the panel is still showing; the cleanup below runs either way.
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mPresenter?.detachView()
        // The ImageView drops the bitmap before it is recycled, so the view never draws a recycled
        // bitmap.
        mContentView.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(null)
        mBlur?.run {
            if (!isRecycled) {
                this
            } else {
                null
            }
        }?.recycle()
    }

    override fun hide() {
        // This is the reverse of showView: the panel moves from 0 to one own height down.
        val anim = TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f)
        anim.duration = 500
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // All items are collapsed when the slide-out ends, so the next show starts with
                // every filter folded.
                mFiItems?.let { map ->
                    for (item in map) {
                        if (!item.value.isCollapse) {
                            item.value.changeStatus()
                        }
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
                // The dim is cleared when the slide-out starts, so the panel leaves over an
                // undimmed background.
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }
        })

        mContentView.startAnimation(anim)
    }

    override fun show(paramsMap: HashMap<String, String>, type: String, function: (HashMap<String, String>) -> Unit) {
        // A fresh copy means clicks in the panel never modify the map the caller passed in.
        mParamsMap = hashMapOf<String, String>().apply {
            if (paramsMap != null) {
                for ((k, v) in paramsMap) {
                    put(k, v)
                }
            }
        }
        mFunction = function
        mType = type

        val commerceType = mParamsMap["commerceType"] ?: ""
        // A missing or unrecognised commerceType shows the live-sale label, although the map
        // itself keeps its original value until the user clicks or resets.
        val label = when (commerceType) {
            "LiveSale" -> "直播合作品牌"
            "VideoSale" -> "作品合作品牌"
            else -> "直播合作品牌"
        }
        mCoopTypeAdapter?.select(label)
        setCoopShopTypeText(label)

        showView()
    }

    override fun showLoading() {
        // The loading overlay is toggled through the presenter's View contract; it stays null-safe
        // if the layout lacks viewLoading.
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun showError(msg: String?) {
    }

    override fun complete() {
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    override fun showInvalidAccount(type: Int) {
    }

    override fun onCategoryDataSuc(list: ArrayList<CategoryBean>) {
    }

    override fun onMCNDataSuc(list: ArrayList<MCNBean>) {
    }

    override fun onFromAreaSuc(list: ArrayList<TiktokFromAreaBean>) {
    }

    override fun onStyleDataSuc(list: ArrayList<String>) {
    }

    override fun onDatePickerResult(startDate: String, endDate: String) {
    }
}
