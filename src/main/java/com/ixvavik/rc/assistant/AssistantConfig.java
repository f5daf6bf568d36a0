/*
 * Lazily creates one shared assistant config whose enabled flag starts false, using a locked
 * second check on the class.
 */
package com.ixvavik.rc.assistant;

public final class AssistantConfig {
    public static AssistantConfig instance;
    public boolean enabled;

    public static AssistantConfig getInstance() {
        if (null == instance) {
            synchronized (AssistantConfig.class) {
                // Rechecked under the lock so two threads that both saw null still create only one
                // config.
                if (null == instance) {
                    AssistantConfig config = new AssistantConfig();
                    config.enabled = false;
                    instance = config;
                }
            }
        }

        return instance;
    }
}
