/*
 * Small collection helpers. find returns the first item, in iteration order, that the predicate
 * accepts, or null if none does. isEmpty treats a null collection as empty.
 */
package cn.alletia.nga.inner;

import java.util.Collection;

public class CollectionUtils {
    public interface Predicate<T> {
        boolean test(T item);
    }

    public static <T> T find(Collection<T> items, Predicate<T> predicate) {
        for (T item : items) {
            if (predicate.test(item)) {
                return item;
            }
        }
        return null;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
