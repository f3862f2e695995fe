package com.garsalor.jingyuan.https;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter for the API replies. Every reply code reaches the screens in the bean, except
 * the two codes that say the token is no longer accepted: those end the request with
 * TokenException, and ProxyHandler refreshes the token and sends it again.
 */
public class ResponseConverterFactory extends Converter.Factory {

    //token过期
    public static final String CODE_TOKEN_EXPIRED = "-100";
    //token无效
    public static final String CODE_TOKEN_INVALID = "-101";

    private final Gson gson;

    private ResponseConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static ResponseConverterFactory create() {
        return new ResponseConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new BodyConverter<>(adapter);
    }

    private static final class BodyConverter<T> implements Converter<ResponseBody, T> {
        private final TypeAdapter<T> adapter;

        BodyConverter(TypeAdapter<T> adapter) {
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            try {
                JsonElement json = JsonParser.parseString(value.string());
                if (json.isJsonObject()) {
                    JsonElement code = json.getAsJsonObject().get("code");
                    if (code != null && code.isJsonPrimitive()) {
                        String c = code.getAsString();
                        if (CODE_TOKEN_EXPIRED.equals(c) || CODE_TOKEN_INVALID.equals(c)) {
                            throw new TokenException();
                        }
                    }
                }
                return adapter.fromJsonTree(json);
            } finally {
                value.close();
            }
        }
    }
}
