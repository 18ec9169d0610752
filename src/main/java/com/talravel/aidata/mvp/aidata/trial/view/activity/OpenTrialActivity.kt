/*
 * Collects a trial application: applicant name, company name, a province/city/area picked through
 * a dialog, a street location, and at least one industry and one data source chosen from two
 * three-column grids. Every text change, address pick and grid click reruns
 * changeOpenTrialFunctionState, which marks the confirm button selected only when all six inputs
 * are filled. The confirm click passes the trimmed texts, the stored address parts and both
 * selection lists to the presenter. The presenter answers through the OpenTrialContract.View
 * callbacks at the bottom, some of which open another screen and finish this one.
 */
package com.talravel.aidata.mvp.aidata.trial.view.activity

import android.content.Intent
import android.graphics.Color
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.utils.TextWatcherAdapter
import com.talravel.aidata.common.utils.startActivity
import com.talravel.aidata.databinding.ActivityOpenTrialBinding
import com.talravel.aidata.mvp.aidata.about.view.AboutZhiYiDialogFragment
import com.talravel.aidata.mvp.aidata.choose_template.view.adapter.MultiTypeAdapter
import com.talravel.aidata.mvp.aidata.login.view.activity.LoginFirstActivity
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.trial.impl.OpenTrialContract
import com.talravel.aidata.mvp.aidata.trial.presenter.OpenTrialPresenter
import com.talravel.aidata.mvp.aidata.trial.view.dialog.AddressSelectDialog
import com.talravel.aidata.mvp.aidata.trial.view.dialog.AlreadyTrialDialog
import com.talravel.aidata.mvp.tiktok.mine.view.dialog.TitleMessageDialog
import com.talravel.aidata.widget.address_picker.AddressPicker

class OpenTrialActivity : BaseInjectActivity<OpenTrialPresenter>(), OpenTrialContract.View {

    /**
     * Grid of fixed data-source names; its selection list is sent with the request and must be
     * non-empty for the button to be selected.
     */
    private lateinit var mDataSourceAdapter: MultiTypeAdapter
    private var mLogoutDialog: TitleMessageDialog? = null
    private lateinit var mTagAdapter: MultiTypeAdapter
    private val mBinding: ActivityOpenTrialBinding by viewBinding(ActivityOpenTrialBinding::inflate)

    /**
     * Created on the first address click and reused afterwards, so its listener is reassigned on
     * every open.
     */
    private var mAddressSelectDialog: AddressSelectDialog? = null
    /**
     * Address parts filled only by the picker's onSelect; until then they stay empty strings and
     * are still passed as-is to requestOpenTrial.
     */
    var mProvince = ""
    var mCity = ""
    var mArea = ""
    private var mAlreadyTrialDialog: AlreadyTrialDialog? = null
    private var mAboutZhiyiDialog: AboutZhiYiDialogFragment? = null
    private lateinit var mIndustryList: ArrayList<String>
    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun enableAutoIdentifyLink() = false

    /**
     * The top margin pushes the title bar below the status bar; if the layout params are not
     * MarginLayoutParams, the safe cast yields null and no margin is set.
     */
    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0)
        StatusBarUtil.setLightMode(this)
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
        (mBinding.mClTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
            statusBarHeight
    }

    override fun getLayoutId() = R.layout.activity_open_trial

    /**
     * The three init calls must run before changeOpenTrialFunctionState, because it reads both
     * lateinit adapters; initTagLayout runs after initEditText, so no text change may fire in
     * between.
     */
    override fun initWidget() {
        super.initWidget()
        initDataSourceRv()
        initEditText()
        initTagLayout()
        initFunctionText()
        mBinding.mFlContactService.setOnClickListener {
            startActivity(ContractUsActivity::class.java)
        }
        mBinding.mFlLearnZhiyi.setOnClickListener {
            if (mAboutZhiyiDialog == null) {
                mAboutZhiyiDialog = AboutZhiYiDialogFragment()
            }
            mAboutZhiyiDialog?.show(supportFragmentManager, "AboutZhiYiDialogFragment")
        }

        // The click does not check mTvConfirm.isSelected; it reads the current field values
        // directly and hands them to the presenter.
        mBinding.mTvConfirm.setOnClickListener {
            val companyLocation = mBinding.mEtCompanyLocation.text.toString().trim()
            val selectIndustry = getSelectIndustry()
            mPresenter.requestOpenTrial(
                mBinding.mEtUserName.text.toString().trim(),
                mBinding.mEtCompanyName.text.toString().trim(),
                mProvince,
                mCity,
                mArea,
                companyLocation,
                selectIndustry,
                mDataSourceAdapter.getSelectList()
            )
        }
        // The dialog is built once, but its message and confirm callback are set again on every
        // click before it is shown.
        mBinding.mLeftView.setOnClickListener {
            if (mLogoutDialog == null) {
                mLogoutDialog = TitleMessageDialog(this, "提示", "")
            }
            mLogoutDialog!!.mMessage = "是否退出本账号？"
            mLogoutDialog!!.mOnConfirm = {
                mPresenter.logout()
            }
            mLogoutDialog!!.show()
        }
        changeOpenTrialFunctionState()
    }

    private fun initDataSourceRv() {
        val list = mutableListOf("淘系", "抖音", "INS", "Pinterest", "秀场", "品牌预售", "街拍", "大片", "知款站点", "图案")
        mDataSourceAdapter = MultiTypeAdapter(R.layout.item_open_trial_datasource, list)
        // With no item animator, selection changes redraw without the default change animation;
        // with three columns, the ten names fill four rows (3, 3, 3, 1).
        mBinding.mRvDataSource.itemAnimator = null
        mBinding.mRvDataSource.layoutManager = GridLayoutManager(this, 3)
        mBinding.mRvDataSource.adapter = mDataSourceAdapter
        // Looks the item up by adapter position and asks the adapter to change its selection
        // state, then recomputes the button state.
        mDataSourceAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mDataSourceAdapter.data[position]
            mDataSourceAdapter.changeSelectState(item)
            changeOpenTrialFunctionState()
        }
    }

    /**
     * Reads a boolean preference under the given key, default false, and picks one of the two
     * confirm labels from it; it runs at widget setup and again whenever the presenter reports a
     * state change.
     */
    private fun initFunctionText() {
        val enableTrial by SpUtils("-155275654", false)
        if (enableTrial){
            mBinding.mTvConfirm.text = "立即申请"
        }else{
            mBinding.mTvConfirm.text = "立即预约"
        }
    }

    /**
     * The presenter's answer arrives later through onTrialFunctionStateChanged,
     * onTrialFunctionDisable or showTrialApplyingState.
     */
    override fun loadData() {
        super.loadData()
        mPresenter.getTrialFunctionState()
    }

    private fun initEditText() {
        addTextChangeListener(mBinding.mEtUserName)
        addTextChangeListener(mBinding.mEtCompanyName)
        addTextChangeListener(mBinding.mEtCompanyLocation)
        mBinding.mEtCompanyProvinceCity.setOnClickListener {
            if (mAddressSelectDialog == null) {
                mAddressSelectDialog = AddressSelectDialog(this)
            }
            mAddressSelectDialog?.mOnAddressSelectListener = object :
                AddressPicker.OnAddressSelectListener {
                override fun onSelect(province: String, city: String, area: String) {
                    mProvince = province
                    mCity = city
                    mArea = area
                    // When province and city are equal, the city is left out of the shown text:
                    // with province "A", city "A" and area "B" the field shows "AB"; with city "C"
                    // it shows "ACB". The three stored parts are kept either way.
                    if (mProvince == mCity) {
                        mBinding.mEtCompanyProvinceCity.setText("$province$area")
                    } else {
                        mBinding.mEtCompanyProvinceCity.setText("$province$city$area")
                    }
                    changeOpenTrialFunctionState()
                }
            }
            mAddressSelectDialog?.show()
            // Runs right after show, not after a pick, so focus moves to the location field while
            // the dialog is open.
            mBinding.mEtCompanyLocation.requestFocus()
        }
    }

    private fun addTextChangeListener(et: EditText) {
        et.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                changeOpenTrialFunctionState()
            }
        })
    }

    /**
     * Isselected only changes the button's visual state; all six checks must pass, and blank means
     * empty or whitespace-only text.
     */
    fun changeOpenTrialFunctionState() {
        val enable =
            mBinding.mEtUserName.text.isNotBlank()
                    && mBinding.mEtCompanyName.text.isNotBlank()
                    && mBinding.mEtCompanyProvinceCity.text.isNotBlank()
                    && mBinding.mEtCompanyLocation.text.isNotBlank()
                    && mTagAdapter.getSelectList().isNotEmpty()
                    && mDataSourceAdapter.getSelectList().isNotEmpty()
        mBinding.mTvConfirm.isSelected = enable
    }

    /**
     * Copies the tag adapter's selection into a new ArrayList in the order getSelectList returns
     * it.
     */
    private fun getSelectIndustry(): List<String> {
        val sortList = ArrayList<String>()
        mTagAdapter.getSelectList().forEach {
            sortList.add(it)
        }
        return sortList
    }

    private fun initTagLayout() {
        mIndustryList = arrayListOf(
            "服装电商",
            "服装主播",
            "服装设计",
            "服装品牌",
            "服装跨境",
            "ODM工厂&档口",
            "其他"
        )
        // Reuses the data-source item layout; the seven industries fill three rows of the
        // three-column grid (3, 3, 1).
        mTagAdapter = MultiTypeAdapter(R.layout.item_open_trial_datasource, mIndustryList)
        mBinding.mRvIndustry.itemAnimator = null
        mBinding.mRvIndustry.layoutManager = GridLayoutManager(this@OpenTrialActivity, 3)
        mBinding.mRvIndustry.adapter = mTagAdapter
        mTagAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mTagAdapter.data[position]
            mTagAdapter.changeSelectState(item)
            changeOpenTrialFunctionState()
        }
    }

    override fun openTrialSuccess() {
        startActivity(OpenTrialSuccessActivity::class.java)
        finish()
    }

    /**
     * Unlike the other outcome callbacks, this one keeps the activity open and shows a reusable
     * dialog whose two buttons open the paid-version intro or the contact screen.
     */
    override fun showAlreadyUseTrialVersionView() {
        if (mAlreadyTrialDialog == null) {
            mAlreadyTrialDialog = AlreadyTrialDialog(this)
        }
        mAlreadyTrialDialog?.mOnResultCallback = object : AlreadyTrialDialog.OnResultCallback{
            override fun onLearnMore() {
                startActivity(PaidVersionIntroActivity::class.java)
            }

            override fun onContactService() {
                startActivity(ContractUsActivity::class.java)
            }
        }
        mAlreadyTrialDialog?.show()
    }

    /**
     * Stops the upload manager held by the app component, then starts login with CLEAR_TASK and
     * NEW_TASK, which removes this activity with the rest of the task, so no finish call is
     * needed.
     */
    override fun onLogoutSuccess() {
        App.instance.mApiComponent.getUploadStyleManager().onDestroy()
        val intent = Intent(this, LoginFirstActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun onLogoutError(desc: String?) {
        showError(desc)
    }

    /**
     * Sends the user to the contact screen tagged with this source and closes the form.
     */
    override fun onTrialFunctionDisable() {
        ContractUsActivity.start(this, "source_open_trial")
        finish()
    }

    override fun showTrialApplyingState() {
        TrialCheckStateActivity.launch(this,TrialCheckStateActivity.Companion.TrialState.CHECKING)
        finish()
    }

    /**
     * The functionState argument is not used; the label is re-read from the stored preference
     * instead.
     */
    override fun onTrialFunctionStateChanged(functionState: Boolean) {
        initFunctionText()
    }

}
