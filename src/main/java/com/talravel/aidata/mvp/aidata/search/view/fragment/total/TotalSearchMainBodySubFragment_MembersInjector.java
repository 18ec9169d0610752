/*
 * Fills in the presenter of a TotalSearchMainBodySubFragment. A TotalSearchMainBodySubPresenter is
 * drawn from the held provider when injectMembers runs, and the assignment is delegated to the
 * base-fragment injector.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.total;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.search.presenter.TotalSearchMainBodySubPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TotalSearchMainBodySubFragment_MembersInjector implements MembersInjector<TotalSearchMainBodySubFragment> {
  private final Provider<TotalSearchMainBodySubPresenter> mPresenterProvider;

  public TotalSearchMainBodySubFragment_MembersInjector(
      Provider<TotalSearchMainBodySubPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point equivalent to the constructor. It returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<TotalSearchMainBodySubFragment> create(
      Provider<TotalSearchMainBodySubPresenter> mPresenterProvider) {
    return new TotalSearchMainBodySubFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TotalSearchMainBodySubFragment instance) {
    // Calling injectMembers twice on the same fragment requests a second presenter from the
    // provider and passes that one on as well.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
