/* Stand-in for a Gravity Engine SDK callback (obfuscated cn.belnoro.engine.c; no behaviour). */
package cn.belnoro.engine;

public class c {
    public void g(String message) {
    }
}
