/*
 * Supplies each TikTokCooperationFragment it is given with a TikTokHostCoopPresenter through
 * Dagger's MembersInjector contract.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.host.presenter.TikTokHostCoopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TikTokCooperationFragment_MembersInjector implements MembersInjector<TikTokCooperationFragment> {
  /**
   * The constructor does not check this provider for null, so a null provider only fails, with a
   * NullPointerException, when injectMembers first calls get().
   */
  private final Provider<TikTokHostCoopPresenter> mPresenterProvider;

  public TikTokCooperationFragment_MembersInjector(
      Provider<TikTokHostCoopPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TikTokCooperationFragment> create(
      Provider<TikTokHostCoopPresenter> mPresenterProvider) {
    return new TikTokCooperationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TikTokCooperationFragment instance) {
    // The base fragment injector performs the assignment, so each injection writes the inherited
    // presenter member.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
