package com.ixvavik.rc.model;

import java.io.Serializable;

/**
 * A TV operator of a city (from the tvbox table): type 0 is matched by its sp id over the IR code
 * server, type 1 leads to the STB brand list. It travels in Intents as a Serializable extra.
 */
public class Operator implements Serializable {
    private final String id;
    private final String name;
    private final int type;
    private final String sp;

    public Operator(String id, String name, String province, String city, int type, String sp) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.sp = sp;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getSpid() {
        return sp;
    }

    @Override
    public String toString() {
        return name;
    }
}
