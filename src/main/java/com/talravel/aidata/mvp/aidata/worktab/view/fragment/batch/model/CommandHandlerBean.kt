/*
 * Pairs a batch command type with the display name and icon string for it.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType

data class CommandHandlerBean(val name: String, val icon: String, val commandType: BatchCommandType)
