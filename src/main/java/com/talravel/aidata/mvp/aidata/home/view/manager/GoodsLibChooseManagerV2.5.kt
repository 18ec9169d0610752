package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

// Filter panel for the goods library; the chosen filters are written into mParamsMap.
class GoodsLibChooseManagerV2(private var mActivity: Activity) : BaseGoodsFilterContract.View,
    GoodsMainManagerImpl {
    private var mBlur: Bitmap? = null
    private lateinit var mFunction: (data: HashMap<String, String>) -> Unit
    /**
     * lateinit; it must be assigned before any init, reset or confirm code reads it.
     */
    private lateinit var mParamsMap: HashMap<String, String>
    private lateinit var mContentView: View

    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsTaobaoLiveAdapter: BaseTypeAdapter? = null
    private var mSellSignAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null

    private fun initShopStyle() {
        // A missing rootCategoryId is looked up as "".
        var rootCategoryId = mParamsMap.get("rootCategoryId") ?: ""

        // Shop style is only offered for industries that support it
        if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(rootCategoryId)) {
            // Only the visibility changes here; the list below is still built for the hidden
            // section.
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        }
        val layoutInflater = mActivity.layoutInflater
        // Passing flContent as the root attaches the inflated layout to it.
        val rvLayout =
            layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).mView
                    .findViewById<FrameLayout>(R.id.flContent)
            )
        val rvPresell = rvLayout.findViewById<RecyclerView>(R.id.rvPresell)
        rvPresell.layoutManager = LinearLayoutManager(mActivity)

        val list = ArrayList<String>()
        // The adapter starts with an empty list shared with this local variable.
        mGoodsShopStyleAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, list)
        rvPresell.adapter = mGoodsShopStyleAdapter
        // Selection goes by the item's string, and the section text is refreshed after each tap.
        mGoodsShopStyleAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as String
            mGoodsShopStyleAdapter?.select(data)
            setShopStyleText(data)
        }

    }

    private fun initRootView(rootLayout: View) {
        val rootView = mActivity.window.decorView
        // The bitmap takes the size of decorView, so the window must already be laid out.
        // Bitmap.createBitmap throws when the width or height is 0.
        val rootBitmap = Bitmap.createBitmap(
            rootView.width,
            rootView.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(rootBitmap)
        rootView.draw(canvas)
        // The blurred snapshot of the current screen becomes the panel background, with a blur
        // radius of 20.
        mBlur = BlurBitmap.blur(mActivity, rootBitmap, 20f)
        rootLayout.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(mBlur)

        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        rootLayout.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = statusBarHeight
        rootLayout.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // Rapid repeat taps are ignored by isFastClick.
            if (AppUtils.isFastClick()) return@setOnClickListener
            hide()
        }
        // Keys run from 0 to 23, and 13 is never assigned.
        mFiItems = HashMap()
        mFiItems?.put(0, rootLayout.findViewById(R.id.mFiGoodsLibType))
        mFiItems?.put(1, rootLayout.findViewById(R.id.mFiGoodsCategory))
        mFiItems?.put(2, rootLayout.findViewById(R.id.mFiGoodsProperty))
        mFiItems?.put(3, rootLayout.findViewById(R.id.mFiGoodsPrice))
        mFiItems?.put(4, rootLayout.findViewById(R.id.mFiGoodsDate))
        mFiItems?.put(5, rootLayout.findViewById(R.id.mFiSaleCount))
        mFiItems?.put(6, rootLayout.findViewById(R.id.mFiFollowCount))
        mFiItems?.put(7, rootLayout.findViewById(R.id.mFiYearSeason))
        mFiItems?.put(8, rootLayout.findViewById(R.id.mFiFitAge))
        mFiItems?.put(9, rootLayout.findViewById(R.id.mFiFitLength))
        mFiItems?.put(10, rootLayout.findViewById(R.id.mFiGoodsPreHotType))
        mFiItems?.put(11, rootLayout.findViewById(R.id.mFiPreHotDate))
        mFiItems?.put(12, rootLayout.findViewById(R.id.mFiGoodsTime))
        mFiItems?.put(14, rootLayout.findViewById(R.id.mFiJuhuasuan))
        mFiItems?.put(15, rootLayout.findViewById(R.id.mFiMarketStyle))
        mFiItems?.put(16, rootLayout.findViewById(R.id.mFiTaobaoLive))
        mFiItems?.put(17, rootLayout.findViewById(R.id.mFiGoodsStatus))
        mFiItems?.put(18, rootLayout.findViewById(R.id.mFiMarketType))
        mFiItems?.put(19, rootLayout.findViewById(R.id.mFiShopType))
        mFiItems?.put(20, rootLayout.findViewById(R.id.mFiShopStyle))
        mFiItems?.put(21, rootLayout.findViewById(R.id.mFiArea))
        mFiItems?.put(22, rootLayout.findViewById(R.id.mFiGoodsFirstDate))
        mFiItems?.put(23, rootLayout.findViewById(R.id.mFiSellSign))


        rootLayout.findViewById<LeftRightButton>(R.id.mLrButton)
            .setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            // Resets every section, including ones whose reset returns early because the section
            // is hidden.
            override fun onLeftClick() {
                resetPrice()
                resetProperty()
                resetCategory()

                resetSellSign()

                resetYearSeason()
                resetDate()
                resetFirstSaleDate()

                resetAge()
                resetSaleCount()

                resetLength()
                resetFollowCount()

                resetShopStyle()

                resetJuHuaSuan()
                resetMarketStyle()
                resetTaobaoLive()
                resetGoodsStatus()

                resetMarketType()
                resetShopType()
                resetHotSellTime()

                resetArea()
                resetGoodsLibType()
            }

            override fun onRightClick() {
                // The same fast-click guard keeps a double tap from sending the filters twice.
                if (AppUtils.isFastClick()) return
                // Multi-selections are sent as comma separated values
                val shopStyle = mGoodsShopStyleAdapter?.getMSelectType()
                var paramsShopStyle = ""
                if (shopStyle != null && shopStyle.isNotEmpty()) {
                    for (data in shopStyle) {
                        paramsShopStyle += "$data,"
                    }
                    // Drops the trailing comma from the loop, e.g. ["a", "b"] builds "a,b," and
                    // becomes "a,b". This runs only for a non-empty list, so there is always a
                    // comma to remove.
                    paramsShopStyle = paramsShopStyle.substring(0, paramsShopStyle.length - 1)
                }
                mParamsMap["shopStyle"] = paramsShopStyle

                val shopType = mGoodsShopTypeAdapter?.getMSelectType()
                var paramsShopType = ""
                if (shopType != null && shopType.isNotEmpty()) {
                    for (data in shopType) {
                        paramsShopType += "$data,"
                    }
                    paramsShopType = paramsShopType.substring(0, paramsShopType.length - 1)
                }
                mParamsMap["shopLabel"] = paramsShopType

                val ageData = mGoodsAgeAdapter?.getMSelectType()
                var paramsAge = ""
                if (ageData != null && ageData.isNotEmpty()) {
                    for (data in ageData) {
                        paramsAge += "$data,"
                    }
                    paramsAge = paramsAge.substring(0, paramsAge.length - 1)
                }
                mParamsMap["age"] = paramsAge

                val propertyValueList = mBasePropertySecondAdapter?.getMSelectList()
                if (propertyValueList != null && propertyValueList.isNotEmpty()) {
                    mParamsMap["propertyValue"] =
                        GsonUtil.mGson.toJson(mBasePropertySecondAdapter?.getMSelectList())
                } else {
                    // With no property selected the key is removed, not set to "", so no earlier
                    // propertyValue JSON is left in the map.
                    mParamsMap.remove("propertyValue")
                }

                hide()
                // The callback gets mParamsMap itself, after the panel is hidden. mFunction is
                // lateinit, so it must be assigned before the right button is tapped, or Kotlin
                // throws UninitializedPropertyAccessException.
                mFunction.invoke(mParamsMap)
            }
        })
    }

    private fun resetSellSign() {
        // Hidden sections are skipped, so their entries in mParamsMap keep whatever value they
        // had.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).visibility == View.GONE) {
            return
        }
        mParamsMap["onlyFirstNewFlag"] = ""
        // Resetting selects the adapter entry with this label instead of clearing the selection.
        mSellSignAdapter?.select("全部新品")
        setIsOnlyNewText()
    }

    private fun resetTaobaoLive() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).visibility == View.GONE) {
            return
        }
        // The two live flags are cleared together so no stale flag stays set.
        mParamsMap["isLiveItem"] = ""
        mParamsMap["isNotLiveItem"] = ""
        mGoodsTaobaoLiveAdapter?.select("")
        setTaobaoLiveText()
    }

    private fun resetMarketType() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).visibility == View.GONE) {
            return
        }
        mParamsMap["shopType"] = ""
        // An empty string is passed to select() to reset this adapter's selection.
        mGoodsMarketTypeAdapter?.select("")
        setMarketTypeText()
    }


}
