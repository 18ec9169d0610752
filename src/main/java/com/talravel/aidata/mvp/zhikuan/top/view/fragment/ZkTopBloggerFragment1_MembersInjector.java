/*
 * Injects a ZkTopBloggerPresenter into a ZkTopBloggerFragment1 under Dagger's MembersInjector
 * contract. The presenter type matches the ZkTopBloggerFragment injector, and the assignment is
 * delegated to BaseInjectFragment_MembersInjector, so both fragments go through one injection
 * path.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.top.presenter.ZkTopBloggerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The provider is final and set once, so one injector instance can serve many fragments, drawing a
 * presenter per injectMembers call.
 */
public final class ZkTopBloggerFragment1_MembersInjector implements MembersInjector<ZkTopBloggerFragment1> {
  private final Provider<ZkTopBloggerPresenter> mPresenterProvider;

  public ZkTopBloggerFragment1_MembersInjector(Provider<ZkTopBloggerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZkTopBloggerFragment1> create(
      Provider<ZkTopBloggerPresenter> mPresenterProvider) {
    return new ZkTopBloggerFragment1_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZkTopBloggerFragment1 instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
