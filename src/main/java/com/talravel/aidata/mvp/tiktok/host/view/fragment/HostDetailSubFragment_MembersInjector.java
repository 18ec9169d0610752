/*
 * Hands a HostDetailSubFragment its HostDetailSubPresenter for Dagger. Either create or the
 * constructor stores a presenter Provider. Later, injectMembers fetches one presenter from it and
 * passes it, with the fragment, to BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.host.presenter.HostDetailSubPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HostDetailSubFragment_MembersInjector implements MembersInjector<HostDetailSubFragment> {
  private final Provider<HostDetailSubPresenter> mPresenterProvider;

  public HostDetailSubFragment_MembersInjector(Provider<HostDetailSubPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HostDetailSubFragment> create(
      Provider<HostDetailSubPresenter> mPresenterProvider) {
    return new HostDetailSubFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HostDetailSubFragment instance) {
    // get() is called here on every injection rather than once in the constructor, so the provider
    // is not touched until a fragment is actually injected.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
