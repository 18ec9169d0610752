/*
 * Injects a HostDetailFansPresenter into a HostDetailFansFragment. create wraps the provider, and
 * each injectMembers call fetches a presenter and delegates the assignment to
 * BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.host.presenter.HostDetailFansPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HostDetailFansFragment_MembersInjector implements
    MembersInjector<HostDetailFansFragment> {
  private final Provider<HostDetailFansPresenter> mPresenterProvider;

  public HostDetailFansFragment_MembersInjector(
      Provider<HostDetailFansPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HostDetailFansFragment> create(
      Provider<HostDetailFansPresenter> mPresenterProvider) {
    return new HostDetailFansFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HostDetailFansFragment instance) {
    // The instance is passed as is, so the base injector receives the already-constructed fragment
    // along with the provider's current presenter.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
