/* Stand-in for a GDT full-screen video adapter of the ad SDK (a mediation ad bridge; no behaviour). */
package com.synovan.gdt.fullvideo.loader;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

public class GdtFullVideoAdapter extends MediationBaseAdBridge {
}
