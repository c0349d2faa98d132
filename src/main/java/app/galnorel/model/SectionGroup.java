/*
 * Named section of PlotEntry items; both status strings start as "NO".
 */
package app.galnorel.model;

import java.util.List;

public class SectionGroup {
    public String sectionName;
    public String sectionStatus = "NO";
    public String sectionState = "NO";
    public List<PlotEntry> entries;
}
