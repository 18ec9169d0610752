/*
 * Injects the presenter into an AddIntoInspirationActivity. It takes an
 * AddIntoInspirationPresenter from the Dagger provider it holds and hands it to
 * BaseInjectActivity_MembersInjector, which assigns the field the activity inherits from its base
 * activity.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.inspiration.present.AddIntoInspirationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddIntoInspirationActivity_MembersInjector implements MembersInjector<AddIntoInspirationActivity> {
  private final Provider<AddIntoInspirationPresenter> mPresenterProvider;

  public AddIntoInspirationActivity_MembersInjector(
      Provider<AddIntoInspirationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddIntoInspirationActivity> create(
      Provider<AddIntoInspirationPresenter> mPresenterProvider) {
    return new AddIntoInspirationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddIntoInspirationActivity instance) {
    // The provider is queried on every injection. Whether two activities end up sharing a
    // presenter therefore depends on how that provider was bound, not on this class.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
