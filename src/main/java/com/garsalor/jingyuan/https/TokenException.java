/*
 * Unchecked exception with no fields or message; catchers can tell it apart only by its type.
 */
package com.garsalor.jingyuan.https;

public class TokenException extends java.lang.RuntimeException {
}
