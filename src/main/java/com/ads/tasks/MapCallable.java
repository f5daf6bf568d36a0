/*
 * Defers GdtAdProvider.processParams on the stored map as a Callable; the holder argument is
 * ignored and only the map is kept.
 */
package com.ads.tasks;

import java.util.Map;
import java.util.concurrent.Callable;

public final class MapCallable implements Callable
{
    public final Map map;

    @Override
    public final Object call()
    {
        return GdtAdProvider.processParams(this.map);
    }

    public MapCallable(GdtAdProvider holder, Map map)
    {
        this.map = map;
    }
}
