/*
 * Injects the presenter into a RadarShopActivity for Dagger. It fetches a RadarShopPresent from
 * the stored provider and hands it to BaseInjectActivity_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.radar.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.radar.present.RadarShopPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RadarShopActivity_MembersInjector implements MembersInjector<RadarShopActivity> {
  private final Provider<RadarShopPresent> mPresenterProvider;

  public RadarShopActivity_MembersInjector(Provider<RadarShopPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point equivalent to the constructor; the provider is kept as it is and not
   * resolved until injectMembers runs.
   */
  public static MembersInjector<RadarShopActivity> create(
      Provider<RadarShopPresent> mPresenterProvider) {
    return new RadarShopActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RadarShopActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
