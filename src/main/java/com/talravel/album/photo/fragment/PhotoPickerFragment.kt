/*
 * Arguments from newInstance are read in onCreate, and the selection is restored from saved state,
 * else from the original photos, keeping each path once. onViewCreated builds the grid and the
 * folder list around the same selectedPhotos list, then loads folders in the background; folder 0
 * is always the all-images folder. Ticking goes through toggleSelect, which edits that list and
 * redraws both lists, and a camera photo arrives through onPhotoTaken. Results reach the activity
 * as a fresh copy of the selection, never the live list.
 */
package com.talravel.album.photo.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.album.databinding.PickerFragmentPhotoPickerBinding
import com.talravel.album.photo.PhotoPagerActivity
import com.talravel.album.photo.PhotoPicker
import com.talravel.album.photo.PhotoPickerActivity
import com.talravel.album.photo.adapter.PhotoDirectoryAdapter
import com.talravel.album.photo.adapter.PhotoGridAdapter
import com.talravel.album.photo.entity.Photo
import com.talravel.album.photo.entity.PhotoDirectory
import com.talravel.album.photo.utils.MediaStoreHelper

/**
 * The picker itself: the images of the chosen folder in a grid, a folder list that drops down from
 * the title, and "完成" with the count chosen. It reports to its [PhotoPickerActivity].
 */
class PhotoPickerFragment : Fragment() {

    companion object {
        private const val KEY_SELECTED = "selected_photos"

        fun newInstance(
            showCamera: Boolean,
            previewEnabled: Boolean,
            columnCount: Int,
            maxCount: Int,
            originalPhotos: ArrayList<String>?
        ): PhotoPickerFragment {
            val args = Bundle()
            args.putBoolean(PhotoPicker.EXTRA_SHOW_CAMERA, showCamera)
            args.putBoolean(PhotoPicker.EXTRA_PREVIEW_ENABLED, previewEnabled)
            args.putInt(PhotoPicker.EXTRA_GRID_COLUMN, columnCount)
            args.putInt(PhotoPicker.EXTRA_MAX_COUNT, maxCount)
            // A null list is stored as is and restores nothing.
            args.putStringArrayList(PhotoPicker.EXTRA_ORIGINAL_PHOTOS, originalPhotos)
            val fragment = PhotoPickerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: PickerFragmentPhotoPickerBinding? = null

    /**
     * Throws outside the view's lifetime, so callbacks that may arrive late check _binding first.
     */
    private val mBinding get() = _binding!!

    private var showCamera = true

    private var previewEnabled = true

    private var columnCount = PhotoPicker.DEFAULT_COLUMN_NUMBER

    private var maxCount = PhotoPicker.DEFAULT_MAX_COUNT

    /**
     * Chosen paths in the order they were chosen.
     */
    val selectedPhotos = ArrayList<String>()

    private val directories = ArrayList<PhotoDirectory>()

    /**
     * Kept across reloads, so a refresh stays on the same folder where it still exists.
     */
    private var currentDirectoryIndex = MediaStoreHelper.INDEX_ALL_PHOTOS

    private lateinit var mPhotoAdapter: PhotoGridAdapter

    private lateinit var mDirectoryAdapter: PhotoDirectoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments ?: Bundle()
        showCamera = args.getBoolean(PhotoPicker.EXTRA_SHOW_CAMERA, true)
        previewEnabled = args.getBoolean(PhotoPicker.EXTRA_PREVIEW_ENABLED, true)
        columnCount = args.getInt(PhotoPicker.EXTRA_GRID_COLUMN, PhotoPicker.DEFAULT_COLUMN_NUMBER)
        maxCount = args.getInt(PhotoPicker.EXTRA_MAX_COUNT, PhotoPicker.DEFAULT_MAX_COUNT)
        val restored = savedInstanceState?.getStringArrayList(KEY_SELECTED)
            ?: args.getStringArrayList(PhotoPicker.EXTRA_ORIGINAL_PHOTOS)
        // Saved state wins over the original photos, and a path listed twice in either is kept
        // once.
        restored?.forEach { if (!selectedPhotos.contains(it)) selectedPhotos.add(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PickerFragmentPhotoPickerBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPhotoAdapter = PhotoGridAdapter(
            showCamera,
            selectedPhotos,
            onCameraClick = { pickerActivity()?.openCamera() },
            onPhotoClick = { index, photo ->
                if (previewEnabled) {
                    openPreview(index)
                } else {
                    // With preview off, a tap on the cell acts like a tap on the tick.
                    toggleSelect(photo)
                }
            },
            onSelectClick = { photo -> toggleSelect(photo) }
        )
        // GridLayoutManager rejects a span below 1, so a zero or negative column count becomes one
        // column.
        mBinding.rvPhotos.layoutManager = GridLayoutManager(requireContext(), columnCount.coerceAtLeast(1))
        mBinding.rvPhotos.adapter = mPhotoAdapter

        mDirectoryAdapter = PhotoDirectoryAdapter(selectedPhotos) { index -> switchDirectory(index) }
        mBinding.rvAlbum.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvAlbum.adapter = mDirectoryAdapter
        showDirectoryList(false)

        mBinding.tvTitle.text = MediaStoreHelper.ALL_PHOTOS_NAME
        mBinding.rlTitle.setOnClickListener { showDirectoryList(mBinding.rvAlbum.visibility != View.VISIBLE) }
        mBinding.viewShade.setOnClickListener { showDirectoryList(false) }
        mBinding.flBack.setOnClickListener { pickerActivity()?.closePicker() }
        mBinding.ivBack.setOnClickListener { pickerActivity()?.closePicker() }
        mBinding.tvRight.setOnClickListener {
            if (selectedPhotos.isNotEmpty()) {
                // A copy is handed over so the activity does not share the live list; an empty
                // selection does nothing.
                pickerActivity()?.onPhotosSelected(ArrayList(selectedPhotos))
            }
        }
        updateDoneText()
        loadPhotos()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putStringArrayList(KEY_SELECTED, ArrayList(selectedPhotos))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun pickerActivity(): PhotoPickerActivity? = activity as? PhotoPickerActivity

    private fun loadPhotos() {
        mBinding.mLayoutViewLoading.root.visibility = View.VISIBLE
        MediaStoreHelper.getPhotoDirs(requireContext()) { result ->
            if (_binding == null) return@getPhotoDirs
            mBinding.mLayoutViewLoading.root.visibility = View.GONE
            // A photo taken before the folders arrived stays first in the list.
            val taken = if (directories.isNotEmpty()) directories[0].photos.filter { p -> result[0].photos.none { it.path == p.path } } else emptyList()
            directories.clear()
            directories.addAll(result)
            directories[MediaStoreHelper.INDEX_ALL_PHOTOS].photos.addAll(0, taken)
            mDirectoryAdapter.setDirectories(directories)
            // Keeps the folder shown if it still exists, else shows the last one: showing folder 5
            // when only 4 folders return gives index 3.
            switchDirectory(currentDirectoryIndex.coerceAtMost(directories.size - 1))
        }
    }

    private fun switchDirectory(index: Int) {
        // Rejects -1 and other out-of-range taps, such as a position read during a layout change.
        if (index < 0 || index >= directories.size) return
        currentDirectoryIndex = index
        val directory = directories[index]
        mBinding.tvTitle.text = directory.name
        // The grid copies the photos, so later additions to this folder need another
        // switchDirectory.
        mPhotoAdapter.setPhotos(directory.photos)
        mDirectoryAdapter.currentIndex = index
        showDirectoryList(false)
    }

    private fun showDirectoryList(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        mBinding.rvAlbum.visibility = visibility
        mBinding.viewShade.visibility = visibility
        mBinding.viewBg.visibility = visibility
        // The title icon turns half round while the list is open.
        mBinding.tvParentIcon.rotation = if (show) 180f else 0f
    }

    /**
     * Closes the folder list if it is open; false when there was nothing to close.
     */
    fun onBackPressed(): Boolean {
        // Without a view there is no list to close, so this returns false instead of throwing.
        if (_binding != null && mBinding.rvAlbum.visibility == View.VISIBLE) {
            showDirectoryList(false)
            return true
        }
        return false
    }

    /**
     * Ticks or unticks a photo. With one photo allowed a tick replaces the earlier choice and
     * returns at once; otherwise a tick beyond the limit is refused with a toast.
     */
    private fun toggleSelect(photo: Photo) {
        if (selectedPhotos.contains(photo.path)) {
            selectedPhotos.remove(photo.path)
        } else {
            // A single-photo picker finishes on the first tick and skips the redraw below.
            if (maxCount <= 1) {
                selectedPhotos.clear()
                selectedPhotos.add(photo.path)
                pickerActivity()?.onPhotosSelected(ArrayList(selectedPhotos))
                return
            }
            // With maxCount 9 and nine photos chosen, a tenth tick only shows the toast.
            if (selectedPhotos.size >= maxCount) {
                Toast.makeText(requireContext(), "最多只能选择${maxCount}张图片", Toast.LENGTH_SHORT).show()
                return
            }
            selectedPhotos.add(photo.path)
        }
        mPhotoAdapter.notifyDataSetChanged()
        // Redraws the grid ticks and the folder dots, which both read selectedPhotos.
        mDirectoryAdapter.notifyDataSetChanged()
        updateDoneText()
    }

    private fun updateDoneText() {
        // With two of nine chosen this reads 完成(2/9); a single-photo picker shows just 完成.
        mBinding.tvRight.text = if (maxCount > 1) "完成(${selectedPhotos.size}/$maxCount)" else "完成"
        mBinding.tvRight.isEnabled = selectedPhotos.isNotEmpty()
    }

    private fun openPreview(index: Int) {
        // The pager gets the whole folder, so the grid's photo index is also the pager's start
        // page; nothing opens if the folder index is out of range.
        val paths = directories.getOrNull(currentDirectoryIndex)?.photoPaths ?: return
        val intent = Intent(requireContext(), PhotoPagerActivity::class.java)
        intent.putStringArrayListExtra(PhotoPagerActivity.EXTRA_PHOTOS, paths)
        intent.putExtra(PhotoPagerActivity.EXTRA_CURRENT_ITEM, index)
        startActivity(intent)
    }

    /**
     * A photo just taken with the camera: listed first and ticked if there is room. With one photo
     * allowed it is the result.
     */
    fun onPhotoTaken(path: String) {
        val photo = Photo(System.currentTimeMillis(), path)
        if (directories.isEmpty()) {
            // Before the first load there is no folder, so the all-images folder is made here; the
            // later load keeps this photo at the front.
            directories.add(PhotoDirectory(MediaStoreHelper.ALL_PHOTOS_ID, MediaStoreHelper.ALL_PHOTOS_NAME))
        }
        directories[MediaStoreHelper.INDEX_ALL_PHOTOS].photos.add(0, photo)
        if (maxCount <= 1) {
            selectedPhotos.clear()
            selectedPhotos.add(path)
            pickerActivity()?.onPhotosSelected(ArrayList(selectedPhotos))
            // The single-photo case returns the new photo at once and drops any earlier choice.
            return
        }
        // With the limit reached, the photo is listed but not ticked.
        if (selectedPhotos.size < maxCount) selectedPhotos.add(path)
        // Without a view only the data changes; the next view build loads the folders again and
        // keeps this photo.
        if (_binding != null) {
            mDirectoryAdapter.setDirectories(directories)
            // Shows the all-images folder, where the new photo is first.
            switchDirectory(MediaStoreHelper.INDEX_ALL_PHOTOS)
            updateDoneText()
        }
    }
}
