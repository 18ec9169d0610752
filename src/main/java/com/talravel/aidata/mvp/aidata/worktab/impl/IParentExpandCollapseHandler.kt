/*
 * Lets a caller tell a handler whether its parent is collapsed.
 */
package com.talravel.aidata.mvp.aidata.worktab.impl

interface IParentExpandCollapseHandler {
    fun setParentCollapsed(collapsed: Boolean)
}
