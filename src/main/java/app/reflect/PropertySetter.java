package app.reflect;

import com.alibaba.fastjson.parser.deserializer.ParseProcess;

/**
 * 属性的set方法
 */
public interface PropertySetter extends ParseProcess {
    /**
     * 设置属性
     * @param obj 带设置属性的对象
     * @param propertyName 属性名
     * @param value 值
     */
    void setProperty(Object obj, String propertyName, Object value);
}
