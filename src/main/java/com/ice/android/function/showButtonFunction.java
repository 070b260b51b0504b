/*
 * Adds a native button on top of the activity's content; tapping it sends a "btnClick" status
 * event whose level is the tag string from args[0], which lets ActionScript tell several buttons
 * apart. Returns null; conversion errors are printed and the button is then not added.
 */
package com.ice.android.function;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.ice.android.AndroidContext;

public class showButtonFunction implements FREFunction {

	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		Button btn =  new Button(context.getActivity());
		try {
			btn.setVisibility(View.VISIBLE);
			btn.setTag(args[0].getAsString());
			btn.setText(args[1].getAsString());
			btn.setSingleLine(args[10].getAsBool());
			
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					context.dispatchStatusEventAsync(AndroidContext.EV_BTN_CLICK, v.getTag().toString());
				}
			});

			// Width comes from args[4] and height from args[5], in pixels or layout constants such
			// as -1 for MATCH_PARENT and -2 for WRAP_CONTENT.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(args[4].getAsInt(), args[5].getAsInt());
			context.getActivity().addContentView(btn, params);

		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return null;
	}

}
