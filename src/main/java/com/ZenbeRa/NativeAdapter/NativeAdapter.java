package com.ZenbeRa.NativeAdapter;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NativeAdapter {

	// LOG TAG
	private static final String TAG = "Renown NativeAdpater";

	// Singleton reference
	private static NativeAdapter _instance;

	// Message types handled by the handler
	public enum MESSAGE_TYPE {
		SHOW_ALERT
	}
	
	// Cannot instantiate directly
	private NativeAdapter() { }

	// Return singleton
	public static NativeAdapter getInstance(){
        // The first call decides which thread's Looper the handler uses. That thread must have a
        // Looper, usually the UI thread.
        if (_instance == null) {
            _instance = new NativeAdapter();
        }

        return _instance;
    }
	
	// Activity context
	private Activity mActivity = null;

	// Runs alert requests on the thread that created the adapter
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        	// Messages are identified by enum ordinal, which sender and receiver take from the
        	// same constant.
        	if (msg.what == MESSAGE_TYPE.SHOW_ALERT.ordinal()) {
    			Bundle bundle = msg.getData();
    			_ShowAlert(bundle.getString("title"), bundle.getString("message"));	
        	}
        }
    };

    // Initialize the Native adapter with the current Activity context
	public void Setup(Activity unityContext) {
		mActivity = unityContext;
	}
	
	// Performs an alert with a given title and message.
	public void ShowAlert(String title, String message) {
		// Callable from any thread; the dialog is built only when the handler's thread takes the
		// message.
		Message msg = handler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("message", message);
		msg.setData(bundle);
		msg.what = MESSAGE_TYPE.SHOW_ALERT.ordinal();
		handler.sendMessage(msg);
	}
	
	// Builds and shows the alert dialog with a given title and message.
	private void _ShowAlert(String title, String message) {
		// Setup must have supplied the Activity before the first message arrives.
		final Dialog dialog = new Dialog(mActivity);
		dialog.setTitle(title);
		 
        LinearLayout layout = new LinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
         
        TextView tv = new TextView(mActivity);
        tv.setText(message);
        // Width and padding are in pixels, so 240 covers less of a denser screen.
        tv.setWidth(240);
        tv.setPadding(4, 0, 4, 10);
        layout.addView(tv); 

        Button b = new Button(mActivity);
        b.setText("OK");
        b.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(final View clickView) { dialog.dismiss(); }
        });
        layout.addView(b);
         
        layout.setVisibility(LinearLayout.VISIBLE);
        layout.bringToFront();
        dialog.setContentView(layout);   
        dialog.show();
	}
}
