/*
 * Lists the user's product-selection templates for viewing, editing and deleting. loadData asks
 * the presenter for the template limit and the list, and the presenter answers through
 * onShowTemplateListSuccess and onDeleteTemplateSuccess, which fill and update the adapter. The
 * selected template id is kept in SpUserInfoUtils under "select_choose_template_id" and is shared
 * with other screens. When that id stops fitting the current list, it is replaced and a
 * SELECT_CHANGE event is posted on EventBus. The activity also listens for
 * ChooseTemplateListChangeEvent; it registers in initWidget and unregisters in onDestroy.
 */
package com.talravel.aidata.mvp.aidata.choose_template.view.activity

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityManagerChooseTemplateBinding
import com.talravel.aidata.databinding.EmptyViewManagerChooseTemplateBinding
import com.talravel.aidata.mvp.aidata.choose_template.impl.ManagerChooseTemplateContract
import com.talravel.aidata.mvp.aidata.choose_template.model.ChooseTemplateBean
import com.talravel.aidata.mvp.aidata.choose_template.model.event.ChooseTemplateListChangeEvent
import com.talravel.aidata.mvp.aidata.choose_template.model.event.ChooseTemplateOp
import com.talravel.aidata.mvp.aidata.choose_template.presenter.ManagerChooseTemplatePresenter
import com.talravel.aidata.mvp.aidata.choose_template.support.ChooseTemplateHelper
import com.talravel.aidata.mvp.aidata.choose_template.view.adapter.ManagerChooseTemplateAdapter
import com.talravel.aidata.mvp.aidata.choose_template.view.dialog.ShowChooseItemDetailDialog
import com.talravel.aidata.mvp.tiktok.gallery.view.widget.SimpleMenuPopupManager
import com.talravel.aidata.mvp.tiktok.mine.view.dialog.TitleMessageDialog
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.titlebar.ZhiYiNormalTitleBarSupport
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ManagerChooseTemplateActivity : BaseInjectActivity<ManagerChooseTemplatePresenter>(),
    ManagerChooseTemplateContract.View {

    private val mBinding by viewBinding(ActivityManagerChooseTemplateBinding::inflate)
    /**
     * Assigned only in initRv. onCreateTemplate and the presenter callbacks read it, so touching
     * them before initRv runs throws UninitializedPropertyAccessException.
     */
    private lateinit var mManagerChooseTemplateAdapter: ManagerChooseTemplateAdapter
    /**
     * Created on first use and then reused for every later template, like the delete dialog and
     * the menu popup below.
     */
    private var mShowChooseItemDetailDialog: ShowChooseItemDetailDialog? = null
    private var mDeleteTipDialog: TitleMessageDialog? = null
    private var mSimpleMenuPopupManager: SimpleMenuPopupManager? = null

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun createAndAttachTitleBar() {
        ZhiYiNormalTitleBarSupport.Builder(this)
            .showRightIcon(true)
            .titleViewBackgroundColor(Color.WHITE)
            .titleLayout(R.layout.title_bar_choose_template_manage)
            .setTitle("选品模板管理")
            .setRightIconOnClickListener {
                // The popup is anchored to the clicked right icon view.
                showMenuPopWindow(it)
            }.setOnClickListener(R.id.mIconAdd) {
                onCreateTemplate()
            }
            .build()
    }

    private fun onCreateTemplate() {
        BuriedPointUtil.buriedPoint(this, "airecommend_add", "智能选品-新增模板")
        // The limit is checked against the adapter's current item count, so it reflects the last
        // loaded list.
        val canCreate = ChooseTemplateHelper.canCreateTemplate(mManagerChooseTemplateAdapter.data.size)
        if (!canCreate) {
            ToastUtils.showToast("最多支持创建${ChooseTemplateHelper.mMaxChooseTemplateCount}个模板")
        } else {
            CreateChooseTemplateActivity.createTemplate(this)
        }
    }

    override fun initWidget() {
        initRv()
        EventBus.getDefault().register(this)
    }

    private fun initRv() {
        mManagerChooseTemplateAdapter = ManagerChooseTemplateAdapter()
        mManagerChooseTemplateAdapter.isEnableSelect = false
        mBinding.mRvList.layoutManager = LinearLayoutManager(this)
        mBinding.mRvList.adapter = mManagerChooseTemplateAdapter
        // The empty view's button opens creation directly, without the count check in
        // onCreateTemplate.
        mManagerChooseTemplateAdapter.emptyView = initEmptyView()

        mManagerChooseTemplateAdapter.setOnItemChildClickListener { adapter, view, position ->
            mManagerChooseTemplateAdapter.getItem(position)?.let {
                // Dispatches on the clicked child view id; ids not listed do nothing.
                when (view.id) {
                    R.id.mTvIconClear -> deleteTemplate(it)
                    R.id.mTvEdit -> {
                        // Disabled templates ignore the edit tap; the item click handler below
                        // explains why they are blocked.
                        if (it.isEnable) {
                            CreateChooseTemplateActivity.editTemplate(this, it, "管理模版")
                        }
                    }

                    R.id.tvCategoryMask -> showChooseCategory(it)

                }
            }
        }

        mManagerChooseTemplateAdapter.setOnItemClickListener { adapter, view, position ->
            mManagerChooseTemplateAdapter.getItem(position)?.let {
                if (!it.isEnable) {
                    // Turns noAuthType into the name of the missing permission; any other type
                    // gives an empty string, so no message is shown.
                    val msg = when (it.noAuthType) {
                        ChooseTemplateBean.NoAuthType.SOURCE_TYPE -> "图源"
                        ChooseTemplateBean.NoAuthType.INDUSTRY -> "行业"
                        else -> ""
                    }
                    if (msg.isNotBlank()) {
                        showError("请联系售后开通相关${msg}权限”")
                    }

                }
            }

        }
    }

    // 删除模板
    private fun deleteTemplate(chooseTemplateBean: ChooseTemplateBean) {
        // Because the dialog is reused, the message and the confirm callback are overwritten on
        // every call, so confirming always deletes the template passed last.
        if (mDeleteTipDialog == null) {
            mDeleteTipDialog = TitleMessageDialog(this, "提示", "")
        }
        mDeleteTipDialog!!.mMessage = "确定要删除\"${chooseTemplateBean.templateName}\"吗?"
        mDeleteTipDialog!!.mOnConfirm = {
            mPresenter.requestDeleteTemplate(chooseTemplateBean.templateId ?: "")
        }
        mDeleteTipDialog!!.show()
    }

    // 选品条件可点击，弹窗
    private fun showChooseCategory(chooseTemplateBean: ChooseTemplateBean) {
        if (mShowChooseItemDetailDialog == null) {
            mShowChooseItemDetailDialog = ShowChooseItemDetailDialog(this)
        }
        val map = hashMapOf(
            "source" to "管理模板"
        ).toMap()
        BuriedPointUtil.buriedPoint(this, "airecommend_conditions", "智能选品_选品条件", map)
        // The confirm button is enabled only for enabled templates; confirming opens the edit
        // screen with "选品条件弹窗" as the source label.
        mShowChooseItemDetailDialog!!.setData(chooseTemplateBean)
            .enableConfirmBt(chooseTemplateBean.isEnable)
            .setCallback {
                CreateChooseTemplateActivity.editTemplate(this, chooseTemplateBean, "选品条件弹窗")
            }.show()

    }

    private fun initEmptyView(): View {
        val emptyViewManagerChooseTemplateBinding =
            EmptyViewManagerChooseTemplateBinding.inflate(layoutInflater, mBinding.mRvList, false)
        emptyViewManagerChooseTemplateBinding.mTvConfirm.setOnClickListener {
            CreateChooseTemplateActivity.createTemplate(this)
        }
        return emptyViewManagerChooseTemplateBinding.root
    }

    private fun showMenuPopWindow(anchorView: View) {
        if (mSimpleMenuPopupManager == null) {
            mSimpleMenuPopupManager =
                SimpleMenuPopupManager(this, object : SimpleMenuPopupManager.OnMenuPopupCallback {
                    // The menu has a single entry. onItemClickListener matches the clicked text
                    // against the same string resource.
                    override fun onBindData(list: MutableList<String>) {
                        list.add(getString(R.string.back_to_home))
                    }

                    override fun onItemClickListener(clickName: String) {
                        when (clickName) {
                            getString(R.string.back_to_home) -> {
                                App.instance.backToFirstActivity()
                            }
                        }
                    }
                })
        }
        mSimpleMenuPopupManager?.showPopupWindow(anchorView)
    }


    /**
     * The two requests are issued one after the other; results come back through the contract
     * callbacks.
     */
    override fun loadData() {
        mPresenter.requestMaxTemplateNum()
        mPresenter.loadTemplateList()
    }

    override fun onShowTemplateListSuccess(list: MutableList<ChooseTemplateBean>) {
        // Delegated property: each read or write of selectTemplateId goes to the stored
        // preference.
        var selectTemplateId: String by SpUserInfoUtils("select_choose_template_id", "")
        // If the stored id fails isTemplateEnable for this list, the first id from
        // getFirstEnableTemplateId replaces it, and SELECT_CHANGE is posted. When the helper
        // returns null, the old id stays and no event is sent.
        if (!ChooseTemplateHelper.isTemplateEnable(list, selectTemplateId)) {
            ChooseTemplateHelper.getFirstEnableTemplateId(list)?.let {
                selectTemplateId = it
                EventBus.getDefault()
                    .post(ChooseTemplateListChangeEvent(ChooseTemplateOp.SELECT_CHANGE))
            }

        }
        mManagerChooseTemplateAdapter.setNewData(list)
        // The selected item is moved to the top. For example, with list [A, B, C] and stored id C,
        // C is shown first.
        mManagerChooseTemplateAdapter.selectById(selectTemplateId, false)?.let {
            mManagerChooseTemplateAdapter.placeTopItem(it)
        }
    }


    override fun onDeleteTemplateSuccess(templateId: String) {
        var selectTemplateId: String by SpUserInfoUtils("select_choose_template_id", "")
        // Removing the item first means getFirstEnableTemplateId below only looks at the remaining
        // templates.
        mManagerChooseTemplateAdapter.deleteById(templateId)

        BuriedPointUtil.buriedPoint(this, "airecommend_delete", "管理模板_模板删除")

        // DELETE is posted every time, whether or not the deleted template was the selected one.
        EventBus.getDefault()
            .post(ChooseTemplateListChangeEvent(ChooseTemplateOp.DELETE, templateId))

        // 如果删除的是当前选择的，需要重新选择一个默认
        if (templateId == selectTemplateId) {
            // For example, if selected "t1" is deleted and the helper returns "t3", the adapter
            // marks t3 and the preference becomes "t3". If the helper returns null or blank, the
            // preference is cleared to "". SELECT_CHANGE is posted in both cases.
            val newSelectTemplateId =
                ChooseTemplateHelper.getFirstEnableTemplateId(mManagerChooseTemplateAdapter.data)
            if (!newSelectTemplateId.isNullOrBlank()) {
                mManagerChooseTemplateAdapter.selectById(newSelectTemplateId)
                selectTemplateId = newSelectTemplateId
            } else {
                selectTemplateId = ""
            }

            EventBus.getDefault()
                .post(ChooseTemplateListChangeEvent(ChooseTemplateOp.SELECT_CHANGE))
        }
    }

    /**
     * 监听模板列表变化事件
     */
    @Subscribe
    fun onChooseTemplateListChangeEvent(event: ChooseTemplateListChangeEvent) {
        // Only ADD and MODIFY trigger a reload. DELETE and SELECT_CHANGE, including the ones this
        // activity posts itself, are ignored here.
        when (event.updateOp) {
            ChooseTemplateOp.MODIFY -> {
                // Finds the modified template's index in the current, not yet reloaded data. An
                // unknown id falls back to position 0.
                var position =
                    mManagerChooseTemplateAdapter.data.filter { it.templateId == event.updateId }
                        .getOrNull(0)?.let {
                            mManagerChooseTemplateAdapter.data.indexOf(it)
                        } ?: 0
                mBinding.mRvList.scrollToPosition(position)
                mPresenter.loadTemplateList()
            }

            ChooseTemplateOp.ADD -> {
                mPresenter.loadTemplateList()
            }

            else -> {
            }
        }
    }

    override fun onDestroy() {
        // Unregisters so EventBus no longer holds this destroyed activity or delivers events to
        // it.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_manager_choose_template
    }

    override fun initStatusBar() {
        // Sets a white status bar to match the white title bar background.
        StatusBarUtil.setColor(this, 0xff_ffffff.toInt(), 0)
    }

    override fun initPresenter() {
        super.initPresenter()
        // Attaches this view after the base setup, so presenter callbacks reach this activity.
        mPresenter.attachView(this)
    }
}
