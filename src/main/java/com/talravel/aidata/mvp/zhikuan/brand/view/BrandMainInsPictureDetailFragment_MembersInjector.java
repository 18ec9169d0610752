/*
 * Injects a FindPictureDetailPresent, a presenter type from the findpicture package, into a
 * BrandMainInsPictureDetailFragment. The provider is held from construction and read only inside
 * injectMembers, whose result is passed to the BaseInject setter.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPictureDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandMainInsPictureDetailFragment_MembersInjector implements MembersInjector<BrandMainInsPictureDetailFragment> {
  /**
   * Left unread until injection, so building the injector does not create a presenter.
   */
  private final Provider<FindPictureDetailPresent> mPresenterProvider;

  public BrandMainInsPictureDetailFragment_MembersInjector(
      Provider<FindPictureDetailPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BrandMainInsPictureDetailFragment> create(
      Provider<FindPictureDetailPresent> mPresenterProvider) {
    return new BrandMainInsPictureDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BrandMainInsPictureDetailFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
