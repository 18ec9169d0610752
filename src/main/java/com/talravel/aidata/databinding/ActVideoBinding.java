/*
 * Binds the video screen layout, exposing a back icon and a StandardGSYVideoPlayer under a
 * ConstraintLayout root. inflate builds R.layout.act_video, can add it to a parent, and calls
 * bind. bind looks up the two children in order and throws at the first one missing with its
 * resource name; otherwise it returns a binding holding both children and the root.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActVideoBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final IconFontTextView mTvBack;

@NonNull
public final StandardGSYVideoPlayer mVideoView;

private ActVideoBinding(@NonNull ConstraintLayout rootView, @NonNull IconFontTextView mTvBack,
@NonNull StandardGSYVideoPlayer mVideoView) {
this.rootView = rootView;
this.mTvBack = mTvBack;
this.mVideoView = mVideoView;
}

@NonNull
@Override
public ConstraintLayout getRoot() {
return rootView;
}

@NonNull
public static ActVideoBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static ActVideoBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// Attachment is false so that bind receives the inflated root rather than the parent;
// attachToParent true with a null parent throws NullPointerException on addView.
View root = inflater.inflate(R.layout.act_video, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static ActVideoBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names whichever of the two views was
    // absent; mTvBack is reported first when both are missing.
    int id;
    missingId: {
    id = R.id.mTvBack;
    IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView,id);
    if (mTvBack == null) {
    break missingId;
    }
        id = R.id.mVideoView;
        StandardGSYVideoPlayer mVideoView = ViewBindings.findChildViewById(
        rootView,id);
        if (mVideoView == null) {
        break missingId;
        }
    // The root cast happens only after both lookups succeed, so a non-ConstraintLayout root throws
    // ClassCastException here.
    return new ActVideoBinding((ConstraintLayout) rootView,mTvBack,mVideoView);
                            }
                    // Produces the full resource name of the missing id, such as one ending in
                    // id/mVideoView, for the exception message below.
                    String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
        }
