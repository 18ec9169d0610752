/*
 * Shows the detail screen for a bound Ins account whose import is either still running or has
 * failed, choosing between the two from the InsBindState passed in the fragment arguments.
 * initPresenter reads the state, and initWidget then fills the shared header and shows one of two
 * included layouts. From the error layout the user can retry through the presenter, whose success
 * callback switches to the importing layout and posts a retry event, or pick another account,
 * which closes the host on success. The importing layout offers cancel, which asks for
 * confirmation in a dialog before posting a bind-state event and asking the host activity to
 * unbind.
 */
package com.talravel.aidata.mvp.tiktok.mine.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.core.view.isVisible
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.databinding.FragmentBindDetailImportErrorBinding
import com.talravel.aidata.mvp.tiktok.mine.event.AccountBindStateChangeEvent
import com.talravel.aidata.mvp.tiktok.mine.event.BindRetryEvent
import com.talravel.aidata.mvp.tiktok.mine.impl.InsBindDetailImportErrorContract
import com.talravel.aidata.mvp.tiktok.mine.model.InsBindState
import com.talravel.aidata.mvp.tiktok.mine.presenter.InsBindDetailImportErrorPresenter
import com.talravel.aidata.mvp.tiktok.mine.view.activity.AccountBindActivity
import com.talravel.aidata.mvp.tiktok.mine.view.activity.XhsBindDetailActivity
import com.talravel.aidata.mvp.tiktok.mine.view.dialog.TitleMessageDialog
import com.talravel.aidata.utils.AccountUtils
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.widget.changeVisibleState
import org.greenrobot.eventbus.EventBus

class InsBindDetailImportErrorFragment : BaseInjectFragment<InsBindDetailImportErrorPresenter>(), InsBindDetailImportErrorContract.View {

    companion object {
        const val DATA = "data"

        /**
         * The state is stored as a Serializable under DATA and read back in initPresenter, so it
         * goes into the arguments bundle rather than a field.
         */
        fun newInstance(context: Context, state: InsBindState) = InsBindDetailImportErrorFragment().apply {
            arguments = Bundle().apply {
                putSerializable(DATA, state)
            }
        }
    }

    private lateinit var mBinding : FragmentBindDetailImportErrorBinding
    private var mInsState: InsBindState? = null
    /**
     * Stays empty when the state or its bloggerId is missing; it is the value both header icon
     * clicks pass to jumpToApp.
     */
    private var mBloggerId = ""

    /**
     * Created on the first cancel tap and reused afterwards, with only its message and confirm
     * action replaced on each tap.
     */
    lateinit var mUnbindTipDialog: TitleMessageDialog
    /**
     * These lazy views dereference mBinding, so nothing may touch them before
     * createViewByViewBinding has assigned it.
     */
    private val mImportErrorBinding by lazy { mBinding.mLayoutImportError }
    private val mImportingBinding by lazy { mBinding.mLayoutImporting }
    private val mHeaderBinding by lazy { mBinding.header }

    private val mAvoidResultManager by lazy { AvoidResultManager(this) }

    override fun initPresenter() {
        mPresenter.attachView(this)
        // A missing argument, or one of another type, leaves the state null, which initWidget
        // treats as the error case.
        mInsState = arguments?.getSerializable(DATA) as? InsBindState
        mBloggerId = mInsState?.bloggerId ?: ""
    }

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    override fun getLayoutId() = R.layout.fragment_bind_detail_import_error

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // The delegate is read at once so that the lateinit mBinding holds the bound views for the
        // later lazy properties.
        val binding by viewBinding(FragmentBindDetailImportErrorBinding::bind)
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()
        mHeaderBinding.mTvLastUpdateTime.visibility = View.GONE
        mHeaderBinding.mTvSyncUpdate.visibility = View.GONE
        mHeaderBinding.flFunction.visibility = View.GONE
        initHeadView()
        // Only status 1 counts as importing; any other value, including a null state, shows the
        // error layout and wires its buttons.
        if (mInsState?.status==1) {
            showStateLayout(true)
        } else {
            showStateLayout(false)
            initLayoutImportErrorView()
        }
    }

    private fun showStateLayout(importing: Boolean) {
        // The cancel listener is attached in both modes, but the button is only visible while
        // importing.
        mImportingBinding.mTvCancel.changeVisibleState( importing)
        mImportingBinding.mTvCancel.setOnClickListener {
            unbindingInsBlogger()
        }
        mImportErrorBinding.root.isVisible = !importing
        mImportingBinding.root.isVisible = importing
    }

    private fun initLayoutImportErrorView() {
        mImportErrorBinding.mTvRetry.setOnClickListener {
            mPresenter.reloadInsBlogger()
        }
        mImportErrorBinding.mTvChangeAccount.setOnClickListener {
            // Request code 17 is checked again in the callback, and only RESULT_OK finishes the
            // host activity, so backing out of AccountBindActivity keeps this screen open.
            mAvoidResultManager.startForResult(
                Intent(activity, AccountBindActivity::class.java).also {
                    it.putExtra("extra_type", 1)
                },
                17,
                object : AvoidResultManager.OnResultCallback {
                    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                        if (requestCode == 17 && resultCode == Activity.RESULT_OK) {
                            activity?.finish()
                        }
                    }

                })
        }
    }

    private fun initHeadView() {
        GlideUtil.loadUserCircle(this,mInsState?.headImg?:"",mHeaderBinding.mIvHead)
        GlideUtil.loadUserCircle(this,R.drawable.icon_ins,mHeaderBinding.mIvType)
        mHeaderBinding.mIvType.setOnClickListener {
            AccountUtils.jumpToApp(requireActivity(), 11,mBloggerId)
        }
        mHeaderBinding.mIvHead.setOnClickListener {
            AccountUtils.jumpToApp(requireActivity(), 11,mBloggerId)
        }
        // Each count is formatted, and when the text contains 万 a RelativeSizeSpan draws its final
        // character at 0.55 of the normal size; for a text such as "3.5万" the length is 4, so the
        // span covers index 3 to 4 and "3.5" stays full size.
        AppUtils.formatBloggerTotalNumber(mInsState?.fansNum).let {
            if (it.contains("万")) {
                SpannableString(it).apply {
                    setSpan(RelativeSizeSpan(0.55f), length - 1, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    mHeaderBinding.mTvFans.text = this
                }
            } else {
                mHeaderBinding.mTvFans.text = it
            }
        }
        // Follow count, handled the same way as the fan count above.
        AppUtils.formatBloggerTotalNumber(mInsState?.followNum).let {
            if (it.contains("万")) {
                SpannableString(it).apply {
                    setSpan(RelativeSizeSpan(0.55f), length - 1, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    mHeaderBinding.mTvSubscribeNum.text = this
                }
            } else {
                mHeaderBinding.mTvSubscribeNum.text = it
            }
        }
        // Post count, handled the same way as the fan count above.
        AppUtils.formatBloggerTotalNumber(mInsState?.blogNum).let {
            if (it.contains("万")) {
                SpannableString(it).apply {
                    setSpan(RelativeSizeSpan(0.55f), length - 1, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    mHeaderBinding.mTvWeiboNum.text = this
                }
            } else {
                mHeaderBinding.mTvWeiboNum.text = it
            }
        }
        mHeaderBinding.mTvUserName.text = mInsState?.fullName
        mHeaderBinding.mTvAccount.text = "INS账号 ${mInsState?.nickName}"

    }

    /**
     * The presenter calls this after a successful reload; it switches to the importing layout and
     * posts BindRetryEvent(1) for other EventBus subscribers.
     */
    override fun reloadInsBloggerSuccess() {
        showStateLayout(true)
        EventBus.getDefault().post(BindRetryEvent(1))
    }

    private fun unbindingInsBlogger() {
        // The lateinit check lets repeated cancel taps reuse one dialog instead of building a new
        // one each time.
        if (!::mUnbindTipDialog.isInitialized){
            mUnbindTipDialog= TitleMessageDialog(
                requireContext(),
                "提示",
              ""
            )
        }
        val nickName=mInsState?.nickName?:""
        // The message is rebuilt on every tap, so it always shows the current nickname, or nothing
        // when the nickname is null.
        mUnbindTipDialog.mMessage = "确定要解绑Ins账号（$nickName）？\n解绑后将不能查看账号的关注列表"
        // On confirm the event is posted first, and the unbind call then reaches the host only
        // when it is an XhsBindDetailActivity, so other hosts receive just the event.
        mUnbindTipDialog.mOnConfirm = {
            EventBus.getDefault().post(AccountBindStateChangeEvent(11))
            (activity as? XhsBindDetailActivity)?.unbindingXhsBlogger()
        }
        mUnbindTipDialog.show()
    }
}
