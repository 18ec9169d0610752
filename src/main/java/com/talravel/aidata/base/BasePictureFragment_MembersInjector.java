/*
 * Sets up a picture fragment with a presenter bounded by BasePicturePresenter: create or the
 * constructor keeps the provider, and injectMembers fetches one presenter and delegates storing it
 * to BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePictureFragment_MembersInjector<T extends BasePicturePresenter<?>>
    implements MembersInjector<BasePictureFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BasePictureFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePicturePresenter<?>> MembersInjector<BasePictureFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BasePictureFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BasePictureFragment<T> instance) {
    // A fresh get happens on every injection call.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
