/*
 * Shows one runway show: a collapsing header filled from the show's info and a two-column
 * staggered grid of its pictures. The caller sets the show id through initPublish, initWidget
 * hands it to the presenter, and loadData then requests both the info and the first page of
 * pictures. The presenter answers through onInfoReturnSuc, which fills the header and wires the
 * back and brand-detail buttons. mBackToFinish decides whether leaving pops this page or finishes
 * the whole activity. The status bar is dark while this page is visible and switched to light
 * before any child page opens.
 */
package com.talravel.aidata.mvp.zhikuan.publish.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.mvp.zhikuan.brand.view.BrandMainDetailFragment
import com.talravel.aidata.mvp.zhikuan.brand.view.adapter.BrandPictureListAdapter
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.InspirationEditFragment
import com.talravel.aidata.mvp.zhikuan.picture.view.PictureDetailPageFragment
import com.talravel.aidata.mvp.zhikuan.publish.impl.PublishDetailContract
import com.talravel.aidata.mvp.zhikuan.publish.model.PublishInfoBean
import com.talravel.aidata.mvp.zhikuan.publish.present.PublishDetailPresent
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.StatusBarUtil
import kotlinx.android.synthetic.main.fragment_brand_detail.*

class PublishDetailFragment : BasePictureFragment<PublishDetailPresent>(), PublishDetailContract.View {

    /**
     * 返回 返回一级页面 还是直接退出
     */
    private var mBackToFinish = false
    // Read in initWidget and passed to the presenter, so initPublish must run before the view is
    // built.
    var mShowId = ""
    var mBrand = ""

    // Once called, the back button finishes the activity and onDestroyView finishes it as well.
    fun setBackWay() {
        mBackToFinish = true
    }

    override fun createAdapter(): BasePictureAdapter = BrandPictureListAdapter(this,R.layout.item_round_img)

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_brand_detail

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        return RecyclerItemDecoration(7, AppUtils.dp2px(4f))
    }

    override fun initStatusBar(viewStatus: View) {
        // Makes the header start just below the system status bar and gives that strip the page
        // color.
        viewStatus?.layoutParams?.height = StatusBarUtil.getStatusBarHeight(mContext!!)
        viewStatus?.setBackgroundColor(AppUtils.getColor(R.color.publish_color))
    }

    override fun loadData() {
        mPresenter.getPublishInfo()
        // The empty layout stays off while the first page loads, so it does not appear before any
        // result arrives.
        mPictureAdapter?.isUseEmpty(false)
        mPresenter.getFirstPictureList(true)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, which restores dark mode after a child page has switched the bar
        // to light.
        StatusBarUtil.setDarkMode(activity!!)
    }

    override fun initWidget() {
        super.initWidget()
        setEmptyView()
        (mTvBrandEnName.layoutParams as (ViewGroup.MarginLayoutParams)).topMargin = AppUtils.dp2px(52f)
        mViewBg.background = AppUtils.getDrawable(R.drawable.bg_shade_publish_detail_shape)// 底部阴影条
        mBrandToolbar.setBackgroundColor(AppUtils.getColor(R.color.publish_color))

        mPresenter.init(mShowId)
    }

    private fun setEmptyView() {
        val emptyView = layoutInflater.inflate(R.layout.empty_picture, mRvList, false)
        mPictureAdapter?.setEmptyView(emptyView)
        mPictureAdapter?.isUseEmpty(false)// 暂不显示空布局
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
        attachRootRecyclerView(mRvList)
    }

    override fun startPictureDetail(data: MutableList<BasePictureBean>?, index: Int) {
        // Light mode is set before the child page opens; onResume switches it back to dark on
        // return.
        StatusBarUtil.setLightMode(activity!!)
        mDetailFragment = PictureDetailPageFragment()
        mDetailFragment?.initPictureList(data, index, this)
        start(mDetailFragment!!)
    }

    override fun startInspirationEdit(id: String) {
        StatusBarUtil.setLightMode(activity!!)
        mInspirationEditFragment = InspirationEditFragment()
        mInspirationEditFragment!!.setIdList(id)
        start(mInspirationEditFragment!!)
    }

    override fun onInfoReturnSuc(bean: PublishInfoBean?) {
        mAbl.addOnOffsetChangedListener{ appBarLayout: AppBarLayout, i: Int ->
            if (mTvBrandName != null){
                // i is the app bar offset, so abs(i) is how far it has scrolled. Example: the
                // name's top at 300px and 44dp = 132px give a threshold of 168px. Past that the
                // toolbar title shows, and it hides again below it.
                if (mTvBrandName.top-AppUtils.dp2px(44f) <= Math.abs(i)){
                    mTvBrandNameTitle.visibility=View.VISIBLE
                } else mTvBrandNameTitle.visibility =View.GONE
            }
        }
        // The toolbar title uses the English name, falls back to brand, and is empty when bean is
        // null.
        mTvBrandNameTitle.text = bean?.run { if (enName.isNullOrBlank()) brand else enName } ?: ""
        // A blank Chinese name collapses its view to zero height instead of leaving an empty line.
        if (bean?.cnName.isNullOrBlank()) mTvBrandCnName.layoutParams.height=0 else mTvBrandCnName.text = bean?.cnName ?: ""
        if (bean?.enName.isNullOrBlank()) mTvBrandEnName.text = bean?.brand ?: "" else mTvBrandEnName.text = bean?.enName ?: ""
        // Joins season, city, show type and gender with the "发布会" suffix; null parts add nothing.
        mTvBrandName.text = (bean?.season ?: "") + (bean?.city ?: "") + (bean?.showClassify
                ?: "") + (bean?.gender ?: "") + "发布会"

        bean?.run {
            // If the time contains a space, only the text before the first space is kept; "更新" is
            // appended in both cases.
            sourceTime.takeIf { !it.isNullOrEmpty() }?.let { time ->
                val dateTime = time.takeIf { it.contains(" ") }?.let {
                    it.split(" ")[0] + "更新"
                } ?: "${time}更新"
                mTvUpdateTime.text = dateTime
            }
        }
        mTvBrandEnName.apply {
            if (lineCount > 1) {
                // A wrapped English name enlarges the header by 20dp per line, so 3 lines give
                // 260dp.
                mCl.layoutParams.height = AppUtils.dp2px(200 + 20 * lineCount)
            }
        }
        // Shows "0" when the picture count is missing.
        mTvStyleNum.text = bean?.runwayImgNum ?: "0"
        mTvBrandStyle.visibility = View.VISIBLE
        mTvBrandBack.setOnClickListener {
            if (mBackToFinish) {
                supportActivity.finish()
            } else {
                pop()
            }
        }
        mTvBrandDetail.setOnClickListener {
            StatusBarUtil.setLightMode(activity!!)
            val fragment = BrandMainDetailFragment()
            val bundle = Bundle()
            // The brand page reads its brand from the "brand" argument, which is empty when bean
            // is null.
            bundle.putString("brand", bean?.brand ?: "")
            fragment.arguments = bundle
            start(fragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        StatusBarUtil.setLightMode(activity!!)
        // In finish mode, destroying this view also closes the host activity.
        if (mBackToFinish) activity?.finish()
    }

    fun initPublish(showId: String) {
        mShowId = showId
    }

}
