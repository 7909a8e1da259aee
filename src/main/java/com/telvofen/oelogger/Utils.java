/*
 * Provides OELogger's text-masking helpers and its log file location and staleness rule. maskValue
 * and clearSensitiveData look for a key both in "Key: value" form and as an XML element, and
 * maskXmlElement handles the XML form only; each rewrites only what it finds. getLogFile and
 * isLogFileStale together give a rotating set of weekday-named files.
 */
package com.telvofen.oelogger;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 
 * Utiliy class with helper methods for OELogger
 *
 */
public class Utils {

	/**
	 * Helper to check if a string is null or empty
	 */
	static boolean isNullOrEmpty(String text){
		return (text == null || text.isEmpty());
	}

	/**
	 * Helper to mask sensitive data in log file
	 */
	static String maskValue(String responseString, String stringToMask, int maxLengthToMask, int lengthToLeaveVisible){
		String maskedResponse = responseString;
		if(responseString == null){
			return null;
		}
		if(stringToMask == null){
			return responseString;
		}
		try{
			if(!responseString.contains(stringToMask))
				return responseString;
			if(lengthToLeaveVisible <= 0){
				lengthToLeaveVisible = 0;
			}
			if(maxLengthToMask <= 0){
				maxLengthToMask = 0; //Valid to mask 0 characters
			}
			if(lengthToLeaveVisible>maxLengthToMask){
				lengthToLeaveVisible = maxLengthToMask;
			}
			String replacement = "";
			// Visible length is clamped to the mask length above, so this is never negative; for
			// AccountNumber (4, 4) it is 0, and <AccountNumber>123456789</AccountNumber> becomes
			// <AccountNumber>6789</AccountNumber>.
			int replacementLength = maxLengthToMask-lengthToLeaveVisible;
			for(int i=0;i<replacementLength;i++){
				replacement+="X";
			}
			// If the key is followed by a colon anywhere, the whole message is replaced by the key
			// and the mask, discarding every other word.
			if(maskedResponse.contains(stringToMask+":")){
				maskedResponse = stringToMask+": "+replacement;
			}
			if(maskedResponse.contains("<" + stringToMask + ">") 
					&& maskedResponse.contains("</"+ stringToMask + ">")){
				// Only the first element is rewritten; the prefix keeps the opening tag, the key
				// length plus 2 brackets, and the suffix keeps lengthToLeaveVisible characters
				// before the closing tag.
				String leftPortion = maskedResponse.substring(0, maskedResponse.indexOf("<" + stringToMask + ">")+2+stringToMask.length());
				String rightPortion = maskedResponse.substring(maskedResponse.indexOf("</"+ stringToMask + ">")-lengthToLeaveVisible);
				maskedResponse = leftPortion+replacement+rightPortion;
			}
		} catch(Exception ex){
			Log.e("Utils", "maskSensitiveData: "+stringToMask);
			Log.e("Utils",""+ex.getMessage());
		}



		return maskedResponse;
	}
	/**
	 * Helper to mask sensitive data in log file
	 */
	static String maskXmlElement(String xmlString, String maskElement){
		String response = xmlString;
		if(isNullOrEmpty(xmlString)){
			return xmlString;
		}
		if(isNullOrEmpty(maskElement)){
			return xmlString;
		}
		StringBuilder replacementString = new StringBuilder("");
		// The X count is the content length of the first element only, and replaceAll gives every
		// element of that name the same count, so <UserID>ab</UserID><UserID>abcdef</UserID>
		// becomes two elements holding XX.
		int startTag = xmlString.indexOf("<"+maskElement+">");
		if(startTag != -1){
			int endTag = xmlString.indexOf("</" + maskElement + ">");
			for(int i=0; i < endTag - (startTag+maskElement.length()+2); i++){
				replacementString.append("X");
			}
			String regex = "";
			// CRLF is reduced to LF because '.' does not match line terminators; the pattern
			// allows one newline at each end of the content but no line break inside it.
			response = response.replaceAll("\r\n","\n");
			regex = "<"+maskElement+">\n?.*?\n?</"+maskElement+">";
			response = response.replaceAll(regex, 
					"<"+maskElement+">"+replacementString.toString()+"</"+maskElement+">");
		}
		return response;
	}

	/**
	 *  Clears the value of the given key; if the key is not in the logs, return the un-modified string
	 *  Class usage: OELogger
	 */
	static String clearSensitiveData(String responseString, String rawKey, int lengthToBeMasked){
		String clearedResponse = responseString;
		try{
			if(!clearedResponse.contains(rawKey))
				return responseString;
			Log.w("Utils","clearSensitiveData: "+rawKey);
			if (clearedResponse.contains(rawKey + ": ")) {
				// A message too short to hold the key, its separator and lengthToBeMasked
				// characters is cut down to just "Key: ".
				if(clearedResponse.length() < (rawKey + ": ").length() + lengthToBeMasked ) {
					clearedResponse = rawKey + ": ";
				}
				else {
					String keyValue = new StringBuilder().append(rawKey).append(": ").toString();
					// Otherwise up to lengthToBeMasked characters after the first "Key: " are
					// removed, and replace drops every copy of that text, so "CardCode: 123 ok"
					// becomes "CardCode:  ok".
					clearedResponse = clearedResponse.replace(clearedResponse.substring(clearedResponse.indexOf(keyValue),Math.min(clearedResponse.indexOf(keyValue)+keyValue.length()+lengthToBeMasked, clearedResponse.length())), keyValue);
				}
			}
			String key = "<"+rawKey+">";
			if (clearedResponse.contains(key) && clearedResponse.contains("</"+ rawKey + ">")){
				// In XML form the whole content of the first element is dropped, so
				// <Track>abc</Track> becomes <Track></Track>.
				clearedResponse = clearedResponse.substring(0,clearedResponse.indexOf(key)+key.length()) + clearedResponse.substring(clearedResponse.indexOf("</"+ rawKey + ">"));
			}
		}catch(Exception ex){
			Log.e("Utils", "clearSensitiveData: "+rawKey);
			Log.w("Utils",""+ex.getMessage());
		}
		return clearedResponse;
	}

	/**
	 * Gets the day name.
	 *
	 * @return the day name
	 */
	static String getDayName(Calendar calendar){
		String dayName = null;
		int day = calendar.get(Calendar.DAY_OF_WEEK);
		switch(day)
		{
			case Calendar.SUNDAY:
				dayName = "Sunday";
				break;
			case Calendar.MONDAY:
				dayName = "Monday";
				break;
			case Calendar.TUESDAY:
				dayName = "Tuesday";
				break;
			case Calendar.WEDNESDAY:
				dayName = "Wednesday";
				break;
			case Calendar.THURSDAY:
				dayName = "Thursday";
				break;
			case Calendar.FRIDAY:
				dayName = "Friday";
				break;
			case Calendar.SATURDAY:
				dayName = "Saturday";
				break;
			default: break;
		}
		return dayName;
	}

	/**
	 * Get the log file.
	 *
	 * @return the log name
	 */
	static File getLogFile(){
		Calendar calendar = Calendar.getInstance();
		String dayName = Utils.getDayName(calendar);
		// Only seven names can result, one per weekday, so the same files are reused week after
		// week; this builds the File object without creating anything on disk.
		String logFilePath = Environment.getExternalStorageDirectory().getPath() + "/EdgeLinkMobileSdk/MobileAndroid_"+ dayName + ".txt";
		File file = new File(logFilePath);

		return file;
	}

	/**
	 * Determine whether the file is stale
	 *
	 * @return boolean
	 */
	static Boolean isLogFileStale(Date lastModDate) {
		long minutes = 0;
		Date currentDate = Calendar.getInstance().getTime();
		long delta = currentDate.getTime() - lastModDate.getTime();

		// Stale means more than 86400*.1 = 8640 minutes (six days) since the last write, and
		// convert truncates, so 8640 minutes and 59 seconds is not yet stale.
		minutes = TimeUnit.MINUTES.convert(delta, TimeUnit.MILLISECONDS);
		//1440 = total minutes in a day
		//6 day threshold = 1440*6
		return minutes > 86400*.1;
	}
}
