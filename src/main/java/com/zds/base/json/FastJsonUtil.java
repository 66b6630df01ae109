package com.zds.base.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zds.base.log.XLog;

import java.util.ArrayList;
import java.util.List;

public class FastJsonUtil {

    /** Parses json into clazz; null when json is empty or malformed. */
    public static <T> T getObject(String json, Class<T> clazz) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            XLog.e("FastJsonUtil", "getObject: " + e.getMessage());
            return null;
        }
    }

    /** Parses a JSON array; an empty list when json is empty or malformed. */
    public static <T> List<T> getList(String json, Class<T> clazz) {
        List<T> list = null;
        if (json != null && !json.trim().isEmpty()) {
            try {
                list = JSON.parseArray(json, clazz);
            } catch (Exception e) {
                XLog.e("FastJsonUtil", "getList: " + e.getMessage());
            }
        }
        return list == null ? new ArrayList<T>() : list;
    }

    /** The value of key in a JSON object as text; null when absent or json is not an object. */
    public static String getString(String json, String key) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            JSONObject object = JSON.parseObject(json);
            return object == null ? null : object.getString(key);
        } catch (Exception e) {
            XLog.e("FastJsonUtil", "getString: " + e.getMessage());
            return null;
        }
    }

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }
}
