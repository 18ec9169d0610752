/*
 * Attaches a ProxyBloggerListPresenter to a ZhiKuanBloggerListFragment: create builds the injector
 * around a presenter provider, and injectMembers fetches a presenter per call and delegates the
 * assignment to BaseInjectFragment_MembersInjector.injectMPresenter, the same path the palette,
 * picture and topic list injectors here take.
 */
package com.talravel.aidata.base.base_list.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.base.presenter.ProxyBloggerListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZhiKuanBloggerListFragment_MembersInjector
    implements MembersInjector<ZhiKuanBloggerListFragment> {
  private final Provider<ProxyBloggerListPresenter> mPresenterProvider;

  public ZhiKuanBloggerListFragment_MembersInjector(
      Provider<ProxyBloggerListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZhiKuanBloggerListFragment> create(
      Provider<ProxyBloggerListPresenter> mPresenterProvider) {
    return new ZhiKuanBloggerListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZhiKuanBloggerListFragment instance) {
    // get is called on each injection, not once at construction.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
