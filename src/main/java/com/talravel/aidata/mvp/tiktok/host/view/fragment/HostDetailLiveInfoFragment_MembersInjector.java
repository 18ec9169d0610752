/*
 * Injects a HostDetailLiveInfoPresenter into a HostDetailLiveInfoFragment. The class only stores a
 * provider, and its one injection call reads from it and forwards to the base-fragment injector.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.host.presenter.HostDetailLiveInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HostDetailLiveInfoFragment_MembersInjector implements MembersInjector<HostDetailLiveInfoFragment> {
  private final Provider<HostDetailLiveInfoPresenter> mPresenterProvider;

  public HostDetailLiveInfoFragment_MembersInjector(
      Provider<HostDetailLiveInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector and not on this concrete
   * class.
   */
  public static MembersInjector<HostDetailLiveInfoFragment> create(
      Provider<HostDetailLiveInfoPresenter> mPresenterProvider) {
    return new HostDetailLiveInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HostDetailLiveInfoFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
