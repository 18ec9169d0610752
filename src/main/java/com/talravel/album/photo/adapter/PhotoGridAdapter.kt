/*
 * Maps adapter positions to photo indexes: with the camera cell on, photo index i sits at position
 * i+1. Every callback except the camera one receives the photo index, not the position. Both cell
 * kinds share one layout and one holder class, and bind shows or hides the camera and photo parts.
 * The photo list is a copy filled by setPhotos, so additions to the source list need another
 * setPhotos call.
 */
package com.talravel.album.photo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talravel.album.databinding.PickerItemPhotoBinding
import com.talravel.album.photo.entity.Photo
import com.talravel.album.photo.utils.PickerDrawables
import java.io.File

/**
 * The photo grid. With [showCamera] the first cell takes a new photo; every other cell is a photo
 * with its selection tick. selectedPhotos is the picker's list of chosen paths, read on each bind.
 */
class PhotoGridAdapter(
    private val showCamera: Boolean,
    private val selectedPhotos: List<String>,
    private val onCameraClick: () -> Unit,
    private val onPhotoClick: (position: Int, photo: Photo) -> Unit,
    private val onSelectClick: (photo: Photo) -> Unit
) : RecyclerView.Adapter<PhotoGridAdapter.PhotoViewHolder>() {

    companion object {
        const val ITEM_TYPE_CAMERA = 100
        const val ITEM_TYPE_PHOTO = 101
    }

    val photos = ArrayList<Photo>()

    fun setPhotos(list: List<Photo>) {
        photos.clear()
        photos.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The adapter position of the photo at index in [photos].
     */
    fun adapterPosition(photoIndex: Int): Int = if (showCamera) photoIndex + 1 else photoIndex

    /**
     * Ten photos with the camera on give 11 cells.
     */
    override fun getItemCount(): Int = photos.size + if (showCamera) 1 else 0

    override fun getItemViewType(position: Int): Int {
        return if (showCamera && position == 0) ITEM_TYPE_CAMERA else ITEM_TYPE_PHOTO
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = PickerItemPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Both the camera drawable and the tick drawable are set on every holder, because either
        // kind of cell uses the same layout.
        binding.ivPhoto.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.ivSelected.setImageDrawable(PickerDrawables.selectMark(parent.context))
        binding.itvCamera.setImageDrawable(PickerDrawables.camera(parent.context))
        binding.tvCamera.text = "拍摄照片"
        return PhotoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val binding = holder.binding
        if (getItemViewType(position) == ITEM_TYPE_CAMERA) {
            binding.llCamera.visibility = View.VISIBLE
            binding.itvCamera.visibility = View.VISIBLE
            binding.tvCamera.visibility = View.VISIBLE
            binding.ivPhoto.visibility = View.GONE
            binding.ivSelected.visibility = View.GONE
            binding.root.setOnClickListener { onCameraClick() }
            // Returning here keeps the photo index below from being computed as -1.
            return
        }
        binding.llCamera.visibility = View.GONE
        binding.itvCamera.visibility = View.GONE
        binding.tvCamera.visibility = View.GONE
        binding.ivPhoto.visibility = View.VISIBLE
        binding.ivSelected.visibility = View.VISIBLE

        // With the camera on, position 5 maps to photos[4].
        val index = if (showCamera) position - 1 else position
        val photo = photos[index]
        Glide.with(binding.ivPhoto)
            .load(File(photo.path))
            .centerCrop()
            .into(binding.ivPhoto)
        // The tick reflects the shared selection list at bind time, so a change there shows only
        // after a redraw.
        binding.ivSelected.isSelected = selectedPhotos.contains(photo.path)
        binding.ivSelected.setOnClickListener { onSelectClick(photo) }
        // Both listeners capture this photo and index, and a rebind replaces them.
        binding.root.setOnClickListener { onPhotoClick(index, photo) }
    }

    class PhotoViewHolder(val binding: PickerItemPhotoBinding) : RecyclerView.ViewHolder(binding.root)
}
