package app.galnorel.model;

public class PlotEntry {
    public Integer plotId;
    public String plotName;
    public String plotArea;
    public String plotStatus = "NO";

    public PlotEntry() {}

    /**
     * Entries are equal when their plotId matches, and plotId must be non-null. hashCode uses
     * plotId alone, so equal entries hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlotEntry)) return false;

        PlotEntry that = (PlotEntry) o;
        return this.plotId.equals(that.plotId);
    }

    @Override
    public int hashCode() {
        return plotId.hashCode();
    }
}
