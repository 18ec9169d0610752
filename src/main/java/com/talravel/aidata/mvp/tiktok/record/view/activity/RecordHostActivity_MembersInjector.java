/*
 * Fills the presenter dependency of a RecordHostActivity once the activity exists: injectMembers
 * pulls a presenter from the provider and passes it, with the activity, to the base-activity
 * injector's injectMPresenter.
 */
package com.talravel.aidata.mvp.tiktok.record.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.tiktok.record.presenter.RecordHostPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordHostActivity_MembersInjector implements MembersInjector<RecordHostActivity> {
  private final Provider<RecordHostPresenter> mPresenterProvider;

  public RecordHostActivity_MembersInjector(Provider<RecordHostPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecordHostActivity> create(
      Provider<RecordHostPresenter> mPresenterProvider) {
    return new RecordHostActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecordHostActivity instance) {
    // The provider is asked again on every call, so injecting the same activity twice hands it
    // whatever the provider returns the second time.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
