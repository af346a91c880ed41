package com.elrivia.baiyaohealth.api;

import com.lzy.okgo.callback.AbsCallback;

/**
 * Common base of the app's OkGo callbacks (ApiCallback, JsonCallback). It keeps OkGo's defaults: empty
 * onStart/onCacheSuccess/onFinish/progress hooks and an onError that logs the exception; subclasses
 * add the token header, the JSON conversion and the error handling, and callers supply onSuccess.
 */
public abstract class BaseCallback<T> extends AbsCallback<T> {
}
