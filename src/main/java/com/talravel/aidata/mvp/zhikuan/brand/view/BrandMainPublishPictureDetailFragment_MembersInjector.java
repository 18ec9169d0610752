/*
 * Wires a FindPictureBrandDetailPresent into a BrandMainPublishPictureDetailFragment. Construction
 * only captures the provider. Each injectMembers call requests a presenter and hands it, together
 * with the fragment, to the BaseZk setter.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view;

import com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPictureBrandDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandMainPublishPictureDetailFragment_MembersInjector implements MembersInjector<BrandMainPublishPictureDetailFragment> {
  private final Provider<FindPictureBrandDetailPresent> mPresenterProvider;

  public BrandMainPublishPictureDetailFragment_MembersInjector(
      Provider<FindPictureBrandDetailPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BrandMainPublishPictureDetailFragment> create(
      Provider<FindPictureBrandDetailPresent> mPresenterProvider) {
    return new BrandMainPublishPictureDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BrandMainPublishPictureDetailFragment instance) {
    // The provider's generic parameter fixes the presenter type, so the setter receives exactly
    // the FindPictureBrandDetailPresent binding and not the findpicture detail presenter used by
    // the Ins picture fragment.
    BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
