package com.belmebex.android.services;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

interface FileDownloadService {

    /* Downloads a single file; the absolute URL replaces the base URL */
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlAsync(@Url String fileUrl);
}
