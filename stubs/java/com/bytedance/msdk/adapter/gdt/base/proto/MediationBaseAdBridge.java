/* Stand-in for the GroMore mediation adapter's ad bridge (mGMAd: the event sink). */
package com.bytedance.msdk.adapter.gdt.base.proto;

import java.util.function.Function;

public class MediationBaseAdBridge {
    public Function mGMAd;
}
