package app.reflect;

import com.alibaba.fastjson.parser.deserializer.ParseProcess;

import java.lang.reflect.Type;

/**
 * 用于解析类型
 */
public interface TypeResolver extends ParseProcess {
    /**
     * 解析类型
     * @param obj 要解析类型的对象
     * @param key 属性
     * @return 类型
     */
    Type resolveType(Object obj, String key);
}
