/*
 * Declares one callback, navigateToSearch, for lists that open search.
 */
package com.talravel.aidata.mvp.aidata.selection.view.support

interface IListSearchable {
    fun navigateToSearch()
}
