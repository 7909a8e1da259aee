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
		// colon makes index 1 throw.
		String wholeID = DocumentsContract.getDocumentId(contentUri);

		// Split at colon, use second item in the array
		String id = wholeID.split(":")[1];

		String[] column = { MediaStore.Images.Media.DATA };

		// where id is equal to
		String sel = MediaStore.Images.Media._ID + "=?";

		// Only external images are searched, so an id from another collection finds no row.
		Cursor cursor = context.getContentResolver().
				query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						column, sel, new String[]{ id }, null);

		// An empty string, not null, is returned when no row matches.
		String wholePath = "";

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
			// The result of moveToFirst is not checked here, so at least one row is expected.
			cursor.moveToFirst();
			result = cursor.getString(column_index);
		}
		return result;
	}

	public static String getRealPathFromURI_BelowAPI11(Context context, Uri contentUri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}
// End - Util Methods to get absolute system path of file


}
