/*
 * Supplies a TaoBaoLeaderBoardGoodsListFragment with its TaoLeaderBoardGoodsListPresenter after
 * the fragment is constructed. create() wraps the presenter provider, and injectMembers obtains a
 * presenter from it and passes it to BaseInjectFragment_MembersInjector.injectMPresenter, the
 * routine all fragment injectors use for the assignment.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.top.presenter.TaoLeaderBoardGoodsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaoBaoLeaderBoardGoodsListFragment_MembersInjector implements MembersInjector<TaoBaoLeaderBoardGoodsListFragment> {
  private final Provider<TaoLeaderBoardGoodsListPresenter> mPresenterProvider;

  public TaoBaoLeaderBoardGoodsListFragment_MembersInjector(
      Provider<TaoLeaderBoardGoodsListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaoBaoLeaderBoardGoodsListFragment> create(
      Provider<TaoLeaderBoardGoodsListPresenter> mPresenterProvider) {
    return new TaoBaoLeaderBoardGoodsListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaoBaoLeaderBoardGoodsListFragment instance) {
    // Whether each fragment gets its own presenter depends on the provider; with the unscoped
    // presenter factory, every call builds a new one.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
