package com.drabenex.wifidvbt.model;

/**
 * One programme of a channel's guide: its start as "HH:mm", its name and its description.
 */
public class Program {
    public String beginTime;
    public String name;
    public String description;

    @Override
    public String toString() {
        return beginTime + " " + name;
    }
}
