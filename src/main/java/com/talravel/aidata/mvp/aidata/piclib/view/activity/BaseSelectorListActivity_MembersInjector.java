/*
 * Injects the presenter of a generic BaseSelectorListActivity, whose type T is bound to a
 * BaseSelectorListContract presenter accepting that contract's View or a supertype; injectMembers
 * resolves a T and forwards it to the base activity injector.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.piclib.impl.BaseSelectorListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The type parameter ties the provider's presenter type to the activity's T, so a mismatched
 * provider fails to compile.
 */
public final class BaseSelectorListActivity_MembersInjector<T extends BaseSelectorListContract.Presenter<? super BaseSelectorListContract.View>> implements MembersInjector<BaseSelectorListActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseSelectorListActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BaseSelectorListContract.Presenter<? super BaseSelectorListContract.View>> MembersInjector<BaseSelectorListActivity<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseSelectorListActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseSelectorListActivity<T> instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
