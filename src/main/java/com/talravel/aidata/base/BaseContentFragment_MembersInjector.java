/*
 * Fills a content fragment's presenter field from a provider: create wraps the provider, and
 * injectMembers pulls one presenter from it and stores it through injectMPresenter, which other
 * code can also call directly with a ready presenter.
 */
package com.talravel.aidata.base;

import com.talravel.aidata.common.frame.base.BaseContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseContentFragment_MembersInjector<T extends BaseContract.BasePresenter<?>>
    implements MembersInjector<BaseContentFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseContentFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BaseContract.BasePresenter<?>> MembersInjector<BaseContentFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseContentFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseContentFragment<T> instance) {
    // The provider is asked once per injected fragment, so whether fragments share a presenter
    // depends on how that provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BaseContract.BasePresenter<?>> void injectMPresenter(
      BaseContentFragment<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
