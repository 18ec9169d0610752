/*
 * Lets the user submit a product link or share code and reports whether it could be recorded. The
 * search button checks only that the field is not empty, then hands the text to the presenter's
 * addShop. The presenter answers through onRecordSuc or onRecordError. On success a dialog shows
 * the returned display date, and closing it clears the field for the next entry. attachView in
 * initPresenter needs mPresenter to be set already, so the injection in initInject has to have run
 * first.
 */
package com.talravel.aidata.mvp.aidata.shop.view.activity

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityRecordShopBinding
import com.talravel.aidata.mvp.aidata.shop.impl.RecordShopContract
import com.talravel.aidata.mvp.aidata.shop.model.RecordShopBean
import com.talravel.aidata.mvp.aidata.shop.presenter.RecordShopPresenter
import com.talravel.aidata.mvp.aidata.shop.view.dialog.RecordShopDialog
import com.talravel.aidata.utils.ToastUtils

class RecordShopActivity : BaseInjectActivity<RecordShopPresenter>(), RecordShopContract.View {

    private val mBinding: ActivityRecordShopBinding by viewBinding(ActivityRecordShopBinding::inflate)

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    override fun initWidget() {
        super.initWidget()

        mBinding.mTvBack.setOnClickListener { finish() }

        mBinding.mTvSearch.setOnClickListener {
            // Only an empty field is refused; text made only of spaces still goes to the
            // presenter.
            if (mBinding.mEtUrl.text.toString().isEmpty()) {
                ToastUtils.showToast("请输入宝贝链接或淘口令")
                return@setOnClickListener
            }
            mPresenter.addShop(mBinding.mEtUrl.text.toString())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_record_shop
    }

    override fun onRecordError() {
        ToastUtils.showLongToast("宝贝链接无效")
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
        // The spacer view takes the status bar's height so content starts below the transparent
        // bar set just above.
        mBinding.mView.layoutParams.height = StatusBarUtil.getStatusBarHeight(this)
    }

    override fun onRecordSuc(bean: RecordShopBean?) {
        // A null bean or null date still opens the dialog, with an empty string as its date.
        RecordShopDialog(this, bean?.displayDate ?: "").apply {
            setOnDismissListener {
                // Clearing on dismiss rather than on success leaves the link visible while the
                // dialog is open.
                mBinding.mEtUrl.setText("")
            }
        }.show()
    }

}
