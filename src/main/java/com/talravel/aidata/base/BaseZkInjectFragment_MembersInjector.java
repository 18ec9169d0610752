/*
 * Puts a presenter into a BaseZkInjectFragment for Dagger. create wraps a presenter provider, and
 * injectMembers takes one presenter from it and hands it to the static injectMPresenter. Other
 * injectors can call injectMPresenter directly with a presenter they already hold.
 */
package com.talravel.aidata.base;

import com.talravel.aidata.common.frame.base.BaseContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseZkInjectFragment_MembersInjector<T extends BaseContract.BasePresenter<?>> implements MembersInjector<BaseZkInjectFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseZkInjectFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BaseContract.BasePresenter<?>> MembersInjector<BaseZkInjectFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseZkInjectFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseZkInjectFragment<T> instance) {
    // get() is called once per injection, so what comes back, a new presenter or a shared one,
    // depends on how the provider was bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BaseContract.BasePresenter<?>> void injectMPresenter(
      BaseZkInjectFragment<T> instance, T mPresenter) {
    // This is a direct field write, so mPresenter must stay visible to this same-package class.
    instance.mPresenter = mPresenter;
  }
}
