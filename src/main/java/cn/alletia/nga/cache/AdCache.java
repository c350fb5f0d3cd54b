/*
 * A plain record of a saved placement: its code id and an integer type.
 */
package cn.alletia.nga.cache;

public class AdCache {
    public String codeId;
    public int type;
}
