/*
 * Hosts two list pages, "我创建的" and "我协作的", in a view pager with a tab strip, plus a sort dropdown
 * that pushes the same status code to both pages at once. It also shows the progress of a picture
 * upload run by the presenter. An EventBus UploadEventBean starts the upload by handing pictures
 * to the presenter. The presenter then reports back through onChangeText, onChangeEnd and
 * onChangeTextError, which drive the progress bar, the message text and the retry button.
 */
package com.talravel.aidata.mvp.zhikuan.mine.view.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseZkInjectFragment
import com.talravel.aidata.mvp.aidata.worktab.impl.WorkTabInspirationSubContract
import com.talravel.aidata.mvp.aidata.worktab.model.UploadEventBean
import com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabInspirationSubPresenter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.WorkTabRankAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.dialog.StopUploadDialog
import com.talravel.aidata.utils.AppUtils

import kotlinx.android.synthetic.main.fragment_worktab_inspiration_sub.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ZkInspirationSubFragment :
        BaseZkInjectFragment<WorkTabInspirationSubPresenter>(),
        WorkTabInspirationSubContract.View {

    /**
     * Pages in tab order; index 0 pairs with the first title and index 1 with the second, since
     * FragmentAdapter receives both lists together.
     */
    private val mFragments = ArrayList<ZkInpirationFragment>()
    /**
     * Created on the first close tap and reused afterwards, so one dialog instance serves every
     * later tap.
     */
    var mStopUploadDialog: StopUploadDialog? = null


    override fun initInject() {
        super.initInject()
        getFragmentComponent().inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_worktab_inspiration_sub

    override fun initStatusBar(viewStatus: View) {
    }

    override fun initWidget() {
        super.initWidget()
        // Registered here and unregistered in onDestroy; without the unregister, the bus would
        // keep delivering to a destroyed fragment.
        EventBus.getDefault().register(this)
        val mWorkTabInspirationFragment = ZkInpirationFragment().apply {
            arguments = Bundle().apply {
                putString("type", "我创建的")
            }
        }
        mFragments.add(mWorkTabInspirationFragment)

        val mWorkTabInspirationJoinFragment = ZkInpirationFragment().apply {
            arguments = Bundle().apply {
                putString("type", "我协作的")
            }
        }
        mFragments.add(mWorkTabInspirationJoinFragment)

        val titles = ArrayList<String>().apply {
            add("我创建的")
            add("我协作的")
        }.toTypedArray()

        val mAdapter = FragmentAdapter(childFragmentManager, titles, mFragments, false)
        mVp.adapter = mAdapter
        // A limit of 2 keeps both pages created, so the sort callback can call changeStatus on
        // both without either page being missing.
        mVp.offscreenPageLimit = 2
        mSlTl.setViewPager(mVp, titles)

        mVRank.setOnClickListener {
            // The shadow's visibility decides the toggle, so the list and the shadow always open
            // and close together.
            if (mViewShadow.visibility == View.GONE) {
                mRvRank.visibility = View.VISIBLE
                mViewShadow.visibility = View.VISIBLE
            } else {
                mRvRank.visibility = View.GONE
                mViewShadow.visibility = View.GONE
            }

        }
        mViewShadow.setOnClickListener {
            mRvRank.visibility = View.GONE
            mViewShadow.visibility = View.GONE
        }
        mRvRank.layoutManager = LinearLayoutManager(activity)
        val mWorkTabRankAdapter = WorkTabRankAdapter()
        mWorkTabRankAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            mRvRank.visibility = View.GONE
            mViewShadow.visibility = View.GONE
            // Tapping the selected row only closes the dropdown, so the pages are not reloaded
            // with an unchanged status.
            if (position == mWorkTabRankAdapter.position) {
                return@OnItemClickListener
            }
            mWorkTabRankAdapter.position = position
            mWorkTabRankAdapter.notifyDataSetChanged()
            mTvRank.text = mWorkTabRankAdapter.data[position]
            // Row index maps to a status code: tapping row 1 sets mTvRank to "最新" and sends "-1"
            // to both pages; rows 0 and 2 send "-2" and "1".
            when (position) {
                0 -> {
                    mWorkTabInspirationFragment.changeStatus("-2")
                    mWorkTabInspirationJoinFragment.changeStatus("-2")
                }
                1 -> {
                    mWorkTabInspirationFragment.changeStatus("-1")
                    mWorkTabInspirationJoinFragment.changeStatus("-1")
                }
                2 -> {
                    mWorkTabInspirationFragment.changeStatus("1")
                    mWorkTabInspirationJoinFragment.changeStatus("1")
                }
            }
        }
        mVp.isScrollEnabled(true)
        mRvRank.adapter = mWorkTabRankAdapter
        // The order of these entries must match the index mapping in the click listener above.
        val rankList = ArrayList<String>()
        rankList.add("最近更新")
        rankList.add("最新")
        rankList.add("最早")
        mWorkTabRankAdapter.setNewData(rankList)

        mTvClose.setOnClickListener {
            if (mStopUploadDialog == null) {
                // Confirming the dialog hides the upload panel, stops the presenter's upload and
                // posts BaseEventBean code 10, the same code onChangeEnd posts.
                mStopUploadDialog = StopUploadDialog(context!!) {
                    mClUploadDialog.visibility = View.GONE
                    mPresenter.stopUpload()
                    EventBus.getDefault().post(BaseEventBean(10, ""))
                }
            }
            if (mStopUploadDialog?.isShowing == false) {
                mStopUploadDialog?.show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: UploadEventBean){
        // Events whose source is "aiData" are ignored; any other event queues its pictures and
        // switches the parent MineFragment to page 0.
        if (event.eventSource != "aiData") {
            mPresenter.addUploadPicList(event.eventObj, event.blogId)
            (parentFragment as MineFragment).setPage(0)
        }
    }

    override fun onChangeText(number: Int, total: Int) {
        mTvUploadMessage.text = "上传中，请勿退出知衣哦～（$number/$total）"
        val layoutParams = mViewLoad.layoutParams
        // The bar fills a track 80dp narrower than the screen, and the product is taken before the
        // integer division: with an 840px track, 3 of 10 gives 840*3/10 = 252px.
        layoutParams.width = (AppUtils.getScreenWidth() - AppUtils.dp2px(80F))* number / total
        mViewLoad.layoutParams = layoutParams
        if (mClUploadDialog.visibility == View.GONE) {
            mClUploadDialog.visibility = View.VISIBLE
        }
    }

    override fun onChangeEnd() {
        mClUploadDialog.visibility = View.GONE
        mTvUploadMessage.text = ""
        val layoutParams = mViewLoad.layoutParams
        // The bar resets to 1dp rather than 0 once the upload ends.
        layoutParams.width = AppUtils.dp2px(1F)
        mViewLoad.layoutParams = layoutParams
        EventBus.getDefault().post(BaseEventBean(10, ""))

    }

    override fun onChangeTextError(filePath: String, inspirationId: String, position: Int, number: Int, total: Int) {
        mTvUploadMessage.text = "上传失败（$number/$total）"
        mTvRetry.visibility = View.VISIBLE
        // Each error replaces the listener, so a retry resumes from the failed file path,
        // inspiration id and position, and the bar returns to blue.
        mTvRetry.setOnClickListener {
            mTvRetry.visibility = View.GONE
            mViewLoad.setBackgroundColor(resources.getColor(R.color.blue_2f))
            mPresenter.continueUpload(filePath, inspirationId, position)
        }
        mViewLoad.setBackgroundColor(resources.getColor(R.color.red_ed2c07))
    }

    // At most 30 pictures at once, and no more than 150 in total.
    fun getMaxNumber(): Int {
        // Traced: with 130 pictures already counted, 150-130 = 20 ≤ 30, so 20 is returned; with
        // 100 counted, 50 > 30 keeps 30. If the presenter throws, 30 is returned.
        var maxNumber = 30
        try {
            if (150 - mPresenter.getTotalPicNumber() <= 30) {
                maxNumber = 150 - mPresenter.getTotalPicNumber()
            }
        } catch (e: Exception) {
        }
        return maxNumber
    }
}
