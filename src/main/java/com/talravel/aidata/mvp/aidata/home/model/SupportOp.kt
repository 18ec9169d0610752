/*
 * Lists the edit operations that TabNameBean.refreshOps can grant a tab.
 */
package com.talravel.aidata.mvp.aidata.home.model

enum class SupportOp {
    ADD,
    DELETE,
    MOVE
}
