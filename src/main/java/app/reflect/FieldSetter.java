/*
 * Writes values into one property of a Java object during fastjson deserialization, with
 * subclasses supplying deserialize. The constructor keeps the target class and FieldInfo. For an
 * enum-typed property it also hashes every constant name into nameHashes, sorts that array, and
 * builds enumsByHash in the same sorted order, so findEnumByHash can binary-search a name hash and
 * return the matching constant. setValue and the primitive setters then write through the
 * reflected field or method, and setValue wraps reflection failures in a JSONException.
 */
package app.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.util.FieldInfo;

/**
 * 属性设置器
 */
public abstract class FieldSetter {
    public final Class<?> type;

    /**
     * May be null; the constructor then skips the enum tables, but setValue and the primitive
     * setters dereference it and would throw NullPointerException.
     */
    public final FieldInfo property;

    // hashes
    protected long[]        nameHashes;
    // enums
    protected Enum[]        enumsByHash;

    public FieldSetter(Class<?> type, FieldInfo property, int features) {
        this.type = type;
        this.property = property;

        if (property == null) {
            return;
        }

        // 获取属性类型
        Class<?> propertyType = property.fieldClass;
        // 判断属性类型是否是枚举类型
        if (propertyType.isEnum()) {
            // 枚举常量数据
            Enum[] enums = (Enum[]) propertyType.getEnumConstants();
            // 获取枚举常量数组长度
            int length = enums.length;
            // 创建hash数组对象
            long[] hashes = new long[length];
            // 名称HashCode数组
            nameHashes = new long[enums.length];
            // Each name is hashed by starting from a fixed 64-bit seed and, for every char, XORing
            // the char in and multiplying by PRIME64, letting the long wrap on overflow. A name
            // "AB" hashes to ((seed ^ 'A') * PRIME64 ^ 'B') * PRIME64.
            for (int i = 0; i < enums.length; ++i) {
                // 枚举常量名称
                String enumName = enums[i].name();
                // 计算枚举名称HashCode值
                long lh = -3750763034362895579L;
                long PRIME64 = 1099511628211L;

                for (int j = 0; j < enumName.length(); j++) {
                    char ch = enumName.charAt(j);
                    lh ^= ch;
                    lh *= PRIME64;
                }

                // hashes keeps declaration order so each sorted hash can be matched back to its
                // constant; nameHashes is the copy that gets sorted.
                hashes[i] = lh;
                nameHashes[i] = lh;
            }
            // Sorting is what makes the binary search in findEnumByHash valid, and enumsByHash
            // must follow the same order.
            Arrays.sort(nameHashes);

            enumsByHash = new Enum[enums.length];

            // Matches each sorted hash to its constant by a quadratic scan. If two names ever had
            // equal hashes, both sorted slots would get the first such constant.
            for (int i = 0; i < nameHashes.length; ++i) {
                for (int j = 0; j < length; ++j) {
                    if (nameHashes[i] == hashes[j]) {
                        enumsByHash[i] = enums[j];
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns null for non-enum properties, where the tables were never built, and for a hash that
     * is not present, which binarySearch reports as a negative index.
     */
    public Enum findEnumByHash(long value) {
        if (enumsByHash == null) {
            return null;
        }
        int enumIndex = Arrays.binarySearch(nameHashes, value);
        if (enumIndex < 0) {
            return null;
        }
        return enumsByHash[enumIndex];
    }

    /**
     * These typed setters go straight to property.field, skipping setValue's getOnly and method
     * handling. Field.setDouble and the others throw IllegalArgumentException when the field's
     * type cannot take the value.
     */
    public void setDouble(Object object, double value) throws IllegalAccessException {
        property.field.setDouble(object, value);
    }

    public void setFloat(Object object, float value) throws IllegalAccessException {
        property.field.setFloat(object, value);
    }

    public void setInt(Object object, int value) throws IllegalAccessException {
        property.field.setInt(object, value);
    }

    public void setLong(Object object, long value) throws IllegalAccessException {
        property.field.setLong(object, value);
    }

    /**
     * 设置属性
     * @param javaBean java对象
     * @param value 属性值
     */
    public void setValue(Object javaBean, Object value) {
        // 如果value为null，且属性类型是基本（primitive）类型,此时不能设置值
        if (value == null && property.fieldClass.isPrimitive()) {
            return;
        }

        FieldInfo property = this.property;
        Field      field = property.field;
        Method     method = property.method;
        try {
            // fieldAccess selects reflection on the field. Otherwise the property's method is
            // invoked: as a getter for getOnly properties, and as a one-argument setter for the
            // rest.
            if (property.fieldAccess) {
                // getOnly properties are merged into the current Map or Collection rather than
                // replaced; when the current value is null, the new value is dropped.
                if (property.getOnly) {  // 集合类型
                    if (Map.class.isAssignableFrom(property.fieldClass)) {
                        Map<Object, Object> map = (Map<Object, Object>) field.get(javaBean);
                        if (map != null) {
                            map.putAll((Map) value);
                        }
                    } else {
                        Collection<Object> collection = (Collection) field.get(javaBean);
                        if (collection != null) {
                            collection.addAll((Collection) value);
                        }
                    }
                } else {
                    // A null value can get here only for non-primitive fields, because of the
                    // early return above.
                    field.set(javaBean, value);
                }
            } else {    // 设置属性的method方法
                if (property.getOnly) {
                    if (Map.class.isAssignableFrom(property.fieldClass)) {
                        Map<Object, Object> map = (Map<Object, Object>) method.invoke(javaBean);
                        if (map != null) {
                            map.putAll((Map) value);
                        }
                    } else {
                        Collection<Object> collection = (Collection) method.invoke(javaBean);
                        if (collection != null) {
                            collection.addAll((Collection) value);
                        }
                    }
                } else {
                    method.invoke(javaBean, value);
                }
            }
        } catch (Exception e) {
            // Any failure, including a ClassCastException when a getOnly value is not a Map or
            // Collection, is rethrown as a JSONException that names the property and keeps the
            // cause.
            throw new com.alibaba.fastjson.JSONException(
                    "set property error, " + property.name, e);
        }
    }

    /**
     * 反序列化
     * @param parser json解析器
     * @param object 待反序列化到的对象
     * @param objectType 对象类型
     * @param fieldValues 属性列表
     */
    public abstract void deserialize(DefaultJSONParser parser, Object object, Type objectType,
                                     Map<String, Object> fieldValues);
}
