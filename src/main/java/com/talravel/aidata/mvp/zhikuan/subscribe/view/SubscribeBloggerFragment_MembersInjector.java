/*
 * Supplies SubscribeBloggerFragment's presenter through Dagger's MembersInjector contract. The
 * provider is stored when the injector is built and is queried only when injectMembers runs; the
 * write to the fragment's presenter field is passed to the BaseZkInjectFragment injector.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.view;

import com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.subscribe.presenter.SubscribeBloggerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeBloggerFragment_MembersInjector implements MembersInjector<SubscribeBloggerFragment> {
  /**
   * Kept unresolved: get() is called once per injectMembers call, so one injector can serve any
   * number of fragment instances.
   */
  private final Provider<SubscribeBloggerPresenter> mPresenterProvider;

  public SubscribeBloggerFragment_MembersInjector(
      Provider<SubscribeBloggerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubscribeBloggerFragment> create(
      Provider<SubscribeBloggerPresenter> mPresenterProvider) {
    return new SubscribeBloggerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubscribeBloggerFragment instance) {
    BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
