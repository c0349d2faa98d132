/*
 * Named group of PlotDetail items with two flag strings that start as "NO".
 */
package app.galnorel.model;

import java.util.List;

public class PlotGroup {
    public String name;
    public String code;
    public String status = "NO";
    public String state = "NO";
    public String title;
    public List<PlotDetail> plots;
}
