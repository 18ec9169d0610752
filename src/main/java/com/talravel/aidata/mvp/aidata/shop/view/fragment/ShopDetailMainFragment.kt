/*
 * Hosts a tabbed shop-detail screen whose pages depend on the "type" argument. initWidget reads
 * the arguments once and builds two parallel lists, tab titles and child fragments, then hands
 * them to the ViewPager and its tab strip. Types "1", "2" and "3" create two, three and two pages
 * of a single fragment class, each page differing only in the "type" string it is given. Type "4"
 * creates a goods page and, in picture mode, a second recommended-shop page with a hide-monitor
 * toggle that broadcasts over EventBus. canShowShopData later forwards permission values to the
 * pages in mFragments.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentShopDetailBinding
import com.talravel.aidata.mvp.aidata.search.view.TaobaoSearchActivity
import com.talravel.aidata.utils.DateUtils
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.mvp.aidata.common.feature.V283FeatureConstants

class ShopDetailMainFragment : BaseFragment() {

    /**
     * Assigned in createViewByViewBinding. getCurrentPage checks isInitialized so it can be called
     * before that assignment.
     */
    private lateinit var mBinding: FragmentShopDetailBinding
    /**
     * Hide-monitor toggle state in picture mode. It is flipped on each tap and written back to the
     * icon whenever the top bar is refreshed.
     */
    private var mExcludeMonitorShop: Boolean = false
    /**
     * Read from the "shopDetailPictureMode" argument. It only changes behaviour when mType is "4".
     */
    private var mIsPictureMode: Boolean = false

    /**
     * Pages in tab order, so index i matches navTitle[i]. Pages are only appended here, never
     * removed.
     */
    private val mFragments = ArrayList<Fragment>()

    /**
     * Chooses which page set initWidget builds and defaults to "1" when the argument is missing. A
     * value outside "1".."4" matches no branch, so both lists stay empty and the pager gets no
     * pages.
     */
    private var mType: String = "1"

    override fun getLayoutId(): Int {
        return R.layout.fragment_shop_detail
    }

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // The delegated binding is copied into mBinding so the rest of the class uses a plain
        // field.
        val binding by viewBinding(FragmentShopDetailBinding::bind)
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()

        mType = arguments?.getString("type") ?: "1"
        // Comparing with true turns a null arguments bundle into false.
        mIsPictureMode = arguments?.getBoolean("shopDetailPictureMode") == true
        // Tab titles are added in the same order as mFragments so their positions line up.
        var navTitle = arrayListOf<String>()

        mBinding.mViewSearch.setOnClickListener {
            val intent = Intent(activity, TaobaoSearchActivity::class.java)
            // The search screen receives this screen's shopId. An absent id becomes an empty
            // string.
            intent.putExtra("shopId", arguments?.getString("shopId") ?: "")
            startActivity(intent)
        }

        //判断当前类型
        when (mType) {
            "1" -> {//上新详情

                navTitle.add("首次上新")
                navTitle.add("非首次上新")

                val intent = Bundle()
                intent.putString("shopId", arguments?.getString("shopId") ?: "")
                // Both new-arrival pages share one date window, from getLastYearDate to
                // getYesterdayDate. It is computed once so the two tabs query the same range.
                val startDate = DateUtils.getLastYearDate()
                val endDate = DateUtils.getYesterdayDate()

                intent.putString("startDate", startDate)
                intent.putString("endDate", endDate)
                intent.putString("type", "1")

                val mFragment = DetailNewFragment()
                mFragment.arguments = intent
                mFragments.add(mFragment)

                val intent1 = Bundle()
                intent1.putString("shopId", arguments?.getString("shopId") ?: "")
                intent1.putString("startDate", startDate)
                intent1.putString("endDate", endDate)
                intent1.putString("type", "2")

                val mFragment1 = DetailNewFragment()
                mFragment1.arguments = intent1
                mFragments.add(mFragment1)
            }
            "2" -> {//预售详情
                navTitle.add("新品预热")
                navTitle.add("全款预售")
                navTitle.add("定金预售")

                val intent = Bundle()
                intent.putString("shopId", arguments?.getString("shopId") ?: "")
                // Each presale page gets the same shopId and a distinct type, "1", "2" or "3".
                // These match the three titles above by position.
                intent.putString("type", "1")

                val mFragment1 = DetailPresellFragment()
                mFragment1.arguments = intent
                mFragments.add(mFragment1)


                val intent2 = Bundle()
                intent2.putString("shopId", arguments?.getString("shopId") ?: "")
                intent2.putString("type", "2")

                val mFragment2 = DetailPresellFragment()
                mFragment2.arguments = intent2
                mFragments.add(mFragment2)

                val intent3 = Bundle()
                intent3.putString("shopId", arguments?.getString("shopId") ?: "")
                intent3.putString("type", "3")

                val mFragment3 = DetailPresellFragment()
                mFragment3.arguments = intent3
                mFragments.add(mFragment3)

            }
            "3" -> {//破圈爆款
                // Two DetailHotFragment pages follow, with types "1" and "2" in the order of the
                // two titles.
                val intent = Bundle()
                navTitle.add("热销商品")
                navTitle.add("销量飙升")

                intent.putString("shopId", arguments?.getString("shopId") ?: "")
                intent.putString("type", "1")

                val mFragment1 = DetailHotFragment()
                mFragment1.arguments = intent
                mFragments.add(mFragment1)


                val intent2 = Bundle()
                intent2.putString("shopId", arguments?.getString("shopId") ?: "")
                intent2.putString("type", "2")

                val mFragment2 = DetailHotFragment()
                mFragment2.arguments = intent2
                mFragments.add(mFragment2)
            }
            "4" -> {//品牌店铺详情
                // orEmpty gives the same empty-string fallback as the elvis operator in the other
                // branches.
                val shopId = arguments?.getString("shopId").orEmpty()
                val intent = Bundle()
                navTitle.add("全部商品")
                intent.putString("shopId", shopId)
                intent.putString("type", "1")
                // The goods page is told about picture mode under the same key this fragment read
                // it from.
                intent.putBoolean("shopDetailPictureMode", mIsPictureMode)

                val mFragment1 = DetailGoodsFragment()
                mFragment1.arguments = intent
                mFragments.add(mFragment1)

                // Picture mode adds a second tab. That makes position 1 the recommended-shop page,
                // which updatePictureModeTopBar checks for.
                if (mIsPictureMode) {
                    navTitle.add("推荐店铺")
                    mFragments.add(ShopDetailRecommendShopFragment().apply {
                        arguments = Bundle().apply { putString("shopId", shopId) }
                    })
                    mBinding.mViewSearch.visibility = View.GONE
                    mBinding.mTvSearch.visibility = View.GONE
                    // The toggle starts hidden because page 0 is selected first.
                    // updatePictureModeTopBar shows it only at position 1.
                    mBinding.llHideMonitor.visibility = View.GONE
                    // Each tap flips mExcludeMonitorShop, mirrors it on the icon's selected state
                    // and posts it as the event payload. For example, the first tap sends true and
                    // the second sends false.
                    mBinding.llHideMonitor.setOnClickListener {
                        mExcludeMonitorShop = !mExcludeMonitorShop
                        mBinding.ivHideMonitor.isSelected = mExcludeMonitorShop
                        EventBus.getDefault().post(
                            BaseEventBean(
                                V283FeatureConstants.EVENT_TOGGLE_RECOMMEND_HIDE_MONITOR,
                                mExcludeMonitorShop,
                            )
                        )
                    }
                } else {
                    mBinding.mViewSearch.visibility = View.VISIBLE
                    mBinding.mTvSearch.visibility = View.VISIBLE
                    mBinding.llHideMonitor.visibility = View.GONE
                }

                // Only type "4" sets the tab strip visible here. For other types its visibility
                // comes from the layout.
                mBinding.mStl.visibility = View.VISIBLE
            }
        }

        // childFragmentManager makes the pages children of this fragment, tied to its lifecycle
        // rather than the activity's.
        mBinding.mVp.adapter =
            FragmentAdapter(childFragmentManager, navTitle.toTypedArray(), mFragments, false)
        // The limit equals the tab count, so every page is kept alive once created. For example,
        // three presale tabs give a limit of 3.
        mBinding.mVp.offscreenPageLimit = navTitle.size
        mBinding.mStl.setViewPager(mBinding.mVp, navTitle.toTypedArray())
        // ViewPager does not call onPageSelected for the page already showing when a listener is
        // added, so the top bar for position 0 is applied here by hand.
        if (mIsPictureMode && mType == "4") updatePictureModeTopBar(0)

        //页面滑动监听
        mBinding.mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Refreshes the picture-mode top bar on every page change, so the toggle appears
                // on page 1 and disappears on page 0.
                if (mIsPictureMode && mType == "4") updatePictureModeTopBar(position)

                when (position) {
                    0 -> {
                        when (mType) {
                            "1" -> {

                            }
                            "2" -> {

                            }
                            "3" -> {

                            }
                            "4" -> {

                            }
                        }
                    }
                    1 -> {
                        when (mType) {
                            "1" -> {

                            }
                            "2" -> {

                            }
                            "3" -> {

                            }
                            "4" -> {

                            }
                        }
                    }
                    else -> {
                        when (mType) {
                            "1" -> {

                            }
                            "2" -> {

                            }
                            "3" -> {

                            }
                            "4" -> {

                            }
                        }
                    }
                }
            }

        })

    }

    private fun updatePictureModeTopBar(position: Int) {
        // Only page 1 of a type "4" picture-mode screen shows the hide-monitor toggle. Position 0
        // gives GONE and position 1 gives VISIBLE.
        val isShop = mIsPictureMode && mType == "4" && position == 1
        // In picture mode the search bar stays hidden on every page.
        mBinding.mViewSearch.visibility = View.GONE
        mBinding.mTvSearch.visibility = View.GONE
        mBinding.llHideMonitor.visibility = if (isShop) View.VISIBLE else View.GONE
        // Reapplying the stored flag keeps the icon matching the last posted state after the user
        // switches pages.
        mBinding.ivHideMonitor.isSelected = mExcludeMonitorShop
    }

    fun getCurrentPage(): Int {
        // Returns 0 when the binding is not yet assigned, such as before the view is created.
        if (::mBinding.isInitialized && mBinding.mVp != null) {
            return mBinding.mVp.currentItem
        }
        return 0
    }

    /**
     * 当前权限能否查看数据
     */
    fun canShowShopData(viewPermission: Int) {
        // Forwards the permission value to the pages. For types "1" to "3", each page is cast to
        // the single class that branch created. For type "4" or any other value, only
        // DetailGoodsFragment pages receive it, so the recommended-shop page is skipped.
        when (mType) {
            "1" -> {
                mFragments.forEach {
                    (it as DetailNewFragment).canShowShopData(viewPermission)
                }
            }
            "2" -> {
                mFragments.forEach {
                    (it as DetailPresellFragment).canShowShopData(viewPermission)
                }
            }
            "3" -> {
                mFragments.forEach {
                    (it as DetailHotFragment).canShowShopData(viewPermission)
                }
            }
            else -> {
                mFragments.forEach {
                    if (it is DetailGoodsFragment) {
                        it.canShowShopData(viewPermission)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
