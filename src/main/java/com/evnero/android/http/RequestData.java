/*
 * Base for outgoing requests: the @Expose fields below go into every serialised body, and
 * subclasses supply the interface name and caching settings.
 */
package com.evnero.android.http;

import com.google.gson.annotations.Expose;
import com.evnero.android.utils.DateUtils;

public abstract class RequestData {

    /***24小时 */
    public static final long DEFAULT_CACHE_PERIOD = 86400000L;

    /**
     * Stamped when the request object is created, not when it is sent.
     */
    @Expose
    protected String processTime = DateUtils.getProcessTime();
    /**
     * 渠道号
     */
    @Expose
    protected String ServerFrom = "";


    @Expose
    private int appId = 1;

    /**
     * 获取接口名
     */
    public abstract String getInterfaceName();

    /**
     * 获取缓存key
     */
    public abstract String getRequestKey();

    /**
     * 是否需要缓存
     */
    public abstract boolean isNeedCache();

    /**
     * 缓存有效期
     */
    public abstract long getCachePeriod();

}
