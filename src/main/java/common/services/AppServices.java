package common.services;

import app.database.DatabaseHelper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorHarvestScheduleMapper;
import org.mapstruct.factory.Mappers;

/** Mappers that screens ask for with the database helper already set. */
public class AppServices {

    public static ElnoTorHarvestScheduleMapper getHarvestScheduleMapper(DatabaseHelper helper) {
        ElnoTorHarvestScheduleMapper mapper = Mappers.getMapper(ElnoTorHarvestScheduleMapper.class);
        mapper.setmDbHelper(helper);
        return mapper;
    }
}
