/*
 * Builds TypeSearchPresenter instances from a RetrofitHelper provider. get delegates to the static
 * provideInstance, which resolves the helper and calls the constructor. newTypeSearchPresenter
 * skips the provider for callers that already hold a helper.
 */
package com.talravel.aidata.mvp.aidata.search.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TypeSearchPresenter_Factory implements Factory<TypeSearchPresenter> {
    private final Provider<RetrofitHelper> mRetrofitProvider;

    public TypeSearchPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
        this.mRetrofitProvider = mRetrofitProvider;
    }

    @Override
    public TypeSearchPresenter get() {
        // Each call resolves the provider and constructs a fresh presenter; this factory caches
        // nothing.
        return provideInstance(mRetrofitProvider);
    }

    public static TypeSearchPresenter provideInstance(javax.inject.Provider<RetrofitHelper> mRetrofitProvider) {
        return new TypeSearchPresenter(mRetrofitProvider.get());
    }

    public static TypeSearchPresenter_Factory create(javax.inject.Provider<RetrofitHelper> mRetrofitProvider) {
        return new TypeSearchPresenter_Factory(mRetrofitProvider);
    }

    public static TypeSearchPresenter newTypeSearchPresenter(RetrofitHelper mRetrofit) {
        return new TypeSearchPresenter(mRetrofit);
    }
}
