/*
 * Builds ManagerChooseTemplatePresenter instances from a RetrofitHelper. get() delegates to the
 * static provideInstance, which fetches the helper from the stored provider at call time.
 * newManagerChooseTemplatePresenter takes a ready helper instead. create() builds the factory from
 * a provider.
 */
package com.talravel.aidata.mvp.aidata.choose_template.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagerChooseTemplatePresenter_Factory implements Factory<ManagerChooseTemplatePresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public ManagerChooseTemplatePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public ManagerChooseTemplatePresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static ManagerChooseTemplatePresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // Every call constructs a new presenter. Only the helper it receives can be shared, depending
    // on what the provider returns.
    return new ManagerChooseTemplatePresenter(mRetrofitProvider.get());
  }

  public static ManagerChooseTemplatePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ManagerChooseTemplatePresenter_Factory(mRetrofitProvider);
  }

  public static ManagerChooseTemplatePresenter newManagerChooseTemplatePresenter(
      RetrofitHelper retrofitHelper) {
    return new ManagerChooseTemplatePresenter(retrofitHelper);
  }
}
