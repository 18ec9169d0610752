/*
 * Shows one fashion-shoot article as a header with a two-column staggered picture grid. It reuses
 * the brand-detail layout. initWidget reads the "articleId" extra and hands it to the presenter,
 * and loadData then asks for the header info. onInfoReturnSuc fills the header and writes the
 * column name and magazine id into the presenter's mParam. Only after that does it request the
 * first picture page, so the first list request already carries those filters. Tapping a picture
 * posts a sticky event with the list and index before the picture detail screen starts.
 */
package com.talravel.aidata.mvp.zhikuan.fashion_shoots.view

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityBrandDetailBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.home.support.INestScrollLayoutScrollStateChanged
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.aidata.search.view.BasePictureActivity
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity
import com.talravel.aidata.mvp.zhikuan.fashion_shoots.impl.FashionShootsDetailContract
import com.talravel.aidata.mvp.zhikuan.fashion_shoots.presenter.FashionShootsDetailPresenter
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.magazine.view.activity.MagazineDetailActivity
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import org.greenrobot.eventbus.EventBus

class FashionShootsDetailActivity : BasePictureActivity<FashionShootsDetailPresenter>(), FashionShootsDetailContract.View, INestScrollLayoutScrollStateChanged {
    /**
     * Inflates the layout shared with the brand detail screen; getLayoutId names the same layout.
     */
    private val mBinding: ActivityBrandDetailBinding by viewBinding(ActivityBrandDetailBinding::inflate)

    override fun createAdapter(): BasePictureAdapter {
        return ZkBasePictureAdapter(this, R.layout.item_base_zk_picture)
    }
    private var mArticleId: String= ""

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Two columns, scrolling vertically.
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createItemDecoration(): RecyclerItemDecoration? {
        return RecyclerItemDecoration(72, AppUtils.dp2px(5f))
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.pure_210247), 0)
        mBinding.mCdl.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)
    }

    /**
     * The picture list is not requested here; it starts from onInfoReturnSuc once the header info
     * is back.
     */
    override fun loadData() {
        mPresenter.getFashionShootsInfo()
        mPictureAdapter?.isUseEmpty(false)
    }

    override fun onResume() {
        super.onResume()
        // Dark status bar mode while this screen is showing; the mode switches to light before
        // another screen opens and on destroy.
        StatusBarUtil.setDarkMode(this)
    }

    override fun initWidget() {
        super.initWidget()
        setEmptyView()
        mBinding.mViewBg.setBackgroundResource(R.drawable.bg_shade_fashion_shoots_detail_shape)
        mBinding.mBrandToolbar.setBackgroundColor(AppUtils.getColor(R.color.pure_210247))
        // A missing extra becomes an empty id, which the presenter then sends as is.
        initBrand(intent.getStringExtra("articleId") ?: "")
        (mBinding.mTvBrandEnName.layoutParams as ViewGroup.MarginLayoutParams).topMargin = AppUtils.dp2px(52f)
        // The id must reach the presenter before loadData calls getFashionShootsInfo, which reads
        // it.
        mPresenter.init(mArticleId)
        mBinding.mTvBrandBack.setOnClickListener { finish() }
        // Hides the bar that the brand layout shows.
        mBinding.mClBar.visibility = View.GONE
    }

    private fun setEmptyView() {
        val empty = layoutInflater.inflate(R.layout.layout_base_empty, null, false)
        val baseEmptyBinding = LayoutBaseEmptyBinding.bind(empty)
        baseEmptyBinding.mTvNoPictureTitle.visibility = View.GONE
        baseEmptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        mPictureAdapter?.setEmptyView(empty)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun startPictureDetail(data: List<BasePictureBean>?, index: Int) {
        StatusBarUtil.setLightMode(this)
        val intent = Intent(this,
                com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity::class.java)
       // Sticky, so the picture detail screen can read the list and index after it starts.
       EventBus.getDefault().postSticky(PictureDetailPageDataEvent(data, index))
        startActivity(intent)
    }


    override fun onInfoReturnSuc(bean: BasePictureBean.FashionMasterpieceDataDTO?) {
        // Shows only the part before the first space, so "A B" is shown as "A" plus the update
        // suffix; an empty or null time leaves the text unchanged.
        if (!bean?.sourceTime.isNullOrEmpty()) {
            if (bean?.sourceTime?.contains(" ") == true) {
                mBinding.mTvUpdateTime.text = "${bean.sourceTime.split(" ")[0]}更新"
            } else {
                mBinding.mTvUpdateTime.text = "${bean?.sourceTime}更新"
            }
        }
        // Elvis binds tighter than ">", so a null or zero count skips this block and leaves the
        // style labels unchanged.
        if (bean?.imgNum ?: 0 > 0) {
            mBinding.mTvBrandStyle.text = resources.getText(R.string.style)
            mBinding.mTvStyleNum.text = (bean?.imgNum ?: 0).toString()
        }
        // The if-expression sets visibility and names as side effects, and its last string becomes
        // the link label. The detail link is hidden when the magazine id (magazine columns) or the
        // brand (other columns) is empty.
        mBinding.mTvBrandDetail.text =
            if (bean?.columnName == "杂志" || bean?.columnName == "杂志大片") {
                if (bean.magazineId.isNullOrEmpty()) {
                    mBinding.mTvBrandDetail.visibility = View.GONE
                } else {
                    mBinding.mTvBrandDetail.visibility = View.VISIBLE
                }
                mBinding.mTvBrandEnName.text = bean?.magazineName ?: ""
                mBinding.mTvBrandName.text = "${bean?.season ?: ""}${bean?.city ?: ""}${bean?.columnName ?: ""}"
                "杂志主页"
            } else{
                if (bean?.brand.isNullOrEmpty()) {
                   mBinding.mTvBrandDetail.visibility = View.GONE
                } else {
                    mBinding.mTvBrandDetail.visibility = View.VISIBLE
                }
                mBinding.mTvBrandEnName.text = bean?.brand ?: ""
                mBinding.mTvBrandName.text = "${bean?.season ?: ""}${bean?.city ?: ""}${bean?.columnName ?: ""}"
                "品牌主页"
            }
        // A multi-line name grows the header by 20dp per line on a 200dp base; for example, 2
        // lines give dp2px(240).
        if (mBinding.mTvBrandEnName.lineCount > 1) {
            val mCdlLayoutParams = mBinding.mCl.layoutParams
            mCdlLayoutParams.height = AppUtils.dp2px((200 + mBinding.mTvBrandEnName.lineCount * 20).toFloat())
        }
        mBinding.mTvBrandStyle.visibility = View.VISIBLE
        // These keys stay in mParam, so they are sent with the first page and every later page.
        bean?.columnName?.let { mPresenter.mParam.put(        "columnNames",         listOf(bean.columnName)) }
        bean?.magazineId?.let { mPresenter.mParam.put(        "magazineId", bean.magazineId) }
        // The listener captures this bean. Magazine columns open the magazine screen with its name
        // and id, and all other columns open the brand screen.
        mBinding.mTvBrandDetail.setOnClickListener {
            StatusBarUtil.setLightMode(this)
            if (bean?.columnName == "杂志" || bean?.columnName == "杂志大片") {
                val intent = Intent(this, MagazineDetailActivity::class.java)
                intent.putExtra("magazineName", bean.magazineName ?: "")
                intent.putExtra("magazineId", bean.magazineId)
                startActivity(intent)
            } else {
                val intent = Intent(this, BrandMainDetailActivity::class.java)
                intent.putExtra("brand", bean?.brand ?: "")
                startActivity(intent)
            }
        }
        // Runs even when the info request failed, because the presenter calls this method in both
        // cases.
        mPresenter.getFirstPictureList(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        StatusBarUtil.setLightMode(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_brand_detail
    }

    override fun enablePageTrialLimit(): Boolean {
        return false
    }

    private fun initBrand(articleId: String) {
        mArticleId = articleId
    }

    override fun collapsed() {
        // Collapses the app bar when the nested scroll layout reports a collapse.
        mBinding.mAbl.setExpanded(false)
    }
}
