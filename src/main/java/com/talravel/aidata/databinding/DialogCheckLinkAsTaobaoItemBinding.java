/*
 * Binds the dialog_check_link_as_taobao_item layout to twenty-one typed view fields under a
 * ConstraintLayout root, covering cover images, blogger and shop details, prices and collect,
 * download and picture-search rows. Both inflate overloads inflate the layout detached and then
 * pass the root to bind. bind finds the views one at a time in declaration order and builds the
 * binding only when all of them are present. Otherwise it throws a NullPointerException naming the
 * first absent id. The resulting object only hands out references; it holds no other state.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class DialogCheckLinkAsTaobaoItemBinding implements ViewBinding {
  /**
   * getRoot returns this same object; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mClGoodsDetail;

  @NonNull
  public final CardView mCv;

  /**
   * Declared as IconFontTextView, while mIconVideo below is a plain ImageView, so the two icon
   * fields do not share a type.
   */
  @NonNull
  public final IconFontTextView mIconShop;

  @NonNull
  public final ImageView mIconVideo;

  @NonNull
  public final ImageView mIvBloggerHeader;

  /**
   * Despite the Iv prefix, mIvClose is typed IconFontTextView, not ImageView, so code that treats
   * it as an ImageView will not compile.
   */
  @NonNull
  public final IconFontTextView mIvClose;

  @NonNull
  public final ImageView mIvCover;

  @NonNull
  public final ImageView mIvPostCover;

  @NonNull
  public final LinearLayout mLlCollect;

  @NonNull
  public final LinearLayout mLlDownload;

  @NonNull
  public final LinearLayout mLlInfo;

  @NonNull
  public final LinearLayout mLlPicSearch;

  @NonNull
  public final TextView mTvBloggerName;

  @NonNull
  public final TextView mTvCheck;

  @NonNull
  public final TextView mTvCollect;

  @NonNull
  public final TextView mTvPicInfo;

  /**
   * Declared with the SaleNumberTextView type, so bind requires the view under mTvPrice to be that
   * class or a subclass.
   */
  @NonNull
  public final SaleNumberTextView mTvPrice;

  @NonNull
  public final TextView mTvRegularPrice;

  @NonNull
  public final TextView mTvShopName;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Private; bind is its only caller and passes it only non-null views, so every field below is
   * set exactly once and never null.
   */
  private DialogCheckLinkAsTaobaoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull ConstraintLayout mClGoodsDetail,
      @NonNull CardView mCv, @NonNull IconFontTextView mIconShop, @NonNull ImageView mIconVideo,
      @NonNull ImageView mIvBloggerHeader, @NonNull IconFontTextView mIvClose,
      @NonNull ImageView mIvCover, @NonNull ImageView mIvPostCover, @NonNull LinearLayout mLlCollect,
      @NonNull LinearLayout mLlDownload, @NonNull LinearLayout mLlInfo,
      @NonNull LinearLayout mLlPicSearch, @NonNull TextView mTvBloggerName,
      @NonNull TextView mTvCheck, @NonNull TextView mTvCollect, @NonNull TextView mTvPicInfo,
      @NonNull SaleNumberTextView mTvPrice, @NonNull TextView mTvRegularPrice,
      @NonNull TextView mTvShopName, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mClGoodsDetail = mClGoodsDetail;
    this.mCv = mCv;
    this.mIconShop = mIconShop;
    this.mIconVideo = mIconVideo;
    this.mIvBloggerHeader = mIvBloggerHeader;
    this.mIvClose = mIvClose;
    this.mIvCover = mIvCover;
    this.mIvPostCover = mIvPostCover;
    this.mLlCollect = mLlCollect;
    this.mLlDownload = mLlDownload;
    this.mLlInfo = mLlInfo;
    this.mLlPicSearch = mLlPicSearch;
    this.mTvBloggerName = mTvBloggerName;
    this.mTvCheck = mTvCheck;
    this.mTvCollect = mTvCollect;
    this.mTvPicInfo = mTvPicInfo;
    this.mTvPrice = mTvPrice;
    this.mTvRegularPrice = mTvRegularPrice;
    this.mTvShopName = mTvShopName;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckLinkAsTaobaoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckLinkAsTaobaoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true, the addView below does it,
    // and it needs a non-null parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_check_link_as_taobao_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckLinkAsTaobaoItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Each of the 21 lookups records its id before searching, so when a view is missing the
    // catch-all code after the block knows which one it was.
    missingId: {
      id = R.id.mCl;
      // findChildViewById searches beneath rootView, so mCl is a separate ConstraintLayout nested
      // inside the root, not the root itself.
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mClGoodsDetail;
      ConstraintLayout mClGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (mClGoodsDetail == null) {
        break missingId;
      }

      id = R.id.mCv;
      CardView mCv = ViewBindings.findChildViewById(rootView, id);
      if (mCv == null) {
        break missingId;
      }

      id = R.id.mIconShop;
      IconFontTextView mIconShop = ViewBindings.findChildViewById(rootView, id);
      if (mIconShop == null) {
        break missingId;
      }

      id = R.id.mIconVideo;
      ImageView mIconVideo = ViewBindings.findChildViewById(rootView, id);
      if (mIconVideo == null) {
        break missingId;
      }

      id = R.id.mIvBloggerHeader;
      ImageView mIvBloggerHeader = ViewBindings.findChildViewById(rootView, id);
      if (mIvBloggerHeader == null) {
        break missingId;
      }

      id = R.id.mIvClose;
      IconFontTextView mIvClose = ViewBindings.findChildViewById(rootView, id);
      if (mIvClose == null) {
        break missingId;
      }

      id = R.id.mIvCover;
      ImageView mIvCover = ViewBindings.findChildViewById(rootView, id);
      if (mIvCover == null) {
        break missingId;
      }

      id = R.id.mIvPostCover;
      ImageView mIvPostCover = ViewBindings.findChildViewById(rootView, id);
      if (mIvPostCover == null) {
        break missingId;
      }

      id = R.id.mLlCollect;
      LinearLayout mLlCollect = ViewBindings.findChildViewById(rootView, id);
      if (mLlCollect == null) {
        break missingId;
      }

      id = R.id.mLlDownload;
      LinearLayout mLlDownload = ViewBindings.findChildViewById(rootView, id);
      if (mLlDownload == null) {
        break missingId;
      }

      id = R.id.mLlInfo;
      LinearLayout mLlInfo = ViewBindings.findChildViewById(rootView, id);
      if (mLlInfo == null) {
        break missingId;
      }

      id = R.id.mLlPicSearch;
      LinearLayout mLlPicSearch = ViewBindings.findChildViewById(rootView, id);
      if (mLlPicSearch == null) {
        break missingId;
      }

      id = R.id.mTvBloggerName;
      TextView mTvBloggerName = ViewBindings.findChildViewById(rootView, id);
      if (mTvBloggerName == null) {
        break missingId;
      }

      id = R.id.mTvCheck;
      TextView mTvCheck = ViewBindings.findChildViewById(rootView, id);
      if (mTvCheck == null) {
        break missingId;
      }

      id = R.id.mTvCollect;
      TextView mTvCollect = ViewBindings.findChildViewById(rootView, id);
      if (mTvCollect == null) {
        break missingId;
      }

      id = R.id.mTvPicInfo;
      TextView mTvPicInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvPicInfo == null) {
        break missingId;
      }

      id = R.id.mTvPrice;
      // findChildViewById is generic, so if a view with this id exists but is not a
      // SaleNumberTextView, the assignment throws ClassCastException instead of reaching the
      // missing-view report.
      SaleNumberTextView mTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvPrice == null) {
        break missingId;
      }

      id = R.id.mTvRegularPrice;
      TextView mTvRegularPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvRegularPrice == null) {
        break missingId;
      }

      id = R.id.mTvShopName;
      TextView mTvShopName = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopName == null) {
        break missingId;
      }

      // Last lookup: if only mTvTitle is missing, all twenty earlier searches succeed first, and
      // the error then names the mTvTitle id.
      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root element of the layout is not a
      // ConstraintLayout.
      return new DialogCheckLinkAsTaobaoItemBinding((ConstraintLayout) rootView, mCl,
          mClGoodsDetail, mCv, mIconShop, mIconVideo, mIvBloggerHeader, mIvClose, mIvCover,
          mIvPostCover, mLlCollect, mLlDownload, mLlInfo, mLlPicSearch, mTvBloggerName, mTvCheck,
          mTvCollect, mTvPicInfo, mTvPrice, mTvRegularPrice, mTvShopName, mTvTitle);
    }
    // Reached only through a break, so id always holds the id of the view that was not found;
    // getResourceName expands it to package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
