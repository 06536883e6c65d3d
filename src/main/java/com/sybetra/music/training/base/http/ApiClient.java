/*
 * Builds the shared Retrofit ApiService once, with a token header added on each request.
 */
package com.sybetra.music.training.base.http;

import com.sybetra.music.training.R;
import com.sybetra.music.training.TrainingApplication;
import com.sybetra.music.training.login.util.UserUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 接口服务: 服务器地址取自设置 R.string.server_url; 登录后每个请求带上长 token.
 */
public class ApiClient {

    private static ApiService apiService;

    /**
     * Synchronized lazy init, so concurrent first calls still build a single instance; server_url
     * is read only then.
     */
    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request.Builder request = chain.request().newBuilder();
                            // The token is read on every request, so logging in or out takes
                            // effect without rebuilding the client.
                            String token = UserUtils.getLongToken(TrainingApplication.getContext());
                            // A null or empty token sends no header rather than an empty one.
                            if (token != null && token.length() > 0) {
                                request.header("token", token);
                            }
                            return chain.proceed(request.build());
                        }
                    })
                    .build();
            // Retrofit rejects a base URL whose path does not end in "/", so server_url must end
            // with one.
            apiService = new Retrofit.Builder()
                    .baseUrl(TrainingApplication.getContext().getString(R.string.server_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
