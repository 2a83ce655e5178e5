/*
 * Starts a payment from five string arguments and returns at once. The outcome reaches the caller
 * later as a "PayResult" status event on the stored context. The app ID comes from
 * XiaomiTVInitEvent.PARTNER, so that init call must come first.
 */
package com.xiaomi.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.xiaomi.mitv.osspay.sdk.data.PayOrder;
import com.xiaomi.mitv.osspay.sdk.proxy.PayCallback;
import com.xiaomi.mitv.osspay.sdk.proxy.ThirdPayProxy;

public class XiaomiTVPayEvent implements FREFunction {

    /**
     * Kept so the payment callbacks can dispatch events after call() has returned.
     */
    FREContext _context;
    ThirdPayProxy thirdPayProxy;

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            _context = context;
            String orderNO = args[0].getAsString();
            String orderName = args[1].getAsString();
            // Price is in fen, so "1999" means 19.99 yuan. A non-numeric value throws and is
            // caught below.
            long price = Long.valueOf(args[2].getAsString());//商品总价，单位：分
            String productDesc = args[3].getAsString();
            // Any string other than "true", case ignored, gives false and selects the live branch.
            boolean isDev = Boolean.valueOf(args[4].getAsString());

            thirdPayProxy = ThirdPayProxy.instance(context.getActivity());
            thirdPayProxy.setUsePreview(isDev);
            /*预览环境下不支持该功能时直接返回订单号*/
            if (isDev) {
                // In preview mode, with the feature unsupported, the order number is returned and
                // nothing is charged.
                if (!thirdPayProxy.isSupportFeature()) {
                    return FREObject.newObject(orderNO);
                }
                thirdPayProxy.setUsePreview(isDev);
                // If PARTNER does not parse as a long, the exception is caught and no order is
                // created.
                thirdPayProxy.createOrderAndPay(
                        Long.valueOf(XiaomiTVInitEvent.PARTNER), //XM授权appID
                        orderNO, //订单id
                        orderName,//商品名称
                        price,//商品总价，单位：分
                        productDesc,//商品描述
                        "extra_test_data",//附加数据
                        new PayCallback() {
                            @Override
                            public void onSuccess(PayOrder payOrder) {
                                // "9000" is the success code the caller listens for.
                                _context.dispatchStatusEventAsync("PayResult", "9000");
                            }

                            @Override
                            public void onError(int code, String message) {
                                // Failure payloads are built as "4000_<code>_<message>", so code 3
                                // with message "x" is sent as "4000_3_x".
                                _context.dispatchStatusEventAsync("PayResult", "4000_" + code + "_" + message);
                            }
                        });
            } else {
                thirdPayProxy.setUsePreview(isDev);
                thirdPayProxy.createOrderAndPay(
                        Long.valueOf(XiaomiTVInitEvent.PARTNER), //XM授权appID
                        orderNO, //订单id
                        orderName,//商品名称
                        price,//商品总价，单位：分
                        productDesc,//商品描述
                        orderNO,//附加数据，传入订单id
                        new PayCallback() {
                            @Override
                            public void onSuccess(PayOrder payOrder) {
                                _context.dispatchStatusEventAsync("PayResult", "9000");
                            }

                            @Override
                            public void onError(int code, String message) {
                                _context.dispatchStatusEventAsync("PayResult", "4000_" + code + "_" + message);
                            }
                        });
            }
        } catch (Exception e) {
            // Any failure here only prints, and the caller still gets null.
            e.printStackTrace();
        }

        // Null means the order was submitted or failed locally; the real result arrives later as
        // an event.
        return null;
    }
}
