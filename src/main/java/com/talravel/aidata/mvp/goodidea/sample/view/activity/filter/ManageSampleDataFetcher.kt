/*
 * Builds the option lists for the sample-management filter, keyed on the affected item's
 * itemType_2. Source and type options are fixed names, and the create-time options come from
 * DateParseHelper. These are delivered to mView at once, and getData returns null because nothing
 * is pending. The designer and sample-status items start a network request and return its
 * Disposable, and every other type goes to the parent fetcher. Both requests deliver a list even
 * on failure, so the filter item always gets a result.
 */
package com.talravel.aidata.mvp.goodidea.sample.view.activity.filter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.filter.MeinianBaseDataFetcher
import com.talravel.aidata.mvp.goodidea.sample.bean.DesignerBean
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleProcess
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleProcessBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

/**
 * 样衣管理筛选项的数据：来源、类型、创建时间为固定选项；设计师来自团队成员；
 * 样衣状态按流程分组（每个流程下为各步骤的待进行、进行中、已入库、已终止）；行业等由美念公共数据提供
 */
class ManageSampleDataFetcher : MeinianBaseDataFetcher() {

    /**
     * Each branch reports its options through mView.onGetFilterItemDataSuccess for the same
     * affectedItem. The return value is non-null only while a request is still running.
     */
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        return when (affectedItem.itemType_2) {
            "Meinian_item_sample_source" -> {
                deliverNames(affectedItem, listOf("不限", "原创", "买款", "合作商", "数字款"))
                null
            }

            "Meinian_item_sample_type" -> {
                deliverNames(affectedItem, listOf("不限", "基础款", "主题款", "形象款"))
                null
            }

            "Meinian_item_create_time" -> {
                // The arguments are passed through unchanged. Each generated entry's desc becomes
                // both the label and the match key.
                val dates = DateParseHelper.dateGenerate(29, true, true)
                mView?.onGetFilterItemDataSuccess(affectedItem, dates.map {
                    // The fourth argument is true only for the entry whose desc is "自定义".
                    FilterChildItem(it.desc, it, false, it.desc == "自定义")
                })
                null
            }

            "Meinian_item_designer" -> getDesignerList(affectedItem)

            "Meinian_item_sample_status" -> getSampleStatusList(affectedItem)

            else -> super.getData(updateItems, affectedItem)
        }
    }

    /**
     * Each name is used as both the label and the value, so "不限" is delivered as an ordinary
     * option with the value "不限".
     */
    private fun deliverNames(affectedItem: FilterEntity<*>, names: List<String>) {
        mView?.onGetFilterItemDataSuccess(affectedItem, names.map { FilterChildItem(it, it) })
    }

    /**
     * Requests the team members with fixed query parameters. Each member becomes a child whose
     * value is a DesignerBean holding the member's id and name.
     */
    private fun getDesignerList(affectedItem: FilterEntity<*>): Disposable {
        val params = HashMap<String, String>()
        params["type"] = "2"
        params["queryType"] = "1"
        return mRetrofit.getMemberList(params).compose(rxSchedulerHelper()).subscribeWith(object :
            BaseSubscriber<BaseResponse<BasePageResponse<MemberInfoBean>>>(mView as BaseContract.BaseView?) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<MemberInfoBean>>) {
                // Any of these cases yields an empty list rather than no callback: success is not
                // true, the result is null, or the result list is null.
                val members = if (mData.success == true) mData.result?.resultList ?: ArrayList() else ArrayList()
                mView?.onGetFilterItemDataSuccess(affectedItem, members.map {
                    // Null ids and names become empty strings, so a member without a name shows a
                    // blank label.
                    FilterChildItem(it.name ?: "", DesignerBean(it.id ?: "", it.name ?: ""))
                })
            }

            override fun onError() {
                super.onError()
                // The view is still called with an empty list after the base error handling, so
                // the filter item is never left waiting.
                mView?.onGetFilterItemDataSuccess(affectedItem, emptyList<FilterChildItem<DesignerBean>>())
            }
        })
    }

    /**
     * The request carries no parameters. Success and error both go through generateStatusGroups,
     * so the "不限" group is always present.
     */
    private fun getSampleStatusList(affectedItem: FilterEntity<*>): Disposable {
        return mRetrofit.getSampleProcessList(HashMap()).compose(rxSchedulerHelper()).subscribeWith(object :
            BaseSubscriber<BaseListResponse<SampleProcessBean>>(mView as BaseContract.BaseView?) {
            override fun onSuccess(mData: BaseListResponse<SampleProcessBean>) {
                // Any failed or empty response is treated as zero processes. The view then
                // receives only the leading "不限" group.
                val processList = if (mData.success == true) mData.result ?: ArrayList() else ArrayList()
                mView?.onGetFilterItemDataSuccess(affectedItem, generateStatusGroups(processList))
            }

            override fun onError() {
                super.onError()
                mView?.onGetFilterItemDataSuccess(affectedItem, generateStatusGroups(emptyList()))
            }
        })
    }

    /**
     * 第一项为“不限”；每个流程一组，组内为“不限”、各步骤的“待某步骤”“某步骤中”（最后一步为“已入库”）和“已终止”
     */
    private fun generateStatusGroups(processList: List<SampleProcessBean>): List<FilterChildItemGroup<SampleProcess, SampleProcess.SampleStep>> {
        // For a process with steps A, B and C, the children are 不限, 待A, A中, 待B, B中, 待C, 已入库 and
        // 已终止. Their status codes are 0 and 1 for each step except the last, 0 and 3 for the last
        // step, and -1 for 已终止.
        val groups = ArrayList<FilterChildItemGroup<SampleProcess, SampleProcess.SampleStep>>()
        groups.add(FilterChildItemGroup("不限", SampleProcess(name = "不限")))
        processList.forEach { processBean ->
            val process = SampleProcess(processBean.id, processBean.processName)
            // The "不限" child has no step id but keeps the process id. This lets a selection still
            // be tied to its process.
            process.stepList.add(SampleProcess.SampleStep(name = "不限", processId = processBean.id))
            val steps = processBean.steps
            // When steps is null, the process gets only 不限 and 已终止. With a single step, the list
            // is 待X followed by 已入库.
            steps?.forEachIndexed { index, step ->
                val stepName = step.stepName ?: ""
                // A step without its own processId falls back to the enclosing process's id.
                process.stepList.add(SampleProcess.SampleStep(step.id, "待$stepName", 0, step.processId ?: processBean.id))
                if (index + 1 == steps.size) {
                    process.stepList.add(SampleProcess.SampleStep(step.id, "已入库", 3, step.processId ?: processBean.id))
                } else {
                    process.stepList.add(SampleProcess.SampleStep(step.id, "${stepName}中", 1, step.processId ?: processBean.id))
                }
            }
            // The terminated entry uses the process id in the step-id slot, because it belongs to
            // no single step.
            process.stepList.add(SampleProcess.SampleStep(processBean.id, "已终止", -1, processBean.id))
            groups.add(
                FilterChildItemGroup(
                    processBean.processName ?: "",
                    process,
                    children = process.stepList.map { FilterChildItem(it.name ?: "", it) }
                )
            )
        }
        return groups
    }
}
