/*
 * Shows photos full-size one per page: it reads the paths and the start page from the intent,
 * hosts ImagePagerFragment in the container and keeps the toolbar title as a one-based
 * "page/total" counter. The fragment is looked up by tag first, so a recreated screen reuses the
 * restored fragment instead of adding a second one.
 */
package com.talravel.album.photo

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import com.talravel.album.R
import com.talravel.album.databinding.PickerActivityPhotoPagerBinding
import com.talravel.album.photo.fragment.ImagePagerFragment

/**
 * Shows photos large, one per page, from [EXTRA_PHOTOS] starting at [EXTRA_CURRENT_ITEM]; the
 * toolbar shows the page as "3/12".
 */
class PhotoPagerActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_PHOTOS = "PHOTOS"
        const val EXTRA_CURRENT_ITEM = "CURRENT_ITEM"
        private const val TAG_PAGER = "ImagePagerFragment"
    }

    private lateinit var mBinding: PickerActivityPhotoPagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = PickerActivityPhotoPagerBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        supportActionBar?.hide()

        val toolbar = mBinding.mToolBar.toolbar
        // Progress 1 draws the drawer icon as a back arrow.
        toolbar.navigationIcon = DrawerArrowDrawable(toolbar.context).apply { progress = 1f }
        toolbar.navigationContentDescription = "返回"
        toolbar.setNavigationOnClickListener { onBackPressed() }

        var fragment = supportFragmentManager.findFragmentByTag(TAG_PAGER) as? ImagePagerFragment
        if (fragment == null) {
            val paths = intent.getStringArrayListExtra(EXTRA_PHOTOS) ?: arrayListOf()
            // A missing EXTRA_PHOTOS gives an empty list, and the start page defaults to 0.
            fragment = ImagePagerFragment.newInstance(paths, intent.getIntExtra(EXTRA_CURRENT_ITEM, 0))
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment, TAG_PAGER)
                .commitNow()
        }
        // Set on every create, for a new fragment and a restored one alike, since the lambda
        // writes to this instance's toolbar.
        fragment.onPageChanged = { position, count -> toolbar.title = "${position + 1}/$count" }
        // commitNow above has already added the fragment; e.g. currentItem 2 with 12 paths shows
        // "3/12".
        toolbar.title = "${fragment.currentItem + 1}/${fragment.paths.size}"
    }
}
