/*
 * Callback contract for reacting when a site's selected gender string changes.
 */
package com.talravel.aidata.mvp.aidata.home.view.support

interface IRefreshGender {
    fun onSiteGenderChanged(gender: String)
}
