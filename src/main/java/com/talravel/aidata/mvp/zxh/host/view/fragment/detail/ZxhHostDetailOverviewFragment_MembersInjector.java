/*
 * Injects a ZxhHostDetailOverviewPresenter into a ZxhHostDetailOverviewFragment. The provider
 * given to create is kept, and every injectMembers call takes a presenter from it and passes it to
 * BaseInjectFragment_MembersInjector, the same route the other host fragments use.
 */
package com.talravel.aidata.mvp.zxh.host.view.fragment.detail;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zxh.host.presenter.ZxhHostDetailOverviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZxhHostDetailOverviewFragment_MembersInjector implements MembersInjector<ZxhHostDetailOverviewFragment> {
  private final Provider<ZxhHostDetailOverviewPresenter> mPresenterProvider;

  public ZxhHostDetailOverviewFragment_MembersInjector(
      Provider<ZxhHostDetailOverviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZxhHostDetailOverviewFragment> create(
      Provider<ZxhHostDetailOverviewPresenter> mPresenterProvider) {
    return new ZxhHostDetailOverviewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZxhHostDetailOverviewFragment instance) {
    // The fragment must be injected before it uses its presenter; until then the base field is set
    // by nothing shown here.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
