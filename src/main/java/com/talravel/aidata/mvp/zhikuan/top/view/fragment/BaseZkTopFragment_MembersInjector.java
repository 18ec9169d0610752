/*
 * Lets Dagger fill the presenter of a BaseZkTopFragment whose presenter type T is any
 * BaseTopPresenter subtype. The provider is kept at construction, and each injectMembers call asks
 * it for a presenter and forwards it to the shared base-fragment injector.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.base.BaseTopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseZkTopFragment_MembersInjector<T extends BaseTopPresenter<?>> implements MembersInjector<BaseZkTopFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseZkTopFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BaseTopPresenter<?>> MembersInjector<BaseZkTopFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseZkTopFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseZkTopFragment<T> instance) {
    // Provider.get runs on every call, so the binding's scope decides whether fragments share a
    // presenter.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
