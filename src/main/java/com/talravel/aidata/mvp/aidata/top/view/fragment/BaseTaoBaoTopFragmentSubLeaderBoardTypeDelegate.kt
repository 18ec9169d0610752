/*
 * Builds a new ZxhRankManagerDelegate on each call and sets ZhiYiThemeStrategy on it before
 * handing it back.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import com.talravel.aidata.base.ZhiYiThemeStrategy
import com.talravel.aidata.mvp.zxh.base.support.ZxhRankManagerDelegate

private object BaseTaoBaoTopFragmentSubLeaderBoardTypeDelegate :
    () -> ZxhRankManagerDelegate {
    override fun invoke(): ZxhRankManagerDelegate {
        val delegate = ZxhRankManagerDelegate()
        delegate.setThemeStrategy(ZhiYiThemeStrategy)
        return delegate
    }
}
