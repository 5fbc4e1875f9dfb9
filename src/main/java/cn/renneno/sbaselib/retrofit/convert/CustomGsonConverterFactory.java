package cn.renneno.sbaselib.retrofit.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads replies and writes bodies with Gson. A reply whose code is not success is handed on as it is,
 * so the screens see its code (100010 ends the session).
 */
public class CustomGsonConverterFactory extends Converter.Factory {
    /**
     * Every request body is sent as UTF-8 JSON.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson = new Gson();

    public static CustomGsonConverterFactory create() {
        return new CustomGsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once for each declared type, not on every call.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return body -> {
            try {
                // The reply is parsed into the declared type whatever its code is. Checking
                // isSuccess is left to the caller.
                return adapter.read(gson.newJsonReader(body.charStream()));
            } finally {
                // The body is closed even when parsing throws, so the connection is never left
                // open.
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // The declared type is passed on so generic parameters survive serialisation.
        return value -> RequestBody.create(JSON, gson.toJson(value, type));
    }
}
