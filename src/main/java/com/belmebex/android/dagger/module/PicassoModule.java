package com.belmebex.android.dagger.module;

import android.app.Application;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

/**
 * Picasso loads images through the app's shared OkHttpClient, so image requests carry the same
 * cookies and cache as the services.
 */
@Module
public class PicassoModule {

    @Provides
    Picasso picasso(Application context, OkHttp3Downloader okHttp3Downloader) {
        return new Picasso.Builder(context)
                .downloader(okHttp3Downloader)
                .build();
    }

    @Provides
    OkHttp3Downloader okHttp3Downloader(OkHttpClient okHttpClient) {
        return new OkHttp3Downloader(okHttpClient);
    }
}
