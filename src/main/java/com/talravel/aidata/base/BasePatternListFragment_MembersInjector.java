/*
 * Injects a ProxyPatternListPresenter into a BasePatternListFragment: the provider is fixed at
 * construction or through create, and each injectMembers call fetches a presenter and routes it
 * through BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.base;

import com.talravel.aidata.base.presenter.ProxyPatternListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePatternListFragment_MembersInjector
    implements MembersInjector<BasePatternListFragment> {
  private final Provider<ProxyPatternListPresenter> mPresenterProvider;

  public BasePatternListFragment_MembersInjector(
      Provider<ProxyPatternListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BasePatternListFragment> create(
      Provider<ProxyPatternListPresenter> mPresenterProvider) {
    return new BasePatternListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BasePatternListFragment instance) {
    // The presenter type is fixed here rather than generic, so this injector only fits
    // pattern-list fragments.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
