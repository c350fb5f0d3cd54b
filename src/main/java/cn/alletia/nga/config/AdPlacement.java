/*
 * Holds the code id that NGAdBase copies into each ad slot.
 */
package cn.alletia.nga.config;

public class AdPlacement {
    public String codeId;
}
