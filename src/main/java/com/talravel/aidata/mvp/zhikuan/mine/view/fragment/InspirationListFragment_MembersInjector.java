/*
 * Sets the presenter field that InspirationListFragment inherits, taking an InspirationListPresent
 * from the Dagger provider supplied to the constructor or to create. The actual assignment is
 * delegated to BaseZkInjectFragment_MembersInjector.
 */
package com.talravel.aidata.mvp.zhikuan.mine.view.fragment;

import com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.mine.present.InspirationListPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspirationListFragment_MembersInjector implements MembersInjector<InspirationListFragment> {
  private final Provider<InspirationListPresent> mPresenterProvider;

  public InspirationListFragment_MembersInjector(
      Provider<InspirationListPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InspirationListFragment> create(
      Provider<InspirationListPresent> mPresenterProvider) {
    return new InspirationListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InspirationListFragment instance) {
    // The provider is read at injection time, not when the injector is built. A single injector
    // therefore serves any number of fragments.
    BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
