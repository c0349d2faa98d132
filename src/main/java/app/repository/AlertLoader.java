/*
 * Builds the alert types for one crop type. It reads the active crop-issue mappings for the given
 * id, then for each mapping looks up an active knowledge-base record and the alert type keyed by
 * the mapping's issue id. Non-empty image name, symptoms and advice from that record overwrite the
 * alert's own values, and the result is sorted by issue name. Each lookup opens its own
 * LocalDataRepository on the stored context.
 */
package app.repository;

import android.content.Context;

import com.lanterel.smartfarm.core.entity.models.AlertType;
import com.lanterel.smartfarm.core.entity.models.CropIssueMapping;
import com.lanterel.smartfarm.core.entity.models.IssueKMDB;

import app.database.LocalDataRepository;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.farmer.form.FormTextUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Loads the active alert types mapped to a crop type, enriched with knowledge-base details.
 */
public class AlertLoader
{
    public final Context context;

    public AlertLoader(Context context)
    {
        this.context = context;
    }

    /**
     * variantId is matched against the mapping's CropTypeId column. The returned list is always a
     * new ArrayList, which is empty when no mapping qualifies.
     */
    public List<AlertType> loadAlerts(final int variantId) throws SQLException
    {
        LocalDataRepository repository = new LocalDataRepository(context);
        SelectQuery query = FormTextUtils.createItem(CropIssueMapping.class);
        QueryBuilder builder = new QueryBuilder(query);
        try
        {
            builder.equalTo("CropTypeId", variantId);
            builder.equalTo("Active", 1);
            builder.and(builder, builder);
        }
        catch (IllegalAccessException e)
        {
            // no-op
        }
        List<CropIssueMapping> selectedCropIssues = repository.findAll(CropIssueMapping.class, builder);
        List<AlertType> list = new ArrayList<>();

        for(CropIssueMapping cropIssueMapping : selectedCropIssues)
        {
            LocalDataRepository repositoryKMDB = new LocalDataRepository(context);
            SelectQuery queryKMDB = FormTextUtils.createItemWithType(IssueKMDB.class, 1);
            QueryBuilder mapperKMDB = new QueryBuilder(queryKMDB);
            try
            {
                mapperKMDB.equalTo("CropTypeIssueId", cropIssueMapping.getCropTypeIssueId());
                mapperKMDB.equalTo("Active", 1);
                mapperKMDB.and(mapperKMDB, mapperKMDB);
            }
            catch (IllegalAccessException e)
            {
                // no-op
            }
            IssueKMDB issueKMDB = (IssueKMDB) repositoryKMDB.findFirst(IssueKMDB.class, mapperKMDB);

            LocalDataRepository repositoryAlerts = new LocalDataRepository(context);
            AlertType alertType = (AlertType) repositoryAlerts.findFirstBy(AlertType.class, "IssueId",
                    cropIssueMapping.getIssueId());
            // A mapping with no alert type for its issue id is skipped here, before enrichment, so
            // no setter runs on a missing alert.
            if (alertType == null)
                continue;

            if (issueKMDB != null && cropIssueMapping.getIssueId() > 0)
            {
                if (!issueKMDB.getImageName().isEmpty())
                    alertType.setImageName(issueKMDB.getImageName());
                if (!issueKMDB.getSymptoms().isEmpty())
                    alertType.setSymptoms(issueKMDB.getSymptoms());
                if (!issueKMDB.getAdvice().isEmpty())
                    alertType.setAdvice(issueKMDB.getAdvice());
            }

            // An issue id of zero or below drops the mapping even when an alert type was found for
            // it.
            if (cropIssueMapping.getIssueId() > 0)
                list.add(alertType);
        }

        if (list.size() > 0)
        {
            Collections.sort(list, new Comparator<AlertType>() {
                @Override
                public int compare(AlertType lhs, AlertType rhs) {
                    // Pairs where either name is null count as equal. Otherwise String.compareTo
                    // orders the names case-sensitively, so "Zinc" sorts before "aphid".
                    return lhs.getIssueName() != null && rhs.getIssueName() != null ? lhs.getIssueName().compareTo(rhs.getIssueName()) : 0;
                }
            });
        }

        return list;
    }
}
