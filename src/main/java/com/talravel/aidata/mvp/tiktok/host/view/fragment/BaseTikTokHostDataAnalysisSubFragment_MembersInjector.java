/*
 * Supplies the presenter to any BaseTikTokHostDataAnalysisSubFragment parameterized by a matching
 * presenter type T. injectMembers takes one T from the provider and delegates to
 * BaseInjectFragment_MembersInjector.injectMPresenter. Because the class is generic, one injector
 * type serves each concrete analysis fragment instead of needing a separate class per subclass.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.host.impl.BaseTikTokHostDataAnalysisSubContract;
import com.talravel.aidata.mvp.tiktok.host.presenter.BaseTikTokHostDataAnalysisSubPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The bound on T matches the fragment's own type parameter, so only presenters whose view type
 * extends BaseTikTokHostDataAnalysisSubContract.View can be injected.
 */
public final class BaseTikTokHostDataAnalysisSubFragment_MembersInjector<T extends
    BaseTikTokHostDataAnalysisSubPresenter<? extends BaseTikTokHostDataAnalysisSubContract.View>> implements MembersInjector<BaseTikTokHostDataAnalysisSubFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseTikTokHostDataAnalysisSubFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * T is inferred from the provider argument, so the returned injector is typed for exactly that
   * presenter.
   */
  public static <T extends BaseTikTokHostDataAnalysisSubPresenter<? extends BaseTikTokHostDataAnalysisSubContract.View>> MembersInjector<BaseTikTokHostDataAnalysisSubFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseTikTokHostDataAnalysisSubFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseTikTokHostDataAnalysisSubFragment<T> instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
