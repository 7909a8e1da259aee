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
class TouchListener implements View.OnTouchListener{

	private EditText custMsgBox;
	private EditText internalMsgBox;
	private FrameLayout frameMsgBox;
	public TouchListener(FrameLayout frameMsg, EditText custMsg, EditText internalMsg)
	{
		frameMsgBox = frameMsg;
		custMsgBox = custMsg;
		internalMsgBox = internalMsg;
	}
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		
		// Keeps the parent, such as a scroll view, from taking move events while the finger is on
		// the message box, so the box can scroll its own text.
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
		// Masking removes pointer-index bits. On release, the parent may intercept again.
		if ((event.getAction() & MotionEvent.ACTION_MASK ) == MotionEvent.ACTION_UP)
		{
			view.getParent().requestDisallowInterceptTouchEvent(false);
		}
		// Not consuming the event lets the EditText still handle it.
		return false;
	}

}
