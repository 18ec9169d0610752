/*
 * Pairs a nullable blogger id with a flag telling whether showcase is on.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.model

class ShowCaseStatusEvent(val bloggerId: String?, val isShowCase: Boolean) {

}
