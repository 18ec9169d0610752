/*
 * Injects a presenter of type T, bounded by BaseTopPresenter, into a BaseTopFragment once the
 * fragment exists. The provider given to create() is stored, and each injectMembers call obtains a
 * presenter from it and passes both fragment and presenter to the shared
 * BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.base.BaseTopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseTopFragment_MembersInjector<T extends BaseTopPresenter<?>> implements MembersInjector<BaseTopFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseTopFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BaseTopPresenter<?>> MembersInjector<BaseTopFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseTopFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseTopFragment<T> instance) {
    // A presenter is requested from the provider on each call rather than once when the injector
    // is built.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
