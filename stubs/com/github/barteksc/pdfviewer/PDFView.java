// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer): only the members this app calls.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;
import java.io.IOException;

/**
 * Shows a PDF document: every page rendered (with the platform PdfRenderer) at the view's width,
 * one under the other, in a vertical scroll.
 */
public class PDFView extends ScrollView {
  private final LinearLayout mPages;

  public PDFView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mPages = new LinearLayout(context);
    mPages.setOrientation(LinearLayout.VERTICAL);
    addView(mPages, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  public Configurator fromFile(File file) {
    return new Configurator(Uri.fromFile(file));
  }

  public Configurator fromUri(Uri uri) {
    return new Configurator(uri);
  }

  /** Loads a document into the view. */
  public class Configurator {
    private final Uri mUri;

    private Configurator(Uri uri) {
      mUri = uri;
    }

    /** Renders the document once the view has its width. */
    public void load() {
      if (getWidth() > 0) {
        render(mUri);
      } else {
        post(() -> render(mUri));
      }
    }
  }

  /**
   * Unlike AndroidPdfViewer, which renders visible parts lazily through Pdfium and supports
   * zooming, this stub renders every whole page up front with PdfRenderer and cannot zoom.
   */
  private void render(Uri uri) {
    mPages.removeAllViews();
    int width = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
    try (ParcelFileDescriptor descriptor = getContext().getContentResolver().openFileDescriptor(uri, "r")) {
      if (descriptor == null) {
        return;
      }
      try (PdfRenderer renderer = new PdfRenderer(descriptor)) {
        for (int i = 0; i < renderer.getPageCount(); i++) {
          try (PdfRenderer.Page page = renderer.openPage(i)) {
            int height = Math.max(1, (int) ((long) width * page.getHeight() / Math.max(1, page.getWidth())));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            ImageView pageView = new ImageView(getContext());
            pageView.setAdjustViewBounds(true);
            pageView.setImageBitmap(bitmap);
            mPages.addView(pageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
          }
        }
      }
    } catch (IOException | RuntimeException e) {
      // A load failure here only leaves the view empty, whereas the library hands the error to its
      // error listener or logs it.
      mPages.removeAllViews();
    }
  }
}
