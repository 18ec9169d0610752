/*
 * Gives typed access to the cancel, album and photo TextViews of the dialog_picker_photo layout,
 * which has a FrameLayout root. The inflate overloads create the tree and pass its root to bind.
 * bind finds the three children by id one after another and builds the immutable binding only when
 * none is missing; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class DialogPickerPhotoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView mTvCancel;

    @NonNull
    public final TextView tvChooseAlbum;

    @NonNull
    public final TextView tvTakePhoto;

    private DialogPickerPhotoBinding(@NonNull FrameLayout rootView, @NonNull TextView mTvCancel,
            @NonNull TextView tvChooseAlbum, @NonNull TextView tvTakePhoto) {
        this.rootView = rootView;
        this.mTvCancel = mTvCancel;
        this.tvChooseAlbum = tvChooseAlbum;
        this.tvTakePhoto = tvTakePhoto;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPickerPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller decides where the returned root
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPickerPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view equal to the layout root that bind
        // expects. The view is added to parent afterwards only on request, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_picker_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPickerPhotoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each null result jumps past the return below to the throw, with id naming the view that
        // was looked for; success leaves through the return inside the block.
        missingId: {
            id = com.talravel.filter_ease.R.id.mTvCancel;
            TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
            if (mTvCancel == null) {
                break missingId;
            }

            id = R.id.tvChooseAlbum;
            TextView tvChooseAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseAlbum == null) {
                break missingId;
            }

            id = R.id.tvTakePhoto;
            TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvTakePhoto == null) {
                break missingId;
            }

            return new DialogPickerPhotoBinding((FrameLayout) rootView, mTvCancel, tvChooseAlbum,
                    tvTakePhoto);
        }
        // Example: a layout lacking tvTakePhoto passes the first two checks and breaks with id
        // equal to R.id.tvTakePhoto, so that id's resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
