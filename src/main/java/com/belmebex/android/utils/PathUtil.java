package com.belmebex.android.utils;

import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Resolves a content URI to a file path through the MediaStore DATA column, with one method per
 * API range.
 */
public class PathUtil {

	// Start - Util Methods to get absolute system path of file
	public static String getRealPathFromURI_API19(Context context, Uri contentUri) {

		// The document id is expected in the form "type:id", e.g. "image:42". An id without a
		// colon yields an empty string.
		String wholeID = DocumentsContract.getDocumentId(contentUri);

		// Split at colon, use second item in the array
		String[] parts = wholeID.split(":");
		if (parts.length < 2) {
			return "";
		}
		String id = parts[1];

		String[] column = { MediaStore.Images.Media.DATA };

		// where id is equal to
		String sel = MediaStore.Images.Media._ID + "=?";

		// Only external images are searched, so an id from another collection finds no row.
		Cursor cursor = context.getContentResolver().
				query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						column, sel, new String[]{ id }, null);

		// An empty string, not null, is returned when no row matches.
		String wholePath = "";
		if (cursor == null) {
			return wholePath;
		}

		int columnIndex = cursor.getColumnIndex(column[0]);

		if (cursor.moveToFirst()) {
			wholePath = cursor.getString(columnIndex);
		}

		cursor.close();
		return wholePath;
	}

	public static String getRealPathFromURI_API11to18(Context context, Uri contentUri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		String result = null;

		CursorLoader cursorLoader = new CursorLoader(
				context,
				contentUri, proj, null, null, null);
		Cursor cursor = cursorLoader.loadInBackground();

		// Without a cursor the result stays null.
		if (cursor != null) {
			int column_index =
					cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			if (cursor.moveToFirst()) {
				result = cursor.getString(column_index);
			}
			cursor.close();
		}
		return result;
	}

	public static String getRealPathFromURI_BelowAPI11(Context context, Uri contentUri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
		String result = null;
		if (cursor != null) {
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			if (cursor.moveToFirst()) {
				result = cursor.getString(column_index);
			}
			cursor.close();
		}
		return result;
	}
// End - Util Methods to get absolute system path of file


}
