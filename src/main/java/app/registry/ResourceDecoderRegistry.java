package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.ResourceDecoder;

public class ResourceDecoderRegistry {
    /**
     * Bucket order sets result order, and within a bucket decoders keep their append order.
     */
    private final List<String> bucketPriorityList = new ArrayList();
    private final Map<String, List<ResourceDecoderEntry<?, ?>>> decoders = new HashMap();

    /**
     * An unknown bucket name is added at the lowest priority, after every existing bucket.
     */
    private synchronized List<ResourceDecoderEntry<?, ?>> getOrAddEntryList(String str) {
        List<ResourceDecoderEntry<?, ?>> list;
        if (!this.bucketPriorityList.contains(str)) {
            this.bucketPriorityList.add(str);
        }
        list = (List) this.decoders.get(str);
        if (list == null) {
            list = new ArrayList();
            this.decoders.put(str, list);
        }
        return list;
    }

    public synchronized <T, R> void append(String str, ResourceDecoder<T, R> resourceDecoder, Class<T> cls, Class<R> cls2) {
        getOrAddEntryList(str).add(new ResourceDecoderEntry(cls, cls2, resourceDecoder));
    }

    @SuppressWarnings("unchecked")
    public synchronized <T, R> List<ResourceDecoder<T, R>> getDecoders(Class<T> cls, Class<R> cls2) {
        List<ResourceDecoder<T, R>> arrayList;
        arrayList = new ArrayList();
        // Results are ordered by bucket priority, then by append order. A decoder appended twice
        // appears twice.
        for (String str : this.bucketPriorityList) {
            List<ResourceDecoderEntry<?, ?>> list = (List) this.decoders.get(str);
            if (list != null) {
                for (ResourceDecoderEntry<?, ?> resourceDecoderEntry : list) {
                    if (resourceDecoderEntry.handles(cls, cls2)) {
                        arrayList.add((ResourceDecoder<T, R>) resourceDecoderEntry.decoder);
                    }
                }
            }
        }
        return arrayList;
    }

    public synchronized <T, R> List<Class<R>> getResourceClasses(Class<T> cls, Class<R> cls2) {
        List<Class<R>> arrayList;
        arrayList = new ArrayList();
        for (String str : this.bucketPriorityList) {
            List<ResourceDecoderEntry<?, ?>> list = (List) this.decoders.get(str);
            if (list != null) {
                for (ResourceDecoderEntry<?, ?> resourceDecoderEntry : list) {
                    // Resource classes are deduplicated while keeping first-seen order.
                    if (resourceDecoderEntry.handles(cls, cls2) && !arrayList.contains(resourceDecoderEntry.resourceClass)) {
                        arrayList.add((Class<R>) resourceDecoderEntry.resourceClass);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Listed buckets come first, in the given order. Known buckets not listed follow in their old
     * relative order. For example, [a, b, c] with list [c, x] becomes [c, x, a, b]. A name
     * repeated in list is added twice.
     */
    public synchronized void setBucketPriorityList(List<String> list) {
        List<String> arrayList = new ArrayList(this.bucketPriorityList);
        this.bucketPriorityList.clear();
        for (String str : list) {
            this.bucketPriorityList.add(str);
        }
        for (String str2 : arrayList) {
            if (!list.contains(str2)) {
                this.bucketPriorityList.add(str2);
            }
        }
    }

    private static class ResourceDecoderEntry<T, R> {
        private final Class<T> dataClass;
        final ResourceDecoder<T, R> decoder;
        final Class<R> resourceClass;

        public ResourceDecoderEntry(Class<T> cls, Class<R> cls2, ResourceDecoder<T, R> resourceDecoder) {
            this.dataClass = cls;
            this.resourceClass = cls2;
            this.decoder = resourceDecoder;
        }

        public boolean handles(Class<?> cls, Class<?> cls2) {
            // Matches when the entry's data class is cls or a supertype of it, and the entry's
            // resource class is cls2 or a subtype of it.
            return this.dataClass.isAssignableFrom(cls) && cls2.isAssignableFrom(this.resourceClass);
        }
    }
}
