/*
 * Injects a ProxyTopicListPresenter into a ZhiKuanTopicListFragment: the only state is the
 * presenter provider given to create or the constructor, and injectMembers gets a presenter from
 * it and delegates storage to BaseInjectFragment_MembersInjector.injectMPresenter like the other
 * list-fragment injectors.
 */
package com.talravel.aidata.base.base_list.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.base.presenter.ProxyTopicListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZhiKuanTopicListFragment_MembersInjector
    implements MembersInjector<ZhiKuanTopicListFragment> {
  private final Provider<ProxyTopicListPresenter> mPresenterProvider;

  public ZhiKuanTopicListFragment_MembersInjector(
      Provider<ProxyTopicListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZhiKuanTopicListFragment> create(
      Provider<ProxyTopicListPresenter> mPresenterProvider) {
    return new ZhiKuanTopicListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZhiKuanTopicListFragment instance) {
    // The presenter is fetched here on every call rather than cached in the injector.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
