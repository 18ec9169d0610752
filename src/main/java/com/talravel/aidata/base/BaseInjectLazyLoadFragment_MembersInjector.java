/*
 * Supplies the presenter for a lazy-load fragment: create wraps a presenter provider, and
 * injectMembers takes one presenter from it per call and passes it, with the fragment, to
 * BaseInjectFragment_MembersInjector.injectMPresenter rather than assigning any field here.
 */
package com.talravel.aidata.base;

import com.talravel.aidata.common.frame.base.BaseContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseInjectLazyLoadFragment_MembersInjector<T extends BaseContract.BasePresenter<?>>
    implements MembersInjector<BaseInjectLazyLoadFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseInjectLazyLoadFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BaseContract.BasePresenter<?>> MembersInjector<BaseInjectLazyLoadFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseInjectLazyLoadFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseInjectLazyLoadFragment<T> instance) {
    // The provider's get runs on each call, so injecting the same fragment twice fetches twice.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
