/*
 * Builds batch commands and their menu entries from a BatchCommandType. getCommand picks the
 * command class for the type and hands it the caller's transform, and getCommandHandlers turns a
 * list of types into display beans carrying text, icon and type.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base

import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.BatchCollectCommand
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.BatchDownloadImageCommand
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.meinian.BatchMeiNianPreviewCommand
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.CommandHandlerBean
import com.talravel.aidata.utils.AppUtils

class BatchCommandFactory<DATA> {
    fun getCommand(context: CommandFactoryContext<DATA>): BaseBatchCommand<DATA, *> {
        // COLLECT, DOWNLAND and REVIEW each map to their own command class; the star-projected
        // transform lets each command fix its own request type.
        return when (context.commandType) {
            BatchCommandType.COLLECT ->
                // 批量采集
                BatchCollectCommand(context.transform)
            BatchCommandType.DOWNLAND ->
                // 图片下载
                BatchDownloadImageCommand(context.transform)
            BatchCommandType.REVIEW ->
                // 审核
                BatchMeiNianPreviewCommand(context.transform)
            else -> throw IllegalArgumentException("不支持的操作类型")
        }
    }

    /**
     * 获取命令所对应的[CommandHandlerBean]
     * @param supportCommandTypes 支持的命令限制
     */
    fun getCommandHandlers(supportCommandTypes: List<BatchCommandType>): List<CommandHandlerBean> {
        // Yields one bean per type, in input order and with duplicates kept. Only COLLECT and
        // DOWNLAND have an icon, so a list containing REVIEW throws IllegalArgumentException.
        return supportCommandTypes.map {
            CommandHandlerBean(
                it.desc,
                when (it) {
                    BatchCommandType.COLLECT -> AppUtils.getString(R.string.icon_inspiration_collect)
                    BatchCommandType.DOWNLAND -> AppUtils.getString(R.string.icon_download)
                    else -> throw IllegalArgumentException("不支持的操作类型")
                },
                it
            )
        }
    }

    data class CommandFactoryContext<DATA>(
        val commandType: BatchCommandType,
        val transform: ICommonRequestDataTransform<List<DATA>, *>
    )
}
