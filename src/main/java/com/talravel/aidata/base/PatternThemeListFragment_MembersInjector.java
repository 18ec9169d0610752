/*
 * Wires a ProxyPatternThemeListPresenter into a PatternThemeListFragment: the provider passed to
 * create or the constructor is kept, and each injectMembers call takes one presenter from it and
 * hands it to BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.base;

import com.talravel.aidata.base.presenter.ProxyPatternThemeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatternThemeListFragment_MembersInjector
    implements MembersInjector<PatternThemeListFragment> {
  /**
   * Final and set once, so the presenter source cannot change after construction.
   */
  private final Provider<ProxyPatternThemeListPresenter> mPresenterProvider;

  public PatternThemeListFragment_MembersInjector(
      Provider<ProxyPatternThemeListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PatternThemeListFragment> create(
      Provider<ProxyPatternThemeListPresenter> mPresenterProvider) {
    return new PatternThemeListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PatternThemeListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
