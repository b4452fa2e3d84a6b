/*
 * Takes a one-off snapshot of whether the SIM is usable: check queries TelephonyManager once and
 * stores the verdict in a fresh instance that callers read through isSimReady.
 */
package com.daldero.chat.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SimStateChecker {
    private boolean simReady;
    public static SimStateChecker check(Context context) {
        SimStateChecker statue = new SimStateChecker();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
            // A ready SIM still yields false unless both the operator code and operator name are
            // non-empty.
            if (!telephonyManager.getNetworkOperator().equals("")&&!telephonyManager.getNetworkOperatorName().equals("")) {
                statue.setSimReady(true);
            }else{
                statue.setSimReady(false);
            }
        }else if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT){
            statue.setSimReady(false);

        }else{
            statue.setSimReady(false);
        }
        return statue;
    }

    public boolean isSimReady() {
        return simReady;
    }

    public void setSimReady(boolean simReady) {
        this.simReady = simReady;
    }
}
