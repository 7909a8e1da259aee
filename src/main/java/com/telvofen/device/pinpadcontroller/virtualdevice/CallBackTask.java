/*
 * Delivers one simulated device callback after a delay. doInBackground sleeps off the main thread
 * and then publishes the first callback it was given. onProgressUpdate, which AsyncTask runs on
 * the main thread, sends that callback by type to the matching method of the IDevice passed to the
 * constructor. Any further callbacks passed to execute are not delivered.
 */
package com.telvofen.device.pinpadcontroller.virtualdevice;

import android.os.AsyncTask;

import com.telvofen.device.pinpadcontroller.IDevice;
import com.telvofen.oelogger.LogLevel;
import com.telvofen.oelogger.OELogger;

/**
 * Used to execute simulated callbacks on the device listener.
 */
class CallBackTask extends AsyncTask<VirtualDeviceCallBack, VirtualDeviceCallBack, Void> {

	IDevice device;

	@Override
	protected Void doInBackground(VirtualDeviceCallBack... virtualDeviceCallBack) {
		return delayAndPublish(virtualDeviceCallBack);
	}

	@Override
	protected void onProgressUpdate(VirtualDeviceCallBack... values) {
		dispatchCallBack(values);
	}

	public CallBackTask(IDevice device) {
		this.device = device;
	}

	protected Void delayAndPublish(VirtualDeviceCallBack... virtualDeviceCallBacks) {

		try {
			// If the 1500 ms wait is interrupted, the interrupt is logged and the callback is
			// still published.
			Thread.sleep(1500);
		} catch (InterruptedException e) {
			OELogger.logEvent("virtualDevice", e.getMessage(), LogLevel.Error);
		}

		publishProgress(virtualDeviceCallBacks[0]);
		return null;
	}

	protected void dispatchCallBack(VirtualDeviceCallBack... progress) {
		super.onProgressUpdate(progress);

		VirtualDeviceCallBack virtualDeviceCallBack = progress[0];

		// Callback types not listed here are ignored.
		switch (virtualDeviceCallBack.getCallBackType()) {
			case ONDEVICERESPONSE:
				device.onDeviceResponse(virtualDeviceCallBack.getResponseCode());
				break;
			case ONCARDDATAREAD:
				device.onCardDataRead(virtualDeviceCallBack.getResponseCode(),
						virtualDeviceCallBack.getCardData());
				break;
			case REQUESTSELECTAPPLICATION:
				device.requestSelectApplication(virtualDeviceCallBack.getListApplications());
				break;
		}
	}
}
