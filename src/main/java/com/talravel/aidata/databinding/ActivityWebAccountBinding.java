/*
 * Gives typed access to the views of the activity_web_account layout: inflate builds the view tree
 * and hands its root to bind, which finds the toolbar and the WebView below that root and wraps
 * them in one object. The toolbar view is itself wrapped in a CommonToolbarBinding, so its
 * children are reached through the toolbar field. If the layout lacks either view, bind throws a
 * NullPointerException naming that view's ID, rather than the app failing later on first use.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ActivityWebAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final WebView webViewContent;

  private ActivityWebAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolbarBinding toolbar, @NonNull WebView webViewContent) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webViewContent = webViewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs;
    // attaching is done by hand below, and parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_web_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The toolbar ID comes from com.talravel.filter_ease.R, not from this module's R.
      View toolbar = ViewBindings.findChildViewById(rootView, com.talravel.filter_ease.R.id.toolbar);
      // The toolbar is checked first, so when both views are missing the toolbar's ID is the one
      // reported.
      if (toolbar != null) {
        CommonToolbarBinding binding_toolbar = CommonToolbarBinding.bind(toolbar);
        WebView webViewContent = ViewBindings.findChildViewById(rootView, R.id.webViewContent);
        if (webViewContent != null) {
          return new ActivityWebAccountBinding((ConstraintLayout) rootView, binding_toolbar,
              webViewContent);
        }
        id = R.id.webViewContent;
        break missingId;
      }
      id = com.talravel.filter_ease.R.id.toolbar;
      break missingId;
    }
    // getResourceName yields a name of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
