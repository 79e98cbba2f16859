/*
 * Holds one process-wide on/off flag, shared through a static field.
 */
package com.pelvalix.casthd.util;

public class GlobalFlags {
	// 全局开关标志
	public static boolean enabled = false;
}
