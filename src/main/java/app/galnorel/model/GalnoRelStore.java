/*
 * Static state shared by the plot selection screen and its listeners. The three maps keep PlotKey
 * groups in insertion order. The sets hold selected plot, farmer and crop ids in ascending order
 * without duplicates. getPlotCount is the size of selectedPlotIds, and clearAll empties all seven
 * collections.
 */
package app.galnorel.model;

import com.lanterel.smartfarm.modules.evvoVik.data.GalnoRelObj;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeSet;

public class GalnoRelStore {
    public static TreeSet<Integer> selectedPlotIds = new TreeSet<>();
    public static TreeSet<Integer> selectedFarmerIds = new TreeSet<>();
    public static TreeSet<Integer> selectedCropIds   = new TreeSet<>();

    public static LinkedHashMap<PlotKey, List<GalnoRelObj>> plotsByKeyAll = new LinkedHashMap<>();
    public static LinkedHashMap<PlotKey, List<GalnoRelObj>> sortedPlotsByKey = new LinkedHashMap<>();
    public static LinkedHashMap<PlotKey, List<GalnoRelObj>> filteredPlotsByKey = new LinkedHashMap<>();

    public static LinkedHashMap<String, List<PlotEntry>> groupsByName = new LinkedHashMap<>();

    public static void clearAll() {
        plotsByKeyAll.clear();
        sortedPlotsByKey.clear();
        filteredPlotsByKey.clear();
        groupsByName.clear();
        selectedPlotIds.clear();
        selectedFarmerIds.clear();
        selectedCropIds.clear();
    }

    public static int getPlotCount() {
        return selectedPlotIds.size();
    }
}
