/*
 * Abstract base adapter over BaseQuickAdapter with BaseViewHolder; its body declares no members of
 * its own.
 */
package com.talravel.aidata.mvp.tiktok.search.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

abstract class BaseTiktokAdapter<T, U>(layoutResId: Int) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {

}
