/*
 * Fills in the presenter of an existing NewsRadarActivity. The injector keeps a provider of
 * NewsRadarPresent, and each injectMembers call passes one presenter obtained from it to the
 * activity base-class helper.
 */
package com.talravel.aidata.mvp.aidata.radar.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.radar.present.NewsRadarPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsRadarActivity_MembersInjector implements MembersInjector<NewsRadarActivity> {
  private final Provider<NewsRadarPresent> mPresenterProvider;

  public NewsRadarActivity_MembersInjector(Provider<NewsRadarPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsRadarActivity> create(
      Provider<NewsRadarPresent> mPresenterProvider) {
    return new NewsRadarActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The activity must already be constructed. This method sets no fields itself and asks the
   * provider anew on every call, so injecting twice performs two lookups.
   */
  @Override
  public void injectMembers(NewsRadarActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
