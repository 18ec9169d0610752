/*
 * Shows the signed-in user's own selection-helper page: a header with name and avatar, summary
 * counts, two tabs over a pager with two sub-pages, and an editor for product and shop
 * preferences. Preferences move through mParamMap. loadData asks the presenter for the saved
 * preference, and onGetMyPreferSuc flattens it into string keys. The activity's chooser edits that
 * map, and sendPrefer rebuilds a MyPreferBean from it for the presenter. Summary counts reload on
 * every resume and on EventBus events. Subscription starts in initWidget and must end in
 * onDestroyView.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperMineContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.JumpWorkAllCollect
import com.talravel.aidata.mvp.aidata.choosehelper.model.MyPreferBean
import com.talravel.aidata.mvp.aidata.choosehelper.model.SummaryBean
import com.talravel.aidata.mvp.aidata.choosehelper.model.UpdateCustomerCountBean
import com.talravel.aidata.mvp.aidata.choosehelper.presenter.ChooseHelperMinePresenter
import com.talravel.aidata.mvp.aidata.choosehelper.view.activity.ChooseHelperMainActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.ToastUtils
import kotlinx.android.synthetic.main.fragment_choose_helper_mine.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Calendar
import kotlin.math.abs

/**
 * The presenter is injected in initInject and bound to this view in initPresenter. Its callbacks
 * are onGetMyPreferSuc and onGetSummaryDataSuc.
 */
class ChooseHelperMineFragment : BaseInjectFragment<ChooseHelperMinePresenter>() ,
    ChooseHelperMineContract.View {

    private val mFragments = arrayListOf<Fragment>()                        // ViewPager集合
    /**
     * Flat key-value form of the preference, shared by the chooser callback, sendPrefer and
     * onGetMyPreferSuc. List values are held as comma-joined strings, for example "3,7". Two-way
     * flags are held as pairs of keys such as isTiktok and isNotTiktok.
     */
    private val mParamMap = hashMapOf<String, String>()                     // 商品参数集合
    /**
     * Gates the second tab: its click is refused while this is 0. It is set first from the "count"
     * argument and may then be overwritten by the sticky UpdateCustomerCountBean.
     */
    private var mCustomerCount = 0                                          // 当前选品库客户数

    override fun getLayoutId(): Int {
        return R.layout.fragment_choose_helper_mine
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    @SuppressLint("SetTextI18n")
    override fun initWidget() {
        super.initWidget()
        // A missing arguments bundle or a missing "count" key both give 0, so the selection tab
        // starts disabled.
        mCustomerCount = arguments?.getInt("count") ?: 0                    // 当前客户数

        // 标题字号随折叠进度缩小
        mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            mTvTitle.textSize = 28 - 12 * (abs(verticalOffset.toFloat()) / mAbl.totalScrollRange.toFloat())
        })

        // 处理状态栏高度
        val linearParams = view_status.layoutParams as ConstraintLayout.LayoutParams
        // Sizes the placeholder view to the status bar height so the header content starts below
        // it.
        linearParams.height = StatusBarUtil.getStatusBarHeight(requireActivity())

        // 初始化用户名
        val nickName by SpUserInfoUtils("name", "")
        // Both values are read through the SpUserInfoUtils delegate, with "" and 0 as defaults.
        // userId and nickName are captured by the collect-count click listener below.
        val userId by SpUserInfoUtils("userId", 0)
        // 设置用户名
        mTvName.text = nickName
        // 获取用户头像
        val avatar by SpUserInfoUtils("avatar", "")
        GlideUtil.loadUserCircle(this, avatar, mIvHeader)

        // Opens the activity's chooser preloaded with the current map. The callback receives the
        // edited map as `it`.
        mTvMyPerfer.setOnClickListener {
            (activity as ChooseHelperMainActivity).showChooseView(mParamMap) {
                // 判断是否一致
                if (AppUtils.strMapIsEquals(mParamMap, it)) {
                    // An unchanged selection, as judged by AppUtils.strMapIsEquals, sends no
                    // request.
                    return@showChooseView
                }
                // Clearing before putAll ensures that keys dropped in the chooser do not survive
                // from the old map.
                mParamMap.clear()
                // 去除空的属性值
                val map = it.filterValues {
                    // Blank values are dropped here. For example, {minPrice:"10", maxPrice:" "} is
                    // stored as {minPrice:"10"}, and sendPrefer then sends "" for the missing
                    // maxPrice.
                    it.isNotBlank()
                }
                mParamMap.putAll(map)
                sendPrefer()
            }
        }

        mFragments.clear()
        // Page index 0 is the sub-page created with type 1. It is paired with the buy-count tab,
        // which shows mViewLeftBg.
        mFragments.add(ChooseHelperMineSubPageFragment().apply {
            val bundle = Bundle()
            bundle.putInt("type", 1)
            arguments = bundle
        })
        // Tab highlight width is one third of the screen less 40dp, plus 32dp. With a 1080px
        // screen, 40dp = 120px and 32dp = 96px, this gives 960/3 + 96 = 416px.
        val width = (AppUtils.getScreenWidth() - AppUtils.dp2px(40f)) / 3 + AppUtils.dp2px(32f)
        mViewLeftBg.layoutParams.width = width
        mViewCenterBg.layoutParams.width = width
        // Page index 1 is the type 2 sub-page, paired with the selection-count tab and
        // mViewCenterBg.
        mFragments.add(ChooseHelperMineSubPageFragment().apply {
            val bundle = Bundle()
            bundle.putInt("type", 2)
            arguments = bundle
        })

        // childFragmentManager is used because the pages are nested inside this fragment. A limit
        // of 2 keeps both pages alive while the other one is showing.
        mVp.adapter = FragmentAdapter(childFragmentManager, null, mFragments, false)
        mVp.offscreenPageLimit = 2
        // The pager's isScrollEnabled is passed false; the tab listeners below set currentItem
        // directly.
        mVp.isScrollEnabled(false)
        mVp.currentItem = 0

        mLlBuyCount.setOnClickListener {
            // Re-clicking the active tab returns early, so the page and the backgrounds are not
            // reset.
            if (mLlBuyCount.isSelected) {
                return@setOnClickListener
            }
            mLlBuyCount.isSelected = true
            mLlSelectionCount.isSelected = false
            mViewCenterBg.visibility = View.GONE
            mViewLeftBg.visibility = View.VISIBLE
            mVp.currentItem = 0
        }
        mLlSelectionCount.setOnClickListener {
            if (mLlSelectionCount.isSelected) {
                return@setOnClickListener
            }
            // The selection page cannot be opened while the customer count is 0. A toast is shown
            // and the current tab stays selected.
            if (mCustomerCount == 0) {
                ToastUtils.showToast(getString(R.string.choose_mine_checked_selection_error_tips))
                return@setOnClickListener
            }
            mViewCenterBg.visibility = View.VISIBLE
            mViewLeftBg.visibility = View.GONE
            mLlSelectionCount.isSelected = true
            mLlBuyCount.isSelected = false
            mVp.currentItem = 1
        }

        // The initial tab state must match currentItem = 0 set above. Otherwise no tab would look
        // selected.
        mLlBuyCount.isSelected = true
        mViewLeftBg.visibility = View.VISIBLE

        // EventBus rejects a second register of the same subscriber, so this call must stay paired
        // with the unregister in onDestroyView. Registering also delivers any pending sticky
        // UpdateCustomerCountBean at once, which can replace the count read from arguments.
        EventBus.getDefault().register(this)

        // 收藏次数
        mLlCollectCount.setOnClickListener {
            // Posted sticky so that a subscriber registering after this activity finishes still
            // receives it. A userId of 0 is sent as "" rather than "0".
            EventBus.getDefault().postSticky(JumpWorkAllCollect(true, if (userId == 0) "" else userId.toString(), nickName))
            activity?.finish()
        }
    }

    override fun loadData() {
        super.loadData()
        // Requests the saved preference; the result arrives in onGetMyPreferSuc, which fills
        // mParamMap.
        mPresenter.getMyPrefer()
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // Summary counts are refetched on every resume, so returning from another screen refreshes
        // them.
        mPresenter.getSummaryData()
    }

    /**
     * 发送偏好数据
     */
    private fun sendPrefer() {
        // Starts with all three sub-objects present, so each following step writes a field. Most
        // missing or empty keys become "", and missing list keys become empty lists.
        val postBean = MyPreferBean(MyPreferBean.ItemPreference(), MyPreferBean.ItemSalePreference(), MyPreferBean.ShopPreference())
        //类目id是否为空
        if (mParamMap["rootCategoryId"].isNullOrEmpty()) {
            // Without a root category, both category ids are cleared. With one, categoryId is set
            // only when its own key is non-empty. Otherwise it keeps whatever value the new
            // ItemPreference holds.
            postBean.itemPreference?.rootCategoryId = ""
            postBean.itemPreference?.categoryId = ""
        } else {
            postBean.itemPreference?.rootCategoryId = mParamMap["rootCategoryId"]
            //大类id不为空是否判断类目id是否为空
            if (!mParamMap["categoryId"].isNullOrEmpty())
                postBean.itemPreference?.categoryId = mParamMap["categoryId"]
        }

        // 收藏次数开始
        if (mParamMap["minCollect"].isNullOrEmpty()) {
            postBean.itemPreference?.collectStart = ""
        } else {
            postBean.itemPreference?.collectStart = mParamMap["minCollect"]
        }

        // 收藏次数结束
        if (mParamMap["maxCollect"].isNullOrEmpty()) {
            postBean.itemPreference?.collectEnd = ""
        } else {
            postBean.itemPreference?.collectEnd = mParamMap["maxCollect"]
        }

        // 累计销量开始
        if (mParamMap["minVolume"].isNullOrEmpty()) {
            postBean.itemPreference?.saleVolumeStart = ""
        } else {
            postBean.itemPreference?.saleVolumeStart = mParamMap["minVolume"]
        }

        // 累计销量结束
        if (mParamMap["maxVolume"].isNullOrEmpty()) {
            postBean.itemPreference?.saleVolumeEnd = ""
        } else {
            postBean.itemPreference?.saleVolumeEnd = mParamMap["maxVolume"]
        }

        // 月销量开始
        if (mParamMap["minMonthSaleCount"].isNullOrEmpty()) {
            postBean.itemPreference?.monthSaleVolumeStart = ""
        } else {
            postBean.itemPreference?.monthSaleVolumeStart = mParamMap["minMonthSaleCount"]
        }

        // 月销量结束
        if (mParamMap["maxMonthSaleCount"].isNullOrEmpty()) {
            postBean.itemPreference?.monthSaleVolumeEnd = ""
        } else {
            postBean.itemPreference?.monthSaleVolumeEnd = mParamMap["maxMonthSaleCount"]
        }

        // 价格开始
        if (mParamMap["minPrice"].isNullOrEmpty()) {
            postBean.itemPreference?.priceStart = ""
        } else {
            postBean.itemPreference?.priceStart = mParamMap["minPrice"]
        }

        // 价格结束
        if (mParamMap["maxPrice"].isNullOrEmpty()) {
            postBean.itemPreference?.priceEnd = ""
        } else {
            postBean.itemPreference?.priceEnd = mParamMap["maxPrice"]
        }
        // 年份季节
        if (!mParamMap["yearSeason"].isNullOrBlank()) {
            postBean.itemPreference?.yearSeason = mParamMap["yearSeason"]
        } else {
            postBean.itemPreference?.yearSeason = ""
        }
        // 上架时间开始
        if (mParamMap["startDate"].isNullOrEmpty()) {
            postBean.itemPreference?.saleTimeStart = ""
        } else {
            postBean.itemPreference?.saleTimeStart = mParamMap["startDate"]
        }
        // 上架时间结束
        if (mParamMap["endDate"].isNullOrEmpty()) {
            postBean.itemPreference?.saleTimeEnd = ""
        } else {
            postBean.itemPreference?.saleTimeEnd = mParamMap["endDate"]
        }

        // 分组id列表
        if (mParamMap["groupIdList"].isNullOrEmpty()) {
            postBean.shopPreference?.groupIdList = arrayListOf()
        } else {
            val groupIdList = mParamMap["groupIdList"]
            if (groupIdList != null) {
                Log.d("GROUP_ID_LIST", groupIdList)
            }

            // Splits the comma-joined form that onGetMyPreferSuc builds, so "3,7" is sent as
            // ["3","7"].
            postBean.shopPreference?.groupIdList = groupIdList?.split(",")
        }


        // 开店方式
        if (mParamMap["shopType"] == "1") {
            postBean.shopPreference?.mallStatus = "1"
        } else if (mParamMap["shopType"] == "0") {
            postBean.shopPreference?.mallStatus = "0"
        } else {
            postBean.shopPreference?.mallStatus = "-1"
        }

        // 店铺标签
        if (mParamMap["shopLabel"].isNullOrEmpty()) {
            postBean.shopPreference?.shopTypes = arrayListOf()
        } else {
            val shopLabel = mParamMap["shopLabel"]
                if (shopLabel.isNullOrEmpty()) {
                    postBean.shopPreference?.shopTypes = null
                } else {
                    // 多选
                    if (shopLabel.contains(","))
                        // split and the single-element list give the same result for one value.
                        // "a,b" becomes ["a","b"], and "a" becomes ["a"].
                        postBean.shopPreference?.shopTypes = shopLabel.split(",")
                    // 单选
                    else
                        postBean.shopPreference?.shopTypes = arrayListOf(shopLabel)
                }

        }


        //店铺风格
        if (mParamMap["shopStyle"].isNullOrEmpty()) {
            postBean.shopPreference?.styleTags = arrayListOf()
        } else {
            val styleTag = mParamMap["shopStyle"]
                if (styleTag.isNullOrEmpty()) {
                    postBean.shopPreference?.shopTypes = null
                } else {
                    // 多选
                    if (styleTag.contains(","))
                        // Same handling as the shop labels, applied to styleTags. An absent
                        // shopStyle key sends an empty list.
                        postBean.shopPreference?.styleTags = styleTag.split(",")
                    // 单选
                    else
                        postBean.shopPreference?.styleTags = arrayListOf(styleTag)
                }

        }

        // 抖音店铺
        if (mParamMap["isTiktok"] == "1") {
            postBean.itemSalePreference?.dyFlag = "1"
        } else if (mParamMap["isNotTiktok"] == "1") {
            postBean.itemSalePreference?.dyFlag = "0"
        } else {
            postBean.itemSalePreference?.dyFlag = "-1"
        }
        // 聚划算商品
        if (mParamMap["isJhsItem"] == "1") {
            postBean.itemSalePreference?.isJhsItem = "1"
        } else if (mParamMap["isNotJhsItem"] == "1") {
            postBean.itemSalePreference?.isJhsItem = "0"
        } else {
            postBean.itemSalePreference?.isJhsItem = "-1"
        }
        // 直播商品
        if (mParamMap["isLiveItem"] == "1") {
            postBean.itemSalePreference?.isLiveItem = "1"
        } else if (mParamMap["isNotLiveItem"] == "1") {
            postBean.itemSalePreference?.isLiveItem = "0"

        } else {
            postBean.itemSalePreference?.isLiveItem = "-1"
        }
        // 商城店商品
        if (mParamMap["isMallItem"] == "1") {
            postBean.itemSalePreference?.isMallItem = "1"
        } else if (mParamMap["isNotMallItem"] == "1") {
            postBean.itemSalePreference?.isMallItem = "0"
        } else {
            postBean.itemSalePreference?.isMallItem = "-1"
        }

        // The presenter receives the rebuilt bean. Nothing here updates mParamMap again, because
        // it already holds the sent state.
        mPresenter.sendPreferData(postBean)
    }

    /**
     * Writes the server preference into mParamMap without clearing the map first. Keys the bean
     * leaves empty keep their earlier values. For most fields, "-1" and "0" are treated as unset
     * and become "" after a first raw copy. For example, collectStart "0" is copied as "0" and
     * then overwritten with "" further down.
     */
    override fun onGetMyPreferSuc(bean: MyPreferBean?) {
        // 大类id
        if (!bean?.itemPreference?.rootCategoryId.isNullOrEmpty()) {
            // The root category is removed entirely for "-1" or "0", unlike the range keys, which
            // are set to "".
            if (bean?.itemPreference?.rootCategoryId != "-1") {
                if (bean?.itemPreference?.rootCategoryId != "0") {
                    mParamMap["rootCategoryId"] = bean?.itemPreference?.rootCategoryId ?: ""
                } else {
                    mParamMap.remove("rootCategoryId")
                }
            } else {
                mParamMap.remove("rootCategoryId")
            }

            // 类目id
            if (!bean?.itemPreference?.categoryId.isNullOrEmpty()) {
                if (bean?.itemPreference?.categoryId != "-1") {
                    if (bean?.itemPreference?.categoryId != "0") {
                        mParamMap["categoryId"] = bean?.itemPreference?.categoryId ?: ""
                    } else {
                        mParamMap["categoryId"] = ""
                    }
                } else {
                    mParamMap["categoryId"] = ""
                }
            }
        }

        // 收藏次数开始
        if (!bean?.itemPreference?.collectStart.isNullOrEmpty()) {
            mParamMap["minCollect"] = bean?.itemPreference?.collectStart ?: ""
        }

        // 收藏次数结束
        if (!bean?.itemPreference?.collectEnd.isNullOrEmpty()) {
            mParamMap["maxCollect"] = bean?.itemPreference?.collectEnd ?: ""
        }

        // A null bean or a null collectEnd passes the `!= "-1"` test and fails `== "0"`, so the
        // key keeps whatever the copy above left in it.
        if (bean?.itemPreference?.collectEnd != "-1") {
            if (bean?.itemPreference?.collectEnd == "0") {
                mParamMap["maxCollect"] = ""
            }
        } else {
            mParamMap["maxCollect"] = ""
        }

        if (bean?.itemPreference?.collectStart != "-1") {
            if (bean?.itemPreference?.collectStart == "0") {
                mParamMap["minCollect"] = ""
            }
        } else {
            mParamMap["minCollect"] = ""
        }

        // 累计销量开始
        if (!bean?.itemPreference?.saleVolumeStart.isNullOrEmpty()) {
            mParamMap["minVolume"] = bean?.itemPreference?.saleVolumeStart ?: ""
        }

        // 累计销量结束
        if (!bean?.itemPreference?.saleVolumeEnd.isNullOrEmpty()) {
            mParamMap["maxVolume"] = bean?.itemPreference?.saleVolumeEnd ?: ""
        }

        if (bean?.itemPreference?.saleVolumeStart != "-1") {
            if (bean?.itemPreference?.saleVolumeStart == "0") {
                mParamMap["minVolume"] = ""
            }
        } else {
            mParamMap["minVolume"] = ""
        }

        if (bean?.itemPreference?.saleVolumeEnd != "-1") {
            if (bean?.itemPreference?.saleVolumeEnd == "0") {
                mParamMap["maxVolume"] = ""
            }
        } else {
            mParamMap["maxVolume"] = ""
        }

        // 月销量开始
        if (!bean?.itemPreference?.monthSaleVolumeStart.isNullOrEmpty()) {
            mParamMap["minMonthSaleCount"] = bean?.itemPreference?.monthSaleVolumeStart ?: ""
        }

        // 月销量结束
        if (!bean?.itemPreference?.monthSaleVolumeEnd.isNullOrEmpty()) {
            mParamMap["maxMonthSaleCount"] = bean?.itemPreference?.monthSaleVolumeEnd ?: ""
        }

        if (bean?.itemPreference?.monthSaleVolumeStart != "-1") {
            if (bean?.itemPreference?.monthSaleVolumeStart == "0") {
                mParamMap["minMonthSaleCount"] = ""
            }
        } else {
            mParamMap["minMonthSaleCount"] = ""
        }

        if (bean?.itemPreference?.monthSaleVolumeEnd != "-1") {
            if (bean?.itemPreference?.monthSaleVolumeEnd == "0") {
                mParamMap["maxMonthSaleCount"] = ""
            }
        } else {
            mParamMap["maxMonthSaleCount"] = ""
        }

        // 价格开始
        if (!bean?.itemPreference?.priceStart.isNullOrEmpty()) {
            mParamMap["minPrice"] = bean?.itemPreference?.priceStart ?: ""
        }

        // 价格结束
        if (!bean?.itemPreference?.priceEnd.isNullOrEmpty()) {
            mParamMap["maxPrice"] = bean?.itemPreference?.priceEnd ?: ""
        }

        if (bean?.itemPreference?.priceStart != "-1") {
            if (bean?.itemPreference?.priceStart == "0") {
                mParamMap["minPrice"] = ""
            }
        } else {
            mParamMap["minPrice"] = ""
        }

        if (bean?.itemPreference?.priceEnd != "-1") {
            if (bean?.itemPreference?.priceEnd == "0") {
                mParamMap["maxPrice"] = ""
            }
        } else {
            mParamMap["maxPrice"] = ""
        }

        // 年份季节
        if (bean?.itemPreference?.yearSeason.isNullOrBlank()) {
            mParamMap["yearSeason"] = ""
        } else {
            mParamMap["yearSeason"] = bean?.itemPreference?.yearSeason ?: ""
        }

        // 上架时间开始
        if (!bean?.itemPreference?.saleTimeStart.isNullOrEmpty()) {
            mParamMap["startDate"] = bean?.itemPreference?.saleTimeStart ?: ""
        }
        // 上架时间结束
        if (!bean?.itemPreference?.saleTimeEnd.isNullOrEmpty())
            mParamMap["endDate"] = bean?.itemPreference?.saleTimeEnd ?: ""

        if (bean?.itemPreference?.saleTimeStart != "-1") {
            if (bean?.itemPreference?.saleTimeStart == "0")
                mParamMap["startDate"] = ""
        } else {
            mParamMap["startDate"] = ""
        }

        if (bean?.itemPreference?.saleTimeEnd != "-1") {
            if (bean?.itemPreference?.saleTimeEnd == "0")
                mParamMap["endDate"] = ""
        } else {
            mParamMap["endDate"] = ""
        }

        // 分组id列表
        if (!bean?.shopPreference?.groupIdList.isNullOrEmpty()) {
            // Joins the ids with a trailing comma and then cuts the last character. ["3","7"]
            // becomes "3,7," and then "3,7", which is the form sendPrefer splits again.
            var groupIdStrBuilder =""
            bean?.shopPreference?.groupIdList?.forEach { groupIdStrBuilder += "$it," }
            if (groupIdStrBuilder.length > 1)
                groupIdStrBuilder = groupIdStrBuilder.substring(0, groupIdStrBuilder.length - 1)
            mParamMap["groupIdList"] = groupIdStrBuilder
        }

        // 开店方式
        if (!bean?.shopPreference?.mallStatus.isNullOrEmpty())
            if (bean?.shopPreference?.mallStatus == "1") {
                mParamMap["shopType"] = "1"
            } else if (bean?.shopPreference?.mallStatus == "0") {
                mParamMap["shopType"] = "0"
            }

        // 店铺标签
        if (!bean?.shopPreference?.shopTypes.isNullOrEmpty()) {
            var shopLabelStrBuilder =""
            bean?.shopPreference?.shopTypes?.forEach {
                shopLabelStrBuilder += "$it,"
            }
            if (shopLabelStrBuilder.length > 1)
                shopLabelStrBuilder = shopLabelStrBuilder.substring(0, shopLabelStrBuilder.length - 1)
            // Built the same way as groupIdList, into the comma-joined form read by sendPrefer's
            // shopLabel step.
            Log.d("SHOP_LABEL", shopLabelStrBuilder)
            mParamMap["shopLabel"] = shopLabelStrBuilder
        }
        //店铺风格标签集合
        var shopStyleStrBuilder =""
        // styleTags go to the shopStyle key using the same join-and-trim steps.
        if (!bean?.shopPreference?.styleTags.isNullOrEmpty()) {
            bean?.shopPreference?.styleTags?.forEach {
                shopStyleStrBuilder += "$it,"
            }
            if (shopStyleStrBuilder.length > 1){
                shopStyleStrBuilder = shopStyleStrBuilder.substring(0, shopStyleStrBuilder.length - 1)
            }
            mParamMap["shopStyle"] = shopStyleStrBuilder
        }
        //抖音店铺
        if (!bean?.itemSalePreference?.dyFlag.isNullOrEmpty())
            // Sets only the key matching the value: "1" sets isTiktok and "0" sets isNotTiktok.
            // The opposite key is not removed. The three flags below follow the same pattern.
            if (bean?.itemSalePreference?.dyFlag == "1") {
                mParamMap["isTiktok"] = "1"
            } else if (bean?.itemSalePreference?.dyFlag == "0") {
                mParamMap["isNotTiktok"] = "1"
            }
        //聚划算商品
        if (!bean?.itemSalePreference?.isJhsItem.isNullOrEmpty())
            if (bean?.itemSalePreference?.isJhsItem == "1") {
                mParamMap["isJhsItem"] = "1"
            } else if (bean?.itemSalePreference?.isJhsItem == "0") {
                mParamMap["isNotJhsItem"] = "1"
            }
        //直播商品
        if (!bean?.itemSalePreference?.isLiveItem.isNullOrEmpty())
            if (bean?.itemSalePreference?.isLiveItem == "1") {
                mParamMap["isLiveItem"] = "1"
            } else if (bean?.itemSalePreference?.isLiveItem == "0") {
                mParamMap["isNotLiveItem"] = "1"
            }
        //商城店商品
        if (!bean?.itemSalePreference?.isMallItem.isNullOrEmpty())
            if (bean?.itemSalePreference?.isMallItem == "1") {
                mParamMap["isMallItem"] = "1"
            } else if (bean?.itemSalePreference?.isMallItem == "0") {
                mParamMap["isNotMallItem"] = "1"
            }
    }

    @SuppressLint("SetTextI18n")
    override fun onGetSummaryDataSuc(bean: SummaryBean?) {
        // A null bean or null fields show as " 件" and " 天" with an empty number, because of the ""
        // fallback.
        val viewCount = bean?.totalReadCount ?: ""
        val chooseDays = bean?.completeTaskCount ?: ""
        // Calendar.MONTH counts from 0, so March gives 2 + 1 = 3.
        val month = Calendar.getInstance().get(Calendar.MONTH) + 1
        mTvViewCount.text = "$viewCount 件"
        mTvChooseDay.text = "$chooseDays 天"
        mTvChooseDayTitle.text = "$month" + getString(R.string.my_choose_helper_detail_des)
        // These three counts are assigned as they are. A null bean leaves the TextViews empty.
        mTvCollectCount.text = bean?.totalCollectCount
        mTvBuyCount.text = bean?.totalPurchaseCount
        mTvSelectionCount.text = bean?.totalSelectionCount

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the subscription started in initWidget. The events below would otherwise call the
        // presenter after the view is gone.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEventMainThread(event: BaseEventBean) {
        // Only this eventId triggers a refresh; all other BaseEventBean posts are ignored.
        if (event.eventId == 85) {
            // 更新浏览/采款/选品库数量
            mPresenter.getSummaryData()
        }
    }

    /**
     * 更新客户数，并刷新顶部统计数据
     */
    @Subscribe(sticky = true)
    fun onStickyEvent(event: UpdateCustomerCountBean) {
        // Sticky delivery means this also runs right after register in initWidget with the last
        // posted value, overriding the argument count.
        mCustomerCount = event.count
        //之前已经有客户，但是现在没有客户
        if (!event.hasCustomer && mLlSelectionCount.isSelected) {
            // When customers drop to none while the selection tab is active, the same state
            // changes as a buy-tab click fall back to page 0. Without this, the user would stay on
            // a page the tab click would have refused.
            mLlBuyCount.isSelected = true
            mLlSelectionCount.isSelected = false
            mViewCenterBg.visibility = View.GONE
            mViewLeftBg.visibility = View.VISIBLE
            mVp.currentItem = 0
        }
        //无论怎样刷新头部数据
        mPresenter.getSummaryData()
    }

}
