/*
 * Supplies a HostDetailVideoListFragment with a HostDetailVideoPresenter for Dagger. create or the
 * constructor keeps a provider, and injectMembers fetches one presenter and passes it to the
 * base-fragment injector.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.host.presenter.HostDetailVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HostDetailVideoListFragment_MembersInjector implements MembersInjector<HostDetailVideoListFragment> {
  /**
   * Declared with the presenter's exact type, so only a HostDetailVideoPresenter provider can be
   * wired in.
   */
  private final Provider<HostDetailVideoPresenter> mPresenterProvider;

  public HostDetailVideoListFragment_MembersInjector(
      Provider<HostDetailVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HostDetailVideoListFragment> create(
      Provider<HostDetailVideoPresenter> mPresenterProvider) {
    return new HostDetailVideoListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HostDetailVideoListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
