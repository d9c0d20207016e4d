package cn.bmob.v3;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.google.gson.Gson;

/**
 * Stand-in for Bmob's BmobQuery: finds the rows of one class in the local folder. The class is
 * taken from the FindListener's type argument, as the SDK does.
 */
public class BmobQuery<T> {

    private final Map<String, Object> equalTo = new HashMap<>();
    private String order;

    public BmobQuery<T> addWhereEqualTo(String key, Object value) {
        equalTo.put(key, value);
        return this;
    }

    public BmobQuery<T> order(String order) {
        this.order = order;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void findObjects(FindListener<T> listener) {
        List<T> result = new ArrayList<>();
        try {
            Class<T> type = (Class<T>) ((ParameterizedType) listener.getClass().getGenericSuperclass())
                    .getActualTypeArguments()[0];
            File[] files = BmobObject.tableDir(type).listFiles();
            if (files != null) {
                for (File file : files) {
                    T item = new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), type);
                    if (matches(item)) {
                        result.add(item);
                    }
                }
            }
            if (order != null) {
                final boolean desc = order.startsWith("-");
                final String key = desc ? order.substring(1) : order;
                Collections.sort(result, (a, b) -> {
                    // Sorts by each field's text form, so numbers order as strings (10 before 9)
                    // and the whole order string is taken as one key. Bmob instead sorts on the
                    // server by field type and accepts comma-separated keys.
                    int c = String.valueOf(value(a, key)).compareTo(String.valueOf(value(b, key)));
                    return desc ? -c : c;
                });
            }
        } catch (Exception e) {
            listener.done(null, new BmobException(9015, e.getMessage()));
            return;
        }
        listener.done(result, null);
    }

    private boolean matches(T item) throws Exception {
        for (Map.Entry<String, Object> entry : equalTo.entrySet()) {
            if (!String.valueOf(entry.getValue()).equals(String.valueOf(value(item, entry.getKey())))) {
                return false;
            }
        }
        return true;
    }

    private static Object value(Object item, String key) {
        for (Class<?> c = item.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(key);
                field.setAccessible(true);
                return field.get(item);
            } catch (NoSuchFieldException ignored) {
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }
}
