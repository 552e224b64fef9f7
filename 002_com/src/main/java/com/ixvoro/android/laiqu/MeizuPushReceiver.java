/*
 * Subclasses the Agoo Meizu push receiver without adding or overriding anything.
 */
package com.ixvoro.android.laiqu;

public class MeizuPushReceiver extends org.android.agoo.mezu.MeizuPushReceiver {
}
