/*
 * Plain data holder for a history form entry: category, form name and its translated form,
 * sequence, and remarks. Its attribute and file lists start empty rather than null.
 */
package app.farmer.model;

import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.model.ApplicationHistoryAttributeItem;

import java.util.ArrayList;
import java.util.List;

public class ApplicationHistory {

    public Integer categoryId;
    public String formName;
    public String formNameTrn;
    public Integer sequence;
    public Integer remarks;
    public List<ApplicationHistoryAttributeItem> attributes = new ArrayList<>();
    public List<FileMaster> files = new ArrayList<>();

}
