package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.databinding.FragmentHomeMainBaseBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.mvp.zhikuan.trend.impl.InsTrendListContract
import com.talravel.aidata.mvp.zhikuan.trend.present.InsTrendListPresent
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.TrackLogManager
import org.greenrobot.eventbus.EventBus

class HomeMainInsFragment : BasePictureFragment<InsTrendListPresent>(),
    InsTrendListContract.View, OnHomeBannerShowListener {

    private lateinit var mBinding: FragmentHomeMainBaseBinding
    /**
     * Ids already sent through recordViewBlog. It only grows, so each id is reported at most once
     * for the life of this fragment.
     */
    private val mViewIdHistory = ArrayList<String>()
    //最后一条加载的最大下标
    private var mMaxLastPosition = 0
    //上一次加载后的最大下标
    private var mMinLastPosition = 0

    // 首次加载数据
    private var mIsFirstLoad = false
    private var shouldRefreshRecentPacks = true

    /**
     * Each platform id needs its own permission key. Without it the empty state is shown and no
     * request is made.
     */
    override fun loadData() {
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins") && mPresenter.mPlatformId == 11) {
            showEmpty()
            return
        }
        if(!AppUtils.checkHasVisibleXhsAuth() && mPresenter.mPlatformId == 37){
            showEmpty()
            return
        }
        //判断snap_shot用户是否有权限
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_snap_shot") && mPresenter.mPlatformId == 39) {
            showEmpty()
            return
        }
        //判断得物用户是否有权限
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu") && mPresenter.mPlatformId == 38) {
            showEmpty()
            return
        }
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins_item") && mPresenter.mPlatformId == 41) {
            showEmpty()
            return
        }
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_pinterest") && mPresenter.mPlatformId == 50) {
            showEmpty()
            return
        }

        // This records whether the "isLoad" argument already triggered the first fetch.
        // getFirstLoad checks this flag so it does not fetch a second time.
        mIsFirstLoad = arguments?.getBoolean("isLoad")?:false
        if(arguments?.getBoolean("isLoad") == true) {
            if (mPresenter.mPlatformId == 11 || mPresenter.mPlatformId == 37) {
            } else if (mPresenter.mPlatformId == 39) {
            } else if (mPresenter.mPlatformId == 38) {
            }
            if (parentFragment is HomeMainFragment) {
                // The guide is claimed only while no platform has set mCurrentShowGuideFragment.
                // The first fragment to load with "isLoad" shows it, and later ones leave it
                // alone.
                if ((parentFragment as HomeMainFragment).mCurrentShowGuideFragment == "") {
                    (parentFragment as HomeMainFragment).mCurrentShowGuideFragment =
                        AppUtils.transPlatformIdIntoDL(mPresenter.mPlatformId)
                    (mPictureAdapter as ZkBasePictureAdapter).setIsShowGuide(true)
                }
            }
            // The empty view is turned off before fetching so it does not flash while the first
            // page loads.
            mPictureAdapter?.isUseEmpty(false)
            mPresenter.getFirstPictureList(true)
            mPresenter.getRecentBloggerDetailList()
        }
    }

    /**
     * This is called when the tab becomes current. It always schedules view reporting, then
     * fetches the first page only if nothing has been loaded yet.
     */
    fun getFirstLoad(){
        if (!mIsInitPresenter) {
            return
        }
        if(parentFragment == null){
            return
        }
       // 延迟上报当前可见条目的浏览记录
       AppUtils.runOnUIDelayed({
           if((parentFragment as HomeMainFragment).currentTitle == "INS" && mPresenter.mPlatformId == 11){

           }else if((parentFragment as HomeMainFragment).currentTitle == "小红书" && mPresenter.mPlatformId == 37) {

           }else {
               return@runOnUIDelayed
           }
           val list = mPictureAdapter?.data
           if(list.isNullOrEmpty()){
               return@runOnUIDelayed
           }
           // The scan always restarts at index 0, so earlier items are covered too. mViewIdHistory
           // keeps them from being sent twice.
           mMinLastPosition = 0
          if(mBinding.mRvList == null){
              return@runOnUIDelayed
          }
          // There is one slot per span. For example, last fully visible positions [5, 6] give a
          // maximum of 6, and indexes 0 to 6 are checked.
          val lastVisibleItemPositions = IntArray(2)
          val layoutManager = mBinding.mRvList.layoutManager as StaggeredGridLayoutManager
          layoutManager.findLastCompletelyVisibleItemPositions(lastVisibleItemPositions)
          mMaxLastPosition = if (lastVisibleItemPositions[1] > lastVisibleItemPositions[0]) lastVisibleItemPositions[1] else lastVisibleItemPositions[0]
          val mViewId = ArrayList<String>()
          if(mPictureAdapter != null){
              for(index in mMinLastPosition until mMaxLastPosition +1){
                  if(mPictureAdapter!!.data.size > index){
                      // A missing id becomes "". After it is recorded once, later missing ids are
                      // filtered out like any other id.
                      val inspirationEntityId = mPictureAdapter!!.data[index].imageGroupEntityId ?:""
                      if(!mViewIdHistory.contains(inspirationEntityId)){
                          mViewId.add(inspirationEntityId)
                          Log.d("mViewIdHistoryINDEX","$index/$inspirationEntityId")
                      }
                  }
              }
          }
           if(mViewId.size > 0) {
               mPresenter.recordViewBlog(mViewId)
               mViewIdHistory.addAll(mViewId)
               mMinLastPosition = mMaxLastPosition
           }
        },300)
        // The same permission checks as loadData run here, so a tab shown without "isLoad" is
        // gated the same way.
        if(!mIsFirstLoad) {
            mIsFirstLoad = true
            if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins") && mPresenter.mPlatformId == 11) {
                showEmpty()
                return
            }
            //判断brand_ins_item用户是否有权限
            if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins_item") && mPresenter.mPlatformId == 41) {
                showEmpty()
                return
            }
            if (!AppUtils.checkHasVisibleXhsAuth() && mPresenter.mPlatformId == 37) {
                showEmpty()
                return
            }
            //判断得物用户是否有权限
            if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu") && mPresenter.mPlatformId == 38) {
                showEmpty()
                return
            }
            //判断snap_shot用户是否有权限
            if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_snap_shot") && mPresenter.mPlatformId == 39) {
                showEmpty()
                return
            }
            if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_pinterest") && mPresenter.mPlatformId == 50) {
                showEmpty()
                return
            }

            mPictureAdapter?.isUseEmpty(false)
            mPresenter.getFirstPictureList(true)
            mPresenter.getRecentBloggerDetailList()
        }
    }

    private fun setEmptyView() {
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)
        val binding = LayoutBaseEmptyBinding.bind(view)
        // When the filter count is visible, a filter is active and the filter-specific empty
        // message is shown instead of the generic one.
        if (mBinding.mClFilter.mTvChooseNum.isGone) {
            binding.mTvNoPictureTitle.isGone = true
            binding.mTvNoPicture.text = getString(R.string.empty_tips)
        } else {
            binding.mTvNoPictureTitle.isVisible = true
            binding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            binding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        mPictureAdapter?.setEmptyView(view)
    }

    override fun initPresenter() {
        mIsInitPresenter = true
        mPresenter.attachView(this)
        // Only INS and 小红书 request the "推荐" feed. Other platforms pass an empty string.
        val recommendStr = when (mPresenter.mPlatformId) {
            11,37 -> {
                "推荐"
            }
            else -> {
                ""
            }
        }
        val detailTitle = arguments?.getString("title") ?: "女装"
        mPresenter.init(recommendStr, detailTitle)
    }
    override fun lazyLoadData() {
        super.lazyLoadData()
        requestRecentUpdatePacks()
    }

    override fun startPictureDetail(data: List<BasePictureBean>?, index: Int) {
        // Platforms not listed fall back to the 得物 event name and page label.
        var buriedPointType = when (getMPresenter().mPlatformId) {
            11 -> "home_ins_recommended_click"
            39 -> "home_jiepai_recommended_click"
            37 -> "home_xiaohongshu_recommended_click"
            38 -> "home_dewu_recommended_click"
            48 -> "home_shopbop_recommended_click"
            42 -> "home_nap_recommended_click"
            43 -> "home_ffq_recommended_click"
            50 -> "home_pinterest_recommended_click"
            51 -> "home_musinsa_recommended_click"
            44 -> "home_ssense_recommended_click"
            else -> "home_dewu_recommended_click"
        }
        val frontPage = when (getMPresenter().mPlatformId) {
            11 -> "首页_INS_推荐内容点击"
            39 -> "首页_街拍_推荐内容点击"
            37 -> "首页_小红书_推荐内容点击"
            48 -> "首页_SHOPBOP_推荐内容点击"
            38 -> "首页_得物_推荐内容点击"
            42 -> "首页_N-A-P_推荐内容点击"
            43 -> "首页_发发奇_推荐内容点击"
            50 -> "首页_Pinterest_推荐内容点击"
            51 -> "首页_MUSINSA_推荐内容点击"
            44 -> "首页_SSENSE_推荐内容点击"
            else -> "首页_得物_推荐内容点击"
        }
        BuriedPointUtil.buriedPoint(context, buriedPointType, frontPage)
        val intent = Intent(activity, PictureDetailPageActivity::class.java)

        if (getMPresenter().mPlatformId == 11 || getMPresenter().mPlatformId == 37) {
            TrackLogManager.sendZhiyiTrackLog(
                5300003, if (getMPresenter().mPlatformId
                    == 11
                ) "INS" else "小红书", data?.getOrNull(index)?.imageGroupEntityId ?: "", "home"
            )
            intent.putExtra("type", "recommendFlag")
        }
        // The sticky event is posted before startActivity, so the detail page can read the list
        // and index once it registers.
        EventBus.getDefault()
            .postSticky(PictureDetailPageDataEvent(data, index))
        startActivity(intent)
    }

    fun setGender(gender: String, isReFresh: Boolean? = true) {
        // If the gender is unchanged, the method returns without clearing filters or reloading.
        if (mPresenter.mGender == gender) {
            return
        }
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins") && mPresenter.mPlatformId == 11) {
            showEmpty()
            return
        }
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins_item") && mPresenter.mPlatformId == 41) {
            showEmpty()
            return
        }
        if(!AppUtils.checkHasVisibleXhsAuth() && mPresenter.mPlatformId == 37){
            showEmpty()
            return
        }
        //判断得物用户是否有权限
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu") && mPresenter.mPlatformId == 38) {
            showEmpty()
            return
        }
        //判断snap_shot用户是否有权限
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_snap_shot") && mPresenter.mPlatformId == 39) {
            showEmpty()
            return
        }
        //判断pinterest用户是否有权限
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_pinterest") && mPresenter.mPlatformId == 50) {
            showEmpty()
            return
        }

        mChooseResultParams.clear()
        mPresenter.mParam.clear()
        // mFilterFragment is reset only after it has been created.
        if (isFilterInit()) {
            mFilterFragment.resetAllFilterItemValue()
        }
        setFilterNum()
        mPresenter.init(mPresenter.mTitle, gender)

        if (isReFresh == true) {
            mPictureAdapter?.isUseEmpty(false)
            mPresenter.getFirstPictureList(true)

        } else {
            // Without a refresh, clearing the flag lets the next getFirstLoad fetch with the new
            // gender.
            mIsFirstLoad = false
        }
        // Recent packs are marked for reload, since the gender they were fetched for has changed.
        shouldRefreshRecentPacks = true
        notifyDataChanged()
    }
}
