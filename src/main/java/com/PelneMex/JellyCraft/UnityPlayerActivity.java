/*
 * Empty subclass that gives MainActivity UnityPlayerNativeActivity's behaviour under this package.
 */
package com.PelneMex.JellyCraft;

public class UnityPlayerActivity extends UnityPlayerNativeActivity {
  
}
