/*
 * Shows a paged list of bloggers tied to one blogger id, filtered by collection status (collected
 * "2", not collected "0", or all ""), and lets the user open, collect or monitor each one. The
 * arguments from newInstance are copied into both the fragment and the presenter in initPresenter,
 * before loadData asks the presenter for the first page. The presenter answers through
 * refreshFollowBloggerList or showMoreFollowBloggerList. EventBus handlers, registered in
 * initWidget and unregistered in onDestroyView, patch or reload the list when subscription states
 * change, and each count change is posted as BindBloggerNumChangedEvent with this fragment's type.
 */
package com.talravel.aidata.mvp.tiktok.mine.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentBindDetailSubBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.mine.view.dialog.BloggerGroupSettingDialog
import com.talravel.aidata.mvp.tiktok.mine.event.BatchSubscribeStatusChange
import com.talravel.aidata.mvp.tiktok.mine.event.BindBloggerNumChangedEvent
import com.talravel.aidata.mvp.tiktok.mine.impl.BindDetailSubContract
import com.talravel.aidata.mvp.tiktok.mine.model.BloggerFollowBean
import com.talravel.aidata.mvp.tiktok.mine.presenter.BindDetailSubPresenter
import com.talravel.aidata.mvp.tiktok.mine.view.adapter.BindBloggerListAdapter
import com.talravel.aidata.mvp.tiktok.mine.view.dialog.TitleMessageDialog
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.TipsToastUtils
import com.talravel.aidata.utils.ToastUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BindDetailSubFragment : BaseInjectFragment<BindDetailSubPresenter>(), BindDetailSubContract.View {
    companion object {

        /**
         * Bundle keys written by newInstance and read back in initPresenter.
         */
        const val EXTRA_TYPE = "type"
        const val EXTRA_BLOGGER_ID = "bloggerId"
        const val EXTRA_SOURCE_TYPE = "sourceType"

        /**
         * 获取收录列表状态
         */
        const val TYPE_MONITOR = "2"

        /**
         * 获取不收录列表状态
         */
        const val TYPE_NOT_MONITOR = "0"

        /**
         * 获取所有列表状态：收录和不收录
         */
        const val TYPE_ALL = ""

        /**
         * @param bloggerId 博主id
         * @param sourceType 来源类型
         * @param type 获取收录列表状态:0-不收录，2-收录，""-全部
         */
        fun newInstance(bloggerId: String, sourceType: Int, type: String): BindDetailSubFragment {
            // Arguments go in a Bundle rather than a constructor so that they can be read back in
            // initPresenter.
            val fragment = BindDetailSubFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_BLOGGER_ID, bloggerId)
            bundle.putString(EXTRA_TYPE, type)
            bundle.putInt(EXTRA_SOURCE_TYPE, sourceType)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mBinding: FragmentBindDetailSubBinding
    private lateinit var mBindBloggerListAdapter: BindBloggerListAdapter

    private var mBloggerId: String = ""
    /**
     * Used when there are no arguments at all.
     */
    private var mSourceType: Int = 1
    private var mType: String = ""
    /**
     * Total reported by the last refresh. It is decremented locally when a row is removed by an
     * event, so it can drift from the server until the next refresh.
     */
    private var mSum: Int = 0//总数

    /**
     * Rebuilt on every monitorBlogger call for a blogger whose subscribe is 2.
     */
    private var mBloggerSettingDialog: FollowSettingDialog? = null

    /**
     * 未收模态框
     */
    private var mIncludeTipDialog: TitleMessageDialog? = null

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        val binding by viewBinding(FragmentBindDetailSubBinding::bind)
        mBinding = binding
    }

    override fun showError(msg: String?) {
        msg?.let { ToastUtils.showCenterToast(TipsToastUtils.FAIL, it, false) }
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
        // Bundle.getInt returns 0 for a missing key, so the fallback of 1 applies only when
        // arguments itself is null.
        mSourceType = arguments?.getInt(EXTRA_SOURCE_TYPE) ?: 1
        mBloggerId = arguments?.getString(EXTRA_BLOGGER_ID) ?: ""
        // The presenter must hold these values before loadData runs, because getBloggerFollowList
        // receives only the type and the paging flag.
        mPresenter.mSourceType = mSourceType
        mPresenter.mBloggerId = mBloggerId
        mType = arguments?.getString(EXTRA_TYPE) ?: ""
        mPresenter.mType = mType
    }

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    override fun initWidget() {
        super.initWidget()
        // Paired with unregister in onDestroyView, so events arrive only while the view exists.
        EventBus.getDefault().register(this)
        initRvList()
    }

    override fun loadData() {
        // Passes false here. The load-more listener passes true, and the presenter replies through
        // refreshFollowBloggerList or showMoreFollowBloggerList respectively.
        mPresenter.getBloggerFollowList(mType, false)
    }

    private fun initRvList() {
        mBindBloggerListAdapter = BindBloggerListAdapter(false, mSourceType)
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.adapter = mBindBloggerListAdapter
        //取消局部刷新 避免闪烁
        mBinding.mRvList.itemAnimator = null
        mBindBloggerListAdapter.run {
            // Collected bloggers open the detail page. Uncollected ones show an in-progress toast
            // when subscribe is 1, and otherwise show the collect-and-monitor confirmation.
            setOnItemClickListener { _, _, position ->
                getItem(position)?.also {
                    //收录跳博主详情
                    if (it.includedFlag) {
                        val intent = Intent(mActivity, BloggerDetailActivity::class.java)
                        // Source type 1 maps to 11, and any other source type maps to 37.
                        intent.putExtra("type", if (mSourceType == 1) 11 else 37)
                        intent.putExtra("bloggerId", it.bloggerId)
                        mActivity?.startActivity(intent)
                        //未收录建模态框
                    } else {
                        if (it.subscribe == 1) {
                            ToastUtils.showCenterToast(TipsToastUtils.SUCCESS, "博主正在收录中", true)
                            return@setOnItemClickListener
                        }
                        monitorAndIncludeBlogger(it)
                    }
                }
            }
            // Only taps on the name view act. A collected blogger, or one with subscribe 1, goes
            // to monitorBlogger, whose else branch shows the in-progress toast for 1. Any other
            // uncollected blogger gets the confirmation dialog.
            setOnItemChildClickListener { _, view, position ->
                getItem(position)?.also {
                    if (view.id == R.id.mSbBloggerName) {
                        if (it.includedFlag) {
                            monitorBlogger(it)
                        } else {
                            if (it.subscribe == 1) {
                                monitorBlogger(it)
                                return@setOnItemChildClickListener
                            } else {
                                monitorAndIncludeBlogger(it)
                            }
                        }
                    }
                }
            }
            setOnLoadMoreListener({
                mPresenter.getBloggerFollowList(mType, true)
            }, mBinding.mRvList)
            // The empty layout's title is hidden and only the recommendation-empty text is shown.
            val binding1 = LayoutBaseEmptyBinding.inflate(layoutInflater)
            binding1.mTvNoPictureTitle.visibility = View.GONE
            binding1.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
            setEmptyView(binding1.root)
        }
    }

    /**
     * Appends a page and ignores sum. An empty page ends paging; otherwise the next load-more is
     * allowed.
     */
    override fun showMoreFollowBloggerList(sum: Int, list: MutableList<BloggerFollowBean>) {
        mBindBloggerListAdapter.addData(list)
        if (list.isEmpty()) {
            mBindBloggerListAdapter.loadMoreEnd()
        } else {
            mBindBloggerListAdapter.loadMoreComplete()
        }
    }

    /**
     * Replaces all rows, stores the new total and broadcasts it with this list's type.
     */
    override fun refreshFollowBloggerList(sum: Int, list: MutableList<BloggerFollowBean>) {
        mBindBloggerListAdapter.setNewData(list)
        mSum = sum
        EventBus.getDefault().post(BindBloggerNumChangedEvent(mSum, mType))
    }

    override fun subscribeAndIncludeBloggerSuccess(bloggerId: String) {}

    @Subscribe
    fun onBatchSubscribeStatusChangeEvent(event: BatchSubscribeStatusChange) {
        // Reloads when the event has no source, or when this is a filtered list and the event came
        // from a different type. Example: mType "2" with from "0" reloads, but from "2" does not.
        // mType "" reloads only when from is null.
        if ( (event.from != mType && mType != "") || event.from == null) {
            mPresenter.getBloggerFollowList(mType, false)
        }
    }

    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        if (event.type != "博主") {
            return
        }
        // A row matches only when both the source type and the blogger id agree.
        val position = mBindBloggerListAdapter.data.indexOfFirst {
            event.sourceType == mSourceType && event.id == it.bloggerId
        }
        if (position != -1) {
            if (mType == "") {
                // In the all list the row stays and only its state changes. Without fromPage,
                // isSubscribed becomes 2 or 0; otherwise the event's own subscribe value is
                // copied.
                mBindBloggerListAdapter.data[position].subscribe = if (event.fromPage == null) {
                    if (event.isSubscribed) 2 else 0
                } else {
                    event.subscribe
                }
                mBindBloggerListAdapter.notifyItemChanged(position)
            } else if (mType == "2" || mType == "0") {
                //来自外部，非本fragment的操作，手动减操作，后续无需接口返回重新设置sum（当前列表管理博主的页面）
                mBindBloggerListAdapter.data.removeAt(position)
                mBindBloggerListAdapter.notifyItemRemoved(position)
                mSum--
                EventBus.getDefault().post(BindBloggerNumChangedEvent(mSum, mType))
            }
        } else {
            //列表中没有该博主时，收录或不收录列表重新请求数据
            if (event.fromPage == null && (mType == "0" || mType == "2")) {
                // The blogger may now belong to this filtered list, so it is reloaded; events
                // carrying fromPage are skipped.
                mPresenter.getBloggerFollowList(mType, false)
            }
        }
    }

    private fun monitorAndIncludeBlogger(blogger: BloggerFollowBean) {
        // The dialog is created once and reused. mOnConfirm is reassigned on each call, so
        // confirming always acts on the most recently tapped blogger.
        if (mIncludeTipDialog==null){
            mIncludeTipDialog = TitleMessageDialog(requireContext(),"博主未收录", "收录并监控该博主？")
        }
         mIncludeTipDialog?.let {
            it.mOnConfirm = {
                mPresenter.subscribeAndIncludeBlogger(blogger.bloggerId
                        ?: "", blogger.nickName ?: "")
            }
            it.show()
        }
    }

    /**
     * 监控或取消监控博主，监控状态改变
     */

    private fun monitorBlogger(bean: BloggerFollowBean) {
        // Case 0 calls changSubscribeStatus with false, because subscribe == 2 is false there.
        // Case 2 opens the settings dialog. Every other value, such as 1, shows the in-progress
        // toast.
        when (bean.subscribe) {
            0 -> mPresenter.changSubscribeStatus(bean.subscribe == 2, bean.bloggerId ?: "", mSourceType)
            2 -> {
                //打开监控设置模态框
                mBloggerSettingDialog = FollowSettingDialog(
                        requireContext(),
                        bean.bloggerId ?: "",
                        {
                            // The first callback opens group settings for the id that the settings
                            // dialog hands back.
                            requireActivity().let {activity->
                                BloggerGroupSettingDialog(activity, it, mSourceType.toString()).show()
                            }
                        },
                        {
                            // Here bean.subscribe is 2, so true is passed, together with the id
                            // given by the dialog.
                            mPresenter.changSubscribeStatus(bean.subscribe == 2, it, mSourceType)
                        }
                )
                mBloggerSettingDialog?.show()
            }
            else -> {
                ToastUtils.showCenterToast(TipsToastUtils.SUCCESS, "博主正在收录中", true)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering after super keeps the handlers from touching the adapter once the view is
        // gone.
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bind_detail_sub
    }
}
