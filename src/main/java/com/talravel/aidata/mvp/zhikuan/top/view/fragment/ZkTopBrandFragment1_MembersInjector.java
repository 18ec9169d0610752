/*
 * Fills a ZkTopBrandFragment1 with a ZkTopBrandPresenter under Dagger's MembersInjector contract.
 * The stored provider is consulted only inside injectMembers, which forwards the resulting
 * presenter and the fragment to the shared BaseInjectFragment_MembersInjector helper.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.top.presenter.ZkTopBrandPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZkTopBrandFragment1_MembersInjector implements MembersInjector<ZkTopBrandFragment1> {
  private final Provider<ZkTopBrandPresenter> mPresenterProvider;

  public ZkTopBrandFragment1_MembersInjector(Provider<ZkTopBrandPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * The factory just builds a new injector around the provider and resolves nothing itself.
   */
  public static MembersInjector<ZkTopBrandFragment1> create(
      Provider<ZkTopBrandPresenter> mPresenterProvider) {
    return new ZkTopBrandFragment1_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZkTopBrandFragment1 instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
