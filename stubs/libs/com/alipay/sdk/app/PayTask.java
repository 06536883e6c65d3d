// Stand-in for Alipay SDK's PayTask (not served by Maven with this API): no billing here, every payment answers "not paid".
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import com.alipay.sdk.util.H5PayResultModel;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** resultStatus 6001: the payment was not made. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }

    /** An Alipay cashier page is an order to pay; any other page gives "". */
    public String fetchOrderInfoFromH5PayUrl(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.endsWith("alipay.com") ? url : "";
    }

    public H5PayResultModel h5Pay(String orderInfo, boolean showLoading) {
        return new H5PayResultModel("6001", "");
    }
}
