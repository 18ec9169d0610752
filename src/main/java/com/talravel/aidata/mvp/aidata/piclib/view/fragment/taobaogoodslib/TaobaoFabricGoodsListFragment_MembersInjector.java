/*
 * Injects a TaobaoFabricGoodsListFragment with a ProxyHomeTaoBaoGoodsBeanPresenter. The
 * constructor or create stores the provider, and injectMembers is then called with the fragment.
 * It reads the provider and delegates the injection to
 * BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.home.presenter.ProxyHomeTaoBaoGoodsBeanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaobaoFabricGoodsListFragment_MembersInjector implements MembersInjector<TaobaoFabricGoodsListFragment> {
  /**
   * Not read during construction, so the provider is first queried only when injectMembers runs.
   */
  private final Provider<ProxyHomeTaoBaoGoodsBeanPresenter> mPresenterProvider;

  public TaobaoFabricGoodsListFragment_MembersInjector(
      Provider<ProxyHomeTaoBaoGoodsBeanPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaobaoFabricGoodsListFragment> create(
      Provider<ProxyHomeTaoBaoGoodsBeanPresenter> mPresenterProvider) {
    return new TaobaoFabricGoodsListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaobaoFabricGoodsListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
