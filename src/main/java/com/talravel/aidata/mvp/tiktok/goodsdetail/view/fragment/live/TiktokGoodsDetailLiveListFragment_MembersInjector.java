/*
 * Injects a TiktokGoodsLiveListPresenter into a TiktokGoodsDetailLiveListFragment. Construction or
 * create only stores the provider, and nothing is taken from it until injectMembers runs. That
 * call then passes the presenter to the same base-fragment injector the sibling injectors use.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.live;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsLiveListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokGoodsDetailLiveListFragment_MembersInjector implements MembersInjector<TiktokGoodsDetailLiveListFragment> {
  /**
   * The only state the injector holds; it is final and set once, so one injector can serve any
   * number of fragments.
   */
  private final Provider<TiktokGoodsLiveListPresenter> mPresenterProvider;

  public TiktokGoodsDetailLiveListFragment_MembersInjector(
      Provider<TiktokGoodsLiveListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiktokGoodsDetailLiveListFragment> create(
      Provider<TiktokGoodsLiveListPresenter> mPresenterProvider) {
    return new TiktokGoodsDetailLiveListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokGoodsDetailLiveListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
