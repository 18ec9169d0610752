package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import androidx.fragment.app.Fragment
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.databinding.FragmentHomeMainBinding
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.impl.HomeMainContract
import com.talravel.aidata.mvp.aidata.home.model.BaseRootCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.model.TabNameBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainPresenter
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.tiktok.category.model.DouyinHomeIndustryMapping
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.HomeDouyinIndustrySelection
import com.talravel.aidata.utils.HomeIndustryTabTarget
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.shouldPropagatePreviousIndustryOnTabChange
import org.greenrobot.eventbus.Subscribe

class HomeMainFragment : BaseInjectFragment<HomeMainPresenter>(), HomeMainContract.View {
    private lateinit var mBinding: FragmentHomeMainBinding
    private var mFragment = arrayListOf<Fragment>()
    private var mLastIndustrySourcePosition: Int? = null
    private var mAuthList = arrayListOf<TabNameBean>()
    private var mTaobaoCategoryData = arrayListOf<CategoryBean>()
    private var mTiktokCategoryData = arrayListOf<CategoryBean>()
    private var mTaobaoRootCategoryId = ""
    private var mTiktokRootCategoryId = ""
    private var mGender=""
    private fun resyncTaobaoIndustryForDouyinSelection() {
        val userId by SpUserInfoUtils<Int>("userId", 0)
        val douyinIndustryId by SpUtils<String>("homeDouyinIndustryV2$userId", "")
        // If no mapping option matches the saved Douyin id, including when none is saved, there is
        // nothing to resync.
        val industryOption = DouyinHomeIndustryMapping.options()
            .firstOrNull { it.node.id == douyinIndustryId }
            ?: return
        val expectedTaobaoId = DouyinHomeIndustryMapping.taobaoFor(
            industryOption.rule,
            mTaobaoCategoryData
        )?.first?.id.orEmpty()

        // The Taobao industry is stored under the plain user id as its key.
        val taobaoIndustryId by SpUtils<String>(userId.toString(), "")
        // An empty expected id means the rule maps to no loaded Taobao category, so the saved
        // Taobao industry is left unchanged.
        if (expectedTaobaoId.isNotEmpty() && expectedTaobaoId != taobaoIndustryId) {
            HomeDouyinIndustrySelection.select(douyinIndustryId)
        }
    }
    override fun onGetAuthList(list: List<TabNameBean>?) {
        // A null or empty result keeps the tabs that are already shown.
        if (list.isNullOrEmpty()) {
            return
        }
        mAuthList.clear()
        mAuthList.addAll(list)
        setTitle()
        // This is posted so the guide runs after the new titles are laid out. It assumes the host
        // activity is HomeActivity.
        mView?.post {
            (activity as HomeActivity).showHomeBarGuide()
        }
    }
    override fun onTiktokCategoryDataSuc(list: java.util.ArrayList<CategoryBean>?) {
        // The list is cleared even for a null result, so categories from an earlier load never
        // remain.
        mTiktokCategoryData.clear()
        list?.let {
            if (it.isNotEmpty()) {
                mTiktokCategoryData.addAll(it)
            }
        }
        CategoryUtils.setMTiktokCategory(mTiktokCategoryData)
        mTiktokRootCategoryId = CategoryUtils.getCurrentCategoryId("tiktok")
        val subListTemp = mTiktokCategoryData.filter {
            it.first?.id == mTiktokRootCategoryId
        }
        // If the saved root is not in the new list, this falls back to the first category, or to
        // an empty id when the list is empty.
        if (subListTemp.isEmpty()) {
            mTiktokRootCategoryId = mTiktokCategoryData.getOrNull(0)?.first?.id ?: ""
        }
        initCategoryTitle()
        // The Zhikuan gender categories and the tab titles are requested only after the category
        // list has loaded.
        NetworkUtils.loadCategoryList(requireActivity(), mPresenter.mView) {
            NetworkUtils.getZkCategoryByGender("童装",this)
            NetworkUtils.getZkCategoryByGender("男童",this)
            NetworkUtils.getZkCategoryByGender("女童",this)
            mPresenter.getFragmentTitle()
        }
    }
    override fun onTeamGroupListError() {
        val myGroupList = arrayListOf<TeamGroupBean>()
        myGroupList.add(TeamGroupBean("-4","全部分组", isSelected = true))
        myGroupList.add(TeamGroupBean("-5","未分组"))
        val teamGroupList = arrayListOf<TeamGroupBean>()
        val teamSharingType by SpUserInfoUtils<String>("teamSharingType", "1")
        val memberType by SpUserInfoUtils<String>("memberType", "")
        // The team list gets "-3" for sharing type 1, for type 2 unless memberType is "3", and for
        // type 3 only when memberType is "1".
        if (teamSharingType == "1") {
            teamGroupList.add(TeamGroupBean("-3","全部分组"))
        } else if (memberType != "3" && teamSharingType == "2") {
            teamGroupList.add(TeamGroupBean("-3","全部分组"))
        }
        if (memberType == "1"&&teamSharingType == "3") {
            teamGroupList.add(TeamGroupBean("-3","全部分组"))
        }
        HomePresenter.setMMyList(myGroupList)
        HomePresenter.setMTeamList(teamGroupList)
    }
    /**
    * 根品类变化时，把当前品类同步到各个页签
    */
    @Subscribe
    fun changeCategory(eventBean: BaseRootCategoryChangeEvent) {
        mTaobaoRootCategoryId = CategoryUtils.getCurrentCategoryId("taobao")
        mTiktokRootCategoryId = CategoryUtils.getCurrentCategoryId("tiktok")
        mGender = CategoryUtils.getCurrentCategoryId("zk")
        mFragment.forEachIndexed { index, it ->
            val isCurrentItem = index == mBinding.mVp.currentItem
            when (it) {
                is HomeMainTaobaoFragment -> {
                    it.setRootCategoryId(mTaobaoRootCategoryId, "", isCurrentItem)
                }
                is HomeMainTiktokFragment -> {
                    it.setHomeIndustry(HomeDouyinIndustrySelection.selectedId(), isCurrentItem)
                }
                is HomeMainSelectedFragment -> {
                    it.setRootId(CategoryUtils.getCurrentCategoryId("selected"))
                }
                is HomeMainTrendFragment -> {
                    it.setRootId(CategoryUtils.getCurrentCategoryId("trend"))
                }

                is HomeMainInsFragment -> {
                    it.setGender(mGender,isCurrentItem)
                }
                is HomeMainStyleFragment -> {
                    it.setGender(mGender)
                }
                is HomeMainPublishFragment -> {
                    it.setName(mGender,isCurrentItem)
                }
                is HomeMainBrandFragment -> {
                    it.setName(mGender,isCurrentItem)
                }
                is HomeMainFashionShootsFragment -> {
                    it.setName(mGender,isCurrentItem)
                }
                is HomeMainMarketFragment -> {
                    it.setTitle(mGender,isCurrentItem)
                }
                is HomeMainSiteFragment -> {
                    it.setGender(mGender)
                }
            }
            // Only the visible tab refreshes the category title.
            if (index == mBinding.mVp.currentItem) {
                initCategoryTitle(mBinding.mVp.currentItem)
            }
        }
    }

    /**
     * When the user moves to a Douyin or Taobao tab, this saves the industry of the tab they left
     * with sync on, so the new tab can pick it up.
     */
    private fun syncIndustryOnSourceChange(newPosition: Int) {
        val oldPosition = mLastIndustrySourcePosition
        mLastIndustrySourcePosition = newPosition
        // The first call only records a starting tab, and reselecting the same tab propagates
        // nothing.
        if (oldPosition == null || oldPosition == newPosition) {
            return
        }
        val targetFragment = mFragment.getOrNull(newPosition)
        val target = when (targetFragment) {
            is HomeMainTiktokFragment -> HomeIndustryTabTarget.DOUYIN
            is HomeMainTaobaoFragment -> HomeIndustryTabTarget.TAOBAO
            else -> return
        }
        // The position is recorded before any early return, so the next tab change always compares
        // against the tab just left.
        if (!shouldPropagatePreviousIndustryOnTabChange(target)) {
            return
        }
        when (val oldFragment = mFragment.getOrNull(oldPosition)) {
            is HomeMainTiktokFragment -> {
                // This re-selects the id that is already chosen, so the Douyin selection is pushed
                // out again.
                HomeDouyinIndustrySelection.select(HomeDouyinIndustrySelection.selectedId())
            }
            is HomeMainTaobaoFragment -> {
                CategoryUtils.changeSavedId(CategoryUtils.getCurrentCategoryId("taobao"), "taobao", isSync = true)
            }
            is HomeMainSelectedFragment -> {
                CategoryUtils.changeSavedId(CategoryUtils.getCurrentCategoryId("selected"), "selected", isSync = true)
            }
            is HomeMainTrendFragment -> {
                CategoryUtils.changeSavedId(CategoryUtils.getCurrentCategoryId("trend"), "trend", isSync = true)
            }
            is HomeMainPatternFragment, null -> Unit
            else -> {
                // Zhikuan tabs hold their own selection in gender or title; any other tab falls
                // back to the last root synced into mGender.
                val zhiKuanCategoryId = when (oldFragment) {
                    is HomeMainSiteFragment -> oldFragment.gender
                    is HomeMainInsFragment -> oldFragment.title
                    is HomeMainFashionShootsFragment -> oldFragment.title
                    is HomeMainMarketFragment -> oldFragment.title
                    is HomeMainStyleFragment -> oldFragment.title
                    else -> mGender
                }
                CategoryUtils.changeSavedId(zhiKuanCategoryId, "zk", isSync = true)
            }
        }
    }

    fun updateDouyinCategoryTitle(title: String) {
        // Title updates from the Douyin tab are ignored while another tab is visible.
        if (mFragment.getOrNull(mBinding.mVp.currentItem) is HomeMainTiktokFragment) {
            mBinding.mTvCategory.text = title
        }
    }

}
