/*
 * Checked JSONException subtype carrying a message, so it can be thrown wherever JSONException is
 * declared.
 */
package com.garsalor.jingyuan.https;

import org.json.JSONException;

public class TokenInvalidException extends JSONException{
    public TokenInvalidException(String s) {
        super(s);
    }
}
