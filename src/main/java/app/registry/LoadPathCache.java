package app.registry;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import r5.j_2;

import x4.i_2;
import x4.t_2;

import j5.f_2;

import p.a_2;

public class LoadPathCache {
    // Stored for class triples that have no load path
    private static final t_2<?, ?, ?> NO_PATHS_SIGNAL;
    private final a_2<j_2, t_2<?, ?, ?>> cache = new a_2();
    private final AtomicReference<j_2> keyRef = new AtomicReference();

    static {
        Class cls = Object.class;
        List decodePaths = Collections.singletonList(new i_2(cls, cls, cls, Collections.emptyList(), new f_2(), null));
        // This object is stored in place of a null load path, so a cached miss can be told apart
        // from a key that was never cached, for which get returns null.
        NO_PATHS_SIGNAL = new t_2(cls, cls, cls, decodePaths, null);
    }

    private j_2 getKey(Class<?> cls, Class<?> cls2, Class<?> cls3) {
        // One spare key is reused to avoid an allocation per lookup. getAndSet(null) hands it to
        // only one thread, and concurrent callers allocate their own.
        j_2 multiClassKey = this.keyRef.getAndSet(null);
        if (multiClassKey == null) {
            multiClassKey = new j_2();
        }
        multiClassKey.a(cls, cls2, cls3);
        return multiClassKey;
    }

    public <Data, TResource, Transcode> t_2<Data, TResource, Transcode> get(Class<Data> cls, Class<TResource> cls2, Class<Transcode> cls3) {
        t_2<Data, TResource, Transcode> loadPath;
        j_2 key = getKey(cls, cls2, cls3);
        synchronized (this.cache) {
            loadPath = (t_2) this.cache.get(key);
        }
        // The key goes back to the slot only after the lookup. Because it is mutated on reuse, it
        // must never be stored in the cache.
        this.keyRef.set(key);
        return loadPath;
    }

    public boolean isEmptyLoadPath(t_2<?, ?, ?> loadPath) {
        return NO_PATHS_SIGNAL.equals(loadPath);
    }

    public void put(Class<?> cls, Class<?> cls2, Class<?> cls3, t_2<?, ?, ?> loadPath) {
        synchronized (this.cache) {
            a_2 arrayMap = this.cache;
            // A fresh key is needed here, since the lookup key is mutable and shared.
            j_2 multiClassKey = new j_2(cls, cls2, cls3);
            if (loadPath == null) {
                loadPath = NO_PATHS_SIGNAL;
            }
            arrayMap.put(multiClassKey, loadPath);
        }
    }
}
