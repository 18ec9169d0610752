/*
 * Wraps the similar-master card layout: inflate builds the view tree from
 * layout_tiktok_host_similar_master and hands it to bind. bind looks up the header and the
 * RecyclerView by id and stores them in final fields. The header is held as a nested
 * HeaderTiktokHostBinding rather than as a bare View. If a required child is absent, bind throws
 * instead of returning a partial object.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.zyp.cardview.YcCardView;

public final class LayoutTiktokHostSimilarMasterBinding implements ViewBinding {
    @NonNull
    private final YcCardView rootView;

    @NonNull
    public final HeaderTiktokHostBinding mHeader;

    @NonNull
    public final RecyclerView mRvSimilarMaster;

    private LayoutTiktokHostSimilarMasterBinding(@NonNull YcCardView rootView,
                                                 @NonNull HeaderTiktokHostBinding mHeader, @NonNull RecyclerView mRvSimilarMaster) {
        this.rootView = rootView;
        this.mHeader = mHeader;
        this.mRvSimilarMaster = mRvSimilarMaster;
    }

    @Override
    @NonNull
    public YcCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTiktokHostSimilarMasterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTiktokHostSimilarMasterBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached, but passing parent still lets its layout params
        // be built for that parent type. With attachToParent true, parent must be non-null or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.layout_tiktok_host_similar_master, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTiktokHostSimilarMasterBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId:
        {
            id = R.id.mHeader;
            View mHeader = ViewBindings.findChildViewById(rootView, id);
            if (mHeader == null) {
                break missingId;
            }
            // The found header view is wrapped by its own binding class before the RecyclerView is
            // looked up, so the header's binding runs first.
            HeaderTiktokHostBinding binding_mHeader = HeaderTiktokHostBinding.bind(mHeader);

            id = R.id.mRvSimilarMaster;
            RecyclerView mRvSimilarMaster = ViewBindings.findChildViewById(rootView, id);
            if (mRvSimilarMaster == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a YcCardView; any other root type fails with
            // a ClassCastException.
            return new LayoutTiktokHostSimilarMasterBinding((YcCardView) rootView, binding_mHeader,
                    mRvSimilarMaster);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
