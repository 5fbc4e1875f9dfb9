/*
 * Converts JSON text to objects and back for ARouter's SerializationService, with all three
 * conversion methods sharing one Gson instance that init creates.
 */
package com.quabevo.storymer.Route;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Json实现类，SerializationService用来json与object互相转换
 */

public class JsonServiceImpl implements SerializationService {
    private Gson mGson;

    @Override
    public void init(Context context) {
        mGson = new Gson();
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        // checkJson builds the Gson lazily, so a conversion called before init still works instead
        // of failing on a null field.
        checkJson();
        return mGson.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        checkJson();
        return mGson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        checkJson();
        return mGson.fromJson(input, clazz);
    }

    /**
     * 判断Gson是否已经初始化
     */
    public void checkJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
    }
}
