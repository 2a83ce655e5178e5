package com.baidu.ane;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class OpenApp implements FREFunction{

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			// When the first argument is "false", an empty package name does nothing, and a
			// non-empty third argument restricts the intent to that package as its handler. Any
			// other first value opens the page with no handler restriction and no NEW_TASK flag.
			if("false".equals(args[0].getAsString())){
				if(!TextUtils.isEmpty(args[1].getAsString()))
				{				
					Uri uri= Uri.parse("market://details?id=" + args[1].getAsString());	
					Intent it = new Intent(Intent.ACTION_VIEW, uri);
					if(!TextUtils.isEmpty(args[2].getAsString()))
						it.setPackage(args[2].getAsString());			
					it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);				  
					context.getActivity().startActivity(it);				
				}	
			}else{
				
				Uri uri= Uri.parse("market://details?id=" + args[1].getAsString());	
				Intent it = new Intent(Intent.ACTION_VIEW, uri);						  
				context.getActivity().startActivity(it);			
			}
		}catch (Exception e) {
			 e.printStackTrace();
		}
		return null;
	}

}
