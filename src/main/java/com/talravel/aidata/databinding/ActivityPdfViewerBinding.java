/*
 * Holds typed references to the views of the activity_pdf_viewer layout. inflate produces the view
 * tree and passes it to bind, which checks for every required view in a fixed order before
 * building the holder through the private constructor. The first view not found aborts binding
 * with a NullPointerException naming its resource id, so a returned holder always has every field
 * set.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityPdfViewerBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot; it is the top of the tree that inflate built or that
   * bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final IconFontTextView mIconShare;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvPage;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Both a WebView and a PDFView are required, so the layout must declare both ids even if a
   * screen shows only one of them.
   */
  @NonNull
  public final WebView mWebView;

  @NonNull
  public final PDFView pdfView;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityPdfViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull IconFontTextView mIconShare,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvPage, @NonNull TextView mTvTitle,
      @NonNull WebView mWebView, @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mIconShare = mIconShare;
    this.mTvBack = mTvBack;
    this.mTvPage = mTvPage;
    this.mTvTitle = mTvTitle;
    this.mWebView = mWebView;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view equal to the layout root,
    // which bind must receive.
    View root = inflater.inflate(R.layout.activity_pdf_viewer, parent, false);
    // Manual attach; passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root, or the cast in the return throws ClassCastException, and
   * expects each id below to exist beneath it.
   */
  @NonNull
  public static ActivityPdfViewerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks here to the error path, with id left on the failing lookup.
    missingId: {
      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mIconShare;
      IconFontTextView mIconShare = ViewBindings.findChildViewById(rootView, id);
      if (mIconShare == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvPage;
      TextView mTvPage = ViewBindings.findChildViewById(rootView, id);
      if (mTvPage == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      // If only pdfView is absent, every earlier check passes and id ends as R.id.pdfView, so the
      // message names that view.
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // Only reached when all lookups returned views.
      return new ActivityPdfViewerBinding((ConstraintLayout) rootView, mClTitle, mIconShare,
          mTvBack, mTvPage, mTvTitle, mWebView, pdfView);
    }
    // Resolves the failed id to its resource name so the thrown message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
