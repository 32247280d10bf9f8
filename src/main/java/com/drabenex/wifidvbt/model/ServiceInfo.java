package com.drabenex.wifidvbt.model;

/**
 * One channel of the DVB service's database: id is its database id, serviceId its DVB service id,
 * tsId its transport stream, serviceType 1 for TV and 2 for radio, serviceNumber its number in that
 * list, scrambled 1 when it is encrypted and curAudioIndex its chosen audio track.
 */
public class ServiceInfo {
    public int id;
    public int serviceId;
    public int tsId;
    public String name;
    public int serviceType;
    public int serviceNumber;
    public int bufferType;
    public int scrambled;
    public int curAudioIndex;

    /**
     * Two entries are the same channel when their database id and transport stream match.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ServiceInfo))
            return false;
        ServiceInfo other = (ServiceInfo) o;
        return id == other.id && tsId == other.tsId;
    }

    @Override
    public int hashCode() {
        return 31 * id + tsId;
    }

    @Override
    public String toString() {
        return "ServiceInfo[id=" + id + ", serviceId=" + serviceId + ", tsId=" + tsId + ", name=" + name
                + ", type=" + serviceType + ", number=" + serviceNumber + ", scrambled=" + scrambled + "]";
    }
}
