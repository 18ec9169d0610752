/*
 * Builds FabricRecommendTaoBaoGoodsBeanPresenter objects from a string-to-string map of request
 * parameters; a RetrofitHelper plays no part here. get() delegates to provideInstance, which reads
 * a map from the stored provider on each call, while newFabricRecommendTaoBaoGoodsBeanPresenter
 * accepts a map the caller already has.
 */
package com.talravel.aidata.mvp.aidata.home.presenter;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class FabricRecommendTaoBaoGoodsBeanPresenter_Factory implements Factory<FabricRecommendTaoBaoGoodsBeanPresenter> {
  /**
   * Yields the request-parameter map handed to each new presenter.
   */
  private final Provider<Map<String, String>> requestParamsProvider;

  public FabricRecommendTaoBaoGoodsBeanPresenter_Factory(
      Provider<Map<String, String>> requestParamsProvider) {
    this.requestParamsProvider = requestParamsProvider;
  }

  @Override
  public FabricRecommendTaoBaoGoodsBeanPresenter get() {
    return provideInstance(requestParamsProvider);
  }

  public static FabricRecommendTaoBaoGoodsBeanPresenter provideInstance(
      Provider<Map<String, String>> requestParamsProvider) {
    // Whether successive presenters receive the same map object depends on how the provider is
    // bound.
    return new FabricRecommendTaoBaoGoodsBeanPresenter(requestParamsProvider.get());
  }

  public static FabricRecommendTaoBaoGoodsBeanPresenter_Factory create(
      Provider<Map<String, String>> requestParamsProvider) {
    return new FabricRecommendTaoBaoGoodsBeanPresenter_Factory(requestParamsProvider);
  }

  public static FabricRecommendTaoBaoGoodsBeanPresenter newFabricRecommendTaoBaoGoodsBeanPresenter(
      Map<String, String> requestParams) {
    // Builds without a provider, so no map is fetched here.
    return new FabricRecommendTaoBaoGoodsBeanPresenter(requestParams);
  }
}
