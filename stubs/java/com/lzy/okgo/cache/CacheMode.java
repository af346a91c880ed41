// Stand-in for OkGo 3.x (not served): cache modes. The stand-in never caches, so NO_CACHE is the only mode.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
