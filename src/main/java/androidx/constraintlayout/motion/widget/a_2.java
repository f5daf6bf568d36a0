package androidx.constraintlayout.motion.widget;

/**
 * Error text: the builder's prefix followed by the throwable's message.
 */
public final class a_2 {
    public static String j(Throwable throwable, StringBuilder builder) {
        builder.append(throwable.getMessage());
        return builder.toString();
    }
}
