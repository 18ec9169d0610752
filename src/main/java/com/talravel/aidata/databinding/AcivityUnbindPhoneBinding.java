/*
 * Holds typed references to the phone-unbinding form: the code entry field, the get-code and next
 * buttons, a send-tip text, a title and a plain View. inflate loads the layout and calls bind,
 * which looks up six children. Five ids come from this module's R class; the title's id comes from
 * the common module's R. A layout that lacks any of them makes bind throw before a binding is
 * created.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class AcivityUnbindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSendTip;

  /**
   * Named tvTitle, but its id is tv_title from the common module's resources.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so callers get the base View API without a cast.
   */
  @NonNull
  public final View view;

  private AcivityUnbindPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCode,
      @NonNull TextView tvGetCode, @NonNull TextView tvNext, @NonNull TextView tvSendTip,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.tvGetCode = tvGetCode;
    this.tvNext = tvNext;
    this.tvSendTip = tvSendTip;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcivityUnbindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcivityUnbindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false yields parent-based layout params, while
    // the returned view is still this layout's root.
    View root = inflater.inflate(R.layout.acivity_unbind_phone, parent, false);
    // Attaching is done by hand; a null parent with true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcivityUnbindPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported below.
    int id;
    missingId: {
      // id records the current target before each lookup, so the code after the block knows which
      // view failed.
      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvSendTip;
      TextView tvSendTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTip == null) {
        break missingId;
      }

      // The only lookup that uses an id from the common module, so the layout must declare that id
      // as tv_title.
      id = com.talravel.aidata.common.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // here.
      return new AcivityUnbindPhoneBinding((ConstraintLayout) rootView, etCode, tvGetCode, tvNext,
          tvSendTip, tvTitle, view);
    }
    // If tv_title is the missing view, the resolved name carries the package that owns that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
