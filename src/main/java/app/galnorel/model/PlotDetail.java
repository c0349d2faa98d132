/*
 * Plain holder for one plot's details. The four flag strings start as "NO", and every other field
 * starts as null.
 */
package app.galnorel.model;

public class PlotDetail {
    public Integer detailId;
    public Integer detailSowingCode;
    public Integer detailAreaCode;
    public Integer detailHarvestCode;
    public String detailName;
    public String detailLabel;
    public String detailOwner;
    public String detailMeta;
    public String detailRef = null;
    public String detailAltRef = null;
    public String detailNote;
    public String detailStatus = "NO";
    public String detailFlag = "NO";
    public String detailSelected = "NO";
    public String detailChecked = "NO";
}
