/*
 * Groups ResourceDecoder entries into named buckets, and bucketPriorityList sets the order in
 * which buckets are searched. A lookup walks the buckets in priority order and, inside each
 * bucket, the entries in the order they were appended, collecting every match. A bucket first seen
 * through append goes to the end of the priority list. setBucketPriorityList moves the named
 * buckets to the front and keeps the others behind them. All public methods lock the same object.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.ResourceDecoder;

public class ResourceDecoderRegistry {
    private final List<String> bucketPriorityList = new ArrayList();
    private final Map<String, List<ResourceDecoderEntry<?, ?>>> decoders = new HashMap();

    private synchronized List<ResourceDecoderEntry<?, ?>> getOrAddEntryList(String bucket) {
        List<ResourceDecoderEntry<?, ?>> list;
        // The contains check keeps each bucket name once in the list. A new name gets the lowest
        // priority.
        if (!this.bucketPriorityList.contains(bucket)) {
            this.bucketPriorityList.add(bucket);
        }
        // A name can be in the priority list without a map entry, for example one added only by
        // setBucketPriorityList. That is why lookups check for null.
        list = (List) this.decoders.get(bucket);
        if (list == null) {
            list = new ArrayList();
            this.decoders.put(bucket, list);
        }
        return list;
    }

    public synchronized <T, R> void append(String bucket, ResourceDecoder<T, R> resourceDecoder, Class<T> dataClass, Class<R> resourceClass) {
        // The decoder is not checked for duplicates, so appending it twice makes it appear twice
        // in getDecoders.
        getOrAddEntryList(bucket).add(new ResourceDecoderEntry(dataClass, resourceClass, resourceDecoder));
    }

    @SuppressWarnings("unchecked")
    public synchronized <T, R> List<ResourceDecoder<T, R>> getDecoders(Class<T> dataClass, Class<R> resourceClass) {
        List<ResourceDecoder<T, R>> result;
        result = new ArrayList();
        for (String bucket : this.bucketPriorityList) {
            List<ResourceDecoderEntry<?, ?>> list = (List) this.decoders.get(bucket);
            if (list != null) {
                for (ResourceDecoderEntry<?, ?> resourceDecoderEntry : list) {
                    if (resourceDecoderEntry.handles(dataClass, resourceClass)) {
                        result.add((ResourceDecoder<T, R>) resourceDecoderEntry.decoder);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Collects each matching resource class once, in the order it is first found. For example, two
     * decoders for the same class in different buckets produce one element.
     */
    public synchronized <T, R> List<Class<R>> getResourceClasses(Class<T> dataClass, Class<R> resourceClass) {
        List<Class<R>> result;
        result = new ArrayList();
        for (String bucket : this.bucketPriorityList) {
            List<ResourceDecoderEntry<?, ?>> list = (List) this.decoders.get(bucket);
            if (list != null) {
                for (ResourceDecoderEntry<?, ?> resourceDecoderEntry : list) {
                    if (resourceDecoderEntry.handles(dataClass, resourceClass) && !result.contains(resourceDecoderEntry.resourceClass)) {
                        result.add((Class<R>) resourceDecoderEntry.resourceClass);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Example: with the previous list [A, B, C] and list [C, X], the result is [C, X, A, B]. Names
     * in list that have no decoders are still kept.
     */
    public synchronized void setBucketPriorityList(List<String> list) {
        List<String> previous = new ArrayList(this.bucketPriorityList);
        this.bucketPriorityList.clear();
        // Entries from list are copied as given, so a name repeated in list stays repeated.
        for (String bucket : list) {
            this.bucketPriorityList.add(bucket);
        }
        for (String bucket : previous) {
            if (!list.contains(bucket)) {
                this.bucketPriorityList.add(bucket);
            }
        }
    }

    private static class ResourceDecoderEntry<T, R> {
        private final Class<T> dataClass;
        final ResourceDecoder<T, R> decoder;
        final Class<R> resourceClass;

        public ResourceDecoderEntry(Class<T> dataClass, Class<R> resourceClass, ResourceDecoder<T, R> resourceDecoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.decoder = resourceDecoder;
        }

        public boolean handles(Class<?> dataClass, Class<?> resourceClass) {
            // Matches when the entry's data class is dataClass or a supertype of it, and the entry's
            // resource class is resourceClass or a subtype of it.
            return this.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}
