/*
 * Builds the home quick-entry function list for a platform. It reads the user's saved order of
 * function ids from FunctionUserSortManager, turns the ids into display names through
 * FunctionIdNameConvert, which is fed by the Register's id-to-name map, and hands the names to a
 * layout manager that fills the RecyclerView's adapter. The sort dialog saves a new order,
 * rebuilds the list and scrolls back to the start. The layout manager is bound to the RecyclerView
 * in init, before any setData call.
 */
package com.talravel.aidata.mvp.aidata.home.view.support

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.mvp.aidata.home.model.HomeMainSnapQuickEntryBean
import com.talravel.aidata.mvp.aidata.home.support.function_sort.FunctionUserSortManager
import com.talravel.aidata.mvp.aidata.home.support.function_sort.business.FunctionIdNameConvert
import com.talravel.aidata.mvp.aidata.home.view.FunctionSortDialog
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity

/**
 * 功能排序业务帮助类
 *
 */
open class HomeFunctionDelegate(
    private val context: Context,
    private val quickEntryRv: RecyclerView,
    private val register: Register,
    private val layoutManager: BaseLayoutManager<String> = PageTurningLayoutManager(),
) {

    init {
        // setData reads the lateinit RecyclerView, so binding must happen before
        // processFunctionData runs.
        layoutManager.bindRv(quickEntryRv)
    }

    /**
     * Created on first use; the Register supplies the id-to-name map through a lambda.
     */
    protected val mFunctionIdNameConvert by lazy {
        FunctionIdNameConvert().register {
            register.getFunctionIdNameMap()
        }
    }

    /**
     * Created once and reused. Its callback converts the chosen names back to ids, saves them for
     * the platform, then rebuilds the list.
     */
    private val mFunctionSortDialog by lazy {
        FunctionSortDialog(context) {
            val list = mFunctionIdNameConvert.getIdList(it)
            FunctionUserSortManager.updateFunctionSortList(register.getPlatformId(), list)
            processFunctionData()
            quickEntryRv.smoothScrollToPosition(0)
        }
    }

    /**
     * The platform id keys the saved order, and the map gives each function id its display name.
     */
    interface Register {
        fun getPlatformId(): Int
        fun getFunctionIdNameMap(): Map<String, String>
    }

    /**
     * 处理功能入口数据:不处理auth
     */
    open fun processFunctionData(isNeedAddCustom: Boolean = true) {
        val functionSortFunctionIdList =
            FunctionUserSortManager.getFunctionSortFunctionIdList(register.getPlatformId())
        val functionNameList = mFunctionIdNameConvert
            .getNameList(functionSortFunctionIdList)
            .toMutableList()
            .apply {
                // 添加一个自定义放最后
                if (isNeedAddCustom) add("自定义")
            }
        layoutManager.setData(functionNameList)
    }

    /**
     * The mail-sample (寄样) choice: opens the contact page, where the sample request is made.
     */
    open fun showMailDialog() {
        context.startActivity(Intent(context, ContractUsActivity::class.java))
    }

    /**
     * The dialog gets the saved names without the custom entry that processFunctionData may
     * append.
     */
    open fun showSortDialog() {
        val functionSortFunctionIdList =
            FunctionUserSortManager.getFunctionSortFunctionIdList(register.getPlatformId())
        mFunctionSortDialog.setList(mFunctionIdNameConvert.getNameList(functionSortFunctionIdList))
        mFunctionSortDialog.show()
    }

    abstract class BaseLayoutManager<T : Any> {
        /**
         * Calling setData before bindRv throws UninitializedPropertyAccessException.
         */
        protected lateinit var mTargetRv: RecyclerView

        fun bindRv(rv: RecyclerView) {
            mTargetRv = rv
        }

        abstract fun setData(data: List<T>)
    }

    class PageTurningLayoutManager(val pageSize: Int = 5) :
        BaseLayoutManager<String>() {
        /**
         * Splits the names into pages of pageSize. If the adapter is not a BaseQuickAdapter,
         * nothing is set.
         */
        override fun setData(data: List<String>) {
            // The page count is the ceiling of size divided by pageSize. For example, 12 names
            // with pageSize 5 give 2+1=3 pages of 5, 5 and 2, because getOrNull skips indices past
            // the end. An empty list gives no pages.
            val pageList = mutableListOf<HomeMainSnapQuickEntryBean>().let { pageList ->
                repeat((data.size / pageSize) + if (data.size % pageSize == 0) 0 else 1) { page ->
                    pageList.add(
                        HomeMainSnapQuickEntryBean(arrayListOf<String>().apply {
                            repeat(pageSize) { index ->
                                data.getOrNull(page * pageSize + index)?.let { this@apply.add(it) }
                            }
                        })
                    )
                }
                pageList
            }
            (mTargetRv.adapter as? BaseQuickAdapter<HomeMainSnapQuickEntryBean, *>)
                ?.setNewData(pageList)
        }
    }

    /**
     * Hands the flat name list to the adapter unpaged; a non-BaseQuickAdapter adapter is skipped
     * in the same way.
     */
    class HorizontalScrollLayoutManager : BaseLayoutManager<String>() {
        override fun setData(data: List<String>) {
            (mTargetRv.adapter as? BaseQuickAdapter<String, *>)
                ?.setNewData(data)
        }
    }
}
