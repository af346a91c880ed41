/*
 * Turns an HTTP response body into the requested Java type for OkGo. The target type is picked in
 * order: an explicit Class, an explicit Type, or the type argument of a subclass. Plain classes go
 * by class: String, JSONObject and JSONArray are read as text, and other classes through Gson.
 * Parameterized MyResponse types are also checked by their success code, returning the object only
 * on 1000 and otherwise throwing an IllegalStateException whose message ApiCallback acts on.
 */
package com.elrivia.baiyaohealth.api;

import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.SimpleResponse;
import com.elrivia.baiyaohealth.util.GsonUtil;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConverter<T> implements Converter<T> {

    private Type responseType;
    private Class<T> responseClass;

    public JsonConverter() {
    }

    public JsonConverter(Type type) {
        responseType = type;
    }

    public JsonConverter(Class<T> clazz) {
        responseClass = clazz;
    }

    @Override
    public T convertResponse(Response response) throws IOException, JSONException {

        if(responseType == null) {
            if(responseClass != null) {
                return parseByClass(response, responseClass);
            }
            else {
                // Only reached when neither constructor argument was given; it reads the type
                // argument of a subclass of JsonConverter.
                responseType = ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            }
        }

        // A generic type such as MyResponse<EmptyModel> goes the parameterized route, a plain
        // class goes by class, and any other Type is handed straight to Gson.
        if(responseType instanceof ParameterizedType) {
            return parseByParameterizedType(response, (ParameterizedType)responseType);
        }
        else if(responseType instanceof Class) {
            return parseByClass(response, (Class<?>)responseType);
        }
        else {
            return parseByType(response, responseType);
        }

    }

    private T parseByClass(Response response, Class<?> rawType) throws IOException, JSONException {

        if(rawType == null) return null;

        ResponseBody body = response.body();
        if (body == null) return null;

        // The reader is made before the branch, but the String, JSONObject and JSONArray cases
        // read the body with string() instead.
        JsonReader jsonReader = new JsonReader(body.charStream());

        if (rawType == String.class) {
            return (T) body.string();
        }
        else if (rawType == JSONObject.class) {
            return (T) new JSONObject(body.string());
        }
        else if (rawType == JSONArray.class) {
            return (T) new JSONArray(body.string());
        }
        else {
            T t = GsonUtil.fromJson2(jsonReader, rawType);
            // The response is closed only after Gson has read from the stream, since the reader
            // draws on the body's character stream.
            response.close();
            return t;
        }

    }

    private T parseByType(Response response, Type type) {

        if(type == null) return null;

        ResponseBody body = response.body();
        if (body == null) return null;

        JsonReader jsonReader = new JsonReader(body.charStream());

        T t = GsonUtil.fromJson2(jsonReader, type);
        response.close();
        return t;

    }

    private T parseByParameterizedType(Response response, ParameterizedType type) {

        if(type == null) return null;

        ResponseBody body = response.body();
        if (body == null) return null;

        JsonReader jsonReader = new JsonReader(body.charStream());

        Type rawType = type.getRawType();
        // Only the first type argument matters, e.g. EmptyModel in MyResponse<EmptyModel>.
        Type typeArgument = type.getActualTypeArguments()[0];
        if (rawType != MyResponse.class) {
            T t = GsonUtil.fromJson2(jsonReader, type);
            response.close();
            return t;
        }
        else {
            // a MyResponse<Void> is read as a SimpleResponse
            if(typeArgument == Void.class) {
                // SimpleResponse is parsed and converted, so callers asking for MyResponse<Void>
                // still get a MyResponse.
                SimpleResponse simpleResponse = GsonUtil.fromJson2(jsonReader, SimpleResponse.class);
                response.close();
                return (T)simpleResponse.toMyResponse();
            }
            else {
                MyResponse tMyResponse = GsonUtil.fromJson2(jsonReader, type);
                response.close();
                // The success field is the server status: 1000 returns the object; 2000 throws
                // with the server's msg; 4000 and 5000 throw with the code as text; any other
                // value throws a generic network message.
                int code = tMyResponse.success;

                if(code == 1000) {
                    return (T)tMyResponse;
                }
                else if(code == 2000) {
                    throw new IllegalStateException(tMyResponse.msg);
                }
                else if(code == 4000) {
                    throw new IllegalStateException("4000");
                }
                else if(code == 5000) {
                    throw new IllegalStateException("5000");
                }
                else {
                    throw new IllegalStateException("网络不给力，请稍后重试！");
                }

            }
        }

    }

}
