/*
 * Injects a RecordShopPresenter into a RecordShopActivity. The constructor and create only keep
 * the provider. injectMembers fetches the presenter at injection time and delegates the assignment
 * to BaseInjectActivity_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.shop.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.shop.presenter.RecordShopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordShopActivity_MembersInjector implements MembersInjector<RecordShopActivity> {
  private final Provider<RecordShopPresenter> mPresenterProvider;

  public RecordShopActivity_MembersInjector(Provider<RecordShopPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecordShopActivity> create(
      Provider<RecordShopPresenter> mPresenterProvider) {
    return new RecordShopActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecordShopActivity instance) {
    // Fetching here rather than in the constructor delays building the presenter until an activity
    // instance is actually injected.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
