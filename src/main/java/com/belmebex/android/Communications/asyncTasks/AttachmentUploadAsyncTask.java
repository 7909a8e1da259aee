/*
 * Uploads one local file as a multipart attachment for a dealer and reports the result to the
 * message screen that started it. doInBackground checks the size, builds a timestamped file name
 * and a MIME type from the extension, then enqueues the upload and returns at once. The outcome
 * therefore arrives later in the Retrofit callback, not in onPostExecute. The callback and
 * onPostExecute both report through setFocusPostFileUpload on the context, cast to
 * MessageViewActivity or else to MessageViewActivityV2; only V2 receives an error message text.
 * onPostExecute acts only when the size check stopped the upload.
 */
package com.belmebex.android.Communications.asyncTasks;

import android.content.Context;
import android.os.AsyncTask;
import android.webkit.MimeTypeMap;

import com.belmebex.android.MessageViewActivity;
import com.belmebex.android.MessageViewActivityV2;
import com.belmebex.android.R;
import com.belmebex.android.model.multiDealerModels.communications.response.UploadAttachmentResponse;
import com.belmebex.android.services.CommunicationAggregatorService;
import com.belmebex.android.utils.MediaAttachmentCode;

import java.io.File;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class AttachmentUploadAsyncTask extends AsyncTask<Object,Void,Void>
{
    /**
     * Must be one of the two message activities, since every result path casts it to
     * MessageViewActivity or otherwise to MessageViewActivityV2.
     */
    private Context context;
    /**
     * filePath and isCustomerAttachment are set in doInBackground and read later by the callback
     * and onPostExecute, so they are fields rather than locals.
     */
    private String filePath;
    private Boolean isCustomerAttachment;
    private boolean maxAttachmentSizeBreached=false;

    public AttachmentUploadAsyncTask(Context context)
    {
        this.context = context;
    }

    @Override
    protected Void doInBackground(Object... params) {

        // Parameters are positional: dealer id, file path, request code, customer-attachment flag,
        // then the service. A different order or type fails the casts below.
        String dealerId= (String) params[0];
        filePath= (String) params[1];
        final Integer requestCode= (Integer) params[2];
        this.isCustomerAttachment= (Boolean) params[3];
        CommunicationAggregatorService communicationAggregatorService = (CommunicationAggregatorService) params[4];

        File file = new File(filePath);
        // Files larger than 50 MB are not uploaded
        if(file.length()>50*1000*1000)
        {
            maxAttachmentSizeBreached=true;
            return null;
        }

        // Example: "my photo.jpg" becomes "<millis>_myphoto.jpg", so repeated uploads of the same
        // name get different server names.
        String fileName=new Date().getTime()+"_"+file.getName().replace(" ","");
        // Takes the text after the last dot, so "/x/a.b.jpg" gives "jpg". With no dot, lastIndexOf
        // is -1 and the whole path is used as the extension.
        String extension = filePath.subSequence(filePath.lastIndexOf(".")+1,filePath.length()).toString();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String type = mime.getMimeTypeFromExtension(extension);

        // enqueue runs the request asynchronously and its callbacks run later, so doInBackground
        // returns before the upload completes.
        communicationAggregatorService.uploadAttachmentsMultipart(
                dealerId,
                MultipartBody.Part.createFormData("multipartFile", fileName,
                        RequestBody.create(file, MediaType.parse("multipart/form-data"))), type, isCustomerAttachment)
                .enqueue(new Callback<UploadAttachmentResponse>() {
                    @Override
                    public void onResponse(Call<UploadAttachmentResponse> call, Response<UploadAttachmentResponse> response) {
                        // Success needs both a body and a non-empty attachment URL; otherwise the
                        // result is reported like a failure, with a null URL.
                        if(response.body()!=null && !StringUtils.isEmpty(response.body().getAttachmentURL())){
                            if (context instanceof MessageViewActivity) {
                                ((MessageViewActivity)context).setFocusPostFileUpload(isCustomerAttachment, response.body().getAttachmentURL(), filePath, response.body().getShortUrl());
                            }else{
                                ((MessageViewActivityV2)context).setFocusPostFileUpload(isCustomerAttachment, response.body().getAttachmentURL(), filePath, response.body().getShortUrl(), null);
                            }
                            try {
                                // Only files from the photo or video capture request codes are
                                // deleted after upload; other files are left in place. A failed
                                // delete only returns false and is not checked.
                                if (requestCode == MediaAttachmentCode.TAKE_PHOTO_CODE.getMediaAttachmentCode()
                                        || requestCode == MediaAttachmentCode.TAKE_VIDEO_CODE.getMediaAttachmentCode()) {
                                    File fdelete = new File(filePath);
                                    fdelete.delete();
                                }
                            } catch (Exception e) {
                                Timber.e("Error occurred in deleting local file", e);
                            }
                        }else{
                            if (context instanceof MessageViewActivity) {
                                ((MessageViewActivity)context).setFocusPostFileUpload(isCustomerAttachment, null, filePath, null);
                            }else{
                                ((MessageViewActivityV2)context).setFocusPostFileUpload(isCustomerAttachment, null, filePath, null, context.getResources().getString(R.string.errorUploadingFile));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UploadAttachmentResponse> call, Throwable t) {
                        // Network or conversion failures reach onFailure and are reported with a
                        // null URL and a null short URL.
                        if (context instanceof MessageViewActivity) {
                            ((MessageViewActivity)context).setFocusPostFileUpload(isCustomerAttachment, null, filePath, null);
                        }else{
                            ((MessageViewActivityV2)context).setFocusPostFileUpload(isCustomerAttachment, null, filePath, null, context.getResources().getString(R.string.errorUploadingFile));
                        }

                    }
                });

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Runs on the main thread after doInBackground, which sets the flag only when the size
        // check stopped the upload; V2 is given the size-limit message.
        if(maxAttachmentSizeBreached){
            if (context instanceof MessageViewActivity) {
                ((MessageViewActivity)context).setFocusPostFileUpload(isCustomerAttachment, null, filePath, null);
            }else{
                ((MessageViewActivityV2)context).setFocusPostFileUpload(isCustomerAttachment, null, filePath, null, context.getResources().getString(R.string.fileSizeExceedsLimit));
            }
        }
    }
}
