/*
 * Creates a UserTransactions record for a user action from public fields that the caller sets
 * after construction and before calling buildTransaction. The record takes the current formatted
 * date, the user and any farmer, farmer-crop and location that were set, plus whether the GPS
 * provider is enabled at build time. Unless skipSave is true, the record is inserted through
 * ContentTransactionStore and then returned.
 */
package app.alertimage;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.TransactionEntity;
import com.lanterel.smartfarm.core.entity.models.UserTransactions;
import com.lanterel.smartfarm.core.entity.models.Users;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import app.database.ContentTransactionStore;
import app.util.DateUtils;

/**
 * Builder for {@link UserTransactions}.
 */
public class TransactionBuilder {
  public Context context;

  public Users user;

  /**
   * Defaults to false, so records are stored unless the caller opts out.
   */
  public boolean skipSave;

  public String transactionName;

  public Farmers farmer;

  public FarmerCrops elnoTor;

  public Location location;

  public String entityType;

  public int referenceId;

  /**
   * Construct a TransactionBuilder with a {@link BaseActivity}.
   *
   * @param baseActivity for context and the user
   */
  public TransactionBuilder(BaseActivity baseActivity) {
    // A null baseActivity throws NullPointerException here, before the constructor's own null
    // check runs.
    this(baseActivity, baseActivity.getCurrentUser());
  }

  public TransactionBuilder(Context context, Users user) {
    // Both are required: buildTransaction reads user.getUserId() and uses context for the date and
    // the location service.
    if (context == null || user == null) {
      throw new IllegalArgumentException();
    }

    this.context = context;
    this.user = user;
  }

  /**
   * Fields left null (farmer, elnoTor, location) leave the matching transaction fields unset.
   * The transaction is returned whether or not it was stored.
   */
  public UserTransactions buildTransaction() {
    UserTransactions userTransaction = new UserTransactions();
    // One timestamp serves as both the captured date and the coordinates date, so the two always
    // match.
    String capturedDate = DateUtils.formatCurrentDate(context);
    userTransaction.setCapturedDate(capturedDate);
    userTransaction.setTransactionName(transactionName);
    userTransaction.setUserId(user.getUserId());

    if (farmer != null) {
      userTransaction.setFarmerId(farmer.getFarmerId());
      userTransaction.setFarmer_id(farmer.get_id());
    }

    if (elnoTor != null) {
      userTransaction.setElnoTor_id(((TransactionEntity) elnoTor).get_id());
      userTransaction.setElnoTorId(elnoTor.getElnoTorId());
    }

    if (location != null) {
      // A zero coordinate is stored as missing
      Double lat = null;
      Double lon = null;

      if (location.getLatitude() != 0) {
        lat = location.getLatitude();
      }
      if (location.getLongitude() != 0) {
        lon = location.getLongitude();
      }

      userTransaction.setLatitude(lat);
      userTransaction.setLongitude(lon);
      userTransaction.setAccuracy(location.getAccuracy());
      userTransaction.setCoordinatesCapturedDate(capturedDate);
      if (location.getProvider() != null) {
        userTransaction.setCoordinatesSource(location.getProvider());
      }
    }
    userTransaction.setEntityType(entityType);
    userTransaction.setReferenceId(referenceId);

    LocationManager locationManager =
        (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    // GPS state is read at build time, whether or not a location was supplied.
    boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    userTransaction.setGpsState(isGPSEnabled);
    if (!skipSave) {
      new ContentTransactionStore<UserTransactions>(context).insert2(userTransaction);
    }
    return userTransaction;
  }
}
