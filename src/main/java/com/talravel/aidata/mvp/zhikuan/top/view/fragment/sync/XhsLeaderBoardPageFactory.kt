/*
 * Declares an empty class with no members, constructor parameters or behaviour.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment.sync

class XhsLeaderBoardPageFactory
