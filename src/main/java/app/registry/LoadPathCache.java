/*
 * Caches the LoadPath found for each triple of classes under a MultiClassKey. A null path passed
 * to put is stored as a sentinel, so a get result of null means "not cached yet", while the
 * sentinel means "known to have no path", which isEmptyLoadPath detects. Lookups reuse one spare
 * key held in keyRef so they do not allocate a key each time. Stored keys are always fresh objects
 * and are never changed afterwards.
 */
package app.registry;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import androidx.collection.ArrayMap;

public class LoadPathCache {
    // Stored for class triples that have no load path
    private static final LoadPath<?, ?, ?> NO_PATHS_SIGNAL;
    private final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap();
    private final AtomicReference<MultiClassKey> keyRef = new AtomicReference();

    static {
        // The sentinel is built from Object classes and a single decode path with no decoders.
        Class cls = Object.class;
        List decodePaths = Collections.singletonList(new DecodePath(cls, cls, cls, Collections.emptyList(), new UnitTranscoder(), null));
        NO_PATHS_SIGNAL = new LoadPath(cls, cls, cls, decodePaths, null);
    }

    private MultiClassKey getKey(Class<?> cls, Class<?> cls2, Class<?> cls3) {
        // getAndSet(null) gives this thread sole use of the spare key. If another thread already
        // holds it, a new key is made instead.
        MultiClassKey multiClassKey = this.keyRef.getAndSet(null);
        if (multiClassKey == null) {
            multiClassKey = new MultiClassKey();
        }
        // Changing the key in place is allowed only because no other thread can see it until it is
        // handed back.
        multiClassKey.set(cls, cls2, cls3);
        return multiClassKey;
    }

    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(Class<Data> cls, Class<TResource> cls2, Class<Transcode> cls3) {
        LoadPath<Data, TResource, Transcode> loadPath;
        MultiClassKey key = getKey(cls, cls2, cls3);
        synchronized (this.cache) {
            loadPath = (LoadPath) this.cache.get(key);
        }
        // The key goes back into keyRef only after the map lookup has finished, because a key
        // changed during the lookup would corrupt the search.
        this.keyRef.set(key);
        return loadPath;
    }

    public boolean isEmptyLoadPath(LoadPath<?, ?, ?> loadPath) {
        return NO_PATHS_SIGNAL.equals(loadPath);
    }

    public void put(Class<?> cls, Class<?> cls2, Class<?> cls3, LoadPath<?, ?, ?> loadPath) {
        synchronized (this.cache) {
            ArrayMap arrayMap = this.cache;
            // Stored keys must be fresh, because the spare key in keyRef is changed on every get.
            MultiClassKey multiClassKey = new MultiClassKey(cls, cls2, cls3);
            if (loadPath == null) {
                loadPath = NO_PATHS_SIGNAL;
            }
            arrayMap.put(multiClassKey, loadPath);
        }
    }
}
