package app.dao;

import android.content.Context;

import app.database.LocalDataRepository;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;

/** Looks up a stored harvest record by its local id. */
public class RecordDao {

    public final LocalDataRepository<ElnoTorHarvests> repository;

    public RecordDao(Context context) {
        repository = new LocalDataRepository<>(context);
    }

    public boolean exists(int recordId) {
        return repository.findFirstBy(ElnoTorHarvests.class, "_id", recordId) != null;
    }
}
