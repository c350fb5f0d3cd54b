/*
 * Holds the preLoad flag, and SdkConfigManager keeps a reference to this object.
 */
package cn.alletia.nga.config;

public class SdkConfig {
    public boolean preLoad;
}
