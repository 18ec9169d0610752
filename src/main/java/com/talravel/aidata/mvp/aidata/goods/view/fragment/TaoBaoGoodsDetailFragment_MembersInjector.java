/*
 * Gives a TaoBaoGoodsDetailFragment a GoodsDetailPresenter, not a TaoBaoGoodsDetailPresenter,
 * after the fragment is created. create wraps that presenter's provider. injectMembers fetches a
 * presenter and passes it, with the fragment, to the shared base-fragment injector.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaoBaoGoodsDetailFragment_MembersInjector implements MembersInjector<TaoBaoGoodsDetailFragment> {
  private final Provider<GoodsDetailPresenter> mPresenterProvider;

  public TaoBaoGoodsDetailFragment_MembersInjector(
      Provider<GoodsDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaoBaoGoodsDetailFragment> create(
      Provider<GoodsDetailPresenter> mPresenterProvider) {
    return new TaoBaoGoodsDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaoBaoGoodsDetailFragment instance) {
    // The presenter type handed over here is the one held by mPresenterProvider, which is
    // GoodsDetailPresenter.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
