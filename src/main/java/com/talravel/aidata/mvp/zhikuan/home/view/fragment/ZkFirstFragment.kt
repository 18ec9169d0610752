/*
 * Acts as a root container that, on lazy init, reads "enterType" from its arguments and loads one
 * matching child fragment into mFlFirstContainer. Each branch first checks findChildFragment, so a
 * child of that class is not loaded a second time if one is already attached. An empty enterType
 * loads TrendFragment. An unmatched value loads nothing. Apart from TrendFragment, each child has
 * setBackWay called and receives its own values copied from this fragment's arguments before it is
 * loaded.
 */
package com.talravel.aidata.mvp.zhikuan.home.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseZkRootFragment
import com.talravel.aidata.mvp.zhikuan.brand.view.BrandDetailFragment
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraFragment
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureListModel
import com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.InspirationDetailFragment
import com.talravel.aidata.mvp.zhikuan.picture.view.PictureDetailPageFragment
import com.talravel.aidata.mvp.zhikuan.publish.view.PublishDetailFragment
import com.talravel.aidata.mvp.zhikuan.trend.view.fragment.TrendFragment
import com.talravel.aidata.utils.GsonUtil

class ZkFirstFragment : BaseZkRootFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_zk_first, container, false)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)

        // If arguments is null, the left side is null rather than "", so no branch matches and
        // nothing loads. If arguments exist but have no "enterType", the default "" selects the
        // TrendFragment branch.
        if(arguments?.getString("enterType", "")=="ImgSearch") {
            if (findChildFragment(CameraFragment::class.java) == null)
                CameraFragment().apply {
                    setBackWay()
                    this@ZkFirstFragment.loadRootFragment(R.id.mFlFirstContainer, this)
                }
        }
        else if(arguments?.getString("enterType", "")=="Inspiration") {
            if (findChildFragment(InspirationDetailFragment::class.java) == null)
                InspirationDetailFragment().apply {
                    setBackWay()
                    // A missing "id" is passed on as an empty string.
                    setId(this@ZkFirstFragment.arguments?.getString("id", "")?:"")
                    this@ZkFirstFragment.loadRootFragment(R.id.mFlFirstContainer, this)
                }
        }
        else if(arguments?.getString("enterType", "")=="PictureDetailPage") {
            if (findChildFragment(PictureDetailPageFragment::class.java) == null)
                PictureDetailPageFragment().apply {
                    setBackWay()
                    // "data" holds JSON parsed into BasePictureListModel, and only its list is
                    // passed on. It goes with "position" (default 0), a null third argument and
                    // the "id" argument, which may be null.
                    initPictureList(GsonUtil.mGson.fromJson(this@ZkFirstFragment.arguments?.getString("data", "")?:"", BasePictureListModel::class.java).list, this@ZkFirstFragment.arguments?.getInt("position", 0)?:0, null, this@ZkFirstFragment.arguments?.getString("id"))
                    this@ZkFirstFragment.loadRootFragment(R.id.mFlFirstContainer, this)
                }
        }
        else if(arguments?.getString("enterType", "")=="BrandDetail") {
            if (findChildFragment(BrandDetailFragment::class.java) == null)
                BrandDetailFragment().apply {
                    setBackWay()
                    // The "list" argument is read by index, so it must hold at least three
                    // strings, in the order initBrand takes them. If the list is null, all three
                    // values become empty strings.
                    val list = this@ZkFirstFragment.arguments?.getStringArrayList("list")
                    initBrand(list?.get(0) ?: "", list?.get(1) ?: "", list?.get(2) ?: "")
                    this@ZkFirstFragment.loadRootFragment(R.id.mFlFirstContainer, this)
                }
        }
        else if(arguments?.getString("enterType", "")=="PublishDetail") {
            if (findChildFragment(PublishDetailFragment::class.java) == null)
                PublishDetailFragment().apply {
                    // Unlike the other branches, initPublish runs before setBackWay. A missing
                    // "showId" becomes an empty string.
                    initPublish(this@ZkFirstFragment.arguments?.getString("showId")?:"")
                    setBackWay()
                    this@ZkFirstFragment.loadRootFragment(R.id.mFlFirstContainer, this)
                }
        }
        else if(arguments?.getString("enterType", "")=="") {
            if (findChildFragment(TrendFragment::class.java) == null)
                // TrendFragment is loaded directly, without setBackWay or any arguments.
                loadRootFragment(R.id.mFlFirstContainer, TrendFragment())
        }
    }
}
