/*
 * Hosts one of two platform category fragments, TikTok or Taobao, in a child container and toggles
 * between them. The starting platform is read from a stored preference in initWidget.
 * showCategorySelector flips the tag, shows that fragment, reports the new tag to the caller and
 * writes the matching platform id back. Each tag's child fragment is created once and afterwards
 * only hidden or shown. When the authorization check fails at creation time, a NoAuthFragment
 * takes its place.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.category

import androidx.fragment.app.Fragment

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.NoAuthFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.network.support.ApiConstants

class CategoryRootFragment : BaseFragment() {

    private var mCurrentFragment: Fragment? = null
    private var mCurrentFragmentTag : String = TAG_TAO_BAO

    override fun getLayoutId(): Int {
        return R.layout.fragment_category_root
    }

    override fun initWidget() {
        super.initWidget()
        val platformId by SpUtils("selection_category_type", 8)
        // A stored value equal to PLATFORM_ID_TIKTOK selects TAG_TIKTOK, and any other value
        // selects the Taobao tag.
        mCurrentFragmentTag = if (platformId == ApiConstants.PLATFORM_ID_TIKTOK){
            TAG_TIKTOK
        }else{
            TAG_TAO_BAO
        }
        showFragment(mCurrentFragmentTag)
    }


    /**
     * 显示品类Fragment
     */
    private fun showFragment(tag : String) {
        // The previously shown fragment is hidden in the same transaction, so only the target
        // stays visible after commit.
        val transaction = childFragmentManager.beginTransaction().apply {
            mCurrentFragment?.let { hide(it) }
        }
        // Looking up by tag reuses a fragment added earlier, so the authorization checks below run
        // only the first time a tag is shown.
        var fragment = childFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            fragment = (if (tag ==  TAG_TIKTOK) {
                if (AppUtils.checkTiktokAuth()) {
                    TikTokCategoryFragment()
                } else {
                    NoAuthFragment.newInstance(18, "extra_category")
                }
            } else {
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
                    TaoBaoCategoryFragment()
                }else{
                    NoAuthFragment.newInstance(8, "extra_category")
                }
            }).apply {
                transaction.add(R.id.mLlFragmentContainer, this, tag)
            }
        } else {
            transaction.show(fragment)
        }
        mCurrentFragment = fragment
        // commitAllowingStateLoss lets the switch go through even after state has been saved, but
        // the change can then be lost on restore.
        transaction.commitAllowingStateLoss()
    }

    /**
     * 切换tab，再显示对应的Fragment
     */
    fun showCategorySelector(callback: OnCategorySelectedCallback) {
        // When not resumed, the call returns early and leaves the tag, the preference and the
        // callback untouched.
        if(!isResumed){
            return
        }

        mCurrentFragmentTag = if (mCurrentFragmentTag == TAG_TIKTOK) TAG_TAO_BAO else TAG_TIKTOK
        showFragment(mCurrentFragmentTag)
        callback.onSelect(mCurrentFragmentTag)
        // Assigning through the delegate persists the choice, 8 for Taobao and 18 for TikTok,
        // which initWidget reads on the next start.
        var platformId by SpUtils("selection_category_type", 8)
        platformId = if(mCurrentFragmentTag == TAG_TAO_BAO){
            8
        }else{
            18
        }
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        BuriedPointUtil.buriedPoint(context, "xp", "选品",
            mapOf("tab" to "品类"))
    }

    companion object{
        const val TAG_TIKTOK = "tag_tiktok"
        const val TAG_TAO_BAO = "tag_tao_bao"
    }

    interface OnCategorySelectedCallback {
        fun onSelect(tag: String)
    }
}
