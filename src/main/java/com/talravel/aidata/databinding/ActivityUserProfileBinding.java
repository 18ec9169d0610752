/*
 * Binds the activity_user_profile layout to typed view references through the same
 * inflate-then-bind path: inflate loads the layout and delegates to bind, which resolves
 * twenty-five required views by id and hands them to the private constructor. The root FrameLayout
 * is stored twice, privately as rootLayout for getRoot and publicly as rootView, so both fields
 * refer to one instance. Every id comes from the app's own R class except the title's, which comes
 * from com.talravel.aidata.common.R. A missing view stops binding with a NullPointerException that
 * names the first absent id in lookup order.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityUserProfileBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same FrameLayout as the public rootView field.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final ConstraintLayout clCity;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clProfession;

  @NonNull
  public final ConstraintLayout clSex;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Not looked up by id: bind fills it with the cast root itself. It is therefore the very object
   * getRoot returns, and changes made through either field affect the same view.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvCity;

  /**
   * This and the other IconFontTextView fields need the layout to declare their id with that class
   * or a subclass. Otherwise the unchecked result of findChildViewById fails with
   * ClassCastException when it is assigned in bind.
   */
  @NonNull
  public final IconFontTextView tvCityIconRight;

  @NonNull
  public final TextView tvCityLabel;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final IconFontTextView tvCommentIconRight;

  @NonNull
  public final TextView tvCommentLabel;

  @NonNull
  public final IconFontTextView tvIconRight;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final IconFontTextView tvNickIconRight;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final IconFontTextView tvProfessionIconRight;

  @NonNull
  public final TextView tvProfessionLabel;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final IconFontTextView tvSexIconRight;

  @NonNull
  public final TextView tvSexLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root twice, first as rootLayout and again as rootView; bind passes the same
   * rootFrame for both.
   */
  private ActivityUserProfileBinding(@NonNull FrameLayout rootLayout,
      @NonNull ConstraintLayout clAvatar, @NonNull ConstraintLayout clCity,
      @NonNull ConstraintLayout clComment, @NonNull ConstraintLayout clName,
      @NonNull ConstraintLayout clProfession, @NonNull ConstraintLayout clSex,
      @NonNull ImageView ivAvatar, @NonNull FrameLayout rootView, @NonNull TextView tvCity,
      @NonNull IconFontTextView tvCityIconRight, @NonNull TextView tvCityLabel,
      @NonNull TextView tvComment, @NonNull IconFontTextView tvCommentIconRight,
      @NonNull TextView tvCommentLabel, @NonNull IconFontTextView tvIconRight,
      @NonNull TextView tvLabel, @NonNull TextView tvNameLabel, @NonNull TextView tvNick,
      @NonNull IconFontTextView tvNickIconRight, @NonNull TextView tvProfession,
      @NonNull IconFontTextView tvProfessionIconRight, @NonNull TextView tvProfessionLabel,
      @NonNull TextView tvSex, @NonNull IconFontTextView tvSexIconRight,
      @NonNull TextView tvSexLabel, @NonNull TextView tvTitle) {
    // Only stores references; nothing is validated here, because bind has already checked every
    // view for null.
    this.rootLayout = rootLayout;
    this.clAvatar = clAvatar;
    this.clCity = clCity;
    this.clComment = clComment;
    this.clName = clName;
    this.clProfession = clProfession;
    this.clSex = clSex;
    this.ivAvatar = ivAvatar;
    this.rootView = rootView;
    this.tvCity = tvCity;
    this.tvCityIconRight = tvCityIconRight;
    this.tvCityLabel = tvCityLabel;
    this.tvComment = tvComment;
    this.tvCommentIconRight = tvCommentIconRight;
    this.tvCommentLabel = tvCommentLabel;
    this.tvIconRight = tvIconRight;
    this.tvLabel = tvLabel;
    this.tvNameLabel = tvNameLabel;
    this.tvNick = tvNick;
    this.tvNickIconRight = tvNickIconRight;
    this.tvProfession = tvProfession;
    this.tvProfessionIconRight = tvProfessionIconRight;
    this.tvProfessionLabel = tvProfessionLabel;
    this.tvSex = tvSex;
    this.tvSexIconRight = tvSexIconRight;
    this.tvSexLabel = tvSexLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays unattached.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Attaching is done by hand
    // below, never by the inflater.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from inflate or from any other source, but that root must be a FrameLayout.
   */
  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it still holds the id whose lookup
    // came back null.
    int id;
    // Any null lookup breaks out of this block, skipping the return and reaching the throw at the
    // end.
    missingId: {
      id = R.id.cl_avatar;
      ConstraintLayout clAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }

      id = R.id.cl_city;
      ConstraintLayout clCity = ViewBindings.findChildViewById(rootView, id);
      if (clCity == null) {
        break missingId;
      }

      id = R.id.cl_comment;
      ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.cl_profession;
      ConstraintLayout clProfession = ViewBindings.findChildViewById(rootView, id);
      if (clProfession == null) {
        break missingId;
      }

      id = R.id.cl_sex;
      ConstraintLayout clSex = ViewBindings.findChildViewById(rootView, id);
      if (clSex == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The cast comes after the first seven lookups. A root missing one of those views therefore
      // reports the missing id, while a root of the wrong type that does contain them fails here
      // with ClassCastException.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_city_icon_right;
      IconFontTextView tvCityIconRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCityIconRight == null) {
        break missingId;
      }

      id = R.id.tv_city_label;
      TextView tvCityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCityLabel == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_icon_right;
      IconFontTextView tvCommentIconRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentIconRight == null) {
        break missingId;
      }

      id = R.id.tv_comment_label;
      TextView tvCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentLabel == null) {
        break missingId;
      }

      id = R.id.tv_icon_right;
      IconFontTextView tvIconRight = ViewBindings.findChildViewById(rootView, id);
      if (tvIconRight == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_nick_icon_right;
      IconFontTextView tvNickIconRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNickIconRight == null) {
        break missingId;
      }

      id = R.id.tv_profession;
      TextView tvProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvProfession == null) {
        break missingId;
      }

      id = R.id.tv_profession_icon_right;
      IconFontTextView tvProfessionIconRight = ViewBindings.findChildViewById(rootView, id);
      if (tvProfessionIconRight == null) {
        break missingId;
      }

      id = R.id.tv_profession_label;
      TextView tvProfessionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProfessionLabel == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sex_icon_right;
      IconFontTextView tvSexIconRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSexIconRight == null) {
        break missingId;
      }

      id = R.id.tv_sex_label;
      TextView tvSexLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSexLabel == null) {
        break missingId;
      }

      // This id is the only one taken from the shared com.talravel.aidata.common.R class rather
      // than the app's own R. The lookup and null check work the same way as for the other views.
      id = com.talravel.aidata.common.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootFrame fills both rootLayout and rootView. Many adjacent parameters share a type
      // (TextView, IconFontTextView, ConstraintLayout), so the argument order must match the
      // constructor exactly: a swap would compile but bind the wrong views.
      return new ActivityUserProfileBinding(rootFrame, clAvatar, clCity, clComment,
          clName, clProfession, clSex, ivAvatar, rootFrame, tvCity, tvCityIconRight, tvCityLabel,
          tvComment, tvCommentIconRight, tvCommentLabel, tvIconRight, tvLabel, tvNameLabel, tvNick,
          tvNickIconRight, tvProfession, tvProfessionIconRight, tvProfessionLabel, tvSex,
          tvSexIconRight, tvSexLabel, tvTitle);
    }
    // getResourceName gives the form package:id/entry, for example
    // "com.talravel.aidata:id/tv_nick". The failure is raised as NullPointerException, never as a
    // null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
