/*
 * Keeps its own copy of the folder list and binds one row per folder, reading the selectedPhotos
 * list it was given on each bind to decide the dot. Neither the dot nor the tick updates by
 * itself: the owner calls notifyDataSetChanged after changing the selection, and assigning
 * currentIndex redraws every row. A tap hands back the row's adapter position through
 * onDirectoryClick, which the owner reads as an index into the folder order passed to
 * setDirectories.
 */
package com.talravel.album.photo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talravel.album.databinding.PickerItemMyDirectoryBinding
import com.talravel.album.photo.entity.PhotoDirectory
import com.talravel.album.photo.utils.PickerDrawables
import java.io.File

/**
 * The folder list: cover, name and count of each folder, a tick on the folder shown, and a dot on
 * folders holding chosen photos.
 */
class PhotoDirectoryAdapter(
    private val selectedPhotos: List<String>,
    private val onDirectoryClick: (index: Int) -> Unit
) : RecyclerView.Adapter<PhotoDirectoryAdapter.DirectoryViewHolder>() {

    /**
     * Change it through setDirectories, because editing it directly skips the redraw.
     */
    val directories = ArrayList<PhotoDirectory>()

    var currentIndex = 0
        set(value) {
            field = value
            // Every row is rebound, so the old row loses its tick and the new one gains it.
            notifyDataSetChanged()
        }

    fun setDirectories(list: List<PhotoDirectory>) {
        directories.clear()
        directories.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = directories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DirectoryViewHolder {
        val binding = PickerItemMyDirectoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.ivDirCover.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.tvSelect.setImageDrawable(PickerDrawables.dot(parent.context, PickerDrawables.COLOR_SELECTED, 12f))
        binding.vDirSign.background = PickerDrawables.dot(parent.context, 0xFFFF5555.toInt(), 6f)
        return DirectoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DirectoryViewHolder, position: Int) {
        val binding = holder.binding
        val directory = directories[position]
        binding.tvDirName.text = directory.name
        // For example, a folder of 12 photos shows 12张.
        binding.tvDirCount.text = "${directory.photos.size}张"
        val cover = directory.coverPath
        if (cover != null) {
            Glide.with(binding.ivDirCover).load(File(cover)).centerCrop().into(binding.ivDirCover)
        } else {
            // Clearing stops a recycled row from keeping the previous folder's cover.
            Glide.with(binding.ivDirCover).clear(binding.ivDirCover)
        }
        binding.tvSelect.visibility = if (position == currentIndex) View.VISIBLE else View.INVISIBLE
        val hasSelected = directory.photos.any { selectedPhotos.contains(it.path) }
        binding.vDirSign.visibility = if (hasSelected) View.VISIBLE else View.GONE
        // The position is read at tap time, not bind time, and can be -1 during a layout change.
        binding.root.setOnClickListener { onDirectoryClick(holder.bindingAdapterPosition) }
    }

    class DirectoryViewHolder(val binding: PickerItemMyDirectoryBinding) : RecyclerView.ViewHolder(binding.root)
}
