package com.talravel.aidata.mvp.aidata.goods.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsDateAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsPropertyFirstAdapter
import com.talravel.aidata.adapter.GoodsPropertySecondAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BlurBitmap
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton
import java.util.HashMap

/**
 * Full-screen goods filter panel. Filter choices are written into mParamsMap, and the confirm
 * button hands that map to mFunction.
 */
class GoodsHomeChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {
    private lateinit var mParamsMap: HashMap<String, String>
    private lateinit var mFunction: (HashMap<String, String>) -> Unit
    private lateinit var mActivity: Activity
    private lateinit var mContentView: View

    private var mBlur: Bitmap? = null
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private var mGoodsPropertyFirstAdapter: GoodsPropertyFirstAdapter? = null
    private var mGoodsPropertySecondAdapter: GoodsPropertySecondAdapter? = null
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsMarketStyleAdapter: GoodsDateAdapter? = null
    private var mGoodsJuHuaSuanAdapter: GoodsDateAdapter? = null
    private var mGoodsTaobaoLiveAdapter: GoodsDateAdapter? = null
    private var mGoodsStatusAdapter: GoodsDateAdapter? = null
    private var mGoodsMarketTypeAdapter: GoodsDateAdapter? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null

    private fun initRootView(view: View) {
        // Blurred snapshot of the current screen as the panel background
        val dView = mActivity.window.decorView
        // The decor view must already be laid out, because createBitmap throws when the width or
        // height is 0.
        val bitmap = Bitmap.createBitmap(dView.width, dView.height, Bitmap.Config.ARGB_8888)
        dView.draw(Canvas(bitmap))
        // Blur radius 20. The result is kept in mBlur and shown behind the panel.
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20f)
        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        val params = view.findViewById<View>(R.id.viewStatusBar)?.layoutParams
        params?.height = statusBarHeight
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // Ignores rapid repeat taps so hide() is not triggered twice.
            if (AppUtils.isFastClick()) return@setOnClickListener
            hide()
        }
        // The keys map to filter items. Key 13 is not used.
        mFiItems = hashMapOf()
        mFiItems?.put(1, view.findViewById(R.id.fiGoodsCategory))
        mFiItems?.put(2, view.findViewById(R.id.fiGoodsProperty))
        mFiItems?.put(3, view.findViewById(R.id.fiGoodsPrice))
        mFiItems?.put(4, view.findViewById(R.id.fiGoodsDate))
        mFiItems?.put(5, view.findViewById(R.id.fiSaleCount))
        mFiItems?.put(6, view.findViewById(R.id.fiFollowCount))
        mFiItems?.put(7, view.findViewById(R.id.fiYearSeason))
        mFiItems?.put(8, view.findViewById(R.id.fiFitAge))
        mFiItems?.put(9, view.findViewById(R.id.fiFitLength))
        mFiItems?.put(10, view.findViewById(R.id.fiGoodsPreHotType))
        mFiItems?.put(11, view.findViewById(R.id.fiPreHotDate))
        mFiItems?.put(12, view.findViewById(R.id.fiGoodsTime))
        mFiItems?.put(14, view.findViewById(R.id.fiJuhuasuan))
        mFiItems?.put(15, view.findViewById(R.id.fiMarketStyle))
        mFiItems?.put(16, view.findViewById(R.id.fiTaobaoLive))
        mFiItems?.put(17, view.findViewById(R.id.fiGoodsStatus))
        mFiItems?.put(18, view.findViewById(R.id.fiMarketType))
        mFiItems?.put(19, view.findViewById(R.id.fiShopType))
        mFiItems?.put(20, view.findViewById(R.id.fiShopStyle))
        mFiItems?.put(21, view.findViewById(R.id.fiCountDate))
        view.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            // Clears every filter back to empty strings and resets the adapters, without applying
            // the result. The map keeps its keys with "" values.
            override fun onLeftClick() {
                resetPrice()
                resetProperty()
                resetCategory()
                // These four items are hidden after a reset. The other items stay visible.
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.fiFitAge).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.GONE
                resetYearSeason()
                resetDate()
                resetSaleDate()
                resetAge()
                resetLength()
                resetFollowCount()
                resetSaleCount()
                resetShopType()
                resetShopStyle()
                resetJuHuaSuan()
                resetMarketStyle()
                resetTaobaoLive()
                resetGoodsStatus()
                resetMarketType()
                resetShopStyle()
                resetShopType()
            }

            override fun onRightClick() {
                if (AppUtils.isFastClick()) return
                val shopStyle = mGoodsShopStyleAdapter?.mSelectType
                // An empty or null selection still writes "" under the key, so an earlier choice
                // is overwritten rather than left in the map.
                val shopStyleStr = if (shopStyle == null || shopStyle.isEmpty()) "" else {
                    val stringBuilder = StringBuilder()
                    for (item in mGoodsShopStyleAdapter?.mSelectType!!) {
                        stringBuilder.append(item + ",")
                    }
                    // Drops the trailing comma left by the loop, e.g. ["a", "b"] builds "a,b," and
                    // becomes "a,b". This is only reached for a non-empty selection, so the length
                    // is at least 1.
                    stringBuilder.toString().substring(0, stringBuilder.length - 1)
                }
                mParamsMap["shopStyle"] = shopStyleStr

                val shopType = mGoodsShopTypeAdapter?.mSelectType
                var shopTypeStyle = ""
                if (shopType != null && !shopType.isEmpty()) {
                    val stringBuilder = StringBuilder()
                    for (item in mGoodsShopTypeAdapter?.mSelectType!!) {
                        stringBuilder.append(item + ",")
                    }
                    shopTypeStyle = stringBuilder.toString().substring(0, stringBuilder.length - 1)
                }
                mParamsMap["shopLabel"] = shopTypeStyle
                // The selected property values are sent as one JSON string, not as a comma-joined
                // list like the shop fields.
                mParamsMap["propertyValue"] = GsonUtil.mGson.toJson(mGoodsPropertySecondAdapter?.mSelectList)
                // The callback receives mParamsMap itself, and later resets keep writing into the
                // same map.
                mFunction(mParamsMap)
                hide()
            }

        })



    }

    private fun resetTaobaoLive() {
        // Both live flags are cleared together so that neither one is left set on its own.
        mParamsMap["isLiveItem"] = ""
        mParamsMap["isNotLiveItem"] = ""
        mGoodsTaobaoLiveAdapter?.select("")
        setTaobaoLiveText()
    }

    private fun resetMarketType() {
        mParamsMap["shopType"] = ""
        mGoodsMarketTypeAdapter?.select("")
        setMarketTypeText()
    }

    private fun resetGoodsStatus() {
        mParamsMap["itemStatus"] = ""
        // Clears the item status and the sale type status together.
        mParamsMap["saleTypeStatus"] = ""

        mGoodsStatusAdapter?.select("")
        setGoodsStatusText()
    }

    private fun resetJuHuaSuan() {
        mParamsMap["isNotJhsItem"] = ""
        mParamsMap["isJhsItem"] = ""
        mGoodsJuHuaSuanAdapter?.select("")
        setJUHUASUANText()
    }

    private fun resetMarketStyle() {
        mParamsMap["isNotMallItem"] = ""
        mParamsMap["isMallItem"] = ""
        mGoodsMarketStyleAdapter?.select("")
        setMallStyleText()
    }

    private fun resetShopType() {
        mParamsMap["shopLabel"] = ""
        mGoodsShopTypeAdapter?.clearList()
        setShopTypeText("")
    }

    private fun resetShopStyle() {
        mParamsMap["shopStyle"] = ""
        mGoodsShopStyleAdapter?.clearList()
        setShopStyleText("")
    }

    private fun resetProperty() {
        mParamsMap["propertyValue"] = ""
        // Both property levels are emptied, and the second-level selection is cleared as well.
        mGoodsPropertySecondAdapter?.setNewData(null)
        mGoodsPropertyFirstAdapter?.setNewData(null)
        mGoodsPropertySecondAdapter?.clearList()
        // changeStatus runs only while the item is expanded, so after the reset the item ends up
        // collapsed.
        if (!mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).isCollapse)
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).changeStatus()
        setPropertyText("")
    }

    private fun resetFollowCount() {
        mParamsMap["minCollect"] = ""
        mParamsMap["maxCollect"] = ""
        // Clears the typed range and the preset choice, so neither one keeps a stale value.
        mContentView.findViewById<EditText>(R.id.etMaxFollow).setText("")
        mContentView.findViewById<EditText>(R.id.etMinFollow).setText("")
        mGoodsFollowCountAdapter?.select("", "")
        setFollowCountText()
    }

    private fun resetSaleCount() {
        mParamsMap["minVolume"] = ""
        mParamsMap["maxVolume"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxSale).setText("")
        mContentView.findViewById<EditText>(R.id.etMinSale).setText("")
        mGoodsSaleCountAdapter?.select("", "")
        setSaleCountText()
    }
}
