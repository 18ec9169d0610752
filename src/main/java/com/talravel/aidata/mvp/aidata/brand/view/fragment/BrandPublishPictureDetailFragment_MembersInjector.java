/*
 * Gives a BrandPublishPictureDetailFragment a FindPictureBrandDetailPresent from the stored
 * provider. This presenter type is distinct from the FindPictureDetailPresent used by the Ins
 * picture fragment, though both fragments inject in the same way.
 */
package com.talravel.aidata.mvp.aidata.brand.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPictureBrandDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandPublishPictureDetailFragment_MembersInjector implements MembersInjector<BrandPublishPictureDetailFragment> {
  private final Provider<FindPictureBrandDetailPresent> mPresenterProvider;

  public BrandPublishPictureDetailFragment_MembersInjector(
      Provider<FindPictureBrandDetailPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BrandPublishPictureDetailFragment> create(
      Provider<FindPictureBrandDetailPresent> mPresenterProvider) {
    return new BrandPublishPictureDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BrandPublishPictureDetailFragment instance) {
    // Each injection asks the provider again. The actual field assignment is done by the fragment
    // base injector, shared by the fragment injectors shown.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
