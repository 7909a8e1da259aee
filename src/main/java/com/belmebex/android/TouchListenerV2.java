package com.belmebex.android;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Listener which disables the parent scroll view from swallowing the move events on message box that is used
 * to compose new messages. This also requests focus if the user hit on the edit text
 *
 */
class TouchListenerV2 implements View.OnTouchListener{

	private EditText custMsgBox;
	private EditText internalMsgBox;
	private FrameLayout frameMsgBox;
	public TouchListenerV2(FrameLayout frameMsg, EditText custMsg, EditText internalMsg)
	{
		frameMsgBox = frameMsg;
		custMsgBox = custMsg;
		internalMsgBox = internalMsg;
	}
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		
		// Stops the parent scroll view from intercepting move events during this gesture, so the
		// message box scrolls instead.
		view.getParent().requestDisallowInterceptTouchEvent(true);
		frameMsgBox.requestFocus();
		if(view.getId() == R.id.sendMessageBodyCustomer)
		{
			custMsgBox.requestFocus();

		}
		else if(view.getId() == R.id.sendMessageBodyInternal)
		{
			internalMsgBox.requestFocus();

		}
		// The mask strips pointer-index bits. Lifting the finger hands interception back to the
		// parent.
		if ((event.getAction() & MotionEvent.ACTION_MASK ) == MotionEvent.ACTION_UP)
		{
			view.getParent().requestDisallowInterceptTouchEvent(false);
		}
		// False leaves the event unconsumed, so the touched view keeps its normal handling.
		return false;
	}

}
