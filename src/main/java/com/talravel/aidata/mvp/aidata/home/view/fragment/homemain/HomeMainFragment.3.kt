package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.annotation.SuppressLint
import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentHomeMainBinding
import com.talravel.aidata.databinding.SystemMenuListBinding
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.impl.HomeMainContract
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainPresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomePopWindowAdapter
import com.talravel.aidata.mvp.aidata.record.view.activity.IncludeInformationActivity
import com.talravel.aidata.mvp.tiktok.mine.view.activity.MineAccountBindActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.TrackLogManager

class HomeMainFragment : BaseInjectFragment<HomeMainPresenter>(), HomeMainContract.View {

    private lateinit var mBinding: FragmentHomeMainBinding

    private var mMenuAdapter: HomePopWindowAdapter? = null
    private var mMenuWindowBinding: SystemMenuListBinding? = null
    private var mSettingWindow: PopupWindow? = null

    private var mTitle = arrayListOf<String>()

    /**
     * 趋势品类数据
     */
    private var mTrendCategoryData = arrayListOf<CategoryBean>()
    private fun initTrendCategory() {
        // Clearing first keeps repeated calls from adding duplicate entries.
        mTrendCategoryData.clear()
        mTrendCategoryData.add(CategoryBean(true, CategoryBean.First("", "不限")))
        mTrendCategoryData.add(CategoryBean(true, CategoryBean.First("16", "女装")))
        mTrendCategoryData.add(CategoryBean(true, CategoryBean.First("30", "男装")))
        mTrendCategoryData.add(CategoryBean(true, CategoryBean.First("50008165", "童装")))
        mTrendCategoryData.add(CategoryBean(true, CategoryBean.First("1625", "家居服")))
        // This shares the same list instance, not a copy.
        CategoryUtils.mTrendCategory = mTrendCategoryData
    }


    /**
     * 显示设置菜单弹窗
     */
    private fun showMenuPopWindow() {
        // The popup and its adapter are built once and reused. Later opens only rebuild the item
        // list, because the visible tab may have changed since the last open.
        if (mSettingWindow == null) {
            @SuppressLint("InflateParams")
            val contentView = layoutInflater.inflate(R.layout.system_menu_list, null)
            mMenuWindowBinding = SystemMenuListBinding.bind(contentView)
            initMenuSystemAdapterWithData(mMenuWindowBinding!!)

            mSettingWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                setOnDismissListener {
                }
                // With clipping off, the MATCH_PARENT window can extend under the status bar when
                // shown at the top of the decor view.
                isClippingEnabled = false
                // Tapping the full-screen background outside the list closes the menu.
                mMenuWindowBinding?.mCl?.setOnClickListener {
                    mSettingWindow!!.dismiss()
                }
                isOutsideTouchable = true
                isFocusable = true

            }


            val layoutParams = mBinding.mIconMeinianAdd.layoutParams as ConstraintLayout.LayoutParams
            val params = mMenuWindowBinding?.svUp?.layoutParams as ConstraintLayout.LayoutParams
            // The window fills the screen from the top, so the panel is pushed below the status
            // bar and the 44dp title row, plus the icon's own top margin. At density 3 with a 20px
            // margin and a 72px status bar, that is 20 + 132 + 72 = 224px.
            params.topMargin = layoutParams.topMargin + AppUtils.dp2px(44f) + StatusBarUtil.getStatusBarHeight(requireActivity())
        } else {
            refreshMenuData()
        }

        mSettingWindow?.showAtLocation(requireActivity().window.decorView, Gravity.TOP, 0, 0)
    }

    private fun refreshMenuData() {
        mMenuAdapter?.setNewData(getPopupMenuList())
    }

    private fun getPopupMenuList(): ArrayList<String> {
        val data = arrayListOf<String>().apply {
            add("拍照上传")
            add("上传款式")
            // getOrNull treats an empty title list or an out-of-range page as not 小红书. On the 小红书
            // tab, both link items are left out.
            val isXhs = (mTitle.getOrNull(mBinding.mVp.currentItem) ?: "") == "小红书"
            // 收录链接 also accepts the taobao platform auth, while 账号绑定 does not.
            if (!isXhs && (AppUtils.checkHasVisibleXhsAuth() || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")
                            || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy") || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao"))) {
                add("收录链接")
            }


            if (!isXhs && (AppUtils.checkHasVisibleXhsAuth() || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")
                            || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy"))) {
                add("账号绑定")
            }

        }
        return data
    }

    private fun initMenuSystemAdapterWithData(viewBinding: SystemMenuListBinding) {
        mMenuAdapter = HomePopWindowAdapter()
        viewBinding.mRvList.layoutManager = LinearLayoutManager(requireActivity())
        viewBinding.mRvList.adapter = mMenuAdapter
        val menuList = getPopupMenuList()
        val params = viewBinding.mLlContent.layoutParams as ConstraintLayout.LayoutParams
        // The list area is fixed at four 65dp rows, which matches the largest list: two fixed
        // items plus two conditional ones.
        params.height = AppUtils.dp2px(65f) * 4
        mMenuAdapter?.setOnItemClickListener { adapter, view, position ->
            TrackLogManager.sendZhiyiNewTrackLog(5400007, eventType = "home", kindName = menuList[position])
            when (menuList[position]) {
                "上传款式" -> {
                    startUploadImgActivity(false)
                }
                "拍照上传" -> {
                    startUploadImgActivity(true)
                }
                "收录链接" -> {
                    // 按当前平台标签选择收录类型
                    IncludeInformationActivity.start(supportActivity, when (mTitle[mBinding.mVp.currentItem]) {
                        "INS" -> 11
                        "抖音" -> 18
                        "淘系" -> 8
                        "小红书" -> 37
                        else -> 8
                    })
                }
                "账号绑定" -> {
                    startActivity(Intent(activity, MineAccountBindActivity::class.java))
                }
                else -> {

                }
            }
            // The menu closes after every tap, including labels that no branch handles.
            mSettingWindow?.dismiss()
        }
        mMenuAdapter?.setNewData(menuList)
    }

    /**
     * 设置品类是否可用
     */
    private fun setCategoryTitleEnable(isEnable: Boolean) {
        mBinding.mTvCategory.isEnabled = isEnable
        mBinding.mIconDown.isEnabled = isEnable
        if (isEnable) {
            mBinding.mIconDown.setTextColor(AppUtils.getColor(R.color.black_21))
            mBinding.mTvCategory.setTextColor(AppUtils.getColor(R.color.black_21))
        } else {
            mBinding.mIconDown.setTextColor(AppUtils.getColor(R.color.black_21_75))
            mBinding.mTvCategory.setTextColor(AppUtils.getColor(R.color.black_21_75))
        }
    }

}
