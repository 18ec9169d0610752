/*
 * A variant of HomeFunctionDelegate in which each saved function carries a visibility flag. Only
 * shown functions reach the quick-entry list, no custom entry is added, and sorting uses a dialog
 * fragment that lists shown and hidden functions separately with icons. When that dialog returns,
 * the new order and visibility map are saved through refreshFunctions, then the list is rebuilt
 * and scrolled to the start.
 */
package com.talravel.aidata.mvp.aidata.home.view.support

import android.content.Context

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.mvp.aidata.home.model.HomeFunctionSortBean
import com.talravel.aidata.mvp.aidata.home.support.function_sort.FunctionUserSortManager
import com.talravel.aidata.mvp.aidata.home.view.dialog.HomeSelectedFunctionSortDialogFragment
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeSelectedTitleIconRetriever

/**
 * The same layoutManager is passed to the superclass, whose init binds it to quickEntryRv.
 */
class HomeSelectedFunctionDelegate(
    val context: Context,
    val fragmentManager: FragmentManager,
    val quickEntryRv: RecyclerView,
    val register: HomeFunctionDelegate.Register,
    val layoutManager: HomeFunctionDelegate.BaseLayoutManager<String> = HomeFunctionDelegate.PageTurningLayoutManager(),
) : HomeFunctionDelegate(context, quickEntryRv, register, layoutManager) {


    /**
     * 处理功能入口数据:不处理auth
     */
    override fun processFunctionData(isNeedAddCustom: Boolean) {
        // isNeedAddCustom is ignored here; hidden functions are dropped and the saved order is
        // kept.
        val functionSortFunctionIdList =
            FunctionUserSortManager.getFunctionSortList(register.getPlatformId())

        val functionSortList =
            functionSortFunctionIdList.filter { it.isShow }.map {
                it.functionId
            }

        val functionNameList = mFunctionIdNameConvert
            .getNameList(functionSortList)
            .toMutableList()

        layoutManager.setData(functionNameList)
    }

    override fun showSortDialog() {
        val iconRetriever = HomeSelectedTitleIconRetriever()
        // A new dialog is built on each call. Its result gives the order as a list of ids and the
        // visibility as an id-to-flag map, where a duplicate id keeps its last flag.
        val dialog = HomeSelectedFunctionSortDialogFragment {
            val map = it.map { it.functionId to it.isShow }.toMap()
            FunctionUserSortManager.refreshFunctions(register.getPlatformId(),
                it.map { it.functionId },
                map)
            // Re-reads the saved list, so the quick-entry list reflects what was just stored.
            processFunctionData()
            quickEntryRv.smoothScrollToPosition(0)
        }

        val functionSortFunctionIdList =
            FunctionUserSortManager.getFunctionSortList(register.getPlatformId())
        // Shown functions keep their saved order; each icon is looked up by display name.
        val showList = functionSortFunctionIdList.filter { it.isShow }.map {
            val name = mFunctionIdNameConvert.getName(it.functionId)
            HomeFunctionSortBean(
                functionId = it.functionId,
                imageId = iconRetriever.getIcon(name),
                name = name,
                isShow = true
            )
        }

        // Hidden functions are built the same way but with isShow false.
        val unShowList = functionSortFunctionIdList.filter { !it.isShow }.map {
            val name = mFunctionIdNameConvert.getName(it.functionId)
            HomeFunctionSortBean(
                functionId = it.functionId,
                imageId = iconRetriever.getIcon(name),
                name = name,
                isShow = false
            )
        }

        dialog.setData(showList, unShowList)
        dialog.show(fragmentManager, "HomeSelectedFunctionSortDialogFragment")
    }
}
