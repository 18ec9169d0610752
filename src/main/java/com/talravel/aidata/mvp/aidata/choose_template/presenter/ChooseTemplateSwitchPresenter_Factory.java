/*
 * Builds ChooseTemplateSwitchPresenter instances around a RetrofitHelper. get() forwards to the
 * static provideInstance, which reads one helper from the provider and passes it to the
 * constructor. newChooseTemplateSwitchPresenter does the same from a helper the caller already
 * holds. create() wraps a provider in a factory.
 */
package com.talravel.aidata.mvp.aidata.choose_template.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseTemplateSwitchPresenter_Factory implements Factory<ChooseTemplateSwitchPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public ChooseTemplateSwitchPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public ChooseTemplateSwitchPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static ChooseTemplateSwitchPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The provider is read per call, so two get() calls give two presenters. Those presenters may
    // share one helper if the provider returns the same helper each time.
    return new ChooseTemplateSwitchPresenter(mRetrofitProvider.get());
  }

  public static ChooseTemplateSwitchPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ChooseTemplateSwitchPresenter_Factory(mRetrofitProvider);
  }

  public static ChooseTemplateSwitchPresenter newChooseTemplateSwitchPresenter(
      RetrofitHelper retrofitHelper) {
    return new ChooseTemplateSwitchPresenter(retrofitHelper);
  }
}
