/*
 * Builds an AdPlacement from a cached entry by copying only its code id, so the entry's type is
 * dropped.
 */
package cn.alletia.nga.inner;

import cn.alletia.nga.cache.AdCache;
import cn.alletia.nga.config.AdPlacement;

public class PlacementConverter {
    public static AdPlacement toPlacement(AdCache cache) {
        AdPlacement placement = new AdPlacement();
        placement.codeId = cache.codeId;
        return placement;
    }
}
