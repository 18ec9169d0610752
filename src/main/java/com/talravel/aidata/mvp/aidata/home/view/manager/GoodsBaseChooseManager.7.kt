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

class GoodsBaseChooseManager() : BaseGoodsFilterContract.View, GoodsMainManagerImpl {


    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private lateinit var mActivity: Activity


    private lateinit var mFunction: (paramsMap: HashMap<String, String>) -> Unit

    lateinit var mContentView: View
    private var mParamsMap: HashMap<String, String> = HashMap()
    var mHistoryFilterAdapter: HistoryFilterAdapter? = null

    private var mBlur: Bitmap? = null

    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null

    private var mEnterType: String? = ""


    private fun initRootView(view: View) {

        // The decor view must already be laid out. Bitmap.createBitmap throws if its width or
        // height is zero.
        val mDecor = mActivity.window.decorView
        //内存创bitmap
        val bmp = Bitmap.createBitmap(mDecor.width, mDecor.height, Bitmap.Config.ARGB_8888)

        //把界面绘制到bitmap
        val canvas = Canvas(bmp)
        mDecor.draw(canvas)

        // The blurred snapshot of the current screen becomes the panel background.
        mBlur = BlurBitmap.blur(mActivity, bmp, 20f)

        view.findViewById<ImageView>(R.id.mIvBlur).apply {
            setImageBitmap(mBlur)
        }

        StatusBarUtil.getStatusBarHeight(mActivity).let {
            view.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = it
        }

        view.findViewById<ImageView>(R.id.ivClose).apply {

            setOnClickListener {
                hide()
            }
        }

        // Filter items are keyed 1 to 22. Key 13 is not used.
        mFiItems = HashMap()

        mFiItems?.run {

            put(1, view.findViewById(R.id.mFiGoodsCategory))
            put(2, view.findViewById(R.id.mFiGoodsProperty))
            put(3, view.findViewById(R.id.mFiGoodsPrice))
            put(4, view.findViewById(R.id.mFiGoodsDate))
            put(5, view.findViewById(R.id.mFiSaleCount))
            put(6, view.findViewById(R.id.mFiFollowCount))

            put(7, view.findViewById(R.id.mFiYearSeason))
            put(8, view.findViewById(R.id.mFiFitAge))
            put(9, view.findViewById(R.id.mFiFitLength))

            put(10, view.findViewById(R.id.mFiGoodsPreHotType))
            put(11, view.findViewById(R.id.mFiPreHotDate))

            put(12, view.findViewById(R.id.mFiGoodsTime))

            put(14, view.findViewById(R.id.mFiJuhuasuan))
            put(15, view.findViewById(R.id.mFiMarketStyle))
            put(16, view.findViewById(R.id.mFiTaobaoLive))
            put(17, view.findViewById(R.id.mFiGoodsStatus))
            put(18, view.findViewById(R.id.mFiMarketType))
            put(19, view.findViewById(R.id.mFiShopType))
            put(20, view.findViewById(R.id.mFiShopStyle))
            put(21, view.findViewById(R.id.mFiArea))

            put(22, view.findViewById(R.id.mFiGoodsFirstDate))

        }

        view.findViewById<LeftRightButton>(R.id.mLrButton).apply {
            setOnButtonClickListener(object : LeftRightButton.OnButtonClick {

                override fun onRightClick() {

                    // Repeated fast taps on confirm are ignored.
                    if (AppUtils.isFastClick()) return

                    val shopStyleLabel =
                            mGoodsShopStyleAdapter?.mSelectType?.run {
                                if (isNullOrEmpty().not()) {

                                    var data = ""

                                    forEach {
                                        data += "$it,"
                                    }

                                    // The joined string always ends in a comma here because the
                                    // list is not empty, so cutting the last character is safe.
                                    // For example, ["a", "b"] builds "a,b," and becomes "a,b".
                                    data.substring(0, data.length - 1)

                                } else {
                                    ""
                                }
                            } ?: ""

                    mParamsMap["shopStyle"] = shopStyleLabel


                    val label =
                            mGoodsShopTypeAdapter?.mSelectType?.run {
                                if (isNullOrEmpty().not()) {

                                    var data = ""

                                    forEach {
                                        data += "$it,"
                                    }

                                    data.substring(0, data.length - 1)

                                } else {
                                    ""
                                }
                            } ?: ""


                    val ageData =
                            mGoodsAgeAdapter?.mSelectType?.run {
                                if (isNullOrEmpty().not()) {

                                    var data = ""

                                    forEach {
                                        data += "$it,"
                                    }

                                    data.substring(0, data.length - 1)

                                } else {
                                    ""
                                }
                            } ?: ""

                    mParamsMap["age"] = ageData

                    mParamsMap["shopLabel"] = label


                    mParamsMap["shopLabel"] = label

                    // Selected property values are sent as JSON. The key is removed when nothing
                    // is selected, so an earlier selection is not sent again.
                    if (mBasePropertySecondAdapter?.mSelectList.isNullOrEmpty().not())
                        mParamsMap["propertyValue"] = GsonUtil.mGson.toJson(mBasePropertySecondAdapter?.mSelectList)
                    else mParamsMap.remove("propertyValue")

                    // search_date is added only when a start date is present in the parameters.
                    if (mParamsMap.containsKey("startDate")) {
                        mParamsMap["search_date"] = DateUtils.getDate(0)
                    }

                    // The panel is hidden before the callback receives the parameters.
                    this@GoodsBaseChooseManager.hide()
                    mFunction(mParamsMap)



                    // The sell type is read after the callback runs. onLeftClick checks it to
                    // decide whether the type filters are reset.
                    mEnterType = mParamsMap["Sell_type"] ?: ""

                    // Group of the filter history the chosen sell type belongs to
                    val type = when (mEnterType) {

                        "热销商品", "销量飙升", "收藏最多" -> "热销"

                        "全部上新", "首日热卖" -> "新品"

                        "新品预售", "全款预售", "定金预售" -> "预售"

                        else -> ""
                    }


                    // Only sell types in the three groups above record history. Any other value,
                    // or none at all, stops here after the filter has already been applied.
                    if (type == "") return


                    // When the sell type is hidden (a non-empty is_hide_sell_type), the filter is
                    // applied but not saved to history.
                    if ((mParamsMap["is_hide_sell_type"] ?: "") != "") return


                    val userId by SpUserInfoUtils("userId", 0)
                    // Filter history is stored per sell-type group and per user: the key is the
                    // group label followed by the user id. Assigning mHistoryList writes the list
                    // back through the SpUtils delegate.
                    var mHistoryList by SpUtils("$type$userId", arrayListOf<HashMap<String, String>>())

                    val newList = arrayListOf<HashMap<String, String>>()

                    if (mHistoryList.isNullOrEmpty()) {

                        newList.add(mParamsMap)

                        mHistoryList = newList


                    } else {

                        newList.addAll(mHistoryList!!)

                        // contains() and remove() compare the HashMaps by their key/value pairs,
                        // so re-applying an identical filter moves that entry to the front instead
                        // of adding a duplicate.
                        if (newList.contains(mParamsMap)) {
                            newList.remove(mParamsMap)
                            newList.add(0, mParamsMap)
                        } else {
                            newList.add(0, mParamsMap)
                        }

                        // After the new entry goes in at index 0, removing index 6 drops the
                        // oldest entry, so a list of up to six grows by at most one and shrinks
                        // back to six.
                        if (newList.size > 6) {
                            newList.removeAt(6)
                        }
                    }


                    mHistoryFilterAdapter?.setNewData(newList)

                    mHistoryList = newList

                }

                override fun onLeftClick() {

                    resetPrice()

                    // Type and type-day filters are reset only when the panel was used with a sell
                    // type.
                    if (!mEnterType.isNullOrBlank()) {

                        resetType()
                        resetTypeDay()
                    }
                    resetProperty()
                    resetCategory()
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility =
                            View.GONE
                    resetYearSeason()
                    resetDate()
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
                    resetFirstSaleDate()
                    resetArea()

                }
            })
        }
    }

}
