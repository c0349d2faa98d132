package app.galnorel.model;

public class PlotKey {
    public String farmerId;
    public String cropCode;
    public String seasonCode;
    public String plotCode;

    public PlotKey() {}

    /**
     * Identity uses only farmerId and plotCode. Both must be non-null, or equals and hashCode
     * throw.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlotKey)) return false;
        PlotKey k = (PlotKey) o;
        return farmerId.equals(k.farmerId) && plotCode.equals(k.plotCode);
    }

    @Override
    public int hashCode() {
        int h = farmerId.hashCode();
        h = 31 * h + plotCode.hashCode();
        return h;
    }
}
