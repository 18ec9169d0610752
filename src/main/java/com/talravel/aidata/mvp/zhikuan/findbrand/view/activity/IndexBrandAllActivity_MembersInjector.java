/*
 * Supplies an IndexBrandAllActivity with its presenter: the injector keeps a Provider, and each
 * injectMembers call asks it for an IndexBrandAllPresenter and passes that, together with the
 * activity, to the base activity injector.
 */
package com.talravel.aidata.mvp.zhikuan.findbrand.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.findbrand.present.IndexBrandAllPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexBrandAllActivity_MembersInjector implements MembersInjector<IndexBrandAllActivity> {
  private final Provider<IndexBrandAllPresenter> mPresenterProvider;

  public IndexBrandAllActivity_MembersInjector(Provider<IndexBrandAllPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Only wraps the provider, so nothing is requested from it until injectMembers runs.
   */
  public static MembersInjector<IndexBrandAllActivity> create(
      Provider<IndexBrandAllPresenter> mPresenterProvider) {
    return new IndexBrandAllActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IndexBrandAllActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
