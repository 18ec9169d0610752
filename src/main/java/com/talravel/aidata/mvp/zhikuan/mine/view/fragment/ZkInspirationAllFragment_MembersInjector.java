/*
 * Fills the inherited presenter field of ZkInspirationAllFragment with a WorkTabAllPresenter from
 * its Dagger provider. Unlike its sibling fragments in this package, it assigns through
 * BaseInjectFragment_MembersInjector rather than the Zk variant.
 */
package com.talravel.aidata.mvp.zhikuan.mine.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabAllPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZkInspirationAllFragment_MembersInjector implements MembersInjector<ZkInspirationAllFragment> {
  private final Provider<WorkTabAllPresenter> mPresenterProvider;

  public ZkInspirationAllFragment_MembersInjector(Provider<WorkTabAllPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZkInspirationAllFragment> create(
      Provider<WorkTabAllPresenter> mPresenterProvider) {
    return new ZkInspirationAllFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZkInspirationAllFragment instance) {
    // The presenter is fetched only here, so creating the injector through create does not yet
    // touch the provider.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
