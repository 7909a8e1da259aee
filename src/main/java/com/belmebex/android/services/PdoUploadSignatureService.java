/*
 * Declares one multipart call that uploads a signature file to a path built from a module and a
 * department token, and returns an UploadResponse.
 */
package com.belmebex.android.services;

import com.belmebex.android.model.UploadResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface PdoUploadSignatureService {
    /**
     * The caller builds the file part itself, including its form name and content type.
     */
    @Multipart
    @POST("upload/{module}/v2/department/{serviceSubscriberDepartmentToken}/file")
    Call<UploadResponse> uploadPdoSignature(@Path("module") String module,
                                            @Path("serviceSubscriberDepartmentToken") String departmentToken,
                                            @Part MultipartBody.Part file);
}
