package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import androidx.fragment.app.Fragment
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.databinding.FragmentHomeMainBinding
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.impl.HomeMainContract
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainPresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.MutableFragmentPagerAdapter
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.UploadInspirationActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

// Home tab fragment: banners, permissions, search, tab navigation and events.
class HomeMainFragment : BaseInjectFragment<HomeMainPresenter>(), HomeMainContract.View {

    private lateinit var mBinding: FragmentHomeMainBinding
    private val mSelectedCategoryData = arrayListOf<CategoryBean>()
    private var mFragmentAdapter: MutableFragmentPagerAdapter? = null
    private var mFragment = arrayListOf<Fragment>()
    private val mTitle = arrayListOf<String>()

    override fun onGetMemberSuccess(resultList: List<MemberInfoBean>?) {
        // The member list itself is not used; it only triggers the team group request when the
        // platform auth check passes.
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao") ) {
            mPresenter.getTeamGroupList()
        }

    }

    override fun onTeamGroupListSuc(bean: TypeGroupBean?) {
    }

    override fun onBannerDataSuc(resultList: ArrayList<String>?) {
        val bannerShowFragmentList = arrayListOf<OnHomeBannerShowListener>()
        mFragment.forEach {
            if (it is OnHomeBannerShowListener) {
                bannerShowFragmentList.add(it)
            }
        }
        // Index counts only tabs that implement OnHomeBannerShowListener, so only the first such
        // tab gets true; a null result is passed on as an empty list.
        bannerShowFragmentList.forEachIndexed { index, onHomeBannerShowListener ->
            onHomeBannerShowListener.onBannerShow(index == 0, resultList ?: arrayListOf())
        }
    }

    override fun onAllTaobaoCategoryDataSuc(list: ArrayList<CategoryBean>) {
        mSelectedCategoryData.clear()
        mSelectedCategoryData.addAll(list)
        // Shares this fragment's own list, so later clear and addAll calls here also change what
        // CategoryUtils sees.
        CategoryUtils.mSelectedCategory = mSelectedCategoryData
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops onEvent from being delivered to a destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_main

    public fun showCallPhoneDialog() {
        startActivity(Intent(activity, ContractUsActivity::class.java))
    }

    @Subscribe
    fun onEvent(event: BaseEventBean) {
        if (event.eventId == 21) {
            mPresenter.getTeamGroupList()
        } else if (event.eventId == 102) { //站点
            event.eventObjId
            // Tabs are found by title, so mTitle must stay in the same order as the pager's pages;
            // a missing title ignores the event.
            val find = mTitle.indexOf("站点")
            if (find<0){
                return
            }
            // The pager is switched only after returning to the first activity.
            App.instance.backToFirstActivity()
            mBinding.mVp.setCurrentItem(find)
        } else if (event.eventId == 104) { //淘系
            val find = mTitle.indexOf("淘系")
            if (find<0){
                return
            }
            App.instance.backToFirstActivity()
            mBinding.mVp.setCurrentItem(find)
        }

        else if (event.eventId == 96) { // reload the first page of the data tabs
            mFragment.forEach {
                when(it){
                    is HomeMainTiktokFragment->{
                        // The first-load flag is cleared before each reload call.
                        it.isFirstLoad = false
                        it.getFirstPage()
                    }
                    is HomeMainTaobaoFragment->{
                        it.isFirstLoad = false
                        it.getFirstLoad()
                    }
                    is HomeMainInsFragment->{
                        // Only Ins tabs with platformId 11 or 37 reload; other Ins tabs keep their
                        // data.
                        if (it.platformId == 11
                                || it.platformId == 37){
                            it.setMIsFirstLoad(false)
                            it.getFirstLoad()
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun startUploadImgActivity(isCamera: Boolean) {
        RxPermissions(this).run {
            if (isCamera) {
                requestEachCombined(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )

            } else {
                requestEachCombined(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }.subscribe({
            // With requestEachCombined, granted is true only when every requested permission is
            // granted.
            if (it.granted) {
                // 用户已经同意该权限
                val intent = Intent(activity, UploadInspirationActivity::class.java)
                // true opens the camera flow, false the album flow.
                intent.putExtra("type", isCamera)
                startActivity(intent)
            } else if (it.shouldShowRequestPermissionRationale) {
                // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                ToastUtils.showToast("请先授权所需权限")
            } else {
                // 用户拒绝了该权限，并且选中『不再询问』
                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
            }
        })
    }


    private fun startSearch() {
        if (mTitle.isEmpty()) return
        //单击事件
        BuriedPointUtil.buriedPoint(
            context,
            "home_search_click",
            "首页_搜索栏点击",
            HashMap<String, Any>().apply {
                // currentItem indexes mTitle, so this relies on the titles matching the pages; the
                // empty check above keeps it from failing on an empty list.
                put("dataSource", mTitle[mBinding.mVp.currentItem])
            }
        )
        startActivity(Intent(activity, SearchActivity::class.java))
    }

    fun locateToFirstAuthZkPage() {//跳转到第一个开通权益的页面
        // Falls back to -1 when there is no adapter or no matching tab, and then the current page
        // is left unchanged.
        val firstAuthItemPosition =
            mFragmentAdapter?.getFragment()?.let { fragmentList ->
                fragmentList.indexOfFirst { fragment ->
                    fragment is HomeMainInsFragment ||
                            fragment is HomeMainStyleFragment ||
                            fragment is HomeMainMarketFragment ||
                            fragment is HomeMainBrandFragment ||
                            fragment is HomeMainPublishFragment ||
                            fragment is HomeMainFashionShootsFragment ||
                            fragment is HomeMainSiteFragment ||
                            fragment is HomeMainPatternFragment
                }
            }
                ?: -1
        if (firstAuthItemPosition < 0) return
        mBinding.mVp.currentItem = firstAuthItemPosition
    }

    fun homeSelectedShowGuide() {
        (mFragment.firstOrNull { it is HomeMainSelectedFragment } as? HomeMainSelectedFragment)?.let {
            it.showGuide()
        }
    }
}
