package com.belmebex.android.utils;

/**
 * Request codes of the attachment flows of the message screens: camera capture, gallery pick and
 * the attachment viewer.
 */
public enum MediaAttachmentCode {
    TAKE_PHOTO_CODE(101),
    TAKE_VIDEO_CODE(102),
    PICK_FILE_CODE(103),
    VIEW_ATTACHMENT_CODE(104);

    private final int mediaAttachmentCode;

    MediaAttachmentCode(int mediaAttachmentCode) {
        this.mediaAttachmentCode = mediaAttachmentCode;
    }

    public int getMediaAttachmentCode() {
        return mediaAttachmentCode;
    }
}
