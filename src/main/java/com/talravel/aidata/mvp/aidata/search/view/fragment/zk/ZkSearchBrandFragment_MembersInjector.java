/*
 * Injects a SearchBrandPresent, taken from the held provider at injection time, into
 * ZkSearchBrandFragment through the base-fragment injector's injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.search.presenter.SearchBrandPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZkSearchBrandFragment_MembersInjector implements MembersInjector<ZkSearchBrandFragment> {
  private final Provider<SearchBrandPresent> mPresenterProvider;

  public ZkSearchBrandFragment_MembersInjector(
      Provider<SearchBrandPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZkSearchBrandFragment> create(
      Provider<SearchBrandPresent> mPresenterProvider) {
    return new ZkSearchBrandFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZkSearchBrandFragment instance) {
    // The presenter is resolved here, not at construction. Each injection therefore gets whatever
    // the provider returns at that moment.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
