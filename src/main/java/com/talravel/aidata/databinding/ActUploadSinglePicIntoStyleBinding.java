/*
 * Wraps the upload-single-picture layout, whose root ConstraintLayout is the only view it exposes,
 * so bind does no child lookups. inflate builds R.layout.act_upload_single_pic_into_style, can add
 * it to a parent, and returns bind's result, which checks for a null root and casts it.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class ActUploadSinglePicIntoStyleBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

private ActUploadSinglePicIntoStyleBinding(@NonNull ConstraintLayout rootView) {
this.rootView = rootView;
}

@NonNull
@Override
public ConstraintLayout getRoot() {
return rootView;
}

@NonNull
public static ActUploadSinglePicIntoStyleBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static ActUploadSinglePicIntoStyleBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// Attachment is false so the inflated root itself comes back; attachToParent true requires a
// non-null parent for addView.
View root = inflater.inflate(R.layout.act_upload_single_pic_into_style, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static ActUploadSinglePicIntoStyleBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check bind would return a binding whose
        // root is null. A root that is present but not a ConstraintLayout still fails at the cast
        // below.
        if (rootView == null) {
        throw new NullPointerException("rootView");
        }

            return new ActUploadSinglePicIntoStyleBinding((ConstraintLayout) rootView);
    }
    }
