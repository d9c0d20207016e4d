package app.registry;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import r5.j_2;

import p.a_2;

public class TypeListCache {
    private final AtomicReference<j_2> keyRef = new AtomicReference();
    private final a_2<j_2, List<Class<?>>> cache = new a_2();

    public List<Class<?>> getTypes(Class<?> cls, Class<?> cls2, Class<?> cls3) {
        List<Class<?>> list;
        // The single reusable key is claimed atomically, and a concurrent caller finds null and
        // allocates a new key.
        j_2 multiClassKey = this.keyRef.getAndSet(null);
        if (multiClassKey == null) {
            multiClassKey = new j_2(cls, cls2, cls3);
        } else {
            multiClassKey.a(cls, cls2, cls3);
        }
        synchronized (this.cache) {
            list = (List) this.cache.get(multiClassKey);
        }
        this.keyRef.set(multiClassKey);
        return list;
    }

    public void put(Class<?> cls, Class<?> cls2, Class<?> cls3, List<Class<?>> list) {
        synchronized (this.cache) {
            // A new key is stored because the lookup key is later mutated and reused.
            this.cache.put(new j_2(cls, cls2, cls3), list);
        }
    }
}
