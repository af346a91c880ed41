// Stand-in for RongCloud IMKit 2.x (not served): in-memory user info cache, filled by refreshUserInfoCache,
// by user info attached to received messages and, when set, by the app's UserInfoProvider.
package io.rong.imkit.userInfoCache;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {
    private static final RongUserInfoManager instance = new RongUserInfoManager();
    private final Map<String, UserInfo> cache = new HashMap<>();
    private RongIM.UserInfoProvider provider;
    private boolean cacheProvided;

    public static RongUserInfoManager getInstance() {
        return instance;
    }

    public synchronized UserInfo getUserInfo(String userId) {
        UserInfo info = cache.get(userId);
        if (info == null && provider != null && userId != null) {
            // This stub calls the provider synchronously on the caller's thread and returns its
            // answer at once. IMKit asks the provider in the background and delivers the user info
            // later.
            info = provider.getUserInfo(userId);
            if (info != null && cacheProvided) cache.put(userId, info);
        }
        return info;
    }

    public synchronized void setUserInfo(UserInfo info) {
        cache.put(info.getUserId(), info);
    }

    public synchronized void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean isCacheUserInfo) {
        this.provider = provider;
        this.cacheProvided = isCacheUserInfo;
    }
}
