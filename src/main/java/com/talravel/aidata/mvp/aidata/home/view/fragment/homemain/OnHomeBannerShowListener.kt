/*
 * Callback telling whether the home banner is shown, together with a list of strings.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import java.util.ArrayList

interface OnHomeBannerShowListener {

    fun onBannerShow(isShow: Boolean, list: ArrayList<String>)

}
