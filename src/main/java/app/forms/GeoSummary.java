/*
 * Serializable holder for one geo entry: id, level, name, code, path and selection flag.
 */
package app.forms;

import java.io.Serializable;

public class GeoSummary implements Serializable {
    public Integer geoId;
    public Integer level;
    public String name;
    public String code;
    public String path;
    public boolean selected;
}
