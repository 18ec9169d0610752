/*
 * Gives a TaoBaoGoodsDetailActivity its TaoBaoGoodsDetailPresenter after the activity is
 * constructed. create wraps a presenter provider in an injector. injectMembers fetches a presenter
 * from that provider and hands it, with the activity, to the shared base-activity injector.
 */
package com.talravel.aidata.mvp.aidata.goods.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.goods.presenter.TaoBaoGoodsDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaoBaoGoodsDetailActivity_MembersInjector implements MembersInjector<TaoBaoGoodsDetailActivity> {
  private final Provider<TaoBaoGoodsDetailPresenter> mPresenterProvider;

  public TaoBaoGoodsDetailActivity_MembersInjector(
      Provider<TaoBaoGoodsDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaoBaoGoodsDetailActivity> create(
      Provider<TaoBaoGoodsDetailPresenter> mPresenterProvider) {
    return new TaoBaoGoodsDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaoBaoGoodsDetailActivity instance) {
    // The presenter is fetched here on each call rather than being stored, so it comes from the
    // provider at injection time.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
