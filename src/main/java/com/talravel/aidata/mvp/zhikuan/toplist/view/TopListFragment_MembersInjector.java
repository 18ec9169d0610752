/*
 * Sets TopListFragment's TopListPresent through Dagger. The provider is stored, then resolved on
 * each injectMembers call, with the BaseZkInjectFragment injector performing the field write.
 */
package com.talravel.aidata.mvp.zhikuan.toplist.view;

import com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.toplist.present.TopListPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopListFragment_MembersInjector implements MembersInjector<TopListFragment> {
  /**
   * Resolved per injection, not at construction.
   */
  private final Provider<TopListPresent> mPresenterProvider;

  public TopListFragment_MembersInjector(Provider<TopListPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TopListFragment> create(
      Provider<TopListPresent> mPresenterProvider) {
    return new TopListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopListFragment instance) {
    // Until this runs, this class has not given the fragment a presenter.
    BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
