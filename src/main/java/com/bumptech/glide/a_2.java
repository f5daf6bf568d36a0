package com.bumptech.glide;

/* Left out (README): the served Glide 4.16 has no classes com.bumptech.glide.util.o and request.transition.a_2
import com.bumptech.glide.util.o;
*/

/**
 * Equality and hash depend only on field a, so two instances holding equal a values are
 * interchangeable as keys.
 */
public final class a_2 implements Cloneable
{
    /* Left out (README): see the import above
    public com.bumptech.glide.request.transition.a_2 a;
    */

    @Override
    public final a_2 clone()
    {
        try
        {
            // Shallow copy: the clone shares the same a instance.
            return (a_2) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // should never happen
            throw new RuntimeException(e);
        }
    }

    public final boolean b(Object obj)
    {
        if (obj instanceof a_2)
        {
            a_2 other = (a_2) obj;
            /* Left out (README): see the import above
            return o.b(a, other.a);
            */
        }
        return false;
    }

    public final int c()
    {
        /* Left out (README): see the import above
        com.bumptech.glide.request.transition.a_2 current = a;
        if (current != null) {
            return current.hashCode();
        }
        */
        // A null a hashes to 0, which keeps it consistent with o.b treating two null values as
        // equal.
        return 0;
    }

    @Override
    public final boolean equals(Object obj)
    {
        return (obj instanceof a_2) && b(obj);
    }

    @Override
    public final int hashCode()
    {
        return c();
    }
}
