/*
 * Sets the presenter on a FashionShootsDetailActivity that already exists. The injector holds the
 * presenter provider it was given at creation, and injectMembers resolves it and passes the result
 * to BaseInjectActivity_MembersInjector, which performs the assignment.
 */
package com.talravel.aidata.mvp.zhikuan.fashion_shoots.view;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.fashion_shoots.presenter.FashionShootsDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FashionShootsDetailActivity_MembersInjector implements MembersInjector<FashionShootsDetailActivity> {
  private final Provider<FashionShootsDetailPresenter> mPresenterProvider;

  public FashionShootsDetailActivity_MembersInjector(
      Provider<FashionShootsDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FashionShootsDetailActivity> create(
      Provider<FashionShootsDetailPresenter> mPresenterProvider) {
    return new FashionShootsDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FashionShootsDetailActivity instance) {
    // Each call asks the provider again, so injecting the same activity twice may replace its
    // presenter with another instance, depending on the provider.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
