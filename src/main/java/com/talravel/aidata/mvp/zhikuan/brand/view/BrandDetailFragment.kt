/*
 * Shows a brand's detail screen: a collapsing header with brand names, season, gender and update
 * date, above a two-column staggered grid of pictures. initBrand stores the brand, season and
 * gender keys, and initWidget passes them to the presenter. Its brand-info result comes back
 * through onInfoReturnSuc, which fills the header, fills any blank key from the returned bean and
 * re-inits the presenter, then requests the first picture page. setBackWay switches the back
 * button and view teardown from popping this fragment to finishing the host activity.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.mvp.zhikuan.brand.impl.BrandDetailContract
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandInfoBean
import com.talravel.aidata.mvp.zhikuan.brand.present.BrandDetailPresent
import com.talravel.aidata.mvp.zhikuan.brand.view.adapter.BrandPictureListAdapter
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.InspirationEditFragment
import com.talravel.aidata.mvp.zhikuan.picture.view.PictureDetailPageFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.widget.IconFontTextView

import kotlin.math.absoluteValue

/**
 * 品牌详情页面
 */
class BrandDetailFragment : BasePictureFragment<BrandDetailPresent>(), BrandDetailContract.View {
    /**
     * The three keys start empty, and an empty key is later replaced by the bean's value in
     * onInfoReturnSuc.
     */
    var mBrand: String = ""

    var mSeason: String = ""

    var mGender: String = ""

    /**
     * When true, the back button finishes the activity and onDestroyView also finishes it;
     * otherwise back only pops this fragment.
     */
    private var mBackToFinish: Boolean = false

    override fun createAdapter(): BasePictureAdapter {
        return BrandPictureListAdapter(this, R.layout.item_round_img)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_brand_detail
    }

    fun setBackWay() {
        mBackToFinish = true
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        return RecyclerItemDecoration(7, AppUtils.dp2px(4f))
    }

    override fun initStatusBar(viewStatus: View) {
        viewStatus?.run {
            layoutParams?.run {
                height = StatusBarUtil.getStatusBarHeight(mContext!!)
            }
        }
        viewStatus?.run {
            setBackgroundColor(AppUtils.getColor(R.color.brand_color))
        }
    }

    override fun loadData() {
        mPresenter.getBrandInfo()
        // Keeps the adapter's empty view switched off while the brand info is requested.
        mPictureAdapter?.isUseEmpty(false)
    }

    override fun onResume() {
        super.onResume()
        // Restores dark status-bar mode on return, since each screen this fragment starts switches
        // to light mode first.
        StatusBarUtil.setDarkMode(activity!!)
    }

    override fun initWidget() {
        super.initWidget()
        setEmptyView()
        val layoutParams = view!!.findViewById<TextView>(R.id.mTvBrandEnName).layoutParams as (ViewGroup.MarginLayoutParams)
        layoutParams.topMargin = AppUtils.dp2px(52f)

        // The keys may still be empty here, and onInfoReturnSuc re-inits the presenter once the
        // bean supplies them.
        mPresenter.init(mBrand, mSeason, mGender)
    }

    private fun setEmptyView() {
        // Inflated against the list as parent but not attached, so its layout params resolve while
        // the adapter owns its placement.
        val emptyView = layoutInflater.inflate(R.layout.empty_picture, view!!.findViewById(R.id.mRvList), false)
        mPictureAdapter?.setEmptyView(emptyView)
        mPictureAdapter?.isUseEmpty(false)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
        attachRootRecyclerView(view!!.findViewById(R.id.mRvList))
    }

    override fun startPictureDetail(data: MutableList<BasePictureBean>?, index: Int) {
        StatusBarUtil.setLightMode(activity!!)
        mDetailFragment = PictureDetailPageFragment()
        mDetailFragment?.initPictureList(data, index, this)
        this.start(mDetailFragment!!)
    }

    override fun startInspirationEdit(id: String) {
        StatusBarUtil.setLightMode(activity!!)
        mInspirationEditFragment = InspirationEditFragment()
        mInspirationEditFragment!!.setIdList(id)
        start(mInspirationEditFragment!!)
    }

    override fun onInfoReturnSuc(bean: BrandInfoBean?) {
        // The collapsed title appears once the header has scrolled past the brand-name row's top
        // less 44dp. For example, with a top of 300px and 44dp equal to 132px, the title shows
        // when the absolute offset reaches 168px.
        view!!.findViewById<AppBarLayout>(R.id.mAbl).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                if ((view!!.findViewById<TextView>(R.id.mTvBrandName).top - AppUtils.dp2px(44f)) <= verticalOffset.absoluteValue) {
                    view!!.findViewById<TextView>(R.id.mTvBrandNameTitle).visibility=View.VISIBLE
                }else{
                    view!!.findViewById<TextView>(R.id.mTvBrandNameTitle).visibility=View.GONE
                }
            }
        })
        view!!.findViewById<TextView>(R.id.mTvBrandNameTitle).run {
            // Uses the English name and falls back to the raw brand when that name is null or
            // blank.
            if (bean?.enName.isNullOrBlank()) {
                text = bean?.brand ?: ""
            } else {
                text = bean?.enName
            }
        }


        val cnName = bean?.cnName
        if (cnName.isNullOrBlank()) {
            view!!.findViewById<TextView>(R.id.mTvBrandCnName).run {
                // A zero height collapses the Chinese-name row, so a blank name leaves no gap.
                layoutParams.height = 0
            }
        } else {
            view!!.findViewById<TextView>(R.id.mTvBrandCnName).run {
                layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                text = cnName ?: ""
            }
        }

        val enName = bean?.enName
        view!!.findViewById<TextView>(R.id.mTvBrandEnName).run {
            if (enName.isNullOrBlank()) {
                text = bean?.brand ?: ""
            } else {
                text = enName ?: ""
            }
        }

        view!!.findViewById<TextView>(R.id.mTvBrandName).text = mSeason + mGender
        // Only the part before the first space is kept, so a value "D T" is shown as "D更新". A
        // value without a space is used whole.
        bean?.sourceTime?.run {
            if (isNotEmpty()) {
                val sourceTime = this
                view!!.findViewById<TextView>(R.id.mTvUpdateTime).run {
                    if (sourceTime.contains(" ")) {
                        text = sourceTime.split(" ")[0] + "更新"
                    } else {
                        text = "$sourceTime" + "更新"
                    }
                }
            }
        }

        // Fills only the keys that are still empty from the bean, keeping each current value when
        // the bean's field is null. It then refreshes the label and re-inits the presenter.
        if (mBrand.isEmpty() || mGender.isEmpty() || mSeason.isEmpty()) {
            mBrand = bean?.brand ?: mBrand
            mGender = bean?.gender ?: mGender
            mSeason = bean?.season ?: mSeason
            view!!.findViewById<TextView>(R.id.mTvBrandName).text = mSeason + mGender

            mPresenter.init(mBrand, mSeason, mGender)
        }

        // Grows the header for a wrapped English name to 200dp plus 20dp per line, so two lines
        // give 240dp.
        if (view!!.findViewById<TextView>(R.id.mTvBrandEnName).lineCount > 1) {
            view!!.findViewById<ConstraintLayout>(R.id.mCl).layoutParams.height = AppUtils.dp2px(200 + (view!!.findViewById<TextView>(R.id.mTvBrandEnName).lineCount * 20))
        }
        view!!.findViewById<TextView>(R.id.mTvStyleNum).text = bean?.brandSelectedImgNum?.toString() ?: ""

        view!!.findViewById<TextView>(R.id.mTvBrandStyle).run {
            visibility = View.VISIBLE
        }

        // Chooses between finishing the activity and popping, based on setBackWay.
        view!!.findViewById<IconFontTextView>(R.id.mTvBrandBack).setOnClickListener {
            if (mBackToFinish) {
                supportActivity.finish()
            } else {
                pop()
            }
        }

        view!!.findViewById<TextView>(R.id.mTvBrandDetail).setOnClickListener {
            StatusBarUtil.setLightMode(activity!!)
            // Opens the full brand detail, passing the bean's brand, or an empty string, under the
            // "brand" key.
            start(BrandMainDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("brand", bean?.brand ?: "")
                }
            })
        }
        // Picture loading starts only after the keys have been settled above.
        mPresenter.getFirstPictureList(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        StatusBarUtil.setLightMode(activity!!)
        // Finishing here makes leaving this view close the whole activity when setBackWay was
        // used.
        if (mBackToFinish) {
            activity?.finish()
        }
    }

    /**
     * Needs to be called before initWidget for these keys to reach the presenter's first init.
     */
    fun initBrand(brand: String, season: String, gender: String) {
        mBrand = brand
        mSeason = season
        mGender = gender
    }
}
