/*
 * Static helpers for message attachments: a frame grab from a video, MIME and size formatting, URL
 * checks, a display-type classification of DocFileDTO, list cleanup and the steps of picking or
 * capturing a file. chooseFile shows a camera or gallery dialog, and its gallery button starts a
 * picker whose result returns to the activity under PICK_FILE_CODE. takePhoto starts the camera on
 * a new cache file under TAKE_PHOTO_CODE and returns the path straight away. copyToCache turns a
 * picked content Uri into a local file path that can be uploaded.
 */
package com.belmebex.android.Communications.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.belmebex.android.Communications.Attachment;
import com.belmebex.android.R;

import com.belmebex.android.model.multiDealerModels.communications.DocFileDTO;
import com.belmebex.android.utils.Constants;
import com.belmebex.android.utils.MediaAttachmentCode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class AttachmentUtils {

    public static Bitmap retrieveVideoFrameFromVideo(String videoPath) throws Throwable {

        Bitmap bitmap = null;
        MediaMetadataRetriever mediaMetadataRetriever = null;
        // Asks for the frame nearest to 1 microsecond, which in effect is the first frame. The
        // setDataSource overload used here takes a URI with request headers, and the headers map
        // passed is empty.
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(videoPath, new HashMap<String, String>());
            // Time of the frame is given in microseconds
            bitmap = mediaMetadataRetriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST);

        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure is rethrown as a plain Throwable whose message is the method text
            // followed by the cause's message. The original exception is only printed, not
            // chained.
            throw new Throwable("Exception in retriveVideoFrameFromVideo(String videoPath)"
                    + ex.getMessage());

        } finally {
            // Released in finally, so the retriever is freed on both the success and the failure
            // path.
            if (mediaMetadataRetriever != null) {
                mediaMetadataRetriever.release();
            }
        }
        return bitmap;
    }

    /**
     * Returns the Mimetype of the file from url
     */
    public static String getMimeTypeFromUrl(String url){
        // Guesses only from the extension in the name, with no network access; an unknown
        // extension gives null.
        return URLConnection.guessContentTypeFromName(url);
    }

    public static String getFileSizeStr(long size){
        String fileSizeStr = null;
        // Thresholds are decimal. Examples: 999 gives "999B"; 1500 gives round(1.5) = "2KB";
        // 2,345,678 gives round(23.46)/10 = "2.3MB"; 5,000,000 gives "5.0MB"; 1,234,567,890 gives
        // round(123.46)/100 = "1.23GB".
        if (size < 1000l)
            fileSizeStr = String.valueOf(size) + "B";
        else if (size < 1000000l)
            fileSizeStr = String.valueOf(Math.round((double)size / 1000.0)) + "KB";
        else if (size < 1000000000l)
            fileSizeStr = String.valueOf(Math.round((double)size / 100000.0) / 10.0) + "MB";
        else
            fileSizeStr = String.valueOf(Math.round((double)size / 10000000.0) / 100.0) + "GB";
        return fileSizeStr;
    }

    public static boolean isValidUrl(String urlStr){
        // Valid only if the string parses as a URL and also converts to a URI; null or any parse
        // error yields false.
        try {
            URL url = new URL(urlStr);
            url.toURI();
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    public static String addBaseUrlForNfsUpload(String filename){
        // The file name is appended as is, without URL encoding, to a fixed servlet address.
        return "https://app.dealerhub.example/service/AccessUploadedFileServlet?filename=" + filename;
    }

    /**
     * Rules are tried in order and the first match wins: the MIME type prefix, then the file
     * extension against the constant lists, then a substring search of the file name. An empty
     * string means the DTO is null or no rule matched.
     */
    public static String getDocFileType(DocFileDTO docFileDTO) {
        if (null==docFileDTO){
            return "";
        }

        if (null!=docFileDTO.getMimeType()){

            if(docFileDTO.getMimeType().startsWith("image")){
                return "Image";
            } else if(docFileDTO.getMimeType().startsWith("video")){
                for (String fileExt : Constants.VIDEO_EXTENSIONS) {
                    if(fileExt.equalsIgnoreCase(docFileDTO.getFileExtension())){
                        return "Video";
                    }
                }
                return "VideoURL";
            }

        }
        if(null!=docFileDTO.getFileExtension()){
            String fileExt=docFileDTO.getFileExtension();
            // Comparisons here ignore case, so "JPG" matches an entry written in either case.
            for(String imageExtn: Constants.IMAGE_EXTENSIONS){
                if(imageExtn.equalsIgnoreCase(fileExt)){
                    return "Image";
                }
            }
            for (String videoExtn: Constants.VIDEO_EXTENSIONS){
                if(videoExtn.equalsIgnoreCase(fileExt)){
                    return "Video";
                }
            }

            if (null!=docFileDTO.getMimeType() && docFileDTO.getMimeType().startsWith("video") && null!=docFileDTO.getMediaPreviewURL()){
                return "VideoURL";
            }
        }
        // Only the name is lowercased, so only lowercase list entries can match here. A match
        // anywhere in the name counts, not just at its end.
        String docFileName = docFileDTO.getDocFileName();
        for(String imageExtn: Constants.IMAGE_EXTENSIONS){
            if(docFileName.toLowerCase().contains(imageExtn)){
                return "Image";
            }
        }
        for (String videoExtn: Constants.VIDEO_EXTENSIONS){
            if(docFileName.toLowerCase().contains(videoExtn)){
                return "Video";
            }
        }
        if(null!=docFileDTO.getMimeType() && docFileDTO.getMimeType().startsWith("video") && null != docFileDTO.getMediaPreviewURL()){
            return "VideoURL";
        }
        return "";
    }

    /** Drops from the list every attachment uploaded to the same URL as the deleted one. */
    public static void removeAttachment(List<Attachment> attachments, Attachment deleted) {
        // Walking from the end keeps the indexes of unvisited items valid after remove(i). Items
        // with a null URL are kept, and if the deleted item's URL is null nothing is removed.
        for (int i = attachments.size() - 1; i >= 0; i--) {
            if (attachments.get(i).getUploadedUrl() != null && attachments.get(i).getUploadedUrl().equals(deleted.getUploadedUrl())) {
                attachments.remove(i);
            }
        }
    }

    /** A picked file is copied into the cache, keeping its extension, so it can be uploaded. */
    public static String copyToCache(Context context, Uri uri) {
        // The extension comes from the provider's MIME type; if there is none, the text after the
        // final dot of the last path segment is used, or else "bin". Example: a segment "scan.pdf"
        // gives "pdf", and a segment "1234" gives "bin".
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        if (extension == null) {
            String last = uri.getLastPathSegment();
            extension = last != null && last.contains(".") ? last.substring(last.lastIndexOf('.') + 1) : "bin";
        }
        // Keeping the extension in the cache name lets a later MIME lookup from the path, as in
        // the upload task, find a type.
        File file = new File(context.getCacheDir(), "ATT_" + System.currentTimeMillis() + "." + extension);
        // Both streams are closed by try-with-resources. Any failure to open or copy shows the
        // fileMissing toast and returns null.
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            Timber.e(e);
            Toast.makeText(context, R.string.fileMissing, Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    /** The camera / gallery chooser of a message attachment: onChoice runs first, then onCamera or the file picker. */
    public static void chooseFile(final Activity activity, final Runnable onChoice, final Runnable onCamera) {
        View chooser = activity.getLayoutInflater().inflate(R.layout.choose_file_layout, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(R.string.choose_label).setView(chooser).create();
        chooser.findViewById(R.id.btnCamera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For both buttons the dialog is dismissed and onChoice runs before the chosen
                // action.
                dialog.dismiss();
                onChoice.run();
                onCamera.run();
            }
        });
        chooser.findViewById(R.id.btnGallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onChoice.run();
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("*/*");
                pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*", "application/pdf"});
                activity.startActivityForResult(pick, MediaAttachmentCode.PICK_FILE_CODE.getMediaAttachmentCode());
            }
        });
        dialog.show();
    }

    /** Starts the camera on a new cache file and returns its path; without the camera permission asks for it and returns null. */
    public static String takePhoto(Activity activity) {
        // Without the permission no camera is started. The permission result comes back under
        // TAKE_PHOTO_CODE, and the caller has to call takePhoto again after a grant.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, MediaAttachmentCode.TAKE_PHOTO_CODE.getMediaAttachmentCode());
            return null;
        }
        // Uses the external cache when present, otherwise the internal cache.
        File photo = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority must match a FileProvider declared in the manifest whose paths cover this
        // directory, or getUriForFile throws IllegalArgumentException. The write grant below lets
        // the camera app write into the file.
        capture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photo));
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(capture, MediaAttachmentCode.TAKE_PHOTO_CODE.getMediaAttachmentCode());
        // The file stays empty until the camera reports success, so the caller keeps this path
        // until the TAKE_PHOTO_CODE result arrives.
        return photo.getAbsolutePath();
    }
}
