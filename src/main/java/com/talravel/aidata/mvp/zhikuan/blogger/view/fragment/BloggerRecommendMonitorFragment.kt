/*
 * Shows a list of recommended bloggers for one blogger id and source type. The list is loaded by
 * the presenter and shown through a SearchBloggerAdapter with an empty-state view. newInstance
 * packs the id and type into arguments, and initVariables reads them back and copies them into the
 * presenter before initDatas asks it to load. Tapping a row opens the detail screen. The subscribe
 * button either starts a subscription with tracking or opens a follow-settings dialog. EventBus
 * subscription events, registered in initWidget and unregistered in onDestroyView, update matching
 * rows in place.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentBloggerRecommendMonitorBinding
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.mine.view.dialog.BloggerGroupSettingDialog
import com.talravel.aidata.mvp.zhikuan.blogger.function.RadiusBgChange
import com.talravel.aidata.mvp.zhikuan.blogger.impl.BloggerRecommendMonitorContract
import com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerRecommendMonitorPresenter
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.mvp.zhikuan.search.view.adapter.SearchBloggerAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.TrackLogManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.network.support.ApiConstants

class BloggerRecommendMonitorFragment :
    BaseInjectFragment<BloggerRecommendMonitorPresenter>(),
    BloggerRecommendMonitorContract.View ,
    RadiusBgChange{
    private lateinit var mBinding: FragmentBloggerRecommendMonitorBinding
    private lateinit var mAdapter: SearchBloggerAdapter
    //平台id
    private var mPlatformId = ApiConstants.PLATFORM_ID_INS
    var mBloggerId: String = ""
    var mSourceType  = 1
    /**
     * Kept as a field so the last follow-settings dialog stays referenced after it is shown.
     */
    private var mBloggerSettingDialog: FollowSettingDialog? = null

    companion object {
        private const val ID = "id"
        private const val SOURCE_TYPE = "sourceType"

        fun newInstance(id: String, sourceType: Int): BloggerRecommendMonitorFragment {
            val fragment = BloggerRecommendMonitorFragment()
            val bundle = Bundle().apply {
                putString(ID, id)
                putInt(SOURCE_TYPE, sourceType)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentBloggerRecommendMonitorBinding::bind)
        mBinding = binding
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_blogger_recommend_monitor

    override fun initVariables() {
        mBloggerId = arguments?.getString(ID).orEmpty()
        // The fallback of 1 applies only when arguments is null; a bundle without the key returns
        // 0 from getInt.
        mSourceType = arguments?.getInt(SOURCE_TYPE) ?:1
        // Only a source type of 5 selects PLATFORM_ID_XHS; 1, 0 or any other value gives
        // PLATFORM_ID_INS.
        mPlatformId= if (mSourceType!=1&&mSourceType==5){
            ApiConstants.PLATFORM_ID_XHS
        }else{
            ApiConstants.PLATFORM_ID_INS
        }
        mPresenter.mId = mBloggerId
        mPresenter.mSourceType = mSourceType
    }

    override fun initWidget() {
        super.initWidget()
        // Registration here must stay paired with the unregister in onDestroyView, or events would
        // reach a fragment whose view is gone.
        EventBus.getDefault().register(this)
        initRecommendRv()
    }

    override fun initDatas() {
        super.initDatas()
        mPresenter.loadRecommendMonitorList()
    }

    private fun initRecommendRv() {
        mAdapter = SearchBloggerAdapter(this, R.layout.item_blogger_lib)
        mBinding.mRvList.layoutManager = LinearLayoutManager(activity)
        // With no item animator, the notifyItemChanged calls from refreshSubUiStatus redraw the
        // row without a change animation.
        mBinding.mRvList.itemAnimator = null
        mBinding.mRvList.adapter = mAdapter
        val view =
            layoutInflater.inflate(R.layout.layout_blogger_recommend_empty, null)
        mAdapter.setEmptyView(view)
        mAdapter.isUseEmpty(true)

        mAdapter.setOnItemClickListener { adapter, _, i ->
            val bean = adapter.data[i] as CommonBloggerBean
            // When checkBloggerStatus returns true for the bean's status, the tap is ignored and
            // no detail screen opens.
            if (AppUtils.checkBloggerStatus(bean.status)) {
                return@setOnItemClickListener
            }
            val intent = Intent(activity, BloggerDetailActivity::class.java)
            intent.putExtra("bloggerId", bean.bloggerId)
            intent.putExtra("type", mPlatformId)
            activity?.startActivity(intent)
        }
        mAdapter.setOnSubscribeChangeListener {
            val currentSubscribed = it.currentSubscribed
            // Any value other than 1, including null, counts as not subscribed, so the tap is
            // logged and tracked and then goes to the subscribe call with false. A value of 1
            // opens the settings dialog instead.
            if (currentSubscribed == null || currentSubscribed != 1) {
                //埋点：监控点击
                val map: MutableMap<String, String> = HashMap()
                map["monitored_entity"] = "博主"
                BuriedPointUtil.buriedPoint(
                    context,
                    "monitoring_click",
                    "监控点击",
                    map
                )
                TrackLogManager.sendZhiyiNewTrackLog(5400011, "", null, null, "博主")
                onBaseSubscribeItemClick("博主", it.bloggerId, false, javaClass.name,it.sourceType)
            } else {
                // The dialog's settings action opens a group-setting dialog using the fragment's
                // own source type. Its cancel action calls the same base method as the subscribe
                // path, but with true.
                mBloggerSettingDialog =
                    FollowSettingDialog(
                        requireContext(),
                        it.bloggerId.orEmpty(),
                        onSetting = { _ ->
                             val dialog = BloggerGroupSettingDialog(
                                 requireActivity() as Activity,
                                 it.bloggerId.orEmpty(),
                                 mSourceType.toString()
                             )
                             dialog.show()
                         },
                        onCancelFollow = { _ ->
                            onBaseSubscribeItemClick("博主", it.bloggerId, true, javaClass.name,it.sourceType)
                        })
                mBloggerSettingDialog?.show()
            }
        }
    }

    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        // Only blogger events with this fragment's source type are handled. For example, an event
        // with sourceType 5 is ignored by a fragment created with type 1.
        if (event.type == "博主" && event.sourceType == mSourceType) {
            val subStatus = if (event.isSubscribed) {
                1
            } else {
                0
            }
            // An event without an id changes nothing.
            val id = event.id ?: return
            val sourceType2 = event.sourceType
            // The loop does not stop at the first match, so every row with the same id and source
            // type gets the new status. Rows whose sourceType is null are never matched.
            for ((i, bloggerBean) in mAdapter.data.withIndex()) {
                val sourceType1 = bloggerBean.sourceType
                if (sourceType1 != null && sourceType2 == sourceType1) {
                    if (id == bloggerBean.bloggerId) {
                        bloggerBean.currentSubscribed = subStatus
                        mAdapter.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    override fun showBloggerRecommendMonitorList(list: MutableList<CommonBloggerBean>) {
        // Replaces the adapter's whole data set. An empty list shows the empty view enabled in
        // initRecommendRv.
        mAdapter.setNewData(list)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onChange(showRadiusBg: Boolean) {
        // Only changes the background while the base class's mView is non-null, so calls made
        // before the view exists or after it is gone do nothing.
        mView?.let {
            if (showRadiusBg)
                mBinding.flRoot.setBackgroundResource(R.drawable.trend_tab_corners)
            else
                mBinding.flRoot.setBackgroundResource(R.drawable.shape_white)

        }
    }
}
