/*
 * Fills the presenter field of a DesignDetailListFragment that already exists. create wraps a
 * presenter provider, and each injectMembers call asks that provider for a presenter and hands it
 * to the base fragment injector, which does the assignment.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.design.present.DesignDetailListPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DesignDetailListFragment_MembersInjector implements MembersInjector<DesignDetailListFragment> {
  private final Provider<DesignDetailListPresent> mPresenterProvider;

  public DesignDetailListFragment_MembersInjector(
      Provider<DesignDetailListPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DesignDetailListFragment> create(
      Provider<DesignDetailListPresent> mPresenterProvider) {
    return new DesignDetailListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DesignDetailListFragment instance) {
    // Each call asks the provider again, so whether fragments share one presenter depends on the
    // provider's scoping, not on this class.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
