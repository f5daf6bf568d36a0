/* Stand-in for the OMID SDK's tree-walker task (obfuscated com.iab.omid.library.mmadbridge.walking.async.b): a task made
   for a queue holder; it does no work. */
package com.iab.omid.library.mmadbridge.walking.async;

public class b extends a_2 {
    public final Object holder;

    public b(Object holder) {
        this.holder = holder;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return null;
    }
}
