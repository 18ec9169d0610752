/*
 * Supplies each HostVideoListFragment it is given with a HostDetailVideoPresenter, following
 * Dagger's MembersInjector contract and a presenter provider held by this injector.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.host.presenter.HostDetailVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HostVideoListFragment_MembersInjector implements MembersInjector<HostVideoListFragment> {
  private final Provider<HostDetailVideoPresenter> mPresenterProvider;

  public HostVideoListFragment_MembersInjector(
      Provider<HostDetailVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HostVideoListFragment> create(
      Provider<HostDetailVideoPresenter> mPresenterProvider) {
    return new HostVideoListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HostVideoListFragment instance) {
    // A presenter is requested from the provider on every call, and storing it is left to the base
    // fragment injector's injectMPresenter, so the target member is defined there, not here.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
