package app.galnorel.model;

import java.util.Objects;

public class PlotKey {
    public String farmerId;
    public String cropCode;
    public String seasonCode;
    public String plotCode;

    public PlotKey() {}

    /**
     * Identity uses only farmerId and plotCode. farmerId must be non-null, or equals and hashCode
     * throw; plotCode (the farmer's server id) is null for a farmer not yet synced.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlotKey)) return false;
        PlotKey k = (PlotKey) o;
        return farmerId.equals(k.farmerId) && Objects.equals(plotCode, k.plotCode);
    }

    @Override
    public int hashCode() {
        int h = farmerId.hashCode();
        h = 31 * h + Objects.hashCode(plotCode);
        return h;
    }
}
