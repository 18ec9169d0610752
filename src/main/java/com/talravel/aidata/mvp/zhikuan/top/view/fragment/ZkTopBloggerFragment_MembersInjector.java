/*
 * Wires a ZkTopBloggerPresenter into a ZkTopBloggerFragment for Dagger. Construction or the static
 * create captures the provider, and injectMembers resolves a presenter from it each time and
 * passes it to injectMPresenter on the base-fragment injector.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.top.presenter.ZkTopBloggerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZkTopBloggerFragment_MembersInjector implements MembersInjector<ZkTopBloggerFragment> {
  private final Provider<ZkTopBloggerPresenter> mPresenterProvider;

  public ZkTopBloggerFragment_MembersInjector(Provider<ZkTopBloggerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZkTopBloggerFragment> create(
      Provider<ZkTopBloggerPresenter> mPresenterProvider) {
    return new ZkTopBloggerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZkTopBloggerFragment instance) {
    // get is called on every injection, so whether repeated injections share a presenter depends
    // on how the provider's binding is scoped.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
