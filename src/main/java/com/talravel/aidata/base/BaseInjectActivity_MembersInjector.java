package com.talravel.aidata.base;

import com.talravel.aidata.common.frame.base.BaseContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts a presenter into a BaseInjectActivity's mPresenter field. The per-activity injectors and the
 * activity component call the static injectMPresenter for the inherited field.
 */
public final class BaseInjectActivity_MembersInjector<T extends BaseContract.BasePresenter<?>>
    implements MembersInjector<BaseInjectActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseInjectActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BaseContract.BasePresenter<?>> MembersInjector<BaseInjectActivity<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseInjectActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseInjectActivity<T> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BaseContract.BasePresenter<?>> void injectMPresenter(
      BaseInjectActivity<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
