/*
 * Injects a ZxhHostListPresenter into a ZxhHostListFragment for Dagger. create stores the
 * provider, and injectMembers reads one presenter from it and passes it to the base fragment's
 * injector.
 */
package com.talravel.aidata.mvp.zxh.host.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zxh.host.presenter.ZxhHostListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZxhHostListFragment_MembersInjector implements MembersInjector<ZxhHostListFragment> {
  private final Provider<ZxhHostListPresenter> mPresenterProvider;

  public ZxhHostListFragment_MembersInjector(Provider<ZxhHostListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZxhHostListFragment> create(
      Provider<ZxhHostListPresenter> mPresenterProvider) {
    return new ZxhHostListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZxhHostListFragment instance) {
    // One get() per injected fragment, so two fragments share a presenter only if its binding is
    // scoped.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
