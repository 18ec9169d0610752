/*
 * Injects a TopListActivity's presenter: each injectMembers call takes a TopListPresent from the
 * provider stored at construction and passes it to the base activity injector, which assigns the
 * field.
 */
package com.talravel.aidata.mvp.zhikuan.toplist.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.toplist.present.TopListPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopListActivity_MembersInjector implements MembersInjector<TopListActivity> {
  private final Provider<TopListPresent> mPresenterProvider;

  public TopListActivity_MembersInjector(Provider<TopListPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point equivalent to the constructor, returning the injector as its
   * MembersInjector interface type.
   */
  public static MembersInjector<TopListActivity> create(
      Provider<TopListPresent> mPresenterProvider) {
    return new TopListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopListActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
