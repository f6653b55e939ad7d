/*
 * Describes one call to the CommonService.API_COMM_APP_VERSION interface. The interface name is
 * also the request key, so every instance shares one key, and caching is switched off.
 */
package com.evnero.android.buiness;

import com.evnero.android.http.CommonService;
import com.evnero.android.http.RequestData;

public class GetAppVersionRequest extends RequestData {

    @Override
    public String getInterfaceName() {
        return CommonService.API_COMM_APP_VERSION;
    }

    @Override
    public String getRequestKey() {
        return getInterfaceName();
    }

    @Override
    public boolean isNeedCache() {
        return false;
    }

    @Override
    public long getCachePeriod() {
        return DEFAULT_CACHE_PERIOD;
    }
}
