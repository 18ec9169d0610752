/*
 * Gives a PublishDetailActivity its PublishDetailPresent. The injector stores the presenter
 * provider, and injectMembers takes one presenter from it and passes the activity and presenter to
 * the base activity injector's presenter method.
 */
package com.talravel.aidata.mvp.zhikuan.publish.view;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.publish.present.PublishDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishDetailActivity_MembersInjector implements MembersInjector<PublishDetailActivity> {
  /**
   * This provider is the only state the injector keeps. It is read once per injection.
   */
  private final Provider<PublishDetailPresent> mPresenterProvider;

  public PublishDetailActivity_MembersInjector(Provider<PublishDetailPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PublishDetailActivity> create(
      Provider<PublishDetailPresent> mPresenterProvider) {
    return new PublishDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PublishDetailActivity instance) {
    // Delegates to the activity-side base injector, not the fragment one, because
    // PublishDetailActivity is handled through the activity base.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
