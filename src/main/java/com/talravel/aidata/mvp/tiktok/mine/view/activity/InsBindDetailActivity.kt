/*
 * Shows the bind details of an Ins blogger and loads an import-success or import-error fragment
 * for them. loadData asks the presenter for the bind status, and the presenter answers through
 * showBindBloggerInfo, which fills the title bar and swaps a fragment into mFragmentContainer. The
 * success fragment reports its scroll state through onChange, which shows or hides the title
 * avatar and name. A BindRetryEvent with sourceType 1 repeats the status request. The EventBus
 * registration in initWidget and the unregistration in onDestroy bracket that subscription. The
 * menu popup offers only a back-to-home item.
 */
package com.talravel.aidata.mvp.tiktok.mine.view.activity

import android.graphics.Color
import android.view.View
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityInsBindDetailBinding
import com.talravel.aidata.mvp.tiktok.gallery.view.widget.SimpleMenuPopupManager
import com.talravel.aidata.mvp.tiktok.mine.event.BindRetryEvent
import com.talravel.aidata.mvp.tiktok.mine.impl.InsBindDetailContract
import com.talravel.aidata.mvp.tiktok.mine.model.InsBindState
import com.talravel.aidata.mvp.tiktok.mine.presenter.InsBindDetailPresenter
import com.talravel.aidata.mvp.tiktok.mine.view.fragment.InsBindDetailImportErrorFragment
import com.talravel.aidata.mvp.tiktok.mine.view.fragment.InsBindDetailImportSuccessFragment
import com.talravel.aidata.utils.GlideUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import androidx.fragment.app.Fragment

class InsBindDetailActivity : BaseInjectActivity<InsBindDetailPresenter>(), InsBindDetailContract.View, InsBindDetailImportSuccessFragment.OnChangeToolBarViewStateListener {
        /**
         * Built on the first menu tap and reused after that.
         */
        private var mSimpleMenuPopupManager: SimpleMenuPopupManager? = null

        private val mBinding: ActivityInsBindDetailBinding by viewBinding {
                ActivityInsBindDetailBinding.inflate(it)
        }

        override fun initPresenter() {
                // Attaches this activity as the view so the presenter can call back
                // showBindBloggerInfo.
                mPresenter.attachView(this)
        }

        override fun initInject() {
                activityComponent.inject(this)
        }

        override fun getLayoutId(): Int {
                return R.layout.activity_ins_bind_detail
        }

        override fun initStatusBar() {
                super.initStatusBar()
                StatusBarUtil.setDarkMode(this)
                StatusBarUtil.setColor(this, Color.WHITE, 0)
        }

        override fun initWidget() {
                // The @Subscribe method below lets EventBus accept this registration, and
                // onDestroy undoes it.
                EventBus.getDefault().register(this)
                super.initWidget()
                mBinding.mIvMenu.setOnClickListener {
                        showMenuPopWindow()
                }
                mBinding.mTvBack.setOnClickListener {
                        finish()
                }
        }

        override fun loadData() {
                super.loadData()
                // Starts the status request; the result arrives in showBindBloggerInfo.
                mPresenter.getInsBloggerBindStatus()
        }

        private fun showMenuPopWindow() {
                if (mSimpleMenuPopupManager == null) {
                        mSimpleMenuPopupManager = SimpleMenuPopupManager(this, object : SimpleMenuPopupManager.OnMenuPopupCallback {
                                override fun onBindData(data: MutableList<String>) {
                                        data.add(getString(R.string.back_to_home))
                                }

                                override fun onItemClickListener(item: String) {
                                        // Items are matched by their displayed text, so the
                                        // comparison uses the same string resource that onBindData
                                        // added.
                                        if (item == getString(R.string.back_to_home)) {
                                                App.instance.backToFirstActivity()
                                        }
                                }
                        })
                }
                mSimpleMenuPopupManager?.showPopupWindow(mBinding.mIvMenu)
        }


        override fun showBindBloggerInfo(state: InsBindState) {
                // A null headImg is passed as an empty string.
                GlideUtil.loadUserCircle(this, state.headImg ?: "", mBinding.mIvTitleHead)
                mBinding.mTvTitleUserName.text = state.fullName
                // Status 2 gets the success fragment, which reports title visibility back to this
                // activity. Any other status, for example 1, gets the error fragment, which has no
                // such listener.
                val fragment: Fragment = if (state.status == 2) {
                        InsBindDetailImportSuccessFragment.newInstance(this, state).apply {
                                mOnChangeToolBarViewStateListener = this@InsBindDetailActivity
                        }
                } else {
                        InsBindDetailImportErrorFragment.newInstance(this, state)
                }
                // replace drops the previous fragment, so a retry that calls this method again
                // shows only the new result. commitAllowingStateLoss lets the commit run even
                // after the state has been saved, but then it may be lost on restore.
                supportFragmentManager.beginTransaction()
                        .replace(R.id.mFragmentContainer, fragment)
                        .commitAllowingStateLoss()
        }

        /**
         * Only the title flag is used; isAllShrink is ignored.
         */
        override fun onChange(isTitleViewShow: Boolean, isAllShrink: Boolean) {
                setTitleContentVisibility(isTitleViewShow)
        }

        private fun setTitleContentVisibility(isShow: Boolean) {
                if (isShow) {
                        mBinding.mIvTitleHead.visibility = View.VISIBLE
                        mBinding.mTvTitleUserName.visibility = View.VISIBLE
                } else {
                        mBinding.mIvTitleHead.visibility = View.GONE
                        mBinding.mTvTitleUserName.visibility = View.GONE
                }
        }

        override fun enableAutoIdentifyLink(): Boolean {
                return false
        }

        override fun onDestroy() {
                super.onDestroy()
                EventBus.getDefault().unregister(this)
        }

        @Subscribe
        fun onBindRetryEvent(event: BindRetryEvent) {
                if (event.sourceType == 1) {
                        mPresenter.getInsBloggerBindStatus()
                }
        }
}
