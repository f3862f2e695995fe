package com.garsalor.jingyuan.https;

import com.google.gson.Gson;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Request bodies for BaseApi: a parameter map or a ready JSON string as a JSON body, and a file
 * as an image form-data part.
 */
public class CreateRequestBodyUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType IMAGE = MediaType.parse("image/*");
    private static final Gson gson = new Gson();

    public static RequestBody createRequestBody(Map map) {
        return createRequestBody(gson.toJson(map));
    }

    public static RequestBody createRequestBody(String json) {
        return RequestBody.create(JSON, json);
    }

    public static MultipartBody.Part createRequestBody(String name, File file) {
        RequestBody body = RequestBody.create(IMAGE, file);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }
}
