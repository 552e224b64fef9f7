/*
 * Treats a null collection the same as an empty one.
 */
package com.ixvoro.android.laiqu.base.util;

import java.util.Collection;

/**
 * Collection helpers.
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
