/*
 * Fills in the presenter of a BaseTaoBaoTopFragment after the fragment has been created, for any
 * presenter type T bounded by BaseTaoBaoTopPresenter. injectMembers takes one presenter from the
 * provider passed to create() and hands it to BaseInjectFragment_MembersInjector.injectMPresenter,
 * so all fragment injectors share one assignment routine.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.top.presenter.BaseTaoBaoTopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseTaoBaoTopFragment_MembersInjector<T extends BaseTaoBaoTopPresenter<?>> implements MembersInjector<BaseTaoBaoTopFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseTaoBaoTopFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BaseTaoBaoTopPresenter<?>> MembersInjector<BaseTaoBaoTopFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseTaoBaoTopFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseTaoBaoTopFragment<T> instance) {
    // The provider is queried on every injection, so whether two injections see the same presenter
    // depends on its scope.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
