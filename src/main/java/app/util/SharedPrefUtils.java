/*
 * Typed get and put over one private preferences file. The class of the default value picks the
 * getter, and the runtime type of the value picks the editor call. Writes go through apply, found
 * by reflection, with commit as the fallback.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * SharedPreferences的工具类
 */
public class SharedPrefUtils {
    /**
     * Every read and write uses this single file, so keys are shared across all callers.
     */
    private static final String FILE_NAME = "HABIT_SP";//配置文件的名称

    /**
     * 使用SharedPreferences来获取对象
     * example： Object object = SharedPrefUtils.get(mContext,"test","")
     *
     * @param context      上下文环境
     * @param key          存入时设置的键
     * @param defaultValue 设置的默认值
     * @return Object 返回获取到的对象
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T
            defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);

        // The class of the default decides the typed read: get(ctx, key, 0) reads an int and
        // get(ctx, key, 0L) reads a long. A null default, or a default of any other class, returns
        // null without reading. If the stored value has a different type, the platform getter
        // throws ClassCastException.
        if (defaultValue instanceof String) {
            return (T) sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return (T) Integer.valueOf(sp.getInt(key, (Integer)
                    defaultValue));
        } else if (defaultValue instanceof Boolean) {
            return (T) Boolean.valueOf(sp.getBoolean(key, (Boolean)
                    defaultValue));
        } else if (defaultValue instanceof Float) {
            return (T) Float.valueOf(sp.getFloat(key, (Float)
                    defaultValue));
        } else if (defaultValue instanceof Long) {
            return (T) Long.valueOf(sp.getLong(key, (Long)
                    defaultValue));
        } else return null;
    }

    /**
     * 使用SharedPreferences来保存对象 example： SharedPrefUtils.put(context,
     * "greet", "hello java");
     *
     * @param context 上下文环境
     * @param key     键
     * @param object  值
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // Types not matched below are stored as their toString text, so reading them back needs a
        // String default. A null object reaches object.toString() and throws NullPointerException.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }
        // When apply is used the disk write is asynchronous, but a get right after a put in the
        // same process already sees the new value in memory.
        EditorApplyCompat.apply(editor);
    }

    /**
     * SharedPreferences的editor的compat类
     */
    private static class EditorApplyCompat {
        /**
         * Looked up once, when the nested class is first used. It is null if Editor has no apply
         * method.
         */
        private static final Method applyMethod = getApplyMethod();

        private static Method getApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException unused) {
            }

            return null;
        }

        /**
         * Calls apply through reflection when it was found. If it is missing, or the invoke throws
         * one of the caught exceptions, the code falls through to a synchronous commit so the
         * write still happens.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException unused) {
            } catch (IllegalAccessException unused) {
            } catch (InvocationTargetException unused) {
            }

            //如果反射失败了，直接调用，保证正常提交
            editor.commit();
        }
    }

}
