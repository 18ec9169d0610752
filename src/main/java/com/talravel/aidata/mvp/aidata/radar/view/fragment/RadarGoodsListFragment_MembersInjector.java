/*
 * Supplies a RadarGoodsListFragment with a RadarGoodsListPresent through Dagger's MembersInjector
 * contract. The actual assignment is left to the same fragment base-class helper the other
 * fragment injectors here call.
 */
package com.talravel.aidata.mvp.aidata.radar.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.radar.present.RadarGoodsListPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RadarGoodsListFragment_MembersInjector implements MembersInjector<RadarGoodsListFragment> {
  private final Provider<RadarGoodsListPresent> mPresenterProvider;

  public RadarGoodsListFragment_MembersInjector(
      Provider<RadarGoodsListPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RadarGoodsListFragment> create(
      Provider<RadarGoodsListPresent> mPresenterProvider) {
    return new RadarGoodsListFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Each call resolves the provider once and passes that presenter on; whether the fragment gets a
   * new or a reused instance depends on what the provider returns.
   */
  @Override
  public void injectMembers(RadarGoodsListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
