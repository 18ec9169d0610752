package com.talravel.aidata.mvp.aidata.choosehelper.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

class ChooseHelperPreferManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mActivity: Activity

    private lateinit var mEnterType: String

    private lateinit var mContentView: View

    private var mFiItems: HashMap<Int, FilterItemView>? = null

    private lateinit var mParamsMap: HashMap<String, String>

    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null

    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null

    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null

    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null

    private var mGoodsTTStatusAdapter: BaseTypeAdapter? = null

    private var mGoodsTaobaoLiveAdapter: BaseTypeAdapter? = null

    private var mMonthGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null

    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null

    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null

    private var mGoodsJuHuaSuanAdapter: BaseTypeAdapter? = null

    private var mChooseSeasonAdapter: BaseTypeAdapter? = null

    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null

    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null

    private var mBlur: Bitmap? = null

    private lateinit var mFunction: (HashMap<String, String>) -> Unit


    private lateinit var mSelectedMyGroupList: ArrayList<TeamGroupBean>

    private lateinit var mSelectedTeamGroupList: ArrayList<TeamGroupBean>

    private fun initRootView(contentView: View) {

        val decorView = mActivity.window.decorView
        // createBitmap throws when either dimension is zero, so this must run only after the decor
        // view has been laid out. The snapshot of the current screen becomes the blurred backdrop.
        val blurBmp = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        decorView.draw(Canvas(blurBmp))
        mBlur = BlurBitmap.blur(mActivity, blurBmp, 20F)
        contentView.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)

        //代码设置状态栏高度
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        // The safe call skips the height change when the layout has no viewStatusBar, so the
        // spacer keeps its XML height.
        val layoutParams: ViewGroup.LayoutParams? = contentView.findViewById<View>(R.id.viewStatusBar)?.layoutParams
        layoutParams?.height = statusBarHeight

        //关闭
        contentView.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // Rapid repeat taps are dropped so hide() is not run twice.
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            hide()
        }

        // Keys are the filter item numbers used by this screen. They are not contiguous, and 9 to
        // 13 and 17 have no entry.
        mFiItems = HashMap()
        mFiItems?.put(1, contentView.findViewById(R.id.fiGoodsCategory))
        mFiItems?.put(2, contentView.findViewById(R.id.fiGoodsProperty))
        mFiItems?.put(3, contentView.findViewById(R.id.fiGoodsPrice))
        mFiItems?.put(4, contentView.findViewById(R.id.fiGoodsDate))
        mFiItems?.put(5, contentView.findViewById(R.id.fiSaleCount))
        mFiItems?.put(6, contentView.findViewById(R.id.fiFollowCount))
        mFiItems?.put(7, contentView.findViewById(R.id.fiMonthSaleCount))
        mFiItems?.put(8, contentView.findViewById(R.id.fiTTGoods))
        mFiItems?.put(14, contentView.findViewById(R.id.fiJuhuasuan))
        mFiItems?.put(15, contentView.findViewById(R.id.fiMarketStyle))
        mFiItems?.put(16, contentView.findViewById(R.id.fiTaobaoLive))
        mFiItems?.put(18, contentView.findViewById(R.id.fiMarketType))
        mFiItems?.put(19, contentView.findViewById(R.id.fiShopType))
        mFiItems?.put(20, contentView.findViewById(R.id.fiShopStyle))
        mFiItems?.put(21, contentView.findViewById(R.id.fiSeason))

        contentView.findViewById<LeftRightButton>(R.id.lrButton)
                .setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
                    override fun onRightClick() {
                        if (AppUtils.isFastClick()) {
                            return
                        }
                        //根据adapter中的选中项更新参数值
                        val shopStyle = if (mGoodsShopStyleAdapter != null && mGoodsShopStyleAdapter?.mSelectType != null && mGoodsShopStyleAdapter?.mSelectType?.isNotEmpty() == true) {
                            var temp = ""
                            mGoodsShopStyleAdapter?.mSelectType?.forEach {
                                temp += (it + ",")
                            }
                            temp.substring(0, temp.length - 1)
                        } else {
                            ""
                        }
                        mParamsMap["shopStyle"] = shopStyle
                        // Same join as shopStyle, applied to the shop type adapter's selection.
                        val shopLabel = if (mGoodsShopTypeAdapter != null && mGoodsShopTypeAdapter?.mSelectType != null && mGoodsShopTypeAdapter?.mSelectType?.isNotEmpty() == true) {
                            var temp = ""
                            mGoodsShopTypeAdapter?.mSelectType?.forEach {
                                temp += (it + ",")
                            }
                            temp.substring(0, temp.length - 1)
                        } else {
                            ""
                        }
                        mParamsMap["shopLabel"] = shopLabel


                        // Ids from my groups come first, then team groups. Null or empty ids are
                        // skipped, e.g. ids 3 and 7 give "3,7".
                        var groupId = ""
                        mSelectedMyGroupList.forEach {
                            if (!it.groupId.isNullOrEmpty()) {
                                groupId += ("${it.groupId},")
                            }
                        }
                        mSelectedTeamGroupList.forEach {
                            if (!it.groupId.isNullOrEmpty()) {
                                groupId += ("${it.groupId},")
                            }
                        }
                        // Any collected id adds at least two characters, so a length of 1 or less
                        // means nothing was selected.
                        if (groupId.length > 1) {
                            mParamsMap["groupIdList"] = groupId.substring(0, groupId.length - 1)
                        } else {
                            mParamsMap["groupIdList"] = ""
                        }

                        // The callback receives mParamsMap itself, so whoever keeps it sees later
                        // changes made here.
                        hide()
                        mFunction(mParamsMap)


                    }

                    // Reset only clears the UI and mParamsMap. Nothing is sent until the right
                    // button is pressed, and this path has no fast-click guard.
                    override fun onLeftClick() {
                        resetPrice()
                        resetCategory()

                        resetShopGroup()

                        resetDate()
                        resetFollowCount()
                        resetSaleCount()
                        resetMonthSaleCount()
                        resetShopType()
                        resetShopStyle()

                        resetJuHuaSuan()
                        resetSeason()
                        resetTiktik()
                        resetMarketStyle()
                        resetTaobaoLive()
                        resetMarketType()
                        resetShopStyle()
                        // After a reset the shop type and shop style items are hidden as well as
                        // cleared.
                        mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.GONE
                        mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE

                    }

                })

    }

    /**
     * Both the positive and the negative flag are blanked so that neither filter stays active.
     */
    private fun resetTaobaoLive() {
        mParamsMap["isLiveItem"] = ""
        mParamsMap["isNotLiveItem"] = ""
        mGoodsTaobaoLiveAdapter?.select("")
        setTaobaoLiveText()
    }

    /**
     * Clears the market type value and refreshes its label so the text matches the empty
     * selection.
     */
    private fun resetMarketType() {
        mParamsMap["shopType"] = ""
        mGoodsMarketTypeAdapter?.select("")
        setMarketTypeText()
    }

    private fun resetJuHuaSuan() {
        mParamsMap["isNotJhsItem"] = ""
        mParamsMap["isJhsItem"] = ""
        mGoodsJuHuaSuanAdapter?.select("")
        setJUHUASUANText()
    }

    private fun resetSeason() {
        mParamsMap["yearSeason"] = ""
        mParamsMap["isJhsItem"] = ""
        mChooseSeasonAdapter?.select("")
        setSeasonText()
    }

    private fun resetTiktik() {
        mParamsMap["isNotTiktok"] = ""
        mParamsMap["isTiktok"] = ""
        mGoodsTTStatusAdapter?.select("")
        setTikTikText()
    }

    private fun resetMarketStyle() {
        mParamsMap["isNotMallItem"] = ""
        mParamsMap["isMallItem"] = ""
        mGoodsMarketStyleAdapter?.select("")
        setMallStyleText()
    }


    /**
     * The map is cleared here, but the right button rebuilds shopLabel from the adapter, so
     * clearing the adapter list is what keeps it empty.
     */
    private fun resetShopType() {
        mParamsMap["shopLabel"] = ""
        mGoodsShopTypeAdapter?.clearList()
        setShopTypeText()
    }

    /**
     * As with shop type, the right button recomputes shopStyle from the adapter's selection.
     */
    private fun resetShopStyle() {
        mParamsMap["shopStyle"] = ""
        mGoodsShopStyleAdapter?.clearList()
        setShopStyleText()
    }

    /**
     * The typed bounds, the map and the preset selection are all cleared together, so no stale min
     * or max survives.
     */
    private fun resetFollowCount() {
        mParamsMap["minCollect"] = ""
        mParamsMap["maxCollect"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxFollow).setText("")
        mContentView.findViewById<EditText>(R.id.etMinFollow).setText("")
        mGoodsFollowCountAdapter?.select("", "")
        setFollowCountText()
    }

    private fun resetMonthSaleCount() {
        mParamsMap["maxMonthSaleCount"] = ""
        mParamsMap["minMonthSaleCount"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxMonthSale).setText("")
        mContentView.findViewById<EditText>(R.id.etMinMonthSale).setText("")
        mMonthGoodsSaleCountAdapter?.select("", "")
        setMonthSaleCountText()
    }

    private fun resetSaleCount() {
        mParamsMap["minVolume"] = ""
        mParamsMap["maxVolume"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxSale).setText("")
        mContentView.findViewById<EditText>(R.id.etMinSale).setText("")
        mGoodsSaleCountAdapter?.select("", "")
        setSaleCountText()
    }

    /**
     * Names and ids are cleared for both levels. The second-level list gets null data because no
     * first-level category stays selected.
     */
    private fun resetCategory() {
        mParamsMap["categoryName"] = ""
        mParamsMap["rootCategoryName"] = ""
        mParamsMap["categoryId"] = ""
        mParamsMap["rootCategoryId"] = ""

        mGoodsCategoryFirstAdapter?.selectId("")
        mGoodsCategorySecondAdapter?.newData(null)

        setCategoryText("")


    }

    /**
     * The listed entry types reset to a single-day range of yesterday. Every other entry type
     * removes the keys entirely, so the map passed on has no date at all, not blank dates.
     */
    private fun resetDate() {
        if (mEnterType == "热销商品" || mEnterType == "销量飙升" || mEnterType == "收藏最多") {
            mParamsMap["startDate"] = DateUtils.getYesterdayDate()
            mParamsMap["endDate"] = DateUtils.getYesterdayDate()
        } else if (mEnterType == "全部上新" || mEnterType == "首日热卖") {
            mParamsMap["startDate"] = DateUtils.getYesterdayDate()
            mParamsMap["endDate"] = DateUtils.getYesterdayDate()
        } else {
            mParamsMap.remove("startDate")
            mParamsMap.remove("endDate")
        }
        setDateText()
    }

}
