/*
 * Drives a slide-up filter panel with two single-choice lists, one for shop source and one for
 * cooperation type, and records each choice as a code under "itemTypeSource" and "commerceType" in
 * a string parameter map. The constructor copies the caller's map, attaches a presenter, blurs a
 * snapshot of the activity behind the panel and fills both lists. It then wires the expand
 * listeners and calls show, so the panel opens as soon as it is built. show turns the stored codes
 * back into labels, selects them and animates the panel in. Confirm hides the panel and passes the
 * map to the callback, reset returns both lists to their first entries, and choosing the second
 * shop source limits the cooperation list to its video option.
 */
package com.talravel.aidata.mvp.tiktok.host.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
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
 * 店铺类型/合作店铺类型筛选弹框管理类
 */
class HostDetailCoopShopManager(activity: Activity, view: View, type: String, paramsMap: HashMap<String, String>? = null, function:  (HashMap<String, String>) -> Unit) : TiktokBaseManagerContract.View, TiktokBaseManagerImpl {
    /**
     * Working copy of the filter parameters. Every write made by the panel goes into this map, and
     * the confirm button hands this same instance to mFunction.
     */
    private var mParamsMap: HashMap<String, String>
    private var mFunction:  (HashMap<String, String>) -> Unit
    private lateinit var mContentView: View
    var mActivity: Activity
    private var mType: String
    var mViewLoading: View? = null
    private var mPresenter: TiktokBaseManagerPresenter? = null
    var mBlur: Bitmap? = null
    /**
     * Keys 1 and 2 are the numbers the expand listeners pass to collapseOtherItem, so a key
     * identifies which item must stay open.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private var mShopTypeAdapter: BaseTypeAdapter? = null
    private var mCoopTypeAdapter: BaseTypeAdapter? = null

    init {
        mParamsMap = HashMap()
        mFunction = function
        mActivity = activity
        mType = type
        // Entries are copied one by one, so selections made in the panel never write into the
        // caller's map.
        paramsMap?.let {
            it.entries.forEach { enter ->
                mParamsMap[enter.key] = enter.value
            }
        }
        // The order matters. onViewCreate assigns the lateinit mContentView that addStatusListener
        // and show read, and it builds the two adapters that show selects in.
        initPresenter()
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        show(mParamsMap, mType, mFunction)
    }

    /**
     * Forwards to the contract's default implementation; this panel adds no handling of its own.
     */
    override fun showCoopBrandList(list: List<HostCoopShopBean>) {
        super<TiktokBaseManagerContract.View>.showCoopBrandList(list)
    }

    override fun showCoopShopList(list: List<HostCoopShopBean>) {
        super<TiktokBaseManagerContract.View>.showCoopShopList(list)
    }

    /**
     * 合作店铺类型
     */
    private fun initCoopType() {
        val layoutInflater = mActivity.layoutInflater
        // With a non-null root, inflate attaches the list layout inside the item's flContent and
        // returns that FrameLayout, so rvPresell is looked up through the returned root.
        val view = layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiCooperType).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        list.add("直播合作店铺")
        list.add("作品合作店铺")
        mCoopTypeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mCoopTypeAdapter
        mCoopTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean: String = adapter.data[position] as String
            // Returns early when the tapped label equals the adapter's mTitle, so neither the
            // parameter nor the header text is rewritten.
            if (bean == mCoopTypeAdapter?.mTitle) return@setOnItemClickListener
            val showTitle = if (bean == "不限") {
                ""
            } else {
                bean
            }
            // Tapping the second option stores "VideoSale"; every other label, the first option
            // included, stores "LiveSale".
            val index = when (bean) {
                "直播合作店铺" -> "LiveSale"
                "作品合作店铺" -> "VideoSale"
                else -> "LiveSale"
            }
            mParamsMap["commerceType"] = index
            mCoopTypeAdapter?.select(bean)
            setCoopShopTypeText(showTitle)
        }
        // Starts with an empty header; show fills in the real label during construction.
        setCoopShopTypeText("")
    }

    private fun setCoopShopTypeText(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiCooperType).setValue(title)
    }

    private fun resetCoopShopType() {
        // Both options are restored first because refreshCoopType may have narrowed the list to
        // one entry. Index 0 is then the live option, giving "LiveSale". An empty list yields ""
        // and also falls back to "LiveSale".
        mCoopTypeAdapter?.setNewData(listOf("直播合作店铺", "作品合作店铺"))
        val data = (mCoopTypeAdapter?.data as? List<String>)?.getOrNull(0) ?: ""
        mParamsMap["commerceType"] = when (data) {
            "直播合作店铺" -> "LiveSale"
            "作品合作店铺" -> "VideoSale"
            else -> "LiveSale"
        }
        mCoopTypeAdapter?.select(data)
        setCoopShopTypeText(data)
    }

    /**
     * 店铺类型
     */
    private fun initShopType() {
        val layoutInflater = mActivity.layoutInflater
        val view = layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        list.add("抖音店铺")
        list.add("淘系店铺")
        mShopTypeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mShopTypeAdapter
        mShopTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean: String = adapter.data[position] as String
            if (bean == mShopTypeAdapter?.mTitle) return@setOnItemClickListener
            val showTitle = if (bean == "不限") {
                ""
            } else {
                bean
            }
            val index = when (bean) {
                "抖音店铺" -> "xiaoDian"
                "淘系店铺" -> "taoBao"
                else -> "xiaoDian"
            }
            mParamsMap["itemTypeSource"] = index
            mShopTypeAdapter?.select(bean)
            setShopTypeText(showTitle)
            // Runs after itemTypeSource is written. For the second shop source it also forces
            // commerceType to "VideoSale", overriding an earlier live choice.
            refreshCoopType(bean)
        }
        setShopTypeText("")
    }

    /**
     * 当选择淘系店铺时，合作店铺类型只能选作品店铺
     */
    private fun refreshCoopType(type: String) {
        // For any other source the full list comes back, but commerceType and the current
        // selection are left as they were, so a video choice made while the list was narrowed
        // survives.
        val list = when(type) {
            "淘系店铺" -> {
                setCoopShopTypeText("作品合作店铺")
                mParamsMap["commerceType"] = "VideoSale"
                mCoopTypeAdapter?.select("作品合作店铺")
                listOf("作品合作店铺")
            }
            else -> listOf("直播合作店铺", "作品合作店铺")
        }
        // In the narrowed case the selection is set before the data is replaced.
        mCoopTypeAdapter?.setNewData(list)
    }

    private fun setShopTypeText(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).setValue(title)
    }

    private fun resetShopType() {
        // Takes the adapter's first entry, which is the first shop option, giving "xiaoDian".
        // refreshCoopType is not called here; onLeftClick's following resetCoopShopType restores
        // the full cooperation list instead.
        val data = mShopTypeAdapter?.data?.getOrNull(0) ?: "抖音店铺"
        mParamsMap["itemTypeSource"] = when (data) {
            "抖音店铺" -> "xiaoDian"
            "淘系店铺" -> "taoBao"
            else -> "xiaoDian"
        }
        mShopTypeAdapter?.select(data)
        setShopTypeText(data)
    }

    private fun showView() {
        // Slides the panel from one full height of itself below its position up to its resting
        // place. The dim backdrop is applied only once the slide ends.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f,
            Animation.RELATIVE_TO_SELF,
            0f
        )
        animation.duration = 500
        // Made visible before the animation starts so the slide itself is drawn; the duration is
        // 500 ms.
        mContentView.visibility = VISIBLE
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        mContentView.startAnimation(animation)
    }

    private fun onViewCreate(view: View) {
        this.mContentView = view
        mViewLoading = view.findViewById(R.id.viewLoading)
        initShopType()
        initCoopType()
    }

    private fun addStatusListener() {
        // When this item reports a status that is not collapsed, the item under key 2 is closed so
        // only one list is open at a time.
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

    /**
     * Toggles every registered item whose key differs from item and that is not collapsed.
     * changeStatus toggles, so items that are already collapsed are skipped. A key that is not
     * registered closes every open item.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.let {
            it.entries.forEach { entry ->
                if (entry.key != item) {
                    if (!entry.value.isCollapse) {
                        entry.value.changeStatus()
                    }
                }
            }
        }
    }

    private fun initRootView(view: View) {
        val decorView = mActivity.window.decorView
        // Snapshots the whole window at its current size, so the activity must already be laid
        // out: Bitmap.createBitmap rejects a zero width or height.
        val bitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        decorView.draw(Canvas(bitmap))
        // The blurred result is kept in mBlur so dismiss can recycle it later.
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20f)
        view.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(mBlur)
        view.findViewById<ImageView>(R.id.mIvClose).setOnClickListener {
            // When AppUtils.isFastClick reports true, the tap is ignored.
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            hide()
        }
        this.mFiItems = HashMap<Int, FilterItemView>()
        this.mFiItems?.put(1, view.findViewById(R.id.mFiShopType))
        this.mFiItems?.put(2, view.findViewById(R.id.mFiCooperType))
        view.findViewById<LeftRightButton>(R.id.mLrButton).setOnButtonClickListener(object: LeftRightButton.OnButtonClick {
            override fun onRightClick() {
                if (AppUtils.isFastClick()) {
                    return
                }
                // The callback runs right away with the same map instance, while the hide
                // animation is still playing.
                hide()
                mFunction.invoke(mParamsMap)
            }

            override fun onLeftClick() {
                // Reset only changes the selections inside the open panel. The caller sees them
                // only after a later confirm.
                resetShopType()
                resetCoopShopType()
            }
        })
    }

    private fun initPresenter() {
        mPresenter = TiktokBaseManagerPresenter()
        mPresenter?.attachView(this)
    }

    /**
     * This panel needs none of the presenter's error or completion callbacks, so they are left
     * empty.
     */
    override fun showError(msg: String?) {

    }

    override fun complete() {
    }

    /**
     * Hides the panel only if it is showing, then detaches the presenter. The ImageView is cleared
     * before the blur is recycled so it never draws a recycled bitmap, and a bitmap that is
     * already recycled is skipped.
     */
    override fun dismiss() {
        if (mContentView.visibility == VISIBLE) {
            hide()
        }
        mPresenter?.detachView()
        mContentView.findViewById<ImageView>(R.id.mIvBlur).setImageDrawable(null)
        mBlur?.let {
            if (!it.isRecycled) it
            else null
        }?.recycle()
    }

    override fun hide() {
        // Reverse of showView. The backdrop is cleared when the slide starts so the dim does not
        // stay behind the panel as it leaves.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f
        )
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Closes any open item before the panel goes away, so the next show starts with
                // both lists collapsed.
                mFiItems?.let {
                    it.entries.forEach { f ->
                        if (!f.value.isCollapse) {
                            f.value.changeStatus()
                        }
                    }
                }
                mContentView.visibility = GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        mContentView.startAnimation(animation)
    }

    override fun show(
        paramsMap: HashMap<String, String>,
        type: String,
        function: (HashMap<String, String>) -> Unit
    ) {
        // The map is rebuilt from scratch, so keys left from an earlier session that are absent
        // from paramsMap are dropped.
        mParamsMap = HashMap()
        paramsMap?.entries?.forEach { entry ->
            mParamsMap[entry.key] = entry.value
        }
        mFunction = function
        mType = type
        val itemTypeSource = mParamsMap.get("itemTypeSource") ?: ""
        // For example, "taoBao" selects the second shop label, while a missing key or any other
        // code selects the first.
        val shopType = when (itemTypeSource) {
            "taoBao" -> "淘系店铺"
            "xiaoDian" -> "抖音店铺"
            else -> "抖音店铺"
        }
        mShopTypeAdapter?.select(shopType)
        setShopTypeText(shopType)
        val commerceType = mParamsMap.get("commerceType") ?: ""
        val coopType = when(commerceType) {
            "LiveSale" -> "直播合作店铺"
            "VideoSale" -> "作品合作店铺"
            else -> "直播合作店铺"
        }
        mCoopTypeAdapter?.select(coopType)
        setCoopShopTypeText(coopType)
        // Runs after the cooperation selection is made, so a second shop source forces the video
        // option whatever commerceType held.
        refreshCoopType(shopType)
        showView()
    }

    override fun showLoading() {
        // mViewLoading is null-checked because it is looked up by id and may be absent from the
        // layout.
        mViewLoading?.visibility = VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = GONE
    }

    /**
     * Date, account, style, MCN, area and category results are not used by this panel, so these
     * overrides are empty.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
    }

    override fun showInvalidAccount(type: Int) {
    }

    override fun onStyleDataSuc(list: ArrayList<String>) {
    }

    override fun onMCNDataSuc(list: ArrayList<MCNBean>) {
    }

    override fun onFromAreaSuc(list: ArrayList<TiktokFromAreaBean>) {
    }

    override fun onCategoryDataSuc(list: ArrayList<CategoryBean>) {
    }
}
