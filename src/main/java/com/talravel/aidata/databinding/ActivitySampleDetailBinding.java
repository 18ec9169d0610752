/*
 * Gives typed access to the sample detail layout, whose LinearLayout root must contain a ViewPager
 * with id mVpPicture; inflate funnels into bind, which returns a binding holding both views or
 * throws naming the absent id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talravel.aidata.R;

public final class ActivitySampleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager mVpPicture;

  private ActivitySampleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager mVpPicture) {
    this.rootView = rootView;
    this.mVpPicture = mVpPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by a separate addView call so that bind receives the inflated root, not
    // the parent; a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_sample_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.mVpPicture;
      ViewPager mVpPicture = ViewBindings.findChildViewById(rootView, id);
      if (mVpPicture == null) {
        break missingId;
      }

      // With a single lookup, this is reached only when mVpPicture exists; the LinearLayout cast
      // still fails for a root of another type.
      return new ActivitySampleDetailBinding((LinearLayout) rootView, mVpPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
