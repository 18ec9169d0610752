/*
 * Binds the fragment_bind_detail_import_error layout, which nests three other layouts under a
 * ConstraintLayout root. For each of header, mLayoutImportError and mLayoutImporting, bind finds
 * the nested layout's root view by id. It then wraps that view with the nested layout's own
 * binding class, so these fields are bindings rather than views. The nested views are reached
 * through those bindings.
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

import com.talravel.aidata.R;

public final class FragmentBindDetailImportErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutInsBindDetailHeadBinding header;

  @NonNull
  public final LayoutInsBindDetailErrorBinding mLayoutImportError;

  @NonNull
  public final LayoutInsBindDetailLoadingBinding mLayoutImporting;

  private FragmentBindDetailImportErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutInsBindDetailHeadBinding header,
      @NonNull LayoutInsBindDetailErrorBinding mLayoutImportError,
      @NonNull LayoutInsBindDetailLoadingBinding mLayoutImporting) {
    this.rootView = rootView;
    this.header = header;
    this.mLayoutImportError = mLayoutImportError;
    this.mLayoutImporting = mLayoutImporting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindDetailImportErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindDetailImportErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bind_detail_import_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindDetailImportErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header;
      // The lookup returns a plain View because the id marks the nested layout's root; its
      // concrete type is left to the nested binding's own bind.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built right after its view is found and before the next id is assigned; if a later lookup
      // fails, this nested binding is dropped with the rest.
      LayoutInsBindDetailHeadBinding binding_header = LayoutInsBindDetailHeadBinding.bind(header);

      id = R.id.mLayoutImportError;
      // As with header, only the presence of the view is checked here; the wrapping on the next
      // step needs it non-null.
      View mLayoutImportError = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImportError == null) {
        break missingId;
      }
      LayoutInsBindDetailErrorBinding binding_mLayoutImportError = LayoutInsBindDetailErrorBinding.bind(mLayoutImportError);

      id = R.id.mLayoutImporting;
      View mLayoutImporting = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImporting == null) {
        break missingId;
      }
      LayoutInsBindDetailLoadingBinding binding_mLayoutImporting = LayoutInsBindDetailLoadingBinding.bind(mLayoutImporting);

      // All three nested bindings are passed in; only the root is cast, and it must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new FragmentBindDetailImportErrorBinding((ConstraintLayout) rootView, binding_header,
          binding_mLayoutImportError, binding_mLayoutImporting);
    }
    // id holds the nested layout id that was not found, e.g. R.id.mLayoutImporting when the first
    // two are present, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
