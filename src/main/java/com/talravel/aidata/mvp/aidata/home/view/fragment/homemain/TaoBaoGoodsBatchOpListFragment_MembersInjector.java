/*
 * Injects a ProxyHomeTaoBaoGoodsBeanPresenter as the presenter of a
 * TaoBaoGoodsBatchOpListFragment. The injector keeps one provider and reads it on every
 * injectMembers call.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.home.presenter.ProxyHomeTaoBaoGoodsBeanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaoBaoGoodsBatchOpListFragment_MembersInjector implements MembersInjector<TaoBaoGoodsBatchOpListFragment> {
  private final Provider<ProxyHomeTaoBaoGoodsBeanPresenter> mPresenterProvider;

  public TaoBaoGoodsBatchOpListFragment_MembersInjector(
      Provider<ProxyHomeTaoBaoGoodsBeanPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaoBaoGoodsBatchOpListFragment> create(
      Provider<ProxyHomeTaoBaoGoodsBeanPresenter> mPresenterProvider) {
    return new TaoBaoGoodsBatchOpListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaoBaoGoodsBatchOpListFragment instance) {
    // The fragment gets only a presenter here. The value from get() is written into the base
    // type's field through the shared helper, so repeated injection overwrites it.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
