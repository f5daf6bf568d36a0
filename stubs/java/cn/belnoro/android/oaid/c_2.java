/* Stand-in for a Gravity Engine SDK task (obfuscated cn.belnoro.android.oaid.c_2; no behaviour). */
package cn.belnoro.android.oaid;

public class c_2 implements Runnable {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
