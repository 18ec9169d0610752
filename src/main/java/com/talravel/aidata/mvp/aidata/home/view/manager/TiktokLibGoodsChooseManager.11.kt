package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContractExt
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import com.talravel.aidata.mvp.tiktok.monitor.presenter.TiktokBaseManagerPresenter
import com.talravel.aidata.mvp.tiktok.monitor.view.adapter.FromAreaAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * Filter panel over a mutable parameter map. Edits are written into mParamsMap directly, and the
 * same map instance is handed to mFunction when the right button is pressed.
 */
class TiktokLibGoodsChooseManager(
    private var mActivity: Activity,
    private var mParamsMap: HashMap<String, String>,
    private var mFunction: (HashMap<String, String>) -> Unit
) :
    TiktokBaseManagerContractExt.View,
    GoodsMainManagerImpl {
    private var mPresenter: TiktokBaseManagerPresenter? = null
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private var mStyleFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mStyleSecondAdapter: BaseCategorySecondAdapter? = null
    private lateinit var mContentView: View

    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null
    private var mFromAreaAdapter: FromAreaAdapter? = null
    /**
     * The style adapter gets its own copy of the list (empty when null), while the goods category
     * adapter receives categoryList itself, which may be null.
     */
    override fun onCategoryDataSuc(categoryList: ArrayList<CategoryBean>?) {
        val categoryBeans = ArrayList<CategoryBean>()
        if (categoryList != null) {
            categoryBeans += categoryList
        }
        mStyleFirstAdapter?.setNewData(categoryBeans)
        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        mStyleFirstAdapter?.selectId(rootCategoryId)
        // Style options are requested only when a root category is chosen. Otherwise the style row
        // keeps whatever it showed before.
        if (rootCategoryId.isNotEmpty()) {
            mPresenter?.getStyleData(mParamsMap["rootCategoryId"] ?: "")
        }

        mGoodsCategoryFirstAdapter?.setNewData(categoryList)
        val categoryId = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
        mGoodsCategorySecondAdapter?.selectId(categoryId)
        var selectedText = ""
        val firstList = mGoodsCategoryFirstAdapter?.data
        firstList?.forEach {
            // With no root category, the second level is cleared on every pass and no text is
            // collected, so selectedText stays empty.
            if (rootCategoryId.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            }
            // Only the entry whose id equals rootCategoryId fills the second-level list.
            if (!it.first?.id.isNullOrBlank() && rootCategoryId.contentEquals(
                    it.first?.id
                )
            ) {
                mGoodsCategorySecondAdapter?.setNewData(it.second)
            }
            // Second levels of every first entry are scanned. Each match is appended with a
            // leading space, e.g. one match "A" gives " A".
            if (categoryId.isNotBlank()) {
                it.second?.forEach { second ->
                    if (!second.id.isNullOrBlank() && categoryId.contentEquals(second.id)) {
                        selectedText = "$selectedText ${second.name}"
                    }
                }
            }
        }
        setCategoryText(selectedText)
    }

    override fun onStyleDataSuc(styleList: ArrayList<String>?) {
        // A null or empty style list hides the style filter row entirely.
        if (styleList.isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).visibility = View.GONE
            return
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).visibility = View.VISIBLE
        val list = java.util.ArrayList<CategoryBean.Second>()
        // The first option has an empty id and means no restriction, so it comes before the server
        // values. Each value serves as both id and label.
        list.add(CategoryBean.Second("", "不限"))
        styleList.forEach {
            list.add(CategoryBean.Second(it, it))
        }
        mStyleSecondAdapter?.setNewData(list)
        val security = ArrayList<String>()
        if (styleList.isNotEmpty()) {
            security.add("不限")
            security.addAll(styleList)
        }
        val categoryStyle = mParamsMap["rootCategoryId"] ?: ""
        mStyleFirstAdapter?.selectId(
            categoryStyle
        )
        setCategoryStyleText()
    }


    override fun onFromAreaSuc(fromAreaList: ArrayList<TiktokFromAreaBean>?) {
        mFromAreaAdapter?.setNewData(fromAreaList)
    }

    /**
     * A null message shows no toast.
     */
    override fun showError(msg: String?) {
        msg?.let { ToastUtils.showCenterSingleLongToast(it) }
    }


    private var mFiItems: HashMap<Int, FilterItemView>? = null

    private var mBlur: Bitmap? = null

    /**
     * Builds the panel background from a snapshot of the whole window. The decor view must already
     * be laid out, because Bitmap.createBitmap throws on zero width or height.
     */
    private fun initRootView(view: View) {
        // 添加高斯模糊背景
        val contentView: View = mActivity.window.decorView
        val bitmap = Bitmap.createBitmap(
            contentView.width,
            contentView.height,
            Bitmap.Config.ARGB_8888
        )
        val c = Canvas(bitmap)
        // The window must be drawn into the bitmap before it is blurred, or the blur input is
        // blank.
        contentView.draw(c)
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20f)

        val ivBlur = view.findViewById<ImageView>(R.id.ivBlur)
        ivBlur.setImageBitmap(mBlur)

        // 添加状态栏高度
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        // The status bar spacer is sized only if the layout contains it.
        val layoutParams = view.findViewById<View>(R.id.viewStatusBar)?.layoutParams
        layoutParams?.height = statusBarHeight

        // 关闭窗口
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // Repeated taps within the fast-click window are ignored so hide() is not re-entered.
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            hide()
        }

        // Integer keys identify each filter row.
        mFiItems = HashMap()
        mFiItems?.put(1, view.findViewById<FilterItemView>(R.id.mFiCountDate))
        mFiItems?.put(2, view.findViewById<FilterItemView>(R.id.mFiRecordDate))
        mFiItems?.put(3, view.findViewById<FilterItemView>(R.id.mFiGoodsResource))
        mFiItems?.put(4, view.findViewById<FilterItemView>(R.id.mFiSaleCount))
        mFiItems?.put(6, view.findViewById<FilterItemView>(R.id.mFiSaleAmount))
        mFiItems?.put(7, view.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount))
        mFiItems?.put(8, view.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount))
        mFiItems?.put(9, view.findViewById<FilterItemView>(R.id.mFiGoodsPrice))
        mFiItems?.put(10, view.findViewById<FilterItemView>(R.id.mFiFromArea))
        mFiItems?.put(11, view.findViewById<FilterItemView>(R.id.mFiShopScore))
        mFiItems?.put(12, view.findViewById<FilterItemView>(R.id.mFiCos))
        mFiItems?.put(13, view.findViewById<FilterItemView>(R.id.mFiTiktokTopList))
        mFiItems?.put(14, view.findViewById<FilterItemView>(R.id.mFiIsMonitorShop))
        mFiItems?.put(15, view.findViewById<FilterItemView>(R.id.mFiIsLiveGoods))
        mFiItems?.put(16, view.findViewById<FilterItemView>(R.id.mFiIsVideoGoods))
        mFiItems?.put(17, view.findViewById<FilterItemView>(R.id.mFiRelatedHostNum))
        mFiItems?.put(18, view.findViewById<FilterItemView>(R.id.mFiCategoryStyle))
        mFiItems?.put(19, view.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend))
        mFiItems?.put(20, view.findViewById<FilterItemView>(R.id.mFiIsMonitorHost))
        mFiItems?.put(21, view.findViewById<FilterItemView>(R.id.mFiHostGroup))
        mFiItems?.put(22, view.findViewById<FilterItemView>(R.id.mFiCategory))
        mFiItems?.put(23, view.findViewById<FilterItemView>(R.id.mFiGoodsProperty))

        view.findViewById<LeftRightButton>(R.id.lrButton)
            .setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
                // Reset only clears the selections. Nothing is sent to mFunction until the right
                // button is pressed.
                override fun onLeftClick() {
                    resetCountDate()
                    resetRecordDate()
                    resetGoodsResource()
                    resetTotalSaleCount()
                    resetTotalSaleAmount()
                    resetCurrentSaleCount()
                    resetCurrentSaleAmount()
                    resetPrice()
                    resetFromArea()
                    resetHostScore()
                    resetCategory()
                    resetCategoryStyle()
                    resetCos()
                    resetTiktokTopList()
                    resetIsMonitorShop()
                    resetIsLiveGoods()
                    resetIsVideoGoods()
                    resetRelatedHostNum()
                    resetIsRecommend()
                    resetIsMonitorHost()
                    resetProperty()
                    // The switch and "isToday" are cleared here separately from the reset calls
                    // above.
                    mContentView.findViewById<Switch>(R.id.mSwitch).isChecked = false
                    mParamsMap.remove("isToday")
                }

                override fun onRightClick() {
                    if (AppUtils.isFastClick()) {
                        return
                    }
                    // "enablePropertyFilter" is always dropped on confirm. "propertyValue" holds
                    // the selected properties as JSON and is removed when nothing is selected.
                    mParamsMap.remove("enablePropertyFilter")
                    if (!mBasePropertySecondAdapter?.mSelectList.isNullOrEmpty()) {
                        mParamsMap["propertyValue"] =
                            mBasePropertySecondAdapter?.mSelectList.let { GsonUtil.mGson.toJson(it) }
                    } else {
                        mParamsMap.remove("propertyValue")
                    }
                    // The panel is hidden before the caller receives the updated map.
                    hide()
                    mFunction.invoke(mParamsMap)
                }
            })
    }


    private fun initPresenter() {
        // The presenter reports results back to this manager through the View callbacks.
        mPresenter = TiktokBaseManagerPresenter().apply {
            attachView(this@TiktokLibGoodsChooseManager)
        }
    }

    private var mViewLoading: View? = null
    /**
     * Does nothing while mViewLoading is null.
     */
    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE

    }

}
