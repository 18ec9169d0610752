/*
 * Lets Dagger fill the ZkTopPresenter of an InsTopFragment. The constructor or create keeps the
 * provider, and injectMembers later draws one presenter from it and passes fragment and presenter
 * to BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.top.presenter.ZkTopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsTopFragment_MembersInjector implements MembersInjector<InsTopFragment> {
  private final Provider<ZkTopPresenter> mPresenterProvider;

  public InsTopFragment_MembersInjector(Provider<ZkTopPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InsTopFragment> create(Provider<ZkTopPresenter> mPresenterProvider) {
    return new InsTopFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InsTopFragment instance) {
    // A presenter is drawn on every call, so injecting the same fragment twice requests a second
    // one from the provider.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
