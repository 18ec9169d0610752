/*
 * Creates TypeSearchResultPresenter objects: get routes through provideInstance, which pulls a
 * RetrofitHelper from the stored provider and passes it to the constructor.
 * newTypeSearchResultPresenter does the same with a helper supplied directly.
 */
package com.talravel.aidata.mvp.aidata.search.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TypeSearchResultPresenter_Factory implements Factory<TypeSearchResultPresenter> {

    private final Provider<RetrofitHelper> mRetrofitProvider;


    /**
     * The parameter retrofitHelper is a Provider; the helper itself is obtained only later, once
     * per get call.
     */
    public TypeSearchResultPresenter_Factory(Provider<RetrofitHelper> retrofitHelper) {
        this.mRetrofitProvider = retrofitHelper;
    }

    @Override
    public TypeSearchResultPresenter get() {
        return provideInstance(mRetrofitProvider);
    }

    public static TypeSearchResultPresenter provideInstance(javax.inject.Provider<RetrofitHelper> mRetrofitProvider) {
        // A new presenter is returned on every call; no instance is kept.
        return new TypeSearchResultPresenter(mRetrofitProvider.get());
    }

    public static TypeSearchResultPresenter_Factory create(javax.inject.Provider<RetrofitHelper> mRetrofitProvider) {
        return new TypeSearchResultPresenter_Factory(mRetrofitProvider);
    }

    public static TypeSearchResultPresenter newTypeSearchResultPresenter(RetrofitHelper mRetrofit) {
        return new TypeSearchResultPresenter(mRetrofit);
    }
}
