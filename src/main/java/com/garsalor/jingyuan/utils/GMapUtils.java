/*
 * Declares an empty class with no fields or methods.
 */
package com.garsalor.jingyuan.utils;

public class GMapUtils {
}
