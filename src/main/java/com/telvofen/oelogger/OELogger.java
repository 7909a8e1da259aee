/*
 * Writes log messages to logcat and, when storage permission is granted, to a per-weekday file,
 * after masking card and credential values. setClientLogLevel sets the static threshold and the
 * Context used for the permission check; until it is called the level stays Info and the Context
 * null. logEvent filters by level and runs maskCardData and then maskSensitiveData over the text.
 * It then hands the dated line to writeToLogFile, which relies on Utils for the file name and
 * staleness rule.
 */
package com.telvofen.oelogger;

import android.Manifest;
import android.content.Context;
import android.util.Log;

import com.telvofen.settings.PermissionsHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 
 * Logger class used by library and client app to write to logcat and log file
 *
 */
public class OELogger {
	private static final String logTag = OELogger.class.getSimpleName();

	private static LogLevel logLevel = LogLevel.Info;
	private static Context context;

	/**
	 * Function to set log level
	 */
	public static void setClientLogLevel(LogLevel logLevel, Context aContext){
		OELogger.logLevel = logLevel;
		context = aContext;
	}

	/**
	 * Helper method to write string to log file and log cat
	 */


	public static void logEvent(String className, String resultMessage, LogLevel lvl){
		 if(resultMessage == null || resultMessage.length()<1){
			return;
		} 

		// Lower values are more severe: with the level set to Error (2), Error and Performance
		// messages pass while Warning and Info are dropped, and a message logged at None always
		// passes.
		if(lvl.getLevel() <= OELogger.logLevel.getLevel()){
			resultMessage = OELogger.maskSensitiveData(OELogger.maskCardData(resultMessage));
			String logLevel = lvl.name();
			// Logcat always gets info priority whatever lvl is; the level name appears only in the
			// file line.
			Log.i(className,resultMessage);
			if(PermissionsHelper.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE))
			{
				java.util.Date date = Calendar.getInstance().getTime();
				DateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss.SSS", Locale.US);
				String strDate = dateFormat.format(date);
				OELogger.writeToLogFile(strDate + " ::  "+ logLevel + " :: Class Name: " + className + " - " + resultMessage);
			}

		}
	}


	/**
	 * Function to mask sensitive data in logs
	 */
	static String maskSensitiveData(String responseString){
		// A mask length of 0 empties the value, so <DeviceEncryptedData>abc</DeviceEncryptedData>
		// becomes <DeviceEncryptedData></DeviceEncryptedData>.
		responseString = Utils.maskValue(responseString,"DeviceEncryptedData",0,0);
		responseString = Utils.maskValue(responseString,"EncryptedData",0,0);
		responseString = Utils.maskValue(responseString,"FrontImage",8,0);
		responseString = Utils.maskValue(responseString,"RearImage",8,0);
		responseString = Utils.maskValue(responseString,"SignatureImage",8,0);
		responseString = Utils.maskXmlElement(responseString,"XWEBAUTHKEY");
		responseString = Utils.maskXmlElement(responseString,"NewPassword");
		responseString = Utils.maskXmlElement(responseString,"UserID");

		responseString = Utils.maskXmlElement(responseString, "NewSecurityQuestionID");
		responseString = Utils.maskXmlElement(responseString, "NewSecurityAnswer");

		// For AuthKey and Password, maskXmlElement first swaps the value for Xs of equal length,
		// then the later maskValue calls rewrite the first element to exactly 32 or 8 Xs, hiding
		// the real length.
		responseString = Utils.maskXmlElement(responseString,"AuthKey");
		responseString = Utils.maskXmlElement(responseString,"Password");
		responseString = Utils.maskXmlElement(responseString,"Alias");
		responseString = Utils.maskXmlElement(responseString,"AUTHTOKEN");
		responseString = Utils.maskXmlElement(responseString,"AuthToken");
		responseString = Utils.maskValue(responseString,"AuthKey",32,0);
		responseString = Utils.maskValue(responseString,"RoutingNumber",4,4);
		responseString = Utils.maskValue(responseString,"AccountNumber",4,4);
		responseString = Utils.maskValue(responseString,"Password",8,0);
		return responseString;
	}

	/**
	 * Function to mask card data in logs
	 */
	static String maskCardData(String responseString){
		// CardCode loses up to 3 characters after "CardCode: " and AcctNum up to 16, while in XML
		// form any of these keys loses its whole element content.
		responseString = Utils.clearSensitiveData(responseString,"CardCode", 3); 
		responseString = Utils.clearSensitiveData(responseString,"Track", 20);
		responseString = Utils.clearSensitiveData(responseString,"AcctNum", 16);
		return responseString;
	}

	/**
	 * Appends a line to the log file, recreating the file when it is stale
	 */
	static void writeToLogFile(String logInfo){
		// The outer catch keeps any failure, such as one while locating the file, from reaching
		// the caller; errors go only to logcat, so logging never calls itself.
		try{
			File file = Utils.getLogFile();
			
			if (!file.exists()) {
				try {
					file.createNewFile();
				} catch (IOException e) {
					Log.e(logTag,"IOException");
					Log.e(logTag,""+e.getMessage());
				}
			}else if(Utils.isLogFileStale(new Date(file.lastModified()))){
				try {
					file.delete();
					file.createNewFile();
				} catch (IOException e) {
					Log.e(logTag,"IOException");
					Log.e(logTag,""+e.getMessage());
				}
			}

			BufferedWriter bufferedWriter = null;
			try{

				// Opens in append mode so each call adds one line; the close in finally repeats
				// the one above and matters only when append or newLine threw.
				bufferedWriter = new BufferedWriter(new FileWriter(file, true));
				bufferedWriter.append(logInfo);
				bufferedWriter.newLine();
				bufferedWriter.close();
			}catch (IOException e){
				Log.e(logTag,"Error in writing to log file");
				Log.e(logTag,""+e.getMessage());
			}finally{
				if(bufferedWriter != null){
					try{
						bufferedWriter.close();
					}catch (IOException ignored){
					}
				}
			}
		}catch(Exception ex){
			Log.e(logTag,"Error in writing to log file");
			Log.e(logTag,""+ex.getMessage());
		}
	}

}
