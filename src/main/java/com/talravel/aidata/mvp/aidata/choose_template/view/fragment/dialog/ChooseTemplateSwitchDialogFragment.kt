/*
 * Shows a dialog listing the user's selection templates, where the user can pick one, start
 * creating a new one, or open template management. initView wires the list to its adapter, sets up
 * both buttons and anchors a guide bubble on the new-template button. initData asks the presenter
 * for the maximum template count and the template list, and the list comes back through
 * showTemplateList. The chosen template id is kept in a delegated property under
 * "select_choose_template_id", which both item clicks and default selection write. Each time
 * either one changes that id, a SELECT_CHANGE event is posted on EventBus.
 */
package com.talravel.aidata.mvp.aidata.choose_template.view.fragment.dialog

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFixDialogFragment
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.startActivity
import com.talravel.aidata.mvp.aidata.choose_template.impl.ChooseTemplateSwitchContract
import com.talravel.aidata.mvp.aidata.choose_template.model.ChooseTemplateBean
import com.talravel.aidata.mvp.aidata.choose_template.model.event.ChooseTemplateListChangeEvent
import com.talravel.aidata.mvp.aidata.choose_template.model.event.ChooseTemplateOp
import com.talravel.aidata.mvp.aidata.choose_template.presenter.ChooseTemplateSwitchPresenter
import com.talravel.aidata.mvp.aidata.choose_template.support.ChooseTemplateHelper
import com.talravel.aidata.mvp.aidata.choose_template.view.activity.CreateChooseTemplateActivity
import com.talravel.aidata.mvp.aidata.choose_template.view.activity.ManagerChooseTemplateActivity
import com.talravel.aidata.mvp.aidata.choose_template.view.adapter.ChooseTemplateSwitchAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.new_guide.NewGuide
import com.talravel.aidata.widget.new_guide.model.GuidePage
import kotlinx.android.synthetic.main.dialog_choose_template_switch.*
import org.greenrobot.eventbus.EventBus

class ChooseTemplateSwitchDialogFragment : BaseInjectFixDialogFragment<ChooseTemplateSwitchContract.View, ChooseTemplateSwitchContract.Presenter>(), ChooseTemplateSwitchContract.View {

    override fun initPresenter(): ChooseTemplateSwitchContract.Presenter {
        return ChooseTemplateSwitchPresenter(App.instance.mApiComponent.getRetrofitHelper())
    }


    /**
     * Assigned in initRv, which initView calls first; the new-template click handler and
     * showTemplateList both read it, so they rely on initView having run.
     */
    private lateinit var mTemplateAdapter: ChooseTemplateSwitchAdapter
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initRv()
        mTvNewTemplate.setOnClickListener {
            BuriedPointUtil.buriedPoint(context,"airecommend_add","智能选品-新增模板")
            // The limit check is given the number of templates loaded in the adapter, so before
            // the list arrives that count is zero.
            if (!ChooseTemplateHelper.canCreateTemplate(mTemplateAdapter.data.size)){
                ToastUtils.showToast("最多支持创建${ChooseTemplateHelper.mMaxChooseTemplateCount}个模板,建议点击下方\"管理模板\"")
                return@setOnClickListener
            }
            context?.let { it1 -> CreateChooseTemplateActivity.createTemplate(it1) }
            dismiss()
        }
        mTvManageTemplate.setOnClickListener {
            BuriedPointUtil.buriedPoint(context,"airecommend_setup","管理模板_模板删除")
            activity?.startActivity(ManagerChooseTemplateActivity::class.java)
            dismiss()
        }
        showGuide()
    }

    private fun showGuide() {
        dialog?.let {
            NewGuide.with(it)
                    .addGuidePage(GuidePage.obtain()
                            .anchor(mTvNewTemplate)
                            .showCount(1)
                            .offsetYWithDp(-15)
                            .offsetXWithDp(20)
                            .setLayoutRes(R.layout.guide_common2,"新增模板")
                            .setText(com.talravel.filter_ease.R.id.mTvDetail,"创建新的选品模板试试吧")
                            .align(GuidePage.Align.RIGHT)
                    ).show()
        }
    }

    override fun getContentViewId(): Int = R.layout.dialog_choose_template_switch

    override fun initDialogConfig(dialog: Dialog) {
        dialog.setCanceledOnTouchOutside(true)
        val attributes: WindowManager.LayoutParams? = dialog.window?.attributes
        // The height is the screen height scaled by dp2px(536)/dp2px(812); with a 1624-px screen
        // this gives 1072 px, about two thirds of the screen.
        attributes?.height = (AppUtils.getScreenHeight().toFloat() / AppUtils.dp2px(812f) * AppUtils.dp2px(536f)).toInt()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies the height, because the screen height differs after a configuration change
        // such as rotation.
        dialog?.let { initDialogConfig(it) }
    }
    private fun initRv() {
        mRvList.layoutManager = LinearLayoutManager(activity)
        mTemplateAdapter = ChooseTemplateSwitchAdapter()
        mTemplateAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mTemplateAdapter.getItem(position)
            if (item != null){
                // Assigning this delegated property stores the id under the same key that
                // showDefaultTemplate reads; a null templateId is stored as an empty string.
                var templateId by SpUserInfoUtils("select_choose_template_id", "")
                templateId = item.templateId ?: ""
                EventBus.getDefault().post(ChooseTemplateListChangeEvent(ChooseTemplateOp.SELECT_CHANGE))
                dismiss()
            }
        }
        mRvList.adapter = mTemplateAdapter
    }

    override fun initData() {
        /**
         * 查询最大模板数量
         * 加载模板列表
         * */
        mPresenter.requestMaxTemplateNum()
        // Both requests go out back to back; the list result reaches the dialog through
        // showTemplateList.
        mPresenter.loadTemplateList()
    }

    override fun showTemplateList(list: List<ChooseTemplateBean>) {
        mTemplateAdapter.setNewData(list)
        // Must run after setNewData, because the default selection is computed from the adapter's
        // freshly set data.
        showDefaultTemplate()
    }

    private fun showDefaultTemplate() {
        val list = mTemplateAdapter.data
        var selectTemplateId by SpUserInfoUtils("select_choose_template_id", "")
        //1、判断当前已选中的模板是否可用,若可用,不处理
        //2、判断当前已选中的模板是否可用,若不可用,选中第一个可用模板
        if (!ChooseTemplateHelper.isTemplateEnable(list,selectTemplateId)){
            // Replaces the stored id with the first enabled template and announces it; if no
            // template is enabled, the stored id is left as it was and no event is posted.
            ChooseTemplateHelper.getFirstEnableTemplateId(list)?.let {
                selectTemplateId = it
                EventBus.getDefault().post(ChooseTemplateListChangeEvent(ChooseTemplateOp.SELECT_CHANGE))
            }
        }

        // selectById yields the matching item or null; if the selected template is the third row,
        // the list scrolls to index 2.
        mTemplateAdapter.selectById(selectTemplateId)?.let {
            mRvList.scrollToPosition(mTemplateAdapter.data.indexOf(it))
        }
    }

}
