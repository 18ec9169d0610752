/*
 * Creates InspirationPictureDetailStyleDuplicationPresenter objects for Dagger, with a
 * RetrofitHelper as the only dependency. The instance get delegates to the static provideInstance,
 * which reads the helper from a Provider at that moment. The static create builds the factory
 * around a provider, and newInspirationPictureDetailStyleDuplicationPresenter builds a presenter
 * straight from a helper.
 */
package com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspirationPictureDetailStyleDuplicationPresenter_Factory
        implements Factory<InspirationPictureDetailStyleDuplicationPresenter> {
  /**
   * Kept as a Provider rather than a helper so the lookup is deferred until a presenter is
   * requested.
   */
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public InspirationPictureDetailStyleDuplicationPresenter_Factory(
      Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public InspirationPictureDetailStyleDuplicationPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static InspirationPictureDetailStyleDuplicationPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // Builds a new presenter on every call; the factory itself holds no cached instance.
    return new InspirationPictureDetailStyleDuplicationPresenter(mRetrofitProvider.get());
  }

  public static InspirationPictureDetailStyleDuplicationPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new InspirationPictureDetailStyleDuplicationPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Takes an existing helper, so no provider is involved in this path.
   */
  public static InspirationPictureDetailStyleDuplicationPresenter newInspirationPictureDetailStyleDuplicationPresenter(
      RetrofitHelper retrofitHelper) {
    return new InspirationPictureDetailStyleDuplicationPresenter(retrofitHelper);
  }
}
