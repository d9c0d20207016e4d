/*
 * Caches one wrapper per MMKV ID so that repeated lookups of the same ID share one MMKV instance.
 * Every cache access goes through synchronized static methods.
 */
package app.util;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

public class MmkvManager {

    private MMKV mmkv;

    MmkvManager(String mmapID, int mode) {
        mmkv = MMKV.mmkvWithID(mmapID, mode);
    }

    private static Map<String, MmkvManager> cache = new HashMap<>();

    public synchronized static MmkvManager getInstance(String mmapID) {
        // Uses mode 1 when the caller gives none.
        return getInstance(mmapID, 1);
    }

    public synchronized static MmkvManager getInstance(String mmapID, int mode) {
        return getOrCreate(mmapID, mode);
    }

    /**
     * The mode matters only on first creation. A later call with the same ID and a different mode
     * returns the cached wrapper unchanged.
     */
    private synchronized static MmkvManager getOrCreate(String mmapID, int mode) {
        MmkvManager mgr = cache.get(mmapID);
        if (mgr == null) {
            mgr = new MmkvManager(mmapID, mode);
            cache.put(mmapID, mgr);
        }
        return mgr;
    }

    public MMKV getMmkv(){
        return mmkv;
    }
}
