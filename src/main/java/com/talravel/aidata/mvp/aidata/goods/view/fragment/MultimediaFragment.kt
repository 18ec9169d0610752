/*
 * Common base type for the goods media fragments; it adds nothing to BaseFragment.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment

import com.talravel.aidata.base.BaseFragment

abstract class MultimediaFragment : BaseFragment()
