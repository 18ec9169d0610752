/*
 * Shows the paid version's features with a title bar, a two-column grid of five product cards and
 * a confirm button that opens the contact page. The title bar takes its background from the
 * top-left crop of the header image, so it matches the image it overlaps. That crop is posted so
 * it runs after layout, when the bar's size is known. A scroll listener shows the sticky title
 * text once the header has scrolled past, and back just finishes.
 */
package com.talravel.aidata.mvp.aidata.trial.view.activity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.drawToBitmap
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.utils.startActivity
import com.talravel.aidata.databinding.ActivityPaidVersionIntroBinding
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.trial.model.PaidFunctionIntroBean
import com.talravel.aidata.mvp.aidata.trial.model.TrialFunction
import com.talravel.aidata.mvp.aidata.trial.view.adapter.PaidIntroFunctionAdapter
import com.talravel.aidata.utils.AppUtils

class PaidVersionIntroActivity : BaseActivity() {
    private val mBinding by viewBinding(ActivityPaidVersionIntroBinding::inflate)
    /**
     * Assigned only in initFunctionRv, which initWidget calls; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPaidIntroFunctionAdapter: PaidIntroFunctionAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_paid_version_intro
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setDarkMode(this)
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
        // Adds the status bar height to the existing top padding and to the bar height, so the
        // bar's background extends under the status bar while its content sits below it. For
        // example, a top padding of 10 and a status bar of 24 give 34. Left, right and bottom
        // padding are reset to 0.
        mBinding.mClTitle.setPadding(0, mBinding.mClTitle.paddingTop + statusBarHeight, 0, 0)
        mBinding.mClTitle.layoutParams.height += statusBarHeight
        (mBinding.ivTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin += statusBarHeight }
    }

    override fun initWidget() {
        super.initWidget()
        mBinding.mTvBack.setOnClickListener {
            finish()
        }
        initFunctionRv()
        //截取顶部背景图作为标题栏背景
        mBinding.mClTitle.post {

            // drawToBitmap needs ivTopBg to be laid out, and the crop needs mClTitle's measured
            // width and height, which is why this runs inside post. The crop starts at (0, 0), so
            // it copies the part of the image directly behind the bar.
            mBinding.mClTitle.background =
                Bitmap.createBitmap(
                    mBinding.ivTopBg.drawToBitmap(),
                    0,
                    0,
                    mBinding.mClTitle.width,
                    mBinding.mClTitle.height
                ).let {
                    it?.let {
                        // Wraps the crop with the activity's resources so the drawable uses the
                        // screen density.
                        BitmapDrawable(resources, it)
                    }
                }
        }

        //处理吸顶
        mBinding.mNsv.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            val topIsVisible =
                scrollY < (mBinding.ivTitle.height + AppUtils.dp2px(31.0F))
            // Threshold is ivTitle's height plus 31 dp. For example, with a 150 px ivTitle and 31
            // dp = 93 px at density 3, the title shows from scrollY 243 and is removed (GONE)
            // below that.
            mBinding.mTvTitle.visibility = if (!topIsVisible) View.VISIBLE else View.GONE
        }

        //跳转联系我们
        mBinding.mTvConfirm.setOnClickListener {
            startActivity(
                ContractUsActivity::class.java
            )
        }


    }

    private fun initFunctionRv() {

        // A new adapter is created on each call and attached before the layout manager is set.
        mPaidIntroFunctionAdapter = PaidIntroFunctionAdapter()
        mBinding.mRvFunction.apply {
            adapter = mPaidIntroFunctionAdapter
        }
        mBinding.mRvFunction.apply {
            // Two spans, so the five cards fill two rows of two and a last row with one.
            layoutManager = GridLayoutManager(this@PaidVersionIntroActivity, 2)
        }
        // Each bean holds a TrialFunction type, a name, a description and a logo drawable, and the
        // order added is the grid order.
        val list = ArrayList<PaidFunctionIntroBean>()
        list.add(
            PaidFunctionIntroBean(
                TrialFunction.TYPE_ZHI_YI,
                "星图",
                "电商大数据爆款挖掘及分析",
                R.drawable.ic_trial_logo_zhiyi
            )
        )
        list.add(
            PaidFunctionIntroBean(
                TrialFunction.TYPE_TIKTOK,
                "抖衣",
                "优选抖音鞋服爆款",
                R.drawable.ic_trial_logo_tiktok
            )
        )
        list.add(
            PaidFunctionIntroBean(
                TrialFunction.TYPE_ZHI_KUAN,
                "知款",
                "时尚趋势灵感快速发现",
                R.drawable.ic_trial_logo_zhikuan
            )
        )
        list.add(
            PaidFunctionIntroBean(
                TrialFunction.TYPE_PROBE,
                "海外探款",
                "高效挖掘海外服饰趋势",
                R.drawable.ic_trial_logo_probe
            )
        )
        list.add(
            PaidFunctionIntroBean(
                TrialFunction.TYPE_MOBILE,
                "移动端",
                "随时随地挖掘好款",
                R.drawable.ic_trial_logo_moblie
            )
        )
        // Replaces the adapter's data with the five cards.
        mPaidIntroFunctionAdapter.setNewData(list)
    }

}
