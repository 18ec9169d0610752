/*
 * Runs the screen that creates or edits an inspiration collection, optionally as a child of a
 * parent collection. The intent extras "id", "parentId" and "parentName" are read in initWidget,
 * which sets up the inputs and titles. loadData then asks the presenter for the existing detail,
 * the guest list, the parent list or the team's default level, and results come back through the
 * View callbacks. The parent id, the selected guest id and the level are shared across these
 * callbacks. They are handed to the presenter only when Finish is tapped, and a successful commit
 * posts an EventBus event with code 66 and closes the screen.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.view.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseBottomRecyclerDialog
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityInspirationEditBinding
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.InspirationEditContract
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationGuestBean
import com.talravel.aidata.mvp.zhikuan.inspiration.present.InspirationEditPresent
import com.talravel.aidata.mvp.zhikuan.inspiration.view.adapter.InspirationEditAdapter
import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.InspirationSelectGuestDialog
import com.talravel.aidata.utils.AppUtils
import org.greenrobot.eventbus.EventBus

class InspirationEditActivity : BaseInjectActivity<InspirationEditPresent>(), InspirationEditContract.View {
    lateinit var mAdapter: InspirationEditAdapter
    /**
     * Null or empty means create mode, and anything else means edit mode; this decides the title,
     * the loading path and whether the level picker is clickable. commitSuc checks only for null.
     */
    var mId: String? = null
    private var mInspirationSelectGuestDialog: InspirationSelectGuestDialog? = null
    /**
     * An empty value means no guest is chosen. It is filled from the loaded detail's first
     * whaleUserIdList entry or from the dialog, and it reaches the presenter only through the
     * Finish click.
     */
    private var mSelectedGuestId: String = ""
    /**
     * An empty value means a top-level collection. An intent value of "0" or "-1", or a loaded
     * parentId of zero or less, is turned into "" so that later checks only need to test for
     * emptiness.
     */
    private var mParentId: String = ""
    private var mGuestList: ArrayList<InspirationGuestBean> = ArrayList()
    var mParentName: String = ""
    private val mBinding by viewBinding(ActivityInspirationEditBinding::inflate)
    /**
     * Holds the level shown as "N级", from 1 to 9. It is overwritten by the team default (create
     * mode only), by the loaded detail, or by the picker.
     */
    private var mNeedMarkTimes = 1
    override fun initInject() {
        getActivityComponent().inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    /**
     * Moving focus to the title container after hiding the keyboard leaves neither edit field
     * focused, so the keyboard does not pop back up.
     */
    private fun closeInputSoft() {
        AppUtils.hideInputMethod(this@InspirationEditActivity, mBinding.mEtName)
        AppUtils.hideInputMethod(this@InspirationEditActivity, mBinding.mEtInfo)
        mBinding.mClTitle.requestFocus()
    }

    override fun initWidget() {
        super.initWidget()
        closeInputSoft()
        this.mId = intent.getStringExtra("id")
        this.mParentId = intent.getStringExtra("parentId") ?: ""
        // Normalizes the intent's sentinel parent ids to empty before initTitleButton and loadData
        // branch on this value.
        if (this.mParentId == "0" || this.mParentId == "-1") {
            this.mParentId = ""
        }
        initEt()
        initParentInfo()
        initTitleButton()
    }

    /**
     * The do-while adds "1级" through "9级", because i runs from 1 and stops once it reaches 10. The
     * row shows only when the stored flag equals 1. A click listener is attached only in create
     * mode, while edit mode shows the row without the level icon or any listener.
     */
    private fun initMarkTimesView() {
        val markTimes = arrayListOf<String>().apply {
            var i= 1
            do {
                add("${i}级")
                i++
            }while(i<10)
        }
        val industry by SpUserInfoUtils("meinian_mark_times", 0)
        if (industry == 1) {
            mBinding.mClMarkTimes.visibility = View.VISIBLE
            if (mId.isNullOrEmpty()) {
                mBinding.mIconLevel.visibility = View.VISIBLE
                mBinding.mClMarkTimes.setOnClickListener {
                    BaseBottomRecyclerDialog(this,markTimes,"${mNeedMarkTimes}级"){
                        // The chosen string maps back to its level by position, for example "3级"
                        // is at index 2, giving 2 + 1 = 3.
                        mNeedMarkTimes = markTimes.indexOf(it) + 1
                        initMarkTimes()
                    }.show()
                }
            } else {
                mBinding.mIconLevel.visibility = View.GONE
            }
        } else {
            mBinding.mClMarkTimes.visibility = View.GONE
        }
    }

    /**
     * An empty parentName shows "无" and hides the parent row. initTitleButton runs afterwards and
     * shows the row again whenever mParentId is set, so a parent without a name displays "无" until
     * onAddInspirationListResult finds the real name.
     */
    private fun initParentInfo() {
        this.mParentName = intent.getStringExtra("parentName") ?: ""
        mBinding.mTvParent.text = this.mParentName.let {
            if (it == "") {
                if (mBinding.mClParent.visibility == View.VISIBLE) {
                    mBinding.mClParent.visibility = View.GONE
                }
                "无"
            } else {
                it
            }
        }
    }

    private fun initEt() {
        mBinding.mEtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Finish is enabled only for a non-blank name, while the counter counts every
            // character. For example, "  " leaves Finish disabled but shows "2/20".
            override fun afterTextChanged(s: Editable?) {
                mBinding.mTvFinish.isEnabled = !s.isNullOrBlank()
                mBinding.mTvFinish.setTextColor(
                    if (s.isNullOrBlank()) AppUtils.getColor(R.color.gray_cc)
                    else AppUtils.getColor(R.color.black_21)
                )
                mBinding.mTvNameTextNum.text = "${s?.length ?: 0}/20"
            }

        })
        mBinding.mEtInfo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mBinding.mTvInfoTextNum.text = "${s?.length ?: 0}/50"
            }
        })

        // Returning true consumes a key event for Enter, so no new line is inserted. Editor
        // actions that arrive with a null event return false and keep their default handling.
        mBinding.mEtName.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                true
            } else {
                false
            }
        }
        mBinding.mEtInfo.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                true
            } else {
                false
            }
        }
    }

    private fun initTitleButton() {
        if (this.mId.isNullOrEmpty()) {
            if (this.mParentId != "") {
                //有parentid
                mBinding.mClParent.visibility = View.VISIBLE
                mBinding.mTvTitle.text = getString(R.string.sub_inspiration_create)
                mBinding.mTvEditTitle.text = "子灵感集名称"
            } else {
                mBinding.mClParent.visibility = View.GONE
                mBinding.mTvTitle.text = getString(R.string.inspiration_create)
                mBinding.mTvEditTitle.text = "灵感集名称"
            }
        } else {
            mBinding.mTvTitle.text = getString(R.string.inspiration_edit)
        }
        mBinding.mTvBack.setOnClickListener {
            AppUtils.hideInputMethod(this@InspirationEditActivity, mBinding.mEtName)
            AppUtils.hideInputMethod(this@InspirationEditActivity, mBinding.mEtInfo)
            finish()
        }
        // Finish starts disabled, so create mode needs a typed name before it can be used. In edit
        // mode, initInspirationData enables it again after filling the name.
        mBinding.mTvFinish.isEnabled = false
        mBinding.mTvFinish.setTextColor(AppUtils.getColor(R.color.gray_cc))
        mBinding.mTvFinish.setOnClickListener {
            AppUtils.hideInputMethod(this@InspirationEditActivity, mBinding.mEtName)
            AppUtils.hideInputMethod(this@InspirationEditActivity, mBinding.mEtInfo)
            // The guest id is not a parameter of commitInspiration, so it must be copied onto the
            // presenter before that call.
            mPresenter.mSelectedGuestId = mSelectedGuestId
            showLoading()
            mPresenter.commitInspiration(
                mBinding.mEtName.text.toString(), mBinding.mEtInfo.text.toString(), mParentId.toString(),
                mNeedMarkTimes
            )
        }
    }

    override fun showLoading() {
        // mViewLoading may be null, and the safe calls then make this a no-op.
        if (mViewLoading?.visibility != View.VISIBLE) mViewLoading?.visibility = View.VISIBLE
    }

    /**
     * Looks for the entry whose id equals mParentId. If one is found, it replaces the parent label
     * with that entry's name in dark text; otherwise the label keeps what initParentInfo set.
     */
    override fun onAddInspirationListResult(data: List<InspirationBean>?, hasNext: Boolean) {
        val list = data?.filter { it.id == this@InspirationEditActivity.mParentId }
        if (list?.isNotEmpty() == true){
            mBinding.mTvParent.text = list?.getOrNull(0)?.name
            mBinding.mTvParent.setTextColor(resources.getColor(R.color.black_21))
        }
    }

    override fun hideLoading() {
        // Returns early when there is no loading view or it is already gone.
        if (mViewLoading == null || mViewLoading?.visibility == View.GONE) return
        mViewLoading?.visibility = View.GONE
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(this@InspirationEditActivity, resources.getColor(R.color.white), 0)
    }

    /**
     * In edit mode the guest list is not requested here. initInspirationData requests it after
     * setting mSelectedGuestId, so OnAllGuestSuc can show the chosen guest's name. The parent
     * branch below still uses the intent's mParentId, because the detail has not arrived yet.
     */
    override fun loadData() {
        if (this.mId.isNullOrEmpty()) {
            val isWhalePick by SpUserInfoUtils("isWhalePick", false)
            if (isWhalePick) mPresenter.allUserList()
        } else {
            mPresenter.mId = mId
            mPresenter.loadInspirationInfo()
        }
        // A child collection hides the level row and fetches the list to resolve the parent's
        // name. A top-level collection fetches the team default level and sets up the picker
        // instead.
        if (mParentId.isNotEmpty()){
            mBinding.mClMarkTimes.visibility = View.GONE
            mPresenter.getInspirationList("",0)
        }else{
            mPresenter.getTeamNeedMarkTimes()
            initMarkTimesView()
        }
    }

    override fun initInspirationData(data: InspirationDetailBean?) {
        data?.let { it ->
            this.mParentId = if ((it.parentId ?: 0) <= 0) ""
            else it.parentId.toString()
            mBinding.mEtInfo.setText(it.introduction ?: "")
            mBinding.mEtName.setText(it.name)
            mBinding.mTvFinish.isEnabled = true
            mBinding.mTvFinish.setTextColor(AppUtils.getColor(R.color.black_21))
            // A null level falls back to 1, and initMarkTimes refreshes the label immediately.
            mNeedMarkTimes = it.needMarkTimes ?: 1
            initMarkTimes()
            mSelectedGuestId = it.whaleUserIdList?.getOrNull(0) ?: ""
            val isWhalePick by SpUserInfoUtils("isWhalePick", false)
            if (isWhalePick) mPresenter.allUserList()
        }
    }

    override fun commitSuc(id: String) {
        // Hides the loading view before posting the event and closing the screen.
        hideLoading()
        if (this.mId == null) {
            // Create mode sends "create" with the parent id, name and parent name. Edit mode sends
            // "edit" with the same values except the parent id.
            EventBus.getDefault().post(
                BaseEventBean(
                    66,
                    "create",
                    id,
                    params = mapOf(
                        "parentId" to mParentId,
                        "name" to mBinding.mEtName.text.toString(),
                        "parentName" to mParentName
                    )
                )
            )
        }else{
            EventBus.getDefault().post(
                BaseEventBean(
                    66,
                    "edit",
                    id,
                    params = mapOf(
                        "name" to mBinding.mEtName.text.toString(),
                        "parentName" to mParentName
                    )
                )
            )
        }
        finish()
    }

    override fun OnAllGuestSuc(data: ArrayList<InspirationGuestBean>?) {
        // A null or empty list hides the guest row, and no click listener is attached.
        if (data.isNullOrEmpty()) {
            mBinding.mClGuest.visibility = View.GONE
        } else {
            this.mGuestList = data
            mBinding.mClGuest.visibility = View.VISIBLE
            // A preselected id whose userId is missing from the list, or whose name is empty,
            // falls back to the gray placeholder text. With no preselection, the label keeps its
            // layout text.
            if (this.mSelectedGuestId != "") {
                val name = data.filter { it.userId == mSelectedGuestId }.getOrNull(0)
                if (name?.name.isNullOrEmpty()) {
                    mBinding.mTvAddGuest.text = resources.getText(R.string.add_guest)
                    mBinding.mTvAddGuest.setTextColor(AppUtils.getColor(R.color.gray_cc))
                } else {
                    mBinding.mTvAddGuest.setTextColor(AppUtils.getColor(R.color.black_4d))
                    mBinding.mTvAddGuest.text = name?.name ?: ""
                }
            }
            mBinding.mTvAddGuest.setOnClickListener {
                // The dialog is created once and reused. Its callback updates the label and
                // mSelectedGuestId, and an empty name restores the placeholder.
                if (mInspirationSelectGuestDialog == null)
                    mInspirationSelectGuestDialog = InspirationSelectGuestDialog(this) { id, name ->
                        if (name.isEmpty()) {
                            mBinding.mTvAddGuest.text = resources.getText(R.string.add_guest)
                            mBinding.mTvAddGuest.setTextColor(AppUtils.getColor(R.color.gray_cc))
                        } else {
                            mBinding.mTvAddGuest.setTextColor(AppUtils.getColor(R.color.black_4d))
                            mBinding.mTvAddGuest.text = name
                        }
                        this.mSelectedGuestId = id
                    }
                // Each time the dialog opens, it is refreshed with the current selection and the
                // latest guest list.
                mInspirationSelectGuestDialog?.initDialog(this.mSelectedGuestId, this.mGuestList)
                mInspirationSelectGuestDialog?.show()
            }
        }
    }

    override fun onGetTeamNeedMarkTime(times: Int) {
        // The team default is taken only while creating; an edited collection keeps its loaded
        // level.
        if (mId.isNullOrEmpty()){
            mNeedMarkTimes = times
            initMarkTimes()
        }
    }

    /**
     * Called after every change to mNeedMarkTimes, whether from the picker, the detail or the team
     * default, so the label stays in step.
     */
    private fun initMarkTimes() {
        mBinding.mTvMarkTimes.text = "${mNeedMarkTimes}级"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_inspiration_edit
    }

    override fun initToolbar() {

    }
}
