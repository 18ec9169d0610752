/*
 * Hosts a non-swipeable pager and a matching tab strip with one page per platform. Each page is
 * that platform's new-product fragment, or a no-permission placeholder when the auth check fails.
 * initWidget builds the pager before the tabs because the tabs read mTitleList and the pager's
 * current item. The start page comes from the platformId argument, and selectTitle switches pages
 * later.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

import androidx.fragment.app.Fragment
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentNewProductRootBinding
import com.talravel.aidata.mvp.aidata.home.view.adapter.RemoveableFragmentAdapter
import com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.NoAuthFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.widget.SlideTabLayout
import com.talravel.aidata.network.support.ApiConstants

class NewProductRootFragment : BaseFragment() {

    /**
     * Set in createViewByViewBinding; sendViewHistory checks isInitialized because it is public
     * and can run before the view exists.
     */
    private lateinit var mBinding: FragmentNewProductRootBinding

    private lateinit var mTitleList: Array<String>
    /**
     * Kept parallel to mTitleList, so tab i, page i and fragment i all match.
     */
    private val mFragmentList = mutableListOf<Fragment>()

    override fun getLayoutId() = R.layout.fragment_new_product_root

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentNewProductRootBinding::bind)
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()
        initViewPager()
        initTabLayout()
    }

    private fun initViewPager() {

        val titles = mutableListOf<String>()
        titles.add("淘系")
        //创建Fragment
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
            mFragmentList.add(TaoBaoNewProductFragment())
        } else {
            mFragmentList.add(NoAuthFragment.newInstance(8, "extra_new_product"))
        }
        titles.add("抖音")
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
            mFragmentList.add(TikTokNewProductFragment())
        } else {
            mFragmentList.add(NoAuthFragment.newInstance(18, "extra_new_product"))
        }

        //初始化TitleList
        mTitleList = titles.toTypedArray()

        val adapter =
            RemoveableFragmentAdapter(childFragmentManager, mTitleList, mFragmentList, false)

        mBinding.mVp.adapter = adapter
        // A limit equal to the page count keeps every page alive once it has been created.
        mBinding.mVp.offscreenPageLimit = mTitleList.size
        mBinding.mVp.isScrollEnabled(false)
        mBinding.mVp.canScrollHorizontally(false)


        // Null arguments or a missing key fall through to else and give page 0; for example,
        // PLATFORM_ID_TIKTOK gives index 1.
        val position: Int = when (arguments?.getInt("platformId")) {
            ApiConstants.PLATFORM_ID_TIKTOK -> {
                titles.indexOf("抖音")
            }
            ApiConstants.PLATFORM_ID_INS -> {
                titles.indexOf("INS")
            }
            else -> 0
        }
        mBinding.mVp.currentItem = position
    }

     fun selectTitle(platformId:Int) {
        // Every platformId other than PLATFORM_ID_TIKTOK maps to the first title.
        val position = mTitleList.indexOf(
            when (platformId) {
                ApiConstants.PLATFORM_ID_TIKTOK -> {
                    "抖音"
                }

                else -> "淘系"
            }
        )

        if (position < 0) {
            return
        }

         mBinding.mVp.setCurrentItem(position, false)

    }
    //给新品上新Fragment发送统计时长信息
    fun sendViewHistory(){
        if (!::mBinding.isInitialized) return
        // Only a TaoBaoNewProductFragment page receives the call; a placeholder page is skipped.
        if(mFragmentList[mBinding.mVp.currentItem] is TaoBaoNewProductFragment){
            (mFragmentList[mBinding.mVp.currentItem] as TaoBaoNewProductFragment).sendViewHistory()
        }

    }

    private fun initTabLayout() {
        mBinding.mTabLayout
            .addTabs(*mTitleList)
            .setOnTabSelectListener(object : SlideTabLayout.OnTabSelectListener {
                override fun onSelect(index: Int, tab: SlideTabLayout.Tab) {
                    mBinding.mVp.currentItem = index
                    // Choosing a tab also reports viewing time when the chosen page is a
                    // TaoBaoNewProductFragment.
                    if(mFragmentList[index] is TaoBaoNewProductFragment){
                        (mFragmentList[index] as TaoBaoNewProductFragment).sendViewHistory()
                    }
                }
            })

        // Highlights the tab for the start page that initViewPager chose.
        mBinding.mTabLayout.setCurrentSelectIndex(mBinding.mVp.currentItem)
    }


    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Logs an analytics event tagged with this tab each time the fragment becomes visible.
        BuriedPointUtil.buriedPoint(
            context, "xp", "选品",
            mapOf("tab" to "上新")
        )
    }
}
