/*
 * Builds CreateChooseTemplatePresenter instances, each given a RetrofitHelper. get() goes through
 * provideInstance, which takes the helper from the provider. newCreateChooseTemplatePresenter
 * skips the provider and uses a helper passed in. create() is the static way to obtain the
 * factory.
 */
package com.talravel.aidata.mvp.aidata.choose_template.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateChooseTemplatePresenter_Factory implements Factory<CreateChooseTemplatePresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public CreateChooseTemplatePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public CreateChooseTemplatePresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static CreateChooseTemplatePresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // A presenter is constructed anew on each call, and nothing is kept in the factory between
    // calls.
    return new CreateChooseTemplatePresenter(mRetrofitProvider.get());
  }

  public static CreateChooseTemplatePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new CreateChooseTemplatePresenter_Factory(mRetrofitProvider);
  }

  public static CreateChooseTemplatePresenter newCreateChooseTemplatePresenter(
      RetrofitHelper retrofitHelper) {
    return new CreateChooseTemplatePresenter(retrofitHelper);
  }
}
