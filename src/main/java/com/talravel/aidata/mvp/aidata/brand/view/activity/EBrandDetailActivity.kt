/*
 * Shows a brand detail screen whose body is one of several fragments, switched through a selector
 * dialog. loadData asks the presenter for brand info, and onGetBrandInfoSuc fills the header and
 * shop link. It then either calls onInfoReturnSuc(null) directly or asks the presenter for the
 * mapped brand's detail. onInfoReturnSuc builds the tab title list from the returned bean and the
 * user's platform permissions, and shows the first fragment. changeFragmentByTag keeps one
 * fragment per title, tagged with that title, and hides the previous one instead of replacing it.
 */
package com.talravel.aidata.mvp.aidata.brand.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityTaobaoBrandDetailBinding
import com.talravel.aidata.mvp.aidata.brand.impl.BrandDetailContract
import com.talravel.aidata.mvp.aidata.brand.model.BrandDetailModel
import com.talravel.aidata.mvp.aidata.brand.presenter.BrandDetailPresenter
import com.talravel.aidata.mvp.aidata.brand.view.dialog.BrandWaySelectDialog
import com.talravel.aidata.mvp.aidata.brand.view.fragment.BrandInsPictureDetailFragment
import com.talravel.aidata.mvp.aidata.brand.view.fragment.BrandPublishPictureDetailFragment
import com.talravel.aidata.mvp.aidata.brand.view.fragment.EBrandDetailFragment
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.TrackLogManager
import kotlin.math.abs
import com.talravel.aidata.network.support.ApiConstants

class EBrandDetailActivity : BaseInjectActivity<BrandDetailPresenter>(), BrandDetailContract.View {

    private val mBinding by viewBinding(ActivityTaobaoBrandDetailBinding::inflate)
    /**
     * Created on the first tap of the selector from the titles present at that moment, then reused
     * for later taps.
     */
    private var mBrandWaySelectDialog: BrandWaySelectDialog? = null

    private var mChooseLayout: GoodsMainManagerImpl? = null
    private var mChooseLayoutBrand: FindPictureImpl? = null
    private var mChooseLayoutPublish: FindPictureImpl? = null
    /**
     * Fragments created by newInstanceByTag are recorded here once each, whether they were added
     * by the factory or by changeFragmentByTag.
     */
    private var mFragments = ArrayList<Fragment>()
    /**
     * The fragment currently shown; the app bar listener tells it about collapse state when it
     * implements OnTopTextChangeListener.
     */
    private var mCurrentFragment: Fragment? = null

    /**
     * Ordered tab titles; each title doubles as the fragment tag, and the dialog's checked
     * position indexes into this list.
     */
    var mTitleList = arrayListOf<String>()

    /**
     * Holds the data that newInstanceByTag copies into the picture fragments' arguments; it is
     * null when the brand has no mapping name.
     */
    private var mBrandMainInfoBean: BrandMainInfoBean? = null

    override fun getLayoutId(): Int = R.layout.activity_taobao_brand_detail

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()

        mBinding.mTvBack.setOnClickListener {
            finish()
        }

        mBinding.mTvBrandName.text = intent.getStringExtra("brandName")

        mBinding.mLlStyle.setOnClickListener {
            // With a single title there is nothing to switch to, so the dialog never opens.
            if (mTitleList.size <= 1) {
                return@setOnClickListener
            }
            if (mBrandWaySelectDialog == null) {
                mBrandWaySelectDialog = BrandWaySelectDialog(this) { checkPosition ->
                    mBinding.mTvGenderName.text = mTitleList[checkPosition]
                    changeFragmentByTag(mTitleList[checkPosition])
                }
                mBrandWaySelectDialog!!.initDialog(mTitleList)
                // Runs after initDialog so the window attributes exist to be resized.
                setDialogHeight()
            }
            mBrandWaySelectDialog?.show()
        }
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setDarkMode(this)
        val params = mBinding.mViewStatus.layoutParams as ConstraintLayout.LayoutParams
        // Makes the placeholder view exactly as tall as the status bar, because the window is
        // drawn behind it.
        params.height = StatusBarUtil.getStatusBarHeight(this)
    }

    override fun loadData() {
        super.loadData()
        // Missing intent extras are sent as empty strings rather than null.
        mPresenter.getBrandInfo(intent.getStringExtra("rootCategoryId") ?: "", intent.getStringExtra("brandName") ?: "")
        TrackLogManager.sendZhiyiNewTrackLog(5400010, "", null, null, "淘系品牌")//跟踪日志统计
    }

    private fun setDialogHeight() {
        var layoutParams = mBrandWaySelectDialog?.window?.attributes
        // One row per title plus one extra row, each 53dp; for example, 3 titles give 4 × 53dp =
        // 212dp.
        layoutParams?.height = (1 + mTitleList.size) * AppUtils.dp2px(53f)
        mBrandWaySelectDialog?.window?.attributes = layoutParams
    }

    private var mBean: BrandDetailModel? = null

    override fun onGetBrandInfoSuc(bean: BrandDetailModel?) {
        this.mBean = bean
        mBinding.mTvBrandName.text = bean?.brandName ?: ""
        mBinding.mTvShopName.text = bean?.shopName ?: ""
        // A null or empty shop name hides the arrow and leaves the shop row without a click
        // listener.
        if ((bean?.shopName ?: "").isEmpty()) {
            mBinding.mTvNext.visibility = View.GONE
        } else {
            mBinding.mTvNext.visibility = View.VISIBLE
            mBinding.mViewShop.setOnClickListener {
                // Only shopId and shopName are filled; every other field is null or an empty
                // string. The bean is serialized to JSON for ShopDetailActivity.
                val item = ShopMonitorItemBean(
                    null, null, null, null, null, "", null, null, null, null,
                    null, null, null, null, null, "", null, null, bean?.shopId, bean?.shopName, ""
                )
                startActivity(
                    Intent(
                        this,
                        ShopDetailActivity::class.java
                    ).putExtra("shopInfo", GsonUtil.mGson.toJson(item))
                )
            }
        }

        // True when mBean is null, the mapping name is null, or it is empty (null != false and
        // true != false both hold). In those cases only the e-commerce tab is built; otherwise the
        // presenter looks up the mapped brand.
        if (mBean?.brandMappingName?.isNullOrEmpty() != false) {
            onInfoReturnSuc(null)
        } else {
            mPresenter.loadBrandDetail(mBean?.brandMappingName ?: "")
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 200 carries a date range, which is forwarded with missing dates turned into
        // empty strings.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            val startTime = data.getStringExtra("startDate")
            val endTime = data.getStringExtra("endDate")
            mChooseLayout?.onDatePickerResult(startTime ?: "", endTime ?: "")
        } else if (requestCode == 90 && resultCode == Activity.RESULT_OK && data != null) {
            val brand = data.getStringExtra("brand") ?: ""
            val position = data.getIntExtra("position", 0)
            // Without a platformId extra the value defaults to 1. The result goes only to the
            // layout whose ApiConstants id matches, and an unmatched id is ignored.
            val platformId = data.getIntExtra("platformId", 1)
            when (platformId) {
                ApiConstants.PLATFORM_ID_PUBLISHED -> {
                    mChooseLayoutPublish?.onBrandPickResult(brand, position)
                }
                ApiConstants.PLATFORM_ID_BRAND -> {
                    mChooseLayoutBrand?.onBrandPickResult(brand, position)
                }
            }
        }
    }

    override fun onInfoReturnSuc(bean: BrandMainInfoBean?) {
        // Resets the titles on every call so permission tabs are not appended twice. The
        // e-commerce tab is always first and is shown before any other tab is added.
        mTitleList = arrayListOf("电商品牌")
        mBrandMainInfoBean = bean
        changeFragmentByTag("电商品牌")
        // With no mapped brand info, no picture tabs are offered, regardless of permissions.
        if (bean != null) {
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
                mTitleList.add(getString(R.string.ins_trend))
            }
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) {
                mTitleList.add(getString(R.string.publish))
            }
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) {
                mTitleList.add(getString(R.string.brand_select))
            }
        }

        // Hides the selector when only the e-commerce tab exists, matching the early return in the
        // selector's click handler.
        if (mTitleList.size == 1) {
            mBinding.mLlStyle.visibility = View.GONE
        } else {
            mBinding.mLlStyle.visibility = View.VISIBLE
        }

        mBinding.mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            if (abs(verticalOffset) >= mBinding.mAbl.totalScrollRange - 10) {
                mBinding.mClBg.visibility = View.GONE
                mBinding.mTvBack.setTextColor(resources.getColor(R.color.black_21))
                mBinding.mFl.setBackgroundColor(resources.getColor(R.color.white))

                StatusBarUtil.setLightMode(this)
                mBinding.mViewStatus.setBackgroundColor(resources.getColor(R.color.white))
                //判断当前Fragment是否需要进行工具栏的展示与隐藏
                val currentFragment = mCurrentFragment
                if (currentFragment is OnTopTextChangeListener) {
                    currentFragment.setTopView(true)
                }
            } else {
                mBinding.mClBg.visibility = View.VISIBLE
                mBinding.mTvBack.setTextColor(resources.getColor(R.color.white))
                mBinding.mFl.setBackgroundColor(resources.getColor(R.color.black_00_00))

                StatusBarUtil.setDarkMode(this)
                mBinding.mViewStatus.setBackgroundColor(resources.getColor(R.color.black_00_00))
                //判断当前Fragment是否需要进行工具栏的展示与隐藏
                val currentFragment = mCurrentFragment
                if (currentFragment is OnTopTextChangeListener) {
                    currentFragment.setTopView(false)
                }
            }
        })
    }


    /**
     * Starts empty so the first call, with "电商品牌", always proceeds.
     */
    private var mLastFragmentTag: String = ""
    fun changeFragmentByTag(fragmentTag: String?) {
        // Re-selecting the visible tab does nothing, so no empty transaction is committed.
        if (fragmentTag.equals(mLastFragmentTag)) {
            return
        }

        val fragmentManager = supportFragmentManager

        val beginTransaction = fragmentManager.beginTransaction()

        // A fragment already added under this title is shown again with its state intact rather
        // than rebuilt.
        if (fragmentManager.findFragmentByTag(fragmentTag) != null) {
            mCurrentFragment = fragmentManager.findFragmentByTag(fragmentTag)
            mCurrentFragment?.let { beginTransaction.show(it) }
        } else {
            val newInstance = newInstanceByTag(fragmentTag)
            mCurrentFragment = newInstance
            beginTransaction.add(R.id.mFl, newInstance, fragmentTag)
            // newInstanceByTag already appends to mFragments, so this check prevents a second
            // entry.
            if (!mFragments.contains(newInstance)) {
                mFragments.add(newInstance)
            }
        }
        // Looked up after the add or show is queued. On the first call the empty tag matches no
        // fragment, so nothing is hidden.
        val findFragmentByTag = fragmentManager.findFragmentByTag(mLastFragmentTag)

        findFragmentByTag?.let {
            beginTransaction.hide(it)
        }
        beginTransaction.commitAllowingStateLoss()
        // Runs the transaction at once, so the fragment just added can be found by tag on the next
        // switch.
        fragmentManager.executePendingTransactions()

        // Callers pass the selected title, and the assignment requires it to be non-null.
        mLastFragmentTag = fragmentTag!!//赋值当前标识
    }

    private fun newInstanceByTag(fragmentTag: String?): Fragment {
        // "type" is the matched tag: a bare getString inside a new fragment's apply is the unattached fragment's.
        return when (fragmentTag) {
            // Branches compare against localized strings, so the tags must come from the same
            // getString resources used when building mTitleList.
            getString(R.string.ins_trend) -> {
                //ins
                val idList = arrayListOf<String>()
                // Blogger entries with null or empty ids are skipped, so the list holds only
                // usable ids.
                mBrandMainInfoBean?.insBloggerDTOList?.forEach {
                    if (!it.bloggerId.isNullOrEmpty()) {
                        idList.add(it.bloggerId!!)
                    }
                }

                BrandInsPictureDetailFragment().apply {
                    arguments = Bundle().apply {
                        putString("type", fragmentTag)
                        putStringArrayList("bloggerIdList", idList)
                        putString("brand", mBrandMainInfoBean?.brand ?: "")
                        // isEmpty is true when the count is 0 or when no bean or count is present.
                        putBoolean("isEmpty", (mBrandMainInfoBean?.insImgNum ?: 0) == 0)
                    }
                    mFragments.add(this)
                }

            }
            getString(R.string.publish) -> {
                //发布会
                BrandPublishPictureDetailFragment().apply {
                    arguments = Bundle().apply {
                        putString("type", fragmentTag)
                        putString("brand", mBrandMainInfoBean?.brand ?: "")
                        putBoolean("isEmpty", (mBrandMainInfoBean?.runwayImgNum ?: 0) == 0)
                    }
                    mFragments.add(this)
                }
            }

            // Reuses the runway fragment class; only the type argument and the count that decides
            // isEmpty differ.
            getString(R.string.brand_select) -> {
                //优选品牌
                BrandPublishPictureDetailFragment().apply {
                    arguments = Bundle().apply {
                        putString("type", fragmentTag)
                        putString("brand", mBrandMainInfoBean?.brand ?: "")
                        putBoolean("isEmpty", (mBrandMainInfoBean?.brandSelectedImgNum ?: 0) == 0)
                    }
                    mFragments.add(this)
                }
            }

            else -> {
                // Covers "电商品牌" and any title not matched above. It takes the root id and brand
                // name from the presenter rather than from the intent.
                EBrandDetailFragment().apply {
                    arguments = Bundle().apply {
                        putString("rootCategoryId", this@EBrandDetailActivity.mPresenter.mRootId)
                        putString("brandName", this@EBrandDetailActivity.mPresenter.mBrandName)
                    }
                    mFragments.add(this)
                }
            }
        }
    }
}
