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
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import com.talravel.aidata.mvp.tiktok.monitor.presenter.TiktokBaseManagerPresenter
import com.talravel.aidata.mvp.tiktok.monitor.view.adapter.FromAreaAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

// This part of the class covers the category, style and from-area data callbacks, the error and
// loading display, and the root view setup with its filter items and the reset and
// confirm buttons. It uses these members declared in other parts of the class:
//   private fun resetCategory()
//   private fun setCategoryText(selectedText: String)
//   private fun resetCountDate()
//   private fun resetRecordDate()
//   private fun resetGoodsResource()
//   private fun resetTotalSaleCount()
//   private fun resetTotalSaleAmount()
//   private fun resetCurrentSaleCount()
//   private fun resetCurrentSaleAmount()
//   private fun resetPrice()
//   private fun resetFromArea()
//   private fun resetHostScore()
//   private fun resetCos()
//   private fun resetTiktokTopList()
//   private fun resetIsMonitorShop()
//   private fun resetIsLiveGoods()
//   private fun resetIsVideoGoods()
//   private fun resetRelatedHostNum()
//   private fun resetIsRecommend()
//   private fun resetCategoryStyle()
//   private fun resetIsMonitorHost()
//   fun hide()
class TiktokLibGoodsChooseManagerV2 : GoodsMainManagerImpl, TiktokBaseManagerContract.View {

    private lateinit var mActivity: Activity

    private lateinit var mFunction: (map: HashMap<String, String>) -> Unit

    private lateinit var mContentView: View
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null

    private var mFromAreaAdapter: FromAreaAdapter? = null
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    private var mViewLoading: View? = null

    private lateinit var mParamsMap: HashMap<String, String>
    private var mPresenter: TiktokBaseManagerPresenter? = null
    private var mBlur: Bitmap? = null
    private var mStyleFirstAdapter: BaseCategoryFirstAdapter? = null

    /**
     * Fills the style list and the category lists from one response. The style list gets its own
     * copy, so a null response leaves it empty rather than null.
     */
    override fun onCategoryDataSuc(list: ArrayList<CategoryBean>?) {
        val first = ArrayList<CategoryBean>()
        if (list != null) {
            first.addAll(list)
        }
        mStyleFirstAdapter?.setNewData(first)

        val styleParent = mParamsMap["rootCategoryId"] ?: ""
        mStyleFirstAdapter?.selectId(styleParent)
        // Style data is requested only when a root category is already chosen.
        if (styleParent.isNotEmpty()) {
            mPresenter?.getStyleData(mParamsMap["rootCategoryId"] ?: "")
        }

        mGoodsCategoryFirstAdapter?.setNewData(list)

        val parent = mParamsMap["categoryId"] ?: ""

        // In both first-level lists the selection is keyed by "rootCategoryId". Only the second
        // level uses "categoryId".
        mGoodsCategoryFirstAdapter?.selectId(styleParent)
        mGoodsCategorySecondAdapter?.selectId(parent)

        // Show the second level of the selected first category and collect the selected names
        val categoryList = mGoodsCategoryFirstAdapter?.data
        val stringBuilder = StringBuilder()
        categoryList?.forEach {
            // With no root category, the second level is cleared on every pass and no names are
            // collected, so the category text ends up empty.
            if (styleParent.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
            } else {
                // Blank ids never match. The second level then shows the children of the group
                // whose id equals the root category.
                if (styleParent!!.contentEquals(it.first?.id ?: "") && it.first?.id?.isNotBlank()==true) {
                    mGoodsCategorySecondAdapter?.setNewData(it.second)
                }

                // Without a "categoryId", the second level is still filled but no name is added.
                if (parent.isBlank()) {
                    return@forEach
                }
                val iterator = it.second?.iterator()
                if (iterator != null) {
                    while (iterator.hasNext()) {
                        val second = iterator.next()
                        // This scans the children of every first-level group, not only the
                        // selected one. Each match is appended with a leading space, so a match
                        // named "A" gives " A".
                        if (parent.contentEquals(second.id.orEmpty()) && second.id.orEmpty().isNotBlank()) {
                            stringBuilder.append(" ${second.name}")
                        }
                    }
                }
            }
        }

        // The text is an empty string when nothing matched.
        setCategoryText(stringBuilder.toString())

    }

    override fun onStyleDataSuc(data: ArrayList<String>?) {
        // The style filter is hidden whatever data arrives, including null.
        mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).visibility = View.GONE
    }

    override fun onFromAreaSuc(list: ArrayList<TiktokFromAreaBean>?) {
        mFromAreaAdapter?.setNewData(list)
    }

    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    override fun showError(msg: String?) {
        // A null message shows no toast.
        msg?.let {
            ToastUtils.showCenterSingleLongToast(it)
        }
    }

    /**
     * Builds the overlay. The backdrop is a blurred snapshot of the current window. The decor view
     * must already be laid out, because Bitmap.createBitmap rejects a zero width or height.
     */
    private fun initRootView(rootView: View) {
        val decorView = mActivity.window.decorView
        val bitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decorView.draw(canvas)

        mBlur = BlurBitmap.blur(mActivity, bitmap, 20f)
        val ivBlur = rootView.findViewById<ImageView>(R.id.ivBlur)
        ivBlur.setImageBitmap(mBlur)

        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        // The placeholder takes the status bar height, so the content starts below the status bar.
        rootView.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = statusBarHeight
        rootView.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // Repeated fast taps are ignored so hide() runs once.
            if (AppUtils.isFastClick()) return@setOnClickListener
            hide()
        }

        // The filter items are keyed by number. Key 5 is not used.
        mFiItems = hashMapOf()
        mFiItems?.put(1, rootView.findViewById(R.id.mFiCountDate))
        mFiItems?.put(2, rootView.findViewById(R.id.mFiRecordDate))
        mFiItems?.put(3, rootView.findViewById(R.id.mFiGoodsResource))
        mFiItems?.put(4, rootView.findViewById(R.id.mFiSaleCount))
        mFiItems?.put(6, rootView.findViewById(R.id.mFiSaleAmount))
        mFiItems?.put(7, rootView.findViewById(R.id.mFiCurrentSaleCount))
        mFiItems?.put(8, rootView.findViewById(R.id.mFiCurrentSaleAmount))
        mFiItems?.put(9, rootView.findViewById(R.id.mFiGoodsPrice))
        mFiItems?.put(10, rootView.findViewById(R.id.mFiFromArea))
        mFiItems?.put(11, rootView.findViewById(R.id.mFiShopScore))
        mFiItems?.put(12, rootView.findViewById(R.id.mFiCos))
        mFiItems?.put(13, rootView.findViewById(R.id.mFiTiktokTopList))
        mFiItems?.put(14, rootView.findViewById(R.id.mFiIsMonitorShop))
        mFiItems?.put(15, rootView.findViewById(R.id.mFiIsLiveGoods))
        mFiItems?.put(16, rootView.findViewById(R.id.mFiIsVideoGoods))
        mFiItems?.put(17, rootView.findViewById(R.id.mFiRelatedHostNum))
        mFiItems?.put(18, rootView.findViewById(R.id.mFiCategoryStyle))
        mFiItems?.put(19, rootView.findViewById(R.id.mFiIsZhiyiRecommend))
        mFiItems?.put(20, rootView.findViewById(R.id.mFiIsMonitorHost))
        mFiItems?.put(21, rootView.findViewById(R.id.mFiHostGroup))
        mFiItems?.put(22, rootView.findViewById(R.id.mFiCategory))
        rootView.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {

            override fun onRightClick() {
                // Confirm hides the panel first, then hands the callback the live parameter map
                // itself, not a copy.
                if (AppUtils.isFastClick()) return
                hide()
                mFunction.invoke(mParamsMap)
            }

            override fun onLeftClick() {
                // Reset restores each filter to its default through its own reset function.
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

                // The switch is unchecked and "isToday" is removed together, so the switch and the
                // map stay in agreement.
                mContentView.findViewById<Switch>(R.id.mSwitch).isChecked = false
                mParamsMap.remove("isToday")
            }

        })

    }

    private fun initPresenter() {
        // Attaching this view lets the presenter deliver the callbacks above.
        mPresenter = TiktokBaseManagerPresenter().apply {
            attachView(this@TiktokLibGoodsChooseManagerV2)
        }
    }
}
