/*
 * Gives a lazy-load picture fragment its presenter, any BasePicturePresenter subtype chosen by T:
 * the stored provider is queried in injectMembers and the result goes, with the fragment, to
 * BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePictureLazyLoadFragment_MembersInjector<T extends BasePicturePresenter<?>>
    implements MembersInjector<BasePictureLazyLoadFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BasePictureLazyLoadFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePicturePresenter<?>> MembersInjector<BasePictureLazyLoadFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BasePictureLazyLoadFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BasePictureLazyLoadFragment<T> instance) {
    // Calling injectMembers again queries the provider again.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
