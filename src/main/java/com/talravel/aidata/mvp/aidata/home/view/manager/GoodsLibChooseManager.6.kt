package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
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
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * Filter panel for the goods library. Selections live in mParamsMap. The right button writes the
 * multi-select adapters into it and hands it to mFunction. The left button resets only the rows
 * that are visible.
 */
class GoodsLibChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View
    private lateinit var mActivity: Activity
    /**
     * Values are nullable. Resets write null for some keys, which keeps the key in the map with a
     * null value, unlike remove().
     */
    private lateinit var mParamsMap: HashMap<String, String?>
    private lateinit var mFunction: (HashMap<String, String?>) -> Unit
    /**
     * Keyed by row index from 0 to 24. Index 13 is never put, so get(13) returns null.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private var mBlur: Bitmap? = null
    private var mGoodsStatusAdapter: BaseTypeAdapter? = null
    private var mSellSignAdapter: BaseTypeAdapter? = null
    private var mGoodsTaobaoLiveAdapter: BaseTypeAdapter? = null
    private var mGoodsJuHuaSuanAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null


    private fun initRootView(view: View) {
        // decorView must already be laid out. With a width or height of 0, Bitmap.createBitmap
        // throws IllegalArgumentException.
        val decorView = mActivity.window.decorView
        //获取decorView的bitmap
        val bitmap: Bitmap = Bitmap.createBitmap(
                decorView.width,
                decorView.height,
                Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Drawing the decor view into the canvas snapshots the screen behind the panel, which is
        // then blurred and shown as its background.
        decorView.draw(canvas)
        //模糊处理
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20F)
        view.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(mBlur)
        val height = StatusBarUtil.getStatusBarHeight(mActivity)
        // Safe calls let a layout without viewStatusBar skip this step. The spacer height matches
        // the status bar so content starts below it.
        view.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = height
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // Drops taps that come too soon after the previous one.
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            hide()
        }
        mFiItems = HashMap()
        mFiItems?.put(0, view.findViewById(R.id.mFiGoodsLibType))
        mFiItems?.put(1, view.findViewById(R.id.mFiGoodsCategory))
        mFiItems?.put(2, view.findViewById(R.id.mFiGoodsProperty))
        mFiItems?.put(3, view.findViewById(R.id.mFiGoodsPrice))
        mFiItems?.put(4, view.findViewById(R.id.mFiGoodsDate))
        mFiItems?.put(5, view.findViewById(R.id.mFiSaleCount))
        mFiItems?.put(6, view.findViewById(R.id.mFiFollowCount))
        mFiItems?.put(7, view.findViewById(R.id.mFiYearSeason))
        mFiItems?.put(8, view.findViewById(R.id.mFiFitAge))
        mFiItems?.put(9, view.findViewById(R.id.mFiFitLength))
        mFiItems?.put(10, view.findViewById(R.id.mFiGoodsPreHotType))
        mFiItems?.put(11, view.findViewById(R.id.mFiPreHotDate))
        mFiItems?.put(12, view.findViewById(R.id.mFiGoodsTime))
        mFiItems?.put(14, view.findViewById(R.id.mFiJuhuasuan))
        mFiItems?.put(15, view.findViewById(R.id.mFiMarketStyle))
        mFiItems?.put(16, view.findViewById(R.id.mFiTaobaoLive))
        mFiItems?.put(17, view.findViewById(R.id.mFiGoodsStatus))
        mFiItems?.put(18, view.findViewById(R.id.mFiMarketType))
        mFiItems?.put(19, view.findViewById(R.id.mFiShopType))
        mFiItems?.put(20, view.findViewById(R.id.mFiShopStyle))
        mFiItems?.put(21, view.findViewById(R.id.mFiArea))
        mFiItems?.put(22, view.findViewById(R.id.mFiGoodsFirstDate))
        mFiItems?.put(23, view.findViewById(R.id.mFiSellSign))
        mFiItems?.put(24, view.findViewById(R.id.mFiIsWhiteBg))
        view.findViewById<LeftRightButton>(R.id.mLrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            // Reset only rewrites mParamsMap and the row texts. Nothing is sent until the right
            // button is pressed.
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
                resetIsWhiteBg()
            }

            override fun onRightClick() {
                if (AppUtils.isFastClick())
                    return
                // Joins the selected items as "a,b," then cuts the last character, giving "a,b".
                // No selection yields "". The result is stored under "shopStyle".
                val propStyle = if (mGoodsShopStyleAdapter?.mSelectType?.isNotEmpty() == true) {
                    val builder = StringBuilder()
                    mGoodsShopStyleAdapter?.mSelectType?.forEach {
                        builder.append("$it,")
                    }
                    builder.substring(0, builder.length - 1)
                } else {
                    ""
                }
                mParamsMap["shopStyle"] = propStyle

                // The shop-type adapter's selection is stored under "shopLabel". "shopType" is the
                // key written by the market-type row.
                val shopStyle = if (mGoodsShopTypeAdapter?.mSelectType?.isNotEmpty() == true) {
                    val builder = StringBuilder()
                    mGoodsShopTypeAdapter?.mSelectType?.forEach {
                        builder.append("$it,")
                    }
                    builder.substring(0, builder.length - 1)
                } else {
                    ""
                }
                val age = if (mGoodsAgeAdapter?.mSelectType?.isNotEmpty() == true) {
                    val builder = StringBuilder()
                    mGoodsAgeAdapter?.mSelectType?.forEach {
                        builder.append("$it,")
                    }
                    builder.substring(0, builder.length - 1)
                } else {
                    ""
                }
                mParamsMap["age"] = age
                mParamsMap["shopLabel"] = shopStyle
                // The property list is sent as JSON. When nothing is selected the key is removed
                // entirely, so the "" written by resetProperty is not sent.
                if (!mBasePropertySecondAdapter?.mSelectList.isNullOrEmpty()) {
                    mParamsMap["propertyValue"] = GsonUtil.mGson.toJson(mBasePropertySecondAdapter?.mSelectList)
                } else {
                    mParamsMap.remove("propertyValue")
                }
                // For the "活动" type no date_type is sent, consistent with resetDate, which writes
                // null for that type.
                if (mParamsMap["type"] == "活动") {
                    mParamsMap.remove("date_type")
                }

                // The panel closes first, then the callback gets this same map instance rather
                // than a copy, so later edits here show through any reference the receiver keeps.
                hide()
                mFunction.invoke(mParamsMap)
            }

        })
    }

    /**
     * Every reset returns early when its row is GONE, so filters hidden in this panel keep their
     * current values through a reset.
     */
    private fun resetIsWhiteBg() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiIsWhiteBg).visibility == View.GONE) {
            return
        }
        mParamsMap["isWhiteBg"] = null
        setIsOnlyNewText()
    }

    private fun resetSellSign() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).visibility == View.GONE) {
            return
        }
        mParamsMap["onlyFirstNewFlag"] = ""
        // The sell-sign row resets to the "全部新品" option rather than to an empty selection, while
        // onlyFirstNewFlag is cleared to "".
        mSellSignAdapter?.select("全部新品")
        setIsOnlyNewText()
    }

    private fun resetShopStyle() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility == View.GONE) {
            return
        }
        mParamsMap["shopStyle"] = ""
        mGoodsShopStyleAdapter?.clearList()
        setShopTypeText("")
    }

    private fun resetArea() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility == View.GONE) {
            return
        }
        // currentFlag resets to the string "false", not null or "", while the other area keys are
        // cleared to "".
        mParamsMap["currentFlag"] = "false"
        mParamsMap["channelOrAreaName"] = ""
        mParamsMap["source"] = ""
        mParamsMap["from"] = ""
        setAreaText("")
    }

    private fun resetGoodsLibType() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).visibility == View.GONE) {
            return
        }
        mParamsMap["favoritesStatus"] = null
        mParamsMap["collected"] = null
        setGoodsLibType("")
    }

    private fun resetHotSellTime() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility == View.GONE) {
            return
        }
        mParamsMap["hotDate"] = ""
        setHotSellTimeText("")
    }

    private fun resetMarketType() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).visibility == View.GONE) {
            return
        }
        mParamsMap["shopType"] = ""
        mGoodsMarketTypeAdapter?.select("")
        setMarketTypeText()
    }

    private fun resetGoodsStatus() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).visibility == View.GONE) {
            return
        }
        mParamsMap["itemStatus"] = ""
        mParamsMap["saleTypeStatus"] = ""
        mGoodsStatusAdapter?.select("")
        setGoodsStatusText()
    }

    private fun resetTaobaoLive() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).visibility == View.GONE) {
            return
        }
        mParamsMap["isLiveItem"] = ""
        mParamsMap["isNotLiveItem"] = ""
        mGoodsTaobaoLiveAdapter?.select("")
        setTaobaoLiveText()
    }

    private fun resetMarketStyle() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).visibility == View.GONE) {
            return
        }
        mParamsMap["isNotMallItem"] = ""
        mParamsMap["isMallItem"] = ""
        mGoodsMarketStyleAdapter?.select("")
        setMallStyleText()
    }

    private fun resetJuHuaSuan() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).visibility == View.GONE) {
            return
        }
        mParamsMap["isNotJhsItem"] = ""
        mParamsMap["isJhsItem"] = ""
        mGoodsJuHuaSuanAdapter?.select("")
        setJUHUASUANText()
    }

    private fun resetShopType() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility == View.GONE) {
            return
        }
        mParamsMap["shopLabel"] = ""
        mGoodsShopTypeAdapter?.clearList()
        setShopTypeText("")
    }

    private fun resetYearSeason() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility == View.GONE) {
            return
        }
        mParamsMap["year"] = ""
        mParamsMap["season"] = ""
        setYearSeasonText("")
    }

    private fun resetAge() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility == View.GONE) {
            return
        }
        mParamsMap["age"] = ""
        mGoodsAgeAdapter?.clearList()
        setAgeText("")
    }

    private fun resetDate() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility == View.GONE) {
            return
        }
        // The default date_type is "年月". For the "活动" type it is null instead.
        mParamsMap["date_type"] = if (mParamsMap["type"] == "活动") {
            null
        } else {
            "年月"
        }
        mParamsMap["monthRangeBegin"] = null
        mParamsMap["monthRangeEnd"] = null
        mParamsMap["dateType"] = null
        mParamsMap["startDate"] = null
        mParamsMap["endDate"] = null
        setDateText()
    }

    private fun resetFirstSaleDate() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility == View.GONE) {
            return
        }
        mParamsMap["firstDateType"] = null
        mParamsMap["newMonthRangeBegin"] = null
        mParamsMap["newMonthRangeEnd"] = null
        mParamsMap["firstStartDate"] = null
        mParamsMap["firstEndDate"] = null

        setFirstSaleDateText()
    }

    private fun resetCategory() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).visibility == View.GONE) {
            return
        }
        mParamsMap["topcid"] = null
        mParamsMap["cIds"] = ""
        mParamsMap["schedules"] = ""
        setCategoryText("")
    }

    private fun resetFollowCount() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).visibility == View.GONE) {
            return
        }
        mParamsMap["likesNumRangeBegin"] = null
        mParamsMap["likesNumRangeEnd"] = null
        setFollowCountText()
    }

    private fun resetLength() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility == View.GONE) {
            return
        }
        mParamsMap["length"] = ""
        setLengthText()
    }

    private fun resetSaleCount() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).visibility == View.GONE) {
            return
        }
        mParamsMap["souldNumRangeBegin"] = null
        mParamsMap["souldNumRangeEnd"] = null
        mParamsMap["hotIndexRangeBegin"] = null
        mParamsMap["hotIndexRangeEnd"] = null
        mParamsMap["hotSoldRangeBegin"] = null
        mParamsMap["hotSoldRangeEnd"] = null
        setSaleCountText("")
    }

    private fun resetPrice() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).visibility == View.GONE) {
            return
        }
        mParamsMap["pricerangebegin"] = null
        mParamsMap["pricerangeend"] = null
        setPriceText()
    }

    private fun resetProperty() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility == View.GONE) {
            return
        }
        mParamsMap["propName"] = ""
        mParamsMap["propertyValue"] = ""
        setPropertyText()
    }
}
