/*
 * Forwards non-null screen labels to onClickEvent under one fixed category.
 */
package com.sydelix.mobile.module.utils;

public class UIFabric {
	
	public static void screenEvent(String label) {
		if (label != null) {
            onClickEvent("界面", label);
        }
	}
	
	public static void onClickEvent(String category, String label) {
		
	}
}
