package app.repository;

import com.lanterel.smartfarm.core.entity.models.ProgressEntity;

/**
 * Receives progress updates to show in the UI.
 */
public interface ProgressListener
{
    void updateUI(ProgressEntity entity);
}
