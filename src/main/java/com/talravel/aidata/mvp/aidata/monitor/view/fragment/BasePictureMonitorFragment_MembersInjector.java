/*
 * Performs presenter injection for BasePictureMonitorFragment, limited to presenters extending
 * BasePicturePresenter, and reuses the shared injectMPresenter step rather than setting fields
 * itself.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.base.BasePicturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePictureMonitorFragment_MembersInjector<T extends BasePicturePresenter<?>> implements MembersInjector<BasePictureMonitorFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BasePictureMonitorFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePicturePresenter<?>> MembersInjector<BasePictureMonitorFragment<T>> create(
      Provider<T> mPresenterProvider) {
    // Being a generic factory method, it lets one injector class serve every T; the type argument
    // is fixed by the provider passed in.
    return new BasePictureMonitorFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BasePictureMonitorFragment<T> instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
