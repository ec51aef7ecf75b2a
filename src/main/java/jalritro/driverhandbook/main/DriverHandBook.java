/*
 * Application subclass whose startup calls AppPreferences.getInstance with the application object.
 */
package jalritro.driverhandbook.main;

import android.app.Application;

import jalritro.driverhandbook.utils.AppPreferences;

public class DriverHandBook extends Application {

  @Override
  public void onCreate() {
    super.onCreate();
    AppPreferences.getInstance(this);
  }
}
