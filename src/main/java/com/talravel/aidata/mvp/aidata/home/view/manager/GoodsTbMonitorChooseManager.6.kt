package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.view.adapter.HistoryFilterAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * Filter panel for the monitored goods list: collects selections into mParamsMap, hands the map to
 * mFunction on confirm and keeps a per-user history of submitted filters.
 */
class GoodsTbMonitorChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private var mParamsMap: HashMap<String, String> = HashMap()
    private lateinit var mActivity: Activity

    internal var mHistoryFilterAdapter: HistoryFilterAdapter? = null
    private lateinit var mFunction: (HashMap<String, String>) -> Unit

    private lateinit var mContentView: View

    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null

    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null

    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null

    private var mEnterType : String? = null

    private var mFiItems: HashMap<Int, FilterItemView>? = null

    private fun initRootView(view: View) {
        val decorView = mActivity.window.decorView
        // Snapshots the current window as the blurred backdrop. Bitmap.createBitmap throws if the
        // decor view has zero width or height, so this must run after the window is laid out.
        val decorBitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(decorBitmap)
        decorView.draw(canvas)
        mBlur = BlurBitmap.blur(mActivity, decorBitmap, 20f)
        view.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(mBlur)
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        view.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = statusBarHeight
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            hide()
        }
        // Integer keys 1 to 21 map to filter sections; 13 has no entry, so a lookup for 13 yields
        // null.
        mFiItems = hashMapOf()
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
        mFiItems?.put(21, view.findViewById(R.id.mFiCountDate))
        view.findViewById<LeftRightButton>(R.id.mLrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            override fun onLeftClick() {
                resetPrice()

                // Type and type-day selections are reset only when the panel was entered with a
                // list type.
                if (!mEnterType.isNullOrBlank()) {
                    resetType()
                    resetTypeDay()
                }

                resetProperty()
                resetCategory()
                // These sections are hidden again after the category reset.
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
                resetYearSeason()
                resetDate()
                resetCountDate()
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
                // Ignores rapid repeat taps so one confirm cannot invoke the callback or write
                // history twice.
                if (AppUtils.isFastClick()) {
                    return
                }

                // Selections are comma-joined and the trailing comma is dropped, e.g. ["a", "b"]
                // gives "a,b". With no selection the key is still written, as an empty string.
                val shopStyles = mGoodsShopStyleAdapter?.mSelectType?.isNotEmpty() == true
                var shopStyle = ""
                if (shopStyles) {
                    mGoodsShopStyleAdapter?.mSelectType!!.forEach {
                        shopStyle = shopStyle.plus(it) + ","
                    }
                    shopStyle = shopStyle.substring(0, shopStyle.length - 1)
                }
                mParamsMap.put("shopStyle", shopStyle.toString())

                val typeList = mGoodsShopTypeAdapter?.mSelectType?.isNotEmpty() == true

                val shopStyleBuilder = StringBuilder()
                var shopLabel = ""
                if (typeList) {
                    mGoodsShopTypeAdapter?.mSelectType!!.forEach {
                        shopStyleBuilder.append(it + ",")
                    }
                    shopLabel = shopStyleBuilder.substring(0, shopStyleBuilder.length - 1)
                }
                mParamsMap.put("shopLabel", shopLabel)
                mParamsMap.put("shopLabel", shopLabel)

                //市场年龄
                val ageList = mGoodsAgeAdapter?.mSelectType?.isNotEmpty() == true
                val ageBuilder = StringBuilder()
                var age = ""
                if (ageList) {
                    mGoodsAgeAdapter?.mSelectType!!.forEach {
                        ageBuilder.append(it + ",")
                    }
                    age = ageBuilder.substring(0, ageBuilder.length - 1)
                }
                mParamsMap.put("age", age)

                // The property selection is sent as JSON; when nothing is selected the key is
                // removed so an earlier submission's value does not persist.
                if (mBasePropertySecondAdapter?.mSelectList.isNullOrEmpty().not()) {
                    mParamsMap["propertyValue"] = GsonUtil.mGson.toJson(mBasePropertySecondAdapter?.mSelectList)
                } else {
                    mParamsMap.remove("propertyValue")
                }

                // search_date is set only when a startDate filter is present.
                if (mParamsMap.containsKey("startDate")) {
                    mParamsMap.put("search_date", DateUtils.getDate(0))
                }
                // The panel is hidden before the callback runs, and the callback receives
                // mParamsMap itself.
                hide()
                mFunction.invoke(mParamsMap)
                // Sell_type picks the history bucket; types outside these groups give an empty key
                // and nothing is saved to history.
                mEnterType = mParamsMap["Sell_type"].orEmpty()
                val key = when (mEnterType) {
                    "热销商品", "销量飙升", "收藏最多" -> {
                        "热销"
                    }
                    "新品预售", "全款预售", "定金预售" -> {
                        "预售"
                    }
                    "全部上新", "首日热卖" -> {
                        "新品"
                    }
                    else -> {
                        ""
                    }
                }
                if (key.isNotEmpty()) {
                    // Buckets are split per user by appending the id, e.g. "热销" with userId 42
                    // gives key "热销42".
                    val userId: Int by SpUserInfoUtils("userId", 0)
                    val keyType: String = key + userId
                    // Saved filter history per list type and user, newest first, at most 6 entries
                    var mHistoryList: ArrayList<HashMap<String, String>>? by SpUtils(keyType, ArrayList())
                    val history = ArrayList<HashMap<String, String>>()
                    if (mHistoryList.isNullOrEmpty()) {
                        history.add(mParamsMap)
                        mHistoryList = history
                    } else {
                        history.addAll(mHistoryList!!)
                        // HashMap equality compares contents, so an identical earlier filter is
                        // moved to the front instead of being stored twice.
                        if (history.contains(mParamsMap)) {
                            history.remove(mParamsMap)
                            history.add(0, mParamsMap)
                        } else {
                            history.add(0, mParamsMap)
                        }
                        // At most one entry is added per confirm, so dropping index 6 brings the
                        // size back to 6 from a stored list of at most 6.
                        if (history.size > 6) {
                            history.removeAt(6)
                        }
                    }
                    mHistoryFilterAdapter?.setNewData(history)
                    // Assigning the delegated property stores the list through SpUtils under
                    // keyType.
                    mHistoryList = history
                }
            }
        })

    }

    private var mBlur: Bitmap? = null
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null
}
