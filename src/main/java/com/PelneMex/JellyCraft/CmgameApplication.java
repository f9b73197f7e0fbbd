/*
 * Loads the megjb native library when the application process starts.
 */
package com.PelneMex.JellyCraft;

import android.app.Application;

public class CmgameApplication extends Application {
	
    public void onCreate(){
    	System.loadLibrary("megjb");//加载megjb本地库
    }
}
