/*
 * Caches a list of classes for each triple of classes. A result of null from getTypes means
 * nothing was stored for that triple. Like the load path cache, lookups borrow one reusable key
 * from keyRef and hand it back afterwards, while put always stores a fresh key.
 */
package app.registry;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

import androidx.collection.ArrayMap;

public class TypeListCache {
    private final AtomicReference<MultiClassKey> keyRef = new AtomicReference();
    private final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap();

    public List<Class<?>> getTypes(Class<?> cls, Class<?> cls2, Class<?> cls3) {
        List<Class<?>> list;
        MultiClassKey multiClassKey = this.keyRef.getAndSet(null);
        if (multiClassKey == null) {
            multiClassKey = new MultiClassKey(cls, cls2, cls3);
        } else {
            // This thread owns the borrowed key here, so it can be changed without locking.
            multiClassKey.set(cls, cls2, cls3);
        }
        synchronized (this.cache) {
            list = (List) this.cache.get(multiClassKey);
        }
        // Handing the key back lets a later call skip allocating one.
        this.keyRef.set(multiClassKey);
        return list;
    }

    public void put(Class<?> cls, Class<?> cls2, Class<?> cls3, List<Class<?>> list) {
        synchronized (this.cache) {
            // The list is stored as given, so storing null cannot be told apart from storing
            // nothing.
            this.cache.put(new MultiClassKey(cls, cls2, cls3), list);
        }
    }
}
